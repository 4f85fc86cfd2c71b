/*
 * Keeps a table's rows in a CopyOnWriteArrayList. The list's iterators work on a snapshot taken
 * when they are created and do not support remove. add(Object[]) builds a row through the table
 * and fills it by column ordinal.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataRowCollection implements ICollection<DataRow> {

    private final List<DataRow> rows = new CopyOnWriteArrayList<DataRow>();
    private final DataTable table;


    public DataRowCollection(DataTable dataTable) {
        this.table = dataTable;
    }


    @Override
    public IEnumerator<DataRow> iterator() {
        return new RowEnumerator();
    }

    class RowEnumerator implements IEnumerator {

        private Iterator<DataRow> iterator;

        public RowEnumerator() {
            this.iterator = rows.iterator();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        public DataRow nextRow() {
            return iterator.next();
        }

        @Override
        public void reset() {
            // A new iterator takes a new snapshot, so rows added since the last reset become
            // visible.
            iterator = rows.iterator();
        }

        @Override
        public Object next() {
            return nextRow();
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
        return rows.size();
    }

    public DataRow get(int i) {
        return rows.get(i);
    }

    public void add(DataRow dataRow) {
        rows.add(dataRow);
    }

    public void add(Object[] objects) {
        // The array must have exactly one value per column; on a mismatch, its length is appended
        // to the message.
        if ( table.getColumns().size() != objects.length ) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}) + objects.length);
        }
        final DataRow row = table.newRow();
        // Value i goes to the column whose ordinal is i, and row.set then checks that the name
        // exists in the table.
        for (int i = 0; i < objects.length; i++) {
            row.set(table.getColumns().getColumnName(i), objects[i]);
        }
        add(row);
    }
}
