/*
 * Represents a slide whose shape tree, text styles and placeholder collection are created on first
 * use, and which reaches its master slide only through its layout slide. Rendering draws a
 * background fill chosen from the slide's own layout or the layout slide's, then master shapes,
 * layout shapes and the slide's own shapes in that order, so later layers paint over earlier ones.
 * Thumbnail methods size a bitmap, render into it under a presentation render lock inside a
 * DocumentMeter request, and then dispose the glyph cache resources. Layout changes remove the
 * paragraph format listener from the old layout slide and add it to the new one, so each
 * assignment path keeps that pairing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.cache.GlyphWidthCache;
import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Iterator;

/**
 * Represents a slide.
 */
public final class PresentationSlide extends ArrayUtil implements Slide2
{
	/**
	 * Returned by both getBackgroundStyle and getShapeTree, so both getters hand out the same
	 * instance once it has been created.
	 */
	private ShapeTree shapeTree;
	private TextStyleCollection textStyles;
	private LayoutSlide layoutSlide;
	/**
	 * Created in the constructor and returned by getSlideShowTransition; translate also shifts its
	 * first fill.
	 */
	private ContentHolder transitionSettings;
	/**
	 * Stays null until getPlaceholders is first called, which creates it bound to this slide.
	 */
	private EdgeChain placeholders;
	/**
	 * Returned by getThemeOverride.
	 */
	private final SlideLayoutWrapper slideProperties;
	
	private boolean hidden;
	
	/**
	 * Comment list appended by addControl and filtered by author in getControlsByType.
	 */
	private GenericList<CommentInfo> controls = new GenericList<CommentInfo>();
	
	PresentationSlide(SlideCollection2 parent)
	{
		super(parent);
	
		// The super constructor runs first and may reach the overridden lazy getters; these fields
		// have no initializers, so a value created then is kept rather than replaced.
		if (this.shapeTree == null)
			this.shapeTree = new ShapeTree();
	
		if (this.textStyles == null)
			this.textStyles = new TextStyleCollection();
	
		this.textStyles.setOwner(this);
	
		this.slideProperties = new SlideLayoutWrapper(this);
	
		this.transitionSettings = new ContentHolder(this);
	
		// Master and layout shapes are drawn by default; clearing this flag turns off both layers
		// in hasLayoutSlide and hasMasterSlide.
		showMasterShapes = true;
	
		initSlideShowTransition();
	}

	@Override
	ShapeBase2 getBackgroundStyle()
	{
		if (this.shapeTree == null)
			this.shapeTree = new ShapeTree();
	
		return this.shapeTree;
	}

	@Override
	TextStyleSource getStyleSheet()
	{
		if (this.textStyles == null)
			this.textStyles = new TextStyleCollection();
	
		return this.textStyles;
	}

	/**
	 * Gets the collection of shapes associated with the slide.
	 */
	final ShapeTree getShapeTree()
	{
		if (this.shapeTree == null)
			this.shapeTree = new ShapeTree();
	
		return this.shapeTree;
	}

	/**
	 * Collections of TextStyle for this slide.
	 */
	final TextStyleCollection getTextStyles()
	{
		if (this.textStyles == null)
			this.textStyles = new TextStyleCollection();
	
		return this.textStyles;
	}

	/**
	 * Gets a placeholder collection for this slide.
	 */
	final EdgeChain getPlaceholders()
	{
		if (this.placeholders == null)
		{
			this.placeholders = new EdgeChain(this);
		}
	
		return this.placeholders;
	}

	/**
	 * Gets a ChartDataExtension that contains all placeholders within this slide.
	 */
	public final ChartDataExtension getPlaceholderCollection()
	{
		return getPlaceholders();
	}

	/**
	 * Gets the theme override of this slide.
	 */
	@Override
	public final ThemeOverride getThemeOverride()
	{
		return this.slideProperties;
	}

	@Override
	public final int getSlideNumber()
	{
		// Adds the zero-based position of this slide to the presentation's first slide number, so
		// with a first number of 1 the slide at index 2 is numbered 3.
		return getPresentation().getFirstSlideNumber() + getPresentation().getLayoutSlides().indexOfSlide(this);
	}

