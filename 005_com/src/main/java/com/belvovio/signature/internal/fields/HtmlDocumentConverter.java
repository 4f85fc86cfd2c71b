package com.belvovio.signature.internal.fields;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.belvovio.signature.internal.core.words.fields.util.IntHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArrayUtils;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CharsetInfo;
import com.belvovio.signature.internal.pdf.DateTimeValue;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ExtensionCodes;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

final class HtmlDocumentConverter implements ElementBinder
{
    private static final ElementNameTable elementNames = new ElementNameTable("us-ascii", "iso-8859-1", "iso-8859-9", "html", "head", "title", "meta", "base", "script", "style", "link", "body", "input", "select", "option", "a", "br", "img", "svg", "math", "embed", "object", "iframe", "plaintext", "textarea", "frameset", "table", "thead", "tbody", "tfoot", "colgroup", "col", "th", "td", "caption", "ul", "ol", "ruby", "rp", "rt", "dl", "dt", "dd", "ins", "del", "mbp:pagebreak", "div", "hr", "header-primary", "header-first", "footer-primary", "footer-first", "always", "left", "right", "both");
    private static String[] inlineElementNames = { "br", "input", "img", "svg", "math", "object", "embed", "iframe", "select", "option", "textarea", "a", "ruby", "table", "caption", "th", "td" };

    private String baseUri;
    private boolean isTopLevel;
    private FlagPair conversionOptions;
    private boolean rightToLeft;
    private DocumentBuilder3 builder;
    private ResourceCache resourceLoader;

    private HashMap resourceCache;
    private HashMap resourceNameCache;

    private StyleContextStack paragraphState;
    private List cssRules;
    private StyleInheritance displayRules;
    private ParagraphFormat paragraphFormat;
    private RunProperties2 runFormat;
    private CssStyleApplier elementState;
    private NamespaceList vmlNamespaces;

    private VmlShapeParser vmlShapeHandler;
    private BidiRunBuffer textRunBuffer;
    private FormFieldWriter formControlHandler;
    private BlockBuilder blockBuilder;

    private CssStyleTree fontTable;

    private TextSpan currentFootnote;
    private Node3 cachedFootnoteNode;
    private GlyphList footnotesById;
    private GlyphList endnotesById;
    private boolean footnoteMode;

    private double paddingWidth;
    private ListTracker listTracker;
    private RubyBlock frameBuffer;
    private ArrayList selectOptions = new ArrayList();

    private int tableDepth;
    private double leftIndent;
    private int controlType;
    private int documentType;
    private boolean needsSpacePadding;
    private FontRunSplitter textSplitter;

    private ArrayList bookmarkNames;
    private Options bookmarkHandles;
    private ArrayList bookmarkEndNames;
    private GlyphList commentsById;
    private GlyphList commentRanges;
    private ArrayList pendingCommentEndIds;
    private boolean skipText;
    private boolean pendingSectionBreak;

    private boolean useSimpleLayout;

    HtmlDocumentConverter(ImageOptionsBase options, int documentType, ResourceCache resourceLoader)
    {
        this.vmlNamespaces = new NamespaceList();

        this.documentType = documentType;
        this.resourceLoader = resourceLoader;
        this.tableDepth = 0;
        this.paragraphState = new StyleContextStack();
        this.commentsById = new GlyphList();
        this.commentRanges = new GlyphList();
        this.pendingCommentEndIds = new ArrayList();
        this.footnotesById = new GlyphList();
        this.endnotesById = new GlyphList();
        this.bookmarkNames = new ArrayList();
        this.bookmarkHandles = new Options();
        this.bookmarkEndNames = new ArrayList();
        this.resourceCache = new HashMap();
        this.resourceNameCache = new HashMap();

        if (options.getSupportVml())
        {
            vmlNamespaces.add(new NamespaceEntry("vml", 1, 0));
            vmlNamespaces.add(new NamespaceEntry("mso", 1, 0));
        }

        this.useSimpleLayout = options.isPreferredControlTypeSet();
        this.controlType = options.getPreferredControlType();
    }

    // Converts an HTML document and appends the generated content to the specified document.
    final void convertHtml(PageSource pageSource, CharsetInfo charset, Document2 document)
        throws Exception
    {
        DocumentBuilder3 builder = new DocumentBuilder3(document);
        convertHtmlWithBuilder(pageSource, charset, builder);
    }

    final void convertHtmlWithBuilder(PageSource pageSource, CharsetInfo charset, DocumentBuilder3 builder)
        throws Exception
    {
        builder.getDocument().getFontSettings().resetFonts();
        builder.pushFont();

        // Detect the encoding when none is given; fall back to the default one.
        if (charset == null)
        {
            charset = new FormatDetector().detectFileFormat(pageSource, null).getEncoding();
            if (charset == null)
            {
                charset = CharsetInfo.getDefault();
            }
        }

        switch (elementNames.lookup(charset.getName()))
        {
            default:
                // For all other encodings we just leave it as is.
                break;

            case 0:
            case 1:
                charset = CharsetInfo.forName("windows-1252");
                break;

            case 2:
                charset = CharsetInfo.forName("windows-1254");
                break;
        }

        boolean isRightToLeft = StringHelper2.equalsIgnoreCase(charset.getName(), "iso-8859-8");

        FlagPair flags = new FlagPair();
        if (useSimpleLayout)
        {
            flags.setPrimary(true);
            flags.setSecondary(true);
        }

        initConversionState(builder, true, flags, isRightToLeft);

        HtmlDocumentParser htmlDoc = HtmlDocumentParser.parse(pageSource, charset, vmlNamespaces);

        buildLayoutState(htmlDoc);
        renderElement(htmlDoc.getRoot());
        textRunBuffer.flushRuns();

        builder.popFont();
        blockBuilder.finishDocument();
    }

    // Converts HTML fragment into Node tree and appends it to the specified document builder.
    final void convertHtmlString(
        String htmlText, DocumentBuilder3 documentBuilder, FlagPair flags)
        throws Exception
    {
        boolean rightToLeft = false;
        ParagraphFormat newParagraphAttributes = documentBuilder.getNewParagraphAttrs();
        RunProperties2 newRunAttributes = (RunProperties2)documentBuilder.getCurrentParagraph().getRunAttrs().deepCopy();

        documentBuilder.pushFont();

        initConversionState(documentBuilder, false, flags, rightToLeft);

        HtmlDocumentParser htmlDoc = HtmlDocumentParser.parseFragment(htmlText, vmlNamespaces);

        buildLayoutState(htmlDoc);
        renderElement(htmlDoc.getRoot());
        textRunBuffer.flushRuns();

        blockBuilder.restoreFormatting(newParagraphAttributes, newRunAttributes);

        documentBuilder.popFont();
        blockBuilder.finishDocument();
    }

    // Configures this instance for HTML conversion.
    private void initConversionState(DocumentBuilder3 builder, boolean isTopLevel, FlagPair flags, boolean rightToLeft)
    {
        this.builder = builder;
        this.baseUri = builder.getDocument().getBaseUri();
        if (this.baseUri == null)
            this.baseUri = "";

        this.isTopLevel = isTopLevel;
        this.conversionOptions = flags;
        this.runFormat = this.conversionOptions.isPrimary() ? builder.getCurrentRunAttrs() : new RunProperties2();
        this.paragraphFormat = this.conversionOptions.isSecondary() ? builder.getNewParagraphAttrs() : new ParagraphFormat();
        this.leftIndent = this.conversionOptions.isSecondary() ? builder.getParagraphFormat().getLeftIndent() : 0.0;
        this.rightToLeft = rightToLeft;
        this.textRunBuffer = new BidiRunBuffer(this.builder, rightToLeft);
        this.vmlShapeHandler = new VmlShapeParser(builder, this.resourceLoader);
        this.textSplitter = new FontRunSplitter(builder.getDocument().getMacroHandler());
    }

    @Override
    public final void bind(CellStyle element)
        throws Exception
    {
        renderElementChildren(element);

        TableCell2 tableCell = this.builder.getCurrentParagraph().getCell();
        Paragraph2 previous = tableCell.getPreviousCell();

        if (previous.isFirstInCell())
        {
            if ((Boolean)tableCell.getCellAttrs().getAttribute(3220) && blockBuilder.isEmptyParagraph(previous))
                tableCell.getCellAttrs().setFlag(false);
        }

        if (!previous.isFirstChild() && previous.getChildren().getCount() == 0 && previous.getPreviousSibling() instanceof Paragraph2)
        {
            if (!blockBuilder.isEmptyParagraph(previous))
            {
                this.builder.insertNode(previous.getPreviousSibling());
                previous.remove();
            }
        }
    }

    private void buildLayoutState(HtmlDocumentParser htmlDoc)
        throws Exception
    {
        int whatToInherit = 0;
        if (this.conversionOptions.isPrimary()) whatToInherit |= 1;
        if (this.conversionOptions.isSecondary()) whatToInherit |= 2;

        Brush2 baseColor = this.conversionOptions.isPrimary() ? null : Brush2.defaultBrush;

        SelectorFactory cssCompiler = new SelectorFactory(CssLayoutHelper.getCompatibilityMode(htmlDoc.getMode()), whatToInherit, baseColor, this.useSimpleLayout);
        StylesheetCollector stylesheetBuilder = cssCompiler.createStyle(this.baseUri, this.resourceLoader);
        stylesheetBuilder.collect(htmlDoc.getRoot());
        this.cssRules = stylesheetBuilder.getRuleSets();

        int baseFormatId = 0;
        if (this.conversionOptions.isPrimary() || this.conversionOptions.isSecondary())
        {
            baseFormatId = this.builder.getParagraphFormat().getStyle().getStyleId();
        }

        int baseMarginId = 10;
        if (this.conversionOptions.isPrimary())
        {
            baseMarginId = this.builder.getFormatBuilder().getStyle().getStyleId();
        }

        this.fontTable = cssCompiler.createDocument(
            stylesheetBuilder.getRuleSets()
            );
        CssPageRules pageRuleTree = cssCompiler.createStyleSheet(
            stylesheetBuilder.getRuleSets(),
            stylesheetBuilder.getPageRules(),
            this.fontTable,
            useSimpleLayout
            );

        this.elementState = useSimpleLayout
            ? new CssStyleApplier(this.builder.getDocument(), pageRuleTree)
            : new CssStyleApplier(this.builder.getDocument(), baseFormatId, baseMarginId, whatToInherit, pageRuleTree);

        this.formControlHandler = this.controlType == 1
            ? new SdtFieldWriter(this.builder, this.elementState)
            : new LegacyFormFieldWriter(this.builder, this.elementState);

        this.displayRules = new StyleInheritance(cssCompiler);

        if (this.isTopLevel)
        {
            this.elementState.flush();
        }

        this.blockBuilder = new BlockBuilder(this, this.textRunBuffer, this.builder, this.elementState, this.paragraphState, this.paragraphFormat);
    }

    private void renderElement(CellStyle section)
        throws Exception
    {
        this.elementState.applyRule(section, true);
        this.renderElementChildren(section);
        this.elementState.reset();
    }

