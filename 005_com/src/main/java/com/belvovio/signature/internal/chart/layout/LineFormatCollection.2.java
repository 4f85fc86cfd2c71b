/*
 * Ordered list of line formats owned by a FontScheme2, with a version counter for detecting
 * changes. Items added through attach or createLineFormat are subscribed to childChangedHandler.
 * Any add, clear or child change resets the cached version and runs the onChanged handlers.
 * computeVersion rebuilds the cache on demand as an unsigned 32-bit sum of the own version and
 * each item's version.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.IEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.impl.util.EventHandlerList;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public final class LineFormatCollection implements IChartElement, ILineFormatCollection {
    private final GenericList<FillHolder> items;
    /**
     * Set from onChanged's initializer; invalidateCachedVersion uses it to run every registered
     * handler.
     */
    private AbstractCommand3 changeListener;
    final EventHandlerList<AbstractCommand3> onChanged = new EventHandlerList<AbstractCommand3>() {
        {
            changeListener = new AbstractCommand3() {
                @Override
                public void run() {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        AbstractCommand3 handler = (AbstractCommand3) iterator.next();
                        handler.run();
                    }
                }
            };
        }
    };
    /**
     * Subscribed to each item so that its edits reset the cached version and reach this
     * collection's handlers.
     */
    private final NodeVisitor childChangedHandler = new NodeVisitor() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.LineFormatCollection.OnChildLineFormatChanged(Aspose.Slides.LineFormat)";
        }

        @Override
        public void visit(LineFormat5 lineFormat) {
            onChildChanged(lineFormat);
        }
    };
    private FontScheme2 owner;
    /**
     * Starts at 1 and is bumped by each add and by detachAll.
     */
    private long version = 1L;
    /**
     * Zero means not computed; a sum that wraps to exactly zero is therefore rebuilt on every
     * call.
     */
    private long cachedVersion = 0;

    LineFormatCollection(FontScheme2 owner) {
        this.owner = owner;

        items = new GenericList<FillHolder>();
    }

    @Override
    public final IEnumerator<FillHolder> enumerateItems() {
        return items.getEnumerator();
    }

    public final int size() {
        return items.size();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        items.copyTo(array, index);
    }

    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final IChartElement getOwner() {
        return owner;
    }

    /**
     * The item is cast to LineFormat5 to subscribe, so the item must be of that type.
     */
    final void attach(FillHolder format) {
        ((LineFormat5) format).onChanged.addHandler(childChangedHandler);

        items.addItem(format);
        incrementVersion();
    }

    final FillHolder createLineFormat() {
        LineFormat5 lineFormat = new LineFormat5(this);
        lineFormat.onChanged.addHandler(childChangedHandler);

        items.addItem(lineFormat);
        incrementVersion();
        return lineFormat;
    }

    final void detachAll() {
        // The last computed sum becomes the base version, then incrementVersion adds one. Example:
        // a sum of 15 leaves version 16 for the empty list, which differs from the earlier 15.
        version = computeVersion();

        IEnumerator<FillHolder> ienumerator = items.getEnumerator();
        try {
            while (ienumerator.hasNext()) {
                LineFormat5 lineFormat = (LineFormat5) ienumerator.next();
                lineFormat.onChanged.removeHandler(childChangedHandler);
            }
        } finally {
            if (TypeHelper.canCast(ienumerator, Disposable.class)) {
                ((Disposable) ienumerator).dispose();
            }
        }

        incrementVersion();
        items.clear();
    }

    private void incrementVersion() {
        this.version += 1;
        invalidateCachedVersion();
    }

    private void onChildChanged(LineFormat5 lineFormat) {
        invalidateCachedVersion();
    }

    /**
     * Resets the cache before notifying, so handlers calling computeVersion get a fresh sum.
     */
    private void invalidateCachedVersion() {
        cachedVersion = 0;

        if (changeListener != null) {
            changeListener.run();
        }
    }

    // Own version plus the versions of all items, kept as an unsigned 32-bit sum.
    final long computeVersion() {
        // Example: version 3 with items at 5 and 7 yields 15; 0xFFFFFFFF plus 2 wraps to 1.
        if ((cachedVersion & 0xFFFFFFFFL) == 0) {
            cachedVersion = version;

            IEnumerator<FillHolder> ienumerator = items.getEnumerator();
            try {
                while (ienumerator.hasNext()) {
                    LineFormat5 lineFormat = (LineFormat5) ienumerator.next();
                    cachedVersion = ((cachedVersion & 0xFFFFFFFFL) + (lineFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                }
            } finally {
                if (TypeHelper.canCast(ienumerator, Disposable.class)) {
                    ((Disposable) ienumerator).dispose();
                }
            }
        }

        return cachedVersion;
    }

    @Override
    public IEnumeratorBase getEnumerator() {
        return enumerateItems();
    }

    @Override
    public Iterator iterator() {
        return enumerateItems();
    }
}
