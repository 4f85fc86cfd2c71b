/*
 * Stand-in for the online certificate check server (XKMS 2.0), which cannot be had here. It answers
 * validate requests on 127.0.0.1 at a free port from its own trust list: a certificate is valid at a
 * time when it is in the list or issued by one in it, and the time is within its validity. It holds
 * no revocation list: a certificate of a trusted issuer counts as not revoked, any other one's
 * revocation status is indeterminate. Its answers are signed (XML signature) with a key it makes at
 * start; hand its certificate to the client.
 *
 * Run: java standin.xkms.XkmsStandin responder.pem trusted1.pem [trusted2.pem ...]
 * prints the URI to point the program at and writes the responder's certificate to responder.pem.
 */
package standin.xkms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import standin.bea.BeaStandinServer;

public class XkmsStandin implements AutoCloseable {

    private static final String XKMS = "http://www.w3.org/2002/03/xkms#";
    private static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    private final List<X509Certificate> trustList;
    private final KeyPair key;
    private final X509Certificate certificate;
    private final HttpServer server;

    public XkmsStandin(Collection<X509Certificate> trustList) throws IOException, GeneralSecurityException {
        this.trustList = new ArrayList<>(trustList);
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        this.key = g.generateKeyPair();
        this.certificate = BeaStandinServer.selfSignedCertificate(key, "CN=XKMS stand-in responder");
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/xkms", this::handle);
        server.start();
    }

    public URI getURI() {
        return URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/xkms");
    }

    /**
     * @return the certificate the answers are signed with
     */
    public X509Certificate getCertificate() {
        return certificate;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] answer = new byte[0];
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod())) {
                try {
                    answer = validate(exchange.getRequestBody().readAllBytes());
                    exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                } catch (Exception e) {
                    status = 400;
                    answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            if (answer.length > 0) {
                exchange.getResponseBody().write(answer);
            }
        }
    }

    private byte[] validate(byte[] requestBytes) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document request = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(requestBytes));
        Document result = dbf.newDocumentBuilder().newDocument();
        Element root = result.createElementNS(XKMS, "xkms:ValidateResult");
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xkms", XKMS);
        root.setAttribute("Id", "A" + System.nanoTime());
        root.setAttribute("RequestId", request.getDocumentElement().getAttribute("Id"));
        root.setAttribute("ResultMajor", XKMS + "Success");
        result.appendChild(root);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        NodeList queries = request.getElementsByTagNameNS(XKMS, "QueryKeyBinding");
        for (int i = 0; i < queries.getLength(); i++) {
            Element query = (Element) queries.item(i);
            X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder()
                    .decode(query.getElementsByTagNameNS(DS, "X509Certificate").item(0).getTextContent().trim())));
            Date time = Date.from(OffsetDateTime.parse(((Element) query.getElementsByTagNameNS(XKMS, "TimeInstant").item(0))
                    .getAttribute("Time")).toInstant());
            boolean trusted = isTrusted(cert);
            boolean inTime = !time.before(cert.getNotBefore()) && !time.after(cert.getNotAfter());
            Element binding = result.createElementNS(XKMS, "xkms:KeyBinding");
            binding.setAttribute("Id", query.getAttribute("Id"));
            Element statusElement = result.createElementNS(XKMS, "xkms:Status");
            statusElement.setAttribute("StatusValue", XKMS + (trusted && inTime ? "Valid" : "Invalid"));
            reason(statusElement, trusted ? "ValidReason" : "InvalidReason", "IssuerTrust");
            reason(statusElement, trusted ? "ValidReason" : "IndeterminateReason", "RevocationStatus");
            reason(statusElement, inTime ? "ValidReason" : "InvalidReason", "ValidityInterval");
            binding.appendChild(statusElement);
            root.appendChild(binding);
        }
        sign(result);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(result), new StreamResult(out));
        return out.toByteArray();
    }

    private static void reason(Element status, String kind, String reason) {
        Element e = status.getOwnerDocument().createElementNS(XKMS, "xkms:" + kind);
        e.setTextContent(XKMS + reason);
        status.appendChild(e);
    }

    /**
     * The certificate is in the trust list, or signed by a certificate of the list with its issuer's
     * name.
     */
    private boolean isTrusted(X509Certificate cert) {
        for (X509Certificate t : trustList) {
            if (t.equals(cert)) {
                return true;
            }
            if (t.getSubjectX500Principal().equals(cert.getIssuerX500Principal())) {
                try {
                    cert.verify(t.getPublicKey());
                    return true;
                } catch (GeneralSecurityException e) {
                    // another issuer of the same name
                }
            }
        }
        return false;
    }

    private void sign(Document doc) throws GeneralSecurityException {
        XMLSignatureFactory f = XMLSignatureFactory.getInstance("DOM");
        Reference ref = f.newReference("", f.newDigestMethod(DigestMethod.SHA256, null),
                List.of(f.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                        f.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)), null, null);
        SignedInfo si = f.newSignedInfo(f.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
                f.newSignatureMethod(SignatureMethod.RSA_SHA256, null), List.of(ref));
        KeyInfoFactory kif = f.getKeyInfoFactory();
        try {
            f.newXMLSignature(si, kif.newKeyInfo(List.of(kif.newX509Data(List.of(certificate)))))
                    .sign(new DOMSignContext(key.getPrivate(), doc.getDocumentElement()));
        } catch (javax.xml.crypto.MarshalException | javax.xml.crypto.dsig.XMLSignatureException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        List<X509Certificate> trust = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            try (InputStream in = new FileInputStream(args[i])) {
                trust.add((X509Certificate) cf.generateCertificate(in));
            }
        }
        XkmsStandin standin = new XkmsStandin(trust);
        try (OutputStream out = Files.newOutputStream(Paths.get(args[0]))) {
            out.write(("-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(standin.getCertificate().getEncoded())
                    + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.US_ASCII));
        }
        System.out.println(standin.getURI());
    }
}
