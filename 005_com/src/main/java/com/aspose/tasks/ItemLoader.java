/*
 * Attaches one Node2 per non-empty sheet row to a child task of the import's root task. For each
 * row, process reads a task position from a fixed column and takes that child of the root task. It
 * then builds a Node2 from the row's recognised columns, passes it with the row to bindRow and
 * adds it to that task's children. The node and item fields hold only the current row's values and
 * are overwritten on the next row.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.Iterator;

class ItemLoader extends RecordLoaderBase
{
    /**
     * Recognised headers; a header's position in this list is its case number in process, so
     * reordering entries changes which setter a column feeds.
     */
    private final static NumericConverter.KeywordIndex columnMap = new NumericConverter.KeywordIndex(
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}));


    private ProjectTask node;
    private Node2 item;

    ItemLoader(ImportContext project, SheetTable table)
    {
        super(project, table);
    }

    @Override
    void process()
    {
        int columnIndex = 0;
        ObjectList<String> row = null;
        Iterator<ObjectList<String>> iterator = getTable().getRows().getEnumerator();
        while (iterator.hasNext()) {
            row = iterator.next();
            if (row.size() > 0)
            {
                columnIndex = getTable().indexOfColumn(ByteUtil.decode(new byte[] {}));
                // The parsed cell is used as a position in the root task's child list.
                node = getContext().getRootTask().getChildTasks().getAt(ValueParser2.parseIntOrMinValue((String)row.getAt(columnIndex)));
                item = new Node2();
                for (int i = 0; i < getTable().getColumnNames().size(); i++)
                {
                    // A header whose index matches no case leaves the item untouched; the loop
                    // runs over the header count, so each row needs at least that many cells.
                    switch (columnMap.indexOf(getTable().getColumnNames().get(i)))
                    {
                        case 0:
                            item.linkRight(ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 1:
                            item.linkLeft(ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 2:
                            item.linkTarget(ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 3:
                            item.setNumber(ValueParser2.dataTypeCode((String)row.getAt(i)));
                            break;
                        case 4:
                            item.setVisibleFlag(ValueParser2.isEmptyText((String)row.getAt(i)));
                            break;
                        case 5:
                            item.setScale(ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 6:
                            item.setLockedFlag(ValueParser2.isEmptyText((String)row.getAt(i)));
                            break;
                    }
                }
                // bindRow runs after every recognised column has been applied and before the item
                // joins the task's children.
                bindRow(item, row);
                node.getChildren().add(item);
            }
        }
    }
}
