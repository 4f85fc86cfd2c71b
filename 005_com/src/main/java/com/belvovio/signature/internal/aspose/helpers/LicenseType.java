/*
 * License editions; copyValues returns a clone of the array from values().
 */
package com.belvovio.signature.internal.aspose.helpers;

enum LicenseType
{
    Professional,
    Enterprise;

    public static LicenseType[] copyValues()
    {
        return (LicenseType[])values().clone();
    }
}
