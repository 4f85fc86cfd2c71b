package com.belvovio.signature.internal.fields;

/**
 * Optional index.
 */
final class OptionalIndex {
    
    private int value;
    
    /**
     * Initializes a new instance of the class.
     * @param value The value; must not be less than -1.
     */
    OptionalIndex(int value) {
        if (value < -1) {
            throw new IllegalArgumentException("Unexpected value.");
        }
        this.value = value;
    }
    
    /**
     * Gets the value.
     * @return The value.
     */
    final int getValue() {
        return this.value;
    }
    
}
