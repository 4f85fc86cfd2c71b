/*
 * Writes the sign text into PDF form fields. sign casts the handler's result to the document and
 * the options to PdfSignTextOptions, then walks every field from document.qr().uZ(). A field is
 * considered when no title is configured or when its full name equals the configured title. It is
 * written only if it also passes the field-type filter. Progress is reported once per
 * title-matching field, whether or not its value was set.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.ae;
import com.aspose.pdf.cO;
import com.aspose.pdf.dp;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.core.ms.runtime.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;

/**
 * PDF form field text signer.
 */
public class PdfFormTextFieldSigner extends ResourceHolder<PdfFormTextFieldSigner> implements Signer {
    /**
     * Sign document
     *
     * @param handler  signing context
     * @param options signature options
     */
    @Override
    public void sign(SignHandler handler, SignOptions options) {
        U document = TypeConverter.as(handler.getResult(), U.class);
        final PdfSignTextOptions signTextOptions = TypeConverter.as(options, PdfSignTextOptions.class);

        // If either cast fails, the document is left untouched and no progress is reported.
        if (document != null && signTextOptions != null) {
            for (ae field: document.qr().uZ()) {
                if (Strings.isNullOrEmpty(signTextOptions.getFormTextFieldTitle()) || field.getFullName().equals(signTextOptions.getFormTextFieldTitle())) {
                    // A field that is both dp and cO counts only as isFormSign, so the two flags
                    // never hold together.
                    boolean isFormText = TypeConverter.is(field, dp.class) && !TypeConverter.is(field, cO.class);
                    boolean isFormSign = TypeConverter.is(field, cO.class);

                    boolean isCorrectField = isFormText || isFormSign;
                    // A type of 0 accepts both kinds of field. A type of 1 keeps only isFormText
                    // fields and 2 keeps only isFormSign fields, while any other non-zero value,
                    // such as 3, rejects every field.
                    if (isCorrectField && signTextOptions.getFormTextFieldType() != 0) {
                        isCorrectField = (signTextOptions.getFormTextFieldType() == 1 && isFormText) || (signTextOptions.getFormTextFieldType() == 2 && isFormSign);
                    }

                    if (isCorrectField) {
                        field.setValue(signTextOptions.getText());
                    }

                    handler.notifyProgress();
                }
            }
        }
    }

    /**
     * Return class of this type
     *
     * @return class of this type
     */
    @Override
    protected Class<PdfFormTextFieldSigner> getClazz() {
        return PdfFormTextFieldSigner.class;
    }

    /**
     * Return instance of this type
     *
     * @return instance of this type
     */
    public static PdfFormTextFieldSigner createInstance() {
        return getOrCreate(PdfFormTextFieldSigner.class);
    }
}
