/*
 * Turns the attributes and child elements of a style:page-layout-properties element into a
 * DocumentSettings collection of section attributes and attaches it to the FrameState.
 * applyPageLayout first walks the attributes and lets the frame's list styles, styles and bounds
 * claim the ones they recognise. It then applies the optional toggle settings and builds four
 * borders from the frame's bounds and style offsets. Last, it reads the child elements and hands
 * columns to applyColumns. The shadow attribute is read before the borders are built because
 * applyBorder copies the frame's framed flag into each border, and unsupported or unknown names
 * are reported through the RevisionContext.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Holds only static members.
 */
final class PageLayoutWriter
{
    /**
     * The limit, 31 points expressed in centimetres. applyBorder uses it to decide whether a
     * side's bound is swapped with its style offset or capped at this value, and shouldShiftBorder
     * uses it for the same test.
     */
    private static double borderThreshold = Adapters.pointsToCentimeters(31.0);

    /**
     * Each name's position is the case number used by every switch in this class, so inserting or
     * reordering a name shifts all of them. Positions 0 to 11 are matched inside applyColumns, 12
     * to 14 as child elements of the layout element, and 15 onward as its attributes.
     */
    private static final ElementNameTable layoutAttributeNames = new ElementNameTable(
            "column",
            "column-sep",
            "rel-width",
            "start-indent",
            "end-indent",
            "space-before",
            "space-after",
            "style",
            "width",
            "height",
            "vertical-align",
            "color",
            "columns",
            "background-image",
            "footnote-sep",
            "num-format",
            "page-width",
            "page-height",
            "print-orientation",
            "writing-mode",
            "shadow",
            "background-color",
            "border-line-width",
            "border-line-width-bottom",
            "border-line-width-left",
            "border-line-width-right",
            "border-line-width-top",
            "first-page-number",
            "footnote-max-height",
            "layout-grid-base-height",
            "layout-grid-base-width",
            "layout-grid-color",
            "layout-grid-display",
            "layout-grid-lines",
            "layout-grid-mode",
            "layout-grid-print",
            "layout-grid-ruby-below",
            "layout-grid-ruby-height",
            "layout-grid-snap-to",
            "layout-grid-standard-mode",
            "num-letter-sync",
            "num-prefix",
            "num-suffix",
            "paper-tray-name",
            "print",
            "print-page-order",
            "register-truth-ref-style-name",
            "scale-to",
            "scale-to-pages",
            "table-centering");

