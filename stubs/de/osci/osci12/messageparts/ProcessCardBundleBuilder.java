/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.messagetypes.OSCIMessageBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Builds a process card bundle from the SAX events inside its element. It is set as the reader's
 * handler after the bundle's start tag; at the bundle's end tag it gives the reader back to its
 * parent and passes that end tag on.
 */
public class ProcessCardBundleBuilder extends MessagePartParser {

    private final ProcessCardBundle bundle;
    private final Deque<String> path = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private Inspection inspection;
    private Timestamp timestamp;
    private String algorithm;
    private String onlineType;

    /**
     * @param name       the bundle's element name
     * @param check      counts of the elements seen; not used by this stand-in
     */
    public ProcessCardBundleBuilder(String name, XMLReader reader, OSCIMessageBuilder parent, int[] check) {
        super(reader, parent);
        this.bundle = new ProcessCardBundle(name);
    }

    public ProcessCardBundle getProcessCardBundleObject() {
        return bundle;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = local(localName, qName);
        path.push(name);
        text.setLength(0);
        if ("Inspection".equals(name)) {
            inspection = new Inspection();
        } else if ("Cryptographic".equals(name)) {
            algorithm = attributes.getValue("Algorithm");
        } else if ("OnlineResult".equals(name)) {
            onlineType = attributes.getValue("Type");
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (path.isEmpty()) {
            xmlReader.setContentHandler(parentHandler);
            parentHandler.endElement(uri, localName, qName);
            return;
        }
        String name = path.pop();
        String parent = path.peek();
        String value = text.toString().trim();
        text.setLength(0);
        switch (name) {
            case "MessageId":
                bundle.messageId = value;
                break;
            case "Subject":
                bundle.subject = value;
                break;
            case "Plain":
                timestamp = new Timestamp(null, value);
                break;
            case "Cryptographic":
                timestamp = new Timestamp(algorithm, value);
                break;
            case "Timestamp":
                if ("Inspection".equals(parent) && inspection != null) {
                    inspection.timeStamp = timestamp;
                }
                break;
            case "Creation":
                bundle.creation = timestamp;
                break;
            case "X509IssuerName":
                inspection.x509IssuerName = value;
                break;
            case "X509SerialNumber":
                inspection.x509SerialNumber = value;
                break;
            case "CertType":
                inspection.certType = value;
                break;
            case "MathResult":
                inspection.mathResult = value;
                break;
            case "OfflineResult":
                inspection.offlineResult = value;
                break;
            case "OnlineResult":
                inspection.onlineCheckNames.add(onlineType);
                inspection.onlineResult &= Boolean.parseBoolean(value);
                break;
            case "Inspection":
                bundle.inspections.add(inspection);
                inspection = null;
                break;
            default:
                break;
        }
    }

    private static String local(String localName, String qName) {
        if (localName != null && !localName.isEmpty()) {
            return localName;
        }
        return qName.substring(qName.indexOf(':') + 1);
    }
}
