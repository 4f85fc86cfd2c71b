/*
 * Opens a compound file and reads its VisioDocument stream into memory during construction.
 * loadStructure then decodes the version and builds the main chunk stream, the page name list and
 * the document context. Until loadStructure runs, getMainStream, getPages and getContext return
 * null and getVersion returns 0.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.io.MemoryStream;
import com.belvovio.signature.internal.visio.model.runtime.system.io.Stream;

@SuppressWarnings("WeakerAccess")
class VisioDocumentParser
{
    public VisioDocumentParser(Stream stream) throws Exception
    {
        storage = new CompoundFileReader(stream);
        readDocumentBytes();
    }
    public DataStream getMainStream()
    {
        return mainStream;
    }

    CompoundFileReader getStorage()
    {
        return storage;
    }

    NameListReader getPages()
    {
        return pages;
    }
    int getVersion()
    {
        return version;
    }
    DocumentContext getContext()
    {
        return context;
    }

    private CompoundFileReader storage;
    private byte[] documentBytes;
    private DataStream mainStream;
    private NameListReader pages;
    private CurrencyCodes cache = new CurrencyCodes();
    private DocumentContext context;
    private int version;

    public void loadStructure() throws Exception
    {
        final int SIGN1_OFFSET = 26;
        final int SIGN2_OFFSET = 27;
        final int SHIFT = 8;
        final int DOCUMENT_OFFSET = 36;

        // The file version is a little-endian 16-bit value at offset 26.
        version = (int)(documentBytes[SIGN1_OFFSET] & 0xff) | (int)((documentBytes[SIGN2_OFFSET] & 0xff) << SHIFT);
        // A version below 11 only triggers a report; parsing continues anyway.
        if (version < 11)
            TrueTypeGlyphTable.report(Messages.get("versionerr2"));
        ChunkReaderFactory chunkFactory = new ChunkReaderFactory(version);
        // The type header starts at byte 36, and its createRecord builds the main stream with the
        // factory for this version.
        mainStream = chunkFactory.createStream(documentBytes,DOCUMENT_OFFSET).createRecord(documentBytes, chunkFactory);
        // pages needs mainStream and context needs version, so both are built after them.
        pages = new NameListReader(mainStream);
        context = new DocumentContext(version);
    }

    private void readDocumentBytes() throws Exception
    {
        // The opened stream is closed in finally even when toArray throws.
        MemoryStream stream = getStorage().getRoot().openStream("VisioDocument");
        try
        {
            documentBytes = stream.toArray();
        }
        finally
        {
            if (stream != null)
                stream.close();
        }
    }

}
