/*
 * Holds the per-render state of one chart: a stack of ClipGroup targets whose top receives new
 * drawing, the text metrics, the engine taken from the render context and a packed size value.
 * Callers push groups with appendElement or insertElement and pair each push with popElement,
 * which also drops a group that received nothing. Size-derived values read the low 32 bits of the
 * packed size as a float. The maximum point index and the overlay group are worked out on first
 * use and then kept.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Rendering state of a chart: the stack of target groups, the text metrics,
 * the engine and the chart size.
 */
final class ChartStyle {
    private ShapeNode owner;

    private RenderSettings2 engine;

    private StyleFactory textMetrics;

    /**
     * Packed value built in the constructor; getHalfSize, getRowHeight and
     * FontReader.computeBounds read its low 32 bits as a float.
     */
    private long size = 0;

    /**
     * The constructor pushes a root group, so a group pushed by appendElement or insertElement
     * always has a parent below it that popElement can remove it from.
     */
    private ObjectStack elementStack = new ObjectStack();

    /**
     * Zero doubles as "not yet computed", so a chart whose largest index really is 0 is scanned
     * again on every call.
     */
    private int maxIndex;

    private GlyphList valueCache = new GlyphList();

    private ClipGroup overlay;

    ChartStyle(ShapeNode group, RenderContext2 context) {
        owner = group;
        this.textMetrics = new StyleFactory(this);
        this.engine = context.getEngine();
        // Both parts come from the same context size: one reads its low 32 bits as a float, the
        // other goes through PageSizeUtil.toPoints, and each is converted with Adapters.toSizeUnit
        // before PageSizeUtil.combine packs them.
        this.size = PageSizeUtil.combine(
                Adapters.toSizeUnit(Float.intBitsToFloat((int) context.getSize())),
                Adapters.toSizeUnit(PageSizeUtil.toPoints(
                        context.getSize())));
        this.elementStack.push(new ClipGroup());
    }

    /**
     * Inserts the group at the index of the current group and makes it current.
     */
    final void insertElement(int index, ClipGroup element) {
        // An index at or past the end appends instead; with 3 children, index 3 or 7 both add the
        // group last and push it.
        if (index >= this.currentElement().getCount()) {
            this.appendElement(element);
            return;
        }

        this.currentElement().insert(index, element);
        this.elementStack.push(element);
    }

    /**
     * Adds the group to the current group and makes it current.
     */
    final void appendElement(ClipGroup element) {
        this.currentElement().add(element);
        this.elementStack.push(element);
    }

    /**
     * Leaves the current group, removing it when it stayed empty.
     */
    final void popElement() {
        ClipGroup top = this.currentElement();
        this.elementStack.pop();
        // Checked after the pop so that the removal is done on the parent, which is now on top;
        // the empty group is found in it with indexOf.
        if (top.getCount() == 0) {
            this.currentElement().removeAt(
                    this.currentElement().indexOf((Page) top));
        }
    }

    final ClipGroup currentElement() {
        return (ClipGroup) this.elementStack.peek();
    }

    final StyleFactory getTextMetrics() {
        return this.textMetrics;
    }

    final RenderSettings2 getEngine() {
        return this.engine;
    }

    final ItemConverter getMeasurer() {
        return this.engine.getTextMeasurer();
    }

    final long getSize() {
        return size;
    }

    final ShapeNode getOwner() {
        return owner;
    }

    final int getStyle() {
        return owner.getGridSpacing();
    }

    final float getRowHeight() {
        // One fifth of the size's float part plus twice the base width: with 500 and a base width
        // of 4 this gives 100 + 8 = 108.
        return ((Float.intBitsToFloat((int) this.size) / 5)
                + (2 * this.textMetrics.baseWidth));
    }

    final float getHalfSize() {
        return Float.intBitsToFloat((int) this.size) / 2;
    }

    /**
     * Largest point index over all series, computed once.
     */
    final int getMaxIndex() {
        if (maxIndex == 0) {
            for (ChartType model : (Iterable<ChartType>) this.owner.getShapeGroup()
                    .getChartModel().getSeries()) {
                if (model.getPoints().size() == 0) {
                    continue;
                }
                // Series of type codes 7, 8, 9 and 12 take the largest point count of their
                // entries; every other type uses its entry count minus one, so 4 entries give
                // index 3. Series with no entries are skipped.
                switch (model.getChartType()) {
                    case 7:
                    case 8:
                    case 9:
                    case 12:
                        for (ChartSeries series : (Iterable<ChartSeries>) model.getPoints()) {
                            this.maxIndex = Math.max(series.getPointCount(),
                                    this.maxIndex);
                        }
                        break;
                    default:
                        this.maxIndex = Math.max(model.getPoints().size()
                                -       1, this.maxIndex);
                        break;
                }
            }

        }
        return this.maxIndex;
    }

    final GlyphList getValueCache() {
        return valueCache;
    }

    /**
     * Creates the overlay group in the current group on first use.
     */
    final void ensureOverlay() {
        // The overlay is added to whichever group is current at the first call and the same group
        // is returned afterwards, even if the stack has changed since.
        if (overlay == null) {
            overlay = new ClipGroup();
            this.currentElement().add(overlay);
        }
    }

    final ClipGroup getOverlay() {
        this.ensureOverlay();
        return overlay;
    }
}
