package com.belvovio.signature.internal.binary.records;

/**
 * The ShapeGroupContainer is a container record of type 0x2B06.
 */
public class ShapeGroupContainer extends EnvironmentContainer {

    /**
     * Initializes a new instance of the ShapeGroupContainer class.
     */
    public ShapeGroupContainer() {
        super();

        getHeader().setRecordType(0x2B06);
        getHeader().setVersion((byte) 0x0F);
    }

    public final LongPropertyRecord getShapeGroup() {
        // The cast throws ClassCastException if the 0x2B07 child is not a LongPropertyRecord.
        return (LongPropertyRecord) findChildByType(0x2B07);
    }
}
