package com.belvovio.signature.saving;

import com.aspose.pdf.Document;
import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.bundled.ported.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.bundled.ported.ms.system.io.DataStream;

/**
 * A signature processor that is responsible for loading Pdf documents
 *
 *
 */
public class PdfLoader extends ResourceHolder<PdfLoader> implements SignatureProcessor
{
    /**
     * Page count of the last loaded document, reported as the order
     */
    private int pageCount;

    /**
     * Get the order of the processor
     *
     * @return The order of the processor
     */
    @Override
    public int getOrder()
    {
        return pageCount;
    }

    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
    }

    /**
     * Process signature
     *
     * @param process
     * The signature process.
     * @return The result of operations
     * @throws Exception
     */
    @Override
    public Object execute(SignatureProcess process) throws Exception
    {
        return loadDocument(process.getDocument().getStream(), process);
    }

    /**
     * Load Pdf document
     *
     * @param documentStream
     * The document stream
     * @param process
     * The signature process
     * @return Loaded Pdf document
     * @throws Exception
     */
    public Object loadDocument(DataStream   documentStream, SignatureProcess
            process) throws Exception
    {
        // The incremental flag is passed as false, but loadDocumentWithOptions never reads it.
        return loadDocumentWithOptions(documentStream, process,  TypeConverter.boxing(false));
    }

    /**
     * Load Pdf document with options
     *
     * @param documentStream
     * The document stream
     * @param process
     * The signature process
     * @param incremental
     * Not used
     * @return Loaded Pdf document
     * @throws Exception
     */
    public Object loadDocumentWithOptions(DataStream   documentStream, SignatureProcess
            process, Object  incremental) throws Exception
    {
        // Rewinds the stream before it is read, so a stream already read or moved by an earlier
        // step is still loaded from the start.
        StreamUtils.rewindStream(documentStream);

        Document document;
        String password = process.getLoadOptions().getPassword();

        // A null or empty password opens the document without one; any other value is passed on to
        // the constructor.
        if (Strings.isNullOrEmpty(password))
        {
            document = new Document(documentStream.toInputStream());
        }
        else
        {
            document = new Document(documentStream.toInputStream(), password);
        }

        // The page count becomes this processor's order. After loading a 12-page file, getOrder
        // returns 12 until the next load.
        setPageCount(document.getPages().size());

        // Must come after setPageCount, because getOrder returns the count stored just above.
        process.setPlacement(documentStream, getOrder());

        return document;
    }

    /**
     * Gets the class
     *
     * @return The Pdf loader class
     */
    @Override
    protected Class<PdfLoader> getClazz()
    {
        return PdfLoader.class;
    }

    /**
     * Create a default instance of the Pdf loader
     *
     * @return The default instance of the Pdf loader
     */
    public static PdfLoader createDefault()
    {
        return getOrCreate(PdfLoader.class);
    }
}
