package de.dalrefen.vii.xkms.eu.impl;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.validate.CertificateDatePair;
import de.dalrefen.vii.xkms.XKMSException;
import de.dalrefen.vii.xkms.XKMSValidateResponse;
import de.dalrefen.vii.xkms.XKMSValidateResponse.KeyBindingResult;
import de.dalrefen.vii.xkms.XKMSXMLUtilities;
import de.dalrefen.xml.XML;

import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.time.format.DateTimeFormatter;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The XKMS 2.0 messages of a validate request: one query key binding per certificate and time, and
 * a signed validate result with a key binding of the same Id for each.
 */
final class XKMSMessages {

    static final String XKMS = "http://www.w3.org/2002/03/xkms#";
    private static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private final List<CertificateDatePair> pairs;
    private final String requestId = "R" + XKMSXMLUtilities.createRandomAlphaNumericString(16);

    XKMSMessages(Set<CertificateDatePair> pairs) {
        this.pairs = new ArrayList<>(pairs);
    }

    byte[] request() throws XKMSException {
        try {
            Document doc = XML.createDocument();
            Element root = doc.createElementNS(XKMS, "xkms:ValidateRequest");
            root.setAttribute("Id", requestId);
            doc.appendChild(root);
            for (int i = 0; i < pairs.size(); i++) {
                Element query = doc.createElementNS(XKMS, "xkms:QueryKeyBinding");
                query.setAttribute("Id", "K" + i);
                Element keyInfo = doc.createElementNS(DS, "ds:KeyInfo");
                Element data = doc.createElementNS(DS, "ds:X509Data");
                Element cert = doc.createElementNS(DS, "ds:X509Certificate");
                cert.setTextContent(Base64.getEncoder().encodeToString(pairs.get(i).getCertificate().getEncoded()));
                data.appendChild(cert);
                keyInfo.appendChild(data);
                query.appendChild(keyInfo);
                Element time = doc.createElementNS(XKMS, "xkms:TimeInstant");
                time.setAttribute("Time", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
                        pairs.get(i).getDate().toInstant().atOffset(ZoneOffset.UTC)));
                query.appendChild(time);
                root.appendChild(query);
            }
            return XKMSXMLUtilities.toBytes(doc);
        } catch (Exception e) {
            throw new XKMSException("cannot write the validate request", e);
        }
    }

    /**
     * Reads the result after checking its signature with the server's certificate.
     */
    XKMSValidateResponse readResult(InputStream in, X509Certificate signer) throws XKMSException {
        Document doc;
        try {
            doc = XKMSXMLUtilities.newDocumentFor(in);
        } catch (Exception e) {
            throw new XKMSException("unreadable XKMS answer", e);
        }
        checkSignature(doc, signer);
        Element root = doc.getDocumentElement();
        if (!"ValidateResult".equals(root.getLocalName()) || !root.getAttribute("ResultMajor").equals(XKMS + "Success")
                || !requestId.equals(root.getAttribute("RequestId"))) {
            throw new XKMSException("XKMS answer is no successful result of this request: " + root.getAttribute("ResultMajor"));
        }
        XKMSValidateResponse response = new XKMSValidateResponse();
        NodeList bindings = root.getElementsByTagNameNS(XKMS, "KeyBinding");
        for (int i = 0; i < bindings.getLength(); i++) {
            Element binding = (Element) bindings.item(i);
            int index = Integer.parseInt(binding.getAttribute("Id").substring(1));
            Element status = (Element) binding.getElementsByTagNameNS(XKMS, "Status").item(0);
            response.put(pairs.get(index), new KeyBindingResult(signal(status.getAttribute("StatusValue")),
                    reason(status, "IssuerTrust"), reason(status, "RevocationStatus"), reason(status, "ValidityInterval")));
        }
        return response;
    }

    private static void checkSignature(Document doc, X509Certificate signer) throws XKMSException {
        NodeList signatures = doc.getElementsByTagNameNS(DS, "Signature");
        if (signatures.getLength() == 0) {
            throw new XKMSException("XKMS answer is not signed");
        }
        try {
            DOMValidateContext ctx = new DOMValidateContext(signer.getPublicKey(), signatures.item(0));
            XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx);
            if (!signature.validate(ctx)) {
                throw new XKMSException("XKMS answer is not signed by the server");
            }
        } catch (XKMSException e) {
            throw e;
        } catch (Exception e) {
            throw new XKMSException("cannot check the signature of the XKMS answer", e);
        }
    }

    private static Signal signal(String statusValue) {
        switch (statusValue.substring(statusValue.indexOf('#') + 1)) {
            case "Valid":
                return Signal.GREEN;
            case "Invalid":
                return Signal.RED;
            default:
                return Signal.YELLOW;
        }
    }

    /**
     * @return GREEN for a valid reason, RED for an invalid one, YELLOW if indeterminate or not given
     */
    private static Signal reason(Element status, String reason) {
        String[][] kinds = {{"ValidReason", "GREEN"}, {"InvalidReason", "RED"}, {"IndeterminateReason", "YELLOW"}};
        for (String[] kind : kinds) {
            NodeList reasons = status.getElementsByTagNameNS(XKMS, kind[0]);
            for (int i = 0; i < reasons.getLength(); i++) {
                if ((XKMS + reason).equals(reasons.item(i).getTextContent().trim())) {
                    return Signal.valueOf(kind[1]);
                }
            }
        }
        return Signal.YELLOW;
    }
}
