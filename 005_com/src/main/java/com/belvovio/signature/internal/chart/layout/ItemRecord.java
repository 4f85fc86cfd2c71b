/*
 * Carries the key, path, label and kind that ItemSynchronizer.syncItems passes to a part's
 * relationship list, with the label also used to look up a part entry. The values are set once in
 * the constructor and have no setters.
 */
package com.belvovio.signature.internal.chart.layout;

class ItemRecord {
    private String key;
    private String path;
    private String label;
    private byte kind;

    final String getKey() {
        return this.key;
    }

    final String getPath() {
        return this.path;
    }

    final String getLabel() {
        return this.label;
    }

    final byte getKind() {
        return this.kind;
    }

    ItemRecord(String key, String path, String label, byte kind) {
        this.key = key;
        this.path = path;
        this.label = label;
        this.kind = kind;
    }
}
