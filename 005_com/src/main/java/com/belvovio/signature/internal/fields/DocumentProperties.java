/*
 * Holds a document's author, revision and title behind plain getters and setters, and can produce
 * a field-by-field copy through Object.clone.
 */
package com.belvovio.signature.internal.fields;

/**
 * Holds document properties
 */
final class DocumentProperties implements Cloneable
{
    private String author;
    private int revision;
    private String title;

    /**
     * Creates a shallow copy of document properties.
     */
    final DocumentProperties copy()
    {
        // The copy shares the String references, but strings are immutable, so a setter called
        // later on either object leaves the other unchanged.
        return (DocumentProperties) memberwiseClone();
    }

    final String getAuthor()
    {
        return author;
    }

    final void setAuthor(String value)
    {
        author = value;
    }

    final int getRevision()
    {
        return revision;
    }

    final void setRevision(int value)
    {
        revision = value;
    }

    final String getTitle()
    {
        return title;
    }

    final void setTitle(String value)
    {
        title = value;
    }

    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached in practice: the class implements Cloneable, so Object.clone does not
            // throw here.
            throw new IllegalStateException(e);
        }
    }
}
