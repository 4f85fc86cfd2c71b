/*
 * Builds a block of labelled items inside given bounds and attaches it to the chart style's
 * current element. The constructor measures line heights. When page settings exist, it then calls
 * paintLayerWith on each series with this layout and lays out the collected items. Next it packs
 * the items into rows of columns, stacks the rows, and wraps the result in a background and a
 * border. apply places the group in bounds once and attaches it. resolveAlignment may run first
 * and shares that one-time placement. Packed long sizes keep the width in their low 32 bits and
 * the height read by PageSizeUtil.heightOf.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Arranges items into rows and columns inside the bounds and places the resulting group.
 */
final class ItemGroupLayout {
    /**
     * Counts every addItem call, hidden items included, so it is always the index of the next
     * ItemSpec to look up.
     */
    private int itemCount;
    /**
     * Widest slot seen by addItem; applyStyles passes it to every item so all slots share one
     * width.
     */
    private float maxItemWidth = 0f;
    /**
     * Set by positionGroup so the group is translated only once, whether resolveAlignment or apply
     * reaches it first.
     */
    private boolean positioned = false;
    private float width;
    private float height;
    /**
     * Line height of the settings' text format, raised in the constructor to at least the chosen
     * font height; gaps, padding and row pitch are derived from it.
     */
    private float spacing;
    private float initialGap;
    /**
     * Starts at 1 and stays 1 for vertical layouts; layoutColumns lowers it from the item count
     * for side-by-side layouts.
     */
    private int columnCount = 1;
    private ClipGroup canvas;
    private ChartStyle context;
    private PageSettings settings;
    private EmfPlusPoint bounds = EmfPlusPoint.EMPTY;
    private boolean singleItem;
    private ArrayList items = new ArrayList();
    /**
     * ItemRow entries built by layoutColumns; layoutRows adds only as many as fit to the canvas.
     */
    private ArrayList rows = new ArrayList();
    private BoundsCalculator transformer = new BoundsCalculator();

    ItemGroupLayout(ShapeNode shapeNode, ChartStyle chartStyle, EmfPlusPoint rectangleF) throws Exception {
        this.settings = shapeNode.getShapeGroup().getSettings();
        this.context = chartStyle;
        this.canvas = new ClipGroup();
        // The usable area, derived from the given rectangle, the optional border frame and the
        // chart style.
        this.bounds = FontReader.computeBounds(rectangleF, getFrame(), this.context);
        SeriesGroup hxs = shapeNode.getShapeGroup().getSeriesGroup();
        // True only when there is exactly one series and that series reports a single item.
        this.singleItem = ((hxs.getSeries().size() == 1) ? hxs.getFirstSeries().isSingleItem() : false);
        float fontHeight = FontReader.measureLineHeight(new TextFormat(), this.context, false);
        this.spacing = FontReader.measureLineHeight((this.settings != null) ? this.settings.getShadow() : new TextFormat(), this.context,
                false);
        // Bounds shorter than a default line let the smaller height win. Example: default 12,
        // settings 10 and bounds 8 give initialGap 10 and spacing 10, while bounds 20 make both
        // 12.
        if (this.bounds.getHeight() < fontHeight) {
            fontHeight = Math.min(fontHeight, this.spacing);
        }

        this.initialGap = fontHeight;
        this.spacing = Math.max(fontHeight, this.spacing);
        // Without settings nothing is laid out and the canvas stays empty, so apply adds nothing.
        if (this.settings != null) {
            // Order matters: items must be laid out before columns are sized, and rows must exist
            // before layoutRows stacks them and sets width and height.
            this.applyStyles(shapeNode);
            this.layoutColumns();
            this.layoutRows();
            // Measured before the background and border are added, so the frame rectangle is
            // centred on the content alone. Example: content at x 10, 80 wide, with a layout width
            // of 100 gives a rectangle from x 0 to 100.
            rectangleF = this.transformer.getBounds(this.canvas);
            float x = rectangleF.getX() - (this.width - rectangleF.getWidth()) / 2f;
            float y = (this.getFrame() != null) ? 0f : (rectangleF.getY() - (this.height - rectangleF.getHeight()) / 2f);
            rectangleF = new EmfPlusPoint(x, y, this.width, this.height);
            EmfPlusPathData ItemBackgroundPage = EmfPlusPathData.fromRectangle(rectangleF);

            ItemBackgroundPage.setFill(FontReader.resolveFill(this.settings.getBackground(), this.context.getTextMetrics().getStyleLayout(), 0,
                    ItemBackgroundPage));
            ItemBackgroundPage.setStroke(new EmfPlusImageInfo(Candidate.empty()));
            EmfPlusPathData border = EmfPlusPathData.fromRectangle(rectangleF);
            border.setStroke(
                    FontReader.resolveStartBorder(this.settings.getBackground(), this.context.getTextMetrics().getStyleLayout(), 0));
            border.setFill(Candidate.empty());
            // The background goes first in the canvas, ahead of the rows, and the border goes
            // last.
            this.canvas.insert(0, ItemBackgroundPage);
            this.canvas.add(border);
        }
    }

