/*
 * Reads one altChunk element and splices the document it points to into the output. The id
 * attribute and the matchSrc flag inside altChunkPr are read first. The embedded bytes stored
 * under that id are then fetched from the writer, their format is detected, and they are loaded
 * into a separate Document2. The writer's open paragraph, or the structured tag inside it, is then
 * split around a new empty placeholder node. The placeholder, the loaded document and the flags go
 * to the writer through addAltChunk as a ParseResult2, so the reader must be on the altChunk start
 * element when this is called.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class AltChunkReader {
    /**
     * The switches below rely on lookup giving each name's position in this list: 0 id, 1
     * altChunk, 2 altChunkPr, 3 matchSrc.
     */
    private static final ElementNameTable names = new ElementNameTable("id", "altChunk", "altChunkPr", "matchSrc");

    static void readAltChunk(AbstractNodeWriter writer) throws Exception {
        outer: while (true) {
            // An empty id and matchSrc 0 are what is used when the attribute or altChunkPr is
            // absent.
            String id = "";
            int matchSrc = 0;
            WmlElementReader reader = writer.getSettings();
            // Only id is taken from the attributes; any other attribute is reported through
            // emitError and is otherwise ignored.
            while (reader.moveToNextAttribute()) {
                switch (names.lookup(reader.getLocalName())) {
                    case 0:
                        id = reader.getValue();
                        continue;
                    default:
                        reader.emitError(16777216, 9, reader.getLocalName());
                }
            }
            // Children are read until the altChunk element ends; altChunkPr can change matchSrc,
            // and any unknown child is skipped so the reader stays in step.
            while (reader.isElement("altChunk")) {
                switch (names.lookup(reader.getLocalName())) {
                    case 2: {
                        int matchSrcNext = matchSrc;
                        WmlElementReader prReader = reader;
                        while (prReader.isElement("altChunkPr")) {
                            switch (names.lookup(prReader.getLocalName())) {
                                case 3:
                                    // matchSrc is kept as 1 or 0, and when several are present the
                                    // last one read wins.
                                    matchSrcNext = prReader.readBoolAttribute() ? 1 : 0;
                                    continue;
                                default:
                                    prReader.emitError(16777216, 9, prReader.getLocalName());
                            }
                        }
                        matchSrc = matchSrcNext;
                        continue;
                    }
                    case 1:
                        // A nested altChunk restarts the read from its own attributes, with id and
                        // matchSrc reset.
                        continue outer;
                    default:
                        reader.skipElement();
                }
            }
            int matchSrcFinal = matchSrc;
            String idFinal = id;
            AbstractNodeWriter writerFinal = writer;
            byte[] bytes = writer.getEmbeddedData(idFinal);
            FormatDetector detector = new FormatDetector();
            FormatDetector detector2 = detector;
            ByteSource source = new ByteSource(bytes);
            FormatDetector detector3 = detector;
            LoadInfo info;
            // When detect reports load format 255, no node is added, nothing reaches addAltChunk
            // and the method just returns.
            if ((info = detector.detect(source, null)).getLoadFormat() != 255) {
                int loadFormat = info.getLoadFormat();
                DrawingDocument drawing = writerFinal.getStyles();
                int format = loadFormat;
                // Loading reads from its own ByteSource over the same bytes, not from the one that
                // was handed to detect.
                ByteSource source2 = new ByteSource(bytes);
                Document2 loaded;
                if (format != 50 && format != 51) {
                    loaded = new Document2(source2);
                } else {
                    // formats 50 and 51 are loaded into a blank document that takes over this document's defaults
                    Document2 blank = new Document2(false);
                    // The run and paragraph defaults of this document are copied into the blank
                    // document before loading, so the loaded content starts from the same
                    // defaults.
                    drawing.getStyleSheet().getRunDefaults().copyAllTo((PropertySet)blank.getStyleSheet().getRunDefaults());
                    drawing.getStyleSheet().getParaDefaults().copyAllTo((PropertySet)blank.getStyleSheet().getParaDefaults());
                    Style defaultStyle;
                    Style blankStyle;
                    // Paragraph and run attributes pass to the blank document's style with id 0
                    // only when both that style and this document's findStyle(0, false) result
                    // exist.
                    if ((defaultStyle = drawing.getStyleSheet().findStyle(0, false)) != null && (blankStyle = blank.getStyleSheet().findStyleById(0)) != null) {
                        blankStyle.setAttrs(defaultStyle.getParaAttr(65), defaultStyle.getRunAttr(33));
                    }
                    ImageOptionsBase options;
                    (options = new ImageOptionsBase()).markPreferredControlTypeSet(true);
                    blank.load(source2, options);
                    loaded = blank;
                }
                Document2 result = loaded;
                int nodeType = 8;
                // The current node's last child is taken before any node is added, so ParseResult2
                // records what preceded the placeholder.
                Node4 lastChild = writerFinal.getCurrentNode().getLastChild();
                AbstractNodeWriter target = writerFinal;
                Document2 src = result;
                // Text still waiting in the reader's buffer is written out first. If the loaded
                // document's body begins with a paragraph (type 8), the text is appended to it as
                // a run and the buffer is cleared. Otherwise the text goes out through
                // appendTextBlock.
                if (target.getSettings().getTextBuffer().length() != 0) {
                    Node4 firstNode;
                    Paragraph2 para = (firstNode = src.getFirstSection().getBody().getFirstChild()).getNodeType() == 8 ? (Paragraph2)firstNode : null;
                    if (para != null) {
                        String text = target.getSettings().getTextBuffer().toString();
                        para.appendRun(new TextRun8(src, text, new RunProperties2()));
                        target.getSettings().getTextBuffer().setLength(0);
                    } else {
                        ((AbstractDocumentReader)target).appendTextBlock(target.getStyles());
                    }
                }
                // Inside a structured tag (type 28), the placeholder becomes a tag too, and the
                // split depends on whether that tag's parent is a paragraph.
                boolean isParagraph = writerFinal.getCurrentNode().getNodeType() == 8;
                if (writerFinal.getCurrentNode().getNodeType() == 28) {
                    nodeType = 28;
                    StructuredDocumentTag sdt;
                    isParagraph = (sdt = (StructuredDocumentTag)writerFinal.getCurrentNode()).getParentNode().getNodeType() == 8;
                }
                CompositeNode current = writerFinal.getCurrentNode();
                // When inside a paragraph, the open node is closed, the placeholder is added and
                // closed, and a shallow clone of the closed node is reopened after it. This splits
                // the paragraph around the chunk. Otherwise the placeholder is added and closed in
                // place.
                if (isParagraph) {
                    writerFinal.endNode(nodeType);
                }
                CompositeNode newNode;
                switch (nodeType) {
                    case 28:
                        newNode = new StructuredDocumentTag(writerFinal.getStyles(), 1);
                        break;
                    default:
                        newNode = new Paragraph2(writerFinal.getStyles());
                }
                writerFinal.addNode(newNode);
                if (isParagraph) {
                    writerFinal.endNode(nodeType);
                    writerFinal.addNode((CompositeNode)current.deepClone(false));
                }
                if (!isParagraph) {
                    writerFinal.endNode(nodeType);
                }
                // The matchSrc flag goes into ParseResult2's index slot, and the split decision
                // goes into its inline flag.
                ParseResult2 parseResult = new ParseResult2(newNode, lastChild, result, matchSrcFinal, isParagraph);
                ((AbstractDocumentReader)writerFinal).addAltChunk(parseResult);
            }
            return;
        }
    }
}
