/*
 * Turns shading into filled EMF+ paths, places shapes relative to section margins, and folds
 * shape-bearing fields into the shapes they hold. It also works out shape sizes against the
 * container they are anchored in, and measures the vertical span of layout items. applyShapeField
 * picks a branch by field type; the branches use findShapeInField or removeFieldContents to move
 * result nodes in front of the field start before calling FieldUpdater.updateField.
 * computeShapeSize chains fillDefaultSize, resolveBaseSize (via computeAnchorBounds) and
 * fitToBounds. computeItemHeight recurses through computeLayoutSpan and getItemHeight. Every
 * method shown is static and keeps no state between calls, so they can be called in any order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.common.ColorBrush;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.common.PatternFill;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

class ShapeUtils implements ContentWriter2
{
    /**
     * Returns null when there are no points or the shading is not visible. Otherwise it returns a
     * path over the points whose brush stays null unless there is a foreground colour or a usable
     * texture.
     */
    static EmfPlusPathData createPatternFill(EmfPlusPoint points, Shading attrs)
    {
        if (points.isEmpty() || !attrs.isVisible())
            return null;

        EmfPlusPathData fill = EmfPlusPathData.fromPoints(points);

        Brush2 foreground = FillResolver.withDefaultColor(attrs.getForegroundColor());
        Brush2 background = FillResolver.withBlankColor(attrs.getBackgroundColor());
        int texture = attrs.getTexture();

        Candidate brush = null;
        // Because && binds tighter than ||, a brush is built if the foreground is non-empty, or if
        // the texture is neither 65535 nor 0.
        if (!foreground.isEmpty() || texture != 65535 && texture != 0)
        {
            if (FieldCleaner.isPresetTexture(texture))
            {
                // Map the preset texture index to the pattern style of the brush
                int patternId;
                // Only texture values 14 to 25 get their own pattern id, for example 18 becomes
                // 49; any other preset texture falls back to 0.
                switch (texture)
                {
                    case 14:
                        patternId = 29;
                        break;
                    case 15:
                        patternId = 28;
                        break;
                    case 16:
                        patternId = 20;
                        break;
                    case 17:
                        patternId = 21;
                        break;
                    case 18:
                        patternId = 49;
                        break;
                    case 19:
                        patternId = 46;
                        break;
                    case 20:
                        patternId = 25;
                        break;
                    case 21:
                        patternId = 24;
                        break;
                    case 22:
                        patternId = 18;
                        break;
                    case 23:
                        patternId = 19;
                        break;
                    case 24:
                        patternId = 48;
                        break;
                    case 25:
                        patternId = 51;
                        break;
                    default:
                        patternId = 0;
                        break;
                }
                brush = new PatternFill(patternId, background, foreground);
            }
            else
            {
                // A texture that is not a preset is drawn as one solid colour: the value from
                // getTextureAngle sets how much background and foreground are mixed.
                double amount = FieldCleaner.getTextureAngle(attrs.getTexture());
                brush = new ColorBrush(FieldCleaner.blendColors(background, foreground, amount));
            }
        }

        fill.setFill(brush);
        return fill;
    }

    /**
     * Because createPatternFill returns null for an empty or invisible shading, nothing is pushed
     * onto the stack in that case.
     */
    static void addPatternFill(EmfPlusPoint points, Shading attrs, GraphicsContextStack stack)
    {
        EmfPlusPathData fill = createPatternFill(points, attrs);
        if (fill != null)
            stack.addElement(fill);
    }

    /**
     * Alignment 1 or 4 gives 0. Alignment 2 centres the shape in the content width, for example
     * (468 - 100) / 2 = 184. Alignment 3 or 5 puts it at the right edge, 468 - 100 = 368. Any
     * other alignment uses the shape's left position, taken relative to the left margin when the
     * relative horizontal position is 1.
     */
    static double getHorizontalOffset(ShapeBase shape)
    {
        double result;
        switch (shape.getHorizontalAlignment())
        {
            case 1:
            case 4:
                result = 0.0;
                break;
            case 2:
            {
                // The cast needs the shape to have an ancestor of node type 2 that is a
                // SectionNode2; the same holds for the other branches that read the section.
                SectionNode2 section = (SectionNode2)shape.getAncestorByType(2);
                result = (double)(section.getHeadersFooters().getContentWidth() - shape.getWidth()) / 2D;
                break;
            }
            case 3:
            case 5:
            {
                SectionNode2 section = (SectionNode2)shape.getAncestorByType(2);
                result = (section.getHeadersFooters().getContentWidth() - shape.getWidth());
                break;
            }
            default:
            {
                double shapeLeft = shape.getLeft();
                double value = 0.0;
                // For relative position 1 the margin is subtracted and the result floored at 0:
                // with a margin of 72, a left of 100 gives 28 and a left of 50 gives 0.
                if (shape.getRelativeHorizontalPosition() == 1)
                {
                    SectionNode2 section = (SectionNode2)shape.getAncestorByType(2);
                    if (shapeLeft > section.getHeadersFooters().getLeftMargin())
                        value = shapeLeft - section.getHeadersFooters().getLeftMargin();
                }
                else
                    value = shapeLeft;
                result = value;
                break;
            }
        }

        return result;
    }

    /**
     * Works like the default branch of getHorizontalOffset on the vertical axis: for relative
     * position 1 the top margin is subtracted and the result clamped at 0, otherwise the raw top
     * is returned.
     */
    static double getVerticalOffset(ShapeBase shape)
    {
        double top = shape.getTop();
        double offset = 0.0;
        if (shape.getRelativeVerticalPosition() == 1)
        {
            SectionNode2 section = (SectionNode2)shape.getAncestorByType(2);
            if (top > section.getHeadersFooters().getTopMargin())
                offset = top - section.getHeadersFooters().getTopMargin();
        }
        else
        {
            offset = top;
        }

        return offset;
    }

    /**
     * The three shape types accepted here, -2, 75 and 201, are the same values applyShapeField
     * assigns when it turns picture, link and embed fields into shapes.
     */
    static boolean isFramedShape(DrawingShape shape)
    {
        switch (shape.getShapeType())
        {
            case -2:
            case 75:
            case 201:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only shape types 1 and 202 can qualify. The opacity and scale checks use exact double
     * equality, so a value such as 0.9999 fails. The image bytes must also pass the header check.
     */
    public static boolean isSimpleImageShape(DrawingShape shape) throws Exception
    {
        switch (shape.getShapeType())
        {
            case 1:
            case 202:
                return shape.getFillFormat().getFillType() == 3 &&
                    !shape.getExtrusionEnabled() &&
                    shape.getFillFormat().getOpacity() == 1.0 &&
                    shape.getFillFormat().getScaleX() == 1.0 &&
                    !shape.getFillFormat().isTiled() &&
                    ImageHeaders.isValidImage(shape.getFillFormat().getImageBytes());

            default:
                return false;
        }
    }

    /**
     * Field types not listed in the switch are left alone. Several branches call getFieldType
     * without using the result, so those calls have no effect on the outcome.
     */
    static void applyShapeField(FieldCode field, DrawingShape shape, ReaderOptions options) throws Exception
    {
        switch (field.getField().getFieldType())
        {
            case 35:
            {
                FieldCode shapeField = field;
                field.getField().getFieldType();

                ShapeBase shapeBase = Adapters.tryCast(shapeField.getSeparate().getNextSibling(), ShapeBase.class);
                // The field is only folded when the node right after the separator is a ShapeBase
                // whose attributes contain key 780.
                if (shapeBase != null && shapeBase.getShapeAttributes().contains(780))
                {
                    // With onlyShapes false, every result node is moved in front of the field
                    // start. The null handler means a parent mismatch is reported to no error
                    // handler.
                    findShapeInField(shapeField, false, null);
                    FieldUpdater.updateField(shapeField.getField(), true, shapeField.getEnd(), true, 0);
                }
                break;
            }

            case 49:
                FieldBuilder.parseFieldCode(field);
                break;

            case 55:
            case 67:
                // The whole conversion is skipped when the reader options ask to keep
                // include-picture fields as they are.
                if (!options.getPreserveIncludePictureField())
                {
                    FieldCode shapeField = field;
                    if (field.getField().getFieldType() != 67)
                        shapeField.getField().getFieldType();

                    IncludeField2 includeField = IncludeField2.fromField(shapeField);
                    ShapeBase candidate = findShapeInField(shapeField, false, null);

                    // If the field result holds no shape, a new type 75 shape is inserted before
                    // the field start and takes the field's source name.
                    if (candidate == null)
                    {
                        DrawingShape newShape = new DrawingShape(shapeField.getField().getDocumentNode(), 75);
                        shapeField.getField().getParentNode().insertBefore(newShape, shapeField.getField());

                        // A link-only picture gets ShapeBase.defaultSize. Any other picture starts
                        // at 1.0 and is resized below once its image bytes can be read.
                        double defaultSize = includeField.isLinkOnly() ? ShapeBase.defaultSize : 1.0;
                        newShape.setWidthValue(defaultSize);
                        newShape.setHeightValue(defaultSize);
                        newShape.setWrapType(0);
                        newShape.getImageData().setSourceFullName(includeField.getSourceFullName());

                        // Pixel width is capped at 9690 and height at 13560, using the smaller of
                        // the two factors so the aspect ratio holds. For example, 19380 by 6780
                        // pixels gives factors 0.5 and 1.0, so both point sizes are halved.
                        if (!shapeField.getEnd().isPrivate())
                        {
                            byte[] imageBytes = newShape.getImageData().getImageBytes();
                            if (imageBytes != null)
                            {
                                ImageInfo info = ImageHeaders.parseInfo(imageBytes);
                                double scale = 1.0;
                                if (info.getPixelWidth() > 9690.0)
                                    scale = 9690.0 / info.getPixelWidth();

                                double heightScale = 1.0;
                                if (info.getPixelHeight() > 13560.0)
                                    heightScale = 13560.0 / info.getPixelHeight();

                                double minScale = scale < heightScale ? scale : heightScale;

                                newShape.setWidthValue(minScale * info.getWidthPoints());
                                newShape.setHeightValue(minScale * info.getHeightPoints());
                            }
                        }
                    }
                    else if (candidate instanceof DrawingShape)
                    {
                        // A shape already in the result keeps its own wrap type only if it is
                        // behind text. The field's source name replaces the shape's own only when
                        // the image is not a link and the name is not an absolute URI.
                        DrawingShape existingShape = (DrawingShape)candidate;
                        if (!existingShape.getBehindText())
                            existingShape.setWrapType(0);

                        if (!existingShape.getImageData().isLink() && !UriUtils.isAbsoluteUri(includeField.getSourceFullName()))
                            existingShape.getImageData().setSourceFullName(includeField.getSourceFullName());
                    }

                    // This runs for every candidate, including one that is not a DrawingShape, so
                    // the field is always updated once this branch is taken.
                    FieldUpdater.updateField(shapeField.getField(), true, shapeField.getEnd(), true, 0);
                }
                break;

            case 56:
            {
                DrawingShape existingShape = shape;
                FieldCode shapeField = field;
                field.getField().getFieldType();

                LinkField2 linkField;
                // Short-circuit evaluation means linkField is only assigned when a shape exists,
                // and the body runs only when its switches are not 3.
                if (existingShape != null && (linkField = LinkField2.fromField(shapeField)).getSwitches() != 3)
                {
                    existingShape.setRoundedFlag(-2);

                    if (shapeField.getSeparate().getOleObject() != null)
                        existingShape.getOleData().setOleData(shapeField.getSeparate().getOleObject());

                    OleShapeInfo oleData = existingShape.getOleData();
                    oleData.setProgId(linkField.getProgId());
                    oleData.setSourceFullName(linkField.getSourceFullName());
                    oleData.setAutoUpdate(linkField.getAutoUpdate());
                    oleData.setOleHeight(linkField.getFormatType());
                    oleData.setOleWidth(linkField.getSwitches());

                    if (StringHelper2.isNotNullOrEmpty(linkField.getSourceItem()))
                        oleData.setSourceItem(linkField.getSourceItem());

                    // Moves the leading shape and markup nodes out of the field result and then
                    // updates the field.
                    removeFieldContents(shapeField);
                }

            }
            break;

            case 58:
            case 87:
            case 91:
            {
                DrawingShape existingShape = shape;
                FieldCode shapeField = field;

                if (field.getField().getFieldType() != 87)
                {
                    if (shapeField.getField().getFieldType() != 58)
                        field.getField().getFieldType();
                }

                if (existingShape != null)
                {
                    // Type 87 gives 201, and types 58 and 91 give -2. Without an OLE object the
                    // flag is 75, so each outcome matches a type that isFramedShape accepts.
                    int roundedFlag = shapeField.getField().getFieldType() == 87 ? 201 : -2;

                    if (shapeField.getSeparate().getOleObject() != null)
                    {
                        existingShape.setRoundedFlag(roundedFlag);
                        existingShape.getOleData().setOleData(shapeField.getSeparate().getOleObject());

                        EmbedField embedField = EmbedField.fromField(shapeField);
                        existingShape.getOleData().setProgId(embedField.getProgId());
                    }
                    else
                        existingShape.setRoundedFlag(75);

                    removeFieldContents(shapeField);
                }
                break;
            }

            case 88:
            {
                FieldCode shapeField = field;
                field.getField().getFieldType();

                if (shapeField.getSeparate() != null)
                {
                    // Only a field whose result is exactly one ShapeBase, followed directly by the
                    // field end, is turned into a hyperlink on that shape.
                    Node4 node = shapeField.getSeparate().getNextSibling();
                    if (node instanceof ShapeBase && node.getNextSibling() == shapeField.getEnd())
                    {
                        ShapeBase shapeBase = (ShapeBase)node;
                        shapeField.getFieldType();
                        // A window that opens new first sets the target to "_blank". A non-empty
                        // explicit target set afterwards overrides it.
                        HyperlinkField link = (HyperlinkField)resolveFieldTarget(shapeField);
                        HyperlinkField2 copiedField = new HyperlinkField2();
                        copiedField.setAddress(link.getAddress());
                        copiedField.setSubAddress(link.getSubAddress());
                        if (link.getOpenInNewWindow())
                            copiedField.setTarget("_blank");

                        copiedField.setScreenTip(link.getScreenTip());
                        if (StringHelper2.isNotNullOrEmpty(link.getTarget()))
                            copiedField.setTarget(link.getTarget());

                        // The screen tip and target are copied only when non-empty, so the shape
                        // keeps its own values otherwise.
                        shapeBase.setHRef(copiedField.getHRef());
                        if (StringHelper2.isNotNullOrEmpty(copiedField.getScreenTip()))
                            shapeBase.setScreenTip(copiedField.getScreenTip());

                        if (StringHelper2.isNotNullOrEmpty(copiedField.getTarget()))
                            shapeBase.setTarget(copiedField.getTarget());

                        removeFieldContents(shapeField);
                    }
                }
                break;
            }

            case 95:
            {
                ErrorHandler trustSettings = options.getTrustSettings();
                FieldCode shapeField = field;
                field.getField().getFieldType();

                // With onlyShapes true, the search stops at the first shape found. A field whose
                // start and end have different parents reports error 17 to the trust settings
                // handler and gives null.
                ShapeBase candidate = findShapeInField(shapeField, true, trustSettings);
                if (candidate != null)
                {
                    DrawingShape existingShape = (DrawingShape)candidate.getNextSiblingOfType(18);
                    if (existingShape != null)
                    {
                        RunAttributes existingAttrs = existingShape.getRunAttributesStore();
                        RunAttributes newAttrs = candidate.getRunAttributesStore();
                        // The existing shape's store is deep-cloned so it is not changed. The
                        // clone is combined with the candidate's keys 40 and 30 and then becomes
                        // the candidate's run properties.
                        RunAttributes copyAttrs = (RunAttributes)existingAttrs.deepClone();
                        newAttrs.copyAttribute(copyAttrs, 40);
                        newAttrs.copyAttribute(copyAttrs, 30);
                        candidate.setRunProperties(copyAttrs);

                        // Only a size difference above 0.3 in either dimension copies attributes
                        // 4131 and 4132 into 4160 and 4161; for example, widths of 100 and 100.2
                        // copy nothing.
                        if (Math.abs(candidate.getWidth() - existingShape.getWidth()) > 0.3 ||
                            Math.abs(candidate.getHeight() - existingShape.getHeight()) > 0.3)
                        {
                            candidate.getShapeAttributes().setShapeAttr(4160, existingShape.getShapeAttributes().get(4131));
                            candidate.getShapeAttributes().setShapeAttr(4161, existingShape.getShapeAttributes().get(4132));
                        }

                        candidate.setWrapType(0);
                    }

                    FieldUpdater.updateField(shapeField.getField(), true, shapeField.getEnd(), true, 0);
                }
                break;
            }
        }
    }

    /**
     * The field start and end must share a parent, otherwise nothing moves. It returns the last
     * node of type 18 or 17 moved, or the first one when onlyShapes is set, which leaves the
     * remaining nodes in place. An empty result gives null.
     */
    private static ShapeBase findShapeInField(FieldCode field, boolean onlyShapes, ErrorHandler trustSettings)
    {
        ShapeBase result = null;
        Node4 node = field.getSeparate().getNextSibling();
        if (field.getField().getParentNode() != field.getEnd().getParentNode())
        {
            addErrorMessage(trustSettings, 17, "Invalid SHAPE field could not be parsed.", new Object[0]);
            return null;
        }

        // Move the field result nodes out in front of the field start
        while (node != field.getEnd())
        {
            // The next sibling is read before the move, because insertBefore moves the node and so
            // changes its sibling links.
            Node4 next = node.getNextSibling();
            field.getField().getParentNode().insertBefore(node, field.getField());

            int nodeType = node.getNodeType();
            if (nodeType == 18 || nodeType == 17)
            {
                result = (ShapeBase)node;
                if (onlyShapes)
                    return result;
            }

            node = next;
        }

        return result;
    }

    /**
     * Each move changes the separator's next sibling, so the loop moves a leading run of markup
     * and type 18 or 17 nodes and stops at the first other node or at the end of the siblings.
     */
    private static void removeFieldContents(FieldCode field) throws Exception
    {
        Node4 node;
        while ((node = field.getSeparate().getNextSibling()) != null && 
            (isMarkupNode(node) || node.getNodeType() == 18 || node.getNodeType() == 17))
        {
            field.getField().getParentNode().insertBefore(node, field.getField());
        }

        FieldUpdater.updateField(field.getField(), true, field.getEnd(), true, 0);
    }

    /**
     * A negative value throws or gives 0. A top-level shape above the limit keeps the value if it
     * has no parent yet; otherwise it throws or gives 0.75, so 2000 with throwOnError false
     * returns 0.75. Shapes that are not top-level keep any non-negative value.
     */
    static double validateShapeSize(ShapeBase shape, double value, boolean throwOnError, String dimension)
    {
        if (value < 0.0)
        {
            if (throwOnError)
                throw new IllegalArgumentException(StringHelper.format("Shape {0} cannot be less than 0.", dimension) + "\r\nParameter name: value");

            return 0.0;
        }

        // 1584 points is the largest allowed shape dimension
        if (value > 1584.0 && shape.isTopLevel())
        {
            if (shape.getParentNode() == null)
                return value;

            if (throwOnError)
                throw new IllegalArgumentException(StringHelper.format("Shape {0} cannot be greater than {1} points.", dimension, NumberFormatter.toDisplayString(1584.0)) + "\r\nParameter name: value");

            return 0.75;
        }

        return value;
    }

    /**
     * When both dimensions are positive, the size is only capped to a 1584 by 1584 box. When one
     * is missing, a shape with a parent is fitted to its container if the filled size reaches
     * 1584, exceeds a cell's fixed width in a table that does not auto-fit, or overlaps non-empty
     * anchor bounds.
     */
    static ShapeSize computeShapeSize(ShapeBase shape, double width, double height) throws Exception
    {
        ShapeSize result = fillDefaultSize(shape, width, height);
        boolean needsOffset = false;

        if (!(width > 0.0 && height > 0.0))
        {
            ShapeSize defaultSize = fillDefaultSize(shape, width, height);
            if (shape.getParentNode() != null)
            {
                if (defaultSize.getWidth() >= 1584.0 || defaultSize.getHeight() >= 1584.0)
                    needsOffset = true;
                else
                {
                    Cell cell = (Cell)shape.getAncestorByType(7);
                    if (cell != null)
                    {
                        if (!cell.getRow().getTable().getAllowAutoFit())
                        {
                            CellFormat2 borders = cell.getBorders();
                            PreferredWidth backgroundWidth = borders.getBackground();
                            if (backgroundWidth.isPoints() && defaultSize.getWidth() > backgroundWidth.getValue())
                                needsOffset = true;
                        }
                    }
                    else
                    {
                        ShapeSize pageSize = computeAnchorBounds(shape, shape.getParentParagraph());
                        if (defaultSize.overlaps(pageSize) && !pageSize.isEmpty())
                            needsOffset = true;
                    }
                }
            }
        }

        return fitToBounds(result, needsOffset ? resolveBaseSize(shape, shape.getParentParagraph()) : new ShapeSize(1584.0, 1584.0));
    }

    /**
     * Gives the space left from the shape's origin to the content edge, or to the page edge when
     * the origin sits more than 1 mm left of or above the content area. A paragraph without a
     * section ancestor gives an empty size.
     */
    private static ShapeSize computeAnchorBounds(ShapeBase shape, Paragraph2 t)
    {
        Paragraph2 paragraph = t;
        ShapeBase shapeBase = shape;

        SectionNode2 section = (SectionNode2)paragraph.getAncestorByType(2);
        if (section == null)
            return new ShapeSize();

        SectionFormat format = section.getHeadersFooters();
        double originX;
        // Horizontal positions 1, 4 and 6 use the left value as it is. Positions 5 and 7 add the
        // content right edge. All others add the content X.
        switch (shapeBase.getRelativeHorizontalPosition())
        {
            case 0:
                originX = shapeBase.getLeft() + format.getContentX();
                break;
            case 1:
            case 4:
            case 6:
                originX = shapeBase.getLeft();
                break;
            case 2:
            case 3:
                originX = shapeBase.getLeft() + format.getContentX();
                break;
            case 5:
            case 7:
                originX = shapeBase.getLeft() + format.getContentRight();
                break;
            default:
                originX = shapeBase.getLeft() + format.getContentX();
                break;
        }

        SectionFormat section2 = format;
        ShapeBase shapeBase2 = shapeBase;
        double originY;
        switch (shapeBase.getRelativeVerticalPosition())
        {
            case 0:
                originY = shapeBase2.getTop() + section2.getContentY();
                break;
            case 1:
            case 4:
            case 6:
                originY = shapeBase2.getTop();
                break;
            case 2:
            case 3:
                originY = shapeBase2.getTop() + section2.getContentY();
                break;
            case 5:
            case 7:
                originY = shapeBase2.getTop() + section2.getContentBottom();
                break;
            default:
                originY = shapeBase2.getTop() + section2.getContentY();
                break;
        }

        // One millimetre in points
        double epsilon = 1.0 * 2.834645669291339;
        // For example, with content X 72 and an origin of -10, the gap of 82 exceeds about 2.83,
        // so the width runs to the page edge: a page width of 612 gives 622.
        boolean fromPageEdge = format.getContentX() - originX > epsilon ||
                               format.getContentY() - originY > epsilon;

        double width = fromPageEdge ?
            format.getPageWidth() - originX :
            format.getContentRight() - originX;

        double height = fromPageEdge ?
            format.getPageHeight() - originY :
            format.getContentBottom() - originY;

        // Each column with a non-zero width in section attribute 2380 can narrow the width; zero
        // widths are skipped.
        SpacedItemList columns = (SpacedItemList)section.getSectionAttrs().get(2380);
        if (columns != null)
        {
            for (int index = 0; index < columns.getCount(); ++index)
            {
                double columnWidth = columns.itemAt(index).getWidth();
                if (!MathHelper.isZero(columnWidth))
                    width = Math.min(width, columnWidth);
            }
        }

        return new ShapeSize(width, height);
    }

    /**
     * Empty bounds leave the size untouched, and a size that fits both dimensions is returned as
     * is. Otherwise the size is scaled so the dimension with the larger ratio meets the bound and
     * the aspect ratio is kept. For example, 800 by 300 in 400 by 400 gives ratios 2 and 0.75, so
     * the result is 400 by 150.
     */
    static ShapeSize fitToBounds(ShapeSize size, ShapeSize bounds)
    {
        if (bounds.isEmpty())
            return size;

        // An empty size is replaced by 432 by 252 and then always scaled, even up: in 1584 by 1584
        // it becomes 1584 by 924.
        if (size.isEmpty())
            size = new ShapeSize(432.0, 252.0);
        else if (size.getWidth() <= bounds.getWidth() && size.getHeight() <= bounds.getHeight())
            return size;

        ShapeSize result = new ShapeSize();
        double horizontalRatio = size.getWidth() / bounds.getWidth();
        double verticalRatio = size.getHeight() / bounds.getHeight();
        if (horizontalRatio > verticalRatio)
        {
            result.setHeight(bounds.getHeight() * (verticalRatio / horizontalRatio));
            result.setWidth(bounds.getWidth());
        }
        else
        {
            result.setWidth(bounds.getWidth() * (horizontalRatio / verticalRatio));
            result.setHeight(bounds.getHeight());
        }

        return result;
    }

    /**
     * Inside an ancestor shape, that shape's size is used. In a cell, the width is the preferred
     * width in points minus the paddings, or the cell width, with height 1584. Elsewhere it takes
     * the anchor bounds, or an empty size that fitToBounds treats as no limit.
     */
    static ShapeSize resolveBaseSize(ShapeBase shape, Paragraph2 t)
    {
        ShapeSize size = new ShapeSize();
        DrawingShape ancestorShape = (DrawingShape)t.getAncestorByType(18);
        Cell cell = (Cell)t.getAncestorByType(7);

        if (ancestorShape != null)
        {
            size.setWidth(ancestorShape.getWidth());
            size.setHeight(ancestorShape.getHeight());
        }
        else if (cell != null)
        {
            CellFormat2 borders = cell.getBorders();
            if (borders.getBackground().isPoints())
                size.setWidth(borders.getBackground().getValue() - borders.getLeftPadding() - borders.getRightPadding());
            else
                size.setWidth(cell.getBorders().getWidth());
            size.setHeight(1584.0);
        }
        else
        {
            ShapeSize pageSize = computeAnchorBounds(shape, t);
            if (!pageSize.isEmpty())
                size = pageSize;
        }

        return size;
    }

    /**
     * Each missing dimension is filled on its own from the image metadata; for example, width 200
     * with height 0 gives 200 by the image height in points.
     */
    private static ShapeSize fillDefaultSize(ShapeBase shape, double width, double height) throws Exception
    {
        if (width > 0.0 && height > 0.0)
            return new ShapeSize(width, height);

        ImageInfo metadata = shape.getImageMetadata();
        double compositeWidth = width <= 0.0 ? metadata.getWidthPoints() : width;
        double compositeHeight = height <= 0.0 ? metadata.getHeightPoints() : height;
        return new ShapeSize(compositeWidth, compositeHeight);
    }

    /**
     * For layout type 2, the block's span and the spans of its leading and trailing items are
     * added; a missing item adds 0.
     */
    static int computeItemHeight(LayoutElement2 item, boolean verticalSpacings) throws Exception
    {
        if (item.getLayoutType() == 2)
        {
            ChildNode block = (ChildNode)item;
            boolean adjustSpacing = verticalSpacings;
            return computeLayoutSpan(block, adjustSpacing) + computeLayoutSpan(block.getLeadingItem(), adjustSpacing) + computeLayoutSpan(block.getTrailingItem(), adjustSpacing);
        }

        return computeLayoutSpan(item, verticalSpacings);
    }

    /**
     * With vertical spacings, the larger of height and bottom spacing is used; without them, only
     * the bottom spacing.
     */
    static int getItemHeight(BlockLayoutNode node, boolean verticalSpacings) throws Exception
    {
        if (verticalSpacings)
            return Math.max(node.getHeight(), node.getBottomSpacing());
        else
            return node.getBottomSpacing();
    }

    /**
     * A null item gives 0. A non-empty item with a layout node starts at that node's Y plus its
     * item height. Type 2 then adds a correction for a collapsible trailing container, while types
     * 256 and 512 add the story block's total height.
     */
    static int computeLayoutSpan(LayoutElement2 item, boolean adjustSpacing) throws Exception
    {
        if (item == null)
            return 0;

        int span = 0;

        if (!item.isEmpty())
        {
            TreeNode layoutNode = item.getLayoutNode(null);
            if (layoutNode != null)
                span += layoutNode.getY() + getItemHeight((BlockLayoutNode)layoutNode, adjustSpacing);
        }

        switch (item.getLayoutType())
        {
            case 2:
            {
                ChildNode block = (ChildNode)item;
                boolean flag = adjustSpacing;

                int addition;
                if (block.isEmpty())
                    addition = 0;
                else
                {
                    int floatingExtension = 0;

                    BlockLayoutNode trailing = (BlockLayoutNode)block.getLastChild();

                    // No correction is made when the block has one child, when the last child is
                    // not layout type 32, or when the container is not collapsible.
                    if (trailing == block.getFirstChild())
                        addition = 0;
                    else if (trailing.getLayoutType() != 32)
                        addition = 0;
                    else
                    {
                        ContainerBox container = (ContainerBox)trailing;
                        if (!container.isCollapsible())
                            addition = 0;
                        else
                        {
                            TreeNode child = block.findChildFor(container);

                            int containerHeight = container.getY() + getItemHeight((BlockLayoutNode)container, flag);
                            // With no matching child or a pending layout, the frame's height above
                            // the block, less any leading shape, is compared with the container's
                            // bottom. Taking min with 0 only lets this shrink the span: 50 against
                            // 80 gives -30, while 100 gives 0.
                            if (child == null || container.getLayoutInfo().isPending())
                            {
                                FrameBase frameBase = (FrameBase)block.getFrame();
                                floatingExtension = frameBase.computeHeight(false) - block.getY();

                                RtfShapeLayout leadingShape = block.getLeadingItem();
                                if (leadingShape != null)
                                    floatingExtension = Math.max(0, floatingExtension - leadingShape.getHeight());

                                addition = Math.min(0, floatingExtension - containerHeight);
                            }
                            else
                            {
                                // When a matching child exists, the correction is the child's
                                // bottom minus the container's bottom, which can be positive or
                                // negative.
                                addition = child.getY() + getItemHeight((BlockLayoutNode)child, flag) - containerHeight;
                            }
                        }
                    }
                }

                span += addition;
                break;
            }

            case 256:
            case 512:
            {
                span += ((StoryBlock)item).getTotalHeight();
                break;
            }
        }

        return span;
    }
}
