package com.renrira.ssms.student.edit.category;

import com.renrira.ssms.model.UniqueObject;

/**
 * A lookup entry (category, caste, religion...): the app's UniqueObject.
 */
public class UniqueObj extends UniqueObject {
}
