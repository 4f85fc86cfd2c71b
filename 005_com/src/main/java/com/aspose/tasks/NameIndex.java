/*
 * Builds an in-memory list of SheetTable entries from one input string and lets callers find an
 * entry by sheet name. The constructor first narrows the input to one element's content, then
 * splits that content into tag contents, one SheetTable per piece, kept in input order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Iterator;

class NameIndex {
    private final ObjectList<SheetTable> entries = new ObjectList<>();

    private String source;

    NameIndex(String string) {
        this.decodeSource(string);
        this.loadEntries();
    }

    /**
     * Scans the entries in insertion order with StringHelper.equalsOrdinal and returns the first
     * match, so a duplicate name resolves to the earlier entry; returns null when nothing matches
     * or the list is empty.
     */
    SheetTable findByName(String string) {

        Iterator<SheetTable> iterator = this.entries.getEnumerator();
        while (iterator.hasNext()) {
            SheetTable sheetTable;
            if (StringHelper.equalsOrdinal((sheetTable = iterator.next()).getSheetName(), string)) {
                return sheetTable;
            }
        }
        return null;
    }

    private void addEntries(ObjectList<String> objectList) {

        Iterator<String> iterator = objectList.getEnumerator();
        while (iterator.hasNext()) {
            String string;
            this.entries.append(new SheetTable(string = iterator.next()));
        }
    }

    /**
     * Must run before loadEntries, which reads source.
     */
    private void decodeSource(String string) {
        this.source = ValueParser2.extractElementBetween(string, ByteUtil.decode(new byte[]{}));
    }

    private void loadEntries() {
        this.addEntries(ValueParser2.extractTagContents(this.source, ByteUtil.decode(new byte[]{}), ByteUtil.decode(new byte[]{}), true));
    }
}
