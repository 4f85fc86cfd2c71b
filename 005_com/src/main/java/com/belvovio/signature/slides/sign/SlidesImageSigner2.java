/*
 * Places one raster image on each requested slide of the handler's result. sign casts the options
 * and the result, and may store a signature target rectangle derived from the slide size. It then
 * reads the image once from the cached renderer stream and calls addPicture for every page number
 * from getPagePositions, reporting progress after each. addPicture sizes the picture with
 * PlacementSettings from the image's pixel dimensions and inserts it through the slide's shape
 * collection. The options are released in a finally block, so release runs even when reading or
 * placing fails.
 */
package com.belvovio.signature.slides.sign;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;
import static com.belvovio.signature.internal.c.a.ms.c.c.is;
import static com.belvovio.signature.internal.c.a.ms.c.c.unboxing;

import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.chart.layout.gU;
import com.belvovio.signature.internal.chart.layout.hY;
import com.belvovio.signature.internal.chart.layout.hf;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.SlidesSignTextOptions;

import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 *  Image signer for slides
 */
public class SlidesImageSigner2 extends ResourceHolder<SlidesImageSigner2> implements Signer
{
    @Override
    public void sign(SignHandler handler, SignOptions so) throws Exception
    {
        SlidesSignTextOptions options = as(so, SlidesSignTextOptions.class);
        kX slides = as(handler.getResult(), kX.class);
        // If either cast yields null, the call returns without touching the document or releasing
        // the options.
        if ((options != null) && (slides != null))
        {
            n positions = options.getPagePositions(slides.fRA().size());
            // Only measure types 1 and 2 set a signature target. PlacementSettings computes it
            // against the slide width and height, converted to float, before any picture is
            // placed.
            if ((options
                .getSizeMeasureType() == 1)
                || (options.getSizeMeasureType() == 2))
            {
                options.setSignatureTarget(new PlacementSettings(options)
                    .getRectangle(new v((float)slides
                        .fRC().getSize().getWidth(), (float)slides.fRC().getSize().getHeight())));
            }

            try
            {
                // The image is decoded once and reused for every page, so all inserted pictures
                // come from the same BufferedImage.
                BufferedImage image = ImageIO.read(options.getCachedRenderer().toInputStream());
                try
                {
                    Iterator tempVar = positions.fiM();
                    try
                    {
                        while (tempVar.hasNext())
                        {
                            // Page positions arrive boxed, and unboxing turns each one into an int
                            // page number.
                            addPicture(slides, unboxing(tempVar.next(), int.class), image, options);
                            handler.notifyProgress();
                        }
                    }
                    finally
                    {
                        // The iterator is disposed even if a placement throws.
                        if (is(tempVar, U.class))
                        {
                            ((U)tempVar).dispose();
                        }
                    }
                }
                finally
                {
                    if (image instanceof U)
                    {
                        ((U)image).dispose();
                    }
                }
            }
            finally
            {
                options.release();
            }
        }
    }

    protected void addPicture(kX slides, int pageNumber, BufferedImage img, SlidesSignTextOptions options)
    {
        // The picture's natural size is the image's pixel width and height, which computeLayout
        // fits into the slide size.
        PlacementSettings placementSettings = new PlacementSettings(options, img.getWidth(), img.getHeight());

        s newRect = placementSettings.computeLayout(new v((float)slides
            .fRC().getSize().getWidth(), (float)slides.fRC().getSize().getHeight()));

        // Page numbers are 1-based, so page 1 maps to index 0 of the collection from fRA().
        hY slide2 = slides.fRA().Sa(pageNumber - 1);
        // The image is registered through fRM().L on every addPicture call, and the returned entry
        // is what the new shape refers to.
        gU imgEntry = slides.fRM().L(img);
        hf sp = slide2.fIY().a(5, newRect.getLeft(), newRect.getTop(),
            newRect.getWidth(), newRect.getHeight(), imgEntry);

        // A zero angle leaves the shape's rotation untouched.
        if (options.getRotationAngle() != 0)
            sp.setRotation(options.getRotationAngle());
    }

    @Override
    protected Class<SlidesImageSigner2> getClazz()
    {
        return SlidesImageSigner2.class;
    }

    public static SlidesImageSigner2 getInstance()
    {
        return getOrCreate(SlidesImageSigner2.class);
    }
}
