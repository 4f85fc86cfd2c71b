/*
 * Turns a stream of page, text, list, table, link, group and drawing callbacks into HTML written
 * through one HtmlElementWriter, while a shared StyleSheet collects CSS rules and font faces.
 * Output opens in renderDocument, which beginDocument calls once or beginPage calls per page in
 * streamed mode; endPage or endDocument then closes the elements and finalizeOutput flushes and
 * releases the writers. Between these, applyAttributes, drawText and endTextRun must be paired so
 * the divs and spans they open stay balanced, and pendingLayer, rotationStack, the pending list
 * buffers and the writer's em width are shared state across those calls. Images, fonts and SVG go
 * out through the visitor callbacks in the options, and the nested SvgResourceHandler reuses the
 * renderer's hash tables so identical images are written once.
 */
package com.aspose.note.internal.htmlrendering;

import com.aspose.note.internal.common.Base64Helper;
import com.aspose.note.internal.common.ByteHelper;
import com.aspose.note.internal.common.Disposable;
import com.aspose.note.internal.common.FinalizerHelper;
import com.aspose.note.internal.common.FloatHelper;
import com.aspose.note.internal.common.IntHelper;
import com.aspose.note.internal.common.MathHelper;
import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.compression.SvgCompressor;
import com.aspose.note.internal.css.CssFontStretch;
import com.aspose.note.internal.css.CssFontStyle;
import com.aspose.note.internal.css.CssFontWeight;
import com.aspose.note.internal.css.CssStyle;
import com.aspose.note.internal.css.StyleSheet;
import com.aspose.note.internal.drawing.BoundsCalculator;
import com.aspose.note.internal.drawing.Canvas;
import com.aspose.note.internal.drawing.DrawingElement;
import com.aspose.note.internal.drawing.DrawingResource;
import com.aspose.note.internal.drawing.GraphicsContainer;
import com.aspose.note.internal.drawing.Hyperlink;
import com.aspose.note.internal.drawing.ProgressCallback;
import com.aspose.note.internal.drawing.ProgressEventArgs;
import com.aspose.note.internal.export.SvgExporter;
import com.aspose.note.internal.fontconversion.EotConverter;
import com.aspose.note.internal.fontconversion.WoffConverter;
import com.aspose.note.internal.fontheaders.FontHeader;
import com.aspose.note.internal.foundation.Rounding;
import com.aspose.note.internal.foundation.StreamUtils;
import com.aspose.note.internal.geometry.Color;
import com.aspose.note.internal.geometry.PointF;
import com.aspose.note.internal.geometry.RectangleF;
import com.aspose.note.internal.geometry.SizeF;
import com.aspose.note.internal.globalization.Cultures;
import com.aspose.note.internal.hashing.HashCalculator;
import com.aspose.note.internal.html.BorderBox;
import com.aspose.note.internal.html.DocumentLevel;
import com.aspose.note.internal.html.DocumentLevelVisitor;
import com.aspose.note.internal.html.DocumentVisitor;
import com.aspose.note.internal.html.HtmlXmlResolver;
import com.aspose.note.internal.html.ImageResourceOptions;
import com.aspose.note.internal.html.ImageResourceOptionsVisitor;
import com.aspose.note.internal.html.PageOptions;
import com.aspose.note.internal.html.PageOptionsVisitor;
import com.aspose.note.internal.htmlwriter.HtmlDocumentWriter;
import com.aspose.note.internal.htmlwriter.HtmlElementWriter;
import com.aspose.note.internal.htmlwriter.HtmlHelper;
import com.aspose.note.internal.htmlwriter.ImageResourceNamer;
import com.aspose.note.internal.htmlwriter.LowerCaseHtmlWriter;
import com.aspose.note.internal.io.BinaryReader;
import com.aspose.note.internal.io.MemoryStream;
import com.aspose.note.internal.io.PathHelper;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.layout.HtmlLayout;
import com.aspose.note.internal.lists.ListDefinition;
import com.aspose.note.internal.lists.ListLevel;
import com.aspose.note.internal.runtime.TypeHelper;
import com.aspose.note.internal.streams.OutputStreamAdapter;
import com.aspose.note.internal.streams.TextStreamReader;
import com.aspose.note.internal.streams.TextStreamWriter;
import com.aspose.note.internal.svg.SvgRenderer;
import com.aspose.note.internal.svg.SvgResourceCallback;
import com.aspose.note.internal.svg.SvgSaveOptions;
import com.aspose.note.internal.text.TextBuilder;
import com.aspose.note.internal.text.TextEncoding;
import com.aspose.note.internal.textlayout.TextAttributes;
import com.aspose.note.internal.textlayout.TextRunSplitter;
import com.aspose.note.internal.typography.FontInfo;
import com.aspose.note.internal.typography.Matrix;
import com.aspose.note.internal.xml.XmlDocument;
import com.aspose.note.internal.xml.XmlElement;
import com.aspose.note.internal.xml.XmlNamespaceManager;
import com.aspose.note.internal.xml.XmlNode;
import com.aspose.note.internal.xml.XmlTextReader;
import com.aspose.note.system.collections.Generic.KeyValuePair;
import com.aspose.note.system.collections.Generic.Stack;
import com.aspose.note.system.collections.Hashtable;
import com.aspose.note.system.exceptions.ApplicationException;
import com.aspose.note.system.exceptions.ArgumentException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/// <summary>
/// Base class for HTML renderers
/// </summary>
public abstract class AbstractHtmlRenderer implements PageRenderer {
    public static final String STYLE_SHEET_NAME = "style.css";
    
    /**
     * False until the first initDocument; after that every further initDocument builds a numbered
     * DocumentLevel named by buildImageName instead of the top-level one.
     */
    private boolean documentStarted;
    /**
     * Seeded from the options, then overwritten by whatever the DocumentLevel visitor leaves in
     * the level; releaseWriters reads it to decide whether the raw output stream is closed.
     */
    private boolean keepStreamOpen;

    /**
     * Recreated by every initDocument and closed and set to null by releaseWriters, so it only
     * lives for one document.
     */
    private HtmlDocumentWriter htmlWriter;
    /**
     * Also read by SvgResourceHandler through its renderer reference, so names generated during
     * SVG rendering come from the same sequence as names made here.
     */
    private final ImageResourceNamer imageNamer;
    /**
     * Created on the first initDocument and only retargeted afterwards, so settings such as
     * relative units and the current em width carry over from one document to the next.
     */
    private HtmlElementWriter elementWriter;
    private final String title;
    /**
     * Starts at 0; setInlineRenderState makes it 1 (a paragraph is open) and setBlockRenderState
     * makes it 2 (a list element is open). The non-CSS branch of applyAttributes uses it to decide
     * whether a list must be closed before a paragraph.
     */
    private int renderState;
    /**
     * Stays null until the first addEntry call; setEntryValue and findPendingEntry both rely on at
     * least one entry having been added.
     */
    private List<ListDefinition> pendingEntries;
    private String heading;

    private String getHeading() {
        return heading;
    }

    private void setHeading(String value) {
        heading = value;
    }

    /**
     * fileBase and fileExtension are only set when a file-name pattern is given; without one they
     * stay null and buildImageName throws when a second document is started. SvgRenderer.reset
     * clears its static state so nothing leaks in from an earlier renderer, and disposeInternal
     * resets it again.
     */
    protected AbstractHtmlRenderer(RenderOptions options) {
        this.options = options;
        this.imageNamer = new ImageResourceNamer();
        this.pageCounter = 0;
        this.title = options.getTitle();
        setHeading(options.getDocumentName());
        this.output = options.getOutputStream();
        if (!StringHelper.isNullOrEmpty(options.getFileNamePattern())) {
            this.fileBase = PathHelper.getFileNameWithoutExtension(options.getFileNamePattern());
            this.fileExtension = PathHelper.getExtension(options.getFileNamePattern());
        }

        this.keepStreamOpen = options.isKeepStreamOpen();
        SvgRenderer.reset();
    }

    private int getRenderState() {
        return renderState;
    }

    private void setBlockRenderState() {
        renderState = 2;
    }

    private void setInlineRenderState() {
        renderState = 1;
    }

    /**
     * Called first by renderDocument, before the custom CSS and the head element are written.
     */
    protected abstract void writeDocumentStart();

    /**
     * Called by renderDocument after the head has been started and before the title and body tag,
     * so a subclass can write head content here.
     */
    protected abstract void writeDocumentBody();

    /**
     * Written into the document by renderDocument, and also used by finalizeOutput in layout mode
     * 2, where a non-empty value changes how the head element is looked up.
     */
    protected abstract String getCustomCss();

    protected final HtmlElementWriter getElementWriter() {
        return elementWriter;
    }

    protected final HtmlLayout getLayoutInfo() {
        return options.getLayout();
    }

    private DocumentLevelVisitor getDocumentLevelVisitor() {
        return options.getLevelVisitor();
    }

    private ImageResourceOptionsVisitor getImageVisitor() {
        return options.getImageVisitor();
    }

    private PageOptionsVisitor getPageVisitor() {
        return options.getPageVisitor();
    }

    private DocumentVisitor getDocumentVisitor() {
        return options.getDocumentVisitor();
    }

    private ProgressCallback getProgressListener() {
        return options.getProgress();
    }

    /**
     * Linear search by id; on duplicate ids the earliest added entry wins. An id with no match
     * throws ArgumentException carrying the id, so list text must not arrive before its addEntry
     * call.
     */
    private ListDefinition findPendingEntry(String id) {
        for (ListDefinition entry : pendingEntries) {
            if (StringHelper.areEqual(entry.getId(), id)) {
                return entry;
            }
        }

        throw new ArgumentException(id);
    }

