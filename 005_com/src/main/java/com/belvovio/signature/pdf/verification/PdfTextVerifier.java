/*
 * Dispatches each text option of the handler, after marking it invalid, to a verifier chosen by
 * its getSignatureImplementation value. Value 0 goes to PdfSignatureVerifier, 2 to
 * PdfTextAnnotationVerifier, 3 to PdfAnnotationVerifier and 4 to PdfFormFieldVerifier. The callees
 * record their outcome on the option, and verify returns the collection's isValid.
 */
package com.belvovio.signature.pdf.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;

import java.util.Iterator;

/**
 * PDF text verifier
 * 
 */
public class PdfTextVerifier extends ResourceHolder<PdfTextVerifier> implements Verifier {

    @Override
    public boolean verify(VerifyHandler handler) {
        Iterator optionIter = handler.getVerifyOptions().getTextOptions().getEnumerator();
        try {
            while (optionIter.hasNext()) {
                PDFVerifyTextOptions textVerifyOptions = (PDFVerifyTextOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as((VerifyOptions) optionIter.next(), PDFVerifyTextOptions.class);
                // Options that are not PDFVerifyTextOptions are skipped entirely and keep their
                // earlier flags.
                if (textVerifyOptions != null) {
                    // The reset means an option with an unhandled value such as 1 stays invalid.
                    // So does one whose callee returns early, such as a page list that is null or
                    // empty for implementation 2.
                    textVerifyOptions.setValid(false);
                    // dispatch by the signature implementation of the options
                    switch (textVerifyOptions.getSignatureImplementation()) {
                        case 0:
                            // The callees' return values are ignored; only the flags they leave on
                            // the option count.
                            PdfSignatureVerifier.createVerifier().verify(handler, textVerifyOptions);
                            break;
                        case 2:
                            // verify TextAnnotation specific signature
                            PdfTextAnnotationVerifier.getInstance().verifyAnnotation(handler, textVerifyOptions);
                            break;
                        case 3:
                            // verify Annotation specific signature
                            PdfAnnotationVerifier.createVerifier().verify(handler, textVerifyOptions);
                            break;
                        case 4:
                            // verify a FormField specific signature
                            PdfFormFieldVerifier.getInstance().verifyFormField(handler, textVerifyOptions);
                            break;
                        default:
                            break;
                    }
                }
            }
        } finally {
            // Disposed in finally, so the iterator is released even when a callee throws.
            if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(optionIter, Disposable.class)) {
                ((Disposable) optionIter).dispose();
            }
        }

        // options will be populated with state, if text is found it will verify positive.
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<PdfTextVerifier> getClazz() {
        return PdfTextVerifier.class;
    }

    public static PdfTextVerifier getInstance() {
        return getOrCreate(PdfTextVerifier.class);
    }
}