	@Override
	public final boolean getHidden()
	{
		return this.hidden;
	}
	public final void setHidden(boolean value)
	{
		this.hidden = value;
	}
	
	private boolean showMasterShapes;

	@Override
	public boolean getShowMasterShapes()
	{
		return showMasterShapes;
	}
	@Override
	public void setShowMasterShapes(boolean value)
	{
		showMasterShapes = value;
	}

	@Override
	void translate(float dx, float dy, float t)
	{
		// Translation is skipped only when neither offset is significant; a move along just one
		// axis still goes through.
		if (!isSignificant(dx) && !isSignificant(dy))
		{
			return;
		}
	
		super.translate(dx, dy, t);
	
		// The null check covers a first transition fill that is not a SlideContext3, in which case
		// only the base translation applies.
		SlideContext3 context3 = TypeHelper.asType(getSlideShowTransition().getFirstFill(), SlideContext3.class);
	
		if (context3 != null)
			context3.shiftBy(dx, dy, t);
	}

	/**
	 * Renders the slide content with the given renderer.
	 */
	final void renderContent(ElementRenderer renderer, GlyphWidthCache<HashKey, SourceKey> glyphCache, RenderOptions renderOptions)
	{
		ShapeTransform rt = getShapeTransform();

		// A horizontal flip maps x to -x + 2·centerX, which mirrors about the centre; with centerX
		// 360, x = 100 becomes 620. The vertical flip does the same with centerY.
		Matrix transform = new Matrix(rt.getFlipH() == 1 ? -1.0f : 1.0f, 0.0f, 0.0f,
				rt.getFlipV() == 1 ? -1.0f : 1.0f,
				rt.getFlipH() == 1 ? rt.getCenterX() * 2.0f : 0.0f, rt.getFlipV() == 1 ? rt.getCenterY() * 2.0f : 0.0f);
		if (!DoubleUtils.isZero(rt.getRotation()))
		{
			// Mirroring along exactly one axis reverses the turning direction, so the angle is
			// negated then. With flipH only, 30 becomes -30; with both flips it stays 30.
			transform.rotateAt(((rt.getFlipH() == 1) ^ (rt.getFlipV() == 1))
				? -rt.getRotation() : rt.getRotation(), new PointF(rt.getCenterX(), rt.getCenterY()), 0);
		}

		renderer.setTransform(transform);

		ShapeContext3 context = new ShapeContext3(this, glyphCache, renderOptions);

		renderer.setContext(context);

		// The block is null when no style applies or its type is neither 0 nor 1; the background
		// colour is then used.
		ShapeFill block = createRenderBlock((ShapeStyle)getEffectiveLayout(), rt,
				renderer.getTransform(), context);

		if (block == null)
			block = new ShapeFill(ArgbColor.getBackground().copyOf());

		// Smoothing is turned off only for the fill kind 1 background draw and is turned back on
		// right after it.
		if (block.getFillKind() == 1)
			renderer.setSmoothing(false);

		renderer.drawShape(rt.getFrame().getRectangle(), null, block);

		if (block.getFillKind() == 1)
			renderer.setSmoothing(true);

		// Master, then layout, then own shapes are drawn from the shapes fields, and the master,
		// layout and own shape collections are iterated in the same order below.
		renderMasterShapes(renderer, context);
		renderLayoutShapes(renderer, context);
		renderOwnShapes(renderer, context);

		renderMasterItems(renderer, context);
		renderLayoutItems(renderer, context);
		renderShapes(renderer, context);

		// With embedFonts set, a 0.2-wide outline in the highlight colour is drawn around the
		// frame after all shapes.
		if (renderOptions.embedFonts)
			renderer.drawShape(rt.getFrame().getRectangle(), new LineFormat2(ArgbColor.getHighlight().copyOf(), 0.2f), null);

		renderEffects(renderer);

		// Effects are drawn after every shape, and endRender comes last.
		renderer.endRender();
	}

	private void renderMasterShapes(ElementRenderer renderer, ShapeContext3 context)
	{
		if (hasMasterSlide())
		{
			((LayoutCollection)layoutSlide.getMaster()).shapes.render(renderer, context);
		}
	}

	private void renderLayoutShapes(ElementRenderer renderer, ShapeContext3 context)
	{
		if (hasLayoutSlide())
		{
			layoutSlide.shapes.render(renderer, context);
		}
	}

