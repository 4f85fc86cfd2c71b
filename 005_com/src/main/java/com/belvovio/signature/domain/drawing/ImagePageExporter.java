/*
 * Turns a collection of BufferedImage pages into one encoded byte array. export chooses between
 * two paths. With file format code 7 and the multipage flag, exportTiff writes each page as its
 * own frame, centred on a canvas as wide as the widest page and as tall as the tallest. Otherwise
 * exportPages tiles every page into a single grid image with getPageColumns columns and can draw a
 * border around each page. Both paths walk imgData twice, first to measure and then to draw, so
 * the collection must give the same images in the same order on each pass. Each page is encoded
 * with ImageIO and decoded into a j bitmap before it is drawn.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.ak;
import com.belvovio.signature.internal.drawing.an;
import com.belvovio.signature.internal.drawing.g;
import com.belvovio.signature.internal.drawing.x;
import com.belvovio.signature.internal.fileformats.tiff.c;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.p;
import com.belvovio.signature.internal.streams.sources.a;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.drawing.o;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * ImagePageExporter class. this class will export the image data to byte array.
 * 
 */
public class ImagePageExporter
{

    /**
     * Read image data and write to byte array
     *
     * @param imgData Image data
     * @param format Image format
     * @return The result byte array.
     */
    public static byte[] export(n<BufferedImage> imgData, k format, ExportImageSaveOptions saveOptions)
    {
        byte[] result = null;
        // Only code 7 together with the multipage flag takes the frame-per-page path. Code 7
        // without the flag is still tiled into one image.
        if (saveOptions.getFileFormat() == 7 && saveOptions.getTiffMultipage())
        {
            result = exportTiff(imgData, format);
        }
        else
        {
            result = exportPages(imgData, format, saveOptions);
        }
        return result;
    }

    /**
     * Read image data and write to byte array
     *
     * @param imgData Image data
     * @param format Image format
     * @return The result byte array.
     */
    private static byte[] exportPages(n<BufferedImage> imgData, k format, ExportImageSaveOptions saveOptions)
    {

        // Zero, negative and 1 all mean a single column, so the pages stack vertically.
        int pageColumns = (saveOptions.getPageColumns() > 1) ? saveOptions.getPageColumns() : 1;
        int borderWidth = saveOptions.getBorderWeight();
        int dashStyle = saveOptions.getBorderDashStyle();
        e color2 = e.r(saveOptions.getBorderColor());
        // A null result from e.r falls back to e.fjz(), the same value that the next check
        // compares against.
        e borderColor = (color2 == null) ? e.fjz() : color2;
        // borderWidth enters every size and offset below whether or not useBorder is true, so
        // pages keep their border spacing even when no border is drawn.
        boolean useBorder = borderWidth > 0 && e.a(borderColor, e.fjz());

        // counter is the 1-based column slot for the next image. rowCounter counts every image
        // seen so far and is never reset per row.
        int counter = 1, rowCounter = 0;

        //determine image dimensions
        int imgWidth = 0, rowWidth = 0, maxImgHeight = 0, imgHeight = 0;
        Iterator imgEnumerator = imgData.fiM();
        try
        {
            while (imgEnumerator.hasNext())
            {
                BufferedImage img = (BufferedImage) imgEnumerator.next();
            	// Each image takes its width plus one border weight on each side; for example, a
            	// 100-pixel image with weight 3 adds 106 to the row.
            	rowWidth += img.getWidth() + borderWidth * 2;

                int height = img.getHeight() + borderWidth * 2;
                maxImgHeight = (maxImgHeight < height) ? height : maxImgHeight;
                rowCounter++;
                // A row closes once it holds pageColumns images or when the last image is reached.
                // For example, with 2 columns and 3 images the rows are [1,2] and [3], so a short
                // last row still counts.
                if (++counter <= pageColumns && rowCounter != imgData.size())
                {
                    continue;
                }
                counter = 1;
                // The canvas width is the widest row, and its height is the sum of each row's
                // tallest bordered image.
                imgWidth = (imgWidth < rowWidth) ? rowWidth : imgWidth;
                rowWidth = 0;

                imgHeight += maxImgHeight;
                maxImgHeight = 0;
            }
        }
        finally
        {
            // Enumerators from fiM() that implement U are disposed even if measuring throws.
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(imgEnumerator, U.class))
            {
                ((U) imgEnumerator).dispose();
            }
        }

