package de.dalrefen.vii.common;

import java.util.Locale;

/**
 * A caption taken from a resource bundle, with a description given as it is (such as a file name).
 */
public class DescriptionLocalizableCaption extends LocalizableDescription {

    protected final String value;

    public DescriptionLocalizableCaption(String captionKey, String value, String bundleName) {
        super(captionKey, null, bundleName);
        this.value = value;
    }

    @Override
    public boolean hasDescription() {
        return value != null;
    }

    @Override
    public String getDescription(Locale locale) {
        return value;
    }
}
