package com.belvovio.signature.internal.metafile.records2;

public class PaletteRecord implements GdiObject {
    public final int getKind() {
        return 11;
    }

    @Override
    public final int getType() {
        return getKind();
    }

    private int value;

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public final int getId() {
        return getValue();
    }

    @Override
    public final void setId(int id) {
        setValue(id);
    }
}
