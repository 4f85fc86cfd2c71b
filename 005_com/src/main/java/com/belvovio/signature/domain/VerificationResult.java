package com.belvovio.signature.domain;

import com.belvovio.signature.utils.common.Public;

/**
 * Signature verification result for single signature.
 *
 */
public class VerificationResult {
    /**
     * Indicates whether the signature is valid or not (true if valid, false if invalid).
     *
     * @return bool
     */
    @Public
    public boolean isValid() {
        return valid;
    }
    @Public
    public void setValid(boolean value) {
        valid = value;
    }

    /**
     * Defaults to false until setValid is called, so an unset result reads as invalid.
     */
    private boolean valid;
}
