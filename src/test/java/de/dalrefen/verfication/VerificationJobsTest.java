package de.dalrefen.verfication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bos.vr.profile.v1_3.core.DocumentType;

import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.observable_server.ServiceData;
import de.dalrefen.pruefvermerk.Uebermittlungsweg;
import de.dalrefen.server.VerificationServer;
import de.dalrefen.vii.VIIResponse;
import de.dalrefen.vii.common.Signal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.xml.security.c14n.Canonicalizer;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import de.pelvodor.schema.verificationreport.model.VerificationStatus;
import eu.europa.esig.dss.enumerations.DigestAlgorithm;
import eu.europa.esig.dss.enumerations.SignatureAlgorithm;
import eu.europa.esig.dss.enumerations.SignatureLevel;
import eu.europa.esig.dss.enumerations.SignaturePackaging;
import eu.europa.esig.dss.model.DSSDocument;
import eu.europa.esig.dss.model.InMemoryDocument;
import eu.europa.esig.dss.model.SignatureValue;
import eu.europa.esig.dss.model.ToBeSigned;
import eu.europa.esig.dss.model.x509.CertificateToken;
import eu.europa.esig.dss.validation.CommonCertificateVerifier;
import eu.europa.esig.dss.xades.XAdESSignatureParameters;
import eu.europa.esig.dss.xades.signature.XAdESService;
import standin.xkms.XkmsStandin;

/**
 * The engine's jobs through {@link Verification}, as a program calls it, on documents signed here by
 * a signer whose issuer the XKMS stand-in trusts: each report names the document and says valid,
 * and the changed document gives invalid.
 */
class VerificationJobsTest {

    private static final String VALID = VerificationStatus.VALID_URI;
    private static final String INVALID = VerificationStatus.INVALID_URI;

    @TempDir
    static Path dir;
    static KeyPair signerKey;
    static X509Certificate ca;
    static X509Certificate signer;
    static XkmsStandin xkms;
    static VerificationServer server;

    @BeforeAll
    static void pki() throws Exception {
        Security.addProvider(new BouncyCastleProvider());
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair caKey = g.generateKeyPair();
        signerKey = g.generateKeyPair();
        ca = certificate("CN=Test CA,O=Test,C=DE", caKey, "CN=Test CA,O=Test,C=DE", caKey, true);
        signer = certificate("CN=Test Signer,O=Test,C=DE", signerKey, "CN=Test CA,O=Test,C=DE", caKey, false);
        xkms = new XkmsStandin(List.of(ca));
        server = new VerificationServer(new ServiceData(xkms.getURI(), Certificate.forX509(xkms.getCertificate())), "xkms");
    }

    @AfterAll
    static void stop() {
        xkms.close();
    }

