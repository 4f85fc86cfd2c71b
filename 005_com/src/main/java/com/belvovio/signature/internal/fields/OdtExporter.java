/*
 * Exports a document model as an OpenDocument text package or template. resolve rebuilds the
 * registries, the handler objects and the package, then runs the content, style and meta writers.
 * It then walks the document tree with this class as the visitor, and finally writes settings,
 * applies optional password protection, writes the manifest and saves the package. Each visit
 * callback forwards to a handler object that was built with a reference back to this exporter and
 * shares its counters, flags, style registries and current XmlWriter through the accessors. The
 * integer exportPhase decides which of the text, paragraph and drawing predicates is true, so a
 * callback such as exportLineBreak can register a style in one pass and write body markup in
 * another.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance holds the mutable state of a resolve call; resolve rebuilds registries, collections
 * and handlers but not every counter, so bookmarkIndex, fieldIndex and styleDepth keep whatever
 * values they had before.
 */
final class OdtExporter extends NodeVisitor3 implements ResourceResolver {
   /**
    * Set by resolve; supplies the document (owner), the save options and the output target
    * (documentModel) that the accessors and the final save use.
    */
   private ShapeLayoutContext request;
   /**
    * Writer for the part being produced now; createXmlWriter replaces it, so getXmlWriter always
    * returns the writer of the most recently created part.
    */
   private XmlWriter xmlWriter;
   private OdfPackage partPackage;
   /**
    * Tested by isTextPhase (0 or 1), isParagraphPhase (0 or 3) and isDrawingPhase (4 or 1);
    * resolve sets 6 for the main document walk, a value none of those predicates accepts, and
    * other code can change it through setExportPhase.
    */
   private int exportPhase;
   private int styleDepth;
   private int bookmarkIndex;
   private int sectionIndex;
   private int listItemIndex;
   private int frameIndex;
   private int footnoteIndex;
   private int endnoteIndex;
   private int commentIndex;
   private int fieldIndex;
   private int textBoxIndex;
   private int hyperlinkIndex;
   private int imageIndex;
   private int shapeIndex;
   /**
    * Table position state; resetCounters sets all of these back to zero.
    */
   private int tableNestingDepth;
   private int rowIndex;
   private int cellIndex;
   private int cellSpan;
   private int columnSpan;
   private int gridColumn;
   /**
    * These four lists are created anew in each resolve call and are handed out directly by their
    * getters.
    */
   private ArrayList drawings;
   private ArrayList frames;
   private ArrayList embeddedObjects;
   private ArrayList lists;
   private boolean inTextBox;
   private boolean inHyperlink;
   private boolean inField;
   private int fieldDepth;
   private boolean inFootnoteRef;
   private boolean atSectionStart;
   private SectionNode2 currentSection;
   private boolean headerWritten;
   private boolean footerWritten;
   private boolean inList;
   private StyleRegistry masterNames;
   private StyleRegistry styleNames;
   private StyleRegistry automaticStyleNames;
   /**
    * Created once with the instance and never reset by resolve.
    */
   private com.belvovio.signature.internal.pdf.PartCollection outputParts = new com.belvovio.signature.internal.pdf.PartCollection<>();
   private boolean inHeader;
   private Node4 currentStory;
   private Paragraph2 currentParagraph;
   /**
    * Starts at 1.0 and is not reset by resolve.
    */
   private double unitScale = 1.0D;
   /**
    * Created in resolve and emptied again in finishDocument.
    */
   private NodeList2 deferredTexts;
   private boolean inAnnotation;
   private boolean inDrawingFrame;
   private com.belvovio.signature.internal.pdf.GlyphList fontStore;
   /**
    * Created once with the instance and filled by collectEncryptableParts; resolve does not clear
    * it.
    */
   private ArrayList encryptableParts = new ArrayList();
   private boolean inNoteBody;
   private boolean inFrame;
   private boolean inCellMerge;
   /**
    * Handler objects built in resolve, each given this exporter; most visit callbacks below only
    * forward to one of them.
    */
   private BookmarkExporter characterHandler;
   private boolean inBookmark;
   private OdtFieldWriter textHandler;
   private ShapeExportHandler shapeHandler;
   private FieldExportHandler fieldHandler;
   private RunWriter3 textContentHandler;
   private FootnoteWriter imageHandler;
   private TableWriter hyperlinkHandler;
   private OdfShapeWriter tableHandler;
   private BodyWriter headerHandler;
   private SectionWriter sectionHandler;
   private ParagraphWriter paragraphHandler;
   private ContentWriter settingsHandler;

   /**
    * Creates a package part with the given name, builds a writer over it that is pretty-printed
    * when the save options ask for it, stores that writer as the shared current one and registers
    * the part in partPackage, which must therefore already exist.
    */
   final XmlWriter createXmlWriter(String partName) throws Exception {
      PackagePart2 part = new PackagePart2(partName);
      this.xmlWriter = new XmlWriter(part, this.getSaveOptions().getPrettyFormat());
      this.partPackage.getParts().add(part);
      return this.xmlWriter;
   }

