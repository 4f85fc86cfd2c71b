/*
 * Draws raster and metafile images onto the wrapped canvas by mapping a source rectangle onto a
 * parallelogram given by three destination points: upper-left, upper-right and lower-left. The
 * public entry points first reduce their arguments to that three-point form. Most then snap the
 * mapped corners to whole device units through computeOffsetForTransform, and drawImageWithUnit
 * also uses computeOffsetForImage. They end in drawAffineImageRaw, which builds the clip and
 * matrix, and drawClippedImage, which composes these with the canvas base transform, draws, and
 * restores the Graphics2D transform and clip. Metafiles skip the raster path and are replayed
 * record by record through drawMetafile. When frame data is supplied, drawAffineImageCore may
 * first tile the source and run per-pixel effects on a copy of its pixels.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.arrays.ByteArrays;
import com.aspose.tasks.private_.imaging2.CmykColor;
import com.aspose.tasks.private_.imaging2.ColorConverter;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.decimal.ByteData;
import com.aspose.tasks.private_.errors.ArgumentException;
import com.aspose.tasks.private_.errors.ArgumentNullException;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.y.PathWrapper;
import com.aspose.tasks.private_.geometry.PointDistance;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.PathShape;
import com.aspose.tasks.private_.graphicsutil.ColorSpaces;
import com.aspose.tasks.private_.icc.ColorTransform;
import com.aspose.tasks.private_.imageops.ImageTransformer;
import com.aspose.tasks.private_.imaging.FloatMatrix;
import com.aspose.tasks.private_.imaging.MetafileImage;
import com.aspose.tasks.private_.imaging.MultiFrameData;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.imaging.RecordInfo;
import com.aspose.tasks.private_.io.FileStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Codec;
import com.aspose.tasks.private_.ref.Holder;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Holds no state besides the canvas. Each call reads the canvas transform, clip, unit, resolution
 * and render settings at the moment it runs, so the same call can give different results under a
 * different canvas state.
 */
class ImageDrawer {
	/**
	 * Target canvas. drawClippedImage and buildClipArea temporarily replace its Graphics2D
	 * transform, and drawClippedImage also replaces the clip; both methods put the saved values
	 * back before returning.
	 */
	private final Canvas graphics;
	
	ImageDrawer(Canvas graphics) {
		this.graphics = graphics;
	}
	
	/**
	 * Integer-point overload; it forwards the point's coordinates to drawImageAt, which draws the
	 * whole image at its natural size.
	 */
	public void drawImageWithSpec(BaseImage image, IntPoint spec) {
		drawImageAt(image, spec.getX(), spec.getY());
	}
	
