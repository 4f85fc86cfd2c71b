/*
 * Runs remote signing in which a signature activation data (SAD) structure must be signed by
 * another party before a remote server signs the hashes. In the coordinated flow, sign(KeyObject,
 * Map) builds the to-be-signed SAD, publishes it under the key's application id and blocks.
 * retrieveSad(uuid), on another thread, waits for that SAD and returns its encoding.
 * supplySadSignature(uuid, sig) then releases sign, which wraps the SAD with the signature, posts
 * it to the configured SSA URL and maps the returned signatures back to the input keys. Per-uuid
 * state lives in a concurrent map of TaskWrapper futures. The byte-array methods do the same steps
 * without this handshake.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.remote;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.operations.common.configuration.RemoteSignatureConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

@RequiredArgsConstructor
public class RemoteSignatureService {

    private final RemoteSignatureConfiguration remoteSignatureConfig;
    /**
     * One client is shared by all requests and allows 3 seconds to connect. The per-request
     * timeout is set separately from configuration.
     */
    private final HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(3)).build();
    /**
     * Keyed by application id. An entry is created by whichever of sign, retrieveSad or
     * supplySadSignature first touches the uuid, and sign removes it when it finishes.
     */
    private final Map<String, TaskWrapper> tasks = new ConcurrentHashMap<>();

    public Map<String, byte[]> sign(final KeyObject keyObject, final Map<String, byte[]> data) {

        // build up sad tbs
        final String uuid = keyObject.getCryptoMarker().getApplicationId();
        // The decoded bytes must parse as an ASN.1 SEQUENCE, because SadTbs embeds them with
        // ASN1Sequence.getInstance when encoding.
        final byte[] token = Base64.getDecoder().decode(keyObject.getCryptoMarker().getSignatureGenerationInfo());
        final String keyId = keyObject.getCryptoMarker().getKeyRef();
        try {
            // Copying the entries into a list fixes one order. The result loop uses that order to
            // pair the i-th returned signature with the i-th key.
            final List<Map.Entry<String, byte[]>> hashData = new ArrayList<>(data.entrySet());
            final List<byte[]> tbsHashValues = hashData.stream().map(Map.Entry::getValue).collect(Collectors.toList());
            // Only the first value's length is inspected. Empty input makes get(0) throw, and the
            // catch below passes that failure on to a waiting retrieveSad.
            final AlgorithmIdentifier hashAlgorithm = findHashAlgorithm(tbsHashValues);
            final SadTbs sadTbs = new SadTbs(token, keyId, hashAlgorithm, tbsHashValues);

            final TaskWrapper taskWrapper = taskWrapper(uuid);
            // sadTbs must be set before signerTask completes, or the retrieveSad continuation
            // would read null.
            taskWrapper.sadTbs = sadTbs;
            taskWrapper.signerTask.complete(null);

            // Blocks until supplySadSignature completes sadTask. If sadTask is still pending, the
            // mapping function and its HTTP call run on the thread that completes it, so
            // supplySadSignature can block for the remote call.
            return fetchResult(taskWrapper.sadTask.thenApply(sadSig -> {

                final SignatureActivationData sad = new SignatureActivationData(sadTbs, encodeSignature(sadSig));
                final List<byte[]> signatures = remoteSigning(sad);
                final Map<String, byte[]> result = new HashMap<>();
                // For example, data {a, b} gives the list [a, b], and a server reply [s1, s2] maps
                // a to s1 and b to s2.
                for (int i = 0; i < hashData.size(); i++) {
                    result.put(hashData.get(i).getKey(), signatures.get(i));
                }
                return result;
            }));
        } catch (final RuntimeException e) {
            // Releases a retrieveSad call that is already waiting for this uuid.
            taskWrapper(uuid).signerTask.completeExceptionally(e);
            throw e;
        } finally {
            // Runs on success and failure alike. A later retrieveSad or supplySadSignature for the
            // same uuid gets a fresh wrapper.
            tasks.remove(uuid);
        }
    }

    /**
     * May be called before sign, because computeIfAbsent lets both sides share one wrapper. Blocks
     * until sign publishes the SAD or fails, and a failure surfaces as IllegalStateException
     * through fetchResult.
     */
    public byte[] retrieveSad(final String uuid) {
        final TaskWrapper taskWrapper = taskWrapper(uuid);
        return fetchResult(taskWrapper.signerTask.thenApply(Void -> {
            try {
                return taskWrapper.sadTbs.toASN1Primitive().getEncoded();
            } catch (final IOException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }));
    }

    public void supplySadSignature(final String uuid, final byte[] signature) {
        // Completing an already completed future has no effect, so only the first signature
        // supplied for a uuid is used.
        taskWrapper(uuid).sadTask.complete(signature);
    }

    /**
     * Stateless variant for callers that exchange the SAD themselves. Pair it with sign(byte[],
     * byte[]).
     */
    public byte[] generateSadTbs(final byte[] identityToken, final String keyId, final AlgorithmIdentifier hashAlgorithm, final List<byte[]> tbsHashValues) {
        final var sadTbs = new SadTbs(identityToken, keyId, hashAlgorithm, tbsHashValues);
        try {
            return sadTbs.toASN1Primitive().getEncoded();
        } catch (final IOException e) {
            throw new IllegalStateException("failed to encode SAD TBS structure");
        }
    }

    public List<byte[]> sign(final byte[] sadTbs, final byte[] sadSignature) {
        // sadTbs must be DER bytes as produced by generateSadTbs. The signature may be raw or DER,
        // since encodeSignature normalises it.
        final byte[] sad = SignatureActivationData.encode(sadTbs, encodeSignature(sadSignature));
        return remoteSigning(sad);
    }

    /**
     * Turns a blocking wait into an unchecked result. The interrupt flag is restored so callers
     * further up can still see the interruption.
     */
    private <T> T fetchResult(final CompletableFuture<T> cf) {
        try {
            return cf.get();
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e.getMessage(), e);
        } catch (final ExecutionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private AlgorithmIdentifier findHashAlgorithm(final List<byte[]> tbsHashValues) {
        final int hashLength = tbsHashValues.get(0).length;
        // The digest length selects the algorithm: for example, a 48-byte hash gives SHA-384. The
        // identifiers are built without parameters.
        switch (hashLength) {
            case 32:
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
            case 48:
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384);
            case 64:
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512);
            default:
                throw new IllegalStateException("unsupported hash algorithm with digest size: " + hashLength);
        }
    }

    private List<byte[]> remoteSigning(final SignatureActivationData signatureActivationData) {
        try {
            final byte[] sad = signatureActivationData.toASN1Primitive().getEncoded();
            return remoteSigning(sad);
        } catch (final IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private List<byte[]> remoteSigning(final byte[] signatureActivationData) {
        try {
            // Configuration is checked on every call, so a missing configuration fails only when
            // remote signing is actually attempted.
            if (Objects.isNull(remoteSignatureConfig)) {
                throw new IllegalStateException("remote signing requires configuration in the Operations.xml file, but is <null>");
            }
            if (StringUtils.isBlank(remoteSignatureConfig.getSsaUrl())) {
                throw new IllegalStateException("remote signing requires a configured SSA-URL in the Operations.xml file, but is <null>");
            }

            final HttpRequest.Builder requestBuilder = HttpRequest.newBuilder(URI.create(remoteSignatureConfig.getSsaUrl()))
                    .header("Content-Type", "application/octet-stream")
                    .header("Accept", "application/json")
                    .timeout(Duration.ofMillis(remoteSignatureConfig.getTimeout()))
                    .POST(HttpRequest.BodyPublishers.ofByteArray(signatureActivationData));

            // send blocks the calling thread until the response headers arrive or the configured
            // timeout passes.
            final HttpResponse<InputStream> response = httpClient.send(requestBuilder.build(), HttpResponse.BodyHandlers.ofInputStream());

            // try-with-resources closes the response body even when the status check below throws.
            try (final InputStream stream = response.body()) {
                if (response.statusCode() != Response.Status.OK.getStatusCode()) {
                    throw new IllegalStateException("received http status code from ServerSigningApplication: " + response.statusCode());
                }

                // The body is read as a JSON array of byte arrays. Jackson decodes each element
                // from a Base64 string.
                return List.of(new ObjectMapper().readValue(stream, byte[][].class));
            }

        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e.getMessage(), e);
        } catch (final IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private TaskWrapper taskWrapper(final String uuid) {
        return tasks.computeIfAbsent(uuid, v -> new TaskWrapper());
    }

    private byte[] encodeSignature(final byte[] rawSignature) {
        // check if signature is already asn1 encoded
        try {
            // A DER SEQUENCE of exactly two INTEGERs is taken to be encoded already and returned
            // unchanged. Parse failures fall through to the raw path and are logged at FINEST.
            final ASN1Sequence sequence = ASN1Sequence.getInstance(rawSignature);
            if (sequence.size() == 2 && (sequence.getObjectAt(0) instanceof ASN1Integer) && (sequence.getObjectAt(1) instanceof ASN1Integer)) {
                return rawSignature;
            }
        } catch (final RuntimeException e) {
            Logger.getLogger(RemoteSignatureService.class.getName()).log(Level.FINEST, "not asn1 signature", e);
        }

        // Anything else is treated as r followed by s of equal length. For example, 64 bytes split
        // into r = bytes 0–31 and s = bytes 32–63.
        final byte[] r = Arrays.copyOfRange(rawSignature, 0, rawSignature.length / 2);
        final byte[] s = Arrays.copyOfRange(rawSignature, rawSignature.length / 2, rawSignature.length);
        // r and s are unsigned big-endian values
        final ASN1Encodable[] sig = new ASN1Encodable[]{new ASN1Integer(new BigInteger(1, r)), new ASN1Integer(new BigInteger(1, s))};
        try {
            return new DERSequence(sig).getEncoded();
        } catch (final IOException e) {
            throw new RuntimeException("failed to encode signature");
        }
    }

    /**
     * signerTask signals that sadTbs is ready, or carries sign's failure. sadTask carries the SAD
     * signature supplied by the other party.
     */
    static class TaskWrapper {
        private CompletableFuture<byte[]> sadTask = new CompletableFuture<>();
        private CompletableFuture<Void> signerTask = new CompletableFuture<>();
        private SadTbs sadTbs;
    }

}
