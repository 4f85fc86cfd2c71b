/*
 * Declares one test over a row range with two Object column bounds; the parameter names mark the
 * low row as inclusive and the high row as exclusive.
 */
package com.belvovio.signature.internal.biff.records;

interface LegacyLightRig {
    boolean matches(int rowMinInclusive, Object colMin, int rowMaxExclusive, Object colMax);
}
