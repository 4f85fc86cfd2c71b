/*
 * Reads an EPS file through one shared EpsFormatReader and returns the resulting EpsMetafile as a
 * RasterImage. When the render state carries a tag, the tag is pushed onto the metafile and onto
 * each part that exists: the preview, and then either the header and trailer of an EpsDocument or
 * the image inside an EpsPreview. Finally, the preview export format is copied from the options
 * when they are EpsLoadOptions.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.vendor.imaging.drawing.fileformats.eps.EpsDocument;
import com.belvovio.signature.internal.vendor.imaging.drawing.fileformats.eps.EpsLoadOptions;
import com.belvovio.signature.internal.vendor.imaging.drawing.fileformats.eps.EpsMetafile;
import com.belvovio.signature.internal.vendor.imaging.drawing.fileformats.eps.EpsPreview;
import com.belvovio.signature.internal.c.a.i.internal.eps.EpsFormatReader;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.types.TypeHelper;

public class EpsLoader implements ImageLoader {
    /**
     * Static, so every EpsLoader instance reads through this same reader object.
     */
    public static final EpsFormatReader reader = new EpsFormatReader();

    @Override
    public RasterImage load(OffsetStream offsetStream, RenderState imageOptions) {
        EpsMetafile meta = reader.read(offsetStream.getBaseStream());

        if (imageOptions != null && imageOptions.getTag() != null)
        {
            meta.setTag(imageOptions.getTag());

            if (meta.getPreview() != null)
            {
                meta.getPreview().setTag(imageOptions.getTag());
            }

            // An EPS type of 0 makes the code treat the metafile as an EpsDocument with header and
            // trailer; any other value makes it treat the metafile as an EpsPreview.
            if (meta.getEpsType() == 0)
            {
                EpsDocument doc = TypeHelper.castTo(meta, EpsDocument.class);

                if (doc.getHeader() != null)
                {
                    doc.getHeader().setTag(imageOptions.getTag());
                }

                if (doc.getTrailer() != null)
                {
                    doc.getTrailer().setTag(imageOptions.getTag());
                }
            }
            else
            {
                EpsPreview preview = TypeHelper.castTo(meta, EpsPreview.class);
                if (preview.getPreviewImage() != null)
                {
                    preview.getPreviewImage().setTag(imageOptions.getTag());
                }
            }
        }

        // Runs whether or not a tag was present; the preview format is set only when castTo yields
        // a non-null EpsLoadOptions.
        EpsLoadOptions epsImageOptions = TypeHelper.castTo(imageOptions, EpsLoadOptions.class);
        if (epsImageOptions != null)
        {
            meta.setPreviewFormat(epsImageOptions.getPreviewExportFormat());
        }

        return meta;
    }
}
