package com.aspose.email;

import java.util.Locale;

/**
 * 
 * Use this class to assign Locale (Culture info) to localize information for a particular culture.
 */
public class CurrentThreadSettings {
    /**
     * Gets the culture's locale to be used.
     */
    public static Locale getLocale() {
        return com.aspose.email.internal.globalization.InvariantCulture.toLocale(com.aspose.email.internal.threading.ThreadContext.getCurrent().getCulture());
    }

    /**
     * Sets the culture's locale to be used.
     */
    public static void setLocale(Locale value) {
        com.aspose.email.internal.threading.ThreadContext.getCurrent().setCulture(com.aspose.email.internal.globalization.InvariantCulture.fromLocale(value));
    }

    /**
     * Sets the culture name whose locale is to be used.
     */
    public static void setLocale(String value) {
        com.aspose.email.internal.threading.ThreadContext.getCurrent().setCulture(new com.aspose.email.internal.globalization.InvariantCulture(value));
    }
}
