/*
 * Converts rectangle data into shape paths and shape paths into region records. readPath reads a
 * header, a bounds rectangle and a counted list of rectangles, and turns each rectangle into a
 * path. toRegion takes the rectangles the shape reports through the shared filter. If there are
 * none and the shape's bounds are not empty, it rasterizes the shape with ScanlineRectangles. Each
 * rectangle then becomes one entry of an EmfRecord.
 */
package com.belvovio.signature.internal.drawing.support;

import com.belvovio.signature.internal.vendor.imaging.lib.internal.image.ImageRect;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.image.ShapePath;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.geometry.PathPointFilter;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.geometry.PointList;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.ioutil.BinaryReader;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rectangle based regions and splits shapes into rectangles.
 */
public class ShapeRegions
{
	/**
	 * One filter instance is shared by every toRegion call.
	 */
	private static final PathPointFilter boundsCache = new PathPointFilter();

	public static ShapePath readPath(BinaryReader reader)
	{
		// Of the four header longs, only the third, the rectangle count, is kept.
		reader.readLong();
		reader.readLong();
		long count = reader.readLong();
		reader.readLong();

		// Read so that the reader sits on the first rectangle; it takes no part in the result.
		ImageRect bounds = readRectangle(reader);
		PointList points = new PointList();
		for (int i = 0; i < TypeHelper.convert(count, 10); i++)
		{
			ImageRect rect = readRectangle(reader);
			points.add(rect.toPath());
		}
		return new ShapePath(points);
	}

	private static ImageRect readRectangle(BinaryReader reader)
	{
		// Java evaluates arguments left to right, so the four ints are passed in stream order.
		return ImageRect.of(reader.readInt(), reader.readInt(), reader.readInt(), reader.readInt());
	}

	public static EmfRecord toRegion(ShapePath shape)
	{
		EmfRecord emf = new EmfRecord();

		ImageRect[] rects = shape.getRects(boundsCache);
		if (rects.length == 0)
        {
            // Empty bounds give an empty record. Rasterizing also needs a positive width and
            // height for the image.
            if (shape.getBounds2D().isEmpty())
            {
                rects = new ImageRect[0];
            }
            else
            {
                ScanlineRectangles scan = new ScanlineRectangles(shape);
		        rects = scan.toRectangles();
                // The rectangles are already copied out in shape coordinates, so the scanner can
                // be dropped.
                scan.release();
            }
		}

		for (ImageRect r : rects)
		{
			emf.add(PixelUtils.fromPath(r.toPath()));
		}
		return emf;
	}

    /**
     * Rasterizes a shape and collects its filled area as rectangles, row by row.
     */
    static class ScanlineRectangles
    {
        /**
         * completedRects hold finished rectangles. pendingRects hold those that may still grow by
         * the next row. Both are in image coordinates.
         */
        private java.awt.Shape shape;
        private java.awt.Rectangle bounds;
        private java.awt.image.BufferedImage image;
        private List<Rectangle> completedRects = new ArrayList<Rectangle>();
        private List<Rectangle> pendingRects = new ArrayList<Rectangle>();

        public ScanlineRectangles(java.awt.Shape shape)
        {
            this.shape = shape;
            this.bounds = shape.getBounds();
            // The image is only as large as the shape's integer bounds, to keep memory use to the
            // shape.
            image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_BYTE_BINARY);
            try
            {
                scanFill();
            } catch (OutOfMemoryError e)
            {
                // Frees the image and lists before the error propagates.
                release();
                throw e;
            }
        }

        public ImageRect[] toRectangles()
        {
            ImageRect[] rects = new ImageRect[completedRects.size()];
            int bx = bounds.x;
            int by = bounds.y;
            for (int i = 0; i < rects.length; i++)
            {
                Rectangle rectangle = completedRects.get(i);
                // Shifts back by the bounds origin. For example, bounds at (10,20) and a local
                // rectangle (3,0,5,2) give (13,20,5,2).
                rects[i] = new ImageRect(bx + rectangle.x, by + rectangle.y, rectangle.width, rectangle.height);
            }
            return rects;
        }

        public void release()
        {
            // After this, toRectangles can no longer be used, so call it first.
            image = null;
            if (completedRects != null) {
                completedRects.clear();
            }
            completedRects = null;
            pendingRects = null;
            bounds = null;
            shape = null;
        }