    private void flushPendingText(int valuePending)
        throws Exception
    {
        boolean liPending = false;
        if ("li".equals(this.elementState.getRule().getElementName()) && valuePending == 1)
        {
            liPending = true;
        }
        if (liPending)
        {
            return;
        }

        if (this.elementState.checkFlag(valuePending, true))
        {
            this.handleText(this.elementState.getTextValue());
            this.elementState.checkFlag(0, false);
        }
    }

    private void renderElementChildren(CellStyle section)
        throws Exception
    {
        int mode = this.processElementStart(section, true);
        if (mode != 1) return;

        this.flushPendingText(1);
        for (Iterator it = section.getChildren().iterator(); it.hasNext();)
        {
            LayoutNode node = (LayoutNode)it.next();
            if (node instanceof CellStyle)
            {
                this.renderElement((CellStyle)node);
                continue;
            }

            if (node instanceof EscapedTextNode)
            {
                EscapedTextNode asText = (EscapedTextNode)node;
                if (asText.getNext() != null || !this.elementState.isBlockLevel() || isBlankText(asText))
                {
                    this.handleText(asText.getText());
                }
                continue;
            }
        }

        this.flushPendingText(2);
        this.processElementStart(section, false);
    }

    // Processes the start or the end of an HTML element.
    // Returns 1 to process the children, 2 to skip them and 0 when the element was not handled.
    private int processElementStart(CellStyle section, boolean isStart)
        throws Exception
    {
        if (this.frameBuffer != null && this.elementState.isBlockLevel())
        {
            this.frameBuffer.flush();
            this.frameBuffer = null;
        }

        if (!this.elementState.isBlockLevel())
        {
            // Elements of the VML namespace and elements that are added to the document as separate nodes
            // must get added in the correct order, so any text outstanding must be flushed.
            if ("urn:schemas-microsoft-com:vml".equals(section.getNamespace()) ||
                ArrayUtils.indexOf(inlineElementNames, section.getName(), 0, inlineElementNames.length) >= 0)
            {
                this.textRunBuffer.flushRuns();
            }
        }
        else
        {
            // Block level elements always flush the outstanding text.
            this.textRunBuffer.flushRuns();
        }

        if (isStart)
        {
            this.flushPendingSectionBreak();
        }

        // Visible elements of the VML namespace are handled by the shape parser.
        if ("urn:schemas-microsoft-com:vml".equals(section.getNamespace()) && this.elementState.getVisibility() == 0)
        {
            if (section.getName().endsWith("textbox"))
            {
                // A text box that is the only child of the body is processed as regular content.
                if ("body".equals(section.getParent().getName()) && section.getParent().getChildren().getCount() == 1)
                {
                    return 1;
                }

                return 2;
            }

            return this.vmlShapeHandler.processShape(section);
        }

        int displayMode = this.elementState.getDisplayMode();
        switch (elementNames.lookup(section.getName()))
        {
            default:
                break;

            case 3: // "html":
                if (isStart)
                {
                    this.vmlShapeHandler.processRootElement(section);
                }
                return 1;

            case 4: // "head":
                return 1;

            case 5: // "title":
                if (isStart)
                {
                    this.builder.getDocument().getBuiltInProperties().getProperty("Title").setValue(section.getTextContent());
                }
                return 2;

            case 6: // "meta":
                if (isStart)
                {
                    String title = section.getAttributes().getAttributeValue("name", "");
                    String subject = section.getAttributes().getAttributeValue("content", "");
                    if (StringHelper2.equalsIgnoreCase(title, "description"))
                    {
                        this.builder.getDocument().getBuiltInProperties().getProperty("Subject").setValue(subject);
                    }
                    else if (StringHelper2.equalsIgnoreCase(title, "keywords"))
                    {
                        this.builder.getDocument().getBuiltInProperties().getProperty("Keywords").setValue(subject);
                    }
                }
                return 2;

            case 7: // "base":
                if (isStart)
                {
                    this.baseUri = HtmlDocumentConverter.getAttributeValueQuoted(section, "href");
                }
                return 2;

            case 8: // "script":
            case 9: // "style":
            case 10: // "link":
                // Ignore these tags and their contents.
                return 2;

            case 11: // "body":
                // The body background is only applied at the top level of the conversion.
                if (isStart && this.isTopLevel)
                {
                    String bodyBackgroundImage = this.elementState.getStyles().getRawString("background-image");
                    this.elementState.applyBackground(this.builder.getDocument(),
                        StringHelper2.isNotEmpty(bodyBackgroundImage) ? this.resourceLoader.loadResource(this.baseUri, bodyBackgroundImage, false) : null);

                    this.beginParagraph();
                }
                return 1;

            case 12: // "input":
                // If the element is not visible then we ignore it.
                if (this.elementState.getVisibility() != 0) return 1;

                this.blockBuilder.finishElement();
                if (isStart)
                {
                    this.textRunBuffer.isEmpty();
                    this.blockBuilder.closeRun();

                    String inputType = StringHelper.nullToEmpty(section.getAttributes().getAttributeValue("type", "text"));
                    if ("image".equals(inputType))
                    {
                        this.processImage(section);
                    }
                    else
                    {
                        this.formControlHandler.writeInput(section, inputType);
                    }
                }
                return 1;

            case 13: // "select":
                // If the element is not visible then we ignore it.
                if (this.elementState.getVisibility() != 0) return 1;

                this.blockBuilder.finishElement();
                this.textRunBuffer.isEmpty();
                if (isStart)
                {
                    this.blockBuilder.closeRun();
                    this.selectOptions.size();
                }
                else
                {
                    // The options are collected from the children and written at the end of the element.
                    this.formControlHandler.writeSelect(section, this.selectOptions);
                    this.selectOptions.clear();
                }
                return 1;

            case 14: // "option":
                if (!this.isInsideControl() && this.elementState.getVisibility() == 0)
                {
                    this.textRunBuffer.isEmpty();

                    if (isStart && section.getAttributes().findAttribute("disabled") == null)
                    {
                        String label = section.getAttributes().getAttributeValue("label", "");
                        String text = StringHelper2.isNotEmpty(label)
                            ? label
                            : CssValues.collapseWhitespace(section.getTextContent(), true);

                        boolean isSelected = section.getAttributes().findAttribute("selected") != null;
                        String value = section.getAttributes().getAttributeValue("value", "");

                        Adapters.add(this.selectOptions,
                            new SelectOption(text, value, isSelected)
                            );
                    }
                }
                return 2;

            case 15: // "a":
            {
                // Do not process 'a' elements inside controls.
                if (this.isInsideControl()) return 2;

                if (this.elementState.getVisibility() == 0)
                {
                    this.textRunBuffer.isEmpty();

                    // Get the link address for the <a> tag.
                    String htmlLink = HtmlDocumentConverter.getAttributeValueQuoted(section, "href");
                    if (!StringHelper.equals(htmlLink, "") && !htmlLink.startsWith("#"))
                    {
                        htmlLink = UriUtils.resolve(this.baseUri, htmlLink);
                    }

                    String bookmark = section.getAttributes().getAttributeValue("name", "");
                    if (!StringHelper2.isNotEmpty(bookmark))
                    {
                        bookmark = section.getAttributes().getAttributeValue("id", "");
                    }

                    boolean handledAnchor;

                    if (!htmlLink.startsWith("#_cmnt") && !htmlLink.startsWith("#_cmntref"))
                    {
                        if (bookmark.startsWith("_cmntref"))
                        {
                            int cmntRefId = NumberFormatter.parseInt(bookmark.substring(8));
                            if (cmntRefId == Integer.MIN_VALUE)
                            {
                                if (isStart)
                                    addWarning(1, StringHelper.format("Can't parse comment id from '{0}' in anchor element. Positive integer is expected after prefix '{1}'. Comment possibly has been lost.", bookmark, "_cmntref"));
                            }
                            else
                            {
                                if (isStart)
                                {
                                    if (!this.commentsById.containsKey(cmntRefId))
                                        startComment(cmntRefId);
                                }
                                else if (!pendingCommentEndIds.contains(cmntRefId))
                                {
                                    endComment(cmntRefId);
                                }
                            }

                            handledAnchor = true;
                        }
                        else
                        {
                            handledAnchor = false;
                        }
                    }
                    else
                    {
                        skipText = isStart;
                        handledAnchor = true;
                    }

                    // Detect footnote and endnote links and bookmarks.
                    if (!handledAnchor
                        && !processNoteBoundary(0, this.footnotesById, "_ftnref", "#_ftn", "#_ftnref", bookmark, htmlLink, isStart)
                        && !processNoteBoundary(1, this.endnotesById, "_ednref", "#_edn", "#_ednref", bookmark, htmlLink, isStart)
                        && !isIgnored())
                    {
                        if (isStart)
                        {
                            if (this.elementState.isBlockLevel())
                            {
                                this.blockBuilder.openBlock();
                                this.beginParagraph();
                            }

                            if (StringHelper2.isNotEmpty(htmlLink))
                            {
                                String targetName = HtmlDocumentConverter.getAttributeValueQuoted(section, "target");
                                String tip = section.getAttributes().getAttributeValue("title", "");

                                // The title of a link is limited to 2048 characters.
                                if (tip.length() > 2048)
                                {
                                    tip = tip.substring(0, 2047) + "\u2026";
                                }

                                this.builder.insertHyperlink(htmlLink, targetName, tip);
                            }

                            if (StringHelper2.isNotEmpty(bookmark) && !this.bookmarkNames.contains(bookmark))
                            {
                                addBookmarkStart(bookmark);
                            }
                        }
                        else
                        {
                            if (this.elementState.isBlockLevel())
                                this.blockBuilder.closeBlock();

                            if (StringHelper2.isNotEmpty(htmlLink))
                                this.builder.insertHyperlinkEnd();

                            if (StringHelper2.isNotEmpty(bookmark) && !this.bookmarkEndNames.contains(bookmark))
                                addBookmarkEnd(bookmark);
                        }
                    }
                }
                return 1;
            }

            case 16: // "br":
                if (isStart && this.elementState.getVisibility() == 0)
                {
                    this.textRunBuffer.isEmpty();

                    boolean skipBreak = false;
                    if (this.useSimpleLayout && !this.isNonRendering(section.getParent()))
                    {
                        // A break that ends its parent's content after other content is not written.
                        LayoutNode first = isBreakElement(section.getPrevious()) ? section.getPrevious() : section;
                        LayoutNode last = isBreakElement(first.getNext()) ? first.getNext() : section;
                        skipBreak = first.getPrevious() != null && last.getNext() == null;
                    }

                    if (!skipBreak)
                    {
                        String pageBreakBefore = StringHelper.nullToEmpty(this.elementState.getStyles().getKeyword("page-break-before"));
                        String breakType = StringHelper.nullToEmpty(this.elementState.getStyles().getKeyword("mso-break-type"));
                        String columnBreakBefore = StringHelper.nullToEmpty(this.elementState.getStyles().getKeyword("mso-column-break-before"));

                        int breakKind;
                        if ("section-break".equals(breakType))
                        {
                            switch (elementNames.lookup(pageBreakBefore))
                            {
                                case 52: // "always":
                                    breakKind = 5;
                                    break;
                                case 53: // "left":
                                    breakKind = 6;
                                    break;
                                case 54: // "right":
                                    breakKind = 7;
                                    break;
                                default:
                                    breakKind = "always".equals(columnBreakBefore) ? 4 : 3;
                                    break;
                            }
                        }
                        else
                        {
                            switch (elementNames.lookup(pageBreakBefore))
                            {
                                case 52: // "always":
                                    breakKind = 1;
                                    break;
                                default:
                                    breakKind = "always".equals(columnBreakBefore) ? 2 : 8;
                                    break;
                            }
                        }

                        switch (breakKind)
                        {
                            case 1:
                            case 2:
                                this.blockBuilder.closeRun();
                                this.builder.insertBreakOfType(breakKind, false);
                                break;

                            case 8:
                                if (this.hasVisibleSibling(section))
                                {
                                    this.blockBuilder.closeRun();
                                    if (this.isTopLevel && this.builder.getParagraphFormat().getAlignment() == 3)
                                    {
                                        this.builder.getDocument().getCompatibilityOptions().setDoNotExpandShiftReturn(true);
                                    }
                                    this.applyClearAttribute();
                                    this.builder.insertBreakOfType(breakKind, false);
                                    this.resetClearAttribute();
                                    break;
                                }

                                if (this.isEmptyAround(section))
                                {
                                    this.blockBuilder.closeRun();
                                    if (this.applyClearAttribute())
                                    {
                                        // The break is written with a tiny font so that it does not add height to the line.
                                        double size = this.builder.getFormatBuilder().getSize();
                                        double sizeBi = this.builder.getFormatBuilder().getSizeBi();
                                        this.builder.getFormatBuilder().setSize(1.0);
                                        this.builder.getFormatBuilder().setSizeBi(1.0);
                                        this.builder.insertBreakOfType(breakKind, false);
                                        this.builder.getFormatBuilder().setSize(size);
                                        this.builder.getFormatBuilder().setSizeBi(sizeBi);
                                        this.builder.getCurrentParagraph().getRunAttrs().setSize(Adapters.convertSize(size));
                                        this.builder.getCurrentParagraph().getRunAttrs().setSizeBi(Adapters.convertSize(sizeBi));
                                        this.resetClearAttribute();
                                        break;
                                    }
                                    this.blockBuilder.insertLineBreak();
                                }
                                break;

                            default:
                                this.blockBuilder.flushWithBreak(false);
                                this.builder.insertBreakOfType(breakKind, false);
                                break;
                        }
                    }
                }
                return 1;

            case 17: // "img":
                // If the element is not visible then we ignore it.
                if (this.elementState.getVisibility() != 0) return 1;

                this.blockBuilder.finishElement();
                if (isStart)
                {
                    this.processImage(section);
                }
                return 1;

            case 18: // "svg":
                if (!this.isInsideControl() && displayMode != 12 && displayMode != 11 && displayMode != 14)
                {
                    processEmbeddedObject(section, this.elementState.getVisibility() == 0);
                    this.blockBuilder.finishElement();
                    return 2;
                }
                return 2;

            case 19: // "math":
                if (!this.isInsideControl() && displayMode != 12 && displayMode != 11 && displayMode != 14)
                {
                    if (this.elementState.getVisibility() == 0)
                    {
                        this.textRunBuffer.isEmpty();
                        if (this.elementState.isBlockLike() || this.elementState.getDisplayMode() == 4)
                        {
                            this.blockBuilder.flushWithBreak(true);
                        }
                        this.blockBuilder.closeRun();

                        String mathMarkup = section.getSrc();
                        this.builder.insertNodeAtCursor(MathMlReader.read(mathMarkup, this.builder.getDocument(), this.builder.getDocument().getWarningSink()));
                    }
                    this.blockBuilder.finishElement();
                    return 2;
                }
                return 2;

            case 20: // "embed":
                if (this.elementState.getVisibility() != 0) return 1;

                this.blockBuilder.finishElement();
                if (isStart)
                {
                    this.textRunBuffer.isEmpty();
                    String sourceUri = section.getAttributes().getAttributeValue("src", "");
                    if (this.isImageUrl(sourceUri))
                    {
                        this.placeImage(sourceUri, section);
                    }
                }
                return 1;

            case 21: // "object":
                if (this.elementState.getVisibility() != 0) return 1;

                this.blockBuilder.finishElement();
                if (isStart)
                {
                    this.textRunBuffer.isEmpty();
                    String sourceUri = section.getAttributes().getAttributeValue("data", "");
                    if (this.isImageUrl(sourceUri))
                    {
                        this.placeImage(sourceUri, section);
                    }
                }
                return 1;

            case 22: // "iframe":
                if (this.elementState.getVisibility() != 0) return 2;

                this.blockBuilder.finishElement();
                if (isStart)
                {
                    this.textRunBuffer.isEmpty();
                    String sourceUri = section.getAttributes().getAttributeValue("src", "");
                    if (this.isImageUrl(sourceUri))
                    {
                        this.placeImage(sourceUri, section);
                    }
                }
                this.blockBuilder.finishElement();
                return 2;

            case 23: // "plaintext":
                return 1;

            case 24: // "textarea":
            {
                // If the element is not visible then we ignore it.
                if (this.elementState.getVisibility() != 0) return 2;

                this.blockBuilder.finishElement();
                this.textRunBuffer.isEmpty();
                this.blockBuilder.closeRun();
                if (isStart)
                {
                    // The text area is written as a text box shape.
                    DrawingShape shape = new DrawingShape(this.builder.getDocument(), 202);
                    shape.setWrapType(0);

                    // Internal margins default to 2 points.
                    double val = this.elementState.getStyles().getDouble("padding-top");
                    shape.getTextBoxFormat().setInternalMarginTop(!MathHelper.isNegativeMax(val) ? val : 2.0);
                    val = this.elementState.getStyles().getDouble("padding-right");
                    shape.getTextBoxFormat().setInternalMarginRight(!MathHelper.isNegativeMax(val) ? val : 2.0);
                    val = this.elementState.getStyles().getDouble("padding-bottom");
                    shape.getTextBoxFormat().setInternalMarginBottom(!MathHelper.isNegativeMax(val) ? val : 2.0);
                    val = this.elementState.getStyles().getDouble("padding-left");
                    shape.getTextBoxFormat().setInternalMarginLeft(!MathHelper.isNegativeMax(val) ? val : 2.0);

                    val = this.elementState.getStyles().getDouble("width");
                    shape.setWidth(!MathHelper.equals(val, -1.7976931348623157E308) ? val : 144.0);
                    val = this.elementState.getStyles().getDouble("height");
                    shape.setHeight(!MathHelper.equals(val, -1.7976931348623157E308) ? val : 28.0);

                    // If all four borders are hidden then the shape has no outline.
                    if (this.hasBorderStyle("border-top-style") &&
                        this.hasBorderStyle("border-right-style") &&
                        this.hasBorderStyle("border-bottom-style") &&
                        this.hasBorderStyle("border-left-style"))
                    {
                        shape.setStroked(false);
                    }

                    Paragraph2 internalParagraph = new Paragraph2(this.builder.getDocument());
                    shape.appendChild(internalParagraph);
                    this.builder.insertNodeAtCursor(shape);
                    this.blockBuilder.addNode(internalParagraph);
                }
                else
                {
                    this.blockBuilder.ignoreNode();
                }
                this.blockBuilder.finishElement();
                return 1;
            }

            case 25: // "frameset":
            {
                ListLabelTask labelWriter = new ListLabelTask(this.builder.getDocument(), this.baseUri, this.resourceLoader);
                labelWriter.process(section);
                return 2;
            }

            case 26: // "table":
                if (this.elementState.getVisibility() == 0)
                {
                    this.processTable(section);
                }
                return 2;

            case 27: // "thead":
            case 28: // "tbody":
            case 29: // "tfoot":
            case 30: // "colgroup":
            case 31: // "col":
                return 2;

            case 32: // "th":
            case 33: // "td":
            case 34: // "caption":
                if (this.elementState.getVisibility() == 0)
                {
                    this.textRunBuffer.isEmpty();
                    if (this.tableDepth != 0)
                    {
                        if (isStart)
                        {
                            this.blockBuilder.openBlock();
                            this.beginParagraph();
                        }
                        else
                        {
                            this.blockBuilder.closeBlock();
                        }
                    }
                }
                return 1;

            case 35: // "ul":
            case 36: // "ol":
                if (!this.isInsideControl() && this.elementState.getVisibility() == 0)
                {
                    switch (displayMode)
                    {
                        case 0:
                        case 8:
                        case 14:
                        case 12:
                        case 11:
                            return 1;
                    }

                    if (isStart)
                    {
                        this.ensureListTracker();
                        this.blockBuilder.updateList();
                        this.listTracker.beginItem(this.elementState.getRule().getElementName());
                        this.blockBuilder.closeBlock();
                    }
                    else
                    {
                        this.listTracker.endItem();
                    }
                    return 1;
                }
                return 2;

            case 37: // "ruby":
                if (this.frameBuffer != null)
                {
                    this.frameBuffer.flush();
                    this.frameBuffer = null;
                }

                if (isStart)
                {
                    this.frameBuffer = new RubyBlock(this.builder, this.elementState.getStyles(), this.rightToLeft);
                }
                return 1;

            case 38: // "rp":
                // Outside of ruby text the content is processed as normal content.
                if (this.frameBuffer == null)
                {
                    return 1;
                }
                return 2;

            case 39: // "rt":
                if (this.frameBuffer != null)
                {
                    if (this.elementState.getVisibility() == 2) return 2;
                    this.frameBuffer.setRubyBase(isStart);
                }
                return 1;

            case 40: // "dl":
            case 41: // "dt":
            case 42: // "dd":
                if (this.isInsideControl()) return 2;

                if (this.elementState.isBlockLevel())
                {
                    if (isStart)
                    {
                        this.paragraphState.pushContext(this.elementState.getStyles());
                        this.blockBuilder.openBlock();
                        this.beginParagraph();
                        this.paragraphState.processDefault(this.builder.getCurrentParagraph());
                    }
                    else
                    {
                        this.paragraphState.popContext();
                        this.blockBuilder.closeBlock();
                    }
                }
                return 1;

            case 43: // "ins":
                if (isStart && this.elementState.getVisibility() == 0)
                {
                    this.addRevisionAttributes(this.elementState.getInsertRevision());
                }
                break;

            case 44: // "del":
                if (isStart && this.elementState.getVisibility() == 0)
                {
                    this.addRevisionAttributes(this.elementState.getDeleteRevision());
                }
                break;

            case 45: // "mbp:pagebreak":
                if (isStart)
                {
                    this.builder.write(BreakType.PAGE_BREAK);
                }
                return 1;
        }

        if (this.tryAddBlockDecorationGroup(section, isStart))
        {
            return 1;
        }

        int result = this.tryAddLookupGroup(section, isStart);
        if (result != 0)
        {
            return result;
        }

        result = this.tryAddIgnoreGroup(section, isStart);
        if (result != 0)
        {
            return result;
        }

        result = this.tryAddSpacingGroup(section, isStart);
        if (result != 0)
        {
            return result;
        }

        return isInsideControl() ? 2 : 1;
    }

