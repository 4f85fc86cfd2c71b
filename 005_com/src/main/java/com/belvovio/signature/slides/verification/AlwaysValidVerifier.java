/*
 * Verifier that inspects no document and returns the valid flag already held by the handler's
 * top-level verify options; instances come from ResourceHolder.
 */
package com.belvovio.signature.slides.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;

public class AlwaysValidVerifier extends ResourceHolder<AlwaysValidVerifier> implements Verifier {
    @Override
    public  boolean verify(VerifyHandler handler) {
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<AlwaysValidVerifier> getClazz() {
        return AlwaysValidVerifier.class;
    }

    /**
     * Factory that passes this class to ResourceHolder.getOrCreate rather than calling the
     * constructor.
     */
    public static AlwaysValidVerifier create() {
        return ResourceHolder.getOrCreate(AlwaysValidVerifier.class);
    }
}