        private void scanFill()
        {
            try
            {
                java.awt.Graphics2D g = image.createGraphics();
                try
                {
                    // The shift by minus the bounds origin puts the shape's top-left corner at
                    // pixel (0,0).
                    g.setTransform(java.awt.geom.AffineTransform.getTranslateInstance(-bounds.x, -bounds.y));
                    // In a binary image, white pixels read back as 1 and empty ones as 0.
                    g.setColor(java.awt.Color.WHITE);
                    g.fill(shape);
                }
                finally
                {
                    g.dispose();
                }

                java.awt.image.WritableRaster raster = image.getRaster();
                // One row buffer is reused for every scanline.
                int[] pixels = new int[bounds.width];
                for (int y = 0; y < bounds.height; y++)
                {
                    raster.getPixels(0, y, bounds.width, 1, pixels);
                    scanRow(pixels, y);
                }
                // Rectangles still pending after the last row are complete.
                this.completedRects.addAll(this.pendingRects);
            }
            finally
            {
                this.pendingRects.clear();
            }
        }

        // Finds the runs of set pixels in a row and merges them with the rectangles still growing.
        private void scanRow(int[] pixels, int y)
        {
            // Runs of nonzero pixels, as inclusive start and end columns, in left-to-right order.
            List<Span> spans = new ArrayList<Span>();
            for (int i = 0; i < pixels.length; i++)
            {
                while (i < pixels.length && pixels[i] == 0)
                {
                    i++;
                }

                if (i >= pixels.length)
                {
                    break;
                }

                int x0 = i;
                boolean spanOk = false;
                for (int j = x0 + 1; j < pixels.length; j++)
                {
                    if (pixels[j] == 0)
                    {
                        // The run ends just before the zero at j. Setting i to j and then the
                        // loop's i++ resumes after that zero. For example, row 0,1,1,0,1 gives
                        // spans (1,2) and (4,4).
                        spans.add(new Span(x0, j - 1));
                        i = j;
                        spanOk = true;
                        break;
                    }
                }

                // The run reaches the row's last pixel.
                if (!spanOk)
                {
                    spans.add(new Span(x0, pixels.length - 1));
                    break;
                }
            }

            if (spans.isEmpty())
            {
                // A blank row closes every pending rectangle.
                for (int i = 0; i < pendingRects.size(); i++)
                {
                    completedRects.add(pendingRects.get(i));
                }
                pendingRects.clear();
            }
            else
            {
                // Walks spans (i) and pending rectangles (j) together by x. Removing at j or
                // inserting before j keeps j pointing at the next unmatched rectangle.
                int i = 0;
                int j = 0;
                while (j < pendingRects.size())
                {
                    // No spans are left, so the remaining rectangles cannot continue.
                    if (i >= spans.size())
                    {
                        completedRects.add(pendingRects.get(j));
                        pendingRects.remove(j);
                        continue;
                    }

                    Span span = spans.get(i);
                    Rectangle rectangle = pendingRects.get(j);
                    if (span.start < rectangle.x && (span.end >= rectangle.x || span.end >= rectangle.getMaxX()))
                    {
                        completedRects.add(rectangle);
                        pendingRects.remove(j);
                        continue;
                    }

                    // The rectangle starts left of the span, so it has no matching run in this row
                    // and is closed.
                    if (rectangle.x < span.start)
                    {
                        completedRects.add(rectangle);
                        pendingRects.remove(j);
                    }
                    else
                    if (rectangle.x > span.start)
                    {
                        // The span starts first, so a one-row rectangle is inserted ahead of it.
                        // Both indexes then move past the insert.
                        pendingRects.add(j, new Rectangle(span.start, y, span.length(), 1));
                        i++;
                        j++;
                    }
                    else
                    if (rectangle.x == span.start && rectangle.width == span.length())
                    {
                        // Same start and width extend the rectangle down one row. For example,
                        // (2,0,3,1) with span (2,4) on row 1 becomes (2,0,3,2).
                        rectangle.height++;
                        i++;
                        j++;
                    }
                    else
                    {
                        // Same start but a different width closes the rectangle. i is not
                        // advanced, so the span is tried again and may start a new rectangle.
                        completedRects.add(rectangle);
                        pendingRects.remove(j);
                    }
                }
                // Spans not matched to a pending rectangle start new rectangles one row tall at
                // row y.
                for (; i < spans.size(); i++)
                {
                    Span span = spans.get(i);
                    pendingRects.add(new Rectangle(span.start, y, span.length(), 1));
                }
            }
            spans.clear();
            spans = null;
        }

        class Span {
            int start;
            int end;

            Span(int start, int end)
            {
                this.start = start;
                this.end = end;
            }

            int length()
            {
                // Both ends are inclusive, so span (4,4) has length 1.
                return end - start + 1;
            }
        }
    }
}
