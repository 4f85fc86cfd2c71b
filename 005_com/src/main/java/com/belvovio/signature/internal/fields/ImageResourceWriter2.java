/*
 * Writes exported images under numbered names and returns their resource paths. Each save builds a
 * name from the counter and lets an optional TemplateHandler rename the file or supply an output
 * stream. It then writes to storage, else to the handler's stream, else to a file. releaseImage
 * runs the same handler step without writing any data.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ExtensionCodes;
import com.belvovio.signature.internal.pdf.FileSink;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ImageResourceWriter2 extends ResourceLocator {
    private TemplateHandler imageHandler;
    /**
     * Incremented for every name built by saveImage and releaseImage, so each handler call
     * consumes one number.
     */
    private int imageCounter;

    ImageResourceWriter2(String baseName, ResourceList resources, String folder, String folderAlias, String uriPrefix, boolean exportFlag, TemplateHandler imageHandler) throws Exception {
        super(baseName, resources, folder, folderAlias, uriPrefix, false, exportFlag);
        this.imageHandler = imageHandler;
    }

    /**
     * The path is resolved again after the handler runs because the handler may change the name.
     * Storage takes precedence even when the handler supplied a stream, and that stream is still
     * flushed afterwards.
     */
    final String saveImage(ShapeBase shape, byte[] data, int offset, int count, int format, boolean imageAvailable) throws Exception {
        String fileName = this.buildFileName(ExtensionCodes.getExtension(format));
        String filePath = this.resolvePath(fileName);
        OutputTarget target = null;
        if (this.imageHandler != null) {
            ImageExportContext context = new ImageExportContext(shape, imageAvailable, fileName);
            this.imageHandler.handle(context);
            fileName = context.getImageFileName();
            filePath = this.resolvePath(fileName);
            if (context.hasOutputStream()) {
                target = context.createStreamWrapper();
            }
        }

        if (this.getStorage() != null) {
            StringHelper.equals(PathUtils.getFileName(fileName), fileName);
            this.getStorage().store(new BufferedStreamSource(ExtensionCodes.getMimeType(format), fileName, data, offset, count));
        } else if (target != null) {
            PageSource buffer;
            (buffer = target.getOrCreateBuffer()).write(data, offset, count);
        } else {
            this.ensureBaseFolder();
            FileSink sink = Adapters.createFileStream(filePath);

            try {
                sink.write(data, offset, count);
            } finally {
                sink.close();
            }
        }

        if (target != null) {
            target.flush();
        }

        return this.resolveResourcePath(filePath);
    }

    final void releaseImage(ShapeBase shape, int format, boolean imageAvailable) throws Exception {
        if (this.imageHandler != null) {
            String fileName = this.buildFileName(ExtensionCodes.getExtension(format));
            ImageExportContext context = new ImageExportContext(shape, imageAvailable, fileName);
            this.imageHandler.handle(context);
            if (context.hasOutputStream()) {
                OutputTarget target;
                (target = context.createStreamWrapper()).flush();
            }
        }
    }

    /**
     * Names follow base.counter.extension. The base is "image" when storage is set and the
     * resource base name otherwise. The counter is incremented first, so the first name uses value
     * 1.
     */
    private String buildFileName(String extension) {
        ++this.imageCounter;
        String fileName = StringHelper.format("{0}.{1}.{2}", this.getStorage() != null ? "image" : this.getResourceBaseName(), NumberFormatter.formatNumber(this.imageCounter), extension);
        return fileName;
    }
}
