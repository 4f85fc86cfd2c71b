/*
 * A MapiItem keyed by keyPrefix, optionally built over existing headers.
 */
package com.aspose.email;

class SortTable extends MapiItem {
    public SortTable() {
        super(keyPrefix);
    }

    public SortTable(HeaderCollection2 headers) {
        super(keyPrefix, headers);
    }
}
