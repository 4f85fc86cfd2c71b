package de.dalrefen.vii.common;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A caption taken from a resource bundle, with the caption of another description as its
 * description.
 */
public class DescriptionLocalizableCaptionDelegatingDescription extends LocalizableDescription {

    private final Description delegate;

    public DescriptionLocalizableCaptionDelegatingDescription(String captionKey, String bundleName, Description delegate) {
        super(captionKey, null, bundleName);
        this.delegate = delegate;
    }

    @Override
    public boolean hasDescription() {
        return delegate != null;
    }

    @Override
    public String getDescription(Locale locale) throws MissingResourceException {
        return delegate.getCaption(locale);
    }
}
