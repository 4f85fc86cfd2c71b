package com.belvovio.signature.internal.binary.records;

/**
 * The DrawingHeaderRecord is a container record of type 0xF005.
 */
public class DrawingHeaderRecord extends EscherContainer {

    /**
     * Initializes a new instance of the DrawingHeaderRecord class.
     */
    public DrawingHeaderRecord() {
        // Only the record type is fixed here. Children are handled by EscherContainer.
        super(0xF005);
    }

}
