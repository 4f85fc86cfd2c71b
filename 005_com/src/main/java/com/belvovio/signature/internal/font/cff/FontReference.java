/*
 * Pairs a font name and path, both fixed at construction, with a FontSource and an embedded flag
 * set afterwards; the source stays null and the flag false until their setters are called.
 */
package com.belvovio.signature.internal.font.cff;

public class FontReference {
    private String name;
    private String path;
    private FontSource source;
    private boolean embedded;

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final FontSource getSource() {
        return this.source;
    }

    public final void setSource(FontSource value) {
        this.source = value;
    }

    public final boolean isEmbedded() {
        return this.embedded;
    }

    public final void setEmbedded(boolean value) {
        this.embedded = value;
    }

    public FontReference(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
