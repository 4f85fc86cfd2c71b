/*
 * Whether a license is in evaluation or licensed state.
 */
package com.belvovio.signature.internal.aspose.helpers;

public enum LicenseState
{
    Evaluation,
    Licensed
}