    private boolean needsBlockWrap()
    {
        String elementName = this.elementState.getRule().getElementName();

        switch (this.elementState.getDisplayMode())
        {
            case 1:
            case 3:
            case 4:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
                return true;

            case 15:
                return StyleInheritance.isInlineElementName(elementName);

            default:
                return false;
        }
    }

    private boolean isInsideControl()
    {
        return this.elementState.getDisplayMode() == 10 || this.elementState.getDisplayMode() == 9;
    }

    private static boolean isBodyElement(XmlNode section)
    {
        if (section != null && "body".equals(section.getElementName()))
        {
            return true;
        }

        return false;
    }

    private boolean processTable(CellStyle section)
        throws Exception
    {
        this.textRunBuffer.isEmpty();
        this.blockBuilder.resetRunState();
        this.blockBuilder.updateList();

        this.tableDepth++;

        TableLayout tableLayout = TableLayout.create(
            section, this.elementState
            );

        // Empty tables are not processed.
        if (tableLayout.getRowCount() == 0 || tableLayout.getColumnCount() == 0)
        {
            this.tableDepth--;
            return false;
        }

        TableBuilder constructor = new TableBuilder(
            this.builder,
            this.elementState,
            this.paragraphState,
            this,
            this.useSimpleLayout
            );
        Table builtTable = constructor.buildTable(
            tableLayout,
            this.bookmarkNames
            );

        // A table that directly follows another table is separated from it by a paragraph.
        if (builtTable != null && builtTable.getPreviousSibling() != null && builtTable.getPreviousSibling().getNodeType() == 5)
        {
            Table previousTable = (Table)builtTable.getPreviousSibling();
            Paragraph2 paragraph = new Paragraph2(this.builder.getDocument());
            paragraph.getRunAttrs().add(BoolExpr.TRUE);
            previousTable.getParentNode().insertBefore(paragraph, builtTable);
        }

        this.tableDepth--;
        return true;
    }

