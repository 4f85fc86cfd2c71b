/*
 * Turns table and cell formatting into CSS style builders, maps CSS text alignment, widths and
 * padding back onto paragraph and frame formatting, and writes several Word and DrawingML
 * fragments: datastore item XML, packed date-time integers, and scene3d and shape-3d elements. The
 * table and cell style methods share getInnerPadding and getVisibleBorderWidth, which reduce each
 * padding by half the visible border on that side so padding plus border fits the box. The
 * compactStyle flag ties the two style builders together: cells drop their outer-edge borders
 * while the collapsed table takes the first cell's top border on all sides. Every member is static
 * and keeps no state; the writer methods emit into whatever element the given writer or exporter
 * is currently positioned in.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.common.DateFactory;
import com.belvovio.signature.internal.common.DateTimeValue;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.common.StringHelper;

/**
 * Holds only static helpers, so nothing here depends on an instance.
 */
class ShapeUtils implements ContentWriter2 {

    /**
     * Builds the CSS style of a table cell.
     *
     * @param cell                    Table grid cell.
     * @param resourceSaveOptionsType Width output mode.
     * @param compactStyle            Whether borders on the table's outer edges are omitted.
     * @return Style builder containing stylesheet.
     */
    static CssStyleBuilder createCellStyle(final GridCell cell, final int resourceSaveOptionsType, final boolean compactStyle) {
        // The caller receives this builder and renders it; nothing is written elsewhere.
        final CssStyleBuilder style = new CssStyleBuilder();

        final CellAttributes attrs = cell.getFormat().getAttributes();

        // A spanning cell skips its width only when its preferred width is of type 2; a points
        // width still goes through the type 3 branch.
        final boolean ignoreWidth = cell.getColSpan() > 1 && (attrs.getPreferredWidth().getType() == 2);
        if (!ignoreWidth) {
            switch (attrs.getPreferredWidth().getType()) {
                case 2: {
                    // Mode 2 suppresses type 2 widths; type 3 widths are written only in mode 0,
                    // so modes other than 0 and 2 keep only type 2.
                    if (resourceSaveOptionsType != 2) {
                        style.setScalar("width", attrs.getPreferredWidth().getValue());
                    }

                    break;
                }

                case 3: {
                    if (resourceSaveOptionsType == 0) {
                        // The width stays 0 and is not written unless the preferred width is a
                        // positive points value.
                        double width = 0;
                        if (attrs.getPreferredWidth().isPoints() && attrs.getPreferredWidth().isPositive()) {
                            width = attrs.getPreferredWidth().getValue();
                            // Padding and half borders come off the content width. Example: width
                            // 100, paddings 144 and 144 (7.2 each after the divide by 20), borders
                            // 2 each: 100 - 6.2 - 6.2 - 1 - 1 = 85.6.
                            width -= getInnerPadding(attrs.getPaddingLeft(), attrs.getBorderLeft());
                            width -= getInnerPadding(attrs.getPaddingRight(), attrs.getBorderRight());

                            width -= getVisibleBorderWidth(attrs.getBorderLeft()) / 2.0;
                            width -= getVisibleBorderWidth(attrs.getBorderRight()) / 2.0;
                        }

                        // Clamps a width that padding and borders pushed below zero, so no
                        // negative width is emitted.
                        width = Math.max(width, 0);
                        if (width > 0) {
                            style.setNumberWithPrecision("width", width, 4);
                        }
                    }

                    break;
                }
            }
        }

        style.setKeyword("vertical-align", CssValues.verticalAlignName(attrs.getVerticalAlignment()));

        // Each value is raw padding divided by 20 less half the visible border on the same side,
        // floored at 0.
        double paddingTop = getInnerPadding(attrs.getPaddingTop(), attrs.getBorderTop());
        double paddingRight = getInnerPadding(attrs.getPaddingRight(), attrs.getBorderRight());
        double paddingBottom = getInnerPadding(attrs.getPaddingBottom(), attrs.getBorderBottom());
        double paddingLeft = getInnerPadding(attrs.getPaddingLeft(), attrs.getBorderLeft());

        boolean hasTopPadding = (paddingTop != 0);
        boolean hasRightPadding = (paddingRight != 0);
        boolean hasBottomPadding = (paddingBottom != 0);
        boolean hasLeftPadding = (paddingLeft != 0);

        // The four-value shorthand is used only when every side is nonzero; otherwise only the
        // nonzero sides get longhand properties, and zero sides are left out.
        if (hasTopPadding && hasRightPadding && hasBottomPadding && hasLeftPadding) {
            style.setPadding(paddingTop, paddingRight, paddingBottom, paddingLeft);
        } else {
            if (hasTopPadding) {
                style.setNumberWithPrecision("padding-top", paddingTop, 4);
            }

            if (hasRightPadding) {
                style.setNumberWithPrecision("padding-right", paddingRight, 4);
            }

            if (hasBottomPadding) {
                style.setNumberWithPrecision("padding-bottom", paddingBottom, 4);
            }

            if (hasLeftPadding) {
                style.setNumberWithPrecision("padding-left", paddingLeft, 4);
            }
        }

        applyBackgroundColor(attrs.getShading(), style);

        BorderAttribute topAttribute = attrs.getBorderTop();
        BorderAttribute bottomAttribute = attrs.getBorderBottom();
        BorderAttribute leftAttribute = attrs.getBorderLeft();
        BorderAttribute rightAttribute = attrs.getBorderRight();
        
        // Compact style leaves out borders on the table's outer edges, which createTableStyle then
        // draws once around the whole table from the first cell's top border.
        if (compactStyle && cell.getCell() != null) {
            if (cell.getCell().getRow().isFirstRow()) {
                topAttribute = null;
            }

            if (cell.getCell().getRow().isLastRow()) {
                bottomAttribute = null;
            }

            if (cell.getCell().isFirstCell()) {
                leftAttribute = null;
            }

            if (cell.getCell().isLastCell()) {
                rightAttribute = null;
            }
        }

        // A grid cell with no backing cell is treated as left-to-right and gets no writing mode.
        boolean rtl = cell.getCell() != null && cell.getCell().getRow().getTable().getBidi();
        BorderSideHelper.applyBorderSides(style, topAttribute, leftAttribute, bottomAttribute, rightAttribute, false, rtl);

        if (hasVerticalText(attrs) && cell.getCell() != null) {
            applyWritingMode(style, cell.getCell());
        }

        return style;
    }

