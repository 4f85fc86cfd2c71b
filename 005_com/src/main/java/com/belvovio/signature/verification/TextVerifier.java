/*
 * Runs text verification by passing each text option from getTextOptions() to the shared
 * TextSignatureMatcher, which selects pages and compares shape text. The outcome is read from the
 * handler's overall options once all options have been processed.
 */
package com.belvovio.signature.verification;

import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.CellsVerifyTextOptions;

import java.util.Iterator;

/**
 * Verifier for text signatures.
 */
public class TextVerifier extends ResourceHolder<TextVerifier> implements Verifier {
    @Override
    public boolean verify(VerifyHandler handler) {

        // Verify all text signatures in page for every options for each page
        Iterator iterator = handler.getVerifyOptions().getTextOptions().fiM();
        try {
            while (iterator.hasNext()) {
                CellsVerifyTextOptions verifyTextOptions = c.as((VerifyOptions) iterator.next(),
                        CellsVerifyTextOptions.class);

                if (verifyTextOptions != null) {
                    // Resetting before delegation leaves the option invalid when verifyText
                    // returns early, for example when the result is not an fb. The outcome is read
                    // back through the handler instead of from the boolean verifyText returns.
                    verifyTextOptions.setValid(false);
                    TextSignatureMatcher.getInstance().verifyText(handler, verifyTextOptions);
                }

            }
        } finally {
            // The iterator is disposed only when it is a U, and this happens even if a delegation
            // throws.
            if (c.is(iterator, U.class)) {
                ((U) iterator).dispose();
            }
        }
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<TextVerifier> getClazz() {
        return TextVerifier.class;
    }

    /**
     * Get the single instance of the TextVerifier class
     *
     * @return the single instance of the TextVerifier class
     */
    public static TextVerifier getInstance() {
        return getOrCreate(TextVerifier.class);
    }

}
