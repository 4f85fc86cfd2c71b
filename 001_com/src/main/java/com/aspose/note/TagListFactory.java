/*
 * Declares building the tag record list for the node with the given id from its tags.
 */
package com.aspose.note;

import com.aspose.note.internal.TagRecord;
import com.aspose.note.system.collections.Generic.IGenericCollection;
import com.aspose.note.system.collections.Generic.IGenericList;

interface TagListFactory
{
    public abstract IGenericList<TagRecord> createTags(com.aspose.note.internal.identity.NodeId nodeId, IGenericCollection<NoteTagCore> tags);
}
