/*
 * Signer whose sign throws ai on every call, so it never changes anything; it follows the same
 * ResourceHolder pattern as the other slide signers.
 */
package com.belvovio.signature.slides.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.ai;

/**
 * Unsupported slides signer.
 *
 */
public class SlidesUnsupportedSigner extends ResourceHolder<SlidesUnsupportedSigner> implements Compositor {
    @Override
    public void sign(SignHandler signHandler) {
        // The throw comes before the handler is read, so a null handler ends up here too.
        throw new ai();
    }

    @Override
    protected Class<SlidesUnsupportedSigner> getClazz() {
        return SlidesUnsupportedSigner.class;
    }

    /**
     * Gets a signer instance
     *
     * @return signer object
     */
    public static SlidesUnsupportedSigner createInstance() {
        // Delegates to the inherited getOrCreate for this class.
        return getOrCreate(SlidesUnsupportedSigner.class);
    }
}
