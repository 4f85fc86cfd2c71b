/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.messageparts.ProcessCardBundle;

/**
 * The message of type 9, carrying the process card of its delivery.
 */
public class ProcessDelivery extends OSCIMessage {

    public ProcessDelivery(ProcessCardBundle processCardBundle) {
        this.messageType = 9;
        this.processCardBundle = processCardBundle;
    }

    public ProcessCardBundle getProcessCardBundle() {
        return processCardBundle;
    }
}
