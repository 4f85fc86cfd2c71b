/*
 * An index-keyed object store; set and get pass straight through to a GlyphList that each instance
 * owns.
 */
package com.belvovio.signature.internal.fields;

final class PropertyStore2 {
    private com.belvovio.signature.internal.pdf.GlyphList values = new com.belvovio.signature.internal.pdf.GlyphList();

    final void set(int index, Object value) {
        this.values.set(index, value);
    }

    final Object get(int index) {
        return this.values.get(index);
    }
}
