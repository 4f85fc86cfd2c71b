/*
 * Checks the pages selected by PDFVerifyTextOptions for an annotation that matches its text and
 * any PdfTextStickerVerifyExtensions filters. verify walks the page indexes, asks
 * hasMatchingAnnotation about each page and folds each answer into the options' own valid flag,
 * which is the value returned. The handler is notified once per visited page.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.c_2;
import com.aspose.pdf.ch;
import com.aspose.pdf.do_;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.pdf.signing.PdfSignHelper;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;
import com.belvovio.signature.options.verifyextensions.PdfTextStickerVerifyExtensions;

import java.util.Iterator;

public class PdfAnnotationVerifier extends ResourceHolder<PdfAnnotationVerifier> {
    /**
     * Returns true at the first do_ on the page that passes every active filter, and false
     * otherwise; with empty text and no usable extensions, the first do_ found counts as a match.
     */
    private boolean hasMatchingAnnotation(PDFVerifyTextOptions pdfVerifyTextOptions, ch page) {
        boolean hasAnnotation = false;
        PdfTextStickerVerifyExtensions pdfTextStickerVerifyExtensions = null;
        // Extensions of any other type are ignored.
        if (pdfVerifyTextOptions.getExtensions() != null &&
                c.is(pdfVerifyTextOptions.getExtensions(), PdfTextStickerVerifyExtensions.class)) {
            pdfTextStickerVerifyExtensions = c.as(pdfVerifyTextOptions.getExtensions(), PdfTextStickerVerifyExtensions.class);
        }
        for (c_2 ann : (Iterable<c_2>) page.yh()) {
            if (!c.is(ann, do_.class)) continue;
            do_ annotation = (do_) ann;
            if (annotation == null) continue;
            boolean isValidAnnot = true;
                // Check by text.
                if (!ay.isNullOrEmpty(pdfVerifyTextOptions.getText())) {
                    // Exact equality with any one of title, subject or contents is enough.
                    isValidAnnot = annotation.getTitle().equals(pdfVerifyTextOptions.getText()) ||
                                    annotation.getSubject().equals(pdfVerifyTextOptions.getText()) ||
                                    annotation.getContents().equals(pdfVerifyTextOptions.getText());

                }
                // Each non-empty extension field must also equal its annotation field: text
                // "Approved" with extension title "QA" needs a title of "QA" and "Approved" as
                // subject or contents.
                if (pdfTextStickerVerifyExtensions != null) {
                    if (isValidAnnot && !ay.isNullOrEmpty(pdfTextStickerVerifyExtensions.getTitle())) {
                        isValidAnnot = annotation.getTitle().equals(pdfTextStickerVerifyExtensions.getTitle());
                    }
                    if (isValidAnnot && !ay.isNullOrEmpty(pdfTextStickerVerifyExtensions.getSubject())) {
                        isValidAnnot = annotation.getSubject().equals(pdfTextStickerVerifyExtensions.getSubject());
                    }
                    if (isValidAnnot && !ay.isNullOrEmpty(pdfTextStickerVerifyExtensions.getContents())) {
                        isValidAnnot = annotation.getContents().equals(pdfTextStickerVerifyExtensions.getContents());
                    }
                    if (isValidAnnot && pdfTextStickerVerifyExtensions.getIcon() != null) {
                        // The requested icon is compared only after PdfSignHelper.normalizeCode
                        // converts it.
                        isValidAnnot = annotation.getIcon() == PdfSignHelper.normalizeCode(pdfTextStickerVerifyExtensions.getIcon().intValue());
                    }
                }

            if (isValidAnnot) {
                hasAnnotation = true;
                break;
            }
        }

        return hasAnnotation;
    }

    /**
     * Returns false unless the handler's result is a U and the options are PDFVerifyTextOptions.
     */
    public boolean verify(VerifyHandler handler, VerifyOptions options) {
        U pdfDocument = c.as(handler.getResult(), U.class);
        PDFVerifyTextOptions pdfVerifyTextOptions = c.as(options, PDFVerifyTextOptions.class);

        if (pdfDocument != null && pdfVerifyTextOptions != null) {
            n pages = pdfVerifyTextOptions.getSpecifiedPages(pdfDocument.qp().size());
            if ((pages != null) && (pages.size() > 0)) {
                // Seeds the flag with isAnyPageTargeted; with a null or empty page list this step
                // is skipped and the flag is returned as it already stood.
                pdfVerifyTextOptions.setValid(pdfVerifyTextOptions.isAnyPageTargeted());
                Iterator iterator = pages.fiM();
                try {
                    while (iterator.hasNext()) {
                        int pageIndex = c.unboxing(iterator.next(), int.class).intValue();
                        // A page is checked only while the flag equals isAnyPageTargeted; after
                        // that the flag is kept. With true, every selected page must match, and
                        // with false, one match is enough: pages 0, 1, 2 matching only on page 1
                        // give false, true, then true without checking page 2.
                        pdfVerifyTextOptions.setValid(pdfVerifyTextOptions.isAnyPageTargeted() && pdfVerifyTextOptions.isValid() || (!pdfVerifyTextOptions.isAnyPageTargeted()) && !pdfVerifyTextOptions.isValid() ? hasMatchingAnnotation(pdfVerifyTextOptions, pdfDocument.qp().bu(pageIndex)) : pdfVerifyTextOptions.isValid());
                        handler.notifyProgress();
                    }
                } finally {
                    // The iterator is disposed in finally, when it is of that disposable type, so
                    // this happens even when a check throws.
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
    protected Class<PdfAnnotationVerifier> getClazz() {
        return PdfAnnotationVerifier.class;
    }

    public static PdfAnnotationVerifier createVerifier() {
        return getOrCreate(PdfAnnotationVerifier.class);
    }
}
