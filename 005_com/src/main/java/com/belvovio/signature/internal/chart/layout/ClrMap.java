/*
 * Holds a twelve-slot table that maps scheme color indices to bytes, plus an override flag and an
 * extension-list context. Every change to the table or the flag goes through onChanged, which
 * increments version and then runs changedHandler. changedHandler passes the notification to each
 * listener in changedListeners. getColorIndex also resolves indices above 11 through the shared
 * static schemeColorMap, so callers read both kinds of index through one method.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.collections.ListenerCollection;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.BidirectionalMap;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

import java.util.Iterator;

class ClrMap implements IChartElement {
    private IChartElement parent;
    private ExtensionListBase clrMapContext;
    /**
     * Slots 0–11 only; reset fills every slot and setColorIndex writes single slots, while a
     * negative index fails with ArrayIndexOutOfBoundsException.
     */
    private byte[] mapping = new byte[12];
    private boolean override;
    /**
     * Grows by one on every notified change, so a caller can compare two readings of getVersion to
     * detect that the map changed in between.
     */
    private long version;
    private ClrMapListener changedHandler;
    /**
     * Field initializers run in declaration order before the constructor body, so this block sets
     * changedHandler before reset() runs in the constructor; the collection is still empty then,
     * so that first notification reaches no listener.
     */
    final ListenerCollection<ClrMapListener> changedListeners = new ListenerCollection<ClrMapListener>() {
        {
            // обработчик, рассылающий уведомление всем подписчикам коллекции
            ClrMap.this.changedHandler = new ClrMapListener() {
                @Override
                public void invoke() {
                    // Calls listeners in the collection's iteration order; each listener's invoke
                    // runs synchronously before the next.
                    Iterator iterator = listeners.iterator();

                    while (iterator.hasNext()) {
                        ((ClrMapListener) iterator.next()).invoke();
                    }

                }
            };
        }
    };
    static final StringIndexTable COLOR_NAMES = new StringIndexTable(new String[]{"dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink"});
    static final int[] COLOR_INDICES = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Read-only after the static block and shared by all instances; getColorIndex looks up indices
     * 12, 14 and 16 here, because 13 and 15 are redirected to table slots first.
     */
    static BidirectionalMap<Integer, Byte> schemeColorMap = new BidirectionalMap<>();

    static {
        schemeColorMap.add(12, (byte) 4);
        schemeColorMap.add(13, (byte) 0);
        schemeColorMap.add(14, (byte) 1);
        schemeColorMap.add(15, (byte) 2);
        schemeColorMap.add(16, (byte) 3);
        schemeColorMap.add(4, (byte) 4);
        schemeColorMap.add(5, (byte) 5);
        schemeColorMap.add(6, (byte) 6);
        schemeColorMap.add(7, (byte) 7);
        schemeColorMap.add(8, (byte) 8);
        schemeColorMap.add(9, (byte) 9);
        schemeColorMap.add(10, (byte) 10);
        schemeColorMap.add(11, (byte) 11);
    }

    ClrMap(IChartElement parent) {
        this.parent = parent;
        this.reset();
    }

    public final boolean isOverride() {
        return this.override;
    }

    public final void setOverride(boolean override) {
        if (this.override != override) {
            this.override = override;
            this.onChanged();
        }

    }

    final ExtensionListBase getClrMapContext() {
        return this.clrMapContext;
    }

    final void setClrMapContext(ExtensionListBase clrMapContext) {
        this.clrMapContext = clrMapContext;
    }

    /**
     * Swaps slots 0↔1 and 2↔3 and leaves 4–11 as identity, so getColorIndex(0) returns 1 and
     * getColorIndex(5) returns 5; it notifies once at the end, not per slot.
     */
    final void reset() {
        this.mapping[0] = 1;
        this.mapping[1] = 0;
        this.mapping[2] = 3;
        this.mapping[3] = 2;
        this.mapping[4] = 4;
        this.mapping[5] = 5;
        this.mapping[6] = 6;
        this.mapping[7] = 7;
        this.mapping[8] = 8;
        this.mapping[9] = 9;
        this.mapping[10] = 10;
        this.mapping[11] = 11;
        this.onChanged();
    }

    /**
     * Example: getColorIndex(13) becomes slot 1, which holds 0 after reset; getColorIndex(12)
     * returns 4 from schemeColorMap; getColorIndex(3) reads mapping[3] directly.
     */
    public final byte getColorIndex(int index) {
        if (index == 13) {
            index = 1;
        }

        if (index == 15) {
            index = 3;
        }

        return index > 11 ? schemeColorMap.get(index).byteValue() : this.mapping[index - 0];
    }

    /**
     * Indices above 11 are ignored silently; each accepted write notifies and bumps version even
     * when the stored byte is unchanged.
     */
    public final void setColorIndex(int index, byte value) {
        if (index <= 11) {
            this.mapping[index - 0] = value;
            this.onChanged();
        }

    }

    @Override
    public final IChartElement getParent() {
        return this.parent;
    }

    /**
     * Version is incremented before listeners run, so a listener that calls getVersion already
     * sees the new value.
     */
    private void onChanged() {
        ++this.version;
        this.raiseChanged();
    }

    private void raiseChanged() {
        ClrMapListener handler = this.changedHandler;
        if (handler != null) {
            handler.invoke();
        }

    }

    final long getVersion() {
        return this.version;
    }
}