    /**
     * Orientations 0 and 4 count as horizontal; every other orientation value is treated as
     * vertical text.
     */
    static boolean hasVerticalText(final CellAttributes attr) {
        if (attr.getOrientation() == 0 || attr.getOrientation() == 4) {
            return false;
        }

        return true;
    }

    /**
     * Vertical text also sets the cell height from the row height, with four digits of precision.
     */
    static void applyWritingMode(final CssStyleBuilder style, final TableCell cell) {
        style.setKeyword("writing-mode", StyleHelper.directionToCss(cell.getCellAttrs().getAttributes().getOrientation()));
        style.setNumberWithPrecision("height", cell.getRow().getRowFormat().getHeight(), 4);
    }

    /**
     * Gets <table> style.
     *
     * @param table                   Table object.
     * @param totalWidth              Left margin of a left-aligned table.
     * @param resourceSaveOptionsType Width output mode.
     * @param compactStyle            Whether the first cell's border is applied to a collapsed table.
     * @return Style builder containing stylesheet.
     */
    static CssStyleBuilder createTableStyle(final Table table, final double totalWidth, final int resourceSaveOptionsType, final boolean compactStyle) throws Exception {
        // Reads the first row and its cells without null checks before the separate-borders branch
        // checks getFirstRow, so a positive points width needs a first row with both cells
        // present.
        final CssStyleBuilder tableStyle = new CssStyleBuilder();

        PreferredWidth preferredWidth = table.getPreferredWidth();
        // A positive points width is widened by half the first row's first-cell left border and
        // half the right border of the cell from getSecondCell. Example: 400 with borders 2 and 2
        // gives 402.
        if (preferredWidth.isPoints() && preferredWidth.isPositive()) {
            double preferredValue = preferredWidth.getValue();
            double halfBorderWidth = (getVisibleBorderWidth(table.getFirstRow().getFirstCell().getCellFormat().getBorders().getLeft()) / 2.0);
            double halfBorderWidth2 = (getVisibleBorderWidth(table.getFirstRow().getSecondCell().getCellFormat().getBorders().getRight()) / 2.0);
            preferredValue = preferredValue + halfBorderWidth + halfBorderWidth2;
            preferredWidth = PreferredWidth.ofPoints(preferredValue);
        }

        // Same width modes as cell styles: type 2 is skipped in mode 2, and type 3 is written only
        // in mode 0.
        switch (preferredWidth.getType()) {
            case 2: {
                if (resourceSaveOptionsType != 2) {
                    tableStyle.setScalar("width", preferredWidth.getValue());
                }
                break;
            }
            case 3: {
                if (resourceSaveOptionsType == 0) {
                    tableStyle.setNumberWithPrecision("width", preferredWidth.getValue(), 4);
                }
                break;
            }
        }

        final AttributeMap attributeMap;
        // A set, non-inherited first-row property map positions the table with margins; otherwise
        // the table floats and takes explicit margins from the map.
        if (!(attributeMap = table.getFirstRow().getAttributes().getProperties()).isUnset() && !attributeMap.isInherited()) {
            // A zero length shared for the top and bottom margins and for the non-auto side in
            // several alignments.
            final CssLength inner = new CssLength(0.0, 4);
            CssKeyword marginLeft;
            CssKeyword marginRight;
            switch (attributeMap.getAlignment()) {
                case 0: {
                    // Alignment 0 puts totalWidth on the left margin and 0 on the right; unknown
                    // alignments fail with IllegalStateException, not a default.
                    marginLeft = new CssLength(totalWidth, 4);
                    marginRight = inner;
                    break;
                }
                case 1: {
                    marginLeft = CssKeyword.auto;
                    marginRight = CssKeyword.auto;
                    break;
                }
                case 2: {
                    marginLeft = CssKeyword.auto;
                    marginRight = inner;
                    break;
                }
                default:
                    throw new IllegalStateException("Unknown table alignment.");
            }
            // Right-to-left tables mirror the side margins.
            if (attributeMap.getBidi()) {
                final CssKeyword swap = marginLeft;
                marginLeft = marginRight;
                marginRight = swap;
            }
            // setMargin takes top, right, bottom, left, so marginRight comes second here.
            tableStyle.setMargin(inner, marginRight, inner, marginLeft);
        } else {
            String styleName;
            switch (attributeMap.getHorizontalAlignment()) {
                case 2:
                    // Horizontal alignment 2 floats right in a bidi table and left otherwise; 3
                    // always floats right; every other value floats left.
                    styleName = attributeMap.getBidi() ? "right" : "left";
                    break;
                case 3:
                    styleName = "right";
                    break;
                default:
                    styleName = "left";
                    break;
            }
            tableStyle.setKeyword("float", styleName);

            // Each attribute is cast to Integer and divided by 20, so a raw 240 gives a margin of
            // 12.0.
            int descent = (Integer) attributeMap.getAttribute(4210);
            double topMargin = descent / 20.0;

            descent = (Integer) attributeMap.getAttribute(4270);
            double bottomMargin = descent / 20.0;

            descent = (Integer) attributeMap.getAttribute(4220);
            double leftMargin = descent / 20.0;

            descent = (Integer) attributeMap.getAttribute(4280);
            double rightMargin = descent / 20.0;

            // setMarginValues receives left, bottom, right, top in that order, which is not the
            // order setMargin uses above.
            tableStyle.setMarginValues(leftMargin, bottomMargin, rightMargin, topMargin);
        }

        if (hasSeparateBorders(table)) {
            tableStyle.setKeyword("border-collapse", "separate");

            // The spacing is twice the table's cell spacing (see getBorderSpacing), and the first
            // row's own borders are drawn on the table.
            tableStyle.setNumberWithPrecision("border-spacing", getBorderSpacing(table), 4);

            if (table.getFirstRow() != null) {
                BorderCollection bc = table.getFirstRow().getRowFormat().getBorders();
                BorderSideHelper.applyBorderSides(tableStyle, bc.getTop(), bc.getLeft(), bc.getBottom(), bc.getRight(), false, table.getBidi());
            }
        } else {
            tableStyle.setKeyword("border-collapse", "collapse");
            // In compact collapsed mode the first cell's top border is used for all four sides,
            // because createCellStyle dropped the outer-edge cell borders.
            if (compactStyle && table.getFirstRow() != null && table.getFirstRow().getFirstCell() != null) {
                BorderAttribute defaultBorder = table.getFirstRow().getFirstCell().getCellFormat().getBorders().getTop();
                BorderSideHelper.applyBorderSides(tableStyle, defaultBorder, defaultBorder, defaultBorder, defaultBorder, false, table.getBidi());
            }
        }

        return tableStyle;
    }

