/*
 * Checks an Images save request against a table of rejected format codes for each signature type,
 * where only type 6 rejects anything. Unlike its sibling validators, it casts with asType alone
 * and relies on a null result to skip the check.
 */
package com.belvovio.signature.validation.saveformat;

import com.belvovio.signature.domain.enums.ImagesSaveFileFormat;
import com.belvovio.signature.internal.compat.runtime.ms.convert.Base;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;

import java.util.Arrays;

public class ImagesSaveValidator extends SaveValidatorBase {
    final static Dictionary<Integer, ArrayList2<Integer>> formats = new Dictionary<Integer, ArrayList2<Integer>>();


    // Initialize dictionary of not allowed save types for each signature format.
    static {
        formats.addItem(0, new ArrayList2<Integer>()); // all allowed

        formats.addItem(1, new ArrayList2<Integer>()); // all allowed

        formats.addItem(2, new ArrayList2<Integer>()); // all allowed

        // Type 6 rejects every code from 0 to 8 except 6.
        formats.addItem(6,
                ArrayList2.fromList(Arrays.asList(0, 1, 2, 3, 4, 5, 7, 8)));

        formats.addItem(3, new ArrayList2<Integer>()); // all allowed

        formats.addItem(4, new ArrayList2<Integer>()); // all allowed

        formats.addItem(5, new ArrayList2<Integer>()); // all allowed
    }


    public ImagesSaveValidator(int signatureType, SaveOptions saveOptions) {
        super(signatureType, saveOptions);
    }

    @Override
    public void validate() {
        // Initially save format is valid
        this.setValid(true);

        final ImagesSaveOptions iso = TypeConverter.asType(this.getSaveOptions(), ImagesSaveOptions.class);
        // A null result from asType skips the check and leaves the validator valid.
        if (iso != null) {
            // Example: type 6 with code 3 finds 3 in the list and reports the error, while type 6
            // with code 6 passes.
            if (formats.get_Item(this.getSignatureType()).containsItem(iso.getFileFormat())) {
                this.reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGSAVEFORMATTYPE",
                        Base.toString(ImagesSaveFileFormat.class, iso.getFileFormat()));
            }
        }
    }
}
