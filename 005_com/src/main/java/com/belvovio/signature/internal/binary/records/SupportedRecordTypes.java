package com.belvovio.signature.internal.binary.records;

/**
 * The SupportedRecordTypes is a container record of type 0x2EE4 with a fixed
 * set of allowed child types.
 */
public class SupportedRecordTypes extends EscherContainer {

    /**
     * This one array is shared by all instances and returned directly, so callers must not modify
     * it.
     */
    private static final int[] allowedTypes = new int[]{0xFBA, 0, 0x2EE5, Integer.MAX_VALUE};

    /**
     * Initializes a new instance of the SupportedRecordTypes class.
     */
    public SupportedRecordTypes() {
        getHeader().setRecordType(0x2EE4);
    }

    /**
     * Gets the supported child types.
     *
     * @return An array of supported child types.
     */
    @Override
    protected int[] getChildTypes() {
        return allowedTypes;
    }
}
