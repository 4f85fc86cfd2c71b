/*
 * Declares building a Document or a Notebook from an object entry and a data stream.
 */
package com.aspose.note;

interface DocumentFactory
{
    public abstract Document createDocument(ObjectEntry objectEntry, com.aspose.note.internal.io.DataStream dataSource);
    public abstract Notebook createNotebook(ObjectEntry metaData, com.aspose.note.internal.io.DataStream dataStream);
}
