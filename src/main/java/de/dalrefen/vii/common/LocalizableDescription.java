package de.dalrefen.vii.common;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A caption and a description, both taken by their keys from a resource bundle.
 */
public class LocalizableDescription implements Description {

    protected final String captionKey;
    protected final String descriptionKey;
    protected final String bundleName;

    public LocalizableDescription(String captionKey, String descriptionKey, String bundleName) {
        this.captionKey = captionKey;
        this.descriptionKey = descriptionKey;
        this.bundleName = bundleName;
    }

    protected String text(String key, Locale locale) throws MissingResourceException {
        return ResourceBundle.getBundle(bundleName, locale).getString(key);
    }

    @Override
    public String getCaption(Locale locale) throws MissingResourceException {
        return text(captionKey, locale);
    }

    @Override
    public boolean hasDescription() {
        return descriptionKey != null;
    }

    @Override
    public String getDescription(Locale locale) throws MissingResourceException {
        return text(descriptionKey, locale);
    }
}
