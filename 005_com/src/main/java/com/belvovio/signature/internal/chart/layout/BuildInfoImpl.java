/*
 * Holds the settings of one build step: a build type, a sequence index starting at -1, its data
 * points, an enabled flag and its own shape context. applyToEffects walks the paragraph effects in
 * that context and points each effect's properties back at this object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.common.types.TypeHelper;
import com.belvovio.signature.internal.office.chart.layout.ms.System.Disposable;

import java.util.Iterator;

public class BuildInfoImpl implements BuildInfo {
    int buildType = 0;

    @Override
    public final int getBuildType() {
        return this.buildType;
    }

    public final void setBuildType(int value) {
        this.buildType = value;
    }


    int sequence = -1;
    private SeriesDataPoints dataPoints;

    final SeriesDataPoints getDataPoints() {
        return this.dataPoints;
    }

    final void setDataPoints(SeriesDataPoints value) {
        this.dataPoints = value;
    }


    private ShapeContext4 context = new ShapeContext4();

    final ShapeContext4 getContext() {
        return this.context;
    }


    boolean enabled;

    final void applyToEffects() {
        // Each list item is cast to ParagraphEffect, so the context list must hold only those.
        Iterator iterator = getContext().getItemList().getListEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ParagraphEffect) iterator.next()).getEffectProperties().setBuildInfo(this);
            }
        } finally {
            // Dispose runs only when the enumerator supports it, and runs even if the loop throws.
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