   /**
    * Runs the whole export in a fixed order and returns a holder carrying the MIME type chosen
    * from the save format.
    */
   @Override
   public final ContentTypeHolder resolve(ShapeLayoutContext request) throws Exception {
      // Per-run state is rebuilt before any writer runs, because the handlers and writers built
      // below are given this exporter and reach its registries and collections through the
      // accessors.
      this.request = request;
      this.inField = false;
      this.atSectionStart = false;
      this.headerWritten = false;
      this.footerWritten = false;
      this.deferredTexts = new NodeList2();
      this.styleNames = new StyleRegistry();
      this.masterNames = new StyleRegistry();
      this.automaticStyleNames = new StyleRegistry();
      this.lists = new ArrayList();
      this.drawings = new ArrayList();
      this.frames = new ArrayList();
      this.embeddedObjects = new ArrayList();
      this.textHandler = new OdtFieldWriter(this);
      this.tableHandler = new OdfShapeWriter(this);
      this.headerHandler = new BodyWriter(this);
      this.sectionHandler = new SectionWriter(this);
      this.paragraphHandler = new ParagraphWriter(this);
      this.characterHandler = new BookmarkExporter(this);
      this.imageHandler = new FootnoteWriter(this);
      this.fieldHandler = new FieldExportHandler(this);
      this.textContentHandler = new RunWriter3(this);
      this.hyperlinkHandler = new TableWriter(this);
      this.shapeHandler = new ShapeExportHandler(this);
      this.fontStore = new com.belvovio.signature.internal.pdf.GlyphList();
      // The package must exist before the first writer runs, since createXmlWriter adds each new
      // part to it.
      this.partPackage = new OdfPackage();
      this.settingsHandler = new ContentWriter(this);
      this.settingsHandler.write();
      // Anything the content writer left in the list collection is dropped, so the later passes
      // start from an empty list.
      this.lists.clear();
      (new StylesWriter(this)).write();
      (new MetaXmlWriter(this)).write();
      // Phase 6 is in force for the main walk; during it exportShapeObject adds math content
      // parts, and the text, paragraph and drawing predicates are all false.
      this.exportPhase = 6;
      this.request.owner.accept(this);
      (new SettingsWriter(this)).write();
      // Parts are collected only after the walk and the settings writer, so every part added by
      // then is examined.
      this.collectEncryptableParts();
      // Protection is applied only when the password has text, and before the manifest is written,
      // so every collected entry already holds its encryption data when the manifest writer runs.
      if(com.belvovio.signature.internal.pdf.StringHelper2.hasText(this.getSaveOptions().getPassword())) {
         this.encryptParts();
      }

      (new ManifestWriter(this)).write(this.getOutputMimeType());
      this.partPackage.writeTo(this.request.documentModel, this.getOutputMimeType());
      return new ContentTypeHolder(this.getOutputMimeType());
   }

   private String getOutputMimeType() {
      if(this.request.saveOptions.getSaveFormat() == 60) {
         return "application/vnd.oasis.opendocument.text";
      } else if(this.request.saveOptions.getSaveFormat() == 61) {
         return "application/vnd.oasis.opendocument.text-template";
      } else {
         throw new IllegalStateException("Unexpected save format type.");
      }
   }

   /**
    * Zeroes field depth, section, frame, image, text box, shape, list item, note and hyperlink
    * counters and the whole table position; styleDepth, bookmarkIndex, commentIndex and fieldIndex
    * are left as they are.
    */
   final void resetCounters() {
      this.fieldDepth = 0;
      this.sectionIndex = 0;
      this.frameIndex = 0;
      this.imageIndex = 0;
      this.textBoxIndex = 0;
      this.shapeIndex = 0;
      this.tableNestingDepth = 0;
      this.rowIndex = 0;
      this.cellIndex = 0;
      this.cellSpan = 0;
      this.listItemIndex = 0;
      this.gridColumn = 0;
      this.columnSpan = 0;
      this.endnoteIndex = 0;
      this.footnoteIndex = 0;
      this.hyperlinkIndex = 0;
   }

   /**
    * Reports format limitations, then clears the deferred texts and returns whatever the settings
    * handler's writeContent returns.
    */
   @Override
   public final int finishDocument(Document2 document) throws Exception {
      this.commentIndex = 0;
      // Every warning here is gated by isParagraphPhase, so it reaches the callback only while the
      // phase is 0 or 3.
      if(com.belvovio.signature.internal.pdf.StringHelper2.hasText(document.getAttachedTemplate())) {
         this.reportWarning(1, "Export of template attached to the document is not supported for ODT format by Aspose.Words.", this.isParagraphPhase());
      }

      if(document.getVariables().getCount() != 0) {
         this.reportWarning(1, "Export of document variables is not supported for ODT format by Aspose.Words.", this.isParagraphPhase());
      }

      // These two warnings are raised for every document, since only the listed settings are
      // exported.
      this.reportWarning(1, "Export of all Document.DocPr members is not supported for ODT format by Aspose.Words except: DocPr.ShowRevisions, DocPr.DocumentProtection, DocPr.DefaultTabStop, DocPr.AutoHyphenation, DocPr.CompatibilityOptions.", this.isParagraphPhase());
      this.reportWarning(1, "Export of all Document.DocPr.CompatibilityOptions members is not supported for ODT format by Aspose.Words except: DoNotUseHTMLParagraphAutoSpacing, ApplyBreakingRules, NoColumnBalance, NoLeadin.", this.isParagraphPhase());
      // A request to embed fonts is reported with warning type 262144 and not carried out.
      if(document.getFontInfos().embedFonts) {
         this.reportWarning(262144, com.belvovio.signature.internal.pdf.StringHelper.format("Fonts are not embedded, as it is not supported for {0} file format.", "ODT"), this.isParagraphPhase());
      }

      this.deferredTexts.clear();
      return this.settingsHandler.writeContent();
   }

