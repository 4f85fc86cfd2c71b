/*
 * Maps a NotebookChildRecord to a NodeDescriptor for that child.
 */
package com.aspose.note;

import com.aspose.note.internal.NotebookChildRecord;

interface NodeMapper
{
	NodeDescriptor mapNode(NotebookChildRecord objectData);
}