	private void renderOwnShapes(ElementRenderer renderer, ShapeContext3 context)
	{
		shapes.render(renderer, context);
	}

	private void renderMasterItems(ElementRenderer renderer, ShapeContext3 context)
	{
		if (hasMasterSlide())
		{
			// The iterator is disposed in the finally block whenever it implements Disposable,
			// including when a shape's render throws.
			Iterator<Shape2> shapes = layoutSlide.getMaster().getShapeCollection().iterateShapes();
			try
			{
				while (shapes.hasNext())
				{
					Shape2 s = shapes.next();
		
					s.render(renderer, context);
				}
			}
			finally
			{
				if (TypeHelper.isInstance(shapes, Disposable.class))
				{
					((Disposable)shapes).dispose();
				}
			}
		}
	}

	private void renderLayoutItems(ElementRenderer renderer, ShapeContext3 context)
	{
		if (hasLayoutSlide())
		{
			Iterator<Shape2> shapes = layoutSlide.getShapeCollection().iterateShapes();
			try
			{
				while (shapes.hasNext())
				{
					Shape2 s = shapes.next();
		
					s.render(renderer, context);
				}
			}
			finally
			{
				if (TypeHelper.isInstance(shapes, Disposable.class))
				{
					((Disposable)shapes).dispose();
				}
			}
		}
	}

	private void renderShapes(ElementRenderer renderer, ShapeContext3 context)
	{
		Iterator<Shape2> shapes = getShapeCollection().iterateShapes();
		try
		{
			while (shapes.hasNext())
			{
				Shape2 s = shapes.next();
	
				s.render(renderer, context);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(shapes, Disposable.class))
			{
				((Disposable)shapes).dispose();
			}
		}
	}

	private boolean hasLayoutSlide()
	{
		// The layout layer renders only when this slide shows master shapes and has a layout
		// slide.
		return showMasterShapes && layoutSlide != null;
	}

	private boolean hasMasterSlide()
	{
		// The master layer also needs the layout slide's own showMasterShapes flag and a non-null
		// master.
		return hasLayoutSlide() && layoutSlide.getShowMasterShapes() &&
			layoutSlide.getMaster() != null;
	}

	/**
	 * Falls back to the layout slide's value when this slide's own value has type -1.
	 */
	@Override
	ThreeDFormat getEffectiveLayout()
	{
		// A local type of -1 defers to the layout slide, whose own getEffectiveLayout may defer
		// further; with no layout slide the local value is returned even when its type is -1.
		if ((getLocalLayout().getType() == -1) && (layoutSlide != null))
		{
			return layoutSlide.getEffectiveLayout();
		}

		return getLocalLayout();
	}

	final ShapeFill createRenderBlock(ShapeStyle style, ShapeTransform transform, Matrix matrix, ShapeContext3 context)
	{
		ShapeFill block = null;
		
		if (style != null)
		{
			// Type 0 resolves a solid colour with white as the default and pairs it with the
			// resolved fill when there is one. Type 1 uses the background colour with the style's
			// outline and copies any effect.
			switch (style.getType())
			{
				case 0:
					LineFormatContext upp = new LineFormatContext(transform,
						matrix, null, this, context);
					FloatColor color = ((SolidColorFormat)style.getFillFormat())
						.resolveColor(this, FloatColor.WHITE);
	
					ColorEffectPair colorPair = null;
					SolidFill fill2 = style.resolveFill(this);
					if (fill2 != null)
					{
						colorPair = new ColorEffectPair(
							fill2, color);
					}
	
					block = colorPair != null
						? new ShapeFill(upp, colorPair)
						: new ShapeFill(color.toColor().copyOf());
					break;
				case 1:
					LineFormatContext ctx = new LineFormatContext(transform,
						matrix, null, this, context);
					block = new ShapeFill(ctx,
						new FloatColor(ArgbColor.getBackground().copyOf()), style.getOutline());
	
					if (style.getAttributes().getEffect() != null)
					{
						block.setEffect(style.getAttributes().getEffect());
					}
					break;
				default:
					break;
			}
		}
	
		return block;
	}