    // Applies the revision author and date from the current styles.
    private void addRevisionAttributes(TypedAttribute attrs)
    {
        String author = elementState.getStyles().getString("-aw-revision-author");
        if (!StringHelper.equals(author, ""))
        {
            attrs.setAuthor(author);
        }

        String date = elementState.getStyles().getString("-aw-revision-datetime");
        DateTimeValue dt = NumberFormatter.parseDate(date);
        if (!DateTimeValue.areEqual(dt, DateTimeValue.EMPTY))
        {
            attrs.setDate(dt);
        }
    }

    // Handles the text for elements.
    private void handleText(String text)
        throws Exception
    {
        if (this.skipText)
        {
            return;
        }

        if (this.footnoteMode)
        {
            this.elementState.applyFont(
                this.builder.getFormatBuilder(),
                this.builder.getCurrentParagraph().getDefaultParaStyle()
                );

            this.currentFootnote.copyRunAttrs(this.builder.getCurrentRunAttrs());
            this.currentFootnote.getFormatBuilder().setUnderline(0);
            this.currentFootnote.getFormatBuilder().setColor(Color.BLACK);

            if (this.currentFootnote.isAuto())
            {
                CharNode charNode = new CharNode(this.builder.getDocument(), '\u0002', (RunProperties2)this.currentFootnote.getRunAttributesStore().deepCopy());
                charNode.getFormatBuilder().setStyleIdentifier(ShapeUtils.getFootnoteStyle(this.currentFootnote.getFootnoteType()));
                this.currentFootnote.getFirstPart().prependChild(charNode);
            }
            else
            {
                // The reference mark is the text without its first and last characters.
                String collapsed = CssValues.collapseWhitespace(text, this.isAtLineStart());
                this.currentFootnote.setReferenceMark(collapsed.length() < 2 ? "" : collapsed.substring(1, 1 + (collapsed.length() - 2)));

                TextNode textNode = new TextNode(this.builder.getDocument(), this.currentFootnote.getReferenceMark(), (RunProperties2)this.currentFootnote.getRunAttributesStore().deepCopy());
                textNode.getFormatBuilder().setStyleIdentifier(ShapeUtils.getFootnoteStyle(this.currentFootnote.getFootnoteType()));
                this.currentFootnote.getFirstPart().prependChild(textNode);
            }
            return;
        }

        this.flushPendingSectionBreak();

        if (this.elementState.isPreformatted() || this.elementState.isPreLine() || this.elementState.isNoWrap())
        {
            this.blockBuilder.closeRun();
            this.applyRunFormat(true);

            // Each line of the text goes into its own paragraph.
            String[] lines = StringHelper.split(text, '\n');
            for (int i = 0; i < lines.length; i++)
            {
                if (i > 0)
                {
                    this.textRunBuffer.flushRuns();
                    this.blockBuilder.insertLineBreak();
                    this.builder.getParagraphFormat().clearFormatting();
                    this.beginParagraph();
                    this.paragraphState.process(this.builder.getCurrentParagraph(), this.elementState.getStyles());
                }

                boolean first = i == 0;
                if (first == false)
                {
                    this.builder.getParagraphFormat().setSpaceBefore(0.0);
                }

                boolean last = i == lines.length - 1;
                if (last == false)
                {
                    this.builder.getParagraphFormat().setSpaceAfter(0.0);
                }

                String part = lines[i];
                if (this.elementState.isPreLine())
                {
                    part = CssValues.normalizeWhitespace(part, this.isAtLineStart());
                }

                if (StringHelper2.isNotEmpty(part))
                {
                    this.writeText(CssValues.removeControlChars(part));
                }
            }
        }
        else
        {
            String normalized = CssValues.normalizeWhitespace(text, this.isAtLineStart());
            if (StringHelper2.isNotEmpty(normalized))
            {
                this.blockBuilder.closeRun();
                this.applyRunFormat(true);
                this.writeText(normalized);

                // Pads the text with spaces up to the requested width.
                if (this.needsSpacePadding)
                {
                    FontMetrics2 metrics = this.builder.getDocument().getMacroHandler().createFontMetrics(this.builder.getFormatBuilder().getName(), (float)this.builder.getFormatBuilder().getSize(), this.builder.getFormatBuilder().getStyleFlags());
                    int spaceCount = MathHelper.roundToInt((this.paddingWidth - metrics.measure(normalized)) / metrics.measure(StringHelper.repeat(' ', 1)));

                    if (spaceCount > 0)
                    {
                        this.writeText(StringHelper.repeat(' ', spaceCount));
                    }

                    this.needsSpacePadding = false;
                }
            }
        }
    }

    private void writeText(String text)
    {
        StringHelper2.isNotEmpty(text);
        boolean isSpaceOnly = false;

        PrismsProperty importDeclaration = this.elementState.getStyles().get("-aw-import");
        if (importDeclaration != null && importDeclaration.getValue().matchesValue(CssKeyword.spaces))
        {
            // A single non-breaking space, or non-breaking spaces followed by one space,
            // are written as the same number of plain spaces.
            boolean onlySpaces;
            if (text.length() == 1 && StringHelper.equals(text, BreakType.NON_BREAKING_SPACE))
            {
                onlySpaces = true;
            }
            else if (text.charAt(text.length() - 1) != ' ')
            {
                onlySpaces = false;
            }
            else
            {
                onlySpaces = true;
                for (int i = 0; i < text.length() - 1; i++)
                {
                    if (text.charAt(i) != '\u00a0')
                    {
                        onlySpaces = false;
                        break;
                    }
                }
            }

            if (onlySpaces)
            {
                text = StringHelper.repeat(' ', text.length());
                isSpaceOnly = true;
            }
        }

        RunProperties2 newRunAttributes = this.builder.getCurrentRunAttrs();

        text = StringHelper.replace(text, '\u2011', '\u001e');
        text = StringHelper.replace(text, '\u00ad', '\u001f');
        GlyphRange[] ranges = this.textSplitter.splitByFont(
            text, this.builder.getFormatBuilder()
            );

        for (int i = 0; i < ranges.length; i++)
        {
            GlyphRange range = ranges[i];
            RunProperties2 runAttrs = newRunAttributes;

            if (range.hasFallbackFont())
            {
                runAttrs = (RunProperties2)runAttrs.deepCopy();

                FontSettings2 fontSettings = new FontSettings2(runAttrs, this.builder.getDocument());
                fontSettings.setName(range.getFallbackFontName());
            }

            if (this.frameBuffer != null)
            {
                this.frameBuffer.addText(range.getText(), runAttrs, this.elementState.getDimensions(), isSpaceOnly);
            }
            else
            {
                this.textRunBuffer.addRun(range.getText(), runAttrs, this.elementState.getDimensions(), isSpaceOnly);
            }
        }
    }

    private boolean isAtLineStart()
    {
        if (this.frameBuffer != null && !this.frameBuffer.isEmpty())
        {
            return frameBuffer.isLineBreakPending();
        }

        if (!this.textRunBuffer.isEmpty())
        {
            return this.textRunBuffer.endsWithSpace();
        }

        if (!this.textRunBuffer.isEmpty() || (this.frameBuffer != null && !this.frameBuffer.isEmpty()))
        {
            return false;
        }

        if (!this.blockBuilder.hasPendingBreak() && !this.builder.isAtStartOfParagraph() && !CssValues.hasOnlyFloatingContent(this.builder.getCurrentParagraph()))
        {
            Node3 addingNode = this.builder.getCursorNodeIfNotEnd();
            Paragraph2 paragraph1 = this.builder.getCurrentParagraph();

            // Scan the paragraph for its last text node, continuing from the cached node where possible.
            TextNode lastTextNode = null;
            boolean continueFromCache = this.cachedFootnoteNode != null && paragraph1 == this.cachedFootnoteNode.getParentNode();
            Node3 currentNode = continueFromCache ? this.cachedFootnoteNode : paragraph1.getFirstChild();

            Node3 latestAddedNode = null;
            for (; currentNode != addingNode; currentNode = currentNode.getNextNodeWithin(paragraph1))
            {
                latestAddedNode = currentNode;
                if (currentNode.getNodeType() == 21)
                {
                    lastTextNode = (TextNode)currentNode;
                }
            }

            if (latestAddedNode != null && latestAddedNode.getNodeType() == 18)
            {
                return false;
            }

            this.cachedFootnoteNode = lastTextNode;

            boolean endsWithSpace = false;
            if (lastTextNode != null)
            {
                String text = lastTextNode.getText();

                if (StringHelper2.isNotEmpty(text))
                {
                    char ch1 = text.charAt(text.length() - 1);
                    endsWithSpace = ch1 == ' ' || ch1 == '\u000b' || ch1 == '\f' || ch1 == '\u000e';
                }
            }

            if (!endsWithSpace) return false;
        }

        return true;
    }

