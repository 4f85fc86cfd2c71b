/*
 * Package-private enum of two levels; copyValues returns a cloned array in declaration order.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

enum LicenseLevel
{

    Professional,
    Enterprise,
    ;

    public static LicenseLevel[] copyValues() {
        return (LicenseLevel[]) values().clone();
    }

}
