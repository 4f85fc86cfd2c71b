package de.pelvodor.pronext.secureframework.operations.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.jersey.api.client.Client;
import com.sun.net.httpserver.HttpServer;

import de.pelvodor.commons.ers.generate.ReducedHashtreeProvider;
import de.pelvodor.commons.ers.generate.StandardEvidenceRecordGenerator;
import de.pelvodor.commons.ers.generate.StaticReducedHashtreeProvider;
import de.pelvodor.commons.ers.internal.factory.DigesterFactory;
import de.pelvodor.commons.ers.internal.factory.MessageDigestFactory;
import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;
import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.DigestType;
import de.pelvodor.pronext.secureframework.client.model.DisplayMessage;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignature;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.EvidenceRecordParameter;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.RemoteSignatureKeyData;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampValidationParameter;
import de.pelvodor.pronext.secureframework.client.model.TrustedTime;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.WritingInfo;
import de.pelvodor.pronext.secureframework.client.model.XMLInfo;
import de.pelvodor.pronext.secureframework.client.model.XMLSignatureParameter;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.certificate.X509CertificateFactory;
import de.pelvodor.pronext.secureframework.common.metrics.Metrics;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsLicence;
import de.pelvodor.pronext.secureframework.operations.common.configuration.RemoteSignatureConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.configuration.ServerModeConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.java11.SecureFrameworkJava11Client;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenManager;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenRequestor;
import de.pelvodor.pronext.secureframework.operations.common.transport.TokenRequestorFactory;
import de.pelvodor.pronext.secureframework.operations.common.transport.client.integrity.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.operations.digest.signature.remote.SignatureActivationData;
import de.pelvodor.pronext.secureframework.operations.notification.gui.ButtonActionListener;
import de.pelvodor.pronext.secureframework.operations.notification.gui.FileNotification;
import de.pelvodor.schema.dssc.DsscGermany2018_10_11;

import ietf.params.xml.ns.dssc.AlgorithmType;
import ietf.params.xml.ns.dssc.ObjectFactory;
import ietf.params.xml.ns.dssc.SecuritySuitabilityPolicyType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import javax.xml.bind.JAXB;
import javax.xml.datatype.DatatypeFactory;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.qualified.QCStatement;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.BigIntegers;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import standin.management.ManagementStandin;
import standin.smartcard.SoftwareCard;
import standin.smartcard.StandinTerminals;

