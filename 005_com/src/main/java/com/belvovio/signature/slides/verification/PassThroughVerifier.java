/*
 * Verifier that performs no check of its own and reports the handler's top-level verify options
 * flag as it stands; instances are obtained through ResourceHolder.
 */
package com.belvovio.signature.slides.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;

public class PassThroughVerifier extends ResourceHolder<PassThroughVerifier> implements Verifier {
    @Override
    public  boolean verify(VerifyHandler handler) {
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<PassThroughVerifier> getClazz() {
        return PassThroughVerifier.class;
    }

    /**
     * Factory that hands this class to ResourceHolder.getOrCreate instead of using the
     * constructor.
     */
    public static PassThroughVerifier create() {
        return ResourceHolder.getOrCreate(PassThroughVerifier.class);
    }
}
