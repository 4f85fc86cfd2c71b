/*
 * Object-table entry that always reports type 11 and keeps whatever id setId assigns.
 */
package com.belvovio.signature.internal.metafile.records2;

public class PaletteRecord implements GdiObject {
    @Override
    public final int getType() {
        return 11;
    }

    private int value;

    @Override
    public final int getId() {
        return value;
    }

    @Override
    public final void setId(int value) {
        this.value = value;
    }
}
