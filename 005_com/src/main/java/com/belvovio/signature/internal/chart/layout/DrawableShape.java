/*
 * Draws a shape's outline from its geometry and provides the geometry data that other code reads.
 * Drawing goes from draw to drawWithBounds. That method sets up a flip and rotation matrix and
 * picks a geometry: the shape's own, or the first child that has one. It then builds the paths and
 * runs three passes over them in order: shadows, then fills, then strokes. Each pass that resolves
 * fills keeps its own six-slot cache array, which resolveDrawable fills lazily for each fill
 * index. The geometry and line format are created in the constructor, while fillFormat exists only
 * after initFillFormat has been called.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Shape that has fill and stroke regions.
 **/
public abstract class DrawableShape extends com.belvovio.signature.internal.chart.layout.BaseShape implements ShapeDescriptor2
{
	/**
	 * Cached formats.
	 */
	com.belvovio.signature.internal.chart.layout.FormatCollection cachedFormat = com.belvovio.signature.internal.chart.layout.FormatCollection.EMPTY;
	/**
	 * Stays null until initFillFormat runs, so getTextBody returns null before that call.
	 */
	ShapeStyle5 fillFormat = null;
	/**
	 * Shape geometry description.
	 */
	private ShapeGeometry shapeStyle;

	final ShapeGeometry getShapeStyle()
	{
		return shapeStyle;
	}

	DrawableShape(com.belvovio.signature.internal.chart.layout.IChartElement parent, ShapeFillContext obj)
	{
		super(parent, obj);
		// Creates the geometry and the line format, both bound to this shape; getShapeType,
		// setShapeType, getPathPoints and drawing all read shapeStyle, so this must run during
		// construction.
		initialize();
	}

	private void initialize()
	{
		shapeStyle = new ShapeGeometry(this);
		lineFormat = new LineFormat5(this);
	}

	ShapeFillContext getFillContext()
	{
		// Calls super.getState() explicitly because this class overrides getState to return this
		// method's result; calling the override here would recurse without end.
		return (ShapeFillContext)super.getState();
	}

	/**
	 * Returns the {@link com.belvovio.signature.internal.chart.layout.ThemeStyleIndexes} object of the shape.
	 * 
	 * @return The {@link com.belvovio.signature.internal.chart.layout.ThemeStyleIndexes} object of the shape.
	 */
	@Override
	public final ThemeStyleIndexes getTextBody()
	{
		return fillFormat;
	}

	final void initFillFormat()
	{
		fillFormat = new ShapeStyle5(this);
	}

	/**
	 * Returns type of shape.
	 * 
	 * @return Type of shape.
	 */
	@Override
	public int getShapeType()
	{
		// The shape type is the geometry's active state; drawWithBounds treats -1 as meaning the
		// shape has no geometry of its own.
		return shapeStyle.getActiveState();
	}

	/**
	 * Sets type of shape.
	 * 
	 * @param value Type of shape.
	 */
	public void setShapeType(int value)
	{
		shapeStyle.changeState(value);
	}

	/**
	 * Fills the format cache.
	 * @return Cached formats.
	 */
	public final com.belvovio.signature.internal.chart.layout.ValueProvider resolveCachedFormat()
	{
		// Passes getOrCreate a factory that builds a new collection over this shape, a factory
		// that returns the current cache, and the EMPTY collection; whatever getOrCreate yields
		// replaces cachedFormat and is returned.
		cachedFormat = getOrCreate(new ShapeFactory(){
			public com.belvovio.signature.internal.chart.layout.FormatCollection createFormat()
			{
				return new com.belvovio.signature.internal.chart.layout.FormatCollection(DrawableShape.this);
			}
			@Override
			public Object create()
			{
                return createFormat();
            }
		}, new ShapeFactory(){
			public com.belvovio.signature.internal.chart.layout.FormatCollection currentFormat()
			{
				return cachedFormat;
			}
			@Override
			public Object create()
			{
                return currentFormat();
            }
		}, com.belvovio.signature.internal.chart.layout.FormatCollection.EMPTY);
		return cachedFormat;
	}

