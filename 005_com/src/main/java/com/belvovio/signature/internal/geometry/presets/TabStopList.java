/*
 * Ordered list of RecipientEntry tab stops, capped at 32, each stored as its copy. copy rebuilds
 * the list through addTabStop, so every entry passes the null check and the limit again.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.platform.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.platform.shared.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.platform.shared.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.platform.shared.geometry.types.TypeHelper;
import java.util.Iterator;

public final class TabStopList implements Copyable {
    private final GenericList<RecipientEntry> tabStops = new GenericList<>();

    public void addTabStop(RecipientEntry tabStop) {
		if (null == tabStop)
            throw new ArgumentNullException("tabStop");

        int maxTabStops = 32;
        // With 31 entries an add succeeds; at 32 entries the next add throws DocumentBuilder and
        // leaves the list unchanged.
        if (this.tabStops.size() == 32)
            throw new DocumentBuilder("Too many tab stops");

        tabStops.addItem(tabStop.copy());
    }

    public TabStopList copy() {
        return new TabStopList(this);
    }

    private TabStopList(TabStopList obj) {
		Iterator iterator = obj.tabStops.getItemsIterator();
		try {
			while (iterator.hasNext()) {
				RecipientEntry current = (RecipientEntry) iterator.next();
				
				// addTabStop stores tabStop.copy(), so each entry is copied once more here.
				this.addTabStop(current);
			}
		}
		finally {
			// Disposal happens only for a Disposable iterator, and also when addTabStop throws
			// partway through.
			if ( TypeHelper.isInstanceOfType(iterator, Disposable.class) ) {
				((Disposable) iterator).dispose();
			}        
		}
    }

	@Override
	public Object cloneT() {
		return copy();
	}    
}
