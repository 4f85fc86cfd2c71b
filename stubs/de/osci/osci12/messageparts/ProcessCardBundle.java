/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import java.util.ArrayList;
import java.util.List;

/**
 * The process card of a message with the inspections of its certificates.
 */
public class ProcessCardBundle {

    /**
     * The element name: ProcessCardBundle, RequestProcessCardBundle or ReplyProcessCardBundle.
     */
    public final String name;

    String messageId;
    String subject;
    Timestamp creation;
    final List<Inspection> inspections = new ArrayList<>();

    public ProcessCardBundle(String name) {
        this.name = name;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * @return the time the intermediary received the message
     */
    public Timestamp getCreation() {
        return creation;
    }

    public Inspection[] getInspections() {
        return inspections.toArray(new Inspection[0]);
    }
}
