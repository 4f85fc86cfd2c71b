/*
 * Keeps the Project's rows in a SortedKeyValueMap keyed by uid and exposes them as a raw
 * Collection. add stores each row under its uid and points the row at the owning project.
 * Iteration goes through snapshot, which builds a fresh list on every call. As a side effect,
 * snapshot renumbers every row's position from 1 in map order and sets its sheet again.
 */
package com.aspose.tasks;

import java.util.AbstractCollection;
import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;

public class RowCollection extends AbstractCollection {

    private Project owner;

    private SortedKeyValueMap<Integer, Row> rows;

    RowCollection(Project owner) {
        this.owner = owner;
        rows = new SortedKeyValueMap<Integer, Row>();
    }

    @Override
    public boolean add(Object o) {
        Row row = (Row) o;
        rows.add(row.getUid(), row);
        row.setSheet(owner);
        // Reports whether the uid is present after the add, not whether the collection changed.
        return rows.containsKey(row.getUid());
    }

    public boolean addRow(Row row) {
        return add(row);
    }

    @Override
    public void clear() {
        rows.clear();
    }

    @Override
    public Iterator<Row> iterator() {
        return snapshot().getItemEnumerator();
    }

    @Override
    public int size() {
        return rows.size();
    }

    ObjectList<Row> snapshot() {
        // Sized one past the row count before filling.
        ObjectList<Row> result = new ObjectList<Row>(rows.size() + 1);
        int count = 0;
        {
            Iterator iterator = rows.getGenericEnumerator();
            while (iterator.hasNext()) {
                Pair<Integer, Row> entry = (Pair<Integer, Row>) iterator.next();
                result.append(entry.getValue());
                ((entry.getValue())).setPosition(++count);
                (entry.getValue()).setSheet(owner);
            }
        }
        return result;
    }
}
