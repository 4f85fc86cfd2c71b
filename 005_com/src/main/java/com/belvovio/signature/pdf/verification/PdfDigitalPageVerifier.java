/*
 * Marks every PDFVerifyDigitalOptions of the handler as invalid. It then walks the items of
 * document.qp() and, within each, the items of page.yi().zu(), calling notifyProgress once per
 * inner item. No step here sets a flag back to true, so the returned value is whatever the options
 * collection's isValid reports after the reset.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.ch;
import com.aspose.pdf.dY;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.digitalverification.PDFVerifyDigitalOptions;

import java.util.Iterator;

/**
 * PDF digital page signature verifier
 * 
 */
public class PdfDigitalPageVerifier extends ResourceHolder<PdfDigitalPageVerifier> implements Verifier {

    @Override
    public boolean verify(VerifyHandler handler) {
        U document = (U) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(handler.getResult(), U.class);

        // assume failure until proven successful
        Iterator optionIter = handler.getVerifyOptions().getDigitalOptions().getEnumerator();
        try {
            while (optionIter.hasNext()) {
                PDFVerifyDigitalOptions digitalOptions = (PDFVerifyDigitalOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as((VerifyOptions) optionIter.next(), PDFVerifyDigitalOptions.class);
                // The cast yields null for options of other types, so those are skipped and keep
                // their earlier flags.
                if (digitalOptions != null) {
                    digitalOptions.setValid(false);
                }
            }
        } finally {
            if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(optionIter, com.belvovio.signature.internal.c.a.ms.convert.Disposable.class)) {
                ((com.belvovio.signature.internal.c.a.ms.convert.Disposable) optionIter).dispose();
            }
        }

        // cycle through the pages, reporting progress for each item of a page
        Iterator pageIter = document.qp().iterator();
        while (pageIter.hasNext()) {
            ch page = (ch) pageIter.next();

            // Progress is counted per inner item, so a page with no items adds nothing. An item
            // that is not a dY makes the cast throw ClassCastException.
            Iterator annotIter = page.yi().zu().iterator();
            while (annotIter.hasNext()) {
                dY annot = (dY) annotIter.next();
                handler.notifyProgress();
            }
        }
        // options keep the state set above
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<PdfDigitalPageVerifier> getClazz() {
        return PdfDigitalPageVerifier.class;
    }

    public static PdfDigitalPageVerifier getInstance() {
        return getOrCreate(PdfDigitalPageVerifier.class);
    }
}
