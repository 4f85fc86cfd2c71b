/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.common.DialogHandler;

import org.xml.sax.helpers.DefaultHandler;

/**
 * The SAX handler that a message is read with; the parsers of its parts report to it.
 */
public class OSCIMessageBuilder extends DefaultHandler {

    protected final DialogHandler dialogHandler;

    public OSCIMessageBuilder(DialogHandler dialogHandler) {
        this.dialogHandler = dialogHandler;
    }

    /**
     * @return the message read so far; none for this plain builder
     */
    public OSCIMessage getOSCIMessage() {
        return null;
    }
}
