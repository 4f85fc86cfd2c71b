/*
 * Keeps a gradient's stops in a list shared with a lazily created GradientStopCollection state,
 * and announces changes to them. Read methods call ensureInitialized and go to the list built in
 * attach. Additions call ensureCreated, build a GradientStop2 parented to this collection, pass it
 * to the state's addChange, then run notifyChanged. notifyChanged runs every PendingAction added
 * to changeEvent; GradientFill4 adds one that forwards to its own handlers. The silent variants
 * add or clear without notifying.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.api.slides.impl.util.HandlerList;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.SystemArray;

import java.awt.Color;
import java.util.Iterator;

public final class GradientStopCollection2 extends RefreshableOwner implements ColorTransformSource<GradientStopList>, GradientStopCollection3 {
    GradientStopCollection2(IChartElement parent) {
        super(parent);
        // The anonymous list's initializer assigns changedHandler, which loops over the list's
        // items at call time, so actions added later also run.
        this.changeEvent = new HandlerList<PendingAction>() {
            {
                // the handler runs every action registered in this list
                GradientStopCollection2.this.changedHandler = new PendingAction() {
                    @Override
                    public void execute() {
                        for (PendingAction fm : items)
                            fm.execute();
                    }
                };
            }
        };
    }

    @Override
    void attach() {
        this.stops = new GenericList<>();

    }

    @Override
    Object getTarget() {
        // The new state receives the list built in attach, which is the same list size, getStop
        // and the enumerators read.
        return new GradientStopCollection(this.getOwner(), this.stops);
    }

    final GradientStopCollection getState() {
        return (GradientStopCollection)getHelper().getValue();
    }

    @Override
    public final int size() {
        getHelper().ensureInitialized();

        return this.stops.size();
    }

    @Override
    public final GradientStop3 getStop(int index) {
        getHelper().ensureInitialized();

        return this.stops.get_Item(index);
    }

    @Override
    public final GradientStop3 addStop(float position, Color color) {
        // Converts the java.awt.Color to an ArgbColor and defers to the package-private overload.
        return this.addStop(position, ArgbColor.fromColor(color));
    }

    GradientStop3 addStop(float position, ArgbColor color) {
        getHelper().ensureCreated();
        GradientStop2 stop = new GradientStop2(this, position, color.copyOf());
        this.getState().addChange(stop);
        this.notifyChanged();
        return stop;
    }

    @Override
    public final GradientStop3 insertStop(float position, int rgb) {
        getHelper().ensureCreated();
        GradientStop2 stop = new GradientStop2(this, position, rgb);
        this.getState().addChange(stop);
        this.notifyChanged();
        return stop;
    }

    @Override
    public final GradientStop3 appendStop(float position, int rgb) {
        getHelper().ensureCreated();
        GradientStop2 stop = new GradientStop2(this, position, rgb, true);
        this.getState().addChange(stop);
        this.notifyChanged();
        return stop;
    }

    @Override
    public final void clear() {
        // With no state there are no stops to remove, so the call returns without notifying.
        if (!getHelper().isCreated()) return;
        this.getState().clear();
        this.notifyChanged();
    }

    @Override
    public final IEnumerator<GradientStop3> getStopEnumerator() {
        getHelper().ensureInitialized();
        return this.stops.getListEnumerator();
    }

    @Override
    public final void copyTo(SystemArray array, int arrayIndex) {
        getHelper().ensureInitialized();
        this.stops.copyTo(array, arrayIndex);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * Adds a stop built without position or color, whose own state is created lazily, and then
     * notifies.
     */
    final GradientStop3 addDefaultStop() {
        getHelper().ensureCreated();
        GradientStop2 stop = new GradientStop2(this);
        this.getState().addChange(stop);
        this.notifyChanged();
        return stop;
    }

    /**
     * Works like addDefaultStop but does not notify. clearSilently likewise uses resetItems and
     * skips notification.
     */
    final GradientStop3 addStopSilently() {
        getHelper().ensureCreated();
        GradientStop2 stop = new GradientStop2(this);
        this.getState().addChange(stop);
        return stop;
    }

    final void clearSilently() {
        if (!getHelper().isCreated()) return;
        this.getState().resetItems();
    }

    final GradientStop2 findStopByPosition(float position) {
        // No state means no stops, so null is returned before any initialization.
        if (!getHelper().isCreated()) return null;
        getHelper().ensureInitialized();
        IEnumerator<GradientStop3> enum_ = this.stops.getListEnumerator();

        try {
            while (enum_.hasNext()) {
                GradientStop2 s = (GradientStop2) enum_.next();
                // Matching uses exact float equality and returns the first hit in list order, so
                // 0.5f does not match a stop at 0.50000006f.
                if (position == s.getPosition()) {
                    return s;
                }
            }
            return null;
        } finally {
            // Disposal sits in finally, so it also runs on the early return of a match.
            if (TypeHelper.isInstance(enum_, Disposable.class)) {
                ((Disposable) enum_).dispose();
            }
        }
    }

    final void notifyChanged() {
        if (this.changedHandler != null) {
            this.changedHandler.execute();
        }
    }

    @Override
    public com.belvovio.signature.internal.core.api.slides.collections.IEnumerator getEnumerator() {
        return this.getStopEnumerator();
    }

    @Override
    public Iterator iterator() {
        return this.getStopEnumerator();
    }

    private GenericList<GradientStop3> stops;

    final HandlerList<PendingAction> changeEvent;
    private PendingAction changedHandler;
}
