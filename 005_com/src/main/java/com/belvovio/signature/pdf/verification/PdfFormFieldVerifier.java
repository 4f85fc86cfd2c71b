/*
 * Tests the form fields of the handler's result against one text option and stores the result on
 * that option. Each field counts as a check box when it is a cO, or as a text field when it is a
 * dp but not a cO. Fields are then filtered by the requested type and title and matched when their
 * value equals the option's text. The first match ends the search.
 */
package com.belvovio.signature.pdf.verification;

import com.aspose.pdf.U;
import com.aspose.pdf.ae;
import com.aspose.pdf.cO;
import com.aspose.pdf.dp;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;

/**
 * PDF form field verifier
 * 
 */
public class PdfFormFieldVerifier extends ResourceHolder<PdfFormFieldVerifier> {

    /**
     * Returns false and leaves the option untouched when the result is not a U or the option is
     * not PDFVerifyTextOptions. This class has no verify of its own and is called directly, as
     * PdfTextVerifier does for implementation 4.
     */
    public boolean verifyFormField(VerifyHandler handler, VerifyOptions verifyOptions) {
        boolean result = false;

        // determine if we can execute
        U document = (U) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(handler.getResult(), U.class);
        PDFVerifyTextOptions textVerifyOptions = (PDFVerifyTextOptions) com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.as(verifyOptions, PDFVerifyTextOptions.class);
        if (document != null && textVerifyOptions != null) {
            // start assuming text is not found
            textVerifyOptions.setValid(false);

            // check each form field till a match is found
            for (ae annot : document.qr().uZ()) {

                boolean isTextField = false;

                boolean isCheckBoxField = com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(annot, cO.class);
                // exclude check boxes when looking for text fields
                if (com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(annot, dp.class) && !com.belvovio.signature.internal.core.shared.ms.runtime.TypeConverter.is(annot, cO.class)) {
                    isTextField = true;
                }

                // Progress is reported for every field, even ones of other types that are skipped
                // next. The type filter accepts any field for null or 0, and also for values other
                // than 1 and 2: for 3 both halves of the condition hold.
                handler.notifyProgress();

                // verify annotation that is the correct type
                if (isTextField || isCheckBoxField) {
                    // when a field type is given, 1 requires a text field and 2 a check box
                    if (textVerifyOptions.getFormTextFieldType() == null || textVerifyOptions.getFormTextFieldType().intValue() == 0 || (textVerifyOptions.getFormTextFieldType().intValue() != 1 || isTextField) && (textVerifyOptions.getFormTextFieldType().intValue() != 2 || isCheckBoxField)) {
                        // when a title is included in the options make sure it matches
                        if (Strings.isNullOrEmpty(textVerifyOptions.getFormTextFieldTitle()) || annot.getFullName().equals(textVerifyOptions.getFormTextFieldTitle())) {
                            // the field value must equal the text
                            if (annot.getValue().equals(textVerifyOptions.getText())) {
                                
                                // Reached only when type, title and value all agree. For example,
                                // type 1, no title and text "X" match the first text field whose
                                // value is exactly "X".
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Written even when nothing matched, so the option ends invalid in that case.
            textVerifyOptions.setValid(result);
        }
        return result;
    }

    @Override
    protected Class<PdfFormFieldVerifier> getClazz() {
        return PdfFormFieldVerifier.class;
    }

    public static PdfFormFieldVerifier getInstance() {
        return getOrCreate(PdfFormFieldVerifier.class);
    }
}