   @Override
   public final int exportHeaders(Document2 document) {
      return this.headerHandler.endBody();
   }

   @Override
   public final int visitSectionBegin(Body body) {
      // Start value 2 is the value startsNewPage treats as always starting a new page; the flag is
      // read through isAtSectionStart and cleared with clearAtSectionStart.
      this.atSectionStart = body.getParentSection().getPageSetup().getSectionStart() == 2;
      // The story is cleared so none from the previous body carries over into this one.
      this.currentStory = null;
      return 0;
   }

   @Override
   public final int visitSectionEnd(Body body) {
      return 0;
   }

   @Override
   public final int exportSection(SectionNode2 section) {
      return this.sectionHandler.exportSection(section);
   }

   @Override
   public final int exportSectionEnd(SectionNode2 section) {
      return this.sectionHandler.endSection();
   }

   @Override
   public final int exportParagraph(Paragraph2 paragraph) throws Exception {
      return this.paragraphHandler.writeParagraph(paragraph);
   }

   @Override
   public final int exportParagraphEnd(Paragraph2 paragraph) throws Exception {
      return this.paragraphHandler.endParagraph(paragraph);
   }

   @Override
   public final int exportLineBreak(TabNode tab) throws Exception {
      // Only tabs with alignment 0 are handled here; any other alignment falls back to the base
      // visitor.
      if(tab.getAlignment() != 0) {
         return super.exportLineBreak(tab);
      } else {
         // Nothing is written for a tab that is first in its parent or follows another tab, yet
         // the method still returns 1 in both cases.
         if(tab.getPreviousSibling() != null && com.belvovio.signature.internal.pdf.Adapters.safeCast(tab.getPreviousSibling(), TabNode.class) == null) {
            // The paragraph pass registers a text style with the next generated name and closes it
            // at once; no phase value satisfies both this test and isDrawingPhase, so only one
            // branch runs per call.
            if(this.isParagraphPhase()) {
               StyleWriter styleWriter;
               (styleWriter = new StyleWriter(this)).startNamedStyle(styleWriter.nextTextStyleName(), "text");
               this.xmlWriter.endElement("style:style");
            }

            if(this.isDrawingPhase()) {
               // The drawing pass wraps the line break in a span, using a new RunWriter3 rather
               // than the shared textContentHandler.
               RunWriter3 runWriter;
               (runWriter = new RunWriter3(this)).openSpan();
               this.xmlWriter.writeRaw("<text:line-break/>");
               runWriter.closeSpan();
            }
         }

         return 1;
      }
   }

   @Override
   public final int exportRun(AttributeNode node) throws Exception {
      // Forwards to the bookmark exporter's start handler; exportText below forwards to its end
      // handler.
      return this.characterHandler.exportBookmarkStart(node);
   }

   @Override
   public final int exportText(NamedNode2 node) throws Exception {
      return this.characterHandler.exportBookmarkEnd(node);
   }

   @Override
   public final int exportImage(Footnote footnote) throws Exception {
      // Footnote start and end both go to the one FootnoteWriter, so it sees them in document
      // order.
      return this.imageHandler.writeFootnote(footnote);
   }

   @Override
   public final int exportImageEnd(Footnote footnote) throws Exception {
      return this.imageHandler.endFootnote(footnote);
   }

   @Override
   public final int exportFieldStart(HeaderFooter headerFooter) throws Exception {
      // Header and footer nodes are written by the FieldExportHandler.
      return this.fieldHandler.writeHeaderFooter(headerFooter);
   }

   @Override
   public final int exportFieldEnd(HeaderFooter headerFooter) {
      return this.fieldHandler.endHeaderFooter(headerFooter);
   }

   @Override
   public final int exportShape(Comment comment) throws Exception {
      // Comments go to the ShapeExportHandler, whose end call takes no node, so it must track the
      // open comment itself.
      return this.shapeHandler.writeComment(comment);
   }

   @Override
   public final int exportShapeEnd(Comment comment) throws Exception {
      return this.shapeHandler.endComment();
   }

   @Override
   public final int exportStructure(TextRun8 run) throws Exception {
      // When attribute key 885 is present the ruby writer runs first; the run is then written like
      // any other through exportChildNode.
      if(run.getAttributes().contains(885)) {
         this.textContentHandler.writeRuby(run);
      }

      return this.exportChildNode(run);
   }

   @Override
   public final int exportNode(CharNode node) throws Exception {
      return this.exportChildNode(node);
   }

   private int exportChildNode(Run run) throws Exception {
      // A run whose parent has node type 33 is skipped with result 0 and nothing written; any
      // other run goes to the shared run writer.
      return run.getParentNode().getNodeType() == 33?0:this.textContentHandler.writeRun(run);
   }

