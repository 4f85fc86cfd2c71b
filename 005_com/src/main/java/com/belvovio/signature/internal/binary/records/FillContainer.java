/*
 * Escher container created with header version 15 that returns its two children by record type;
 * getChildTypes tells the base class which child types it may hold, with any instance.
 */
package com.belvovio.signature.internal.binary.records;

public class FillContainer extends EscherContainer {
    private static final int[] recordTypes = new int[]{
        61752, Integer.MAX_VALUE,
        61738, Integer.MAX_VALUE
    };

    public FillContainer() {
        super(61743);
        getHeader().setVersion((byte) 15);
    }

    public final OffsetRecord getFillRecord() {
        return (OffsetRecord) findChildByType(61752);
    }

    public final DocumentContainer getRecordData() {
        return (DocumentContainer) findChildByType(61738);
    }

    @Override
    protected int[] getChildTypes() {
        return recordTypes;

    }
}