    private void flushPendingSectionBreak()
    {
        if (this.pendingSectionBreak)
        {
            this.builder.insertBreakOfType(5, false);
            this.pendingSectionBreak = false;
        }
    }

    // Parses the positive number that follows the "_cmnt" prefix.
    private static int parseCommentId(String id)
    {
        if (StringHelper2.isNotEmpty(id) && id.length() > 5)
        {
            int cmnId = NumberFormatter.parseInt(id.substring(5));
            if (cmnId > 0)
                return cmnId;
        }

        return Integer.MIN_VALUE;
    }

    private boolean processNoteReference(GlyphList notesById, String idPrefix, CellStyle section, boolean isStart)
    {
        String note = section.getAttributes().getAttributeValue("id", "");
        if (!note.startsWith(idPrefix))
        {
            return false;
        }

        int noteID = NumberFormatter.parseInt(note.substring(idPrefix.length()));
        if (noteID == Integer.MIN_VALUE || noteID <= 0)
        {
            if (isStart)
                addWarning(256, StringHelper.format("Can't parse footnote id from '{0}'. Positive integer is expected after prefix '{1}'. Footnotes's content has been treated as regular document's subtree.", note, idPrefix));

            return true;
        }

        TextSpan noteInfo = (TextSpan)notesById.get(noteID);
        if (noteInfo == null)
        {
            if (isStart)
                addWarning(256, StringHelper.format("There is no footnote with footnote id '{0}'. Footnote's content has been treated as regular document's subtree.", noteID));

            return true;
        }

        if (isStart)
        {
            currentFootnote = noteInfo;

            double isAutoValue = elementState.getStyles().getNumeric("-aw-footnote-isauto");
            int footnoteAuto;
            if (!MathHelper.isNegativeMax(isAutoValue))
            {
                footnoteAuto = (int)isAutoValue;
            }
            else
            {
                footnoteAuto = section.getAttributes().getIntAttribute("data-footnote-isauto", -1);
            }

            if (footnoteAuto == 0 || footnoteAuto == 1)
            {
                currentFootnote.isAuto(footnoteAuto != 0);
            }
            else
            {
                addWarning(65536, StringHelper.format("Can't determine if footnote with footnote id '{0}' is auto. Footnote has been treated as having custom mark.", noteID));
                currentFootnote.isAuto(false);
            }

            blockBuilder.addNode(currentFootnote.getFirstPart());
        }
        else
        {
            currentFootnote = null;
            blockBuilder.ignoreNode();
        }

        return true;
    }

    private void toggleParagraph(boolean isOpening)
        throws Exception
    {
        if (isOpening)
        {
            blockBuilder.openBlock();
            beginParagraph();
            paragraphState.process(builder.getCurrentParagraph(), elementState.getStyles());
        }
        else
        {
            blockBuilder.closeBlock();
        }
    }

    // Applies run format to current run
    final void applyRunFormat(boolean updateHyphenationOptions)
        throws Exception
    {
        // The paragraph's run attributes are kept when the builder is at the end of the paragraph.
        RunProperties2 paragraphRunFormat = !builder.isAtEndOfParagraph() && !builder.getCurrentParagraph().hasOnlyRuns()
            ? null
            : (RunProperties2)builder.getCurrentParagraph().getRunAttrs().deepCopy();

        builder.applyRunAttrs(runFormat, true);

        if (elementState.getDefaultStyle() != null)
        {
            RunProperties2 defaultCharFormat = builder.getCurrentRunAttrs();
            elementState.getDefaultStyle().getRunAttributesStore().copyTo(defaultCharFormat);
            builder.applyRunAttrs(defaultCharFormat, false);
        }

        elementState.applyFont(
            builder.getFormatBuilder(),
            builder.getCurrentParagraph().getDefaultParaStyle()
            );

        if (elementState.getVisibility() != 0)
        {
            builder.getFormatBuilder().setHidden(true);
        }

        TypedAttribute insertRevision = elementState.getInsertRevision();
        if (insertRevision != null)
        {
            builder.setRunAttr(14, insertRevision);
        }

        TypedAttribute deleteRevision = elementState.getDeleteRevision();
        if (deleteRevision != null)
        {
            builder.setRunAttr(12, deleteRevision);
        }

        // Turn off inherited underline/strikethrough.
        if (updateHyphenationOptions == false)
        {
            builder.getFormatBuilder().setUnderline(0);
            builder.getFormatBuilder().setStrikeThrough(false);
        }

        if (!conversionOptions.isPrimary() && !useSimpleLayout && builder.getParagraphFormat().getStyleIdentifier() == 1)
        {
            builder.getFormatBuilder().setKerning(18.0);
        }

        if (!conversionOptions.isPrimary() && !useSimpleLayout)
        {
            RunProperties2 diff = new RunProperties2();
            ShapeUtils.applyStyles(
                builder.getDocument(),
                builder.getParagraphFormat().getStyle(),
                builder.getFormatBuilder().getStyle(),
                null,
                null,
                new RunProperties2(), diff, 1
                );

            RunProperties2 attr = builder.getCurrentRunAttrs();
            attr.inheritFrom(diff);
            attr.mergeFrom(diff, 50);
            builder.applyRunAttrs(attr, false);
        }

        if (paragraphRunFormat != null)
        {
            builder.getCurrentParagraph().restoreRunAttrs(paragraphRunFormat);
        }
    }

    // Configures a newly started paragraph for HTML-specific needs
    final void beginParagraph()
        throws Exception
    {
        if (this.listTracker != null && !this.useSimpleLayout)
        {
            this.listTracker.flushLevel();
        }

        this.elementState.applyParagraphFormat(this.builder.getCurrentParagraph());

        // If the document is right to left then we should make the paragraph right to left by default.
        if (this.rightToLeft)
        {
            switch (this.builder.getParagraphFormat().getAlignment())
            {
                case 0:
                    this.builder.getParagraphFormat().setAlignment(2);
                    break;
                case 2:
                    this.builder.getParagraphFormat().setAlignment(0);
                    break;
                default:
                    break;
            }

            this.builder.getParagraphFormat().setBidi(true);
        }

        if (!this.conversionOptions.isSecondary() && !this.useSimpleLayout)
        {
            ParagraphFormat styleParaAttrs = this.builder.getParagraphFormat().getStyle().getParaAttrs(1);
            ParagraphFormat attrs = this.builder.getNewParagraphAttrs();
            attrs.mergeFrom(styleParaAttrs, 1000);
            this.builder.getCurrentParagraph().setParaAttrs(attrs);
        }
    }

    private boolean isIgnored()
    {
        return "true".equals(this.elementState.getStyles().getKeyword("-aw-ignore"));
    }

    private boolean processNoteBoundary(
        int footnoteType,
        GlyphList notesById,
        String idPrefix,
        String endPrefix,
        String refPrefix,
        String bookmark,
        String htmlLink,
        boolean isStart)
    {
        if (htmlLink.startsWith(refPrefix) && currentFootnote != null)
        {
            int noteID = NumberFormatter.parseInt(htmlLink.substring(refPrefix.length()));
            if (noteID != Integer.MIN_VALUE && notesById.get(noteID) != null)
            {
                footnoteMode = isStart;
                return true;
            }
        }
        else if (htmlLink.startsWith(endPrefix))
        {
            int noteID = NumberFormatter.parseInt(htmlLink.substring(endPrefix.length()));
            if (noteID != Integer.MIN_VALUE && notesById.get(noteID) != null)
            {
                skipText = isStart;
                return true;
            }
        }
        else if (bookmark.startsWith(idPrefix))
        {
            int noteID = NumberFormatter.parseInt(bookmark.substring(idPrefix.length()));
            if (noteID == Integer.MIN_VALUE)
            {
                if (isStart)
                    addWarning(1, StringHelper.format("Can't parse footnote id from '{0}'. Positive integer is expected after prefix '{1}'. Footnote has been lost.", bookmark, idPrefix));

                return true;
            }

            if (notesById.containsKey(noteID))
            {
                addWarning(1, StringHelper.format("Document already contains footnote with footnote id '{0}'. Footnote has been lost.", noteID));
                return false;
            }

            if (!isStart)
            {
                TextSpan noteInfo = new TextSpan(this.builder.getDocument(), footnoteType);
                noteInfo.getFormatBuilder().setStyleIdentifier(ShapeUtils.getFootnoteStyle(footnoteType));
                Paragraph2 paragraph = new Paragraph2(this.builder.getDocument());
                paragraph.getParagraphFormat().setStyleIdentifier(ShapeUtils.getFootnoteParaStyle(footnoteType));
                noteInfo.appendChild(paragraph);
                notesById.add(noteID, noteInfo);
                this.builder.getCurrentParagraph().appendChild(noteInfo);
            }

            return true;
        }

        return false;
    }

    private void addBookmarkStart(String bookmarkName)
    {
        this.builder.insertBookmarkStart(bookmarkName);
        Adapters.add(bookmarkNames, (Object)bookmarkName);
    }

    private void addBookmarkEnd(String bookmarkName)
    {
        if (!bookmarkNames.contains(bookmarkName))
        {
            return;
        }

        if (bookmarkHandles.containsKey(bookmarkName))
        {
            NamedNode2 bookmarkHandle = (NamedNode2)bookmarkHandles.get(bookmarkName);
            bookmarkHandle.remove();
            bookmarkHandles.remove(bookmarkName);
        }

        NamedNode2 bookmarkEnd = builder.insertBookmarkEnd(bookmarkName);
        bookmarkHandles.add(bookmarkName, bookmarkEnd);
    }

    private void startComment(int cmntRefId)
    {
        Comment comment = new Comment(builder.getDocument());
        commentsById.add(cmntRefId, comment);
        CommentNode newNode = new CommentNode(builder.getDocument(), comment.getId());
        this.builder.getCurrentParagraph().appendChild(newNode);
        comment.appendChild(new Paragraph2(builder.getDocument()));
    }

    private void endComment(int cmntRefId)
    {
        ShapeGroupNode newNode;
        Comment comment = (Comment)commentsById.get(cmntRefId);
        if (commentRanges.containsKey(cmntRefId))
        {
            newNode = (ShapeGroupNode)commentRanges.get(cmntRefId);
            newNode.remove();
            comment.remove();
        }
        else
        {
            newNode = new ShapeGroupNode(builder.getDocument(), comment.getId());
            commentRanges.add(cmntRefId, newNode);
        }

        this.builder.getCurrentParagraph().appendChild(newNode);
        this.builder.getCurrentParagraph().appendChild(comment);
    }

    private boolean applyClearAttribute()
    {
        String clear = StringHelper.nullToEmpty(elementState.getStyles().getKeyword("clear"));

        switch (elementNames.lookup(clear))
        {
            default:
                break;

            case 53: // "left":
                builder.setRunAttr(45, 1);
                return true;

            case 54: // "right":
                builder.setRunAttr(45, 2);
                return true;

            case 55: // "both":
                builder.setRunAttr(45, 3);
                return true;
        }

        return false;
    }

    private void resetClearAttribute()
    {
        builder.setRunAttr(45, 0);
    }

