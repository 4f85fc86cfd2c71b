package de.pelvodor.pronext.secureframework.operations.common;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.jersey.api.client.Client;

import de.pelvodor.pronext.secureframework.client.OperationsPathConstants;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.DecryptionInfo;
import de.pelvodor.pronext.secureframework.client.model.DecryptionParameter;
import de.pelvodor.pronext.secureframework.client.model.DisplayMessage;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.EvidenceRecordParameter;
import de.pelvodor.pronext.secureframework.client.model.KeyDerivationInfo;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.RemoteSignatureKeyData;
import de.pelvodor.pronext.secureframework.client.model.SignDataParameter;
import de.pelvodor.pronext.secureframework.client.model.SignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampValidationParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.WritingInfo;
import de.pelvodor.pronext.secureframework.client.model.XMLSignatureParameter;
import de.pelvodor.pronext.secureframework.common.metrics.Metrics;
import de.pelvodor.pronext.secureframework.operations.digest.DigestOperationsService;
import de.pelvodor.pronext.secureframework.operations.security.OperationsSecurity;
import de.pelvodor.pronext.secureframework.operations.smartcard.SmartcardOperationsService;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.TrustedChecker;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Serves the operations services over HTTP at the paths of {@link OperationsPathConstants}: JSON
 * in and out, text for strings, Base64 text for binary results (raw bytes for the remote
 * signature when the client accepts an octet stream), and for a failure the body
 * "exception class:message" that the clients turn back into the exception. Requests are answered
 * side by side, so one that waits (the remote signature hand-over) holds up no other.
 */
public class OperationsServer {

    private static final OperationsLogger log = OperationsLogger.create(OperationsServer.class);

    @FunctionalInterface
    private interface Operation {
        Object call(Body body) throws Exception;
    }

    private static class Body {
        final HttpExchange exchange;
        final byte[] content;

