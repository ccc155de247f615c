/*
 * Carries the student's health fields from an EditableStudentProfile to the health editor.
 * newInstanceFrom copies each value once. The editor then writes the package-private fields
 * directly, and the CREATOR lets Android rebuild the model from a Parcel.
 */
package com.renrira.ssms.student.edit.health;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The student's height, weight, eye vision, dental hygiene, blood group and physical disability, as their editor changes them.
 */
public class HealthModel extends JsonParcelable {
    public static final Creator<HealthModel> CREATOR = creator(HealthModel.class);

    double height;
    double weight;
    String leftVision;
    String rightVision;
    String dentalHygiene;
    String bloodGroup;
    String physicalDisability;
    /**
     * The server key of the chosen disability category; the editor matches it against the fetched
     * list.
     */
    long physicalDisabilityPk;

    public static HealthModel newInstanceFrom(EditableStudentProfile profile) {
        HealthModel model = new HealthModel();
        model.height = profile.getHeight();
        model.weight = profile.getWeight();
        model.leftVision = profile.getLeftVision();
        model.rightVision = profile.getRightVision();
        model.dentalHygiene = profile.getDentalHygiene();
        model.bloodGroup = profile.getBloodGroup();
        model.physicalDisability = profile.getPhysicalDisability();
        model.physicalDisabilityPk = profile.getPhysicalDisabilityPk();
        return model;
    }
}
