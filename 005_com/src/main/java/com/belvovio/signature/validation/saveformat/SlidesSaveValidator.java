/*
 * Checks a Slides save request against a fixed table of rejected format codes for each signature
 * type. The static block fills the table once and the constructor passes the type and the options
 * to the base class. Then validate acts only on SlidesSaveOptions and reports a wrong-save-format
 * error naming the format when the requested code is listed for the stored type.
 */
package com.belvovio.signature.validation.saveformat;

import com.belvovio.signature.domain.enums.SlidesSaveFileFormat;
import com.belvovio.signature.internal.compat.runtime.ms.convert.Base;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.saveoptions.SlidesSaveOptions;

public class SlidesSaveValidator extends SaveValidatorBase {
    private static Dictionary<Integer, ArrayList2<Integer>> formats = new Dictionary<Integer, ArrayList2<Integer>>();


    // Initialize dictionary of not allowed save types for each signature format.
    static {
        formats.addItem(0, new ArrayList2<Integer>());

        formats.addItem(1, new ArrayList2<Integer>());

        // Types 2 through 5 each reject only code 14, while types 0 and 1 reject nothing.
        formats.addItem(2, ArrayList2.fromList(java.util.Arrays.asList(14)));

        // Type 6 rejects nine codes, including 14.
        formats.addItem(
                6,
                ArrayList2
                        .fromList(java.util.Arrays.asList(3, 4, 7, 8, 9, 10, 11, 12, 14)));

        formats.addItem(3, ArrayList2.fromList(java.util.Arrays.asList(14)));

        formats.addItem(4, ArrayList2.fromList(java.util.Arrays.asList(14)));

        formats.addItem(5, ArrayList2.fromList(java.util.Arrays.asList(14)));
    }

    public SlidesSaveValidator(int signatureType, SaveOptions saveOptions) {
        super(signatureType, saveOptions);
    }

    @Override
    public void validate() {
        // Initially save format is valid
        this.setValid(true);

        if (TypeConverter.isOfType(this.getSaveOptions(), SlidesSaveOptions.class)) {
            final SlidesSaveOptions sso = TypeConverter.asType(this.getSaveOptions(), SlidesSaveOptions.class);
            if (sso != null) {
                // Example: type 3 with code 14 is reported, type 3 with code 3 passes, and type 6
                // with code 3 is reported.
                if (formats.get_Item(this.getSignatureType()).containsItem(sso.getFileFormat())) {
                    this.reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGSAVEFORMATTYPE",
                            Base.toString(SlidesSaveFileFormat.class, sso.getFileFormat()));
                }
            }
        }
    }
}
