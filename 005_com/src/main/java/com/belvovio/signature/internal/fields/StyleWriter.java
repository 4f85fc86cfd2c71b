/*
 * Writes the automatic styles of an OpenDocument export: style:style elements for paragraphs,
 * runs, shapes, frames, ruby text, sections and list levels, plus number:date-style elements. All
 * methods share one OdtExporter context, which supplies the XmlWriter, the counters behind
 * generated names such as P3, T3_1 or FR2, the bookmark, text box and note-body flags, and the
 * current section. write() opens the automatic-styles element and lets each section write its own
 * styles, which call back into the write methods here. Property bodies are delegated to the helper
 * writers built in the constructor.
 */
package com.belvovio.signature.internal.fields;

final class StyleWriter {
    private OdtExporter context;
    private ShapeStyleWriter textWriter;
    private ParagraphStyleWriter paragraphWriter;
    private TextStyleWriter propertyWriter;
    private ColumnWriter sectionWriter;
    private BookmarkTracker pageWriter;
    /**
     * Splits a date/time pattern into tokens, one alternative per capture group: 1 am/pm, 2 era, 3
     * and 4 long and short year, 5 to 8 month forms, 9 to 12 day forms, 13 to 16 hours, 17 and 18
     * minutes, 19 and 20 seconds, 21 any run of other characters taken as literal text. Longer
     * alternatives come first, so "yyyy" is never matched as two "yy" tokens.
     */
    private static com.belvovio.signature.internal.pdf.RegexReplacer dateTokenPattern = new com.belvovio.signature.internal.pdf.RegexReplacer("(am/pm|AM/PM)|(g|G)|(yyyy|YYYY)|(yy|YY)|(MMMM)|(MMM)|(MM)|(M)|(dddd)|(ddd)|(dd)|(d)|(hh)|(h)|(HH)|(H)|(mm)|(m)|(ss|SS)|(s|S)|([^gGyYMdHhmsSapAP]*)", 0);


    /**
     * Every helper gets the same context, so they all share this writer's XmlWriter, counters and
     * flags.
     */
    StyleWriter(OdtExporter context) {
        this.context = context;
        this.pageWriter = new BookmarkTracker(this.context);
        this.textWriter = new ShapeStyleWriter(this.context);
        this.paragraphWriter = new ParagraphStyleWriter(this.context);
        this.propertyWriter = new TextStyleWriter(this.context);
        this.sectionWriter = new ColumnWriter(this.context);
    }

    // Write to the automatic styles node.
    final void write() throws Exception {
        // Resets the counters before the pass and again after it, and sets export phase 0, so the
        // name generators below start this pass from that reset state.
        XmlWriter writer = this.context.getXmlWriter();

        this.context.resetCounters();
        this.context.setExportPhase(0);

        writer.startElement("office:automatic-styles");
        // Deleted-revision styles are written first, before any section's styles.
        this.pageWriter.writeDeletedRevisions();

        for (SectionNode2 section : this.context.getDocument().getSections()) {
            // The current section must be set before the section writes its styles, since
            // masterPageName and section style naming read it from the context.
            this.context.setCurrentSection(section);
            this.context.getCurrentSection().writeAutomaticStyles(this.context);
        }

        writer.endElement("office:automatic-styles");

        this.context.resetCounters();
    }

    /**
     * Text shapes get a "text" family style named by nextTextStyleName and built from the shape's
     * run properties. Other shapes get a "graphic" family style named by nextFrameStyleName and
     * filled by the shape style writer.
     */
    final void writeShapeStyle(ShapeBase shape, boolean isText) throws Exception {
        startStyle(isText ? this.nextTextStyleName() : this.nextFrameStyleName(), isText ? "text" : "graphic", this.styleNameOf(shape));

        if (isText) {
            this.propertyWriter.writeStyle(shape, shape.getRunAttributesStore());
        } else {
            this.textWriter.applyShape(shape);

            Object o;
            if ((o = shape.getShapeAttributes().fetchAttribute(136)) != null) {
                // When shape attribute 136 holds 3 or 1, a paragraph-properties element with
                // vertical writing mode tb-rl is added. Any other value, or no value, adds
                // nothing.
                if (((Integer)o).intValue() == 3 || ((Integer)o).intValue() == 1) {

                    XmlWriter writer = this.context.getXmlWriter();

                    writer.startElement("style:paragraph-properties");
                    writer.writeAttribute("style:writing-mode", "tb-rl");
                    writer.endElement("style:paragraph-properties");
                }
            }
        }

        this.context.getXmlWriter().endElement("style:style");
    }

