/*
 * Turns each signature and certificate operation into a POST against a sub-path of one shared web
 * resource, and maps the reply back into a Java result or a checked exception. Every public method
 * takes the same path: build a request with fixed content and accept types, time it under a
 * per-endpoint metric name, post the argument, and on a 2xx status decode the body. On any other
 * status, a plain-text body is parsed by the exception type factory, and its class name picks the
 * exception to rethrow. Unknown names and non-text bodies become SystemCommunicationException. The
 * instance holds only final collaborators set in the constructor, so its methods need no
 * particular call order.
 */
package de.pelvodor.pronext.secureframework.operations.common.transport.rest;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import de.pelvodor.pronext.secureframework.client.ExceptionMessageFactory;
import de.pelvodor.pronext.secureframework.client.ExceptionType;
import de.pelvodor.pronext.secureframework.client.ExceptionTypeFactory;
import de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException;
import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InternalSigningException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SystemCommunicationException;
import de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException;
import de.pelvodor.pronext.secureframework.client.exception.TrustedListException;
import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.client.model.EvidenceRecordParameter;
import de.pelvodor.pronext.secureframework.client.model.TimestampParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyCertificateParameter;
import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.model.TimestampData;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificateParameter;
import de.pelvodor.pronext.secureframework.common.model.VerifySignatureCertificatesAtTrustedTimeParameter;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;

import java.util.Collection;
import java.util.Objects;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Each public method declares only the exceptions its switch can produce, plus
 * SystemCommunicationException as the catch-all. If the remote side starts reporting a new
 * exception class, the matching case has to be added in every method that should pass it through;
 * otherwise the caller sees SystemCommunicationException.
 */
public class SignatureManagement {

    private static final OperationsLogger log = OperationsLogger.create(SignatureManagement.class);

    /**
     * Base resource that every method extends with its own path segment, such as "sign-hash" or
     * "verify-ers". Each call builds a new builder from it, so the field itself is never
     * reconfigured.
     */
    private final WebResource signatureResource;

    /**
     * Parses a plain-text error body into an ExceptionType, whose getType() supplies the class
     * name that the switches compare against and whose getMessage() supplies the text for the
     * rethrown exception.
     */
    private final ExceptionTypeFactory exceptionTypeFactory;

    /**
     * Builds the message for SystemCommunicationException in both fallback cases. It is called
     * with the raw exception text when the class name is unknown, and with the body plus the
     * response description when the body is not plain text.
     */
    private final ExceptionMessageFactory exceptionMessageFactory;

    /**
     * Registry that holds one timer per endpoint. Timer names are built from fixed strings, so
     * repeated calls to the same method add samples to the same timer.
     */
    private final MetricRegistry metrics;

    /**
     * Converts between raw bytes and Base64 text. Only signHash uses it, because that endpoint
     * exchanges Base64 strings instead of JSON objects.
     */
    private final ByteUtils byteUtils;

    /**
     * Stores the collaborators unchanged. No argument is checked here, so a null collaborator only
     * fails once a method first uses it.
     */
    public SignatureManagement(WebResource signatureResource, ExceptionTypeFactory exceptionTypeFactory, ExceptionMessageFactory exceptionMessageFactory, MetricRegistry metrics, ByteUtils byteUtils) {
        this.signatureResource = signatureResource;
        this.exceptionTypeFactory = exceptionTypeFactory;
        this.exceptionMessageFactory = exceptionMessageFactory;
        this.metrics = metrics;
        this.byteUtils = byteUtils;
    }

