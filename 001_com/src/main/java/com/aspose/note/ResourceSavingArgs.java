package com.aspose.note;

import com.aspose.note.internal.html.SavingResource;

import java.io.OutputStream;

/** Provides data for the ResourceSavingCallback event. */
public class ResourceSavingArgs
{
    /** The saving document. */
    private Document document;

    /** Output filename. */
    private String fileName;

    /**
     * Represents output stream for saving resource.
     */
    private OutputStream stream;

    /**
     * Value determining whether stream should not be closed by serializer.
     */
    private boolean keepStreamOpen;

    /**
     * An URI for referencing the resource.
     */
    private String uri;

    /** Gets document. */
    public final Document getDocument()
    {
        return document;
    }

    /** Sets document. */
    final void setDocument(Document value)
    {
        document = value;
    }

    /**
     * Gets output filename.
     */
    public final String getFileName()
    {
        return fileName;
    }

    final void setFileName(String value)
    {
        fileName = value;
    }

    /**
     * Gets output stream for saving resource.
     */
    public final OutputStream getStream()
    {
        return stream;
    }

    /**
     * Sets output stream for saving resource.
     */
    public final void setStream(OutputStream value)
    {
        stream = value;
    }

    /**
     * Gets value determining whether stream should not be closed by serializer.
     */
    public final boolean getKeepStreamOpen()
    {
        return keepStreamOpen;
    }

    /**
     * Sets value determining whether stream should not be closed by serializer.
     */
    public final void setKeepStreamOpen(boolean value)
    {
        keepStreamOpen = value;
    }

    /**
     * Gets an URI for referencing the resource.
     */
    public final String getUri()
    {
        return uri;
    }

    /**
     * Sets an URI for referencing the resource.
     */
    public final void setUri(String value)
    {
        uri = value;
    }

    ResourceSavingArgs(Document document, SavingResource src)
    {
        setDocument(document);
        setFileName(src.getFileName());
    }

    static void copy(ResourceSavingArgs src, SavingResource dst)
    {
        dst.setKeepStreamOpen(src.getKeepStreamOpen());
        dst.setStream(src.getStream());
        dst.setUri(src.getUri());
    }
}