    // Write to a ruby style.
    final void writeRubyStyle(TextRun8 textRun, FieldCode fieldCode) {
        // Writes two styles: a ruby-family style (Ru or RuR name) with the field code's alignment
        // and the ruby placed above, then a text style for the ruby text. The text style takes its
        // properties from the first left run, so getLeftRuns must not be empty or get(0) throws.
        XmlWriter writer = this.context.getXmlWriter();

        // write ruby style node.
        startStyle(this.nextRubyStyleName(), "ruby", null);

        writer.startElement("style:ruby-properties");
        writer.writeAttribute("style:ruby-align", AlignmentParser.toRubyAlign(fieldCode.alignment));
        writer.writeAttribute("style:ruby-position", "above");
        writer.endElement("style:ruby-properties");
        writer.endElement("style:style");

        // write ruby text style node.
        startStyle(this.nextTextStyleName(), "text", this.styleNameOf(textRun));
        this.propertyWriter.writeStyle(textRun, fieldCode.getLeftRuns().get(0).runProperties);
        this.context.getXmlWriter().endElement("style:style");
    }

    // Write text style.
    final void writeRunStyle(Run run) {

        // Outside a bookmark, runs in a deleted revision get no style unless
        // BookmarkTracker.isRevisedRun accepts them.
        if (run.isDeleteRevision() && !this.context.isInBookmark()) {
            if (!BookmarkTracker.isRevisedRun(run)) {
                return;
            }
        }
        String styleName = null;

        // When the run resolves to a style with identifier 85 inside a note body, no parent style
        // name is given. In all other cases the parent is the run's resolved style.
        if (!(ShapeUtils.resolveRunStyle(run).getStyleIdentifier() == 85 && this.context.isInNoteBody())) {
            styleName = this.styleNameOf(run);
        }

        startStyle(this.nextTextStyleName(), "text", styleName);
        this.propertyWriter.writeStyle(run, run.getRunAttributesStore());
        this.context.getXmlWriter().endElement("style:style");
    }

    final void writeTextRunStyle(Comment comment) {

        // Comments in a deleted revision are skipped outside a bookmark. The parent style and the
        // base properties come from the comment's parent paragraph.
        if (comment.isDeleteRevision() && !this.context.isInBookmark()) {
            return;
        }
        startStyle(this.nextTextStyleName(), "text", this.styleNameOf(comment.getParentParagraph()));
        this.propertyWriter.writeStyle(comment.getParentParagraph(), comment.getRunAttributesStore());
        this.context.getXmlWriter().endElement("style:style");
    }

    // Write footnote text style.
    final void writeDrawingStyle(Footnote footnote) {
        // The parent style is the style of the paragraph that holds the footnote, as resolveStyle
        // shows.
        startStyle(this.nextTextStyleName(), "text", this.styleNameOf(footnote));
        this.propertyWriter.writeStyle(footnote, footnote.getRunAttributesStore());
        this.context.getXmlWriter().endElement("style:style");
    }

    // Write style element.
    final void writeStyleElement(Style style) {
        // Styles of type 3 are never written, and neither are styles whose name maps to null or
        // empty. The parent is the base style, because styleNameOf returns the base style's name
        // when given a Style.
        if (style.getType() == 3) {
            return;
        }
        String styleName;

        if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(styleName = AlignmentParser.toStyleName(style))) {
            return;
        }
        startStyle(styleName, AlignmentParser.toStyleFamily(style.getType()), this.styleNameOf(style));

        ParagraphFormat paragraphFormat = style.getParagraphFormat();

