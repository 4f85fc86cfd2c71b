/*
 * Signs KeyObjects and computes their digest. For signing, the JSON-serialized object is prefixed
 * with the version bytes, hashed with SHA-512, and the hash is signed remotely. The signature is
 * then checked with the validator against the serialized object and stored on the object in
 * Base64. keyObjectSha512Digest hashes the serialization alone, so its result differs from the
 * hash that gets signed.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.keys;

import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.common.ByteUtils;
import de.pelvodor.pronext.secureframework.common.digest.InternalDigestCalculator;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.VersionManager;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.SignatureManagement;
import de.pelvodor.pronext.secureframework.operations.common.verification.JsonObjectSerializer;
import de.pelvodor.pronext.secureframework.operations.common.verification.KeyObjectValidator;

import java.io.ByteArrayInputStream;
import java.util.Base64;

public class KeyObjectSigner {
    private static final OperationsLogger log = OperationsLogger.create(KeyObjectSigner.class);

    private final InternalDigestCalculator hashBuilder;
    private final JsonObjectSerializer objectSerializer;
    private final SignatureManagement signatureManagement;
    private final KeyObjectValidator keyObjectValidator;
    private final ByteUtils byteUtils;

    public KeyObjectSigner(InternalDigestCalculator hashBuilder,
            JsonObjectSerializer objectSerializer,
            SignatureManagement signatureManagement,
            KeyObjectValidator keyObjectValidator,
            ByteUtils byteUtils) {
        this.hashBuilder = hashBuilder;
        this.objectSerializer = objectSerializer;
        this.signatureManagement = signatureManagement;
        this.keyObjectValidator = keyObjectValidator;
        this.byteUtils = byteUtils;
    }

    /**
     * Mutates the given object; the signature field is set only after validateSignature returns,
     * so an exception anywhere before that leaves the object without a new signature.
     */
    public void createSignatureAndUpdateKeyObject(KeyObject keyObject) throws SecureFrameworkException {
        log.trace("sign keyObject");
        byte[] serializedKeyObject = objectSerializer.serialize(keyObject);
        // The version bytes come first, so the same object serialized under a different version
        // produces a different hash and signature.
        byte[] withVersion = byteUtils.concatenate(VersionManager.versionBytes(), serializedKeyObject);
        byte[] hash = hashBuilder.createInternalSHA512Digest(new ByteArrayInputStream(withVersion));
        byte[] signature = signatureManagement.signHash(hash);
        keyObjectValidator.validateSignature(serializedKeyObject, signature);
        keyObject.setSignature(Base64.getEncoder()
                .encodeToString(signature));
        // The supplier form delays building the message, which calls the object's toString, until
        // trace output is enabled.
        log.trace(() -> "signed keyObject: " + keyObject);
    }

    /**
     * Has no version prefix and makes no remote call; KeyInfoHydrator uses it for the telemetry
     * digest.
     */
    public byte[] keyObjectSha512Digest(KeyObject keyObject) {
        byte[] serializedKeyObject = objectSerializer.serialize(keyObject);
        return hashBuilder.createInternalSHA512Digest(new ByteArrayInputStream(serializedKeyObject));
    }

}
