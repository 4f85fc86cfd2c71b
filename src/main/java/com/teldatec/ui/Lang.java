package com.teldatec.ui;

import java.util.Locale;

import javax.swing.JComponent;

/**
 * The language of the user interface: sets the locale that Swing's own dialogs and buttons use.
 */
public final class Lang {

    private Lang() {
    }

    public static void setLanguage(String code) {
        Locale locale = Locale.forLanguageTag(code == null || code.isBlank() ? "en" : code);
        Locale.setDefault(locale);
        JComponent.setDefaultLocale(locale);
    }
}
