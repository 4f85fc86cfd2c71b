package com.belvovio.signature.internal.cms.signer;

/**
 * Signature match information.
 */
public final class SignatureMatch {
    /**
     * Kind of match: the builder sets 1 for issuer and serial number, 2 for key identifier.
     */
    private int hashValue;
    private Object value;

    /**
     * Initializes a new instance of the SignatureMatch class.
     *
     * @param matchValue  match value
     * @param signerValue signer value
     */
    public SignatureMatch(int matchValue, Object signerValue) {
        this.hashValue = matchValue;
        this.value = signerValue;
    }

}
