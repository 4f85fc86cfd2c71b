/*
 * Checks the selected pages of the handler's document for a signature whose text and/or ID match
 * PDFVerifyTextOptions. verify builds one i over the document and reuses it for every page. It
 * folds each per-page answer from hasMatchingSignature into the options' valid flag and notifies
 * the handler after each page.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.d.i;
import com.aspose.pdf.d.n;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;

import java.util.Iterator;

public class PdfSignatureVerifier extends ResourceHolder<PdfSignatureVerifier> {
    private boolean hasMatchingSignature(PDFVerifyTextOptions pdfVerifyTextOptions, i pdfSignature,
                                         int pageIndex) {
        // With no text and a signature ID of 0 or below there is nothing to match, so the page
        // fails without any of its signatures being read.
        boolean valid = !ay.isNullOrEmpty(pdfVerifyTextOptions.getText()) || pdfVerifyTextOptions.getSignatureID() > 0;
        if (valid) {
            valid = false;
            for (n pdfSesign : pdfSignature.cd(pageIndex)) {
                // Each candidate starts as a match and is then narrowed by text equality and by ID
                // equality against zY(). The first candidate that survives ends the loop; if none
                // does, the last failure, or the reset above for a page without entries, leaves
                // false.
                valid = true;

                if (valid && !ay.isNullOrEmpty(pdfVerifyTextOptions.getText())) {
                    valid = pdfSesign.getText().equals(pdfVerifyTextOptions.getText());
                }

                if (valid && pdfVerifyTextOptions.getSignatureID() > 0) {
                    valid = pdfSesign.zY() == pdfVerifyTextOptions.getSignatureID();
                }

                if (valid) {
                    break;
                }
            }
        }
        return valid;
    }

    public boolean verify(VerifyHandler handler, VerifyOptions options) {
        U pdfDocument = c.as(handler.getResult(), U.class);
        PDFVerifyTextOptions pdfVerifyTextOptions = c.as(options, PDFVerifyTextOptions.class);

        if (pdfDocument != null && pdfVerifyTextOptions != null) {
            i pdfSignature = new i(pdfDocument);
            com.belvovio.signature.internal.c.a.ms.a.a.a.n pages =
                    pdfVerifyTextOptions.getSpecifiedPages(pdfDocument.qp().size());
            if ((pages != null) && (pages.size() > 0)) {
                pdfVerifyTextOptions.setValid(pdfVerifyTextOptions.isAnyPageTargeted());
                Iterator iterator = pages.fiM();
                try {
                    while (iterator.hasNext()) {
                        int pageIndex = c.unboxing(iterator.next(), int.class).intValue();
                        // Pages are tested only while the flag equals isAnyPageTargeted. With
                        // true, all selected pages must match; with false, one match is enough,
                        // and the flag is then kept for the remaining pages.
                        pdfVerifyTextOptions.setValid(pdfVerifyTextOptions.isAnyPageTargeted() && pdfVerifyTextOptions.isValid() || (!pdfVerifyTextOptions.isAnyPageTargeted()) && !pdfVerifyTextOptions.isValid() ? hasMatchingSignature(pdfVerifyTextOptions, pdfSignature, pageIndex) : pdfVerifyTextOptions.isValid());
                        handler.notifyProgress();
                    }
                } finally {
                    if (c.is(iterator, com.belvovio.signature.internal.c.a.ms.a.U.class)) {
                        ((com.belvovio.signature.internal.c.a.ms.a.U) iterator).dispose();
                    }
                }
            }

            return pdfVerifyTextOptions.isValid();
        }

        return false;

    }

    @Override
    protected Class<PdfSignatureVerifier> getClazz() {
        return PdfSignatureVerifier.class;
    }

    public static PdfSignatureVerifier createVerifier() {
        return getOrCreate(PdfSignatureVerifier.class);
    }
}