    /**
     * Checks if specific table has separate borders.
     *
     * @param table Table.
     * @return Whether table has separate borders.
     */
    static boolean hasSeparateBorders(final Table table) {
        // A first row with a direct value for attribute 4290 marks separate borders; a missing
        // first row gives false.
        return table.getFirstRow() != null && table.getFirstRow().getDirectRowAttr(4290) != null;
    }

    /**
     * Extracts border spacing from a table.
     *
     * @param table Table object.
     * @return Twice the cell spacing.
     */
    static double getBorderSpacing(final Table table) {
        // Example: a cell spacing of 1.5 gives a border spacing of 3.0.
        return table.getCellSpacing() * 2.0;
    }

    /**
     * Example: raw 144 gives 7.2; with a 2.0 visible border the result is 6.2. A border of 16
     * (half is 8.0, not below 7.2) gives 0, so the result is never negative.
     */
    private static double getInnerPadding(final int height, final BorderAttribute ba) {
        final double padding = height / 20.0;
        if (getVisibleBorderWidth(ba) / 2.0 < padding) {
            return padding - getVisibleBorderWidth(ba) / 2.0;
        }

        return 0;
    }

    /**
     * A null or invisible border counts as zero width; otherwise the width comes from the clamped
     * border width, not the raw line width.
     */
    private static double getVisibleBorderWidth(final BorderAttribute ba) {
        if (ba != null && ba.isVisible()) {
            return BorderSideHelper.getClampedBorderWidth(ba);
        }

        return 0;
    }

