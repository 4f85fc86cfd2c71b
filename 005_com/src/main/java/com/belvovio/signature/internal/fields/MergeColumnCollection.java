package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A collection of MergeColumn objects.
 */
public class MergeColumnCollection implements Iterable<MergeColumn>
{
    private ArrayList<MergeColumn> items;

    public MergeColumnCollection()
    {
        items = new ArrayList<MergeColumn>();
    }

    /**
     * Gets number of elements contained in the collection.
     */
    public int getCount()
    {
        return items.size();
    }


    /**
     * Returns an iterator over the collection.
     * 
     * @return the iterator.
     */
    @Override
    public Iterator<MergeColumn> iterator()
    {
        return items.iterator();
    }

    public int add(MergeColumn value)
    {
        Adapters.checkNotNull(value, "value");
        return Adapters.addItem(this.items, value);
    }

    public void clear()
    {
        items.clear();
    }

    // Rebuilds the collection as 30 columns, placing each mapped column at its field index.
    final void fillColumns()
    {
        // An empty collection stays empty instead of becoming 30 blank columns.
        if (this.getCount() == 0)
        {
            return;
        }

        MergeColumn[] columnsArray = new MergeColumn[30];
        for (MergeColumn item : this)
        {
            int column;

            // Columns of type 1, or whose mapped name has no field index (-1), are dropped. When
            // two columns map to the same index, the later one wins.
            if ((item.getType() != 1) && ((column = MailMergeTypeConverter.getFieldIndex(item.getMappedName())) != -1))
            {
                columnsArray[column] = item;
            }
        }

        // Unused slots get default columns, so the result always holds exactly 30 entries in
        // field-index order.
        for (int column = 0; column < 30; column++)
        {
            if (columnsArray[column] == null)
            {
                columnsArray[column] = new MergeColumn();
            }
        }

        // The array is filled before clearing, because the loop above iterates this same
        // collection.
        clear();

        for (MergeColumn c : columnsArray)
        {
            this.add(c);
        }
    }
}
