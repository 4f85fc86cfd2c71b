/*
 * Abstract root for signature data, with only a public no-argument constructor.
 */
package com.belvovio.signature.domain.signatures;

import com.belvovio.signature.utils.common.Public;

/**
 * Signature super class.
 */
public abstract class BaseSignature {
    @Public
    public BaseSignature() {
    }
}
