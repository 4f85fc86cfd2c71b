package de.pelvodor.pronext.secureframework.operations.common.java11;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.pelvodor.pronext.secureframework.client.DelegatedBase64;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.model.Algorithm;
import de.pelvodor.pronext.secureframework.client.model.CardObject;
import de.pelvodor.pronext.secureframework.client.model.CardReaderCapabilities;
import de.pelvodor.pronext.secureframework.client.model.DecryptionInfo;
import de.pelvodor.pronext.secureframework.client.model.DecryptionParameter;
import de.pelvodor.pronext.secureframework.client.model.DisplayMessage;
import de.pelvodor.pronext.secureframework.client.model.DisplaySignature;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.EvidenceRecordParameter;
import de.pelvodor.pronext.secureframework.client.model.KeyCapabilities;
import de.pelvodor.pronext.secureframework.client.model.KeyDerivationInfo;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.client.model.ProofReport;
import de.pelvodor.pronext.secureframework.client.model.RemoteSignatureKeyData;
import de.pelvodor.pronext.secureframework.client.model.SignDataParameter;
import de.pelvodor.pronext.secureframework.client.model.SignatureContainerFormat;
import de.pelvodor.pronext.secureframework.client.model.SignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampValidationParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifySignatureParameter;
import de.pelvodor.pronext.secureframework.client.model.WritingInfo;
import de.pelvodor.pronext.secureframework.client.model.XMLSignatureParameter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Client for the SecureFramework operations based on the Java 11
 * {@link HttpClient}.
 */
public class SecureFrameworkJava11Client {

	private static final String HEADER_ACCEPT = "Accept";
	private static final String HEADER_CONTENT_TYPE = "Content-Type";
	public static final String SYSPROP_READ_TIMEOUT = "secureframework.api.read.timeout";
	/**
	 * Default read timeout in milliseconds. It is used only when the system property named above
	 * is absent or cannot be parsed as a long.
	 */
	public static final long DEFAULT_READ_TIMEOUT = 1000 * 30;
	/**
	 * Read once when the class loads, so setting the system property afterwards has no effect. A
	 * missing or non-numeric value falls back to the default of 1000 * 30 = 30000 ms, which is 30
	 * seconds.
	 */
	private static final long READ_TIMEOUT = Long.getLong(SYSPROP_READ_TIMEOUT, DEFAULT_READ_TIMEOUT);

	private final ObjectMapper objectMapper = new ObjectMapper();
	/**
	 * The anonymous subclass captures the full generic type for Jackson. Response values that are
	 * not JSON strings or scalars fail to bind to String.
	 */
	private final TypeReference<HashMap<String, String>> mapTypeRef = new TypeReference<HashMap<String, String>>() {
	};
	private final URI location;
	private final HttpClient httpClient;

	/**
	 * Initializes a new {@link SecureFrameworkJava11Client}.
	 * 
	 * @param location base url/location of the SecureFramework.
	 */
	public SecureFrameworkJava11Client(URI location) {
		this(location, ClientFactory.create());
	}

	/**
	 * Initializes a new {@link SecureFrameworkJava11Client} with given certificate
	 * trust store.
	 * 
	 * @param location              base url/location of the SecureFramework.
	 * @param trustedCertificates   trusted certificates used for the creation of
	 *                              {@link HttpClient}.
	 */
	public SecureFrameworkJava11Client(URI location, Collection<X509Certificate> trustedCertificates) {
		this(location, ClientFactory.create(trustedCertificates));
	}

	/**
	 * Initializes a new {@link SecureFrameworkJava11Client} with custom
	 * keystore/alternative ssl context.
	 * 
	 * @param location    base url/location of the SecureFramework.
	 * @param httpClient. {@link HttpClient} performing the requests.
	 */
	public SecureFrameworkJava11Client(URI location, HttpClient httpClient) {
		// The given client is used as is. Its TLS and redirect settings apply to every request,
		// while the timeout is still set per request.
		super();
		this.location = location;
		this.httpClient = httpClient;
	}

	/**
	 * Each call starts again from the base location, so path segments added by one request cannot
	 * leak into the next.
	 */
	private SimpleUriBuilder smartcardOperations() {
		return SimpleUriBuilder.fromUri(location).path("smartcard");
	}

	private SimpleUriBuilder digestOperations() {
		return SimpleUriBuilder.fromUri(location).path("digest");
	}

