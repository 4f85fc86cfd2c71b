/*
 * Runs text verification for each Slides text option in the handler's verify options by delegating
 * it to SlidesTextMatcher, then reports the handler's top-level valid flag.
 */
package com.belvovio.signature.slides.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.shared.platform.ms.core.Disposable;
import com.belvovio.signature.internal.shared.platform.ms.runtime.TypeConverter;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.SlidesVerifyTextOptions;

import java.util.Iterator;

/**
 * Slides text verifier.
 */
public class SlidesTextVerifier extends ResourceHolder<SlidesTextVerifier> implements Verifier {
    /**
     * Verifies page using specified verification handler
     *
     * @return verification result
     */
    @Override
    public  boolean verify(VerifyHandler handler) {
        Iterator iterator = handler.getVerifyOptions().getTextOptions().iterator();
        try {
            while (iterator.hasNext()) {
                SlidesVerifyTextOptions options = TypeConverter.as((VerifyOptions) iterator.next(), SlidesVerifyTextOptions.class);
                if (options != null) {
                    // Cleared before delegating so an option the matcher leaves unset, such as one
                    // with no listed pages, stays invalid; the matcher's boolean result is ignored
                    // because it also writes this flag.
                    options.setValid(false);
                    SlidesTextMatcher.create().verify(handler, options);
                }
            }
        }
        finally {
            // Disposable iterators are released even if the matcher throws.
            if (TypeConverter.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Returns the top-level flag, not the per-option flags set above.
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<SlidesTextVerifier> getClazz() {
        return SlidesTextVerifier.class;
    }

    public static SlidesTextVerifier create() {
        return ResourceHolder.getOrCreate(SlidesTextVerifier.class);
    }
}