	/**
	 * Draws the shape with its own bounds.
	 * 
	 * @param renderer
	 */
        @Override
	void draw(ElementRenderer renderer, ShapeContext3 context)
	{
		// A hidden shape draws nothing; drawWithBounds repeats this check because it can also be
		// called directly with other bounds.
		if (getHidden())
		{
			return;
		}
		drawWithBounds(renderer, context, getTransform());
	}

	/**
	 * Draws shape according to specified bounds
	 * 
	 * @param renderer
	 * @param bounds Shape bounds used.
	 */
	final void drawWithBounds(ElementRenderer renderer, ShapeContext3 context, ShapeTransform bounds)
	{
		if (getHidden())
		{
			return;
		}
		// The hyperlink is opened before the early returns below, so each of those returns must
		// close it again to keep begin and end calls paired.
		if (getClickHyperlink() != null)
		{
			renderer.beginHyperlink(getClickHyperlink());
		}

		// Only a shape whose width and height are both zero is skipped; a 100 by 0 shape, such as
		// a horizontal line, still gets drawn.
		if (bounds.getWidth() == 0 && bounds.getHeight() == 0)
		{
			if (getClickHyperlink() != null)
				renderer.endHyperlink();
			return;
		}
		float x = bounds.getX();
		float y = bounds.getY();
		float width = bounds.getWidth();
		float height = bounds.getHeight();
		// If any coordinate is NaN, the shape is not drawn, since no valid matrix or paths could
		// be built from it.
		if (com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(x) || com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(y) || com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(width) || com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(height))
		{
			if (getClickHyperlink() != null)
				renderer.endHyperlink();
			return;
		}
		// A flip maps x to -x + 2·centerX, which mirrors the shape about its centre; for example,
		// with centerX 50 a point at x 10 lands at x 90, and with no flip the translation is 0.
		com.belvovio.signature.internal.c.a.s.i.matrix.Matrix matrix = new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix((float) (bounds.getFlipH() == 1 ? -1 : 1), 0, 0, (float) (bounds.getFlipV() == 1 ? -1 : 1), bounds.getFlipH() == 1 ? bounds.getCenterX() * 2 : 0, bounds.getFlipV() == 1 ? bounds.getCenterY() * 2 : 0);
		if (!com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(bounds.getRotation()))
		{
			// Exactly one flip reverses the turning direction, so the angle is negated; two flips
			// cancel each other, and the angle is used as is. A NaN rotation leaves the matrix as
			// flip only.
			matrix.rotateAt(((bounds.getFlipH() == 1) ^ (bounds.getFlipV() == 1)) ? (-bounds.getRotation()) : bounds.getRotation(), new com.belvovio.signature.internal.c.a.s.i.codec.PointF(bounds.getCenterX(), bounds.getCenterY()), 0);
		}
		renderer.setTransform(matrix);
		BaseShape[] childShapes = getChildShapes();
		ShapeGeometry shapeGeometry = this.shapeStyle;
		// A shape without its own geometry (-1) borrows the geometry of its first DrawableShape
		// child that has one; if no child does, the -1 geometry is kept.
		if (shapeGeometry.getActiveState() == (int)-1)
		{
			for (int i = 0; i < childShapes.length; i++)
			{
				DrawableShape shape = com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.tryCast(childShapes[i], DrawableShape.class);
				if (shape != null && shape.shapeStyle.getActiveState() != (int)-1)
				{
					shapeGeometry = shape.shapeStyle;
					break;
				}
			}
		}
		// Paths come from the chosen geometry but use this shape and its own bounds, so a borrowed
		// geometry is laid out in this shape's frame.
		ShapeFormat3[] paths = shapeGeometry.buildPaths(this, x, y, width, height);
		// Effect options are looked up only when there are paths; with zero paths, drawShadows
		// never reads them, so null is not dereferenced.
		com.belvovio.signature.internal.core.api.slides.EffectFormatCache drawingOptions = paths.length > 0 ? getEffectFormat().getFormatCache() : null;

		// Shadows are drawn first so the fills and strokes drawn after them cover them, and
		// strokes come last so they sit on top of the fills.
		drawShadows(renderer, context, paths, bounds, getFillFormat(), drawingOptions, childShapes);

		drawFills(renderer, context, paths, bounds, getFillFormat(), childShapes);

		drawStrokeLines(renderer, context, paths, bounds, childShapes);

		if (getClickHyperlink() != null)
			renderer.endHyperlink();

		// The drawing is ended after the hyperlink is closed, matching the order in which they
		// were opened.
		renderer.endDrawing();
	}