    private boolean isEmptyAround(LayoutNode node)
    {
        for (LayoutNode curNode = node; (curNode = curNode.getNext()) != null;)
        {
            if (hasVisibleContent(curNode))
            {
                return false;
            }

            if (curNode instanceof CellStyle)
                break;
        }

        for (LayoutNode curNode = node; (curNode = curNode.getPrevious()) != null;)
        {
            if (hasVisibleContent(curNode))
            {
                return false;
            }

            if (curNode instanceof CellStyle)
                break;
        }

        return true;
    }

    private boolean hasVisibleContent(LayoutNode node)
    {
        if (node instanceof EscapedTextNode)
        {
            return isBlankText((EscapedTextNode)node);
        }

        if (node instanceof CellStyle)
        {
            return isNonRendering((CellStyle)node);
        }

        return false;
    }

    private boolean hasVisibleSibling(CellStyle element)
    {
        for (LayoutNode node = element; (node = node.getNext()) != null;)
        {
            if (!(node instanceof CellStyle))
            {
                if (node instanceof EscapedTextNode && isBlankText((EscapedTextNode)node))
                {
                    return true;
                }

                continue;
            }

            if ("style".equals(((CellStyle)node).getName()))
            {
                continue;
            }

            if (isNonRendering((CellStyle)node))
            {
                return true;
            }

            break;
        }

        CellStyle parent = element.getParent();
        if (parent != null && isNonRendering(parent) && hasVisibleSibling(parent))
        {
            return true;
        }

        return false;
    }

    private boolean isNonRendering(CellStyle element)
    {
        if (displayRules.appliesTo(element, this.cssRules) == false)
        {
            return true;
        }

        return false;
    }

    private static boolean isBreakElement(LayoutNode node)
    {
        if (node == null)
        {
            return false;
        }

        CellStyle element = Adapters.asType(node, CellStyle.class);
        if (element != null && "br".equals(element.getName()))
        {
            return true;
        }

        return false;
    }

    private void ensureListTracker()
    {
        if (this.listTracker == null)
        {
            boolean needsLinebreakFix = !this.conversionOptions.isSecondary();
            this.listTracker = new ListTracker(this.builder, this.elementState, this.resourceLoader, this.baseUri, this.leftIndent, needsLinebreakFix);
            this.blockBuilder.attach(this.listTracker);
        }
    }

    private int processInlineElement(
        CellStyle section, boolean isStart)
        throws Exception
    {
        // Elements marked with "-aw-import: ignore" are skipped.
        PrismsProperty declaration = this.elementState.getStyles().get("-aw-import");
        if (declaration != null && declaration.getValue().matchesValue(CssKeyword.ignore))
        {
            if (StringHelper.equals(section.getTextContent(), BreakType.NON_BREAKING_SPACE))
            {
                this.blockBuilder.skipNonBreakingSpace();
            }

            return 2;
        }

        // Structured document tag processing.
        if (this.processStructuredTag(section, isStart))
        {
            return 1;
        }

        if (isStart)
        {
            // Bookmark start and end markers.
            String bookmarkName = this.elementState.getStyles().getKeyword("-aw-bookmark-start");
            if (!StringHelper.equals(bookmarkName, ""))
            {
                if (!this.bookmarkNames.contains(bookmarkName))
                {
                    this.textRunBuffer.flushRuns();
                    this.addBookmarkStart(bookmarkName);
                }
                return 2;
            }
            else
            {
                bookmarkName = this.elementState.getStyles().getKeyword("-aw-bookmark-end");
                if (!StringHelper.equals(bookmarkName, ""))
                {
                    if (this.bookmarkNames.contains(bookmarkName))
                    {
                        this.textRunBuffer.flushRuns();
                        this.addBookmarkEnd(bookmarkName);
                        Adapters.add(this.bookmarkEndNames, (Object)bookmarkName);
                    }
                    return 2;
                }
            }

            // Comment start and end markers.
            String commentMarker = this.elementState.getStyles().getKeyword("-aw-comment-start");
            if (!StringHelper.equals(commentMarker, ""))
            {
                int cmntRefId = NumberFormatter.parseInt(commentMarker.substring(8));
                if (cmntRefId == Integer.MIN_VALUE)
                {
                    addWarning(1, StringHelper.format("Can't parse comment id from '{0}' in span element. Positive integer is expected after prefix '{1}'. Original comment's start position possibly has been lost.", commentMarker, "_cmntref"));
                }
                else
                {
                    if (!commentsById.containsKey(cmntRefId))
                    {
                        this.textRunBuffer.flushRuns();
                        startComment(cmntRefId);
                    }
                }

                return 2;
            }

            commentMarker = this.elementState.getStyles().getKeyword("-aw-comment-end");
            if (!StringHelper.equals(commentMarker, ""))
            {
                int cmntRefId = NumberFormatter.parseInt(commentMarker.substring(8));
                if (cmntRefId == Integer.MIN_VALUE)
                {
                    addWarning(1, StringHelper.format("Can't parse comment id from '{0}' in span element. Positive integer is expected after prefix '{1}'. Original comment's end position possibly has been lost.", commentMarker, "_cmntref"));
                }
                else
                {
                    if (commentsById.containsKey(cmntRefId))
                    {
                        this.textRunBuffer.flushRuns();
                        endComment(cmntRefId);
                        Adapters.add(pendingCommentEndIds, Integer.valueOf(cmntRefId));
                    }
                }

                return 2;
            }

            // The text of a single text child, if any.
            String text = "";
            if (section.getChildren().getCount() == 1 && section.getChildren().getChild(0) instanceof EscapedTextNode)
            {
                text = ((EscapedTextNode)section.getChildren().getChild(0)).getText();
            }

            // Thirteen non-breaking spaces followed by a space stand for a tab.
            if ("\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 ".equals(text))
            {
                this.writeText("\t");
                return 2;
            }

            PrismsProperty displayDeclaration = this.elementState.getStyles().get("display");
            if (displayDeclaration != null && displayDeclaration.getValue().matchesValue(CssKeyword.inlineBlock))
            {
                double customWidth = this.elementState.getStyles().getDouble("width");
                if (customWidth >= 0.0)
                {
                    // An inline block with tab stop properties is written as a tab.
                    String alignment = this.elementState.getStyles().getKeyword("-aw-tabstop-align");
                    double position = this.elementState.getStyles().getDouble("-aw-tabstop-pos");
                    if (!StringHelper.equals(alignment, "") && position > 0.0)
                    {
                        IntHolder align = new IntHolder(0);
                        boolean alignParsed = CssValues.parseTextAlignment(alignment, align);
                        int alignResult = align.get();

                        if (alignParsed)
                        {
                            String leader = this.elementState.getStyles().getKeyword("-aw-tabstop-leader");
                            IntHolder leaderHolder = new IntHolder(0);
                            boolean leaderParsed = StringHelper.equals(leader, "") || CssValues.parseTabLeader(leader, leaderHolder);
                            int leaderResult = leaderHolder.get();

                            if (leaderParsed)
                            {
                                ParagraphFormat paraAttrs = this.builder.getCurrentParagraph().getParaAttrs();
                                if (paraAttrs.getTabStops() == null)
                                {
                                    paraAttrs.setTabStops(new TabStops());
                                }

                                paraAttrs.getTabStops().add(position, alignResult, leaderResult);
                            }
                        }

                        this.elementState.applyFont(
                            this.builder.getFormatBuilder(),
                            this.builder.getCurrentParagraph().getDefaultParaStyle()
                            );

                        this.writeText("\t");
                        return 2;
                    }

                    if (StringHelper.equals(text, BreakType.NON_BREAKING_SPACE) || section.getChildren().getCount() == 0)
                    {
                        this.elementState.applyFont(
                            this.builder.getFormatBuilder(),
                            this.builder.getCurrentParagraph().getDefaultParaStyle()
                            );

                        this.writeText("\t");
                        return 2;
                    }
                }
            }

            if (this.processFieldMarkers())
            {
                return 2;
            }

            this.elementState.beginLayout();

            // A single text child in this document type may need padding up to its width.
            if (section.getChildren().getCount() == 1 && section.getChildren().getChild(0) instanceof EscapedTextNode && this.documentType == 51)
            {
                double width = this.elementState.getStyles().getDouble("width");
                if (this.elementState.getDisplayMode() == 0 && width >= 0.0)
                {
                    this.needsSpacePadding = true;
                    this.paddingWidth = width;
                }
            }
        }
        else
        {
            if ("embed".equals(this.elementState.getStyles().getKeyword("unicode-bidi")) && !section.isNoBreak())
            {
                this.textRunBuffer.closeEmbedding(this.elementState.getDimensions());
            }

            this.elementState.endLayout();
        }

        return 1;
    }

    private boolean processStructuredTag(
        CellStyle section, boolean isStart)
        throws Exception
    {
        PrismsProperty value = this.elementState.getStyles().get("-aw-sdt-tag");
        if (value == null)
        {
            return false;
        }

        this.textRunBuffer.flushRuns();

        if (isStart)
        {
            StructuredDocumentTag docPart = "span".equals(section.getName())
                ? new StructuredDocumentTag(this.builder.getDocument(), 12, 1)
                : new StructuredDocumentTag(this.builder.getDocument(), 11, 2);

            docPart.setTag(this.elementState.getStyles().getString("-aw-sdt-tag"));
            docPart.setTitle(this.elementState.getStyles().getString("-aw-sdt-title"));
            docPart.isShowingPlaceholderText("placeholder".equals(this.elementState.getStyles().getKeyword("-aw-sdt-content")));
            // Child node will be added after all attributes are initialized.
            docPart.getChildren().clear();

            if (docPart.getLevel() == 1)
            {
                Node3 child = docPart.appendChild(new TextNode(this.builder.getDocument()));
                this.builder.insertNodeAtCursor(docPart);
                this.blockBuilder.addNode(child);
            }
            else
            {
                this.blockBuilder.closeRun();
                docPart.appendChild(new Paragraph2(this.builder.getDocument()));
                if (!this.builder.isAtStartOfParagraph())
                {
                    this.textRunBuffer.isEmpty();
                    this.blockBuilder.insertLineBreak();
                }
                this.builder.getCurrentParagraph().getParentNode().insertAfter(docPart, this.builder.getCurrentParagraph());
                this.blockBuilder.addNode(docPart);
            }
        }
        else
        {
            this.blockBuilder.ignoreNode();
        }

        return true;
    }

    private boolean processFieldMarkers()
        throws Exception
    {
        if ("true".equals(this.elementState.getStyles().getKeyword("-aw-field-start")))
        {
            this.textRunBuffer.flushRuns();
            this.builder.beginField(0);
            return true;
        }

        String fieldCode = this.elementState.getStyles().getString("-aw-field-code");
        if (StringHelper2.isNotEmpty(fieldCode))
        {
            this.textRunBuffer.flushRuns();

            try
            {
                Node3 currentNode = builder.getCurrentParagraph().getLastChild();
                if (currentNode.getNodeType() == 22)
                {
                    builder.insertFieldInstruction(fieldCode);
                }
                else
                {
                    builder.insertFieldCode(fieldCode);
                }

                return true;
            }
            catch (Exception e)
            {
                addWarning(1, StringHelper.format("Can't parse field code '{0}'. Field has been lost.", fieldCode));
                return false;
            }
        }

        if ("true".equals(this.elementState.getStyles().getKeyword("-aw-field-separator")))
        {
            this.textRunBuffer.flushRuns();
            this.builder.beginFieldResult(0);
            return true;
        }

        if ("true".equals(this.elementState.getStyles().getKeyword("-aw-field-end")))
        {
            this.textRunBuffer.flushRuns();
            this.builder.endFieldMark(0, true);
            return true;
        }

        return false;
    }