    /**
     * Places the group, then attaches it only when the canvas has children.
     */
    final void apply() throws Exception {
        this.positionGroup();
        if (this.canvas.getCount() > 0) {
            this.context.currentElement().add(this.canvas);
        }
    }

    private void positionGroup() throws Exception {
        if (this.positioned) {
            return;
        }

        // Starts from a fresh identity matrix, then moves the content's minimum x and y to the
        // origin, so the offsets below are measured from the group's own corner.
        this.canvas.setTransform(new Matrix());
        EmfPlusPoint rectangleF = this.transformer.getBounds(this.canvas);
        this.canvas.getTransform().translate(-rectangleF.getX(), -rectangleF.getY());
        if (this.getFrame() == null) {
            // Positions 1 and 4 centre the group along x, 1 ending at bounds.y + bounds.height and
            // 4 starting at bounds.y. Positions 2 and 3 centre it along y at the left and right
            // edges. Position 5 puts it at the right edge and bounds.y. Other values leave it at
            // the origin. Example: bounds x 0, width 200 and a group 60 wide give x 70 for
            // position 4.
            switch (this.getPosition()) {
                case 1:
                    this.canvas.getTransform().translate(this.bounds.getX() + (this.bounds.getWidth() - this.width) / 2f,
                            this.bounds.getY() + this.bounds.getHeight() - this.height);
                    break;
                case 2:
                    this.canvas.getTransform().translate(this.bounds.getX(),
                            this.bounds.getY() + (this.bounds.getHeight() - this.height) / 2f);
                    break;
                case 3:
                    this.canvas.getTransform().translate(this.bounds.getX() + this.bounds.getWidth() - this.width,
                            this.bounds.getY() + (this.bounds.getHeight() - this.height) / 2f);
                    break;
                case 4:
                    this.canvas.getTransform().translate(this.bounds.getX() + (this.bounds.getWidth() - this.width) / 2f,
                            this.bounds.getY());
                    break;
                case 5:
                    this.canvas.getTransform().translate(this.bounds.getX() + this.bounds.getWidth() - this.width, this.bounds.getY());
                    break;
            }
        } else {
            // With a frame the group sits at the bounds' corner, since layoutRows made its size
            // equal to the bounds.
            this.canvas.getTransform().translate(this.bounds.getX(), this.bounds.getY());
        }

        this.positioned = true;
    }

    final void addItem(SlotFrame itemContent, String paramString) throws Exception {
        // The counter advances before the hidden check, so a hidden entry still uses up its
        // ItemSpec index.
        ItemSpec itemDefinition = this.settings.getItem(this.itemCount);
        this.itemCount++;
        // Hidden items create no layout item and do not widen maxItemWidth.
        if (itemDefinition != null && itemDefinition.isHidden()) {
            return;
        }

        // Items without an ItemSpec use the settings' text format. The wrap width is the bounds
        // width plus 0.85 font sizes with a frame, a third of the page width plus two font sizes
        // when vertical, and the bounds width otherwise. isVertical is false whenever a frame
        // exists, so the padding is spacing/3 with a frame and spacing/2 without.
        LayoutItem4 texElementShape = LayoutItem4.create(paramString, new LayoutInput(
                (itemDefinition != null) ? itemDefinition.getMetrics() : this.settings.getShadow(),
                this.settings.getBackground(), this.context.getTextMetrics().getResources().getFontSource(),
                this.context.getTextMetrics().getResources().getColorSource(), this.context.getTextMetrics().getStyleLayout(),
                (this.getFrame() != null) ? (this.bounds.getWidth() + this.context.getTextMetrics().fontSize * 0.85f)
                        : (this.isVertical()
                                ? (Float.intBitsToFloat((int) this.context.getSize()) / 3f + 2f * this.context.getTextMetrics().fontSize)
                                : this.bounds.getWidth())),
                itemContent, this.spacing,
                (this.getFrame() != null && !this.isVertical()) ? (this.spacing / 3f) : (this.spacing / 2f), this.context);
        Adapters.add(this.items, texElementShape);
        this.maxItemWidth = Math.max(this.maxItemWidth, itemContent.getWidth());
    }

