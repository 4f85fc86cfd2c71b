/*
 * Record of kind 12 naming a formula, with a sheet index, a scope and local and hidden flags.
 */
package com.belvovio.signature.internal.biff.records;

class NamedRangeRecord extends Record {
    String name;
    String formula;
    boolean isLocal;
    int sheetIndex;
    int scope;
    boolean isHidden;

    @Override
    public int getType() {
        return 12;
    }
}