   @Override
   public final int exportBookmark(Table table) throws Exception {
      // Start and end callbacks for tables, rows and cells all go to one TableWriter instance, so
      // it receives them in document order.
      return this.hyperlinkHandler.startTable(table);
   }

   @Override
   public final int exportBookmarkEnd(Table table) throws Exception {
      return this.hyperlinkHandler.endTable(table);
   }

   @Override
   public final int exportComment(TableRow row) throws Exception {
      return this.hyperlinkHandler.startRow(row);
   }

   @Override
   public final int exportCommentEnd(TableRow row) throws Exception {
      return this.hyperlinkHandler.endRow(row);
   }

   @Override
   public final int exportHyperlink(TableCell2 cell) throws Exception {
      return this.hyperlinkHandler.startCell(cell);
   }

   @Override
   public final int exportHyperlinkEnd(TableCell2 cell) throws Exception {
      return this.hyperlinkHandler.endCell(cell);
   }

   @Override
   public final int exportTable(DrawingShape shape) throws Exception {
      // Drawing shapes and Paragraph nodes share OdfShapeWriter's overloaded writeShape and
      // endShape.
      return this.tableHandler.writeShape(shape);
   }

   @Override
   public final int exportTableEnd(DrawingShape shape) throws Exception {
      return this.tableHandler.endShape(shape);
   }

   @Override
   public final int exportCell(Paragraph node) throws Exception {
      return this.tableHandler.writeShape(node);
   }

   @Override
   public final int exportCellEnd(Paragraph node) throws Exception {
      return this.tableHandler.endShape(node);
   }

   @Override
   public final int exportNoteEnd(BinaryDataNode node) throws Exception {
      // Binary data, simple field results and separators all go to the OdtFieldWriter; a separator
      // node is passed to endField.
      return this.textHandler.writeBinaryData(node);
   }

   @Override
   public final int exportNote(FieldResultNode node) throws Exception {
      return this.textHandler.writeSimpleField(node);
   }

   @Override
   public final int exportNoteReference(SeparatorNode node) throws Exception {
      return this.textHandler.endField(node);
   }

   @Override
   public final int exportShapeObject(OfficeMathNode math) throws Exception {
      TextRun8 previousRun;
      // A math object that directly follows a run whose attribute 885 holds a FieldCode is skipped
      // with result 1, so no part, comment or frame is produced for it.
      if((previousRun = com.belvovio.signature.internal.pdf.Adapters.safeCast(math.getPreviousSibling(), TextRun8.class)) != null
            && com.belvovio.signature.internal.pdf.Adapters.safeCast(previousRun.getAttributes().getLocalValue(885), FieldCode.class) != null) {
         return 1;
      }

      // Only in phase 6 and only for math type 0, the math is serialised into its own part named
      // after its id (id Obj1 gives Obj1/content.xml), and a text/xml manifest entry with the same
      // path is queued in embeddedObjects.
      if(this.exportPhase == 6 && math.getMathObject().getMathObjectType() == 0) {
         String id = math.getId();
         com.belvovio.signature.internal.pdf.Adapters.addToList(this.embeddedObjects, new ManifestEntry("text/xml", com.belvovio.signature.internal.pdf.StringHelper.format("{0}/content.xml", new Object[]{id})));
         com.belvovio.signature.internal.pdf.ByteSource content = new com.belvovio.signature.internal.pdf.ByteSource();
         OfficeMathWriter.write(math, new WmlWriterFacade(content, true), true);
         PackagePart2 part = new PackagePart2(com.belvovio.signature.internal.pdf.StringHelper.format("{0}/content.xml", new Object[]{id}), content);
         this.partPackage.getParts().add(part);
      }

      if(math.getMathObject().getMathObjectType() == 0) {
         if(this.isParagraphPhase() || this.isDrawingPhase()) {
            // Comments inside the math object are visited while the frame flag is set.
            Iterable comments = math.createIterator(19, true);
            this.inDrawingFrame = true;
            Iterator iterator = comments.iterator();

            while(iterator.hasNext()) {
               ((Comment)iterator.next()).accept(this);
            }

            // The flag is lowered after the loop so comments outside the math are not treated as
            // inside a frame.
            this.inDrawingFrame = false;
         }

         // In the drawing pass the frame is opened as raw markup and the object element refers to
         // the math by its id; exportShapeObjectEnd closes both.
         if(this.isDrawingPhase()) {
            this.xmlWriter.writeRaw("<draw:frame>");
            this.xmlWriter.writeStartElement("draw:object");
            this.xmlWriter.writeAttributeString("xlink:href", math.getId());
         }
      }

      return 0;
   }

   @Override
   public final int exportShapeObjectEnd(OfficeMathNode math) throws Exception {
      // Closing happens only for math type 0 outside phase 6 and while a drawing phase is active;
      // the result is 0 either way.
      if(math.getMathObject().getMathObjectType() == 0 && this.exportPhase != 6) {
         if(this.isDrawingPhase()) {
            this.xmlWriter.writeEndElement("draw:object");
            this.xmlWriter.writeEndElement("draw:frame");
         }

         return 0;
      } else {
         return 0;
      }
   }

