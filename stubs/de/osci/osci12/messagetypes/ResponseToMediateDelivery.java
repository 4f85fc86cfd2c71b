/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.messageparts.ProcessCardBundle;

/**
 * The message of type 128, carrying the process card of the reply.
 */
public class ResponseToMediateDelivery extends OSCIMessage {

    public ResponseToMediateDelivery(ProcessCardBundle processCardBundleReply) {
        this.messageType = 128;
        this.processCardBundleReply = processCardBundleReply;
    }

    public ProcessCardBundle getProcessCardBundleReply() {
        return processCardBundleReply;
    }
}
