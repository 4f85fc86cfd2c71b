/*
 * Loads a DICOM image by handing the stream and options straight to DicomImage.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.core.lib.imaging.Flag;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.dicom.DicomImage;

@SuppressWarnings("unused")
public class DicomLoader implements ImageLoader {
    @Override
    public Flag load(OffsetStream stream, RenderState options) {
        // Uses getStream rather than the base stream, and sets no tag here, unlike the BMP and
        // metafile loaders.
        return new DicomImage(stream.getStream(), options);
    }
}
