/*
 * Static helpers shared by drawing, field and table code. They cache picture bytes as blip store
 * entries with reference counts, read one OfficeArt record by dispatching on its header type, and
 * evaluate queues of formula tokens into one value. They also derive table cell widths from
 * borders, margins and spacing, project an extruded shape box to get its 2D bounds, and build
 * connector path elements for glued start and end points. The class keeps no fields, so each
 * helper works only on its arguments and on the context objects passed in. Formula entry points
 * run FormulaParser first and hand its queue to evaluateTokens; extrusion bounds go through
 * createExtrusionSettings and then computeShapeBounds.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.IdUtils;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.common.ImageId;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.common.PathElement;
import com.belvovio.signature.internal.common.Point3D;
import com.belvovio.signature.internal.common.PointSequence;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.common.Transform3D;
import com.belvovio.signature.internal.common.Vector3D;
import java.util.ArrayList;

class ShapeUtils implements SharedConstants {


    /**
     * Returns the blip store identifier for the picture. The content-based ImageId is looked up in
     * context.imageIdMap; when it is found and isNewImage is false, only the entry's refCount
     * grows. Otherwise a new entry is built and added. The map is updated only when the lookup
     * found nothing, so forcing isNewImage for cached bytes adds another entry but still returns
     * the cached identifier.
     */
    static int cacheImageRecord(byte[] pictureBytes, boolean isNewImage, int drawingObjectId, IImageTransferContext context) throws Exception {
        // Calculate image identifier.
        ImageId imageId = Adapters.computeImageId(pictureBytes);

        // Try to obtain image identifier from the cache.
        int imageIdentifier = context.imageIdMap.find(imageId);

        if (isNewImage || IdUtils.isUnset(imageIdentifier)) {
            // A new image or an image not found in the cache: create a new blip store entry.
            ImageRecord image;
            // Format codes 2 to 4 become metafile blips and 5 to 7 become bitmap blips; any other
            // code throws, so callers must pass only these formats.
            switch (ImageHeaders.detectImageFormat(pictureBytes)) {
                case 2:
                case 3:
                case 4:
                    image = new MetafileBlip(imageId, pictureBytes);
                    break;
                case 5:
                case 6:
                case 7:
                    image = new BitmapBlip(imageId, pictureBytes, drawingObjectId);
                    break;
                default:
                    throw new IllegalStateException("Not expected other image formats here.");
            }

            // Create a new item in BlipStore for this image.
            BlipStoreEntry entry = new BlipStoreEntry();
            entry.getHeader().setInstance(image.getImageType());
            // The Windows blip type substitutes 3 for image type 4 and copies every other type;
            // for example, type 4 gives winBlipType 3 and macBlipType 4.
            entry.winBlipType = (image.getImageType() != 4) ? image.getImageType() : 3;
            entry.macBlipType = image.getImageType();
            entry.uid = image.getPrimaryBlock().toByteArray();
            entry.tag = 0xFF;
            entry.refCount = 1;
            // The entry is marked embedded only when the store is an OfficeArtDrawingList.
            entry.setEmbedded(context.blipStore instanceof OfficeArtDrawingList);
            entry.setBlip(image);

            // If image identifier was not obtained from the cache - store the new to the cache.
            if (IdUtils.isUnset(imageIdentifier)) {
                // The identifier returned by add is remembered, so later calls with the same bytes
                // take the reference-count branch.
                imageIdentifier = context.blipStore.add(entry);
                context.imageIdMap.put(imageId, imageIdentifier);
            } else {
                // The identifier from this add is discarded; the caller still receives the cached
                // identifier.
                context.blipStore.add(entry);
            }
        } else {
            // This image was found in cache, only increment its references count.
            BlipStoreEntry entry = context.blipStore.getEntry(imageIdentifier);
            // A cache hit shares the existing entry, and its refCount records one more user.
            entry.refCount += 1;
        }

        return imageIdentifier;
    }


    /**
     * Reads a record header, corrects a bad length, picks a record class from the type code and
     * lets that record read its own body. Unsupported or unknown types become RawBlobRecord after
     * a warning, so one bad record does not stop reading.
     */
    static OfficeArtRecord readOfficeArtRecord(BinaryReader reader, ErrorHandler errorHandler) throws Exception {
        RecordHeader3 header = new RecordHeader3(reader);

        // Check if record length is valid.
        PageSource stream = reader.getBaseStream();
        // A negative length, or one running past the stream end, is cut to the bytes left. For
        // example, at position 100 in a 150-byte stream, a declared length of 80 becomes 50.
        if (header.getLength() < 0 || stream.getPosition() + header.getLength() > stream.getLength()) {
            // Problems are reported through errorHandler with severity 10, and reading continues
            // instead of throwing.
            addErrorMessage(errorHandler, 10, "Invalid OfficeArt record length, corrected.", new Object[0]);
            header.setLength((int)(stream.getLength() - stream.getPosition()));
        }

        // Create appropriate record type according to the type code.
        OfficeArtRecord record;
        switch (header.getType()) {
            case 61440:
                record = new DrawingGroupRecord();
                break;
            case 61441:
                record = new BlipStoreContainer();
                break;
            case 61442:
                record = new DrawingRecord();
                break;
            case 61443:
                record = new GroupContainer();
                break;
            case 61444:
                record = new ShapeContainer();
                break;
            case 61445:
                record = new SolverContainer();
                break;
            case 61446:
                record = new DrawingGroupAtom();
                break;
            case 61447:
                record = new BlipStoreEntry();
                break;
            case 61448:
                record = new DrawingAtom();
                break;
            case 61449:
                record = new GroupShapeAtom();
                break;
            case 61450:
                record = new ShapeAtom();
                break;
            case 61451:
            // Two type codes share the property table record.
            case 61730:
                record = new PropertyTableRecord();
                break;
            case 61453:
                record = new TextboxRecord();
                break;
            case 61455:
                record = new ChildAnchorRecord();
                break;
            case 61456:
                record = new ClientAnchorRecord();
                break;
            case 61457:
                record = new ClientDataRecord();
                break;
            case 61458:
                record = new ConnectorRuleRecord();
                break;
            case 61460:
                record = new ArcRuleRecord();
                break;
            case 61463:
                record = new CalloutRuleRecord();
                break;
            // Three type codes map to metafile blips, matching the range that cacheImageRecord
            // creates as MetafileBlip.
            case 61466:
            case 61467:
            case 61468:
                record = new MetafileBlip();
                break;
            // Five type codes map to bitmap blips.
            case 61469:
            case 61470:
            case 61471:
            case 61481:
            case 61482:
                record = new BitmapBlip();
                break;
            // Code 61720 is kept as a raw blob without a warning, while 61722 and 61725 below are
            // kept the same way but reported.
            case 61720:
                record = new RawBlobRecord();
                break;
            case 61722:
                addErrorMessage(errorHandler, 10, "ColorMru OfficeArt record is not supported, ignored.", new Object[0]);
                record = new RawBlobRecord();
                break;
            case 61725:
                addErrorMessage(errorHandler, 10, "DeletedPspl OfficeArt record is not supported, ignored.", new Object[0]);
                record = new RawBlobRecord();
                break;
            case 61726:
                record = new SplitMenuColorsRecord();
                break;
            default:
                addErrorMessage(errorHandler, 10, "Unknown OfficeArt record 0x{0:x4} found, ignored.",
                        new Object[]{Integer.valueOf(header.getType())});
                record = new RawBlobRecord();
                break;
        }

        // Read record contents from the input stream.
        record.read2(header, reader, errorHandler);

        return record;
    }


    /**
     * Each converter, in queue order, receives the stack built so far, and its result is pushed.
     * Success needs exactly one value left once the queue is empty.
     */
    static ValueNode evaluateTokens(RecordQueue recordQueue) throws Exception {
        ElementStack containerStack = new ElementStack();

        // An empty queue is reported before any pop, so the stack is never popped while empty.
        if (recordQueue.getCount() == 0) {
            return new ErrorValue("!Unexpected End of Formula");
        }

        while (recordQueue.getCount() > 0) {
            Converter converter = recordQueue.dequeue();
            ValueNode converted = converter.convert(containerStack);
            // The first error value stops evaluation at once; remaining converters stay in the
            // queue and are never run.
            if (converted.isError()) {
                return converted;
            }

            containerStack.push(converted);
        }

        ValueNode result = containerStack.pop();

        // If only one operand stayed on the stack - all tokens were processed correctly.
        if (containerStack.getCount() > 0) {
            // Reached when more than one value is left. For example, if two values remain, one is
            // popped as the result and the second triggers this error.
            return new ErrorValue("!Missing Operator");
        }

        return result;
    }


    /**
     * The four entry points differ only in where the context comes from and in the flags given to
     * FieldResultFormatter.
     */
    static ValueNode parseFormula(ContextHolder context, String formula) throws Exception {
        return ShapeUtils.parseFormulaInternal(context, formula, new FieldResultFormatter(false));
    }

    static ValueNode parseFormulaWithFlags(ContextHolder context, String formula) throws Exception {
        return ShapeUtils.parseFormulaInternal(context, formula, new FieldResultFormatter(false, true, false));
    }

    static ValueNode parseFormulaWithoutFlags(ContextHolder context, String formula) throws Exception {
        return ShapeUtils.parseFormulaInternal(context, formula, new FieldResultFormatter(false, false, false));
    }

    /**
     * Builds the context from the field itself and turns on the formatter's single flag.
     */
    static ValueNode parseFormulaFromSource(Field2 field, String formula) throws Exception {
        return ShapeUtils.parseFormulaInternal(new ContextHolder(field), formula, new FieldResultFormatter(true));
    }

    private static ValueNode parseFormulaInternal(ContextHolder context, String formula, TokenTransformer transformer) throws Exception {
        RecordQueue recordQueue = FormulaParser.parse(context, formula, transformer);

        // A null queue means the parse failed, and it is reported as a syntax error value rather
        // than thrown.
        if (recordQueue == null) {
            return ErrorValue.syntaxError();
        }

        return ShapeUtils.evaluateTokens(recordQueue);
    }

    /**
     * Blanks out four kinds of character, parses with a NodeListFilter, and casts the evaluated
     * value with Adapters.safeCast. Unlike parseFormulaInternal, a failed parse returns null
     * rather than an error value.
     */
    static NumericFormatValue parseFormulaAs(ContextHolder context, String formula) throws Exception {
        // Replace '=', BEL, tab and carriage return characters with spaces.
        formula = StringHelper.replace(formula, '=', ' ');
        formula = StringHelper.replace(formula, (char) 0x7, ' ');
        formula = StringHelper.replace(formula, '\t', ' ');
        formula = StringHelper.replace(formula, '\r', ' ');

        RecordQueue recordQueue = FormulaParser.parse(context, formula, new NodeListFilter());
        if (recordQueue == null) {
            return null;
        }

        return Adapters.safeCast(ShapeUtils.evaluateTokens(recordQueue), NumericFormatValue.class);
    }


    /**
     * Adds the parent node's margin width to the content width, scales the sum by a positive
     * percent preferred width, clamps it to 15 to 120000, and rounds it. For example, margins 200
     * plus content 100 give 300; at 50 percent that becomes 150, which the clamp leaves unchanged.
     * A negative content width can still end at the 15 minimum.
     */
    static int computeCellWidth(Table table) {
        // Computes the cell content width for this table using cell's margins and borders.
        int cellContentWidth = computeCellContentWidth(table);

        // Compute the cell width.
        int cellMarginsWidth = Adapters.convertToInt(LayoutBuilder.computeMarginsWidth(table.getParentNode()));
        double cellWidth = cellMarginsWidth + cellContentWidth;

        // Apply the table's preferred width when it is given in percent.
        if (table.getPreferredWidth().isPercent() && table.getPreferredWidth().getRawValue() > 0) {
            // Scaling happens only when the raw percent value is positive; a zero percent leaves
            // the width unscaled.
            cellWidth = cellWidth * table.getPreferredWidth().getValue() / 100.0;
        }

        // Clamp the width to the allowed range.
        cellWidth = MathHelper.clamp(cellWidth, 15.0, 120000.0);

        return (int)Rounding.round(cellWidth);
    }


    /**
     * Derives a width adjustment from the first row's outer borders, cell margins, cell spacing
     * and left indent. The result can be negative; computeCellWidth adds it to the margin width.
     */
    static int computeCellContentWidth(Table table) {
        // Get first cell border's width (counting cell spacing).
        int firstCellBorderWidth = getLeftBorderWidth(table.getFirstRow().getFirstCell());
        // Half the border width, rounded up; for example, a border of 3 gives 2.
        int limitWidth = MathHelper.ceilDiv(firstCellBorderWidth, 2);

        // Get the first cell's margin.
        int firstTopMargin = getTopMargin2(table.getFirstRow().getFirstCell());

        // Skip all merged cells at the end of this row.
        Cell lastCell = table.getFirstRow().getLastCell();
        // Walks back past trailing cells whose horizontal merge value is 2, so the border is read
        // from the last cell that is not merged into its left neighbour.
        while (lastCell != null && lastCell.getCellFormat().getHorizontalMerge() == 2) {
            lastCell = (Cell)lastCell.getPreviousSibling();
        }

        // Attribute 3140 is the border that getCellMinHeight pairs with the left border from
        // attribute 3120.
        int lastCellBorderWidth = getBorderWidthPx(lastCell, 3140);
        int rightLimitWidth = MathHelper.ceilDiv(lastCellBorderWidth, 2);

        // Get the last cell's margin.
        int lastBottomMargin = getBottomMargin(lastCell);

        // Compute the table width.
        int cellSpacing = table.getFirstRow().getRowFormat().getCellSpacing();
        // With zero spacing this term is 0; otherwise it is both border widths plus four times the
        // spacing. For example, borders 2 and 4 with spacing 10 give 46.
        int cellSpacingWidth = cellSpacing != 0 ? firstCellBorderWidth + lastCellBorderWidth + (cellSpacing << 2) : 0;

        int leftIndentWidth = Adapters.convertToInt(table.getLeftIndent());
        int borderWidth;
        if (table.isNested()) {
            // Account for the margins and borders of the parent cell.
            Cell parentAnchor = (Cell)table.getParentNode();
            int marginAnchorLeft = getTopMargin2(parentAnchor);
            int marginAnchorRight = getBottomMargin(parentAnchor);
            int borderAnchorLeft = getLeftBorderWidth(parentAnchor);
            int borderAnchorRight = getBorderWidthPx(parentAnchor, 3140);
            int anchorLimitLeftWidth = MathHelper.ceilDiv(borderAnchorLeft, 2);
            int anchorLimtiRightWidth = MathHelper.ceilDiv(borderAnchorRight, 2);
            // On each side, the larger of the parent cell's margin and half its border is what the
            // table must clear.
            int marginLeft = Math.max(marginAnchorLeft, anchorLimitLeftWidth);
            int marginRight = Math.max(marginAnchorRight, anchorLimtiRightWidth);

            int anchorWidth = cellSpacingWidth - marginLeft - marginRight;
            borderWidth = anchorWidth - (limitWidth + rightLimitWidth);
            // The product is negative when the margin exceeds half the border on one side but not
            // the other. For example, left margin 5 with half border 2 gives +3, and right margin
            // 1 with half border 4 gives -3; the product is -9, so min(3, 3) = 3 is added back.
            if ((marginAnchorLeft - anchorLimitLeftWidth) * (marginAnchorRight - anchorLimtiRightWidth) < 0) {
                // part of border is between table and cellAnchor
                borderWidth += Math.min(Math.abs(marginAnchorRight - anchorLimtiRightWidth), Math.abs(marginAnchorLeft - anchorLimitLeftWidth));
            }

            // Only a positive left indent narrows a nested table; a negative indent is ignored
            // here.
            borderWidth -= Math.max(leftIndentWidth, 0);
        } else {
            // With this document option enabled, only the two half borders are subtracted, and
            // margins and spacing are left out.
            if (table.getDocument().getSettings().options.isEnabled()) {
                borderWidth = -(limitWidth + rightLimitWidth);
            } else {
                int borderLeftWidth = Math.max(limitWidth, firstTopMargin);
                int borderRightWidth = Math.max(rightLimitWidth, lastBottomMargin);
                // Each side takes the larger of its half border and the value read by
                // getTopMargin2 or getBottomMargin, plus the spacing term.
                borderWidth = borderLeftWidth + borderRightWidth + cellSpacingWidth;
            }
            // Unlike the nested case, the indent is subtracted whatever its sign, so a negative
            // indent widens the result.
            if (table.getPreferredWidth().isAuto()) {
                // If table width 'auto' is turned on, then
                // it is necessary to exclude 'left indent'.
                borderWidth -= leftIndentWidth;
            }
        }

        return borderWidth;
    }


    /**
     * Always counts firstCell, whatever its merge value, then keeps adding following siblings
     * while their horizontal merge value is 2. For example, widths 100, 50 (merge 2) and 30 (other
     * merge value) sum to 150. firstCell must not be null.
     */
    static int sumMergedCellWidth(Cell firstCell) {
        int cellWidth = 0;
        Cell cell = firstCell;
        do {
            cellWidth += cell.getCellFormat().getWidthValue();
        } while ((cell = (Cell)cell.getNextSibling()) != null && cell.getCellFormat().getHorizontalMerge() == 2);

        return cellWidth;
    }


    /**
     * Adds the first row's two outer borders and one spacing per column gap, including both outer
     * edges. For example, borders 1 and 1, spacing 5 and 3 columns give 2 + 5 × 4 = 22. A table
     * with no rows gives 0 before the first row is touched.
     */
    static double computeBorderWidthSum(Table table) {
        if (table.getRows().getCount() == 0) {
            return 0;
        }

        // Get the row's outer border widths (counting cell spacing).
        Border leftLimitBorder = (Border)table.getFirstRow().fetchRowAttr(4060);
        Border rightLimitBorder = (Border)table.getFirstRow().fetchRowAttr(4080);
        return leftLimitBorder.getBorderWidth() + rightLimitBorder.getBorderWidth() +
                table.getCellSpacing() * (table.getColumnCount() + 1);
    }

    static int getLeftBorderWidth(Cell cell) {
        return getBorderWidthPx(cell, 3120);
    }


    /**
     * Converts the border's line style and line width into a pattern width, then to an int.
     */
    private static int getBorderWidthPx(Cell cell, int attrId) {
        Border border = (Border)cell.fetchCellAttr(attrId);
        return Adapters.convertToInt(Border.getPatternWidth(border.getLineStyle(), (float)border.getLineWidth()));
    }


    /**
     * Takes the larger of the two margins' sum and half the two borders' sum, with integer
     * division. For example, borders 3 and 4 and margins 2 and 2 give max(4, 3) = 4.
     */
    static int getCellMinHeight(Cell cell) {
        int marginLeft = getLeftBorderWidth(cell);
        int marginTop = getTopMargin2(cell);

        int marginRight = getBorderWidthPx(cell, 3140);
        int marginBottom = getBottomMargin(cell);

        return Math.max(marginTop + marginBottom, (marginLeft + marginRight) / 2);
    }


    /**
     * The fetched attribute must be an Integer for this cast to succeed.
     */
    static int getTopMargin2(Cell cell) {
        return (int)cell.fetchCellAttr(3090);
    }


    /**
     * The same cast rule applies to attribute 3100.
     */
    static int getBottomMargin(Cell cell) {
        return (int)cell.fetchCellAttr(3100);
    }


    /**
     * Passes includeBox as false, so the box is a new EmfPlusPoint rather than the shape's own
     * bounds.
     */
    static EmfPlusPoint computeExtrusionBounds(ShapeDefinition shapeDefinition) {
        return computeShapeBounds(createExtrusionSettings(shapeDefinition, false));
    }

    /**
     * Reuses LayoutState fields to carry the extrusion settings. Depths and viewpoint coordinates
     * are divided by 12700, and rotation and skew angles by 65536; for example, a back depth of
     * 25400 becomes 2.0.
     */
    private static LayoutState createExtrusionSettings(ShapeDefinition shapeDefinition, boolean includeBox) {
        LayoutState extrusion = new LayoutState();
        extrusion.keepTogether = shapeDefinition.getExtrusionEnabled();
        extrusion.alignment = shapeDefinition.getExtrusionMode();
        extrusion.rightIndent = (float)(shapeDefinition.getBackDepth() / 12700.0);
        extrusion.leftIndent = (float)(shapeDefinition.getForeDepth() / 12700.0);
        extrusion.spaceBefore = (float)(shapeDefinition.getRotationX() / 65536.0);
        extrusion.spaceAfter = (float)(shapeDefinition.getRotationY() / 65536.0);
        extrusion.hasBorder = shapeDefinition.isParallel();
        extrusion.borderWidth = (float)(shapeDefinition.getSkewAngle() / 65536.0);
        // The origin values are copied unscaled; computeShapeBounds divides them by 65536 later.
        extrusion.columnCount = shapeDefinition.getOriginX();
        extrusion.tabStops = shapeDefinition.getOriginY();
        extrusion.lineHeight = (float)(shapeDefinition.getViewpointX() / 12700.0);
        extrusion.fontSize = (float)(shapeDefinition.getViewpointY() / 12700.0);
        extrusion.scale = (float)(shapeDefinition.getViewpointZ() / 12700.0);
        extrusion.box = includeBox ? shapeDefinition.getBounds() : new EmfPlusPoint();

        return extrusion;
    }

    private static EmfPlusPoint computeShapeBounds(LayoutState extrusion) {
        // Bounds are computed only for an enabled extrusion whose mode is not 2.
        if (!extrusion.keepTogether || extrusion.alignment == 2) {
            // A disabled extrusion, or mode 2, yields EMPTY without any transform work.
            return EmfPlusPoint.EMPTY;
        }

        // Projection transform: parallel or perspective.
        Transform3D perspective;
        // hasBorder holds the isParallel flag, so the skew angle stored in borderWidth drives a
        // parallel projection.
        if (extrusion.hasBorder) {
            perspective = Transform3D.createParallel(extrusion.borderWidth);
        } else {
            float sx = (float)(extrusion.columnCount / 65536.0);
            float sy = (float)(extrusion.tabStops / 65536.0);
            // The perspective origin is the box centre moved by the origin fraction of the box
            // size. For example, width 100 with sx 0.5 gives 50 + 50 = 100.
            long origin = Metrics.packPoint(extrusion.box.getWidth() / 2 + extrusion.box.getWidth() * sx,
                    extrusion.box.getHeight() / 2 + extrusion.box.getHeight() * sy);
            perspective = Transform3D.createPerspective(
                    new Point3D(extrusion.lineHeight, extrusion.fontSize, extrusion.scale), origin);
        }

        // Rotate the shape around its center, then apply the projection.
        Transform3D modelView = new Transform3D();
        // Moving to the centre, rotating and moving back turns the box about its centre. The Y
        // angle is negated, and the third angle comes from firstLineIndent, which
        // createExtrusionSettings does not set.
        modelView.translate(-extrusion.box.getWidth() / 2, -extrusion.box.getHeight() / 2, 0);
        modelView.rotate(extrusion.spaceBefore, -extrusion.spaceAfter, extrusion.firstLineIndent);
        modelView.translate(extrusion.box.getWidth() / 2, extrusion.box.getHeight() / 2, 0);
        // The projection is combined after the rotation steps, so each corner is rotated and
        // projected by the single modelView transform.
        modelView.multiply(perspective);

        // Determine the bounds of the transformed corner points of the extruded box.
        float wdh = extrusion.box.getWidth();
        float hgt = extrusion.box.getHeight();
        Point3D[] points = new Point3D[8];
        // Front face corners sit at z = fore depth and back face corners at z = minus back depth,
        // giving the eight corners of the extruded box.
        points[0] = new Point3D(0, 0, extrusion.leftIndent);
        points[1] = new Point3D(wdh, 0, extrusion.leftIndent);
        points[2] = new Point3D(wdh, hgt, extrusion.leftIndent);
        points[3] = new Point3D(0, hgt, extrusion.leftIndent);
        points[4] = new Point3D(0, 0, -extrusion.rightIndent);
        points[5] = new Point3D(wdh, 0, -extrusion.rightIndent);
        points[6] = new Point3D(wdh, hgt, -extrusion.rightIndent);
        points[7] = new Point3D(0, hgt, -extrusion.rightIndent);

        // Extremes start at the opposite limits, so the first transformed point sets all four.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i < 8; i++) {
            points[i] = modelView.transform(points[i]);
            if (points[i].getX() < left) {
                left = (float)points[i].getX();
            }
            if (points[i].getY() < top) {
                top = (float)points[i].getY();
            }
            if (points[i].getX() > right) {
                right = (float)points[i].getX();
            }
            if (points[i].getY() > bottom) {
                bottom = (float)points[i].getY();
            }
        }

        // Bounds are built from the smallest and largest projected X and Y values.
        return EmfPlusPoint.fromLTRB(left, top, right, bottom);
    }


    /**
     * For each path element of type 8 whose first subpath has four points, a non-null start offset
     * yields an element with index 5 built from points 0 and 1, and a non-null end offset yields
     * index 6 built from points 2 and 3. Other elements, other point counts and null offsets add
     * nothing, so the result can be empty.
     */
    static PathElement[] createConnectorPaths(
            PathElement[] pathList, Vector3D startPoint, Vector3D endPoint) {
        // Process both start and end points.
        Vector3D[] offsets = new Vector3D[] { startPoint, endPoint };

        // For each offset get two points of the connector shape to be glued to shape's points.
        int[] modelIndex = new int[] { 5, 6 };
        ArrayList pathElements = new ArrayList();
        for (int i = 0; i < pathList.length; i++) {
            PathElement element = pathList[i];
            if (element.getType() != 8) {
                continue;
            }

            for (int i1 = 0; i1 < 2; i1++) {
                Vector3D offset = offsets[i1];
                int modelPointIndex = modelIndex[i1];

                PathElement pathElement = null;
                // Breaking out of this labelled block skips building, leaving pathElement null so
                // nothing is added.
                buildElement:
                if (offset != null) {
                    PointSequence shapePath = element.getSubPath(0);
                    if (shapePath.getCount() == 4) {
                        Point3D[] modelPoints = new Point3D[] { null, null };

                        switch (modelPointIndex) {
                            case 5:
                                // Start of the path.
                                modelPoints[0] = shapePath.getSegment(0).getPoint();
                                modelPoints[1] = shapePath.getSegment(1).getPoint();
                                break;
                            case 6:
                                // End of the path.
                                modelPoints[0] = shapePath.getSegment(2).getPoint();
                                modelPoints[1] = shapePath.getSegment(3).getPoint();
                                break;
                            default:
                                break buildElement;
                        }

                        // Build the connector path element with its direction shifted by the offset.
                        Vector3D correctedOffset = new Vector3D(
                                element.getDirection().getX() + offset.getX(),
                                element.getDirection().getY() + offset.getY(),
                                element.getDirection().getZ() + offset.getZ());
                        // The summed direction is scaled to unit length; for example, (1, 0, 0)
                        // plus offset (0, 1, 0) gives (1, 1, 0), which becomes about (0.707,
                        // 0.707, 0).
                        correctedOffset.normalize();
                        // The model point index 5 or 6 is passed as the element's type, and the
                        // element's order is copied from its source.
                        pathElement = new PathElement(correctedOffset, modelPointIndex, element.getOrder(),
                                null, null);
                        PointSequence transformedPoints = new PointSequence();
                        transformedPoints.addPoint(modelPoints[0]);
                        transformedPoints.addPoint(modelPoints[1]);
                        pathElement.addSubPath(transformedPoints);
                    }
                }

                // Add the created path element to the list of resulting elements.
                if (pathElement != null) {
                    Adapters.addToList(pathElements, pathElement);
                }
            }
        }

        // Converts the untyped list into a typed PathElement array.
        return (PathElement[])Adapters.toArray(pathElements, PathElement.class);
    }

}
