/*
 * Checks the text annotations on chosen pages of the handler's result against one text option.
 * verifyAnnotation takes the page list from the option, applies the same all-pages or any-page
 * rule as the other page-based verifiers, and calls matchAnnotation for each page. matchAnnotation
 * scans the page's c_2 items for aE annotations whose title, subject or contents agree with the
 * option's text and extension values. The result is the option's own flag, not the handler's
 * aggregate.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.aE;
import com.aspose.pdf.c_2;
import com.aspose.pdf.ch;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.shared.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;
import com.belvovio.signature.options.verifyextensions.PdfTextAnnotationVerifyExtensions;

import java.util.Iterator;

/**
 * PDF text annotation verifier
 * 
 */
public class PdfTextAnnotationVerifier extends ResourceHolder<PdfTextAnnotationVerifier> {

    private boolean matchAnnotation(PDFVerifyTextOptions options, ch page) {
        boolean found = false;

        // use the text annotation extensions if supplied
        PdfTextAnnotationVerifyExtensions extensions = null;
        // Extensions are used only when they are a PdfTextAnnotationVerifyExtensions; any other
        // type is treated as if none were supplied.
        if (options.getExtensions() != null && com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(options.getExtensions(), PdfTextAnnotationVerifyExtensions.class)) {
            extensions = (PdfTextAnnotationVerifyExtensions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(options.getExtensions(), PdfTextAnnotationVerifyExtensions.class);
        }

        // cycle through annotations looking for text in one of the annotations
        Iterator annotIter = ((Iterable<c_2>) page.yh()).iterator();
        c_2 annot;
        while (annotIter.hasNext()) {
            annot = (c_2) annotIter.next();
            // Items that are not aE are skipped, and the first aE that passes ends the scan with
            // true.
            if (!com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(annot, aE.class)) {
                continue;
            }

            // only text annotations are checked
            aE txtAnnotation = (aE) annot;
            if (txtAnnotation == null) {
                continue;
            }

            // there are 3 fields that can contain text, verify all against text in signature 
            boolean isFound = true;

            // first review the Title, Subject & Contents fields
            if (!Strings.isNullOrEmpty(options.getText())) {
                // The option's text may match any one of the three fields, but each extension
                // value must match its own field, and both groups have to agree. Example: text "A"
                // with extension title "B" needs title "B" and "A" in the subject or contents.
                isFound = txtAnnotation.getTitle().equals(options.getText()) || txtAnnotation.getSubject().equals(options.getText()) || txtAnnotation.getContents().equals(options.getText());
            }

            // check if any of the supplied extension parameters match their values
            if (extensions != null) {
                if (isFound && !Strings.isNullOrEmpty(extensions.getTitle())) {
                    isFound = txtAnnotation.getTitle().equals(extensions.getTitle());
                }
                if (isFound && !Strings.isNullOrEmpty(extensions.getSubject())) {
                    isFound = txtAnnotation.getSubject().equals(extensions.getSubject());
                }
                if (isFound && !Strings.isNullOrEmpty(extensions.getContents())) {
                    isFound = txtAnnotation.getContents().equals(extensions.getContents());
                }
            }
            
            // When the text is empty and no extension value is set, isFound stays true, so the
            // first aE annotation on the page matches.
            if (isFound) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Called directly, as PdfTextVerifier does for implementation 2. It does not reset the flag
     * first: with a null or empty page list, the option's earlier flag is returned unchanged. It
     * returns false without changes when the result or option has the wrong type.
     */
    public boolean verifyAnnotation(VerifyHandler handler, VerifyOptions verifyOptions) {
        boolean result = false;

        // determine if we can execute
        U document = (U) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(handler.getResult(), U.class);
        PDFVerifyTextOptions textVerifyOptions = (PDFVerifyTextOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(verifyOptions, PDFVerifyTextOptions.class);
        if (document != null && textVerifyOptions != null) {
            // check each page specified with the option till a match is found
            ArrayList2 specifiedPages = textVerifyOptions.getSpecifiedPages(document.qp().size());
            if (specifiedPages != null && specifiedPages.size() > 0) {
                // we need to test each page 
                textVerifyOptions.setValid(textVerifyOptions.isAnyPageTargeted());
                Iterator pageIter = specifiedPages.getEnumerator();
                try {
                    while (pageIter.hasNext()) {
                        int pageIndex = com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.unboxing(pageIter.next(), int.class).intValue();
                        boolean tempvar;
                        // Pages are checked only while the flag can still change. With
                        // isAnyPageTargeted true, pages 1 and 2, and page 1 failing, page 2 is
                        // skipped and the flag stays false.
                        if (textVerifyOptions.isAnyPageTargeted() && textVerifyOptions.isValid() == true) {
                            tempvar = true;
                        } else {
                            if (textVerifyOptions.isAnyPageTargeted() == false && textVerifyOptions.isValid() == false) {
                                tempvar = true;
                            } else {
                                tempvar = false;
                            }
                        }
                        textVerifyOptions.setValid((tempvar) ? matchAnnotation(textVerifyOptions, document.qp().bu(pageIndex)) : textVerifyOptions.isValid());
                        // Progress is reported for each listed page, including skipped ones.
                        handler.notifyProgress();
                    }
                } finally {
                    if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(pageIter, com.belvovio.signature.internal.c.a.ms.convert.Disposable.class)) {
                        ((com.belvovio.signature.internal.c.a.ms.convert.Disposable) pageIter).dispose();
                    }
                }
            }

            result = textVerifyOptions.isValid();
        }
        return result;
    }

    @Override
    protected Class<PdfTextAnnotationVerifier> getClazz() {
        return PdfTextAnnotationVerifier.class;
    }

    public static PdfTextAnnotationVerifier getInstance() {
        return getOrCreate(PdfTextAnnotationVerifier.class);
    }
}