    final int resolveAlignment() throws Exception {
        int alignmentOption;
        // With a frame that does not overlay, the result follows where the placed group lies on
        // the page; otherwise the configured position is returned as it is.
        if (this.getFrame() != null && !this.getOverlay()) {
            this.positionGroup();
            EmfPlusPoint layoutBlock = new EmfPlusPoint(0f, 0f, Float.intBitsToFloat((int) this.context.getSize()),
                    PageSizeUtil.heightOf(this.context.getSize()));
            EmfPlusPoint layoutMetrics = this.transformer.getBounds(this.canvas);
            // Each ratio is the page fraction between one page edge and the opposite content edge;
            // the smaller of a pair shows which page edge the content is nearer.
            float verticalCompactness = (layoutMetrics.getBottom() - layoutBlock.getTop()) / layoutBlock.getHeight();
            float verticalUsage = (layoutBlock.getBottom() - layoutMetrics.getTop()) / layoutBlock.getHeight();
            float horizontalCompactness = (layoutMetrics.getRight() - layoutBlock.getLeft()) / layoutBlock.getWidth();
            float horizontalUsage = (layoutBlock.getRight() - layoutMetrics.getLeft()) / layoutBlock.getWidth();
            // The configured position bounds one ratio by the content's own size fraction.
            switch (this.getPosition()) {
                case 1:
                    verticalUsage = Math.max(layoutMetrics.getHeight() / layoutBlock.getHeight(), verticalUsage);
                    break;
                case 2:
                    horizontalCompactness = Math.min(layoutMetrics.getWidth() / layoutBlock.getWidth(), horizontalCompactness);
                    break;
                case 3:
                case 5:
                    horizontalUsage = Math.max(layoutMetrics.getWidth() / layoutBlock.getWidth(), horizontalUsage);
                    break;
                case 4:
                    verticalCompactness = Math.min(layoutMetrics.getHeight() / layoutBlock.getHeight(), verticalCompactness);
                    break;
            }

            // Example: on a 100 by 100 page with a position the switch ignores, content at y 10 to
            // 30 gives 0.3 and 0.9, so 4. Content at x 40 to 60 gives 0.6 and 0.6, so 3, because
            // the test is strict. Since 0.3 is below 0.6, the result is 4.
            int verticalAlignment = (verticalCompactness < verticalUsage) ? 4 : 1;
            int horizontalAlignment = (horizontalCompactness < horizontalUsage) ? 2 : 3;
            alignmentOption = ((Math.min(verticalCompactness, verticalUsage) < Math.min(horizontalCompactness, horizontalUsage))
                    ? verticalAlignment
                    : horizontalAlignment);
        } else {
            alignmentOption = this.getPosition();
        }

        return alignmentOption;
    }

    private void applyStyles(ShapeNode shapeNode) throws Exception {
        // Items are laid out only after every series has been visited, so each receives the final
        // maxItemWidth.
        Iterator enumerator = shapeNode.getShapeGroup().getSeriesGroup().getSeries().iterator();
        while (enumerator.hasNext()) {
            (((ChartSeries3) enumerator.next())).paintLayerWith(this, this.context);
        }
        enumerator = this.items.iterator();
        while (enumerator.hasNext()) {
            ((LayoutItem4) enumerator.next()).layout(this.maxItemWidth);
        }
    }

