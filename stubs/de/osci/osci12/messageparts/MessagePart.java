/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.OSCIException;

/**
 * A part of a message that a signature can refer to.
 */
public abstract class MessagePart {

    protected final String refID;

    protected MessagePart(String refID) {
        this.refID = refID;
    }

    public String getRefID() {
        return refID;
    }

    /**
     * @return the bytes a reference's digest is computed over
     */
    abstract byte[] getDigestInput() throws OSCIException;
}
