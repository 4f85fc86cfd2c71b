/*
 * Container of type 61741 with header version 0xF. Its getters find children by record type, and
 * the client anchor by type 61762 together with instance 1.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.presentation.impl.util.TypeHelper;

public class ShapeContainer2 extends EvalContext {
    /**
     * Type and instance pairs; 61762 appears for instances 1, 2 and 3, and getClientAnchor uses
     * only instance 1.
     */
    private static final int[] childTypes = new int[]{
            61750, Integer.MAX_VALUE,
            61762, 1,
            61762, 2,
            61762, 3,
            61738, Integer.MAX_VALUE
    };

    public ShapeContainer2() {
        super(61741);
        getHeader().setVersion((byte) 0xf);
    }

    public final ShapeOptionsAtom getShapeOptions() {
        return (ShapeOptionsAtom) findChildByType(61750);
    }

    public final StringRecord2 getClientAnchor() {
        return TypeHelper.<StringRecord2>cast(findChildByTypeAndInstance(61762, (short) 1), StringRecord2.class);
    }

    public final DocumentContainer getClientData() {
        return (DocumentContainer) findChildByType(61738);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