        // Outline level 9 writes no attribute. Other levels are stored zero-based and written
        // one-based, so level 0 becomes default-outline-level 1.
        if (paragraphFormat.getOutlineLevel() != 9) {
            this.context.getXmlWriter().writeIntAttribute("style:default-outline-level", paragraphFormat.getOutlineLevel() + 1);
        }

        // Type 2 styles get text properties only and no paragraph properties.
        if (style.getType() != 2) {
            this.paragraphWriter.writeParagraph(style, paragraphFormat);
        }
        this.propertyWriter.writeStyle(style, style.getRunAttributesStore());
        this.context.getXmlWriter().endElement("style:style");
    }

    // Write graphic style.
    public final void writeGraphicStyle(Paragraph2 paragraph) {
        // Builds an FR frame style for a positioned paragraph, with parent "Standard", no stroke,
        // fill or borders. Its horizontal and vertical position and anchor come from the paragraph
        // format.
        XmlWriter writer = this.context.getXmlWriter();
        ParagraphFormat paragraphFormat = paragraph.getParagraphFormat();

        // write graphic style name and style family.
        startStyle(this.nextFrameStyleName(), "graphic", "Standard");

        writer.startElement("style:graphic-properties");
        writer.writeAttribute("draw:stroke", "none");
        writer.writeAttribute("draw:fill", "none");
        writer.writeAttribute("fo:border-top", "none");
        writer.writeAttribute("fo:border-bottom", "none");
        writer.writeAttribute("fo:border-left", "none");
        writer.writeAttribute("fo:border-right", "none");

        // write absolute position and text wrapping properties.
        writer.writeAttribute("style:horizontal-pos", AlignmentParser.toHorizontalPos(paragraphFormat.getHorizontalAlignment()));
        writer.writeAttribute("style:horizontal-rel", AlignmentParser.toHorizontalRel(paragraphFormat.getRelativeHorizontalPosition()));
        writer.writeAttribute("style:vertical-pos", AlignmentParser.toVerticalPos(paragraphFormat.getVerticalAlignment()));
        writer.writeAttribute("style:vertical-rel", AlignmentParser.toVerticalRel(paragraphFormat.getRelativeVerticalPosition()));

        // The frame is fixed in place, does not wrap text, and grows in both directions to fit its
        // content.
        writer.writeAttribute("style:flow-with-text", "false");
        writer.writeAttribute("fo:wrap-option", "no-wrap");
        writer.writeAttribute("draw:auto-grow-height", "true");
        writer.writeAttribute("draw:auto-grow-width", "true");

        writer.endElement("style:graphic-properties");
        this.context.getXmlWriter().endElement("style:style");
    }

    // Write master page name.
    final void writeMasterPageName(Paragraph2 paragraph, boolean force, boolean useStandard) {

        // A paragraph also qualifies when it is the first child of its section, that section's
        // start setting is 0, and its page size differs from the previous sibling section.
        boolean flag = (paragraph != null && paragraph.isFirstChild() &&
                paragraph.getParentSection().getPageSetup().getSectionStart() == 0 &&
                !OdtExporter.hasSamePageSize(paragraph.getParentSection(),
                        com.belvovio.signature.internal.pdf.Adapters.tryCast(paragraph.getParentSection().getPreviousSibling(), SectionNode2.class)));


        // Nothing is written inside a bookmark. Outside one, the attribute is written only at a
        // section start, when forced, or when the check above holds.
        if ((!this.context.isAtSectionStart() && !force && !flag) || this.context.isInBookmark()) {
            return;
        }
        String masterPageName;

        // A null name is replaced with "Standard" unless useStandard is true and force is false.
        // Only that one case keeps the null.
        if ((masterPageName = masterPageNameOf(this.context, this.context.getCurrentSection())) == null && (!useStandard || force)) {
            masterPageName = "Standard";
        }
        this.context.getXmlWriter().writeAttribute("style:master-page-name", masterPageName);
        // Clears the section-start state, so later paragraphs of the same section skip the master
        // page unless forced or qualified by the check above.
        this.context.clearAtSectionStart(false);
    }

    // Gets the master page name.
    static String masterPageNameOf(OdtExporter exporter, SectionNode2 section) {
        // The name follows the section's position in the document. Section 2 gives "MasterPage2".
        // The first section gives "Standard", or null during the paragraph phase.
        int index;

        if ((index = exporter.getDocument().getSections().indexOf(section)) != 0) {
            return com.belvovio.signature.internal.pdf.StringHelper.format("MasterPage{0}", index);
        }

        if (exporter.isParagraphPhase()) {
            return null;
        }
        return "Standard";
    }

    // Write the properties of the paragraph.
    final void writeNextParagraphStyle(Paragraph2 paragraph, boolean force, boolean useStandard) {
        // force is passed on as the page-break flag and useStandard as the column-break flag. Both
        // are cleared at the end, so they never carry over to the next paragraph.
        paragraphWriter.setPageBreak(force);
        paragraphWriter.setColumnBreak(useStandard);

        // Skipped only inside a text box, outside a bookmark, when the parent is a Comment in a
        // deleted revision. The break flags are still reset afterwards.
        if (!(this.context.isInTextBox() && !this.context.isInBookmark() && com.belvovio.signature.internal.pdf.Adapters.tryCast(paragraph.getParentNode(), Comment.class) != null && com.belvovio.signature.internal.pdf.Adapters.tryCast(paragraph.getParentNode(), Comment.class).isDeleteRevision())) {
            // Resetting the image index before a new P name is made starts text style numbering
            // over for each paragraph. When P2 becomes P3, the next nextTextStyleName returns
            // T3_1.
            this.context.setImageIndex(0);
            startStyle(this.getNextParagraphStyleName(), "paragraph", this.styleNameOf(paragraph));
            // The frame index is read after getNextParagraphStyleName has raised it, so it equals
            // 1 only for the first P style since the counters were reset. That style forces the
            // master page when its section is the first child.
            writeMasterPageName(paragraph, context.getFrameIndex() == 1 && paragraph.getParentSection().isFirstChild(), false);
            this.paragraphWriter.writeParagraph(paragraph, paragraph.getParagraphFormat());
            this.propertyWriter.writeStyle(paragraph, paragraph.getRunAttrs());
            this.context.getXmlWriter().endElement("style:style");
        }
        this.paragraphWriter.setPageBreak(false);
        this.paragraphWriter.setColumnBreak(false);
    }

    // Write section style.
    final void writeSectionStyle(SectionNode2 section) {
        // The master page name is taken from the context's current section, not from the
        // parameter, so the caller must set the current section first.
        this.startStyle(this.nextSectionStyleName(), "section", null);

        if (OdtExporter.startsNewPage(section)) {
            String masterPageName = masterPageNameOf(this.context, this.context.getCurrentSection());
            this.context.getXmlWriter().writeAttribute("style:master-page-name", masterPageName);
        }
        this.sectionWriter.writeSectionProperties(section);
        this.context.getXmlWriter().endElement("style:style");
    }

    // Write list level text style.
    final void writeAnnotationStyle(ListLevel listLevel, ListDefinition listDefinition, String styleName) {
        // Writes nothing unless the level's run properties yield text properties.
        // writeTextProperties is then called without those properties, right after
        // hasTextProperties has been given them.
        if (!this.propertyWriter.hasTextProperties(null, listLevel.getRunAttributesStore())) {
            return;
        }
        Style style = this.context.getDocument().getStyles().getByIndex(listDefinition.getLinkedStyle().getStyleIndex(), false);

        // The parent is empty when the list's linked style is missing or has identifier 107.
        // Otherwise it is that style's mapped name.
        this.startStyle(styleName, "text", ((style == null || style.getStyleIdentifier() == 107) ? "" : AlignmentParser.toStyleName(style)));
        this.propertyWriter.writeTextProperties(false);
        this.context.getXmlWriter().endElement("style:style");
    }

    // Writes an opening style tag
    private void startStyle(String styleName, String family, String parentStyleName) {
        // Opens a style:style element and leaves it open. Every caller must end it with
        // endElement("style:style") after writing properties.
        XmlWriter writer = this.context.getXmlWriter();

        writer.startElement("style:style");

        // In the paragraph phase the name is written as given. Otherwise it is made unique against
        // the names registered in the context's font store, then registered there too.
        if (this.context.isParagraphPhase()) {
            writer.writeStyleName(styleName);
        } else {
            com.belvovio.signature.internal.pdf.GlyphList net = this.context.getFontStore();
            int dec = 0;

            // Make the name unique by appending a counter.
            String name = styleName;
            // On a clash the loop appends a counter starting at 0 to the base name. If "P1" and
            // "P1_0" are taken, "P1_1" is used.
            for (; net.containsValue(name); name = com.belvovio.signature.internal.pdf.StringHelper.format("{0}_{1}", styleName, dec++)) {
            }
            net.add(net.getCount(), name);
            writer.writeStyleName(name);
        }
        writer.writeAttribute("style:family", family);
        writer.writeAttribute("style:parent-style-name", OdfHelper.encodeXmlName(parentStyleName));
    }

    // Write style.
    final void startNamedStyle(String styleName, String family) {
        // Opens a style with no parent. The caller must write the properties and close the
        // element.
        startStyle(styleName, family, null);
    }

    // Writes an OpenDocument default style.
    final void startDefaultStyle(String family) {
        // Opens style:default-style without closing it. The caller must end that element itself.
        this.context.getXmlWriter().startElement("style:default-style");
        this.context.getXmlWriter().writeAttribute("style:family", family);
    }

    /**
     * Finds the style that governs a node. A Style is its own answer. A paragraph uses the style
     * named by its revision properties if there is one, else its own paragraph style. A footnote
     * uses its parent paragraph's style. Any node type not handled before the final branch is cast
     * to Run, so other node types throw ClassCastException.
     */
    final Style resolveStyle(Node2 node) {
        Style style;

        if ((style = com.belvovio.signature.internal.pdf.Adapters.tryCast(node, Style.class)) != null) {
            return style;
        }
        Paragraph2 paragraph;
        Footnote footnote;

        if ((paragraph = com.belvovio.signature.internal.pdf.Adapters.tryCast(node, Paragraph2.class)) != null) {
            Paragraph2 paragraph2 = paragraph;
            Revision revision;
            Object o;
            Style style1;

            // Attribute 10010 holds a Revision, and that revision's attribute 1000 holds a style
            // id. The style is used only when all three lookups succeed.
            if ((revision = (Revision)paragraph2.getParagraphFormat().fetchAttribute(10010)) != null && (o = revision.getRevPr()
                    .fetchAttribute(1000)) != null && (style1 = this.context.getDocument().getStyles().getByStyleId((Integer)o, 0)) != null) {
                return style1;
            }
            return paragraph2.getParagraphStyle();
        } else if ((footnote = com.belvovio.signature.internal.pdf.Adapters.tryCast(node, Footnote.class)) != null) {
            Footnote footnote1 = footnote;
            return footnote1.getParentParagraph().getParagraphStyle();
        } else if (node instanceof DrawingShape || node instanceof Paragraph) {
            Node2 node1 = node;
            ShapeBase shape = (ShapeBase)node1;
            Paragraph2 paragraph2 = shape.getParentParagraph();
            Paragraph owner;

            // A shape nested directly in a Paragraph node takes the paragraph that holds that
            // owner, not its own parent paragraph. With no paragraph found, the result is null.
            if ((owner = com.belvovio.signature.internal.pdf.Adapters.tryCast(shape.getParentNode(), Paragraph.class)) != null) {
                paragraph2 = owner.getParentParagraph();
            }

            if (paragraph2 == null) {
                return null;
            }
            return paragraph2.getParagraphStyle();
        }
        Run run;
        Revision revision1;
        Object o1;
        Style style3;

        // For runs, a style from the revision properties is used unless its identifier is 65. The
        // fallback looks the style up by the index from getNumberingLevel, also rejecting
        // identifier 65.
        if ((revision1 = (Revision)(run = (Run)node).getRunAttributesStore().fetchAttribute(10010)) != null && (o1 = revision1.getRevPr()
                .fetchAttribute(1000)) != null && (style3 = this.context.getDocument().getStyles().getByStyleId((Integer)o1, 0)) != null && style3.getStyleIdentifier() != 65) {
            return style3;
        }
        Style style2;

        if ((style2 = run.getOwnerContainer().getStyles().getByIndex(run.getRunAttributesStore().getNumberingLevel(), false)) != null && style2.getStyleIdentifier() != 65) {
            return style2;
        }
        return null;
    }

    private String styleNameOf(Node2 node) {
        Style style;

        if ((style = this.resolveStyle(node)) == null) {
            return null;
        }

        // For a non-Style node the resolved style's own name is returned. For a Style, the name of
        // its base style is returned, or null when it has none, so a style's parent is its base.
        if (!(node instanceof Style)) {
            return AlignmentParser.toStyleName(style);
        }
        Style style1;

        if ((style1 = style.getStyles().getByIndex(style.getBaseStyleIndex(), false)) != null) {
            return AlignmentParser.toStyleName(style1);
        }
        return null;
    }

    // Write date-style.
    final void writeDateStyle(String pattern) {
        // A null or empty pattern writes nothing. Otherwise one DT style is written, with one
        // element per regex token in pattern order.
        if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(pattern)) {
            return;
        }
        XmlWriter writer = this.context.getXmlWriter();
        writer.startElement("number:date-style");
        writer.writeStyleName(this.nextDateStyleName());

        RunProperties2 net = this.context.getDocument().getStyles().getByStyleIdentifier(0).getRunAttributesStore();

        // When any of the three locale ids of the style with identifier 0 is 127, the date parts
        // are ordered automatically and the format comes from the language.
        if (net.getLocaleId() == 127 || net.getLocaleIdBi() == 127 || net.getLocaleIdFarEast() == 127) {
            writer.writeAttribute("number:automatic-order", "true");
            writer.writeAttribute("number:format-source", "language");
        }
        for (com.belvovio.signature.internal.pdf.RegexMatch token : dateTokenPattern.matches(pattern)) {

            if (com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(2).getValue())) {
                this.context.getXmlWriter().writeEmptyElement("number:era");
            }
            this.writeOptionalNumberElement("number:year", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(4).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(3).getValue()));
            // Month flags: M or MMM gives a value, MM or MMMM gives the long style, and MMM or
            // MMMM gives the textual form. So "MMMM" writes a long textual month, and "MMM" writes
            // a short textual one.
            this.writeNumberElement("number:month", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(8).getValue()) || com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(6).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(7).getValue()) || com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(5).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(6).getValue()) || com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(5).getValue()));
            this.writeOptionalNumberElement("number:day", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(12).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(11).getValue()));

            // Single h or H writes short hours, while hh or HH writes long ones. Minutes, seconds,
            // day and day of week follow the same pattern of single letter short and doubled
            // letter long.
            this.writeOptionalNumberElement("number:hours", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(14).getValue()) || com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(16).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(13).getValue()) || com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(15).getValue()));
            this.writeOptionalNumberElement("number:minutes", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(18).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(17).getValue()));
            this.writeOptionalNumberElement("number:seconds", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(20).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(19).getValue()));
            this.writeOptionalNumberElement("number:day-of-week", com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(10).getValue()), com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(9).getValue()));

            if (com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(token.getGroups().get(1).getValue())) {
                this.context.getXmlWriter().writeEmptyElement("number:am-pm");
            }
            String text;

            // Literal text has single quotes trimmed from both ends. For "dd/MM/yyyy" the tokens
            // write a long day, text "/", a long month, text "/", then a long year. Tokens that
            // match empty text write nothing.
            if (com.belvovio.signature.internal.pdf.StringHelper2.isNotNullOrEmpty(text = com.belvovio.signature.internal.pdf.StringHelper.trimChar(token.getGroups().get(21).getValue(), '\''))) {
                this.context.getXmlWriter().writeTextElement("number:text", text);
            }
        }
        writer.endElement("number:date-style");
    }

    private void writeOptionalNumberElement(String elementName, boolean hasValue, boolean isLong) {
        this.writeNumberElement(elementName, hasValue, isLong, false);
    }

    private void writeNumberElement(String elementName, boolean hasValue, boolean isLong, boolean isTextual) {
        // When neither flag is set, the token did not contain this part and no element is written.
        if (!hasValue && !isLong) {
            return;
        }
        XmlWriter writer = this.context.getXmlWriter();
        writer.startElement(elementName);

        if (isLong) {
            writer.writeAttribute("number:style", "long");
        }

        if (isTextual) {
            writer.writeAttribute("number:textual", "true");
        }
        writer.endElement(elementName);
    }

    // Generate next frame style name (FR) .
    final String nextFrameStyleName() {
        // Frame names use the section index counter, despite its name. Each call raises it, so
        // successive calls give FR1, FR2 and so on since the last reset.
        this.context.setSectionIndex(this.context.getSectionIndex() + 1);
        return com.belvovio.signature.internal.pdf.StringHelper.format("FR{0}", this.context.getSectionIndex());
    }

    // Generate next ruby style name (Ru) .
    final String nextRubyStyleName() {
        // Inside a bookmark, names are RuR plus the footnote index and a raised field index.
        // Elsewhere they are Ru plus the frame index and a raised text box index.
        if (this.context.isInBookmark()) {
            this.context.setFieldIndex(this.context.getFieldIndex() + 1);
            return com.belvovio.signature.internal.pdf.StringHelper.format("RuR{0}_{1}", this.context.getFootnoteIndex(), this.context.getFieldIndex());
        }
        this.context.setTextBoxIndex(this.context.getTextBoxIndex() + 1);
        return com.belvovio.signature.internal.pdf.StringHelper.format("Ru{0}_{1}", this.context.getFrameIndex(), this.context.getTextBoxIndex());
    }

    // Generate next text style name (T) .
    final String nextTextStyleName() {
        // Text names pair the current paragraph counter with a per-paragraph run counter. Inside a
        // bookmark that is TR{footnote index}_{hyperlink index}. Elsewhere it is T{frame
        // index}_{image index}.
        if (this.context.isInBookmark()) {
            this.context.setHyperlinkIndex(this.context.getHyperlinkIndex() + 1);
            return com.belvovio.signature.internal.pdf.StringHelper.format("TR{0}_{1}", this.context.getFootnoteIndex(), this.context.getHyperlinkIndex());
        }
        this.context.setImageIndex(this.context.getImageIndex() + 1);
        return com.belvovio.signature.internal.pdf.StringHelper.format("T{0}_{1}", this.context.getFrameIndex(), this.context.getImageIndex());
    }

    // Generate next paragraph style name (P) .
    final String getNextParagraphStyleName() {
        // Inside a bookmark the footnote index is raised and the name is PR plus that index.
        // Elsewhere the frame index is raised and the name is P plus that index.
        if (this.context.isInBookmark()) {
            this.context.setFootnoteIndex(this.context.getFootnoteIndex() + 1);
            return com.belvovio.signature.internal.pdf.StringHelper.format("PR{0}", this.context.getFootnoteIndex());
        }
        this.context.setFrameIndex(this.context.getFrameIndex() + 1);
        return com.belvovio.signature.internal.pdf.StringHelper.format("P{0}", this.context.getFrameIndex());
    }

    // Generate next section style name (S) .
    final String nextSectionStyleName() {
        // No counter is used here. The name is the current section's one-based position, so the
        // third section gives S3, and repeated calls for one section give the same base name.
        return com.belvovio.signature.internal.pdf.StringHelper.format("S{0}", this.context.getDocument().getSections().indexOf(this.context.getCurrentSection()) + 1);
    }

    final String nextDateStyleName() {
        // Date style names count with the cell span counter, so successive calls give DT1, DT2 and
        // so on.
        this.context.setCellSpan(this.context.getCellSpan() + 1);
        return com.belvovio.signature.internal.pdf.StringHelper.format("DT{0}", this.context.getCellSpan());
    }
}
