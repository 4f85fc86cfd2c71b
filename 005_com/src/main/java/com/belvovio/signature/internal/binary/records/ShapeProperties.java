/*
 * Container record of type 61739, created with header version 15, that reaches its children
 * through getters. Each getter matches a type or type and instance, and getChildTypes returns the
 * table of type and instance pairs that these getters use.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeProperties extends EscherContainer {
    public ShapeProperties() {
        getHeader().setRecordType(61739);
        getHeader().setVersion((byte) 15);
    }

    public final ShapeRecord2 getPrimaryRecord() {
        return (ShapeRecord2) this.findChildByType(61748);
    }

    public final TextRunGroup getSecondaryRecord() {
        return (TextRunGroup) this.findChildByType(61759);
    }

    public final StringRecord2 getFirstEntry() {
        // The three entries share child type 61762 and differ only by instance 1, 2 or 3; each
        // match is fetched as ByteRecord2 and turned into a StringRecord2 by TypeHelper.castTo.
        return com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.castTo((ByteRecord2) this.findChildByTypeAndInstance(61762, (short) 1), StringRecord2.class);
    }

    public final StringRecord2 getSecondEntry() {
        return com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.castTo((ByteRecord2) this.findChildByTypeAndInstance(61762, (short) 2), StringRecord2.class);
    }

    public final StringRecord2 getThirdEntry() {
        return com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.castTo((ByteRecord2) this.findChildByTypeAndInstance(61762, (short) 3), StringRecord2.class);
    }

    public final DocumentContainer getTrailer() {
        return (DocumentContainer) this.findChildByType(61738);
    }


    /**
     * Read in type and instance pairs, matching the getters: Integer.MAX_VALUE sits where the
     * getter matches on type alone, and 61762 appears with instances 1, 2 and 3.
     */
    private static final int[] propertyIds = new int[]{61748, Integer.MAX_VALUE, 61759, Integer.MAX_VALUE, 61762, 1, 61762, 2, 61762, 3, 61738, Integer.MAX_VALUE};

    @Override
    protected int[] getChildTypes() {
        return ShapeProperties.propertyIds;
    }
}
