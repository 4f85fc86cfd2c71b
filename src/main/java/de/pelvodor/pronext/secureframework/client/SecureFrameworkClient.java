package de.pelvodor.pronext.secureframework.client;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.WebResource;

import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException;
import de.pelvodor.pronext.secureframework.client.exception.CreateSignatureContainerException;
import de.pelvodor.pronext.secureframework.client.exception.DecryptionException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException;
import de.pelvodor.pronext.secureframework.client.exception.InternalSigningException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidPINException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException;
import de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException;
import de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException;
import de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException;
import de.pelvodor.pronext.secureframework.client.exception.NotSupportedException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.TransformException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.exception.UnexpectedException;
import de.pelvodor.pronext.secureframework.client.exception.WrongDecryptKeyException;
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
import java.io.InputStream;
import java.net.URI;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Communication class that allows a user to access the functionalities of a given
 * Secure Framework instance.
 *
 */
public class SecureFrameworkClient {

    /**
     * Both fields are fixed at construction; every request resource is derived from them per call.
     */
    private final URI location;
    private final Client client;

    /**
     * Used only on the error path, to split a response body into type and message and to build the
     * fallback messages.
     */
    private final ExceptionTypeFactory exceptionTypeFactory = new ExceptionTypeFactory();
    private final ExceptionMessageFactory exceptionMessageFactory = new ExceptionMessageFactory();

    /**
     * A fresh WebResource is built from location for every request, so the builders below never
     * share headers or entities between calls. For example, a location ending in /api gives
     * /api/smartcard for these operations.
     */
    private WebResource smartcardOperations() {
        return client.resource(location).path( "smartcard" );
    }

    private WebResource digestOperations() {
        return client.resource(location).path( "digest" );
    }

    private WebResource trustedChecker() {
        return client.resource(location).path( "trusted-checker" );
    }

    /**
     * Create a new connector without special mandatory configuration of a http client.
     *
     * @param  location  location of the service to connect to.
     */
    public SecureFrameworkClient(URI location) {
        this(location, ClientFactory.create());
    }

    /**
     * Create a new connector with a http client that is configured with the given trusted certificates.
     *
     * @param  location              location of the service to connect to.
     * @param  trustedCertificates   a certificate set to allow for SSL client-server authentication
     */
    public SecureFrameworkClient(URI location, Collection<X509Certificate> trustedCertificates) {
        this(location, ClientFactory.create(trustedCertificates));
    }

    /**
     * Create a new connector using the given http client.
     *
     * @param  location              location of the service to connect to.
     * @param  client                the HTTP client to be used for communication
     */
    public SecureFrameworkClient(URI location, Client client) {
        // The given client is used as is. This class has no method that destroys it, so its
        // lifetime and configuration stay with the caller.
        this.location = location;
        this.client = client;
    }

    /**
     * get the list of physical cards currently connected to the system.
     *
     * @return  list of available cards
     * @throws  SystemCommunicationException thrown when the smart card could not be reached from the Smart card daemon
     * @throws  UnexpectedException is thrown when an unexpected exception occurs during the execution of the request
     */
    public Collection<CardObject> getCards() throws SystemCommunicationException, UnexpectedException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("cards")
                .accept(MediaType.APPLICATION_JSON);
        // The request runs outside the try below, so runtime exceptions from the HTTP client reach
        // the caller unwrapped; only response handling is covered by the wrapping.
        final ClientResponse response = requestUri.get(ClientResponse.class);

