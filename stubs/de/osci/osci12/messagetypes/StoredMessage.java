/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): it reads a stored OSCI 1.2 message for real, in the form this stand-in knows:
 *
 *   a MIME multipart/related document whose part with Content-ID <osci@message> (else the first)
 *   holds the SOAP envelope and whose other parts are the attachments, named by their Content-ID.
 *   A plain SOAP envelope without MIME is read too.
 *
 *   soap:Header
 *     osci:ClientSignature/ds:Signature      the originator's transport signature over elements
 *                                            of the message, each named by its Id ("#Id")
 *     osci:<messageType> (such as osci:processDelivery, osci:responseToFetchDelivery)
 *       osci:SignatureCertificateOriginator, osci:CipherCertificateOriginator,
 *       osci:CipherCertificateAddressee, osci:CipherCertificateOtherAuthor and
 *       osci:SignatureCertificateOtherAuthor (paired by Id), each with ds:X509Data/ds:X509Certificate
 *       osci:ProcessCardBundle or osci:ReplyProcessCardBundle:
 *         osci:MessageId, osci:ProcessCard (osci:Creation/osci:Timestamp/osci:Plain or
 *         osci:Cryptographic Algorithm=..., osci:Subject), osci:InspectionReport/osci:Inspection
 *         (osci:Timestamp, osci:X509SubjectName, osci:X509IssuerName, osci:X509SerialNumber,
 *         osci:CertType, osci:MathResult, osci:OfflineResult, osci:OnlineResult Type=...)
 *     any element of another namespace: a custom header
 *   soap:Body/osci:ContentPackage
 *     osci:ContentContainer Id=...: osci:Content Id=... (text, href="cid:...", or a nested
 *       osci:ContentContainer), xenc:EncryptedData Id=... (readers in xenc:EncryptedKey/ds:KeyInfo),
 *       ds:Signature (content signature, references "#Id" and "cid:Id", digests over the inclusive
 *       canonical form of the part or the attachment's bytes)
 *     xenc:EncryptedData
 *
 * A transport signature that does not verify with the originator's signature certificate is
 * refused with an OSCIException.
 */
package de.osci.osci12.messagetypes;

import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;
import de.osci.osci12.common.Xml;
import de.osci.osci12.messageparts.Attachment;
import de.osci.osci12.messageparts.ContentContainer;
import de.osci.osci12.messageparts.EncryptedDataOSCI;
import de.osci.osci12.messageparts.OSCISignature;
import de.osci.osci12.messageparts.ProcessCardBundle;
import de.osci.osci12.messageparts.ProcessCardBundleBuilder;
import de.osci.osci12.roles.Author;
import de.osci.osci12.roles.Reader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.SAXParserFactory;

import jakarta.mail.BodyPart;
import jakarta.mail.Header;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class StoredMessage extends OSCIMessage implements ContentPackageI {

    private static final String[] TYPES = {"acceptDelivery", "exitDialog", "fetchDelivery", "fetchProcessCard",
        "forwardDelivery", "getMessageId", "initDialog", "mediateDelivery", "processDelivery", "storeDelivery"};

    private final List<String> customHeaders = new ArrayList<>();
    private final List<ContentContainer> contentContainers = new ArrayList<>();
    private final List<EncryptedDataOSCI> encryptedData = new ArrayList<>();

    private StoredMessage() {
    }

    /**
     * Reads a stored message.
     *
     * @throws OSCIException            if the message breaks the rules, its error code naming the fault
     * @throws IllegalArgumentException if two parts of a content container share a refId
     */
    public static StoredMessage loadMessage(InputStream in) throws IOException, OSCIException {
        byte[] bytes = in.readAllBytes();
        Map<String, Attachment> attachments = new LinkedHashMap<>();
        byte[] envelope = readMime(bytes, attachments);
        Document doc;
        try {
            doc = Xml.parse(envelope);
        } catch (Exception e) {
            throw new OSCIException("message_not_xml", e);
        }
        Element root = doc.getDocumentElement();
        Element header = Xml.child(root, Constants.SOAP_NS, "Header");
        Element body = Xml.child(root, Constants.SOAP_NS, "Body");
        if (!Constants.SOAP_NS.equals(root.getNamespaceURI()) || header == null || body == null) {
            throw new OSCIException("no_soap_envelope");
        }
        StoredMessage message = new StoredMessage();
        message.readHeader(header);
        message.readProcessCards(envelope);
        message.checkTransportSignature(doc, header);
        Element pkg = Xml.child(body, Constants.OSCI_NS, "ContentPackage");
        if (pkg != null) {
            for (Element coco : Xml.children(pkg, Constants.OSCI_NS, "ContentContainer")) {
                message.contentContainers.add(new ContentContainer(coco, attachments));
            }
            for (Element enda : Xml.children(pkg, Constants.XENC_NS, "EncryptedData")) {
                message.encryptedData.add(new EncryptedDataOSCI(enda));
            }
        }
        return message;
    }

    /**
     * @return the SOAP envelope; the other parts go into the attachments by Content-ID
     */
    private static byte[] readMime(byte[] bytes, Map<String, Attachment> attachments) throws IOException, OSCIException {
        String start = new String(bytes, 0, Math.min(bytes.length, 512), StandardCharsets.ISO_8859_1).trim();
        if (start.startsWith("<")) {
            return bytes;
        }
        try {
            MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(bytes));
            MimeMultipart parts = new MimeMultipart(mime.getDataHandler().getDataSource());
            byte[] envelope = null;
            for (int i = 0; i < parts.getCount(); i++) {
                BodyPart part = parts.getBodyPart(i);
                String[] cid = part.getHeader("Content-ID");
                String id = cid == null ? "" : cid[0].replaceAll("^<|>$", "");
                byte[] data = part.getInputStream().readAllBytes();
                if (envelope == null && (i == 0 || "osci@message".equals(id))) {
                    envelope = data;
                    continue;
                }
                Map<String, String> headers = new LinkedHashMap<>();
                for (Enumeration<Header> e = part.getAllHeaders(); e.hasMoreElements();) {
                    Header h = e.nextElement();
                    headers.put(h.getName(), h.getValue());
                }
                attachments.put(id, new Attachment(id, part.getContentType(), data, headers));
            }
            if (envelope == null) {
                throw new OSCIException("no_soap_envelope");
            }
            return envelope;
        } catch (jakarta.mail.MessagingException e) {
            throw new OSCIException("mime_unreadable", e);
        }
    }

    private void readHeader(Element header) throws OSCIException {
        for (Node n = header.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element e = (Element) n;
            if (!Constants.OSCI_NS.equals(e.getNamespaceURI())) {
                try {
                    customHeaders.add(new String(Xml.serialize(e), StandardCharsets.UTF_8));
                } catch (Exception ex) {
                    throw new OSCIException("header_unreadable", ex);
                }
            } else if (typeOf(e.getLocalName()) > 0) {
                messageType = typeOf(e.getLocalName());
                readRoles(e);
            }
        }
        if (messageType < 0) {
            throw new OSCIException("unknown_message_type");
        }
    }

    private static int typeOf(String localName) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(localName)) {
                return i + 1;
            }
            String response = "responseTo" + Character.toUpperCase(TYPES[i].charAt(0)) + TYPES[i].substring(1);
            if (response.equals(localName)) {
                return (i + 1) * 16;
            }
        }
        return -1;
    }

    private void readRoles(Element typeElement) throws OSCIException {
        try {
            X509Certificate origSig = cert(typeElement, "SignatureCertificateOriginator");
            X509Certificate origCipher = cert(typeElement, "CipherCertificateOriginator");
            if (origSig != null || origCipher != null) {
                originator = new Author("originator", origCipher, origSig);
            }
            X509Certificate addr = cert(typeElement, "CipherCertificateAddressee");
            if (addr != null) {
                addressee = new Reader("addressee", addr);
            }
            List<Author> others = new ArrayList<>();
            for (Element c : Xml.children(typeElement, Constants.OSCI_NS, "CipherCertificateOtherAuthor")) {
                X509Certificate sig = null;
                for (Element s : Xml.children(typeElement, Constants.OSCI_NS, "SignatureCertificateOtherAuthor")) {
                    if (s.getAttribute("Id").equals(c.getAttribute("Id"))) {
                        sig = Xml.certificate(s);
                    }
                }
                others.add(new Author(c.getAttribute("Id"), Xml.certificate(c), sig));
            }
            otherAuthors = others.toArray(new Author[0]);
        } catch (java.security.cert.CertificateException e) {
            throw new OSCIException("role_certificate_unreadable", e);
        }
    }

    private static X509Certificate cert(Element parent, String name) throws java.security.cert.CertificateException {
        Element e = Xml.child(parent, Constants.OSCI_NS, name);
        return e == null ? null : Xml.certificate(e);
    }

    /**
     * Hands each process card bundle of the envelope to a {@link ProcessCardBundleBuilder}.
     */
    private void readProcessCards(byte[] envelope) throws OSCIException {
        try {
            SAXParserFactory f = SAXParserFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            XMLReader reader = f.newSAXParser().getXMLReader();
            OSCIMessageBuilder handler = new OSCIMessageBuilder(null) {
                private ProcessCardBundleBuilder builder;

                @Override
                public void startElement(String uri, String localName, String qName, Attributes atts) {
                    if (Constants.OSCI_NS.equals(uri) && localName.endsWith("ProcessCardBundle")) {
                        builder = new ProcessCardBundleBuilder(localName, reader, this, new int[] {1, 1, 1, 1});
                        reader.setContentHandler(builder);
                    }
                }

                @Override
                public void endElement(String uri, String localName, String qName) {
                    if (builder != null) {
                        ProcessCardBundle pcb = builder.getProcessCardBundleObject();
                        if ("ReplyProcessCardBundle".equals(pcb.name)) {
                            processCardBundleReply = processCardBundleReply == null ? pcb : processCardBundleReply;
                        } else if (processCardBundle == null) {
                            processCardBundle = pcb;
                        }
                        builder = null;
                    }
                }

                @Override
                public OSCIMessage getOSCIMessage() {
                    return StoredMessage.this;
                }
            };
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new ByteArrayInputStream(envelope)));
        } catch (Exception e) {
            throw new OSCIException("process_card_unreadable", e);
        }
    }

    private void checkTransportSignature(Document doc, Element header) throws OSCIException {
        Element client = Xml.child(header, Constants.OSCI_NS, "ClientSignature");
        Element sig = client == null ? null : Xml.child(client, Constants.DS_NS, "Signature");
        if (sig == null) {
            return;
        }
        OSCISignature signature = new OSCISignature(sig);
        X509Certificate cert;
        try {
            cert = originator != null ? originator.getSignatureCertificate()
                    : signature.getSigner().getSignatureCertificate();
        } catch (OSCIException e) {
            throw new OSCIException("transport_signature_certificate_missing", e);
        }
        if (!signature.verify(doc, cert)) {
            throw new OSCIException("transport_signature_invalid");
        }
    }

    /**
     * @return the elements of the SOAP header outside the OSCI namespace, as XML text
     */
    public String[] getCustomHeaders() {
        return customHeaders.toArray(new String[0]);
    }

    public ProcessCardBundle getProcessCardBundle() {
        return processCardBundle;
    }

    public ProcessCardBundle getProcessCardBundleReply() {
        return processCardBundleReply;
    }

    @Override
    public ContentContainer[] getContentContainer() {
        return contentContainers.toArray(new ContentContainer[0]);
    }

    @Override
    public EncryptedDataOSCI[] getEncryptedData() {
        return encryptedData.toArray(new EncryptedDataOSCI[0]);
    }
}