/**
 * The operations' jobs as a user does them through the client, behind the licence check: the test
 * builds the server's parts as the start does after a valid licence. The reader and card are
 * the stand-ins of stubs/standin/smartcard, announced through the PC/SC daemon's virtual reader;
 * the management system is the stand-in of stubs/standin/management. All on 127.0.0.1.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OperationsJobsTest {

    private static final String PIN = "123456";
    private static final String PUK = "87654321";
    private static final int VPCD_PORT = 35963;
    private static final String CATALOG = "algorithm-catalog.xml";
    private static final int KEY_USAGE = org.bouncycastle.asn1.x509.KeyUsage.digitalSignature | org.bouncycastle.asn1.x509.KeyUsage.nonRepudiation
            | org.bouncycastle.asn1.x509.KeyUsage.keyEncipherment;

    @TempDir
    static File directory;
    private static SoftwareCard card;
    private static ManagementStandin management;
    private static OperationsServer server;
    private static SecureFrameworkJava11Client client;
    /** The same card through a server in client mode, where PINs are managed and certificates written. */
    private static OperationsServer clientModeServer;
    private static SecureFrameworkJava11Client clientModeClient;
    private static KeyPair managementKey;
    private static X509Certificate managementCertificate;
    private static KeyPair cardKey;
    private static KeyPair agreementKey;
    /** The remote signature service (SSA) the remote signatures go to: it signs each hash of the SAD with remoteKey. */
    private static HttpServer ssa;
    private static KeyPair remoteKey;

    @BeforeAll
    static void startServer() throws Exception {
        Assumptions.assumeTrue(pcscWithVirtualReader(), "pcscd with vsmartcard-vpcd is needed (see README)");
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        ec.initialize(256);
        managementKey = ec.generateKeyPair();
        managementCertificate = certificate(managementKey, "CN=Management stand-in", org.bouncycastle.asn1.x509.KeyUsage.digitalSignature, false);
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        cardKey = rsa.generateKeyPair();
        agreementKey = ec.generateKeyPair();
        remoteKey = rsa.generateKeyPair();
        card = new SoftwareCard((RSAPrivateCrtKey) cardKey.getPrivate(), certificate(cardKey, "CN=Erika Mustermann, C=DE", KEY_USAGE, true).getEncoded(),
                (ECPrivateKey) agreementKey.getPrivate(),
                certificate(agreementKey, "CN=Erika Mustermann, C=DE", org.bouncycastle.asn1.x509.KeyUsage.keyAgreement, false).getEncoded(), PIN, PUK);

        Security.addProvider(new StandinTerminals.StandinProvider());
        System.setProperty("javax.smartcardio.TerminalFactory.DefaultType", StandinTerminals.TYPE);
        StandinTerminals.insert(card, "Virtual PCD 00 00");
        StandinTerminals.setTypedPin(PIN);
        StandinTerminals.connectToPcsc(VPCD_PORT);

        management = new ManagementStandin(0, managementKey, managementCertificate, List.of(SoftwareCard.CARD_INFO));
        management.start();
        SecuritySuitabilityPolicyType catalog = new DsscGermany2018_10_11().create();
        for (AlgorithmType algorithm : catalog.getAlgorithm()) {
            algorithm.getEvaluation().get(0).getValidity().setEnd(DatatypeFactory.newInstance().newXMLGregorianCalendar("2099-12-31"));
        }
        JAXB.marshal(new ObjectFactory().createSecuritySuitabilityPolicy(catalog), new File(directory, CATALOG));
        ssa = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ssa.createContext("/", exchange -> {
            try {
                List<String> signatures = new ArrayList<>();
                for (byte[] hash : SignatureActivationData.decode(exchange.getRequestBody().readAllBytes()).getTbs().getTbsHashValues()) {
                    java.security.Signature signer = java.security.Signature.getInstance("NONEwithRSA");
                    signer.initSign(remoteKey.getPrivate());
                    signer.update(new DigestInfo(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE), hash).getEncoded());
                    signatures.add(Base64.getEncoder().encodeToString(signer.sign()));
                }
                byte[] answer = new ObjectMapper().writeValueAsBytes(signatures);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        ssa.start();
        server = start(Mode.SERVER, 10000, managementCertificate);
        client = new SecureFrameworkJava11Client(URI.create("http://127.0.0.1:10000"));
        awaitCard(client);
        // one program holds one card registry; the second one in this JVM takes over the card's health check names
        Metrics.INSTANCE.healthChecks.getNames().forEach(Metrics.INSTANCE.healthChecks::unregister);
        clientModeServer = start(Mode.CLIENT, 0, managementCertificate);
        clientModeClient = new SecureFrameworkJava11Client(URI.create("http://127.0.0.1:" + clientModeServer.getAddress().getPort()));
        awaitCard(clientModeClient);
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            server.stop();
            clientModeServer.stop();
            management.stop();
            ssa.stop(0);
        }
    }

    @Test
    void clientMainListsTheCardAndSignsADocument() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            SecureFrameworkJava11Client.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String output = printed.toString(StandardCharsets.UTF_8);
        assertTrue(output.contains("Stand-in software card"), output);
        assertTrue(output.contains("sig: "), output);
    }

    @Test
    void signatureVerifiesAndAChangedDocumentDoesNot() throws Exception {
        String signature = sign("Vertrag vom 14. Dezember");
        assertTrue(verify(signature, "Vertrag vom 14. Dezember").contains("resultmajor:Success"));
        assertTrue(verify(signature, "Vertrag vom 15. Dezember").contains("resultmajor:RequesterError"));
    }

    /** A refusal comes back to the client as the operations' own exception. */
    @Test
    void aBrokenSignatureComesBackAsItsException() {
        VerifySignatureParameter parameter = new VerifySignatureParameter();
        parameter.setSignature(new Signature(Base64.getEncoder().encodeToString("no signature".getBytes(StandardCharsets.UTF_8))));
        parameter.setDocument(document("doc", "text"));
        assertThrows(IllegalParameterException.class, () -> client.verifySignature(parameter));
    }

    @Test
    void hashIsComputedByTheServer() throws Exception {
        byte[] content = "zu hashen".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(content),
                client.generateHash("2.16.840.1.101.3.4.2.1", new ByteArrayInputStream(content)));
    }

    @Test
    void trustedCheckerAcceptsAPlainTextDocument() throws Exception {
        ProofReport report = client.checkDocument(document("d1", "Ein schlichter Text"));
        assertEquals(1, report.getCheckedDocuments().size());
        assertTrue(report.getCheckedDocuments().get(0).isProofResult());
    }

    /**
     * Runs last: in server mode the PIN is entered on the reader when the card is (re)loaded; the
     * card refuses a wrong one and the server then offers the card no more.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void wrongPinIsRefused() throws Exception {
        CardObject listed = client.getCards().iterator().next();
        StandinTerminals.setTypedPin("654321");
        try {
            client.reloadCard(listed);
            assertTrue(client.getCards().isEmpty());
            assertThrows(SecureFrameworkException.class, () -> client.getSignatureKeys(listed));
        } finally {
            StandinTerminals.setTypedPin(PIN);
        }
        // typed right, the reload finds the card again
        client.reloadCard(listed);
        assertEquals(1, client.getSignatureKeys(listed).size());
        // a reader that is not connected has no card to reload
        listed.getCardReader().setCardReaderId("no such reader");
        assertThrows(CardCommunicationException.class, () -> client.reloadCard(listed));
    }

    @Test
    void signXmlSignsTheSignedInfo() throws Exception {
        byte[] signedInfo = "<ds:SignedInfo xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\"></ds:SignedInfo>".getBytes(StandardCharsets.UTF_8);
        XMLInfo info = new XMLInfo();
        info.setSignedInfoId("si-1");
        info.setSignedInfo(Base64.getEncoder().encodeToString(signedInfo));
        XMLSignatureParameter parameter = new XMLSignatureParameter();
        parameter.addXmlInfo(info);
        parameter.setKeyObject(client.getSignatureKeys(client.getCards().iterator().next()).iterator().next());
        parameter.setHashAlgorithm(sha256());
        assertTrue(pssVerifies(cardKey, signedInfo, Base64.getDecoder().decode(client.signXML(parameter).get("si-1"))));
    }

    @Test
    void decryptGivesTheEnvelopedText() throws Exception {
        KeyObject key = client.getDecryptionKeys(client.getCards().iterator().next()).iterator().next();
        CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
        generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(x509(key.getCertificate())));
        byte[] enveloped = generator.generate(new CMSProcessableByteArray("Geheime Nachricht".getBytes(StandardCharsets.UTF_8)),
                new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build()).getEncoded();
        assertEquals("Geheime Nachricht", new String(client.decrypt(key, enveloped), StandardCharsets.UTF_8));
    }

    @Test
    void deriveKeyAgreesWithThePeer() throws Exception {
        KeyObject key = clientModeClient.getDecryptionKeys(clientModeClient.getCards().iterator().next()).stream()
                .filter(k -> k.getCryptoMarker().getKeyRef().equals("PK.CH.KA")).findAny().orElseThrow();
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        ec.initialize(256);
        KeyPair peer = ec.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(peer.getPrivate());
        agreement.doPhase(agreementKey.getPublic(), true);
        java.security.spec.ECPoint point = ((ECPublicKey) peer.getPublic()).getW();
        byte[] uncompressed = ByteBuffer.allocate(65).put((byte) 4).put(BigIntegers.asUnsignedByteArray(32, point.getAffineX()))
                .put(BigIntegers.asUnsignedByteArray(32, point.getAffineY())).array();
        assertArrayEquals(agreement.generateSecret(), clientModeClient.deriveKey(key, uncompressed));
    }

    @Test
    void writtenCertificateIsReadFromTheCard() throws Exception {
        CardObject cardObject = clientModeClient.getCards().iterator().next();
        WritingInfo writing = new WritingInfo();
        writing.setKeyObject(clientModeClient.getSignatureKeys(cardObject).iterator().next());
        String renewed = Base64.getEncoder().encodeToString(certificate(cardKey, "CN=Erika Mustermann, O=Renewed, C=DE", KEY_USAGE, true).getEncoded());
        writing.setCertificate(renewed);
        clientModeClient.writeCertificates(writing);
        assertEquals(renewed, clientModeClient.getSignatureKeys(awaitCard(clientModeClient)).iterator().next().getCertificate());
    }

    @Test
    void displayedMessageIsSignedByTheCard() throws Exception {
        DisplayMessage message = new DisplayMessage();
        message.setKeyObject(clientModeClient.getSignatureKeys(clientModeClient.getCards().iterator().next()).iterator().next());
        message.setHashAlgorithm(sha256());
        message.setMessages(List.of("Ueberweisung 100 EUR", "an Max Mustermann"));
        DisplaySignature signature = clientModeClient.signDisplayMessage(message);
        assertEquals(message.getMessages(), StandinTerminals.getDisplayed());
        assertTrue(pssVerifies(cardKey, Base64.getDecoder().decode(signature.getContent()), Base64.getDecoder().decode(signature.getSignature())));
    }

    /**
     * Client mode: the card signs once the user presses OK in the confirmation window that lists
     * the documents, and the signature verifies with the card's certificate over the document.
     */
    @Test
    void signatureConfirmedInTheWindowVerifies() throws Exception {
        KeyObject key = clientModeClient.getSignatureKeys(clientModeClient.getCards().iterator().next()).iterator().next();
        CompletableFuture<Map<String, String>> signatures = CompletableFuture.supplyAsync(() -> {
            try {
                return createSignatures(clientModeClient, key, "Vertrag im Fenster bestaetigt");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        AbstractButton ok = null;
        while (ok == null && !signatures.isDone()) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                ok = window instanceof FileNotification && window.isShowing() ? button(window, ButtonActionListener.OK) : ok;
            }
        }
        assertNotNull(ok, () -> "no confirmation window; signing gave " + signatures.join());
        SwingUtilities.invokeAndWait(ok::doClick);
        CMSSignedData signature = new CMSSignedData(new CMSProcessableByteArray("Vertrag im Fenster bestaetigt".getBytes(StandardCharsets.UTF_8)),
                Base64.getDecoder().decode(signatures.get(30, TimeUnit.SECONDS).get("doc")));
        assertTrue(signature.getSignerInfos().iterator().next()
                .verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider()).build(x509(key.getCertificate()))));
    }

    /**
     * Client mode: the PIN's state, a change the next verify accepts, a retry counter reset and an
     * activation with the PUK, each typed on the reader. Ends with the card verified again, as the
     * server mode left it.
     */
    @Test
    @Order(Integer.MAX_VALUE - 1)
    void pinChangeIsAcceptedByTheNextVerify() throws Exception {
        KeyObject key = clientModeClient.getSignatureKeys(clientModeClient.getCards().iterator().next()).iterator().next();
        String status;
        try {
            StandinTerminals.setTypedPin(PIN, "24682468");
            clientModeClient.changePin(key);
            StandinTerminals.setTypedPin("24682468");
            clientModeClient.verifyPin(key);
            StandinTerminals.setTypedPin(PIN);
            assertThrows(InvalidPINException.class, () -> clientModeClient.verifyPin(key));
            status = pinStatus(key);
            assertTrue(status.contains("\"remaining\":2"), status);
            StandinTerminals.setTypedPin(PUK);
            clientModeClient.resetRetryCounter(key);
            status = pinStatus(key);
            assertTrue(status.contains("\"remaining\":3"), status);
            StandinTerminals.setTypedPin(PUK, PIN);
            clientModeClient.activateCard(key);
        } finally {
            StandinTerminals.setTypedPin(PIN);
        }
        clientModeClient.verifyPin(key);
        status = pinStatus(key);
        assertTrue(status.contains("verified"), status);
    }

    @Test
    void timestampVerifiesForItsDataOnly() throws Exception {
        byte[] data = "zu stempeln".getBytes(StandardCharsets.UTF_8);
        String token = client.getTimestamp(timestampParameter(data));
        TimestampValidationParameter parameter = new TimestampValidationParameter();
        parameter.setTimestamp(token);
        parameter.setData(Base64.getEncoder().encodeToString(data));
        assertTrue(report(client.verifyTimestamp(parameter)).contains("resultmajor:Success"));
        parameter.setData(Base64.getEncoder().encodeToString("anders".getBytes(StandardCharsets.UTF_8)));
        assertTrue(report(client.verifyTimestamp(parameter)).contains("resultmajor:RequesterError"));
    }

    @Test
    void signatureVerifiesAtTheTimeOfItsTimestamp() throws Exception {
        String signature = sign("Vertrag mit Zeitstempel");
        TrustedTime trustedTime = new TrustedTime();
        trustedTime.setTimestamp(client.getTimestamp(timestampParameter(Base64.getDecoder().decode(signature))));
        VerifySignatureAtTrustedTimeParameter parameter = new VerifySignatureAtTrustedTimeParameter();
        VerifySignatureParameter verify = new VerifySignatureParameter();
        verify.setSignature(new Signature(signature));
        verify.setDocument(document("doc", "Vertrag mit Zeitstempel"));
        parameter.setVerifySignatureParameter(verify);
        parameter.setTrustedTime(trustedTime);
        assertTrue(report(client.verifySignature(parameter)).contains("resultmajor:Success"));
    }

    @Test
    void certificateVerifiesWithinItsValidityOnly() throws Exception {
        VerifyCertificateParameter parameter = new VerifyCertificateParameter();
        parameter.setX509Certificate(client.getSignatureKeys(client.getCards().iterator().next()).iterator().next().getCertificate());
        assertTrue(report(client.verifyCertificate(parameter)).contains("resultmajor:Success"));
        parameter.setValidityDate(System.currentTimeMillis() + 2 * 86_400_000L);
        assertTrue(report(client.verifyCertificate(parameter)).contains("resultmajor:RequesterError"));
    }

    @Test
    void evidenceRecordIsValidForItsDocumentAndNotForAChangedOne() throws Exception {
        byte[] document = "das archivierte Dokument".getBytes(StandardCharsets.UTF_8);
        ContentInfo stamp = ContentInfo.getInstance(Base64.getDecoder().decode(client.getTimestamp(timestampParameter(document))));
        AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE);
        DigesterFactory digesterFactory = new DigesterFactory(new MessageDigestFactory());
        byte[] record = new StandardEvidenceRecordGenerator(digesterFactory).generateEvidenceRecord(sha256,
                () -> List.<ReducedHashtreeProvider>of(new StaticReducedHashtreeProvider(new ArrayList<>(), stamp, true)).iterator(), null).getEncoded();
        EvidenceRecordParameter parameter = new EvidenceRecordParameter();
        parameter.setEvidenceRecord(Base64.getEncoder().encodeToString(record));
        DigestType digest = new DigestType();
        digest.setHashAlgorithm(sha256());
        digest.setHash(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(document)));
        parameter.getDigests().add(digest);
        assertTrue(report(client.verifyEvidenceRecord(parameter)).contains("resultmajor:Success"));
        digest.setHash(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest("geaendert".getBytes(StandardCharsets.UTF_8))));
        assertTrue(report(client.verifyEvidenceRecord(parameter)).contains("resultmajor:RequesterError"));
    }

    @Test
    void verifyReportBecomesAPdf() throws Exception {
        VerifySignatureParameter parameter = new VerifySignatureParameter();
        parameter.setSignature(new Signature(sign("Vertrag als PDF-Bericht")));
        parameter.setDocument(document("doc", "Vertrag als PDF-Bericht"));
        try (PDDocument pdf = PDDocument.load(client.transformVerifyReportsToPDF(client.verifySignature(parameter)))) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text.contains("Erika Mustermann"));
            assertTrue(text.contains("Management: " + ManagementStandin.VERSION), text);
        }
    }

    @Test
    void metricsListTheStartTimeAndAHealthyToken() throws Exception {
        JsonNode metrics = new ObjectMapper().readTree(HttpClient.newHttpClient()
                .send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:10000/metrics")).build(), HttpResponse.BodyHandlers.ofString()).body());
        assertTrue(metrics.path("startup-time").path("healthy").asBoolean(), metrics.toString());
        assertTrue(metrics.path("management-token").path("healthy").asBoolean(), metrics.toString());
    }

    /** A licence whose management certificate is not the management system's key: the start stops at the token's answer, and the token is not kept. */
    @Test
    void aLicenceForAnotherManagementKeyStopsTheStart() throws Exception {
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        ec.initialize(256);
        X509Certificate other = certificate(ec.generateKeyPair(), "CN=Other management", org.bouncycastle.asn1.x509.KeyUsage.digitalSignature, false);
        assertThrows(SystemCommunicationException.class, () -> start(Mode.SERVER, 0, other));
        TokenManager tokenManager = new TokenManager();
        TokenRequestor requestor = new TokenRequestorFactory(null).create(Client.create().resource("http://127.0.0.1:" + management.getPort()),
                tokenManager, "client", new X509CertificateFactory(ByteUtils.INSTANCE).create(other.getEncoded()).getPublicKey());
        assertThrows(SystemCommunicationException.class, requestor::requestToken);
        assertNull(tokenManager.getToken(), "a token whose signature does not verify is not kept");
    }

    /**
     * The remote key's signature: the data to be signed waits at remote-signature/{uuid} until the
     * signing starts, while the server goes on answering, and the SAD signature posted there
     * releases the signing.
     */
    @Test
    void remoteSignatureIsHandedOverWhileTheServerAnswers() throws Exception {
        RemoteSignatureKeyData keyData = new RemoteSignatureKeyData();
        keyData.setCertificate(Base64.getEncoder().encodeToString(certificate(remoteKey, "CN=Remote Signer, C=DE", KEY_USAGE, true).getEncoded()));
        keyData.setIdToken(Base64.getEncoder().encodeToString(new DERSequence(new DERUTF8String("id token")).getEncoded()));
        keyData.setKeyId("remote-key-1");
        KeyObject key = client.createRemoteSignatureKey(keyData);
        String uuid = key.getCryptoMarker().getApplicationId();
        CompletableFuture<byte[]> tbs = CompletableFuture.supplyAsync(() -> {
            try {
                return client.retrieveRemoteSignatureTbsData(uuid);
            } catch (SecureFrameworkException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(1, client.getCards().size());
        CompletableFuture<String> signature = CompletableFuture.supplyAsync(() -> {
            try {
                return sign(key, "Vertrag aus der Ferne");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        java.security.Signature sad = java.security.Signature.getInstance("SHA256withECDSA");
        sad.initSign(agreementKey.getPrivate());
        sad.update(tbs.get(30, TimeUnit.SECONDS));
        client.updateRemoteSadSignature(uuid, sad.sign());
        assertTrue(verify(signature.get(30, TimeUnit.SECONDS), "Vertrag aus der Ferne").contains("resultmajor:Success"));
    }

    private static String pinStatus(KeyObject key) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + clientModeServer.getAddress().getPort() + "/smartcard/pin/status"))
                .POST(HttpRequest.BodyPublishers.ofString(new ObjectMapper().writeValueAsString(key))).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static boolean pssVerifies(KeyPair key, byte[] data, byte[] signature) throws Exception {
        java.security.Signature verifier = java.security.Signature.getInstance("RSASSA-PSS");
        verifier.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        verifier.initVerify(key.getPublic());
        verifier.update(data);
        return verifier.verify(signature);
    }

    private static TimestampParameter timestampParameter(byte[] data) throws Exception {
        TimestampParameter parameter = new TimestampParameter();
        parameter.setHash(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data)));
        parameter.setHashAlgorithm(sha256());
        return parameter;
    }

    private static de.pelvodor.pronext.secureframework.client.model.Algorithm sha256() {
        var sha256 = new de.pelvodor.pronext.secureframework.client.model.Algorithm();
        sha256.setName("SHA256");
        sha256.setOid("2.16.840.1.101.3.4.2.1");
        return sha256;
    }

    private static String report(VerifyReport report) {
        return new String(Base64.getDecoder().decode(report.getReport()), StandardCharsets.UTF_8);
    }

    private static X509Certificate x509(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    private static String sign(String text) throws Exception {
        CardObject cardObject = client.getCards().iterator().next();
        return sign(client.getSignatureKeys(cardObject).iterator().next(), text);
    }

    private static String sign(KeyObject key, String text) throws Exception {
        return createSignatures(client, key, text).get("doc");
    }

    private static Map<String, String> createSignatures(SecureFrameworkJava11Client someClient, KeyObject key, String text) throws Exception {
        List<Document> documents = List.of(document("doc", text));
        var parameter = new de.pelvodor.pronext.secureframework.client.model.SignatureParameter();
        parameter.setDocuments(documents);
        parameter.setKeyObject(key);
        parameter.setProofReport(someClient.checkDocuments(documents));
        parameter.setHashAlgorithm(sha256());
        return someClient.createSignatures(parameter);
    }

    /** The button of the window that carries the action command, or null. */
    private static AbstractButton button(Component component, String command) {
        if (component instanceof AbstractButton && command.equals(((AbstractButton) component).getActionCommand())) {
            return (AbstractButton) component;
        }
        AbstractButton found = null;
        for (Component child : component instanceof Container ? ((Container) component).getComponents() : new Component[0]) {
            found = found == null ? button(child, command) : found;
        }
        return found;
    }

    private static String verify(String signature, String text) throws Exception {
        VerifySignatureParameter parameter = new VerifySignatureParameter();
        parameter.setSignature(new Signature(signature));
        parameter.setDocument(document("doc", text));
        return report(client.verifySignature(parameter));
    }

    private static Document document(String id, String text) {
        Document document = new Document();
        document.setId(id);
        document.setFileName(id + ".txt");
        document.setData(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        return document;
    }

    private static OperationsServer start(Mode mode, int port, X509Certificate licensedManagementCertificate) throws Exception {
        OperationsConfiguration configuration = new OperationsConfiguration();
        configuration.setManagementBaseUrl("http://127.0.0.1:" + management.getPort());
        configuration.setBindAddress("http://127.0.0.1:" + port);
        configuration.setAlgorithmCatalog(CATALOG);
        ServerModeConfiguration serverMode = new ServerModeConfiguration();
        serverMode.getKeyNames().add("PK.CH.DS");
        configuration.setServerModeConfiguration(serverMode);
        RemoteSignatureConfiguration remoteSignature = new RemoteSignatureConfiguration();
        remoteSignature.setSsaUrl("http://127.0.0.1:" + ssa.getAddress().getPort());
        configuration.setRemoteSignature(remoteSignature);

        OperationsLicence licence = new OperationsLicence();
        licence.setMode(mode);
        licence.setManagementCertificate(licensedManagementCertificate.getEncoded());
        licence.setClientId("test");
        OperationsServer started = Program.start(configuration, directory, licence, null);
        started.start();
        return started;
    }

    private static CardObject awaitCard(SecureFrameworkJava11Client someClient) throws Exception {
        for (int i = 0; i < 100; i++) {
            var cards = someClient.getCards();
            if (!cards.isEmpty()) {
                return cards.iterator().next();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no card listed");
    }

    private static boolean pcscWithVirtualReader() {
        for (int i = 0; i < 20; i++) {
            try (Socket probe = new Socket("127.0.0.1", VPCD_PORT)) {
                return true;
            } catch (Exception e) {
                if (i == 0 && new File("/usr/sbin/pcscd").exists()) {
                    try {
                        new ProcessBuilder("/usr/sbin/pcscd", "--auto-exit").start().waitFor(5, TimeUnit.SECONDS);
                    } catch (Exception notStarted) {
                        return false;
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    return false;
                }
            }
        }
        return false;
    }

    /** Self-signed; a qualified one carries the QcCompliance statement. */
    private static X509Certificate certificate(KeyPair keyPair, String subject, int keyUsage, boolean qualified) throws Exception {
        X500Name name = new X500Name(subject);
        var builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 60_000),
                new Date(System.currentTimeMillis() + 86_400_000L), name, keyPair.getPublic());
        builder.addExtension(Extension.keyUsage, true, new org.bouncycastle.asn1.x509.KeyUsage(keyUsage));
        if (qualified) {
            builder.addExtension(Extension.qCStatements, false, new DERSequence(new QCStatement(new ASN1ObjectIdentifier("0.4.0.1862.1.1"))));
        }
        String algorithm = keyPair.getPublic() instanceof RSAPublicKey ? "SHA256withRSA" : "SHA256withECDSA";
        return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder(algorithm).build(keyPair.getPrivate())));
    }

    /** A picture below the text hides none of it: the image covers its size on the page, not its pixel count. */
    @Test
    void trustedCheckerAcceptsAPdfWithTextAboveAnImage() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            var page = new org.apache.pdfbox.pdmodel.PDPage();
            document.addPage(page);
            try (var content = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA, 12);
                content.newLineAtOffset(100, 700);
                content.showText("Vertrag mit Bild");
                content.endText();
                content.drawImage(org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory.createFromImage(document,
                        new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB)), 50, 50, 50, 50);
            }
            document.save(pdf);
        }
        Document document = document("d2", "");
        document.setFileName("d2.pdf");
        document.setData(Base64.getEncoder().encodeToString(pdf.toByteArray()));
        assertTrue(client.checkDocument(document).getCheckedDocuments().get(0).isProofResult());
    }

    /** A signer named by its certificate's subject key identifier, as RFC 5652 allows, is found. */
    @Test
    void signatureOfASignerNamedByItsKeyIdentifierVerifies() throws Exception {
        X500Name name = new X500Name("CN=Erika Mustermann, C=DE");
        var builder = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(System.currentTimeMillis() - 60_000),
                new Date(System.currentTimeMillis() + 86_400_000L), name, cardKey.getPublic());
        builder.addExtension(Extension.keyUsage, true, new org.bouncycastle.asn1.x509.KeyUsage(KEY_USAGE));
        byte[] keyId = new byte[] { 1, 2, 3, 4 };
        builder.addExtension(Extension.subjectKeyIdentifier, false, new org.bouncycastle.asn1.x509.SubjectKeyIdentifier(keyId));
        var signer = new JcaContentSignerBuilder("SHA256withRSA").build(cardKey.getPrivate());
        var cms = new org.bouncycastle.cms.CMSSignedDataGenerator();
        cms.addSignerInfoGenerator(new org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder(
                new org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder().build()).build(signer, keyId));
        cms.addCertificate(builder.build(signer));
        byte[] text = "Vertrag mit Schluesselkennung".getBytes(StandardCharsets.UTF_8);
        String signature = Base64.getEncoder().encodeToString(cms.generate(new org.bouncycastle.cms.CMSProcessableByteArray(text)).getEncoded());
        assertTrue(verify(signature, "Vertrag mit Schluesselkennung").contains("resultmajor:Success"));
    }
}
