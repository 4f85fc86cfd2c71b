/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX handler for one part of a message; it hands the reader back to its parent when its part
 * ends.
 */
public class MessagePartParser extends DefaultHandler {

    protected XMLReader xmlReader;
    protected DefaultHandler parentHandler;

    public MessagePartParser(XMLReader xmlReader, DefaultHandler parentHandler) {
        this.xmlReader = xmlReader;
        this.parentHandler = parentHandler;
    }
}