    /**
     * Applies text alignment from CSS.
     *
     * @param style  CSS style.
     * @param rtl    Whether the text is right-to-left.
     * @param format Paragraph format.
     */
    static void applyTextAlignment(final CssStyleDeclaration style, final boolean rtl, final ParagraphFormat2 format) {
        // No text-align property, or a start value, leaves the paragraph alignment unchanged.
        final CssProperty property = style.get("text-align");
        if (property == null) {
            return;
        }

        if (property.getValue().matchesKeyword(CssKeyword.awStart)) {
            return;
        }

        if (property.getValue().matchesKeyword(CssKeyword.left) || property.getValue().matchesKeyword(CssKeyword.awLeft)) {
            // Left and right are mirrored for right-to-left text: left gives 2 there and 0
            // otherwise, and right does the reverse.
            format.setAlignment(rtl ? 2 : 0);
            return;
        }

        if (property.getValue().matchesKeyword(CssKeyword.right) || property.getValue().matchesKeyword(CssKeyword.awRight)) {
            format.setAlignment(rtl ? 0 : 2);
            return;
        }

        if (property.getValue().matchesKeyword(CssKeyword.center) || property.getValue().matchesKeyword(CssKeyword.awCenter)) {
            format.setAlignment(1);
            return;
        }

        // Keywords matching none of these checks leave the alignment unchanged.
        if (property.getValue().matchesKeyword(CssKeyword.justify)) {
            format.setAlignment(3);
            return;
        }
    }

