/*
 * Identifies the kind of file an ObjectEntry names by reading its header. It marks the entry 0 for
 * a document file or 1 for a notebook file, and returns null for any other file type.
 */
package com.aspose.note;

class ObjectEntryResolver implements Transformer
{
    private final DocumentFactory reader;

    public ObjectEntryResolver(DocumentFactory reader)
    {
        this.reader = reader;
    }

    @Override
    public ObjectEntry transform(ObjectEntry objectEntry)
    {
        // The stream is disposed in the finally block, even when header reading or parsing throws.
        com.aspose.note.internal.io.FileStream fs = new com.aspose.note.internal.io.FileStream(objectEntry.getName(), 3, 1);
        try
        {
            return resolveWith(objectEntry, fs);
        }
        finally
        {
            if (fs != null)
            {
                fs.dispose();
            }
        }
    }

    public final ObjectEntry resolveWith(ObjectEntry objectEntry, com.aspose.note.internal.io.Stream fs)
    {
        com.aspose.note.internal.fileformat.FileHeader fileInfo = com.aspose.note.internal.detection.FileHeaderReader.read(fs);
        // Any other file type yields null, which FileEntryIndex leaves out of its map.
        if (com.aspose.note.internal.core.Guid.areEqual(fileInfo.getFileType(), com.aspose.note.internal.fileformat.FileTypes.DOCUMENT_FILE))
        {
            objectEntry.setIndex(0);
        }
        else if (com.aspose.note.internal.core.Guid.areEqual(fileInfo.getFileType(), com.aspose.note.internal.fileformat.FileTypes.NOTEBOOK_FILE))
        {
            objectEntry.setIndex(1);
        }
        else
        {
            return null;
        }

        // Both trial reads rewind to the start, because the header read or a failed document read
        // has moved the stream position; any exception from the notebook read passes on to the
        // caller.
        if (com.aspose.note.internal.fileformat.FileTypes.AMBIGUOUS_FORMAT.equals(fileInfo.getFileFormat()))
        {
            // The format does not tell the kind of file; read it as a document first, else as a notebook.
            fs.seek(0L, 0);

            try
            {
                // Only this branch sets the entry's Guid, taking it from the document or notebook
                // that was created.
                objectEntry.setGuid(reader.createDocument(objectEntry, fs).getGuidInternal());
                objectEntry.setIndex(0);
            }
            catch (Exception ex)
            {
                fs.seek(0L, 0);
                objectEntry.setGuid(reader.createNotebook(objectEntry, fs).getGuidInternal());
                objectEntry.setIndex(1);
            }
        }
        else
        {
            // The header's own index replaces the 0 or 1 chosen above.
            objectEntry.setIndex(fileInfo.getIndex());
        }

        return objectEntry;
    }
}
