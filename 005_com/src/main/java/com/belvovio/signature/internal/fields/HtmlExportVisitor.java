package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.RevisionDate;
import com.belvovio.signature.internal.pdf.StreamReader;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

final class HtmlExportVisitor extends WriterBase implements DocumentEventHandler {
    private HeaderFooter[] headerFooterCache;
    private Document document;
    private HtmlFormatOptions options;
    private ShapeLayoutContext context;
    private PageSource outputStream;
    private String outputPath;
    private ElementTreeWriter htmlWriter;
    private OutputTarget partStream;
    private SectionInfo2 currentPart;
    private ListItemWriter paragraphState;
    private FootnoteWriter2 footnoteWriter;
    private FootnoteWriter2 endnoteWriter;
    private CommentWriter2 shapeWriter;
    private TextRunBuilder textWriter;
    private StyleSheet resourceWriter;
    private StyleSheetWriter styleSheetWriter;
    private CssStyleWriter cssStyleWriter;
    private SectionSplitter partSplitter;
    private Options bookmarkIds;
    private BidiState languageWriter;
    private StateTrackingVisitor visitor;
    private FillResolver fontRegistry;
    private AnchorHandler imageWriter;
    private ImageRenderer imageHandler;
    private ShapeProcessor floatingShapes;
    private ParagraphWriter paragraphWriter;
    private FontSpanTracker roundTripWriter;
    private NavPointBuilder partCallback;
    private ResourceList streamProvider;
    private DefaultFontSize warnings;
    private TableWriter2 sectionWriter;
    private ParagraphBorderWriter textRunWriter;
    private RelationshipWriter tabHandler;
    private BreakHandler columnHandler;
    private BookmarkLinkWriter listHandler;
    private RevisionWriter revisionWriter;
    private ImageWriter3 drawingWriter;
    private LinkedList<Task> deferredActions;
    private LayoutEntry[] wrappedShapes;
    private ObjectStack styleStack;
    private BlockTracker bookmarkWriter;
    private boolean savingNode;
    private boolean skipNextParagraph;
    private Paragraph2 pendingParagraph;
    private static int headerFooterSlots;

    static {
        int i = 6;
        headerFooterSlots = 6;
    }

    HtmlExportVisitor(
            Document document,
            PageSource outputStream,
            String outputPath,
            HtmlFormatOptions options,
            ShapeLayoutContext context,
            ResourceList streamProvider,
            NavPointBuilder partCallback) {
        this.document = document;
        this.outputStream = outputStream;
        this.outputPath = outputPath;
        this.options = options;
        this.context = context;
        this.streamProvider = streamProvider;
        this.partCallback = partCallback;
        this.bookmarkIds = PageSizeUtil.buildLookup(this.context.bookmarkData);
        this.deferredActions = new LinkedList<>();
        this.styleStack = new ObjectStack<>();
    }

    final void begin() throws Exception {
        this.savingNode = false;
        this.initializeResources();
        this.writeBody();
        this.finishDocument();
    }

