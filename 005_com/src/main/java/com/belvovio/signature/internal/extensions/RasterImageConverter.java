/*
 * Moves pixels between AWT BufferedImage objects and the library's RasterImage types. fromImage
 * reads ARGB ints from a region of a BufferedImage and writes them into a new RasterImage3,
 * created from an options class loaded by name; the one-argument overload uses the whole image.
 * renderToImage goes the other way: a source that is not a RasterImage3 is saved to a temporary
 * file and reopened as one. The raster then renders the requested bounds through
 * RasterRegionWriter, which copies each delivered block into a TYPE_INT_ARGB BufferedImage. A
 * temporary image is disposed and its file deleted once rendering ends.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.core.api.imaging.internal.io.PathUtil;
import com.belvovio.signature.internal.streams.sources.StreamSource;

import java.awt.image.BufferedImage;
import java.io.File;

@SuppressWarnings( "deprecation" )
public class RasterImageConverter
{
    /**
     * bounds selects the source region; its width and height become the new image's size, and its
     * pixels are placed at the new image's origin.
     */
    public static RasterImage3 fromImage(BufferedImage image, Rectangle2 bounds)
    {
        RasterImage3 result = null;
        // getRGB returns width times height ARGB ints row by row, with the region width as scan
        // size; for example, a 4 by 3 region yields 12 ints.
        int[] rgb = image.getRGB(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (int[]) null, 0, bounds.getWidth());
        try
        {
            // PNG options are preferred, BMP options are the fallback
            Class imageOptionsClass = Class.forName(RasterImage.class.getPackage().getName() + ".imageoptions.PngOptions");
            if (imageOptionsClass == null)
            {
                imageOptionsClass = Class.forName(RasterImage.class.getPackage().getName()
                        + ".imageoptions.BmpOptions");
            }
            if (imageOptionsClass != null)
            {
                // newInstance needs a public no-argument constructor on the loaded class, and each
                // of the three reflection failures is wrapped in a CoreBaseException below.
                ImageOptionsBase options = (ImageOptionsBase) imageOptionsClass.newInstance();
                // The options get a new StreamSource before RasterImage.create uses them, and the
                // created image is cast to RasterImage3 so that setPixels can fill it.
                options.setSource(new StreamSource());
                result = (RasterImage3) RasterImage.create(options, bounds.getWidth(), bounds.getHeight());
                result.setPixels(new Rectangle2(0, 0, bounds.getWidth(), bounds.getHeight()), rgb);
            }
            else
            {
                throw new CoreBaseException("PNG/BMP image is unsupported.");
            }
        }
        catch (IllegalAccessException e)
        {
            throw new CoreBaseException("PNG/BMP image is unsupported.", e);
        }
        catch (InstantiationException e)
        {
            throw new CoreBaseException("PNG/BMP image is unsupported.", e);
        }
        catch (ClassNotFoundException e)
        {
            throw new CoreBaseException("PNG/BMP image is unsupported.", e);
        }
        return result;
    }

    /**
     * Converts the whole image by passing bounds that run from (0, 0) to its full width and
     * height.
     */
    public static RasterImage3 fromImage(BufferedImage image)
    {
        return fromImage(image, new Rectangle2(0, 0, image.getWidth(), image.getHeight()));
    }

    /**
     * The result is a TYPE_INT_ARGB image of exactly the bounds' size, and RasterRegionWriter
     * places the pixels relative to the top-left corner of bounds.
     */
    public static BufferedImage renderToImage(RasterImage source, Rectangle2 bounds)
    {
        if (source == null)
            throw new NullPointerException("Parameter image must be not null!");
			
		RasterImage3 tempImage = null;
		String tempPath = null;
		
        // Non-raster images are saved to a temporary file and reopened as raster images
        if (!(source instanceof RasterImage3))
        {
            // The temporary path is created before conversion so the file can be deleted both on
            // failure and after rendering.
            tempPath = PathUtil.createTempPath();
            try
            {
                Class imageOptionsClass = Class.forName(RasterImage.class.getPackage().getName() + ".imageoptions.PngOptions");
                if (imageOptionsClass == null)
                {
                    imageOptionsClass = Class.forName(RasterImage.class.getPackage().getName()
                            + ".imageoptions.BmpOptions");
                }
                if (imageOptionsClass != null)
                {
                    source.saveToFile(tempPath, (ImageOptionsBase) imageOptionsClass.newInstance());
                    // source is replaced by the reopened raster, and tempImage keeps a reference
                    // to it so the finally block below can dispose it and delete the file.
                    tempImage = (RasterImage3) RasterImage.openFile(tempPath);
                    source = tempImage;
                }
                else
                {
                    throw new CoreBaseException("Non-rastered images is unsupported.");
                }
            }
            catch (RuntimeException e)
            {
                // A runtime failure while saving or reopening removes any partly written temporary
                // file before the original exception is rethrown.
                File file = new File(tempPath);
                if (file.exists()) file.delete();
                throw e;
            }
            catch (IllegalAccessException e)
            {
                throw new CoreBaseException("Non-rastered images is unsupported.", e);
            }
            catch (InstantiationException e)
            {
                throw new CoreBaseException("Non-rastered images is unsupported.", e);
            }
            catch (ClassNotFoundException e)
            {
                throw new CoreBaseException("Non-rastered images is unsupported.", e);
            }
        }
        
		BufferedImage result;
		try
        {
            // The cast holds on both paths, because source either was a RasterImage3 already or
            // was replaced by the reopened one.
            RasterImage3 raster = (RasterImage3) source;
            result = new BufferedImage(bounds.getWidth(), bounds.getHeight(), BufferedImage.TYPE_INT_ARGB);
            raster.renderToComposer(bounds, new RasterRegionWriter(result, bounds));
        }
        finally
        {
            // tempImage is set only after a successful reopen, so disposal and deletion happen
            // only for converted sources, whether rendering returned or threw.
            if(tempImage != null)
            {
                tempImage.dispose();
                File file = new File(tempPath);
                if (file.exists()) 
                    file.delete();
            }
        }
        return result;
    }

    /**
     * Composer that copies each pixel block delivered during rendering into the target
     * BufferedImage, shifting coordinates by the region's top-left corner.
     */
    static class RasterRegionWriter implements Composer
    {
        private BufferedImage image;
        private Rectangle2 region;

        public RasterRegionWriter(BufferedImage image, Rectangle2 region)
        {
            this.image = image;
            this.region = region;
        }

        @Override
        public void writePixels(Rectangle2 bounds, int[] pixels, Point2 start, Point2 end)
        {
            int width = image.getWidth();
            int height = image.getHeight();

            // When the block starts at the region origin and spans the whole image, the pixels are
            // written in one call; for example, a 200 by 100 image with region origin (0, 0),
            // start (0, 0) and end (200, 100).
            if (start.getY() == region.getY() && start.getX() == region.getX() && end.getX() - start.getX() == width
                    && end.getY() - start.getY() == height)
            {
                image.setRGB(0, 0, width, height, pixels, 0, width);
            }
            else
            {
                // Otherwise the block is written at its offset inside the region, with its own
                // width as scan size; for example, region origin (10, 20), start (10, 60) and end
                // (110, 80) write 100 by 20 pixels at (0, 40).
                int offsetX = start.getX() - region.getX();
                int offsetY = start.getY() - region.getY();
                int regionWidth = end.getX() - start.getX();
                int regionHeight = end.getY() - start.getY();
                image.setRGB(offsetX, offsetY, regionWidth, regionHeight, pixels, 0, regionWidth);
            }
        }
    }
}
