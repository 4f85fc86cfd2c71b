/*
 * Container for a transform, a font reference and a document container, each found by record type.
 * The font reference must also have header instance 1, which matches its pair in recordTypes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.slides.binary.helpers.TypeHelper;

public class RootContainer extends EscherContainer {
    /**
     * Type and instance pairs; Integer.MAX_VALUE accepts a child of that type with any instance.
     */
    private static final int[] recordTypes = new int[]{
        61751, Integer.MAX_VALUE,
        61762, 1,
        61738, Integer.MAX_VALUE
    };

    public RootContainer() {
        super(61742);
    }

    public final TransformRecord getTransformRecord() {
        return (TransformRecord) findChildByType(61751);
    }

    public final StringRecord2 getFontReference() {
        return TypeHelper.cast(findChildByTypeAndInstance(61762, (short) 1), StringRecord2.class);
    }

    public final DocumentContainer getRecordData() {
        return (DocumentContainer) findChildByType(61738);
    }

    @Override
    protected int[] getChildTypes() {
        return recordTypes;

    }
}
