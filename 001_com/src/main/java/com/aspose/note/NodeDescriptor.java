/*
 * Describes a notebook child by its NodeInfo, an integer index and the INotebookChildNode itself.
 */
package com.aspose.note;

interface NodeDescriptor
{
	NodeInfo getInfo();

	int getIndex();

	INotebookChildNode getNode();
}
