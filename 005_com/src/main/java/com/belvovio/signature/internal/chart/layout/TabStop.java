/*
 * Represents one tab stop whose position and alignment live in a VersionedPoint held by the
 * component helper. The constructor fills that data at once, and getTarget refuses lazy creation.
 * Getters fall back to VersionedPoint.DEFAULT when the helper has no data. Changing the position
 * removes the stop from its owning TabStopCollection and re-adds it, keeping that collection keyed
 * by position.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.office.chart.layout.ms.System.DoubleUtil;

public final class TabStop extends PresentationComponent implements ColorTransformSource<SegmentPoint>, PositionedTick {
    public TabStop(double position, int alignment) {
        super(null);

        this.getHelper().initialize();
        this.getHelper().setData(new VersionedPoint(position, alignment));
    }

    @Override
    void attach() {
    }

    @Override
    Object getTarget() {
        throw new NotImplementedException(
                "Can not create Tab object with lazy initialization, use instant constructor instead.");
    }

    final VersionedPoint getVersionedPoint() {
        return (VersionedPoint) this.getHelper().getData();
    }

    @Override
    public final double getPosition() {
        if (this.getHelper().hasData()) {
            return getVersionedPoint().getPosition();
        }
        return VersionedPoint.DEFAULT.getPosition();
    }

    @Override
    public final void setPosition(double value) {
        // prepareSet is called before the equality check, so it runs even when the value does not
        // change.
        this.getHelper().prepareSet(VersionedPoint.DEFAULT.getPosition(), value);
        if (this.getHelper().hasData()) {
            // Exact double equality: a position that differs only by rounding still triggers the
            // remove and re-add.
            if (getVersionedPoint().getPosition() == value)
                return;

            // the owning collection is keyed by position, so the tab is re-added after the change
            TabStopCollection collection = (TabStopCollection) this.getParent();

            // The tab is removed under its current position first.
            if (collection != null)
                collection.removeByPosition(getVersionedPoint().getPosition());

            // The point is updated between removal and re-adding, so the stop is removed under its
            // old key and stored under the new one.
            getVersionedPoint().setPosition(value);

            if (collection != null)
                collection.indexOfTick(this);
        }
    }

    @Override
    public final int getAlignment() {
        if (this.getHelper().hasData()) {
            return getVersionedPoint().getAlignment();
        }
        return VersionedPoint.DEFAULT.getAlignment();
    }

    @Override
    public final int compareTo(Object obj) {
        // Assumes the other object is a TabStop; order depends only on position.
        return DoubleUtil.compare(this.getPosition(), ((TabStop) obj).getPosition());
    }

    final void setOwner(TabStopCollection value) {
        // The helper is invalidated before the owner stored on the point data changes.
        this.getHelper().invalidate();
        getVersionedPoint().setOwner(value);
    }
}