    final void dispatchNode(Node4 node) throws Exception {
        this.savingNode = true;
        switch (node.getNodeType()) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
                this.initializeResources();
                this.visitChild(node);
                this.finishDocument();
                return;
            case 1:
                this.initializeResources();
                this.writeBody();
                this.finishDocument();
                return;
            case 2: {
                this.initializeResources();
                SectionNode2 section = (SectionNode2) node;
                this.beginSection(section);
                this.visitOptionalNode(section.getBody());
                this.endSection(section);
                this.finishDocument();
                return;
            }
            case 29:
                throw new IllegalStateException("GlossaryDocument isn't supported!");
            case 30:
                throw new IllegalStateException("BuildingBlock isn't supported!");
            default:
                throw new IllegalStateException("Unexpected node type.");
        }
    }

    static String headingTagName(int level) {
        switch (level) {
            case 1:
                return "h1";
            case 2:
                return "h2";
            case 3:
                return "h3";
            case 4:
                return "h4";
            case 5:
                return "h5";
            case 6:
                return "h6";
            default:
                return "p";
        }
    }

    @Override
    final int visitParagraph(Paragraph2 paragraph) throws Exception {
        FrameProperties frame = CssValues.getFrame(paragraph);
        Paragraph2 previous;
        FrameProperties previousFrame = CssValues.getFrame(previous = Adapters.castOrNull(paragraph.getPreviousNode(), Paragraph2.class));
        if (!this.shouldContinue(previous, previousFrame, paragraph, frame)) {
            return 0;
        }
        if (this.isCurrentPart(paragraph)) {
            this.partSplitter.moveNext();
            this.splitPart(paragraph);
        }

        this.tabHandler.openParagraph(paragraph);
        if (CssValues.isFramed(paragraph, frame) && !isSameBlockFormat(previous, previousFrame, paragraph, frame)) {
            // frame dimensions are stored in twips
            int frameWidth;
            double width = (frameWidth = frame.getWidth()) / 20.0D;
            int frameHeight;
            double height = (frameHeight = frame.getHeight()) / 20.0D;
            CssStyleBuilder style = new CssStyleBuilder();
            if (frame.hasAttribute(1310)) {
                style.setLength("width", width, 4);
            } else {
                style.setValue("width", "auto");
            }

            if (frame.hasAttribute(1430)) {
                style.setLength("height", height, 4);
            } else {
                style.setValue("height", "auto");
            }

            if (frame.getWrap() != 0) {
                if (frame.getHorizontalAlignment() != 3 && frame.getHorizontalAlignment() != 5) {
                    style.setValue("float", "left");
                } else {
                    style.setValue("float", "right");
                }
            }

            this.htmlWriter.addElement("div", 0);
            this.cssStyleWriter.writeStyle(style);
        }

        this.bookmarkWriter.enter(paragraph);
        this.paragraphWriter.beginParagraph(paragraph, frame, this.options.getAllowNegativeIndent());
        if (!paragraph.hasChildNodes() && paragraph.isEndOfSection() && !paragraph.isEndOfDocument() && !paragraph.getOwnerSection().hasSectionBreakMark()) {
            this.paragraphWriter.endParagraph(paragraph);
            this.bookmarkWriter.exit(paragraph);
            return 1;
        }

        Paragraph2 outerParagraph;
        ListLabelInfo listInfo = ListLabelInfo.forParagraph(outerParagraph = this.findOuterParagraph(paragraph, frame));
        if (isHorizontalRuleParagraph(paragraph)) {
            DrawingShape rule;
            (rule = (DrawingShape) paragraph.getLastChild()).accept(this.visitor);
            Paragraph2 next;
            FrameProperties nextFrame = CssValues.getFrame(next = Adapters.castOrNull(paragraph.getNextNode(), Paragraph2.class));
            this.finishParagraph(paragraph, frame, next, nextFrame);
            return 1;
        }

        String text;
        if (paragraph.hasSingleChild() && paragraph.getLastChild() instanceof TextRun8
                && (text = ((TextRun8) paragraph.getLastChild()).getText()).length() != 0
                && StringHelper2.isWhitespace(text)) {
            // a whitespace-only paragraph is written as a copy holding a non-breaking space
            Paragraph2 copy;
            (copy = (Paragraph2) paragraph.cloneNode(true)).attachTo(paragraph.getDocument());
            if (listInfo.isListItem()) {
                copy.copyListFrom(paragraph);
            }

            TextRun8 copyRun;
            (copyRun = (TextRun8) copy.getLastChild()).setText(BreakType.NON_BREAKING_SPACE);
            if (!copyRun.getFont().getHighlightColor().isEmpty()) {
                copyRun.getFont().setHighlightColor(Brush2.EMPTY);
            }

            if (copyRun.getFont().getUnderline() != 0) {
                copyRun.getFont().setUnderline(0);
            }

            if (copyRun.getFont().getStrikeThrough()) {
                copyRun.getFont().setStrikeThrough(false);
            }

            if (copyRun.getFont().getDoubleStrikeThrough()) {
                copyRun.getFont().setDoubleStrikeThrough(false);
            }

            copy.getParagraphFormat().setSpaceBefore(0.0D);
            copy.getParagraphFormat().setSpaceAfter(0.0D);
            this.visitor.openParagraph(copy);
            copyRun.accept(this.visitor);
            Paragraph2 next;
            FrameProperties nextFrame = CssValues.getFrame(next = Adapters.castOrNull(paragraph.getNextNode(), Paragraph2.class));
            if (this.shouldContinue(paragraph, frame, next, nextFrame)) {
                this.visitor.closeParagraph(copy);
            }

            this.finishParagraph(paragraph, frame, next, nextFrame);
            return 1;
        }

        this.fontRegistry.push(paragraph.getParagraphProperties().getShadingAttributes());
        if (listInfo.isListItem() || frame.getBreakType() != 0 && this.options.getDocumentSplitCriteria() != 1
                && this.options.getDocumentSplitCriteria() != 2 && !CssValues.isNested(paragraph)) {
            if (!this.sectionWriter.isWritingTable()) {
                // leading page and column break characters become explicit breaks
                leadingBreaks:
                for (Node4 child = paragraph.getFirstChild(); child != null && child instanceof Run; child = child.getNextSibling()) {
                    String childText = child.getText();
                    for (int i = 0; i < childText.length(); i++) {
                        switch (childText.charAt(i)) {
                            case '\f':
                                this.writeBreak(false);
                                break;
                            case '\u000e':
                                this.writeBreak(true);
                                break;
                            default:
                                break leadingBreaks;
                        }
                    }
                }
            }
        }

        if (listInfo.isListItem()) {
            FrameProperties outerFrame = CssValues.getFrame(outerParagraph);
            this.paragraphState.startListItem(outerParagraph, outerFrame, this.paragraphWriter.getState());
        } else {
            this.paragraphState.closeLists();
            this.textRunWriter.startParagraph(paragraph, frame, this.paragraphWriter.getState());
        }

        this.footnoteWriter.resetParagraph();
        this.endnoteWriter.resetParagraph();
        this.shapeWriter.resetParagraph();
        this.imageWriter.startParagraph();
        return 0;
    }

    @Override
    final int visitParagraphEnd(Paragraph2 paragraph) throws Exception {
        FrameProperties frame = CssValues.getFrame(paragraph);
        Paragraph2 next;
        FrameProperties nextFrame = CssValues.getFrame(next = Adapters.castOrNull(paragraph.getNextNode(), Paragraph2.class));
        if (!this.shouldContinue(paragraph, frame, next, nextFrame)) {
            return 0;
        }

        this.tabHandler.closeParagraph();
        this.fontRegistry.pop();
        boolean writeBreak = !paragraph.hasContent();
        if (paragraph.isEndOfCell()) {
            writeBreak = writeBreak && !(paragraph.getPreviousNode() instanceof Table);
        } else if (paragraph.isEndOfSection() && !paragraph.isEndOfDocument()) {
            writeBreak = writeBreak && paragraph.getOwnerSection().hasSectionBreakMark();
        }

        if (writeBreak) {
            this.columnHandler.writeParagraphBreak(paragraph.getParagraphBreakFont());
        }

        // true when the paragraph holds only wrapped shapes (node types 9 and 10 are skipped)
        boolean foundShape = false;
        boolean onlyShapes;
        Node4 child = paragraph.getFirstChild();
        while (true) {
            if (child == null) {
                onlyShapes = foundShape;
                break;
            }
            if (child.getNodeType() != 9 && child.getNodeType() != 10) {
                if (!(child instanceof ShapeBase)) {
                    onlyShapes = false;
                    break;
                }
                ShapeBase shape;
                if (ShapeProcessor.isAnchored(shape = (ShapeBase) child) && (shape.getWrapType() != 3 || !ShapeProcessor.isWrapped(shape))) {
                    onlyShapes = false;
                    break;
                }
                foundShape = true;
            }
            child = child.getNextSibling();
        }

        if (!onlyShapes) {
            TextRun8 lastRun;
            boolean endsWithLineBreak = (lastRun = paragraph.getLastRun()) != null && lastRun.getText().endsWith(BreakType.LINE_BREAK);
            if (endsWithLineBreak) {
                this.tabHandler.writeMarker(paragraph.getParagraphBreakFont(), 7);
            }
        } else {
            this.tabHandler.writeMarker(paragraph.getParagraphBreakFont(), 7);
        }

        this.imageWriter.endParagraph();
        this.listHandler.flush();
        if (this.roundTripWriter != null) {
            this.roundTripWriter.closeSpans();
        }

        ShapeUtils.trimElement(this.htmlWriter.getCurrentElement());
        boolean listItem = ListLabelInfo.forParagraph(this.pendingParagraph != null ? this.pendingParagraph : this.findOuterParagraph(paragraph, frame)).isListItem();
        this.pendingParagraph = null;
        if (this.skipNextParagraph) {
            this.skipNextParagraph = false;
        } else if (!listItem || this.paragraphState.isInListItem()) {
            this.textRunWriter.endParagraph();
        }

        if (CssValues.isFramed(paragraph, frame) && !isSameBlockFormat(paragraph, frame, next, nextFrame)) {
            this.paragraphState.closeLists();
            this.htmlWriter.endElement("div");
            if (frame.getWrap() == 3 || frame.getWrap() == 1) {
                this.htmlWriter.addElement("br", 1);
                CssStyleBuilder style;
                (style = new CssStyleBuilder()).setValue("clear", "both");
                this.htmlWriter.addStyle(style.toCssString());
                this.htmlWriter.endElement("br");
            }
        }

        if (this.paragraphWriter.getState() == 3) {
            this.paragraphState.closeLists();
        }

        this.paragraphWriter.endParagraph(paragraph);
        this.bookmarkWriter.exit(paragraph);
        if (listItem) {
            this.paragraphState.endListItem();
        }

        return 0;
    }

    @Override
    final void visitStructuredTag(ComplexPolygon tag) {
        if (this.options.getExportRoundtripInformation()) {
            boolean block;
            if (!(block = this.htmlWriter.getCurrentElement() == null)) {
                String name = this.htmlWriter.getCurrentElement().getName();
                block = "body".equals(name) || "div".equals(name) || "td".equals(name) || "th".equals(name);
            }

            this.htmlWriter.addElement(block ? "div" : "span", 0);
            CssStyleBuilder style;
            (style = new CssStyleBuilder()).setQuoted("-aw-sdt-tag", tag.getTag(), true);
            if (StringHelper2.hasText(tag.getTitle())) {
                style.setString("-aw-sdt-title", tag.getTitle());
            }

            if (tag.isShowingPlaceholderText()) {
                style.setValue("-aw-sdt-content", "placeholder");
            }

            this.htmlWriter.addStyle(style.toCssString());
            this.styleStack.push(new HtmlExportVisitor.DivMarker(block));
            return;
        }

        this.styleStack.push(null);
    }

    @Override
    final void visitStructuredTagEnd() throws Exception {
        this.styleStack.size();
        HtmlExportVisitor.DivMarker marker;
        if ((marker = (HtmlExportVisitor.DivMarker) this.styleStack.pop()) == null) {
            return;
        }
        if (marker.block) {
            this.paragraphState.closeLists();
            this.htmlWriter.endElement("div");
            return;
        }
        this.htmlWriter.endElement("span");
    }

    @Override
    final int visitRun(Run run) throws Exception {
        this.tabHandler.trackRun(run);
        int handled = 0;
        if (this.roundTripWriter != null) {
            int spanIndex = this.roundTripWriter.openSpan(run);
            this.tabHandler.setSpanIndex(spanIndex);
        }

        if (this.partSplitter != null) {
            int offset = 0;

            while (this.currentPart.endNode == run) {
                handled = 1;
                String text = run.getText();
                if (this.currentPart.endOffset > offset) {
                    String head = text.substring(offset, offset + (this.currentPart.endOffset - offset));
                    this.textWriter.writeText(head, run.getFont());
                }

                if (!this.partSplitter.moveNext()) {
                    this.visitor.lock();
                    return 1;
                }

                if (this.roundTripWriter != null) {
                    this.roundTripWriter.closeSpans();
                }

                ShapeUtils.trimElement(this.htmlWriter.getCurrentElement());
                this.tabHandler.closeParagraph();
                if (!this.paragraphState.isInListItem()) {
                    this.textRunWriter.endParagraph();
                } else {
                    this.htmlWriter.endElement("li");
                }

                this.splitPart(run.getParentParagraph());

                Node4 start;
                for (start = this.currentPart.startNode; start != null && !(start instanceof Run); start = start.getNextSibling()) {
                }

                if (start instanceof Run) {
                    this.skipNextParagraph = false;
                    Paragraph2 startParagraph;
                    FrameProperties startFrame = (startParagraph = ((Run) start).getParentParagraph()).getFrameProperties(3);
                    this.textRunWriter.startParagraph(startParagraph, startFrame, 0);
                } else {
                    this.skipNextParagraph = true;
                }

                if (this.currentPart.startNode == run) {
                    offset = this.currentPart.startOffset;
                    if (this.currentPart.endNode != run) {
                        String tail = text.substring(offset);
                        this.textWriter.writeText(tail, run.getFont());
                    }
                }
            }
        }

        if (handled == 0) {
            if (run.getRunProperties().isInsertRevision()) {
                this.revisionWriter.beginInsertion(true, this.options.getExportRoundtripInformation(), run.getRunProperties().getInsertRevision().getAuthor(), run.getRunProperties().getInsertRevision().getDateTime(), false);
            }

            if (run.getRunProperties().isDeleteRevision()) {
                this.revisionWriter.beginDeletion(true, this.options.getExportRoundtripInformation(), run.getRunProperties().getDeleteRevision().getAuthor(), run.getRunProperties().getDeleteRevision().getDateTime(), false);
            }

            RunProperties2 properties;
            this.fontRegistry.push((RunAttributes) (properties = run.getRunProperties()).getDirectAttribute(370));
            FieldCode ruby;
            if ((ruby = (FieldCode) run.getRunProperties().get(885)) != null) {
                this.htmlWriter.addElement("ruby", 0);
                CssStyleBuilder rubyStyle = new CssStyleBuilder();
                CssStyleBuilder textStyle = new CssStyleBuilder();
                switch (ruby.alignment) {
                    case 0:
                        rubyStyle.setValue("ruby-align", "center");
                        textStyle.setValue("text-align", "center");
                        break;
                    case 1:
                        rubyStyle.setValue("ruby-align", "distribute-letter");
                        break;
                    case 2:
                        rubyStyle.setValue("ruby-align", "distribute-space");
                        break;
                    case 3:
                        rubyStyle.setValue("ruby-align", "left");
                        textStyle.setValue("text-align", "left");
                        break;
                    case 4:
                        rubyStyle.setValue("ruby-align", "right");
                        textStyle.setValue("text-align", "right");
                        break;
                    case 5:
                        rubyStyle.setValue("ruby-align", "right-vertical");
                        break;
                    default:
                        break;
                }

                RunProperties2 baseProperties = new RunProperties2();
                ShapeUtils.resolveRunProperties(run.getOwnerDocument(), run.getParentParagraph().getParagraphFormat().getParagraphStyle(), null, null, null, new RunProperties2(), baseProperties, 1);
                RunProperties2 baseTextProperties = new RunProperties2();
                baseProperties.copyTo(baseTextProperties);
                ruby.getBaseText().getRun(0).properties.copyTo(baseTextProperties);
                this.htmlWriter.addElement("rb", 0);
                this.textWriter.writeText(ruby.getBaseText().getText(), new CharacterFormat(baseTextProperties, run.getOwnerDocument()));
                this.htmlWriter.endElement("rb");
                RunProperties2 rubyTextProperties = new RunProperties2();
                baseProperties.copyTo(rubyTextProperties);
                ruby.getRubyText().getRun(0).properties.copyTo(rubyTextProperties);
                rubyTextProperties.setSize(ruby.fontSize);
                rubyTextProperties.setComplexSize(rubyTextProperties.getSize());
                this.htmlWriter.addElement("rt", 0);
                this.textWriter.writeText(ruby.getRubyText().getText(), new CharacterFormat(rubyTextProperties, run.getOwnerDocument()));
                if (textStyle.getCount() > 0) {
                    this.cssStyleWriter.writeStyle(textStyle);
                }

                this.htmlWriter.endElement("rt");
                this.cssStyleWriter.writeStyle(rubyStyle);
                this.htmlWriter.endElement("ruby");
            } else {
                RunProperties2 originalProperties = null;
                if (run.getRunProperties().isInsertRevision() || run.getRunProperties().isDeleteRevision()) {
                    run.setRunProperties((RunProperties2) (originalProperties = run.getRunProperties()).deepClone());
                    if (run.getRunProperties().isInsertRevision()) {
                        this.revisionWriter.markInsertion(run.getFont(), run.getRunProperties().getInsertRevision().getAuthor(), false);
                    }

                    if (run.getRunProperties().isDeleteRevision()) {
                        this.revisionWriter.markDeletion(run.getFont(), run.getRunProperties().getDeleteRevision().getAuthor(), false);
                    }
                }

                this.textWriter.writeRun(run);
                if (originalProperties != null) {
                    run.setRunProperties(originalProperties);
                }
            }

            this.fontRegistry.pop();
            this.revisionWriter.endRevision();
        }

        if (this.roundTripWriter != null) {
            this.roundTripWriter.closeSpan(run);
            this.tabHandler.setSpanIndex(0);
        }

        return 0;
    }

    @Override
    final void visitBookmark(CharNode node) throws Exception {
        this.footnoteWriter.handleNode(node);
        this.endnoteWriter.handleNode(node);
    }

    @Override
    final void rememberParagraph(BinaryDataNode node) {
        if (this.pendingParagraph == null) {
            this.pendingParagraph = node.getParentParagraph();
        }
    }

    @Override
    final void writeDrawingText(RawXmlNode node) {
        this.htmlWriter.writeRaw(node.getXml());
    }

    @Override
    final int visitOfficeMath(OfficeMathNode math) throws Exception {
        switch (this.options.getOfficeMathOutputMode()) {
            case 0:
                return 1;
            case 1:
                if (math.isInsertRevision()) {
                    this.revisionWriter.beginInsertion(false, false, "", RevisionDate.DEFAULT, false);
                }

                if (math.isDeleteRevision()) {
                    this.revisionWriter.beginDeletion(false, false, "", RevisionDate.DEFAULT, false);
                }

                OfficeMathWriter.write(math, new DelegatingXmlWriter(this.htmlWriter), false);
                this.revisionWriter.endRevision();
                return 1;
            case 2:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    final void writeDivider(double width, double height) {
        this.htmlWriter.addElement("div", 2);
        CssStyleBuilder style;
        (style = new CssStyleBuilder()).setLength("width", width, 4);
        style.setLength("height", height, 4);
        this.cssStyleWriter.writeStyle(style);
    }

    @Override
    final void endDivider() {
        this.htmlWriter.endElement("div");
    }

    @Override
    final int visitFootnote(Footnote footnote) throws Exception {
        switch (footnote.getFootnoteType()) {
            case 0:
                return this.footnoteWriter.writeNote(footnote);
            case 1:
                return this.endnoteWriter.writeNote(footnote);
            default:
                return 1;
        }
    }

    @Override
    final int visitFootnoteEnd(Footnote footnote) throws Exception {
        this.paragraphState.closeLists();
        switch (footnote.getFootnoteType()) {
            case 0:
                return this.footnoteWriter.finishNote(footnote);
            case 1:
                return this.endnoteWriter.finishNote(footnote);
            default:
                return 1;
        }
    }

    @Override
    final int visitShape(Comment comment) throws Exception {
        return this.shapeWriter.writeComment(comment);
    }

    @Override
    final int visitShapeStart(Comment comment) throws Exception {
        this.paragraphState.closeLists();
        return this.shapeWriter.finishComment(comment);
    }

    @Override
    final int visitFormField(CommentNode node) {
        if (this.options.getSaveFormat() == 52) {
            return 1;
        }
        return this.shapeWriter.writeRangeStart(node);
    }

    @Override
    final int visitFormFieldEnd(ShapeGroupNode node) {
        if (this.options.getSaveFormat() == 52) {
            return 1;
        }
        return this.shapeWriter.writeRangeEnd(node);
    }

    @Override
    final void writeShape(ShapeBase shape, boolean inline, String name, EmfPlusPoint position, ClipGroup clipping) throws Exception {
        OfficeMathNode math;
        if ((math = this.context.getMathShapes() != null ? (OfficeMathNode) this.context.getMathShapes().get(shape) : null) != null && math.isInsertRevision()) {
            this.revisionWriter.beginInsertion(false, false, "", RevisionDate.DEFAULT, false);
        }

        if (math != null && math.isDeleteRevision()) {
            this.revisionWriter.beginDeletion(false, false, "", RevisionDate.DEFAULT, false);
        }

        this.drawingWriter.writeShape(shape, inline, name, position, clipping);
        this.revisionWriter.endRevision();
    }

    @Override
    final void writeShapeText(ShapeBase shape, String name, EmfPlusPoint position) throws Exception {
        this.drawingWriter.writeShapeText(shape, name, position);
    }

    @Override
    final void visitHorizontalRule(DrawingShape rule) {
        rule.isHorizontalRule();
        rule.isTopLevel();
        CssStyleBuilder ruleStyle = new CssStyleBuilder();
        ShapeAttributes format = rule.getFormatting().getHorizontalRuleFormat();
        CssStyleBuilder containerStyle = new CssStyleBuilder();
        this.htmlWriter.addElement("div", 0);
        if (format.getStrokeWeight() == 1 || format.getStrokeWeight() == 2) {
            if (!this.options.isHtml5()) {
                this.htmlWriter.addAttribute("align", CssValues.alignmentName(format.getStrokeWeight()));
            }

            containerStyle.setValue("text-align", CssValues.alignmentName(format.getStrokeWeight()));
        }

        if (rule.getParentParagraph() != null) {
            ParagraphFormat2 paragraphFormat;
            double left = (paragraphFormat = rule.getParentParagraph().getParagraphFormat()).getBidi() ? paragraphFormat.getRightIndent() : paragraphFormat.getLeftIndent();
            double right = paragraphFormat.getBidi() ? paragraphFormat.getLeftIndent() : paragraphFormat.getRightIndent();
            containerStyle.setLength("margin-left", left, 4);
            containerStyle.setLength("margin-right", right, 4);
        }

        this.htmlWriter.addElement("hr", 1);
        if (!MathHelper.isZero(format.getStrokeWeightPoints())) {
            ruleStyle.setPercent("width", format.getStrokeWeightPoints());
        } else {
            ruleStyle.setLength("width", MathHelper.roundToInt(Adapters.pointToPixel(rule.getWidth())), 6);
        }

        if (this.options.isHtml5()) {
            ruleStyle.setLength("height", rule.getHeight(), 4);
            switch (format.getStrokeWeight()) {
                case 0:
                    ruleStyle.setPoints("margin-left", 0.0D);
                    break;
                case 2:
                    ruleStyle.setPoints("margin-right", 0.0D);
                    break;
                default:
                    break;
            }

            if (format.getNoShade()) {
                ruleStyle.setColor("color", rule.getFill().getColor());
                ruleStyle.setColor("background-color", rule.getFill().getColor());
                ruleStyle.setPoints("border-width", 0.0D);
            }
        } else {
            this.htmlWriter.addIntAttribute("size", MathHelper.roundToInt(Adapters.pointToPixel(rule.getHeight())));
            this.htmlWriter.addAttribute("align", CssValues.alignmentName(format.getStrokeWeight()));
            if (format.getNoShade()) {
                this.htmlWriter.addAttribute("noshade", "");
                ruleStyle.setColor("color", rule.getFill().getColor());
                ruleStyle.setColor("background-color", rule.getFill().getColor());
            }
        }

        this.cssStyleWriter.writeStyle(ruleStyle);
        this.htmlWriter.endElement("hr");
        this.cssStyleWriter.writeStyle(containerStyle);
        this.htmlWriter.endElement("div");
    }

    @Override
    final void warnAbsoluteTab() {
        this.warnings.warn(65536, "Absolute position tabs are not supported in HTML, using regular tab character.");
    }

    @Override
    final void writeSpecialNode(CharacterFormat format) {
        this.tabHandler.writeMarker(format, 0);
    }

    @Override
    public final String resolveName(String name) {
        if (UriUtils.isBookmarkLink(name)) {
            String bookmark = name.substring(1);
            Object target;
            if (this.bookmarkIds != null && (target = this.bookmarkIds.get(bookmark)) != null) {
                name = new StringBuilder("#").append((String) target).toString();
            }

            SectionInfo2 part;
            if (this.partSplitter != null && (part = this.partSplitter.findPart(bookmark)) != null && part != this.currentPart) {
                name = part.fileName + name;
            }
        } else if (!UriUtils.isAbsoluteUri(name) && UriUtils.isLocalPath(name)) {
            name = StringHelper.format("file:///{0}", name);
        }

        return name;
    }

    @Override
    public final void applyFormat(Node4 node) throws Exception {
        node.accept(this.visitor);
    }

    @Override
    public final void appendNode(Task task) throws Exception {
        for (Task queued : this.deferredActions) {
            if (task.isSameAs(queued)) {
                return;
            }
        }
        this.deferredActions.addLast(task);
    }

    @Override
    public final LayoutEntry findStyle(ShapeBase shape) {
        LayoutEntry[] entries;
        int length = (entries = this.wrappedShapes).length;
        for (int i = 0; i < length; i++) {
            LayoutEntry entry;
            if ((entry = entries[i]).getShape() == shape) {
                return entry;
            }
        }

        return null;
    }

    @Override
    public final ElementTreeWriter getStyleSheet() {
        return this.htmlWriter;
    }

    @Override
    public final String getLocale() {
        if (this.currentPart != null) {
            return this.currentPart.fileName;
        }
        return "";
    }

    @Override
    public final CssStyleWriter getContentTree() {
        return this.cssStyleWriter;
    }

    private void initializeResources() throws Exception {
        this.fontRegistry = new FillResolver();
        this.resourceWriter = new StyleSheet(this.document, this.options, this.fontRegistry);
        if (this.options.getExportFontResources()) {
            String fontsFolder = !StringHelper.equals(this.options.getFontsFolder(), "")
                    ? this.options.getFontsFolder() : this.options.getResourceFolder();
            String fontsFolderAlias = !StringHelper.equals(this.options.getFontsFolderAlias(), "")
                    ? this.options.getFontsFolderAlias() : this.options.getResourceFolderAlias();
            String message = this.savingNode
                    ? "Font file cannot be written to disk. When saving the node either FontsFolder should be specified or custom streams should be provided via FontSavingCallback. Please see documentation for details."
                    : "Font file cannot be written to disk. When saving the document to a stream either FontsFolder should be specified or custom streams should be provided via FontSavingCallback. Please see documentation for details.";
            boolean inResourceFolderWithoutStyleSheetFolder = (!StringHelper.equals(this.options.getResourceFolder(), "")
                    || !StringHelper.equals(this.options.getResourceFolderAlias(), ""))
                    && StringHelper.equals(this.options.getFontsFolder(), "")
                    && StringHelper.equals(this.options.getFontsFolderAlias(), "")
                    && this.options.getCssStyleSheetType() == 2
                    && StringHelper.equals(!StringHelper.equals(this.options.getCssStyleSheetFileName(), "")
                    ? PathUtils.getDirectoryName(this.options.getCssStyleSheetFileName()) : "", "");
            HtmlFontExporter exporter = new HtmlFontExporter(this.outputPath, this.streamProvider, fontsFolder, fontsFolderAlias, message, inResourceFolderWithoutStyleSheetFolder,
                    (!StringHelper.equals(this.options.getResourceFolder(), "")
                    || !StringHelper.equals(this.options.getResourceFolderAlias(), ""))
                    && StringHelper.equals(this.options.getFontsFolder(), "")
                    && StringHelper.equals(this.options.getFontsFolderAlias(), ""));
            this.resourceWriter.addFontRules(exporter.exportFonts(this.document, this.options));
        }

        if (this.options.getExportPageSetup() || this.options.getExportPageMargins()) {
            for (int i = 0; i < this.document.getSections().getCount(); i++) {
                CssStyleBuilder style = new CssStyleBuilder();
                String className = this.resourceWriter.uniqueClassName(new StringBuilder("Section")
                        .append(NumberFormatter.format(i + 1)).toString());
                if (this.options.getExportPageSetup()) {
                    CssStyleBuilder pageStyle = new CssStyleBuilder();
                    CssStyles.writePageSetup(this.document.getSections().getSection(i).getPageSetup(), pageStyle);
                    ValueList3 selector = new ValueList3(new LiteralValue(className));
                    this.resourceWriter.addPageRule(new PageRule2(selector, pageStyle.toCssString()));
                    style.setValue("page", className);
                }

                if (this.options.getExportPageMargins()) {
                    SectionFormat pageSetup = this.document.getSections().getSection(i).getPageSetup();
                    style.setLength("margin-top", pageSetup.getTopMargin(), 4);
                    style.setLength("margin-left", pageSetup.getLeftMargin(), 4);
                    style.setLength("margin-right", pageSetup.getRightMargin(), 4);
                    style.setLength("margin-bottom", pageSetup.getBottomMargin(), 4);
                }

                style.getCount();
                this.resourceWriter.addRule(new SelectorRule(MatchedDeclaration.forElement("div").withClass(className), style));
            }
        }

        int writingMode;
        if (this.options.isEpub() && (writingMode = CssLayoutHelper.toWritingMode(this.document.getFirstSection().getPageSetup().getTextOrientation())) != 0) {
            CssStyleBuilder style;
            (style = new CssStyleBuilder()).setValue("-epub-writing-mode", CssLayoutHelper.getWritingModeName(writingMode));
            SelectorRule rule = new SelectorRule(MatchedDeclaration.forElement("html"), style);
            this.resourceWriter.addRule(rule);
        }

        if (this.document.getSettings().getDisplayBackgroundShape() && this.document.getBackgroundShape() != null && this.document.getBackgroundShape().getFilled()
                && this.document.getBackgroundShape().getFill().getFillType() == 7) {
            CssStyleBuilder style;
            (style = new CssStyleBuilder()).setPercent("height", 100.0D);
            this.resourceWriter.addRule(new SelectorRule(MatchedDeclaration.forElement("html"), style));
        }

        if (this.options.getCssStyleSheetType() != 0) {
            this.resourceWriter.mergeStyles();
        }

        this.headerFooterCache = new HeaderFooter[headerFooterSlots];
        this.warnings = new DefaultFontSize(this.document);
        this.fontRegistry = new FillResolver();
        this.languageWriter = new BidiState(this.document, this.options.getExportLanguageInformation(), this);
        this.revisionWriter = new RevisionWriter(this.document.getLayoutSettings().getRevisionOptions(), this);
        this.styleSheetWriter = new StyleSheetWriter(this.outputPath, this.options, this.document, this.savingNode, this.streamProvider, this.warnings);
        this.listHandler = new BookmarkLinkWriter(this.bookmarkIds, this.options, this);
        this.imageWriter = new AnchorHandler(this.document, this.options.isEpub(), this, this.listHandler);
        AnchorHandler anchorHandler = this.imageWriter;
        FormatState imageSettings = this.options.getImageSettings();
        String imagesFolder = !StringHelper.equals(this.options.getImagesFolder(), "")
                ? this.options.getImagesFolder() : this.options.getResourceFolder();
        String imagesFolderAlias = !StringHelper.equals(this.options.getImagesFolderAlias(), "")
                ? this.options.getImagesFolderAlias() : this.options.getResourceFolderAlias();
        String message = this.savingNode
                ? "Image file cannot be written to disk. When saving the node ImagesFolder should be specified or custom streams should be provided via ImageSavingCallback or ExportImagesAsBase64 option should be true. Please see documentation for details."
                : "Image file cannot be written to disk. When saving the document to a stream either ImagesFolder should be specified or custom streams should be provided via ImageSavingCallback. Please see documentation for details.";
        this.imageHandler = new ImageRenderer(this, anchorHandler, imageSettings,
                new ImageResourceWriter2(this.outputPath, this.streamProvider, imagesFolder, imagesFolderAlias, message,
                        (!StringHelper.equals(this.options.getResourceFolder(), "")
                        || !StringHelper.equals(this.options.getResourceFolderAlias(), ""))
                        && StringHelper.equals(this.options.getImagesFolder(), "")
                        && StringHelper.equals(this.options.getImagesFolderAlias(), ""), this.options.getImageExportOptions()),
                this.options.getExportOriginalUrlForLinkedImages(), this.document.getResourceCache(), this.options.isEpub(), this.options.getPrettyFormat());
        this.cssStyleWriter = new CssStyleWriter(this.document, this.resourceWriter, this, this.options, this.fontRegistry, this.imageHandler);
        this.bookmarkWriter = new BlockTracker(this, this.document.getBookmarkIndex());
        this.textRunWriter = new ParagraphBorderWriter(this, this.options.getAllowNegativeIndent(), this.partCallback, this.languageWriter);
        this.tabHandler = new RelationshipWriter(this.document, this, this.languageWriter, this.options);
        this.drawingWriter = new ImageWriter3(this, this.cssStyleWriter, this.revisionWriter, this.options, this.context, this.document.getResourceCache(), this.warnings);
        this.footnoteWriter = FootnoteWriter2.createFootnotes(this.document, this, this.imageWriter, this.listHandler, this.tabHandler, this.document.getFootnoteOptions().getNumberStyle(), this.document.getFootnoteOptions().getStartNumber(),
                this.options.getExportRoundtripInformation());
        this.endnoteWriter = FootnoteWriter2.createEndnotes(this.document, this, this.imageWriter, this.listHandler, this.tabHandler, this.document.getEndnoteOptions().getNumberStyle(), this.document.getEndnoteOptions().getStartNumber(),
                this.options.getExportRoundtripInformation());
        this.shapeWriter = new CommentWriter2(this.document, this, this.imageWriter, this.listHandler, this.context, this.options.getExportRoundtripInformation());
        this.sectionWriter = new TableWriter2(this.document, this, this.languageWriter, this.options, this.bookmarkWriter, this.savingNode);
        this.columnHandler = new BreakHandler(this.tabHandler, this, this.sectionWriter);
        int textMode = 1;
        if (this.options.getExportLanguageInformation()) {
            textMode = 3;
        }

        this.textWriter = new TextRunBuilder(this.columnHandler, this.document.getFontInfos(), textMode);
        this.paragraphState = new ListItemWriter(this.options, this.languageWriter, this, this.textRunWriter, this.textWriter, this.revisionWriter, this.resourceWriter, this.partCallback,
                this.options.getExportRoundtripInformation());
        this.paragraphWriter = new ParagraphWriter(this, this.paragraphState);
        if (this.options.getCssStyleSheetType() == 0) {
            this.roundTripWriter = new FontSpanTracker(this);
        }

        FormFieldWriter2 fieldWriter = new FormFieldWriter2(this.document, this.options, this.textWriter, this.imageWriter, this, this.tabHandler, this.listHandler);
        if (this.options.getDocumentSplitCriteria() != 0) {
            this.partSplitter = new SectionSplitter(this.document, this.outputPath, this.options, fieldWriter, this.options.getCssStyleSheetType() == 0);
            this.currentPart = this.partSplitter.nextPart();
        }

        this.floatingShapes = new ShapeProcessor(this, this.imageHandler, this.paragraphState);
        this.visitor = new StateTrackingVisitor(this.document, this.paragraphState, this, fieldWriter, this.listHandler, this.sectionWriter, this.fontRegistry, this.floatingShapes);
        this.collectWrappedShapes();
        this.openPart();
    }

    private void finishDocument() throws Exception {
        this.writeStyles();
        this.closePart();
        if (this.partSplitter == null && this.partCallback != null) {
            this.partCallback.partSaved(null, null);
        }
    }

    private void openPart() throws Exception {
        if (this.partSplitter == null) {
            this.partStream = new OutputTarget(this.outputStream, true);
        } else {
            OutputTarget target = null;
            if (this.options.getDocumentPartSavingCallback() != null) {
                DocumentPart2 part = new DocumentPart2(this.document, this.currentPart.fileName);
                this.options.getDocumentPartSavingCallback().documentPartSaving(part);
                if (this.streamProvider != null && part.hasDataStream()) {
                    throw new IllegalStateException("DocumentPartStream cannot be specified. When saving to EPUB format that is a container based on HTML, all document parts must be encapsulated into the output package.");
                }

                this.currentPart.fileName = part.getDocumentPartFileName();
                if (part.hasDataStream()) {
                    target = part.createStreamHolder();
                }
            }

            if (target == null) {
                boolean firstPart;
                if ((firstPart = this.partStream == null) && this.outputStream != null) {
                    target = new OutputTarget(this.outputStream, true);
                } else if (this.streamProvider != null) {
                    target = new OutputTarget(new ByteSource(), true);
                } else {
                    if (!StringHelper2.hasText(this.outputPath)) {
                        throw new IllegalStateException("Document part file cannot be written. When saving the document either output file name should be specified or custom streams should be provided via DocumentPartSavingCallback. Please see documentation for details.");
                    }

                    String folder = PathUtils.getDirectoryName(this.outputPath);
                    target = new OutputTarget(Adapters.openFile(PathUtils.combine(folder, this.currentPart.fileName)), false);
                }
            }

            this.partStream = target;
        }

        this.htmlWriter = new ElementTreeWriter();
        this.deferredActions.size();
    }

    private void closePart() throws Exception {
        while (this.deferredActions.size() != 0) {
            Task task;
            (task = this.deferredActions.removeFirst()).run();
        }

        PageSource stream = this.partStream.getStream();
        if (this.htmlWriter.getRootNode() != null) {
            XhtmlDocumentWriter writer = new XhtmlDocumentWriter(stream, this.options);
            this.htmlWriter.getRootNode().writeTo(writer);
            writer.flush();
        }

        if (this.partSplitter != null) {
            if (this.streamProvider != null) {
                byte[] bytes = Adapters.toByteArray(this.partStream.getStream());
                BufferedStreamSource source = new BufferedStreamSource(
                        this.options.getEncoding(),
                        this.options.getMediaType(),
                        this.currentPart.fileName,
                        bytes,
                        0,
                        bytes.length);
                this.streamProvider.add(source);
            }

            this.partStream.close();
            if (this.partCallback != null) {
                this.partCallback.partSaved(this.currentPart.fileName, this.currentPart.title);
            }
        }
    }

    private void writeBody() throws Exception {
        this.htmlWriter.startDocument();
        if (this.options.isHtml5()) {
            this.languageWriter.writeLanguage();
        }

        this.writeHead();
        if (this.document.getFrameset() != null) {
            HtmlFontExporter resources = new HtmlFontExporter(this.outputPath, this.streamProvider);
            if (!this.options.isHtml5()) {
                HtmlWriter2 framesetWriter;
                (framesetWriter = new HtmlWriter2(this.htmlWriter, resources)).write(this.document);
                return;
            }

            this.htmlWriter.addElement("body", 0);
            CssStyleBuilder htmlStyle;
            (htmlStyle = new CssStyleBuilder()).setPercent("height", 100.0D);
            this.resourceWriter.addRule(new SelectorRule(MatchedDeclaration.forElement("html"), htmlStyle));
            CssStyleBuilder bodyStyle;
            (bodyStyle = new CssStyleBuilder()).setPercent("height", 100.0D);
            bodyStyle.setMargins(0.0D, 0.0D, 0.0D, 0.0D);
            this.resourceWriter.addRule(new SelectorRule(MatchedDeclaration.forElement("body"), bodyStyle));
            String tableClass = this.resourceWriter.uniqueClassName("aw-iframe-table");
            String frameClass = this.resourceWriter.uniqueClassName("aw-iframe");
            CssStyleBuilder frameStyle;
            (frameStyle = new CssStyleBuilder()).setPercent("width", 100.0D);
            frameStyle.setPercent("height", 100.0D);
            this.resourceWriter.addRule(new SelectorRule(MatchedDeclaration.forClass(tableClass), frameStyle));
            this.resourceWriter.addRule(new SelectorRule(MatchedDeclaration.forClass(frameClass), frameStyle));
            TableWriter3 iframeWriter;
            (iframeWriter = new TableWriter3(this.htmlWriter, resources, this.warnings, tableClass, frameClass)).write(this.document);
            this.htmlWriter.endElement("body");
        } else {
            this.writeBodyStart();

            for (Node4 node = this.document.getFirstChild(); node != null; node = node.getNextSibling()) {
                SectionNode2 section = (SectionNode2) node;
                boolean partStarted = false;
                if (this.partSplitter != null && this.currentPart.endNode == section) {
                    this.paragraphState.closeLists();
                    this.endDocumentPart();
                    this.writeStyles();
                    this.closePart();
                    this.currentPart = this.partSplitter.nextPart();
                    partStarted = this.currentPart != null;
                    this.openPart();
                    this.htmlWriter.startDocument();
                    this.writeHead();
                    this.writeBodyStart();
                }

                if (!this.visitor.isLocked()) {
                    if (!partStarted && !section.isFirstSection() && !this.options.isEpub()) {
                        this.htmlWriter.addElement("br", 1);
                        CssStyleBuilder style = new CssStyleBuilder();
                        CssStyles.writeSectionStart(section.getPageSetup().getSectionStart(), style);
                        this.cssStyleWriter.writeStyle(style);
                        this.htmlWriter.endElement("br");
                    }

                    this.beginSection(section);
                }

                this.visitOptionalNode(section.getBody());
                if (!this.visitor.isLocked()) {
                    this.endSection(section);
                }
            }

            this.endDocumentPart();
        }
    }

    private void writeHead() throws Exception {
        this.htmlWriter.addElement("head", 0);
        switch (this.options.getHtmlVersionMode()) {
            case 0:
            case 1:
            case 3: {
                this.htmlWriter.addElement("meta", 1);
                this.htmlWriter.addAttribute("http-equiv", "Content-Type");
                String mediaType = StringHelper2.hasText(this.options.getMediaType()) ? this.options.getMediaType()
                        : "text/html";
                this.htmlWriter.addAttribute("content",
                        StringHelper.format("{0}; charset={1}", mediaType, this.options.getEncoding().getWebName()));
                this.htmlWriter.endElement("meta");
                this.htmlWriter.addElement("meta", 1);
                this.htmlWriter.addAttribute("http-equiv", "Content-Style-Type");
                this.htmlWriter.addAttribute("content", "text/css");
                this.htmlWriter.endElement("meta");
                break;
            }
            case 2: {
                this.htmlWriter.addElement("meta", 1);
                this.htmlWriter.addAttribute("charset", this.options.getEncoding().getWebName());
                this.htmlWriter.endElement("meta");
                break;
            }
            default:
                break;
        }

        this.writeMeta("description", this.document.getBuiltInDocumentProperties().getSubject());
        this.writeMeta("keywords", this.document.getBuiltInDocumentProperties().getKeywords());
        if (this.options.getExportGeneratorName()) {
            this.writeMeta("generator", "Aspose.Words for Java 18.4");
        }

        this.htmlWriter.addElement("title", 0);
        this.htmlWriter.writeString(this.document.getBuiltInDocumentProperties().getTitle());
        this.htmlWriter.endElement("title");
        if (this.options.isHtml5() && StringHelper.equals(this.document.getBuiltInDocumentProperties().getTitle(), "")) {
            this.warnings.warn(268435456, "Document title is empty that doesn't conform to HTML5 standard (element title must not be empty).");
        }

        if (this.options.getExportDocumentProperties()) {
            ByteSource buffer = new ByteSource();
            PageSizeUtil xmlWriter = new PageSizeUtil(buffer, this.options.getPrettyFormat());
            ShapeUtils.writeDocumentProperties(this.document, xmlWriter, true);
            xmlWriter.flush();
            buffer.setPosition(0L);
            StreamReader reader;
            String xml = (reader = new StreamReader(buffer)).readToEnd();
            this.htmlWriter.append(new ConditionalCommentStart("gte mso 9"));
            this.htmlWriter.addElement("xml", 0);
            this.htmlWriter.writeRawText(xml, true);
            this.htmlWriter.endElement("xml");
            this.htmlWriter.append(new ConditionalCommentEnd());
        }

        this.htmlWriter.endElement("head");
    }

    private void writeMeta(String name, String content) {
        StringHelper2.hasText(name);
        if (!StringHelper2.hasText(content)) {
            return;
        }
        this.htmlWriter.addElement("meta", 1);
        this.htmlWriter.addAttribute("name", name);
        this.htmlWriter.addAttribute("content", content);
        this.htmlWriter.endElement("meta");
    }

    private void writeBodyStart() throws Exception {
        this.htmlWriter.addElement("body", 0);
        if (!this.options.isHtml5() && this.options.getExportLanguageInformation()) {
            this.languageWriter.writeLanguage();
        }

        this.cssStyleWriter.writeBodyStyle();
        DrawingShape background;
        if ((background = this.document.getBackgroundShape()) != null && background.getFilled()) {
            RunAttributes shading;
            (shading = new RunAttributes()).setBackgroundColor(background.getFill().getColor());
            this.fontRegistry.push(shading);
        }
    }

    private void endDocumentPart() throws Exception {
        this.bookmarkWriter.close();
        this.footnoteWriter.writeNotes();
        this.endnoteWriter.writeNotes();
        this.shapeWriter.writeComments();
        this.htmlWriter.endElement();
    }

    private void writeStyles() throws Exception {
        this.styleSheetWriter.write(this.resourceWriter, this.htmlWriter);
    }

    private void beginSection(SectionNode2 section) throws Exception {
        this.htmlWriter.addElement("div", 0);
        this.cssStyleWriter.writeSectionStyle(section);
        this.languageWriter.writeSectionLanguage(section);
        this.writeHeaderFooter(section, true);
    }

    private void endSection(SectionNode2 section) throws Exception {
        this.writeHeaderFooter(section, false);
        this.htmlWriter.endElement("div");
    }

    private void visitOptionalNode(Body body) throws Exception {
        if (body != null) {
            this.visitChild(body);
        }
    }

    private void writeHeaderFooter(SectionNode2 section, boolean header) throws Exception {
        // a continuous section holding only one empty paragraph gets no headers or footers
        if (section.getDocument().getFirstChild() != section.getDocument().getLastChild() && section.getPageSetup().getSectionStart() == 0
                && section.getBody().getChildren().getCount() == 1 && section.getBody().getLastParagraph() != null && !section.getBody().getLastParagraph().hasContent()) {
            return;
        }

        HeaderFooter headerFooter = null;
        switch (this.options.getExportHeadersFootersMode()) {
            case 1:
                headerFooter = this.resolveHeaderFooter(section, header ? 1 : 3);
                break;
            case 2: {
                int type = header ? 1 : 3;
                headerFooter = this.resolveHeaderFooter(section, type);
                if (type == 1 && !section.isFirstSection() || type == 3 && !section.isLastSection()) {
                    headerFooter = null;
                }
                break;
            }
            case 3:
                headerFooter = this.resolveHeaderFooter(section, header ? 4 : 5);
                break;
            default:
                break;
        }

        if (headerFooter != null) {
            String typeName = "";
            switch (headerFooter.getHeaderFooterType()) {
                case 1:
                    typeName = "header-primary";
                    break;
                case 3:
                    typeName = "footer-primary";
                    break;
                case 4:
                    typeName = "header-first";
                    break;
                case 5:
                    typeName = "footer-first";
                    break;
                default:
                    break;
            }

            if (StringHelper2.hasText(typeName)) {
                this.htmlWriter.addElement("div", 0);
                HeaderFooter own;
                boolean linked = (own = section.getHeadersFooters().getByType(headerFooter.getHeaderFooterType())) == null || own.isLinkedToPrevious();
                if (this.options.getExportHeadersFootersMode() == 2 && !header) {
                    linked = false;
                }

                if (linked) {
                    typeName = "linked";
                }

                if (this.options.getExportRoundtripInformation()) {
                    CssStyleBuilder style;
                    (style = new CssStyleBuilder()).setValue("-aw-headerfooter-type", typeName);
                    if (section.getPageSetup().getDifferentFirstPageHeaderFooter()) {
                        style.setValue("-aw-different-first-page", "true");
                    }

                    this.cssStyleWriter.writeStyle(style);
                }
            }

            this.visitChild(headerFooter);
            if (StringHelper2.hasText(typeName)) {
                this.htmlWriter.endElement("div");
            }
        }
    }

    private HeaderFooter resolveHeaderFooter(SectionNode2 section, int type) {
        HeaderFooter headerFooter;
        if ((headerFooter = section.getHeadersFooters().getByType(type)) != null && !headerFooter.isLinkedToPrevious()) {
            this.headerFooterCache[type] = headerFooter;
        } else {
            headerFooter = this.headerFooterCache[type];
        }

        return headerFooter;
    }

    private void visitChild(Node4 node) throws Exception {
        node.accept(this.visitor);
        this.paragraphState.closeLists();
    }

    private void writeBreak(boolean columnBreak) throws Exception {
        this.columnHandler.flushPending();
        this.paragraphState.closeLists();
        this.htmlWriter.addElement("br", 1);
        CssStyleBuilder style = new CssStyleBuilder();
        if (columnBreak) {
            style.setValue("mso-column-break-before", "always");
            style.setValue("clear", "both");
        } else {
            style.setValue("page-break-before", "always");
            style.setValue("clear", "both");
        }

        this.cssStyleWriter.writeStyle(style);
        this.htmlWriter.endElement("br");
    }

    private boolean isCurrentPart(Paragraph2 paragraph) {
        if (this.partSplitter == null) {
            return false;
        }
        if (this.currentPart.endNode != paragraph) {
            return false;
        }
        return true;
    }

    private void splitPart(Paragraph2 paragraph) throws Exception {
        this.paragraphState.closeLists();
        this.endSection(paragraph.getSection());
        this.endDocumentPart();
        this.writeStyles();
        this.closePart();
        this.currentPart = this.partSplitter.nextPart();
        this.openPart();
        this.htmlWriter.startDocument();
        this.writeHead();
        this.writeBodyStart();
        this.beginSection(paragraph.getSection());
    }

    private boolean shouldContinue(Paragraph2 paragraph, FrameProperties frame, Paragraph2 other, FrameProperties otherFrame) {
        if (this.options.getCssStyleSheetType() == 0 && !this.isCurrentPart(other) && !CssValues.isBoundary(paragraph, frame, other, otherFrame) && !isHorizontalRuleParagraph(paragraph)) {
            return false;
        }
        return true;
    }

    private Paragraph2 findOuterParagraph(Paragraph2 paragraph, FrameProperties frame) {
        // walk forward to the last paragraph of the group, then back to its first paragraph with content
        Paragraph2 current = paragraph;
        FrameProperties currentFrame = frame;
        Paragraph2 next;
        FrameProperties nextFrame = CssValues.getFrame(next = Adapters.castOrNull(current.getNextNode(), Paragraph2.class));
        while (!this.shouldContinue(current, currentFrame, next, nextFrame)) {
            current = next;
            currentFrame = nextFrame;
            nextFrame = CssValues.getFrame(next = Adapters.castOrNull(current.getNextNode(), Paragraph2.class));
        }

        Paragraph2 last = current;
        FrameProperties lastFrame = CssValues.getFrame(current);
        Paragraph2 previous;
        FrameProperties previousFrame = CssValues.getFrame(previous = Adapters.castOrNull(last.getPreviousNode(), Paragraph2.class));
        Paragraph2 result = last;
        while (!this.shouldContinue(previous, previousFrame, last, lastFrame)) {
            if (previous.hasContent()) {
                result = previous;
            }
            last = previous;
            lastFrame = previousFrame;
            previousFrame = CssValues.getFrame(previous = Adapters.castOrNull(last.getPreviousNode(), Paragraph2.class));
        }

        return result;
    }

    private void collectWrappedShapes() throws Exception {
        ArrayList list = new ArrayList<>();
        NodeCollection2 shapes;
        Iterator iterator = (shapes = this.document.getChildNodes(18, true)).iterator();
        while (iterator.hasNext()) {
            ShapeBase shape;
            if ((shape = (ShapeBase) iterator.next()).getWrapType() == 3) {
                Adapters.addItem(list, shape);
            }
        }

        NodeCollection2 groups;
        Iterator groupIterator = (groups = this.document.getChildNodes(17, true)).iterator();
        while (groupIterator.hasNext()) {
            ShapeBase shape;
            if ((shape = (ShapeBase) groupIterator.next()).getWrapType() == 3) {
                Adapters.addItem(list, shape);
            }
        }

        this.wrappedShapes = list.size() != 0 ? LayoutEntry.create(this.document, (ShapeBase[]) Adapters.toArray(list, ShapeBase.class)) : null;
    }

    private void finishParagraph(Paragraph2 paragraph, FrameProperties frame, Paragraph2 next, FrameProperties nextFrame) {
        this.paragraphWriter.endParagraph(paragraph);
        this.bookmarkWriter.exit(paragraph);
        if (CssValues.isFramed(paragraph, frame) && !isSameBlockFormat(paragraph, frame, next, nextFrame)) {
            this.htmlWriter.endElement("div");
        }
    }

    private static boolean isSameBlockFormat(Paragraph2 paragraph, FrameProperties frame, Paragraph2 other, FrameProperties otherFrame) {
        if (paragraph != null && other != null) {
            if (CssValues.isFramed(paragraph, frame) && CssValues.isFramed(other, otherFrame)) {
                if (frame.getHorizontalPosition() == otherFrame.getHorizontalPosition() && frame.getVerticalPosition() == otherFrame.getVerticalPosition()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    private static boolean isHorizontalRuleParagraph(Paragraph2 paragraph) {
        if (paragraph.hasSingleChild() && paragraph.getLastChild() instanceof DrawingShape && ((DrawingShape) paragraph.getLastChild()).isHorizontalRule()) {
            return true;
        }
        return false;
    }

    static final class DivMarker {
        boolean block;

        DivMarker(boolean block) {
            this.block = block;
        }
    }
}