    /**
     * Expects the reader to be on the layout element with its attributes still unread. The frame
     * receives the settings only when at least one entry was collected, while the page colour and
     * background shape go straight onto the document.
     */
    static void applyPageLayout(RevisionContext context, FrameState frame) throws Exception {

        // Read the page layout attributes into section attributes and borders.

        final DocumentSettings settings = new DocumentSettings();

        final RevisionXmlReader reader = context.getReader();
        while (reader.moveToNextAttribute()) {
            String localName = reader.getLocalName();

            // Each object gets the attribute in turn, and the first one that consumes it skips the
            // switch, so such names never reach the unknown-attribute report.
            if (RevisionContext.tryRead(reader, frame.getListStyles())
                    || RevisionContext.tryRead(reader, frame.getStyles())
                    || RevisionContext.tryRead(reader, frame.getBounds())) {
                continue;
            }

            String value = reader.getValue();

            switch (layoutAttributeNames.indexOf(localName)) {

            //-------------------------------
            case 15: //num-format
                // The value "1" leaves the page number style unset, and any other value is mapped
                // to a format index.
                if (!"1".equals(value)) {
                    settings.setPageNumberStyle(NumberingFormats.getFormatIndex(value));
                }
                break;

            //-------------------------------
            case 16: //page-width
                // Page width and height are both converted to pixels before being stored.
                settings.setSectionAttr(0x8D4, LengthConverter.toPixels(value));
                break;

            //-------------------------------
            case 17: //page-height
                settings.setSectionAttr(0x8DE, LengthConverter.toPixels(value));
                break;

            //-------------------------------
            case 18: //print-orientation
                settings.setSectionAttr(0x8A2, AlignmentParser.parseOrientation(value));
                break;

            //-------------------------------
            case 19: //writing-mode
                // "page" is only reported. The top-to-bottom modes set 0x988 to 1, right-to-left
                // sets 0x988 to 0 and 0x992 to true, left-to-right only sets 0x992 to false, and
                // any other value stores nothing.
                if ("page".equals(value)) {
                    context.reportUnsupportedValue(256, "style:page-layout-properties", "style:writing-mode", "page");
                    break;
                }
                if ("tb-rl".equals(value) || "tb".equals(value) || "tb-lr".equals(value)) {
                    settings.setSectionAttr(0x988, 1);
                    break;
                }
                if ("rl-tb".equals(value) || "rl".equals(value)) {
                    settings.setSectionAttr(0x988, 0);
                    settings.setSectionAttr(0x992, true);
                    break;
                }
                if ("lr-tb".equals(value) || "lr".equals(value)) {
                    settings.setSectionAttr(0x992, false);
                }
                break;

            // -- Borders --
            //-------------------------------
            case 20: //shadow
                // Kept on the frame rather than in settings, because applyBorder later sets every
                // border's shadow from it.
                frame.setFramed(OdfHelper.hasVisibleBorder(value));
                break;

            //-------------------------------
            case 21: //background-color
                // Written straight onto the document, so it takes effect even if the settings end
                // up empty and are not attached.
                context.getDocument().setPageColor(OdfHelper.parseColor(value).toArgb());
                break;

            case 22: //border-line-width
            case 23: //border-line-width-bottom
            case 24: //border-line-width-left
            case 25: //border-line-width-right
            case 26: //border-line-width-top
            case 27: //first-page-number
            case 28: //footnote-max-height
                // These names are recognised but only reported as unsupported, and the groups
                // below do the same.
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            case 29: //layout-grid-base-height
            case 30: //layout-grid-base-width
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            case 31: //layout-grid-color
            case 32: //layout-grid-display
            case 33: //layout-grid-lines
            case 34: //layout-grid-mode
            case 35: //layout-grid-print
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            case 36: //layout-grid-ruby-below
            case 37: //layout-grid-ruby-height
            case 38: //layout-grid-snap-to
            case 39: //layout-grid-standard-mode
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            case 40: //num-letter-sync
            case 41: //num-prefix
            case 42: //num-suffix
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            case 43: //paper-tray-name
            case 44: //print
            case 45: //print-page-order
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            case 46: //register-truth-ref-style-name
            case 47: //scale-to
            case 48: //scale-to-pages
            case 49: //table-centering
                context.reportUnsupported(256, false, "style:page-layout-properties");
                break;

            //-------------------------------
            default:
                // Reached by names missing from the table and by table names at positions 0 to 14,
                // which are not layout attributes.
                context.reportUnknownAttribute("style:page-layout-properties", localName);
                break;
            }
        }

        // Apply the optional toggle settings.
        ToggleSettings toggle;
        // When enabled, 0x848 starts at 1 and a non-empty label replaces it with its parsed
        // number, for example "3" gives 3.
        if ((toggle = context.getToggleSettings()) != null
            && "true".equals(toggle.getEnabled())) {
            settings.putAttr(0x848, 1);
            if (StringHelper2.isNotEmpty(toggle.getLabel())) {
                settings.putAttr(0x848, NumberFormatter.parseInt(toggle.getLabel()));
            }
            if (StringHelper2.isNotEmpty(toggle.getHint())) {
                settings.putAttr(0x960, LengthConverter.toPixels(toggle.getHint()));
            }
            if ("true".equals(toggle.getLocked())) {
                settings.putAttr(0x83E, 0);
            }
        }

        // Apply borders

        ListStyleList listStyles = frame.getListStyles();
        Bounds3 bounds = frame.getBounds();
        StyleContainer styles = frame.getStyles();

        // If any side's bound exceeds the threshold while its set style offset does not, the whole
        // settings switch to the alternate distance mode. This must run before the applyBorder
        // calls, which all read that mode. Top and left take their offsets from the list styles,
        // while bottom and right take them from the text styles.
        if (shouldShiftBorder(bounds.getTop(), styles.getListStyles().getTopOffset(), styles.getListStyles().isTopOffsetSet())
                || shouldShiftBorder(bounds.getLeft(), styles.getListStyles().getLeftOffset(), styles.getListStyles().isLeftOffsetSet())
                || shouldShiftBorder(bounds.getBottom(), styles.getTextStyles().getBottomOffset(), styles.getTextStyles().isBottomOffsetSet())
                || shouldShiftBorder(bounds.getRight(), styles.getTextStyles().getRightOffset(), styles.getTextStyles().isRightOffsetSet())) {
            settings.setBorderDistanceFrom(1);
        }

        // Each call passes that side's border key, distance key, border style, bound, style offset
        // and offset-set flag.
        applyBorder(settings, frame, 0x852, 0x8FC, listStyles.getTopBorder(),
                bounds.getTop(), styles.getListStyles().getTopOffset(), styles.getListStyles().isTopOffsetSet());
        applyBorder(settings, frame, 0x866, 0x906, listStyles.getLeftBorder(),
                bounds.getLeft(), styles.getListStyles().getLeftOffset(), styles.getListStyles().isLeftOffsetSet());
        applyBorder(settings, frame, 0x85C, 0x8E8, listStyles.getBottomBorder(),
                bounds.getBottom(), styles.getTextStyles().getBottomOffset(), styles.getTextStyles().isBottomOffsetSet());
        applyBorder(settings, frame, 0x870, 0x8F2, listStyles.getRightBorder(),
                bounds.getRight(), styles.getTextStyles().getRightOffset(), styles.getTextStyles().isRightOffsetSet());

        // Read child elements: columns, background image and footnote separator
        while (context.getReader().readChildElement("page-layout-properties")) {
            // The child's name is looked up in the same table as the attributes, so only positions
            // 12 to 14 are acted on and every other child is skipped.
            int index = layoutAttributeNames.indexOf(context.getReader().getLocalName());
            switch (index) {

            case 12: //columns
                applyColumns(context, settings);
                break;

            case 13: //background-image
                DrawingShape backgroundShape = new DrawingShape(context.getDocument(), 75);
                DrawObjectReader.parseObjectElement(context, backgroundShape, "background-image");
                // Embedded binary-data children are reported rather than loaded, and any other
                // child of background-image is skipped.
                while (context.getReader().readChildElement("background-image")) {
                    if ("binary-data".equals(context.getReader().getLocalName())) {
                        context.reportUnsupported(1, true, "style:background-image");
                    } else {
                        context.getReader().skip();
                    }
                }
                // The shape is installed and turned on for display only when it ended up holding
                // image data.
                if (backgroundShape.getImageData().hasImageData()) {
                    context.getDocument().setBackgroundShape(backgroundShape);
                    context.getDocument().getSettings().setDisplayBackgroundShape(true);
                }
                break;

            case 14: //footnote-sep
                context.reportUnsupported(256, true, "style:page-layout-properties");
                break;

            default:
                context.getReader().skip();
                break;
            }
        }

        // Append collected section attributes
        if (settings.getCount() > 0) {
            // With no entries, the frame's document is left as it was.
            frame.setDocument(settings);
        }
    }

