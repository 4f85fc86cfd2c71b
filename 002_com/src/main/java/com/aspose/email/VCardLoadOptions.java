package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;

import java.nio.charset.Charset;

/**
 * Represents load options for vCards.
 */
public class VCardLoadOptions {
    private VerifiedBlob settings;
    private TextEncoding encoding;

    final VerifiedBlob getSettings() {
        return settings;
    }

    /**
     * Gets the preferred encoding to use during vCard loading operations.
     */
    public final Charset getPreferredEncoding() {
        return TextEncoding.toCharset(getEncoding());
    }

    TextEncoding getEncoding() {
        return encoding;
    }

    /**
     * Sets the preferred encoding to use during vCard loading operations.
     */
    public final void setPreferredEncoding(Charset value) {
        setEncoding(TextEncoding.fromCharset(value));
    }

    void setEncoding(TextEncoding value) {
        encoding = value;
    }


    /**
     * Initializes a new instance of the vCardLoadOptions class.
     */
    public VCardLoadOptions() {
    }

}