   @Override
   public final int exportSubDocument(FileNameNode2 node) {
      // Unsupported node kinds are reported through reportUnsupported and return 0.
      this.reportUnsupported(1, "Export of element 'SubDocument' is not supported to this format by Aspose.Words.");
      return 0;
   }

   @Override
   public final int exportSmartTag(CustomXmlElement node) {
      this.reportUnsupported(1, "Export of element 'SmartTag' is not supported by ODT format.");
      return 0;
   }

   @Override
   public final int exportStructuredTag(StructuredDocumentTag node) {
      this.reportUnsupported(1, "Export of element 'StructuredDocumentTag' is not supported by ODT format.");
      return 0;
   }

   @Override
   public final int exportIgnoredNode(FormField node) {
      // Form fields are dropped without a warning.
      return 0;
   }

   @Override
   public final int exportCommentRange(CommentNode node) {
      this.reportUnsupported(1, "Export of element 'CommentRange' is not supported to this format by Aspose.Words");
      return 0;
   }

   @Override
   public final int exportBuildingBlock(BuildingBlock node) {
      this.reportUnsupported(1, "Export of element 'BuildingBlock' is not supported to this format by Aspose.Words");
      return 0;
   }

   @Override
   public final int exportGlossaryDocument(StructuredTag node) {
      this.reportUnsupported(1, "Export of element 'GlossaryDocument' is not supported by ODT format.");
      return 0;
   }

   final void updateCurrentStory(Node4 story, SectionNode2 section) {
      // For a last child the story becomes its parent, except that the last child of a Body whose
      // section has a parent and a following sibling clears the story; any node that is not a last
      // child becomes the story itself. Example: the last paragraph in the body of the first of
      // two sections gives null.
      if(story.isLastChild()) {
         if(story.getParentNode() instanceof Body && section.getParentNode() != null && !section.isLastChild()) {
            this.currentStory = null;
            return;
         }

         this.currentStory = story.getParentNode();
      } else {
         this.currentStory = story;
      }

   }

   static boolean isPlaceholderField(Object value, boolean skip) {
      // True only when value is a Style, skip is false, the style type is 1 or 4 and its
      // identifier is 4095; any other input, null included, gives false.
      if(!(value instanceof Style)) {
         return false;
      } else if(skip) {
         return false;
      } else {
         Style style = (Style)value;
         return style.getType() != 1 && style.getType() != 4?false:style.getStyleIdentifier() == 4095;
      }
   }

   static boolean isMainStory(Node4 node) {
      StoryNode story;
      // A node with no StoryNode ancestor counts as not main; otherwise the story type must be 1.
      return (story = getStoryInfo(node)) != null && story.getStoryType() == 1;
   }

   static StoryNode getStoryInfo(Node4 node) {
      // Returns the nearest StoryNode ancestor; isMainStory treats a null result as not main.
      return (StoryNode)node.getAncestor(StoryNode.class);
   }

   final String registerStyleName(ShapeDefaults defaults, int value, boolean flag) {
      // Value 0 means no style and returns null. Otherwise the style from
      // OdfHelper.createArrowMarker is added to styleNames only when its name is not yet
      // registered, so requests that produce the same name share one entry and get the same name
      // back.
      if(value == 0) {
         return null;
      } else {
         PageLayoutInfo style = OdfHelper.createArrowMarker(defaults, value, flag);
         if(this.styleNames.findStyle(style.getName(), null, false, false) == null) {
            this.styleNames.addStyle(style, false, false);
         }

         return style.getName();
      }
   }

   final void reportUnsupported(int warningType, String message) {
      // Warnings from here reach the callback only while a drawing phase (4 or 1) is active.
      this.reportWarning(1, message, this.isDrawingPhase());
   }

   final void reportWarning(int warningType, String message, boolean enabled) {
      // A false gate or a missing warning callback makes the call do nothing; otherwise the
      // callback receives one WarningSources built from the type, source 15 and the message.
      if(!enabled) {
         return;
      }

      if(this.getWarningCallback() != null) {
         this.getWarningCallback().warning(new WarningSources(warningType, 15, message));
      }

   }

   final void reportFormattingModifier(int modifier, String name, boolean notSupportedByAspose, boolean notSupportedByFormat) {
      // Enabled in phase 2 and in the paragraph phases 0 and 3. Each flag raises its own warning,
      // so both flags true give two warnings, and the modifier is inserted with the hex format
      // spec x4.
      boolean enabled = this.exportPhase == 2 || this.isParagraphPhase();
      if(notSupportedByAspose) {
         this.reportWarning(256, com.belvovio.signature.internal.pdf.StringHelper.format("Export of {0} formatting modifier 0x{1:x4} is not supported for ODT format by Aspose.Words.", name, Integer.valueOf(modifier)), enabled);
      }

      if(notSupportedByFormat) {
         this.reportWarning(256, com.belvovio.signature.internal.pdf.StringHelper.format("Export of {0} formatting modifier 0x{1:x4} is not supported by ODT format.", name, Integer.valueOf(modifier)), enabled);
      }

   }

   static boolean isStandaloneParagraph(Paragraph2 paragraph) {
      // A paragraph inside a table cell is never standalone; otherwise the paragraph attributes
      // decide.
      if(paragraph.isInCell()) {
         return false;
      } else {
         return paragraph.getParaAttrs().isStandalone();
      }
   }

