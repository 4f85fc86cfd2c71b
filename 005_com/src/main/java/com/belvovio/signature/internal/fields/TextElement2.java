/*
 * One piece of a field's text together with the nodes it came from, used as both a content source
 * and a cursor over those nodes. The text and the layout run are cached and read lazily through
 * FieldTextReader. finish drops both caches, so the next getText or getLayout call extracts them
 * again. withNodes copies the element onto another node range while keeping its context and parent
 * nodes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

class TextElement2 implements ContentSupplier, Finishable {
    private Field2 context;
    private BarcodeResult nodes;
    private String text;
    private TextRun7 layout;
    private boolean startsWithWordChar;
    private BarcodeResult parentNodes;

    /**
     * A null text is allowed; it is extracted on the first getText call.
     */
    TextElement2(Field2 context, String text, TextRun7 layout, BarcodeResult nodes,
                 BarcodeResult parentNodes) {
        this.context = context;
        this.text = text;
        this.layout = layout;
        this.nodes = nodes;
        this.parentNodes = parentNodes;
        // Fixed once at construction from the text passed in. It stays false for null or empty
        // text and is not recomputed after finish clears the text.
        startsWithWordChar = StringHelper2.hasText(text) && FieldTextReader.isQuoteChar(text.charAt(0));
    }

    final String getDisplayText() {
        return formatText(true);
    }

    /**
     * With removeSeps true, as getDisplayText and getContent both pass, NodeTextFilter strips
     * separators from the text.
     */
    final String formatText(boolean removeSeps) {
        return NodeTextFilter.filter(getText(), nodes, removeSeps);
    }

    /**
     * Stops at the first node of type 22, so a range with any such node returns true.
     */
    final boolean containsSpecialNode() {
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
            Node4 node = (Node4) iterator.next();
            if (node.getNodeType() == 22) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ValueNode getContent() {
        return new StringOperand(formatText(true));
    }

    @Override
    public final BarcodeResult getCursor() {
        return nodes;
    }

    @Override
    public final void finish() {
        // Only the caches are cleared; the nodes, context and parent nodes stay available for
        // later extraction.
        text = null;
        layout = null;
    }

    final void ensureText() {
        if (text == null) {
            text = FieldTextReader.extractText(this);
        }
    }

    final String getText() {
        ensureText();
        return text;
    }

    final TextRun7 getLayout() {
        if (layout == null) {
            layout = FieldTextReader.extractType(this);
        }
        return layout;
    }

    final boolean isStartsWithWordChar() {
        return startsWithWordChar;
    }

    /**
     * Text starting with a quote character never counts as plain, whatever its nodes contain.
     */
    final boolean isPlainText() {
        return !startsWithWordChar && NodeTypes.isPlain(nodes);
    }

    final BarcodeResult getNodeCollection() {
        return nodes;
    }

    final Field2 getContext() {
        return context;
    }

    final BarcodeResult getParentNodes() {
        return parentNodes;
    }

    final TextElement2 withNodes(BarcodeResult set) {
        // Passes on the cached text and layout, which may be null, and so recomputes
        // startsWithWordChar from that cached text.
        return new TextElement2(context, text, layout, set, parentNodes);
    }
}