	final void drawShadows(ElementRenderer renderer, ShapeContext3 context, ShapeFormat3[] paths, ShapeTransform bounds, ObjectBase referenceFillFormat, com.belvovio.signature.internal.chart.layout.EffectFormats drawingOptions, BaseShape[] childShapes)
	{
		// Extract gradients, etc.
		ShapeFill[] fillPattern = new ShapeFill[6];
		// Shadows of fills: a path with fill index 0 has no fill and casts no shadow from its
		// fill.
		for (int i = 0; i < paths.length; i++)
		{
			if (paths[i].fillIndex != (byte)0)
			{
				ShapeFill shapeFill = resolveDrawable(renderer, bounds, paths[0].path, fillPattern, paths[i].fillIndex, referenceFillFormat, childShapes, context).copyShape();
				// A shadow is rendered only when the fill is not of kind 0 and an outer-shadow
				// setting with blur radius 0 exists; the path is deep-cloned so that rendering
				// cannot alter the path the fill and stroke passes use later.
				if (shapeFill.getFillKind() != 0 && drawingOptions.getFillOverlaySettings() != null && drawingOptions.getFillOverlaySettings().getBlurRadius() == 0)
				{
					com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = (com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath)paths[i].path.deepClone();
					((OuterShadowEffect)drawingOptions.getFillOverlaySettings()).render(renderer, path, shapeFill, null, ((ShapeTransform)getSourceTransform()).toRectangle().copy());
				}
			}
		}

		// Render shadows of the strokes.
		if (paths.length == 0)
		{
			// Without paths there is no first path to build the line context from, so stroke
			// shadows stop here.
			return;
		}

		LineFormat2 format1 = createRenderContext(bounds, renderer.getTransformMatrix(), paths[0].path, childShapes, context).deepCopy();
		LineFormat2 format2;
		// When the line has no arrowheads, one format serves both cases; otherwise format2 is a
		// copy with both arrow styles cleared, which is used for paths whose hidden flag is set.
		if (format1.getBeginArrowStyle() == 0 && format1.getEndArrowStyle() == 0)
		{
			format2 = format1;
		}
		else
		{
			format2 = new com.belvovio.signature.internal.chart.layout.LineFormat2(format1);
			format2.setBeginArrowStyle((byte)0);
			format2.setEndArrowStyle((byte)0);
		}

		for (int i = 0; i < paths.length; i++)
		{
			// A stroke source of 0 marks a path that has no outline, so it casts no stroke shadow.
			if (paths[i].getStrokeSource() == (byte)0)
			{
				continue;
			}
			final com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = paths[i].path;
			if (format1.isVisible() && drawingOptions.getFillOverlaySettings() != null && drawingOptions.getFillOverlaySettings().getBlurRadius() == 0)
			{
				com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath newPath = (com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath)path.deepClone();
				((OuterShadowEffect)drawingOptions.getFillOverlaySettings()).render(renderer, newPath, null, paths[i].hidden ? format2 : format1, bounds.toRectangle().copy());
			}
		}
	}

