/*
 * Checks the PDF text verification options in a VerifyOptionsCollection. validate walks the
 * options that getOptionsOfTypeChecked returns for type code 1 and skips anything that is not a
 * PDFVerifyTextOptions. Whenever an implementation value falls outside the accepted set, it
 * reports an error that names the implementation.
 */
package com.belvovio.signature.validation.verify;

import com.belvovio.signature.domain.enums.PdfTextSignatureImplementation;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.EnumFormatter;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.textverification.PDFVerifyTextOptions;
import com.belvovio.signature.validation.ValidatorBase;

import java.util.Iterator;

public class VerifyTextOptionsValidator extends ValidatorBase {
    private VerifyOptionsCollection getOptions() {
        return verifyOptions;
    }

    private void setOptions(VerifyOptionsCollection value) {
        verifyOptions = value;
    }

    private VerifyOptionsCollection verifyOptions;

    public VerifyTextOptionsValidator(VerifyOptionsCollection options) {
        setOptions(options);
    }

    @Override
    public void validate() {
        // Type code 1 is fixed here rather than passed to the constructor.
        Iterator option = getOptions().getOptionsOfTypeChecked(1).getItemIterator();
        try {
            while (option.hasNext() == true) {
                VerifyOptions options = (VerifyOptions) option.next();
                // Options of any other class pass without a check.
                if (TypeConverter.is(options, PDFVerifyTextOptions.class)) {
                    PDFVerifyTextOptions verifyOptions = TypeConverter.as(options, PDFVerifyTextOptions.class);
                    if (verifyOptions != null) {
                        // Accepted implementation values are 0, 2, 3 and 4. A value of 1 or 5, for
                        // example, is reported, with EnumFormatter turning the number into its
                        // PdfTextSignatureImplementation name.
                        if (!(verifyOptions.getSignatureImplementation() == 0 || verifyOptions.getSignatureImplementation() == 3 || verifyOptions.getSignatureImplementation() == 2 || verifyOptions.getSignatureImplementation() == 4)) {
                            reportError("BELVOVIO.SIGNATURE.VERIFICATION.UNSUPPORRTED.TEXTIMPLEMENTATION",
                                    EnumFormatter.toString(PdfTextSignatureImplementation.class, verifyOptions.getSignatureImplementation()));
                        }
                    }
                }
            }
        } finally {
            // release the iterator if it holds resources
            if (TypeConverter.is(option, Disposable.class)) {
                ((Disposable) option).dispose();
            }
        }
    }
}