    private void layoutColumns() {
        float[] columnWidths;
        // Vertical layouts keep one column, so each row holds one item.
        if (this.isVertical()) {
            columnWidths = this.computeSizes();
        } else {
            // Starts with all items in one row and drops a column while the adjusted width exceeds
            // the bounds and more than one column remains.
            this.columnCount = this.items.size();
            // The low 32 bits of a packed size hold the width.
            for (columnWidths = this.computeSizes(); this.adjustLength(columnWidths) > Float.intBitsToFloat((int) this.bounds.getSize())
                    && this.columnCount > 1; columnWidths = this.computeSizes()) {
                this.columnCount--;
            }

            // Evens out the rows for the same row count. Example: 7 items fitting 5 columns need 2
            // rows, so 4 columns are used, giving rows of 4 and 3 instead of 5 and 2.
            int rowCount = (int) Math.ceil(this.items.size() / (double) this.columnCount);
            this.columnCount = (int) Math.ceil(this.items.size() / (double) rowCount);
            columnWidths = this.computeSizes();
            float totalWidth = this.adjustLength(columnWidths);
            // With a frame, the leftover width is split into columnCount + 2 shares and one share
            // is added to each column. Example: bounds 300, total 240 and 4 columns add 10 to
            // each.
            if (this.getFrame() != null) {
                float widthAdjustment = (this.bounds.getWidth() - totalWidth) / (this.columnCount + 2);
                for (int i = 0; i < columnWidths.length; i++) {
                    columnWidths[i] += widthAdjustment;
                }
            }
        }

        // Items are cut into rows of columnWidths.length in order. Each is appended with its
        // column width and its own height, so columns line up across rows.
        for (int itemIndex = 0; itemIndex < this.items.size(); itemIndex += columnWidths.length) {
            ItemRow itemRow = new ItemRow();
            Adapters.add(this.rows, itemRow);
            for (int columnIndex = 0; columnIndex < columnWidths.length && itemIndex + columnIndex < this.items.size(); columnIndex++) {
                LayoutItem4 item4 = (LayoutItem4) this.items.get(itemIndex + columnIndex);
                itemRow.append(item4.getCanvas(), PageSizeUtil.pack(columnWidths[columnIndex], PageSizeUtil.heightOf(item4.getSize())));
            }
        }
    }

    private float[] computeSizes() {
        float[] columnWidths = new float[this.columnCount];
        // With one column per item, each column takes that item's width; otherwise every column
        // takes the widest item's width.
        if (this.columnCount == this.items.size()) {
            for (int index = 0; index < this.items.size(); index++) {
                columnWidths[index] = Float.intBitsToFloat((int) ((LayoutItem4) this.items.get(index)).getSize());
            }
        } else {
            float maxWidth = 0f;
            for (int index = 0; index < this.items.size(); index++) {
                maxWidth = Math.max(maxWidth, Float.intBitsToFloat((int) ((LayoutItem4) this.items.get(index)).getSize()));
            }

            for (int index = 0; index < this.columnCount; index++) {
                columnWidths[index] = maxWidth;
            }
        }

        if (columnWidths.length == 1) {
            columnWidths[0] += this.spacing / 2f;
        }

        return columnWidths;
    }

    private float adjustLength(float[] sizes) {
        float sum = 0f;
        float[] array = sizes;
        for (int i = 0; i < array.length; i++) {
            sum += array[i];
        }

        float totalLength = sum;
        float availableSize = Float.intBitsToFloat((int) this.bounds.getSize());
        // The factor is 1 when each item has its own column; otherwise it comes from the first
        // threshold the available width exceeds, and a negative factor adds spacing. Example:
        // widths summing to 200 with spacing 10 and one column per item give 190.
        float spacingFactor = (this.columnCount == this.items.size()) ? 1f
                : ((availableSize > 6E+06f) ? -0.066f
                        : ((availableSize > 5E+06f) ? -1.7f
                                : ((availableSize > 4.5E+06f) ? -2.909f
                                        : ((availableSize > 4E+06f) ? -1.17f
                                                : ((availableSize > 2.5E+06f) ? 1.577f
                                                        : ((availableSize > 2.21E+06f) ? 2.3f
                                                                : ((availableSize > 1.8E+06f)
                                                                        ? 0.26f
                                                                        : ((availableSize > 1.5E+06f)
                                                                                ? 0.83f
                                                                                : ((availableSize > 1.3E+06f)
                                                                                        ? 2.223f
                                                                                        : ((availableSize > 1E+06f)
                                                                                                ? 1.114f
                                                                                                : ((availableSize > 370000f)
                                                                                                        ? 0.62f
                                                                                                        : 2.81f)))))))))));
        return totalLength - spacingFactor * this.spacing;
    }

