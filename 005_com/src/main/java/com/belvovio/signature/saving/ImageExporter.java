package com.belvovio.signature.saving;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.bundled.ported.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.bundled.ported.ms.system.collections.list.ArrayList2;
import com.belvovio.signature.internal.bundled.ported.ms.system.io.DataStream;
import com.belvovio.signature.internal.bundled.ported.ms.system.io.DisposableStream;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;
import com.belvovio.signature.search.DocumentProcessor;

/**
 * A signature processor that is responsible for exporting Pdf pages into images
 *
 *
 */
public class ImageExporter extends ResourceHolder<ImageExporter> implements SignatureProcessor
{
    /**
     * Order of the current processor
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
        Object result = null;
        // Only a SigningContext supplies save options and an output, so any other process is
        // skipped and null is returned.
        if (TypeConverter.is(process, SigningContext.class))
        {
            SigningContext context = TypeConverter.as(process, SigningContext.class);

            // SigningContext.init registers this exporter only when the save options are
            // ExportImageSaveOptions, so this cast is expected to match.
            ExportImageSaveOptions options = TypeConverter.as(context.getSaveOptions(), ExportImageSaveOptions.class);

            // If the options give no file format, "png" is used as the extension for the output
            // stream created below.
            String extension = ImagesSaveOptions.getExtensionOrDefault(options.getFileFormat(), "png");

            exportImages(context.getOutput().createStream(extension), process);
        }

        return result;
    }

    /**
     * Export PDF document pages into images
     *
     * @param imageStream
     * The image stream
     * @param process
     * The signature process
     * @return Result of the exported process
     * @throws Exception
     */
    public Object exportImages(DataStream  imageStream, SignatureProcess process) throws Exception
    {
        // saveAllPages is passed as false, but exportImagesWithFlag never reads it.
        return exportImagesWithFlag(imageStream, process, TypeConverter.boxing(false));
    }

    /**
     * Export PDF document pages into images
     *
     * @param imageStream
     * The image stream
     * @param process
     * The signature process
     * @param saveAllPages
     * Not used
     * @return Result of the exported process
     * @throws Exception
     */
    public Object exportImagesWithFlag(DataStream  imageStream, SignatureProcess process, Object saveAllPages) throws Exception
    {
        // The process result is returned unchanged; the exported image goes to imageStream
        // instead.
        Object result = process.getResult();

        SigningContext context = TypeConverter.as(process, SigningContext.class);

        ExportImageSaveOptions options = TypeConverter.as(context.getSaveOptions(), ExportImageSaveOptions.class);

        // Without export image options, nothing is written and the document stays open.
        if (options != null)
        {
            // Pages are selected against the current page count of the loaded document.
            ArrayList2 pagesIndexes = options.selectPages(context.getPdfDocument().getPages().size());

            byte[] exportedImages = DocumentProcessor.exportImages(context.getPdfDocument(), options, pagesIndexes);

            // The selected pages come back as one byte array, which is loaded as a single raster
            // image.
            RasterImage image = RasterImage.load(new DisposableStream(exportedImages).toInputStream());

            ImageOptionsBase saveOptions = ImagesSaveOptions.resolveImageOptions(context.getLoadOptions(), context.getSaveOptions(), image);

            image.saveToStream(imageStream.toOutputStream(), saveOptions);

            image.dispose();

            // Must follow the save, so the recorded size counts the bytes that were just written.
            context.writeOutput(imageStream);

            // The document is disposed here, so no later step may use this context's document.
            context.getPdfDocument().dispose();
        }

        return result;
    }

    /**
     * Gets the class
     *
     * @return The class of the image exporter
     */
    @Override
    protected Class<ImageExporter> getClazz()
    {
        return ImageExporter.class;
    }

    /**
     * Create a default instance of the image exporter
     *
     * @return The default instance of the image exporter
     */
    public static ImageExporter createDefault()
    {
        return getOrCreate(ImageExporter.class);
    }
}
