/*
 * Turns a field's parsed elements into the field's result. Plain and word-character elements are
 * copied. Elements written as 0x-prefixed hex or as leading decimal digits become a single
 * character. Elements holding a table contribute copies of their cell content. Copies are spliced
 * into a scratch section built by ResultBuilder, which records original-to-clone pairs so quotes
 * can be trimmed on the copies. Processing stops at the first bad code, and the outcome is a bold
 * error message, the built nodes, or an empty value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.ReferenceMap;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class FieldResultParser
{
    /**
     * This range over the built section is set only when at least one element added content.
     */
    private BarcodeResult resultNodes;
    private Field2 context;
    /**
     * Set at most once, by the first failing element. When it is non-null it takes precedence over
     * any built nodes.
     */
    private String errorMessage;
    
    static FieldAction parseFieldResult(final Field2 field2) throws Exception {
        if (field2.getType() != 35) {
            field2.getType();
        }
        final FieldResultParser fieldResultParser = new FieldResultParser(field2);
        fieldResultParser.errorMessage = null;
        fieldResultParser.resultNodes = null;
        fieldResultParser.context.getState().isValid();
        final ResultBuilder resultBuilder = new ResultBuilder(fieldResultParser.context.getDocument12().getOwnerContainer());
        final Iterator iterator = fieldResultParser.context.getState().getElements().iterator();
        // The loop ends either when the elements run out or through the final break, which only
        // the error branch reaches.
        while (true) {
            if (!iterator.hasNext()) {
                if (!resultBuilder.isEmpty()) {
                    fieldResultParser.resultNodes = resultBuilder.buildResultNodes();
                }
                break;
            }
            final TextElement2 textElement2 = (TextElement2)iterator.next();
            if (textElement2.isStartsWithWordChar() || textElement2.isPlainText()) {
                appendElement(resultBuilder, textElement2);
                continue;
            }
            final CharBuffer2 charBuffer2 = new CharBuffer2();
            final String displayText = textElement2.getDisplayText();
            // 0: character parsed, 1: use the element's own nodes, 2-4: error codes
            int status;
            // For hex input, "0x41" parses "41" to 65 and stores 'A', while a bare "0x" gives code
            // 2. At most four digits after the prefix are read, so "0x004100" reads "0041". A
            // parse result of Integer.MIN_VALUE gives code 3.
            if (!StringHelper2.startsWith(displayText, "0x")) {
                status = 1;
            }
            else if (displayText.length() == 2) {
                status = 2;
            }
            else {
                status = appendHexChar(NumberFormatter.parseHex(displayText.substring(2, 2 + Math.min(displayText.length() - 2, 4))), 3, charBuffer2);
            }
            int result;
            if (status != 1) {
                result = status;
            }
            else if (StringHelper2.hasText(displayText) && StringHelper2.isDigit(displayText.charAt(0))) {
                final int min = Math.min(displayText.length(), 3);
                result = appendHexChar(NumberFormatter.parseDecimal((displayText.length() > min) ? displayText.substring(0, min) : displayText), 2, charBuffer2);
            }
            else {
                // Anything else falls back to copying the element's own nodes.
                result = 1;
            }
            switch (result) {
                case 0: {
                    // A successful code becomes a one-character text node in the result.
                    resultBuilder.appendNode(new TextNode(fieldResultParser.context.getDocument12().getOwnerContainer(), charBuffer2.toString()));
                    continue;
                }
                case 1: {
                    // Only the first type-5 node among the element's nodes is treated as the
                    // table.
                    Table table = null;
                    final Iterator nodes = textElement2.getNodeCollection().iterator();
                    while (nodes.hasNext()) {
                        final Node4 node4;
                        if ((node4 = (Node4)nodes.next()).getNodeType() == 5) {
                            table = (Table)node4;
                            break;
                        }
                    }
                    if (table != null) {
                        // A table met while the builder is still empty adds nothing. Otherwise
                        // every RowContainer found inside each cell of each row is shallow-cloned
                        // into one scratch paragraph, and that paragraph's children are added as
                        // one range.
                        if (!resultBuilder.isEmpty()) {
                            final Paragraph2 paragraph2 = new Paragraph2(fieldResultParser.context.getDocument12().getOwnerContainer());
                            final Iterator rows = table.getRows().iterator();
                            while (rows.hasNext()) {
                                final TableRow tableRow = (TableRow)rows.next();
                                for (final TableCell2 tableCell2 : tableRow.getShading()) {
                                    final Iterator iterator4 = new BarcodeResult(tableCell2, tableCell2).iterator();
                                    while (iterator4.hasNext()) {
                                        final Node4 node5;
                                        if ((node5 = (Node4)iterator4.next()) instanceof RowContainer) {
                                            paragraph2.appendChild(node5.cloneNode(false));
                                        }
                                    }
                                }
                            }
                            if (paragraph2.hasChildNodes()) {
                                resultBuilder.addNodes(new BarcodeResult(paragraph2.getFirstChild(), paragraph2.getLastChild()));
                            }
                        }
                        continue;
                    }
                    appendElement(resultBuilder, textElement2);
                    continue;
                }
                default: {
                    // Codes 2 to 4 map to messages; any other code reaching this point throws.
                    switch (result) {
                        case 2: {
                            fieldResultParser.errorMessage = "Error! Digit expected.";
                            break;
                        }
                        case 3: {
                            fieldResultParser.errorMessage = "Error! Not a valid Hex digit.";
                            break;
                        }
                        case 4: {
                            fieldResultParser.errorMessage = "Error! Cannot insert return character.";
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException("Parameter name: errorResult");
                        }
                    }
                    // Leaves the outer switch, so the break below ends the element loop at the
                    // first error.
                    break;
                }
            }
            break;
        }
        // The result is chosen in order: the error message first, then the built nodes, then an
        // empty string.
        if (fieldResultParser.errorMessage != null) {
            return (FieldAction)new BoldTextAction(fieldResultParser.context, fieldResultParser.errorMessage);
        }
        if (fieldResultParser.resultNodes != null) {
            return (FieldAction)new ValueFieldAction(fieldResultParser.context, new ContextReaderFactory(fieldResultParser.resultNodes));
        }
        return (FieldAction)new ValueFieldAction(fieldResultParser.context, "");
    }
    
    private FieldResultParser(final Field2 context) {
        this.context = context;
    }
    
    /**
     * Copies the element's nodes into the builder. When isStartsWithWordChar is true, it looks up
     * the clones of the range's first and last nodes in the clone map filled during the splice. It
     * then trims one quote from the start of the first clone and from the end of the last,
     * skipping either one that is not a TextNode.
     */
    private static void appendElement(final ResultBuilder resultBuilder, final TextElement2 textElement2) throws Exception {
        resultBuilder.addNodes(textElement2.getNodeCollection());
        if (!textElement2.isStartsWithWordChar()) {
            return;
        }
        final TextNode firstText = Adapters.as(resultBuilder.mapNode(textElement2.getNodeCollection().getStartPosition().getNode()), TextNode.class);
        final TextNode lastText = Adapters.as(resultBuilder.mapNode(textElement2.getNodeCollection().getEndPosition().getNode()), TextNode.class);
        trimQuote(firstText, true);
        trimQuote(lastText, false);
    }
    
    /**
     * With b true the first character is checked, otherwise the last, and one character is removed
     * only if it is a quote. When both ends are in the same node, "'abc'" becomes "abc'" and then
     * "abc". Null or empty text is left unchanged.
     */
    private static void trimQuote(final TextNode text, final boolean b) {
        if (text == null || StringHelper.isNullOrEmpty(text.getText())) {
            return;
        }
        int n;
        if (b) {
            n = 0;
        }
        else {
            n = text.getText().length() - 1;
        }
        final int n2 = n;
        if (!FieldTextReader.isQuoteChar(text.getText().charAt(n2))) {
            return;
        }
        text.setText(StringHelper.remove(text.getText(), n2, 1));
    }
    
    // Stores the parsed character; returns the given error code when parsing failed, 4 for a carriage return, else 0.
    private static int appendHexChar(final int n, final int n2, final CharBuffer2 charBuffer2) {
        // Integer.MIN_VALUE is treated as a failed parse and returns the caller's error code n2.
        if (n == Integer.MIN_VALUE) {
            return n2;
        }
        // The character is stored before the carriage-return test, so the buffer holds '\r' even
        // when 4 is returned.
        charBuffer2.setCurrentChar((char)n);
        if (charBuffer2.getCurrentChar() == '\r') {
            return 4;
        }
        return 0;
    }
    
    /**
     * Collects copied nodes into a private scratch section and, through the CloneOptions callback,
     * records which clone belongs to which original.
     */
    static final class ResultBuilder implements CloneOptions
    {
        /**
         * Maps each original node to its clone. It is filled whenever nodes are cloned with this
         * builder passed as the options.
         */
        private ReferenceMap nodeMap;
        private DrawingDocument docContext;
        private Node4 rootNode;
        /**
         * The empty text node at the end of the scratch paragraph; it is the splice anchor for all
         * added content.
         */
        private Node4 trailingNode;
        /**
         * Stays true until the first addNodes call.
         */
        private boolean empty;
        
        @Override
        public final void onNodeCloned(final Node4 node4, final Node4 node5) {
            this.nodeMap.set((Object)node4, (Object)node5);
        }
        
        final Node4 mapNode(final Node4 node4) {
            return (Node4)this.nodeMap.get(node4);
        }
        
        final boolean isEmpty() {
            return this.empty;
        }
        
        ResultBuilder(final DrawingDocument docContext) {
            this.nodeMap = new ReferenceMap();
            this.empty = true;
            final TextNode textNode = new TextNode(docContext);
            final Paragraph2 text = new Paragraph2(docContext);
            final Body body = new Body(docContext);
            final SectionNode2 rootNode;
            (rootNode = new SectionNode2(docContext)).appendChild(body);
            body.appendChild(text);
            text.appendChild(textNode);
            this.trailingNode = textNode;
            this.docContext = docContext;
            this.rootNode = rootNode;
        }
        
        final void appendNode(final Node4 node4) throws Exception {
            final Paragraph2 paragraph2;
            (paragraph2 = new Paragraph2(this.docContext)).appendChild(node4);
            this.addNodes(new BarcodeResult(node4, node4));
        }
        
        final void addNodes(final BarcodeResult barcodeResult) throws Exception {
            // Cleared first, so any call marks the builder as holding content.
            this.empty = false;
            boolean b;
            final CompositeNode composite;
            // If the range holds a type-33 composite, a shallow clone of it goes before
            // trailingNode and the content is spliced inside it.
            if ((composite = barcodeResult.findFirstOfType(33)) == null) {
                b = false;
            }
            else {
                final CompositeNode clone = (CompositeNode)composite.cloneNode(false, this);
                this.trailingNode.getParentNode().insertBefore(clone, this.trailingNode);
                // A temporary empty text node inside the clone serves as the splice anchor. It is
                // removed afterwards, leaving only the spliced content inside the clone.
                final Node4 placeholder = clone.appendChild(new TextNode(this.docContext));
                this.insertNodes(barcodeResult, placeholder);
                placeholder.remove();
                b = true;
            }
            if (b) {
                return;
            }
            this.insertNodes(barcodeResult, this.trailingNode);
        }
        
        private void insertNodes(final BarcodeResult barcodeResult, final Node4 node4) throws Exception {
            NodeSplicer.splice(barcodeResult, node4, null, this, false);
        }
        
        final BarcodeResult buildResultNodes() {
            // Merges neighbouring type-33 nodes. Each top-level ShapeSource whose previous sibling
            // is also a ShapeSource moves all its children into that sibling and is then removed.
            final Iterator iterator = NodeFinder.collect(new BarcodeResult(this.rootNode, this.rootNode), 33).iterator();
            while (iterator.hasNext()) {
                final ShapeSource shapeSource = (ShapeSource)iterator.next();
                ShapeSource shapeSource2;
                if (!shapeSource.isTopLevel() || (shapeSource2 = Adapters.as(shapeSource.getPreviousSibling(), ShapeSource.class)) == null) {
                    continue;
                }
                // The children are copied to an array first, because appendChild moves each one
                // out of the list being read.
                final Node4[] array = shapeSource.getChildren().toArray();
                for (int length = array.length, i = 0; i < length; ++i) {
                    shapeSource2.appendChild(array[i]);
                }
                shapeSource.remove();
            }
            // The returned range covers the whole scratch section.
            return NodeTypes.wrap(this.rootNode, this.rootNode);
        }
    }
    
    /**
     * Holds one parsed character. It starts as '\0', and toString returns it as a one-character
     * string.
     */
    static final class CharBuffer2
    {
        private char currentChar;
        
        CharBuffer2() {
            this.currentChar = '\0';
        }
        
        @Override
        public final String toString() {
            return Character.toString(this.currentChar);
        }
        
        final char getCurrentChar() {
            return this.currentChar;
        }
        
        final void setCurrentChar(final char currentChar) {
            this.currentChar = currentChar;
        }
    }
}
