package com.belvovio.signature.saving;

import com.aspose.pdf.Document;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.internal.bundled.ported.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.bundled.ported.ms.system.io.DataStream;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;
import com.belvovio.signature.options.saveoptions.PdfSaveOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

/**
 * The context to sign an existing Pdf document
 *
 */
public class SigningContext extends SignHandler
{
    /**
     * The Pdf document
     */
    private Document pdfDocument;

    /**
     * Get the Pdf document
     *
     * @return The Pdf document
     */
    public Document getPdfDocument()
    {
        return pdfDocument;
    }

    /**
     * Set the Pdf document
     *
     * @param pdfDocument
     * The Pdf document
     */
    public void setDocument(Document pdfDocument)
    {
        this.pdfDocument = pdfDocument;
    }

    /**
     * Initialize the signing context handlers
     */
    @Override
    public void init()
    {
        setLoader(PdfLoader.createDefault());

        // The saver is registered first. For image export options, the exporter below is
        // registered after it.
        setContext(PdfSaver.createDefault());

        if (TypeConverter.is(getSaveOptions(), ExportImageSaveOptions.class))
        {
            setContext(ImageExporter.createDefault());
        }
    }

    /**
     * Gets the mapped Pdf save flags
     *
     * @param options
     * The save options
     * @return The mapped Pdf save flags
     */
    static int getSaveFlags(SaveOptions options)
    {
        // Returns 0 for save options that are not PdfSaveOptions. 0 is also the starting value
        // passed to mapToPdfFormat.
        int result = 0;

        if (TypeConverter.is(options, PdfSaveOptions.class))
        {
            result = TypeConverter.as(options, PdfSaveOptions.class).mapToPdfFormat(result);
        }

        return result;
    }

    /**
     * Record the size of the written document stream in the save options
     *
     * @param documentStream
     * The Pdf document stream
     */
    void writeOutput(DataStream  documentStream)
    {
        getSaveOptions().setSizeInMb(getSaveOptions().measureMb(documentStream));
    }

    /**
     * Run the processor on the result and update the size statistics
     */
    @Override
    public void onInit()
    {
        try
        {
            // The processor runs only when a loaded document is present as the result.
            if (getResult() != null)
            {
                getContext().execute(this);
            }
        }
        catch (Exception e1)
        {
            // Wraps checked exceptions, because onInit does not declare any.
            throw new RuntimeException(e1);
        }
        finally
        {
            // Runs even when the processor fails, so the size is always accumulated and the output
            // always closed.
            getSaveOptions().accumulateSize(getSaveOptions().getSizeInMb());

            getOutput().close();

            // Both sizes are reset to zero only after accumulateSize has read the save size, so
            // the next run starts from zero.
            getLoadOptions().setSizeInMb(0d);
            getSaveOptions().setSizeInMb(0d);
        }
    }
}
