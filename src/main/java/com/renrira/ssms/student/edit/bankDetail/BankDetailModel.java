/*
 * Bank section copied from the loaded profile. EditBankDetailActivity writes its package-private
 * fields directly, and the model passes between screens as JSON.
 */
package com.renrira.ssms.student.edit.bankDetail;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The student's bank name, account number and IFSC code, as their editor changes them.
 */
public class BankDetailModel extends JsonParcelable {
    /**
     * Android reads this creator to rebuild the model from the JSON in the parcel.
     */
    public static final Creator<BankDetailModel> CREATOR = creator(BankDetailModel.class);

    String bankName;
    String bankAccountNo;
    String bankIFSCCode;

    /**
     * Values are copied as they are, so absent ones stay null until they are edited.
     */
    public static BankDetailModel newInstanceFrom(EditableStudentProfile profile) {
        BankDetailModel model = new BankDetailModel();
        model.bankName = profile.getBankName();
        model.bankAccountNo = profile.getBankAccountNo();
        model.bankIFSCCode = profile.getBankIFSCCode();
        return model;
    }
}
