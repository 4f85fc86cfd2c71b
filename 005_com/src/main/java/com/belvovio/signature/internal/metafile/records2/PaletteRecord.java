package com.belvovio.signature.internal.metafile.records2;

public class PaletteRecord implements GdiObject {
    @Override
    public final int getKind() {
        return 11;
    }

    private int value;

    @Override
    public final int getValue() {
        return value;
    }

    @Override
    public final void setValue(int value) {
        this.value = value;
    }
}
