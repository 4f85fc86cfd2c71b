/*
 * Writes a label into a field's document: apply places a builder at the field range, moves it to
 * the next eligible sibling text node whose acceptance matches the field's start node, and writes
 * the label there as bidi text. Acceptance uses the document filter while the field is updating
 * and the node's mark otherwise.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class NamedElementWriter extends TemporaryEdit {
    private String label;
    /**
     * Passed to setParagraphBreakMode; it stays 0 unless the int constructor sets it.
     */
    private int startIndex;

    NamedElementWriter(Field2 field, String text) {
        this(field, text, true);
    }

    NamedElementWriter(Field2 field, String text, int startIndex) {
        this(field, text, true);
        this.startIndex = startIndex;
    }

    NamedElementWriter(Field2 field, String label, boolean option) {
        super(field, option);
        this.label = label;
    }

    @Override
    protected final void apply() throws Exception {
        Document2 document = getNode().getDocument12().getMainDocument();
        DocumentBuilder3 builder = new DocumentBuilder3(document);
        builder.setParagraphBreakMode(startIndex);
        SeparatorNode fieldRange = getNode().getFieldRange();
        BinaryDataNode startNode = getNode().getDocument12();
        DocumentBuilder3 target = builder;
        NamedElementWriter writer = this;
        target.insertNode(fieldRange);
        boolean expected = writer.accepts(startNode);
        Node3 node = startNode;
        TextContent content;
        // find the next eligible sibling with the same acceptance state
        while (true)
        {
            node = node.getNextSibling();
            content = Adapters.cast(node, TextContent.class);
            // If no sibling qualifies, the loop stops once the sibling chain runs out.
            if ((content != null && ShapeUtils.isEligible(content) && writer.accepts(content) == expected) || node == null)
            {
                break;
            }
        }

        if (content != null)
        {
            // Without a match the builder is not moved before the label is written.
            target.moveToPosition(content.getMarkedNode(), true);
        }

        BidiTextWriter.writeBidiText(getNode(), builder, label);
    }

    private boolean accepts(TextContent content) {
        if (getNode().isUpdating())
        {
            return getNode().getDocument().getFilter().test(content);
        }
        else
        {
            return content.isMarked();
        }
    }
}
