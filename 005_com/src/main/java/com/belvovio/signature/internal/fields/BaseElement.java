/*
 * Holds an optional extension set for an element and can hand out a deep copy of it:
 * copyExtensions builds a fresh Options and puts a deepCopy of every extension under its URI, so
 * edits to the copy leave the stored set unchanged.
 */
package com.belvovio.signature.internal.fields;

abstract class BaseElement implements com.belvovio.signature.internal.fields.FormatHolder2 {
    private com.belvovio.signature.internal.pdf.Options extensions;

    @Override
    public com.belvovio.signature.internal.pdf.Options getFormat() {
        return extensions;
    }

    @Override
    public void setFormat(com.belvovio.signature.internal.pdf.Options value) {
        extensions = value;
    }

    protected final com.belvovio.signature.internal.pdf.Options getExtensionsCopy() {
        return copyExtensions(extensions);
    }

    static com.belvovio.signature.internal.pdf.Options copyExtensions(com.belvovio.signature.internal.pdf.Options value) {
        if (value == null) return null;

        com.belvovio.signature.internal.pdf.Options result = new com.belvovio.signature.internal.pdf.Options();

        for (final com.belvovio.signature.internal.fields.ExtensionData ext : value.getExtensions()) {
            result.set(ext.getUri(), ext.deepCopy());
        }

        return result;
    }

    /**
     * True for any non-null set, including one that holds no extensions.
     */
    final boolean hasExtensions() {
        return extensions != null;
    }
}