	final ProxyRenderer createCanvas(boolean forceOpaque, GlyphWidthCache<HashKey, SourceKey> glyphWidthCache, RenderOptions options)
	{
		// The canvas is sized from the presentation's slide size at 72 dpi. createSizedCanvas
		// differs only in passing the sizes map where this passes null.
		ProxyRenderer canvas = new ProxyRenderer(TypeHelper.toInt(
			((SlideSize)getPresentation().getSlideSize()).getSizeValue().getWidth(), 13),
			TypeHelper.toInt(((SlideSize)getPresentation().getSlideSize()).getSizeValue()
				.getHeight(), 13), 72.0f, 72.0f, forceOpaque,
			options.grayscale, ((Presentation2)getPresentation()).getRenderer(), null);
		renderContent(canvas, glyphWidthCache, options);
		return canvas;
	}

	final ProxyRenderer createSizedCanvas(boolean forceOpaque,
		GlyphWidthCache<HashKey, SourceKey> glyphWidthCache, RenderOptions options,
		OrderedDictionary<Integer, Integer> sizes)
	{
		ProxyRenderer canvas = new ProxyRenderer(TypeHelper.toInt(
			((SlideSize)getPresentation().getSlideSize()).getSizeValue().getWidth(), 13),
			TypeHelper.toInt(((SlideSize)getPresentation().getSlideSize()).getSizeValue()
				.getHeight(), 13), 72.0f, 72.0f, forceOpaque,
			options.grayscale, ((Presentation2)getPresentation()).getRenderer(), sizes);
		renderContent(canvas, glyphWidthCache, options);
		return canvas;
	}

	/**
	 * Generates and returns a thumbnail image of a slide.
	 * @param scaleX Thumbnail scale factor along X axis.
	 * @param scaleY Thumbnail scale factor along Y axis.
	 * @return New image.
	 */
	@Override
	public final java.awt.image.BufferedImage getThumbnail(float scaleX, float scaleY)
	{
		return RasterBitmap.toBufferedImage(renderThumbnailImage(scaleX, scaleY));
	}

