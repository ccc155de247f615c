/*
 * Names the parent that a guardian model or editor refers to.
 */
package com.renrira.ssms.student.edit.fatherInfo;

public enum GuardianType { FATHER, MOTHER }
