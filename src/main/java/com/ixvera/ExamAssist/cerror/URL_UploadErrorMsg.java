/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixvera.ExamAssist.cerror;

public class URL_UploadErrorMsg {
}
