/*
 * Walks a node range with TreeWalker and builds one string from node text, shaped by TextOptions.
 * Field nodes of types 22, 23 and 24 drive a skip counter: while it is above zero, nodes add no
 * text, and a field boundary met with the counter at zero empties the buffer. Childless composites
 * add their closing text, and leaves add their own text unless hidden runs are excluded. The
 * static entry points differ only in how they build the range and the options.
 */
package com.belvovio.signature.internal.fields;

/**
 * Extracts the text of a node range.
 */
final class TextExtractor extends TreeWalker {
    private TextOptions options;
    private StringBuilder buffer = new StringBuilder();
    /**
     * Counts open field starts; nodes add no text while it is above zero.
     */
    private int skipDepth;

    /**
     * Private, so extractors are created only through the static methods, one for each extraction.
     */
    private TextExtractor(BarcodeResult range, TextOptions options) {
        super(range);
        this.options = options;
    }

    @Override
    final protected void onNodeEvent(int value) {
        // Event value 4 appends the current composite's closing text; other values are ignored.
        switch (value) {
            case 4:
                com.belvovio.signature.internal.pdf.Adapters.append(this.buffer, ((CompositeNode) this.getCurrentNode()).getClosingText());
                break;
        }
    }

    /**
     * Default options: field bookkeeping only for visible fields, and hidden runs included.
     */
    static String extractText(BarcodeResult range) {
        return extractWithOptions(range, new TextOptions());
    }

    static String extractFieldCodes(BarcodeResult range, boolean includeHidden) {
        TextOptions options;
        (options = new TextOptions()).setFieldCodesOnly(true);
        return extractWithOptions(range, options);
    }

    static String extractRange(Node4 start, boolean startInclusive, Node4 end, boolean endInclusive) {
        return extractRangeWithOptions(start, startInclusive, end, endInclusive, new TextOptions());
    }

    static String extractRangeFlagged(Node4 start, boolean startInclusive, Node4 end, boolean endInclusive, boolean fieldCodesOnly) {
        TextOptions options;
        (options = new TextOptions()).setFieldCodesOnly(fieldCodesOnly);
        return extractRangeWithOptions(start, startInclusive, end, endInclusive, options);
    }

    /**
     * Packs the two nodes and their inclusiveness into a BarcodeResult range.
     */
    static String extractRangeWithOptions(Node4 start, boolean startInclusive, Node4 end, boolean endInclusive, TextOptions options) {
        return extractWithOptions(new BarcodeResult(start, startInclusive, end, endInclusive), options);
    }

    private static String extractWithOptions(BarcodeResult range, TextOptions options) {
        TextExtractor extractor;
        // step always refers to the same extractor, which is reassigned on each pass.
        TextExtractor step = extractor = new TextExtractor(range, options);
        while (extractor.moveNext()) {
            step = extractor;
            // In field-code mode every field node updates the counter; otherwise only nodes that
            // isFieldVisible accepts, an AbstractField with a visible field type, do.
            if (extractor.options.getFieldCodesOnly() || step.isFieldVisible()) {
                switch (step.getCurrentNode().getNodeType()) {
                    case 22:
                        // Each field start opens one level.
                        step.skipDepth++;
                        break;
                    case 23:
                        // A field end that is not skipped closes one level, or empties the buffer
                        // if no level is open.
                        if (!NodeTypes.isSkippedFieldEnd(
                                (FieldResultNode) step.getCurrentNode())) {
                            step.trimBuffer();
                        }
                        break;
                    case 24:

                        SeparatorNode separator;

                        // A separator closes a level or empties the buffer unless it has a
                        // separator and is not a skipped one.
                        if (!((separator = (SeparatorNode) step.getCurrentNode()).hasSeparator() && !NodeTypes.isSkippedSeparator(separator))) {
                            step.trimBuffer();
                        }

                        break;
                }
            }

            boolean flag;
            {
                step = extractor;
                // flag true means this node adds no text; field nodes handled above are dropped
                // even when the counter is 0.
                if (extractor.skipDepth > 0) {
                    flag = true;
                } else {
                    switch (step.getCurrentNode().getNodeType()) {
                        case 22:
                        case 23:
                        case 24:
                            flag = step.options.getFieldCodesOnly() || step.isFieldVisible();
                            break;
                        default:
                            flag = false;
                            break;
                    }
                }
            }

            if (flag) {
                continue;
            }
            if (extractor.getCurrentNode().isComposite()) {
                CompositeNode complex;
                // Only a composite without children appends its closing text here.
                if (!(complex = (CompositeNode) extractor.getCurrentNode()).hasChildNodes()) {
                    com.belvovio.signature.internal.pdf.Adapters.append(extractor.buffer, complex.getClosingText());
                }
            } else {
                Run run;
                // Leaf text is dropped only when includeHidden is false and the node is a Run
                // whose font is hidden; leaves that are not runs always add text.
                if (!(extractor.options.getIncludeHidden()
                        || (run = com.belvovio.signature.internal.pdf.Adapters.safeCast(extractor.getCurrentNode(), Run.class)) == null || !run.getFont().getHidden())) {
                    continue;
                }
                com.belvovio.signature.internal.pdf.Adapters.append(extractor.buffer, extractor.getCurrentNode().getText());
            }
        }
        return extractor.buffer.toString();
    }

    /**
     * With skipDepth 2 the depth drops to 1 and the buffer is kept; with 0 the whole buffer is
     * discarded.
     */
    private void trimBuffer() {
        if (skipDepth > 0) {
            skipDepth--;
        } else {
            this.buffer.setLength(0);
        }
    }

    private boolean isFieldVisible() {
        AbstractField field;
        if ((field = com.belvovio.signature.internal.pdf.Adapters.safeCast(this.getCurrentNode(), AbstractField.class)) == null) {
            return false;
        }

        return NodeTypes.isVisibleFieldType(field.getFieldType());
    }
}
