/*
 * Converts an outline group into a group record carrying the group's node id, indent position and
 * last modified timestamp. It then converts the group's children in iteration order through the
 * writer factory. Nested groups go through the group writer and elements through the element
 * writer; any other child type is skipped.
 */
package com.aspose.note;

import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineGroupRecord;
import com.aspose.note.internal.types.TypeHelper;

class OutlineGroupConverter implements Provider
{
    private final OutlineGroup group;
    private final NodeWriterFactory converters;

    public OutlineGroupConverter(OutlineGroup outlineGroup, NodeWriterFactory nodeWriterFactory)
    {
        this.group = outlineGroup;
        this.converters = nodeWriterFactory;
    }

    public OutlineGroupRecord convert()
    {
        OutlineGroupRecord legacyOutlineElement = new OutlineGroupRecord(this.group.getNodeId());
        legacyOutlineElement.setIndentPosition(this.group.getIndentPosition());
        legacyOutlineElement.setLastModifiedTime(this.group.getLastModifiedDate().toTimestamp());

        for(IOutlineChildNode groupChild : this.group)
        {
            // Testing for a group first, followed by the continue, keeps a child from being
            // written twice.
            OutlineGroup groupChildAsGroup = TypeHelper.castOrNull(groupChild, OutlineGroup.class);
            if(groupChildAsGroup != null)
            {
                Provider childProvider = this.converters.createGroupWriter(groupChildAsGroup);
                legacyOutlineElement.getChildren().add((Operation)childProvider.getValue());
                continue;
            }

            OutlineElement groupChildAsElement = TypeHelper.castOrNull(groupChild, OutlineElement.class);
            if(groupChildAsElement != null)
            {
                Provider childProvider = this.converters.createElementWriter(groupChildAsElement);
                legacyOutlineElement.getChildren().add((Operation)childProvider.getValue());
            }
        }

        return legacyOutlineElement;
    }

    @Override
    public Object getValue()
    {
        return this.convert();
    }
}