    /**
     * Reads the reader's current columns element into settings: column count and gap from its
     * attributes, then a fresh column list from its column children. The spacing and evenly-spaced
     * defaults are reset first, so a missing column-gap leaves spacing at 0 and not evenly spaced.
     */
    static void applyColumns(RevisionContext context, DocumentSettings settings) {

        // Get ready to read all the columns
        FontRunList columnGaps = new FontRunList();
        RevisionXmlReader reader = context.getReader();
        SpacedItemList columns = null;

        // Set defaults.
        settings.setColumnSpacing(0);
        settings.setEvenlySpaced(false);

        // Obtain section attributes from common properties.
        while (reader.moveToNextAttribute()) {
            if ("column-count".equals(reader.getLocalName())) {
                settings.setColumnCount(reader.getValueAsInt());
            } else if ("column-gap".equals(reader.getLocalName())) {
                settings.setColumnSpacing(LengthConverter.toPixels(reader.getValue()));
                settings.setEvenlySpaced(true);
            }
        }

        int lastEndIndent = 0;
        int sumWidths = 0;

        // A new list replaces any columns already in settings, and the rest of the method works on
        // it through columns.
        settings.setColumns(new SpacedItemList());;
        columns = settings.getColumns();

        // Each column's space after builds up as its own end-indent plus the next column's
        // start-indent, added when that next column is read.
        while (reader.readChildElement("columns")) {
            int index = layoutAttributeNames.indexOf(reader.getLocalName());

            switch (index) {

            case 0: //column
                SpacedItem column = new SpacedItem();
                int gap = 0;

                while (reader.moveToNextAttribute()) {
                    String value = reader.getValue();
                    index = layoutAttributeNames.indexOf(reader.getLocalName());

                    switch (index) {

                    case 2: //rel-width
                        // A value such as "3*" is reported but still used, with the asterisk
                        // removed, giving a width of 3.
                        if (value.indexOf('*') != -1) {
                            context.reportUnsupportedValue(256, "style:column", "style:rel-width", "number followed by a '*' character");
                        }
                        column.setWidth(NumberFormatter.parseInt(value.replace("*", "")));
                        break;

                    case 3: //start-indent
                        gap = LengthConverter.toPixels(value);
                        // A start-indent widens the gap before this column, so it is added to the
                        // previous column's space after. For the first column it is only recorded
                        // in gap.
                        if (columns.getCount() > 0) {
                            columns.itemAt(columns.getCount() - 1).setSpaceAfter(columns.itemAt(columns.getCount() - 1).getSpaceAfter() + gap);
                        }
                        break;

                    case 4: //end-indent
                        // Holds the most recent end-indent seen in any column, which is later
                        // removed from the final column.
                        lastEndIndent = LengthConverter.toPixels(value);
                        column.setSpaceAfter(column.getSpaceAfter() + LengthConverter.toPixels(value));
                        break;

                    case 5: //space-before
                    case 6: //space-after
                        context.reportUnsupported(256, false, "style:column");
                        break;

                    default:
                        context.reportUnknownAttribute("style:column", reader.getLocalName());
                        break;
                    }
                }

                // columnGaps keeps each column's start-indent, or 0 if it had none, at the same
                // index as the column.
                columnGaps.add(gap);
                columns.add(column);
                sumWidths += column.getWidth();
                break;

            case 1: //column-sep
                // A separator only turns on the line between columns, and its attributes are
                // reported as unsupported.
                settings.setLineBetween(true);
                while (reader.moveToNextAttribute()) {
                    index = layoutAttributeNames.indexOf(reader.getLocalName());
                    switch (index) {

                    case 7: //style
                    case 8: //width
                    case 9: //height
                    case 10: //vertical-align
                    case 11: //color
                        context.reportUnsupported(256, false, "style:column-sep");
                        break;

                    default:
                        context.reportUnknownAttribute("style:column-sep", reader.getLocalName());
                        break;
                    }
                }
                break;

            default:
                reader.skip();
                break;
            }
        }

        // The last column has no following column, so its trailing end-indent is taken back out.
        // If it had an end-indent of 100, its space after drops from 100 to 0.
        if (columns.getCount() > 0) {
            columns.itemAt(columns.getCount() - 1).setSpaceAfter(columns.itemAt((columns.getCount() - 1)).getSpaceAfter() - lastEndIndent);
        }

        // The relative widths are scaled against the page width minus both margins. For example,
        // widths 10000 and 10000 on a 10000-wide text area give a scale of 2, so each column
        // becomes 5000. Any result that is not greater than zero, NaN included, falls back to 1.
        double scale = sumWidths / (settings.getPageWidth() - settings.getLeftMargin() - settings.getRightMargin());
        if (!(scale > 0)) {
            scale = 1;
        }

        // The scaled width loses the column's own start-indent and, except for the last column,
        // its own end-indent (space after minus the next start-indent). With indents 0/100 on the
        // first column and 100/0 on the second, the first gives 5000 - 0 - (200 - 100) = 4900 and
        // the second gives 5000 - 100 - 0 = 4900.
        for (int i = 0; i < columns.getCount(); i++) {
            int width = (int) ((double) columns.itemAt(i).getWidth() / scale);
            int gap = 0;
            if (i < columns.getCount() - 1) {
                gap = (columns.itemAt(i).getSpaceAfter() - columnGaps.get(i + 1));
            }
            columns.itemAt(i).setWidth(width - columnGaps.get(i) - gap);
        }
    }

