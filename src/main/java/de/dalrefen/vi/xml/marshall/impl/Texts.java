package de.dalrefen.vi.xml.marshall.impl;

import de.dalrefen.vii.common.Description;

import java.util.Locale;

/**
 * The report's text of a description: "caption: description", or the caption alone.
 */
final class Texts {

    private Texts() {
    }

    static String of(Description d, Locale locale) {
        if (d == null) {
            return null;
        }
        String caption = d.getCaption(locale);
        String description = d.hasDescription() ? d.getDescription(locale) : null;
        return description == null ? caption : caption + ": " + description;
    }
}