    /**
     * Applies padding and width from CSS styles to a frame.
     *
     * @param frame          The frame.
     * @param container      Container style.
     * @param ownStyle       This style.
     * @param applyPadding   Whether half border widths are added to the padding and padding is added to the width.
     * @param preserveLayout Whether the border widths are taken from the frame's borders instead of the container style.
     */
    static void applyWidthAndPadding(final FrameBase frame, final CssStyleDeclaration container, final CssStyleDeclaration ownStyle, final boolean applyPadding, final boolean preserveLayout) throws Exception {
        if (applyPadding) {
            // Half of each border width is added to that side's padding, read from the frame's
            // borders in preserve mode or from the container style's sides otherwise.
            if (preserveLayout) {
                frame.setTopPadding(frame.getTopPadding() + frame.getBorders().getTop().getBorderWidth() / 2.0f);
                frame.setRightPadding(frame.getRightPadding() + frame.getBorders().getRight().getBorderWidth() / 2.0f);
                frame.setBottomPadding(frame.getBottomPadding() + frame.getBorders().getBottom().getBorderWidth() / 2.0f);
                frame.setLeftPadding(frame.getLeftPadding() + frame.getBorders().getLeft().getBorderWidth() / 2.0f);
            } else {
                // Side indices used with forSide here: 3 top, 2 right, 0 bottom, 1 left.
                BorderLine2 side = BorderLine2.forSide(container, 3);
                frame.setTopPadding(frame.getTopPadding() + side.getNominalWidth() / 2.0);
                side = BorderLine2.forSide(container, 2);
                frame.setRightPadding(frame.getRightPadding() + side.getNominalWidth() / 2.0);
                side = BorderLine2.forSide(container, 0);
                frame.setBottomPadding(frame.getBottomPadding() + side.getNominalWidth() / 2.0);
                side = BorderLine2.forSide(container, 1);
                frame.setLeftPadding(frame.getLeftPadding() + side.getNominalWidth() / 2.0);
            }
        }

        // Starts at the most negative double, which MathHelper.isNegativeMax detects as no width
        // found yet.
        double minWidth = -1.7976931348623157E308;
        CssProperty property;
        double value;
        if ((property = container.get("min-width")) != null && (value = getPropertyValue(property)) > 0.0) {
            minWidth = value;
        }

        // The container width replaces a container min-width only when larger, so the larger
        // positive one wins.
        if ((property = container.get("width")) != null && (value = getPropertyValue(property)) > 0.0 && value > minWidth) {
            minWidth = value;
        }

        // The element's own width is used only when the container gave no positive width or
        // min-width.
        if ((property = ownStyle.get("width")) != null && (value = getPropertyValue(property)) > 0.0 && MathHelper.isNegativeMax(minWidth)) {
            minWidth = value;
        }

        // No absolute width found: fall back to the declared lengths as they are.
        if (MathHelper.isNegativeMax(minWidth)) {
            // Without a positive absolute width, the declared lengths (for example percentages)
            // are parsed and one is stored as the frame width.
            PreferredWidth length = null;
            if ((property = container.get("min-width")) != null) {
                length = toLength(property.getValue());
            }

            if ((property = container.get("width")) != null) {
                PreferredWidth length2 = toLength(property.getValue());
                // The container width replaces the min-width when the min-width did not parse,
                // when the two have different types, or when it is larger.
                if (length2 != null && (length == null || length2.getType() != length.getType() || length2.getValue() > length.getValue())) {
                    length = length2;
                }
            }

            if ((property = ownStyle.get("width")) != null) {
                PreferredWidth length2 = toLength(property.getValue());
                // The own width is taken only when neither container value parsed.
                if (length == null) {
                    length = length2;
                }
            }

            if (length != null) {
                frame.setBackground(length);
            }

            return;
        }

        // Horizontal padding is added to the width, and half of each side border when its line
        // width equals its clamped width. Example: width 500, paddings 5 and 5, borders 1 and 1
        // give 511.
        if (applyPadding) {
            minWidth += getPropertyValue(container.get("padding-left"));
            final BorderAttribute leftBorder = frame.getBorders().getLeft();
            if (leftBorder != null && leftBorder.isVisible() && MathHelper.equals(leftBorder.getLineWidth(), BorderSideHelper.getClampedBorderWidth(leftBorder))) {
                minWidth += leftBorder.getLineWidth() / 2.0;
            }

            minWidth += getPropertyValue(container.get("padding-right"));
            final BorderAttribute rightBorder = frame.getBorders().getRight();
            if (rightBorder != null && rightBorder.isVisible() && MathHelper.equals(rightBorder.getLineWidth(), BorderSideHelper.getClampedBorderWidth(rightBorder))) {
                minWidth += rightBorder.getLineWidth() / 2.0;
            }
        }

        if (minWidth > 0.0) {
            // The width is capped at 1080 before it is stored as a points width; a non-positive
            // total stores nothing.
            frame.setBackground(PreferredWidth.pointsFromDouble(Math.min(minWidth, 1080.0)));
        }
    }

    /**
     * Extracts a preferred width from a CSS declaration value.
     *
     * @param declaration CSS declaration value.
     * @return Parsed width, or null if none.
     */
    static PreferredWidth toLength(final CssDeclaration declaration) {
        // Only single-value declarations are parsed; lists and empty declarations give null.
        if (declaration.getCount() != 1) {
            return null;
        }

        final CssKeyword keyword = declaration.getKeyword();
        double points = 0.0;
        PreferredWidth result = null;
        switch (keyword.getKind()) {
            // Kind 5 values are kept as clamped percentages; every other kind goes through
            // CssLayoutHelper.toPixels and is stored as clamped points.
            case 5: {
                points = keyword.getNumber();
                // Negative values give null instead of a width.
                if (points >= 0.0) {
                    result = PreferredWidth.percentFromDouble(PreferredWidth.clampPercent(points));
                }
                break;
            }

            default: {
                points = CssLayoutHelper.toPixels(keyword);
                if (points >= 0.0) {
                    result = PreferredWidth.pointsFromDouble(PreferredWidth.clampPoints(points));
                }
                break;
            }
        }

        return result;
    }

