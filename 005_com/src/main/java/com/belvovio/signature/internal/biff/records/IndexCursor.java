/*
 * Positions a cursor within the sorted cell keys held by a ListItemFormat context. Subclasses
 * supply entry access, size and seek. The shared find methods search context.cellKeys and seek to
 * the found position, or to the insertion point on a miss. Unless findOnly is set, they then
 * insert a key for the column, optionally mark the sheet modified and raise its maximum column.
 */
package com.belvovio.signature.internal.biff.records;

abstract class IndexCursor
{
    protected ListItemFormat context;

    IndexCursor(final ListItemFormat context) {
        this.context = context;
    }

    public abstract void reset();

    public abstract Cell2 getEntry(int index);

    public abstract Cell2 getEntryOrNull(int index);

    public abstract Cell2 getOrAddEntry(int column, boolean findOnly, boolean markModified);

    public abstract int size();

    public abstract void seek(int position);

    // Returns the position of the column, or -(insertion point) - 1 when it is absent.
    public int findIndex(final int column) {
        // The search covers size() entries, and a miss still seeks to the insertion point: found
        // -3 seeks to 2.
        final int found = this.context.cellKeys.search(column, this.size());
        if (found < 0) {
            this.seek(-found - 1);
            return found;
        }
        return found;
    }

    /**
     * entry.index bounds the search. Returns false only for a findOnly miss; otherwise entry.index
     * and entry.key point at the column's key and the cursor sits there.
     */
    public boolean findOrInsert(final Cell2 entry, final int column, final boolean findOnly, final boolean markModified) {
        final int found = this.context.cellKeys.search(column, entry.index);
        if (found < 0) {
            final int insertionPoint = -found - 1;
            if (findOnly) {
                this.seek(insertionPoint);
                return false;
            }
            if (markModified) {
                this.context.sheet.markModified();
            }
            if (column > this.context.sheet.getMaxColumn()) {
                this.context.sheet.setMaxColumn((short)column);
            }
            final Key2 key = entry.key;
            // The entry's existing key object gets the new column before it is inserted.
            key.setColumn(column);
            final int inserted = this.context.cellKeys.insert(insertionPoint, key);
            this.seek(inserted);
            entry.key = this.context.cellKeys.resolveKey(inserted, key, 7);
            entry.index = inserted;
        }
        else {
            entry.index = found;
            this.seek(found);
            entry.key = this.context.cellKeys.resolveKey(found, entry.key, 7);
        }
        return true;
    }

    /**
     * A positive limit bounds the search, otherwise size() does. Returns null only for a findOnly
     * miss; otherwise returns a new Cell2 at the found or inserted position.
     */
    public Cell2 findOrCreateEntry(final int column, final int limit, final boolean findOnly, final boolean markModified) {
        final int found = this.context.cellKeys.search(column, (limit > 0) ? limit : this.size());
        if (found < 0) {
            final int insertionPoint = -found - 1;
            if (findOnly) {
                this.seek(insertionPoint);
                return null;
            }
            if (markModified) {
                this.context.sheet.markModified();
            }
            if (column > this.context.sheet.getMaxColumn()) {
                this.context.sheet.setMaxColumn((short)column);
            }
            final Key2 key2 = new Key2(column);
            final int inserted = this.context.cellKeys.insert(insertionPoint, key2);
            this.seek(inserted);
            return new Cell2(this.context, inserted);
        }
        this.seek(found);
        return new Cell2(this.context, found);
    }
}
