package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.runtime.serialization;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.annotations.NodeContainer;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.GenericException;

/**
 * The exception that is thrown when an error occurs during serialization or deserialization.
 */
@NodeContainer
public class SerializationException extends GenericException {
    /**
     * Supplies a fixed default message covering both serialization and deserialization.
     */
    public SerializationException() {
        super("An error occurred during (de)serialization");
    }

    public SerializationException(String message) {
        super(message);
    }
}