    /**
     * A missing property, or the most-negative-double sentinel from getNumericValue, counts as 0
     * so that callers can add the result directly.
     */
    private static double getPropertyValue(final CssProperty property) {
        if (property == null) {
            return 0.0;
        }

        double width;
        if (MathHelper.equals(width = CssLayoutHelper.getNumericValue(property.getValue()), -1.7976931348623157E308)) {
            width = 0.0;
        }
        return width;
    }

    /**
     * Writes Datastore item data file.
     */
    static void writeDatastoreItem(final Entity entity, final PageSizeUtil wrtr, final boolean strict) {
        // Writes a complete document: the root carries the item id and namespace, then one
        // schemaRef per entity attribute string. An entity with no attributes still gets an empty
        // schemaRefs element.
        wrtr.startDocument("ds:datastoreItem");
        wrtr.writeAttribute("ds:itemID", entity.getId());
        wrtr.writeAttribute("xmlns:ds", WordNamespaces.namespaceAt(4, strict));
        wrtr.startElement("ds:schemaRefs");
        for (final String schemaUri : entity.getAttributes()) {
            wrtr.startElement("ds:schemaRef");
            wrtr.writeAttribute("ds:uri", schemaUri);
            wrtr.endElement("ds:schemaRef");
        }

        wrtr.endElement("ds:schemaRefs");
        wrtr.endDocument();
    }

    /**
     * Converts packed datetime value to native DateTime type.
     *
     * @param value Packed datetime value.
     * @return Parsed DateTime.
     */
    static DateTimeValue fromPackedDateTime(final int value) {
        // 0 is reserved for no date, the inverse of toPackedDateTime returning 0 for years before
        // 1900.
        if (value == 0) {
            return DateTimeValue.EMPTY;
        }

        // Word datetime is packed as follows:
        // 5 bits day of month
        // 4 bits month
        // 9 bits year (0 = 1900)
        // 3 bits day of week
        // 5 bits hour
        // 6 bits minute
        final int year = ((value & 535822336) >> 20) + 1900;
        final int month = (value & 983040) >> 16;
        final int day = (value & 63488) >> 11;
        final int hour = (value & 1984) >> 6;
        final int minute = value & 63;

        return DateFactory.create(year, month, day, hour, minute, 0, 0);
    }

    /**
     * Converts DateTime to packed format value.
     *
     * @param value DateTime value.
     * @return Packed value.
     */
    static int toPackedDateTime(final DateTimeValue value) {
        // Years before 1900 pack as 0, which fromPackedDateTime reads back as the empty value.
        if (value.getYear() < 1900) {
            return 0;
        }

        // Minute at bit 0, hour at bit 6, day at bit 11, month at bit 16, year minus 1900 at bit
        // 20, day of week at bit 29. Example: 15 January 2000, 10:30, without the weekday bits: 30
        // + 640 + 30720 + 65536 + 104857600 = 104954526.
        return 0 | value.getMinute() | value.getHour() << 6 | value.getDay() << 11 | value.getMonth() << 16 | value.getYear() - 1900 << 20 | value.getDayOfWeek() << 29;
    }

    /**
     * Write packed datetime from DateTime value whether it is present or not.
     */
    static void writePackedDateTime(final DateTimeValue date, final BinaryWriter wrtr) throws Exception {
        // Always writes four bytes, even for the empty value.
        wrtr.writeInt(toPackedDateTime(date));
    }

    /**
     * Write packed datetime from DateTime value, or the empty value if it equals the empty value.
     */
    static void writeDateOrDefault(final DateTimeValue date, final BinaryWriter wrtr) throws Exception {
        // The empty value is written as is; any other date is first replaced by its getDateTime
        // value.
        if (DateTimeValue.areEqual(date, DateTimeValue.EMPTY)) {
            writePackedDateTime(DateTimeValue.EMPTY, wrtr);
        } else {
            writePackedDateTime(date.getDateTime(), wrtr);
        }
    }

    /**
     * Writes <scene3d> element.
     */
    static void writeScene3d(final Scene3d style, final DocxExporter exporter, final boolean alwaysWrite) throws Exception {
        // The flag only picks the w14 or a prefix; the element method is always called with
        // alwaysWrite false.
        writeScene3dElement(alwaysWrite ? "w14" : "a", style, exporter, false);
    }

