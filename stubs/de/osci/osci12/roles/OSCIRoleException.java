/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.roles;

import de.osci.osci12.OSCIException;

/**
 * A certificate that a role does not have.
 */
public class OSCIRoleException extends OSCIException {

    private static final long serialVersionUID = 1L;

    public OSCIRoleException(String errorCode) {
        super(errorCode);
    }
}
