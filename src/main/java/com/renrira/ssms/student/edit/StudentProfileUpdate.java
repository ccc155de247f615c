/*
 * String keys naming which part of a student profile changed: three photo keys and nine
 * profile-section keys.
 */
package com.renrira.ssms.student.edit;

public interface StudentProfileUpdate {

    // For Image Update
    String IMAGE = "update_image";
    String FATHER_IMAGE = "father_image";
    String MOTHER_IMAGE = "mother_image";

    // For Profile Details Update
    String PERSONAL_INFO = "personal_info";
    String CONTACT_INFO = "contact_info";
    String FATHER_INFO = "father_info";
    String MOTHER_INFO = "mother_info";
    String CATEGORY_INFO = "category_info";
    String HEALTH_INFO = "health_info";
    String ADDRESS_INFO = "address_info";
    String BANK_DETAIL = "bank_detail";
    /**
     * The key's text is "identity_info", which differs from the constant's name.
     */
    String IDENTIFICATION = "identity_info";
}
