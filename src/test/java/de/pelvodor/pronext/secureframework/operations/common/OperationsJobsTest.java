package de.pelvodor.pronext.secureframework.operations.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsLicence;
import de.pelvodor.pronext.secureframework.operations.common.configuration.ServerModeConfiguration;
import de.pelvodor.pronext.secureframework.operations.common.java11.SecureFrameworkJava11Client;
import de.pelvodor.schema.dssc.DsscGermany2018_10_11;

import ietf.params.xml.ns.dssc.AlgorithmType;
import ietf.params.xml.ns.dssc.ObjectFactory;
import ietf.params.xml.ns.dssc.SecuritySuitabilityPolicyType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXB;
import javax.xml.datatype.DatatypeFactory;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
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
    private static final int VPCD_PORT = 35963;

    @TempDir
    static File directory;
    private static SoftwareCard card;
    private static ManagementStandin management;
    private static OperationsServer server;
    private static SecureFrameworkJava11Client client;
    private static KeyPair managementKey;
    private static X509Certificate managementCertificate;

    @BeforeAll
    static void startServer() throws Exception {
        Assumptions.assumeTrue(pcscWithVirtualReader(), "pcscd with vsmartcard-vpcd is needed (see README)");
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        ec.initialize(256);
        managementKey = ec.generateKeyPair();
        managementCertificate = certificate(managementKey, "SHA256withECDSA", "CN=Management stand-in");
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(2048);
        KeyPair cardKey = rsa.generateKeyPair();
        card = new SoftwareCard((RSAPrivateCrtKey) cardKey.getPrivate(), certificate(cardKey, "SHA256withRSA", "CN=Erika Mustermann, C=DE").getEncoded(), PIN);

        Security.addProvider(new StandinTerminals.StandinProvider());
        System.setProperty("javax.smartcardio.TerminalFactory.DefaultType", StandinTerminals.TYPE);
        StandinTerminals.insert(card, "Virtual PCD 00 00");
        StandinTerminals.setTypedPin(PIN);
        StandinTerminals.connectToPcsc(VPCD_PORT);

        management = new ManagementStandin(0, managementKey, managementCertificate, List.of(SoftwareCard.CARD_INFO));
        management.start();
        server = start(Mode.SERVER, 10000);
        client = new SecureFrameworkJava11Client(URI.create("http://127.0.0.1:10000"));
        awaitCard(client);
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            server.stop();
            management.stop();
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
    }

    private static String sign(String text) throws Exception {
        CardObject cardObject = client.getCards().iterator().next();
        KeyObject key = client.getSignatureKeys(cardObject).iterator().next();
        List<Document> documents = List.of(document("doc", text));
        var parameter = new de.pelvodor.pronext.secureframework.client.model.SignatureParameter();
        parameter.setDocuments(documents);
        parameter.setKeyObject(key);
        parameter.setProofReport(client.checkDocuments(documents));
        var sha256 = new de.pelvodor.pronext.secureframework.client.model.Algorithm();
        sha256.setName("SHA256");
        sha256.setOid("2.16.840.1.101.3.4.2.1");
        parameter.setHashAlgorithm(sha256);
        return client.createSignatures(parameter).get("doc");
    }

    private static String verify(String signature, String text) throws Exception {
        VerifySignatureParameter parameter = new VerifySignatureParameter();
        parameter.setSignature(new Signature(signature));
        parameter.setDocument(document("doc", text));
        VerifyReport report = client.verifySignature(parameter);
        return new String(Base64.getDecoder().decode(report.getReport()), StandardCharsets.UTF_8);
    }

    private static Document document(String id, String text) {
        Document document = new Document();
        document.setId(id);
        document.setFileName(id + ".txt");
        document.setData(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
        return document;
    }

    private static OperationsServer start(Mode mode, int port) throws Exception {
        SecuritySuitabilityPolicyType catalog = new DsscGermany2018_10_11().create();
        for (AlgorithmType algorithm : catalog.getAlgorithm()) {
            algorithm.getEvaluation().get(0).getValidity().setEnd(DatatypeFactory.newInstance().newXMLGregorianCalendar("2099-12-31"));
        }
        File catalogFile = new File(directory, "algorithm-catalog.xml");
        JAXB.marshal(new ObjectFactory().createSecuritySuitabilityPolicy(catalog), catalogFile);

        OperationsConfiguration configuration = new OperationsConfiguration();
        configuration.setManagementBaseUrl("http://127.0.0.1:" + management.getPort());
        configuration.setBindAddress("http://127.0.0.1:" + port);
        configuration.setAlgorithmCatalog(catalogFile.getName());
        ServerModeConfiguration serverMode = new ServerModeConfiguration();
        serverMode.getKeyNames().add("PK.CH.DS");
        configuration.setServerModeConfiguration(serverMode);

        OperationsLicence licence = new OperationsLicence();
        licence.setMode(mode);
        licence.setManagementCertificate(managementCertificate.getEncoded());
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

    private static X509Certificate certificate(KeyPair keyPair, String algorithm, String subject) throws Exception {
        X500Name name = new X500Name(subject);
        var builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(System.nanoTime()), new Date(System.currentTimeMillis() - 60_000),
                new Date(System.currentTimeMillis() + 86_400_000L), name, keyPair.getPublic());
        builder.addExtension(Extension.keyUsage, true, new org.bouncycastle.asn1.x509.KeyUsage(
                org.bouncycastle.asn1.x509.KeyUsage.digitalSignature | org.bouncycastle.asn1.x509.KeyUsage.nonRepudiation));
        return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder(algorithm).build(keyPair.getPrivate())));
    }
}