    /**
     * In non-streamed mode the whole document prologue is written once here; in streamed mode
     * beginPage writes a fresh prologue for every page instead. The checked IOException is wrapped
     * because the interface method declares none.
     */
    @Override
    public final void beginDocument() {
        try {
            if (!options.isStreamed()) {
                renderDocument();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onBounds(RectangleF bounds) {
    }

    @Override
    public final void onSectionStart() {
    }

    @Override
    public final void onSectionEnd() {
    }

    private final RenderOptions options;
    /**
     * Size of the most recent beginPage; startLayer, drawObject, resolveLinkHref and the
     * right-to-left branch of applyAttributes read it.
     */
    private float pageWidth;
    private float pageHeight;
    /**
     * Running maxima of all page sizes seen so far, written into the body rule by writeBodyStyle.
     */
    private float minWidth;
    private float minHeight;
    private int pageCounter;
    private TextStreamWriter outputWriter;
    private String baseFileName;
    private StyleSheet styleSheet;
    private MemoryStream buffer;
    private Stream pageStream;
    private OutputStream output;
    private String outputPath;
    private String baseUrl;
    /**
     * Suffix for the next nested document; buildImageName uses the current value and initDocument
     * increments it afterwards, so the first nested document gets 0.
     */
    private int documentIndex;
    /**
     * Incremented at each beginPage and never reset, so the first page is 1; it keys
     * positionedImages and linkRegions in endPage and is the page number sent to the progress
     * listener.
     */
    private int currentLevel;
    /**
     * Em width that the element writer is reset to after each text run, and the em size given to
     * the page border and padding.
     */
    public static final float DEFAULT_FONT_SIZE = 12.0F;
    private String displayStyle;

    /**
     * Increments the counter before formatting, so a base name "out.html" yields "out1.html" on
     * the first call and "out2.html" on the next.
     */
    private String buildFileName() {
        pageCounter++;
        return StringHelper.concat(new String[]{PathHelper.getFileNameWithoutExtension(baseFileName),
                IntHelper.toString(pageCounter, Cultures.getInvariant()),
                PathHelper.getExtension(baseFileName)});
    }

    /**
     * The first call wraps the caller's stream in DocumentLevel(-1) named by the pattern; later
     * calls create DocumentLevel(documentIndex) named by buildImageName. The DocumentLevelVisitor
     * may replace the stream and the keep-open flag, so both are read back from the level after
     * the visit. The style sheet comes from the layout, and a new LowerCaseHtmlWriter is built
     * over the chosen stream every time.
     */
    public final void initDocument() throws FileNotFoundException {
        // A collapsed border box makes pages inline-block so they can sit side by side; beginPage
        // writes this value as each page's display style.
        displayStyle = options.getBorderBox().isCollapsed() ? "inline-block" : "block";
        styleSheet = getLayoutInfo().getStyleSheet();

        DocumentLevel level;
        if (documentStarted) {
            level = new DocumentLevel(documentIndex);
            level.setSourceName(buildImageName());
            documentIndex++;
        } else {
            level = new DocumentLevel(-1);
            level.setSourceName(options.getFileNamePattern());
            if (output != null) {
                level.setOutput(output);
                level.setKeepOpen(keepStreamOpen);
            }
            documentStarted = true;
        }

        getDocumentLevelVisitor().visit(level);
        output = level.getOutput();
        keepStreamOpen = level.isKeepOpen();
        
        // In layout mode 2 the HTML is buffered in memory because finalizeOutput must parse it and
        // insert the style sheet before anything reaches the real output.
        if (options.getLayoutMode() == 2) {
            outputWriter = new TextStreamWriter(new MemoryStream());
        } else {
            // The writer is told whether to leave the output open, so closing it in releaseWriters
            // does not close a stream the caller wants kept.
            outputWriter = new TextStreamWriter(output);
            outputWriter.setLeaveOpen(keepStreamOpen);
        }

        htmlWriter = new LowerCaseHtmlWriter(outputWriter, styleSheet);

        // Reusing the writer keeps its state, and only the underlying HTML writer is swapped for
        // the new document.
        if (elementWriter == null) {
            elementWriter = new HtmlElementWriter(htmlWriter);
            elementWriter.setRelativeUnits(options.isCssEnabled());
        } else {
            elementWriter.setWriter(htmlWriter);
        }
    }

    private String fileBase;
    private String fileExtension;

    /**
     * With fileBase "report", extension ".html" and documentIndex 3 the result is "report_3.html";
     * with no extension it is "report_3". Without a base name it throws, since a nested document
     * cannot be named.
     */
    private String buildImageName() {
        if (StringHelper.isNullOrEmpty(fileBase)) {
            throw new com.aspose.note.system.exceptions.Exception();
        }

        if (StringHelper.isNullOrEmpty(fileExtension)) {
            return StringHelper.format("{0}_{1}",
                    new Object[]{fileBase, Integer.valueOf(documentIndex)});
        }

        return StringHelper.format("{0}_{1}{2}",
                new Object[]{fileBase, Integer.valueOf(documentIndex), fileExtension});
    }

    /**
     * Writes the prologue in a fixed order: document start hook, custom CSS, head start, body
     * hook, title, body tag, optional heading, then the base styles. The element writer emits in
     * call order, so reordering these calls reorders the markup.
     */
    private void renderDocument() throws FileNotFoundException {
        initDocument();

        writeDocumentStart();
        elementWriter
                .writeLineBreakText(getCustomCss(), options.isCssEnabled())
                .startHead();
        writeDocumentBody();
        elementWriter
                .startTitle(title)
                .endElement()
                .startBodyTag();

        // A heading element is written only when a document name was supplied in the options.
        if (getHeading() != null) {
            elementWriter.startHeading3(getHeading())
                    .endElement();
        }

        writeStyles();
    }

    /**
     * Registers two named CssStyle entries with the element writer and, in CSS mode, one block of
     * global rules. The layout style returned by renderStylesDefault at the end is kept in
     * layerStyle and prefixed to every positioned text block by applyAttributes.
     */
    private void writeStyles() {
        CssStyle baseline = new CssStyle();
        baseline.setVerticalAlign("baseline");
        baseline.setPosition("relative");
        baseline.setTop("");

        CssStyle subscript = new CssStyle();
        subscript.setVerticalAlign("baseline");
        subscript.setPosition("relative");
        subscript.setTop("");

        elementWriter
                .addStyleSheet("", baseline)
                .addStyleSheet("sub", subscript);

        // The view rule scales a 10em font by 0.1, and its class name is the trimmed identity
        // value plus "view", the same class startLayer puts on its outer div.
        if (options.isCssEnabled()) {
            TextBuilder builder = new TextBuilder();
            builder.append("a:link {text-decoration:none;}\na:visited {text-decoration:none;}\n")
                    .append("@media screen and (min-device-pixel-ratio:0), (-webkit-min-device-pixel-ratio:0), (min--moz-device-pixel-ratio: 0) {")
                    .appendFormat(".{0}view", new Object[]{StringHelper.trim(options.getIdentity().getValue(), new char[]{})})
                    .append("{ font-size:10em; transform:scale(0.1); -moz-transform:scale(0.1); -webkit-transform:scale(0.1); -moz-transform-origin:top left; -webkit-transform-origin:top left; } }")
                    .append("\n").append(".layer { }").append(".ie { font-size: 1pt; }\n").append(".ie body { font-size: 12em; }\n");

            // Optional rules are appended only when the matching option is on, so the global block
            // differs between configurations.
            if (options.isPointerEventsDisabled()) {
                builder.append("object { pointer-events:none; }\n");
            }

            if (options.isSelectionDisabled()) {
                builder.append("object::selection { background:none; }\n");
            }

            styleSheet.addRule(builder.toString(), 2);
        }

        elementWriter
                .startBody()
                .addStyleAttribute(43, "absolute")
                .addStyleAttribute(49, "nowrap");

        // renderStylesDefault reports its flag through a one-element array, the out-parameter
        // pattern used throughout this class.
        boolean intersection = false;
        boolean[] intersectionReference = {intersection};

        layerStyle = elementWriter.renderStylesDefault(intersectionReference);
        intersection = intersectionReference[0];
    }

    /**
     * Closes two open elements and then finalizes the output; in streamed mode this runs at every
     * endPage, so each page becomes a complete document.
     */
    private void closeBody() throws IOException {
        elementWriter
                .endElement()
                .endElement();

        finalizeOutput();
    }

    /**
     * Flushes the HTML writer first so all buffered markup is in the stream. In layout mode 2 the
     * buffered HTML is parsed as XML, the style sheet text is put into a new style element
     * appended to head, and the document is saved to the real output; the style sheet is disposed
     * afterwards. Writers are released in every case.
     */
    public final void finalizeOutput() throws IOException {
        htmlWriter.flush();

        if (options.getLayoutMode() == 2) {
            outputWriter.flush();

            // The writer left the memory stream positioned at its end; without rewinding, the XML
            // reader would see no content.
            outputWriter.getBaseStream().seek(0L, 0);

            XmlDocument document = new XmlDocument();

            XmlTextReader reader = new XmlTextReader(outputWriter.getBaseStream());
            // Namespace processing is off and HtmlXmlResolver resolves external references, so the
            // generated HTML can be loaded as XML.
            reader.setNamespaces(false);
            reader.setXmlResolver(new HtmlXmlResolver());
            document.load(reader);

            XmlNode head;
            XmlElement style;

            // Without custom CSS the head is found by a plain path; otherwise the custom CSS value
            // is registered as the default namespace and used both for the lookup and as the
            // namespace of the new style element.
            if (StringHelper.isNullOrEmpty(this.getCustomCss())) {
                head = document.selectSingleNode("/html/head");
                style = document.createElement("style");
            } else {
                XmlNamespaceManager xmlDocument = new XmlNamespaceManager(document.getNameTable());
                xmlDocument.addNamespace("", this.getCustomCss());

                head = document.selectSingleNode("", xmlDocument);
                style = document.createElement("style", this.getCustomCss());
            }

            // A missing head means the buffered markup could not be completed, so processing stops
            // with an ApplicationException instead of writing HTML without styles.
            if (head == null)
                throw new ApplicationException("Head element not resolved.");

            style.setAttribute("type", "text/css");

            styleSheet.flush();
            // The style sheet stream is rewound for the same reason as the HTML buffer: readToEnd
            // reads from the current position.
            styleSheet.getStream().seek(0L, 0);

            TextStreamReader readerStyles = new TextStreamReader(styleSheet.getStream());
            try {
                // Leaving the stream open lets the reader be disposed without closing the style
                // sheet, which disposeStyleSheet closes later.
                readerStyles.setLeaveOpen(true);
                style.setInnerText(readerStyles.readToEnd());
            } finally {
                if (readerStyles != null) {
                    readerStyles.dispose();
                }
            }

            head.appendChild(style);

            TextStreamWriter writerDoc = new TextStreamWriter(output);
            try {
                // The document writer leaves output open so that releaseWriters alone decides,
                // through keepStreamOpen, whether the output is closed.
                writerDoc.setLeaveOpen(true);
                document.save(writerDoc);
            } finally {
                if (writerDoc != null) {
                    writerDoc.dispose();
                }
            }

            this.disposeStyleSheet();
        } else if (options.isStylesheetOnly()) {
            this.disposeStyleSheet();
        }

        this.releaseWriters();
    }

    private void finishStyles() {
        disposeStyleSheet();
    }

    /**
     * Adds a rule only for collapsed border boxes, giving the top-level page divs the largest
     * width and height seen. Pages of 600x800 and 700x500 give min-width from 700 and min-height
     * from 800, formatted by formatLength.
     */
    private void writeBodyStyle() {
        BorderBox borderBox = options.getBorderBox();
        if (!borderBox.isCollapsed())
            return;

        TextBuilder ruleBuilder = new TextBuilder();
        ruleBuilder.appendLine("body > div {");
        ruleBuilder.appendLine(StringHelper.concat(new String[]{"min-width: ", elementWriter.formatLength(minWidth), ";"}));
        ruleBuilder.appendLine(StringHelper.concat(new String[]{"min-height: ", elementWriter.formatLength(minHeight), ";"}));
        ruleBuilder.appendLine("}");

        styleSheet.addRule(ruleBuilder.toString(), 1);
    }

    /**
     * Non-streamed mode closes the single body here; streamed mode already closed a body at each
     * endPage. The style sheet is disposed in both modes.
     */
    @Override
    public final void endDocument() {
        try {
            if (!options.isStreamed()) {
                writeBodyStyle();
                closeBody();
            }

            finishStyles();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens two divs that stay open: an outer one classed with the identity plus "view" and an
     * inner relatively positioned one as wide as the page. endPage closes both only after
     * pendingLayer has been cleared, which every caller does right after calling this.
     */
    private void startLayer() {
        elementWriter
                .startDiv()
                .addAttribute(9, StringHelper.format("{0}view",
                        new Object[]{StringHelper.trim(options.getIdentity().getValue(), new char[]{})}));

        elementWriter
                .startDiv()
                .startBody()
                .addStyleAttribute(43, "relative")
                .addStyleAttribute(18, elementWriter.formatLength(pageWidth));

        // ieStyle collects the width style string and the one for a tenth of the page height; the
        // full-height style is rendered separately under a class made from the tenth-height
        // snippet. The collected text is written as a block at the end.
        TextBuilder ieStyle = new TextBuilder();
        boolean intersection = false;
        boolean[] intersectionReference = {intersection};

        ieStyle.append(elementWriter.renderStylesDefault(intersectionReference)).append(' ');
        intersection = intersectionReference[0];

        elementWriter.startBody().addStyleAttribute(16, elementWriter.formatLength(pageHeight / 10.0F));

        intersectionReference[0] = intersection;
        String ieStyleSnippet = elementWriter.renderStylesDefault(intersectionReference);
        intersection = intersectionReference[0];

        ieStyle.append(ieStyleSnippet);

        elementWriter.startBody().addStyleAttribute(16, elementWriter.formatLength(pageHeight));

        intersectionReference[0] = intersection;
        elementWriter.renderStylesWithClass(StringHelper.concat(new String[]{"", ieStyleSnippet}), intersectionReference);
        intersection = intersectionReference[0];

        elementWriter.writeBlock(ieStyle.toString());
    }

    /**
     * Both tables are keyed by the hex hash of an image's bytes and live as long as the renderer,
     * so an image repeated on later pages is still written only once.
     */
    private Hashtable imageBytesByHash = new Hashtable();
    private Hashtable imageDataUris = new Hashtable();

    /**
     * Sets pendingLayer so the layer divs are opened only when text, a group or pointer-disabled
     * content first needs them. Reports the page start to the progress listener, and in streamed
     * mode writes a new document prologue for this page.
     */
    @Override
    public final void beginPage(float width, float height) {
        pendingLayer = true;
        currentLevel++;

        reportProgress(currentLevel, 0);

        if (options.isStreamed()) {
            try {
                renderDocument();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // In CSS mode a page div is opened with the page size, a border or none, padding and the
        // display style; endPage closes it.
        if (options.isCssEnabled()) {
            elementWriter
                    .startDiv()
                    .startBody()
                    .addStyleAttribute(13, "")
                    .addStyleAttribute(27, "")
                    .addStyleAttribute(18, elementWriter.formatLength(width))
                    .addStyleAttribute(16, elementWriter.formatLength(height));

            final BorderBox border = options.getBorderBox();
            if (options.hasBorder()) {
                // The em sizes are set on the options' own BorderBox, so the values persist and
                // are set again on each page.
                border.getTop().getWidth().setEmSize(DEFAULT_FONT_SIZE);
                border.getRight().getWidth().setEmSize(DEFAULT_FONT_SIZE);
                border.getBottom().getWidth().setEmSize(DEFAULT_FONT_SIZE);
                border.getLeft().getWidth().setEmSize(DEFAULT_FONT_SIZE);

                elementWriter
                        .addStyleAttribute(6, border.getTop().toString())
                        .addStyleAttribute(7, border.getRight().toString())
                        .addStyleAttribute(8, border.getBottom().toString())
                        .addStyleAttribute(9, border.getLeft().toString());
            } else {
                elementWriter
                        .addStyleAttribute(4, "none");
            }

            border.getPadding().setEmSize(DEFAULT_FONT_SIZE);

            // captureClassName returns the generated class through a one-element array; that class
            // is used as a CSS selector just below.
            final String[] className = {null};

            elementWriter
                    .addStyleAttribute(23, displayStyle)
                    .addStyleAttribute(28, border.getPadding().toString())
                    .captureClassName(className);

            // The feature-query rule is added once per class. For class "c5" it produces
            // "@supports(-ms-ime-align:auto) { .c5 {width: auto; overflow: hidden;}}"; the doubled
            // braces in the pattern stand for literal braces. positionedClasses is a linked list,
            // so the lookup is linear.
            if (!positionedClasses.contains(className[0])) {
                styleSheet.addRule(
                        StringHelper.format("\n@supports(-ms-ime-align:auto) {{ .{0} {{width: auto; overflow: hidden;}}}}\n",
                                new Object[]{className[0]}),
                        3);

                positionedClasses.add(className[0]);
            }
        }

        // The size is stored only after the page div is written, and it is what later layout, link
        // and drawing calls on this page use.
        pageWidth = width;
        pageHeight = height;

        minWidth = MathHelper.max(minWidth, pageWidth);
        minHeight = MathHelper.max(minHeight, pageHeight);
    }

    /**
     * When baseline adjustment is on and attribute 5 is present, top drops by attribute 5 and
     * rises by attribute 4 if present: top 100 with values 12 and 3 becomes 91. The two values are
     * then passed to beginPage, where they become the page width and height.
     */
    @Override
    public final void beginPositioned(float left, float top, TextAttributes attributes) {
        if (attributes != null && attributes.contains(5) && options.isAdjustBaseline()) {
            top -= TypeHelper.unbox(attributes.get(5), float.class).floatValue();

            if (attributes.contains(4))
                top += TypeHelper.unbox(attributes.get(4), float.class).floatValue();
        }

        beginPage(left, top);
    }

    /**
     * Layout style captured by writeStyles; applyAttributes prepends it to every positioned text
     * block.
     */
    private String layerStyle = StringHelper.EMPTY;

    /**
     * In CSS mode, appends targets for this page's positioned images and clickable overlays for
     * its link regions, then closes the page div and, once the layer was started, its two layer
     * divs. Streamed mode then closes the whole document, and completion is reported last.
     */
    @Override
    public final void endPage() {
        if (options.isCssEnabled()) {
            // Each positioned image becomes an empty absolutely placed div with id
            // "<page>_<index>", the anchor target resolveLinkHref links to. Coordinates are
            // divided by a fixed 12, so left 36 gives "left:3em;".
            if (positionedImages != null && positionedImages.containsKey(currentLevel)) {
                List<RectangleF> images = positionedImages.get(currentLevel);

                for (int i = 0; i < images.size(); i++) {
                    RectangleF imgBounds = images.get(i).copy();

                    elementWriter.startDiv();

                    TextBuilder builder = new TextBuilder();
                    builder.append("position:absolute;")
                            .appendFormat("left:{0}em;", new Object[]{FloatHelper.format(imgBounds.getLeft() / 12.0F,
                                    "0.####", HtmlHelper.getCulture())})
                            .appendFormat("top:{0}em;", new Object[]{FloatHelper.format(imgBounds.getTop() / 12.0F,
                                    "0.####", HtmlHelper.getCulture())});
                    elementWriter.addAttribute(16, StringHelper.format("{0}_{1}",
                            new Object[]{Integer.valueOf(currentLevel), Integer.valueOf(i)}));
                    elementWriter.addAttribute(30, builder.toString());
                    elementWriter
                            .writeNbsp()
                            .endElement();
                }
            }

            // Link overlays are skipped for output type 4. Unlike the image targets, their
            // positions are divided by the writer's current em width, and "0.####" keeps at most
            // four decimals.
            if (options.getOutputType() != 4 && linkRegions.containsKey(currentLevel)) {
                final Iterator entries = linkRegions.get(currentLevel).entrySet().iterator();
                try {
                    while (entries.hasNext()) {
                        final KeyValuePair entry = (KeyValuePair) entries.next();

                        elementWriter.startDiv();

                        TextBuilder builder = new TextBuilder();
                        builder.append("position: absolute;")
                                .appendFormat("left:{0}em;", new Object[]{FloatHelper.format(
                                        ((RectangleF) entry.getValue()).getLeft() / elementWriter.getEmWidth(),
                                        "0.####", HtmlHelper.getCulture())})
                                .appendFormat("top:{0}em;", new Object[]{FloatHelper.format(
                                        ((RectangleF) entry.getValue()).getTop() / elementWriter.getEmWidth(),
                                        "0.####", HtmlHelper.getCulture())})
                                .appendFormat("width:{0}em;", new Object[]{FloatHelper.format(
                                        ((RectangleF) entry.getValue()).getWidth() / elementWriter.getEmWidth(),
                                        "0.####", HtmlHelper.getCulture())})
                                .appendFormat("height:{0}em;", new Object[]{FloatHelper.format(
                                        ((RectangleF) entry.getValue()).getHeight() / elementWriter.getEmWidth(),
                                        "0.####", HtmlHelper.getCulture())});

                        elementWriter.addAttribute(30, builder.toString());
                        // Each overlay is an outer positioned div holding an anchor that fills it;
                        // external links (type 0) open in a new window. The two
                        // writeNbsp/endElement pairs close the anchor and then the div.
                        elementWriter.startAnchor(resolveLinkHref((Hyperlink) entry.getKey()));

                        builder.setLength(0);
                        builder.appendFormat("display:inline-block;width:100%;height:100%;", new Object[0]);
                        elementWriter.addAttribute(30, builder.toString());

                        if (((Hyperlink) entry.getKey()).getType() == 0) {
                            elementWriter.addAttribute(32, "_blank");
                        }

                        elementWriter.writeNbsp().endElement();
                        elementWriter.writeNbsp().endElement();
                    }
                } finally {
                    // The iterator is disposed only if it happens to implement Disposable.
                    if (TypeHelper.isInstance(entries, Disposable.class)) {
                        ((Disposable) entries).dispose();
                    }
                }
            }

            elementWriter.endElement();

            // pendingLayer is still true when no text or group opened the layer on this page, and
            // then only the page div needs closing.
            if (!pendingLayer) {
                elementWriter.endElement();
                elementWriter.endElement();
            }
        }

        if (options.isStreamed()) {
            try {
                closeBody();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        reportProgress(currentLevel, 1);
    }

    /**
     * The rectangle's geometry is not used; the call only takes the writer out of inline mode.
     */
    @Override
    public final void onRectangle(float x, float y, float width, float height) {
        elementWriter.setInlineMode(false);
    }

    /**
     * Compares all six components against the identity with FloatHelper's tolerance, so tiny
     * rounding noise still counts as identity.
     */
    private static boolean isIdentityMatrix(Matrix matrix) {
        return FloatHelper.areEqual(matrix.getM11(), 1.0F) && FloatHelper.areEqual(matrix.getM22(), 1.0F)
                && FloatHelper.areEqual(matrix.getM12(), 0.0F) && FloatHelper.areEqual(matrix.getM21(), 0.0F)
                && FloatHelper.areEqual(matrix.getOffsetX(), 0.0F) && FloatHelper.areEqual(matrix.getOffsetY(), 0.0F);
    }

    /**
     * True from beginPage until startLayer is called for that page; endPage reads it to know
     * whether the two layer divs exist.
     */
    private boolean pendingLayer;
    private List<String> positionedClasses = new LinkedList<>();

    /**
     * Draws one container as an image, or as SVG when output type is 4, inside a relatively
     * positioned div. Nothing happens outside CSS mode or when the container holds only empty
     * nested containers. The canvas size comes from the container bounds, rounded and clamped to
     * the page.
     */
    private void drawObject(GraphicsContainer obj, String identifier) {
        try {
            if (!options.isCssEnabled() || !hasVisibleChild(obj)) {
                return;
            }

            elementWriter
                .startDiv()
                .startBody()
                .addStyleAttribute(43, "relative");

            if (!options.isCssEnabled()) {
                elementWriter.addStyleAttribute(50, "-1");
            }

            elementWriter.applyStyle();

            // The rounded extent is used as the canvas size and, for SVG output, to rescale the
            // container.
            RectangleF bounds = new BoundsCalculator().calculate((DrawingElement) obj).copy();

            float requiredWidth = (float) Rounding.round(bounds.getExtentWidth());
            float requiredHeight = (float) Rounding.round(bounds.getExtentHeight());

            // A size larger than the page, or zero, falls back to the page size: bounds of 620.4 x
            // 0 on a 500 x 700 page give 620 x 0, corrected to 500 x 700.
            float correctedWidth = requiredWidth > pageWidth ? pageWidth : requiredWidth == 0.0F ? pageWidth : requiredWidth;
            float correctedHeight = requiredHeight > pageHeight ? pageHeight : requiredHeight == 0.0F ? pageHeight : requiredHeight;

            Canvas object2D;
            // SVG mode always uses a full-page canvas and tells the writer the page metrics; those
            // metrics are reset to empty after the element is closed.
            if (options.isSvgMode()) {
                object2D = new Canvas(pageWidth, pageHeight);
                elementWriter.applyPageMetrics(new SizeF(pageWidth, pageHeight));
            } else {
                object2D = new Canvas(correctedWidth, correctedHeight);
            }

            // The scale maps the raw extent onto the rounded one, for example 99.6 to 100 is about
            // 1.004; a zero extent keeps a factor of 1 to avoid division by zero.
            if (options.getOutputType() == 4) {
                Matrix transform = new Matrix();
                transform.scale(bounds.getExtentWidth() == 0.0F ? 1.0F : requiredWidth / bounds.getExtentWidth(),
                        bounds.getExtentHeight() == 0.0F ? 1.0F : requiredHeight / bounds.getExtentHeight());
                obj.setTransform(transform);
            }

            object2D.add(obj);

            if (options.getOutputType() == 4) {
                // Image mode 2 puts the SVG text inline; SVG mode lets SvgRenderer save resources
                // through the handler and references the source it recorded; otherwise the SVG
                // bytes are written as a separate resource named from their content.
                if (options.getImageMode() == 2) {
                    String svg = SvgExporter.toSvg(object2D);
                    elementWriter.startImage(svg, options.getZOrder());
                } else if (options.isSvgMode()) {
                    SvgResourceHandler handler = new SvgResourceHandler(getDocumentVisitor(), getPageVisitor(), getImageVisitor(), this, options.isBinaryMode());

                    final SvgSaveOptions saveOptions = new SvgSaveOptions();
                    saveOptions.setEmbedFonts(false);
                    saveOptions.setResourceCallback(handler);
                    saveOptions.setExternalResources(true);
                    // SvgRenderer.render receives the canvas in an array and may hand back a
                    // different one in the same slot.
                    Canvas[] result = new Canvas[]{object2D};
                    SvgRenderer.render(result, saveOptions);
                    Canvas final2D = result[0];

                    elementWriter.startAbsoluteText(handler.getResultSource(), options.getZOrder());
                } else {
                    byte[] imageBytes = TextEncoding.getDefault().getBytes(SvgExporter.toSvg(object2D));
                    int[] formatReference = {0};
                    String suffix = imageNamer.createName(imageBytes, getImageFormat(), formatReference);
                    int format = formatReference[0];

                    PageOptions pageOptions = new PageOptions();
                    pageOptions.setName(suffix);
                    pageOptions.setFormat(format);
                    getPageVisitor().visit(pageOptions);
                    // Only format 6 is compressed by convertRaster; any other format is written as
                    // produced.
                    byte[] convertedBytes = SvgResourceHandler.convertRaster(imageBytes, format);

                    pageOptions.getOutputStream().write(convertedBytes, 0, convertedBytes.length);
                    pageOptions.complete();

                    elementWriter.startAbsoluteText(pageOptions.getResult(), options.getZOrder());
                }
            } else {
                // Non-SVG output rasterizes the canvas; image mode 2 embeds the bytes, otherwise
                // they are written through the page visitor and referenced with the container
                // bounds as clip.
                byte[] byteData = SvgExporter.toImage(object2D, options);

                if (options.getImageMode() == 2) {
                    int format = SvgExporter.toImageFormat(options.getOutputType());
                    elementWriter.startEmbeddedImage(byteData, format, StringHelper.EMPTY, null);
                } else {
                    int[] formatReference = {0};
                    String suffix = imageNamer.createName(byteData, 0, formatReference);
                    int format = formatReference[0];

                    PageOptions pageOptions = new PageOptions();
                    pageOptions.setName(suffix);
                    pageOptions.setFormat(format);
                    getPageVisitor().visit(pageOptions);

                    pageOptions.getOutputStream().write(byteData, 0, byteData.length);
                    pageOptions.complete();

                    elementWriter.startImageWithClip(pageOptions.getResult(), StringHelper.EMPTY, bounds.copy(), null);
                }
            }

            elementWriter.endElement();
            elementWriter.applyPageMetrics(SizeF.EMPTY.copy());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // True when the container holds anything other than nested, ultimately empty containers.
    private static boolean hasVisibleChild(final GraphicsContainer cont) {
        // Recursion follows nesting depth, and an empty container returns false straight away.
        for (int i = 0; i < cont.getCount(); i++) {
            final DrawingElement item = cont.get(i);

            if (!TypeHelper.isInstance(item, GraphicsContainer.class)) {
                return true;
            }
            if (hasVisibleChild(TypeHelper.safeCast(item, GraphicsContainer.class))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Closes from the outermost writer inward and sets each field to null, so a second call does
     * nothing. The raw output is closed only when keepStreamOpen is false, but the reference is
     * always dropped.
     */
    private void releaseWriters() throws IOException {
        if (htmlWriter != null) {
            htmlWriter.close();
            htmlWriter = null;
        }

        if (outputWriter != null) {
            outputWriter.close();
            outputWriter = null;
        }

        if (output != null) {
            if (!keepStreamOpen) {
                output.close();
            }
            output = null;
        }
    }

    /**
     * Setting the field to null makes repeated calls harmless, which matters because
     * finalizeOutput, finishStyles and close can all reach it.
     */
    private void disposeStyleSheet() {
        if (styleSheet != null) {
            styleSheet.close();
            styleSheet = null;
        }
    }

    public final void close() throws IOException {
        this.releaseWriters();
        this.disposeStyleSheet();
    }

    /**
     * Cleanup happens only when disposing is true; a false argument does nothing.
     */
    protected void disposeInternal(boolean disposing) {
        try {
            if (disposing) {
                close();
                SvgRenderer.reset();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Finalization is suppressed because disposeInternal has already released the writers and
     * reset SvgRenderer.
     */
    @Override
    public final void dispose() {
        disposeInternal(true);
        FinalizerHelper.suppressFinalize(this);
    }

    /**
     * Silently skipped without a listener. Position 0 (page start) reports 50 and any other
     * position reports 100, so page 3 sends (3, 50, 0) at its start and (3, 100, 1) at its end.
     */
    private void reportProgress(int currentLevel, int position) {
        if (getProgressListener() == null) {
            return;
        }

        int startPoint = position == 0 ? 50 : 100;
        getProgressListener().report(new ProgressEventArgs(currentLevel, startPoint, position));
    }

    /**
     * Only opens a list when not already in block state, so consecutive list items share one list
     * element until a plain paragraph makes applyAttributes close it. Attribute 19 holds the list
     * id; type 0 gives an unordered list and anything else an ordered one.
     */
    private void startListFromAttributes(TextAttributes attributes) {
        if (getRenderState() != 2) {
            setBlockRenderState();
            ListDefinition entryAttr = findPendingEntry((String) attributes.get(19));

            if (entryAttr.getType() == 0) {
                elementWriter.startUnorderedList();
            } else {
                elementWriter.startOrderedList();
            }
        }
    }

    private void closeElement() {
        elementWriter.endElement();
    }

    /**
     * Opens the element for the next text run, which endTextRun closes. An empty attribute set
     * opens a plain paragraph and returns early, skipping the final setInlineMode call.
     */
    @Override
    public final void applyAttributes(TextAttributes attributes) {
        if (attributes.size() == 0) {
            setInlineRenderState();
            elementWriter.startParagraphTag();
            return;
        }

        if (options.isCssEnabled()) {
            // The layer is started on the first positioned text of the page, so pages with no such
            // text get no layer divs.
            if (pendingLayer) {
                startLayer();
                pendingLayer = false;
            }

            // Cleared once the z-index has been written on the rotation wrapper.
            boolean noRotation = true;

            // A non-zero rotation from the innermost group wraps the text in an absolutely
            // positioned div rotated by the negated angle, so 90 gives "rotate(-90deg)".
            // endTextRun closes this wrapper by the same test, so the group rotation must not
            // change between the two calls.
            if (!FloatHelper.areEqual(currentRotation(), 0.0F)) {
                elementWriter.startDiv();

                String angle = StringHelper.format(Cultures.getInvariant(), "rotate({0}deg)",
                        new Object[]{Float.valueOf(-currentRotation())});
                elementWriter
                        .startBody()
                        .addStyleAttribute(56, angle)
                        .addStyleAttribute(53, angle)
                        .addStyleAttribute(54, angle)
                        .addStyleAttribute(57, angle)
                        .addStyleAttribute(18, "")
                        .addStyleAttribute(16, "")
                        .addStyleAttribute(43, "absolute")
                        .applyStyle();

                // When a wrapper exists the z-index from attribute 30 goes on it, and noRotation
                // stops it being written a second time on the inner div.
                if (attributes.contains(30)) {
                    elementWriter.addAttribute(30, StringHelper.format("z-index:{0}; ",
                            new Object[]{attributes.get(30)}));
                    noRotation = false;
                }
            }

            elementWriter.startDiv();
            TextBuilder builder = new TextBuilder();
            builder.append(layerStyle);

            // Attribute 32 adds a vertical scale anchored top left; together with attribute 13 a
            // matrix is also written. Values 1.5 and 20 give "scale(1,1.5)" and
            // "matrix(1,0,0,1.5,0,-2)", because attribute 13 is scaled by 0.1.
            if (attributes.contains(32)) {
                String s = StringHelper.format("scale(1,{0})", new Object[]{FloatHelper.toString(
                        TypeHelper.unbox(attributes.get(32), float.class).floatValue(), Cultures.getInvariant())});

                elementWriter
                        .startBody()
                        .addStyleAttribute(56, s)
                        .addStyleAttribute(53, s)
                        .addStyleAttribute(54, s)
                        .addStyleAttribute(57, s)
                        .addStyleAttribute(61, "top left")
                        .addStyleAttribute(58, "top left")
                        .addStyleAttribute(59, "top left")
                        .addStyleAttribute(62, "top left");

                if (attributes.contains(13)) {
                    elementWriter
                            .addStyleAttribute(55, StringHelper.format("matrix(1,0,0,{0},0,-{1})",
                                    new Object[]{
                                            FloatHelper.toString(TypeHelper.unbox(attributes.get(32), float.class).floatValue(),
                                                    Cultures.getInvariant()),
                                            FloatHelper.toString(TypeHelper.unbox(attributes.get(13), float.class).floatValue() * 0.1F,
                                                    Cultures.getInvariant())}))
                            .addStyleAttribute(60, "top left");
                }

                builder.append(" ");
                boolean[] intersectionReference = {false};
                builder.append(elementWriter.renderStylesDefault(intersectionReference));
            }
            elementWriter.writeBlock(builder.toString());

            builder = new TextBuilder();

            // Right-to-left text is placed from the right edge by page width minus attribute 41;
            // otherwise attribute 0 gives the left offset. Attribute 1 gives the top, and each is
            // divided by the em width: left 30 at width 12 gives "left:2.5em;".
            if (options.isRightToLeft()) {
                builder.appendFormat("right:{0}em;", new Object[]{FloatHelper.format(
                        (pageWidth - TypeHelper.unbox(attributes.get(41), float.class).floatValue())
                                / elementWriter.getEmWidth(), "0.####", HtmlHelper.getCulture())});
            } else {
                builder.appendFormat("left:{0}em;", new Object[]{FloatHelper.format(
                        TypeHelper.unbox(attributes.get(0), float.class).floatValue()
                                / elementWriter.getEmWidth(), "0.####", HtmlHelper.getCulture())});
            }
            builder.appendFormat("top: {0}em; ", new Object[]{FloatHelper.format(
                    TypeHelper.unbox(attributes.get(1), float.class).floatValue()
                            / elementWriter.getEmWidth(), "0.####", HtmlHelper.getCulture())});
            if (noRotation && attributes.contains(30)) {
                builder.appendFormat("z-index:{0}; ", new Object[]{attributes.get(30)});
            }
            elementWriter.addAttribute(30, builder.toString());
        } else if (attributes.contains(19)) {
            startListFromAttributes(attributes);
            elementWriter.startListItem();
        } else {
            // A plain paragraph first closes an open list, because block state means the list
            // element is still open.
            if (getRenderState() == 2) {
                closeElement();
            }
            if (getRenderState() != 1) {
                setInlineRenderState();
            }

            elementWriter.startParagraphTag();

            // Justified alignment (value 3) with a width in attribute 6 writes an inline style, so
            // width 200 gives "text-align:justify; width:200pt", and the writer is marked as
            // carrying an inline style, which endTextRun clears.
            if (attributes.contains(11)) {
                switch ((Integer) attributes.get(11)) {
                    case 3:
                        if (attributes.contains(6)) {
                            String style = StringHelper.format("text-align:justify; width:{0}pt",
                                    new Object[]{FloatHelper.toString(
                                            TypeHelper.unbox(attributes.get(6), float.class).floatValue(),
                                            Cultures.getInvariant())});
                            elementWriter.addAttribute(30, style);
                            elementWriter.setInlineStyle(true);
                        }

                        break;
                    default:
                        break;
                }
            }
        }

        // Leaves inline mode while the run's element is open; endTextRun switches it back on.
        elementWriter.setInlineMode(false);
    }

    /**
     * Buffered list text is flushed first so it lands inside the element that is about to close;
     * then the rotation wrapper, if any, and the run element are closed.
     */
    @Override
    public final void endTextRun() {
        flushPending();
        if (!FloatHelper.areEqual(currentRotation(), 0.0F)) {
            elementWriter.endElement();
        }
        elementWriter.endElement();
        elementWriter.setInlineMode(true);
        elementWriter.setInlineStyle(false);
    }

    // Memory stream whose regular close is ignored; forceClose releases it.
    private static class NoCloseStream extends MemoryStream {
        @Override
        public void close() {
        }

        public final void forceClose() {
            super.close();
        }
    }

    private String resolveLinkHref(Hyperlink link) {
        String href = null;

        if (link.getType() == 0) {
            href = link.getUrl();
            if (StringHelper.isNullOrEmpty(href)) {
                href = StringHelper.EMPTY;
            } else if (StringHelper.startsWith(href, "", (short) 5)) {
                href = StringHelper.format("http://{0}", new Object[]{href});
            }
        } else if (link.getType() == 1 && link.getTargetKind() == 7
                && positionedImages != null && positionedImages.size() > 0) {
            if (positionedImages.containsKey(link.getPageIndex())) {
                List<RectangleF> images = positionedImages.get(link.getPageIndex());

                // Link bounds are flipped vertically into page coordinates: with page height 800,
                // y 100 maps to 700, and only then compared with the image rectangles.
                final Matrix matrix = new Matrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, pageHeight);

                for (int i = 0; i < images.size(); i++) {
                    if (RectangleF.intersects(images.get(i), matrix.transformRectangle(link.getBounds().copy()))) {
                        TextBuilder builder = new TextBuilder();
                        // In streamed mode each page is its own document, so an anchor name for
                        // the target page, when one is known, is put before the fragment.
                        if (options.isStreamed() && anchorNames != null && anchorNames.containsKey(link.getPageIndex())) {
                            builder.append(anchorNames.get(Integer.valueOf(link.getPageIndex())));
                        }

                        return builder.appendFormat("#{0}_{1}",
                                new Object[]{Integer.valueOf(link.getPageIndex()), Integer.valueOf(i)}).toString();
                    }
                }
                return href;
            }
        }

        return href;
    }

    /**
     * Non-null only between a beginLink that opened an anchor and its endLink, so endLink closes
     * an element only when one was actually opened.
     */
    private String currentLink;

    @Override
    public final void beginLink(Hyperlink link) {
        currentLink = resolveLinkHref(link);
        if (currentLink != null) {
            elementWriter.startAnchor(currentLink);

            if (link.getType() == 0) {
                elementWriter.addAttribute(32, "_blank");
            }
        }
    }

    @Override
    public final void endLink() {
        if (currentLink != null) {
            elementWriter.endElement();
            currentLink = null;
        }
    }

    /**
     * Parallel lists of buffered list texts and their attributes; flushPending writes them
     * together inside one element and clears both.
     */
    private List<String> pendingTexts = new LinkedList<>();
    private List<TextAttributes> pendingAttributes = new LinkedList<>();
    /**
     * 2 is the list type drawText uses when attribute 27 is absent, meaning plain text that is
     * written straight away.
     */
    private int currentListType = 2;
    private float pendingIndent;

    @Override
    public final void addEntry(int type, String id) {
        if (pendingEntries == null) {
            pendingEntries = new LinkedList<>();
        }

        pendingEntries.add(new ListDefinition(type, id));
    }

    /**
     * Adds a level to the most recently added entry, so addEntry must come first; the attributes
     * are not used.
     */
    @Override
    public final void setEntryValue(int listId, TextAttributes attributes) {
        pendingEntries.get(pendingEntries.size() - 1).addLevel(new ListLevel(listId));
    }

    /**
     * Only opens a table element; the attributes are not read.
     */
    @Override
    public final void beginTable(TextAttributes attributes) {
        elementWriter.startTable();
    }

    @Override
    public final void endSpan() {
        elementWriter.endElement();
    }

    /**
     * The row element gets a height from the border width and top alignment; endRow closes it with
     * endBlock.
     */
    @Override
    public final void beginRow(float borderWidth, TextAttributes attributes) {
        elementWriter
                .startLanguageTag()
                .startBody()
                .addStyleAttribute(16, elementWriter.formatLength(borderWidth))
                .addStyleAttribute(45, "top")
                .applyStyle();
    }

    @Override
    public final void endRow() {
        elementWriter.endBlock();
    }

    /**
     * Only the left value is used, as the cell width; the attributes and the right flag are
     * ignored.
     */
    @Override
    public final void beginCell(float left, TextAttributes attributes, boolean right) {
        elementWriter
                .startCell()
                .startBody()
                .addStyleAttribute(18, elementWriter.formatLength(left))
                .applyStyle();
    }

    @Override
    public final void endCell() {
        elementWriter.endBlock();
    }

    /**
     * Plain text (type 2) is written at once, while list text (types from attribute 27) is
     * buffered so consecutive items go into one element. An indent comes from attribute 39 only
     * for list text with a non-zero value.
     */
    @Override
    public final void drawText(String text, TextAttributes attrs) {
        int listType = 2;
        if (attrs.contains(27)) {
            listType = (Integer) attrs.get(27);
        }

        float indent = 0.0F;
        if (listType != 2 && attrs.contains(39)
                && !FloatHelper.areEqual(TypeHelper.unbox(attrs.get(39), float.class).floatValue(), 0.0F)) {
            indent = TypeHelper.unbox(attrs.get(39), float.class).floatValue();
        }

        // The buffer is flushed when a list run is followed by a different type or the indent
        // changes. List items A and B of type 0 followed by plain text C: A and B are buffered,
        // then at C the type differs, so A and B are flushed before C is written.
        if (listType != currentListType && currentListType != 2 || !FloatHelper.areEqual(indent, pendingIndent)) {
            flushPending();
        }

        if (listType == 2) {
            writeEntry(text, attrs);
        } else {
            pendingTexts.add(text);
            pendingAttributes.add(attrs);
        }

        currentListType = listType;
        pendingIndent = indent;
    }

    /**
     * Does nothing when the buffer is empty. Type 0 opens the element with startIdTag and type 1
     * with startClassTag, the indent becomes a "top" style in em units (indent 24 at width 12
     * gives "top: 2"), and the buffered entries are written in arrival order before the element is
     * closed.
     */
    private void flushPending() {
        if (pendingTexts.size() == 0) {
            return;
        }

        switch (currentListType) {
            case 0:
                elementWriter.startIdTag();
                break;
            case 1:
                elementWriter.startClassTag();
                break;
            default:
                break;
        }

        elementWriter.addAttribute(30,
                StringHelper.concat(new String[]{
                        "top: ", FloatHelper.format(pendingIndent / elementWriter.getEmWidth(), "0.####", HtmlHelper.getCulture()), ""}));

        for (int i = 0; i < pendingTexts.size(); i++) {
            writeEntry(pendingTexts.get(i), pendingAttributes.get(i));
        }

        elementWriter.endElement();
        pendingTexts.clear();
        pendingAttributes.clear();
    }

    /**
     * Text without a FontInfo in attribute 23 is dropped. Otherwise the font is embedded, the
     * colour defaults to black unless attribute 21 supplies one, and the justified path is taken
     * only when CSS and text-to-SVG are both enabled; each path gets its own colour copy because
     * it may change the alpha.
     */
    private void writeEntry(String text, TextAttributes attrs) {
        try {
            FontInfo renderer = (FontInfo) attrs.get(23);
            if (renderer == null) {
                return;
            }

            embedFont(renderer);

            Color fontColor = Color.getBlack().copy();
            if (attrs.contains(21)) {
                TypeHelper.unbox(attrs.get(21), Color.class).copyTo(fontColor);
            }

            if (options.isCssEnabled() && options.isTextToSvg()) {
                writeJustifiedText(text, renderer, fontColor.copy(), attrs);
            } else {
                writeTextRuns(text, renderer, fontColor.copy(), attrs);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With embed mode 0 nothing happens. Bit 1 writes the raw font, bit 4 a WOFF conversion and
     * bit 2 an EOT conversion, and a flag value of 0 is treated as 1, so flags 5 produce the raw
     * and WOFF files. The font is copied once into an in-memory stream and rewound after each
     * conversion because every conversion reads it to the end.
     */
    private void embedFont(FontInfo renderer) throws IOException {
        if (options.getFontEmbedMode() == 0) {
            return;
        }
        String fontName = renderer.getName();
        String fontFamily = PathHelper.getFileName(renderer.getFont().getFilePath());
        int fontFlags = options.getFontFlags() == 0 ? 1 : options.getFontFlags();
        NoCloseStream stream = new NoCloseStream();
        try {
            Stream fontStreamCopy = renderer.getFont().getData().openStream();
            try {
                StreamUtils.copy(fontStreamCopy, stream);
            } finally {
                if (fontStreamCopy != null) {
                    fontStreamCopy.dispose();
                }
            }
            stream.seek(0L, 0);
            // Style flag bit 2 marks italic and bit 1 bold; the same pair is passed to each
            // resource request through setInline and setKeepSourceName.
            CssFontStyle fontStyle = (renderer.getFont().getStyleFlags() & 2) != 0 ? CssFontStyle.ITALIC : CssFontStyle.NORMAL;
            CssFontWeight fontWeight = (renderer.getFont().getStyleFlags() & 1) != 0 ? CssFontWeight.BOLD : CssFontWeight.NORMAL;
            CssFontStretch fontStretch = CssFontStretch.NORMAL;
            String urlEot = StringHelper.EMPTY;
            String urlWoff = StringHelper.EMPTY;
            String urlTtf = StringHelper.EMPTY;

            // Files are written only for a font face the style sheet does not yet hold;
            // addFontFace and registerFont still run afterwards, and for an already known face all
            // three URLs stay empty.
            if (!styleSheet.containsFont(fontName, fontFamily, fontStyle, fontWeight, fontStretch)) {
                if ((fontFlags & 1) == 1) {
                    // Inside these blocks options is the local ImageResourceOptions and hides the
                    // renderer's options field; buildFontUrl still reads the field.
                    ImageResourceOptions options = new ImageResourceOptions();
                    options.setName(fontFamily);
                    options.setFileName(fontName);

                    options.setInline(fontWeight.equals(CssFontWeight.BOLD));
                    options.setKeepSourceName(fontStyle.equals(CssFontStyle.ITALIC));

                    getImageVisitor().visit(options);
                    StreamUtils.copy(stream, new OutputStreamAdapter(options.getOutputStream()));
                    urlTtf = buildFontUrl(options.getResult(), "", stream);
                    stream.seek(0L, 0);
                    options.complete();
                }

                if ((fontFlags & 4) == 4) {
                    ImageResourceOptions options = new ImageResourceOptions();
                    options.setName(StringHelper.concat(new String[]{PathHelper.getFileNameWithoutExtension(fontFamily), ".woff"}));
                    options.setFileName(fontName);

                    options.setInline(fontWeight.equals(CssFontWeight.BOLD));
                    options.setKeepSourceName(fontStyle.equals(CssFontStyle.ITALIC));

                    getImageVisitor().visit(options);
                    WoffConverter.convert(stream, new OutputStreamAdapter(options.getOutputStream()));
                    urlWoff = buildFontUrl(options.getResult(), "x-font-woff", stream);
                    stream.seek(0L, 0);
                    options.complete();
                }

                if ((fontFlags & 2) == 2) {
                    ImageResourceOptions options = new ImageResourceOptions();
                    options.setName(StringHelper.concat(new String[]{PathHelper.getFileNameWithoutExtension(fontFamily), ""}));
                    options.setFileName(fontName);

                    options.setInline(fontWeight.equals(CssFontWeight.BOLD));
                    options.setKeepSourceName(fontStyle.equals(CssFontStyle.ITALIC));

                    getImageVisitor().visit(options);

                    FontHeader[] headerReference = {null};
                    EotConverter.convert(stream, new OutputStreamAdapter(options.getOutputStream()), true, headerReference);
                    FontHeader header = headerReference[0];
                    // The "?#iefix" suffix is appended to the EOT address before it is wrapped by
                    // buildFontUrl.
                    urlEot = buildFontUrl(StringHelper.concat(new String[]{options.getResult(), "?#iefix"}), "embedded-opentype", stream);
                    stream.seek(0L, 0);
                    options.complete();
                }
            }

            styleSheet.addFontFace(fontName, urlEot, urlWoff, urlTtf, fontStyle, fontWeight, fontStretch);
            styleSheet.registerFont(fontName, fontFamily, fontStyle, fontStretch, fontWeight);
            styleSheet.flush();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Rewinds before hashing and again afterwards so the caller can still read from the start; the
     * per-byte strings are joined with no separator, and the result is the key for the image
     * tables.
     */
    static String toHexString(Stream stream) {
        stream.seek(0L, 0);
        byte[] bytes = new HashCalculator().computeHash(stream);
        stream.seek(0L, 0);
        TextBuilder builder = new TextBuilder();
        for (int i = 0; i < bytes.length; i++) {
            builder.append(ByteHelper.toString(bytes[i], ""));
        }
        return builder.toString();
    }

    /**
     * Embed mode 2 inlines the whole stream as base64 in a data URI behind a local() entry,
     * rewinding first because the previous copy left the stream at its end. Every other mode gives
     * a plain reference such as "url('arial.ttf')".
     */
    private String buildFontUrl(String fileName, String formatString, Stream fontStream) {
        if (options.getFontEmbedMode() == 2) {
            fontStream.seek(0L, 0);
            BinaryReader reader = new BinaryReader(fontStream);
            try {
                return StringHelper.format("local('\u263a'), url('data:application/{0};base64,{1}')",
                        new Object[]{formatString, Base64Helper.encode(reader.readBytes((int) fontStream.getLength()))});
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        }

        return StringHelper.format("url('{0}')", new Object[]{fileName});
    }

    /**
     * Splits text in two where a rounded spacing percentage must switch between its floor and
     * ceiling. A difference of 37.3 gives fractions 0.3 and 0.7, so percentages [0.37, 0.38] and
     * factor 0.7; with length 10, index = ceil(7) = 7 and "hello world" splits into "hello wo" and
     * "rld". A whole-number difference gives factor 0, so the split falls after the first
     * character.
     */
    private static String[] splitLine(String textValue, int length, float charWidth, float maxStringLength, float[][] percentages) {
        percentages[0] = new float[2];
        float difference = maxStringLength - charWidth;
        float fractionDown = difference - (float) MathHelper.floor(difference);
        float fractionUp = (float) MathHelper.ceiling((double) difference) - difference;
        float lowerPercent = (float) MathHelper.floor(difference) / 100.0F;
        float upperPercent = (float) MathHelper.ceiling((double) difference) / 100.0F;
        float percentage;

        if (fractionUp > fractionDown) {
            percentage = fractionUp;
            percentages[0][0] = lowerPercent;
            percentages[0][1] = upperPercent;
        } else {
            percentage = fractionDown;
            percentages[0][0] = upperPercent;
            percentages[0][1] = lowerPercent;
        }

        int index = TypeHelper.toInt(MathHelper.ceiling((double) (length * percentage)), 14);

        String[] parts;
        // The text is not split when the cut would fall at its end, or just before a trailing
        // carriage return; then a single part is returned while the percentage pair still has two
        // entries.
        if (index + 1 != textValue.length()
                && (index + 1 != textValue.length() - 1 || textValue.charAt(textValue.length() - 1) != '\r')) {
            parts = new String[]{
                    StringHelper.substring(textValue, 0, index + 1),
                    StringHelper.substring(textValue, index + 1)};
        } else {
            parts = new String[]{textValue};
        }

        return parts;
    }

    /**
     * Decides whether a line can be stretched with one rounded spacing value, returning the values
     * through one-element arrays reset to zero first. Without attribute 29 it returns true at
     * once. It returns false when the text has no spaces, or when the leftover margin per space is
     * above 0.1 or cancels the word spacing to below 0.01.
     */
    private static boolean shouldJustify(String measuredText, float canvasWidth, float percentStringLength,
                                         TextAttributes attrs, float[] stringLength, int[] spaceCount,
                                         int[] spaces, float[] margin, float[] paddingPercentage) {
        stringLength[0] = 0.0F;
        spaceCount[0] = 0;
        spaces[0] = 0;
        margin[0] = 0.0F;
        paddingPercentage[0] = 0.0F;

        if (!attrs.contains(29)) {
            return true;
        }

        stringLength[0] = TypeHelper.unbox(attrs.get(29), float.class).floatValue() / canvasWidth;
        paddingPercentage[0] = stringLength[0] * 100.0F;

        float lineMarginPercentage = (float) MathHelper.floor(paddingPercentage[0]);

        // Counts characters minus one, or minus two when the text ends with a carriage return
        // after at least one other character.
        spaceCount[0] = measuredText.length() > 1 && measuredText.charAt(measuredText.length() - 1) == '\r' ?
                measuredText.length() - 2 : measuredText.length() - 1;

        // Attribute 29 of 1.5 at width 12 gives 12.5 percent, floor 12; with 0.1 percent lost per
        // character and a count of 4, margin is 0.4 × 4 / 100 = 0.016. Two spaces then give 0.008
        // per space, below 0.01 with no word spacing, so it returns false.
        margin[0] = (paddingPercentage[0] - lineMarginPercentage - percentStringLength) * spaceCount[0] / 100.0F;

        for (int i = 0; i < measuredText.length(); i++) {
            if (measuredText.charAt(i) == ' ') {
                spaces[0]++;
            }
        }

        if (spaces[0] == 0) {
            return false;
        }

        float lineSpacing = 0.0F;
        if (attrs.contains(28)) {
            lineSpacing = TypeHelper.unbox(attrs.get(28), float.class).floatValue() / canvasWidth;
        }

        if (!FloatHelper.areEqual(margin[0], 0.0F)) {
            float extraSpacing = margin[0] / spaces[0];

            if (MathHelper.abs(extraSpacing) > 0.1F) {
                return false;
            }

            if (MathHelper.abs(lineSpacing + extraSpacing) < 0.01F) {
                return false;
            }
        }

        // On success the spacing is the floored percentage as a fraction, for example 50 percent
        // gives 0.5.
        stringLength[0] = lineMarginPercentage / 100.0F;
        return true;
    }

    /**
     * Writes each direction run with the font size rounded down to two decimals in em, then either
     * spreads the rounding loss over the spaces or splits the run in two with floor and ceiling
     * spacings. The first part lives in the outer element opened before the loop, and any second
     * part gets its own nested span that is closed inside the loop.
     */
    private void writeJustifiedText(String text, FontInfo renderer, Color fontColor, TextAttributes attrs) {
        float letterSpacing = 0.0F;
        if (attrs.contains(35)) {
            letterSpacing = TypeHelper.unbox(attrs.get(35), float.class).floatValue();
        }

        List<TextRunSplitter.TextRun> partitions = TextRunSplitter.split(text);
        boolean intersection = false;
        final String font = fontFamilyOf(renderer);
        for (TextRunSplitter.TextRun partition : partitions) {
            if (partition.getText().length() == 0) {
                continue;
            }

            if (partition.isRightToLeft()) {
                elementWriter.startDiv();
                elementWriter.addAttribute(42, "");
                elementWriter
                        .startBody()
                        .addStyleAttribute(23, "inline")
                        .applyStyle();
            }

            String[] separatedBySpaces = {partition.getText()};
            float[] paddingPercentages = null;
            float fontSize = renderer.getSize();

            // List text of types 0 and 1 is drawn 1.24 times larger on this path.
            if (attrs.contains(27)
                    && (((Integer) attrs.get(27)).intValue() == 0 || ((Integer) attrs.get(27)).intValue() == 1)) {
                fontSize *= 1.24F;
            }

            // If toEm gives 1.23456, em becomes 123 and emAdj is fromEm(1.23), so sizes only carry
            // two decimals in em.
            float em = (float) MathHelper.floor(elementWriter.toEm(fontSize) * 100.0F);
            float emAdj = elementWriter.fromEm(em / 100.0F);

            // Width lost per character through rounding, as a percentage of the rounded size; it
            // measures the whole text, not only this run.
            float spacingBetweenTwoLettersPercent = (renderer.getFont().measureWidth(text, fontSize)
                    - renderer.getFont().measureWidth(text, emAdj)) / text.length() / emAdj * 100.0F;
            float[] percentageMargin = {0.0F};
            int[] charLength = {0};
            int[] spaceCount = {0};
            float[] totalPadding = {0.0F};
            float[] paddingPercentage = {0.0F};
            // The argument order maps charLength to the character count and spaceCount to the
            // number of spaces, which the word-spacing step below divides by.
            boolean justify = shouldJustify(partition.getText(), emAdj, spacingBetweenTwoLettersPercent, attrs,
                    percentageMargin, charLength, spaceCount, totalPadding, paddingPercentage);

            float percentageSpacing = percentageMargin[0];
            float extraPadding = totalPadding[0];

            float[] margins;

            // When a single spacing is not possible the run is split and gets a floor/ceiling pair
            // of spacings with no extra padding.
            if (!justify) {
                float[][] paddingPercentages2D = {paddingPercentages};
                separatedBySpaces = splitLine(partition.getText(), charLength[0], spacingBetweenTwoLettersPercent,
                        paddingPercentage[0], paddingPercentages2D);
                margins = paddingPercentages2D[0];
                extraPadding = 0.0F;
            } else {
                margins = new float[]{percentageSpacing};
            }

            if (!FloatHelper.areEqual(letterSpacing, 0.0F)) {
                elementWriter.startDiv();
            } else {
                elementWriter.startSpan();
            }

            float oldSpacing = 0.0F;
            for (int i = 0; i < separatedBySpaces.length; i++) {
                String textRun = separatedBySpaces[i];
                if (StringHelper.isNullOrEmpty(textRun)) {
                    continue;
                }

                TextBuilder builder = new TextBuilder();
                TextBuilder styleBuilder = new TextBuilder();
                // Only the first part sets font size, family, colour, em width, offsets, clipping
                // and text decorations; later parts inherit them from the enclosing element.
                if (i == 0) {
                    if (options.isShowHidden() && attrs.contains(31)
                            && TypeHelper.unbox(attrs.get(31), boolean.class).booleanValue()) {
                        Color.fromArgb(0, fontColor.copy()).copyTo(fontColor);
                    }

                    elementWriter
                            .startBody()
                            .addStyleAttribute(13, elementWriter.formatEm(fontSize))
                            .addStyleAttribute(12, font)
                            .addStyleAttribute(11, HtmlHelper.colorToCss(fontColor.copy()));
                    elementWriter.setEmWidth(emAdj);

                    appendRelativeTop(styleBuilder, attrs);
                    float baseOffset = baseOffset(renderer, attrs);
                    if (!FloatHelper.areEqual(baseOffset, 0.0F)) {
                        elementWriter.addStyleAttribute(27, elementWriter.formatLength(baseOffset));
                    }

                    if (!FloatHelper.areEqual(letterSpacing, 0.0F)) {
                        styleBuilder.append("display:inline-block; overflow:hidden; ")
                                .appendFormat("height:{0}em; ", new Object[]{FloatHelper.format(letterSpacing / fontSize,
                                        "0.####", HtmlHelper.getCulture())});
                    }

                    boolean[] intersectionReference = {intersection};
                    builder.append(elementWriter.renderStylesDefault(intersectionReference)).append(" ");
                    intersection = intersectionReference[0];

                    if (renderer.isBold()) {
                        styleBuilder.appendFormat("font-weight:{0}; ", new Object[]{"bold"});
                    }
                    if (renderer.isItalic()) {
                        styleBuilder.appendFormat("font-style:{0}; ", new Object[]{"italic"});
                    }
                    if ((renderer.getDecorations() & 4) != 0) {
                        styleBuilder.appendFormat("text-decoration:{0}; ", new Object[]{"underline"});
                    }
                    if ((renderer.getDecorations() & 8) != 0) {
                        styleBuilder.appendFormat("text-decoration:{0}; ", new Object[]{"line-through"});
                    }

                    if (!options.isShowHidden() && attrs.contains(31)
                            && TypeHelper.unbox(attrs.get(31), boolean.class).booleanValue()) {
                        styleBuilder.append("visibility:hidden; ");
                    }
                } else {
                    elementWriter.startSpan();
                }

                // The per-part spacing is written whenever the text was split or its spacing is
                // non-zero.
                if (separatedBySpaces.length > 1 || !FloatHelper.areEqual(margins[i], 0.0F)) {
                    elementWriter
                            .startBody()
                            .addStyleAttribute(52, FloatHelper.format(margins[i], "", HtmlHelper.getCulture()));

                    builder.append(' ');
                    boolean[] intersectionReference = {intersection};
                    String ieStyleSnippet = elementWriter.renderStylesDefault(intersectionReference);
                    intersection = intersectionReference[0];
                    builder.append(ieStyleSnippet);
                }

                if (builder.length() > 0) {
                    elementWriter.writeBlock(builder.toString());
                }

                // Word spacing is attribute 28 in em units plus the extra padding spread evenly
                // over the counted spaces; a value is written only when it differs from the one
                // recorded for the first part, which starts at 0.
                if (attrs.contains(28)) {
                    float wordSpacing = TypeHelper.unbox(attrs.get(28), float.class).floatValue() / elementWriter.getEmWidth();

                    if (spaceCount[0] != 0) {
                        wordSpacing += extraPadding / spaceCount[0];
                    }

                    if (!FloatHelper.areEqual(oldSpacing, wordSpacing)) {
                        styleBuilder.appendFormat("word-spacing:{0}em; ", new Object[]{FloatHelper.format(
                                wordSpacing, "0.##", HtmlHelper.getCulture())});
                    }

                    if (i == 0) {
                        oldSpacing = wordSpacing;
                    }
                }

                if (styleBuilder.length() > 0) {
                    elementWriter.addAttribute(30, StringHelper.trimEnd(styleBuilder.toString(), new char[0]));
                }

                // Single-space text is written as a non-breaking space so it is not collapsed.
                if (renderer.getDecorations() != 0 && " ".equals(partition.getText())
                        || " ".equals(textRun)) {
                    elementWriter.writeNbsp();
                } else {
                    elementWriter.writeTextBlock(
                            textRun, true, !options.isSpacePreserved() || renderer.getDecorations() == 0);
                }

                if (i > 0) {
                    elementWriter.endElement();
                }
            }

            elementWriter.endElement();
            // The em width is reset after each run so positions computed later are not measured
            // against this run's font.
            elementWriter.setEmWidth(DEFAULT_FONT_SIZE);

            if (partition.isRightToLeft()) {
                elementWriter.endElement();
            }
        }
    }

    /**
     * Returns ascent plus an adjusted descent, changed only when the sample-text measurement is
     * negative. Ascent 9 and descent -3 give 6 when the measurement is not negative, and with a
     * measurement of -5 the descent becomes min(-5, -3) = -5, giving 4.
     */
    private static float baseOffset(FontInfo renderer, TextAttributes attrs) {
        float fontDescLeading = renderer.getDescent();
        float totalHeight = renderer.getFont()
                .measureWidth(renderer.getFont().getSampleText(), renderer.getSize());

        if (totalHeight < 0.0F) {
            if (fontDescLeading < 0.0F) {
                fontDescLeading = MathHelper.min(totalHeight, fontDescLeading);
            } else if (FloatHelper.areEqual(fontDescLeading, -totalHeight) && renderer.getFont().getLineGap() > 0
                    && attrs.contains(38)) {
                fontDescLeading += attrs.contains(42) ?
                        TypeHelper.unbox(attrs.get(42), float.class).floatValue() : 0.0F;
            } else if (renderer.getFont().getLineGap() == 0 &&
                    renderer.getFont().getExternalLeading() == 0 &&
                    renderer.getFont().getInternalLeading() > 0) {
                // A font with only internal leading returns the plain font size when attribute 42
                // is present, and otherwise uses the ascent twice.
                if (attrs.contains(42)) {
                    return renderer.getSize();
                }
                fontDescLeading = renderer.getAscent();
            }
        }

        return renderer.getAscent() + fontDescLeading;
    }

    /**
     * Attribute 38 is written as a negative em offset unchanged, so 0.25 gives "position:relative;
     * top:-0.25em; ".
     */
    private void appendRelativeTop(TextBuilder styleBuilder, TextAttributes attrs) {
        if (attrs.contains(38)) {
            styleBuilder.appendFormat("position:relative; top:-{0}em; ", new Object[]{FloatHelper.format(
                    TypeHelper.unbox(attrs.get(38), float.class).floatValue(),
                    "0.####", HtmlHelper.getCulture())});
        }
    }

    /**
     * Writes each direction run as its own element: a clipping inline-block div when attribute 35
     * is non-zero, an inline div for right-to-left text, otherwise a span. Each element is closed
     * at the end of its iteration, and the em width is restored in finally even if writing fails.
     */
    private void writeTextRuns(String text, FontInfo renderer, Color fontColor, TextAttributes attrs) {
        float letterSpacing = 0.0F;
        if (attrs.contains(35)) {
            letterSpacing = TypeHelper.unbox(attrs.get(35), float.class).floatValue();
        }

        List<TextRunSplitter.TextRun> partitions = TextRunSplitter.split(text);
        boolean intersection = false;
        final String font = fontFamilyOf(renderer);
        for (TextRunSplitter.TextRun partition : partitions) {
            if (StringHelper.isNullOrEmpty(partition.getText())) {
                continue;
            }

            TextBuilder builder = new TextBuilder();
            TextBuilder styleBuilder = new TextBuilder();

            if (!FloatHelper.areEqual(letterSpacing, 0.0F)) {
                elementWriter.startDiv();
                styleBuilder.append("display:inline-block; overflow:hidden; ")
                        .appendFormat("height:{0}em; ", new Object[]{FloatHelper.format(letterSpacing / renderer.getSize(),
                                "0.####", HtmlHelper.getCulture())});
            } else if (partition.isRightToLeft()) {
                elementWriter.startDiv();
                styleBuilder.append("display:inline; ");
            } else {
                elementWriter.startSpan();
            }

            if (options.isShowHidden()
                    && attrs.contains(31)
                    && TypeHelper.unbox(attrs.get(31), boolean.class).booleanValue()) {
                Color.fromArgb(0, fontColor.copy()).copyTo(fontColor);
            }

            float fontSize = renderer.getSize();
            // List text of types 0 and 1 gets a 1.2 times larger font size for the written style
            // only; the size is divided back before setEmWidth, so size 10 writes a font size for
            // 12 while em conversions use 10.
            boolean leadingZero = attrs.contains(27)
                    && (((Integer) attrs.get(27)).intValue() == 0 || ((Integer) attrs.get(27)).intValue() == 1);

            if (leadingZero) {
                fontSize *= 1.2F;
            }

            elementWriter
                    .startBody()
                    .addStyleAttribute(13, elementWriter.formatLength(fontSize))
                    .addStyleAttribute(12, font)
                    .addStyleAttribute(11, HtmlHelper.colorToCss(fontColor.copy()));

            boolean[] reference = {intersection};
            builder.append(elementWriter.renderStylesDefault(reference)).append(" ");
            intersection = reference[0];

            if (leadingZero) {
                fontSize /= 1.2F;
            }

            try {
                elementWriter.setEmWidth(fontSize);

                // Bold is left out when the family string already contains "Bold".
                if (renderer.isBold() && !StringHelper.contains(font, "Bold")) {
                    styleBuilder.appendFormat("font-weight:{0}; ", new Object[]{"bold"});
                }
                if (renderer.isItalic()) {
                    styleBuilder.appendFormat("font-style:{0}; ", new Object[]{"italic"});
                }
                if ((renderer.getDecorations() & 4) != 0) {
                    styleBuilder.appendFormat("text-decoration:{0}; ", new Object[]{"underline"});
                }
                if ((renderer.getDecorations() & 8) != 0) {
                    styleBuilder.appendFormat("text-decoration:{0}; ", new Object[]{"line-through"});
                }

                if (!options.isShowHidden() && attrs.contains(31)
                        && TypeHelper.unbox(attrs.get(31), boolean.class).booleanValue()) {
                    styleBuilder.append("visibility:hidden; ");
                }

                if (options.isCssEnabled() && attrs.contains(28)) {
                    float wordSpacing = TypeHelper.unbox(attrs.get(28), float.class).floatValue();
                    if (!FloatHelper.areEqual(wordSpacing, 0.0F)) {
                        styleBuilder.appendFormat("word-spacing:{0}em; ", new Object[]{FloatHelper.format(
                                wordSpacing / elementWriter.getEmWidth(), "0.####", HtmlHelper.getCulture())});
                    }
                }

                if (options.isCssEnabled()) {
                    appendRelativeTop(styleBuilder, attrs);
                    float baseOffset = baseOffset(renderer, attrs);
                    if (!FloatHelper.areEqual(baseOffset, 0.0F)) {
                        elementWriter.startBody().addStyleAttribute(27, elementWriter.formatLength(baseOffset));
                        reference[0] = intersection;
                        builder.append(elementWriter.renderStylesDefault(reference)).append(" ");
                        intersection = reference[0];
                    }
                }

                if (partition.isRightToLeft()) {
                    elementWriter.addAttribute(42, "");
                }

                // Letter spacing from attribute 29 is written in em units. When the style writer
                // reports no intersection, a style sheet rule with the value in pixels is also
                // added, at 4/3 pixel per point: 3 becomes "letter-spacing: 4px".
                if (options.isCssEnabled() && attrs.contains(29)) {
                    float ls = TypeHelper.unbox(attrs.get(29), float.class).floatValue();
                    elementWriter
                            .startBody()
                            .addStyleAttribute(52, FloatHelper.format(ls / elementWriter.getEmWidth(), "", HtmlHelper.getCulture()));

                    builder.append(' ');
                    reference[0] = intersection;
                    String ieStyleSnippet = elementWriter.renderStylesDefault(reference);
                    intersection = reference[0];
                    builder.append(ieStyleSnippet);

                    if (!intersection) {
                        TextBuilder stringBuilder = new TextBuilder();
                        stringBuilder.appendFormat("", new Object[]{ieStyleSnippet}).append("{\n")
                                .appendFormat("\tletter-spacing: {0}px;\n", new Object[]{FloatHelper.format(
                                        ls * 1.3333333F, "0.####", HtmlHelper.getCulture())})
                                .append("}\n");
                        styleSheet.addRule(stringBuilder.toString(), 1);
                    }
                }

                elementWriter.writeBlock(builder.toString());
                if (styleBuilder.length() > 0) {
                    elementWriter.addAttribute(30, StringHelper.trimEnd(styleBuilder.toString(), new char[0]));
                }

                if (" ".equals(partition.getText())) {
                    elementWriter
                            .writeNbsp()
                            .endElement();
                } else {
                    elementWriter
                            .writeTextBlock(partition.getText(),
                                    true,
                                    !options.isSpacePreserved() || renderer.getDecorations() == 0)
                            .endElement();
                }
            } finally {
                elementWriter.setEmWidth(DEFAULT_FONT_SIZE);
            }
        }
    }

    // Fonts without a space glyph get a fallback family.
    private static String fontFamilyOf(FontInfo renderer) {
        // Without a space glyph, "Arial" becomes "\"Arial\", \"Times New Roman\""; otherwise only
        // the quoted name is used.
        boolean isComplex = renderer != null && renderer.getFont().getCharacterMap().getGlyph(' ') == null;
        return isComplex ?
                StringHelper.format("\"{0}\", \"Times New Roman\"", new Object[]{renderer.getName()}) :
                StringHelper.format("\"{0}\"", new Object[]{renderer.getName()});
    }

    /**
     * Only the data, position and size are used; the flags and attributes are ignored and no id is
     * passed on.
     */
    @Override
    public final void drawImage(PointF position, SizeF size, byte[] imageData, boolean key, boolean anchor, boolean area, TextAttributes attrs) {
        try {
            writeImage(imageData, position.copy(), size.copy(), null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Image mode 2 embeds the bytes with a sniffed format. Otherwise the namer derives a name and
     * format from the bytes, the page visitor supplies the target stream, and the element
     * references the visitor's result; the id is passed through unchanged and may be null.
     */
    private void writeImage(byte[] imageData, PointF position, SizeF size, Integer id) throws IOException {
        if (options.getImageMode() == 2) {
            int format = imageNamer.detectFormat(imageData, 0);
            elementWriter.startEmbeddedImageBlock(imageData, format, size.copy(), StringHelper.EMPTY, position.copy(), id);
        } else {
            int[] formatReference = {0};
            String suffix = imageNamer.createName(imageData, 0, formatReference);
            int format = formatReference[0];
            PageOptions pageOptions = new PageOptions();
            pageOptions.setName(suffix);
            pageOptions.setFormat(format);
            getPageVisitor().visit(pageOptions);
            pageOptions.getOutputStream().write(imageData, 0, imageData.length);
            pageOptions.complete();

            elementWriter.startImageBlock(pageOptions.getResult(), size.copy(), StringHelper.EMPTY, position.copy(), id);
        }
    }

    /**
     * Format code for createName in the SVG file branch of drawObject: 2 in binary mode, 1
     * otherwise.
     */
    private int getImageFormat() {
        return options.isBinaryMode() ? 2 : 1;
    }

    public final void drawImageAt(PointF position, SizeF size, byte[] imageData, int id) {
        try {
            writeImage(imageData, position.copy(), size.copy(), Integer.valueOf(id));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the layer early when pointer events are disabled, prepares SvgRenderer once per call
     * and draws only direct children that are containers; the index map is not used.
     */
    @Override
    public final void drawPageContent(GraphicsContainer content, Map<DrawingResource, Integer> indexMap) {
        if (options.isCssEnabled() && options.isPointerEventsDisabled() && pendingLayer) {
            startLayer();
            pendingLayer = false;
        }

        SvgRenderer.prepare();
        for (int i = 0; i < content.getCount(); i++) {
            GraphicsContainer child = TypeHelper.safeCast(content.get(i), GraphicsContainer.class);
            if (child != null) {
                drawObject(child, child.getIdentifier());
            }
        }
    }

    /**
     * One entry per open group, 0 for groups without a rotation attribute, so an inner plain group
     * hides an outer rotation from currentRotation.
     */
    private Stack<Float> rotationStack = new Stack<>();

    /**
     * A group with attribute 34 only records its angle and opens no element. Any other group
     * records 0, starts the layer if needed and opens a div classed "layer", with attribute 33
     * copied onto it when present. Nested as rotated 30 then plain, the stack reads [30, 0] and
     * text inside sees rotation 0.
     */
    @Override
    public final void beginGroup(TextAttributes attrs) {
        if (attrs.contains(34)) {
            rotationStack.push(TypeHelper.unbox(attrs.get(34), float.class));
            return;
        }

        rotationStack.push(0.0F);

        if (options.isCssEnabled() && pendingLayer) {
            startLayer();
            pendingLayer = false;
        }

        elementWriter
                .startDiv()
                .addAttribute(9, "layer");

        if (attrs.contains(33)) {
            elementWriter.addAttribute(43, (String) attrs.get(33));
        }
    }

    /**
     * Pops the innermost angle and closes an element only when that angle is zero, which matches
     * the div beginGroup opens for groups without attribute 34.
     */
    @Override
    public final void endGroup() {
        boolean rotated = !FloatHelper.areEqual(rotationStack.pop().floatValue(), 0.0F);

        if (!rotated) {
            elementWriter.endElement();
        }
    }

    /**
     * An empty stack counts as no rotation.
     */
    private float currentRotation() {
        return rotationStack.size() > 0 ? rotationStack.peek().floatValue() : 0.0F;
    }

    /**
     * Page level to link to rectangle; the setter replaces the whole map without copying, and its
     * keys must match currentLevel, which starts at 1.
     */
    private Map<Integer, Map<Hyperlink, RectangleF>> linkRegions = new HashMap<>();
    private Map<Integer, String> anchorNames;

    @Override
    public void setLinkRegions(Map<Integer, Map<Hyperlink, RectangleF>> regions) {
        linkRegions = regions;
    }

    /**
     * Page level to image rectangles; null until setPositionedImages is called, which endPage and
     * resolveLinkHref check for.
     */
    private Map<Integer, List<RectangleF>> positionedImages;

    @Override
    public final void setPositionedImages(Map<Integer, List<RectangleF>> positions) {
        positionedImages = positions;
    }

    /**
     * Callback passed to SvgRenderer in drawObject: images, fonts and SVG documents it produces
     * are written through the page and image visitors. resultSource keeps the address of the last
     * saved SVG, which drawObject reads after rendering.
     */
    static class SvgResourceHandler implements SvgResourceCallback {
        private final ImageResourceOptionsVisitor optionsVisitor;
        private final PageOptionsVisitor pageOptionsVisitor;
        private final DocumentVisitor documentVisitor;
        private String resultSource;
        private AbstractHtmlRenderer renderer;
        private final boolean embedded;

        public SvgResourceHandler(DocumentVisitor documentVisitor, PageOptionsVisitor pageVisitor, ImageResourceOptionsVisitor imageVisitor, AbstractHtmlRenderer renderer, boolean embedded) {
            this.documentVisitor = documentVisitor;
            this.pageOptionsVisitor = pageVisitor;
            this.optionsVisitor = imageVisitor;
            this.renderer = renderer;
            this.embedded = embedded;
        }

        public final String getResultSource() {
            return resultSource;
        }

        /**
         * Checks the length first, then each byte; saveImage uses it to make sure a hash match
         * really is the same content.
         */
        private static boolean sameBytes(byte[] first, byte[] second) {
            if (first.length != second.length) {
                return false;
            }

            for (int i = 0; i < first.length; i++) {
                if ((first[i] & 0xFF) != (second[i] & 0xFF)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * An image whose hash and bytes match one already written returns the stored file name
         * without writing again. Otherwise format 0 gives ".jpg", 2 ".bmp", 3 ".gif" and 4
         * ".tiff"; format 1 keeps ".png" with its own code, and any other format uses code 7 with
         * ".png". The name parameter is not used.
         */
        @Override
        public final String saveImage(byte[] imageData, int format, String name) {
            try {
                String imageHash = toHexString(new MemoryStream(imageData));

                // Identical images are written once and reused by hash.
                byte[] existingData = TypeHelper.safeCast(renderer.imageBytesByHash.get_Item(imageHash), byte[].class);
                if (existingData != null && sameBytes(imageData, existingData)) {
                    return TypeHelper.safeCast(renderer.imageDataUris.get_Item(imageHash), String.class);
                }

                int imageFormat = 7;
                String ext = ".png";

                switch (format) {
                    case 0:
                        imageFormat = 0;
                        ext = ".jpg";
                        break;
                    case 1:
                        imageFormat = 1;
                        break;
                    case 2:
                        imageFormat = 2;
                        ext = ".bmp";
                        break;
                    case 3:
                        imageFormat = 3;
                        ext = ".gif";
                        break;
                    case 4:
                        imageFormat = 4;
                        ext = ".tiff";
                        break;
                    default:
                        break;
                }

                PageOptions pageOptions = new PageOptions();
                // The name comes from the renderer's namer, so it follows the same sequence as
                // names made elsewhere in the renderer.
                pageOptions.setName(StringHelper.concat(new String[]{renderer.imageNamer.nextName(), ext}));
                pageOptions.setFormat(imageFormat);
                this.pageOptionsVisitor.visit(pageOptions);

                pageOptions.getOutputStream().write(imageData, 0, imageData.length);
                pageOptions.complete();

                // Both tables are updated only after the image is written, and only the file-name
                // part of the visitor's result is stored and returned.
                renderer.imageBytesByHash.set_Item(imageHash, imageData);
                renderer.imageDataUris.set_Item(imageHash, PathHelper.getFileName(pageOptions.getResult()));

                return PathHelper.getFileName(pageOptions.getResult());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Written through the image visitor under the given name, and the visitor's full result is
         * returned, not only its file-name part.
         */
        @Override
        public final String saveFont(byte[] imageData, String name) {
            try {
                ImageResourceOptions options = new ImageResourceOptions();
                options.setName(name);

                optionsVisitor.visit(options);

                options.getOutputStream().write(imageData, 0, imageData.length);
                options.complete();

                return options.getResult();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Format 6 is compressed with SvgCompressor; any other format returns the same array.
         */
        static byte[] convertRaster(byte[] imageData, int format) {
            return format == 6 ? SvgCompressor.compress(imageData) : imageData;
        }

        /**
         * Embedded mode stores the SVG compressed as type 6 with no extension, otherwise as type 5
         * with ".svg". The text is decoded, passed through prepareSvg and re-encoded with the
         * default encoding, and each call overwrites resultSource.
         */
        @Override
        public final String saveSvg(byte[] svgData, String name) {
            try {
                int resourceType = embedded ? 6 : 5;
                String ext = embedded ? "" : ".svg";

                byte[] resultData = convertRaster(TextEncoding.getDefault()
                        .getBytes(SvgExporter.prepareSvg(TextEncoding.getDefault().getString(svgData))), resourceType);

                PageOptions pageOptions = new PageOptions();
                pageOptions.setName(StringHelper.concat(new String[]{renderer.imageNamer.nextName(), ext}));
                pageOptions.setFormat(resourceType);
                this.pageOptionsVisitor.visit(pageOptions);

                pageOptions.getOutputStream().write(resultData, 0, resultData.length);
                pageOptions.complete();
                String source = pageOptions.getResult();
                resultSource = source;
                return source;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
