/*
 * Keeps the columns of a DataTable in a concurrent sorted map keyed by column name, ignoring case.
 * Adding a column gives it an ordinal equal to the column count before the add. getColumnName maps
 * an ordinal back to a name, and DataRow and DataRowCollection rely on it together with contains.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class DataColumnCollection implements ICollection<DataColumn> {

    /**
     * Case-insensitive ordering makes "Name" and "name" the same key: adding a duplicate replaces
     * the old entry, while the new column still gets the old size as its ordinal.
     */
    private final Map<String, DataColumn> columns = new ConcurrentSkipListMap<String, DataColumn>(String.CASE_INSENSITIVE_ORDER);
    private final DataTable table;


    public DataColumnCollection(DataTable dataTable) {
        this.table = dataTable;
    }


    @Override
    public IEnumerator<DataColumn> iterator() {
        return new ColumnEnumerator();
    }

    /**
     * Walks the map's values in case-insensitive name order, not ordinal order.
     */
    class ColumnEnumerator implements IEnumerator {

        private Iterator<DataColumn> iterator;

        public ColumnEnumerator() {
            this.iterator = columns.values().iterator();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        public DataColumn nextColumn() {
            return iterator.next();
        }

        @Override
        public void reset() {
            // Reset takes a fresh iterator over the current values, so it sees columns added
            // since.
            iterator = columns.values().iterator();
        }

        @Override
        public Object next() {
            return nextColumn();
        }
    }

    @Override
    public void copyTo(Array arg0, int arg1) {
    }

    @Override
    public Object getSyncRoot() {
        return null;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public int size() {
        return columns.size();
    }

    public boolean contains(String name) {
        return columns.containsKey(name);
    }

    public void add(DataColumn dataColumn) {
        // The ordinal is the size before insertion, so the first column gets 0 and the second gets
        // 1.
        dataColumn.setOrdinal(columns.size());
        columns.put(dataColumn.getColumnName(), dataColumn);
    }

    public void add(String columnName) {
        final DataColumn column = new DataColumn();
        column.setColumnName(columnName);
        column.setOrdinal(columns.size());
        columns.put(columnName, column);
    }

    public String getColumnName ( int ordinal) {
        // A linear scan over all columns; if no column has the ordinal, it throws with the ordinal
        // appended to the message.
        for ( DataColumn column : columns.values() ) {
            if ( column.getOrdinal() == ordinal ) {
                return column.getColumnName();
            }
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}) + ordinal);
    }

    
}
