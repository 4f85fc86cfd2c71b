/*
 * Converts a table between a binary group-shape record tree and a TableShape model, in both
 * directions. When reading, convert first sets the grid sizes from the handler. It then applies
 * the border line shapes, then the cell shapes (fill, text, spans), and then resets borders that
 * are still undefined. Last, it reads the alternative text, name, hidden flag and row minimum
 * heights from property records. When writing, writeTable emits the group's bounds and property
 * records, one child shape per visible cell with its diagonals, and line shapes for runs of equal
 * borders along each grid line. Stored coordinates are eight times the model values, so reads
 * divide by 8 and writes multiply by 8 and round half to even.
 */
package com.belvovio.signature.internal.core.office.slides;

import java.util.Iterator;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.core.office.slides.impl.errors.BorderDirectionException;
import com.belvovio.signature.internal.core.office.slides.impl.records.AnchorRecord;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord3;
import com.belvovio.signature.internal.core.office.slides.impl.records.ClientTextBox;
import com.belvovio.signature.internal.core.office.slides.impl.records.ElementArrayRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PointRecord;
import com.belvovio.signature.internal.binary.records.ShapeBooleanFlags;
import com.belvovio.signature.internal.core.office.slides.impl.records.ShapeContainerRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeProtectionAtom;
import com.belvovio.signature.internal.binary.records.ShapeRecord;
import com.belvovio.signature.internal.binary.records.ShortPointRecord;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.core.office.slides.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

/**
 * Holds only static methods; state passes between them through the handler and wrapper objects
 * each one is given.
 */
class TableShapeConverter extends FillHelper {
    /**
     * Builds the table model for a table group shape read from binary records. The step order
     * matters: applyMergedCells copies right and bottom borders from the far edge cells of each
     * span, so the border line shapes must already be applied. clearEmptyFormats runs after both,
     * so it resets only borders still undefined.
     */
    static void convert(PptShape shape) {
        PieSliceIndex writer = (PieSliceIndex) shape.getHandler();
        ShapeContainerRecord shapeGroup = writer.getGroupData();
        TableShape target = writer.getHost();
        // When the handler has no host yet, the writer's target becomes the host, so every helper
        // below, which fetches it through getHost, works on the same TableShape.
        if (target == null) {
            target = writer.getWriter().getTarget();
            writer.setHost(target);
        }
        applyShapeDetails(shape);
        applyGeometry(writer);
        applyBorders(writer);
        applyMergedCells(writer);
        clearEmptyFormats(writer);
        if (shapeGroup.getAnchor() != null) {
            // Property 897 holds the alternative text as bytes decoded by UnicodeEncoding. A
            // trailing NUL character is dropped, so a decoded array of length 6 ending in 0 yields
            // a 5-character string. A missing record or an empty decode leaves the text unchanged.
            BinaryDataRecord3 altTextRecord = TypeHelper.cast(shapeGroup.getAnchor().getEntries().getEntry(897), BinaryDataRecord3.class);
            if (altTextRecord != null) {
                UnicodeEncoding encoding = new UnicodeEncoding();
                char[] altTextData = encoding.decode(altTextRecord.getData());
                if (altTextData != null && altTextData.length > 0) {
                    if (altTextData[altTextData.length - 1] == 0) {
                        target.setAlternativeText(StringUtils.fromCharArrayRange(altTextData, 0, altTextData.length - 1));
                    } else {
                        target.setAlternativeText(StringUtils.fromCharArray(altTextData));
                    }
                }
            }
            // Property 896 is read the same way and becomes the shape name; writeTable writes the
            // name back under the same id.
            altTextRecord = TypeHelper.cast(shapeGroup.getAnchor().getEntries().getEntry(896), BinaryDataRecord3.class);
            if (altTextRecord != null) {
                UnicodeEncoding encoding2 = new UnicodeEncoding();
                char[] altTextData2 = encoding2.decode(altTextRecord.getData());
                if (altTextData2 != null && altTextData2.length > 0) {
                    if (altTextData2[altTextData2.length - 1] == 0) {
                        target.setName(StringUtils.fromCharArrayRange(altTextData2, 0, altTextData2.length - 1));
                    } else {
                        target.setName(StringUtils.fromCharArray(altTextData2));
                    }
                }
            }
            // Only the bit with value 2 of property 959 decides hidden, so a value of 6 gives
            // hidden and 4 does not.
            FlaggedLongRecord hiddenRecord = TypeHelper.cast(shapeGroup.getAnchor().getEntries().getEntry(959), FlaggedLongRecord.class);
            if (hiddenRecord != null) {
                target.setHidden((hiddenRecord.getValue() & 2 & 4294967295L) != 0);
            }
            PlaceholderShapeHelper.applyPlaceholderShape(shape);
        }
        // Each user-defined value is a row minimum height in stored units, so 180 becomes 22.5.
        // Only as many rows as both the table and the array hold are set, and any extras on either
        // side are ignored. writeTable stores these values in record 928.
        UserDefinedProperties udefProps = shapeGroup.getUdefProps();
        if (udefProps != null) {
            int[] values = udefProps.getValues();
            int count = MathUtils.minInt(target.rows.size(), values.length);
            for (int i = 0; i < count; i++) {
                target.rows.getItem(i).setMinimalHeight(values[i] / 8.0D);
            }
        }
        // If the shape's stored width divided by 8 is narrower than the table's total width, every
        // column shrinks by the same ratio. For example, columns 60 and 40 in a 100-wide table
        // with an 80-wide shape become 48 and 32. A shape at least as wide leaves the widths as
        // they are.
        float shapeWidth = writer.getSelectionBounds().getWidth() / 8.0F;
        float tableWidth = target.getWidth();
        if (shapeWidth < tableWidth) {
            for (int i = 0; i < target.columns.size(); i++) {
                double scaled = target.columns.getColumn(i).getWidth() / tableWidth;
                target.columns.getColumn(i).setWidth(scaled * shapeWidth);
            }
        }
        // Called last, after minimum heights and column widths have been changed.
        target.arrange();
    }

