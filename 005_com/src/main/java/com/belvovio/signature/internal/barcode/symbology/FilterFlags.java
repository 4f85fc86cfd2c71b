/*
 * Holds five boolean switches, with allowEmpty and checkBounds on and the others off by default.
 */
package com.belvovio.signature.internal.barcode.symbology;

class FilterFlags {
    boolean strict = false;
    boolean allowEmpty = true;
    boolean checkBounds = true;
    boolean verbose = false;
    boolean trimmed = false;

    public FilterFlags() {
    }
}