   final String getParagraphTag(Paragraph2 paragraph) throws Exception {
      StyleWriter styleWriter;
      // A paragraph whose resolved style is a heading becomes text:h unless its parent is a
      // DrawingShape that OdfShapeWriter.isRenderable accepts; all else, headings in renderable
      // shapes included, becomes text:p.
      return (styleWriter = new StyleWriter(this)).resolveStyle(paragraph).isHeading() && (!(paragraph.getParentNode() instanceof DrawingShape) || !OdfShapeWriter.isRenderable(com.belvovio.signature.internal.pdf.Adapters.safeCast(paragraph.getParentNode(), DrawingShape.class)))?"text:h":"text:p";
   }

   static boolean hasSamePageSize(SectionNode2 first, SectionNode2 second) {
      // A missing section on either side counts as the same size; otherwise widths are compared
      // with MathHelper.equals, and heights are checked only when the widths match.
      if(first != null && second != null) {
         return !com.belvovio.signature.internal.pdf.MathHelper.equals(second.getPageSetup().getPageWidth(), first.getPageSetup().getPageWidth())?false:com.belvovio.signature.internal.pdf.MathHelper.equals(second.getPageSetup().getPageHeight(), first.getPageSetup().getPageHeight());
      } else {
         return true;
      }
   }

   static boolean startsNewPage(SectionNode2 section) {
      // New page when the start value is 2, when the section is the first child, or when the start
      // value is 0 and the page size differs from the previous section. If the previous sibling is
      // not a section, safeCast gives null, hasSamePageSize returns true, and start value 0 alone
      // does not start a new page.
      return (section.getPageSetup().getSectionStart() == 2 || section.isFirstChild() || section.getPageSetup().getSectionStart() == 0 && !hasSamePageSize(section, com.belvovio.signature.internal.pdf.Adapters.safeCast(section.getPreviousSibling(), SectionNode2.class))) != false;
   }

   /**
    * Opens the element with the next generated paragraph style name and leaves it open for the
    * caller; only text:h with a non-null paragraph also gets text:outline-level, one above the tab
    * outline level, so level 0 is written as 1.
    */
   final void startParagraph(Paragraph2 paragraph, String tagName) {
      XmlWriter writer = this.xmlWriter;
      StyleWriter styleWriter = new StyleWriter(this);
      writer.startElement(tagName);
      writer.writeAttribute("text:style-name", styleWriter.getNextParagraphStyleName());
      if("text:h".equals(tagName) && paragraph != null) {
         writer.writeIntAttribute("text:outline-level", paragraph.getTabs().getOutlineLevel() + 1);
      }

   }

   private void collectEncryptableParts() throws Exception {
      // Adds a manifest entry for each part whose isRelationshipPart is true; the list is filled
      // whether or not a password is set, and encryptParts works from it.
      Iterator iterator = this.partPackage.getParts().iterator();

      while(iterator.hasNext()) {
         PackagePart2 part;
         if((part = (PackagePart2)iterator.next()).isRelationshipPart()) {
            com.belvovio.signature.internal.pdf.Adapters.addToList(this.encryptableParts, new ManifestEntry(part));
         }
      }

   }

   // Replaces the content of each collected part with its password-protected form.
   private void encryptParts() throws Exception {
      Iterator iterator = this.encryptableParts.iterator();

      while(iterator.hasNext()) {
         ManifestEntry entry = (ManifestEntry)iterator.next();
         // Each entry's part is looked up again in the package by its name.
         PackagePart2 part = this.partPackage.findPart(entry.getPartName());
         // A fresh EncryptionData is created and initialised for each part, so no two parts share
         // one.
         entry.setEncryptionData(new EncryptionData());
         entry.getEncryptionData().init();
         // The stream is rewound first so the whole part is read, not only what lies after its
         // current position.
         part.getContent().setPosition(0L);
         byte[] data = com.belvovio.signature.internal.pdf.Adapters.toByteArray(part.getContent(), 0);
         // The checksum is taken over the unprotected bytes, before the content is replaced.
         entry.getEncryptionData().computeChecksum(data);
         part.setContent(PasswordCipher.decrypt(data, this.getSaveOptions().getPassword(), entry.getEncryptionData()));
      }

   }

   final OdfPackage getPartPackage() {
      return this.partPackage;
   }

   /**
    * Save options of any other type make this cast throw ClassCastException, and the unit and
    * password readers depend on it.
    */
   final FlatOpcSaveOptions getSaveOptions() {
      return (FlatOpcSaveOptions)this.request.saveOptions;
   }

   final Document2 getDocument() {
      return this.request.owner;
   }

   final SectionNode2 getCurrentSection() {
      return this.currentSection;
   }

   final void setCurrentSection(SectionNode2 currentSection) {
      this.currentSection = currentSection;
   }

   final XmlWriter getXmlWriter() {
      return this.xmlWriter;
   }

   /**
    * Phase 0 is both a text and a paragraph phase, and phase 1 is both a text and a drawing phase.
    */
   final boolean isTextPhase() {
      return this.exportPhase == 0 || this.exportPhase == 1;
   }

