package com.renrira.ssms.student.edit;

/**
 * Declares no fields or methods, so it holds no state or behaviour.
 */
public final class EditableStudentProfileActivity$$ExternalSyntheticBackport0 {
}