	final void drawFills(ElementRenderer renderer, ShapeContext3 context, ShapeFormat3[] paths, ShapeTransform bounds, ObjectBase referenceFillFormat, BaseShape[] childShapes)
	{
		// Extract gradients, etc.
		ShapeFill[] fillPattern = new ShapeFill[6];

		// The fill frame starts as the full bounds and is narrowed to the intersection with each
		// path that has index 0 and a fill source; for example, a path that covers only the left
		// half of the bounds shrinks the frame to that half.
		com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle replace = bounds.toRectangle().copy();
		for (int i = 0; i < paths.length; i++)
		{
			if (paths[i].getIndex() == (byte)0 && paths[i].getFillSource() != (byte)0)
			{
				com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath p = (com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath)paths[i].getFillPath().deepClone();
				p.flatten();
				com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle.intersect(replace.copy(), p.getBounds3().copy()).intersectInto(replace);
				// The flattened clone exists only to measure bounds and is released at once.
				p.dispose();
			}
		}
		// Null unless the renderer is a ProxyRenderer, in which case picture fills may be handed
		// over whole rather than drawn as paths.
		ProxyRenderer proxyRenderer = com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.tryCast(renderer, ProxyRenderer.class);

		ShapeTransform rb = new ShapeTransform(replace.getLeft(), replace.getTop(), replace.getWidth(), replace.getHeight(), bounds.getFlipH(), bounds.getFlipV(), bounds.getRotation());

		ShapeFill fill;

		for (int i = 0; i < paths.length; i++)
		{
			if (paths[i].fillIndex == (byte)0)
			{
				continue;
			}

			// Render fill
			fill = resolveDrawable(renderer, rb, paths[i].path, fillPattern, paths[i].fillIndex, referenceFillFormat, childShapes, context);
			if (proxyRenderer != null)
			{
				PictureFillFormat4 pictureFronmat = com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.tryCast(referenceFillFormat, PictureFillFormat4.class);
				// A stream-backed picture whose fill's metafile type is not 5 is passed to an
				// enabled proxy together with its crop; the method then returns, so no later path
				// in this pass is filled.
				if (!proxyRenderer.isDisabled() && pictureFronmat != null && com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.isInstance(((ImageData)pictureFronmat.getPictureFill().getImageSource()).getImageCopy(), com.belvovio.signature.internal.imaging.codec.StreamImage.class) && ((fill.getMetafileType() != (byte)5)))
				{
					com.belvovio.signature.internal.bitmap.transform.AffineMatrix clip = fill.getCropInfo();
					proxyRenderer.renderProxy(pictureFronmat.getPictureFill().getImageSource(), fill.getFillBounds().copy(), new ClipRegion(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), clip));
					return;
				}
			}

			// Draw with fill
			com.belvovio.signature.internal.c.a.s.i.keys.SourceKey hash = fill.getFillImage();

			// A null stroke is passed, so this pass paints only the fill; outlines come from
			// drawStrokeLines.
			renderer.drawPath(paths[i].path, null, fill);

			// The fill is disposed only when its image stream is not registered as a style in the
			// context.
			if (hash != null && context.findStyle(hash.getStream()) == null)
			{
				fill.dispose();
			}
		}
	}

	final void drawStrokeLines(ElementRenderer renderer, ShapeContext3 context, ShapeFormat3[] paths, ShapeTransform bounds, BaseShape[] childShapes)
	{
		if (paths.length == 0)
		{
			return;
		}
		// Unlike the shadow pass, the line format is used without a deep copy, because nothing in
		// this pass changes it.
		LineFormat2 format1 = createRenderContext(bounds, renderer.getTransformMatrix(), paths[0].path, childShapes, context);
		LineFormat2 format2;
		if (format1.getBeginArrowStyle() == 0 && format1.getEndArrowStyle() == 0)
		{
			format2 = format1;
		}
		else
		{
			format2 = new com.belvovio.signature.internal.chart.layout.LineFormat2(format1);
			format2.setBeginArrowStyle((byte)0);
			format2.setEndArrowStyle((byte)0);
		}
		for (int i = 0; i < paths.length; i++)
		{
			if (paths[i].getStrokeSource() == (byte)0)
			{
				continue;
			}
			final com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = paths[i].path;
			// A null fill is passed so only the outline is drawn; paths whose hidden flag is set
			// get the arrowless format.
			renderer.drawPath(path, paths[i].hidden ? format2 : format1, null);
		}
	}

	final LineFormat2 createRenderContext(ShapeTransform bounds, com.belvovio.signature.internal.c.a.s.i.matrix.Matrix current, com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path, BaseShape[] childShapes, ShapeContext3 context)
	{
		LineFormat format1 = getLineFormat().getCachedFormat();

		// Combines the shape's cached line format with a context made from the bounds, the current
		// transform matrix, the given path and the context's default source.
		return  new LineFormat2(new LineFormatContext(bounds, current, path, context.getDefaultSource(), context), format1);
	}

	ShapeFill resolveDrawable(ElementRenderer renderer, ShapeTransform bounds, com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path, ShapeFill[] fillPattern, byte fillSource, ObjectBase fillFormat, BaseShape[] childShapes, ShapeContext3 context)
	{
		// The cache is indexed by the unsigned fill index, so the six-slot arrays accept indexes 0
		// to 5; within one pass, a later path with the same index reuses the fill already built.
		ShapeFill result = fillPattern[fillSource & 0xFF];
		if (result != null)
		{
			return result;
		}
		// Index 0 means no fill, and null is returned before anything is stored, so slot 0 stays
		// empty.
		if (fillSource == 0)
		{
			return null;
		}

		if (com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.isInstance(fillFormat, FillFormat4.class))
		{
			FillStyle fillStyle = fillFormatSource.getFillStyle();
			// When the fill style is marked created and the shape is in a group, the fill is laid
			// out against the group's source frame and no path is passed; otherwise it uses these
			// bounds and this path.
			IShapeFrame targetRectangle = fillStyle.isCreated() && isGrouped() ? getGroup().getSourceTransform() : bounds;
			final com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath cleanup = fillStyle.isCreated() && isGrouped() ? null : path;
			result = new com.belvovio.signature.internal.chart.layout.ShapeFill(new com.belvovio.signature.internal.chart.layout.LineFormatContext(targetRectangle, renderer.getTransformMatrix(), cleanup, getFormatSource(), context), fillStyle, fillSource, (com.belvovio.signature.internal.chart.layout.EffectFormat)getTarget());
		}
		else if (com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.isInstance(fillFormat, PictureFillFormat4.class))
		{
			// Picture fills also receive the renderer and the shape type, and the renderer is
			// attached to the context before the fill is built from it.
			LineFormatContext fillContext = new com.belvovio.signature.internal.chart.layout.LineFormatContext(bounds, renderer, path, getFormatSource(), getShapeType(), context);
			fillContext.attachRenderer(renderer);
			result = new com.belvovio.signature.internal.chart.layout.ShapeFill(fillContext, (com.belvovio.signature.internal.chart.layout.EffectFormat)getTarget(), fillFormat);
		}
		else if (com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.isInstance(fillFormat, ShapeStyle.class))
		{
			ShapeStyle shapeStyle = (ShapeStyle)fillFormat;
			FillStyle fillStyle;
			// Type -1 means the style has no fill of its own, so the fill is resolved from the
			// owner's source style, keyed by that style's owner.
			if (shapeStyle.getType() != (int)-1)
			{
				fillStyle = (FillStyle)shapeStyle.resolveFill(getFillKey());
			}
			else
			{
				ShapeStyle value = (ShapeStyle)shapeStyle.getOwner().getSource();
				fillStyle = (FillStyle)value.resolveFill(value.getOwner());
			}

			IShapeFrame targetRectangle = fillStyle.isCreated() && isGrouped() ? getGroup().getSourceTransform() : bounds;
			final com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath cleanup = fillStyle.isCreated() && isGrouped() ? null : path;
			result = new com.belvovio.signature.internal.chart.layout.ShapeFill(new com.belvovio.signature.internal.chart.layout.LineFormatContext(targetRectangle, renderer.getTransformMatrix(), cleanup, getFormatSource(), context), fillStyle, fillSource, (com.belvovio.signature.internal.chart.layout.EffectFormat)getTarget());
		}
		// If fillFormat matched none of the three types, result is null; storing null leaves the
		// slot empty, so the next call repeats the type checks.
		fillPattern[fillSource & 0xFF] = result;
		return result;
	}

	/**
	 * Builds a map whose keys and values are the given values.
	 * 
	 * @param values Values.
	 * @return Value.
	 */
	static com.belvovio.signature.internal.core.api.slides.collections.Generic.Dictionary2<Integer, Integer> toIntegerMap(int... values)
	{
		// Each value maps to itself, with the dictionary sized to the number of values; for
		// example, toIntegerMap(1, 2) gives {1:1, 2:2}.
		com.belvovio.signature.internal.core.api.slides.collections.Generic.Dictionary2<Integer, Integer> result = new com.belvovio.signature.internal.core.api.slides.collections.Generic.Dictionary2<Integer, Integer>(values.length);
		for (int i = 0; i < values.length; i++)
		{
			result.addItem(values[i], values[i]);
		}
		return result;
	}

	@Override
	LineFormatBase getCachedLineFormat()
	{
		return getLineFormat().getCachedFormat();
	}

	@Override
	SolidFill getDefaultFormat()
	{
		// The default fill comes from the fill source's fill style, not from fillFormat.
		return fillFormatSource.getFillStyle();
	}

	@Override
	com.belvovio.signature.internal.chart.layout.EffectFormats getDrawingOptions()
	{
		return getEffectFormat().getFormatCache();
	}

	/**
	 * Builds a map of the given values, or of all shape kinds except the given values.
	 * 
	 * @param excludeFromMap If set to <c>true</c> exclude from map.
	 * @param values Values.
	 * @return Values.
	 */
	static com.belvovio.signature.internal.core.api.slides.collections.Generic.Dictionary2<Integer, Integer> excludeIntegerKeys(boolean excludeFromMap, int... values)
	{
		if (!excludeFromMap)
		{
			return toIntegerMap(values);
		}

		// Builds a map of every ShapeKind value and then removes the given values; for example,
		// excludeIntegerKeys(true, 3) gives every kind except 3, while passing false gives a map
		// of only the listed values.
		com.belvovio.signature.internal.core.api.slides.collections.Generic.Dictionary2<Integer, Integer> result = toIntegerMap(com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.longListToIntArray(com.belvovio.signature.internal.core.api.slides.ms.System.Enum.getValues(com.belvovio.signature.internal.core.api.slides.impl.runtime.TypeHelper.typeOf(com.belvovio.signature.internal.core.api.slides.ShapeKind.class))));
		for (int i = 0; i < values.length; i++)
		{
			result.removeItemByKey((int)values[i]);
		}
		return result;
	}

	/**
	 * Returns the path points of the shape geometry.
	 * 
	 * @return Path points.
	 */
	@Override
	com.belvovio.signature.internal.c.a.s.i.codec.PointF[] getPathPoints()
	{
		ShapeTransform transform = getTransform();
		float x = transform.getX();
		float y = transform.getY();
		float width = transform.getWidth();
		float height = transform.getHeight();
		com.belvovio.signature.internal.c.a.s.i.codec.PointF[] points;
		if (!com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(x) && !com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(y) && !com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(width) && !com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(height))
		{
			// Geometry points need a full position and size; if any value is NaN, or the geometry
			// returns null, the base implementation supplies the points.
			points = shapeStyle.getPoints(this, x, y, width, height);
		}
		else
		{
			points = null;
		}
		return points != null ? points : super.getPathPoints();
	}

	/**
	 * Returns the path coordinates of the shape geometry.
	 * 
	 * @return Path coordinates.
	 */
	@Override
	float[] getPathLengths()
	{
		ShapeTransform transform = getTransform();
		float width = transform.getWidth();
		float height = transform.getHeight();
		float[] lengths;
		if (!com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(width) && !com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils.isNaN(height))
		{
			// Only the size is needed for path coordinates, so x and y are not checked here; a NaN
			// size, or a null from the geometry, falls back to the base method.
			lengths = shapeStyle.getPathCoords(this, width, height);
		}
		else
		{
			lengths = null;
		}
		return lengths != null ? lengths : super.getPathLengths();
	}

	@Override
	ShapeState2 getState()
	{
		// Exposes the fill context as the shape state; getFillContext reads the base state
		// directly, which avoids recursion.
		return getFillContext();
	}
}
