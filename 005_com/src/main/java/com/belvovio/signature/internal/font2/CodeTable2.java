/*
 * Holds the two directions of a code mapping: codes maps a glyph index to its code, and lookup
 * maps a code back to the index. EncodingReader fills both.
 */
package com.belvovio.signature.internal.font2;

class CodeTable2 {
    private int[] codes;
    public final int[] getCodes() {
        return codes;
    }
    public final void setCodes(int[] value) {
        codes = value;
    }

    private int[] lookup;
    public final int[] getLookup() {
        return lookup;
    }
    public final void setLookup(int[] value) {
        lookup = value;
    }
}
