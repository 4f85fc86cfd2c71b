/*
 * Holds a chart line's settings (width, dash, cap, join, miter limit and both arrowheads) and
 * raises a change event whenever they are edited. The values live in the inherited data storage as
 * a LineFormatImpl and are created lazily. Each getter reads the stored value and falls back to
 * LineFormatImpl.DEFAULT when no data exists. Each setter first calls ensureDataFor, and writes
 * and notifies only if data then exists. The fill state created in attach feeds its own change
 * events into the same notifyChanged path, which runs every handler registered on onChanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.EventHandlerList;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

import java.util.Iterator;

public class LineFormat5 extends PresentationComponent implements ColorTransformSource<LineFormat>, FillHolder {
    /**
     * Anonymous subclass whose instance initializer builds formatListener, a visitor that walks
     * this list's handlers and passes the changed format to each; notifyChanged only reaches the
     * handlers through it.
     */
    final EventHandlerList<NodeVisitor> onChanged = new EventHandlerList<NodeVisitor>() {
        {
            formatListener = new NodeVisitor() {
                @Override
                public void visit(LineFormat5 lineFormat) {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        NodeVisitor handler = (NodeVisitor) iterator.next();
                        handler.visit(lineFormat);
                    }
                }
            };
        }
    };
    /**
     * Set from onChanged's initializer, which runs first because it is declared first; it must
     * keep having no initializer of its own, or that initializer would run afterwards and
     * overwrite the listener.
     */
    private NodeVisitor formatListener;
    /**
     * Subscribed to the fill state's onChanged in attach, so a fill edit raises this line format's
     * change event.
     */
    private final AbstractTask lineChangedHandler = new AbstractTask() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.LineFormat.OnLineFormatChanged()";
        }

        @Override
        public void run() {
            notifyChanged();
        }
    };

    /**
     * Same forwarding as lineChangedHandler, but subscribed to the fill state's onChangedCallbacks
     * list.
     */
    private final CallbackTask lineChangedSubscriber = new CallbackTask() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.LineFormat.OnLineFormatChanged()";
        }

        @Override
        public void run() {
            notifyChanged();
        }
    };
    /**
     * Lazily built LineFormat view; cleared by clearCachedFormat and refreshed on every read.
     */
    private LineFormat cachedFormat;
    private LineFillFormat formatState;

    LineFormat5(IChartElement owner) {
        super(owner);
    }

    /**
     * Creates the fill state and wires both of its change lists back into notifyChanged;
     * formatState stays null until this runs.
     */
    @Override
    void attach() {
        formatState = new LineFillFormat(this);
        formatState.onChanged.addHandler(lineChangedHandler);
        formatState.onChangedCallbacks.addHandler(lineChangedSubscriber);
    }

    /**
     * Builds a new LineFormatImpl for the owner around the current fill state; the data storage's
     * content is expected to be a LineFormatImpl, since getActualFormat casts it.
     */
    @Override
    Object getTarget() {
        return new LineFormatImpl(getOwner(), formatState);
    }

    /**
     * Valid only after hasData is true; callers here check hasData or call an ensure method first.
     */
    final LineFormatImpl getActualFormat() {
        return (LineFormatImpl) getDataStorage().getData();
    }

    /**
     * Counts as undefined when no data exists yet, or when the stored format reports itself
     * undefined.
     */
    public final boolean isFormatNotDefined() {
        return !getDataStorage().hasData() || getActualFormat().isFormatNotDefined();
    }

    @Override
    public final FillFormat6 getFormatState() {
        // Ensures the storage has child data before handing out the fill state, so callers can
        // edit the fill directly.
        getDataStorage().ensureChildData();
        return formatState;
    }

    /**
     * Example: with no stored data the width comes from LineFormatImpl.DEFAULT; once any setter
     * has created data, it comes from the stored format.
     */
    public final double getWidth() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getWidth();
        }
        return LineFormatImpl.DEFAULT.getWidth();
    }

    public final void setWidth(double value) {
        // ensureDataFor gets the default and the new value; if the storage still has no data
        // afterwards, the value is not written and no event fires.
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getWidth(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setWidth(value);

            // Raised after the write, so handlers see the new width; each setter below follows the
            // same three steps.
            notifyChanged();
        }
    }

    public final byte getDashStyle() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getDashStyle();
        }
        return LineFormatImpl.DEFAULT.getDashStyle();
    }

    public final void setDashStyle(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getDashStyle(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setDashStyle(value);

            notifyChanged();
        }
    }

    public final float[] getCustomDashPattern() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getCustomDashPattern();
        }
        return LineFormatImpl.DEFAULT.getCustomDashPattern();
    }

    public final void setCustomDashPattern(float[] value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getCustomDashPattern(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setCustomDashPattern(value);

            notifyChanged();
        }
    }

    public final byte getCapStyle() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getCapStyle();
        }
        return LineFormatImpl.DEFAULT.getCapStyle();
    }

    public final void setCapStyle(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getCapStyle(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setCapStyle(value);

            notifyChanged();
        }
    }

    public final byte getStyle() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getStyle();
        }
        return LineFormatImpl.DEFAULT.getStyle();
    }

    public final void setStyle(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getStyle(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setStyle(value);

            notifyChanged();
        }
    }

    public final byte getAlignment() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getAlignment();
        }
        return LineFormatImpl.DEFAULT.getAlignment();
    }

    public final void setAlignment(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getAlignment(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setAlignment(value);

            notifyChanged();
        }
    }

    public final byte getJoinStyle() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getJoinStyle();
        }
        return LineFormatImpl.DEFAULT.getJoinStyle();
    }

    public final void setJoinStyle(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getJoinStyle(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setJoinStyle(value);

            notifyChanged();
        }
    }

    public final float getMiterLimit() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getMiterLimit();
        }
        return LineFormatImpl.DEFAULT.getMiterLimit();
    }

    public final void setMiterLimit(float value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getMiterLimit(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setMiterLimit(value);

            notifyChanged();
        }
    }

    public final byte getBeginArrowheadStyle() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getBeginArrowheadStyle();
        }
        return LineFormatImpl.DEFAULT.getBeginArrowheadStyle();
    }

    public final void setBeginArrowheadStyle(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getBeginArrowheadStyle(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setBeginArrowheadStyle(value);

            notifyChanged();
        }
    }

    public final byte getEndArrowheadStyle() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getEndArrowheadStyle();
        }
        return LineFormatImpl.DEFAULT.getEndArrowheadStyle();
    }

    public final void setEndArrowheadStyle(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getEndArrowheadStyle(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setEndArrowheadStyle(value);

            notifyChanged();
        }
    }

    public final byte getBeginArrowheadWidth() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getBeginArrowheadWidth();
        }
        return LineFormatImpl.DEFAULT.getBeginArrowheadWidth();
    }

    public final void setBeginArrowheadWidth(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getBeginArrowheadWidth(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setBeginArrowheadWidth(value);

            notifyChanged();
        }
    }

    public final byte getEndArrowheadWidth() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getEndArrowheadWidth();
        }
        return LineFormatImpl.DEFAULT.getEndArrowheadWidth();
    }

    public final void setEndArrowheadWidth(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getEndArrowheadWidth(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setEndArrowheadWidth(value);

            notifyChanged();
        }
    }

    public final byte getBeginArrowheadLength() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getBeginArrowheadLength();
        }
        return LineFormatImpl.DEFAULT.getBeginArrowheadLength();
    }

    public final void setBeginArrowheadLength(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getBeginArrowheadLength(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setBeginArrowheadLength(value);

            notifyChanged();
        }
    }

    public final byte getEndArrowheadLength() {
        if (getDataStorage().hasData()) {
            return getActualFormat().getEndArrowheadLength();
        }
        return LineFormatImpl.DEFAULT.getEndArrowheadLength();
    }

    public final void setEndArrowheadLength(byte value) {
        getDataStorage().ensureDataFor(LineFormatImpl.DEFAULT.getEndArrowheadLength(), value);

        if (getDataStorage().hasData()) {
            getActualFormat().setEndArrowheadLength(value);

            notifyChanged();
        }
    }

    /**
     * Equivalent only to another LineFormat5, and at least one side must hold data for a
     * comparison to run.
     */
    @Override
    public final boolean isEquivalentTo(FillHolder format) {
        LineFormat5 other = TypeHelper.castOrNull(format, LineFormat5.class);
        if (other == null) {
            return false;
        }
        if (getDataStorage().hasData()) {
            return getActualFormat().isEqualTo(other);
        }
        // This side has no data, so the comparison runs from the other side's stored format
        // against this one.
        if (other.getDataStorage().hasData()) {
            return other.getActualFormat().isEqualTo(this);
        }
        // Neither side has data, so both report defaults and count as equivalent.
        return true;
    }

    /**
     * Creates the view once and refreshes it on every call, so the returned object reflects the
     * current values.
     */
    final LineFormat getCachedFormat() {
        if (this.cachedFormat == null) {
            this.cachedFormat = new LineFormat(this);
        }
        this.cachedFormat.refresh();
        return this.cachedFormat;
    }

    final void clearCachedFormat() {
        this.cachedFormat = null;
    }

    /**
     * Skips only when both sides are undefined; otherwise data is created and the other format's
     * values are merged in, followed by a change event.
     */
    final void mergeFrom(FillHolder clr) {
        if (isFormatNotDefined() && clr.isFormatNotDefined()) {
            return;
        }

        getDataStorage().ensureData();
        getActualFormat().updateFrom(clr);

        notifyChanged();
    }

    /**
     * Same guard as mergeFrom, but copies instead of merging and raises no change event.
     */
    final void replaceFrom(FillHolder clr) {
        if (isFormatNotDefined() && clr.isFormatNotDefined()) {
            return;
        }

        getDataStorage().ensureData();
        getActualFormat().copyFrom(clr);
    }

    /**
     * Unlike mergeFrom it has no undefined guard, so it always creates data, merges and notifies.
     */
    final void mergeFromData(LineFormat4 clr) {
        getDataStorage().ensureData();

        getActualFormat().updateFromEffective(clr);

        notifyChanged();
    }

    /**
     * Only fires when formatListener was set up by onChanged's initializer.
     */
    private void notifyChanged() {
        if (formatListener != null) {
            formatListener.visit(this);
        }
    }

    /**
     * The shape is merged first, then the parent link is reset, then the cached view is dropped so
     * the next getCachedFormat builds a fresh one.
     */
    final void resetTo(BaseShape shape) {
        mergeFrom(shape);
        reset_Parent_IPresentationComponent();

        clearCachedFormat();
    }
}
