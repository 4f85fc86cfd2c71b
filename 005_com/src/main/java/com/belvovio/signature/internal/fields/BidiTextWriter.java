/*
 * Writes text into a document, or builds detached text nodes from it, splitting the text into
 * bidirectional runs when the document's font defaults support bidi text on update. Every path
 * ends in emitRuns, which turns each non-empty level segment into a TextNode and hands it to a
 * LineSink: WriterSink inserts nodes at the builder's cursor, LineCollector keeps them all, and
 * FirstLastCollector chains them under one parent and keeps the first and last. The single shared
 * instance serves as the RunDirectionAdjuster that BidiRun.split and the BidiRun constructor call
 * back into. When bidi support is off, the text is written or wrapped unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BidiRun;
import com.belvovio.signature.internal.pdf.CharClassifier;
import com.belvovio.signature.internal.pdf.LevelToken;
import com.belvovio.signature.internal.pdf.RunDirectionAdjuster;
import com.belvovio.signature.internal.pdf.RunSegment;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextDirections;
import java.util.ArrayList;

final class  BidiTextWriter implements RunDirectionAdjuster {
    /**
     * Stateless singleton created once in the static block and passed to every BidiRun as its
     * direction adjuster.
     */
    private static BidiTextWriter instance;
    private BidiTextWriter() {
    }
    static {
        instance = new BidiTextWriter();
    }
    /**
     * Takes the base direction from the field's bidi flags rather than from an explicit flag.
     */
    static void writeBidiText(Field2 field, DocumentBuilder3 builder, String text) throws Exception {
        writeBidiTextInternal(field, builder, text, false);
    }
    /**
     * Writes text with no field, so the base direction comes only from isRightToLeft.
     */
    static void writeText(DocumentBuilder3 builder, String text, boolean isRightToLeft) throws Exception {
        writeBidiTextInternal(null, builder, text, isRightToLeft);
    }
    /**
     * Either field is non-null or the direction comes from isRightToLeft; field wins when both are
     * given.
     */
    private static void writeBidiTextInternal(Field2 field, DocumentBuilder3 builder, String text, boolean isRightToLeft) throws Exception {
        if (!builder.getDocument().getFontDefaults().isBidiTextSupportedOnUpdate()) {
            // Without bidi support the text is written as is, each en space in a write of its own.
            String str = text;
            DocumentBuilder3 b = builder;
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < str.length(); i++) {
            	// &#8194; is a space character.
            	if (str.charAt(i) != '\u2002') {
            		sb.append(str.charAt(i));
            	}
            	else {
            		if (sb.length() > 0) {
            			b.write(sb.toString());
            			// A fresh buffer is started so that text before the en space is not
            			// written a second time.
            			sb = new StringBuilder();
            		}

            		b.write(Character.toString(str.charAt(i)));
            	}
            }

            // Write the remaining text.
            if (sb.length() > 0) {
            	b.write(sb.toString());
            }

            return;
        }
        // A run whose text is null or empty marks a paragraph break, so a new paragraph is
        // inserted after emitting it.
        Iterable<BidiRun> runs = BidiRun.split(text,
                (field != null) ? field.getBidiFlags() : TextDirections.fromFlag(isRightToLeft), instance);
        // The same WriterSink is passed twice, as the sink and as the layout supplier, so each
        // node is built from the builder's current run attributes and inserted at its cursor.
        WriterSink sink = new WriterSink(builder);
        for (BidiRun run : runs) {
            emitRuns(run, builder.getDocument(), sink, sink);
            if (StringHelper2.isNullOrEmpty(run.getText())) {
                builder.insertParagraph();
            }
        }
    }
    /**
     * Collects the text nodes produced for a single line of text.
     */
    static ArrayList collectLines(String text, Document2 document, LayoutSupplier provider,
            boolean isRightToLeft) throws Exception {
        LineCollector collector = new LineCollector();
        emitLines(text, document, collector, provider, isRightToLeft);
        return collector.getLines();
    }
    /**
     * Returns null when the text produced no non-empty segment.
     */
    static BarcodeResult collectFirstLastLine(String text, Document2 document, LayoutSupplier provider, boolean isRightToLeft) throws Exception {
        FirstLastCollector collector = new FirstLastCollector();
        emitLines(text, document, collector, provider, isRightToLeft);
        return collector.result();
    }
    /**
     * The text must fit on one line: any character that CharClassifier puts in class 15 makes the
     * call fail before anything is emitted.
     */
    private static void emitLines(String text, Document2 document, LineSink sink, LayoutSupplier provider, boolean isRightToLeft) throws Exception {
        boolean foundNewLine = false;
        String str = text;
        for (int i = 0; i < str.length(); i++) {
            char currentChar = str.charAt(i);
            if (CharClassifier.classify(currentChar) == 15) {
                foundNewLine = true;
                break;
            }
        }
        if (foundNewLine) {
            throw new IllegalArgumentException("A single-line text was expected.\r\nParameter name: text");
        }
        if (document.getFontDefaults().isBidiTextSupportedOnUpdate()) {
            // The whole text becomes one BidiRun; it is not split into paragraphs as in
            // writeBidiTextInternal.
            BidiRun run = new BidiRun(text, Adapters.toTextDirection(isRightToLeft), instance);
            emitRuns(run, document, sink, provider);
        } else {
            // Without bidi support one node carries the whole text with the provider's attributes
            // as they are.
            sink.accept(new TextNode(document, text, provider.getLayoutBox()));
        }
    }
    /**
     * Segments with null or empty text are skipped, so a run can produce no nodes at all.
     */
    private static void emitRuns(BidiRun run, Document2 document, LineSink sink, LayoutSupplier provider) throws Exception {
        for (LevelToken segment : run.getSegments()) {
            if (StringHelper2.isNullOrEmpty(segment.getText())) {
                continue;
            }
            // The provider's attribute object is changed in place: attribute 265 is set for odd
            // (right-to-left) levels and removed for even ones, so each node sees only its own
            // segment's direction.
            RunProperties2 ap = provider.getLayoutBox();
            if (segment.isOddLevel()) {
                ap.setValue(265, BoolExpr.TRUE);
            } else {
                ap.remove(265);
            }
            sink.accept(new TextNode(document, segment.getText(), ap));
        }
    }
    /**
     * Segments of type 8 or 11 take the level of the nearest earlier segment of another type, or
     * the paragraph level (low byte only) when none comes before. Example: paragraph level 1 and
     * segments typed 8, 0 at level 2, 11 end up at levels 1, 2, 2.
     */
    @Override
    public final void adjustRunDirections(BidiRun run, RunSegment[] segments) {
        int lastDir = run.getParagraphLevel() & 0xFF;
        for (RunSegment seg : segments) {
            switch (seg.getType()) {
                case 8:
                case 11: {
                    seg.setLevel(lastDir);
                    break;
                }
                default: {
                    lastDir = seg.getLevel();
                    break;
                }
            }
        }
    }
    /**
     * Receives each TextNode as it is built, in segment order.
     */
    static interface LineSink {
        public void accept(TextNode node) throws Exception;
    }
    static final class WriterSink implements LayoutSupplier, LineSink {
        private DocumentBuilder3 writer;
        WriterSink(DocumentBuilder3 writer) {
            this.writer = writer;
        }
        @Override
        public final RunProperties2 getLayoutBox() {
            return this.writer.getCurrentRunAttrs();
        }
        @Override
        public final void accept(TextNode node) {
            this.writer.insertNodeAtCursor(node);
        }
    }
    static final class LineCollector implements LineSink {
        private ArrayList lines = new ArrayList();
        private LineCollector() {
        }
        @Override
        public final void accept(TextNode node) {
            Adapters.add(lines, node);
        }
        final ArrayList getLines() {
            return this.lines;
        }
    }
    /**
     * Keeps the first node as it is and links every later node after the previous one, so the pair
     * spans one chain of nodes.
     */
    static final class FirstLastCollector implements LineSink {
        private TextNode first;
        private TextNode last;
        private FirstLastCollector() {
        }
        @Override
        public final void accept(TextNode node) {
            if (this.first == null) {
                this.first = node;
            }
            if (this.last == null) {
                this.last = node;
            } else {
                // On the second accepted node, a first node with no parent is put into a new
                // Paragraph2 of its owner container, so later nodes share that parent.
                CompositeNode parent = this.last.getParentNode();
                if (parent == null) {
                    parent = new Paragraph2(this.last.getOwnerContainer());
                    parent.insertBefore(this.last, null);
                }
                parent.insertBefore(node, null);
                this.last = node;
            }
        }
        /**
         * Returns null when no node was accepted.
         */
        final BarcodeResult result() {
            return (this.first != null) && (this.last != null) ? new BarcodeResult(this.first, this.last) : null;
        }
    }
}
