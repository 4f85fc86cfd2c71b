/*
 * Turns a notebook child node into a stored child record. Each toData call creates a record under
 * a newly generated node id and fills in the node's guid, display name and converted color.
 * getValue just forwards to toData.
 */
package com.aspose.note;

import com.aspose.note.internal.NotebookChildData;
import com.aspose.note.internal.drawing.ColorConverter;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.runtime.StringHelper;

class NotebookChildSerializer implements Provider
{
    private final INotebookChildNode node;

    public NotebookChildSerializer(INotebookChildNode node)
    {
        this.node = node;
    }

    public NotebookChildData toData()
    {
        NotebookChildData data = new NotebookChildData(NodeId.generate());
        data.setGuid(node.getGuidInternal().copy());

        String name = node.getDisplayName();
        // A null display name is stored as an empty string, so the record always has a name.
        if(name == null)
            name = StringHelper.EMPTY;

        data.setName(name);
        data.setColor(ColorConverter.toInternal(node.getColor()));

        return data;
    }

    @Override
    public Object getValue()
    {
        return this.toData();
    }
}
