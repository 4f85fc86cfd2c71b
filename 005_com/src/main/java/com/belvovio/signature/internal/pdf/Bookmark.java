/*
 * Holds a bookmark's numeric id and display text, derives a name from that text, and dispatches to
 * NodeVisitor.visitBookmark.
 */
package com.belvovio.signature.internal.pdf;

public final class Bookmark extends Page {
    private long id;
    private String name;
    private String displayName;

    public Bookmark(final long id, final String displayName) {
        this.id = 0L;
        this.id = id;
        this.displayName = displayName;
        this.name = toName(displayName);
    }

    @Override
    public final void accept(final NodeVisitor visitor) throws Exception {
        visitor.visitBookmark(this);
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(final long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final boolean isInternal() {
        // A name counts as internal when it starts with an underscore, for example the display
        // text "_Toc 1" gives the name "_Toc_1".
        return this.name.startsWith("_");
    }

    static String toName(final String text) {
        // Whitespace matched by the \s pattern is replaced with an underscore, so "Chapter 1"
        // becomes the name "Chapter_1".
        final RegexReplacer regexReplacer = new RegexReplacer("\\s");
        return regexReplacer.replace(text, "_");
    }
}
