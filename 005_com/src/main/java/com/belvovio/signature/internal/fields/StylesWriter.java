/*
 * Writes the styles.xml part of an ODT package from the document model held by OdtExporter,
 * sending every element through one XmlWriter. write() runs fixed passes in order: a header/footer
 * walk over every section, then office:styles (markers, stroke dashes, gradients, default and
 * named styles, list styles, note and line-numbering settings), then office:automatic-styles (one
 * page layout per section that starts a new page), then office:master-styles. Each pass sets an
 * export phase on the exporter before it starts, so the helpers it calls run under that phase. The
 * headerFooters array is shared by all passes and is cleared before each section walk.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArrayHelper;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ColorHelper;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.awt.Color;

final class StylesWriter {
    private XmlWriter xmlWriter;
    private OdtExporter document;
    /**
     * The four helper writers are built once in the constructor over the same exporter and reused
     * for every style written.
     */
    private FontFaceWriter graphicStyles;
    private TextStyleWriter paragraphStyles;
    private ParagraphStyleWriter textStyles;
    private StyleWriter styleElementWriter;
    /**
     * Indexed by header/footer type, 0 to 5 in this class; findHeaderFooter fills it and
     * clearHeaderFooters empties it.
     */
    private HeaderFooter[] headerFooters;
    /**
     * Length of headerFooters; it must stay above the largest type used here, 5, or
     * findHeaderFooter would index past the end of the array.
     */
    private static int headerFooterSlots;

    static {
        int slots;
        slots = 6;
        headerFooterSlots = 6;
    }

    /**
     * The XmlWriter for "/styles.xml" is opened here, so write() must be called afterwards to fill
     * it.
     */
    StylesWriter(OdtExporter converter) throws Exception {
        document = converter;
        xmlWriter = converter.createXmlWriter("/styles.xml");
        headerFooters = new HeaderFooter[headerFooterSlots];
        graphicStyles = new FontFaceWriter(document);
        paragraphStyles = new TextStyleWriter(document);
        textStyles = new ParagraphStyleWriter(document);
        styleElementWriter = new StyleWriter(document);
    }

    final void write() throws Exception {
        // startDocument here and endDocument at the end bracket all four passes; nothing else
        // should write to this XmlWriter in between.
        xmlWriter.startDocument(document);
        graphicStyles.write();

        document.setExportPhase(5);
        // Clearing first means a section can inherit a header/footer only from sections earlier in
        // this same walk.
        clearHeaderFooters();
        // Every section child is visited here, including sections that do not start a new page,
        // and its headers/footers are written through the exporter before any style element is
        // opened.
        SectionNode2 section = (SectionNode2) document.getDocument().getFirstChild();
        while (section != null) {
            writeMasterPages(section);
            section = (SectionNode2) section.getNextSibling();
        }
        document.setExportPhase(2);
        xmlWriter.startElement("office:styles");
        // Each entry becomes one empty draw:marker; items are cast, so an entry of another type
        // fails with ClassCastException.
        for (int i = 0; i < document.getStyleNames().getCount(); i++) {
            PageLayoutInfo markerInfo = (PageLayoutInfo) document.getStyleNames().get(i);
            xmlWriter.writeElement("draw:marker", "draw:name", markerInfo.getName(), "draw:display-name", markerInfo.getDisplayName(), "svg:viewBox", markerInfo.getStyleName(), "svg:d", markerInfo.getStyleValue());
        }
        for (int i = 0; i < document.getMasterNames().getCount(); i++) {
            ExtendedStyle dashInfo = (ExtendedStyle) document.getMasterNames().get(i);
            // Dash lengths go through writeLength, so percentage values are converted under the
            // strict ODF 1.1 schema.
            xmlWriter.startElement("draw:stroke-dash");
            xmlWriter.writeAttribute("draw:name", dashInfo.getName());
            xmlWriter.writeAttribute("draw:display-name", dashInfo.getDisplayName());
            xmlWriter.writeAttribute("draw:style", dashInfo.getListStyleName());

            xmlWriter.writeAttribute("draw:dots1", dashInfo.getDataStyleName());
            writeLength("draw:dots1-length", dashInfo.getNextStyleName());

            xmlWriter.writeAttribute("draw:dots2", dashInfo.getPercentageDataStyleName());
            writeLength("draw:dots2-length", dashInfo.getDefaultOutlineLevel());
            writeLength("draw:distance", dashInfo.getClassAttribute());
            xmlWriter.endElement("draw:stroke-dash");
        }
        // Each entry becomes one empty draw:gradient, with all its attributes written in a single
        // call.
        for (int i = 0; i < document.getAutomaticStyleNames().getCount(); i++) {
            BorderStyle gradientInfo = (BorderStyle) document.getAutomaticStyleNames().get(i);
            xmlWriter.writeElement("draw:gradient", "draw:name", gradientInfo.getName(), "draw:display-name", gradientInfo.getDisplayName(), "draw:style", gradientInfo.getFontColor(), "draw:cx", gradientInfo.getLeftBorder(), "draw:cy", gradientInfo.getRightBorder(), "draw:angle", gradientInfo.getTopBorder(), "draw:border", gradientInfo.getBorder(), "draw:start-color", gradientInfo.getBackgroundColor(), "draw:end-color", gradientInfo.getHighlightColor(), "draw:start-intensity", gradientInfo.getUnderlineColor(), "draw:end-intensity", gradientInfo.getStrikeColor());
        }
        StyleCollection styleCollection;
        // Style identifier 0 supplies the default paragraph style; its list and paragraph default
        // properties are written inside style:default-style, with the last argument true for both.
        Style defaultStyle = (styleCollection = document.getDocument().getCompatibility()).getStyleByIdentifier(0);
        styleElementWriter.startDefaultStyle("paragraph");
        textStyles.writeProperties(defaultStyle, styleCollection.getDefaultListProps(), true);
        paragraphStyles.writeProperties(defaultStyle, styleCollection.getDefaultParaProps(), true);
        xmlWriter.endElement("style:default-style");
        // Tables get fixed defaults that are not read from the document: collapsing borders,
        // optimal column widths and optimal row heights.
        styleElementWriter.startDefaultStyle("table");
        xmlWriter.writeElement("style:table-properties", "table:border-model", "collapsing");
        xmlWriter.endElement("style:default-style");
        styleElementWriter.startDefaultStyle("table-column");
        xmlWriter.writeElement("style:table-column-properties", "style:use-optimal-column-width", true);
        xmlWriter.endElement("style:default-style");
        styleElementWriter.startDefaultStyle("table-row");
        xmlWriter.writeElement("style:table-row-properties", "style:use-optimal-row-height", true);
        xmlWriter.endElement("style:default-style");

        StyleCollection styleCollection2 = document.getDocument().getCompatibility();
        // Every style in the collection is written, in index order.
        for (int i = 0; i < styleCollection2.getCount(); i++) {
            styleElementWriter.writeStyleElement(styleCollection2.getStyleAt(i));
        }
        // Identifiers 38 and 42 are also the citation styles that writeNotesConfiguration names
        // for footnotes and endnotes. Each is written here only when the collection does not
        // already contain it and the exporter flag beside it is true.
        addMissingStyle(styleCollection2, 38, document.isFooterWritten());
        addMissingStyle(styleCollection2, 42, document.isHeaderWritten());
        for (ListDefinition definition : document.getDocument().getFields()) {
            // Before the list style itself, each of the nine levels that has run attributes and no
            // image gets its own style named List{id}Level{level}. This is the same name the level
            // element points to through text:style-name below; for example, list 4 level 2 gives
            // "List4Level2".
            for (int i = 0; i < 9; i++) {
                ListLevel level = definition.getLevel(i);
                if ((level.getRunAttrStore().getCount() > 0) && (level.hasDefinition() == false)) {
                    styleElementWriter.writeAnnotationStyle(level, definition, StringHelper.format("List{0}Level{1}", definition.getListId(), i));
                }
            }
            xmlWriter.startElement("text:list-style");
            // The list style is named LS plus the list id, for example LS4.
            xmlWriter.writeStyleName(StringHelper.format("LS{0}", definition.getListId()));
            for (int i = 0; i < 9; i++) {
                ListLevel currentLevel = definition.getLevel(i);
                int listId = definition.getListId();
                String name;
                // A level with a definition is written as an image level and gets no style-name,
                // prefix or suffix attributes. Other levels are bullets when the number style is
                // 23 and numbered otherwise.
                if (currentLevel.hasDefinition()) {
                    xmlWriter.startElement("text:list-level-style-image");
                    ImageWriter2 imageWriter = new ImageWriter2(document);
                    imageWriter.writeImage("text:list-level-style-image", currentLevel.getListDefinition());
                    name = "text:list-level-style-image";
                } else {
                    String numFormat = currentLevel.getNumberFormat();
                    if (currentLevel.getNumberStyle() == 23) {
                        xmlWriter.startElement("text:list-level-style-bullet");
                        String bulletText;
                        // Only the first character of the cleaned format text becomes the bullet;
                        // an empty result falls back to a single space.
                        xmlWriter.writeAttribute("text:bullet-char", StringHelper2.isNotEmpty(bulletText = xmlWriter.cleanText(currentLevel.getNumberFormat())) ? bulletText.substring(0, 1) : " ");
                        name = "text:list-level-style-bullet";
                    } else {
                        xmlWriter.startElement("text:list-level-style-number");
                        xmlWriter.writeRawAttribute("style:num-format", NumberingFormats.getFormatSample(currentLevel.getNumberStyle()));
                        xmlWriter.writeAttribute("text:display-levels", AlignmentParser.getDisplayLevels(numFormat, i));
                        // A start value is written only when it is above 1, so values 0 and 1 both
                        // leave the attribute out.
                        if (currentLevel.getStartAt() > 1) {
                            xmlWriter.writeAttribute("text:start-value", Integer.toString(currentLevel.getStartAt()));
                        }
                        name = "text:list-level-style-number";
                    }
                    xmlWriter.writeAttribute("text:style-name", StringHelper.format("List{0}Level{1}", listId, i));
                    xmlWriter.writeAttribute("style:num-suffix", AlignmentParser.getNumSuffix(numFormat, i));
                    xmlWriter.writeAttribute("style:num-prefix", AlignmentParser.getNumPrefix(currentLevel, i));
                }
                // Levels are zero-based in the loop but one-based in the output, so index 0 is
                // written as level 1.
                xmlWriter.writeIntAttribute("text:level", i + 1);

                // level properties are skipped only when positions, alignment and bullet are all defaults
                boolean align = !(((MathHelper.isZero(currentLevel.getTextPosition()) && MathHelper.isZero(currentLevel.getNumberPosition())) && (currentLevel.getAlignment() == 0)) && (currentLevel.hasDefinition() == false));
                if (align) {
                    xmlWriter.startElement("style:list-level-properties");
                    // Label width is text position minus number position; for example, 36 and 18
                    // give 18. With alignment 2, the text position becomes the minimum label width
                    // and the difference becomes the label distance. Otherwise, the number
                    // position is the space before and the difference is the label width.
                    String labelWidth = document.formatPoints(currentLevel.getTextPosition() - currentLevel.getNumberPosition());
                    if (currentLevel.getAlignment() == 2) {
                        xmlWriter.writeAttribute("text:min-label-width", document.formatPoints(currentLevel.getTextPosition()));
                        xmlWriter.writeAttribute("text:min-label-distance", labelWidth);
                    } else {
                        xmlWriter.writeAttribute("text:space-before", document.formatPoints(currentLevel.getNumberPosition()));
                        xmlWriter.writeAttribute("text:min-label-width", labelWidth);
                    }
                    xmlWriter.writeAttribute("fo:text-align", AlignmentParser.getTextAlign(currentLevel.getAlignment()));
                    if (currentLevel.hasDefinition()) {
                        // Width is half the run size, while height and the float width d both come
                        // from the packed image size.
                        double width = currentLevel.getRunAttrStore().getSize() / 2.0;
                        double height = PageSizeUtil.getHeight(currentLevel.getListDefinition().getImageInfo().getSize());
                        long size = currentLevel.getListDefinition().getImageInfo().getSize();
                        // the low 32 bits of the packed size hold a float value
                        double d = Float.intBitsToFloat((int) size);
                        // When the image is taller than the available width, both sides are scaled
                        // by width/height so the aspect ratio holds. For example, width 6, height
                        // 12 and d 10 give d 5 and height 6. Otherwise the image size is kept as
                        // it is.
                        if (width < height) {
                            d *= width / height;
                            height = width;
                        }
                        xmlWriter.writeAttribute("fo:width", document.formatPoints(d));
                        xmlWriter.writeAttribute("fo:height", document.formatPoints(height));
                    }
                    // Trailing character 0 or 2 switches the level to label-alignment mode, with
                    // margins taken from the level's tab indents in twips. Other values write
                    // neither the mode nor the alignment element.
                    if ((currentLevel.getTrailingCharacter() == 2) || (currentLevel.getTrailingCharacter() == 0)) {
                        xmlWriter.writeAttribute("text:list-level-position-and-space-mode", "label-alignment");
                        xmlWriter.startElement("style:list-level-label-alignment");
                        xmlWriter.writeAttribute("text:label-followed-by", AlignmentParser.getLabelFollowedBy(currentLevel.getTrailingCharacter()));
                        xmlWriter.writeAttribute("fo:margin-left", document.formatTwips(currentLevel.getTabs().getLeftIndent()));
                        xmlWriter.writeAttribute("fo:text-indent", document.formatTwips(currentLevel.getTabs().getFirstLineIndent()));
                        xmlWriter.endElement("style:list-level-label-alignment");
                    }
                    xmlWriter.endElement("style:list-level-properties");
                }
                // hasTextProperties is asked for every level, but the properties are closed only
                // for levels without an image.
                if (paragraphStyles.hasTextProperties(null, currentLevel.getRunAttrStore()) && (currentLevel.hasDefinition() == false)) {
                    paragraphStyles.closeTextProperties(false);
                }
                xmlWriter.endElement(name);
            }
            xmlWriter.endElement("text:list-style");
        }
        // Footnote settings are written before endnote settings.
        writeNotesConfiguration(false);
        writeNotesConfiguration(true);
        // Line numbering is read from the first section's attributes only. It is written only when
        // attribute 2120 is present and non-zero, and that value becomes the increment.
        DocumentSettings bank = document.getDocument().getFirstSection().getSectionAttrs();
        Object obj = bank.getDirectAttr(2120);
        if ((obj != null && ((Integer) obj).intValue() != 0)) {
            Object obj2 = bank.getDirectAttr(2180);
            Object obj3 = bank.getDirectAttr(2110);
            xmlWriter.startElement("text:linenumbering-configuration");
            xmlWriter.writeAttribute("text:number-lines", "true");
            xmlWriter.writeNumberAttribute("text:increment", (Integer) obj);
            xmlWriter.writeAttribute("text:offset", document.formatTwips(bank.getLineNumberDistance()));
            // Restart per page is turned on when either attribute 2180 or 2110 is present,
            // whatever its value.
            if ((obj2 != null) || (obj3 != null)) {
                xmlWriter.writeAttribute("text:restart-on-page", "true");
            }
            xmlWriter.endElement("text:linenumbering-configuration");
        }
        xmlWriter.endElement("office:styles");

        // Counters and the header/footer cache are reset so this pass starts from the same state
        // as the first walk.
        document.setExportPhase(3);
        document.resetCounters();
        clearHeaderFooters();
        section = (SectionNode2) document.getDocument().getFirstChild();
        xmlWriter.startElement("office:automatic-styles");
        BookmarkTracker bookmarks = new BookmarkTracker(document);
        // Deleted-revision styles are written first inside office:automatic-styles.
        bookmarks.writeDeletedRevisions();
        for (section = section; section != null; section = (SectionNode2) section.getNextSibling()) {
            RevisionAwareNode revisionNode;
            ViewOptions viewSetup;
            boolean displayBackground;
            // Only sections that start a new page get a page layout; other sections produce no pm
            // name here.
            if (OdtExporter.startsNewPage(section)) {
                xmlWriter.startElement("style:page-layout");
                xmlWriter.writeAttribute("style:name", pageLayoutName(section));
                Document document2 = document.getDocument();
                ColumnWriter columnWriter = new ColumnWriter(document);
                ColumnInfo columnInfo = columnWriter.readColumnInfo(section.getSectionAttrs());
                xmlWriter.startElement("style:page-layout-properties");
                viewSetup = document2.getViewSettings();
                Color pageColor = document2.getPageColor();
                revisionNode = (RevisionAwareNode) section.getSectionAttrs().getAttributes();
                ConverterContext context = new ConverterContext(document);
                CellBorders docDefaultTableCellMar = context.reader;
                // Every side starts with page margin 1440 and zero margin and padding, so a
                // section without the matching attribute keeps these values.
                docDefaultTableCellMar.rightSide.setPageMargin(1440);
                docDefaultTableCellMar.leftSide.setPageMargin(1440);
                docDefaultTableCellMar.topSide.setPageMargin(1440);
                docDefaultTableCellMar.bottomSide.setPageMargin(1440);
                docDefaultTableCellMar.bottomSide.margin = document.getZeroMeasure();
                docDefaultTableCellMar.topSide.margin = document.getZeroMeasure();
                docDefaultTableCellMar.rightSide.margin = document.getZeroMeasure();
                docDefaultTableCellMar.leftSide.margin = document.getZeroMeasure();
                docDefaultTableCellMar.bottomSide.padding = document.getZeroMeasure();
                docDefaultTableCellMar.topSide.padding = document.getZeroMeasure();
                docDefaultTableCellMar.rightSide.padding = document.getZeroMeasure();
                docDefaultTableCellMar.leftSide.padding = document.getZeroMeasure();
                // Each non-null section attribute overrides one setting, and keys not listed are
                // ignored. When two keys set the same field, such as 2440 and 2450 for the writing
                // mode, the later one in iteration order wins.
                for (int i = 0; i < revisionNode.getCount(); i++) {
                    int key = revisionNode.getKeyAt(i);
                    Object value = revisionNode.getValueAt(i);
                    if (value == null) {
                        continue;
                    }
                    switch (key) {
                        case 2010: {
                            // A format sample of "1" leaves familyOverride unchanged.
                            String u = NumberingFormats.getFormatSample((Integer) value);
                            if (!("1".equals(u))) {
                                context.familyOverride = u;
                            }
                        }
                        break;
                        case 2130: {
                            docDefaultTableCellMar.topSide.setLine((BorderAttribute) value);
                        }
                        break;
                        case 2140: {
                            docDefaultTableCellMar.leftSide.setLine((BorderAttribute) value);
                        }
                        break;
                        case 2150: {
                            docDefaultTableCellMar.bottomSide.setLine((BorderAttribute) value);
                        }
                        break;
                        case 2160: {
                            docDefaultTableCellMar.rightSide.setLine((BorderAttribute) value);
                        }
                        break;
                        case 2210: {
                            context.tertiaryFamily = AlignmentParser.getPrintOrientation((Integer) value);
                        }
                        break;
                        case 2240: {
                            docDefaultTableCellMar.skipped = ((Integer) value).intValue() == 1;
                        }
                        break;
                        case 2260: {
                            context.primaryFamily = document.formatTwips((Integer) value);
                        }
                        break;
                        case 2270: {
                            context.secondaryFamily = document.formatTwips((Integer) value);
                        }
                        break;
                        case 2280: {
                            docDefaultTableCellMar.leftSide.setPageMargin((Integer) value);
                        }
                        break;
                        case 2290: {
                            docDefaultTableCellMar.rightSide.setPageMargin((Integer) value);
                        }
                        break;
                        case 2300: {
                            docDefaultTableCellMar.topSide.setPageMargin((Integer) value);
                        }
                        break;
                        case 2310: {
                            docDefaultTableCellMar.bottomSide.setPageMargin((Integer) value);
                        }
                        break;
                        case 2320: {
                            docDefaultTableCellMar.topSide.setEdgeDistance((Integer) value);
                        }
                        break;
                        case 2330: {
                            docDefaultTableCellMar.bottomSide.setEdgeDistance((Integer) value);
                        }
                        break;
                        case 2440: {
                            int val = ((Integer) value).intValue();
                            // Only values 1 and 3 change the writing mode; any other value keeps
                            // the earlier one.
                            if (val == 1) {
                                context.genericFamily = "tb-rl";
                            }
                            if (val == 3) {
                                context.genericFamily = "rl-tb";
                            }
                        }
                        break;
                        case 2450: {
                            context.genericFamily = ((Boolean) value).booleanValue() ? "rl-tb" : "lr-tb";
                        }
                        default:
                            break;
                    }
                }

                // Left and right sides are never skipped. Top is skipped when the section has a
                // type 1 entry (written below as the header style), and bottom when it has a type
                // 3 entry (the footer style), whether its own or inherited. These lookups also
                // store the section's own non-empty entries in the cache.
                docDefaultTableCellMar.leftSide.setSkipped(false);
                docDefaultTableCellMar.rightSide.setSkipped(false);
                if ((findHeaderFooter(section, 1)) != null) {
                    docDefaultTableCellMar.topSide.setSkipped(true);
                }
                if (findHeaderFooter(section, 3) != null) {
                    docDefaultTableCellMar.bottomSide.setSkipped(true);
                }
                // resolveLength runs after computeBorders, so it sees the final skipped flags and
                // limits.
                docDefaultTableCellMar.computeBorders(true, true);
                resolveLength(docDefaultTableCellMar.topSide);
                resolveLength(docDefaultTableCellMar.bottomSide);
                // Without attribute 2210, the orientation comes from the document-wide default for
                // that key.
                if (context.tertiaryFamily == null) {
                    context.tertiaryFamily = AlignmentParser.getPrintOrientation((Integer) DocumentSettings.getDefaultAttr(2210));
                }
                xmlWriter.writeAttribute("style:print-orientation", context.tertiaryFamily);
                xmlWriter.writeAttribute("fo:page-width", context.primaryFamily);
                xmlWriter.writeAttribute("fo:page-height", context.secondaryFamily);
                xmlWriter.writeAttribute("style:writing-mode", context.genericFamily);
                xmlWriter.writeAttribute("style:num-format", context.familyOverride);
                // The page colour is written only when it is not empty and either the background
                // shape is displayed or the view type is 5.
                displayBackground = ((ColorHelper.isEmptyColor(pageColor) == false) && (viewSetup.getDisplayBackgroundShape() || (viewSetup.getViewType() == 5)));
                if (displayBackground) {
                    xmlWriter.writeAttribute("fo:background-color", OdfHelper.formatColorAllowEmpty(new Brush2(pageColor.getRGB())));
                }
                context.reader.writeTo(xmlWriter);
                // Columns are written only when the column count is above zero, the document has
                // exactly one section and the no-column-balance option is off.
                boolean moreThanOneColumn = (columnInfo.columnCount > 0) && (section.getOwnerDocument().getSections().getCount() == 1) && (section.getOwnerDocument().getSettings().compatibilityOptions.getNoColumnBalance() == false);
                if (moreThanOneColumn) {
                    columnWriter.writeColumns();
                }
                if ((document2.getBackgroundShape() != null) && document2.getViewSettings().getDisplayBackgroundShape()) {
                    ImageWriter2 imageWriter = new ImageWriter2(document);
                    imageWriter.writeImage("style:background-image", document2.getBackgroundShape());
                }
                xmlWriter.endElement("style:page-layout-properties");
                // Header and footer styles follow the page-layout properties inside the same page
                // layout.
                if ((findHeaderFooter(section, 1)) != null) {
                    writeHeaderFooterStyle(section, true);
                }
                if (findHeaderFooter(section, 3) != null) {
                    writeHeaderFooterStyle(section, false);
                }
                xmlWriter.endElement("style:page-layout");
                // Walking this section's headers/footers again keeps the cache in section order
                // for the lookups made by the next section.
                writeMasterPages(section);
            }
        }
        xmlWriter.endElement("office:automatic-styles");
        document.resetCounters();

        Document document2 = document.getDocument();
        // The master-styles pass also starts with an empty cache, so inheritance follows section
        // order again.
        clearHeaderFooters();
        xmlWriter.startElement("office:master-styles");
        section = (SectionNode2) document2.getFirstChild();
        while (section != null) {
            writeMasterPage(section, null);
            section = (SectionNode2) section.getNextSibling();
        }
        // When the exporter's header flag is set, one extra master page named "Endnote" is added
        // using the last section's layout; writeMasterPageElement leaves its headers and footers
        // out.
        if (document.isHeaderWritten()) {
            writeMasterPage(document2.getLastSection(), "Endnote");
        }
        xmlWriter.endElement("office:master-styles");

        xmlWriter.endDocument();
    }

    private void writeLength(String attributeName, String number) {
        // strict ODF 1.1 has no percentage lengths, so they are written as centimetres
        if ((document.getSaveOptions().isStrictSchema11() && StringHelper2.isNotEmpty(number)) && number.endsWith("%")) {
            // For example, "50%" parses to 50, and dividing by 10000 gives 0.005, which is written
            // with the unit cm. Empty values and values without a percent sign pass through
            // unchanged.
            double d = NumberFormatter.parseDouble(number.replace("%", ""));
            d /= 10000.0;
            String s = NumberFormatter.formatDouble(d);
            xmlWriter.writeAttribute(attributeName, StringHelper.format("{0}cm", s));
        } else {
            xmlWriter.writeAttribute(attributeName, number);
        }
    }

    private void writeNotesConfiguration(boolean paragraph) {
        Document document2 = document.getDocument();
        // True selects endnotes: settings from getLists, class endnote and citation styles 42 and
        // 43. False selects footnotes: settings from getStyles and styles 38 and 29.
        ListFormat option2 = paragraph ? document2.getLists() : document2.getStyles();
        xmlWriter.startElement("text:notes-configuration");
        xmlWriter.writeAttribute("text:note-class", paragraph ? "endnote" : "footnote");
        xmlWriter.writeAttribute("style:num-format", NumberingFormats.getFormatSample(option2.getNumberStyle()));
        // The written start value is one less than the stored one, so 1 gives 0; a stored value of
        // 0 or less writes nothing.
        if (option2.getStartNumber() > 0) {
            xmlWriter.writeAttribute("text:start-value", Integer.toString(option2.getStartNumber() - 1));
        }
        xmlWriter.writeAttribute("text:footnotes-position", AlignmentParser.getFootnotesPosition(option2.getLocation()));
        xmlWriter.writeAttribute("text:start-numbering-at", AlignmentParser.getStartNumberingAt(option2.getRestartRule()));
        writeCitationStyle("text:citation-style-name", paragraph ? 42 : 38);
        writeCitationStyle("text:citation-body-style-name", paragraph ? 43 : 29);
        xmlWriter.endElement("text:notes-configuration");
    }

    private void writeCitationStyle(String styleAttributed, int citationStyleIdentifier) {
        StyleCollection styles = document.getDocument().getCompatibility();
        // The attribute is left out when the collection does not contain the style.
        if (styles.contains(citationStyleIdentifier)) {
            xmlWriter.writeAttribute(styleAttributed, AlignmentParser.getStyleName(styles.getStyleByIdentifier(citationStyleIdentifier)));
        }
    }

    private void addMissingStyle(StyleCollection styles, int reference, boolean element) {
        // The style is written only when it is absent from the collection and the caller's flag is
        // true.
        if ((!styles.contains(reference)) && element) {
            styleElementWriter.writeStyleElement(styles.getStyleByIdentifier(reference));
        }
    }

    private void writeMasterPages(SectionNode2 sect) throws Exception {
        // With a different first page, types 4 and 5 are written before types 1 and 3.
        if (sect.getPageSetup().getDifferentFirstPageHeaderFooter()) {
            writeHeaderFooters(sect, false);
        }
        writeHeaderFooters(sect, true);
    }

    private void writeMasterPage(SectionNode2 sect, String headerName) throws Exception {
        // Sections that do not start a new page get no master page, matching the page layouts,
        // which are skipped for the same sections.
        if (OdtExporter.startsNewPage(sect) == false) {
            return;
        }
        document.setExportPhase(4);
        boolean different = sect.getPageSetup().getDifferentFirstPageHeaderFooter();
        String name = (headerName == null) ? StyleWriter.masterPageNameOf(document, sect) : headerName;
        String follower = StringHelper.format("MasterPageNext{0}", document.getDocument().getSections().indexOf(sect));
        // With a different first page, the first master uses the section's name and points to
        // MasterPageNext{index}; the second master takes that name. For example, section index 2
        // yields "MasterPageNext2". Without a different first page, only one master is written,
        // under the section's name and with no next style.
        if (different) {
            writeMasterPageElement(sect, name, follower, false);
        }
        writeMasterPageElement(sect, different ? follower : name, null, true);
    }

    private void writeMasterPageElement(SectionNode2 section, String nextStyleName, String nextStyleName2, boolean writeHeaderFooter) throws Exception {
        xmlWriter.startElement("style:master-page");
        xmlWriter.writeStyleName(nextStyleName);
        xmlWriter.writeAttribute("style:page-layout-name", pageLayoutName(section));
        xmlWriter.writeAttribute("style:next-style-name", nextStyleName2);
        // The Endnote master gets no header or footer content.
        if ("Endnote".equals(nextStyleName) == false) {
            writeHeaderFooters(section, writeHeaderFooter);
        }
        xmlWriter.endElement("style:master-page");
    }

    private void writeHeaderFooterStyle(SectionNode2 sect, boolean isHeader) {
        String name = isHeader ? "style:header-style" : "style:footer-style";
        DocumentSettings settingsBank = sect.getSectionAttrs();
        xmlWriter.startElement(name);
        xmlWriter.startElement("style:header-footer-properties");
        if (isHeader) {
            // The minimum height is the margin minus the header or footer distance; for example,
            // top margin 1440 and header distance 720 give 720 in twips.
            xmlWriter.writeAttribute("fo:min-height", document.formatTwips(settingsBank.getTopMargin() - settingsBank.getHeaderDistance()));
        } else {
            xmlWriter.writeAttribute("fo:min-height", document.formatTwips(settingsBank.getBottomMargin() - settingsBank.getFooterDistance()));
        }
        xmlWriter.writeAttribute("style:dynamic-spacing", "true");
        xmlWriter.endElement("style:header-footer-properties");
        xmlWriter.endElement(name);
    }

    private void writeHeaderFooters(SectionNode2 sect, boolean isHeader) throws Exception {
        // True writes types 1 and 3, false writes types 4 and 5, and odd/even pages add types 0
        // and 2 in both cases.
        writeHeaderFooter(sect, isHeader ? 1 : 4);
        writeHeaderFooter(sect, isHeader ? 3 : 5);
        boolean alternative = sect.getPageSetup().getOddAndEvenPagesHeaderFooter();
        if (alternative) {
            writeHeaderFooter(sect, 0);
            writeHeaderFooter(sect, 2);
        }
    }

    private void writeHeaderFooter(SectionNode2 sect, int type) throws Exception {
        // A type with no entry, own or inherited, writes nothing.
        HeaderFooter footer = findHeaderFooter(sect, type);
        if (footer != null) {
            footer.writeTo(document);
        }
    }

    // falls back to the last non-empty header/footer of the same type seen in an earlier section
    private HeaderFooter findHeaderFooter(SectionNode2 sect, int type) {
        // The cache is updated only by non-empty results, stored under the result's own type. A
        // missing or empty entry returns the cached value instead, which may be null.
        HeaderFooter result = sect.getHeadersFooters().getByType(type);
        if (((result == null) || (result.hasChildNodes() == false))) {
            result = headerFooters[type];
        } else {
            headerFooters[result.getHeaderFooterType()] = result;
        }
        return result;
    }

    private void clearHeaderFooters() {
        // Empties every slot, so the next walk inherits nothing from the previous one.
        ArrayHelper.clear(headerFooters, 0, headerFooters.length);
    }

    private String pageLayoutName(SectionNode2 sect) {
        // The index is one-based, so the first section gives "pm1". The same name is used for
        // style:page-layout-name, so both sides always match.
        return StringHelper.format("pm{0}", document.getDocument().getSections().indexOf(sect) + 1);
    }

    private void resolveLength(CellBorderSide side) {
        // A skipped side with a non-negative start limit and no line takes its margin from the
        // start limit in twips; any other side keeps the margin set by computeBorders.
        if ((side.isSkipped() && (side.getStartLimit() >= 0)) && (side.getLine() == null)) {
            side.margin = document.formatTwips(side.getStartLimit());
        }
    }
}
