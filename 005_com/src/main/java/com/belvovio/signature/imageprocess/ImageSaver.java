/*
 * Writes the image held by an ImageProcessContext into the context's output document. execute only
 * acts on an ImageProcessContext. It picks a file extension from the load and save options, opens
 * a new output stream of that type and passes the stream to saveImage. saveImage encodes the image
 * with options resolved from both option sets, records the written size on the save options, and
 * then disposes the image and clears it and the result from the context. The image must therefore
 * be set before execute, and cannot be used again afterwards.
 */
package com.belvovio.signature.imageprocess;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.vendor.core.ms.lang.TypeConverter;
import com.belvovio.signature.internal.vendor.core.ms.system.io.DataStream;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;

public class ImageSaver extends ResourceHolder<ImageSaver> implements SignatureProcessor {

    private int pageCount;

    @Override
    public int getOrder() {
        return pageCount;
    }

    @Override
    public Object execute(final SignatureProcess context) {
        Object result = null;
        // Any other context type falls through and execute returns null.
        if (TypeConverter.is(context, ImageProcessContext.class)) {

            ImageProcessContext imageContext = TypeConverter.as(context, ImageProcessContext.class);
            String imageExt = ImagesSaveOptions.getImageExtension(imageContext.getLoadOptions(), imageContext.getSaveOptions());
            result = saveImage(imageContext.getOutputDocument().createStream(imageExt), context, TypeConverter.boxing(false));
        }
        return result;
    }

    public Object saveImage(final DataStream canvas, final SignatureProcess context, final Object loadImageContent) {
        final ImageProcessContext imageContext = TypeConverter.as(context, ImageProcessContext.class);
        // The encoding options depend on the image itself as well as on the load and save options.
        final ImageOptionsBase imageOptions = ImagesSaveOptions.resolveImageOptions(imageContext.getLoadOptions(), imageContext.getSaveOptions(), imageContext.getImage());
        imageContext.getImage().saveToStream(canvas.toOutputStream(), imageOptions);
        // This runs after saveToStream, so the recorded size reflects the bytes actually written
        // to the stream.
        imageContext.getSaveOptions().updateSizeFrom(canvas);
        //cleanup imageContext
        imageContext.getImage().dispose();
        // The reference is cleared after dispose so the context no longer exposes the disposed
        // image.
        imageContext.setImage(null);
        imageContext.setResult(null);
        // The same context object is returned, with its image and result now null.
        return imageContext;
    }

    @Override
    protected Class<ImageSaver> getClazz() {
        return ImageSaver.class;
    }

    public static ImageSaver create() {
        return getOrCreate(ImageSaver.class);
    }
}
