package com.teldatec.ui;

import java.util.Locale;

import javax.swing.JComponent;

/**
 * The language of the user interface: sets the locale that Swing's own dialogs and buttons use.
 */
public final class Lang {

    private static String language = "en";

    private Lang() {
    }

    public static void setLanguage(String code) {
        language = code == null || code.isBlank() ? "en" : code;
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        JComponent.setDefaultLocale(locale);
    }

    public static String getLanguage() {
        return language;
    }
}
