/*
 * Checks a PDF save request against a fixed table of rejected format codes for each signature
 * type. The static block builds the table once. The constructor stores the type and the options
 * through the base class. Then validate acts only when the options are PdfSaveOptions, looks up
 * the list for the stored type and reports a wrong-save-format error naming the format when the
 * requested code is listed.
 */
package com.belvovio.signature.validation.saveformat;

import com.belvovio.signature.domain.enums.PdfSaveFileFormat;
import com.belvovio.signature.internal.compat.runtime.ms.convert.Base;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.saveoptions.PdfSaveOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

public class PdfSaveValidator extends SaveValidatorBase {
    private static Dictionary<Integer, ArrayList2<Integer>> formats = new Dictionary<Integer, ArrayList2<Integer>>();


    // Initialize dictionary of not allowed save types for each signature format.
    static {
        formats.addItem(0, new ArrayList2<Integer>());

        formats.addItem(1, new ArrayList2<Integer>());

        // Types 2, 3 and 4 reject only code 11, while types 0, 1 and 5 reject nothing.
        formats.addItem(2, ArrayList2.fromList(java.util.Arrays.asList(11)));

        // Type 6 has the widest list; the order of codes is irrelevant because the lookup tests
        // membership only.
        formats.addItem(6,
                ArrayList2.fromList(java.util.Arrays.asList(11, 12, 8, 3)));

        formats.addItem(3, ArrayList2.fromList(java.util.Arrays.asList(11)));

        formats.addItem(4, ArrayList2.fromList(java.util.Arrays.asList(11)));

        formats.addItem(5, new ArrayList2<Integer>());
    }


    public PdfSaveValidator(int signatureType, SaveOptions saveOptions) {
        super(signatureType, saveOptions);
    }

    @Override
    public void validate() {
        // Initially save format is valid
        this.setValid(true);

        if (TypeConverter.isOfType(this.getSaveOptions(), PdfSaveOptions.class)) {
            final PdfSaveOptions pso = TypeConverter.asType(this.getSaveOptions(), PdfSaveOptions.class);
            if (pso != null) {
                // Example: type 2 with code 11 is reported, type 6 with code 8 is reported, and
                // type 5 with either code passes.
                if (formats.get_Item(this.getSignatureType()).containsItem(pso.getFileFormat())) {
                    this.reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGSAVEFORMATTYPE",
                            Base.toString(PdfSaveFileFormat.class, pso.getFileFormat()));
                }
            }
        }
    }
}
