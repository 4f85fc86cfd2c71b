package com.belvovio.signature.internal.cms.signer;

import com.belvovio.signature.internal.core.api.shared.crypto.certificates.Certificate;
import com.belvovio.signature.internal.core.api.shared.crypto.pkcs.SignerInformation;
import com.belvovio.signature.internal.core.api.shared.crypto.transform.AttributeCollection;
import com.belvovio.signature.internal.crypto.transform.ObjectIdentifier;

/**
 * Signer information.
 */
public final class SignerResult {
    private SignatureMatch match;
    private Certificate certificate;
    private ObjectIdentifier digestAlgorithm;
    private SignerResultCollection signerResults;
    private AttributeCollection signedAttributes;
    private AttributeCollection unsignedAttributes;
    private int version;
    private SignerInformation signerInfo;

    /**
     * Initializes a new instance of the SignerResult class.
     *
     * @param match              match
     * @param pubKeyCert         public key certificate
     * @param digestAlgorithm    digest algorithm
     * @param counterSigners     counter signers
     * @param signedAttributes   signed attributes
     * @param unsingedAttributes unsigned attributes
     * @param version            version
     * @param si                 signer information
     */
    SignerResult(SignatureMatch match, Certificate pubKeyCert, ObjectIdentifier digestAlgorithm,
                 SignerResultCollection counterSigners, AttributeCollection signedAttributes, AttributeCollection unsingedAttributes, int version, SignerInformation si) {
        this.match = match;
        certificate = pubKeyCert;
        this.digestAlgorithm = digestAlgorithm;
        // Counter-signers; the builder always passes a new empty collection.
        signerResults = counterSigners;
        this.signedAttributes = signedAttributes;
        this.unsignedAttributes = unsingedAttributes;
        // Taken from the generated SignerInformation, not from SignOptions2.
        this.version = version;
        this.signerInfo = si;
    }
}
