/*
 * Tree visitor that strips the same attribute keys from the properties of text, glyph ranges,
 * separators, field results, binary data, form fields, shape sources and complex polygons.
 * Stripping happens before the inherited visit runs, so the parent already sees the reduced
 * properties. Each override returns the parent's result unchanged, so NodeVisitor3 keeps control
 * of the traversal.
 */
package com.belvovio.signature.internal.fields;

final class ShapeListener extends NodeVisitor3 {
    @Override
    public final int visit(GlyphRange node) throws Exception {
        stripRevisionProps(node.getRunAttrs());
        return super.visit(node);
    }

    @Override
    public final int visit(SeparatorNode node) throws Exception {
        stripRevisionProps(node.getRunProperties());
        return super.visit(node);
    }

    @Override
    public final int visit(FieldResultNode node) throws Exception {
        stripRevisionProps(node.getRunProperties());
        return super.visit(node);
    }

    @Override
    public final int visitBinaryData(BinaryDataNode node) throws Exception {
        stripRevisionProps(node.getRunProperties());
        return super.visitBinaryData(node);
    }

    @Override
    public final int visit(FormField node) throws Exception {
        stripRevisionProps(node.getRunProperties());
        return super.visit(node);
    }

    @Override
    public final int visit(ShapeSource node) throws Exception {
        stripRevisionProps(node.getRunProperties());
        return super.visit(node);
    }

    @Override
    public final int visit(TextNode node) throws Exception {
        stripRevisionProps(node.getRunProperties());
        return super.visit(node);
    }

    /**
     * Complex polygons carry two property sets, and both are stripped.
     */
    @Override
    public final int visit(ComplexPolygon node) throws Exception {
        stripRevisionProps(node.getContentNodes());
        stripRevisionProps(node.getSiblingNodes());
        return super.visit(node);
    }

    // Removes a fixed set of attribute keys from the given properties.
    private static void stripRevisionProps(RunProperties2 charProps) {
        // The seven keys run from 810 to 840 in steps of 5.
        charProps.remove(830);
        charProps.remove(810);
        charProps.remove(825);
        charProps.remove(840);
        charProps.remove(820);
        charProps.remove(835);
        charProps.remove(815);
    }
}
