/*
 * Exports a metafile image to a stream. A WmfImage is saved unchanged. Any other MetafileBase is
 * replayed through a recorder into a new WmfGraphics target, turned back into a metafile and
 * saved. The recorder is built from the page rasterization options, and its rounded scale sizes
 * the target together with the source bounds.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.drawing.fileformats.wmf.WmfImage;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.graphics.WmfGraphics;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.c.a.i.internal.emfrender.EmfDrawingRecorder;
import com.belvovio.signature.internal.c.a.i.internal.metafile.MetafileRenderer;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;

public class EmfExporter extends AbstractImageExporter {

    @Override
    public void writeImage(RasterImage image, com.belvovio.signature.internal.system.io.ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 boundsRectangle) {
        // TypeHelper.cast yields null for anything that is not a MetafileBase, and that case
        // becomes a CoreStreamException here.
        MetafileBase metaImage = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(image, MetafileBase.class);
        if (metaImage == null)
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreStreamException("Source image is not equal MetaImage");

        // WMF sources skip the replay and write their own bytes, so the rasterization options are
        // never read for them.
        if (TypeHelper.isInstance(metaImage, WmfImage.class)) {
            image.save(stream);
            return;
        }
        // The rasterization options are cast to PageOptions for the recorder. Its state scale is
        // then rounded half to even, so 2.5 becomes 2 and 3.5 becomes 4.
        EmfDrawingRecorder emfDrawingRecorder = metaImage.createRecorder(com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(optionsBase.getRasterizationOptions(), PageOptions.class));
        // Get Scale
        int scale = HalfEvenRounding.roundHalfEvenToInt(emfDrawingRecorder.getState().getScale());
        // create a graphics object
        WmfGraphics target = new com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.wmf.graphics.WmfGraphics(metaImage.getBounds(), scale);
        // Carries the source image's tag onto the target before rendering starts.
        target.setTag(image.getTag());
        // and exports metaFile into the graphics object
        new MetafileRenderer(emfDrawingRecorder, target).render();
        // Save the rendered metafile
        MetafileBase metafile = target.toMetafile();
        // The metafile produced by the target is closed even when saving it throws.
        try {
            metafile.save(stream);
        } finally {
            metafile.close();
        }
    }
}
