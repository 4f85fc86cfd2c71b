/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import de.osci.osci12.OSCIException;
import de.osci.osci12.common.Constants;
import de.osci.osci12.common.Xml;
import de.osci.osci12.roles.Author;
import de.osci.osci12.roles.Role;

import java.io.IOException;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * An XML signature of a message (ds:Signature): the content signature of a content container or the
 * transport signature of the originator.
 */
public class OSCISignature extends MessagePart {

    public String signatureAlgorithm;
    public byte[] signatureValue;

    private final Element element;
    private final Element signedInfo;
    private final String canonicalizationMethod;
    private final Map<String, MessagePart> references = new LinkedHashMap<>();
    private final Map<String, byte[]> digests = new LinkedHashMap<>();
    private final Map<String, String> digestMethods = new LinkedHashMap<>();
    private final Author signer;

    public OSCISignature(Element element) throws OSCIException {
        super(element.getAttribute("Id").isEmpty() ? null : element.getAttribute("Id"));
        this.element = element;
        try {
            signedInfo = Xml.child(element, Constants.DS_NS, "SignedInfo");
            canonicalizationMethod = Xml.child(signedInfo, Constants.DS_NS, "CanonicalizationMethod").getAttribute("Algorithm");
            signatureAlgorithm = Xml.child(signedInfo, Constants.DS_NS, "SignatureMethod").getAttribute("Algorithm");
            signatureValue = Base64.getMimeDecoder().decode(
                    Xml.child(element, Constants.DS_NS, "SignatureValue").getTextContent().trim());
            for (Element ref : Xml.children(signedInfo, Constants.DS_NS, "Reference")) {
                String uri = ref.getAttribute("URI");
                references.put(uri, new Reference(uri));
                digestMethods.put(uri, Xml.child(ref, Constants.DS_NS, "DigestMethod").getAttribute("Algorithm"));
                digests.put(uri, Base64.getMimeDecoder().decode(Xml.child(ref, Constants.DS_NS, "DigestValue").getTextContent().trim()));
            }
            Element keyInfo = Xml.child(element, Constants.DS_NS, "KeyInfo");
            X509Certificate cert = keyInfo == null ? null : Xml.certificate(keyInfo);
            signer = new Author("signer", null, cert);
        } catch (Exception e) {
            throw new OSCIException("signature_unreadable", e);
        }
    }

    /**
     * @return each reference by its URI ({@code #id} or {@code cid:id}); the parts name themselves by
     *         that URI
     */
    public Map<String, MessagePart> getReferences() {
        return Collections.unmodifiableMap(references);
    }

    public Map<String, byte[]> getDigests() {
        return Collections.unmodifiableMap(digests);
    }

    public Map<String, String> getDigestMethods() {
        return Collections.unmodifiableMap(digestMethods);
    }

    /**
     * @return the signer, with the certificate of the signature's key info
     */
    public Role getSigner() {
        return signer;
    }

    /**
     * @return the signed info as its canonicalization method gives it
     */
    public byte[] getSignedInfoBytes() throws OSCIException {
        try {
            return Xml.canonicalize(signedInfo, canonicalizationMethod);
        } catch (Exception e) {
            throw new OSCIException("signature_unreadable", e);
        }
    }

    public void writeXML(OutputStream out) throws IOException {
        try {
            out.write(Xml.serialize(element));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Checks each reference ({@code #id} of an element of the document) and the signature value
     * against the certificate.
     */
    public boolean verify(org.w3c.dom.Document doc, X509Certificate cert) throws OSCIException {
        try {
            for (String uri : references.keySet()) {
                Element target = uri.startsWith("#") ? Xml.byId(doc, uri.substring(1)) : null;
                String jca = Constants.JCA_JCE_MAP.get(digestMethods.get(uri));
                if (target == null || jca == null || !java.util.Arrays.equals(digests.get(uri),
                        java.security.MessageDigest.getInstance(jca).digest(Content.canonical(target)))) {
                    return false;
                }
            }
            java.security.Provider p = de.osci.osci12.common.DialogHandler.getSecurityProvider();
            String jca = Constants.JCA_JCE_MAP.get(signatureAlgorithm);
            java.security.Signature sig = p == null ? java.security.Signature.getInstance(jca)
                    : java.security.Signature.getInstance(jca, p);
            sig.initVerify(cert.getPublicKey());
            sig.update(getSignedInfoBytes());
            return sig.verify(signatureValue);
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    @Override
    byte[] getDigestInput() throws OSCIException {
        try {
            return Xml.canonicalize(element, canonicalizationMethod);
        } catch (Exception e) {
            throw new OSCIException("signature_unreadable", e);
        }
    }

    /**
     * A signed reference, named by its URI.
     */
    private static final class Reference extends MessagePart {

        Reference(String uri) {
            super(uri);
        }

        @Override
        byte[] getDigestInput() throws OSCIException {
            throw new OSCIException("reference_not_resolved");
        }
    }
}
