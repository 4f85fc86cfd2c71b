/*
 * Holds one named package part whose bytes are either supplied directly or read lazily from an
 * archive entry header. A part built from a header keeps only the header and its size until
 * getBytes calls loadData, which reads the whole entry into a ByteData; later calls then reuse
 * that data. setBytes swaps in new content and drops the header. getStream and
 * getRandomAccessStream use in-memory data when it is present and otherwise copy the header's
 * entry into a fresh MemoryStream rewound to the start.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.document.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.vendor.office.document.opc.archive.EntryInputStream;
import com.belvovio.signature.internal.vendor.office.document.opc.data.ByteData;
import com.belvovio.signature.internal.vendor.office.document.opc.data.ByteDataFactory;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public abstract class PartBase2
{

    private String name;

    public final String getName()
    {
        return name;
    }

    // name without its leading character
    public final String getTrimmedName()
    {
        // The third argument is a character count: for "/word/document.xml" (length 18) it takes
        // 17 characters from index 1, giving "word/document.xml".
        return StringUtils.substring(name, 1, name.length() - 1);
    }

    /**
     * In-memory content, which stays null for header-backed parts until loadData or setBytes fills
     * it.
     */
    private ByteData data;

    public final byte[] getBytes()
    {
        // On first access, a header-backed part reads its entry here, and every later call skips
        // the read.
        if (data == null)
        {
            loadData();
        }
        return data.toArray();
    }

    public final void setBytes(byte[] value)
    {
        // New content replaces any archive source, so the header is cleared and cachedSize returns
        // to its initial value; after this, every stream comes from these bytes.
        data = ByteDataFactory.wrap(value);
        header = null;
        cachedSize = Long.MIN_VALUE;
    }


    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Builds a part whose content is already in memory; the header stays null.
     */
    protected PartBase2(DocumentLoader loader, String name, byte[] data)
    {
        this.loader = loader;
        this.name = name;

        this.data = ByteDataFactory.wrap(data);
    }

    /**
     * Builds a part backed by an archive entry. The part name is the entry name with "/"
     * prepended, and the content is not read until it is needed.
     */
    PartBase2(DocumentLoader loader, CryptoHeader header)
    {
        this.loader = loader;
        this.name = StringUtils.concatAll("/", header.getName());
        this.header = header;
        cachedSize =  header.getSize();
    }

    /**
     * Each call returns a new stream. It wraps data.toArray() when data is set, otherwise it
     * copies the header's entry into memory, and it returns null when neither is set.
     */
    public final MemoryStream getStream()
    {
        if (data != null)
        {
            return new MemoryStream(data.toArray());
        }
        else if (header != null)
        {
            MemoryStream s = new MemoryStream();
            header.writeTo(s);
            // Rewinds after writing, otherwise the caller would start reading at the end of the
            // copied content.
            s.seek(0, 0);
            return s;
        }

        return null;
    }

    public final RandomAccessStream getRandomAccessStream()
    {
        if (data != null)
        {
            // Unlike getStream, this branch opens the stream on the ByteData itself instead of
            // copying into a MemoryStream.
            return data.openStream();
        }
        else if (header != null)
        {
            MemoryStream s = new MemoryStream();
            header.writeTo(s);
            s.seek(0, 0);
            return s;
        }

        return null;
    }

    /**
     * Archive entry the part came from; it is null for parts built from bytes and after setBytes.
     */
    private CryptoHeader header=null;
    public final CryptoHeader getHeader() {return header;}
    public final boolean isDirty(){return isDirty;}
    public final void setDirty(boolean b) {isDirty = b;}
    public final DocumentLoader getLoader() {return loader;}
    public final void setData(ByteData b) {data = b;}
    final void setLoader(DocumentLoader value) {loader = value;}
    private DocumentLoader loader;
    private boolean isDirty = false;

    /**
     * Entry size taken from the header at construction; Long.MIN_VALUE means no header size is
     * recorded.
     */
    private long cachedSize = Long.MIN_VALUE;

    private void loadData()
    {
        // Keeps data that was already loaded or assigned from being replaced by a second read of
        // the entry.
        if (data != null)
            return;

        data = readData(header);
    }

    private static ByteData readData(CryptoHeader header)
    {
        // The buffer is sized from header.getLength() cast to int, so the whole entry has to fit
        // in a single array.
        byte[] buffer = new byte[(int) header.getLength()];
        int totalRead = 0;
        EntryInputStream s = header.openStream();
        try
        {
            // Loops because one read may return fewer bytes than requested; each pass asks only
            // for the space still left in the buffer.
            for (int read; totalRead < buffer.length; totalRead += read)
                read = s.read(buffer, totalRead, buffer.length - totalRead);
        }
        finally
        {
            // Runs in finally so the entry stream is disposed even when a read throws.
            if (s != null)
                s.dispose();
        }

        return ByteDataFactory.wrap(buffer);
    }


}
