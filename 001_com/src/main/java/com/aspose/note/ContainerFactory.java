/*
 * Declares creation of document nodes and notebook sources from an ObjectEntry plus its NodeInfo.
 */
package com.aspose.note;

interface ContainerFactory
{
	DocumentNode createDocumentNode(ObjectEntry entry, NodeInfo info);

	NotebookSource createNotebookNode(ObjectEntry entry, NodeInfo info);
}
