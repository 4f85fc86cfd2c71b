/*
 * Writes a loaded document as an image when it runs as a step of a SaveOperation. execute takes
 * the file extension from the export save options, passing "png" as the default argument, and asks
 * the operation's document3 for a destination stream. exportImages then renders the selected pages
 * of document4 to bytes and decodes them into one image. It re-encodes that image to the stream
 * with options resolved from the load and save options, and updates the recorded output size.
 * newInstance obtains instances through getOrCreate.
 */
package com.belvovio.signature.processing.steps;

import com.belvovio.signature.search.DocumentProcessor;
import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;

public class ExportImageStep extends ResourceHolder<ExportImageStep> implements SignatureProcessor {

	/**
	 * The page count.
	 */
	private int pageCount;

    @Override
    public int getOrder() {
        return pageCount;
    }

    @Override
    public Object execute(SignatureProcess process) throws Exception {
        Object result = null;
        // Processes that are not a SaveOperation are skipped. execute returns null in every case,
        // because result is never reassigned.
        if (c.is(process, SaveOperation.class)) {
            SaveOperation save = c.as(process, SaveOperation.class);
            String extension = ImagesSaveOptions.getExtensionOrDefault(c.as(save.getSaveOptions(), ExportImageSaveOptions.class).getFileFormat(), "png");
            // The value returned by exportImages is discarded here.
            exportImages(save.getDocument3().sign(extension), process);
        }
        return result;
    }

    /**
     * Export images.
     *
     * @param outputStream2 destination stream
     * @param process       signature process
     * @return the process result
     * @throws Exception
     */
    public Object exportImages(q outputStream2, SignatureProcess process) throws Exception {
        // Convenience overload that passes a boxed false as the unused validate argument.
        return exportImages(outputStream2, process, c.boxing(false));
    }

    /**
     * Export images.
     *
     * @param outputStream2 destination stream
     * @param process       signature process
     * @param validate      not used
     * @return the process result
     * @throws Exception
     */
    public Object exportImages(q outputStream2, SignatureProcess process, Object validate) throws Exception {
        // store to destination stream
        Object result = process.getResult();
        // The process result read before export is returned unchanged. This method does not
        // replace it.
        SaveOperation save = c.as(process, SaveOperation.class);
        ExportImageSaveOptions saveOptions = c.as(save.getSaveOptions(), ExportImageSaveOptions.class);
        // When the save options are not ExportImageSaveOptions, nothing is written to the stream.
        if (saveOptions != null) {

            // Pages are selected against the page count of document4. The exported bytes hold only
            // those pages.
            n<Integer> pageNumbers = saveOptions.selectPages(save.getDocument4().dxw().getCount());
            byte[] exportedImages = DocumentProcessor.exportImages(save.getDocument4(), saveOptions, pageNumbers);

            // The exported bytes are wrapped as an input stream and decoded into a single image
            // object.
            T image = T.R(new com.belvovio.signature.internal.c.a.ms.a.f.n(exportedImages).toInputStream());
            Y imageSaveOptions = ImagesSaveOptions.resolveImageOptions(save.getLoadOptions(),
                    save.getSaveOptions(), image);
            image.a(outputStream2.toOutputStream(), imageSaveOptions);

            // The size is updated only after the image has been written. The image is disposed
            // after that, so it is not used afterwards.
            save.getSaveOptions().updateSizeFrom(outputStream2);
            image.dispose();
        }
        return result;
    }

    @Override
    protected Class<ExportImageStep> getClazz() {
        return ExportImageStep.class;
    }

    /**
     * New instance.
     *
     * @return the export image step
     */
    public static ExportImageStep newInstance() {
        return getOrCreate(ExportImageStep.class);
    }

}