    /**
     * Copies the handler's column widths and row heights into the grid, each divided by 8, so the
     * grid has getXCount columns and getYCount rows. It then passes the selection bounds' x, y,
     * width and height, also divided by 8, to setMargins.
     */
    private static void applyGeometry(PieSliceIndex writer) {
        TableShape target = writer.getHost();
        double[] colWidths = new double[writer.getXCount()];
        double[] rowHeights = new double[writer.getYCount()];
        for (int i = 0; i < writer.getXCount(); i++) {
            colWidths[i] = writer.getColumnWidth(i) / 8.0D;
        }
        for (int i = 0; i < writer.getYCount(); i++) {
            rowHeights[i] = writer.getRowHeight(i) / 8.0D;
        }
        target.setGridSizes(colWidths, rowHeights);
        IntRectangle bounds = writer.getSelectionBounds().copy();
        target.getMargins().setMargins(bounds.getX() / 8.0D, bounds.getY() / 8.0D, bounds.getWidth() / 8.0D, bounds.getHeight() / 8.0D);
    }

    /**
     * Applies each pending line shape to the cell borders it lies on. A shape's bounds are turned
     * into grid indices, where x and y are the start column and row and width and height are the
     * spans. loadIndex then picks horizontal (1), vertical (2) or diagonal (3), and any other
     * value throws BorderDirectionException. Shapes whose handler is not a ColorFlagsSlide are
     * skipped.
     */
    private static void applyBorders(PieSliceIndex writer) {
        TableShape target = writer.getHost();
        // The size of getFillStyle serves as the row count and that of getLineStyle as the column
        // count, the same pairing writeTable uses; they limit which neighbouring cells a line may
        // touch.
        int rowCount = target.getFillStyle().size();
        int colCount = target.getLineStyle().size();
        // Both rectangles are allocated once and refilled for each shape in the loop.
        IntRectangle bounds = new IntRectangle();
        IntRectangle indexBounds = new IntRectangle();
        Iterator iterator = writer.getPendingGroups().iterator();
        try {
            while (iterator.hasNext()) {
                PptShape groupShape = (PptShape) iterator.next();
                ColorFlagsSlide handler = TypeHelper.cast(groupShape.getHandler(), ColorFlagsSlide.class);
                if (handler != null) {
                    ShapeGroupContainer2 group = handler.getGroup();
                    handler.getBounds().fillFrom(bounds);
                    writer.toIndexBounds(bounds.copy()).fillFrom(indexBounds);
                    int column = indexBounds.getX();
                    int row = indexBounds.getY();
                    int colSpan = indexBounds.getWidth();
                    int rowSpan = indexBounds.getHeight();
                    // One line format per shape is built from that shape's line properties and
                    // copied into every border it covers.
                    LineFormat5 lineFormat = new LineFormat5(target);
                    LineFormatConverter2.applyLineFormat(lineFormat, (byte) 2, false, handler);
                    switch (handler.loadIndex()) {
                        case 1:
                            // A horizontal line on grid row r sets the bottom border of the cell
                            // above it and the top border of the cell below it, once per spanned
                            // column. With row 2, column 1 and span 2, cells (1,1) and (2,1) get
                            // bottoms and (1,2) and (2,2) get tops. On an outer edge only the side
                            // inside the table is set.
                            while (colSpan > 0) {
                                if (row > 0) {
                                    ((LineFormat5) target.getStyleAt(column, row - 1).getBottomBorder()).copyFrom((LineFormatReadable) lineFormat);
                                }
                                if (row < rowCount) {
                                    ((LineFormat5) target.getStyleAt(column, row).getTopBorder()).copyFrom((LineFormatReadable) lineFormat);
                                }
                                --colSpan;
                                ++column;
                            }
                            break;
                        case 2:
                            // A vertical line works the same way down the rows: the cell to its
                            // left gets a right border and the cell to its right a left border,
                            // skipping any side outside the table.
                            while (rowSpan > 0) {
                                if (column > 0) {
                                    ((LineFormat5) target.getStyleAt(column - 1, row).getRightBorder()).copyFrom((LineFormatReadable) lineFormat);
                                }
                                if (column < colCount) {
                                    ((LineFormat5) target.getStyleAt(column, row).getLeftBorder()).copyFrom((LineFormatReadable) lineFormat);
                                }
                                --rowSpan;
                                ++row;
                            }
                            break;
                        case 3:
                            // The diagonal counts as flipped when exactly one of the horizontal
                            // and vertical flips is set; when both are set they cancel out.
                            boolean flipped = group.getShapeProps().getFlipH() != group.getShapeProps().getFlipV();
                            int dir = 1;
                            // a flipped diagonal runs from the last column back to the first
                            if (flipped) {
                                dir = -1;
                                column += colSpan - 1;
                            }
                            // Each step moves one row down and one column along, for colSpan
                            // steps. Unflipped, column 0 with span 3 marks diagonal-down in (0,r),
                            // (1,r+1) and (2,r+2). Flipped, it marks diagonal-up in (2,r), (1,r+1)
                            // and (0,r+2).
                            while (colSpan > 0) {
                                if (flipped) {
                                    ((LineFormat5) target.getStyleAt(column, row).getDiagonalUp()).copyFrom((LineFormatReadable) lineFormat);
                                } else {
                                    ((LineFormat5) target.getStyleAt(column, row).getDiagonalDown()).copyFrom((LineFormatReadable) lineFormat);
                                }

                                --colSpan;
                                column += dir;
                                ++row;
                            }
                            break;
                        default:
                            throw new BorderDirectionException("Unknown direction of table border!");
                    }
                }
            }
        } finally {
            // The iterator is disposed when it supports it, even if a border direction error ends
            // the loop early.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Visits every cell of the handler's grid and sets fill type 0 on each of the four side
     * borders that still has no defined format after borders and merges were applied. Diagonal
     * borders are not touched.
     */
    private static void clearEmptyFormats(PieSliceIndex writer) {
        TableShape target = writer.getHost();
        int xCount = writer.getXCount();
        int yCount = writer.getYCount();
        for (int x = 0; x < xCount; x++) {
            for (int y = 0; y < yCount; y++) {
                Cell style = (Cell) target.getStyleAt(x, y);
                if (style.getLeftBorder().isFormatNotDefined()) {
                    style.getLeftBorder().getFormatState().setFillType((byte) 0);
                }
                if (style.getTopBorder().isFormatNotDefined()) {
                    style.getTopBorder().getFormatState().setFillType((byte) 0);
                }
                if (style.getRightBorder().isFormatNotDefined()) {
                    style.getRightBorder().getFormatState().setFillType((byte) 0);
                }
                if (style.getBottomBorder().isFormatNotDefined()) {
                    style.getBottomBorder().getFormatState().setFillType((byte) 0);
                }
            }
        }
    }

    /**
     * Applies each pending cell shape to the top-left cell of the area it covers. That cell
     * becomes the handler's target and receives the fill. When the shape has a static client text
     * box, the cell also receives the converted text and margins. The spans are then set from the
     * index bounds. Shapes whose handler is not a TargetedSlide are skipped.
     */
    private static void applyMergedCells(PieSliceIndex writer) {
        TableShape target = writer.getHost();
        Iterator iterator = writer.getPendingGroups().iterator();
        try {
            while (iterator.hasNext()) {
                PptShape shape = (PptShape) iterator.next();
                TargetedSlide handler = TypeHelper.cast(shape.getHandler(), TargetedSlide.class);
                if (handler != null) {
                    ShapeGroupContainer2 group = handler.getGroup();
                    TextRunContext runContext = handler.getRunContext();
                    IntRectangle indexBounds = writer.toIndexBounds(handler.getBounds().copy().copy()).copy();
                    Cell style = (Cell) target.getStyleAt(indexBounds.getX(), indexBounds.getY());
                    handler.setTarget(style);
                    OleObjectPlacer.applyFill((FillFormat4) style.getFill(), handler);
                    ClientTextBox textBox = group.getClientTextBox();
                    if (textBox != null && textBox.getHeader().isStatic()) {
                        // applyCellMargins reads margins from the cell text body's format, so it
                        // follows the text conversion and style lookup.
                        ParagraphConverter2.convertRuns(runContext);
                        ((TextBodyImpl) style.getTextBody()).findStyleSource(runContext.getTarget());
                        applyCellMargins(style);
                    }
                    style.colSpan = indexBounds.getWidth();
                    style.rowSpan = indexBounds.getHeight();
                    // A merged cell takes its right border from the last cell of its top row and
                    // its bottom border from the last cell of its left column, because the line
                    // shapes set those borders on the far cells. For example, a cell at (1,0)
                    // spanning 2 columns copies the right border of (2,0).
                    if (indexBounds.getWidth() > 1) {
                        ((LineFormat5) style.getRightBorder()).copyFrom((LineFormatReadable) (LineFormat5) target.getStyleAt(indexBounds.getX() + indexBounds.getWidth() - 1, indexBounds.getY()).getRightBorder());
                    }
                    if (indexBounds.getHeight() > 1) {
                        ((LineFormat5) style.getBottomBorder()).copyFrom((LineFormatReadable) (LineFormat5) target.getStyleAt(indexBounds.getX(), indexBounds.getY() + indexBounds.getHeight() - 1).getBottomBorder());
                    }
                    style.unmerge(false);
                }
            }
        } finally {
            // Disposed in the same way as in applyBorders.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Copies the cell text frame's margins into the cell, skipping any that are NaN so the cell
     * keeps its own value. An anchoring or vertical text type of -1 becomes 0, and center text is
     * on only when it equals 1. copyCellMargins performs the reverse mapping.
     */
    static void applyCellMargins(Cell cell) {
        TextFrameFormat format = cell.getTextBody().getFormat();
        if (!DoubleUtil.isNaN(format.getMarginLeft())) {
            cell.setMarginLeft(format.getMarginLeft());
        }
        if (!DoubleUtil.isNaN(format.getMarginTop())) {
            cell.setMarginTop(format.getMarginTop());
        }
        if (!DoubleUtil.isNaN(format.getMarginRight())) {
            cell.setMarginRight(format.getMarginRight());
        }
        if (!DoubleUtil.isNaN(format.getMarginBottom())) {
            cell.setMarginBottom(format.getMarginBottom());
        }
        cell.setTextAnchorType((byte) (format.getAnchoringType() == -1 ? 0 : format.getAnchoringType()));
        cell.setAnchorCenter(format.getCenterText() == 1);
        cell.setTextVerticalType((byte) (format.getTextVerticalType() == -1 ? 0 : format.getTextVerticalType()));
    }

    /**
     * Writes the table as a group shape. It first fills the group's bounds, flags and property
     * records, then adds one child shape per cell not covered by a merge plus shapes for its
     * diagonals. Last, it adds line shapes for the vertical and horizontal grid lines. Each
     * coordinate is the model value times 8, rounded half to even, then passed through toFixed. A
     * table with no rows or no columns gets only the group records.
     */
    static void writeTable(TextParagraphWrapper wrapper) {
        TableShape that = wrapper.getTarget();
        ShapeRecord record;
        ElementArrayRecord crValues;
        OfficeArtPropertyTable prop;
        ShapeGroupContainer2 shapeGroup = wrapper.getGroup();
        int x = TypeHelper.toFixed(MathUtils.roundToEven(that.getX() * 8.0D), 14);
        int y = TypeHelper.toFixed(MathUtils.roundToEven(that.getY() * 8.0D), 14);
        int width = TypeHelper.toFixed(MathUtils.roundToEven(that.getWidth() * 8.0D), 14);
        int height = TypeHelper.toFixed(MathUtils.roundToEven(that.getHeight() * 8.0D), 14);
        shapeGroup.getUserProps().setBounds(new IntRectangle(x, y, width, height));
        record = shapeGroup.getShapeProps();
        record.setGroup(true);
        record.setHaveMaster(false);
        record.setFlipH(that.getFlip().getFlipH() == 1);
        record.setFlipV(that.getFlip().getFlipV() == 1);
        record.setHaveAnchor(true);
        // Property and user-defined tables already held by the table are installed on the group;
        // otherwise the group's own tables are used, so the later appends go to whichever table
        // the group ends up holding.
        prop = that.getPropertyTable().getShapeProperties();
        if (prop == null) {
            prop = shapeGroup.getAnchor();
        } else {
            shapeGroup.setAnchor(prop);
        }
        UserDefinedProperties udef = that.getPropertyTable().getUserDefinedProperties();
        if (udef == null) {
            udef = shapeGroup.getUdefProps();
        } else {
            shapeGroup.setUdefProps(udef);
        }
        ShapeLockSync.syncLocks(that.getLockable(), prop);
        // Property 959 is reused if present and created only otherwise, so the lock flags are not
        // added twice.
        ShapeBooleanFlags lockFlags = (ShapeBooleanFlags) prop.getEntries().getEntry(959);
        if (lockFlags == null) {
            lockFlags = new ShapeBooleanFlags();
            prop.getEntries().add(lockFlags);
        }
        lockFlags.setLockAdjust(true);
        lockFlags.setLockAspect(that.getHidden());
        lockFlags.setLockProperty(false);
        lockFlags.setLockText(false);
        lockFlags.setLockShape(false);
        if (!DoubleUtils.isNaN(that.getRotation())) {
            // rotation is stored as whole degrees in 16.16 fixed point
            long angle = TypeHelper.toFixedBoxed(Float.valueOf(that.getRotation()), 13) & 4294967295L;
            // After masking to 32 bits, the value is reduced modulo 360 and shifted left 16, so
            // 450 becomes 90 and then 5898240.
            angle %= 360L;
            angle <<= 16;
            angle &= 4294967295L;
            FlaggedLongRecord rotProp = new FlaggedLongRecord(4, angle);
            prop.getEntries().append(rotProp);
        }
        // The name goes under 896, the id convert reads the name from.
        BinaryDataRecord3 altTextRecord = new BinaryDataRecord3(896, that.getName());
        prop.getEntries().append(altTextRecord);
        FlaggedLongRecord flags2 = new FlaggedLongRecord(127, 16777472L);
        prop.getEntries().append(flags2);
        // The protection atom 927 is reused or created in the same way as the lock flags, then
        // flag 0 is set.
        ShapeProtectionAtom shapeProtectionAtom = (ShapeProtectionAtom) udef.getEntries().getEntry(927);
        if (shapeProtectionAtom == null) {
            shapeProtectionAtom = new ShapeProtectionAtom();
            udef.getEntries().add(shapeProtectionAtom);
        }
        shapeProtectionAtom.setFlag0(true);
        // Record 928 holds one 4-byte element per row, with the count cut to 16 bits. Each element
        // is the row's minimum height times 8, so 22.5 becomes 180; convert reads these back as
        // minimum heights.
        crValues = new ElementArrayRecord(928, that.getFillStyle().size() & '\uffff', 4);
        udef.getEntries().append(crValues);
        for (int i = 0; i < that.getFillStyle().size(); i++) {
            crValues.setElement(i, TypeHelper.toFixed(MathUtils.roundToEven(that.getFillStyle().getItem(i).getMinimalHeight() * 8.0D), 14));
        }
        // A second child record gets the same rounded bounds as the group.
        ShortPointRecord dataShape = new ShortPointRecord();
        shapeGroup.getChildren().addItem(dataShape);
        x = TypeHelper.toFixed(MathUtils.roundToEven(that.getX() * 8.0D), 14);
        y = TypeHelper.toFixed(MathUtils.roundToEven(that.getY() * 8.0D), 14);
        width = TypeHelper.toFixed(MathUtils.roundToEven(that.getWidth() * 8.0D), 14);
        height = TypeHelper.toFixed(MathUtils.roundToEven(that.getHeight() * 8.0D), 14);
        dataShape.setX(x);
        dataShape.setY(y);
        dataShape.setHeight(height);
        dataShape.setWidth(width);
        // Without at least one row and one column, no cells or grid lines are written.
        if (that.getFillStyle().size() < 1 || that.getLineStyle().size() < 1) {
            return;
        }
        that.arrange();
        int col_count = that.getLineStyle().size();
        int row_count = that.getFillStyle().size();
        // cols and rows hold the grid line positions, one more entry than there are columns or
        // rows. Each entry rounds the running total in model units rather than adding rounded
        // widths, so rounding errors do not build up. For example, x 10 with widths 100 and 50
        // gives 80, 880 and 1280 before toFixed.
        int[] cols = new int[col_count + 1];
        int[] rows = new int[row_count + 1];
        double x_size = that.getX();
        cols[0] = TypeHelper.toFixed(MathUtils.roundToEven(x_size * 8.0D), 14);
        for (int i = 0; i < col_count; i++) {
            x_size += that.columns.getColumnItem(i).getWidth();
            cols[i + 1] = TypeHelper.toFixed(MathUtils.roundToEven(x_size * 8.0D), 14);
        }
        double y_size = that.getY();
        rows[0] = TypeHelper.toFixed(MathUtils.roundToEven(y_size * 8.0D), 14);
        for (int i = 0; i < row_count; i++) {
            y_size += that.rows.getRow(i).getHeight();
            rows[i + 1] = TypeHelper.toFixed(MathUtils.roundToEven(y_size * 8.0D), 14);
        }
        int cur_x = 0;
        int cur_y = 0;
        // Cells are visited left to right. A cell covered by a merge is skipped by the merged
        // cell's column span, and each written cell advances by its own span. A written cell's
        // rectangle runs from its grid lines to the lines past its spans, so a cell at column 1
        // with span 2 covers cols[1] to cols[3].
        for (int i1 = 0; i1 < that.getFillStyle().size(); i1++) {
            TableRow row = that.rows.getRow(i1);
            for (int i2 = 0; i2 < col_count; ) {
                Cell cell = row.getCellAt(i2);
                if (cell.hasMergedParent()) {
                    i2 += cell.getMergedCell().getColSpan();
                    continue;
                }

                IntRectangle cellBounds = new IntRectangle(cols[i2], rows[i1], cols[i2 + cell.getColSpan()] - cols[i2], rows[i1 + cell.getRowSpan()] - rows[i1]);
                WrapperNode wrapper2 = new WrapperNode(cell, wrapper);
                writeCell(cellBounds.copy(), wrapper2);
                if (!cell.getDiagonalDown().isFormatNotDefined()) {
                    createBorderShape(cell.getDiagonalDown(), cellBounds.copy(), wrapper);
                }
                // An up diagonal is written as the same line shape as a down diagonal with its
                // vertical flip set, which is why createBorderShape returns the container it made.
                if (!cell.getDiagonalUp().isFormatNotDefined()) {
                    createBorderShape(cell.getDiagonalUp(), cellBounds.copy(), wrapper).getShapeProps().setFlipV(true);
                }
                i2 += cell.getColSpan();
            }
        }
        cur_x = 0;
        // Vertical grid lines: for each of the col_count + 1 lines, rows are walked top to bottom,
        // and consecutive rows whose resolved border is equivalent share one zero-width line
        // shape. When the format changes, the run up to the current row's top is written if it is
        // defined, and a new run starts there. With equal borders on rows 0 and 1 and another on
        // row 2, the shapes cover rows[0] to rows[2] and rows[2] to rows[3].
        for (int tbl_x = 0; tbl_x <= col_count; tbl_x++) {
            LineFormatReadable lineStyle = null;
            cur_y = 0;
            for (int tbl_y = 0; tbl_y < row_count; ) {
                TableRow row = that.rows.getRow(tbl_y);
                Cell leftCell = null;
                Cell rightCell = null;
                // On the outer lines one neighbour stays null: the first line has no left cell and
                // the last has no right cell.
                if (tbl_x > 0) {
                    leftCell = row.getCellAt(tbl_x - 1);
                }
                if (tbl_x < col_count) {
                    rightCell = row.getCellAt(tbl_x);
                }
                LineFormatReadable fmt = TableShape.resolveHorizontalBorder(leftCell, rightCell, true);
                // A change is a non-null format not equivalent to the current one, or a null
                // format after a non-null one; two nulls in a row are no change.
                if (fmt != null ? !fmt.isEquivalentTo(lineStyle) : lineStyle != null) {
                    if (lineStyle != null && !lineStyle.isFormatNotDefined()) {
                        createBorderShape(lineStyle, new IntRectangle(cols[tbl_x], cur_y, 0, rows[tbl_y] - cur_y), wrapper);
                    }
                    cur_y = rows[tbl_y];
                    lineStyle = fmt;
                }
                tbl_y++;
            }
            if (lineStyle != null && !lineStyle.isFormatNotDefined()) {
                createBorderShape(lineStyle, new IntRectangle(cols[tbl_x], cur_y, 0, rows[row_count] - cur_y), wrapper);
            }
        }
        cur_y = 0;
        // Horizontal grid lines work the same way across the columns, with the rows above and
        // below as neighbours. There is no row above the first line and none below the last, which
        // gives null cells. Each run becomes a zero-height line shape.
        for (int i6 = 0; i6 <= row_count; i6++) {
            LineFormatReadable lineStyle = null;
            cur_x = 0;
            TableRow topRow = null;
            if (i6 > 0) {
                topRow = that.rows.getRow(i6 - 1);
            }
            TableRow bottomRow = null;
            if (i6 < row_count) {
                bottomRow = that.rows.getRow(i6);
            }
            for (int i8 = 0; i8 < col_count; i8++) {
                Cell topCell = null;
                if (topRow != null) {
                    topCell = topRow.getCellAt(i8);
                }
                Cell bottomCell = null;
                if (bottomRow != null) {
                    bottomCell = bottomRow.getCellAt(i8);
                }
                LineFormatReadable fmt = TableShape.resolveHorizontalBorder(topCell, bottomCell, false);
                if (fmt != null ? !fmt.isEquivalentTo(lineStyle) : lineStyle != null) {
                    if (lineStyle != null && !lineStyle.isFormatNotDefined()) {
                        createBorderShape(lineStyle, new IntRectangle(cur_x, rows[i6], cols[i8] - cur_x, 0), wrapper);
                    }
                    cur_x = cols[i8];
                    lineStyle = fmt;
                }
            }
            if (lineStyle != null && !lineStyle.isFormatNotDefined()) {
                createBorderShape(lineStyle, new IntRectangle(cur_x, rows[i6], cols[col_count] - cur_x, 0), wrapper);
            }
        }
    }

    /**
     * Fills a cell's child shape: flags with record instance 1, plus an anchor record and lock
     * flags in the wrapper's property table. It then adds the fill, text margins, a bounds record
     * and the text body, and finally commits the wrapper.
     */
    private static void writeCell(IntRectangle bounds, WrapperNode wrapper) {
        Cell that = wrapper.getCell();
        wrapper.getContainer().getRootModel();
        ShapeGroupContainer2 parent = wrapper.getGroup();
        ShapeRecord record2 = parent.getShapeProps();
        record2.setChild(true);
        record2.setHaveAnchor(true);
        record2.setHaveSpt(true);
        record2.setRecordInstance(1);
        OfficeArtPropertyTable prop = wrapper.getBinaryTag();
        wrapper.getClientTag();
        AnchorRecord anchor = new AnchorRecord();
        prop.getEntries().add(anchor);
        anchor.setAnchored(true);
        ShapeBooleanFlags lockFlags = (ShapeBooleanFlags) prop.getEntries().getEntry(959);
        if (lockFlags == null) {
            lockFlags = new ShapeBooleanFlags();
            prop.getEntries().add(lockFlags);
        }
        lockFlags.setLockAdjust(true);
        lockFlags.setLockAspect(false);
        lockFlags.setLockProperty(false);
        lockFlags.setLockText(false);
        lockFlags.setLockShape(false);
        OleObjectPlacer.applyFill(that.getFillInfo().getValue(), wrapper);
        // Must run before writeMargins, which writes out the text frame format that this call
        // fills from the cell.
        copyCellMargins(that);
        ParagraphConverter2.writeMargins(that.getTextBody().getFormat(), wrapper);
        PointRecord rectangle = new PointRecord();
        parent.getChildren().addItem(rectangle);
        rectangle.setBounds(bounds.copy());
        wrapper.applyTextBody(that.getTextBody(), 7);
        wrapper.commit();
    }

    /**
     * Copies the cell's non-NaN margins into its text frame format and maps the anchor fields
     * back: a type of 0 becomes -1, and center text becomes 1 or -1.
     */
    static void copyCellMargins(Cell cell) {
        TextFrameFormat format = cell.getTextBody().getFormat();
        if (!DoubleUtil.isNaN(cell.getMarginLeft())) {
            format.setMarginLeft(cell.getMarginLeft());
        }
        if (!DoubleUtil.isNaN(cell.getMarginTop())) {
            format.setMarginTop(cell.getMarginTop());
        }
        if (!DoubleUtil.isNaN(cell.getMarginRight())) {
            format.setMarginRight(cell.getMarginRight());
        }
        if (!DoubleUtil.isNaN(cell.getMarginBottom())) {
            format.setMarginBottom(cell.getMarginBottom());
        }
        format.setAnchoringType((byte) (cell.getTextAnchorType() == 0 ? -1 : cell.getTextAnchorType()));
        format.setCenterText((byte) (cell.getAnchorCenter() ? 1 : -1));
        format.setTextVerticalType((byte) (cell.getTextVerticalType() == 0 ? -1 : cell.getTextVerticalType()));
    }

    /**
     * Adds a new line shape under the wrapper's group with a fresh shape id, record instance 20,
     * an anchor record, lock flags and the exported line format, placed at cur_bounds. A zero
     * width or height in cur_bounds makes it a vertical or horizontal line. The container is
     * returned so callers can adjust its flags.
     */
    private static ShapeGroupContainer2 createBorderShape(LineFormatReadable fmt, IntRectangle cur_bounds, TextParagraphWrapper wrapper) {
        ShapeGroupContainer2 tag = new ShapeGroupContainer2();
        wrapper.getOrCreateGroupData().getChildren().addItem(tag);
        tag.setWritable(true);
        ShapeRecord record2 = tag.getShapeProps();
        record2.setShapeId(wrapper.getRootModel().allocateShapeId(true));
        record2.setChild(true);
        record2.setHaveAnchor(true);
        record2.setHaveSpt(true);
        record2.setRecordInstance(20);
        OfficeArtPropertyTable prop = tag.getAnchor();
        UserDefinedProperties udef = tag.getUdefProps();
        AnchorRecord anchor = new AnchorRecord();
        prop.getEntries().add(anchor);
        anchor.setAnchored(true);
        ShapeBooleanFlags lockFlags = (ShapeBooleanFlags) prop.getEntries().getEntry(959);
        if (lockFlags == null) {
            lockFlags = new ShapeBooleanFlags();
            prop.getEntries().add(lockFlags);
        }
        lockFlags.setLockAdjust(true);
        lockFlags.setLockAspect(false);
        lockFlags.setLockProperty(false);
        lockFlags.setLockText(false);
        lockFlags.setLockShape(false);
        LineFormatConverter2.exportLineFormat(fmt, tag, (byte) 2, wrapper.getRootModel().getLineFlags());
        FlaggedLongRecord flags7 = new FlaggedLongRecord(191, 393216L);
        FlaggedLongRecord flags8 = new FlaggedLongRecord(383, 65536L);
        FlaggedLongRecord flags9 = new FlaggedLongRecord(447, 1048576L);
        // Property or user-defined tables left without entries are removed from the shape's
        // children.
        if (prop.getEntries().getCount() == 0) {
            tag.getChildren().removeItem(prop);
        }
        if (udef.getEntries().getCount() == 0) {
            tag.getChildren().removeItem(udef);
        }
        PointRecord rectangle = new PointRecord();
        tag.getChildren().addItem(rectangle);
        rectangle.setBounds(cur_bounds.copy());
        return tag;
    }
}
