/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;
import de.osci.osci12.common.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.xml.security.c14n.Canonicalizer;
import org.w3c.dom.Element;

/**
 * One content of a content container (osci:Content): data given as its text, a reference to an
 * attachment ({@code href="cid:..."}) or a nested content container.
 */
public class Content extends MessagePart {

    private final Element element;
    private final Attachment attachment;
    private final ContentContainer contentContainer;

    public Content(Element element, Map<String, Attachment> attachments) throws OSCIException {
        super(element.getAttribute("Id"));
        this.element = element;
        String href = element.getAttribute("href");
        if (href.startsWith("cid:")) {
            attachment = attachments.get(href.substring(4));
            if (attachment == null) {
                throw new OSCIException("attachment_missing_" + href);
            }
            contentContainer = null;
        } else {
            attachment = null;
            Element coco = Xml.child(element, Constants.OSCI_NS, "ContentContainer");
            contentContainer = coco == null ? null : new ContentContainer(coco, attachments);
        }
    }

    /**
     * @return 0 for an attachment, 1 for a nested content container, 2 for data
     */
    public int getContentType() {
        return attachment != null ? 0 : contentContainer != null ? 1 : 2;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public ContentContainer getContentContainer() {
        return contentContainer;
    }

    /**
     * @return the data, or null if the content is no data
     */
    public InputStream getContentStream() {
        return getContentType() == 2 ? new ByteArrayInputStream(data()) : null;
    }

    public long getLength() {
        return attachment != null ? attachment.getLength() : getContentType() == 2 ? data().length : -1;
    }

    private byte[] data() {
        return element.getTextContent().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    byte[] getDigestInput() throws OSCIException {
        return canonical(element);
    }

    static byte[] canonical(Element e) throws OSCIException {
        try {
            return Xml.canonicalize(e, Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS);
        } catch (Exception ex) {
            throw new OSCIException("canonicalization_failed", ex);
        }
    }
}
