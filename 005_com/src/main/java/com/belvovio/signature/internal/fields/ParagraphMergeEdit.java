/*
 * Temporarily fills a field's range with a copy of another range, filtering out inline or block
 * content according to the field node's type. When the field range sits in a type-8 parent
 * different from the field start's parent, that paragraph is preserved around the copy, as
 * described at its steps.
 */
package com.belvovio.signature.internal.fields;

final class ParagraphMergeEdit extends TemporaryEdit {
    private BarcodeResult range;

    ParagraphMergeEdit(Field2 field, BarcodeResult range) {
        super(field);
        this.range = range;
    }

    @Override
    protected final void apply() throws Exception {
        if (range == null) {
            return;
        }
        // A null, invalid or empty range leaves the field untouched.
        if (range.isInvalid() || range.isEmpty()) {
            return;
        }

        boolean isBlock = NodeTypes.isBlockType(getNode().getType());
        boolean isInline = NodeTypes.isInlineType(getNode().getType());
        // The second filter flag is false for inline node types and the third is false for block
        // node types.
        NodeTextFilter filter = new NodeTextFilter(range, !isInline, !isBlock);
        // A paragraph is chosen only when the field range's parent differs from the start node's
        // parent and has node type 8; otherwise it is null and the copy goes in directly.
        GlyphRange paragraph = getNode().getStartNode().getParentNode() != getNode().getFieldRange().getParentNode() ? (GlyphRange) (getNode().getFieldRange().getParentNode().getNodeType() == 8 ? getNode().getFieldRange().getParentNode() : null) : null;

        // The original paragraph keeps its content in a copy placed after it; after the range
        // is copied in, the original takes over the new content and attributes.
        if (paragraph != null) {
            GlyphRange copy;
            (copy = (GlyphRange) paragraph.cloneNode(false)).insertRangeCopy(paragraph.getFirstChild(), (Node3) null, (Node3) null);
            paragraph.getParentNode().insertAfter(copy, paragraph);
        }

        RangeCopier.copyRange(range, getNode().getFieldRange(), filter, null, false, true);
        if (paragraph != null) {
            GlyphRange target = (GlyphRange) getNode().getFieldRange().getParentNode();
            paragraph.insertRangeCopy(target.getFirstChild(), (Node3) null, (Node3) null);
            paragraph.setParaAttrs(target.getParaAttrs());
            paragraph.setRunAttrs(target.getRunAttrs());
            // The intermediate paragraph is dropped once its content and attributes have been
            // moved onto the original.
            target.remove();
        }
    }
}
