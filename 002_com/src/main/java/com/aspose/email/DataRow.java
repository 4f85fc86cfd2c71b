/*
 * Stores one row's values keyed by column name, ignoring case. set accepts only names the owning
 * table's columns contain, and get by index turns the ordinal into a name through getColumnName.
 */
package com.aspose.email;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class DataRow {

    private final Map<String, Object> values = new ConcurrentSkipListMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
    private final DataTable table;

    public DataRow(DataTable table) {
        this.table = table;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        // Rejects a name that is not a column of the table, with the name appended to the message.
        if ( !table.getColumns().contains(name) ) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}) + name);
        }
        values.put(name,value);
    }

    public Object get(int i) {
        return get(table.getColumns().getColumnName(i));
    }

    public DataTable getTable() {
        return table;
    }
}