    /**
     * Posts the Base64-encoded certificate as a plain-text body and decodes a JSON CertificateType
     * on success. The string is sent exactly as given; any encoding or validation happens remotely
     * and comes back as IllegalParameterException.
     */
    public CertificateType getCertificateType(String b64Certificate) throws IllegalParameterException,
                                                                            CMUnreachableException,
                                                                            SystemCommunicationException,
                                                                            TrustedListException {
        log.debug("management call: getCertificateType");

        // The request is plain text but the reply is expected as JSON, so the two media types
        // differ on purpose: type() sets the request Content-Type and accept() sets the desired
        // response type.
        WebResource.Builder resource = signatureResource
                .path("get-certificate-type")
                .type(MediaType.TEXT_PLAIN)
                .accept(MediaType.APPLICATION_JSON);

        // try-with-resources stops the timer on every exit, whether a value is returned or an
        // exception is thrown. The timer therefore records both successful and failed calls,
        // including the time spent decoding the entity.
        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/get-certificate-type").time()) {

            ClientResponse response = resource.post(ClientResponse.class, b64Certificate);
            // Any 2xx code counts as success. A 204 with no body still reaches getEntity, so the
            // result then depends on how the client handles an empty entity.
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                return response.getEntity(CertificateType.class);
            } else {
                // Only a plain-text error body is treated as a serialized remote exception. Any
                // other media type, or an empty body, skips parsing and takes the generic branch
                // below.
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    // The whole body is read once as a string and handed to the factory. The
                    // entity stream can be consumed only once, which is why the raw text is later
                    // taken from exceptionType and not from the response.
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    String exceptionMessage = exceptionType.getMessage();
                    // Matching is an exact comparison of fully qualified class names. A remote
                    // exception with a different package, or a subclass, does not match and falls
                    // to the default branch.
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionMessage);
                        case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                            throw new CMUnreachableException(exceptionMessage);
                        case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                            throw new TrustedListException(exceptionMessage);
                        // Every class name not listed above is wrapped with the original raw text.
                        // For example, a body naming TSSUnreachableException here produces a
                        // SystemCommunicationException, because this endpoint does not declare
                        // that type.
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    // Reached, for example, by a 502 reply with an HTML body. The exception
                    // carries the body text and the response's toString(), which for this client
                    // typically includes the method, URI and status.
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }

    /**
     * Sends the entire collection in one JSON request and returns a single VerifyReport for all
     * entries, not one report per certificate. Error mapping is the same as in getCertificateType.
     */
    public VerifyReport verifySignatureCertificates(Collection<VerifySignatureCertificateParameter> verifySignatureCertificates) throws
                                                                                                                                 SystemCommunicationException,
                                                                                                                                 IllegalParameterException,
                                                                                                                                 CMUnreachableException,
                                                                                                                                 TrustedListException {
        log.debug("management call: verifySignatureCertificates");

        // Both directions use JSON, so the client's JSON provider must be able to serialize the
        // parameter collection and deserialize VerifyReport.
        WebResource.Builder resource = signatureResource
                .path("verify-signature-certificates")
                .type(MediaType.APPLICATION_JSON)
                .accept(MediaType.APPLICATION_JSON);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/verify-signature-certificates").time()) {

            ClientResponse response = resource.post(ClientResponse.class, verifySignatureCertificates);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                return response.getEntity(VerifyReport.class);
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                            throw new CMUnreachableException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                            throw new TrustedListException(exceptionType.getMessage());
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }

    /**
     * Same request and error handling as verifySignatureCertificates, but it posts one parameter
     * object to the trusted-time endpoint, which returns the report for that verification.
     */
    public VerifyReport verifySignatureCertificatesAtTrustedTime(VerifySignatureCertificatesAtTrustedTimeParameter verificationData)
            throws
            SystemCommunicationException,
            IllegalParameterException,
            CMUnreachableException,
            TrustedListException {

        log.debug("management call: verifySignatureCertificatesAtTrustedTime");

        WebResource.Builder resource = signatureResource
                .path("verify-signature-certificates-trusted-time")
                .type(MediaType.APPLICATION_JSON)
                .accept(MediaType.APPLICATION_JSON);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/verify-signature-certificates-trusted-time").time()) {

            ClientResponse response = resource.post(ClientResponse.class, verificationData);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                return response.getEntity(VerifyReport.class);
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                            throw new CMUnreachableException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                            throw new TrustedListException(exceptionType.getMessage());
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }

    /**
     * Sends a hash to the remote signer and returns the raw signature bytes. The hash goes out as
     * Base64 text and the signature comes back as Base64 text; only the remote
     * InternalSigningException is passed through, and everything else becomes
     * SystemCommunicationException.
     */
    public byte[] signHash(byte[] hash) throws
                                        SecureFrameworkException {
        log.debug("management call: signHash");

        // The hash has to be Base64 text, because the request body is sent as text/plain.
        String b64Hash = byteUtils.safeConvertToBase64String(hash);

        // Unlike the other methods, both the request and the response are plain text here, so no
        // JSON mapping takes part.
        WebResource.Builder resource = signatureResource
                .path("sign-hash")
                .type(MediaType.TEXT_PLAIN)
                .accept(MediaType.TEXT_PLAIN);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/sign-hash").time()) {

            ClientResponse response = resource.post(ClientResponse.class, b64Hash);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                // The success body is the Base64 signature string and is decoded back to bytes
                // before it is returned.
                String signature = response.getEntity(String.class);
                return  byteUtils.safeConvertBase64ToBytes(signature);
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    // Objects.equals is used instead of a switch, so a null type just fails to
                    // match and falls through to SystemCommunicationException. A switch on a null
                    // String would throw NullPointerException instead.
                    if (Objects.equals(exceptionType.getType(), "de.pelvodor.pronext.secureframework.client.exception.InternalSigningException")) {
                        throw new InternalSigningException(exceptionType.getMessage());
                    }
                    // Remote IllegalParameterException or CMUnreachableException replies also land
                    // here, since signHash declares only SecureFrameworkException and maps just
                    // the signing failure.
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }

    /**
     * Posts a single certificate verification request as JSON and returns the JSON VerifyReport.
     * The error mapping matches the other verify methods.
     */
    public VerifyReport verifyCertificate(VerifyCertificateParameter verifyCertificateParameter) throws
                                                                                     IllegalParameterException,
                                                                                     CMUnreachableException,
                                                                                     SystemCommunicationException,
                                                                                     TrustedListException {

        log.debug("management call: verifyCertificate");

        WebResource.Builder resource = signatureResource
                .path("verify-certificate")
                .type(MediaType.APPLICATION_JSON)
                .accept(MediaType.APPLICATION_JSON);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/verify-certificate").time()) {

            ClientResponse response = resource.post(ClientResponse.class, verifyCertificateParameter);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                return response.getEntity(VerifyReport.class);
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                            throw new CMUnreachableException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                            throw new TrustedListException(exceptionType.getMessage());
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }

    /**
     * Requests a timestamp as JSON and returns the token body as plain text, without parsing it.
     * Unlike the verify methods, the recognised remote exceptions are TSSUnreachableException and
     * CorruptTimestampException instead of CMUnreachableException and TrustedListException.
     */
    public String getTimestamp(TimestampParameter timestampParameter) throws
                                                                      IllegalParameterException,
                                                                      TSSUnreachableException,
                                                                      CorruptTimestampException,
                                                                      SystemCommunicationException {
        log.debug("management call: getTimestamp");

        // The JSON request paired with a text/plain accept means the token is returned exactly as
        // the server encodes it, for example as a Base64 string, with no object mapping.
        WebResource.Builder resource = signatureResource
                .path("get-timestamp")
                .type(MediaType.APPLICATION_JSON)
                .accept(MediaType.TEXT_PLAIN);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/get-timestamp").time()) {

            ClientResponse response = resource.post(ClientResponse.class, timestampParameter);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                String token = response.getEntity(String.class);
                // Passing a String.format result means the message is built on every call, even
                // when trace logging is off. The lambda form used elsewhere would defer that work.
                log.trace(String.format("Token: %s", token));
                return token;
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        // Only this method and its declared throws clause know about the timestamp
                        // service. A remote CMUnreachableException here falls to the default
                        // branch.
                        case "de.pelvodor.pronext.secureframework.client.exception.TSSUnreachableException":
                            throw new TSSUnreachableException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.CorruptTimestampException":
                            throw new CorruptTimestampException(exceptionType.getMessage());
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }

    /**
     * Verifies an evidence record on the "verify-ers" path and returns the JSON report. Request,
     * timing and error mapping follow the same pattern as the other verify methods.
     */
    public VerifyReport verifyEvidenceRecord(EvidenceRecordParameter evidenceRecordParameter) throws
                                                                                              SystemCommunicationException,
                                                                                              IllegalParameterException,
                                                                                              CMUnreachableException,
                                                                                              TrustedListException {
        log.debug("management call: verifyEvidenceRecord");

        WebResource.Builder resource = signatureResource
                .path("verify-ers")
                .type(MediaType.APPLICATION_JSON)
                .accept(MediaType.APPLICATION_JSON);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/verify-ers").time()) {

            ClientResponse response = resource.post(ClientResponse.class, evidenceRecordParameter);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                return response.getEntity(VerifyReport.class);
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                            throw new CMUnreachableException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                            throw new TrustedListException(exceptionType.getMessage());
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }
    }

    /**
     * Verifies a previously obtained timestamp, sent as TimestampData in JSON. Its error mapping
     * expects CMUnreachableException and TrustedListException, not the timestamp-service
     * exceptions that getTimestamp maps.
     */
    public VerifyReport verifyTimestamp(TimestampData timestampData) throws
                                                                      SystemCommunicationException,
                                                                      IllegalParameterException,
                                                                      CMUnreachableException,
                                                                      TrustedListException {
        log.debug("management call: verifyTimestamp");

        WebResource.Builder resource = signatureResource
                .path("verify-timestamp")
                .type(MediaType.APPLICATION_JSON)
                .accept(MediaType.APPLICATION_JSON);

        try (Timer.Context context = this.metrics.timer("[Management-POST] signature/verify-timestamp").time()) {

            ClientResponse response = resource.post(ClientResponse.class, timestampData);
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
                return response.getEntity(VerifyReport.class);
            } else {
                if (response.hasEntity() && response.getType().equals(MediaType.TEXT_PLAIN_TYPE)) {
                    ExceptionType exceptionType = this.exceptionTypeFactory.fromRawException(response.getEntity(String.class));
                    switch (exceptionType.getType()) {
                        case "de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException":
                            throw new IllegalParameterException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.CMUnreachableException":
                            throw new CMUnreachableException(exceptionType.getMessage());
                        case "de.pelvodor.pronext.secureframework.client.exception.TrustedListException":
                            throw new TrustedListException(exceptionType.getMessage());
                        default:
                            throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(exceptionType.getRawException()));
                    }
                } else {
                    throw new SystemCommunicationException(this.exceptionMessageFactory.unexpectedFromManagementSubsystem(response.getEntity(String.class), response.toString()));
                }
            }

        }

    }
}
