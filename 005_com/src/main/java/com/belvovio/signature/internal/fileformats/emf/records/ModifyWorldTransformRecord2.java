package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * ModifyWorldTransformRecord2 instance.
 */
public final class ModifyWorldTransformRecord2 extends EmfObjectRecordBase {
    /**
     * Defaults to 0 until set; any int is stored as given, with no range check.
     */
    private int mode;

    /**
     * @param record Base record object.
     */
    public ModifyWorldTransformRecord2(RecordBase record) {
        super(record);
    }

    /**
     * Initializes a new instance of ModifyWorldTransformRecord2.
     */
    public ModifyWorldTransformRecord2() {
        // Fixed record type code passed to the base for a newly built record.
        super(36);
    }

    /**
     * Gets the Mode.
     */
    public int getModifyWorldTransformMode() {
        return mode;
    }

    /**
     * Sets the Mode.
     */
    public void setModifyWorldTransformMode(int value) {
        mode = value;
    }
}
