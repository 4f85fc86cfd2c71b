/*
 * Runs a fixed three-step pass over one context. The subclass loads the raw values, the matcher's
 * hits are added to the context's listener, and every listener entry still without a cell is
 * offered to the subclass. When the subclass does not resolve an entry, a new cell is registered
 * for it. The context is stored in a field that all later steps read, so process must run before
 * those steps.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

abstract class RecordProcessor {
    protected ProjectValueContext source;
    private CategoryRegistry decoder = CategoryRegistry.getInstance();

    protected RecordMatcher getMatcher() {
        // By default it uses the OpcodeTable singleton. Subclasses can return another matcher.
        return OpcodeTable.getInstance();
    }

    public void process(ProjectValueContext context, byte[] bytes, IDictionaryBase<Integer, byte[]> values) {
        this.source = context;
        // Runs first, so the subclass's values are in place before matching and resolving start.
        loadValues(values);
        matchRecords(bytes);
        processRecords();
    }

    /**
     * The category comes from the forward-mapped index and chooses the decoder. The name is the
     * index with a fixed suffix added.
     */
    protected CellEntry buildRecord(int index, byte[] value) {
        CellEntry entry = new CellEntry();
        int category = lookupIndex(index);
        entry.setName(IntParser.withSuffix(index, ByteUtil.decode(new byte[]{-68})));
        entry.setValue(new ValueDecoderRegistry(this.source.getCalendar()).getHandlers().get(category).decode(value));
        return entry;
    }

    protected abstract void loadValues(IDictionaryBase<Integer, byte[]> values);

    protected abstract void applyRecord(CellEntry record);

    private void storeRecord(CellEntry record) {
        Cell cell = new Cell();
        cell.setOwner(this.source.getCalendar());
        // The cell name comes from mapping the entry's name forward through CodeTable. If the name
        // equals a fixed decoded string, the cell is skipped and the entry keeps no record.
        cell.setName(IntParser.toKey(CodeTable.getInstance().mapForwardFromName(record.getName())));
        if (!StringHelper.equalsOrdinal(cell.getName(), ByteUtil.decode(new byte[]{-56}))) {
            cell.setKey(record.getName());
            this.source.getCalendar().getPaginator().add(cell);
            record.setRecord(cell);
        }
    }

    private int lookupIndex(int index) {
        return this.decoder.getCategory(this.source.getCalendar(), CodeTable.getInstance().mapForward(index));
    }

    private void matchRecords(byte[] bytes) {
        RecordList matches = getMatcher().findMatches(bytes);
        // Matched entries are added to any that the listener already holds, so processRecords also
        // visits entries from earlier calls that lack a cell.
        this.source.getListener().addAllItems(matches.copyItems());
    }

    private void processRecords() {
        Iterator<CellEntry> entries = this.source.getListener().iterator();
        while (entries.hasNext()) {
            CellEntry entry = entries.next();
            // Entries that already have a cell are left alone, so a second pass does not create
            // duplicates.
            if (entry.getRecord() == null) {
                applyRecord(entry);
                // subclass could not resolve it, so register a new cell
                if (entry.getRecord() == null) {
                    storeRecord(entry);
                }
            }
        }
    }
}