        Body(HttpExchange exchange, byte[] content) {
            this.exchange = exchange;
            this.content = content;
        }
    }

    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public OperationsServer(InetSocketAddress address, SmartcardOperationsService smartcard, DigestOperationsService digest, TrustedChecker trustedChecker,
            OperationsSecurity security, Client httpClient) throws IOException {
        server = HttpServer.create(address, 0);
        server.setExecutor(executor);
        String sc = "/" + OperationsPathConstants.SMARTCARD + "/";
        route(sc + OperationsPathConstants.SMARTCARD_CARDS, b -> smartcard.getCards());
        route(sc + OperationsPathConstants.SMARTCARD_ENCRYPTION_CERTIFICATES, b -> smartcard.getEncryptionCertificates(read(b, CardObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_AUTHENTICATION_CERTIFICATES, b -> smartcard.getAuthCertificates(read(b, CardObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_DECRYPTION_KEYS, b -> smartcard.getDecryptionKeys(read(b, CardObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_AUTHENTICATION_KEYS, b -> smartcard.getAuthKeys(read(b, CardObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_SIGNATURE_KEYS, b -> smartcard.getSignatureKeys(read(b, CardObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_REMOTE_SIGNATURE_KEY, b -> smartcard.createRemoteSignatureKey(read(b, RemoteSignatureKeyData.class)));
        route(sc + OperationsPathConstants.SMARTCARD_DECRYPTION_SYMMETRIC_KEY, b -> smartcard.decryptSymmetricKey(read(b, DecryptionInfo.class)));
        route(sc + OperationsPathConstants.SMARTCARD_DECRYPTION_DERIVE_KEY, b -> smartcard.deriveKey(read(b, KeyDerivationInfo.class)));
        route(sc + OperationsPathConstants.SMARTCARD_CARDREADER_CAPABILITIES, b -> smartcard.requestCardreaderCapabilities(read(b, CardObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_KEY_CAPABILITIES, b -> smartcard.requestKeyCapabilities(read(b, KeyObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_PIN_STATUS, b -> smartcard.checkPinStatus(read(b, KeyObject.class)));
        route(sc + OperationsPathConstants.SMARTCARD_PIN_VERIFY, b -> { smartcard.verifyPin(read(b, KeyObject.class)); return null; });
        route(sc + OperationsPathConstants.SMARTCARD_PIN_CHANGE, b -> { smartcard.changePin(read(b, KeyObject.class)); return null; });
        route(sc + OperationsPathConstants.SMARTCARD_PIN_ACTIVATE, b -> { smartcard.activateCard(read(b, KeyObject.class)); return null; });
        route(sc + OperationsPathConstants.SMARTCARD_PIN_RESET, b -> { smartcard.resetRetryCounter(read(b, KeyObject.class)); return null; });
        route(sc + OperationsPathConstants.SMARTCARD_RELOAD_CARD, b -> { smartcard.reloadCard(read(b, CardObject.class)); return null; });
        route(sc + OperationsPathConstants.SMARTCARD_WRITE_CERTIFICATES, b -> { smartcard.writeCertificates(read(b, WritingInfo.class)); return null; });
        String dg = "/" + OperationsPathConstants.DIGEST + "/";
        route(dg + OperationsPathConstants.DIGEST_CREATE_SIGNATURE, b -> digest.createSignature(read(b, SignatureParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_CREATE_SIGNATURES, b -> digest.createSignatures(read(b, SignatureParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_CREATE_ADVANCED_SIGNATURE, b -> digest.createAdvancedSignature(read(b, SignatureParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_CREATE_ADVANCED_SIGNATURES, b -> digest.createAdvancedSignatures(read(b, SignatureParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_VERIFY_SIGNATURE, b -> digest.verifySignature(read(b, VerifySignatureParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_VERIFY_SIGNATURE_TRUSTED_TIME, b -> digest.verifySignature(read(b, VerifySignatureAtTrustedTimeParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_VERIFY_CERTIFICATE, b -> digest.verifyCertificate(read(b, VerifyCertificateParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_VERIFY_EVIDENCE_RECORD, b -> digest.verifyEvidenceRecord(read(b, EvidenceRecordParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_VERIFY_TIMESTAMP, b -> digest.verifyTimestamp(read(b, TimestampValidationParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_TRANSFORM_TO_PDF, b -> digest.transformVerifyReportsToPDF(Arrays.asList(read(b, VerifyReport[].class))));
        route(dg + OperationsPathConstants.DIGEST_DECRYPT, b -> digest.decrypt(read(b, DecryptionParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_GET_TIMESTAMP, b -> digest.getTimestamp(read(b, TimestampParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_GENERATE_HASH, b -> digest.generateHash(new ByteArrayInputStream(b.content),
                b.exchange.getRequestHeaders().getFirst(OperationsPathConstants.X_SECUREFRAMEWORK_DIGEST_ALG_OID)));
        route(dg + OperationsPathConstants.DIGEST_SIGN_XML, b -> digest.signXML(read(b, XMLSignatureParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_SIGN_DATA, b -> digest.signData(read(b, SignDataParameter.class)));
        route(dg + OperationsPathConstants.DIGEST_SIGN_DISPLAY_MESSAGE, b -> digest.signDisplayMessage(read(b, DisplayMessage.class)));
        // remote-signature/{uuid}: GET hands out the data to be signed, POST takes the SAD signature, both as raw bytes (the
        // data Base64 unless the client accepts an octet stream); sad-tbs and sign: the SAD's data to be signed from its parts,
        // and the remote signatures for a signed SAD, JSON in (binary values Base64) as the service methods name their parameters
        String remote = dg + OperationsPathConstants.DIGEST_REMOTE_SIGNATURE + "/";
        route(remote + "sad-tbs", b -> {
            JsonNode tbs = mapper.readTree(b.content);
            List<byte[]> hashes = new ArrayList<>();
            for (JsonNode hash : tbs.path("tbsHashValues")) {
                hashes.add(hash.binaryValue());
            }
            return digest.remoteSigGenerateSadTbs(tbs.path("identityToken").binaryValue(), tbs.path("keyId").asText(),
                    new AlgorithmIdentifier(new ASN1ObjectIdentifier(tbs.path("hashAlgorithm").asText())), hashes);
        });
        route(remote + "sign", b -> {
            JsonNode sad = mapper.readTree(b.content);
            return digest.remoteSign(sad.path("sadTbs").binaryValue(), sad.path("sadSignature").binaryValue());
        });
        route(remote, true, b -> {
            String uuid = b.exchange.getRequestURI().getPath().substring(remote.length());
            if ("GET".equals(b.exchange.getRequestMethod())) {
                return digest.remoteSignatureTbsData(uuid);
            }
            digest.remoteSadSignature(uuid, b.content);
            return null;
        });
        String tc = "/" + OperationsPathConstants.TRUSTED_CHECKER + "/";
        route(tc + OperationsPathConstants.TRUSTED_CHECKER_CHECK_DOCUMENT, b -> trustedChecker.checkDocument(read(b, Document.class)));
        route(tc + OperationsPathConstants.TRUSTED_CHECKER_CHECK_DOCUMENTS,
                b -> trustedChecker.checkDocuments(mapper.readValue(b.content, new TypeReference<List<Document>>() {
                })));
        String sec = "/" + OperationsPathConstants.SECURITY + "/";
        route(sec + OperationsPathConstants.SECURITY_SELF_CHECK, b -> { security.selfCheck(); return null; });
        route(sec + OperationsPathConstants.SECURITY_LICENCE_INFORMATION, b -> security.getLicenceInformation());
        route(sec + OperationsPathConstants.SECURITY_VERIFY_CONNECTION,
                b -> security.verifyConnection(new String(b.content, StandardCharsets.UTF_8).trim(), httpClient));
        route("/" + OperationsPathConstants.METRICS, b -> Metrics.INSTANCE.healthChecks.runHealthChecks());
    }

    public void start() {
        server.start();
        log.info("operations listening on " + server.getAddress());
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public InetSocketAddress getAddress() {
        return server.getAddress();
    }

    private <T> T read(Body body, Class<T> type) throws IOException {
        return mapper.readValue(body.content, type);
    }

    private void route(String path, Operation operation) {
        route(path, false, operation);
    }

    private void route(String path, boolean raw, Operation operation) {
        server.createContext(path, exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                byte[] response;
                int status = 200;
                try {
                    Object result = operation.call(new Body(exchange, in.readAllBytes()));
                    if (result == null) {
                        response = new byte[0];
                        status = 204;
                    } else if (result instanceof String) {
                        response = ((String) result).getBytes(StandardCharsets.UTF_8);
                    } else if (result instanceof byte[]) {
                        boolean octets = raw && String.valueOf(exchange.getRequestHeaders().getFirst("Accept")).contains("octet-stream");
                        response = octets ? (byte[]) result : Base64.getEncoder().encode((byte[]) result);
                    } else {
                        exchange.getResponseHeaders().add("Content-Type", "application/json");
                        response = mapper.writeValueAsBytes(result);
                    }
                } catch (Exception e) {
                    SecureFrameworkException failure = e instanceof SecureFrameworkException ? (SecureFrameworkException) e
                            : new UnexpectedException(String.valueOf(e.getMessage()), e);
                    log.error(path + ": " + failure.getMessage(), e);
                    response = (failure.getClass().getName() + ":" + failure.getMessage()).getBytes(StandardCharsets.UTF_8);
                    status = 500;
                }
                exchange.sendResponseHeaders(status, status == 204 ? -1 : response.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(response);
                }
            }
        });
    }
}
