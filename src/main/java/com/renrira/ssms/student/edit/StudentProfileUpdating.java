package com.renrira.ssms.student.edit;

/**
 * Told when a part of the student's profile was saved: its update type and the profile as saved.
 */
public interface StudentProfileUpdating {
    void update(String type, EditableStudentProfile data);
}
