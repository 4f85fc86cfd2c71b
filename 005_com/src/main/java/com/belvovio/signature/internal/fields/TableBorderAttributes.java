/*
 * Adapts a FrameSettings to AttributeOwner for a BorderCollection: direct reads come from the
 * frame's formatting, inherited reads give null, and writes are ignored.
 */
package com.belvovio.signature.internal.fields;

final class TableBorderAttributes implements AttributeOwner {
    private FrameSettings owner;

    private TableBorderAttributes(FrameSettings owner, com.belvovio.signature.internal.pdf.AttributeMap attributes) {
        this.owner = owner;
        this.attributes = attributes;
    }

    /**
     * indices needs at least four values, or the loop throws ArrayIndexOutOfBoundsException. Each
     * key maps to itself, for example 5 to 5.
     */
    static BorderCollection ofBorderIndices(FrameSettings frameSettings, int... indices) {
        com.belvovio.signature.internal.pdf.AttributeMap map = new com.belvovio.signature.internal.pdf.AttributeMap();
        // Always takes the first four border indices.
        for (int i = 0; i < 4; i++)
            map.add(indices[i], indices[i]);
        return new BorderCollection(new TableBorderAttributes(frameSettings, map));
    }

    @Override
    public final Object getDirectBorderAttr(int key) {
        return ContentUtils.convertAttr(owner.getFormatting().getAttr(key));
    }

    @Override
    public final Object fetchInheritedBorderAttr(int key) {
        return null;
    }

    @Override
    public final void setBorderAttr(int key, Object value) {
    }

    private com.belvovio.signature.internal.pdf.AttributeMap attributes;

    @Override
    public final com.belvovio.signature.internal.pdf.AttributeMap getAttributes() {
        return attributes;
    }
}
