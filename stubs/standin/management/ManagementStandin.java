package standin.management;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.pelvodor.commons.ers.EvidenceRecordValidator;
import de.pelvodor.commons.ers.internal.Digester;
import de.pelvodor.commons.ers.internal.factory.DigesterFactory;
import de.pelvodor.commons.ers.internal.factory.MessageDigestFactory;
import de.pelvodor.commons.ers.model.DigestAlgorithm;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStamp;
import de.pelvodor.commons.ers.model.asn1.ArchiveTimeStampChain;
import de.pelvodor.commons.ers.model.asn1.EvidenceRecord;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.qualified.QCStatement;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.encoders.Hex;

/**
 * Stand-in for the management system (a server that commands other machines, not rebuilt), on
 * this machine only. It holds the management key (EC) whose certificate the licence names, a
 * time-stamp authority key of its own, and the card information files of the cards it knows. It
 * answers the calls the operations make: apdu/card-infos; signature/get-certificate-type
 * (QUALIFIED for a certificate with the QcCompliance statement, UNTRUSTED outside its validity
 * period, else ADVANCED); signature/sign-hash (SHA512withECDSA over the hash);
 * signature/get-timestamp (an RFC 3161 time-stamp token over the hash); and as OASIS verification
 * reports signed (detached CMS) with the management key: verify-signature-certificates (valid
 * when the operations' own mathematical check passed and the certificate is in its validity
 * period at the signing time; certificate paths and revocation are not checked),
 * verify-signature-certificates-trusted-time (the same, with the signing time taken from the
 * time-stamp or evidence record, which must cover the signature's hash), verify-certificate,
 * verify-timestamp (its own time-stamps: signature and message imprint) and verify-ers (the
 * evidence record over the given document digests, through de.pelvodor.commons.ers). Telemetry
 * is taken without answer. Each operations server first asks for a token (POST configuration,
 * answered with X-Token-Signature over the token); the stand-in keeps it with a nonce from 0 until
 * DELETE configuration drops it, answers HEAD configuration with 200, and any call without a kept
 * bearer token with 401. Every answer carries Content-Signature (SHA512withECDSA over the answer,
 * the SHA-512 of the request body, the token and the nonce, which then counts up, and the 8-byte
 * X-Time-Of-Origin) and X-SecureFramework-Version.
 */
public class ManagementStandin {

    private static final String SUCCESS = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";
    private static final String REQUESTER_ERROR = "urn:oasis:names:tc:dss:1.0:resultmajor:RequesterError";
    private static final String DETAIL = "urn:oasis:names:tc:dss:1.0:detail:";
    private static final ASN1ObjectIdentifier QC_COMPLIANCE = new ASN1ObjectIdentifier("0.4.0.1862.1.1");

    /** Sent as X-SecureFramework-Version with every answer. */
    public static final String VERSION = "management stand-in 1.0";

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final KeyPair managementKey;
    private final X509Certificate managementCertificate;
    private final List<String> cardInfos;
    private final X509Certificate tsaCertificate;
    private final TimeStampTokenGenerator tsa;
    private long serialNumber;
    private final SecureRandom random = new SecureRandom();
    /** The tokens handed out and not dropped (hex), each with the nonce of its next answer. */
    private final Map<String, BigInteger> tokens = new HashMap<>();

