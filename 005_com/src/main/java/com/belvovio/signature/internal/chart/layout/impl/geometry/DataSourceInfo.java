/*
 * Fill entry that keeps its own copy of a GuideEntry.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public final class DataSourceInfo extends ShapeFill {
     /**
      * A null value throws; passing the current guide object does nothing; any other value is
      * stored as value.copy() rather than the argument itself.
      */
     public final void setGuide(GuideEntry value) {
        if (null == value)
            throw new ArgumentNullException2("value");

        if (value == guide)
            return;

        guide = value.copy();
    }

    private GuideEntry guide;

     public DataSourceInfo(GuideEntry guide) {
        this.setGuide(guide);
    }

     /**
      * Goes through the constructor and setGuide, so the new instance copies the guide again.
      */
     @Override
     public ShapeFill copy() {
        return new DataSourceInfo(guide);
    }

     @Override
     public Object cloneT() {
        return copy();
    }
}
