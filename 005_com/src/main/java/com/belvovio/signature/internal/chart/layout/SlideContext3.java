/*
 * Slide-level render context. It owns the notes state, the style sheet holder and a root-context
 * adapter, and it draws a slide in layers through renderContent: background fill, layout-tree
 * master shapes, picture placeholders pre-rendered as PNG bitmaps, this context's own master
 * shapes, then child shapes. renderToBitmap wraps that in a raster target and a glyph cache and
 * frees the cached streams afterwards. createRenderedElement sends the same pass to a
 * ProxyRenderer instead. Effective layout and shape bindings come from the presentation's layout
 * tree when one exists.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.i.caching.GlyphWidthCache;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.chart.layout.i.helpers.TypeHelper;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.chart.layout.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SlideContext3 extends ArrayUtil implements SlideContext2 {
	private NotesState notesState;
	private StyleSheetHolder styleSheet;
	PresentationSlide slide;
	private final RootContextAdapter rootContext;
	private boolean showMasterShapes;

	SlideContext3(ContentHolder content) {
		super(content);
		// These fields have no initializers, so anything stored in them while super(content) runs
		// is kept. The null checks create the objects only if that didn't happen.
		if (this.styleSheet == null) {
			this.styleSheet = new StyleSheetHolder();
		}

		if (this.notesState == null) {
			this.notesState = new NotesState();
		}

		// The style sheet gets this context as owner before the root adapter, which
		// getThemeOverride returns, wraps it.
		this.styleSheet.setOwner(this);
		this.rootContext = new RootContextAdapter(this);

		this.slide = content.getOwner();
		this.showMasterShapes = true;

		// Runs last, after the style sheet, notes state, root adapter and slide are all assigned.
		SlideLayoutInitializer.initSlidePlaceholders(this);
	}

	/**
	 * Returns the same lazily created NotesState as getNotesState, so both views share one object.
	 */
	@Override
	SlideShapeBase getBackgroundStyle() {
		if (this.notesState == null) {
			this.notesState = new NotesState();
		}
		return this.notesState;
	}

	@Override
	ShapeBase2 getStyleSheet() {
		if (this.styleSheet == null) {
			this.styleSheet = new StyleSheetHolder();
		}
		return this.styleSheet;
	}

	final NotesState getNotesState() {
		if (this.notesState == null) {
			this.notesState = new NotesState();
		}
		return this.notesState;
	}

	final StyleSheetHolder getStyleSheetHolder() {
		if (this.styleSheet == null) {
			this.styleSheet = new StyleSheetHolder();
		}
		return this.styleSheet;
	}

	@Override
	public final TextFrame2 getTitleTextFrame() {
		// Scans the shapes and returns the text frame of the first placeholder of type 1 that is
		// an AutofitShape. If none matches, it returns null. The finally block disposes the
		// enumerator on both the return path and the exception path.
		Iterator enumerator = getFillFormat2().getPointsIterator();
		try {
			while (enumerator.hasNext()) {
				BaseShape shape = (BaseShape) enumerator.next();

				if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == 1) {
					if (TypeHelper.isInstanceOf(shape, AutofitShape.class)) {
						return ((AutofitShape) shape).getTextFrame();
					}
				}
			}
		} finally {
			if (TypeHelper.isDisposable(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}
		return null;
	}

	@Override
	public final ThemeOverride getThemeOverride() {
		return this.rootContext;
	}

	public final Slide2 getSlide() {
		return this.slide;
	}

	@Override
	public boolean getShowMasterShapes() {
		return this.showMasterShapes;
	}

	@Override
	public void setShowMasterShapes(boolean value) {
		this.showMasterShapes = value;
	}


	RasterBitmap renderToBitmap(Size size) {
		GlyphWidthCache<HashKey, SourceKey> glyphCache = new GlyphWidthCache<HashKey, SourceKey>(HashKey.class,
				SourceKey.class);
		// The bitmap's pixel size comes from size, while the painter below is given the slide size
		// in its own units, so drawing scales to the target.
		RasterBitmap bitmap = new RasterBitmap(size.getWidth(), size.getHeight(), 139273);
		bitmap.setResolution(96.0F, 96.0F);
		ClassIdentifier imageRequest = ClassIdentifier.current().getRequest();
		try {
			DocumentMeter.beginRequest(imageRequest.getRequest());
			SizeF slideSize = ((SlideSize) getPresentation2().getDocumentProperties()).getSizeF().copy();
			TextPainter painter = new TextPainter(bitmap, slideSize.getWidth(), slideSize.getHeight());
			try {
				// Paints one unit past every edge: for a 720 by 540 slide the rectangle starts at
				// (-1,-1) and is 722 by 542.
				painter.fillRectangle(
						new FloatRectangle(-1, -1, slideSize.getWidth() + 2, slideSize.getHeight() + 2), null,
						new ShapeFill(ArgbColor.knownColor164().copyOf()));

				renderContent(painter, glyphCache, new RenderOptions());
			} finally {
				if (painter != null)
					painter.dispose();
			}

			DocumentMeter.recordImageSize(imageRequest.getRequest(), bitmap);
		} catch (RuntimeException ex) {
			// On failure the request is completed and the bitmap disposed before rethrowing, so
			// the caller never receives a half-drawn bitmap.
			DocumentMeter.completeRequest(imageRequest.getRequest());
			bitmap.dispose();
			throw ex;
		} finally {
			// Runs on success and failure alike, and disposes the stream of every SourceKey the
			// glyph cache gathered during rendering.
			Iterator enumerator = glyphCache.getStore().getValues().iterator();
			try {
				while (enumerator.hasNext()) {
					SourceKey value = (SourceKey) enumerator.next();
					{
						value.getStream().dispose();
					}
				}
			} finally {
				if (TypeHelper.isDisposable(enumerator, Disposable.class))
					((Disposable) enumerator).dispose();
			}
		}
		return bitmap;
	}

	/**
	 * Renders the slide content into the specified renderer.
	 */
	final void renderContent(ElementRenderer renderer, GlyphWidthCache<HashKey, SourceKey> glyphCache,
							 RenderOptions options) {
		// Transform covering the full slide from (0,0) to the document size, with zero offsets and
		// angle.
		ShapeTransform master = new ShapeTransform(0, 0, this.getPresentation2().getDocumentProperties()
				.getSize().getWidth(), this.getPresentation2().getDocumentProperties().getSize().getHeight(),
				(byte) 0, (byte) 0, 0f);
		ShapeContext3 context = new ShapeContext3(this, glyphCache, options);

		ShapeFill fill = slide.createRenderBlock((ShapeStyle) getEffectiveLayout(), master, renderer.getRenderSpace(),
				context);

		// When createRenderBlock yields no fill, the same fixed colour as renderToBitmap's
		// background is used.
		if (fill == null)
			fill = new ShapeFill(ArgbColor.knownColor164().copyOf());

		renderer.fillRectangle(master.toRectangle().copy(), null, fill);

		if (getPresentation() != null) {
			// Builds the layout tree and its master slide on first use, so later renders and
			// findBindings find a tree.
			if (getPresentation().getSections().getLayoutTree() == null) {
				getPresentation().getSections().createLayoutTree();
				((MasterSlideBuilder) getPresentation().getSections()).buildMasterSlide();
			}

			if (this.showMasterShapes) {
				((ArrayUtil) getPresentation().getSections().getLayoutTree()).masterRenderer
						.renderMasterShapes(renderer, context);
			}
		}

		// Picture placeholders are drawn as bitmaps; their fill is suppressed until the shapes are rendered.
		List<FillFormat4> savedFillFormats = new ArrayList<FillFormat4>();
		List<Byte> savedFillTypes = new ArrayList<Byte>();
		if (this.slide != null) {
			Iterator enumerator = getFillFormat2().getPointsIterator();
			try {
				while (enumerator.hasNext()) {
					AutofitShape autofit = TypeHelper.castTo((BaseShape) enumerator.next(), AutofitShape.class);

					// Only placeholders of type 14 with positive width and height get a bitmap.
					// Zero-sized ones are skipped rather than passed to a zero-pixel
					// renderToBitmap.
					if ((autofit != null) && (autofit.getPlaceholder() != null)
							&& (autofit.getPlaceholder().getType() == 14)
							&& (autofit.getBounds().getWidth() > 0) && (autofit.getBounds().getHeight() > 0)) {
						FillFormat4 tempFillFormat = (FillFormat4) autofit.getFillFormat();

						if (tempFillFormat != null) {
							savedFillFormats.add(tempFillFormat);
							savedFillTypes.add(tempFillFormat.getFillType());
							tempFillFormat.setFillType((byte) 0);
						}

						ShapeBounds3 bounds3 = autofit.getBounds();
						// The bitmap is 2.775 times the bounds, so 100 by 50 bounds give 277.5 by
						// 138.75 before integer conversion. The image is then drawn back into
						// those bounds.
						RasterBitmap bitmap = this.slide
								.renderToBitmap(new Size(
										TypeHelper.toInt(Double.valueOf(bounds3.getWidth() * 2.775), 14),
										TypeHelper.toInt(Double.valueOf(bounds3.getHeight() * 2.775), 14)));
						try {
							MemoryStream memoryStream = new MemoryStream();
							try {
								bitmap.saveTo(memoryStream, ImageFormat.png());
								ImageData image = new ImageData(memoryStream.toArray());
								try {
									renderer.drawImage(image, new FloatRectangle(bounds3.getX(), bounds3.getY(),
											bounds3.getWidth(), bounds3.getHeight()), new FloatRectangle(0, 0,
											bitmap.getWidth(), bitmap.getHeight()), new ClipRegion());
								} finally {
									if (image != null)
										image.dispose();
								}
							} finally {
								if (memoryStream != null)
									memoryStream.dispose();
							}
						} finally {
							if (bitmap != null)
								bitmap.dispose();
						}
					}
				}
			} finally {
				if (TypeHelper.isDisposable(enumerator, Disposable.class))
					((Disposable) enumerator).dispose();
			}
		}

		// Runs while the saved placeholders still have fill type 0. The restore below comes only
		// after it.
		masterRenderer.renderMasterShapes(renderer, context);

		// Restores in reverse order. If two placeholders share one FillFormat4, the second entry
		// saved 0, so restoring backwards ends on the first, original type.
		for (int i = savedFillFormats.size() - 1; i >= 0; i--)
			savedFillFormats.get(i).setFillType(savedFillTypes.get(i));

		renderChildren(renderer);
	}

	@Override
	ThreeDFormat getEffectiveLayout() {
		// Type -1 on this context's format defers to the layout tree's format. Without a
		// presentation or tree, the own format is returned even when its type is -1.
		if ((getThreeDFormat().getType() == -1) && (getPresentation() != null)) {
			if (getPresentation().getSections().getLayoutTree() != null) {
				return getPresentation().getSections().getLayoutTree().getThreeDFormat();
			}
		}

		return getThreeDFormat();
	}

	final StyledElement createRenderedElement(boolean isMono, GlyphWidthCache<HashKey, SourceKey> glyphCache,
			RenderOptions options) {
		// Pixel size is the document size converted to int, at 72 by 72 resolution, with grayscale
		// taken from options.
		ProxyRenderer renderer = new ProxyRenderer(
				TypeHelper.toInt(this.getPresentation().getDocumentProperties().getSize()
						.getWidth(), 14),
				TypeHelper.toInt(this.getPresentation().getDocumentProperties().getSize()
						.getHeight(), 14), 72, 72, isMono, options.grayscale, ((Presentation2) getPresentation())
						.getRenderer(), null);
		renderContent(renderer, glyphCache, options);
		return renderer.getRenderedElement();
	}

	@Override
	BaseShape[] findBindings(ArrowStyle arrowStyle) {
		// Without a presentation or layout tree, and also when the tree's resolver finds nothing,
		// the shared empty noShapes array is returned. Otherwise the result is a one-element
		// array.
		if (getPresentation() != null && (getPresentation().getSections().getLayoutTree() != null)) {
			BaseShape shapeFromMaster = ((ArrayUtil) getPresentation().getSections().getLayoutTree()).bindingResolver
					.resolve(arrowStyle, null);
			return (shapeFromMaster == null) ? noShapes : new BaseShape[] { shapeFromMaster };
		}
		return noShapes;
	}
}
