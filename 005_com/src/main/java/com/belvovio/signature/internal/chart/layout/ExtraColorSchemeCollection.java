/*
 * Holds extra color scheme items and passes their changes upward. The collection subscribes
 * itemChanged to each item it adds, so an item change clears the cached hash and runs the handlers
 * registered on changed, just as an add or clear here does. getHash combines version with each
 * item's hash modulo 2^32 and caches the result until the next notification.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.interop.runtime.EventList;

import java.util.Iterator;

public class ExtraColorSchemeCollection implements IChartElement, TextFontCollection {
    private com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<TextFontHolder> items = new com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList<TextFontHolder>();
    private IChartElement owner;
    /**
     * Starts at 1 and is bumped by every add and clear; it is the starting term of getHash.
     */
    private long version = 1;
    /**
     * Zero in the low 32 bits means not yet computed; notifyChanged resets it to 0.
     */
    private long cachedHash = 0;

    private FillResetter changedHandler;
    final EventList<FillResetter> changed = new EventList<FillResetter>() {
        {
            // Built in the instance initializer of the anonymous EventList, it runs each handler
            // registered on changed.
            changedHandler = new FillResetter() {
                @Override
                public void execute() {
                    for (FillResetter x : items) {
                        x.execute();
                    }
                }
            };
        }
    };

    private final AbstractOperation itemChanged = new AbstractOperation() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.ExtraColorSchemeCollection.OnExtraColorSchemeCollectionChanged()";
        }

        @Override
        public void execute() {
            // Routes item change events into the collection's own invalidation and notification.
            ExtraColorSchemeCollection.this.notifyChanged();
        }
    };

    @Override
    public final int size() {
        return items.size();
    }

    final TextFontHolder createItem(DocumentHolder parent) {
        ExtraColorSchemeItem item = new ExtraColorSchemeItem(this);
        // Subscribing before adding means later changes to the item reach this collection's
        // changed handlers.
        item.changed.add(itemChanged);
        items.addItem(item);
        incrementVersion();
        return item;
    }

    final void addItem(ExtraColorSchemeItem item) {
        item.changed.add(itemChanged);
        items.addItem(item);
        incrementVersion();
    }

    final void clearItems() {
        // version is first replaced by the current hash and then incremented below, so the version
        // after clearing is the old hash plus one; for example, an old hash of 15 gives 16.
        version = getHash();
        com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator<TextFontHolder> enumerator = items.enumerator();
        try {
            while (enumerator.hasNext()) {
                ExtraColorSchemeItem item = (ExtraColorSchemeItem) enumerator.next();
                // Unsubscribes each item so cleared items no longer notify this collection.
                item.changed.remove(itemChanged);
            }
        } finally {
            if (com.belvovio.signature.internal.chart.layout.interop.runtime.TypeHelper.isInstanceOf(enumerator, com.belvovio.signature.internal.chart.layout.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.chart.layout.ms.System.Disposable) enumerator).dispose();
            }
        }
        // The change is notified while the items are still in the list; they are removed right
        // after.
        incrementVersion();
        items.clear();
    }

    public final TextFontHolder getItem(int index) {
        return items.get_Item(index);
    }

    @Override
    public final IChartElement getParent() {
        return owner;
    }

    ExtraColorSchemeCollection(ChartElementBase owner) {
        this.owner = owner;
    }

    private void incrementVersion() {
        version++;

        notifyChanged();
    }

    final long getHash() {
        // The hash starts from version and adds each item's hash, all modulo 2^32. For example,
        // version 3 with item hashes 5 and 7 gives 15, and version 0xFFFFFFFF with one item hash
        // of 2 gives 1. A total of 0 is never cached, so it is recomputed on each call.
        if ((cachedHash & 0xFFFFFFFFL) == 0L) {
            cachedHash = version;
            com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator<TextFontHolder> enumerator = items.enumerator();
            try {
                while (enumerator.hasNext()) {
                    ExtraColorSchemeItem item = (ExtraColorSchemeItem) enumerator.next();
                    cachedHash = (cachedHash & 0xFFFFFFFFL) + (item.getHash() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                }
            } finally {
                if (com.belvovio.signature.internal.chart.layout.interop.runtime.TypeHelper.isInstanceOf(enumerator, com.belvovio.signature.internal.chart.layout.ms.System.Disposable.class)) {
                    ((com.belvovio.signature.internal.chart.layout.ms.System.Disposable) enumerator).dispose();
                }
            }
        }

        return cachedHash;
    }

    @Override
    public final com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator<TextFontHolder> getItemEnumerator() {
        return items.enumerator();
    }
    
	  @Override
	  public final void copyTo(com.belvovio.signature.internal.chart.layout.ms.System.SystemArray array, int arrayIndex) {
	    items.copyTo(array, arrayIndex);
	  }

	  @Override
	  public final Object getSyncRoot() {
	      // The collection itself serves as the lock object.
	      return this;
	  }

    private void notifyChanged() {
        // Clearing the cache before running handlers means a handler that calls getHash gets a
        // freshly computed value.
        cachedHash = 0L;
        if (changedHandler != null) {
            changedHandler.execute();
        }
    }

	@Override
	public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator() {
		return getItemEnumerator();
	}

	@Override
	public Iterator iterator() {
		return getItemEnumerator();
	}
}