        try {
            return handleResponse(response, new CardObjectCollectionType(), new CardObjectCollectionType());
        } catch ( SystemCommunicationException | UnexpectedException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * get list of encryption certificates of a given card
     *
     * @param   cardObject                      card in question
     * @return  list of encryption certificates (encoded as X.509)
     * @throws  IllegalParameterException       is thrown if cardObject == null or cardObject not readable
     * @throws  CardCommunicationException      is thrown if cardObject is not readable
     * @throws  SystemCommunicationException    is thrown if the cardObject is not reachable from the system
     * @throws  UnexpectedException             thrown when an unexpected exception occurs during the execution of the request
     */
    public Collection<X509Certificate> getEncryptionCertificates(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, UnexpectedException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("encryption/certificates")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(cardObject, MediaType.APPLICATION_JSON).post(ClientResponse.class);

        // Handled inline instead of through handleResponse because each list entry needs a second
        // conversion: the JSON array holds Base64 strings, each decoded and parsed into an
        // X509Certificate. An empty array yields an empty list.
        if ( response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL ) {
            final Collection<String> certificatesB64 = response.getEntity(new StringCollectionType());
            final Collection<X509Certificate> certificates = new ArrayList<>();

            // The loop runs outside the try, so one entry that fails to parse aborts the whole
            // call with the UnexpectedException from toCertificate; no partial list is returned.
            // Results keep the order in which the collection iterates.
            for ( String certificate : certificatesB64 ) {
                certificates.add(toCertificate(DelegatedBase64.parseBase64(certificate)));
            }

            return certificates;
        }

        try {
            // Only reached for a non-2xx status; parseException turns the body into the mapped
            // exception.
            parseException(response);

            // parseException always throws, but Java's flow analysis cannot see that, so the block
            // needs its own terminating statement.
            throw new IllegalStateException("Unexpected exception");
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | UnexpectedException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * get list of authentication certificates of a given card
     *
     * @param   cardObject                   card in question
     * @return  list of authentication certificates (encoded as X.509)
     * @throws  IllegalParameterException    is thrown if cardObject is not readable
     * @throws  CardCommunicationException   is thrown if cardObject is not readable
     * @throws  SystemCommunicationException is thrown if the cardObject is not reachable from the system
     * @throws  UnexpectedException          is thrown when an unexpected exception occurs during the execution of the request
     */
    public Collection<X509Certificate> getAuthCertificates(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, UnexpectedException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("authentication/certificates")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(cardObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);

        // Same conversion as for encryption certificates: each Base64 entry becomes an
        // X509Certificate, and a single bad entry fails the whole call.
        if ( response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL ) {
            final Collection<String> certificatesB64 = response.getEntity(new StringCollectionType());
            final Collection<X509Certificate> certificates = new ArrayList<>();

            for ( String certificate : certificatesB64 ) {
                certificates.add(toCertificate(DelegatedBase64.parseBase64(certificate)));
            }

            return certificates;
        }

        try {
            parseException(response);

            throw new IllegalStateException("Unexpected exception");
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | UnexpectedException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * get list of decryption keys of a given card
     *
     * @param   cardObject                   card in question
     * @return  list of decryption keys
     * @throws  IllegalParameterException    if the cardObject is not reachable
     * @throws  CardCommunicationException    is thrown if cardObject is not readable
     * @throws  SystemCommunicationException is thrown if the cardObject is not reachable from the system
     * @throws  CorruptKeyObjectException    thrown if the key object cannot be verified
     * @throws  UnexpectedException          is thrown when an unexpected exception occurs during the execution of the request
     * @throws InternalSigningException      when calculating a signature for a KeyObject fails
     * @throws TrustedListException           thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws  CMUnreachableException       if the Certificate Manager is not reachable
     */
    public Collection<KeyObject> getDecryptionKeys(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, UnexpectedException, InternalSigningException, TrustedListException, CMUnreachableException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("decryption/keys")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(cardObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);

        try {
            // Uses the GenericType overload because the result is a collection of KeyObject.
            return handleResponse(response, new KeyObjectCollectionsType(), new KeyObjectCollectionsType());
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | CorruptKeyObjectException |
                UnexpectedException | InternalSigningException | TrustedListException | CMUnreachableException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * get list of authentication keys of a given card
     *
     * @param   cardObject                   card in question
     * @return  list of authentication keys
     * @throws  IllegalParameterException    if the cardObject is not reachable
     * @throws  CardCommunicationException   is thrown if cardObject is not readable
     * @throws  SystemCommunicationException is thrown if the cardObject is not reachable from the system of corrupt JSON object
     * @throws  CorruptKeyObjectException    thrown if the key object cannot be verified
     * @throws  UnexpectedException          is thrown when an unexpected exception occurs during the execution of the request
     * @throws InternalSigningException      when calculating a signature for a KeyObject fails
     * @throws TrustedListException           thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws  CMUnreachableException       if the Certificate Manager is not reachable
     */
    public Collection<KeyObject> getAuthKeys(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, UnexpectedException, InternalSigningException, TrustedListException, CMUnreachableException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("authentication/keys")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(cardObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);

        try {
            return handleResponse(response, new KeyObjectCollectionsType(), new KeyObjectCollectionsType());
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | CorruptKeyObjectException |
                UnexpectedException | InternalSigningException | TrustedListException | CMUnreachableException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * get list of signing keys of a given card
     *
     * @param   cardObject                   card in question
     * @return  list of signature keys
     * @throws  IllegalParameterException    if the cardObject is not reachable
     * @throws  CardCommunicationException   is thrown if cardObject is not readable
     * @throws  SystemCommunicationException is thrown if the cardObject is not reachable from the system
     * @throws  CorruptKeyObjectException    thrown if the key object cannot be verified
     * @throws  UnexpectedException          is thrown when an unexpected exception occurs during the execution of the request
     * @throws InternalSigningException      when calculating a signature for a KeyObject fails
     * @throws TrustedListException           thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws CMUnreachableException        if the Certificate Manager is not reachable
     */
    public Collection<KeyObject> getSignatureKeys(CardObject cardObject) throws IllegalParameterException, CardCommunicationException, CorruptKeyObjectException, SystemCommunicationException,
                                                                                UnexpectedException, InternalSigningException, TrustedListException, CMUnreachableException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("signature/keys")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(cardObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);

        try {
            return handleResponse(response, new KeyObjectCollectionsType(), new KeyObjectCollectionsType());
        } catch ( IllegalParameterException | CardCommunicationException | CorruptKeyObjectException | SystemCommunicationException |
                UnexpectedException | InternalSigningException | TrustedListException | CMUnreachableException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * create a signing key for remote signature
     *
     * @param  rsKeyData     remote signature key data
     * @return harmonized key object <code>KeyObject</code>
     * @throws SecureFrameworkException
     */
    public KeyObject createRemoteSignatureKey(RemoteSignatureKeyData rsKeyData) throws SecureFrameworkException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri.path("remote-signature/key").accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(rsKeyData, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);

        try {
            return handleResponse(response, KeyObject.class, KeyObject.class);
        } catch ( SecureFrameworkException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * retrieve remote signature TBS data
     *
     * @param  uuid     remote signature to retrieve TBS data
     * @return byte[] TBS data
     * @throws SecureFrameworkException
     */
    public byte[] retrieveRemoteSignatureTbsData(String uuid) throws SecureFrameworkException {
        // uuid becomes its own path segment after remote-signature; updateRemoteSadSignature
        // addresses the same segment.
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("remote-signature")
                .path(uuid)
                .accept(MediaType.APPLICATION_OCTET_STREAM);
        final ClientResponse response = requestUri.get(ClientResponse.class);

        // The body is raw binary (octet stream) and is returned as is. It is not Base64-decoded
        // like the byte[] results of the TEXT_PLAIN endpoints.
        if ( response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL ) {
            return response.getEntity(byte[].class);
        }

        if ( response.hasEntity() ) {
            // parseException is called outside any try here, so its mapped exceptions reach the
            // caller unchanged. This method's throws clause requires them all to be
            // SecureFrameworkException subtypes.
            parseException(response);
        }

        // Reached only for a non-2xx status without a body. There is no try in this method, so
        // runtime exceptions from the request or from reading the body propagate unwrapped.
        throw new IllegalStateException(exceptionMessageFactory.unexpectedFromFramework(response.toString()));
    }

    /**
     * update a remote signature with a SAD containing a signature
     *
     * @param  uuid           remote signature to be update
     * @param  sadSignature   user signature over the TBS Data from the backend
     * @throws SecureFrameworkException
     */
    public void updateRemoteSadSignature(String uuid, byte[] sadSignature) throws SecureFrameworkException {
        // The SAD signature is sent as raw bytes, not Base64, to the same remote-signature/{uuid}
        // path used for retrieval.
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("remote-signature")
                .path(uuid)
                .entity(sadSignature, MediaType.APPLICATION_OCTET_STREAM);
        final ClientResponse response = requestUri.post(ClientResponse.class);

        try {
            // Void.class selects the Class overload of handleResponse. With it, parseResult
            // returns null before the null entityType is used.
            handleResponse(response, null, Void.class);
        } catch ( SecureFrameworkException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * decrypt a given document with an encrypted symmetric key on the device
     *
     * @param   keyObject                    key object to use for decryption
     * @param   encryptedSymmetricKey        encrypted AES key
     * @return  decrypted AES key
     * @throws  IllegalParameterException    keyObject == null; keyObject not reachable
     * @throws  CardCommunicationException   is thrown if cardObject is not readable
     * @throws  SystemCommunicationException the cardObject is not reachable from the system or
     *                                       local smartcard daemon returned a corrupt JSON
     * @throws  CorruptKeyObjectException    thrown if the key object cannot be verified
     * @throws  InvalidCertificateException  if the certificate is invalid or not accepted
     * @throws  InvalidPINException          thrown when the PIN is invalid
     * @throws  NoActivatedCardException     thrown when a card is not activated
     */
    public byte[] decryptSymmetricKey(KeyObject keyObject, byte[] encryptedSymmetricKey) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidCertificateException, InvalidPINException, NoActivatedCardException{
        // The encrypted key travels Base64-encoded inside the JSON DecryptionInfo. The decrypted
        // key comes back as Base64 text (TEXT_PLAIN) and is decoded to bytes because of the
        // String/byte[] pair below.
        final DecryptionInfo decryptionInfo = new DecryptionInfo();
        decryptionInfo.setKeyObject(keyObject);
        decryptionInfo.setEncryptedSymmetricKey(DelegatedBase64.printBase64(encryptedSymmetricKey));

        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("decryption/symmetricKey")
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(decryptionInfo, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, String.class, byte[].class);
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | CorruptKeyObjectException |
                InvalidCertificateException | InvalidPINException | NoActivatedCardException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * derive a symmetric key from the private key and a public key
     *
     * @param   keyObject            key object to use for key derivation
     * @param   peerPublicKey the peer's public key
     * @return  the derived symmetric key as <code>byte[]</code>
     * @throws  SecureFrameworkException all exceptions <code>decryptSymmetricKey()</code> can throw
     */
    public byte[] deriveKey(KeyObject keyObject, byte[] peerPublicKey) throws SecureFrameworkException {
        final KeyDerivationInfo keyDerivationInfo = new KeyDerivationInfo();
        keyDerivationInfo.setKeyObject(keyObject);
        // Encoded with java.util.Base64's basic encoder: standard alphabet, with padding and no
        // line breaks. For example, the bytes {1, 2, 3} become "AQID".
        keyDerivationInfo.setPeerPublicKey(Base64.getEncoder().encodeToString(peerPublicKey));

        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("decryption/derive-key")
                .accept(MediaType.TEXT_PLAIN)
                .entity(keyDerivationInfo, MediaType.APPLICATION_JSON);

        final ClientResponse response = requestUri.post(ClientResponse.class);
        try {
            // The derived key comes back as Base64 text and is decoded to bytes by the
            // String/byte[] pair.
            return handleResponse(response, String.class, byte[].class);
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | CorruptKeyObjectException |
                InvalidPINException | NoActivatedCardException | IllegalStateException | InvalidCertificateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * request an overview of properties of the given card reader dependent of the attached card
     *
     * @param   cardObject                card in question
     * @return  CardReaderCapabilities    capabilities of the card reader
     * @throws  IllegalParameterException is thrown when given <code>CardObject</code> is <code>null</code> or not readable
     * @throws  CardCommunicationException is thrown when card or card reader does not return expected values
     * @throws  SecureFrameworkException
     */
    public CardReaderCapabilities requestCardreaderCapabilities(CardObject cardObject) throws SecureFrameworkException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("cardreader-capabilities")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(cardObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, CardReaderCapabilities.class, CardReaderCapabilities.class);
        } catch ( IllegalParameterException | CardCommunicationException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * request an overview of the abilities of the given key
     *
     * @param   keyObject               key object in question
     * @return  KeyCapabilities         properties of the key
     * @throws  IllegalParameterException is thrown when given <code>KeyObject</code> is <code>null</code> or not readable
     * @throws  CardCommunicationException is thrown when card or card reader does not return expected values
     * @throws  CorruptKeyObjectException is thrown when the key object cannot be verified
     * @throws  SecureFrameworkException
     */
    public KeyCapabilities requestKeyCapabilities(KeyObject keyObject) throws SecureFrameworkException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("key-capabilities")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(keyObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, KeyCapabilities.class, KeyCapabilities.class);
        } catch ( IllegalParameterException | CardCommunicationException | CorruptKeyObjectException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * verify PIN of a given key object
     *
     * @param   keyObject                       key object in question
     * @throws  IllegalParameterException       keyObject == null, keyObject not reachable
     * @throws  CardCommunicationException      is thrown if cardObject is not readable
     * @throws  SystemCommunicationException    the cardObject is not reachable from the system or local
     *                                          smartcard daemon returned a corrupt JSON
     * @throws  CorruptKeyObjectException       thrown if the key object cannot be verified
     * @throws  InvalidPINException             thrown when the PIN is invalid
     * @throws  NoActivatedCardException        thrown when a card is not activated
     */
    public void verifyPin(KeyObject keyObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidPINException, NoActivatedCardException {
        handlePinRequest(keyObject, "pin/verify");
    }

    /**
     * change PIN of a given key object
     *
     * @param   keyObject                       key object in question
     * @throws  IllegalParameterException       keyObject == null; keyObject not reachable
     * @throws  CardCommunicationException      is thrown if cardObject is not readable
     * @throws  SystemCommunicationException    the cardObject is not reachable from the system or local
     *                                          smartcard daemon returned a corrupt JSON
     * @throws  CorruptKeyObjectException       thrown if the key object cannot be verified
     * @throws  InvalidPINException             thrown when the PIN is invalid
     * @throws  NoActivatedCardException        thrown when a card is not activated
     */
    public void changePin(KeyObject keyObject) throws IllegalParameterException, CardCommunicationException,
                                                      SystemCommunicationException, CorruptKeyObjectException, InvalidPINException, NoActivatedCardException {
        handlePinRequest(keyObject, "pin/change");
    }

    /**
     * activate card with a given key object.
     * <bold>Note:</bold> This function requires a SOP/Admin-PIN as key object.
     *
     * @param   keyObject                key object in question
     * @throws  IllegalParameterException keyObject == null; keyObject not reachable
     * @throws  CardCommunicationException is thrown if cardObject is not readable
     * @throws  SystemCommunicationException thrown when smart card daemon does not return a valid JSON object or the card is unreachable
     * @throws  CorruptKeyObjectException thrown if the key object cannot be verified
     * @throws  InvalidPINException       thrown when the PIN is invalid
     */
    public void activateCard(KeyObject keyObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidPINException {
        // handlePinRequest may raise NoActivatedCardException, which this method does not declare.
        // It therefore reaches the caller as IllegalStateException, with that exception as cause.
        try {
            handlePinRequest(keyObject, "pin/activate");
        } catch ( NoActivatedCardException e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * reset retry counter of a given key object.<br/>
     * NOTE: This function requires a SOP/Admin-PIN as key object.
     *
     * @param   keyObject                        key object in question
     * @throws  IllegalParameterException         keyObject == null; keyObject not reachable
     * @throws  CardCommunicationException
     * @throws  SystemCommunicationException       the cardObject is not reachable from the system or local smartcard daemon returned a corrupt JSON
     * @throws  CorruptKeyObjectException          thrown if the key object cannot be verified
     * @throws  InvalidPINException                thrown when the PIN is invalid
     * @throws NoActivatedCardException            thrown when a card is not activated
     */
    public void resetRetryCounter(KeyObject keyObject) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException, InvalidPINException, NoActivatedCardException{
        handlePinRequest(keyObject, "pin/reset");
    }

    /**
     * reloads the managed state for a smartcard with a new physical smartcard instance.
     *
     * @param cardObject the new smartcard instance (means its slot number!)
     * @throws  SecureFrameworkException the failure causing exception, see generated documentation for details
     */
    public void reloadCard(CardObject cardObject) throws SecureFrameworkException {
        // No Accept header is set; a 2xx reply is treated as done without reading a body.
        final WebResource baseUri = smartcardOperations();
        final ClientResponse response = baseUri.path("reload-card").entity(cardObject, MediaType.APPLICATION_JSON).post(ClientResponse.class);

        try {
            handleResponse(response, null, Void.class);
        } catch ( IllegalParameterException | CardCommunicationException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * verify a signature using previous created hash information
     *
     * @param   signatureParameter                  signature verification parameters
     * @return  verification results as VerifyReport
     * @throws  IllegalParameterException           signatureParameter == null; signatureParameter not reachable
     * @throws  MissingDocumentException            no document given when doing a non-detached signature verification
     * @throws  MathematicValidationException       mathematic verification failed
     * @throws  CorruptVerifyReportException        corrupt VerifyReport
     * @throws  SystemCommunicationException        the cardObject is not reachable from the system or local smartcard daemon returned a corrupt JSON
     * @throws  CMUnreachableException              thrown when the certificate manager is not reachable
     * @throws  TrustedListException                thrown if TrustedList is not reachable or not updatable and has no cached entries
     */
    public VerifyReport verifySignature(VerifySignatureParameter signatureParameter) throws IllegalParameterException, MissingDocumentException, MathematicValidationException,
            CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("verify-signature")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(signatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, VerifyReport.class, VerifyReport.class);
        } catch ( IllegalParameterException | MissingDocumentException | MathematicValidationException | CorruptVerifyReportException |
                SystemCommunicationException | CMUnreachableException | TrustedListException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * verify a signature using previous created hash information against a given trusted timestamp.
     * The validation does not involve the time check (VerifyReport.getPassedTimeCheckResult is always <code>true</code>)
     *
     * @param   signatureParameter                  signature verification parameters
     * @return  verification results as VerifyReport
     * @throws  IllegalParameterException           signatureParameter == null; signatureParameter not reachable
     * @throws  MissingDocumentException            no document given when doing a non-detached signature verification
     * @throws  MathematicValidationException       mathematic verification failed
     * @throws  CorruptVerifyReportException        corrupt VerifyReport
     * @throws  SystemCommunicationException        the cardObject is not reachable from the system
     * @throws  CMUnreachableException              thrown when the certificate manager is not reachable
     * @throws  TrustedListException                thrown if TrustedList is not reachable or not updatable
     */
    public VerifyReport verifySignature(VerifySignatureAtTrustedTimeParameter signatureParameter) throws IllegalParameterException, MissingDocumentException, MathematicValidationException,
            CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("verify-signature-trusted-time")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(signatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, VerifyReport.class, VerifyReport.class);
        } catch ( IllegalParameterException | MissingDocumentException | MathematicValidationException | CorruptVerifyReportException |
                SystemCommunicationException | CMUnreachableException | TrustedListException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * verify a certificate
     *
     * @param   parameter                               certificate verification parameters
     * @return  verification results as VerifyReport
     * @throws  IllegalParameterException               VerifyCertificateParameter == null; certificate not reachable
     * @throws  SystemCommunicationException            the cardObject is not reachable from the system
     * @throws  CorruptVerifyReportException            corrupt VerifyReport
     * @throws  TrustedListException                    thrown when TrustedList is not reachable or not updatable
     * @throws CMUnreachableException                   thrown when the certificate manager is not reachable
     */
    public VerifyReport verifyCertificate(VerifyCertificateParameter parameter) throws IllegalParameterException, CorruptVerifyReportException, SystemCommunicationException, CMUnreachableException, TrustedListException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("verify-certificate")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(parameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, VerifyReport.class, VerifyReport.class);
        } catch ( IllegalParameterException | CorruptVerifyReportException | SystemCommunicationException | CMUnreachableException | TrustedListException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * verify an evidence record
     *
     * @param   evidenceRecordParameter            evidence record verification parameters
     * @return  verification results as VerifyReport
     * @throws  IllegalParameterException          <code>evidenceRecordParameter</code> is null or contains wrong data
     * @throws  SystemCommunicationException       the cardObject is not reachable from the system or local smartcard
     *                                             daemon returned a corrupt JSON
     * @throws  CMUnreachableException              thrown when the certificate manager is not reachable
     * @throws  TrustedListException               thrown if TrustedList is not reachable or not updatable
     */
    public VerifyReport verifyEvidenceRecord(EvidenceRecordParameter evidenceRecordParameter) throws IllegalParameterException, SystemCommunicationException, CMUnreachableException, TrustedListException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("verify-ers")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(evidenceRecordParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, VerifyReport.class, VerifyReport.class);
        } catch ( IllegalParameterException | SystemCommunicationException | CMUnreachableException | TrustedListException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * verify a timestamp
     *
     * @param   timestampValidationParameter            timestamp verification parameters
     * @return  verification results as VerifyReport
     * @throws  SecureFrameworkException
     */
    public VerifyReport verifyTimestamp(TimestampValidationParameter timestampValidationParameter) throws SecureFrameworkException {
        // Unlike the other methods, the request itself sits inside the try. Runtime exceptions
        // raised while sending it are therefore wrapped in IllegalStateException as well.
        try {
            final WebResource baseUri = digestOperations();
            final WebResource.Builder requestUri = baseUri
                    .path("verify-timestamp")
                    .accept(MediaType.APPLICATION_JSON);
            final ClientResponse response = requestUri.entity(timestampValidationParameter, MediaType.APPLICATION_JSON)
                                                      .post(ClientResponse.class);
            return handleResponse(response, VerifyReport.class, VerifyReport.class);
        } catch ( SecureFrameworkException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * generates a signed PDF report from the given verify reports
     *
     * @param verifyReports        list of verify reports to transform. Must contain at least 1 report
     * @return signed VerifyReport PDF
     * @throws TransformException  exception thrown when the transformation process fails
     * @throws IllegalParameterException        when the input parameters are not valid or empty
     */
    public byte[] transformVerifyReportsToPDF(VerifyReport... verifyReports) throws TransformException, IllegalParameterException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("transform-to-pdf")
                .accept(MediaType.TEXT_PLAIN);
        // The varargs array is wrapped, not copied, and sent as one JSON array. Calling with no
        // arguments sends an empty array without any local check. Passing a null array makes
        // Arrays.asList throw NullPointerException before any request is made.
        final ClientResponse response = requestUri.entity(Arrays.asList(verifyReports), MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // The PDF comes back as Base64 text and is decoded to bytes by the String/byte[] pair.
            return handleResponse(response, String.class, byte[].class);
        } catch ( TransformException | IllegalParameterException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * decrypt a given document with a local decryption key.
     *
     * @param   keyObject                       key object to use for decryption
     * @param   encryptedData                   encrypted data
     * @return  decrypted data
     * @throws  IllegalParameterException       keyObject == null; keyObject not reachable; encryptedData == null
     * @throws  WrongDecryptKeyException        document can only be decrypted by another key
     * @throws  DecryptionException             could not decrypt document
     * @throws  CardCommunicationException      thrown when the device returns an invalid response
     * @throws  InvalidPINException             thrown when the PIN is invalid
     * @throws  CorruptKeyObjectException       thrown if the key object is corrupted
     * @throws  SystemCommunicationException    could not reach local card reader system from the backend
     * @throws  NoActivatedCardException        thrown when a card is not activated
     * @throws  InvalidCertificateException     the certificate is invalid and usage is not intended
     */
    public byte[] decrypt(KeyObject keyObject, byte[] encryptedData) throws IllegalParameterException, WrongDecryptKeyException, DecryptionException, CorruptKeyObjectException,
            InvalidCertificateException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException {
        final DecryptionParameter decryptionParameter = new DecryptionParameter();
        // encryptedData is sent Base64-encoded inside the JSON parameter. The decrypted data comes
        // back as Base64 text and is decoded by handleResponse.
        decryptionParameter.setEncryptedDocument(DelegatedBase64.printBase64(encryptedData));
        decryptionParameter.setKeyObject(keyObject);

        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("decrypt")
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(decryptionParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, String.class, byte[].class);

        } catch ( IllegalParameterException | WrongDecryptKeyException | DecryptionException | CorruptKeyObjectException |
                InvalidCertificateException | SystemCommunicationException | CardCommunicationException | InvalidPINException |
                NoActivatedCardException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }


    /**
     * create an XML signature<br/>
     *
     * @param   xmlSignatureParameter           XML signature parameters
     * @return  signed Document as an ID-key value map.
     * @throws  IllegalParameterException       xmlSignatureParameter == null; keyObject not reachable; XML malformed
     * @throws  InvalidHashAlgorithmException   algorithm is unsupported
     * @throws  CorruptKeyObjectException       thrown if the key object cannot be verified
     * @throws  InvalidCertificateException     thrown when the certificate is invalid and usage is not intended
     * @throws  CardCommunicationException      thrown when protocol error occurs during card communication
     * @throws  InvalidPINException             thrown when the PIN is invalid
     * @throws  NoActivatedCardException        thrown when a card is not activated
     * @throws  SystemCommunicationException    could not reach local card reader system from the backend
     * @throws  NotificationNotPossibleException is thrown if the Display Message could not be sent to the browser
     * @throws  NotificationCanceledException   is thrown if the Display Message could not be confirmed
     */
    public Map<String, String> signXML(XMLSignatureParameter xmlSignatureParameter) throws IllegalParameterException, InvalidHashAlgorithmException, CorruptKeyObjectException,
            InvalidCertificateException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
            SystemCommunicationException, NotificationNotPossibleException, NotificationCanceledException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("sign-xml")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(xmlSignatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // The result is read from a JSON object into a map keyed by ID.
            return handleResponse(response, new MapType(), new MapType());
        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptKeyObjectException | InvalidCertificateException |
                CardCommunicationException | InvalidPINException | NoActivatedCardException | SystemCommunicationException |
                NotificationNotPossibleException | NotificationCanceledException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * create a signature using a given key object for a given hash value.
     *
     * @param signDataParameter                 parameter
     * @return signature bytes
     * @throws  IllegalParameterException       keyObject == null; keyObject not reachable; hashValue == null; hashValue has wrong length
     * @throws  InvalidHashAlgorithmException   unsupported hashAlgorithm was given
     * @throws  CorruptKeyObjectException       input key is corrupted
     * @throws  InvalidCertificateException     certificate is invalid and usage is not intended
     * @throws  CardCommunicationException      thrown when the device returns an invalid response
     * @throws  InvalidPINException             thrown when the PIN is invalid
     * @throws  NoActivatedCardException        thrown when a card is not activated
     * @throws  SystemCommunicationException    thrown when the system does not return a valid JSON object
     */
    public byte[] signData(SignDataParameter signDataParameter) throws IllegalParameterException, InvalidHashAlgorithmException,
            CorruptKeyObjectException, InvalidCertificateException, CardCommunicationException,
            InvalidPINException, NoActivatedCardException, SystemCommunicationException {

        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("sign-data")
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(signDataParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // The signature arrives as Base64 text and is returned decoded, as raw bytes.
            return handleResponse(response, String.class, byte[].class);
        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptKeyObjectException | InvalidCertificateException |
                CardCommunicationException | InvalidPINException | NoActivatedCardException | SystemCommunicationException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * sign a <code>DisplayMessage</code> using a signing key and create a <code>DisplaySignature</code> object.
     *
     * @param  displayMessage                       JSON object containing all necessary information to be signed by the parts
     * @return DisplaySignature                     JSON object containing all information for validation of the DisplayMessage
     * @throws  IllegalParameterException           hashAlgorithmName not supported or null; keyObject == null;
     *                                              keyObject not reachable; signature == null;
     *                                              signature not valid, keyObject cannot be mapped to an existing card
     * @throws  InvalidHashAlgorithmException       unsupported hashAlgorithm was used
     * @throws  CorruptKeyObjectException           input key is corrupted
     * @throws  CardCommunicationException          thrown when the device returns an invalid response
     * @throws  InvalidPINException                 thrown when the PIN is invalid
     * @throws  NoActivatedCardException            thrown when a card is not activated
     * @throws  SystemCommunicationException        could not reach local card reader system from the backend
     * @throws  SecureFrameworkException
     */
    public DisplaySignature signDisplayMessage(DisplayMessage displayMessage) throws SecureFrameworkException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("sign-display-message")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(displayMessage, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, DisplaySignature.class, DisplaySignature.class);
        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptKeyObjectException | CardCommunicationException |
                InvalidPINException | NoActivatedCardException | SystemCommunicationException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * do a CAdES/PAdES/OOXML/ODFDoc signature on one or multiple documents
     *
     * @param   signatureParameter                      signature parameters
     * @return  signed document as base64 encoded string
     * @throws  IllegalParameterException               signatureParameter == null; keyObject not reachable
     * @throws  InvalidHashAlgorithmException           unsupported hashAlgorithm was given
     * @throws  CorruptProofReportException            could not create a signature container
     * @throws  CorruptKeyObjectException               thrown if the key object cannot be verified
     * @throws  InvalidCertificateException             certificate is invalid or not accepted
     * @throws  InvalidDocumentException                thrown when the document cannot be signed,
     * @throws  CardCommunicationException              thrown when an error occurs during communication with the the device occurs
     * @throws  InvalidPINException                     thrown when the PIN is invalid
     * @throws  NoActivatedCardException                thrown when a card is not activated
     * @throws  CreateSignatureContainerException       when the Signature Container cannot be created
     * @throws  CorruptVerifyReportException            when the the verification of the created signatures failed
     * @throws  InvalidSignatureException               when the signature of a Signature Metadata can not be verified successful
     * @throws  SystemCommunicationException            could not reach local card reader system from the backend
     * @throws  NotificationNotPossibleException the    display confirmation can not be send to the app or browser
     * @throws  NotificationCanceledException           the notification was canceled by user
     * @throws TrustedListException                     thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws CMUnreachableException                  thrown when the certificate manager is not reachable
     */
    public String createSignature(SignatureParameter signatureParameter) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, CorruptKeyObjectException,
            InvalidCertificateException, InvalidDocumentException, CardCommunicationException,
            InvalidPINException, NoActivatedCardException, CreateSignatureContainerException,
            CorruptVerifyReportException, InvalidSignatureException, SystemCommunicationException, CMUnreachableException,
            NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("create-signature")
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(signatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // String/String leaves the result as the text the service sends, without decoding.
            // This differs from signData, which returns raw bytes.
            return handleResponse(response, String.class, String.class);

        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptProofReportException | CorruptKeyObjectException |
                InvalidCertificateException | InvalidDocumentException | CardCommunicationException | InvalidPINException |
                NoActivatedCardException | CreateSignatureContainerException | CorruptVerifyReportException | InvalidSignatureException |
                SystemCommunicationException | CMUnreachableException | NotificationNotPossibleException | TrustedListException |
                NotificationCanceledException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * do a CAdES/PAdES/OOXML/ODFDoc signature on multiple documents
     *
     * @param   signatureParameter                      signature parameters
     * @return  Document/status pairs as Base64 encoded string
     * @throws  IllegalParameterException               signatureParameter == null; keyObject not reachable
     * @throws  InvalidHashAlgorithmException           unsupported hashAlgorithm was used
     * @throws  CorruptProofReportException received    could not create a signature container
     * @throws  CorruptKeyObjectException               thrown if the key object cannot be verified
     * @throws  InvalidCertificateException             certificate is invalid or not accepted
     * @throws  InvalidDocumentException                thrown when the document cannot be signed,
     * @throws  CardCommunicationException              thrown when an error occurs during communication with the the device
     * @throws  InvalidPINException                     thrown when the PIN is invalid
     * @throws  NoActivatedCardException                thrown when a card is not activated
     * @throws  CreateSignatureContainerException       when the Signature Container cannot be created
     * @throws  CorruptVerifyReportException            when the the verification of the created signatures failed
     * @throws  InvalidSignatureException               when the signature of a Signature Metadata can not be verified successful
     * @throws  InspectionSheetException                the file could not be added to the InspectionsBlatt or can not be created
     * @throws  SystemCommunicationException            could not reach local card reader system from the backend
     * @throws CMUnreachableException                   thrown when the certificate manager is not reachable
     * @throws NotificationNotPossibleException         the display confirmation can not be send to the app or browser
     * @throws TrustedListException                     thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws NotificationCanceledException            the notification was canceled by user
     */
    public Map<String, String> createSignatures(SignatureParameter signatureParameter) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, CorruptKeyObjectException,
            InvalidCertificateException, InvalidDocumentException, CardCommunicationException,
            InvalidPINException, NoActivatedCardException, CreateSignatureContainerException,
            CorruptVerifyReportException, InvalidSignatureException, InspectionSheetException, SystemCommunicationException,
            CMUnreachableException, NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("create-signatures")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(signatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // The per-document results are read from a JSON object into a map, not decoded
            // further.
            return handleResponse(response, new MapType(), new MapType());

        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptProofReportException | CorruptKeyObjectException |
                InvalidCertificateException | InvalidDocumentException | CardCommunicationException | InvalidPINException |
                NoActivatedCardException | CreateSignatureContainerException | CorruptVerifyReportException | InvalidSignatureException |
                InspectionSheetException | SystemCommunicationException | CMUnreachableException | NotificationNotPossibleException |
                TrustedListException | NotificationCanceledException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * Do an advanced Signature on one document
     *
     * @param   signatureParameter                       signature parameters
     * @return  signed document as base64 encoded string
     * @throws  IllegalParameterException                signatureParameter == null; keyObject not reachable
     * @throws  InvalidHashAlgorithmException            unsupported hashAlgorithm was used
     * @throws  CorruptProofReportException              could not create a signature container
     * @throws  CorruptKeyObjectException                thrown if the key object cannot be verified
     * @throws  InvalidCertificateException              certificate is invalid or not accepted
     * @throws  InvalidDocumentException                 thrown when the document cannot be signed,
     * @throws  CardCommunicationException               thrown when an error occurs during communication with the the device
     * @throws  InvalidPINException                      thrown when the PIN is invalid
     * @throws  NoActivatedCardException                 thrown when a card is not activated
     * @throws  CreateSignatureContainerException        when the Signature Container cannot be created
     * @throws  CorruptVerifyReportException             when the the verification of the created signatures failed
     * @throws  InvalidSignatureException                when the signature of a Signature Metadata can not be verified successful
     * @throws  SystemCommunicationException             could not reach local card reader system from the backend
     * @throws  NotificationCanceledException            the notification was canceled by user
     * @throws CMUnreachableException                   thrown when the certificate manager is not reachable
     * @throws TrustedListException                     thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws  NotificationNotPossibleException         the display confirmation can not be send to the app or browser
     */
    public String createAdvancedSignature(SignatureParameter signatureParameter) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, CorruptKeyObjectException, InvalidCertificateException,
            InvalidDocumentException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
            CreateSignatureContainerException, CorruptVerifyReportException, InvalidSignatureException, SystemCommunicationException,
            CMUnreachableException, NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("create-advanced-signature")
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(signatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // As in createSignature, the result stays as the received text.
            return handleResponse(response, String.class, String.class);

        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptProofReportException | CorruptKeyObjectException |
                InvalidCertificateException | InvalidDocumentException | CardCommunicationException | InvalidPINException |
                NoActivatedCardException | CreateSignatureContainerException | CorruptVerifyReportException | InvalidSignatureException |
                SystemCommunicationException | CMUnreachableException | NotificationNotPossibleException | TrustedListException |
                NotificationCanceledException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * Do an advanced Signature on multiple documents
     *
     * @param   signatureParameter                       signature parameters
     * @return  Document/status pairs as Base64 encoded string
     * @throws  IllegalParameterException                signatureParameter == null; keyObject not reachable
     * @throws  InvalidHashAlgorithmException            unsupported hashAlgorithm was used
     * @throws  CorruptProofReportException              could not create a signature container
     * @throws  CorruptKeyObjectException                thrown if the key object cannot be verified
     * @throws  InvalidCertificateException              certificate is invalid or not accepted
     * @throws  InvalidDocumentException                 thrown when the document cannot be signed,
     * @throws  CardCommunicationException               thrown when an error occurs during communication with the the device
     * @throws  InvalidPINException                      thrown when the PIN is invalid
     * @throws  NoActivatedCardException                 thrown when a card is not activated
     * @throws  CreateSignatureContainerException        when the Signature Container cannot be created
     * @throws  CorruptVerifyReportException             when the the verification of the created signatures failed
     * @throws  InvalidSignatureException                when the signature of a Signature Metadata can not be verified successful
     * @throws  InspectionSheetException                 the file could not be added to the InspectionsBlatt or can not be created
     * @throws  SystemCommunicationException             could not reach local card reader system from the backend
     * @throws CMUnreachableException                    thrown when the certificate manager is not reachable
     * @throws NotificationNotPossibleException          the display confirmation can not be send to the app or browser
     * @throws TrustedListException                      thrown if TrustedList is not reachable or not updatable and has no cached entries
     * @throws NotificationCanceledException             the notification was canceled by user
     */
    public Map<String, String> createAdvancedSignatures(SignatureParameter signatureParameter) throws IllegalParameterException,
            InvalidHashAlgorithmException, CorruptProofReportException, CorruptKeyObjectException, InvalidCertificateException,
            InvalidDocumentException, CardCommunicationException, InvalidPINException, NoActivatedCardException,
            CreateSignatureContainerException, CorruptVerifyReportException, InvalidSignatureException, InspectionSheetException,
            SystemCommunicationException, CMUnreachableException, NotificationNotPossibleException, TrustedListException, NotificationCanceledException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("create-advanced-signatures")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(signatureParameter, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, new MapType(), new MapType());

        } catch ( IllegalParameterException | InvalidHashAlgorithmException | CorruptProofReportException | CorruptKeyObjectException |
                InvalidCertificateException | InvalidDocumentException | CardCommunicationException | InvalidPINException |
                NoActivatedCardException | CreateSignatureContainerException | CorruptVerifyReportException | InvalidSignatureException |
                InspectionSheetException | SystemCommunicationException | CMUnreachableException | NotificationNotPossibleException |
                TrustedListException | NotificationCanceledException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * generate the digest of given binary data using a given hash algorithm
     *
     * @param   digestAlgorithmOid             hash algorithm OID
     * @param   content                        data to process
     * @return  hash value of data
     * @throws  IllegalParameterException       digestAlgorithmOid == null or content == null
     * @throws  InvalidHashAlgorithmException   hash algorithm is not supported
     */
    public byte[] generateHash(String digestAlgorithmOid, InputStream content) throws IllegalParameterException, InvalidHashAlgorithmException {
        final WebResource baseUri = digestOperations();
        // The algorithm OID travels in the X-SECUREFRAMEWORK-DIGEST-ALG-OID header. The body is
        // the caller's stream itself, sent as octet stream rather than Base64-encoded into JSON
        // like the other inputs.
        final WebResource.Builder requestUri = baseUri
                .path("generate-hash")
                .header("X-SECUREFRAMEWORK-DIGEST-ALG-OID", digestAlgorithmOid)
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(content, MediaType.APPLICATION_OCTET_STREAM)
                                                  .post(ClientResponse.class);

        try {
            // The digest comes back as Base64 text and is decoded to bytes.
            return handleResponse(response, String.class, byte[].class);
        } catch ( IllegalParameterException | InvalidHashAlgorithmException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * get a timestamp for given arbitrary data
     *
     * @param   timestampParameter            parameters for timestamp creating including hashAlgorithm
     * @return  timestamp token
     * @throws  SystemCommunicationException  could not reach local card reader system from the backend
     * @throws  IllegalParameterException     content == null; hashAlgorithmName is not supported
     * @throws  TSSUnreachableException       the TSS service is not reachable
     * @throws CorruptTimestampException      if received timestamp is corrupt
     */
    public String getTimestamp(TimestampParameter timestampParameter) throws SystemCommunicationException, IllegalParameterException, TSSUnreachableException, CorruptTimestampException {
        final WebResource baseUri = digestOperations();
        final WebResource.Builder requestUri = baseUri
                .path("get-timestamp")
                .accept(MediaType.TEXT_PLAIN);
        final ClientResponse response = requestUri.entity(timestampParameter, MediaType.APPLICATION_JSON)
                                                  .post( ClientResponse.class);
        try {
            // The timestamp token is returned as the received text, without decoding.
            return handleResponse(response, String.class, String.class);
        } catch ( SystemCommunicationException | IllegalParameterException | TSSUnreachableException | CorruptTimestampException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * check a document against all types of TrustedChecks and return a ProofReport.
     *
     * @param   document                        document to be checked
     * @return  ProofReport                     results of the TrustedChecks
     * @throws  IllegalParameterException       document == null
     * @throws  SystemCommunicationException    thrown when the request to the Trusted Checker service failed
     * @throws  CorruptProofReportException     could not create a signature container
     */
    public ProofReport checkDocument(Document document) throws IllegalParameterException, SystemCommunicationException, CorruptProofReportException {
        final WebResource baseUri = trustedChecker();
        final WebResource.Builder requestUri = baseUri
                .path("check-document")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(document, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, ProofReport.class, ProofReport.class);
        } catch ( IllegalParameterException | SystemCommunicationException | CorruptProofReportException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * check a collection of documents against all types of applicable TrustedChecks and return a ProofReport.
     *
     * @param   documents                       a collection of documents to be checked
     * @return  ProofReport                     results of the TrustedChecks
     * @throws  IllegalParameterException       document == null
     * @throws  SystemCommunicationException    thrown when the request to the Trusted Checker service failed
     * @throws  CorruptProofReportException     could not create a signature container
     */
    public ProofReport checkDocuments(Collection<Document> documents) throws IllegalParameterException,SystemCommunicationException, CorruptProofReportException {
        final WebResource baseUri = trustedChecker();
        final WebResource.Builder requestUri = baseUri
                .path("check-documents")
                .accept(MediaType.APPLICATION_JSON);
        // The whole collection is sent as one JSON array and yields a single ProofReport covering
        // all documents.
        final ClientResponse response = requestUri.entity(documents, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            return handleResponse(response, ProofReport.class, ProofReport.class);
        } catch ( IllegalParameterException | SystemCommunicationException | CorruptProofReportException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * write certificates to the card
     *
     * @param   writingInfo                     certificate writing parameters
     * @throws  IllegalParameterException       writingInfo == null; certificates == null; data from certificates invalid
     * @throws  CardCommunicationException      thrown when the device returns an invalid response
     * @throws  CorruptKeyObjectException       thrown if the key object cannot be verified
     * @throws  SystemCommunicationException    thrown when the system does not return a valid JSON object
     * @throws  InvalidPINException             thrown when the PIN is invalid
     * @throws  NoActivatedCardException        thrown when a card is not activated
     */
    public void writeCertificates(WritingInfo writingInfo) throws IllegalParameterException, CardCommunicationException, CorruptKeyObjectException, SystemCommunicationException, InvalidPINException, NoActivatedCardException, NotSupportedException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path("write-certificates")
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(writingInfo, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            // A 2xx reply carries no result.
            handleResponse(response, null, Void.class);
        } catch ( IllegalParameterException | CardCommunicationException | CorruptKeyObjectException | SystemCommunicationException | InvalidPINException | NoActivatedCardException | IllegalStateException | NotSupportedException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * Shared by verifyPin, changePin, activateCard and resetRetryCounter. path selects the
     * operation below the smartcard resource, and the KeyObject is the whole request body. A 2xx
     * reply carries no result. Mapped types other than those listed are wrapped in
     * IllegalStateException.
     */
    private void handlePinRequest(KeyObject keyObject, String path) throws IllegalParameterException, CardCommunicationException, SystemCommunicationException, CorruptKeyObjectException,
            InvalidPINException, NoActivatedCardException {
        final WebResource baseUri = smartcardOperations();
        final WebResource.Builder requestUri = baseUri
                .path(path)
                .accept(MediaType.APPLICATION_JSON);
        final ClientResponse response = requestUri.entity(keyObject, MediaType.APPLICATION_JSON)
                                                  .post(ClientResponse.class);
        try {
            handleResponse(response, null, Void.class);
        } catch ( IllegalParameterException | CardCommunicationException | SystemCommunicationException | CorruptKeyObjectException | InvalidPINException | NoActivatedCardException | IllegalStateException e ) {
            throw e;
        } catch ( Exception e ) {
            throw new IllegalStateException("Unexpected exception: " + e.getMessage(), e);
        }
    }

    /**
     * Converts one encoded certificate into an X509Certificate. The BouncyCastle provider,
     * registered under the name "BC", is used when present; otherwise the platform's default X.509
     * factory is used. Both failure kinds become UnexpectedException with the cause kept.
     */
    private X509Certificate toCertificate(final byte[] certificateBinary) throws UnexpectedException {
        try {
            final CertificateFactory certificateFactory;

            // prefer the BouncyCastle provider when it is registered
            if ( null != Security.getProvider("BC") ) {
                // NoSuchProviderException can still occur here if the provider is removed between
                // the check above and this lookup.
                certificateFactory = CertificateFactory.getInstance("X.509", "BC");
            }
            else {
                certificateFactory = CertificateFactory.getInstance("X.509");
            }

            // An X.509 CertificateFactory produces X509Certificate instances, so this cast holds
            // for both providers. Only the first certificate in the bytes is read.
            return (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(certificateBinary));
        } catch (CertificateException | NoSuchProviderException e) {
            throw new UnexpectedException(e);
        }
    }

    /**
     * Shared status handling for endpoints whose result needs a GenericType (collections and
     * maps). Any 2xx status counts as success. A non-2xx response with a body always ends in a
     * mapped exception from parseException. The throws list is the union of everything
     * parseException can raise, so each public caller rethrows the types it declares and wraps the
     * rest.
     */
    private <T, E> T handleResponse(ClientResponse response, GenericType<E> entityType, GenericType<T> resultType) throws IllegalParameterException, InvalidHashAlgorithmException, CorruptKeyObjectException,
            InvalidCertificateException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException, CorruptProofReportException,
            InvalidDocumentException, CreateSignatureContainerException, CorruptVerifyReportException, InvalidSignatureException, CMUnreachableException, NotificationNotPossibleException,
            NotificationCanceledException, TrustedListException, UnexpectedException, InternalSigningException, MissingDocumentException, MathematicValidationException,
            TransformException, WrongDecryptKeyException, DecryptionException, TSSUnreachableException, CorruptTimestampException, InspectionSheetException, NotSupportedException {
        if ( response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL ) {
            return parseResult(response, entityType, resultType);
        }

        if ( response.hasEntity() ) {
            parseException(response);
        }

        // Reached only for a non-2xx response without a body, because parseException never returns
        // normally.
        throw new IllegalStateException(exceptionMessageFactory.unexpectedFromFramework(response.toString()));
    }

    /**
     * Same status handling for results given as a Class. For endpoints without a response body,
     * pass Void.class as resultType; entityType may then be null, because parseResult returns
     * before using it. For endpoints that answer with Base64 text, pass String.class together with
     * byte[].class.
     */
    private <T, E> T handleResponse(ClientResponse response, Class<E> entityType, Class<T> resultType) throws IllegalParameterException, InvalidHashAlgorithmException, CorruptKeyObjectException,
            InvalidCertificateException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException, CorruptProofReportException,
            InvalidDocumentException, CreateSignatureContainerException, CorruptVerifyReportException, InvalidSignatureException, CMUnreachableException, NotificationNotPossibleException,
            NotificationCanceledException, TrustedListException, UnexpectedException, InternalSigningException, MissingDocumentException, MathematicValidationException,
            TransformException, WrongDecryptKeyException, DecryptionException, TSSUnreachableException, CorruptTimestampException, InspectionSheetException, NotSupportedException {
        // Any 2xx status counts as success, the same as in the GenericType overload.
        if ( response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL ) {
            return parseResult(response, entityType, resultType);
        }

        if ( response.hasEntity() ) {
            parseException(response);
        }

        // Non-2xx without a body; a response with a body has already thrown in parseException
        // above.
        throw new IllegalStateException(exceptionMessageFactory.unexpectedFromFramework(response.toString()));
    }

    /**
     * Checks run in this order. A byte[] result is read as entityType and decoded. A Void result
     * yields null without touching the body. Any other result is read directly as entityType and
     * cast unchecked.
     */
    private <E, T> T parseResult(ClientResponse response, Class<E> entityType, Class<T> resultType) {
        if ( resultType == byte[].class ) {
            final E responseValue = response.getEntity(entityType);

            // Because of this cast, entityType must be String.class whenever resultType is
            // byte[].class; any other entity type throws ClassCastException here.
            return (T) DelegatedBase64.parseBase64((String) responseValue);
        }

        // Lets the PIN, reload, certificate-writing and remote-signature update calls succeed on a
        // 2xx reply; the body, if any, is never read.
        if ( resultType == Void.class ) {
            return null;
        }

        return (T) response.getEntity(entityType);
    }

    /**
     * resultType only fixes T. The body is read as entityType and cast unchecked, so every caller
     * passes the same GenericType for both. For example, getCards passes CardObjectCollectionType
     * twice and receives a Collection<CardObject>.
     */
    private <E, T> T parseResult(ClientResponse response, GenericType<E> entityType, GenericType<T> resultType) {
        return (T) response.getEntity(entityType);
    }

    /**
     * Turns the body of a non-2xx response into the matching checked exception. The body is read
     * as text and handed to exceptionTypeFactory.fromRawException. Its getType() is then compared
     * against the fully qualified names of the client exception classes. String switches use
     * exact, case-sensitive equality, so the names the service reports must match these literals
     * character for character. Every branch ends in a throw, either here or in the second
     * parseException, so this method never returns normally.
     */
    private void parseException(ClientResponse response) throws IllegalParameterException, InvalidHashAlgorithmException, CorruptKeyObjectException,
            InvalidCertificateException, SystemCommunicationException, CardCommunicationException, InvalidPINException, NoActivatedCardException, CorruptProofReportException,
            InvalidDocumentException, CreateSignatureContainerException, CorruptVerifyReportException, InvalidSignatureException, CMUnreachableException, NotificationNotPossibleException,
            NotificationCanceledException, TrustedListException, UnexpectedException, InternalSigningException, MissingDocumentException, MathematicValidationException,
            TransformException, WrongDecryptKeyException, DecryptionException, TSSUnreachableException, CorruptTimestampException, InspectionSheetException, NotSupportedException {
        // The raw text is kept in entity so the fallback branch can pass the whole body into its
        // message.
        final String entity = response.getEntity(String.class);
        // The parsed body supplies the type name switched on below and the message given to each
        // exception.
        final ExceptionType exceptionType = exceptionTypeFactory.fromRawException(entity);
        final String exceptionMessage = exceptionType.getMessage();
        // A null type would make this String switch throw NullPointerException. Where
        // parseException runs inside a public method's try, the catch-all there wraps that in
        // IllegalStateException.
        switch ( exceptionType.getType() ) {
            case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                throw new IllegalParameterException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException":
                throw new InvalidHashAlgorithmException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CorruptKeyObjectException":
                throw new CorruptKeyObjectException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InvalidCertificateException":
                throw new InvalidCertificateException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException":
                throw new SystemCommunicationException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CardCommunicationException":
                throw new CardCommunicationException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InvalidPINException":
                throw new InvalidPINException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.NoActivatedCardException":
                throw new NoActivatedCardException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CorruptProofReportException":
                throw new CorruptProofReportException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InvalidDocumentException":
                throw new InvalidDocumentException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CreateSignatureContainerException":
                throw new CreateSignatureContainerException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CorruptVerifyReportException":
                throw new CorruptVerifyReportException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InvalidSignatureException":
                throw new InvalidSignatureException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                throw new CMUnreachableException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException":
                throw new NotificationNotPossibleException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.NotificationCanceledException":
                // This exception is built without exceptionMessage, so the service's text is
                // dropped for this type only.
                throw new NotificationCanceledException();
            case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                throw new TrustedListException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.UnexpectedException":
                throw new UnexpectedException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InternalSigningException":
                throw new InternalSigningException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.MissingDocumentException":
                throw new MissingDocumentException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.MathematicValidationException":
                throw new MathematicValidationException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.TransformException":
                throw new TransformException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.InspectionSheetException":
                throw new InspectionSheetException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException":
                throw new CorruptTimestampException(exceptionMessage);
            // Types not listed above go on to the second switch. To map a new type, add a case
            // here or there and add it to the throws clauses of both parseException methods and
            // both handleResponse overloads. Also list it in the catch of every public method that
            // should pass it through unchanged; methods that do not list it wrap it in
            // IllegalStateException.
            default:
                parseException(exceptionType.getType(), exceptionMessage, entity);
        }
    }

    /**
     * Continues the mapping above for four more types. A type matched by neither switch ends in
     * IllegalStateException, with a message built by exceptionMessageFactory from the unparsed
     * body. So an error type the client does not know still reaches the caller, but only as an
     * unchecked exception.
     */
    private void parseException(String exceptionType, String exceptionMessage, String entity) throws WrongDecryptKeyException, DecryptionException, TSSUnreachableException, NotSupportedException {
        switch ( exceptionType ) {
            case "de.pelvodor.pronext.secureframework.client.exception.WrongDecryptKeyException":
                throw new WrongDecryptKeyException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.DecryptionException":
                throw new DecryptionException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException":
                throw new TSSUnreachableException(exceptionMessage);
            case "de.pelvodor.pronext.secureframework.client.exception.NotSupportedException":
                throw new NotSupportedException(exceptionMessage);
            default:
                throw new IllegalStateException(exceptionMessageFactory.unexpectedFromFramework(entity));
        }
    }

    /**
     * GenericType takes its type argument from the subclass declaration, so these empty subclasses
     * keep the full parameterized type, such as Collection<CardObject>, available at runtime
     * despite erasure. Jersey needs that to deserialize the JSON into the right element type.
     */
    private class CardObjectCollectionType extends GenericType<Collection<CardObject>> { }
    /**
     * Used for the certificate lists, which arrive as a JSON array of Base64 strings.
     */
    private class StringCollectionType extends GenericType<Collection<String>> { }
    private class KeyObjectCollectionsType extends GenericType<Collection<KeyObject>> { }
    private class MapType extends GenericType<Map<String,String>> { }
}
