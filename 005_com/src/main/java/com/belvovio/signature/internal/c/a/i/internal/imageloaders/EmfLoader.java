/*
 * Loads an EMF metafile: EmfRecordReader parses the offset stream's underlying base stream into an
 * EmfMetafile, which is returned directly as the RasterImage after the render state's tag, when
 * there is one, is set on it.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.vendor.imaging.drawing.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.c.a.i.internal.emfreader.EmfRecordReader;

public class EmfLoader implements ImageLoader {
    @Override
    public RasterImage load(OffsetStream offsetStream, RenderState imageOptions) {
        EmfMetafile meta = (EmfMetafile) new EmfRecordReader(offsetStream.getBaseStream()).readMetafile();

        if (imageOptions != null && imageOptions.getTag() != null)
            meta.setTag( imageOptions.getTag() );

        return meta;
    }
}