   final boolean isParagraphPhase() {
      return this.exportPhase == 0 || this.exportPhase == 3;
   }

   final boolean isDrawingPhase() {
      return this.exportPhase == 4 || this.exportPhase == 1;
   }

   final int getExportPhase() {
      return this.exportPhase;
   }

   final void setExportPhase(int exportPhase) {
      this.exportPhase = exportPhase;
   }

   final int getStyleDepth() {
      return this.styleDepth;
   }

   final void setStyleDepth(int styleDepth) {
      this.styleDepth = styleDepth;
   }

   final int getBookmarkIndex() {
      return this.bookmarkIndex;
   }

   final void setBookmarkIndex(int bookmarkIndex) {
      this.bookmarkIndex = bookmarkIndex;
   }

   final int getSectionIndex() {
      return this.sectionIndex;
   }

   final void setSectionIndex(int sectionIndex) {
      this.sectionIndex = sectionIndex;
   }

   final int getListItemIndex() {
      return this.listItemIndex;
   }

   final void setListItemIndex(int listItemIndex) {
      this.listItemIndex = listItemIndex;
   }

   final int getFrameIndex() {
      return this.frameIndex;
   }

   final void setFrameIndex(int frameIndex) {
      this.frameIndex = frameIndex;
   }

   final int getFootnoteIndex() {
      return this.footnoteIndex;
   }

   final void setFootnoteIndex(int footnoteIndex) {
      this.footnoteIndex = footnoteIndex;
   }

   final int getEndnoteIndex() {
      return this.endnoteIndex;
   }

   final void setEndnoteIndex(int endnoteIndex) {
      this.endnoteIndex = endnoteIndex;
   }

   final int getCommentIndex() {
      return this.commentIndex;
   }

   final void setCommentIndex(int commentIndex) {
      this.commentIndex = commentIndex;
   }

   final int getFieldIndex() {
      return this.fieldIndex;
   }

   final void setFieldIndex(int fieldIndex) {
      this.fieldIndex = fieldIndex;
   }

   final int getTextBoxIndex() {
      return this.textBoxIndex;
   }

   final void setTextBoxIndex(int textBoxIndex) {
      this.textBoxIndex = textBoxIndex;
   }

   final int getHyperlinkIndex() {
      return this.hyperlinkIndex;
   }

   final void setHyperlinkIndex(int hyperlinkIndex) {
      this.hyperlinkIndex = hyperlinkIndex;
   }

   final int getImageIndex() {
      return this.imageIndex;
   }

   final void setImageIndex(int imageIndex) {
      this.imageIndex = imageIndex;
   }

   final int getShapeIndex() {
      return this.shapeIndex;
   }

   final void setShapeIndex(int shapeIndex) {
      this.shapeIndex = shapeIndex;
   }

   final int getTableNestingDepth() {
      return this.tableNestingDepth;
   }

   final void setTableNestingDepth(int tableNestingDepth) {
      this.tableNestingDepth = tableNestingDepth;
   }

   final int getRowIndex() {
      return this.rowIndex;
   }

   final void setRowIndex(int rowIndex) {
      this.rowIndex = rowIndex;
   }

   final int getCellIndex() {
      return this.cellIndex;
   }

   final void setCellIndex(int cellIndex) {
      this.cellIndex = cellIndex;
   }

   final int getCellSpan() {
      return this.cellSpan;
   }

   final void setCellSpan(int cellSpan) {
      this.cellSpan = cellSpan;
   }

   final int getColumnSpan() {
      return this.columnSpan;
   }

   final void setColumnSpan(int columnSpan) {
      this.columnSpan = columnSpan;
   }

   final int getGridColumn() {
      return this.gridColumn;
   }

   final void setGridColumn(int gridColumn) {
      this.gridColumn = gridColumn;
   }

   /**
    * The live lists are returned, so callers that add to them change the exporter's state
    * directly.
    */
   final ArrayList getDrawings() {
      return this.drawings;
   }

   final ArrayList getFrames() {
      return this.frames;
   }

   final ArrayList getEmbeddedObjects() {
      return this.embeddedObjects;
   }

   final ArrayList getLists() {
      return this.lists;
   }

   final boolean isInTextBox() {
      return this.inTextBox;
   }

   final void setInTextBox(boolean inTextBox) {
      this.inTextBox = inTextBox;
   }

   final boolean isInHyperlink() {
      return this.inHyperlink;
   }

   final void setInHyperlink(boolean inHyperlink) {
      this.inHyperlink = inHyperlink;
   }

   final boolean isField() {
      return this.inField;
   }

   final void setInField(boolean inField) {
      this.inField = inField;
   }

   final boolean isInHeader() {
      return this.inHeader;
   }

   final void setInHeader(boolean inHeader) {
      this.inHeader = inHeader;
   }

   final int getFieldDepth() {
      return this.fieldDepth;
   }

   final void setFieldDepth(int fieldDepth) {
      this.fieldDepth = fieldDepth;
   }

   final boolean isInFootnoteRef() {
      return this.inFootnoteRef;
   }

   final void setInFootnoteRef(boolean inFootnoteRef) {
      this.inFootnoteRef = inFootnoteRef;
   }

   final boolean isAtSectionStart() {
      return this.atSectionStart;
   }

