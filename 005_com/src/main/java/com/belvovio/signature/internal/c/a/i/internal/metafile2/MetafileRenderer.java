/*
 * Base for metafile output: subclasses supply the drawing and state calls, while this class keeps
 * a registry of EMF objects and works out a slot layout for them. registerObject deduplicates each
 * object, gives it the next slot number and stamps it with currentStamp(). applyObjectOrder then
 * sweeps the entries against their order values, reports releases through moveSlot while it runs,
 * and passes the finished slot map to applySlotOrder.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile2;

import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Region;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;

import java.util.Comparator;

public abstract class MetafileRenderer {
    /**
     * Indexed by slot: the entry registered n-th sits at index n.
     */
    private ObjectList<ObjectEntry> entries = new ObjectList<ObjectEntry>();
    private Dictionary2<EmfRecordBase, Integer> indexMap = new Dictionary2<EmfRecordBase, Integer>();
    private int slotCount;
    private int nextIndex;

    protected MetafileRenderer() {
    }

    /**
     * Replaces both collections, so slot numbering starts again at 0 for the next object.
     */
    public void reset() {
        this.entries = new ObjectList<ObjectEntry>();
        this.indexMap = new Dictionary2<EmfRecordBase, Integer>();
        this.slotCount = 0;
        this.nextIndex = 0;
    }

    public abstract void beginRecords();

    public abstract void endRecords();

    public abstract void drawString(String string, Point2 location, float cellSize);

    public abstract void drawImage(DibBitmapData image, Rectangle2 srcRect, Rectangle2 destRect);

    public abstract void setRegion(Region region);

    public abstract void saveState();

    public abstract void setMode(int mode);

    public abstract void setTransform(Matrix matrix);

    public abstract void setFillMode(int filleMode);

    public abstract void setTextMode(int textMode);

    public abstract void setStretchMode(int srchMode);

    public abstract void setMiterLimit(int limit);

    public abstract void drawPath(GraphicsPath path);

    public abstract int currentStamp();

    public void applyObjectOrder() {
        int[] slots = computeSlotOrder();
        // This order matters to subclasses: every moveSlot call happens inside computeSlotOrder,
        // before applySlotOrder receives the map.
        applySlotOrder(slots);
    }

    /**
     * Registering A, B and then A again returns 0, 1, 0, and onObjectRegistered fires only for the
     * first two calls.
     */
    public int registerObject(EmfRecordBase metafileObject) {
        // holder for the value found by the lookup
        Integer[] found = {0};
        boolean exists = this.indexMap.tryGetValue(metafileObject, found);
        // Read before exists is checked; it stays 0 on a miss but is returned only on a hit.
        int existingSlot = found[0];
        if (exists) {
            return existingSlot;
        }
        // Taken before addItem, so slots run 0, 1, 2 in registration order and match the list
        // index.
        int slot = this.entries.size();
        ObjectEntry entry = new ObjectEntry(metafileObject, slot);

        entry.setLastUse(currentStamp());

        this.entries.addItem(entry);
        this.indexMap.set_Item(metafileObject, slot);

        onObjectRegistered(metafileObject, slot);
        return slot;
    }

    public abstract void onObjectRegistered(Object metafileObject, int index);

    /**
     * Receives an array indexed by registration slot whose values are layout positions; it has one
     * more element than there are entries.
     */
    protected abstract void applySlotOrder(int[] slots);

    /**
     * The first argument is the entry's order plus the number of moveSlot calls already made in
     * this sweep.
     */
    protected abstract void moveSlot(int order, int slot);

    protected EmfRecordBase getObjectAt(int slot) {
        return entries.get_Item(slot).getMetafileObject();
    }

    private ObjectEntry getEntry(int slot) {
        return entries.get_Item(slot);
    }

    // Places each registered object into the first free slot of the layout and
    // frees the slot of an object once its order is reached.
    private int[] computeSlotOrder() {
        // Maps registration slot to layout position; positions that are never written stay 0.
        int[] slots = new int[this.entries.size() + 1];
        int slotsUsed = 0;
        ObjectList<ObjectEntry> orders = new ObjectList<ObjectEntry>();
        orders.addAll(this.entries);

        // Sorted ascending by order, so releases are handled in order while entries are taken in
        // registration order.
        orders.sort(new EntryOrderComparator());

        int iterator = 0;
        int available = 0;
        ObjectEntry[] layout = new ObjectEntry[this.entries.size() + 1];

        while (iterator < this.entries.size() && available < orders.size()) {
            ObjectEntry entry = getEntry(iterator);
            ObjectEntry next = orders.get_Item(available);

            // An entry whose lastUse comes before the next pending order is placed; otherwise that
            // pending entry is released. For example, lastUse 2 against order 4 places the entry,
            // while lastUse 4 against order 4 releases.
            if (entry.getLastUse() < next.getOrder()) {
                iterator++;
                for (int i = 1; i < layout.length; i++) {
                    if (layout[i] == null) {
                        layout[i] = entry;
                        slots[entry.getSlot()] = i;
                        break;
                    }
                }
            } else {
                for (int i = 1; i < layout.length; i++) {
                    if (layout[i] == next) {
                        // slotsUsed shifts later moves: two releases at order 3 call moveSlot with
                        // 3 and then with 4.
                        moveSlot(next.getOrder() + slotsUsed, next.getSlot());
                        ++slotsUsed;
                        layout[i] = null;
                        break;
                    }
                }
                // Advances even when next was not found in the layout; in that case no moveSlot
                // call is made.
                available++;
            }
        }

        // Places the entries left after the releases ran out; this search starts at index 0.
        while (iterator < this.entries.size()) {
            final ObjectEntry entry = getEntry(iterator);

            for (int i = 0; i < layout.length; i++) {
                if (layout[i] == null) {
                    layout[i] = entry;
                    slots[entry.getSlot()] = i;
                    break;
                }
            }
            iterator++;
        }

        // Releases the orders left once every entry has been placed, using the same offset rule.
        while (available < this.entries.size()) {
            ObjectEntry next = orders.get_Item(available);

            for (int i = 0; i < layout.length; i++) {
                if (layout[i] == next) {
                    moveSlot(next.getOrder() + slotsUsed, next.getSlot());
                    ++slotsUsed;
                    layout[i] = null;
                    break;
                }
            }
            available++;
        }

        return slots;
    }

    /**
     * Sorts ascending by order with ties treated as equal; as a raw Comparator it casts both
     * arguments to ObjectEntry.
     */
    private static class EntryOrderComparator implements Comparator {
        public int compareOrder(ObjectEntry x, ObjectEntry y) {
            return x.getOrder() < y.getOrder() ? -1 : ((x.getOrder() == y.getOrder()) ? 0 : 1);
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareOrder((ObjectEntry) o1, (ObjectEntry) o2);
        }
    }

    /**
     * Registry record: slot is fixed at registration, while lastUse and order both start at -1.
     */
    private static class ObjectEntry {
        private EmfRecordBase metafileObject;
        private int slot;
        private int lastUse;
        private int order;
        private boolean deleted;

        public ObjectEntry(EmfRecordBase metafileObject, int slot) {
            setMetafileObject(metafileObject);
            setSlot(slot);
            setLastUse(-1);
            setOrder(-1);
            setDeleted(false);
        }

        public EmfRecordBase getMetafileObject() {
            return metafileObject;
        }

        public void setMetafileObject(EmfRecordBase metafileObject) {
            this.metafileObject = metafileObject;
        }

        public int getSlot() {
            return slot;
        }

        public void setSlot(int slot) {
            this.slot = slot;
        }

        public int getLastUse() {
            return lastUse;
        }

        public void setLastUse(int lastUse) {
            this.lastUse = lastUse;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }
}
