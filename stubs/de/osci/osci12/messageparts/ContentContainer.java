/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;
import de.osci.osci12.common.Xml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * A content container (osci:ContentContainer): contents, encrypted data and the signatures over
 * them.
 */
public class ContentContainer extends MessagePart {

    private final List<Content> contents = new ArrayList<>();
    private final List<EncryptedDataOSCI> encryptedData = new ArrayList<>();
    private final List<OSCISignature> signatures = new ArrayList<>();
    private final List<Attachment> attachments = new ArrayList<>();
    private final Element element;

    /**
     * @throws IllegalArgumentException if two parts of the container share a refId
     */
    public ContentContainer(Element element, Map<String, Attachment> allAttachments) throws OSCIException {
        super(element.getAttribute("Id"));
        this.element = element;
        Set<String> refIds = new HashSet<>();
        for (Element co : Xml.children(element, Constants.OSCI_NS, "Content")) {
            Content content = new Content(co, allAttachments);
            checkRefId(refIds, content.getRefID());
            contents.add(content);
            if (content.getAttachment() != null) {
                checkRefId(refIds, content.getAttachment().getRefID());
                attachments.add(content.getAttachment());
            }
        }
        for (Element enda : Xml.children(element, Constants.XENC_NS, "EncryptedData")) {
            EncryptedDataOSCI e = new EncryptedDataOSCI(enda);
            checkRefId(refIds, e.getRefID());
            encryptedData.add(e);
        }
        for (Element sig : Xml.children(element, Constants.DS_NS, "Signature")) {
            signatures.add(new OSCISignature(sig));
        }
    }

    private static void checkRefId(Set<String> refIds, String refId) {
        if (!refIds.add(refId)) {
            throw new IllegalArgumentException("refId " + refId + " is already in ContentContainer");
        }
    }

    public Content[] getContents() {
        return contents.toArray(new Content[0]);
    }

    public EncryptedDataOSCI[] getEncryptedData() {
        return encryptedData.toArray(new EncryptedDataOSCI[0]);
    }

    public OSCISignature[] getSignatures() {
        return signatures.toArray(new OSCISignature[0]);
    }

    /**
     * @return the attachments its contents refer to
     */
    public Attachment[] getAttachments() {
        return attachments.toArray(new Attachment[0]);
    }

    @Override
    byte[] getDigestInput() throws OSCIException {
        return Content.canonical(element);
    }
}
