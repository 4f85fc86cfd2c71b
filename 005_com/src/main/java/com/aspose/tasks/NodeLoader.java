/*
 * For each non-empty row, in table order, parses a task position from a fixed column and takes
 * that child of the import's root task. It then hands that task's dependencies collection,
 * together with the row, to the inherited applyAttributes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.Iterator;

class NodeLoader extends NodeLoaderBase
{
    private ProjectTask node;

    NodeLoader(ImportContext project, SheetTable table)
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
                node = getContext().getRootTask().getChildTasks().getAt(ValueParser2.parseIntOrMinValue((String)row.getAt(columnIndex)));
                applyAttributes(node.getDependencies(), row);
            }
        }
    }
}
