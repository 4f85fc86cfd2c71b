/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.messageparts.ProcessCardBundle;

/**
 * The message of type 160, carrying the process card of its delivery.
 */
public class ResponseToStoreDelivery extends OSCIMessage {

    public ResponseToStoreDelivery(ProcessCardBundle processCardBundle) {
        this.messageType = 160;
        this.processCardBundle = processCardBundle;
    }

    public ProcessCardBundle getProcessCardBundle() {
        return processCardBundle;
    }
}
