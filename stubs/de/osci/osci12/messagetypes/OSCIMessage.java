/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.messageparts.ProcessCardBundle;
import de.osci.osci12.roles.Author;
import de.osci.osci12.roles.Reader;

/**
 * An OSCI message: its type, its parties and its process cards.
 */
public abstract class OSCIMessage {

    protected int messageType = -1;
    protected Author originator;
    protected Reader addressee;
    protected Author[] otherAuthors = new Author[0];
    protected ProcessCardBundle processCardBundle;
    protected ProcessCardBundle processCardBundleReply;

    protected OSCIMessage() {
    }

    /**
     * @return the type: requests 1 to 10 (such as 9, process delivery), each response its request's
     *         number times 16
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * @return the originator, or null
     */
    public Author getOriginator() {
        return originator;
    }

    /**
     * @return the addressee, or null
     */
    public Reader getAddressee() {
        return addressee;
    }

    /**
     * @return the authors besides the originator
     */
    public Author[] getOtherAuthors() {
        return otherAuthors;
    }
}
