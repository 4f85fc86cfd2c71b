/*
 * Checks a Cells save request against a fixed table of rejected format codes for each signature
 * type. The static block fills the table once. The constructor stores the signature type and the
 * options through the base class. Then validate looks up that type's list and reports a
 * wrong-save-format error naming the format when the requested code is in it.
 */
package com.belvovio.signature.validation.saveformat;

import com.belvovio.signature.domain.enums.CellsSaveFileFormat;
import com.belvovio.signature.internal.compat.runtime.ms.convert.Base;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.saveoptions.CellsSaveOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

import java.util.Arrays;

public class CellsSaveValidator extends SaveValidatorBase {
    /**
     * Maps a signature type code to the save format codes that type may not produce; an empty list
     * means no code is rejected.
     */
    final static Dictionary<Integer, ArrayList2<Integer>> formats = new Dictionary<Integer, ArrayList2<Integer>>();


    // Initialize dictionary of not allowed save types for each signature format.
    static {
        formats.addItem(0, new ArrayList2<Integer>()); // all allowed

        formats.addItem(1, new ArrayList2<Integer>()); // all allowed

        formats.addItem(2, ArrayList2.fromList(java.util.Arrays.asList(1)));

        formats.addItem(6,
                ArrayList2.fromList(Arrays.asList(1, 30, 14, 13, 22, 21, 10, 16,
                        20)));

        formats.addItem(3, ArrayList2.fromList(Arrays.asList(1)));

        formats.addItem(4, ArrayList2.fromList(Arrays.asList(1)));

        formats.addItem(5, ArrayList2.fromList(Arrays.asList(1)));
    }


    public CellsSaveValidator(int signatureType, SaveOptions saveOptions) {
        super(signatureType, saveOptions);
    }

    @Override
    public void validate() {
        // Initially save format is valid
        this.setValid(true);

        // Options of any other type skip the check, and the validator stays valid.
        if (TypeConverter.isOfType(this.getSaveOptions(), CellsSaveOptions.class)) {
            final CellsSaveOptions cso = TypeConverter.asType(this.getSaveOptions(), CellsSaveOptions.class);
            if (cso != null) {
                // Example: signature type 6 with format code 14 finds 14 in its list and reports
                // the error, while type 0 has an empty list and reports nothing.
                if (formats.get_Item(this.getSignatureType()).containsItem(cso.getFileFormat())) {
                    this.reportError(
                            "BELVOVIO.SIGNATURE.PROVIDER.WRONGSAVEFORMATTYPE",
                            Base.toString(CellsSaveFileFormat.class, cso.getFileFormat()));
                }
            }
        }
    }
}
