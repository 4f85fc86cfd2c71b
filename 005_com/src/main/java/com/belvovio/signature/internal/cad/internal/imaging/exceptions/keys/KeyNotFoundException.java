/*
 * Unchecked exception for a missing dictionary key, with a fixed message and, through
 * GenericException, that class's shared error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions.keys;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.GenericException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.annotations.NodeContainer;

@NodeContainer
public class KeyNotFoundException extends GenericException {
    public KeyNotFoundException() {
        super("The given key was not present in the dictionary.");
    }
}