    private void processImage(CellStyle section)
        throws Exception
    {
        this.textRunBuffer.isEmpty();

        String image = section.getAttributes().getAttributeValue("src", "");
        if (StringHelper.isNullOrEmpty(image))
        {
            image = section.getAttributes().getAttributeValue("recindex", "");
        }

        this.placeImage(image, section);
    }

    // Renders an embedded SVG element to an image.
    private void processEmbeddedObject(CellStyle section, boolean isStart)
        throws Exception
    {
        this.textRunBuffer.isEmpty();

        ResourceCache loader = new ResourceCache(this.builder.getDocument().getImageCache(), this.builder.getDocument().getWarningSink());
        loader.setWebRequestTimeout(this.resourceLoader.getWebRequestTimeout());

        SvgContext style = new SvgContext(this.builder.getDocument(), this.baseUri, loader, this.resourceCache, this.resourceNameCache, this.cssRules, this.fontTable);
        String markup = section.getSrc();
        SvgRootLoader sectionParser = new SvgRootLoader(markup, style, section.getParent());
        RenderedElement root = sectionParser.createViewport();
        boolean isVisible = isStart && root.isVisible();
        if (!isVisible) return;

        if (this.elementState.isBlockLike() || this.elementState.getDisplayMode() == 4)
        {
            this.blockBuilder.flushWithBreak(true);
        }

        this.blockBuilder.closeRun();
        this.applyRunFormat(this.conversionOptions.isPrimary());

        byte[] imageData;
        ByteSource temp = new ByteSource();
        try
        {
            root.render(temp, 2);
            imageData = Adapters.readAllBytes(temp);
        }
        finally
        {
            temp.close();
        }

        DrawingShape shape = this.builder.insertImage(imageData);
        if (shape == null)
        {
            this.builder.insertImage(ImageHeaders.getPlaceholder());
        }
    }

    private boolean hasBorderStyle(String styleName)
    {
        PrismsProperty style = this.elementState.getStyles().get(styleName);
        if (style != null && (style.getValue().matchesValue(CssKeyword.none) || style.getValue().matchesValue(CssKeyword.hidden)))
            return true;
        return false;
    }

    private void placeImage(String imageName, CellStyle section)
        throws Exception
    {
        this.blockBuilder.closeRun();
        this.applyRunFormat(this.conversionOptions.isPrimary());

        DrawingShape shape;
        byte[] data = this.resourceLoader.loadImage(this.baseUri, imageName);
        if (data != null)
        {
            if (ImageHeaders.isPlaceholder(data))
            {
                this.addWarning(1, "Image has been replaced with a placeholder.");
            }

            shape = this.builder.insertImage(data);
            if (shape == null)
            {
                data = ImageHeaders.getPlaceholder();
                shape = this.builder.insertImage(data);
            }
            ImageInfo imageInfo = ImageHeaders.readInfo(data);
            if (!MathHelper.equals(imageInfo.getHorizontalResolution(), 96.0) || !MathHelper.equals(imageInfo.getVerticalResolution(), 96.0))
            {
                shape.setSize(UnitConverter.pixelToPoint(imageInfo.getWidth()), UnitConverter.pixelToPoint(imageInfo.getHeight()));
            }
        }
        else
        {
            // The image could not be loaded, so it is linked by its address.
            shape = new DrawingShape(this.builder.getDocument(), 75);
            shape.setWrapType(0);
            String uri = UriUtils.resolveAbsolute(this.baseUri, imageName);
            shape.getImageData().setSourceFullName(uri);
            this.builder.insertNodeAtCursor(shape);
        }

        // Alternative text and title.
        String altText = section.getAttributes().getAttributeValue("alt", "");
        shape.setShapeAttr(897, altText);

        if (section.getAttributes().findAttribute("title") != null)
        {
            String titleText = section.getAttributes().getAttributeValue("title", "");
            shape.setShapeAttr(4103, titleText);
        }

        this.elementState.applyImageStyle(shape);

        // Check if floating
        String keyword = this.elementState.getStyles().getKeyword("-aw-wrap-type");
        IntHolder value = new IntHolder(0);
        boolean isFloat = !StringHelper.equals(keyword, "") && CssValues.parseWrapType(keyword, value);
        int wrapType = value.get();
        if (isFloat)
        {
            shape.setWrapType(wrapType);

            String relHorizontalPosType = this.elementState.getStyles().getKeyword("-aw-rel-hpos");

            IntHolder holder = new IntHolder(0);
            boolean relHorizontalPosTypeCustom = !StringHelper.equals(relHorizontalPosType, "") && CssValues.parseHorizontalPosition(relHorizontalPosType, holder);
            int customValue = holder.get();
            if (relHorizontalPosTypeCustom)
            {
                shape.setRelativeHorizontalPosition(customValue);
            }

            String relVerticalPosType = this.elementState.getStyles().getKeyword("-aw-rel-vpos");

            IntHolder holder2 = new IntHolder(0);
            boolean relVerticalPosTypeCustom = !StringHelper.equals(relVerticalPosType, "") && CssValues.parseVerticalPosition(relVerticalPosType, holder2);
            int vertValue = holder2.get();
            if (relVerticalPosTypeCustom)
            {
                shape.setRelativeVerticalPosition(vertValue);
            }

            double topPos = this.elementState.getStyles().getDouble("-aw-top-pos");
            if (!MathHelper.isNegativeMax(topPos))
            {
                shape.setTop(topPos);
            }

            double leftPos = this.elementState.getStyles().getDouble("-aw-left-pos");
            if (!MathHelper.isNegativeMax(leftPos))
            {
                shape.setLeft(leftPos);
            }
        }

        // When a floating image is inside of a link, the link moves to the shape.
        CellStyle parent = section.getParent();
        if (shape.isInline() == false && parent != null && "a".equals(parent.getName()))
        {
            String link = parent.getAttributes().getAttributeValue("href", "");
            if (StringHelper2.isNotEmpty(link))
            {
                shape.setHRef(link);
            }
        }

        if (builder.getCurrentParagraph().isInCell()
            && MathHelper.isZero(builder.getCurrentParagraph().getParagraphFormat().getLineSpacing())
            && builder.getCurrentParagraph().getParagraphFormat().getLineSpacingRule() == 2)
        {
            builder.getCurrentParagraph().getParagraphFormat().setLineSpacing(12.0);
        }
    }

    // Checks whether the address points to an image by its extension.
    private boolean isImageUrl(String url)
    {
        String resolvedAddress = UriUtils.getPath(baseUri, url);

        int code = ExtensionCodes.getCode(resolvedAddress);
        if (code == 0)
        {
            return false;
        }

        String mimeType = ExtensionCodes.getMimeType(code);
        return mimeType.startsWith("image/");
    }

    private void addWarning(int type, String description)
    {
        if (this.builder.getDocument().getWarningSink() != null)
        {
            this.builder.getDocument().getWarningSink().warning(
                new WarningSources(type, 16, description)
                );
        }
    }

    private static String getAttributeValueQuoted(CellStyle section, String key)
    {
        String value = section.getAttributes().getAttributeValue(key, "");
        return value.replace("\"", "%22");
    }

    private boolean isBlankText(EscapedTextNode node)
    {
        if (!elementState.isPreformatted() && !elementState.isNoWrap())
        {
            if (elementState.isPreLine())
            {
                return CssValues.hasWhitespace(node.getText(), false);
            }

            return CssValues.hasWhitespace(node.getText(), true);
        }

        StringHelper2.isNotEmpty(node.getText());
        return true;
    }

    private boolean tryAddBlockDecorationGroup(CellStyle section, boolean isStart)
        throws Exception
    {
        String elementName = this.elementState.getRule().getElementName();

        if (this.elementState.getDisplayMode() == 3)
        {
            XmlNode firstChild = this.elementState.getRule().getFirstChild();

            boolean insideList = this.listTracker != null && this.listTracker.getLevel() >= 0;
            boolean isLi = "li".equals(elementName);
            boolean topLevelItem = isLi && (this.listTracker == null || this.listTracker.getLevel() == -1) && HtmlDocumentConverter.isBodyElement(firstChild);
            boolean blockItem = isLi == false && this.elementState.isBlockElement() && !HtmlDocumentConverter.isBodyElement(firstChild);
            if (!insideList && !topLevelItem && !blockItem)
            {
                return false;
            }
        }
        else
        {
            if ("li".equals(elementName) == false || needsBlockWrap() == false)
            {
                return false;
            }

            // The item is only a list item when its content uses a counter.
            boolean hasCounter = false;

            PrismsProperty declaration = this.elementState.getComputedStyles().get("content");
            if (declaration != null)
            {
                CssKeyword keyword = declaration.getValue().getKeywordValue();
                if (keyword instanceof PseudoFunction && (((PseudoFunction)keyword).getName().equals("counter") || ((PseudoFunction)keyword).getName().equals("counters")))
                {
                    hasCounter = true;
                }
            }

            if (hasCounter == false)
            {
                return false;
            }
        }

        if (this.elementState.getVisibility() == 0)
        {
            if (isStart)
            {
                this.elementState.checkFlag(1, true);
                this.elementState.checkFlag(0, false);

                this.blockBuilder.openBlock();
                this.ensureListTracker();
                this.listTracker.beginParagraphItem();
                this.beginParagraph();

                this.paragraphState.process(this.builder.getCurrentParagraph(), this.elementState.getStyles());
            }
            else
            {
                this.blockBuilder.closeBlock();
                this.blockBuilder.updateList();
                this.listTracker.endParagraphItem();
            }
        }

        return true;
    }

    private int tryAddLookupGroup(CellStyle section, boolean isStart)
        throws Exception
    {
        switch (this.elementState.getDisplayMode())
        {
            case 5:
            case 6:
                break;

            default:
                return 0;
        }

        if (this.elementState.getVisibility() != 0)
        {
            return 2;
        }

        if (this.processTable(section))
        {
            return 2;
        }

        if (this.elementState.getDisplayMode() == 5)
        {
            this.toggleParagraph(isStart);
        }
        else if (this.elementState.getDisplayMode() == 6)
        {
            this.processInlineElement(section, isStart);
        }

        return 1;
    }

