/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.signature;

import de.osci.osci12.OSCIException;

public class OSCISignatureException extends OSCIException {

    private static final long serialVersionUID = 1L;

    public OSCISignatureException(String errorCode) {
        super(errorCode);
    }
}
