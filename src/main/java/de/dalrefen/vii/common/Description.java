package de.dalrefen.vii.common;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A caption with an optional description, both for a locale.
 */
public interface Description {

    String getCaption(Locale locale) throws MissingResourceException;

    boolean hasDescription();

    /**
     * @return the description; only when {@link #hasDescription()}
     */
    String getDescription(Locale locale) throws MissingResourceException;
}
