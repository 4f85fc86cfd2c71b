/*
 * Carries the settings for one image export (the target document, an overwrite flag and the image
 * file name) and packages an output stream with its close flag into an OutputTarget.
 */
package com.belvovio.signature.internal.fields;

import java.io.OutputStream;

public class ImageExportContext
{
    private OutputStream outputStream;
    private ShapeBase document;
    private boolean overwrite;
    private String imageFileName;
    private boolean closeStream;

    ImageExportContext(ShapeBase document, boolean overwrite, String imageFileName)
    {
        this.document = document;
        this.overwrite = overwrite;
        this.imageFileName = imageFileName;
    }

    /**
     * Returns the image file name.
     */
    public String getImageFileName()
    {
        return imageFileName;
    }

    final boolean hasOutputStream()
    {
        return outputStream != null;
    }

    /**
     * Builds a new OutputTarget on each call from the current stream and close flag.
     */
    final OutputTarget createStreamWrapper()
    {
        return new OutputTarget(outputStream, closeStream);
    }
}