    private void layoutRows() throws Exception {
        TextFormat textMetrics = (this.settings != null) ? this.settings.getShadow() : new TextFormat();
        float textHeight = FontReader.measureAscent(textMetrics, this.context, false);
        // Two thirds of the spacing above the ascent; with a frame it is taken off the row pitch.
        float totalSpacing = (this.spacing - textHeight) * 2f / 3f;
        float maxRowHeight = 0f;
        Iterator enumerator = this.rows.iterator();
        while (enumerator.hasNext()) {
            ItemRow itemRow = (ItemRow) enumerator.next();
            // width becomes the widest row and maxRowHeight the tallest, and each row gets a slot
            // of that height.
            this.width = Math.max(this.width, Float.intBitsToFloat((int) itemRow.getSize()));
            maxRowHeight = Math.max(maxRowHeight, PageSizeUtil.heightOf(itemRow.getSize()));
        }

        float rowPitch = this.isVertical() ? maxRowHeight + this.spacing * 0.75f : maxRowHeight;
        if (this.getFrame() != null) {
            rowPitch -= totalSpacing;
        }

        // Rows are limited to the pitches that fit in a third of the page height for unframed
        // side-by-side layouts, or in the bounds height otherwise, with at least one; rows past
        // rowCount are never added.
        int maxRows = Math.max(
                (int) (((this.getFrame() == null && !this.isVertical()) ? (PageSizeUtil.heightOf(this.context.getSize()) / 3f)
                        : this.bounds.getHeight()) / rowPitch),
                1);
        int rowCount = Math.min(this.rows.size(), maxRows);
        this.height = rowCount * rowPitch;
        float gap;
        // With a frame, the unused bounds height is shared equally among the rows as gap, and the
        // group takes the full bounds size.
        if (this.getFrame() != null) {
            gap = (this.bounds.getHeight() - maxRowHeight * rowCount) / rowCount;
            this.width = this.bounds.getWidth();
            this.height = this.bounds.getHeight();
        } else {
            gap = this.isVertical() ? (this.spacing * 0.75f) : (this.spacing * 0.65f);
            float additionalHeight = (maxRowHeight + gap) * rowCount;
            // Rows plus gaps replace the pitch-based height only when they fit below the bounds
            // height.
            if (additionalHeight < this.bounds.getHeight()) {
                this.height = additionalHeight;
            }
        }

        float yOffset = 0f;
        float previousAdjustment = 0f;
        for (int i = 0; i < rowCount; i++) {
            ItemRow itemRow = (ItemRow) this.rows.get(i);
            // Each row is shifted by the previous row's adjustment and followed by its own.
            // Example: maxRowHeight 20, rows of 20 and gap 10 give adjustment 5 and rows at y 5,
            // 35 and 65.
            float adjustment = (maxRowHeight - PageSizeUtil.heightOf(itemRow.getSize()) + gap) / 2f;
            if (i == 0) {
                previousAdjustment = adjustment;
            }

            float rowY = yOffset + previousAdjustment;
            itemRow.getCanvas().setTransform(new Matrix());
            itemRow.getCanvas().getTransform().translate(0f, rowY);
            this.canvas.add(itemRow.getCanvas());
            yOffset = rowY + PageSizeUtil.heightOf(itemRow.getSize()) + adjustment;
            previousAdjustment = adjustment;
        }
    }

    final float getInitialGap() {
        return this.initialGap;
    }

    final float getWidth() {
        return this.width;
    }

    final float getHeight() {
        return this.height;
    }

    final int getPosition() {
        // Returns 0 without settings, a value no positioning case handles.
        return (this.settings == null) ? 0 : this.settings.getPosition();
    }

    final boolean getOverlay() {
        return (this.settings != null) && this.settings.getOverlay();
    }

    final boolean isSingleItem() {
        return this.singleItem;
    }

    final EmfPlusPoint getBounds() {
        return this.bounds;
    }

    private ChartRectangle getFrame() {
        return (this.settings != null) ? this.settings.getBorder() : null;
    }

    /**
     * A frame always gives the side-by-side layout. Without one, positions 1 and 4, which
     * positionGroup centres along x, place items side by side, and any other position stacks one
     * item per row.
     */
    private boolean isVertical() {
        if (this.getFrame() != null) {
            return false;
        }

        switch (this.settings.getPosition()) {
            case 1:
            case 4:
                return false;
            default:
                return true;
        }
    }
}