    /**
     * Writes <scene3d> element.
     */
    static void writeScene3dElement(String prefix, final Scene3d style, final DocxExporter exporter, final boolean alwaysWrite) throws Exception {
        // Writes nothing for a null style, or for a visible style when alwaysWrite is false.
        if (style == null) {
            return;
        }
        if (!alwaysWrite && style.isVisible()) {
            return;
        }

        // The outer element name is built before dgm is mapped to a, so a dgm:scene3d element
        // holds a-prefixed children.
        final String name = StringHelper.format("{0}:scene3d", prefix);
        if ("dgm".equals(prefix)) {
            prefix = "a";
        }
        final OoxmlWriter wrtr = exporter.getCurrentWriter();
        wrtr.startElement(name);
        View3DSettings view3DSettings = style.getFillFormat();
        // Compliance 2 is passed to the zoom formatter as the strict flag.
        boolean isStrict = exporter.getCompliance() == 2;
        String name2 = StringHelper.format("{0}:camera", prefix);
        wrtr.startElement(name2);
        wrtr.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "prst"), ShapeTypeMap.toPerspectiveName(view3DSettings.getPerspective()));
        // The field of view is written only when the rotation angle differs from 180, and zoom
        // only when the scale differs from 1.
        if (!MathHelper.equals(view3DSettings.getRotation().getAngle(), 180.0)) {
            wrtr.writeDoubleAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "fov"), view3DSettings.getRotation().getValue());
        }
        if (!MathHelper.equals(view3DSettings.getScale(), 1.0)) {
            wrtr.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "zoom"), UnitConverter2.formatValue(view3DSettings.getScale(), isStrict));
        }
        // An optional rot child closes the camera; a null rotation set writes none.
        writeRotation(prefix, view3DSettings.getLightRig(), wrtr);
        wrtr.endElement(name2);

        final GradientFillSettings gradientFillSettings = style.getLineFormat();
        name2 = StringHelper.format("{0}:lightRig", prefix);
        wrtr.startElement(name2);
        // The light rig always gets its rig and dir attributes, followed by an optional rot from
        // the gradient stops.
        wrtr.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "rig"), ShapeTypeMap.toRigName(gradientFillSettings.getScale()));
        wrtr.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "dir"), ShapeTypeMap.toDirectionName(gradientFillSettings.getDirection()));
        writeRotation(prefix, gradientFillSettings.getStops(), wrtr);
        wrtr.endElement(name2);

        final StyleTriple triple;
        // The backdrop is written only when an effect format exists: anchor with plain x, y, z
        // attributes, then norm and up vectors, then its extension list.
        if ((triple = style.getEffectFormat()) != null) {
            final OoxmlWriter backdropWriter = exporter.getCurrentWriter();
            final String backdropName = StringHelper.format("{0}:backdrop", prefix);
            backdropWriter.startElement(backdropName);
            Point3D point3D = triple.getFirst();
            final String anchorName = StringHelper.format("{0}:anchor", prefix);
            final double x = point3D.getX();
            final double y = point3D.getY();
            final double z = point3D.getZ();
            backdropWriter.startElement(anchorName);
            backdropWriter.writeDoubleAttribute("x", x);
            backdropWriter.writeDoubleAttribute("y", y);
            backdropWriter.writeDoubleAttribute("z", z);
            backdropWriter.endElement();
            writePoint3d(StringHelper.format("{0}:norm", prefix), (point3D = triple.getSecond()).getX(), point3D.getY(), point3D.getZ(), backdropWriter);
            writePoint3d(StringHelper.format("{0}:up", prefix), (point3D = triple.getThird()).getX(), point3D.getY(), point3D.getZ(), backdropWriter);
            ExtLstWriter.writeExtLst(triple.getExtLst(), exporter);
            backdropWriter.endElement(backdropName);
        }

        // The style's extension list comes last, just before the scene3d element is closed.
        ExtLstWriter.writeExtLst(style.getExtLst(), exporter);
        wrtr.endElement(name);
    }

    /**
     * The three line styles supply latitude, longitude and revolution, in that order; null writes
     * nothing.
     */
    private static void writeRotation(final String prefix, final LineStyleSet style, final OoxmlWriter wrtr) {
        if (style == null) {
            return;
        }

        final String name = StringHelper.format("{0}:rot", prefix);
        wrtr.startElement(name);
        wrtr.writeDoubleAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "lat"), style.getFirstLineStyle().getValue());
        wrtr.writeDoubleAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "lon"), style.getSecondLineStyle().getValue());
        wrtr.writeDoubleAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "rev"), style.getThirdLineStyle().getValue());
        wrtr.endElement(name);
    }

    static void writeShape3d(final ShapeLineFormat2 shape, final DocxExporter exporter, final boolean alwaysWrite) throws Exception {
        // Same pattern as writeScene3d: the flag picks w14 or a, and the element method is always
        // called with alwaysWrite false.
        writeShape3dElement(alwaysWrite ? "w14" : "a", shape, exporter, false);
    }

    static void writeShape3dElement(String prefix, final ShapeLineFormat2 shape, final DocxExporter exporter, final boolean alwaysWrite) throws Exception {
        if (shape == null) {
            return;
        }
        // A filled shape is skipped unless alwaysWrite is set; a null shape is always skipped.
        if (!alwaysWrite && shape.isFilled()) {
            return;
        }

        // The w14 prefix uses props3d as the element name, and every other prefix uses sp3d.
        final String name = "w14".equals(prefix) ? "props3d" : "sp3d";
        final String name2 = StringHelper.format("{0}:{1}", prefix, name);
        final OoxmlWriter wrtr = exporter.getCurrentWriter();
        wrtr.startElement(name2);
        wrtr.writeLengthAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "extrusionH"), shape.getDashOffset());
        wrtr.writeLengthAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "contourW"), shape.getMiterLimit());
        // The material attribute is written through writeAttributeIfChanged with warmMatte as the
        // reference value.
        wrtr.writeAttributeIfChanged(DrawingMlNamespaces.prefixNamespace(prefix, "prstMaterial"), ShapeTypeMap.toMaterialName(shape.getJoinType()), "warmMatte");
        wrtr.writeLengthAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "z"), shape.getWidth());
        // Top and bottom bevels come from the fill and line formats and are left out when null.
        writeBevel(prefix, "bevelT", shape.getFillFormat(), wrtr);
        writeBevel(prefix, "bevelB", shape.getLineFormat(), wrtr);
        ColorSpec format;
        // The extrusion color comes from the end arrow and the contour color from the start arrow,
        // each written only when present.
        if ((format = shape.getEndArrow()) != null) {
            final String name3 = StringHelper.format("{0}:extrusionClr", prefix);
            exporter.getCurrentWriter().startElement(name3);
            writeColorValue(prefix, format, exporter);
            exporter.getCurrentWriter().endElement(name3);
        }
        if ((format = shape.getStartArrow()) != null) {
            final String name4 = StringHelper.format("{0}:contourClr", prefix);
            exporter.getCurrentWriter().startElement(name4);
            writeColorValue(prefix, format, exporter);
            exporter.getCurrentWriter().endElement(name4);
        }
        // The extension list always uses the a prefix, even when the element itself is w14.
        ExtLstWriter.writeExtLstWithPrefix("a", shape.getExtLst(), exporter);
        wrtr.endElement(name2);
    }

    /**
     * Writes width, height and preset name for one bevel; a null size writes nothing.
     */
    private static void writeBevel(final String prefix, final String name, final ShapeSize size, final OoxmlWriter wrtr) {
        if (size == null) {
            return;
        }

        final String name2 = StringHelper.format("{0}:{1}", prefix, name);
        wrtr.startElement(name2);
        wrtr.writeDoubleAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "w"), size.getWidth());
        wrtr.writeDoubleAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "h"), size.getHeight());
        wrtr.writeAttribute(DrawingMlNamespaces.prefixNamespace(prefix, "prst"), ShapeTypeMap.toPresetName(size.getScale()));
        wrtr.endElement(name2);
    }

    /**
     * Writes integer x and y attributes on an element closed with the unnamed endElement call.
     */
    static void writeOffset(final String name, final int x, final int y, final OoxmlWriter wrtr) {
        wrtr.startElement(name);
        wrtr.writeIntAttribute("x", x);
        wrtr.writeIntAttribute("y", y);
        wrtr.endElement();
    }

    /**
     * Writes integer cx and cy attributes on an element closed with the unnamed endElement call.
     */
    static void writeExtent(final String name, final int cx, final int cy, final OoxmlWriter wrtr) {
        wrtr.startElement(name);
        wrtr.writeIntAttribute("cx", cx);
        wrtr.writeIntAttribute("cy", cy);
        wrtr.endElement();
    }
	
    /**
     * Writes dx, dy and dz as unprefixed double attributes; scene3d uses it for the backdrop norm
     * and up vectors.
     */
    static void writePoint3d(final String name, final double dx, final double dy, final double dz, final OoxmlWriter wrtr) {
        wrtr.startElement(name);
        wrtr.writeDoubleAttribute("dx", dx);
        wrtr.writeDoubleAttribute("dy", dy);
        wrtr.writeDoubleAttribute("dz", dz);
        wrtr.endElement();
    }

}