	private SimpleUriBuilder trustedChecker() {
		return SimpleUriBuilder.fromUri(location).path("trusted-checker");
	}

	// === helper ===

	private HttpRequest.Builder httpRequest(URI uri) {
		// Every request gets the same per-request timeout from READ_TIMEOUT. This applies even
		// when a caller supplies its own HttpClient.
		return HttpRequest.newBuilder(uri).timeout(Duration.ofMillis(READ_TIMEOUT));
	}

	// === SmartcardOperations ===

	/**
	 * Get all cards on the local machine.
	 * 
	 * @return all cards.
	 * @throws SecureFrameworkException exception response.
	 */
	public Collection<CardObject> getCards() throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("cards").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// The body stream is read only on success. On failure, filter skips the map steps, so
		// ExceptionHandler receives the unread stream. A body that parses to JSON null also yields
		// an empty Optional and takes the error path. Arrays::asList returns a fixed-size list, so
		// add and remove throw.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(resp -> result(resp, CardObject[].class))
				.map(Arrays::asList)
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Get the encryption certificates of the given card.
	 * 
	 * @param cardObject card to request the encryption certificates for.
	 * @return encryption certificates.
	 * @throws SecureFrameworkException exception response.
	 */
	public Collection<X509Certificate> getEncryptionCertificates(CardObject cardObject)
			throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("encryption/certificates").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// Each array element is a Base64 string holding one certificate. The basic decoder rejects
		// line breaks, so wrapped Base64 fails with IllegalArgumentException. An empty JSON array
		// yields an empty collection.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(resp -> result(resp, String[].class))
				.map(Arrays::asList)
				.map(list -> list.stream().map(Base64.getDecoder()::decode)
						.map(this::toCertificate)
						.collect(Collectors.toList()))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Get the authentication certificates of the given card.
	 * 
	 * @param cardObject card to request the authentication certificates for.
	 * @return authentication certificates.
	 * @throws SecureFrameworkException exception response.
	 */
	public Collection<X509Certificate> getAuthCertificates(CardObject cardObject) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("authentication/certificates").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// Same decoding as for encryption certificates: one Base64 string per certificate, and any
		// undecodable or unparsable entry fails the whole call.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(resp -> result(resp, String[].class))
				.map(Arrays::asList)
				.map(list -> list.stream().map(Base64.getDecoder()::decode)
						.map(this::toCertificate)
						.collect(Collectors.toList()))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Get the decryption keys of the given card.
	 * 
	 * @param cardObject card to request decryption keys for.
	 * @return decryption keys.
	 * @throws SecureFrameworkException exception response.
	 */
	public Collection<KeyObject> getDecryptionKeys(CardObject cardObject) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("decryption/keys").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess).map(resp -> result(resp, KeyObject[].class))
				.map(Arrays::asList)
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Get the authentication keys of the given card.
	 * 
	 * @param cardObject card to request authentication keys for.
	 * @return authentication keys.
	 * @throws SecureFrameworkException exception response.
	 */
	public Collection<KeyObject> getAuthKeys(CardObject cardObject) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("authentication/keys").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess).map(resp -> result(resp, KeyObject[].class))
				.map(Arrays::asList)
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Get the signature keys of the given card.
	 * 
	 * @param cardObject cards to get the signature keys for.
	 * @return signature keys.
	 * @throws SecureFrameworkException exception response.
	 */
	public Collection<KeyObject> getSignatureKeys(CardObject cardObject) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("signature/keys").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, KeyObject[].class))
				.map(Arrays::asList)
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Creates a remote signature key and returns it as key object on success.
	 * 
	 * @param rsKeyData Remote signature data.
	 * @return {@link KeyObject}
	 * @throws SecureFrameworkException exception response.
	 */
	public KeyObject createRemoteSignatureKey(RemoteSignatureKeyData rsKeyData) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("remote-signature/key").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(rsKeyData), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, KeyObject.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Retrieves the to-be-signed data of a remote signature.
	 * 
	 * @param uuid key identifier.
	 * @return tbs data.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] retrieveRemoteSignatureTbsData(String uuid) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("remote-signature").path(uuid).build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON).build();
		HttpResponse<String> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofString());
		// The body must be plain Base64 without line breaks; otherwise decode throws
		// IllegalArgumentException after a successful status.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Provides the SAD signature.
	 * 
	 * @param uuid         key identifier.
	 * @param sadSignature update data.
	 * @throws SecureFrameworkException exception response.
	 */
	public void updateRemoteSadSignature(String uuid, byte[] sadSignature) throws SecureFrameworkException {
		// The SAD signature bytes go out unencoded as the raw request body, not as Base64 inside
		// JSON.
		HttpRequest httpRequest = httpRequest(digestOperations().path("remote-signature").path(uuid).build())
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_OCTET_STREAM)
				.POST(HttpRequest.BodyPublishers.ofByteArray(sadSignature)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// Only the status decides success; a successful body is ignored. The string body is read
		// only to build the exception.
		Optional.of(httpResponse).filter(this::hasSuccess)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Decrypts an encrypted symmetric key with a specified key.
	 * 
	 * @param keyObject             key to decrypt with.
	 * @param encryptedSymmetricKey encrypted symmetric key to be decrypted.
	 * @return decrypted symmetric key.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] decryptSymmetricKey(KeyObject keyObject, byte[] encryptedSymmetricKey) throws SecureFrameworkException {
		// The key and the Base64 form of the encrypted key travel together as one JSON object.
		DecryptionInfo decryptionInfo = new DecryptionInfo();
		decryptionInfo.setKeyObject(keyObject);
		decryptionInfo.setEncryptedSymmetricKey(DelegatedBase64.printBase64(encryptedSymmetricKey));
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("decryption/symmetricKey").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(decryptionInfo), StandardCharsets.UTF_8)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The server answers with the decrypted key as Base64 text, which is decoded here into raw
		// bytes.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Derive key with a specified key.
	 * 
	 * @param keyObject     key to derive with.
	 * @param peerPublicKey public key of the other peer.
	 * @return derived key.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] deriveKey(KeyObject keyObject, byte[] peerPublicKey) throws SecureFrameworkException {
		// The peer public key is sent as Base64 inside the JSON body.
		KeyDerivationInfo keyDerivationInfo = new KeyDerivationInfo();
		keyDerivationInfo.setKeyObject(keyObject);
		keyDerivationInfo.setPeerPublicKey(Base64.getEncoder().encodeToString(peerPublicKey));
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("decryption/derive-key").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(keyDerivationInfo), StandardCharsets.UTF_8)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The derived key comes back as Base64 text and is decoded to raw bytes.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Get detailed CardReaderCapabilities for specified card.
	 * 
	 * @param cardObject specified card.
	 * @return detailed card reader capabilities.
	 * @throws SecureFrameworkException exception response.
	 */
	public CardReaderCapabilities requestCardreaderCapabilities(CardObject cardObject) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("cardreader-capabilities").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, CardReaderCapabilities.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Get detailed KeyCapabilities for specified key.
	 * 
	 * @param keyObject specified key.
	 * @return detailed key capabilities.
	 * @throws SecureFrameworkException exception response.
	 */
	public KeyCapabilities requestKeyCapabilities(KeyObject keyObject) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("key-capabilities").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(keyObject), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, KeyCapabilities.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Verifies the key PIN. If not successfully verified exception is thrown.
	 * 
	 * @param keyObject verify pin for.
	 * @throws SecureFrameworkException exception response.
	 */
	public void verifyPin(KeyObject keyObject) throws SecureFrameworkException {
		// Returns normally only on a 2xx answer.
		handlePinRequest(keyObject, "pin/verify");
	}

	/**
	 * Changes the PIN of the provided key. If not successful exception is thrown.
	 * 
	 * @param keyObject changes the pin for.
	 * @throws SecureFrameworkException exception response.
	 */
	public void changePin(KeyObject keyObject) throws SecureFrameworkException {
		handlePinRequest(keyObject, "pin/change");
	}

	/**
	 * Activate the specified key with PIN. If not successfully activated exception is thrown.
	 * 
	 * @param keyObject activate.
	 * @throws SecureFrameworkException exception response.
	 */
	public void activateCard(KeyObject keyObject) throws SecureFrameworkException {
		handlePinRequest(keyObject, "pin/activate");
	}

	/**
	 * Resets the retry counter of the PIN of the key.
	 * 
	 * @param keyObject to reset retry.
	 * @throws SecureFrameworkException exception response.
	 */
	public void resetRetryCounter(KeyObject keyObject) throws SecureFrameworkException {
		handlePinRequest(keyObject, "pin/reset");
	}

	/**
	 * Executes the request with given parameters.
	 * 
	 * @param keyObject to be operated on.
	 * @param path      of desired operation.
	 * @throws SecureFrameworkException exception response. 
	 */
	private void handlePinRequest(KeyObject keyObject, String path) throws SecureFrameworkException {
		// Shared by all PIN operations; they differ only in the path segment. A PIN failure shows
		// up only as a non-2xx status.
		HttpRequest httpRequest = httpRequest(smartcardOperations().path(path).build())
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(keyObject), StandardCharsets.UTF_8)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		Optional.of(httpResponse).filter(this::hasSuccess)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Requests reloading of the specified card.
	 * 
	 * @param cardObject to reload.
	 * @throws SecureFrameworkException exception reponse.
	 */
	public void reloadCard(CardObject cardObject) throws SecureFrameworkException {
		// No Accept header is sent because a successful body is never read.
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("reload-card").build())
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(cardObject), StandardCharsets.UTF_8)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		Optional.of(httpResponse).filter(this::hasSuccess)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	// === DigestOperations ===

	/**
	 * Requests to verify signatures.
	 * 
	 * @param parameter to verify.
	 * @return validation summary report.
	 * @throws SecureFrameworkException exception response.
	 */
	public VerifyReport verifySignature(VerifySignatureParameter parameter) throws SecureFrameworkException {
		// Same route family as the other verify calls; this one takes a plain
		// VerifySignatureParameter.
		HttpRequest httpRequest = httpRequest(digestOperations().path("verify-signature").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(parameter), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, VerifyReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Verifies a signature according to the trusted time.
	 * 
	 * @param parameter required to verify signature.
	 * @return validation summary report.
	 * @throws SecureFrameworkException exception response.
	 */
	public VerifyReport verifySignature(VerifySignatureAtTrustedTimeParameter parameter) throws SecureFrameworkException {
		// This overload differs from the one above only in the parameter type and the path
		// segment.
		HttpRequest httpRequest = httpRequest(digestOperations().path("verify-signature-trusted-time").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(parameter), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, VerifyReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Verifies a certificate.
	 * 
	 * @param parameter required to verify certificate.
	 * @return validation summary report.
	 * @throws SecureFrameworkException exception response.
	 */
	public VerifyReport verifyCertificate(VerifyCertificateParameter parameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("verify-certificate").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(parameter), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, VerifyReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Verifies an evidence record.
	 * 
	 * @param evidenceRecordParameter to verify.
	 * @return validation summary report.
	 * @throws SecureFrameworkException exception response.
	 */
	public VerifyReport verifyEvidenceRecord(EvidenceRecordParameter evidenceRecordParameter) throws SecureFrameworkException {
		// The evidence record parameter is posted as JSON, and the report is parsed from the JSON
		// answer.
		HttpRequest httpRequest = httpRequest(digestOperations().path("verify-ers").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(evidenceRecordParameter), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, VerifyReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Verifies a timestamp.
	 * 
	 * @param timestampValidationParameter to validate.
	 * @return validation summary report.
	 * @throws SecureFrameworkException exception response.
	 */
	public VerifyReport verifyTimestamp(TimestampValidationParameter timestampValidationParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("verify-timestamp").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(timestampValidationParameter), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, VerifyReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Transforms VerifyReports into PDF document.
	 * 
	 * @param verifyReports to be transformed
	 * @return PDF as binary data.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] transformVerifyReportsToPDF(VerifyReport... verifyReports) throws SecureFrameworkException {
		// The varargs array is serialized as a JSON array. Calling with no reports sends "[]", and
		// passing a null array sends "null".
		HttpRequest httpRequest = httpRequest(digestOperations().path("transform-to-pdf").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(verifyReports), StandardCharsets.UTF_8)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The PDF arrives as Base64 text and is decoded to binary here.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Decrypt data with a specified key.
	 * 
	 * @param keyObject      key to decrypt the data with.
	 * @param encryptedData. encrypted data to be decrypted.
	 * @return decrypted data.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] decrypt(KeyObject keyObject, byte[] encryptedData) throws SecureFrameworkException {
		// The encrypted data is sent Base64-encoded inside the JSON parameter object.
		DecryptionParameter decryptionParameter = new DecryptionParameter();
		decryptionParameter.setEncryptedDocument(DelegatedBase64.printBase64(encryptedData));
		decryptionParameter.setKeyObject(keyObject);
		HttpRequest httpRequest = httpRequest(digestOperations().path("decrypt").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(decryptionParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The decrypted data comes back as Base64 text and is decoded to raw bytes.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Sign XML.
	 * 
	 * @param xmlSignatureParameter to sign.
	 * @return signature values.
	 * @throws SecureFrameworkException exception response.
	 */
	public Map<String, String> signXML(XMLSignatureParameter xmlSignatureParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("sign-xml").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(xmlSignatureParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// The response must be a flat JSON object whose values are strings.
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, mapTypeRef))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Sign data binary.
	 * 
	 * @param signDataParameter to sign.
	 * @return signature value.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] signData(SignDataParameter signDataParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("sign-data").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(signDataParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// Unlike createSignature, this result is Base64-decoded into raw signature bytes.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Signs a display message.
	 * 
	 * @param displayMessage to sign.
	 * @return signature.
	 * @throws SecureFrameworkException exception response.
	 */
	public DisplaySignature signDisplayMessage(DisplayMessage displayMessage) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("sign-display-message").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(displayMessage), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, DisplaySignature.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Creates a signature.
	 * 
	 * @param signatureParameter to be signed 
	 * @return signature
	 * @throws SecureFrameworkException exception response.
	 */
	public String createSignature(SignatureParameter signatureParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("create-signature").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(signatureParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The body is returned as text without any decoding.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Creates signatures.
	 * 
	 * @param signatureParameter to be signed 
	 * @return signature
	 * @throws SecureFrameworkException exception response.
	 */
	public Map<String, String> createSignatures(SignatureParameter signatureParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("create-signatures").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(signatureParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// The result is a flat JSON object of string values, bound to a HashMap through
		// mapTypeRef.
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, mapTypeRef))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Creates an advanced signature.
	 * 
	 * @param signatureParameter to be signed 
	 * @return signature
	 * @throws SecureFrameworkException exception response.
	 */
	public String createAdvancedSignature(SignatureParameter signatureParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("create-advanced-signature").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(signatureParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The body is returned unchanged as text.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Creates advanced signatures.
	 * 
	 * @param signatureParameter to be signed 
	 * @return signature
	 * @throws SecureFrameworkException exception response.
	 */
	public Map<String, String> createAdvancedSignatures(SignatureParameter signatureParameter)
			throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("create-advanced-signatures").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(signatureParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// The same map binding as createSignatures, with string values only.
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, mapTypeRef))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Creates a hash of provided data.
	 * 
	 * @param digestAlgorithmOid. digest algorithm is denoted in header X-SECUREFRAMEWORK-DIGEST-ALG-OID
	 * @param content of input data.
	 * @return hash of provided data.
	 * @throws SecureFrameworkException exception response.
	 */
	public byte[] generateHash(String digestAlgorithmOid, InputStream content) throws SecureFrameworkException {
		// The content stream is sent raw as octet-stream, and the algorithm travels only in the
		// custom header. A null OID makes the header call throw NullPointerException before
		// anything is sent.
		HttpRequest httpRequest = httpRequest(digestOperations().path("generate-hash").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_OCTET_STREAM)
				.header("X-SECUREFRAMEWORK-DIGEST-ALG-OID", digestAlgorithmOid)
				.POST(HttpRequest.BodyPublishers.ofInputStream(() -> content)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The body is expected to be the digest as single-line Base64 text. An empty body decodes
		// to an empty array, not to an error.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.map(Base64.getDecoder()::decode)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Requests a timestamp.
	 * 
	 * @param timestampParameter for programatical timestamp retrieval.
	 * @return timestamp.
	 * @throws SecureFrameworkException exception response.
	 */
	public String getTimestamp(TimestampParameter timestampParameter) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(digestOperations().path("get-timestamp").build())
				.header(HEADER_ACCEPT, MediaType.TEXT_PLAIN).header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(timestampParameter), StandardCharsets.UTF_8))
				.build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		// The timestamp body is passed back as text without decoding.
		return Optional.of(httpResponse).filter(this::hasSuccess).map(HttpResponse::body)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	/**
	 * Write certificates.
	 * 
	 * @param writingInfo writes information.
	 * @throws SecureFrameworkException exception response.
	 */
	public void writeCertificates(WritingInfo writingInfo) throws SecureFrameworkException {
		// No Accept header is sent; the body is read only when an error has to be reported.
		HttpRequest httpRequest = httpRequest(smartcardOperations().path("write-certificates").build())
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(writingInfo), StandardCharsets.UTF_8)).build();
		HttpResponse<String> httpResponse = send(httpRequest,
				HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		Optional.of(httpResponse).filter(this::hasSuccess)
				.orElseThrow(() -> ExceptionHandler.fromStringResponse(httpResponse));
	}

	// === TrustedChecker ===

	/**
	 * Checks a single document.
	 * 
	 * @param document documento to check.
	 * @return summary report.
	 * @throws SecureFrameworkException exception response.
	 */
	public ProofReport checkDocument(Document document) throws SecureFrameworkException {
		HttpRequest httpRequest = httpRequest(trustedChecker().path("check-document").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(document), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		// A single document is posted as a JSON object. checkDocuments is the variant that sends
		// an array.
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, ProofReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Checks multiple documents at once.
	 * 
	 * @param documents to be checked.
	 * @return summary report
	 * @throws SecureFrameworkException exception response.
	 */
	public ProofReport checkDocuments(Collection<Document> documents) throws SecureFrameworkException {
		// The collection is serialized as a JSON array. An empty collection still sends a request
		// with "[]".
		HttpRequest httpRequest = httpRequest(trustedChecker().path("check-documents").build())
				.header(HEADER_ACCEPT, MediaType.APPLICATION_JSON)
				.header(HEADER_CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.POST(HttpRequest.BodyPublishers.ofString(toJsonString(documents), StandardCharsets.UTF_8)).build();
		HttpResponse<InputStream> httpResponse = send(httpRequest, HttpResponse.BodyHandlers.ofInputStream());
		return Optional.of(httpResponse).filter(this::hasSuccess)
				.map(resp -> result(resp, ProofReport.class))
				.orElseThrow(() -> ExceptionHandler.fromStreamResponse(httpResponse));
	}

	/**
	 * Sends the request and returns {@link HttpResponse}.
	 * 
	 * @param <T>          return type.
	 * @param httpRequest  to send.
	 * @param bodyHandlers take body of response and possibly transform it.
	 * @return responseBody.
	 * @throws IllegalStateException wraps IO and InterruptedException.
	 */
	private <T> HttpResponse<T> send(HttpRequest httpRequest, HttpResponse.BodyHandler<T> bodyHandlers) {
		// Transport failures, including a request timeout (HttpTimeoutException is an
		// IOException), become IllegalStateException rather than SecureFrameworkException. Callers
		// that catch only SecureFrameworkException will not see them.
		try {
			return httpClient.send(httpRequest, bodyHandlers);
		} catch (InterruptedException e) {
			// Re-sets the interrupt flag that the interrupted wait cleared, so code further up the
			// stack can still tell the thread was interrupted.
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e.getMessage(), e);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Checks HttpResponse for success status and returns true for success, otherwise false.
	 * 
	 * @param <T>  return type.
	 * @param resp to confirm if success.
	 * @return successful response or not.
	 */
	private <T> boolean hasSuccess(HttpResponse<T> resp) {
		// Only 2xx status codes count as success. A 3xx response that the client does not follow
		// is treated as an error and passed to ExceptionHandler.
		return Response.Status.Family.SUCCESSFUL == Response.Status.Family.familyOf(resp.statusCode());
	}

	/**
	 * Transforms value to valid JSON as String;
	 * 
	 * @param value to transform.
	 * @return json string.
	 */
	private String toJsonString(Object value) {
		try {
			// Jackson writes a null value as the JSON text "null". JsonProcessingException is an
			// IOException, so serialization failures become IllegalStateException.
			return objectMapper.writeValueAsString(value);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Tranforms response to class type instance.
	 * 
	 * @param <T> return type.
	 * @param httpResponse to transform.
	 * @param type return type.
	 * @return desired return instance.
	 */
	private <T> T result(HttpResponse<InputStream> httpResponse, Class<T> type) {
		// try-with-resources closes the body stream after parsing, so the response body can be
		// consumed only once. Jackson parse errors are IOExceptions and end up as
		// IllegalStateException.
		try (InputStream in = httpResponse.body()) {
			return objectMapper.readValue(in, type);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Transforms http response to type reference instance (List/Map).
	 * 
	 * @param <T> return type.
	 * @param httpResponse to transform.
	 * @param typeRef desired type.
	 * @return requested return instance.
	 */
	private <T> T result(HttpResponse<InputStream> httpResponse, TypeReference<T> typeRef) {
		// Needed for generic targets such as HashMap<String, String>, whose element types a plain
		// Class cannot carry. Like the Class overload, it consumes and closes the body.
		try (InputStream in = httpResponse.body()) {
			return objectMapper.readValue(in, typeRef);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
	
	// Parses DER encoded certificate bytes.
	private X509Certificate toCertificate(byte[] certificateBinary){
		try {
			// The cast assumes the X.509 factory returns X509Certificate instances. A parse
			// failure surfaces as an unchecked IllegalArgumentException, so one bad entry fails
			// the whole certificate list it belongs to.
			return (X509Certificate) CERT_FACTORY.generateCertificate(new ByteArrayInputStream(certificateBinary));
		} catch (CertificateException e){
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * Provider name looked up in the JCA provider registry. It is checked only once, in the static
	 * initializer below.
	 */
	private static final String BOUNCY_CASTLE_PROVIDER_NAME = "BC";
	private static CertificateFactory CERT_FACTORY;

	// Uses the Bouncy Castle provider if it is registered, otherwise the default one.
	static {
		try {
			if (Objects.nonNull(Security.getProvider(BOUNCY_CASTLE_PROVIDER_NAME))) {
				CERT_FACTORY = CertificateFactory.getInstance("X.509", BOUNCY_CASTLE_PROVIDER_NAME);
			}
			else {
				CERT_FACTORY = CertificateFactory.getInstance("X.509");
			}
		} catch (NoSuchProviderException | CertificateException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	// === Example ===

	/**
	 * Example of calling SecureFrameworkJava11Client.
	 * 
	 * @param args arguments.
	 * @throws SecureFrameworkException  exception response.
	 */
	public static void main(String [] args) throws SecureFrameworkException {
		SecureFrameworkJava11Client secureFramework = new SecureFrameworkJava11Client(URI.create("http://127.0.0.1:10000"));

		// findAny().orElseThrow() throws NoSuchElementException when no card is present.
		CardObject cardObject = secureFramework.getCards().stream().findAny().orElseThrow();
		System.out.println(cardObject);

		// This picks the signature key whose key reference matches the given string. If none
		// matches, it throws NoSuchElementException.
		KeyObject keyObject = secureFramework.getSignatureKeys(cardObject).stream().filter(ko -> Objects.equals(ko.getCryptoMarker().getKeyRef(), "PK.CH.DS")).findAny().orElseThrow();

		List<Document> documents = new ArrayList<>();
		
		Document document = new Document();
		// Document data is carried as Base64 of the UTF-8 bytes.
		document.setData(Base64.getEncoder().encodeToString("Das ist ein Test".getBytes(StandardCharsets.UTF_8)));
		document.setFileName("Testfile");
		document.setId("id-1");
		documents.add(document);

		// The proof report has to be fetched before signing, because it goes into the signature
		// parameter below.
		ProofReport proofReport = secureFramework.checkDocuments(documents);
		
		SignatureParameter signatureParameter = new SignatureParameter();
		signatureParameter.setDocuments(documents);
		signatureParameter.setHashAlgorithm(createHashAlgorithm());
		signatureParameter.setKeyObject(keyObject);
		signatureParameter.setProofReport(proofReport);
		signatureParameter.setSignatureContainerFormat(SignatureContainerFormat.PKCS7_EMBEDDED);

		// The result maps each key to its signature string; both are printed as received.
		Map<String, String> signatures = secureFramework.createSignatures(signatureParameter);
		for(Map.Entry<String,String> entry : signatures.entrySet()) {
			System.out.println("key: " + entry.getKey());
			System.out.println("sig: " + entry.getValue());
		}
	}
	
	/**
	 * Name and OID are set together and sent as one algorithm description.
	 */
	private static Algorithm createHashAlgorithm() {
		Algorithm hashAlgorithm = new Algorithm();
		hashAlgorithm.setName("SHA256");
		hashAlgorithm.setOid("2.16.840.1.101.3.4.2.1");
		return hashAlgorithm;
	}

}
