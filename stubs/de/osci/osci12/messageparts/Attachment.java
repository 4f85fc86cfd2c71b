/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/**
 * A MIME part of the message that a content refers to by its Content-ID.
 */
public class Attachment extends MessagePart {

    private final String contentType;
    private final byte[] data;
    private final Map<String, String> mimeHeaders;

    public Attachment(String refID, String contentType, byte[] data, Map<String, String> mimeHeaders) {
        super(refID);
        this.contentType = contentType;
        this.data = data;
        this.mimeHeaders = Collections.unmodifiableMap(mimeHeaders);
    }

    public String getContentType() {
        return contentType;
    }

    public long getLength() {
        return data.length;
    }

    public Map<String, String> getMimeHeaders() {
        return mimeHeaders;
    }

    public InputStream getStream() {
        return new ByteArrayInputStream(data);
    }

    @Override
    byte[] getDigestInput() {
        return data;
    }
}
