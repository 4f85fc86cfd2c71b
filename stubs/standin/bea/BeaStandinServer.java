package standin.bea;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Stand-in for the law-firm mailbox server (not reachable here), on this machine only, at
 * http://127.0.0.1:port; the law-firm software finds it through the setting {@value #URL_SETTING}.
 * It keeps a key pair of its own for each postbox, and the keys of the users who may log in to it.
 * <ul>
 * <li>POST /cram opens a challenge-response login ({"id", "challenge"}); POST /cram/id with the CMS
 * signature of the challenge by a user's key logs the session in and gives it a new AES session key.
 * <li>With ?session=id of a session logged in: GET /sessionkey (the session key encrypted with RSA-OAEP
 * SHA-256 for the user's key), GET /certificate?safeId= (a postbox certificate, DER), GET /messageconfig,
 * POST /messages (stores a message, gives it id, sender and time of reception), GET /messages (the
 * messages to the session's postbox, each message key opened with the postbox key and encrypted with the
 * session key in AES-GCM: one byte IV length, IV, cipher text), POST /privileges (a privilege signed by a
 * user of the postbox lets the granted key log in to it).
 * </ul>
 */
public class BeaStandinServer {

    public static final String URL_SETTING = "bea.standin.url";

    private static final OAEPParameterSpec OAEP =
            new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, KeyPair> postboxKeys = new ConcurrentHashMap<>();
    private final Map<String, X509Certificate> postboxCertificates = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> postboxUsers = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<ObjectNode> messages = new CopyOnWriteArrayList<>();
    private final AtomicLong messageIds = new AtomicLong();

    private static final class Session {
        private byte[] challenge;
        private String safeId;
        private PublicKey userKey;
        private SecretKey key;
    }

    public BeaStandinServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Opens the postbox with a new key pair of the server's, and lets the user of the certificate log in
     * to it.
     */
    public void registerPostbox(String safeId, X509Certificate user) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        postboxKeys.put(safeId, keyPair);
        postboxCertificates.put(safeId, selfSignedCertificate(keyPair, "CN=Postbox " + safeId));
        postboxUsers.computeIfAbsent(safeId, id -> ConcurrentHashMap.newKeySet()).add(encoded(user.getPublicKey()));
    }

    /**
     * A certificate for the key pair, issued by itself, valid from yesterday for a year.
     */
    public static X509Certificate selfSignedCertificate(KeyPair keyPair, String name) throws GeneralSecurityException {
        long now = System.currentTimeMillis();
        try {
            X509CertificateHolder holder = new JcaX509v3CertificateBuilder(new X500Name(name), BigInteger.valueOf(now),
                    new Date(now - 86_400_000L), new Date(now + 365 * 86_400_000L), new X500Name(name), keyPair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate()));
            return new JcaX509CertificateConverter().getCertificate(holder);
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (post && "/cram".equals(path)) {
                openLogin(exchange);
                return;
            }
            if (post && path.startsWith("/cram/")) {
                completeLogin(exchange, sessions.get(path.substring("/cram/".length())), body);
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Session session = sessions.get(String.valueOf(query.get("session")));
            if (session == null || session.safeId == null) {
                respond(exchange, 401, "no session logged in");
            } else if ("/sessionkey".equals(path)) {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
                cipher.init(Cipher.ENCRYPT_MODE, session.userKey, OAEP);
                json(exchange, mapper.createObjectNode().put("sessionKey", cipher.doFinal(session.key.getEncoded())));
            } else if ("/certificate".equals(path) && postboxCertificates.containsKey(query.get("safeId"))) {
                respond(exchange, 200, postboxCertificates.get(query.get("safeId")).getEncoded());
            } else if ("/messageconfig".equals(path)) {
                json(exchange, mapper.createObjectNode().put("initializationVectorLengthForSendingMessages", 12));
            } else if ("/messages".equals(path) && post) {
                storeMessage(exchange, session, (ObjectNode) mapper.readTree(body));
            } else if ("/messages".equals(path)) {
                ArrayNode result = mapper.createArrayNode();
                for (ObjectNode message : messages) {
                    JsonNode encryptedKey = message.path("encryptedMessageKeys").get(session.safeId);
                    if (encryptedKey != null) {
                        ObjectNode copy = message.deepCopy();
                        copy.remove("encryptedMessageKeys");
                        copy.put("messageKey", reencrypt(session, encryptedKey.binaryValue()));
                        result.add(copy);
                    }
                }
                json(exchange, result);
            } else if ("/privileges".equals(path) && post) {
                addPrivilege(exchange, session, mapper.readTree(body).get("signedPrivilege").binaryValue());
            } else {
                respond(exchange, 404, "unknown call " + path);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            respond(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private void openLogin(HttpExchange exchange) throws IOException {
        Session session = new Session();
        session.challenge = new byte[32];
        random.nextBytes(session.challenge);
        String id = UUID.randomUUID().toString();
        sessions.put(id, session);
        json(exchange, mapper.createObjectNode().put("id", id).put("challenge", session.challenge));
    }

    /**
     * The signature must verify over the session's challenge (used once), with the key of a user of a
     * postbox.
     */
    private void completeLogin(HttpExchange exchange, Session session, byte[] body) throws IOException, GeneralSecurityException {
        if (session == null || session.challenge == null) {
            respond(exchange, 403, "no open challenge");
            return;
        }
        byte[] challenge = session.challenge;
        session.challenge = null;
        try {
            CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(challenge), body);
            SignerInformation signer = cms.getSignerInfos().getSigners().iterator().next();
            @SuppressWarnings("unchecked")
            X509CertificateHolder certificate = (X509CertificateHolder) cms.getCertificates().getMatches(signer.getSID()).iterator().next();
            PublicKey key = new JcaX509CertificateConverter().getCertificate(certificate).getPublicKey();
            String safeId = postboxUsers.entrySet().stream().filter(entry -> entry.getValue().contains(encoded(key)))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            if (safeId == null || !signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate))) {
                respond(exchange, 403, "challenge not signed by a user's key");
                return;
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            session.key = generator.generateKey();
            session.userKey = key;
            session.safeId = safeId;
            respond(exchange, 204, new byte[0]);
        } catch (org.bouncycastle.cms.CMSException | org.bouncycastle.operator.OperatorCreationException e) {
            respond(exchange, 403, "signature unreadable: " + e.getMessage());
        }
    }

    private void storeMessage(HttpExchange exchange, Session session, ObjectNode message) throws IOException {
        for (JsonNode recipient : message.path("recipients")) {
            if (!postboxKeys.containsKey(recipient.asText()) || !message.path("encryptedMessageKeys").has(recipient.asText())) {
                respond(exchange, 400, "no postbox or no message key for " + recipient.asText());
                return;
            }
        }
        long id = messageIds.incrementAndGet();
        message.put("messageId", id).put("sender", session.safeId).put("receptionTime", System.currentTimeMillis());
        messages.add(message);
        json(exchange, mapper.createObjectNode().put("messageId", id));
    }

    private byte[] reencrypt(Session session, byte[] encryptedMessageKey) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, postboxKeys.get(session.safeId).getPrivate(), OAEP);
        byte[] messageKey = rsa.doFinal(encryptedMessageKey);
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, session.key, new GCMParameterSpec(128, iv));
        byte[] cipherText = aes.doFinal(messageKey);
        return org.bouncycastle.util.Arrays.concatenate(new byte[] { (byte) iv.length }, iv, cipherText);
    }

    /**
     * SEQUENCE { version, signing key, SEQUENCE { privilege, granted key, postbox (version > 0) },
     * algorithm, signature }: the postbox must be the session's, the signing key one of its users', the
     * privilege 0 (authorization), the signature SHA256withRSA over the inner sequence.
     */
    private void addPrivilege(HttpExchange exchange, Session session, byte[] encoded) throws IOException, GeneralSecurityException {
        ASN1Sequence privilege = ASN1Sequence.getInstance(encoded);
        ASN1Sequence signed = ASN1Sequence.getInstance(privilege.getObjectAt(2));
        String safeId = ASN1Integer.getInstance(privilege.getObjectAt(0)).intValueExact() > 0
                ? ASN1UTF8String.getInstance(signed.getObjectAt(2)).getString() : session.safeId;
        KeyFactory keys = KeyFactory.getInstance("RSA");
        PublicKey signingKey = keys.generatePublic(new X509EncodedKeySpec(privilege.getObjectAt(1).toASN1Primitive().getEncoded()));
        PublicKey grantedKey = keys.generatePublic(new X509EncodedKeySpec(signed.getObjectAt(1).toASN1Primitive().getEncoded()));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(signingKey);
        signature.update(signed.getEncoded("DER"));
        boolean granted = safeId.equals(session.safeId)
                && postboxUsers.get(safeId).contains(encoded(signingKey))
                && ASN1Integer.getInstance(signed.getObjectAt(0)).intValueExact() == 0
                && AlgorithmIdentifier.getInstance(privilege.getObjectAt(3)).getAlgorithm().equals(PKCSObjectIdentifiers.sha256WithRSAEncryption)
                && signature.verify(ASN1BitString.getInstance(privilege.getObjectAt(4)).getOctets());
        if (!granted) {
            respond(exchange, 403, "privilege not granted");
            return;
        }
        postboxUsers.get(safeId).add(encoded(grantedKey));
        respond(exchange, 204, new byte[0]);
    }

    private static String encoded(PublicKey key) {
        return Base64.getEncoder().encodeToString(key.getEncoded());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                query.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void json(HttpExchange exchange, JsonNode node) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        respond(exchange, 200, mapper.writeValueAsBytes(node));
    }

    private static void respond(HttpExchange exchange, int status, String text) throws IOException {
        respond(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
