/*
 * Writes a document shape as HTML, styled from its wrap type, position, borders and revision
 * marks: either an img element with an optional client-side image map, or a span holding raw text.
 * writeImageWithMap and writeInlineImage both go through writeImageElement. For wrap type 3 shapes
 * it may first insert a zero-height wrapper span, then writes revision markers, the element and
 * its CSS via writeImageStyle, and finally closes revisions and the wrapper. wrapSpans and
 * mapCounter carry state across calls on one instance, and elements are added through the tree
 * writer that getWriter returns.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class ImageWriter3 {
    private DocumentEventHandler context;
    private StyleWriter styleWriter;
    private RevisionWriter commentWriter;
    private HtmlFormatOptions options;
    private ShapeLayoutContext zOrderProvider;
    private DefaultFontSize warnings;
    /**
     * Maps a parent element to the element that was current right after the last wrapper span was
     * inserted under it, so the next wrapper for that parent is placed at that element's position.
     */
    private HashMap wrapSpans;
    /**
     * Incremented before each use, so map names start at awmap1 and stay distinct within one
     * instance.
     */
    private int mapCounter;
    /**
     * Names matched when walking up from a wrapper span to find the paragraph or heading whose top
     * margin it cancels.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable blockTagNames = new com.belvovio.signature.internal.pdf.ElementNameTable("p", "h1", "h2", "h3", "h4", "h5", "h6");

    ImageWriter3(DocumentEventHandler context, StyleWriter styleWriter, RevisionWriter commentWriter,
                 HtmlFormatOptions options, ShapeLayoutContext zOrderProvider,
                 FontSubstitutionResolver fontResolver, DefaultFontSize warnings) {
        this.context = context;
        this.styleWriter = styleWriter;
        this.commentWriter = commentWriter;
        this.options = options;
        this.zOrderProvider = zOrderProvider;
        this.warnings = warnings;
        this.wrapSpans = new HashMap();
    }

    /**
     * Passes useText as true, so src is written as raw text inside a styled span rather than as an
     * img source, with no link context and no map.
     */
    final void writeInlineImage(ShapeBase shape, String src, com.belvovio.signature.internal.pdf.EmfPlusPoint size) throws Exception {
        writeImageElement(shape, false, src, size, null, true);
    }

    final void writeImageWithMap(ShapeBase shape, boolean insideLink, String src, com.belvovio.signature.internal.pdf.EmfPlusPoint size,
                                 com.belvovio.signature.internal.pdf.ClipGroup map) throws Exception {
        writeImageElement(shape, insideLink, src, size, map, false);
    }

    /**
     * Returns true for shape types 75, -2 and 201 when the stroke is on with a colour count above
     * zero. Failing that, it returns true for wrap type 0 with image data that has at least one
     * frame border whose line style BorderSideHelper supports. Any other shape type returns false
     * at once. writeImageStyle repeats both tests in the same order to choose the border it
     * writes.
     */
    static boolean isBordered(DrawingShape shape) {

        if (shape.getShapeType() != 75 && shape.getShapeType() != -2
                && shape.getShapeType() != 201) {
            return false;
        }

        ShapeStyleAdapter stroke;
        if ((stroke = shape.getStrokeFormat()).getOn() && stroke.getColor().getCount() > 0) {
            return true;
        }

        if (shape.getWrapType() != 0) return false;

        ImageWrapper imageData;
        if ((imageData = shape.getImageData()) == null) return false;
        BorderCollection borders;
        for (Iterator iterator = (borders = imageData.getFrameProperties()).iterator(); iterator.hasNext(); ) {
            BorderAttribute border;
            if (BorderSideHelper.isSupportedValueType((border = (BorderAttribute) iterator.next()).getLineStyle())) {
                return true;
            }

        }
        return false;
    }

    /**
     * useText selects between the img branch and the raw-text span branch; the work before and
     * after that choice is shared. Revision markers open before the element and endRevisions
     * follows it. When a wrapper span was inserted, its closing endElement comes last, after any
     * trailing br.
     */
    private void writeImageElement(ShapeBase shape, boolean insideLink, String src, com.belvovio.signature.internal.pdf.EmfPlusPoint size,
                                   com.belvovio.signature.internal.pdf.ClipGroup map, boolean useText) throws Exception {
        LayoutEntry layout = null;
        boolean wrappedInSpan = false;

        // layout stays null when either of the first two conditions fails; otherwise it holds the
        // lookup result, which writeImageStyle later uses for offsets.
        if (getWriter().getCurrent() != null && shape.getWrapType() == 3 && (layout = context.findStyle(shape)) != null) {
            ShapeBase shapeCopy = shape;
            ImageWriter3 self = this;
            Element3 current = getWriter().getCurrent();
            Node3 wrapped;
            int index;
            // The insert index is the stored element's position among its siblings, counted by
            // walking getPrevious. For example, a stored element with two earlier siblings gives
            // index 2. With nothing stored for this parent, the index is 0.
            if ((wrapped = (Element3) com.belvovio.signature.internal.pdf.Adapters.castTo(self.wrapSpans.get(current), Element3.class)) != null) {
                Node3 wrappedNode = (Node3) wrapped;
                int count = 0;
                for (Node3 sibling = wrappedNode.getPrevious(); sibling != null; sibling = sibling.getPrevious()) {
                    count++;
                }

                index = count;
            } else {
                index = 0;
            }

            int count = index;
            Element3 span = new Element3("span");
            self.getWriter().insertChild(count, span);
            self.wrapSpans.put(current, self.getWriter().getCurrent());

            CssStyleBuilder style = new CssStyleBuilder();
            // Save format 52 gets a relative wrapper and every other format an absolute one.
            // text-align is right for a bidi paragraph and left otherwise, including when the
            // shape has no paragraph.
            style.setKeyword("position", self.options.getSaveFormat() == 52 ? "relative" : "absolute");
            style.setKeyword("display", "block");
            style.setKeyword("text-align", (shapeCopy.getParagraphRef() != null && shapeCopy.getParagraphRef().getFormat().getBidi() ? 1 : 0) == 0 ? "left" : "right");
            style.setNumberWithPrecision("height", 0.0, 4);
            // z-index goes on the wrapper here, which is why writeImageStyle is told to skip it
            // for this shape.
            self.writeZIndex(shapeCopy, style);

            // Walks up to the nearest paragraph or heading and offsets its top margin.
            Element3 spanRef = self.getWriter().getCurrent();
            while (spanRef != null) {
                int matched;
                switch (blockTagNames.indexOf(spanRef.getName())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:

                        matched = 1;
                        break;
                    default:
                        matched = 0;
                        break;
                }
                if (matched == 0) {
                    spanRef = spanRef.getOwner();
                } else {
                    CssProperty margin;
                    if ((margin = spanRef.getContext().get("margin-top")) != null) {
                        margin.getValue().getCount();
                        CssKeyword keyword;
                        // Only a length value (kind 4, cast to CssLength) is copied, negated and
                        // kept in its own unit. A paragraph margin-top of 12 gives the wrapper -12
                        // in the same unit, and other value kinds leave the wrapper's margin
                        // unset.
                        if ((keyword = margin.getValue().getFirstKeyword()).getKind() == 4) {
                            CssLength length = (CssLength) keyword;
                            style.setNumberWithPrecision("margin-top", -length.getNumber(), length.getUnitCode());
                        }

                    }
                    // The walk stops at the first paragraph or heading found, whether or not it
                    // had a usable margin; with no such ancestor it ends when getOwner returns
                    // null.
                    break;
                }

            }

            self.styleWriter.write(style);
            wrappedInSpan = true;
        }

        // Inserted and deleted marks can both be written. The insertion takes author and date from
        // the first revision item and the deletion from the last.
        if (shape.getRunAttributesStore().isInserted()) {
            commentWriter.writeInserted(false, options.getExportRoundtripInformation(),
                    shape.getRunAttributesStore().getFirstItem().getAuthor(),
                    shape.getRunAttributesStore().getFirstItem().getDate(), false);

        }

        if (shape.getRunAttributesStore().isDeleted()) {
            commentWriter.writeDeleted(false, options.getExportRoundtripInformation(),
                    shape.getRunAttributesStore().getLastItem().getAuthor(),
                    shape.getRunAttributesStore().getLastItem().getDate(), false);
        }

        if (!useText) {
            boolean wrappedFlag = wrappedInSpan;
            LayoutEntry layoutRef = layout;
            com.belvovio.signature.internal.pdf.ClipGroup mapRef = map;
            com.belvovio.signature.internal.pdf.EmfPlusPoint sizeRef = size;
            String srcRef = src;
            boolean insideLinkRef = insideLink;
            ShapeBase shapeRef = shape;
            ImageWriter3 self = this;

            ShapeBase shapeAlias = shapeRef;
            Iterator iterator = shapeAlias.getChildrenByType(22, true).iterator();

            // The image gets a map when it holds a field of type 88 or a nested shape with a link target.
            boolean hasMap;
            // Every type 22 child is checked for field type 88 before any type 18 child is
            // examined for a non-empty link target. The first hit sets hasMap, and exhausting both
            // lists leaves it false.
            scan:
            while (true) {
                if (!iterator.hasNext()) {
                    Iterator iterator1 = shapeAlias.getChildrenByType(18, true).iterator();
                    ShapeBase entry;
                    do {
                        if (!iterator1.hasNext()) {
                            hasMap = false;
                            break scan;

                        }

                        entry = (ShapeBase) iterator1.next();
                        ShapeBase entryCopy = entry;

                        ShapeBase entryCopy2 = entry;
                    } while (!com.belvovio.signature.internal.pdf.StringHelper2.hasText(entry.getHRef()));

                    hasMap = true;
                    break;
                }

                BinaryDataNode field;
                if ((field = (BinaryDataNode) iterator.next()).getFieldType() == 88) {
                    hasMap = true;
                    break;
                }
            }

            boolean hasMapRef = hasMap;

            self.getWriter().addElement("img", 1);
            String resolvedSrc = self.options.isHtml5() ? CssValues.resolveHref(srcRef) : srcRef;
            self.getWriter().addAttribute("src", resolvedSrc);
            double width;
            // Width and height go through convertUnits with 96 and are written as integer
            // attributes.
            self.getWriter().addIntAttribute("width", com.belvovio.signature.internal.pdf.Adapters.convertUnits(width = sizeRef.getWidth(), 96.0D));
            double height;
            self.getWriter().addIntAttribute("height", com.belvovio.signature.internal.pdf.Adapters.convertUnits(height = sizeRef.getHeight(), 96.0D));
            self.getWriter().addAttribute("alt", shapeRef.getAlternativeText());

            // Example: the second mapped image written by this instance gets mapName awmap2 and
            // usemap #awmap2, and the map element below reuses that as its name.
            String mapName = "awmap";
            if (hasMapRef) {
                ++self.mapCounter;
                mapName = mapName + com.belvovio.signature.internal.pdf.NumberFormatter.toStringValue(self.mapCounter);
                self.getWriter().addAttribute("usemap", new StringBuilder("#").append(mapName).toString());
            }

            self.writeImageStyle(shapeRef, insideLinkRef, sizeRef, layoutRef, wrappedFlag, hasMapRef);
            TableCell2 cell;
            // A GlyphLoader for the open img is added to the context only for a wrap type 3 shape
            // whose paragraph's parent is a table cell with a row. That row must have a non-zero
            // height and the cell a non-zero vertical alignment.
            if (shapeRef.getWrapType() == 3 && shapeRef.getParagraphRef() != null && shapeRef.getParagraphRef().getParentNode() instanceof TableCell2 && (cell = (TableCell2) shapeRef.getParagraphRef().getParentNode()).getRow() != null && !com.belvovio.signature.internal.pdf.MathHelper.isZero(cell.getRow().getRowFormat().getHeight()) && cell.getBorders().getVerticalAlignment() != 0) {
                self.context.appendNode(new GlyphLoader(self.getWriter().getCurrent()));
            }

            self.getWriter().endElement("img");
            // The map element follows the closed img as a sibling and holds one area per rectangle
            // collected from map.
            if (hasMapRef) {
                ElementTreeWriter writer = self.getWriter();
                String tag = ("map");
                ElementTreeWriter writerCopy = writer;
                writer.addElement(tag, 0);
                self.getWriter().addAttribute("name", mapName);
                self.writeImageMapAreas(mapRef);
                self.getWriter().endElement("map");
            }

            // This is only reported: the img with usemap is still written inside the link.
            if (insideLinkRef && hasMapRef && self.options.isHtml5()) {
                self.warnings.reportError(268435456, "The element img with the attribute usemap appears as a descendant of the a element that doesn't conform to HTML5 standard.");
            }
        } else {
            boolean wrappedFlag = wrappedInSpan;
            LayoutEntry layoutRef = layout;
            String textRef = src;
            ShapeBase shapeRef = shape;
            ImageWriter3 self = this;
            ElementTreeWriter writer = getWriter();
            String tag = ("span");
            ElementTreeWriter writerCopy = writer;
            writer.addElement(tag, 0);
            self.writeImageStyle(shapeRef, false, size, layoutRef, wrappedFlag, false);
            self.getWriter().addRawText(textRef, true);
            self.getWriter().endElement("span");
        }

        commentWriter.endRevisions();
        // A drawing shape (node type 18) with wrap type 1 is followed by a br element.
        if (shape.getNodeType() == 18 && shape.getWrapType() == 1) {
            getWriter().addElement("br", 1);
            getWriter().endElement("br");
        }

        if (wrappedInSpan) getWriter().endElement("span");
    }

    /**
     * Builds one CSS block from borders, wrap-type-driven float or absolute offsets, and optional
     * roundtrip and z-index properties, and writes it only when at least one property was set.
     */
    private void writeImageStyle(ShapeBase shape, boolean insideLink, com.belvovio.signature.internal.pdf.EmfPlusPoint size, LayoutEntry layout, boolean skipZIndex, boolean isImageMap) throws Exception {
        CssStyleBuilder style = new CssStyleBuilder();
        CssStyleBuilder styleRef = style;
        // For images inside a link or carrying an image map, border is set explicitly to none when
        // neither a stroke nor a frame border was applied below.
        int needsNone = (!insideLink && !isImageMap ? 0 : 1);
        ShapeBase shapeCopy = shape;
        boolean borderApplied = false;

        DrawingShape drawing;
        if (shapeCopy.getNodeType() == 18 && isBordered(drawing = (DrawingShape) shapeCopy)) {

            ShapeStyleAdapter stroke;
            if ((stroke = drawing.getStrokeFormat()).getOn()
                    && stroke.getColor().getCount() > 0) {
                int lineStyle;
                BorderAttribute border;
                BorderAttribute borderRef = border = new BorderAttribute();
                // Maps the stroke dash style to a border line style.
                int dashStyle;
                switch (dashStyle = stroke.getDashStyle()) {
                    case 0:
                        lineStyle = 1;
                        break;
                    case 1:
                        lineStyle = 22;
                        break;
                    case 2:
                        lineStyle = 6;
                        break;
                    case 3:
                        lineStyle = 8;
                        break;
                    case 4:
                        lineStyle = 9;
                        break;
                    case 5:
                        lineStyle = 6;
                        break;
                    case 6:
                        lineStyle = 7;
                        break;
                    case 7:
                        lineStyle = 7;
                        break;
                    case 8:
                        lineStyle = 8;
                        break;
                    case 9:
                        lineStyle = 8;
                        break;
                    case 10:
                        lineStyle = 9;
                        break;

                    // Example: dash style 1 becomes line style 22 and 5 becomes 6, while any dash
                    // style outside 0 to 10 falls back to 1, the same as style 0.
                    default:
                        lineStyle = 1;
                }
                borderRef.setLineStyle(lineStyle);

                border.setLineWidthClamped(stroke.getWeight());
                border.setColorValue(stroke.getColor());

                // borderApplied takes whatever the helper reports, so a stroke that yields no CSS
                // still allows the border:none fallback below.
                borderApplied = BorderSideHelper.applyAllBorderSides(border, styleRef);
            } else if (drawing.getWrapType() == 0) {
                ImageWrapper imageData;
                if ((imageData = drawing.getImageData()) != null) {
                    borderApplied = BorderSideHelper.applyBorder(styleRef, imageData.getFrameProperties(), false, false);
                }
            }
        }

        if (!borderApplied && needsNone != 0) {
            styleRef.setBorder(CssKeyword.none, null, null);
        }

        CssStyleBuilder styleAlias = style;
        LayoutEntry layoutAlias = layout;
        com.belvovio.signature.internal.pdf.EmfPlusPoint sizeAlias = size;
        ShapeBase shapeRef = shape;
        ImageWriter3 self = this;
        switch (shapeRef.getWrapType()) {

            case 2:
            case 4:
            case 5:
                // Wrap types 2, 4 and 5 float the image, and the x and y from size are added to
                // the left and top wrap distances.
                styleAlias.setMarginValues(shapeRef.getDistanceTop() + sizeAlias.getY(), shapeRef.getDistanceRight(), shapeRef.getDistanceBottom(), shapeRef.getDistanceLeft() + sizeAlias.getX());
                // Horizontal alignment 0 with relative horizontal position 2, in a paragraph
                // outside lists and table cells, floats right when left plus width plus 18 exceeds
                // the section's page width. For example, left 400 and width 200 give 618, so a
                // page width of 612 gives right. In every other case only horizontal alignment 3
                // floats right.
                if (shapeRef.getHorizontalAlignment() == 0 && shapeRef.getRelativeHorizontalPosition() == 2 && shapeRef.getParagraphRef() != null && !ListLabelInfo.forParagraph(shapeRef.getParagraphRef()).isListItem() && !shapeRef.getParagraphRef().isInCell()) {
                    SectionNode2 section;
                    if (shapeRef.getLeft() + shapeRef.getWidth() + 18.0D > (section = (SectionNode2) shapeRef.getAncestorByType(2)).getHeadersFooters().getPageWidth()) {
                        styleAlias.setKeyword("float", "right");
                    } else {
                        styleAlias.setKeyword("float", "left");
                    }
                } else {
                    styleAlias.setKeyword("float", (shapeRef.getHorizontalAlignment() == 3 ? 1 : 0) != 0 ? "right" : "left");
                }
                break;

            case 3:
                // For bidi paragraphs the horizontal offset goes to margin-right instead of
                // margin-left.
                styleAlias.setKeyword("position", "absolute");
                int bidi = shapeRef.getParagraphRef() != null && shapeRef.getParagraphRef().getFormat().getBidi() ? 1 : 0;
                if (layoutAlias != null) {
                    double offset = layoutAlias.getOffset().getX();
                    if (shapeRef.getParagraphRef() != null) {
                        int rawOffsetBits;
                        long rawOffset;
                        // The low 32 bits of getRawOffset are read as a float and added to the
                        // layout's x. From that, the left indent is removed, and the first-line
                        // indent too unless the paragraph is a list item with a first-line indent
                        // of zero or less. Any enclosing table cell's left padding comes off last.
                        // Example: x 100, raw float 10, left indent 36, first-line indent 0
                        // outside a list gives 74.
                        double shifted = offset + Float.intBitsToFloat(rawOffsetBits = (int) (rawOffset = layoutAlias.getRawOffset()));
                        ListLabelInfo listFormat = ListLabelInfo.forParagraph(shapeRef.getParagraphRef());
                        offset = shifted - listFormat.getLeftIndent();
                        if (!listFormat.isListItem() || listFormat.getFirstLineIndent() > 0.0D) {
                            offset -= listFormat.getFirstLineIndent();
                        }

                        TableCell2 cell;
                        if ((cell = (TableCell2) shapeRef.getAncestorByType(7)) != null) {
                            offset -= cell.getBorders().getLeftPadding();
                        }
                    }

                    styleAlias.setNumberWithPrecision(bidi != 0 ? "margin-right" : "margin-left", offset, 4);
                    styleAlias.setNumberWithPrecision("margin-top", layoutAlias.getOffset().getY(), 4);
                } else {
                    // Without a layout entry the offsets come from ShapeUtils plus the size's x
                    // and y, and only list items lose their left indent.
                    double offset = ShapeUtils.getHorizontalOffset(shapeRef) + sizeAlias.getX();
                    if (shapeRef.getParagraphRef() != null) {
                        ListLabelInfo listFormat;
                        if ((listFormat = ListLabelInfo.forParagraph(shapeRef.getParagraphRef())).isListItem())
                            offset -= listFormat.getLeftIndent();
                    }

                    double offsetY = ShapeUtils.getVerticalOffset(shapeRef) + sizeAlias.getY();
                    styleAlias.setNumberWithPrecision(bidi != 0 ? "margin-right" : "margin-left", offset, 4);
                    styleAlias.setNumberWithPrecision("margin-top", offsetY, 4);
                }
                break;
        }

        // These -aw- properties are written for every wrap type, including those that get no CSS
        // positioning above.
        if (self.options.getExportRoundtripInformation()) {
            styleAlias.setKeyword("-aw-wrap-type", CssValues.wrapTypeName(shapeRef.getWrapType()));
            styleAlias.setKeyword("-aw-rel-hpos", CssValues.horizontalRelativeName(shapeRef.getRelativeHorizontalPosition()));
            styleAlias.setKeyword("-aw-rel-vpos", CssValues.verticalRelativeName(shapeRef.getRelativeVerticalPosition()));
            styleAlias.setNumberWithPrecision("-aw-top-pos", shapeRef.getTop(), 4);
            styleAlias.setNumberWithPrecision("-aw-left-pos", shapeRef.getLeft(), 4);
        }

        // skipZIndex is true when the wrapper span already carries the z-index.
        if (shape.getWrapType() == 3 && !skipZIndex)
            writeZIndex(shape, style);

        if (style.getCount() > 0) styleWriter.write(style);
    }

    private void writeZIndex(com.belvovio.signature.internal.fields.ShapeBase shape, CssStyleBuilder style) {

        style.setNumber("z-index", zOrderProvider.getZOrder(shape));
    }

    /**
     * Writes a rect area for every rectangle of every entry that LayoutCollector gathers from map,
     * each linking to its entry's target, which is resolved for HTML5. HTML5 output also gets an
     * empty alt, which that standard requires on area elements with an href.
     */
    private void writeImageMapAreas(com.belvovio.signature.internal.pdf.ClipGroup map) throws Exception {
        ArrayList list;
        Iterator iterator = (list = LayoutCollector.collectLayouts(map)).iterator();
        while (iterator.hasNext()) {
            ImageMapEntry entry;
            for (Iterator iterator1 = (entry = (ImageMapEntry) iterator.next()).getAreas().iterator(); iterator1.hasNext(); ) {
                double right;
                double bottom;
                double y;
                com.belvovio.signature.internal.pdf.EmfPlusPoint area = (com.belvovio.signature.internal.pdf.EmfPlusPoint) iterator1.next();
                getWriter().addElement("area", 1);
                getWriter().addAttribute("shape", "rect");
                String target = options.isHtml5() ? CssValues.resolveHref(entry.getTarget()) : entry.getTarget();

                getWriter().addAttribute("href", target);
                double x;
                if (options.isHtml5())
                    getWriter().addAttribute("alt", "");

                // coords are x, y, right and bottom, each passed through convertUnits. For
                // example, x 10, y 20, width 30 and height 40 give 10, 20, 40 and 60 before
                // conversion.
                getWriter().addAttribute("coords", com.belvovio.signature.internal.pdf.StringHelper.format("{0},{1},{2},{3}", new Object[]{com.belvovio.signature.internal.pdf.NumberFormatter.toStringValue(com.belvovio.signature.internal.pdf.Adapters.convertUnits(x = area.getX(), 96.0D)), com.belvovio.signature.internal.pdf.NumberFormatter.toStringValue(com.belvovio.signature.internal.pdf.Adapters.convertUnits(y = area.getY(), 96.0D)), com.belvovio.signature.internal.pdf.NumberFormatter.toStringValue(com.belvovio.signature.internal.pdf.Adapters.convertUnits(right = area.getX() + area.getWidth(), 96.0D)), com.belvovio.signature.internal.pdf.NumberFormatter.toStringValue(com.belvovio.signature.internal.pdf.Adapters.convertUnits(bottom = area.getY() + area.getHeight(), 96.0D))}));

                getWriter().endElement("area");
            }
        }
    }

    /**
     * Fetched from the context on every call rather than cached, so each write uses the tree
     * writer the context holds at that moment.
     */
    private ElementTreeWriter getWriter() {
        return context.getStyleSheet();
    }
}
