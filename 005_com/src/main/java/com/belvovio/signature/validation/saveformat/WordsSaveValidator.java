/*
 * Checks a Words save request with two independent rules that raise the same wrong-save-format
 * error. First, the requested format code must not be in the signature type's rejected list.
 * Second, any format other than 0 is refused when a password resolves from the load and save
 * options. Unlike its siblings, it also keeps the load options, which only the password rule uses.
 */
package com.belvovio.signature.validation.saveformat;

import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.enums.WordsSaveFileFormat;
import com.belvovio.signature.internal.compat.runtime.ms.convert.Base;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.compat.runtime.ms.convert.collections.generic.Dictionary;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.options.saveoptions.WordsSaveOptions;

public class WordsSaveValidator extends SaveValidatorBase {
    private static Dictionary<Integer, ArrayList2<Integer>> formats = new Dictionary<Integer, ArrayList2<Integer>>();
    /**
     * Load options given at construction; they are passed, together with the save options, to the
     * password resolver.
     */
    private LoadOptions loadOptions;

    protected LoadOptions getLoadOptions() {
        return loadOptions;
    }

    protected void setLoadOptions(LoadOptions object) {
        loadOptions = object;
    }


    // Initialize dictionary of not allowed save types for each signature format.
    static {
        formats.addItem(0, new ArrayList2<Integer>());

        formats.addItem(1, new ArrayList2<Integer>());

        // Types 2 to 5 share the same four rejected codes, and type 6 rejects these four plus
        // more.
        formats.addItem(2, ArrayList2.fromList(java.util.Arrays.asList(52, 51, 47, 70)));

        formats.addItem(6,
                ArrayList2.fromList(java.util.Arrays.asList(30, 31, 40, 41, 47, 51, 52, 60, 61, 70, 100, 101, 102)));

        formats.addItem(3, ArrayList2.fromList(java.util.Arrays.asList(52, 51, 47, 70)));

        formats.addItem(4, ArrayList2.fromList(java.util.Arrays.asList(52, 51, 47, 70)));

        formats.addItem(5, ArrayList2.fromList(java.util.Arrays.asList(52, 51, 47, 70)));
    }

    public WordsSaveValidator(int signatureType, LoadOptions loadOptions, SaveOptions saveOptions) {
        super(signatureType, saveOptions);
        this.setLoadOptions(loadOptions);
    }

    @Override
    public void validate() {
        // Initially save format is valid
        this.setValid(true);

        if (TypeConverter.isOfType(this.getSaveOptions(), WordsSaveOptions.class)) {
            final WordsSaveOptions wso = TypeConverter.asType(this.getSaveOptions(), WordsSaveOptions.class);
            if (wso != null) {
                // The password rule below is checked whatever this first check finds.
                if (formats.get_Item(this.getSignatureType()).containsItem(wso.getFileFormat())) {
                    this.reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGSAVEFORMATTYPE",
                            Base.toString(WordsSaveFileFormat.class, wso.getFileFormat()));
                }
                // A non-default format is rejected when the options resolve to a non-empty password
                if (wso.getFileFormat() != 0
                        && !Strings.isNullOrEmpty(SignOptionsConverter.resolvePassword(this.getLoadOptions(), this.getSaveOptions()))) {
                    // Example: type 0 has an empty list, so code 0 passes both rules, while code
                    // 47 with a non-empty resolved password passes the list check but is reported
                    // here.
                    this.reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGSAVEFORMATTYPE",
                            Base.toString(WordsSaveFileFormat.class, wso.getFileFormat()));
                }
            }
        }
    }
}
