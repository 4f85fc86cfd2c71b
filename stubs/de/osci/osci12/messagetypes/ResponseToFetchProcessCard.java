/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.messageparts.ProcessCardBundle;

/**
 * The message of type 64, carrying the process cards asked for.
 */
public class ResponseToFetchProcessCard extends OSCIMessage {

    private final ProcessCardBundle[] processCardBundles;

    public ResponseToFetchProcessCard(ProcessCardBundle[] processCardBundles) {
        this.messageType = 64;
        this.processCardBundles = processCardBundles;
    }

    public ProcessCardBundle[] getProcessCardBundles() {
        return processCardBundles;
    }
}