    static X509Certificate certificate(String subject, KeyPair key, String issuer, KeyPair issuerKey, boolean isCa) throws Exception {
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(new X500Name(issuer), BigInteger.valueOf(System.nanoTime()),
                new Date(System.currentTimeMillis() - 86_400_000L), new Date(System.currentTimeMillis() + 365L * 86_400_000L),
                new X500Name(subject), key.getPublic());
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(isCa));
        return new JcaX509CertificateConverter().getCertificate(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey.getPrivate())));
    }

    static VIIResponse verify(File... documents) throws Exception {
        return Verification.getInstance().process(dir.resolve("work").toFile(), server, List.of(documents));
    }

    /**
     * @return the document the first individual report is about
     */
    static DocumentType document(VIIResponse response) {
        return (DocumentType) ((JAXBElement<?>) response.getVerificationReport().getIndividualReport().get(0).getDetails().getAny().get(0)).getValue();
    }

    static void assertReport(VIIResponse response, String fileName, String result) {
        assertEquals(fileName, document(response).getFileName(), response.toString());
        assertEquals(result, response.getVerificationReport().getIndividualReport().get(0).getResult().getResultMajor(), response.toString());
        assertEquals(result, document(response).getResult().getResultMajor());
    }

    static File write(String name, byte[] bytes) throws Exception {
        File f = dir.resolve(name).toFile();
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * @return the bytes with the first occurrence of the text changed to the other
     */
    static byte[] change(byte[] bytes, String from, String to) {
        String s = new String(bytes, StandardCharsets.ISO_8859_1);
        int i = s.indexOf(from);
        assertTrue(i >= 0, from);
        return (s.substring(0, i) + to + s.substring(i + from.length())).getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] cms(byte[] content, boolean encapsulate, boolean cades) throws Exception {
        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
        JcaSignerInfoGeneratorBuilder sib = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build());
        if (cades) {
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(new org.bouncycastle.asn1.cms.Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2, new DERSet(new SigningCertificateV2(
                    new ESSCertIDv2[] {new ESSCertIDv2(MessageDigest.getInstance("SHA-256").digest(signer.getEncoded()))}))));
            sib.setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(new AttributeTable(v)));
        }
        gen.addSignerInfoGenerator(sib.build(new JcaContentSignerBuilder("SHA256withRSA").build(signerKey.getPrivate()), signer));
        gen.addCertificates(new JcaCertStore(List.of(signer, ca)));
        return gen.generate(new CMSProcessableByteArray(content), encapsulate).getEncoded();
    }

    @Test
    void cadesSignatureFile() throws Exception {
        File p7s = write("contract.txt.p7s", cms("the contract text".getBytes(StandardCharsets.US_ASCII), true, true));
        VIIResponse response = verify(p7s);
        assertReport(response, "contract.txt.p7s", VALID);
        assertEquals("urn:bos:vr:profile:v1.3:cades:document", document(response).getType());

        File changed = write("changed.txt.p7s", change(Files.readAllBytes(p7s.toPath()), "contract", "kontract"));
        assertReport(verify(changed), "changed.txt.p7s", INVALID);
    }

    @Test
    void plainCmsSignatureFile() throws Exception {
        File p7m = write("letter.p7m", cms("a letter".getBytes(StandardCharsets.US_ASCII), true, false));
        VIIResponse response = verify(p7m);
        assertReport(response, "letter.p7m", VALID);
        assertEquals("urn:bos:vr:profile:v1.3:cms:document", document(response).getType());
        assertTrue(response.toString().contains("<ns7:SignatureType>enveloped</ns7:SignatureType>")
                || response.toString().matches("(?s).*:SignatureType>enveloped<.*"), response.toString());

        assertReport(verify(write("changed.p7m", change(Files.readAllBytes(p7m.toPath()), "a letter", "a letteR"))), "changed.p7m", INVALID);
    }

    static byte[] signedPdf() throws Exception {
        ByteArrayOutputStream blank = new ByteArrayOutputStream();
        try (PDDocument d = new PDDocument()) {
            d.addPage(new PDPage());
            d.save(blank);
        }
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        try (PDDocument d = PDDocument.load(blank.toByteArray())) {
            PDSignature sig = new PDSignature();
            sig.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
            sig.setSubFilter(PDSignature.SUBFILTER_ETSI_CADES_DETACHED);
            sig.setName("Test Signer");
            sig.setSignDate(Calendar.getInstance());
            d.addSignature(sig, content -> {
                try {
                    return cms(content.readAllBytes(), false, true);
                } catch (Exception e) {
                    throw new java.io.IOException(e);
                }
            });
            d.saveIncremental(signed);
        }
        return signed.toByteArray();
    }

    @Test
    void padesDocument() throws Exception {
        byte[] pdf = signedPdf();
        assertReport(verify(write("signed.pdf", pdf)), "signed.pdf", VALID);
        VIIResponse changed = verify(write("changed.pdf", change(pdf, "/MediaBox", "/MediaBoy")));
        assertReport(changed, "changed.pdf", INVALID);
        assertEquals("The signature does not match the signed data", document(changed).getResult().getResultMessage().getValue());

        ByteArrayOutputStream updated = new ByteArrayOutputStream();
        try (PDDocument d = PDDocument.load(pdf)) {
            d.getDocumentCatalog().setLanguage("de");
            d.getDocumentCatalog().getCOSObject().setNeedToBeUpdated(true);
            d.saveIncremental(updated);
        }
        assertTrue(updated.size() > pdf.length, "an update after the signature");
        assertReport(verify(write("updated.pdf", updated.toByteArray())), "updated.pdf", INVALID);
    }

    static byte[] xades(DSSDocument doc, SignaturePackaging packaging) throws Exception {
        XAdESSignatureParameters p = new XAdESSignatureParameters();
        p.setSignatureLevel(SignatureLevel.XAdES_BASELINE_B);
        p.setSignaturePackaging(packaging);
        p.setDigestAlgorithm(DigestAlgorithm.SHA256);
        p.setSigningCertificate(new CertificateToken(signer));
        XAdESService service = new XAdESService(new CommonCertificateVerifier());
        ToBeSigned tbs = service.getDataToSign(doc, p);
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(signerKey.getPrivate());
        s.update(tbs.getBytes());
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        service.signDocument(doc, p, new SignatureValue(SignatureAlgorithm.RSA_SHA256, s.sign())).writeTo(xml);
        return xml.toByteArray();
    }

    @Test
    void xadesDocument() throws Exception {
        DSSDocument doc = new InMemoryDocument("<invoice><total>100</total></invoice>".getBytes(StandardCharsets.UTF_8), "invoice.xml");
        byte[] xml = xades(doc, SignaturePackaging.ENVELOPED);
        assertReport(verify(write("invoice.xml", xml)), "invoice.xml", VALID);
        assertReport(verify(write("changed.xml", change(xml, ">100<", ">900<"))), "changed.xml", INVALID);

        File detached = dir.resolve("detached").toFile();
        detached.mkdir();
        Files.write(detached.toPath().resolve("invoice-signature.xml"), xades(doc, SignaturePackaging.DETACHED));
        assertReport(verify(new File(detached, "invoice-signature.xml")), "invoice-signature.xml", VerificationStatus.INDETERMINED_URI);
        Files.write(detached.toPath().resolve("invoice.xml"), doc.openStream().readAllBytes());
        assertReport(verify(new File(detached, "invoice-signature.xml")), "invoice-signature.xml", VALID);
    }

    @Test
    void x509Certificate() throws Exception {
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(signer.getEncoded()) + "\n-----END CERTIFICATE-----\n";
        assertReport(verify(write("signer.pem", pem.getBytes(StandardCharsets.US_ASCII))), "signer.pem", VALID);
        byte[] der = signer.getEncoded();
        der[der.length - 10] ^= 1;
        assertReport(verify(write("changed.cer", der)), "changed.cer", INVALID);

        VIIResponse atDate = OriginatorTransportsignaturUtils.checkCertificate(server, Certificate.forX509(signer),
                Date.from(Instant.now().plusSeconds(2 * 365L * 86_400L)), dir.resolve("work").toFile());
        assertEquals(INVALID, atDate.getVerificationReport().getIndividualReport().get(0).getResult().getResultMajor(),
                "a check after the certificate expired");
    }

    static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * An OSCI 1.2 process delivery with a signed content container (a text and an attachment), a
     * process card whose inspection vouches for the signer, and the originator's transport
     * signature.
     */
    static byte[] osciMessage(byte[] attachment, byte[] signedAttachment) throws Exception {
        return osciMessage(attachment, signedAttachment, signerKey, signer);
    }

    /**
     * @return the message with the transport signature of the originator given
     */
    static byte[] osciMessage(byte[] attachment, byte[] signedAttachment, KeyPair originatorKey, X509Certificate originator) throws Exception {
        String cert = b64(signer.getEncoded());
        String x509 = "<ds:X509Data><ds:X509Certificate>" + cert + "</ds:X509Certificate></ds:X509Data>";
        String now = Instant.now().toString();
        String envelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:osci=\"http://www.osci.de/2002/04/osci\""
                + " xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\"><soap:Header><osci:ClientSignature>" + signature("#body", "#processDelivery")
                + "</osci:ClientSignature><osci:processDelivery Id=\"processDelivery\"><osci:SignatureCertificateOriginator Id=\"o\">" + x509.replace(cert, b64(originator.getEncoded()))
                + "</osci:SignatureCertificateOriginator><osci:CipherCertificateOriginator Id=\"o\">" + x509
                + "</osci:CipherCertificateOriginator><osci:CipherCertificateAddressee Id=\"a\">" + x509
                + "</osci:CipherCertificateAddressee><osci:ProcessCardBundle><osci:MessageId>msg-1</osci:MessageId><osci:ProcessCard>"
                + "<osci:Creation><osci:Timestamp><osci:Plain>" + now + "</osci:Plain></osci:Timestamp></osci:Creation>"
                + "<osci:Subject>Test message</osci:Subject></osci:ProcessCard><osci:InspectionReport><osci:Inspection><osci:Timestamp><osci:Plain>"
                + now + "</osci:Plain></osci:Timestamp><osci:X509SubjectName>" + signer.getSubjectX500Principal().getName()
                + "</osci:X509SubjectName><osci:X509IssuerName>" + signer.getIssuerX500Principal().getName() + "</osci:X509IssuerName>"
                + "<osci:X509SerialNumber>" + signer.getSerialNumber() + "</osci:X509SerialNumber><osci:CertType>qualified</osci:CertType>"
                + "<osci:MathResult>ok</osci:MathResult><osci:OfflineResult>valid</osci:OfflineResult><osci:OnlineResult Type=\"OCSP\">true"
                + "</osci:OnlineResult></osci:Inspection></osci:InspectionReport></osci:ProcessCardBundle></osci:processDelivery></soap:Header>"
                + "<soap:Body Id=\"body\"><osci:ContentPackage><osci:ContentContainer Id=\"coco1\"><osci:Content Id=\"co1\">hello</osci:Content>"
                + "<osci:Content Id=\"co2\" href=\"cid:att1\"></osci:Content>" + signature("#co1", "#co2", "cid:att1")
                + "</osci:ContentContainer></osci:ContentPackage></soap:Body></soap:Envelope>";
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
        NodeList signatures = doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature");
        sign(doc, (Element) signatures.item(1), signedAttachment, signerKey);
        sign(doc, (Element) signatures.item(0), signedAttachment, originatorKey);
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
        t.transform(new DOMSource(doc), new StreamResult(xml));
        ByteArrayOutputStream mime = new ByteArrayOutputStream();
        mime.write(("MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"MIME_boundary\"; type=\"text/xml\"\r\n\r\n"
                + "--MIME_boundary\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-Transfer-Encoding: 8bit\r\nContent-ID: <osci@message>\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        mime.write(xml.toByteArray());
        mime.write(("\r\n--MIME_boundary\r\nContent-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n"
                + "Content-ID: <att1>\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        mime.write(attachment);
        mime.write("\r\n--MIME_boundary--\r\n".getBytes(StandardCharsets.US_ASCII));
        return mime.toByteArray();
    }

    static String signature(String... uris) throws Exception {
        StringBuilder sb = new StringBuilder("<ds:Signature><ds:SignedInfo><ds:CanonicalizationMethod Algorithm=\"" + Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS
                + "\"></ds:CanonicalizationMethod><ds:SignatureMethod Algorithm=\"http://www.w3.org/2001/04/xmldsig-more#rsa-sha256\"></ds:SignatureMethod>");
        for (String uri : uris) {
            sb.append("<ds:Reference URI=\"").append(uri).append("\"><ds:DigestMethod Algorithm=\"http://www.w3.org/2001/04/xmlenc#sha256\">"
                    + "</ds:DigestMethod><ds:DigestValue></ds:DigestValue></ds:Reference>");
        }
        return sb.append("</ds:SignedInfo><ds:SignatureValue></ds:SignatureValue><ds:KeyInfo><ds:X509Data><ds:X509Certificate>")
                .append(b64(signer.getEncoded())).append("</ds:X509Certificate></ds:X509Data></ds:KeyInfo></ds:Signature>").toString();
    }

    /**
     * Fills the digests of the references (elements by Id in their canonical form, the attachment by
     * its bytes) and the signature value.
     */
    static void sign(Document doc, Element signature, byte[] attachment, KeyPair key) throws Exception {
        org.apache.xml.security.Init.init();
        NodeList refs = signature.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Reference");
        for (int i = 0; i < refs.getLength(); i++) {
            Element ref = (Element) refs.item(i);
            String uri = ref.getAttribute("URI");
            byte[] data = attachment;
            if (uri.startsWith("#")) {
                NodeList all = doc.getElementsByTagNameNS("*", "*");
                for (int j = 0; j < all.getLength(); j++) {
                    if (uri.substring(1).equals(((Element) all.item(j)).getAttribute("Id"))) {
                        data = canonical(all.item(j));
                    }
                }
            }
            ref.getElementsByTagNameNS("*", "DigestValue").item(0).setTextContent(b64(MessageDigest.getInstance("SHA-256").digest(data)));
        }
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(key.getPrivate());
        s.update(canonical(signature.getElementsByTagNameNS("*", "SignedInfo").item(0)));
        signature.getElementsByTagNameNS("*", "SignatureValue").item(0).setTextContent(b64(s.sign()));
    }

    static byte[] canonical(org.w3c.dom.Node node) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Canonicalizer.getInstance(Canonicalizer.ALGO_ID_C14N_OMIT_COMMENTS).canonicalizeSubtree(node, out);
        return out.toByteArray();
    }

    @Test
    void osciMessage() throws Exception {
        byte[] attachment = "the attachment".getBytes(StandardCharsets.US_ASCII);
        VIIResponse response = verify(write("message.osci", osciMessage(attachment, attachment)));
        assertReport(response, "message.osci", VALID);
        assertEquals("urn:bos:vr:profile:v1.3:osci:message", document(response).getType());

        byte[] changed = "the attachmenT".getBytes(StandardCharsets.US_ASCII);
        assertReport(verify(write("changed.osci", osciMessage(changed, attachment))), "changed.osci", INVALID);
    }

    @Test
    void osciMessageOfAnUntrustedOriginator() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair otherCaKey = g.generateKeyPair();
        KeyPair originatorKey = g.generateKeyPair();
        X509Certificate originator = certificate("CN=Other Originator,O=Other,C=DE", originatorKey, "CN=Other CA,O=Other,C=DE", otherCaKey, false);
        byte[] attachment = "the attachment".getBytes(StandardCharsets.US_ASCII);
        File p7s = write("contract.txt.p7s", cms("the contract text".getBytes(StandardCharsets.US_ASCII), true, true));
        VIIResponse response = verify(write("untrusted.osci", osciMessage(attachment, attachment, originatorKey, originator)), p7s);
        assertReport(response, "untrusted.osci", INVALID);
        assertEquals(VALID, response.getVerificationReport().getIndividualReport().get(1).getResult().getResultMajor(),
                "a CAdES signature checked in the same call");
    }

    static byte[] zip(String... namesAndContents) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                z.putNextEntry(new ZipEntry(namesAndContents[i]));
                z.write(namesAndContents[i + 1].getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return out.toByteArray();
    }

    @Test
    void zipArchive() throws Exception {
        String text = "the text in the archive";
        String p7s = new String(cms(text.getBytes(StandardCharsets.US_ASCII), false, true), StandardCharsets.ISO_8859_1);
        String pdf = new String(signedPdf(), StandardCharsets.ISO_8859_1);
        VIIResponse response = verify(write("bundle.zip", zip("text.txt", text, "text.txt.p7s", p7s, "signed.pdf", pdf)));
        assertReport(response, "bundle.zip", VALID);
        assertEquals("urn:bos:vr:profile:v1.0:zip:document", document(response).getType());
        assertEquals(List.of("text.txt.p7s", "signed.pdf"), document(response).getDocument().stream().map(DocumentType::getFileName).toList());

        VIIResponse changed = verify(write("changed.zip", zip("text.txt", "the text in the archivE", "text.txt.p7s", p7s, "signed.pdf", pdf)));
        assertReport(changed, "changed.zip", INVALID);
    }

    @Test
    void transportSignaturePostboxType() throws Exception {
        assertNull(OriginatorTransportsignaturUtils.getBCustomResultBlock(signer), "no postbox issuer is known yet");
        OriginatorTransportsignaturUtils.getKeyStore().setCertificateEntry("bea", ca);
        try {
            CustomResultBlock block = OriginatorTransportsignaturUtils.getBCustomResultBlock(signer);
            assertEquals(CustomResultBlock.Anwaltspostfach, block);
            assertTrue(Uebermittlungsweg.isVHN(block.getTextForSummarisedinspectionsheet(Signal.GREEN)));
            assertTrue(block.getHtmlString(Signal.RED).contains("invalid"));
            assertNull(OriginatorTransportsignaturUtils.getBCustomResultBlock(xkms.getCertificate()), "another issuer's certificate");
        } finally {
            OriginatorTransportsignaturUtils.getKeyStore().deleteEntry("bea");
        }
    }
}