    public ManagementStandin(int port, KeyPair managementKey, X509Certificate managementCertificate, List<String> cardInfos) throws Exception {
        this.managementKey = managementKey;
        this.managementCertificate = managementCertificate;
        this.cardInfos = cardInfos;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair tsaKey = generator.generateKeyPair();
        X500Name tsaName = new X500Name("CN=Management stand-in TSA");
        tsaCertificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(tsaName, BigInteger.ONE,
                new Date(System.currentTimeMillis() - 60_000), new Date(System.currentTimeMillis() + 365 * 86_400_000L), tsaName, tsaKey.getPublic())
                .addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping))
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(tsaKey.getPrivate())));
        tsa = new TimeStampTokenGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(tsaKey.getPrivate()), tsaCertificate),
                new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1"))),
                new ASN1ObjectIdentifier("1.2.3.4"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        String token = bearer != null && bearer.startsWith("Bearer ") ? bearer.substring(7) : null;
        boolean newToken = path.endsWith("/configuration") && "POST".equals(exchange.getRequestMethod());
        BigInteger nonce;
        synchronized (tokens) {
            nonce = token == null || newToken ? null : tokens.get(token);
            if (nonce != null && "DELETE".equals(exchange.getRequestMethod())) {
                tokens.remove(token);
            } else if (nonce != null) {
                tokens.put(token, nonce.add(BigInteger.ONE));
            }
        }
        if (nonce == null && !newToken) {
            send(exchange, 401, null, new byte[0], body, null, null);
            return;
        }
        int status = 200;
        String type = "application/json";
        byte[] answer;
        try {
            if (newToken) {
                answer = new byte[32];
                random.nextBytes(answer);
                synchronized (tokens) {
                    tokens.put(Hex.toHexString(answer), BigInteger.ZERO);
                }
                exchange.getResponseHeaders().add("X-Token-Signature", Hex.toHexString(sign(answer)));
                type = "application/octet-stream";
            } else if (path.endsWith("/apdu/card-infos")) {
                answer = mapper.writeValueAsBytes(cardInfos.stream()
                        .map(cif -> Base64.getEncoder().encodeToString(cif.getBytes(StandardCharsets.UTF_8))).toList());
            } else if (path.endsWith("/signature/get-certificate-type")) {
                answer = mapper.writeValueAsBytes(Map.of("type", certificateType(certificate(new String(body, StandardCharsets.US_ASCII).trim()))));
            } else if (path.endsWith("/signature/sign-hash")) {
                answer = Base64.getEncoder().encode(sign(Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim())));
                type = "text/plain";
            } else if (path.endsWith("/signature/get-timestamp")) {
                JsonNode parameter = mapper.readTree(body);
                answer = Base64.getEncoder().encode(stamp(oid(parameter.path("hashAlgorithm")), Base64.getDecoder().decode(parameter.path("hash").asText()))
                        .getEncoded());
                type = "text/plain";
            } else if (path.endsWith("/signature/verify-signature-certificates")) {
                answer = mapper.writeValueAsBytes(signedReport(signatureReports(mapper.readTree(body), null, null)));
            } else if (path.endsWith("/signature/verify-signature-certificates-trusted-time")) {
                answer = mapper.writeValueAsBytes(signedReport(trustedTimeReports(mapper.readTree(body))));
            } else if (path.endsWith("/signature/verify-certificate")) {
                answer = mapper.writeValueAsBytes(signedReport(certificateReport(mapper.readTree(body))));
            } else if (path.endsWith("/signature/verify-timestamp")) {
                JsonNode data = mapper.readTree(body);
                answer = mapper.writeValueAsBytes(signedReport(timestampReport(data.path("timestamp").binaryValue(), data.path("hash").binaryValue())));
            } else if (path.endsWith("/signature/verify-ers")) {
                JsonNode parameter = mapper.readTree(body);
                answer = mapper.writeValueAsBytes(signedReport(evidenceRecordReport(Base64.getDecoder().decode(parameter.path("evidenceRecord").asText()),
                        parameter.path("digests"))));
            } else {
                // HEAD and DELETE configuration answer 200, telemetry is taken with 204
                status = path.endsWith("/configuration") ? 200 : path.contains("/telemetry/") ? 204 : 404;
                type = null;
                answer = new byte[0];
            }
        } catch (Exception e) {
            status = 500;
            type = "text/plain";
            answer = ("de.pelvodor.pronext.secureframework.client.exception.UnexpectedException:" + e).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, status, type, answer, body, token, nonce);
    }

    /**
     * Sends the answer with its Content-Signature over the answer, the SHA-512 of the request body,
     * the token and its nonce where the token is kept, and the time of origin.
     */
    private void send(HttpExchange exchange, int status, String type, byte[] answer, byte[] body, String token, BigInteger nonce) throws IOException {
        long timeOfOrigin = System.currentTimeMillis();
        try {
            byte[] requestHash = MessageDigest.getInstance("SHA-512").digest(body);
            byte[] kept = nonce == null ? new byte[0] : org.bouncycastle.util.Arrays.concatenate(Hex.decode(token), nonce.toByteArray());
            exchange.getResponseHeaders().add("Content-Signature", Hex.toHexString(sign(answer, requestHash, kept, Pack.longToBigEndian(timeOfOrigin))));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().add("X-Time-Of-Origin", Long.toString(timeOfOrigin));
        exchange.getResponseHeaders().add("X-SecureFramework-Version", VERSION);
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** SHA512withECDSA with the management key over the parts, one after the other. */
    private byte[] sign(byte[]... parts) throws GeneralSecurityException {
        Signature signer = Signature.getInstance("SHA512withECDSA");
        signer.initSign(managementKey.getPrivate());
        for (byte[] part : parts) {
            signer.update(part);
        }
        return signer.sign();
    }

    private static String certificateType(X509Certificate certificate) {
        if (!inPeriod(certificate, new Date())) {
            return "UNTRUSTED";
        }
        byte[] statements = certificate.getExtensionValue(Extension.qCStatements.getId());
        if (statements != null) {
            for (var statement : org.bouncycastle.asn1.ASN1Sequence.getInstance(org.bouncycastle.asn1.ASN1OctetString.getInstance(statements).getOctets())) {
                if (QC_COMPLIANCE.equals(QCStatement.getInstance(statement).getStatementId())) {
                    return "QUALIFIED";
                }
            }
        }
        return "ADVANCED";
    }

    private synchronized TimeStampToken stamp(ASN1ObjectIdentifier hashAlgorithm, byte[] hash) throws Exception {
        return tsa.generate(new TimeStampRequestGenerator().generate(hashAlgorithm, hash), BigInteger.valueOf(++serialNumber), new Date());
    }

    /** The token, if the stand-in's own time-stamp authority signed it; else null. */
    private TimeStampToken ownToken(byte[] token) {
        try {
            TimeStampToken timeStampToken = new TimeStampToken(new CMSSignedData(token));
            timeStampToken.validate(new JcaSimpleSignerInfoVerifierBuilder().build(tsaCertificate));
            return timeStampToken;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The signatures' reports, each valid only if the trusted time (a time-stamp or an evidence
     * record) covers one of the signature container's hashes; its time is then the signing time.
     */
    private StringBuilder trustedTimeReports(JsonNode parameter) throws Exception {
        JsonNode trustedTime = parameter.path("trustedTime");
        List<JsonNode> hashes = new ArrayList<>();
        parameter.path("hashValues").forEach(hashes::add);
        Date time = null;
        String message = "the trusted time does not cover the signature";
        if (trustedTime.hasNonNull("timestamp")) {
            TimeStampToken token = ownToken(Base64.getDecoder().decode(trustedTime.path("timestamp").asText()));
            for (JsonNode hash : hashes) {
                if (token != null && token.getTimeStampInfo().getHashAlgorithm().getAlgorithm().equals(oid(hash.path("hashAlgorithm")))
                        && Arrays.equals(token.getTimeStampInfo().getMessageImprintDigest(), Base64.getDecoder().decode(hash.path("hash").asText()))) {
                    time = token.getTimeStampInfo().getGenTime();
                }
            }
        } else if (trustedTime.hasNonNull("evidenceRecord")) {
            byte[] record = Base64.getDecoder().decode(trustedTime.path("evidenceRecord").asText());
            for (JsonNode hash : hashes) {
                if (time == null && evidenceRecordValid(record, List.of(hash))) {
                    time = firstTime(record);
                }
            }
        }
        return signatureReports(parameter.path("verifySignatureCertificatesParameter"), time, time == null ? message : null);
    }

    private StringBuilder signatureReports(JsonNode signatures, Date trustedTime, String failure) throws Exception {
        StringBuilder reports = new StringBuilder();
        for (JsonNode signature : signatures) {
            reports.append(signatureReport(signature, trustedTime, failure));
        }
        return reports;
    }

    /** The time of the evidence record's first archive time-stamp, if the stand-in's own authority signed it; else null. */
    private Date firstTime(byte[] record) throws Exception {
        ArchiveTimeStampChain first = EvidenceRecord.getInstance(record).getArchiveTimeStampSequence().getArchiveTimeStampChains()[0];
        TimeStampToken token = ownToken(ArchiveTimeStamp.getInstance(ASN1Sequence.getInstance(first.toASN1Primitive()).getObjectAt(0)).getTimeStamp()
                .getEncoded());
        return token == null ? null : token.getTimeStampInfo().getGenTime();
    }

    /**
     * One signature: valid when the mathematical check passed and its certificate was valid at the
     * signing time (the trusted time if given, else the signing time it names, else now).
     */
    private String signatureReport(JsonNode parameter, Date trustedTime, String failure) throws Exception {
        X509Certificate certificate = certificate(parameter.path("x509Certificate").asText());
        boolean mathematical = parameter.path("mathematicalCheckOK").asBoolean(false);
        Date signingTime = trustedTime != null ? trustedTime
                : parameter.hasNonNull("signingTime") ? new Date(parameter.path("signingTime").asLong()) : new Date();
        boolean inPeriod = inPeriod(certificate, signingTime);
        String message = failure != null ? failure : !mathematical ? "signature value does not match the signed data"
                : inPeriod ? null : "the certificate was not valid at the signing time";
        String fileName = parameter.path("signatureFileName").asText("");
        return "<vr:IndividualReport><vr:SignedObjectIdentifier><vr:DigestAlgAndValue><ds:DigestMethod Algorithm=\"urn:oid:"
                + oid(parameter.path("hashAlgorithm")) + "\"/><ds:DigestValue>" + parameter.path("hashValue").asText("")
                + "</ds:DigestValue></vr:DigestAlgAndValue><ds:SignatureValue>" + parameter.path("signatureValue").asText("")
                + "</ds:SignatureValue>" + (fileName.isEmpty() ? "" : "<vr:Other><p:fileName>" + escape(fileName) + "</p:fileName></vr:Other>")
                + "</vr:SignedObjectIdentifier>" + result(message) + "<vr:Details><vr:DetailedSignatureReport><vr:FormatOK>" + detail(true)
                + "</vr:FormatOK><vr:SignatureOK><vr:SigMathOK>" + detail(mathematical) + "</vr:SigMathOK><vr:SignatureAlgorithm><vr:Algorithm>urn:oid:"
                + oid(parameter.path("signatureAlgorithm")) + "</vr:Algorithm></vr:SignatureAlgorithm></vr:SignatureOK>"
                + pathValidity(certificate, signingTime, "CertificatePathValidity") + "<vr:Properties><vr:SignedProperties><vr:SignedSignatureProperties>"
                + "<vr:SigningTime>" + signingTime.toInstant() + "</vr:SigningTime></vr:SignedSignatureProperties></vr:SignedProperties></vr:Properties>"
                + "</vr:DetailedSignatureReport></vr:Details></vr:IndividualReport>";
    }

    private String certificateReport(JsonNode parameter) throws Exception {
        X509Certificate certificate = certificate(parameter.path("x509Certificate").asText());
        Date at = parameter.hasNonNull("validityDate") ? new Date(parameter.path("validityDate").asLong()) : new Date();
        return "<vr:IndividualReport><vr:SignedObjectIdentifier/>" + result(inPeriod(certificate, at) ? null : "the certificate is not valid at that time")
                + "<vr:Details>" + pathValidity(certificate, at, "IndividualCertificatePathReport") + "</vr:Details></vr:IndividualReport>";
    }

    private String timestampReport(byte[] token, byte[] hash) {
        TimeStampToken timeStampToken = ownToken(token);
        boolean covers = timeStampToken != null && Arrays.equals(timeStampToken.getTimeStampInfo().getMessageImprintDigest(), hash);
        return "<vr:IndividualReport><vr:SignedObjectIdentifier/>"
                + result(timeStampToken == null ? "the time-stamp is not signed by the time-stamp authority" : covers ? null : "the time-stamp does not cover the data")
                + "<vr:Details><vr:IndividualTimeStampReport>" + timestampValidity(timeStampToken, covers) + "</vr:IndividualTimeStampReport></vr:Details></vr:IndividualReport>";
    }

    private String evidenceRecordReport(byte[] record, JsonNode digests) {
        boolean valid = evidenceRecordValid(record, digests);
        return "<vr:IndividualReport><vr:SignedObjectIdentifier/>" + result(valid ? null : "the evidence record does not cover the documents")
                + "<vr:Details><vr:EvidenceRecordReport><vr:FormatOK>" + detail(true) + "</vr:FormatOK></vr:EvidenceRecordReport></vr:Details></vr:IndividualReport>";
    }

    /**
     * The project's validator hashes the documents it is given; here it gets one stand-in array per
     * document, whose hash under the document digest's algorithm is that digest.
     */
    private static boolean evidenceRecordValid(byte[] record, Iterable<JsonNode> digests) {
        Map<byte[], Object[]> known = new IdentityHashMap<>();
        for (JsonNode digest : digests) {
            known.put(new byte[1], new Object[] { DigestAlgorithm.forOID(new AlgorithmIdentifier(oid(digest.path("hashAlgorithm")))),
                    Base64.getDecoder().decode(digest.path("hash").asText()) });
        }
        DigesterFactory digesterFactory = new DigesterFactory(new MessageDigestFactory()) {
            @Override
            public Digester create(AlgorithmIdentifier algorithmIdentifier) {
                Digester hash = super.create(algorithmIdentifier);
                return new Digester(null, null, hash.getAlgorithm()) {
                    @Override
                    public byte[] digest(byte[]... data) {
                        Object[] document = data.length == 1 ? known.get(data[0]) : null;
                        return document != null && document[0] == getAlgorithm() ? (byte[]) document[1] : hash.digest(data);
                    }
                };
            }
        };
        try {
            return new EvidenceRecordValidator(digesterFactory).validate(record, known.keySet().toArray(new byte[0][]));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private String timestampValidity(TimeStampToken token, boolean covers) {
        if (token == null) {
            return "<vr:FormatOK>" + detail(false) + "</vr:FormatOK>";
        }
        var info = token.getTimeStampInfo();
        return "<vr:FormatOK>" + detail(true) + "</vr:FormatOK><vr:TimeStampContent><dss:TstInfo><dss:SerialNumber>" + info.getSerialNumber()
                + "</dss:SerialNumber><dss:CreationTime>" + info.getGenTime().toInstant() + "</dss:CreationTime><dss:Policy>" + info.getPolicy()
                + "</dss:Policy><dss:TSA>" + escape(tsaCertificate.getSubjectX500Principal().getName()) + "</dss:TSA></dss:TstInfo></vr:TimeStampContent>"
                + "<vr:MessageHashAlgorithm><vr:Algorithm>urn:oid:" + info.getHashAlgorithm().getAlgorithm() + "</vr:Algorithm></vr:MessageHashAlgorithm>"
                + "<vr:SignatureOK><vr:SigMathOK>" + detail(covers) + "</vr:SigMathOK></vr:SignatureOK>";
    }

    /** The certificate alone as its path: valid when in its validity period at the given time. */
    private static String pathValidity(X509Certificate certificate, Date at, String element) throws Exception {
        boolean inPeriod = inPeriod(certificate, at);
        // chain, certificate signature and revocation are not checked
        String indetermined = "<vr:ResultMajor>" + DETAIL + "indetermined</vr:ResultMajor>";
        String identifier = "<ds:X509IssuerName>" + escape(certificate.getIssuerX500Principal().getName()) + "</ds:X509IssuerName><ds:X509SerialNumber>"
                + certificate.getSerialNumber() + "</ds:X509SerialNumber>";
        return "<vr:" + element + "><vr:PathValiditySummary>" + detail(inPeriod) + "</vr:PathValiditySummary><vr:CertificateIdentifier>" + identifier
                + "</vr:CertificateIdentifier><vr:PathValidityDetail><vr:CertificateValidity><vr:CertificateIdentifier>" + identifier
                + "</vr:CertificateIdentifier><vr:Subject>" + escape(certificate.getSubjectX500Principal().getName()) + "</vr:Subject><vr:ChainingOK>"
                + indetermined + "<p:certificateType>EndEntityPKC</p:certificateType></vr:ChainingOK><vr:ValidityPeriodOK>"
                + detail(inPeriod)
                + "</vr:ValidityPeriodOK><vr:CertificateValue>" + Base64.getEncoder().encodeToString(certificate.getEncoded())
                + "</vr:CertificateValue><vr:SignatureOK><vr:SigMathOK>" + indetermined + "</vr:SigMathOK></vr:SignatureOK><vr:CertificateStatus><vr:CertStatusOK>"
                + indetermined + "</vr:CertStatusOK></vr:CertificateStatus></vr:CertificateValidity></vr:PathValidityDetail></vr:" + element + ">";
    }

    /** The report around the individual reports, signed (detached CMS) with the management key. */
    private Map<String, String> signedReport(CharSequence individualReports) throws Exception {
        byte[] report = ("<vr:VerificationReport xmlns:vr=\"urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:schema#\""
                + " xmlns:dss=\"urn:oasis:names:tc:dss:1.0:core:schema\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\""
                + " xmlns:p=\"http://pelvodor.de/secureframework\"><vr:VerificationTimeInfo><dss:VerificationTime>" + Instant.now()
                + "</dss:VerificationTime></vr:VerificationTimeInfo>" + individualReports + "</vr:VerificationReport>").getBytes(StandardCharsets.UTF_8);

        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(managementKey.getPrivate()), managementCertificate));
        generator.addCertificates(new JcaCertStore(List.of(managementCertificate)));
        byte[] signature = generator.generate(new CMSProcessableByteArray(report), false).getEncoded();
        return Map.of("report", Base64.getEncoder().encodeToString(report), "signature", Base64.getEncoder().encodeToString(signature));
    }

    private static String result(String failure) {
        return "<dss:Result><dss:ResultMajor>" + (failure == null ? SUCCESS : REQUESTER_ERROR) + "</dss:ResultMajor>"
                + (failure == null ? "" : "<dss:ResultMessage xml:lang=\"en\">" + failure + "</dss:ResultMessage>") + "</dss:Result>";
    }

    private static String detail(boolean valid) {
        return "<vr:ResultMajor>" + DETAIL + (valid ? "valid" : "invalid") + "</vr:ResultMajor>";
    }

    private static boolean inPeriod(X509Certificate certificate, Date at) {
        return !at.before(certificate.getNotBefore()) && !at.after(certificate.getNotAfter());
    }

    /** The OID of a client model algorithm, given bare or as urn:oid:. */
    private static ASN1ObjectIdentifier oid(JsonNode algorithm) {
        return new ASN1ObjectIdentifier(algorithm.path("oid").asText().replaceFirst("^urn:oid:", ""));
    }

    private static X509Certificate certificate(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
