/*
 * Container of type 0x413 whose only listed child type is 1021. Its helper appends one
 * TransformRecord2 built from preset 1.
 */
package com.belvovio.signature.internal.binary.records;

public class ColorSchemeContainer extends EscherContainer {
    private final static int[] TYPES = new int[]{
            1021,
            Integer.MAX_VALUE
    };

    ColorSchemeContainer() {
        super();
        getHeader().setRecordType(0x413);
    }

    final void addDefaultItems() {
        // The preset is applied before the version and instance are zeroed, so those two header
        // values take effect after it.
        TransformRecord2 rec = new TransformRecord2();
        rec.applyPreset(1);
        rec.getHeader().setVersion((byte) 0);
        rec.getHeader().setInstance((short) 0);
        getChildren().addItem(rec);
    }

    @Override
    protected int[] getChildTypes() {
        return TYPES;
    }
}
