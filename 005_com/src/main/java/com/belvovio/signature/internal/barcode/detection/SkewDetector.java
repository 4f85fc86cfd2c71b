/*
 * Finds a tilted rectangular frame of dark lines inside a bounding region, measures how far its
 * left edge leans, then rotates the region back upright as a trimmed two-level image. detect hands
 * the work to estimateSkew, which first screens the region by size, position and, for very small
 * regions, a Finder pattern count. findQuad then builds slanted candidate lines near each side of
 * the box, keeps the dark ones through findStrongLines, and builds four corners from them;
 * isAligned and hasUniformScale can reject the shape along the way. rotateCrop applies the inverse
 * rotation and trims the result. The class has no fields, and any null along the way means no
 * correction is returned.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.core.vision.barcode.engine.raster.Bitmap;
import com.belvovio.signature.internal.core.api.barcode.impl.points.PointPair;
import com.belvovio.signature.internal.core.vision.barcode.engine.numeric.IntList;
import com.belvovio.signature.internal.core.vision.barcode.engine.collections.ObjectCollection;
import com.belvovio.signature.internal.core.vision.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.core.vision.barcode.engine.geometry.Point2;
import com.belvovio.signature.internal.core.vision.barcode.engine.geometry.Rect;
import com.belvovio.signature.internal.core.vision.barcode.engine.geometry.Size;
import com.belvovio.signature.internal.core.vision.barcode.engine.shapes.Quad;
import com.belvovio.signature.internal.core.vision.barcode.engine.bits.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.sorting.StartAscEndDescComparator;
import com.belvovio.signature.internal.c.a.b.i.sorting.StartDescComparator;
import com.belvovio.signature.internal.c.a.b.i.sorting.StartEndAscComparator;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;

class SkewDetector {
	
	/**
	 * Mutable holder for a successful correction; estimateSkew builds it only after the rotation
	 * step succeeded.
	 */
	public static class SkewResult {
		/**
		 * Output of rotateCrop, with 0 for dark and 1 for light pixels.
		 */
		public Bitmap image;
		
		/**
		 * Lean of the left frame edge in degrees, negative when the top-left corner lies left of
		 * the bottom-left one; its magnitude is at least 0.5.
		 */
		public float angle;
		
		/**
		 * Spans the whole of image, with corners in the order topLeft, topRight, bottomLeft,
		 * bottomRight.
		 */
		public Quad bounds;
		
		public SkewResult(Bitmap image, float angle, Quad bounds) {
			this.image = image;
			this.angle = angle;
			this.bounds = bounds;
		}
	}
	
	/**
	 * A new instance per call is enough because the detector keeps no state between calls.
	 */
	public static SkewResult detect(Bitmap image, BoundingRegion region) {
		return new SkewDetector().estimateSkew(image, region);
	}
	
	/**
	 * Returns null when the frame already looks upright, when either side set yields no strong
	 * line, when no in-box intersection exists, or when opposite sides differ too much in length.
	 * Otherwise it returns four padded corners clamped to the image.
	 */
	private Quad findQuad(Bitmap image, Point2 topLeft, Point2 bottomRight) {
		// Candidate offsets advance by one twentieth of the box side.
		final int barSize = 20;
		
		int width = MathHelper.abs(bottomRight.getX() - topLeft.getX());
		int height = MathHelper.abs(bottomRight.getY() - topLeft.getY());
		
		//  step between candidate lines
		int stepX = width / barSize;
				
		int stepY = height / barSize;
		
		// For boxes narrower than 40 pixels, width / 20 gives 0 or 1; a step of 0 would never
		// advance the loops below. For example, a width of 30 gives 1, which is raised to 2.
		if (stepX < 2)
			stepX = 2;

		if (stepY < 2)
			stepY = 2;        
		
		float threshold = 0.2f;
        
		// left/right
        //  collect pairs of vertical lines (full height)
        ObjectList<PointPair> vertLines = new ObjectList<PointPair>();
        
        // Upper limit for the offsets, derived from 20% of the width through IntBits.toFixedPoint.
        int maxAxisX = IntBits.toFixedPoint(width * threshold, 13);

        // Top and bottom offsets vary independently, so each (i, j) pair with i != j gives a
        // slanted candidate. The right-side twin is mirrored with -1 so that it stays inside the
        // box's right bound.
        for (int i = 0; i <= maxAxisX; i += stepX) {
        	for (int j = 0; j <= maxAxisX; j += stepX) {
				// candidate for left border
				PointPair line1 = new PointPair(
									new Point2(topLeft.getX() + i, topLeft.getY()), 
									new Point2(topLeft.getX() + j, bottomRight.getY()));
				// candidate for right border
				PointPair line2 = new PointPair(
									new Point2(bottomRight.getX() - i - 1, topLeft.getY()),
									new Point2(bottomRight.getX() - j - 1, bottomRight.getY()));
				vertLines.addItem(line1);
				vertLines.addItem(line2);
			}
		}
        
        //  collect strong pairs
        ObjectList<PointPair> strongVertLines = findStrongLines(image, topLeft.copy(), bottomRight.copy(), vertLines);
        
        //  collect pairs of horizontal lines (full width)
        ObjectList<PointPair> horLines = new ObjectList<PointPair>();
        
        // Same limit as for the vertical candidates, taken from 20% of the height.
        int maxAxisY = IntBits.toFixedPoint(height * threshold, 13);

        for (int i = 0; i <= maxAxisY; i += stepY) {
        	for (int j = 0; j <= maxAxisY; j += stepY) {
				//  branch of top border
				PointPair line1 = new PointPair(
									new Point2(topLeft.getX(), topLeft.getY() + i),
									new Point2(bottomRight.getX(), topLeft.getY() + j));
				//  branch of bottom border
				PointPair line2 = new PointPair(
									new Point2(topLeft.getX(), bottomRight.getY() - 1 - i),
									new Point2(bottomRight.getX(), bottomRight.getY() - 1 - j));
				horLines.addItem(line1);
				horLines.addItem(line2);
			}
		}
        
        //  collect strong pairs
        ObjectList<PointPair> strongHorLines = findStrongLines(image, topLeft.copy(), bottomRight.copy(), horLines);

        // A frame whose strong lines mostly share positions on both axes is treated as unrotated,
        // and the caller then reports no skew.
        if (isAligned(strongVertLines, true) && isAligned(strongHorLines, false))
        	return null;
        
        // Corners need at least one vertical and one horizontal strong line.
        if (!(strongVertLines.size() != 0 && strongHorLines.size() != 0)) {
			return null;
		}
        //  collect intersections of border lines
        ObjectList<Point2> corners = new ObjectList<Point2>();

        for (PointPair vertLine : strongVertLines) {
        	for (PointPair horLine : strongHorLines) {
				Point2 intersection = 
						intersectLines(
								vertLine.getFirst(),
								vertLine.getSecond(),
								horLine.getFirst(),
								horLine.getSecond());

				// The (-1, -1) that intersectLines returns for parallel lines fails the positive
				// test. The contains check drops duplicate points.
				if (intersection.getX() > 0 && intersection.getY() > 0 &&
					intersection.getX() <= bottomRight.getX() &&
					intersection.getY() <= bottomRight.getY() && !corners.contains(intersection)) {
					corners.add(intersection);
				}
			}
		}

        if (corners.size() == 0) {
			return null;
		}
        corners.sort(new StartAscEndDescComparator());
        
        //  starts and ends of lines
        // left
        ObjectList<Point2> leftStarts = new ObjectList<Point2>();

        // Top ends of the vertical strong lines; after sorting, the first is taken as the top-left
        // corner.
        for (PointPair line : strongVertLines) {
			leftStarts.add(line.getFirst());
		}
        leftStarts.sort(new StartEndAscComparator());
		// right
        ObjectList<Point2> rightStarts = new ObjectList<Point2>();

        // Bottom ends of the vertical strong lines; the first after sorting becomes the
        // bottom-left corner.
        for (PointPair line : strongVertLines) {
			rightStarts.add(line.getSecond());
		}
        rightStarts.sort(new StartAscEndDescComparator());
		// bottom
        ObjectList<Point2> bottomStarts = new ObjectList<Point2>();

        // End points of the horizontal strong lines; the first after sorting becomes the
        // bottom-right corner.
        for (PointPair line : strongHorLines) {
			bottomStarts.add(line.getSecond());
		}
        bottomStarts.sort(new StartDescComparator());        
                
        //  find 'top right' corner from the other corners
        int bottomRightX = 
        		bottomStarts.get(0).getX() - 
        		(rightStarts.get(0).getX() - leftStarts.get(0).getX());
        int bottomRightY = 
        		leftStarts.get(0).getY() - 
        		(rightStarts.get(0).getY() - bottomStarts.get(0).getY());

        Point2 topLeftCorner = leftStarts.get(0).copy();
        // Each corner is moved through Cell2 only when its pixel value is at most 128. Brighter
        // corners are kept unchanged, and the direction signs differ per corner.
        byte pixel = image.getPixelAt(topLeftCorner);

        if (((pixel) & 0xFF) <= 128) {
			topLeftCorner = Cell2.probe(topLeftCorner, -1, image, 129);
			topLeftCorner = Cell2.refine(topLeftCorner, -1, image, 129);
		}

        Point2 topRightCorner = new Point2(bottomRightX, bottomRightY);
        pixel = image.getPixelAt(topRightCorner);

        if (((pixel) & 0xFF) <= 128) {
			topRightCorner = Cell2.probe(topRightCorner, 1, image, 129);
			topRightCorner = Cell2.refine(topRightCorner, -1, image, 129);
		}

        Point2 bottomLeftCorner = rightStarts.get(0).copy();
        pixel = image.getPixelAt(bottomLeftCorner);

        if (((pixel) & 0xFF) <= 128) {
			bottomLeftCorner = Cell2.probe(bottomLeftCorner, -1, image, 129);
			bottomLeftCorner = Cell2.refine(bottomLeftCorner, 1, image, 129);
		}

        Point2 bottomRightCorner = bottomStarts.get(0).copy();
        pixel = image.getPixelAt(bottomRightCorner);

        if (((pixel) & 0xFF) <= 128) {
			bottomRightCorner = Cell2.probe(bottomRightCorner, 1, image, 129);
			bottomRightCorner = Cell2.refine(bottomRightCorner, 1, image, 129);
		}

        // Copies are passed, so the check cannot move the corners that are padded below.
        if (!hasUniformScale(
				topLeftCorner.copy(),
				topRightCorner.copy(),
				bottomLeftCorner.copy(),
				bottomRightCorner.copy())) {
			return null;
		}
        // Each corner is pushed 5 pixels outward so that the frame lines themselves fall inside
        // the later crop.
        int lineWidth = 5;
        topLeftCorner.setX(topLeftCorner.getX() - lineWidth);
        topLeftCorner.setY(topLeftCorner.getY() - lineWidth);

        topRightCorner.setX(topRightCorner.getX() + lineWidth);
        topRightCorner.setY(topRightCorner.getY() - lineWidth);

        bottomLeftCorner.setX(bottomLeftCorner.getX() - lineWidth);
        bottomLeftCorner.setY(bottomLeftCorner.getY() + lineWidth);

        bottomRightCorner.setX(bottomRightCorner.getX() + lineWidth);
        bottomRightCorner.setY(bottomRightCorner.getY() + lineWidth);
        
        // Only the coordinates that were pushed outward are clamped, each to the image edge it
        // could cross.
        if (topLeftCorner.getX() < 0) {
			topLeftCorner.setX(0);
		}

        if (topLeftCorner.getY() < 0) {
			topLeftCorner.setY(0);
		}

        if (bottomLeftCorner.getX() < 0) {
			bottomLeftCorner.setX(0);
		}

        if (bottomLeftCorner.getY() >= image.height) {
			bottomLeftCorner.setY(image.height - 1);
		}

        if (topRightCorner.getX() >= image.width) {
			topRightCorner.setX(image.width - 1);
		}

        if (topRightCorner.getY() < 0) {
			topRightCorner.setY(0);
		}

        if (bottomRightCorner.getX() >= image.width) {
			bottomRightCorner.setX(image.width - 1);
		}

        if (bottomRightCorner.getY() >= image.height) {
			bottomRightCorner.setY(image.height - 1);
		}
        
        // Corner order matches the Quad fields that estimateSkew and rotateCrop read.
        return new Quad(
                topLeftCorner.copy(), 
                topRightCorner.copy(), 
                bottomLeftCorner.copy(), 
                bottomRightCorner.copy());
	}
	
	/**
	 * Intersect lines and return point of intersection
	 */
	private static Point2 intersectLines(Point2 line1Start, Point2 line1End,
	                        Point2 line2Start, Point2 line2End) {

        //  line1Start->line1End and line2Start->line2End
        if (line1End.equals(line2Start.copy())) {
			// A shared endpoint is the intersection, so the same object is returned without any
			// arithmetic.
			return line1End;
		}
        float deltaX1 = line1End.getX() - line1Start.getX();
        float deltaY1 = line1End.getY() - line1Start.getY();
        float deltaX2 = line2End.getX() - line2Start.getX();
        float deltaY2 = line2End.getY() - line2Start.getY();
        //  is parallel
        if (deltaY1 * deltaX2 == deltaY2 * deltaX1) {
			// Equal cross products mean parallel or identical lines. The negative sentinel is
			// discarded by findQuad's positive-coordinate filter.
			return new Point2(-1, -1);
		}
        
        // Solves both line equations for x; the denominator is nonzero because the parallel case
        // already returned. When line1 is vertical (deltaX1 = 0), this reduces to line1Start.x.
        float x = 
        		((line2Start.getY() - line1Start.getY()) * deltaX1 * deltaX2 + 
        		deltaY1 * deltaX2 * line1Start.getX() -
                deltaY2 * deltaX1 * line2Start.getX()) / (deltaY1 * deltaX2 - deltaY2 * deltaX1);
        
        // Replaces a zero divisor before the slope division below.
        if (deltaX1 == 0) {
			deltaX1 = 1;
		}
        float shift = x - line1Start.getX();
        
        if (shift == 0) {
			shift = 1;
		}
        float y = line1Start.getY() + (deltaY1 / deltaX1) * shift;
        
        // The int casts truncate toward zero.
        return new Point2((int) x, (int) y);
	}
	
	//  find strong pairs of lines
	private ObjectList<PointPair> findStrongLines(
	    Bitmap image,
	    Point2 topLeftBorder,
	    Point2 bottomRightBorder,
	    ObjectCollection<PointPair> pairs) {

        // At most 5 lines are kept; older ones are pushed out by newer ones.
        int maxCountStrongLines = 5;
        float thresholdByLength = 0.9f;
        byte threshold = (byte)127;
        // The vertical span of the border box is the length reference for both the vertical and
        // the horizontal candidate sets.
        int lineLength = MathHelper.abs(topLeftBorder.getY() - bottomRightBorder.getY());
        //  max of max pixels in line
        int maxMaxPixelsInLine = Integer.MIN_VALUE;
        ObjectList<PointPair> strongPairs = new ObjectList<PointPair>();
        
        for (PointPair pair : pairs) {
        	// current line
        	IntList pixelsInStair = 
        			image.projectLine(
        					pair.getFirst().copy(), 
        					pair.getSecond().copy(), 
        					threshold & 0xFF);
			// max pixels in stair
            int maxPixelsInLine = pixelsInStair.max();
            
            // A candidate survives only if its largest entry reaches 90% of lineLength; with
            // lineLength 100, it needs at least 90.
            if (maxPixelsInLine < lineLength * thresholdByLength) {
				continue;
			}            

			// Every index that ties the maximum is tried, so one candidate can contribute more
			// than once.
			for (int i = 0; i < pixelsInStair.size(); i++) {
                if (pixelsInStair.get(i) == maxPixelsInLine) {
                    //  first point of line
                	ObjectList<Point2> line = image.traceLine(pair.getFirst(), pair.getSecond());
                    // The start offset along the traced points is the sum of the entries before
                    // index i.
                    Point2 firstPoint = 
                    		i == 0 
                    		? line.get(0) 
                    		: line.get(pixelsInStair.sumRange(0, i - 1)).copy();
                    // The run must start on a pixel darker than 127.
                    if (!((image.getPixelAt(firstPoint) & 0xFF) < (threshold & 0xFF))) {
						continue;
					}
                    // Only lines at least as strong as the best seen so far are kept, so later
                    // entries never have a smaller maximum.
                    if (maxPixelsInLine < maxMaxPixelsInLine) {
						continue;
					}
                    maxMaxPixelsInLine = maxPixelsInLine;
                    
                    Point2 firstPointCond = firstPoint.copy();
                    Point2 secondPoint;
                    int pixelsInLine = pixelsInStair.sumRange(0, i);
                    
                    // If the summed offset runs past the traced points, the last point ends the
                    // segment.
                    if (pixelsInLine >= line.size()) {
						secondPoint = line.get(line.size() - 1);
					} else {
						secondPoint = line.get(pixelsInLine).copy();
					}                    

                    if (strongPairs.size() < maxCountStrongLines) {
						strongPairs.addItem(
								new PointPair(
										firstPointCond.copy(), 
										secondPoint.copy()));
					} else {
                        //  switch positions
                        for (int j = 0; j < (maxCountStrongLines - 1); j++) {
                        	strongPairs.set( j, strongPairs.get(j + 1));
						}                        

                        //  add strong line
                        strongPairs.set( 
                        		maxCountStrongLines - 1, 
                        		new PointPair(
                        				firstPointCond.copy(),
                        				secondPoint.copy()));
					}
				}
			}
		}
        
        return strongPairs;
	}
	
	private SkewResult estimateSkew(Bitmap image, BoundingRegion region) {
		// Regions larger than 500 x 500 pixels are not processed.
		if (region.getArea() > 500 * 500) {
			return null;
		}
		
		Rect rect = region.getBounds();
		
		// The bounds must lie inside the image so that cropping stays in range.
		if (!(rect.getX() >= 0 &&
				rect.getY() >= 0 &&
				rect.getRight() <= image.width &&
				rect.getBottom() <= image.height)) {
			return null;
		}
		//  trivial check
		if (region.getArea() < 30 * 30) {
            // Regions under 900 pixels in area are cropped, thresholded at 127 and searched with
            // Finder. If at most one pattern is found, no skew is reported; a null result does not
            // reject the region.
            byte threshold = (byte)127;
            byte defaultValue = (byte)0;
			Bitmap crop = ImageCropper.crop(image, region.getBounds().copy());
			ObjectList<Object> patterns = Finder.find(ImageSmoother.threshold(crop, threshold), defaultValue);
			if (patterns != null && patterns.size() <= 1) {
				return null;
			}
		}
        
        // Tilts below half a degree count as no skew.
        float angleThreshold = 0.5f;
        Point2 topLeft = new Point2(region.left, region.top);
        Point2 bottomRight = new Point2(region.right, region.bottom);
        Quad corners = findQuad(image, topLeft.copy(), bottomRight.copy());
        if (corners == null) {
			return null;
		}
        // Slope of the left edge as |dx| / |dy|. For example, dx 5 and dy 100 give 0.05, atan
        // gives about 0.04996 rad, which is about 2.86 degrees.
        float leftSlope = 
        		(float)MathHelper.abs(corners.topLeft.getX() - corners.bottomLeft.getX()) / 
        		MathHelper.abs(corners.topLeft.getY() - corners.bottomLeft.getY());
        float leftAngle = (float)MathHelper.atan(leftSlope);
        float angle = (float)(leftAngle * 180.0f / Math.PI);
        // The angle is negative when the top-left corner lies left of the bottom-left corner.
        if (corners.topLeft.getX() < corners.bottomLeft.getX()) {
			angle *= -1;
		}
        if (MathHelper.absFloat(angle) < angleThreshold) {
			return null;
		}
        Bitmap rotatedCroppedImage;
        
        try {
        	// The negated angle undoes the measured lean. Any RuntimeException from cropping or
        	// rotating becomes a null result.
        	rotatedCroppedImage = rotateCrop(image, -angle, corners);
        } catch (RuntimeException ex) {
        	return null;
        }
        // The result image is already trimmed to the frame, so the bounds cover it entirely.
        Quad bounds = new Quad(
                        new Point2(0, 0), 
                        new Point2(rotatedCroppedImage.getWidth() - 1, 0),
                        new Point2(0, rotatedCroppedImage.getHeight() - 1),
                        new Point2(
                        		rotatedCroppedImage.getWidth() - 1, 
                        		rotatedCroppedImage.getHeight() - 1));
        return new SkewResult(rotatedCroppedImage, angle, bounds);
	}
	
	private Bitmap rotateCrop(Bitmap image, float angle, Quad quad) {
		// Axis-aligned bounding box of the four corners, used as the crop rectangle.
		int minx = MathHelper.minInt(
					MathHelper.minInt(
						MathHelper.minInt(quad.topLeft.getX(),
							quad.topRight.getX()), 
							quad.bottomLeft.getX()), 
							quad.bottomRight.getX());
        int maxx = MathHelper.maxInt(
					MathHelper.maxInt(
						MathHelper.maxInt(quad.topLeft.getX(),
							quad.topRight.getX()), 
							quad.bottomLeft.getX()), 
							quad.bottomRight.getX());
        int miny = MathHelper.minInt(
					MathHelper.minInt(
						MathHelper.minInt(quad.topLeft.getY(),
							quad.topRight.getY()), 
							quad.bottomLeft.getY()), 
							quad.bottomRight.getY());
        int maxy = MathHelper.maxInt(
					MathHelper.maxInt(
						MathHelper.maxInt(quad.topLeft.getY(),
							quad.topRight.getY()), 
							quad.bottomLeft.getY()), 
							quad.bottomRight.getY());
        
        //  rotation angle in radians
        double angleR = Math.PI * MathHelper.absFloat(angle) / 180.0;
        
        //  crop bounding rectangle of the quad
        Bitmap cropped = ImageCropper.crop(image, new Rect(minx, miny, maxx - minx + 1, maxy - miny + 1).copy());
        
        //  rotate
        int size = 2 * MathHelper.maxInt(cropped.getWidth(), cropped.getHeight());
        // The square canvas is twice the larger crop side so that rotated content is not clipped.
        // Empty area is filled with byte -1 (0xFF), the rotation size comes from the absolute
        // angle, and the last flag gives its direction from the sign.
        Bitmap rotatedImage = 
        		ImageCropper.transform(
        				cropped,
        				new Size(size, size),
        				Point2.centerOf(new Point2(0, 0)),
        				angleR,
        				(byte)-1,
        				(angle > 0.0f));
				
		// The cut-off is computed on the original image over the quad, not on the rotated copy.
		int midTone = image.computeThreshold(quad) & 0xFF;
		Bitmap croppedBinary = new Bitmap(rotatedImage.getWidth(), rotatedImage.getHeight());
        
        //  bilevelization
        for (int i = 0; i < croppedBinary.getWidth(); i++) {
        	for (int j = 0; j < croppedBinary.getHeight(); j++) {
        		// Pixels brighter than midTone become 0 and the rest become 1, so 1 marks dark.
        		croppedBinary.setPixel(i, j, (((rotatedImage.getPixel(i, j) & 0xFF) > midTone) ? (byte)0 : (byte)1));
			}
		}
        
        //  true coordinates of edges
        int left = 0;
        // Each edge stays 0 if no row or column qualifies.
        int top = 0;
        int right = 0;
        int bottom = 0;
        
        //  first filled row from top to bottom
        for (int i = 0; i < croppedBinary.getHeight() && top <= 0; i++) {
            // A row counts as filled when more than 10% of its pixels are marked 1; with a width
            // of 200, it needs more than 20.
            int sumXAxe = 0;
            for (int j = 0; j < croppedBinary.getWidth(); j++) {
				sumXAxe += (croppedBinary.getPixel(j, i) & 0xFF);
			}
            int meanWhite = sumXAxe;
            if (((double)meanWhite) > 0.1 * croppedBinary.getWidth()) {
				top = i;
				break;
			}
		}
        
        //  first filled row from bottom to top
        for (int i = croppedBinary.getHeight() - 1; i >= 0 && bottom <= 0; i--) {
            // Same test as above, scanning upward from the last row.
            int sumXAxe = 0;
            for (int j = 0; j < croppedBinary.getWidth(); j++) {
				sumXAxe += (croppedBinary.getPixel(j, i) & 0xFF);
			}
            int meanWhite = sumXAxe;
            if (((double)meanWhite) > 0.1 * croppedBinary.getWidth()) {
				bottom = i;
				break;
			}
		}
        
        //  first filled column from left to right
        for (int i = 0; i < croppedBinary.getWidth() && left <= 0; i++) {
            // Column test: more than 10% of the height must be marked 1.
            int sumXAxe = 0;
            for (int j = 0; j < croppedBinary.getHeight(); j++) {
				sumXAxe += (croppedBinary.getPixel(i, j) & 0xFF);
			}
            int meanWhite = sumXAxe;
            if (((double)meanWhite) > 0.1 * croppedBinary.getHeight()) {
				left = i;
				break;
			}
		}
        
        //  first filled column from right to left
        for (int i = croppedBinary.getWidth() - 1; i >= 0 && right <= 0; i--) {
            // Same column test, scanning leftward from the last column.
            int sumXAxe = 0;
            for (int j = croppedBinary.getHeight() - 1; j >= 0; j--) {
				sumXAxe += (croppedBinary.getPixel(i, j) & 0xFF);
			}
            int meanWhite = sumXAxe;
            if (((double)meanWhite) > 0.1 * croppedBinary.getHeight()) {
				right = i;
				break;
			}
		}
        // If no rows qualify, top and bottom both stay 0 and the result is one pixel high.
        Bitmap result = new Bitmap(right - left + 1, bottom - top + 1);
        
        //  final inversion
        for (int i = left; i <= right; i++) {
            for (int j = top; j <= bottom; j++) {
            	// Values are inverted back, so the output has 0 for dark and 1 for light.
            	result.setPixel(i - left, j - top, ((croppedBinary.getPixel(i, j) == (byte)0) ? (byte)1 : (byte)0));
			}
		}
        
        return result;
	}
							
	/**
	 * Counts ordered pairs of distinct lines where one line's first point shares an x (vertical)
	 * or y (horizontal) with another's second point.
	 */
	private boolean isAligned(ObjectList<PointPair> strongPairs, boolean isVertical) {
		float percentAligned = 0.8f;
		int countAligned = 0;
		
		for (int i = 0; i < strongPairs.size(); i++) {
			for (int j = 0; j < strongPairs.size(); j++) {
				if (i == j) {
					continue;
				}
				if (isVertical) {
					if (strongPairs.get(i).getFirst().getX() == 
							strongPairs.get(j).getSecond().getX()) {
						countAligned++;
					}
				}
				else
				{
					if (strongPairs.get(i).getFirst().getY() == 
							strongPairs.get(j).getSecond().getY()) {
						countAligned++;
					}
				}
			}
		}
		// An empty list gives false. With 5 lines, at least 4 matching ordered pairs are needed,
		// since 5 * 0.8 = 4.
		return countAligned > 0 &&
	        (countAligned >= (strongPairs.size() * percentAligned));
	}
	
	/**
	 * Compares the top width to the bottom width and the left height to the right height.
	 */
	private boolean hasUniformScale(
			Point2 topLeft, 
			Point2 topRight, 
			Point2 bottomLeft, 
			Point2 bottomRight) {
		float deltaScale = 0.1f;
        
		//  watch both scaleX and scaleY
        int scaleX1 = MathHelper.abs(topLeft.getX() - topRight.getX());
        int scaleX2 = MathHelper.abs(bottomLeft.getX() - bottomRight.getX());
        
        int scaleY1 = MathHelper.abs(topLeft.getY() - bottomLeft.getY());
        int scaleY2 = MathHelper.abs(topRight.getY() - bottomRight.getY());
        
        // Float division: a zero divisor yields infinity or NaN, and both fail the range test, so
        // the result is false.
        float coefScaleX = (float)scaleX1 / scaleX2;
        float coefScaleY = (float)scaleY1 / scaleY2;
        
        // Each ratio must lie within 0.9 to 1.1; widths 100 and 95 give about 1.053 and pass,
        // while 100 and 80 give 1.25 and fail.
        boolean scaleXAxe = (1 - deltaScale) <= coefScaleX && (1 + deltaScale) >= coefScaleX;
        boolean scaleYAxe = (1 - deltaScale) <= coefScaleY && (1 + deltaScale) >= coefScaleY;
        
        return scaleXAxe && scaleYAxe;
	}
}