        final b_2 bitmap = new b_2(imgWidth, imgHeight);
        try
        {
            final i graphics = i.c(bitmap);
            try
            {
                graphics.n(e.fjG());
                // point is the top-left corner of the next image. It starts one border weight in
                // from the canvas edge so the first border fits.
                o point = new o(borderWidth, borderWidth);
                //create pen
                com.belvovio.signature.internal.c.a.ms.a.d.n pen = new com.belvovio.signature.internal.c.a.ms.a.d.n(borderColor, borderWidth);
                if (dashStyle != 0 && dashStyle != 0)
                {
                    // A non-zero style replaces the pen's default pattern with one looked up
                    // through TextValueFormatter.
                    pen.setDashPattern(TextValueFormatter.getDashPattern(dashStyle));
                }
                // The counters are reset so the drawing pass starts from the first column and
                // repeats the row breaks worked out while measuring.
                maxImgHeight = 0; counter = 1;
                Iterator pageEnumerator = imgData.fiM();
                try
                {
                    while (pageEnumerator.hasNext())
                    {
                        BufferedImage img = (BufferedImage) pageEnumerator.next();
                        ByteArrayOutputStream ms = new ByteArrayOutputStream();
                        // Each page is written with the lower-cased name of format and decoded
                        // again, so that name must match an ImageIO writer.
                        ImageIO.write(img, format.toString().toLowerCase(), ms);
                        j srcBitmap = j.h(q.Y(new ByteArrayInputStream(ms.toByteArray())));
                        if(useBorder)
                        {
                            // The corners sit half a border weight above and below the image. For
                            // example, point (3,3), a 100x50 image and weight 4 give a top y of 1
                            // and a bottom y of 55; integer division turns weight 3 into an offset
                            // of 1.
                            o topleft = new o(point.getX(), point.getY() - borderWidth / 2);
                            o topright = new o(point.getX() + srcBitmap.getWidth(), point.getY() - borderWidth / 2);
                            o bottomLeft = new o(point.getX(), point.getY() + srcBitmap.getHeight() + borderWidth / 2);
                            o bottomRight = new o(point.getX() + srcBitmap.getWidth(), point.getY() + srcBitmap.getHeight() + borderWidth / 2);

                            // The top edge is extended half a weight past the left and right
                            // corners.
                            graphics.a(pen, topleft.getX() - borderWidth / 2, topleft.getY(), topright.getX() + borderWidth / 2, topright.getY());
                            graphics.a(pen, topleft.getX() - borderWidth / 2, topleft.getY(), bottomLeft.getX() - borderWidth / 2, bottomLeft.getY());
                            graphics.a(pen, topright.getX() + borderWidth / 2, topright.getY(), bottomRight.getX() + borderWidth / 2, bottomRight.getY());
                            graphics.a(pen, bottomLeft.getX() + borderWidth / 2, bottomLeft.getY(), bottomRight.getX() + borderWidth / 2, bottomRight.getY());
                        }
                        // The image is drawn after its border, so where they overlap the image
                        // lies on top.
                        graphics.a(srcBitmap, point);

                        // Only one border weight is added to the height here, whereas measuring
                        // added two. The row advance below adds the second weight, so both passes
                        // agree.
                        maxImgHeight = (maxImgHeight < srcBitmap.getHeight() + borderWidth) ? (srcBitmap.getHeight() + borderWidth) : maxImgHeight;
                        // After pageColumns images the point wraps to a new row. For example, with
                        // weight 2 and a tallest image of 40, y grows by 42 + 2 = 44 and x returns
                        // to 2.
                        if (++counter > pageColumns)
                        {
                            counter = 1;
                            point.setY(point.getY() + maxImgHeight + borderWidth);
                            point.setX(borderWidth);
                            maxImgHeight = 0;
                        }
                        else
                        {
                            // Inside a row the next image starts after this image's width plus two
                            // border weights, the same width that measuring added.
                            point.setX(point.getX() + srcBitmap.getWidth() + borderWidth * 2);
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Checked exceptions from ImageIO and decoding are rethrown unchecked, and the
                    // finally block still disposes the enumerator.
                    throw new RuntimeException(ex);
                }
                finally
                {
                    if (com.belvovio.signature.internal.c.a.ms.c.c.is(pageEnumerator, U.class))
                    {
                        ((U) pageEnumerator).dispose();
                    }
                }
            }
            finally
            {
                if (graphics != null)
                    graphics.dispose();
            }

            final com.belvovio.signature.internal.c.a.ms.a.f.n ms = new com.belvovio.signature.internal.c.a.ms.a.f.n();
            try
            {
                // The finished canvas is encoded in format into an in-memory stream and copied out
                // as an array. The bitmap is disposed only after this copy.
                bitmap.a(ms, format);
                return ms.toArray();
            }
            finally
            {
                if (ms != null) 
                    ms.dispose();
            }
        }
        finally
        {
            if (bitmap != null)
                bitmap.dispose();
        }
    }

    /**
     * Read image data and write to byte array
     *
     * @param imgData Image data
     * @param format Image format
     * @return The result byte array.
     */
    private static byte[] exportTiff(n<BufferedImage> imgData, k format)
    {
        //determine image dimensions
        int maxWidth = 0, maxHeight = 0;
        // No border or column options apply on this path. The frame size takes the largest width
        // and the largest height over all pages, which may come from different pages.
        Iterator iterator = imgData.fiM();
        try
        {
            while (iterator.hasNext())
            {
                BufferedImage image = (BufferedImage) iterator.next();
            	maxHeight = (maxHeight < image.getHeight()) ? image.getHeight() : maxHeight;
            	maxWidth = (maxWidth < image.getWidth()) ? image.getWidth() : maxWidth;
            }
        }
        finally
        {
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(iterator, U.class))
            {
            	((U) iterator).dispose();
            }
        }

        p tiffOptions = new p(15);
        tiffOptions.a(new a(new com.belvovio.signature.internal.c.a.ms.a.f.n().toInputStream()));
        // T.a's result is cast to c, so for these options it must return that type or a
        // ClassCastException follows.
        c tiffResult = (c) T.a(tiffOptions, maxWidth, maxHeight);
        try
        {
            //draw frame image
            int page = 0;
            Iterator pageIterator = imgData.fiM();
            try
            {
                while (pageIterator.hasNext())
                {
                    BufferedImage sourceBitmap = (BufferedImage) pageIterator.next();
                    ByteArrayOutputStream ms = new ByteArrayOutputStream();
                    ImageIO.write(sourceBitmap, format.toString().toLowerCase(), ms);
                    j src = j.h(q.Y(new ByteArrayInputStream(ms.toByteArray())));
                    // Each page is centred in the frame; for example, a 600x400 page in an 800x500
                    // frame is placed at (100, 50), and integer division drops an odd pixel.
                    ak point = new ak((maxWidth - src.getWidth()) / 2, (maxHeight - src.getHeight()) / 2);
                    final com.belvovio.signature.internal.c.a.ms.a.f.n ms2 = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                    try
                    {
                        // The decoded page is encoded again with k.fkW() into ms2 and then loaded
                        // back through T.R, giving the an type that graphic.a takes below.
                        src.a(ms2, k.fkW());
                        // Writing leaves the position at the end of the data, so the stream is
                        // rewound before it is read back.
                        StreamUtils.rewindStream(ms2);
                        final an srcCopy = (an) T.R(ms2.toInputStream());
                        try
                        {
                    	    //create frame
                    	    final an frameData = new com.belvovio.signature.internal.c.a.i.fileformats.png.a(maxWidth, maxHeight);
                    	    try
                    	    {
                    		    // Every page gets a fresh maxWidth by maxHeight canvas, and
                    		    // graphic.d(g.erA()) is applied to it before the page is drawn at
                    		    // its centred point.
                    		    final x graphic = new x(frameData);
                    		    graphic.d(g.erA());
                    		    graphic.a(srcCopy, point);
                    		    // the first page fills the initial frame, later pages are appended as new frames
                    		    com.belvovio.signature.internal.c.a.i.fileformats.tiff.b thumbnail = tiffResult.eyn();
                    		    if ( page > 0)
                    		    {
                    			    // Later frames are built from new p(tiffOptions) with the same
                    			    // maxWidth by maxHeight size, so every frame matches the
                    			    // first.
                    			    thumbnail = new com.belvovio.signature.internal.c.a.i.fileformats.tiff.b(new p(tiffOptions), maxWidth, maxHeight);
                    		    }
                    		    thumbnail.a(thumbnail.erW(), frameData.e(frameData.erW()));
                    		    if ( page > 0)
                    		    {
                                    tiffResult.b(thumbnail);
                    		    }
                    	    }
                    	    finally
                    	    {
                    		    // frameData and then srcCopy are disposed when they implement U,
                    		    // in reverse order of creation, even if drawing throws.
                    		    if (frameData instanceof U)
                    		    {
                    			    ((U) frameData).dispose();
                    		    }
                    	    }
                        }
                        finally
                        {
                    	    if (srcCopy instanceof U)
                    	    {
                    		    ((U) srcCopy).dispose();
                    	    }
                        }
                    }
                    finally
                    {
                    	if (ms2 != null) ms2.dispose();
                    }
                    // page advances only after a frame is handled without an exception. Any
                    // exception leaves the loop through the RuntimeException below.
                    page++;
                }
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
            finally
            {
                if (com.belvovio.signature.internal.c.a.ms.c.c.is(pageIterator, U.class))
                {
                    ((U) pageIterator).dispose();
                }
            }
            //export to array
            final com.belvovio.signature.internal.c.a.ms.a.f.n ms = new com.belvovio.signature.internal.c.a.ms.a.f.n();
            try
            {
                // All frames are saved together once every page is added. tiffResult is disposed
                // only after the bytes are copied out.
                tiffResult.save(ms.toOutputStream());
                return ms.toArray();
            }
            finally
            {
                if (ms != null) 
                    ms.dispose();
            }
        }
        finally
        {
            if (tiffResult != null)
            {
                tiffResult.dispose();
            }
        }        
    }
}