    /**
     * Builds one side's border from its style and puts it under borderAttribute. margin1 is the
     * side's bound and margin2 its style offset, both in centimetres. When borderFromText is set,
     * it also stores their combined distance in twips under distanceAttribute.
     */
    private static void applyBorder(DocumentSettings settings, FrameState frame, int borderAttribute,
            int distanceAttribute, BorderStyle2 borderStyle, double margin1, double margin2, boolean borderFromText) {

        BorderAttribute border = new BorderAttribute();

        // With no style, the border keeps its default line and colour.
        if (borderStyle != null) {
            border.setLineStyleValue(borderStyle.getLineStyle());
            border.setColorValue(borderStyle.getColor());
            border.setLineWidthRaw(OdfHelper.scaleByLineStyle(border, borderStyle.getLineWidth()));
        }

        // A large bound, or the alternate mode already set, either swaps the two margins when the
        // offset is small and set, or caps margin1 at the threshold. For example, a bound of 2.0
        // cm and an offset of 0.5 cm swap, giving a text distance of round(0.5 * 28.35), which is
        // 14 points.
        if ((margin1 > borderThreshold) || (settings.getBorderDistanceFrom() == 1)) {
            if ((margin2 <= borderThreshold) && borderFromText) {
                double tmp = margin1;
                margin1 = margin2;
                margin2 = tmp;
                settings.setBorderDistanceFrom(1);
            } else {
                margin1 = borderThreshold;
            }
        }

        // Centimeters to points
        border.setDistanceFromText(MathHelper.roundToInt(margin1 * 28.34645669291339));
        border.setShadow(frame.isFramed());

        // A border identical to the default instance is marked nil.
        if (border.equalsBorder(BorderAttribute.defaultInstance)) {
            border.setNil(true);
        }

        settings.putAttr(borderAttribute, border);
        if (borderFromText) {
            // The stored distance is the twips of both margins together plus the line width in
            // twips, and the line width is added only when a style exists.
            settings.setSectionAttr(distanceAttribute,
                                 Adapters.centimetersToTwips(margin2 + margin1)
                                 + (borderStyle == null ? 0 : Adapters.pointsToTwips(border.getLineWidthRaw())));
        }

    }


    /**
     * True only when the bound exceeds the threshold, the style offset does not, and the offset is
     * marked as set.
     */
    private static boolean shouldShiftBorder(double offset, double styleOffset, boolean borderFromText) {
        return ((offset > borderThreshold)
                && (styleOffset <= borderThreshold)
                && borderFromText);
    }
}
