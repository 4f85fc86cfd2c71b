/*
 * Loads a compressed resource from a nested dictionary and scans it into the document, then
 * decodes text content for records that qualify. execute runs the two steps in that order because
 * addTextRecords looks up rows in resourceDict, which only loadResources sets.
 */
package com.aspose.tasks;

import java.util.Iterator;

class FontTableLoader {
    /**
     * Top-level dictionary given by the caller; it is only read to reach resourceDict.
     */
    private NamedEntryList rootDict;
    /**
     * Null until loadResources runs; addTextRecords depends on it being set.
     */
    private NamedEntryList resourceDict;
    private ExtendedData document;

    FontTableLoader(NamedEntryList rootDict, ExtendedData document) {
        this.rootDict = rootDict;
        this.document = document;
    }

    void execute() {
        loadResources();
        addTextRecords();
    }

    private void loadResources() {
        // Walks two levels of named entries; a missing entry or an entry of another type makes
        // this line throw, which stops execute before any text records are added.
        resourceDict = (NamedEntryList) ((NamedEntryList) rootDict.find(ByteUtil.decode(new byte[]{}))).find(ByteUtil.decode(new byte[]{}));
        // LzDecoder works on the bytes of one row from the resource dictionary, and its output
        // feeds TokenScanner.
        LzDecoder decoder = new LzDecoder(((ByteRowBuffer) resourceDict.find(ByteUtil.decode(new byte[]{}))).getData());
        decoder.decode();
        new TokenScanner(decoder.toByteArray(), document).run();
    }

    private void addTextRecords() {
        com.aspose.tasks.private_.collections2.IObjectCollection extras = document.getExtras();
        ContentDecoder contentDecoder = new ContentDecoder();
        Iterator iterator = extras.getGenericEnumerator();
        while (iterator.hasNext()) {
            NameRecord record = (NameRecord) iterator.next();
            // Only records that report isBold are decoded, and their content is looked up in
            // resourceDict under the record's manufacturer value.
            if (record.isBold()) {
                ByteRowBuffer row = (ByteRowBuffer) resourceDict.find(record.getManufacturer());
                // A record whose row is missing is skipped without adding a group.
                if (row != null) {
                    try {
                        document.getGroups().add(contentDecoder.decode(record, row.getData()));
                    } catch (RuntimeException e) {
                        // ignore records that fail to decode
                    }
                }
            }
        }
    }
}
