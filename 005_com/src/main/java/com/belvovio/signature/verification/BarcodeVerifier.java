/*
 * Checks barcode options against the images of a verification result. verify casts the handler's
 * result to fb and asks each CellsVerifyBarcodeOptions for its page numbers, using the count of
 * renderContext.dxw() as the total. It passes each chosen page to verifyBarcode, which feeds every
 * shape's data to BarcodeReader.verifyImage. Validity is written onto each option as pages are
 * checked, and the shared instance comes from getInstance.
 */
package com.belvovio.signature.verification;

import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.internal.biff.records.cJ;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.barcodeverification.CellsVerifyBarcodeOptions;

import java.util.Iterator;

/**
 * Verifier for barcode signatures.
 */
public class BarcodeVerifier extends ResourceHolder<BarcodeVerifier> implements Verifier {
    @Override
    public boolean verify(VerifyHandler handler) {
        fb renderContext = c.as(handler.getResult(), fb.class);

        // With no fb result, no option is reset or checked, and the handler's current validity is
        // returned unchanged.
        if (renderContext != null) {
            Iterator iterator = handler.getVerifyOptions().getBarcodeOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    CellsVerifyBarcodeOptions verifyOptions = c.as((VerifyOptions) iterator.next(),
                            CellsVerifyBarcodeOptions.class);
                    // Entries that c.as does not turn into barcode options are skipped and keep
                    // whatever validity they already had.
                    if (verifyOptions == null) {
                        continue;
                    }
                    // Resetting first means an option whose page list is null or empty ends up
                    // invalid.
                    verifyOptions.setValid(false);

                    n pages = verifyOptions.getSpecifiedPages(renderContext.dxw().getCount());
                    if (pages != null && pages.size() > 0) {
                        // The starting value sets the mode. When isAnyPageTargeted is set it
                        // starts true, so every page must match; otherwise it starts false, so one
                        // matching page is enough.
                        verifyOptions.setValid(verifyOptions.isAnyPageTargeted());
                        Iterator pageIterator = pages.fiM();
                        try {
                            while (pageIterator.hasNext()) {
                                // Trace for pages 1, 2, 3. With isAnyPageTargeted set and page 2
                                // failing, validity turns false and page 3 is never read. Without
                                // it, a match on page 2 makes it true and page 3 is skipped.
                                // pageNumber - 1 turns page 1 into index 0 for Cj.
                                int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                                // When the option is set, keep verifying pages while the result is still valid;
                                // otherwise keep verifying until a page matches
                                verifyOptions.setValid((verifyOptions.isAnyPageTargeted() && verifyOptions.isValid()) ||
                                        (!verifyOptions.isAnyPageTargeted() && !verifyOptions.isValid()) ?
                                        verifyBarcode(verifyOptions, renderContext.dxw().Cj(pageNumber - 1)) :
                                        verifyOptions.isValid());
                                // Progress is reported for every listed page, including pages the
                                // ternary skipped.
                                handler.notifyProgress();
                            }
                        } finally {
                            if (c.is(pageIterator, U.class)) {
                                ((U) pageIterator).dispose();
                            }
                        }
                    }
                }
            } finally {
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }
        }
        // Reads the aggregate validity from the handler's options object, which this method does
        // not set directly.
        return handler.getVerifyOptions().isValid();

    }

    private boolean verifyBarcode(CellsVerifyBarcodeOptions verifyOptions, fe page) {
        // A null or empty expected text fails the page at once without reading any image.
        boolean isMatched = !ay.isNullOrEmpty(verifyOptions.getText());
        if (isMatched) {
            isMatched = false;
            for (cJ shape : (Iterable<cJ>) page.dyq()) {
                com.belvovio.signature.internal.c.a.ms.a.f.n imageStream =
                        new com.belvovio.signature.internal.c.a.ms.a.f.n(shape.getData());
                try {
                    // The stream is released in finally even when verifyImage throws, and the loop
                    // stops at the first shape that matches.
                    isMatched = BarcodeReader.verifyImage(imageStream.toInputStream(), verifyOptions);
                } finally {
                    if (imageStream != null) {
                        imageStream.dispose();
                    }
                }
                if (isMatched) {
                    break;
                }
            }
        }
        return isMatched;
    }

    @Override
    protected Class<BarcodeVerifier> getClazz() {
        return BarcodeVerifier.class;
    }

    /**
     * Get the single instance of the BarcodeVerifier class
     *
     * @return the single instance of the BarcodeVerifier class
     */
    public static BarcodeVerifier getInstance() {
        return getOrCreate(BarcodeVerifier.class);
    }
}