	RasterBitmap renderThumbnailImage(float scaleX, float scaleY)
	{
		// The width is scaled before rounding, while the height is converted to int first and then
		// scaled: a 540-high slide at scaleY 0.5 gives 270.
		SizeF size = ((SlideSize)getPresentation().getSlideSize()).getSizeValue().toSizeF();

		return renderToBitmap(new Size(
			TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(size.getWidth()
				* scaleX)), 14), TypeHelper.toInt(Double.valueOf(MathUtils
				.roundToEven(TypeHelper.toInt(Float.valueOf(size.getHeight()), 13) * scaleY)), 14)).copy());
	}

	/**
	 * Generates and returns a thumbnail image of a slide fitting into a specified size.
	 * @param size Output image size.
	 * @return New image.
	 */
	@Override
	public final java.awt.image.BufferedImage getThumbnail(java.awt.Dimension size)
	{
		return RasterBitmap.toBufferedImage(renderToBitmap(Size.fromDimension(size)));
	}

	/**
	 * Renders the slide into a new bitmap of the given size; the bitmap is disposed if rendering fails.
	 */
	RasterBitmap renderToBitmap(Size size)
	{
		GlyphWidthCache<HashKey, SourceKey> glyphWidthCache =
			new GlyphWidthCache<HashKey, SourceKey>(HashKey.class, SourceKey.class);

		RasterBitmap canvas = new RasterBitmap(size.getWidth(),
			size.getHeight(), 139273);
		// Resolution is set to 96 dpi whatever size is requested.
		canvas.setResolution(96.0f, 96.0f);

		// The current identifier is duplicated once here and again for each DocumentMeter call, so
		// no call receives the shared copy.
		ClassIdentifier id =
		com.belvovio.signature.internal.dotnet.System.ClassIdentifier.current()
			.duplicate();

		try
		{
			DocumentMeter.beginRequest(id.duplicate());
			SizeF slideSize = ((SlideSize)getPresentation().getSlideSize()).getSizeValue().toSizeF();
			// The render lock is held while painting and is disposed in its own finally block,
			// even if drawing fails.
			Disposable pan = ((Presentation2)getPresentation())
				.createRenderLock();
			try
			{
				TextPainter painter = new TextPainter(canvas,
					slideSize.getWidth(), slideSize.getHeight());
				try
				{
					// The rectangle starts at -1,-1 and is 2 units wider and taller than the
					// slide, so the background colour reaches past every edge before the content
					// is drawn.
					painter
						.drawShape(new FloatRectangle(-1.0f, -1.0f, slideSize
							.getWidth() + 2.0f, slideSize.getHeight() +
							2.0f), null, new ShapeFill(ArgbColor.getBackground()
							.copyOf()));
					renderContent(painter, glyphWidthCache, new RenderOptions());
				}
				finally
				{
					if (painter != null)
					{
						painter.dispose();
					}
				}
			}
			finally
			{
				if (pan != null)
				{
					pan.dispose();
				}
			}

			// The image size is recorded only after painting succeeds. A RuntimeException instead
			// cancels the request, disposes the canvas and is rethrown.
			DocumentMeter.recordImageSize(id.duplicate(), canvas);

			return canvas;
		}
		catch (RuntimeException e)
		{
			DocumentMeter.cancelRequest(id.duplicate());
			canvas.dispose();
			throw e;
		}
		finally
		{
			// Runs on success and on failure, disposing the resource held by every SourceKey the
			// glyph cache collected during rendering.
			Iterator<SourceKey> enumerator =
				glyphWidthCache.getDictionary().getValues().getEnumerator();
			try
			{
				while (enumerator.hasNext())
				{
					SourceKey key = enumerator.next();

					key.getResource().dispose();
				}
			}
			finally
			{
				if (TypeHelper.isInstance(enumerator, Disposable.class))
				{
					((Disposable)enumerator).dispose();
				}
			}
		}
	}

	/**
	 * Removes the slide from the presentation.
	 */
	@Override
	public final void remove()
	{
		// Throws if there is no owner presentation, so a second remove fails instead of doing
		// nothing.
		if (getOwnerPresentation() == null)
		{
			throw new SdtHandler("Slide is already removed from presentation.");
		}

		// Removing the slide, marking the collection changed and clearing the parent all happen
		// under the slides' sync root.
		synchronized (((SlideCollection2)getOwnerPresentation().getLayoutSlides()).slides
			.getSyncRoot())
		{
			((SlideCollection2)getOwnerPresentation().getLayoutSlides()).slides.removeItem(this);
			((SlideCollection2)getOwnerPresentation().getLayoutSlides()).markChanged();
			setParent((IChartElement)null);
		}
	}

	/**
	 * Gets a layout slide associated with this slide.
	 */
	@Override
	public final SmartArtNode getLayout()
	{
		return layoutSlide;
	}
	/**
	 * Sets a layout slide associated with this slide.
	 */
	public final void setLayout(SmartArtNode value)
	{
		// Validation comes first so that a layout from another presentation throws before anything
		// changes. The unsubscribe and the placeholder reset both act on the old layout slide,
		// because the field is reassigned only afterwards.
		validateLayout(value);

		unsubscribeFormatChanges();
		refreshPlaceholders();

		layoutSlide = (LayoutSlide)value;

		// Runs after the assignment, so the header/footer handler receives the new layout slide.
		notifyLayoutChanged();

		subscribeFormatChanges();
	}

	final LayoutSlide getLayoutInternal()
	{
		return layoutSlide;
	}

	/**
	 * Unlike setLayout, this binds the placeholders to the new layout rather than resetting them,
	 * and sends no layout change notification.
	 */
	final void applyLayout(LayoutSlide value)
	{
		validateLayout(value);

		unsubscribeFormatChanges();
		getPlaceholders().bindLayout(value);

		this.layoutSlide = value;

		subscribeFormatChanges();
	}

	final void attachLayout(SmartArtNode value)
	{
		applyLayout((LayoutSlide)value);
	}

	/**
	 * Sets the field directly, with no validation and no change to the listener subscription.
	 */
	final void assignLayout(LayoutSlide value)
	{
		this.layoutSlide = value;
	}

	/**
	 * Gets the master slide associated with this slide.
	 */
	final MasterSlide getMasterSlide()
	{
		return layoutSlide == null ? null : layoutSlide.getMaster();
	}

	/**
	 * Gets the Transition settings for this slide.
	 */
	@Override
	public final SlideShapeBase getSlideShowTransition()
	{
		return transitionSettings;
	}

	/**
	 * Gets the comments of the specified author, or all comments when the author is null.
	 */
	@Override
	public final CommentInfo[] getControlsByType(CommentAuthor2 commentAuthor)
	{
		// A null author returns every comment; otherwise authors are matched by reference, and
		// each entry is cast to Comment.
		if (commentAuthor == null)
		{
			return controls.toArray(new CommentInfo[0]);
		}

		GenericList<CommentInfo> comms = new GenericList<CommentInfo>();

		Iterator<CommentInfo> it = controls.getEnumerator();
		try
		{
			while (it.hasNext())
			{
				Comment c = (Comment)it.next();
				if (c.getAuthor() == commentAuthor)
				{
					comms.addItem(c);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(it, Disposable.class))
			{
				((Disposable)it).dispose();
			}
		}

		return (CommentInfo[]) comms.toArray(new CommentInfo[0]);
	}

	final void addControl(CommentInfo comment)
	{
		controls.addItem(comment);
	}

	@Override
	BaseShape[] findBindings(ArrowStyle key)
	{
		// With no layout slide, neither a layout nor a master placeholder can be found.
		if (layoutSlide == null)
			return noShapes;

		BaseShape layoutShape;
		BaseShape masterShape = layoutShape = null;

		// An index of 4294967295 (unsigned -1) means the lookup goes by type
		if (key.getIndex() == 4294967295L)
		{
			layoutShape = layoutSlide.core.findByType((ShapeOrientation)key);

			if (layoutSlide.getMaster() != null)
			{
				masterShape = ((ArrayUtil)layoutSlide.getMaster())
					.core.findMatching(key, null);
			}

			// The layout match comes first and the master match second; if only the master
			// matches, the result holds just that shape.
			if (layoutShape == null) return masterShape == null ? noShapes : new BaseShape[] { masterShape };

			return masterShape == null ? new BaseShape[] { layoutShape } :
				new BaseShape[] { layoutShape, masterShape };
		}
		else
		{
			// The master is searched only when a layout shape matched, using that shape's
			// placeholder key together with the original key.
			layoutShape = layoutSlide.core.findByIndex((ShapeOrientation)key);

			if (layoutShape != null && layoutSlide.getMaster() != null)
			{
				masterShape = ((ArrayUtil)layoutSlide.getMaster())
					.core.findMatching(layoutShape.getPlaceholderKey(), (ShapeOrientation)key);
			}

			if (layoutShape == null)
				return noShapes;
			else if (masterShape == null)
				return new BaseShape[] { layoutShape };
			else
				return new BaseShape[] { layoutShape, masterShape };
		}
	}

	private void refreshPlaceholders()
	{
		// Checks the current layout slide, which in setLayout is still the old one.
		if (layoutSlide == null) return;

		getPlaceholders().reset();
	}

	private void notifyLayoutChanged()
	{
		if (layoutSlide == null) return;

		((SlideHeaderFooterApplier)getPresentation()
			.getPlaceholderSlides()).onLayoutChanged(this, getLayoutInternal());
	}

	private void subscribeFormatChanges()
	{
		if (layoutSlide != null)
		{
			layoutSlide.core.changeNotifier.addListener(paragraphFormatListener);
		}
	}

	private void unsubscribeFormatChanges()
	{
		if (layoutSlide != null)
		{
			layoutSlide.core.changeNotifier.removeListener(paragraphFormatListener);
		}
	}

	private void validateLayout(SmartArtNode value)
	{
		if (value != null && value.getPresentation() != getPresentation())
		{
			throw new SdtHandler("Layout slide must be from the same presentation.");
		}
	}

	/**
	 * Forwards paragraph format changes from the layout slide to core; the delegate id joins the
	 * identity hash of core with fixed text.
	 */
	private final ParagraphFormat6.ChangeHandler paragraphFormatListener = new ParagraphFormat6.ChangeHandler()
	{
		@Override
		public String getDelegateId()
		{
			return System.identityHashCode(core) + "Aspose.Slides.PlaceholderCollection.ParentSlideParagraphChanged(Aspose.Slides.ParagraphFormat)";
		}
	
		@Override
		public void onChanged(ParagraphFormat6 eventSender)
		{
			core.onParagraphChanged(eventSender);
		}
	};
}