	/**
	 * destPoints are the upper-left, upper-right and lower-left corners of the target
	 * parallelogram. Four points pass the length check but are then refused as not implemented, so
	 * only three work. The image's whole bounds in unit 2 act as the source rectangle.
	 */
	public void drawAffineImage(BaseImage image, FloatPoint[] destPoints, boolean enableTransform) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null"); 
		}
		if (destPoints == null) {
			throw new ArgumentNullException("Value of 'destPoints' cannot be null");
		}
		if (destPoints == null || (destPoints.length != 3 && destPoints.length != 4) ) {
			throw new ArgumentException("Value of 'destPoints' is invalid");
		}
		if (destPoints.length > 3) {
			throw new NotImplementedException();
		}
		
		// 2 is the pixel unit
		RectangleF refBounds = image.getBounds(new int[]{2});
		float srcX = refBounds.getX();
		float srcY = refBounds.getY();
		float srcWidth = refBounds.getWidth();
		float srcHeight = refBounds.getHeight();
		
		// m1 contains only the canvas base matrix under the base transform and is used to snap
		// destination points. m2 also maps the source bounds onto destPoints first and is used to
		// snap source corners.
		AffineMatrix m1 = computeDeviceTransform(destPoints, refBounds, false);
		AffineMatrix m2 = computeDeviceTransform(destPoints, refBounds, true);
		// Each call gets its own copy of the matrix, so m1 and m2 stay unchanged across the six
		// snapping calls.
		float[] upperLeftOffset = computeOffsetForTransform(destPoints[0].getX(), destPoints[0].getY(), m1.copy());
		float offsetX1 = upperLeftOffset[0];
		float offsetY1 = upperLeftOffset[1];
		float[] upperRightOffset = computeOffsetForTransform(srcX, srcY, m2.copy());
		float offsetX2 = upperRightOffset[0];
		float offsetY2 = upperRightOffset[1];
		float[] lowerLeftOffset = computeOffsetForTransform(destPoints[1].getX(), destPoints[1].getY(), m1.copy());
		float offsetX3 = lowerLeftOffset[0];
		float offsetY3 = lowerLeftOffset[1];
		float[] sectionOffset = computeOffsetForTransform(destPoints[2].getX(), destPoints[2].getY(), m1.copy());
		float offsetX6 = sectionOffset[0];
		float offsetY6 = sectionOffset[1];
		float[] lowerRightOffset = computeOffsetForTransform(srcX + srcWidth, srcY, m2.copy());
		float offsetX4 = lowerRightOffset[0];
		float offsetY4 = lowerRightOffset[1];
		float[] lastOffset = computeOffsetForTransform(srcX, srcY + srcHeight, m2.copy());
		float offsetX7 = lastOffset[0];
		float offsetY7 = lastOffset[1];
		// The source rectangle is shifted by the upper-left snap offset and grown by the right and
		// bottom offsets. For example, x=0 and width=100 with offsetX2=0.3 and offsetX4=0.8 give
		// x=0.3 and width=100.5, which puts the right edge at 100.8.
		RectangleF updatedRefBounds = new RectangleF(
			 srcX + offsetX2
			,srcY + offsetY2
			,srcWidth - offsetX2 + offsetX4
			,srcHeight - offsetY2 + offsetY7
		);
		// Each destination corner moves by its own snap offset, so the drawn parallelogram can
		// differ slightly from the one requested.
		FloatPoint[] updatedPoints = new FloatPoint[] {
			new FloatPoint(destPoints[0].getX() + offsetX1, destPoints[0].getY() + offsetY1)
			,new FloatPoint(destPoints[1].getX() + offsetX3, destPoints[1].getY() + offsetY3)
			,new FloatPoint(destPoints[2].getX() + offsetX6, destPoints[2].getY() + offsetY6)
		};
		// Edge adjustment is always requested here, while the caller's flag is passed in the
		// optimize position. So false makes drawAffineImageRaw compute scale factors and lets
		// drawClippedImage downscale the bitmap.
		drawAffineImageRaw(toDrawableImage(image), updatedPoints, updatedRefBounds, 2, true, enableTransform);
	}

	/**
	 * Widens the integer coordinates to float and draws the whole image there.
	 */
	public void drawImageAt(BaseImage image, int x, int y) {
		drawImageAtPosition(image, (float)x, (float)y);
	}

	/**
	 * Uses the image's bounds in unit 2 as the source rectangle and lets drawImageWithUnit derive
	 * the destination size from the source size and the resolutions.
	 */
	public void drawImageAtPosition(BaseImage image, float x, float y) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null"); 
		}
		
		drawImageWithUnit(image, x, y, image.getBounds(new int[]{2}).getRectangle(), 2);
	}

	/**
	 * Builds the upper-left, upper-right and lower-left corners of the axis-aligned destRect. It
	 * goes through drawAffineImageCore with no frame data and with both edge adjustment and
	 * optimize on, so no interpolation downscale is tried.
	 */
	public void drawImageInRegion(BaseImage image, RectangleF destRect, RectangleF srcRect, int srcUnit) {
		drawAffineImageCore(
			 image
			,new FloatPoint[] {
				new FloatPoint(destRect.getX(), destRect.getY())
				,new FloatPoint(destRect.getX() + destRect.getWidth(), destRect.getY())
				,new FloatPoint(destRect.getX(), destRect.getY() + destRect.getHeight())
			}
			,srcRect
			,srcUnit
			,null
			,true
			,true
		);
	}

	/**
	 * Same as drawAffineImageWithEffects without frame data. optimize is off, so drawClippedImage
	 * may replace the bitmap with a scaled copy before drawing.
	 */
	public void drawAffineImageInRegion(BaseImage image, FloatPoint[] destPoints, RectangleF srcRect, int srcUnit) {
		drawAffineImageWithEffects(image, destPoints, srcRect, srcUnit, null);
	}
	
	/**
	 * Widens the integer position and size to float.
	 */
	public void drawImageSized(BaseImage image, int x, int y, int width, int height) {
		drawImageSizedAt(image, (float)x, (float)y, (float)width, (float)height);
	}

	/**
	 * scaleSourceImage may first resize the bitmap toward the requested size or return it
	 * unchanged. The result is then stretched over x, y, width, height through drawAffineImage
	 * with optimize on.
	 */
	public void drawImageSizedAt(BaseImage image, float x, float y, float width, float height) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null"); 
		}

		drawAffineImage(
			 scaleSourceImage(image, new SizeF(width, height))
			,new FloatPoint[] {
				new FloatPoint(x, y)
				,new FloatPoint(x + width, y)
				,new FloatPoint(x, y + height)
			}
			,true
		);
	}
	
	/**
	 * frameData may be null. Non-null frame data can make drawAffineImageCore tile the source and
	 * rewrite its pixels first. Edge adjustment is on and optimize is off.
	 */
	public void drawAffineImageWithEffects(BaseImage image, FloatPoint[] destPoints, RectangleF srcRect, int srcUnit, MultiFrameData frameData) {
		drawAffineImageFiltered(image, destPoints, srcRect, srcUnit, frameData, true);
	}
	
	/**
	 * Validates the arguments and converts srcRect from srcUnit to unit 2. It then optionally
	 * rewrites the image using the frame data, snaps source and destination corners the same way
	 * drawAffineImage does, and finishes in drawAffineImageRaw in unit 2. Metafiles skip every
	 * step after validation.
	 */
	private void drawAffineImageCore(BaseImage image, FloatPoint[] destPoints, RectangleF srcRect, int srcUnit, MultiFrameData frameData, boolean enableTransform, boolean optimize) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null"); 
		}
		if (destPoints == null) {
			throw new ArgumentNullException("Value of 'destPoints' cannot be null");
		}
		if (destPoints == null || (destPoints.length != 3 && destPoints.length != 4) ) {
			throw new ArgumentException("Value of 'destPoints' is invalid");
		}
		if (destPoints.length > 3) {
			throw new NotImplementedException();
		}
		// srcUnit 1 is rejected for source rectangles. drawAffineImageRaw and drawImageWithUnit
		// apply the same check.
		if (srcUnit == 1) {
			throw new ArgumentException("Invalid parameter", "srcUnit");
		}

		if (image instanceof MetafileImage)
		{
			// Each visited record is passed to addTypedRecord on the visited metafile, together
			// with its record type and the Graphics. The visitor returns true for every record.
			graphics.drawMetafile((MetafileImage) image, destPoints, srcRect, srcUnit, new Graphics.RecordVisitor() {
				@Override
				public boolean visit(MetafileImage image, Codec codec, Graphics g, RecordInfo metafileRecordInfo) {
					image.addTypedRecord(codec.getRecordType(), codec, g);
					return true;
				}});
		}
		else
		{
			// For non-device units, the converted rectangle is also scaled by the image's width
			// and height over the base DPI. For example, an image whose getWidth() is twice the
			// base DPI doubles the rectangle horizontally.
			RectangleF area = ColorSpaces.convertRect(srcUnit, 2, srcRect);
			if (!ColorSpaces.isDeviceUnit(srcUnit))
			{
				AffineTransform scale = AffineTransform.getScaleInstance(image.getWidth() / ColorSpaces.getBaseDpiX(), image.getHeight() / ColorSpaces.getBaseDpiY());
				Rectangle2D rc2 = scale.createTransformedShape(area.toShape()).getBounds2D();
				area = new RectangleF(rc2);
			}
			// Frame data forces a Bitmap copy so that the tiling and effects below can lock its
			// pixels.
			if( frameData != null )
			{
				if( !(image instanceof Bitmap) )
					image = new Bitmap(image);
				// Tiling can replace the image and move the source rectangle. The one-element
				// array carries the rewritten rectangle back to this method.
				if( frameData.isInitialized() )
				{
					RectangleF[] rects = new RectangleF[]{ area };
					image = expandImageForBounds((Bitmap)image, destPoints, rects, frameData);
					area = rects[0];
				}
				// Effects work on a copy of the pixels. Only when applyImageEffects leaves
				// non-empty data is a new bitmap built from it; otherwise the current image is
				// kept.
				if( needsImageEffects(frameData) )
				{
					// create the holder for pixel data
					Holder<ByteData> pixelData = new Holder<ByteData>(new ByteData(0L));
					// apply image effects
					applyImageEffects((Bitmap)image, pixelData, frameData);
					// if there were any changes
					if( pixelData.value != null && !pixelData.value.isEmpty() )
					{
						// Keeps the source's logical width and height. The scaling at the top of
						// this method and computeOffsetForImage read getWidth and getHeight.
						Bitmap bitmap = new Bitmap(image.getPixelWidth(), image.getPixelHeight());
						bitmap.setDimensions(image.getWidth(), image.getHeight());
						// lock for writing
						IntRectangle rcZero = new IntRectangle( 0, 0, bitmap.getPixelWidth(), bitmap.getPixelHeight() );
						// Locks the full new bitmap with the same mode and pixel-format arguments
						// applyImageEffects used to read the pixels, so the byte array written
						// back has the layout it was produced in.
						PixelBuffer bmd = bitmap.lockRegionInternal( rcZero, 3, 2498570, true );
						
						// update the buffer content
						bmd.setData( pixelData.value );
						// release the buffer
						bitmap.unlock( bmd );
						
						image = bitmap;
					}
				}
			}
			
			float x = area.getX();
			float y = area.getY();
			float width = area.getWidth();
			float height = area.getHeight();
			
			// Same snapping as drawAffineImage, but against the converted and possibly tiled area
			// instead of the whole image bounds.
			AffineMatrix m1 = computeDeviceTransform(destPoints, area, false);
			AffineMatrix m2 = computeDeviceTransform(destPoints, area, true);
			
			float[] upperLeftOffset = computeOffsetForTransform(destPoints[0].getX(), destPoints[0].getY(), m1.copy());
			float offsetX1 = upperLeftOffset[0];
			float offsetY1 = upperLeftOffset[1];
			float[] upperRightOffset = computeOffsetForTransform(x, y, m2.copy());
			float offsetX2 = upperRightOffset[0];
			float offsetY2 = upperRightOffset[1];
			float[] lowerLeftOffset = computeOffsetForTransform(destPoints[1].getX(), destPoints[1].getY(), m1.copy());
			float offsetX3 = lowerLeftOffset[0];
			float offsetY3 = lowerLeftOffset[1];
			float[] lowerRightOffset = computeOffsetForTransform(x + width, y, m2.copy());
			float offsetX4 = lowerRightOffset[0];
			float offsetY4 = lowerRightOffset[1];
			float[] sectionOffset = computeOffsetForTransform(destPoints[2].getX(), destPoints[2].getY(), m1.copy());
			float offsetX6 = sectionOffset[0];
			float offsetY6 = sectionOffset[1];
			float[] lastOffset = computeOffsetForTransform(x, y + height, m2.copy());
			float offsetX7 = lastOffset[0];
			float offsetY7 = lastOffset[1];
			
			RectangleF bounds = new RectangleF(
				x + offsetX2
				,y + offsetY2
				,width - offsetX2 + offsetX4
				,height - offsetY2 + offsetY7
				);
			
			FloatPoint[] points = new FloatPoint[] {
				new FloatPoint(destPoints[0].getX() + offsetX1, destPoints[0].getY() + offsetY1)
				,new FloatPoint(destPoints[1].getX() + offsetX3, destPoints[1].getY() + offsetY3)
				,new FloatPoint(destPoints[2].getX() + offsetX6, destPoints[2].getY() + offsetY6)
			};
			
			// Unlike drawAffineImage, both flags are passed through in their declared positions.
			drawAffineImageRaw(toDrawableImage(image), points, bounds, 2, enableTransform, optimize);
		}
	}
	
	private void drawAffineImageFiltered(BaseImage image, FloatPoint[] destPoints, RectangleF srcRect, int srcUnit, MultiFrameData frameData, boolean enableTransform) {
		drawAffineImageCore(image, destPoints, srcRect, srcUnit, frameData, enableTransform, false);
	}
	
	/**
	 * Final step for every three-point draw. It validates the arguments, intersects the
	 * parallelogram with the current clip, and builds a matrix from srcRect and destPoints. Scale
	 * factors are computed only when optimize is false, which is the only case in which
	 * drawClippedImage reads them.
	 */
	void drawAffineImageRaw(BaseImage image, FloatPoint[] destPoints, RectangleF srcRect, int srcUnit, boolean enableTransform, boolean optimize)
	{
		if( image == null )
			throw new ArgumentNullException( "Value of 'image' cannot be null" );
		if( destPoints == null )
			throw new ArgumentNullException( "Value of 'destPoints' cannot be null" );
		if( destPoints == null || (destPoints.length != 3 && destPoints.length != 4) )
			throw new ArgumentException( "Value of 'destPoints' is invalid" );
		if( destPoints.length > 3 )
			throw new NotImplementedException();
		if( srcUnit == 1 )
			throw new ArgumentException( "Invalid parameter", "srcUnit" );

		if( image instanceof MetafileImage )
			graphics.drawMetafile( (MetafileImage)image, destPoints, srcRect, srcUnit, new Graphics.RecordVisitor() {
				@Override
				public boolean visit(MetafileImage image, Codec codec, Graphics g, RecordInfo metafileRecordInfo) {
					image.addTypedRecord(codec.getRecordType(), codec, g);
					return true;
				}});
		else
		{
			Area clipArea = buildClipArea( destPoints );
			AffineMatrix m = new AffineMatrix( srcRect, destPoints );
			float[] factors = null;
			if (!optimize)
			{
				// pointsToRect gives edge lengths, not an axis-aligned bounding box: width is the
				// distance from P0 to P1 and height the distance from P0 to P2.
				RectangleF deviceBounds = pointsToRect(destPoints);
				factors = computeScaleFactors(destPoints, deviceBounds.getWidth(), deviceBounds.getHeight(), srcRect);
			}
			drawClippedImage(image, clipArea, m, enableTransform, optimize, factors);
		}
	}
	
	/**
	 * Draws with a matrix built by the caller and no parallelogram clip; the canvas's current clip
	 * still applies and is snapped outward. optimize is on, so no scale factors are needed.
	 */
	void drawTransformedImage(BaseImage image, AffineMatrix m, boolean enableTransform) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null");
		}
		drawClippedImage(image, null, m, enableTransform, true, null);
	}

	/**
	 * Saves the Graphics2D transform and clip, then installs the base transform and the
	 * parallelogram clip. The clip is set while the base transform is active, so Graphics2D reads
	 * clipArea in that space. The finally block restores both saved values even if drawing throws.
	 */
	private void drawClippedImage(BaseImage image, Area clipArea, AffineMatrix matrix, boolean enableTransform, boolean optimize, float[] factors) {
		AffineTransform g3Transform = graphics.getGraphics().getTransform();
		AffineTransform pixelTransform = ColorSpaces.getBaseTransform(graphics);
		Shape originalClip = graphics.getGraphics().getClip();

		graphics.getGraphics().setTransform(pixelTransform);
		if (clipArea != null) {
			graphics.getGraphics().setClip(clipArea);
		}

		// An invalid matrix is replaced by identity, so the image is still drawn, unmapped.
		if (!matrix.isValid()) {
			matrix = AffineMatrix.IDENTITY.copy();
		}

		try {
			// Combines the canvas base matrix into the source matrix, then concatenates the result
			// onto a new base transform. Concatenation applies the source matrix first, so the
			// final transform maps image pixels to device space in one step.
			matrix.multiplyBy(graphics.getBaseMatrix(), 1);
			AffineTransform finalTransform = ColorSpaces.getBaseTransform(graphics);
			finalTransform.concatenate(matrix.getTransform());
			
			AffineMatrix transformMatrix = AffineMatrix.fromTransform(finalTransform);
			// Edge adjustment runs only when the caller enabled it and the canvas reports that it
			// needs a transform.
			if (enableTransform && graphics.needsTransform()) {
				transformMatrix = adjustTransformForEdges(image, transformMatrix, true, true);
			}
			
			if (!optimize) {
				image = adjustImageForInterpolation(image, factors, transformMatrix);
			}
			
			// Resets to identity so drawImage uses only transformMatrix; the base transform is
			// already included in it.
			graphics.getGraphics().setTransform(new AffineTransform());
			renderImageWithTransform(image, transformMatrix);
		} finally {
			graphics.getGraphics().setTransform(g3Transform);
			graphics.getGraphics().setClip(originalClip);
		}
	}

	/**
	 * Returns the input unchanged when it is empty. Otherwise every vertex is snapped up to the
	 * next whole unit, and the segment types are reused as they are, so every point is moved in
	 * the same way whatever its type.
	 */
	public Area snapAreaToGrid( Area area )
	{
		// get the shape
		PathShape shape = PathShape.fromArea( area );
		if( area.isEmpty() )
			// nothing to do
			return area;
		// get the points
		FloatPoint[] points = shape.getPoints();
		byte[] types = shape.getTypes();

		FloatPoint[] newPoints = new FloatPoint[points.length];
		for( int i=0; i<points.length; i++ )
		{
			float x = points[i].getX();
			float y = points[i].getY();
		    // Rounding to three decimals before ceil keeps tiny float noise from adding a whole
		    // unit. For example, 10.0004 becomes 10 instead of 11, while 10.3 still becomes 11.
		    x = Math.round(x * 1000.0F) / 1000.0F;
		    y = Math.round(y * 1000.0F) / 1000.0F;
		    x = (float)(Math.ceil(x));
		    y = (float)(Math.ceil(y));
		    newPoints[i] = new FloatPoint(x, y);
		}
	    
	    // create a new shape
	    PathWrapper newPathWrapper = new PathShape( newPoints, types ).toPathWrapper();
	    return new Area( newPathWrapper );
	}
	
	/**
	 * With optimize false, the result is only the canvas base matrix under the base transform,
	 * which maps destination coordinates to device. With true, it first maps refBounds onto
	 * destPoints, so it maps source coordinates to device. An invalid source mapping falls back to
	 * identity, and the two results are then equal.
	 */
	private AffineMatrix computeDeviceTransform(FloatPoint[] destPoints, RectangleF refBounds, boolean optimize) {
		AffineMatrix refMatrix = optimize ? new AffineMatrix(refBounds, destPoints) : AffineMatrix.IDENTITY.copy();
		if (!refMatrix.isValid()) {
			refMatrix = AffineMatrix.IDENTITY.copy();
		}
		refMatrix.multiplyBy(graphics.getBaseMatrix(), 1);
		AffineTransform refTransform = ColorSpaces.getBaseTransform(graphics);
		refTransform.concatenate(refMatrix.getTransform());
		return AffineMatrix.fromTransform(refTransform);
	}

	/**
	 * Only the first three points are used. For example, P0=(0,0), P1=(3,4) and P2=(0,5) give x=0,
	 * y=0, width 5 and height 5.
	 */
	private RectangleF pointsToRect(FloatPoint[] points) {
		RectangleF r = new RectangleF();
		r.setX(points[0].getX());
		r.setY(points[0].getY());
		r.setWidth(PointDistance.distance(points[1], points[0]));
		r.setHeight(PointDistance.distance(points[2], points[0]));
		return r;
	}

	/**
	 * Replaces a Bitmap with a copy scaled by the matrix's x and y scale when either factor is
	 * below 1 and the canvas composition type is 2, 6 or 7. Otherwise the image is returned as it
	 * came.
	 */
	private BaseImage adjustImageForInterpolation(BaseImage image, float[] factors, AffineMatrix transform) {
		int currentInterpolationSetting = this.graphics.getGraphics().getRenderingHints().get(RenderingHints.KEY_INTERPOLATION)
				!= RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR ? 1 : 0;
		int num = this.graphics.renderMode.intValue() == 1 && this.graphics.getCompositing() == 3 && this.graphics.getRenderType() == 0
				|| !(image instanceof Bitmap)
				|| !(factors[0] < 1.0F) && !(factors[1] < 1.0F)
				|| (currentInterpolationSetting == 0 || this.graphics.getCompositing() == 3 || this.graphics.getCompositing() == -1
				|| this.graphics.getRenderType() == -1)
				&& (currentInterpolationSetting == 0 || this.graphics.getRenderType() == 0 || this.graphics.getRenderType() == -1)
				&& (this.graphics.getCompositionType() != 3 || this.graphics.getCompositing() != 3 || this.graphics.getRenderType() != 0) ? 0 : 1;
		// factors come from computeScaleFactors. A factor below 1 means the destination edge is
		// shorter than the source edge; for example, 50 device units for 100 source pixels gives
		// 0.5.
		if ((factors[0] < 1.0F || factors[1] < 1.0F) && image instanceof Bitmap
				&& (this.graphics.getCompositionType() == 2 || this.graphics.getCompositionType() == 7 || this.graphics.getCompositionType() == 6))
			image = Canvas.scaleBitmap((Bitmap) image, (float) transform.getTransform().getScaleX(), (float) transform.getTransform().getScaleY());
		return image;
	}

	/**
	 * Snaps the current clip outward to whole units, then draws. Metafiles render themselves with
	 * the matrix. Raster images are either drawn by Graphics2D with the matrix or transformed into
	 * a new image first, depending on whether the settings' format supports native drawing.
	 */
	private void renderImageWithTransform(BaseImage image, AffineMatrix adjustedTransform) {
		Shape clip = this.graphics.getGraphics().getClip();
		if( clip != null ) {
			clip = snapAreaToGrid( new Area( clip ) );
		}
		// When there was no clip, setClip receives null and the drawing stays unclipped.
		this.graphics.getGraphics().setClip( clip );
		
		if (image instanceof MetafileImage)
			((MetafileImage) image).drawTo(this.graphics, adjustedTransform.getTransform());
		else {
			// A NaN determinant means the matrix holds NaN entries. A default-constructed
			// AffineMatrix is used instead, so drawImage never receives NaN.
			if (Double.isNaN(adjustedTransform.getTransform().getDeterminant()))
				adjustedTransform = new AffineMatrix();
			if (BaseImage.supportsNativeDraw(this.graphics.settings.getFormat())) {
				this.graphics.getGraphics().drawImage(image.getRenderable().getImage().getAwtImage(), adjustedTransform.getTransform(), null);
			} else {
				// 3 selects bicubic interpolation
				BufferedImage img = new ImageTransformer(adjustedTransform.getTransform(), 3).apply(((Bitmap) image).getBufferedImage(), null);
				this.graphics.getGraphics().drawImage(img, null, 0, 0);
			}
		}
	}

	/**
	 * Looks only at frame 0. Returns true when it requests a non-empty color remap list, non-zero
	 * opacity, the hasTransparency threshold, the interlaced CMYK separation, a data/mask color
	 * range, or a color matrix. Null frame data or a null first frame means no effects.
	 */
	private boolean needsImageEffects(MultiFrameData frameData)
	{
		if( frameData == null )
			return false;

		MultiFrameData.FrameData firstFrame = frameData.getFrame(0);
		if( firstFrame == null )
			return false;

		MultiFrameData.FrameData lastFrame = frameData.getFrame(0);
		
		// pick the frame that defines each property
		MultiFrameData.FrameData extensionsFrame = (firstFrame.extensions != null && firstFrame.extensions.length > 0) ? firstFrame : lastFrame;
		MultiFrameData.FrameData opacityFrame = firstFrame.opacity != 0.0F ? firstFrame : lastFrame;
		MultiFrameData.FrameData gainingFrame = (!firstFrame.maskBuffer.isEmpty() && !firstFrame.dataBuffer.isEmpty()) ? firstFrame : lastFrame;
		MultiFrameData.FrameData transformFrame = firstFrame.transform != null ? firstFrame : lastFrame;
		// check other properties
		boolean needsEffects = (extensionsFrame.extensions != null && extensionsFrame.extensions.length > 0) // check for gif animation frames
								|| (opacityFrame.opacity != 0.0F) // check for opacity
								|| firstFrame.hasTransparency // check for transparency
								|| firstFrame.interlaced // check for CMYK
								|| (!firstFrame.maskBuffer.isEmpty() && !firstFrame.dataBuffer.isEmpty()) // check for chroma ganging
								|| (transformFrame.transform != null); // an affine color transformation
		if (needsEffects)
			return true;

		if (!gainingFrame.dataBuffer.isEmpty() && !gainingFrame.maskBuffer.isEmpty()) // check for UV gaining
			return true;

		if (transformFrame.transform != null) // an affine color transformation
			return true;

		return false;
	}

	/**
	 * Reads frame 0 and, when it requests an effect, copies the bitmap's pixels into a temporary
	 * bitmap's buffer. The effects then edit that byte array in a fixed order: color remap,
	 * opacity, threshold, CMYK separation, alpha clearing by color range, then color matrix. Each
	 * effect sees the output of the ones before it.
	 */
	private void applyImageEffects(Bitmap bitmap, Holder<ByteData> pixelData, MultiFrameData frameData) {
		Object dataBufferPtr = null;
		PixelBuffer dataBuffer = null;
		Argb colorTemp = Argb.defaultValue.copy();
		if( bitmap != null && pixelData != null && frameData != null )
		{
			MultiFrameData.FrameData firstFrame = frameData.getFrame(0);
			if( firstFrame == null )
				return;

			MultiFrameData.FrameData lastFrame = frameData.getFrame(0);
			
			// pick the frame that defines each property
			MultiFrameData.FrameData extensionsFrame = (firstFrame.extensions != null && firstFrame.extensions.length > 0) ? firstFrame : lastFrame;
			MultiFrameData.FrameData opacityFrame = firstFrame.opacity != 0.0F ? firstFrame : lastFrame;
			MultiFrameData.FrameData gainingFrame = (!firstFrame.maskBuffer.isEmpty() && !firstFrame.dataBuffer.isEmpty()) ? firstFrame : lastFrame;
			MultiFrameData.FrameData transformFrame = firstFrame.transform != null ? firstFrame : lastFrame;
			// check other properties
			boolean needsEffects = (extensionsFrame.extensions != null && extensionsFrame.extensions.length > 0) // check for gif animation frames
									|| (opacityFrame.opacity != 0.0F) // check for opacity
									|| firstFrame.hasTransparency // check for transparency
									|| firstFrame.interlaced // check for CMYK
									|| (!firstFrame.maskBuffer.isEmpty() && !firstFrame.dataBuffer.isEmpty()) // check for chroma ganging
									|| (transformFrame.transform != null); // an affine color transformation
			// if the effects are to be applied
			if( needsEffects )
			{
				// lock the entire image
				IntRectangle bounds = new IntRectangle( 0, 0, bitmap.getPixelWidth(), bitmap.getPixelHeight() );
				// Locks the full image. The temporary copy below is locked with the same arguments
				// before copyTo fills it.
				PixelBuffer buffer = bitmap.lockRegion( bounds, 3, 2498570 );
				// pixelData first holds the original pixels. If no later effect changes the bytes,
				// this original data is what drawAffineImageCore rebuilds the bitmap from.
				pixelData.value = buffer.getData();
				// create a temporary bitmap for internal purposes
				Bitmap temp = new Bitmap( BaseImage.create( bitmap.getSource().getAwtImage(), bitmap.getColorSpace(), bitmap.getPixelFormat()) );
				// lock for modification
				dataBuffer = temp.lockRegion( bounds, 3, 2498570 );
				// copy the original data
				buffer.copyTo( dataBuffer );
				// release the buffer
				temp.unlock( dataBuffer );
				// release the buffer
				bitmap.unlock( buffer );
			}

			boolean dataModified = false;
			// get the buffer content
			byte[] bufferData = dataBuffer != null ? (byte[]) dataBuffer.getData().getStorage().getArray() : null;
			// if there are any extensions
			if( extensionsFrame.extensions != null )
			{
				int[] colorData = new int[4];
				for( int dataOffset = 0, row = 0; row < dataBuffer.getHeight(); ++row, dataOffset += dataBuffer.getStride() )
				{
					for( int offset = dataOffset, col = 0; col < dataBuffer.getWidth(); ++col, offset += 4 )
					{
						// get the color data
						colorData[0] = bufferData[offset+0];
						colorData[1] = bufferData[offset+1];
						colorData[2] = bufferData[offset+2];
						colorData[3] = bufferData[offset+3];
						// find if there is an extension for the color
						for( int i=0; i<extensionsFrame.extensions.length; ++i )
						{
							// get the extension data
							Argb sourceColor = extensionsFrame.extensions[i].getSourceColor();
							Argb targetColor = extensionsFrame.extensions[i].getTargetColor();

							// if there is a match
							if( (colorData[0] & 0xFF) == (sourceColor.getChannel0() & 0xFF)
								&& (colorData[1] & 0xFF) == (sourceColor.getChannel1() & 0xFF)
								&& (colorData[2] & 0xFF) == (sourceColor.getChannel2() & 0xFF)
								&& (colorData[3] & 0xFF) == (sourceColor.getChannel3() & 0xFF) )
							{
								// change the color
								bufferData[offset+0] =  targetColor.getChannel0();
								bufferData[offset+1] =  targetColor.getChannel1();
								bufferData[offset+2] =  targetColor.getChannel2();
								bufferData[offset+3] =  targetColor.getChannel3();
								// mark dirty
								dataModified = true;
							}
						}
					}
				}
			}
			// apply the opacity
			if( (opacityFrame != null) && (opacityFrame.opacity > 0) && (opacityFrame.opacity != 1) )
			{
				double factor = opacityFrame.opacity;
				// mark dirty
				dataModified = true;
				for( int dataOffset = 0, row = 0; row < dataBuffer.getHeight(); ++row, dataOffset += dataBuffer.getStride() )
				{
					for( int offset = dataOffset, col = 0; col < dataBuffer.getWidth(); ++col, offset += 4 )
					{
						bufferData[offset+0] = (byte)ColorSpaces.adjustChannel( bufferData[offset+0], factor );                      
						bufferData[offset+1] = (byte)ColorSpaces.adjustChannel( bufferData[offset+1], factor );                      
						bufferData[offset+2] = (byte)ColorSpaces.adjustChannel( bufferData[offset+2], factor );                      
						bufferData[offset+3] = (byte)ColorSpaces.adjustChannel( bufferData[offset+3], factor );                      
					}
				}
			}
			// apply the threshold
			if( firstFrame.hasTransparency )
			{
				// threshold from the fractional part of the scale
				float part = firstFrame.scale - (int)firstFrame.scale;
				float alpha = (part < 0 ? 1 + part : part) * 255.0F;
				alpha = (part == 0 && firstFrame.scale > 0) ? 255 : alpha;
				// mark dirty
				dataModified = true;
				for( int dataOffset = 0, row = 0; row < dataBuffer.getHeight(); ++row, dataOffset += dataBuffer.getStride() )
				{
					for( int offset = dataOffset, col = 0; col < dataBuffer.getWidth(); ++col, offset += 4 )
					{
						bufferData[offset+0] = (byte)((bufferData[offset+0] & 0xFF) > alpha ? 255 : 0);                     
						bufferData[offset+1] = (byte)((bufferData[offset+1] & 0xFF) > alpha ? 255 : 0);                     
						bufferData[offset+2] = (byte)((bufferData[offset+2] & 0xFF) > alpha ? 255 : 0);                     
					}
				}
			}
			// apply the CMYK decomposition
			if( firstFrame.interlaced )
			{
				// mark dirty
				dataModified = true;
				// built-in color profile
				Stream profile0 = IccProfiles.createDefaultProfile().getStream();
				// create the output color profile
				Stream profile1 = null;
				if( firstFrame.name != null )
				{
					File file = new File(firstFrame.name);
					if (file.isFile() && file.isAbsolute() && file.exists()) {
						profile1 = new FileStream(firstFrame.name, 3);
					}
					else {
						throw new NotImplementedException("File path is not exist or is not absolute. Color-profile's filepath must be absolute.");
					}
				}
				else
					profile1 = IccProfiles.createSwopProfile().getStream();
					
				// create the color profile transform
				ColorTransform transform = new ColorTransform( profile0, profile1 );
				// color data
				int[] colorData = new int[4];
				for( int dataOffset = 0, row = 0; row < dataBuffer.getHeight(); ++row, dataOffset += dataBuffer.getStride() )
				{
					for( int offset = dataOffset, col = 0; col < dataBuffer.getWidth(); ++col, offset += 4 )
					{
						colorData[0] = bufferData[offset+0];
						colorData[1] = bufferData[offset+1];
						colorData[2] = bufferData[offset+2];
						colorData[3] = bufferData[offset+3];
						
						// get the CMYK color
						CmykColor cmyk = ColorConverter.convert( colorData[3] & 0xFF, colorData[2] & 0xFF, colorData[1] & 0xFF, colorData[0] & 0xFF, transform );
						float fraction = 0;
						// pick one of the components
						if( firstFrame.disposalMethod == 0 )
							fraction = (cmyk.getCyan() & 0xFF) / 255.0f;
						else if( firstFrame.disposalMethod == 1 )
							fraction = (cmyk.getMagenta() & 0xFF) / 255.0f;
						else if( firstFrame.disposalMethod == 2 )
							fraction = (cmyk.getYellow() & 0xFF) / 255.0f;
						else if( firstFrame.disposalMethod == 3 )
							fraction = (cmyk.getBlack() & 0xFF) / 255.0f;
						// translate as a gaining factor
						byte component = (byte)(int)((1.0F - fraction) * 255.0F);
						// set the color
						bufferData[offset+0] = component;
						bufferData[offset+1] = component;
						bufferData[offset+2] = component;
					}
				}
			}
			
			// get the data for US/UV gaining procedure
			int[] colorData = new int[4];
			// apply the chroma/lumo ganging
			if( !gainingFrame.dataBuffer.isEmpty() && !gainingFrame.maskBuffer.isEmpty() )
			{
				// compute the limits
				int srcChannel1 = gainingFrame.dataBuffer.getChannel0() & 0xFF;
				int dstChannel1 = gainingFrame.maskBuffer.getChannel0() & 0xFF;
				int srcChannel2 = gainingFrame.dataBuffer.getChannel1() & 0xFF;
				int dstChannel2 = gainingFrame.maskBuffer.getChannel1() & 0xFF;
				int srcChannel3 = gainingFrame.dataBuffer.getChannel2() & 0xFF;
				int dstChannel3 = gainingFrame.maskBuffer.getChannel2() & 0xFF;
				// extract the image data
				int height = dataBuffer.getHeight(), width = dataBuffer.getWidth();
				for( int y=0; y<height; ++y )
				// for each columns
				for( int x=0; x<width; ++x )
				{
					// get the color data
					dataBuffer.readPixelRow( x, y, colorData );
					int color0 = colorData[0] & 0xFF;
					int color1 = colorData[1] & 0xFF;
					int color2 = colorData[2] & 0xFF;
					// make a comparison
					if( color0 >= srcChannel1 && color0 <= dstChannel1 
						&& color1 >= srcChannel2 && color1 <= dstChannel2 
						&& color2 >= srcChannel3 && color2 <= dstChannel3 )
					{
						// clear the alpha component
						bufferData[ (y * width + x) * 4 + 3 ] = 0;
					}
				}
				
				// mark dirty
				dataModified = true;
			}
			
			// apply the 4x5 color matrix
			if( transformFrame.transform != null )
			{
				int color0, color1, color2, color3;
				int type = transformFrame.duration;
				for( int dataOffset = 0, row = 0; row < dataBuffer.getHeight(); ++row, dataOffset += dataBuffer.getStride() )
				{
					for( int offset2 = dataOffset, col = 0; col < dataBuffer.getWidth(); ++col, offset2 += 4 )
					{
						color0 = bufferData[offset2+0] & 0xFF;
						color1 = bufferData[offset2+1] & 0xFF;
						color2 = bufferData[offset2+2] & 0xFF;
						color3 = bufferData[offset2+3] & 0xFF;
						
						if( color3 < 0 || color0 < 0 || color2 < 0 || color1 < 0 )
							throw new ArgumentException( "a=" + color3 + ", r="  + color2 + ", g=" + color1 + ", b=" + color0 );
						// apply the alternative color matrix in case of monochrome
						boolean monochrome =  (type != 0 && (color0 == color1 && color0 == color2) );
						if( monochrome && type == 1 )
							continue;
						FloatMatrix matrix = monochrome ? transformFrame.clip : transformFrame.transform;
						// compute the alpha component
						int alpha = (int)(color2 * matrix.getCoefficient15() + color1 * matrix.getCoefficient11() + color0 * matrix.getCoefficient7() + color3 * matrix.getCoefficient3() + 255.0F * matrix.getCoefficient19());
						// ignore this value if it is zero				
						if( alpha == 0 )
						{
							bufferData[offset2+0] = 0;
							bufferData[offset2+1] = 0;
							bufferData[offset2+2] = 0;
							bufferData[offset2+3] = 0;
							continue;
						}
					
						// compute the non-alpha components
						int red   = (int)(color2 * matrix.getCoefficient14() + color1 * matrix.getCoefficient10() + color0 * matrix.getCoefficient6() + color3 * matrix.getCoefficient2() + 255.0F * matrix.getCoefficient18());
						int green = (int)(color2 * matrix.getCoefficient13() + color1 * matrix.getCoefficient9() + color0 * matrix.getCoefficient5() + color3 * matrix.getCoefficient1() + 255.0F * matrix.getCoefficient17());
						int blue  = (int)(color2 * matrix.getCoefficient12() + color1 * matrix.getCoefficient8() + color0 * matrix.getCoefficient4() + color3 * matrix.getCoefficient0() + 255.0F * matrix.getCoefficient16());
					
						// Clamps each result to 0..255; for example, 300 becomes 255 and -12
						// becomes 0.
						alpha = alpha < 0 ? 0 : alpha > 255 ? 255 : alpha;				
						red = red < 0 ? 0 : red > 255 ? 255 : red;
						green = green < 0 ? 0 : green > 255 ? 255 : green;
						blue = blue < 0 ? 0 : blue > 255 ? 255 : blue;
					
						// set the color
						colorTemp.setValue(Argb.fromChannels(alpha, red, green, blue).toInt());			
						bufferData[offset2+0] = colorTemp.getChannel0();
						bufferData[offset2+1] = colorTemp.getChannel1();
						bufferData[offset2+2] = colorTemp.getChannel2();
						bufferData[offset2+3] = colorTemp.getChannel3();
					}
				}
				
				// mark dirty
				dataModified = true;
			}
			
			// if the buffer has been modified
			if( dataModified )
			{
				// create the data buffer from the modified pixels
				pixelData.value = new ByteData(ByteArrays.wrap(bufferData));
			}
		}
	}

	/**
	 * Acts only when the source rectangle reaches past the bitmap's right or bottom edge. For
	 * frameCount 4, it fills the destination parallelogram on the canvas with frameData.pixelData,
	 * if present, and returns the source unchanged. Any other frameCount tiles the bitmap into a
	 * new one, crops the requested region and rewrites srcRect[0]. A rectangle that fits leaves
	 * both the image and the rectangle untouched.
	 */
	private Bitmap expandImageForBounds(Bitmap source, FloatPoint[] destinationPoints, RectangleF[] srcRect, MultiFrameData frameData)
	{
		// stub check
		if( frameData == null )
			return source;

		// source rect
		RectangleF frame = srcRect[0];
		// perform a conservative stub check
		boolean plainStub = frame.toShape().getBounds2D().getX() + frame.toShape().getBounds2D().getWidth() > source.getPixelWidth()
							|| frame.toShape().getBounds2D().getY() + frame.toShape().getBounds2D().getHeight() > source.getPixelHeight();
		// if the source region exceeds the image
		if( plainStub )
		{
			Bitmap result = null;
			// offset of source region in the tiled image
			float offsetX, offsetY, new_x, new_y;
			// if this is an affine filling
			if( frameData.frameCount == 4 )
			{
				if( frameData.pixelData != null )
				{
					// create a filler
					PathFill brush = new PathFill( buildPathFromPoints( destinationPoints ) );
					// set the brush bounds
					brush.setBounds( new RectangleF( 0, 0, source.getPixelWidth(), source.getPixelHeight() ) );
					// draw the image using a path fill brush
					graphics.fill( new ImageSource( frameData.pixelData ), brush );
				}
			}
			else
			{
				// get the offset of the implied fill of the texture to be tiled
				new_x = frame.getX() >= source.getPixelWidth() 
							? frame.getX() % source.getPixelWidth() 
							: frame.getX();
				new_y = frame.getY() >= source.getPixelHeight() 
							? frame.getY() % source.getPixelHeight() 
							: frame.getY();
				offsetX = source.getPixelWidth() - new_x;
				offsetY = source.getPixelHeight() - new_y;
				
				// build the area to be filled fit to the image
				RectangleF area = new RectangleF( 0, new_y, source.getPixelWidth(), offsetY );
				// create a tiled texture brush
				TextureBrush2 brush = new TextureBrush2( source, frameData.frameCount, area );
				// The scratch bitmap must hold the wrapped start plus the requested width; for
				// example, new_x 50 and width 180 give 230. It is as tall as the requested height.
				offsetX = srcRect[0].getWidth() + new_x;
				offsetY = srcRect[0].getHeight();
				// create a instrumental bitmap
				result = new Bitmap( Math.round(offsetX), Math.round(offsetY) );
				// create a graphics to fill the area
				Graphics h = Graphics.fromBitmap( result );
				// fill the background with tiled texture
				h.drawBrush( brush, 0, 0, offsetX, offsetY );
				// clone the region again
				result = result.cloneRegion( new IntRectangle(Math.round(new_x), 0, Math.round(srcRect[0].getWidth()), Math.round(srcRect[0].getHeight())) );
				// correct the input bounds to the origin of the clone
				srcRect[0] = new RectangleF( 0, 0, result.getPixelWidth(), result.getPixelHeight() );

				return result;
			}
		}

		return source;
	}
	
	/**
	 * Maps the parallelogram path through the canvas base matrix and intersects it with the
	 * current clip, which is read while the base transform is installed. The Graphics2D transform
	 * is restored before returning, and the clip itself is not changed. With no current clip, the
	 * parallelogram alone is returned.
	 */
	private Area buildClipArea(FloatPoint[] destPoints) {
		AffineTransform outerTransform = this.graphics.getGraphics().getTransform();
		AffineTransform baseTransform = ColorSpaces.getBaseTransform(this.graphics);
		this.graphics.getGraphics().setTransform(baseTransform);
		Shape originalClip = this.graphics.getGraphics().getClip();
		PathShape clipPathShape = this.buildPathFromPoints(destPoints);
		PathWrapper clipPath = clipPathShape.toPathWrapper();
		Area clipArea = new Area(clipPath.toAwtShape()).createTransformedArea(this.graphics.getBaseMatrix().getTransform());
		if (originalClip != null) {
			Area originalClipArea = new Area(originalClip);
			clipArea.intersect(originalClipArea);
		}

		this.graphics.getGraphics().setTransform(outerTransform);
		return clipArea;
	}

	/**
	 * Adds the fourth corner P1 + P2 - P0; for example, (0,0), (10,0), (0,5) give (10,5). The
	 * points are ordered around the outline, so the closed path does not cross itself.
	 */
	private PathShape buildPathFromPoints(FloatPoint[] points) {
		FloatPoint rightBottom = new FloatPoint(points[1].getX() + points[2].getX() - points[0].getX(), points[1].getY() + points[2].getY() - points[0].getY());
		PathShape path = new PathShape();
		path.setPoints(new FloatPoint[]{points[0], points[1], rightBottom, points[2]});
		path.close();
		return path;
	}

	/**
	 * An identity matrix is returned as it is. Otherwise applyScale receives minus half of scale
	 * plus shear on each axis; for example, scaleX 2 with shearX 0 gives -1. The image's three
	 * pixel corners are then mapped, pushed by +0.5 on both axes, and a new matrix is built from
	 * the full pixel rectangle to them.
	 */
	private static AffineMatrix adjustTransformForEdges(BaseImage image, AffineMatrix matrix, boolean adjustX, boolean adjustY) {
		if (matrix.isIdentity()) {
			return matrix;
		}
		if (adjustX || adjustY) {
			float scaleX = adjustX ? -(float) (matrix.getTransform().getScaleX() + matrix.getTransform().getShearX()) / 2.0F : 0.0F;
			float scaleY = adjustY ? -(float) (matrix.getTransform().getScaleY() + matrix.getTransform().getShearY()) / 2.0F : 0.0F;
			matrix.applyScale(scaleX, scaleY, 1);
		}
		FloatPoint[] destinationPoints = new FloatPoint[] {
				new FloatPoint(0.0F, 0.0F)
				,new FloatPoint(image.getPixelWidth(), 0.0F)
				,new FloatPoint(0.0F, image.getPixelHeight())
		};
		matrix.transform(destinationPoints);
		for (int i = 0; i < destinationPoints.length; i++) {
			destinationPoints[i].setX(destinationPoints[i].getX() + 0.5F);
			destinationPoints[i].setY(destinationPoints[i].getY() + 0.5F);
		}
		return new AffineMatrix( RectangleF.fromIntRectangle(new IntRectangle( 0, 0, image.getPixelWidth(), image.getPixelHeight() ) ), destinationPoints);
	}

	/**
	 * x and y are the edge lengths from P0, and d is the diagonal from P1 to P2. Heron's formula
	 * gives the triangle area, doubled to the parallelogram area, and area / x is the height
	 * across the first edge. For example, x=3, y=4, d=5 give s=6, area 12 and z=4, so a 6 by 8
	 * source gives factors 0.5 and 0.5.
	 */
	private float[] computeScaleFactors(FloatPoint[] destinationPoints, float x, float y, RectangleF rect) {
		float[] scaler = new float[]{1.0F, 1.0F};
		float d = PointDistance.distance(destinationPoints[1], destinationPoints[2]);
		float s = (x + y + d) / 2.0F;
		float area = (float) Math.pow(s * (s - x) * (s - y) * (s - d), 0.5D) * 2.0F;
		float z = area / x;
		scaler[0] = x / rect.getWidth();
		scaler[1] = z / rect.getHeight();
		return scaler;
	}

	/**
	 * Draws srcRect at destX, destY at a size derived from the source size and resolutions. The
	 * source is converted to unit 2, and the destination size comes from the source size, a source
	 * resolution, and the canvas resolution, unit and scale. Corners and the source rectangle are
	 * then snapped unless the device mapping rotates.
	 */
	public void drawImageWithUnit(BaseImage image, float destX, float destY, RectangleF srcRect, int srcUnit) {
		if (image == null) {
			throw new ArgumentNullException("Value of 'image' cannot be null");
		}
		if (srcUnit == 1) {
			throw new ArgumentException("Invalid parameter", "srcUnit");
		}

		float xFactor, yFactor;
		RectangleF srcRectPx = ColorSpaces.convertRect(srcUnit, 2, srcRect);
		float originDestX = destX, originDestY = destY, originSrcWidth = srcRectPx.getWidth(), originSrcHeight = srcRectPx.getHeight();
		if (!ColorSpaces.isDeviceUnit(srcUnit)) {
			AffineTransform scale = AffineTransform.getScaleInstance(image.getWidth() / ColorSpaces.getBaseDpiX(), image.getHeight() / ColorSpaces.getBaseDpiY());
			Rectangle2D rc2 = scale.createTransformedShape(srcRectPx.toShape()).getBounds2D();
			srcRectPx = new RectangleF(rc2);
		}

		float srcX = srcRectPx.getX();
		float srcY = srcRectPx.getY();
		float srcWidth = srcRectPx.getWidth();
		float srcHeight = srcRectPx.getHeight();
		// In all three cases the canvas resolution is the target resolution. With both units
		// device-based, the source size is multiplied by the canvas resolution over the image
		// width; for example, 100 with resolution 192 and width 96 gives 200. With only the source
		// device-based, convertLength uses the image size as source resolution; otherwise it uses
		// the base DPI.
		if (ColorSpaces.isDeviceUnit(this.graphics.getUnit()) && ColorSpaces.isDeviceUnit(srcUnit)) {
			xFactor = originSrcWidth * (this.graphics.getResolutionX() / image.getWidth());
			yFactor = originSrcHeight * (this.graphics.getResolutionY() / image.getHeight());
		} else if (ColorSpaces.isDeviceUnit(srcUnit)) {
			xFactor = (float) ColorSpaces.convertLength(2, this.graphics.getUnit(), originSrcWidth, image.getWidth(), this.graphics.getResolutionX());
			yFactor = (float) ColorSpaces.convertLength(2, this.graphics.getUnit(), originSrcHeight, image.getHeight(), this.graphics.getResolutionY());
		} else {
			xFactor = (float) ColorSpaces.convertLength(2, this.graphics.getUnit(), originSrcWidth, ColorSpaces.getBaseDpiX(), this.graphics.getResolutionX());
			yFactor = (float) ColorSpaces.convertLength(2, this.graphics.getUnit(), originSrcHeight, ColorSpaces.getBaseDpiY(), this.graphics.getResolutionY());
		}

		// A canvas unit other than 1 divides the size by the canvas scale; for example, 200 at
		// scale 2 becomes 100. computeOffsetForImage multiplies by the same scale when converting
		// offsets back.
		if (this.graphics.getUnit() != 1) {
			xFactor /= this.graphics.getScale();
			yFactor /= this.graphics.getScale();
		}
		FloatPoint[] destinationPoints = new FloatPoint[] { new FloatPoint(originDestX, originDestY)
			, new FloatPoint(originDestX + xFactor, originDestY)
			, new FloatPoint(originDestX, originDestY + yFactor)
		};
		AffineMatrix m1 = computeDeviceTransform(destinationPoints, srcRectPx, false);
		computeDeviceTransform(destinationPoints, srcRectPx, true);
		// When the device mapping rotates, the snap offsets are still computed but dropped, and
		// the unsnapped points and source rectangle are drawn.
		boolean preferExactScaling = (m1.getTransform().getType() & AffineTransform.TYPE_MASK_ROTATION) != 0;
		float[] upperLeftOffset = computeOffsetForTransform(destinationPoints[0].getX(), destinationPoints[0].getY(), m1.copy());
		float offsetX0 = upperLeftOffset[0];
		float offsetY0 = upperLeftOffset[1];
		// Device-space snap offsets are converted back into source units through
		// computeOffsetForImage. The offsets for P1 and P2 are taken relative to P0's offset, so
		// only each edge's extra movement counts.
		upperLeftOffset = computeOffsetForImage(offsetX0, offsetY0, image);
		float offsetX1 = upperLeftOffset[0];
		float offsetY1 = upperLeftOffset[1];
		float[] lowerLeftOffset = computeOffsetForTransform(destinationPoints[1].getX(), destinationPoints[1].getY(), m1.copy());
		float offsetX2 = lowerLeftOffset[0] - offsetX0;
		float offsetY2 = lowerLeftOffset[1] - offsetY0;
		float[] lowerRightOffset = computeOffsetForTransform(destinationPoints[2].getX(), destinationPoints[2].getY(), m1.copy());
		float offsetX3 = lowerRightOffset[0] - offsetX0;
		float offsetY3 = lowerRightOffset[1] - offsetY0;
		lowerRightOffset = computeOffsetForImage(offsetX2, offsetY2, image);
		float offsetX4 = lowerRightOffset[0];
		float offsetY4 = lowerRightOffset[1];
		float[] sectionOffset = computeOffsetForImage(offsetX3, offsetY3, image);
		float offsetX5 = sectionOffset[0];
		float offsetY5 = sectionOffset[1];
		FloatPoint[] adjustedDestPoints;
		if (!preferExactScaling) {
			// The source grows by those relative offsets, and the destination edges grow by the
			// same amounts. For example, P0 moved by 0.2 and P1 by 0.7 make the top edge 0.5
			// longer.
			srcRectPx = new RectangleF(srcX + offsetX1, srcY + offsetY1, srcWidth + offsetX4, srcHeight + offsetY5);
			adjustedDestPoints = new FloatPoint[]{new FloatPoint(originDestX + offsetX0, originDestY + offsetY0)
				, new FloatPoint(originDestX + offsetX0 + xFactor + offsetX2, originDestY + offsetY0)
				, new FloatPoint(originDestX + offsetX0, originDestY + offsetY0 + yFactor + offsetY3)
			};
		} else {
			adjustedDestPoints = destinationPoints;
		}
		// Edge adjustment is on and optimize off, so drawAffineImageRaw computes scale factors.
		drawAffineImageRaw(toDrawableImage(image), adjustedDestPoints, srcRectPx, 2, true, false);
	}
	
	/**
	 * Maps the point through its own copy of the matrix, rounds the result up to whole units with
	 * ceil, maps it back through the inverse and returns how far that moved the point from the
	 * origin given. The caller's matrix is never modified here. Callers add the returned pair to
	 * their own coordinates.
	 */
	private float[] computeOffsetForTransform(float originX, float originY, AffineMatrix transform) {
		AffineMatrix affMatrix = transform.copy();
		float offsetX = 0.0F;
		float offsetY = 0.0F;
		FloatPoint[] destinationPoints = new FloatPoint[] { new FloatPoint(originX, originY) };
		affMatrix.transform(destinationPoints);
		float x = destinationPoints[0].getX();
		float y = destinationPoints[0].getY();
		// ceil always rounds toward positive infinity; for example, 12.3 becomes 13 and -4.6
		// becomes -4.
		x = (float) Math.ceil(x);
		y = (float) Math.ceil(y);
		destinationPoints = new FloatPoint[] { new FloatPoint(x, y) };
		// A matrix that cannot be inverted gives a zero offset, leaving the point where it was
		// given.
		if (!affMatrix.isInvertible()) {
			return new float[] { offsetX, offsetY };
		}
		affMatrix.invert();
		affMatrix.transform(destinationPoints);
		x = destinationPoints[0].getX();
		y = destinationPoints[0].getY();
		return new float[] { x - originX, y - originY };
	}

	/**
	 * Converts an offset from the canvas unit to unit 2, using the canvas resolution against the
	 * base DPI, and multiplies by the canvas scale when the unit is not 1. It shrinks the offset
	 * further when the image's width or height is below the base DPI; for example, a width half
	 * the base DPI halves offsetX.
	 */
	private float[] computeOffsetForImage(float originX, float originY, BaseImage image) {
		float offsetX = 0.0F;
		float offsetY = 0.0F;
		offsetX = (float) ColorSpaces.convertLength(this.graphics.getUnit(), 2, originX, this.graphics.getResolutionX(), ColorSpaces.getBaseDpiX());
		offsetY = (float) ColorSpaces.convertLength(this.graphics.getUnit(), 2, originY, this.graphics.getResolutionY(), ColorSpaces.getBaseDpiY());
		if (this.graphics.getUnit() != 1) {
			offsetX *= this.graphics.getScale();
			offsetY *= this.graphics.getScale();
		}
		if (image.getWidth() < ColorSpaces.getBaseDpiX()) {
			offsetX *= image.getWidth() / ColorSpaces.getBaseDpiX();
		}
		if (image.getHeight() < ColorSpaces.getBaseDpiX()) {
			offsetY *= image.getHeight() / ColorSpaces.getBaseDpiX();
		}
		return new float[]{offsetX, offsetY};
	}
	
	/**
	 * Returns the image as it is for render mode 3 with quality 3 or 0 and render type 0.
	 * Otherwise it resizes a bitmap toward the requested size through scaleImage when the
	 * conditions below hold. An axis that is not shrunk keeps its original size.
	 */
	private BaseImage scaleSourceImage(BaseImage image, SizeF size) {
		int originWidth = image.getSource().getAwtImage().getWidth(null);
		int originHeight = image.getSource().getAwtImage().getHeight(null);
		double scaleX = (double)size.getWidth() / originWidth;
		double scaleY = (double)size.getHeight() / originHeight;
		// The two clampScale results are used only through their comparisons with -1 below.
		int smoothMode = ColorSpaces.clampScale(scaleX, 1.0D);
		int compositingMode = ColorSpaces.clampScale(scaleY, 1.0D);
		int interpolationMode = this.graphics.getGraphics().getRenderingHints().get(RenderingHints.KEY_INTERPOLATION)
				!= RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR ? 1 : 0;
		// Absolute values, so a mirrored (negative) size is compared and resized by its magnitude.
		double[] transformScales = new double[]{Math.abs(scaleX), Math.abs(scaleY)};
		int num = this.graphics.renderMode.intValue() == 1 && this.graphics.getCompositing() == 3 && this.graphics.getRenderType() == 0
				|| !(image instanceof Bitmap) || smoothMode != -1 && compositingMode != -1
				|| (interpolationMode == 0 || this.graphics.getCompositing() == 3 || this.graphics.getCompositing() == -1 || this.graphics.getRenderType() == -1)
				&& (interpolationMode == 0 || this.graphics.getRenderType() == 0 || this.graphics.getRenderType() == -1)
				&& (this.graphics.getCompositionType() != 3 || this.graphics.getCompositing() != 3 || this.graphics.getRenderType() != 0) ? 0 : 1;
		if (this.graphics.renderMode.intValue() == 3 && (this.graphics.getQuality() == 3 || this.graphics.getQuality() == 0) && this.graphics.getRenderType() == 0) {
			return image;
		}
		if (num != 0 || (smoothMode == -1 || compositingMode == -1) && image instanceof Bitmap && (transformScales[0] < 1.0D || transformScales[1] < 1.0D) && this.graphics.getCompositionType() != 5
				&& (this.graphics.getCompositionType() == 2 || this.graphics.getCompositionType() == 7 || this.graphics.getCompositionType() == 6))
		{
			// Target sizes are truncated; for example, 1000 pixels at scale 0.3337 gives 333. A
			// size that truncates to 0 on either axis skips the resize.
			int bitmapWidth = (int) (originWidth * transformScales[0]);
			int bitmapHeight = (int) (originHeight * transformScales[1]);
			if (bitmapWidth > 0 && bitmapHeight > 0)
				image = scaleImage(image, transformScales[0] < 1.0D ? bitmapWidth : originWidth, transformScales[1] < 1.0D ? bitmapHeight : originHeight);
		}
		return image;
	}


	/**
	 * Shrinks the source with AWT smooth scaling, then draws that result into a new bitmap of the
	 * original pixel size. The returned bitmap keeps the source dimensions but holds the
	 * stretched-up smaller copy. Indexed-format sources shrunk on either axis are converted to
	 * RGB.
	 */
	private static Bitmap scaleImage(BaseImage image, int width, int height) {
		Image scaled = image.getSource().getAwtImage().getScaledInstance(width, height, Image.SCALE_SMOOTH);
		Bitmap bitmap = new Bitmap(image.getPixelWidth(), image.getPixelHeight(), 2498570);
		Graphics2D graphics = bitmap.getBufferedImage().createGraphics();
		graphics.drawImage(scaled, 0, 0, image.getPixelWidth(), image.getPixelHeight(), null);
		graphics.dispose();
		double scaleX = (double) width / image.getPixelWidth();
		double scaleY = (double) height / image.getPixelHeight();
		if (BaseImage.isIndexed(image.getPixelFormat()) && (scaleX < 1.0D || scaleY < 1.0D))
			bitmap = ColorSpaces.convertToRgb(bitmap);
		return bitmap;
	}

	/**
	 * Metafiles, and every image under render modes 2, 6 and 7, are used as they are. Any other
	 * mode redraws the source into a new bitmap one pixel wider and taller, and the draw leaves
	 * that extra row and column untouched.
	 */
	private BaseImage toDrawableImage(BaseImage image) {
		if (image instanceof MetafileImage) {
			return image;
		} else if (!(graphics.renderMode.intValue() != 2 && graphics.renderMode.intValue() != 7 && graphics.renderMode.intValue() != 6)) {
			return image;
		} else {
			Bitmap bitmap = new Bitmap(image.getPixelWidth() + 1, image.getPixelHeight() + 1);
			Graphics g = Graphics.fromBitmap(bitmap);
			g.getGraphics().drawImage(image.getSource().getAwtImage(), new AffineTransform(), null);
			g.dispose();
			return bitmap;
		}
	}
}
