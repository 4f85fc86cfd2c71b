package com.belvovio.signature.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.biff.records.dC;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.CellsVerifyTextOptions;

import java.util.Iterator;

/**
 * Verifier of text signatures
 */
public class TextSignatureMatcher extends ResourceHolder<TextSignatureMatcher> {
    /**
     * Check if any shape on the page matches the text signature
     *
     * @param page Page
     * @return boolean value.<code>true</code> if a shape matches the text signature
     */
    private boolean matchesText(CellsVerifyTextOptions options, fe page) {
        // When the text check fails, no shape is examined and the page never matches.
        boolean isMatched = !ay.isNullOrEmpty(options.getText());

        if (isMatched) {
            isMatched = false;
            for (dC shape : (Iterable<dC>) page.dnD()) {
                // Only shapes of type 202 or 1 are compared; all others are ignored.
                if (shape.getType() == 202 ||
                        shape.getType() == 1) {
                    // The comparison is exact and case-sensitive, with no trimming.
                    if (shape.getText().equals(options.getText())) {
                        isMatched = true;
                        break;
                    }
                }
            }
        }
        return isMatched;
    }

    /**
     * Verify text signatures in page.
     *
     * @param handler     Verification handler
     * @param verifyObject Verification options
     * @return Verification status.<code>true</code> if document was validated successfully.
     */
    public boolean verifyText(VerifyHandler handler, VerifyOptions verifyObject) {
        // Returns false without touching the option's flag when the handler result or the option
        // is null.
        fb renderContext = c.as(handler.getResult(), fb.class);
        CellsVerifyTextOptions verifyOptions = c.as(verifyObject, CellsVerifyTextOptions.class);
        if (renderContext != null && verifyOptions != null) {
            n pages = verifyOptions.getSpecifiedPages(renderContext.dxw().getCount());

            if (pages != null && pages.size() > 0) {
                // The start value decides the mode. Starting true means every listed page must
                // match; starting false means one matching page is enough. For example, if pages
                // 1, 2 and 3 are listed and only page 2 matches, the first mode gives false and
                // the second gives true.
                verifyOptions.setValid(verifyOptions.isAnyPageTargeted());

                Iterator pageIterator = pages.fiM();
                try {
                    while (pageIterator.hasNext()) {
                        // Page numbers are shifted down by one before lookup, so page 1 reads
                        // index 0.
                        int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                        // When the option is set, keep verifying pages while the result is still valid;
                        // otherwise keep verifying until a page matches
                        verifyOptions.setValid((verifyOptions.isAnyPageTargeted() && verifyOptions.isValid()) ||
                                (!verifyOptions.isAnyPageTargeted() && !verifyOptions.isValid()) ?
                                matchesText(verifyOptions, renderContext.dxw().Cj(pageNumber - 1)) :
                                verifyOptions.isValid());
                        // Progress is reported for every listed page, including skipped ones.
                        handler.notifyProgress();
                    }
                } finally {
                    if (c.is(pageIterator, U.class)) {
                        ((U) pageIterator).dispose();
                    }
                }
            }

            // When the page list is null or empty, this returns the flag as the caller left it.
            return verifyOptions.isValid();
        }
        return false;
    }

    @Override
    protected Class<TextSignatureMatcher> getClazz() {
        return TextSignatureMatcher.class;
    }

    /**
     * Get the single instance of the TextSignatureMatcher class
     *
     * @return the single instance of the TextSignatureMatcher class
     */
    public static TextSignatureMatcher getInstance() {
        return getOrCreate(TextSignatureMatcher.class);
    }
}