   final void clearAtSectionStart(boolean value) {
      this.atSectionStart = false;
   }

   final boolean isHeaderWritten() {
      return this.headerWritten;
   }

   final void setHeaderWritten(boolean value) {
      this.headerWritten = true;
   }

   final boolean isFooterWritten() {
      return this.footerWritten;
   }

   final void setFooterWritten(boolean value) {
      this.footerWritten = true;
   }

   final boolean isInList() {
      return this.inList;
   }

   final void setInList(boolean inList) {
      this.inList = inList;
   }

   final StyleRegistry getMasterNames() {
      return this.masterNames;
   }

   final StyleRegistry getStyleNames() {
      return this.styleNames;
   }

   final StyleRegistry getAutomaticStyleNames() {
      return this.automaticStyleNames;
   }

   final Node4 getCurrentStory() {
      return this.currentStory;
   }

   final Paragraph2 getCurrentParagraph() {
      return this.currentParagraph;
   }

   final void setCurrentParagraph(Paragraph2 currentParagraph) {
      this.currentParagraph = currentParagraph;
   }

   final NodeList2 getDeferredTexts() {
      return this.deferredTexts;
   }

   final com.belvovio.signature.internal.pdf.GlyphList getFontStore() {
      return this.fontStore;
   }

   final boolean isInAnnotation() {
      return this.inAnnotation;
   }

   final void setInAnnotation(boolean value) {
      this.inAnnotation = true;
   }

   /**
    * May return null; reportWarning checks for that before use.
    */
   final ErrorHandler getWarningCallback() {
      return this.request.owner.getWarningCallback();
   }

   final boolean isInDrawingFrame() {
      return this.inDrawingFrame;
   }

   final boolean isInNoteBody() {
      return this.inNoteBody;
   }

   final void setInNoteBody(boolean inNoteBody) {
      this.inNoteBody = inNoteBody;
   }

   final boolean isInFrame() {
      return this.inFrame;
   }

   final void setInFrame(boolean inFrame) {
      this.inFrame = inFrame;
   }

   final boolean isInCellMerge() {
      return this.inCellMerge;
   }

   final void setInCellMerge(boolean value) {
      this.inCellMerge = true;
   }

   final boolean isInBookmark() {
      return this.inBookmark;
   }

   final void setInBookmark(boolean inBookmark) {
      this.inBookmark = inBookmark;
   }

   final com.belvovio.signature.internal.pdf.PartCollection getOutputParts() {
      return this.outputParts;
   }

   final double getUnitScale() {
      return this.unitScale;
   }

   final void setUnitScale(double unitScale) {
      this.unitScale = unitScale;
   }

   final ArrayList getEncryptableParts() {
      return this.encryptableParts;
   }

   // 566.93 twips per centimetre, 1440 twips per inch.
   final String formatTwips(int twips) {
      // Unit 0 gives centimetres rounded to 3 places and unit 1 inches rounded to 5; any other
      // unit throws. Example: 2880 twips is 2880 / 1440 = 2 in, or 2880 / 566.93 ≈ 5.08 cm.
      switch(this.getSaveOptions().getMeasureUnit()) {
      case 0:
         return com.belvovio.signature.internal.pdf.StringHelper.format("{0}cm", new Object[]{com.belvovio.signature.internal.pdf.NumberFormatter.round((double)twips / 566.9291338582677D, 3)});
      case 1:
         return com.belvovio.signature.internal.pdf.StringHelper.format("{0}in", new Object[]{com.belvovio.signature.internal.pdf.NumberFormatter.round((double)twips / 1440.0D, 5)});
      default:
         throw new IllegalArgumentException("Parameter name: Unknown measure unit");
      }
   }

   final String formatPoints(double points) {
      // Same unit switch as formatTwips but for points: in inches 36 points gives 36 / 72 = 0.5,
      // and the centimetre value comes from Adapters.pointsToCentimeters rounded to 3 places.
      switch(this.getSaveOptions().getMeasureUnit()) {
      case 0:
         return com.belvovio.signature.internal.pdf.StringHelper.format("{0}cm", new Object[]{com.belvovio.signature.internal.pdf.NumberFormatter.round(com.belvovio.signature.internal.pdf.Adapters.pointsToCentimeters(points), 3)});
      case 1:
         return com.belvovio.signature.internal.pdf.StringHelper.format("{0}in", new Object[]{com.belvovio.signature.internal.pdf.NumberFormatter.round(points / 72.0D, 5)});
      default:
         throw new IllegalArgumentException("Parameter name: Unknown measure unit");
      }
   }

   final String getZeroMeasure() {
      // Uses the same unit switch, so a zero length carries the same suffix as formatted lengths
      // and an unknown unit fails the same way.
      switch(this.getSaveOptions().getMeasureUnit()) {
      case 0:
         return "0cm";
      case 1:
         return "0in";
      default:
         throw new IllegalArgumentException("Parameter name: Unknown measure unit");
      }
   }

   // 12700 EMUs per point.
   final String formatEmus(int emus) {
      // Converts to points first and reuses formatPoints; for example 914400 EMUs is 72 points,
      // which is 1 in when inches are selected.
      return this.formatPoints((double)emus / 12700.0D);
   }
}
