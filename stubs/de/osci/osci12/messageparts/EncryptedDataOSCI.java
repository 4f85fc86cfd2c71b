/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;
import de.osci.osci12.common.Xml;
import de.osci.osci12.roles.Reader;
import de.osci.osci12.roles.Role;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Encrypted content (xenc:EncryptedData) with the readers its key is encrypted for.
 */
public class EncryptedDataOSCI extends MessagePart {

    private final Element element;
    private final List<Role> readers = new ArrayList<>();

    public EncryptedDataOSCI(Element element) throws OSCIException {
        super(element.getAttribute("Id"));
        this.element = element;
        NodeList keys = element.getElementsByTagNameNS(Constants.XENC_NS, "EncryptedKey");
        for (int i = 0; i < keys.getLength(); i++) {
            try {
                readers.add(new Reader("reader" + i, Xml.certificate((Element) keys.item(i))));
            } catch (Exception e) {
                throw new OSCIException("reader_certificate_unreadable", e);
            }
        }
    }

    public Role[] getReaders() {
        return readers.toArray(new Role[0]);
    }

    @Override
    byte[] getDigestInput() throws OSCIException {
        return Content.canonical(element);
    }
}