    private int tryAddIgnoreGroup(CellStyle section, boolean isStart)
        throws Exception
    {
        if (needsBlockWrap() == false)
        {
            return 0;
        }

        switch (elementNames.lookup(section.getName()))
        {
            default:
                this.toggleParagraph(isStart);
                return 1;

            case 46: // "div":
            {
                String headerFooterContent = this.elementState.getStyles().getKeyword("-aw-headerfooter-type");
                if (StringHelper.equals(headerFooterContent, ""))
                {
                    headerFooterContent = section.getAttributes().getAttributeValue("data-headerfooter-type", "");
                }

                if ("linked".equals(headerFooterContent))
                {
                    return 2;
                }

                if (!isIgnored())
                {
                    // Comment contents.
                    String elementId = section.getAttributes().getAttributeValue("id", "");
                    if (elementId.startsWith("_cmnt"))
                    {
                        int cmntId = parseCommentId(elementId);
                        if (cmntId <= 0)
                        {
                            if (isStart)
                                addWarning(256, StringHelper.format("Can't parse comment id from '{0}'. Positive integer is expected after prefix '{1}'. Comment's content has been treated as regular document's subtree.", elementId, "_cmnt"));
                        }
                        else if (commentsById.get(cmntId) == null)
                        {
                            if (isStart)
                                addWarning(256, StringHelper.format("There is no comment with comment id '{0}'. Comment's content has been treated as regular document's subtree.", cmntId));
                        }
                        else if (isStart)
                        {
                            Comment cmnt = (Comment)commentsById.get(cmntId);

                            String theAuthor = this.elementState.getStyles().getString("-aw-comment-author");
                            String theInitial = this.elementState.getStyles().getString("-aw-comment-initial");
                            String dateString = this.elementState.getStyles().getString("-aw-comment-datetime");

                            if (StringHelper.equals(theAuthor, "") && StringHelper.equals(theInitial, "") && StringHelper.equals(dateString, ""))
                            {
                                theAuthor = section.getAttributes().getAttributeValue("data-comment-author", "");
                                theInitial = section.getAttributes().getAttributeValue("data-comment-initial", "");
                                dateString = section.getAttributes().getAttributeValue("data-comment-datetime", "");
                            }

                            cmnt.setAuthor(theAuthor);
                            cmnt.setInitial(theInitial);

                            DateTimeValue dateTimeValue = NumberFormatter.parseDate(dateString);
                            if (!DateTimeValue.areEqual(dateTimeValue, DateTimeValue.EMPTY))
                            {
                                cmnt.setDate(dateTimeValue);
                            }

                            int parentCmntId = parseCommentId(this.elementState.getStyles().getKeyword("-aw-comment-parent-id"));
                            Comment parent;
                            if (parentCmntId > 0 && (parent = (Comment)commentsById.get(parentCmntId)) != null && parent.getId() != cmnt.getId())
                            {
                                cmnt.setParentId(parent.getId());
                            }

                            cmnt.setDone("yes".equals(this.elementState.getStyles().getKeyword("-aw-comment-done")));

                            blockBuilder.addNode(cmnt.getFirstPart());
                        }
                        else
                        {
                            blockBuilder.ignoreNode();
                        }

                        return 1;
                    }

                    if (processNoteReference(footnotesById, "_ftn", section, isStart)
                        || processNoteReference(endnotesById, "_edn", section, isStart))
                    {
                        return 1;
                    }

                    // Custom header and footer contents.
                    String headerFooterContent2 = this.elementState.getStyles().getKeyword("-aw-headerfooter-type");
                    if (StringHelper.equals(headerFooterContent2, ""))
                    {
                        headerFooterContent2 = section.getAttributes().getAttributeValue("data-headerfooter-type", "");
                    }

                    int hfType = 0;
                    switch (elementNames.lookup(headerFooterContent2))
                    {
                        case 48: // "header-primary":
                            hfType = 1;
                            break;

                        case 49: // "header-first":
                            hfType = 4;
                            break;

                        case 50: // "footer-primary":
                            hfType = 3;
                            break;

                        case 51: // "footer-first":
                            hfType = 5;
                            break;
                    }

                    if (hfType != 0)
                    {
                        if (isStart)
                        {
                            HeaderFooter header = new HeaderFooter(this.builder.getDocument(), hfType);
                            header.appendChild(new Paragraph2(this.builder.getDocument()));

                            HeaderFooterCollection headersFooters = this.builder.getCurrentSection().getHeaderFooters();
                            if (headersFooters.getByType(hfType) == null)
                            {
                                headersFooters.add(header);
                            }

                            if ("true".equals(this.elementState.getStyles().getKeyword("-aw-different-first-page")) || hfType == 4 || hfType == 5)
                            {
                                this.builder.getCurrentSection().getPageSetup().setDifferentFirstPageHeaderFooter(true);
                            }

                            blockBuilder.addNode(header.getFirstPart());
                        }
                        else
                        {
                            blockBuilder.ignoreNode();
                        }

                        return 1;
                    }

                    if (processStructuredTag(section, isStart))
                    {
                        return 1;
                    }

                    if (isStart)
                    {
                        if (this.builder.getContainer() != null)
                        {
                            this.elementState.applyPageProperties(
                                this.builder.getCurrentSection().getPageProperties()
                                );
                        }

                        this.paragraphState.pushContext(
                            this.elementState.getStyles()
                            );
                        this.blockBuilder.openBlock();
                        this.beginParagraph();
                        this.paragraphState.processDefault(
                            this.builder.getCurrentParagraph()
                            );

                        PrismsProperty declaration = this.elementState.getStyles().get("page-break-before");
                        if (declaration != null)
                        {
                            if (declaration.getValue().matchesValue(CssKeyword.auto))
                            {
                                this.builder.insertBreakOfType(3, false);
                            }
                            else if (declaration.getValue().matchesValue(CssKeyword.left))
                            {
                                this.builder.insertBreakOfType(6, false);
                            }
                            else if (declaration.getValue().matchesValue(CssKeyword.right))
                            {
                                this.builder.insertBreakOfType(7, false);
                            }
                            else
                            {
                                Node3 previousNode;
                                if (declaration.getValue().matchesValue(CssKeyword.avoid) && (previousNode = this.builder.getCurrentParagraph().getPreviousSibling()) instanceof Paragraph2)
                                {
                                    ((Paragraph2)previousNode).getParagraphFormat().setKeepWithNext(true);
                                }
                            }
                        }
                    }
                    else
                    {
                        this.paragraphState.popContext();

                        // An empty block keeps its height by a line break of the block's height.
                        boolean isEmpty;
                        if (section.getChildren().getCount() == 0)
                        {
                            isEmpty = true;
                        }
                        else if (section.getChildren().getCount() == 1 && section.getChildren().getChild(0) instanceof EscapedTextNode)
                        {
                            String txt = ((EscapedTextNode)
                                section.getChildren().getChild(0)).getText();

                            isEmpty = StringHelper.isNullOrEmpty(
                                CssValues.normalizeWhitespace(txt, this.isAtLineStart())
                                );
                        }
                        else
                        {
                            isEmpty = false;
                        }

                        if (isEmpty)
                        {
                            double height = Math.max(this.elementState.getStyles().getDouble("height"), this.elementState.getStyles().getDouble("min-height"));

                            if (height > 0.0)
                            {
                                this.builder.getFormatBuilder().setSize(height);
                                this.blockBuilder.insertLineBreak();
                            }
                        }

                        this.blockBuilder.closeBlock();

                        PrismsProperty declaration = this.elementState.getStyles().get("page-break-after");
                        if (declaration != null)
                        {
                            if (declaration.getValue().matchesValue(CssKeyword.auto))
                            {
                                this.builder.insertBreakOfType(3, false);
                            }

                            if (declaration.getValue().matchesValue(CssKeyword.always))
                            {
                                this.pendingSectionBreak = true;
                            }
                            else if (declaration.getValue().matchesValue(CssKeyword.left))
                            {
                                this.builder.insertBreakOfType(6, false);
                            }
                            else if (declaration.getValue().matchesValue(CssKeyword.right))
                            {
                                this.builder.insertBreakOfType(7, false);
                            }
                        }
                    }
                }
                return 1;
            }

            case 47: // "hr":
                if (isStart && this.elementState.getVisibility() == 0)
                {
                    // A rule of this exact shape carries the footnote or endnote numbering settings.
                    CssStyleDeclaration currentStyle = this.elementState.getStyles();
                    boolean isNoteSeparator;
                    if (MathHelper.equals(currentStyle.getScalar("width"), 33.0)
                        && MathHelper.equals(currentStyle.getDouble("height"), 0.75)
                        && "left".equals(currentStyle.getKeyword("text-align")))
                    {
                        int noteType = -1;
                        int numberStyle = -1;
                        int startNumber = -1;

                        // Find in CSS.
                        double val = currentStyle.getNumeric("-aw-footnote-type");
                        if (!MathHelper.isNegativeMax(val))
                        {
                            noteType = (int)val;

                            val = currentStyle.getNumeric("-aw-footnote-numberstyle");
                            if (!MathHelper.isNegativeMax(val))
                            {
                                numberStyle = (int)val;

                                val = currentStyle.getNumeric("-aw-footnote-startnumber");
                                if (!MathHelper.isNegativeMax(val))
                                {
                                    startNumber = (int)val;
                                }
                            }
                        }

                        // Otherwise find in attributes.
                        if (noteType == -1 && numberStyle == -1 && startNumber == -1
                            && (noteType = section.getAttributes().getIntAttribute("data-footnote-type", -1)) != -1
                            && (numberStyle = section.getAttributes().getIntAttribute("data-footnote-numberstyle", -1)) != -1)
                        {
                            startNumber = section.getAttributes().getIntAttribute("data-footnote-startnumber", -1);
                        }

                        if (noteType != -1 && numberStyle != -1 && startNumber != -1)
                        {
                            switch (noteType)
                            {
                                case 0:
                                    this.builder.getDocument().getStyles().setNumberStyle(numberStyle);
                                    this.builder.getDocument().getStyles().setStartNumber(startNumber);
                                    break;
                                case 1:
                                    this.builder.getDocument().getLists().setNumberStyle(numberStyle);
                                    this.builder.getDocument().getLists().setStartNumber(startNumber);
                                    break;
                                default:
                                    break;
                            }
                        }
                        isNoteSeparator = true;
                    }
                    else
                    {
                        isNoteSeparator = false;
                    }

                    if (!isNoteSeparator)
                    {
                        DrawingShape shape = DrawingShape.createDefaultShape(this.builder.getDocument());
                        this.blockBuilder.closeRun();
                        this.builder.insertNodeAtCursor(shape);
                        this.elementState.applyRuleProperties(shape);
                        this.blockBuilder.flushWithBreak(true);
                    }
                }
                return 1;
        }
    }

    private int tryAddSpacingGroup(CellStyle section, boolean isStart)
        throws Exception
    {
        String elementName = this.elementState.getRule().getElementName();
        boolean applies;
        switch (this.elementState.getDisplayMode())
        {
            case 0:
            case 2:
            case 13:
                applies = true;
                break;

            case 15:
                applies = StyleInheritance.isInlineElementName(elementName) == false;
                break;

            default:
                applies = false;
                break;
        }

        if (applies == false)
        {
            return 0;
        }

        return processInlineElement(section, isStart);
    }
}
