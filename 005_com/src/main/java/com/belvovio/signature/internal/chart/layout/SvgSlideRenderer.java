/*
 * Builds an SVG document for one slide from the drawing calls the base renderer makes: shapes,
 * rectangles, images, text runs, hyperlinks and shape event handlers. Shape-level output is
 * appended to the element on top of elementStack, whose bottom is a root Group; transform groups,
 * mouse-action anchors and event-handler groups are pushed so that later output nests inside them.
 * Text is buffered in pendingText and deferredElements and becomes one serialized Text element
 * only when closeTextBlock runs, which resetState, closeGroup and both write methods trigger.
 * writeTo and writeToStream then place the root group's children in a scaled group under an Svg
 * canvas, add the Defs collected by the HtmlPageRenderer, and serialize the tree as XML.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.Stack;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.svg.clip.ClipPathElement;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.impl.elements.PresentationElement;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.io.file.BufferedStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.path2.Path;
import com.belvovio.signature.internal.chart.layout.impl.propertystorage.FontFamilyHelper;
import com.belvovio.signature.internal.chart.layout.impl.propertystorage.MatrixConverter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.PathSegmenter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.impl.xmlserial.NodeSerializer;
import com.belvovio.signature.internal.c.a.s.i.shape2.Rect;
import com.belvovio.signature.internal.c.a.s.i.element.Anchor;
import com.belvovio.signature.internal.c.a.s.i.element.Defs;
import com.belvovio.signature.internal.c.a.s.i.element.Group;
import com.belvovio.signature.internal.c.a.s.i.element.Svg;
import com.belvovio.signature.internal.c.a.s.i.element.Use;
import com.belvovio.signature.internal.c.a.s.i.text.RawText;
import com.belvovio.signature.internal.c.a.s.i.text.Text;
import com.belvovio.signature.internal.c.a.s.i.text.TextBase;
import com.belvovio.signature.internal.c.a.s.i.text.Tspan;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Color2;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.LengthList;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.PreserveAspectRatio;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.ViewBox;
import com.belvovio.signature.internal.chart.layout.ms.System.Array;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;
import com.belvovio.signature.internal.chart.layout.ms.System.Predicate;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlTextWriter;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * SVG renderer that turns RendererBase drawing callbacks into an element tree. Gradients,
 * patterns, markers, images and font names are shared through the HtmlPageRenderer.
 */
final class SvgSlideRenderer extends RendererBase
{
	/**
	 * Gives each distinct clip rectangle a single clipPath id. initialize seeds it with an empty
	 * rectangle mapped to "NoClip".
	 */
	private Dictionary<FloatRectangle, String> clipIds = new Dictionary<FloatRectangle, String>();
	/**
	 * Numeric suffix for the next ClipRect_ id that ensureClipPath creates.
	 */
	private int clipCounter;
	/**
	 * Id that applyClipPath writes into clip-path attributes. The value "NoClip" means no
	 * attribute is written.
	 */
	private String currentClip;
	/**
	 * initialize always replaces this value with the constructor argument. createCanvasGroup and
	 * createScaledGroup divide canvas sizes and scale factors by it.
	 */
	private float pageSize = 576;
	/**
	 * Ratio of pageSize to the geometric mean of the slide dimensions. Border widths and arrow
	 * lengths are multiplied by it.
	 */
	private float scale;
	private ExportOptions options;
	private HtmlPageRenderer resources;
	/**
	 * Transform built from the current matrix in applyState. emitPendingShape wraps later elements
	 * in a group carrying it when it is not empty.
	 */
	private Transform stroke;
	/**
	 * True while the transform group opened by emitPendingShape sits on elementStack. closeGroup
	 * pops that group and clears the flag.
	 */
	private boolean groupOpen;
	/**
	 * Despite its name, this is true while a text block is open: beginText sets it and
	 * closeTextBlock clears it.
	 */
	private boolean clipOpen;
	/**
	 * Set by every drawing call through flushPending, cleared by reset, and read through
	 * isShapeOpen.
	 */
	private boolean shapeOpen;
	/**
	 * Set by reset. While it is set, the next flushPending replays the event-handler groups that
	 * are still pending into the new tree.
	 */
	private boolean needsFlush;
	/**
	 * External link between beginLink and endLink. While it is set, each text run is drawn at
	 * once, and writeTextStyle always writes an explicit fill.
	 */
	private HyperlinkAction externalLink;
	/**
	 * Mouse action whose anchor is currently pushed on elementStack. endMouseAction pops that
	 * anchor.
	 */
	private HyperlinkAction actionLink;
	/**
	 * Shared by drawPlainText and nextTextPathId so that every tp_ id in the document is distinct.
	 */
	private int textPathCounter;
	/**
	 * Suffix for the sp_ ids that buildHatchPattern creates.
	 */
	private int spanCounter;
	/**
	 * Anchors that receive the text spans of an open block. addElement routes each span to the top
	 * anchor instead of deferredElements.
	 */
	private Stack<Anchor> linkStack = new Stack<Anchor>();
	/**
	 * Shape-level nesting stack. appendElement adds to its top, and pushElement also makes the new
	 * element the top.
	 */
	private Stack<PresentationElement> elementStack = new Stack<PresentationElement>();
	/**
	 * Spans, and anchors holding spans, for the open text block. writeTextElements wraps them in
	 * one Text element.
	 */
	private GenericList<PresentationElement> deferredElements = new GenericList<PresentationElement>();
	/**
	 * Origin of the first run of the block, or of a run whose applied flag is true. Used as the
	 * x/y of the Text element when runs are not individually positioned.
	 */
	private Nullable<PointF> textBounds = new Nullable<PointF>();
	/**
	 * Font of the open text block, and null outside one. needsSpecialStyling and writeTextStyle
	 * dereference it, so they may run only while a block is open.
	 */
	private FontState currentFont;
	/**
	 * Run still waiting for compatible followers. drawLines turns it into spans once an
	 * incompatible run, a link, flush or a vectorized run arrives.
	 */
	private ShapeState3 pendingText;
	/**
	 * vectorizeMode and lastFontName cache the font-substitution mode of the last font looked up
	 * in shouldVectorize.
	 */
	private int vectorizeMode;
	private String lastFontName;
	int lineCount;
	/**
	 * When true, drawLines emits each run as a single span instead of splitting it at whitespace.
	 */
	private boolean noWrap = false;
	boolean hasSlideBorder;
	/**
	 * Set by the caller before writing. Affects the background mode of both the canvas and the
	 * scaled group.
	 */
	boolean transparentBackground;
	/**
	 * Passes the pixel and slide sizes to the base renderer. A null options or resources argument
	 * is replaced by a default instance.
	 */
	public SvgSlideRenderer(int width, int height, float slideWidth, float slideHeight, float pageSize, ExportOptions options, HtmlPageRenderer resources)
	{
		super(width, height, slideWidth, slideHeight);
		initialize(slideWidth, slideHeight, pageSize, options, resources);
	}

	private void initialize(float slideWidth, float slideHeight, float pageSize, ExportOptions options, HtmlPageRenderer resources)
	{
		// Builds the initial stroke transform from an identity matrix, so emitPendingShape always
		// has a transform to test.
		applyState(new Matrix());
		if (options == null)
		{
			options = new ExportOptions();
		}
		if (resources == null)
		{
			resources = new HtmlPageRenderer(new ObjectIndexRegistry());
		}
		this.resources = resources;
		this.options = options;
		clipOpen = false;
		groupOpen = false;
		elementStack = new Stack<PresentationElement>();
		// The root group collects all top-level output. createScaledGroup later reads its
		// children.
		elementStack.push(new Group());
		this.pageSize = pageSize;
		// Example: a 720 x 540 slide has sqrt(388800) ≈ 623.54, so with pageSize 576 the scale is
		// about 0.924.
		scale = (float)(this.pageSize / MathUtils.sqrt((double)slideWidth * slideHeight));
		currentClip = "NoClip";
		// Registering the empty rectangle means ensureClipPath with empty bounds resolves to
		// "NoClip" instead of creating a clip rectangle.
		clipIds.addItem(new FloatRectangle(), currentClip);
	}
	
	/**
	 * Writes a full XML document, with declaration and SVG 1.1 doctype, in UTF-8. Because
	 * createScaledGroup pops the whole elementStack, the drawn content is emitted once; reset must
	 * push a fresh root before drawing again.
	 */
	public final void writeTo(RandomAccessStream stream, boolean close)
	{
		// The open text block is still buffered, so it must be appended to the tree before the
		// tree is collected.
		closeTextBlock();
		Svg canvas = createCanvasGroup();
		// Defs are built only after drawing, since gradients, markers and images are registered
		// while elements are drawn. Empty Defs are left out of the output.
		Defs defs = resources.buildDocument(this);
		if (defs.hasChildren())
		{
			canvas.addChild(defs);
		}
		canvas.addChild(createScaledGroup(close));
		XmlTextWriter xmlWriter = new XmlTextWriter(stream, Encoding.getUTF8());
		xmlWriter.setFormatting(1);
		writeSvgHeader(xmlWriter);
		NodeSerializer.serializeTo(canvas, xmlWriter);
		xmlWriter.flush();
		xmlWriter.close();
	}
	
	/**
	 * Produces the same tree as writeTo, but without the XML declaration or doctype and with the
	 * writer's default encoding. It also releases the shared resources afterwards.
	 */
	public final void writeToStream(BufferedStream stream, boolean close)
	{
		closeTextBlock();
		XmlTextWriter streamWriter = new XmlTextWriter(stream);
		streamWriter.setFormatting(1);
		Svg canvas = createCanvasGroup();
		Defs defs = resources.buildDocument(this);
		if (defs.hasChildren())
		{
			canvas.addChild(defs);
		}
		canvas.addChild(createScaledGroup(close));
		NodeSerializer.serializeTo(canvas, streamWriter);
		streamWriter.close();
		// Resources are released only after serialization, because the Defs built from them have
		// just been written.
		resources.releaseResources();
	}
	
	/**
	 * Throws away everything drawn so far by starting a new root group. needsFlush makes the next
	 * drawing call reopen the event-handler groups that are still pending.
	 */
	public final void reset()
	{
		elementStack.clear();
		elementStack.push(new Group());
		groupOpen = false;
		shapeOpen = false;
		needsFlush = true;
	}
	
	/**
	 * Canvas size is the canvas dimension divided by pageSize. The viewBox uses the same ratio
	 * multiplied by the base scale factors and rounded by toPixels, matching the scale() that
	 * createScaledGroup applies to the content.
	 */
	final Svg createCanvasGroup()
	{
		Svg root = new Svg();
		root.setWidth(new Length(getCanvasWidth() / pageSize, 8));
		root.setHeight(new Length(getCanvasHeight() / pageSize, 8));
		root.setCssClass("slides-canvas");
		if (transparentBackground)
		{
			root.setBackgroundMode(0);
		}
		root.setViewBox(new ViewBox(0.0F, 0.0F, toPixels(getCanvasWidth() * getScaleX() / pageSize), toPixels(getCanvasHeight() * getScaleY() / pageSize)));
		return root;
	}
	
	/**
	 * Writes a standalone XML declaration and the SVG 1.1 public doctype.
	 */
	final void writeSvgHeader(XmlWriter writer)
	{
		writer.writeStartDocument(true);
		writer.writeDocType("svg", "-//W3C//DTD SVG 1.1//EN", "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd", null);
	}
	
	/**
	 * Content group whose scale() transform maps the pixel coordinates used by every element into
	 * the canvas viewBox.
	 */
	final Group createScaledGroup(boolean close)
	{
		Group scaled = new Group();
		scaled.setRenderingHint(3);
		if (transparentBackground)
		{
			scaled.setBackgroundMode(1);
		}
		// Example: with getScaleX() 2 and pageSize 576 the x factor is 2 / 576 ≈ 0.00347,
		// formatted by XmlConvert.
		scaled.setTransform(StringUtils.format("scale({0}, {1})", XmlConvert.formatFloat(getScaleX() / pageSize), XmlConvert.formatFloat(getScaleY() / pageSize)));
		// The bottom of the stack is the root group collecting all drawn elements
		PresentationElement element = elementStack.pop();
		// Popping down to the bottom discards any transform, anchor or handler groups still open.
		// Their content is not lost, because pushElement attached them to their parent before
		// pushing.
		while (elementStack.size() > 0)
		{
			element = elementStack.pop();
		}
		for (int i = 0; i < element.children.size(); i++)
		{
			scaled.addChild(element.children.get_Item(i));
		}
		return scaled;
	}
	
	/**
	 * Runs before each drawing call. It marks a shape as open, replays event-handler groups after
	 * a reset, and then opens the transform group. This order puts the transform group inside the
	 * handler groups.
	 */
	private void flushPending()
	{
		shapeOpen = true;
		flushEventHandlers();
		emitPendingShape();
	}
	
	/**
	 * Opens at most one transform group at a time; groupOpen blocks another until closeGroup pops
	 * it. With an empty transform, output goes straight into the current top element.
	 */
	private void emitPendingShape()
	{
		if ((!groupOpen) && (!stroke.isEmpty()))
		{
			Group group = new Group();
			group.setTransform(stroke.toSvgString());
			pushElement(group);
			groupOpen = true;
		}
	}
	
	@Override
	protected Matrix getDefaultState()
	{
		return super.getDefaultState();
	}
	
	/**
	 * Each state change rebuilds stroke. emitPendingShape reads it when it opens the next
	 * transform group.
	 */
	@Override
	protected void applyState(Matrix state)
	{
		super.applyState(state);
		stroke = new Transform(MatrixConverter.toElements(state), 4);
	}
	
	/**
	 * Closes the text block and the transform group before the base reset, so that the following
	 * elements are not nested under the old transform.
	 */
	@Override
	protected void resetState()
	{
		closeTextBlock();
		closeGroup();
		if (!currentMatrix.isIdentity() && currentMatrix.getScaleX() == 1.0F && currentMatrix.getShearY() == 0.0F && currentMatrix.getShearX() == 0.0F && currentMatrix.getScaleY() == 1.0F && currentMatrix.getTranslateX() == 0.0F && currentMatrix.getTranslateY() == 0.0F)
		{
			currentMatrix = new Matrix();
		}
		super.resetState();
	}
	
	/**
	 * The text block is closed first because its Text element is appended to the top of
	 * elementStack. Here that top is still the transform group, so the text keeps the transform it
	 * was drawn with.
	 */
	private void closeGroup()
	{
		if (groupOpen)
		{
			closeTextBlock();
			elementStack.pop();
		}
		groupOpen = false;
	}
	
	/**
	 * Emits nothing unless there is a visible border or a non-empty fill. PathSegmenter.split
	 * produces outer and inner path data. Only the inner element gets arrow markers, because
	 * applyBorder is called with skipMarkers true for the outer one.
	 */
	@Override
	public void drawShape(DrawingPath path, LineFormat2 borderLine, ShapeFill fill)
	{
		boolean drawBorder = (borderLine != null && borderLine.isVisible());
		boolean drawFill = (fill != null && fill.getFillKind() != 0);
		if ((!drawBorder) && (!drawFill))
		{
			return;
		}
		String filterIds = null;
		flushPending();
		DrawingPath transformedPath = null;
		// A border with a non-zero style is outlined by stroking a clone of the path with the
		// border pen. Clearing drawBorder leaves the main shape without a stroke, and the outline
		// is filled at the end of this method.
		if ((drawBorder && borderLine.getStyle() != 0))
		{
			drawBorder = false;
			transformedPath = (DrawingPath) path.deepClone();
			Pen pen = borderLine.toPen();
			transformedPath.strokeWithPen(pen);
			pen.dispose();
		}
		ManagedStringBuilder outer = new ManagedStringBuilder();
		ManagedStringBuilder inner = new ManagedStringBuilder();
		float lineWidth3 = 0f;
		float lineWidth4 = 0f;
		// saveArrowHead registers the marker and returns a factor in lineWidthRef. The factor
		// times the scaled border width is handed to PathSegmenter.split for the path start; the
		// block below does the same for the path end.
		if ((drawBorder && borderLine.getBeginArrowStyle() != 0))
		{
			float[] lineWidthRef = new float[]
			{
				lineWidth3
			};
			resources.saveArrowHead(this, borderLine.getBeginArrowStyle(), borderLine.getBeginArrowLength(), borderLine.getBeginArrowWidth(), true, borderLine.getLineData().copyOf(), lineWidthRef);
			lineWidth3 = lineWidthRef[0] * (float)(borderLine.getWidth() * scale);
		}
		if ((drawBorder && borderLine.getEndArrowStyle() != 0))
		{
			float[] lineWidthRef = new float[]
			{
				lineWidth4
			};
			resources.saveArrowHead(this, borderLine.getEndArrowStyle(), borderLine.getEndArrowLength(), borderLine.getEndArrowWidth(), false, borderLine.getLineData().copyOf(), lineWidthRef);
			lineWidth4 = lineWidthRef[0] * (float)(borderLine.getWidth() * scale);
		}
		if ((drawBorder || drawFill))
		{
			PathSegmenter.split(path, outer, inner, lineWidth3, lineWidth4, (borderLine != null ? (float)(borderLine.getWidth() * scale) : 0f));
			if (outer.getLength() > 0)
			{
				String outerData = outer.toString();
				// A gradient fill (kind 2) in direction 2 to 5, or in direction 6 without a tile
				// mode, is replaced by triangle fans unless gradient splitting is disabled.
				// Setting fill to null then makes applyBorder write fill "none", so the shape
				// contributes only its border over the triangles.
				if (((fill != null && fill.getFillKind() == 2) && !options.getDisableGradientSplit()) && ((fill.getGradientDirection2() == 6 && fill.getTileMode() == null) || fill.getGradientDirection2() == 2 || fill.getGradientDirection2() == 3 || fill.getGradientDirection2() == 4 || fill.getGradientDirection2() == 5))
				{
					String[] filterIdsRef = new String[]
					{
						filterIds
					};
					buildHatchPattern(fill, filterIdsRef);
					filterIds = filterIdsRef[0];
					fill = null;
				}
				Path outerEl = new Path();
				if (!StringUtils.isNullOrEmpty(filterIds))
				{
					// The shape carries the sp_ id that buildHatchPattern passed to
					// resources.addClipPath, and the triangles are clipped by that registration.
					outerEl.setId(filterIds);
				}
				applyClipPath(outerEl);
				applyBorder(outerEl, (drawBorder ? borderLine : null), true, fill, path);
				outerEl.setD(outerData);
				appendElement(outerEl);
			}
			if (inner.getLength() > 0)
			{
				String innerData = inner.toString();
				if (((fill != null && fill.getFillKind() == 2) && !options.getDisableGradientSplit()) && ((fill.getGradientDirection2() == 6 && fill.getTileMode() == null) || fill.getGradientDirection2() == 2 || fill.getGradientDirection2() == 3 || fill.getGradientDirection2() == 4 || fill.getGradientDirection2() == 5))
				{
					String[] filterIdsRef = new String[]
					{
						filterIds
					};
					buildHatchPattern(fill, filterIdsRef);
					filterIds = filterIdsRef[0];
					fill = null;
				}
				Path innerEl = new Path();
				if (!StringUtils.isNullOrEmpty(filterIds))
				{
					innerEl.setId(filterIds);
				}
				applyClipPath(innerEl);
				applyBorder(innerEl, (drawBorder ? borderLine : null), false, fill, path);
				innerEl.setD(innerData);
				appendElement(innerEl);
			}
		}
		if (transformedPath != null)
		{
			// Fills the outlined border using the line's fill. The border argument is null, so
			// this recursive call cannot take the outlining branch again.
			drawShape(transformedPath, null, borderLine.lineData);
		}
	}
	
	@Override
	public void drawRectangle(FloatRectangle rectangle, LineFormat2 borderLine, ShapeFill fill)
	{
		drawRectangleShape(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), borderLine, fill);
	}
	
	/**
	 * Same skip rule and gradient handling as drawShape, but drawn as a Rect with rounded pixel
	 * coordinates and no arrow markers. No path is passed for picture fills.
	 */
	private void drawRectangleShape(float x, float y, float width, float height, LineFormat2 borderLine, ShapeFill fill)
	{
		boolean drawBorder = (borderLine != null && borderLine.isVisible());
		boolean drawFill = (fill != null && fill.getFillKind() != 0);
		if ((!drawBorder) && (!drawFill))
		{
			return;
		}
		flushPending();
		String filterIds = null;
		if (((fill != null && fill.getFillKind() == 2) && !options.getDisableGradientSplit()) && ((fill.getGradientDirection2() == 6 && fill.getTileMode() == null) || fill.getGradientDirection2() == 2 || fill.getGradientDirection2() == 3 || fill.getGradientDirection2() == 4 || fill.getGradientDirection2() == 5))
		{
			String[] filterIdsRef = new String[]
			{
				filterIds
			};
			buildHatchPattern(fill, filterIdsRef);
			filterIds = filterIdsRef[0];
			fill = null;
		}
		Rect el = new Rect();
		if (filterIds != null)
		{
			el.setId(filterIds);
		}
		el.setX(Length.unitless(toPixels(x)));
		el.setY(Length.unitless(toPixels(y)));
		el.setWidth(Length.unitless(toPixels(width)));
		el.setHeight(Length.unitless(toPixels(height)));
		applyBorder(el, borderLine, true, fill, null);
		appendElement(el);
	}
	
	// Draws the gradient as triangles that fan out from a center point, clipped to the shape
	private void buildHatchPattern(ShapeFill fill, String[] filterIds)
	{
		// Each call takes the next sp_ id. The caller sets this id on the shape, and the clip path
		// registered under it bounds the triangles.
		filterIds[0] = StringUtils.concatAll("sp_", Int32Helper.intToString(this.spanCounter++));
		new PointF();
		FloatRectangle fillBounds = fill.getFillBounds().copy();
		PointF[] triangleVertices;
		PointF triangleApex;
		// For directions 2 to 5 the apex is one corner and the other three corners give two
		// triangles. For direction 2 these are (top-left, top-right, bottom-right) and (top-left,
		// bottom-right, bottom-left), which together cover the rectangle.
		switch (fill.getGradientDirection2())
		{
			case 2:
				triangleVertices = new PointF[]
				{
					new PointF(fillBounds.getRight(), fillBounds.getTop()),
					new PointF(fillBounds.getRight(), fillBounds.getBottom()),
					new PointF(fillBounds.getLeft(), fillBounds.getBottom())
				};
				triangleApex = new PointF(fillBounds.getLeft(), fillBounds.getTop());
				break;
			case 3:
				triangleVertices = new PointF[]
				{
					new PointF(fillBounds.getRight(), fillBounds.getBottom()),
					new PointF(fillBounds.getLeft(), fillBounds.getBottom()),
					new PointF(fillBounds.getLeft(), fillBounds.getTop())
				};
				triangleApex = new PointF(fillBounds.getRight(), fillBounds.getTop());
				break;
			case 4:
				triangleVertices = new PointF[]
				{
					new PointF(fillBounds.getLeft(), fillBounds.getTop()),
					new PointF(fillBounds.getRight(), fillBounds.getTop()),
					new PointF(fillBounds.getRight(), fillBounds.getBottom())
				};
				triangleApex = new PointF(fillBounds.getLeft(), fillBounds.getBottom());
				break;
			case 5:
				triangleVertices = new PointF[]
				{
					new PointF(fillBounds.getLeft(), fillBounds.getBottom()),
					new PointF(fillBounds.getLeft(), fillBounds.getTop()),
					new PointF(fillBounds.getRight(), fillBounds.getTop())
				};
				triangleApex = new PointF(fillBounds.getRight(), fillBounds.getBottom());
				break;
			default:
				// Other directions fan out from the rectangle's center. The tile mode's points are
				// used if it has any; otherwise the closed five-point outline gives four
				// triangles.
				if (fill.getTileMode() != null)
				{
					triangleVertices = fill.getTileMode().getPoints();
				}
				else
				{
					triangleVertices = new PointF[]
					{
						new PointF(fillBounds.getLeft(), fillBounds.getTop()),
						new PointF(fillBounds.getRight(), fillBounds.getTop()),
						new PointF(fillBounds.getRight(), fillBounds.getBottom()),
						new PointF(fillBounds.getLeft(), fillBounds.getBottom()),
						new PointF(fillBounds.getLeft(), fillBounds.getTop())
					};
				}
				triangleApex = new PointF((fillBounds.getLeft() + fillBounds.getRight()) / 2.0F, (fillBounds.getTop() + fillBounds.getBottom()) / 2.0F);
				break;
		}
		String gradientRef = toUrlReference(resources.addClipPath(filterIds[0]));
		// Each pair of consecutive vertices forms a triangle with the apex. A triangle is skipped
		// when any two of its points are less than 1 unit apart in summed x and y distance; for
		// example, a fill 0.6 units tall loses its side triangles.
		for (int i = 1; i < triangleVertices.length; i++)
		{
			PointF b = triangleVertices[i].copy();
			PointF prev = triangleVertices[i - 1].copy();
			// Skip degenerate triangles
			if (MathUtils.abs(b.getX() - prev.getX()) + MathUtils.abs(b.getY() - prev.getY()) < 1.0F)
			{
				continue;
			}
			if (MathUtils.abs(b.getX() - triangleApex.getX()) + MathUtils.abs(b.getY() - triangleApex.getY()) < 1.0F)
			{
				continue;
			}
			if (MathUtils.abs(prev.getX() - triangleApex.getX()) + MathUtils.abs(prev.getY() - triangleApex.getY()) < 1.0F)
			{
				continue;
			}
			// Each triangle gets its own gradient, built from its three points and the fill
			// bounds. The triangle is filled and stroked at width 8 with that gradient, then
			// clipped by the shape's clip path.
			String gradientId = resources.saveTriangleGradient(fill, b.copy(), prev.copy(), triangleApex.copy(), fillBounds.copy());
			String pathData = StringUtils.format("M{0},{1} L{2},{3} L{4},{5} z", toPixels(triangleApex.getX()), toPixels(triangleApex.getY()), toPixels(prev.getX()), toPixels(prev.getY()), toPixels(b.getX()), toPixels(b.getY()));
			Path el = new Path();
			el.setD(pathData);
			el.setFill(toUrlReference(gradientId));
			el.setStroke(toUrlReference(gradientId));
			el.setStrokeWidth(Length.unitless(8.0F));
			el.setClipPath(gradientRef);
			appendElement(el);
		}
	}
	
	@Override
	public void drawImage(ImageEntry image, FloatRectangle targetRect, FloatRectangle sourceRect, ClipRegion clipRegion)
	{
		// iw and ih start as the image's own size. An EMF image replaces them with its metafile
		// bounds.
		float iw = image.getWidth();
		float ih = image.getHeight();
		FloatRectangle dst = targetRect;
		FloatRectangle src = sourceRect;
		if ("image/x-emf".equals(image.getContentType()))
		{
			ImageSaver img = ((ImageData)image).getImageCopy();
			int[] imgTypeRef = new int[]
			{
				2
			};
			// Clips the source to the metafile bounds and shrinks the target in proportion.
			// Example: source x 0 width 100, bounds x 10 width 80, target x 0 width 200 gives
			// target x 20 width 160. The source is then shifted to be relative to the bounds.
			FloatRectangle imgBounds = img.getBounds(imgTypeRef).copy();
			int imgType = imgTypeRef[0];
			iw = imgBounds.getWidth();
			ih = imgBounds.getHeight();
			FloatRectangle oldsrc = src.copy();
			src.intersect(imgBounds.copy());
			dst = new FloatRectangle(dst.getX() + (src.getX() - oldsrc.getX()) / oldsrc.getWidth() * dst.getWidth(), dst.getY() + (src.getY() - oldsrc.getY()) / oldsrc.getHeight() * dst.getHeight(), src.getWidth() / oldsrc.getWidth() * dst.getWidth(), src.getHeight() / oldsrc.getHeight() * dst.getHeight());
			src.setX(src.getX() - imgBounds.getX());
			src.setY(src.getY() - imgBounds.getY());
		}
		flushPending();
		// Empty source or target regions draw nothing. flushPending has already run at this point,
		// so groups may still have been opened.
		if ((src.getWidth() <= 0 || src.getHeight() <= 0) || (dst.getWidth() <= 0 || dst.getHeight() <= 0))
		{
			return;
		}
		// The whole image is scaled so that the source region lands on the target. Example: iw
		// 100, source x 25 width 50, target x 0 width 200 gives renderedWidth 400 and renderedX
		// -100, so image x 25 to 75 maps to 0 to 200.
		float renderedWidth = iw * dst.getWidth() / src.getWidth();
		float renderedHeight = ih * dst.getHeight() / src.getHeight();
		float renderedX = dst.getX() - src.getX() / iw * renderedWidth;
		float renderedY = dst.getY() - src.getY() / ih * renderedHeight;
		// Amounts to cut from each side of the rendered image; in the example above, ex1 and ex2
		// are both 100. When the source reaches past the image edge the value goes negative and is
		// clamped to zero below.
		float ex1 = src.getLeft() / iw * renderedWidth;
		float ex2 = (1.0F - src.getRight() / iw) * renderedWidth;
		float ey1 = src.getTop() / ih * renderedHeight;
		float ey2 = (1.0F - src.getBottom() / ih) * renderedHeight;
		if (ex1 < 0)
		{
			ex1 = 0;
		}
		if (ey1 < 0)
		{
			ey1 = 0;
		}
		if (ex2 < 0)
		{
			ex2 = 0;
		}
		if (ey2 < 0)
		{
			ey2 = 0;
		}
		// The raster data is stored once in the shared resources and referenced by a use element
		// through its id.
		String imageId = resources.saveRasterImage(this, (ImageData)image, renderedWidth, renderedHeight);
		Use imgElement = new Use();
		imgElement.setX(Length.unitless(toPixels(renderedX)));
		imgElement.setY(Length.unitless(toPixels(renderedY)));
		imgElement.setWidth(Length.unitless(toPixels(renderedWidth)));
		imgElement.setHeight(Length.unitless(toPixels(renderedHeight)));
		if (((ex1 > 0 || ex2 > 0) || ey1 > 0) || ey2 > 0)
		{
			// Written as a CSS clip rect in top, right, bottom, left order, with each value
			// converted to int. It is added only when some side is actually cut.
			imgElement.attributes.setItem("clip", StringUtils.format("rect({0},{1},{2},{3})", XmlConvert.formatInt(TypeHelper.castToInt(ey1, 13)), XmlConvert.formatInt(TypeHelper.castToInt(ex2, 13)), XmlConvert.formatInt(TypeHelper.castToInt(ey2, 13)), XmlConvert.formatInt(TypeHelper.castToInt(ex1, 13))));
		}
		imgElement.setPreserveAspectRatio(new PreserveAspectRatio(0));
		imgElement.setXlinkHref(StringUtils.format("#{0}", imageId));
		appendElement(imgElement);
	}
	
	/**
	 * A null text draws nothing. Text that is not vectorized joins the open text block, opening
	 * one with this style if needed. Vectorized text first draws the buffered run, so the output
	 * stays in call order. Every font name used is recorded once in resources.fontNames.
	 */
	@Override
	public void drawText(String text, FloatRectangle rectangle, FontState style)
	{
		if (text == null)
		{
			return;
		}
		if (!shouldVectorize(style))
		{
			if (!clipOpen)
			{
				beginText(style);
			}
			appendTextRun(text, rectangle.copy(), style);
		}
		else
		{
			if (pendingText != null)
			{
				drawLines(pendingText);
				pendingText = null;
			}
			drawPlainText(text, rectangle.getLocation().copy(), style);
		}
		if (!resources.fontNames.containsItem(style.getFontName()))
		{
			resources.fontNames.addItem(style.getFontName());
		}
	}
	
	private void beginText(FontState style)
	{
		// flushPending runs before the block opens. The Text element appended later therefore
		// lands inside the current transform and handler groups.
		flushPending();
		clipOpen = true;
		currentFont = style;
	}
	
	/**
	 * Buffers or emits a run. When the style's pending flag is true, the run, merged into
	 * pendingText if canAppend allows, is drawn at once and nothing stays pending. The block is
	 * also closed unless special styling applies. Otherwise the run becomes pending, is appended
	 * to a compatible pending run, or replaces an incompatible one after that one is drawn.
	 */
	private void appendTextRun(String text, FloatRectangle rect, FontState style)
	{
		ShapeState3 fresh = new ShapeState3(text, rect.copy(), style);
		boolean defaultObject = (style.getPendingFlags().hasValue() && ((Boolean) style.getPendingFlags().getValueAs(boolean.class)).booleanValue());
		boolean pendingDirty = (pendingText == null);
		boolean pendingMatch = (pendingText != null && pendingText.canAppend(fresh));
		boolean overrideText = (style.getAppliedFlags().hasValue() && ((Boolean) style.getAppliedFlags().getValueAs(boolean.class)).booleanValue());
		boolean unusedFlag = !textBounds.hasValue();
		// The block position comes from the first run, or is reset by any run whose applied flag
		// is true.
		if ((overrideText || unusedFlag))
		{
			textBounds = new Nullable<PointF>(new PointF(fresh.getOrigin().getX(), fresh.getOrigin().getY()));
		}
		if (defaultObject)
		{
			if (pendingDirty)
			{
				drawLines(fresh);
			}
			else if (pendingMatch)
			{
				pendingText.appendText(text, rect.getWidth());
				drawLines(pendingText);
			}
			else
			{
				drawLines(pendingText);
				drawLines(fresh);
			}
			pendingText = null;
			if (!needsSpecialStyling(fresh))
			{
				closeTextBlock();
			}
		}
		else
		{
			if (pendingDirty)
			{
				pendingText = fresh;
			}
			else if (pendingMatch)
			{
				pendingText.appendText(text, rect.getWidth());
			}
			else
			{
				drawLines(pendingText);
				pendingText = fresh;
			}
			// Inside an external link nothing stays pending, so the spans reach the link's anchor
			// before endLink pops it.
			if (externalLink != null)
			{
				drawLines(pendingText);
				pendingText = null;
			}
		}
	}
	
	/**
	 * Splits a run into word spans and whitespace spans, measures each, and advances the run's
	 * origin by that width so that the next span's position follows.
	 */
	private void drawLines(ShapeState3 state)
	{
		String content = state.getText();
		boolean spacesAndGlyphs = false;
		int n = 0;
		// If the run has a control character or two spaces in a row, every word span preserves
		// spaces. Otherwise the SVG whitespace rules would collapse them.
		if (!noWrap)
		{
			for (n = 0; n < content.length(); n++)
			{
				if (content.charAt(n) < ' ' || (content.charAt(n) == ' ' && n > 0 && content.charAt(n - 1) == ' '))
				{
					spacesAndGlyphs = true;
					break;
				}
			}
		}
		n = 0;
		// Emits each word and each following whitespace run as its own tspan
		while (n < content.length())
		{
			int start = n;
			if (noWrap)
			{
				n = content.length();
			}
			else
			{
				// A chunk keeps single spaces between words and ends at a control character or at
				// the second of two spaces. prevc starts as a letter so a single leading space can
				// join the first word. Example: "ab  cd" gives span "ab", then space span "  ",
				// then "cd".
				char prevc = 'a';
				while (n < content.length() && content.charAt(n) >= ' ' && (prevc > ' ' || content.charAt(n) > ' '))
				{
					prevc = content.charAt(n++);
				}
			}
			while (start < n && content.charAt(n - 1) == ' ')
			{
				n--;
			}
			if (start < n)
			{
				String lineText = StringUtils.substring(content, start, n - start);
				float width = measureText(lineText, state);
				ArgbColor fillColor = (is3DDisabled() ? state.getFlatColor() : state.getRunColor()).copyOf();
				Tspan span = new Tspan();
				// With character widths or text effects, every span gets its own x, y and
				// textLength. Otherwise only the style differences are written and the spans flow
				// one after another.
				if (needsSpecialStyling(state))
				{
					writeBounds(span, state.getOrigin().getX(), state.getOrigin().getY(), width, state, fillColor.copyOf(), currentFont.getActiveMetrics().copyOf());
				}
				else
				{
					writeTextStyle(span, state, fillColor.copyOf(), currentFont.getActiveMetrics().copyOf());
				}
				span.addChild(new RawText(lineText));
				if ((spacesAndGlyphs || StringUtils.startsWith(lineText, " ")))
				{
					span.setPreserveSpaces(true);
				}
				// Effect layers are clones of the span and are added before it, so they paint
				// underneath. A printable run gets one shadow offset by direction × getOpacity() /
				// 15. Other runs get a light and a dark layer offset the opposite way by / 60.
				if (hasTextEffects(state))
				{
					span.setId(nextTextPathId());
					PointF topLeftCorner = getShadowDirection().copy();
					if (state.isPrintable())
					{
						addElement(createEffectLayer(span, "shadow", state.getOrigin().getX() + topLeftCorner.getX() * state.getOpacity() / 15.0F, state.getOrigin().getY() + topLeftCorner.getY() * state.getOpacity() / 15.0F, currentFont.getEffectMetrics().copyOf()));
					}
					else
					{
						float ex1 = state.getOrigin().getX() - topLeftCorner.getX() * state.getOpacity() / 60.0F;
						float ey1 = state.getOrigin().getY() - topLeftCorner.getY() * state.getOpacity() / 60.0F;
						ArgbColor baseColor = state.getEffectColor().copyOf();
						// The dark layer takes 60% of each channel and the light layer moves each
						// channel 40% toward 255, both at half alpha. For a channel of 100 this
						// gives about 60 and about 162.
						ArgbColor shadowColor0 = ArgbColor.fromArgbParts((baseColor.getAlpha() & 0xff) / 2, TypeHelper.castToInt((baseColor.getRed() & 0xff) * 0.6 + 0.5, 14), TypeHelper.castToInt((baseColor.getGreen() & 0xff) * 0.6 + 0.5, 14), TypeHelper.castToInt((baseColor.getBlue() & 0xff) * 0.6 + 0.5, 14)).copyOf();
						addElement(createEffectLayer(span, "embosseLight", ex1, ey1, ArgbColor.fromArgbParts((baseColor.getAlpha() & 0xff) / 2, 255 - TypeHelper.castToInt(Double.valueOf((255 - (baseColor.getRed() & 0xff)) * 0.6 + 0.5), 14), 255 - TypeHelper.castToInt(Double.valueOf((255 - (baseColor.getGreen() & 0xff)) * 0.6 + 0.5), 14), 255 - TypeHelper.castToInt(Double.valueOf((255 - (baseColor.getBlue() & 0xff)) * 0.6 + 0.5), 14)).copyOf().copyOf()));
						addElement(createEffectLayer(span, "embosseDark", ex1, ey1, shadowColor0.copyOf()));
					}
				}
				// The origin advances before the next chunk, so the following whitespace span
				// starts at the end of this word.
				state.advance(width);
				addElement(span);
				start = n;
			}
			// Collects every character at or below space, including control characters, into one
			// preserved whitespace span.
			while (n < content.length() && content.charAt(n) <= ' ')
			{
				n++;
			}
			if (start < n)
			{
				String spacesText = StringUtils.substring(content, start, n - start);
				float spacesWidth = measureText(spacesText, state);
				Tspan spacesSpan = new Tspan();
				spacesSpan.setPreserveSpaces(true);
				if (needsSpecialStyling(state))
				{
					writeBounds(spacesSpan, state.getOrigin().getX(), state.getOrigin().getY(), spacesWidth, state, currentFont.getActiveMetrics().copyOf(), currentFont.getActiveMetrics().copyOf());
				}
				else
				{
					writeTextStyle(spacesSpan, state, state.getRunColor().copyOf(), currentFont.getActiveMetrics().copyOf());
				}
				spacesSpan.addChild(new RawText(spacesText));
				addElement(spacesSpan);
				start = n;
				state.advance(spacesWidth);
			}
		}
	}
	
	/**
	 * Passing null skips the effect test, so only the block font's character widths decide the
	 * result.
	 */
	private boolean usesCharWidths()
	{
		return needsSpecialStyling((ShapeState3)null);
	}
	
	/**
	 * Dereferences currentFont, so it is valid only while a text block is open.
	 */
	private boolean needsSpecialStyling(ShapeState3 state)
	{
		if (currentFont.getCharWidths() != null)
		{
			return true;
		}
		if (state != null && hasTextEffects(state))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Effects are off whenever 3D text is disabled. Otherwise either run flag turns them on.
	 */
	private boolean hasTextEffects(ShapeState3 state)
	{
		return !is3DDisabled() && (state.isPrintable() || state.isSelectable());
	}
	
	/**
	 * The clone is made after the span's text was added, so it carries the same text. It gets an
	 * id suffixed with the layer name, its own position and its own fill.
	 */
	private Tspan createEffectLayer(Tspan source, String name, float x, float y, ArgbColor fill)
	{
		Tspan clone = (Tspan)source.cloneNode();
		clone.setId(StringUtils.concatAll(source.getId(), "_", name));
		clone.setX(new LengthList(Length.unitless(x)));
		clone.setY(new LengthList(Length.unitless(y)));
		applyFillColor(clone, fill.copyOf());
		return clone;
	}
	
	/**
	 * With explicit character widths, every substring of the run, whitespace included, reports the
	 * width of the run's whole geometry.
	 */
	private float measureText(String text, ShapeState3 state)
	{
		if (state.getStyle().getCharWidths() != null)
		{
			return state.getGeometry().getWidth();
		}
		return measureString(text, state.getStyle()).getSize().getWidth();
	}
	
	/**
	 * Draws text as glyph outlines. The top-left location is turned into a baseline offset.
	 * Example: line height 20, escapement 30, ascent 16 moves y up by 6 - 4.8 + 16 = 17.2. The
	 * font size is scaled by 96/72 from points to pixels.
	 */
	private void drawPlainText(String text, PointF location, FontState style)
	{
		flushPending();
		TextRunKey key = style.createFontObject();
		float ascent = getFontAscent(key, measureGraphics);
		PointF offset = new PointF(location.getX(), location.getY() - style.getLineHeight() * style.getEscapementUnits() / 100.0F + (style.getEscapementUnits() != 0 ? ascent * 0.3F : 0.0F) - ascent);
		DrawingPath textPath = new DrawingPath();
		textPath.appendText(text, key.getGlyphSource().getFamily(), key.getGlyphSource().getStyle(), style.getFontWidth() * 96.0F / 72.0F, offset.copy(), stringFormat);
		String shadowPathId = null;
		// With shadow or emboss effects, the text path gets a tp_ id and use copies of it are
		// appended first, so they paint beneath it. The shadow is offset by direction × line
		// height / 15, and the emboss pair by / 60 in opposite directions.
		if (!is3DDisabled() && (style.hasShadowEffect() || style.usesEffectMetrics()))
		{
			shadowPathId = StringUtils.concatAll("tp_", Int32Helper.intToStringWithFormat(this.textPathCounter++, "x"));
			PointF offsetDelta = getShadowDirection().copy();
			offsetDelta.setX(offsetDelta.getX() * style.getLineHeight());
			offsetDelta.setY(offsetDelta.getY() * style.getLineHeight());
			if (style.hasShadowEffect())
			{
				Use shadowUse = new Use();
				shadowUse.setXlinkHref(StringUtils.format("#{0}", shadowPathId));
				applyFillColor(shadowUse, style.getEffectMetrics().copyOf());
				shadowUse.setTransform(StringUtils.format("translate({0}, {1})", XmlConvert.formatFloat(offsetDelta.getX() / 15.0F), XmlConvert.formatFloat(offsetDelta.getY() / 15.0F)));
				appendElement(shadowUse);
			}
			else if (style.usesEffectMetrics())
			{
				ArgbColor baseColor = style.getBaseColor().copyOf();
				ArgbColor shadowColor_1 = ArgbColor.fromArgbParts((baseColor.getAlpha() & 0xff) / 2, 255 - TypeHelper.castToInt((255 - (baseColor.getRed() & 0xff)) * 0.6 + 0.5, 14), 255 - TypeHelper.castToInt((255 - (baseColor.getGreen() & 0xff)) * 0.6 + 0.5, 14), 255 - TypeHelper.castToInt((255 - (baseColor.getBlue() & 0xff)) * 0.6 + 0.5, 14)).copyOf();
				ArgbColor shadowColor_2 = ArgbColor.fromArgbParts((baseColor.getAlpha() & 0xff) / 2, 255 - TypeHelper.castToInt((255 - (baseColor.getRed() & 0xff)) * 0.6 + 0.5, 14), 255 - TypeHelper.castToInt((255 - (baseColor.getGreen() & 0xff)) * 0.6 + 0.5, 14), 255 - TypeHelper.castToInt((255 - (baseColor.getBlue() & 0xff)) * 0.6 + 0.5, 14)).copyOf();
				Use shadowUse = new Use();
				shadowUse.setXlinkHref(StringUtils.format("#{0}", shadowPathId));
				applyFillColor(shadowUse, shadowColor_1.copyOf());
				shadowUse.setTransform(StringUtils.format("translate({0}, {1})", XmlConvert.formatFloat(-offsetDelta.getX() / 60.0F), XmlConvert.formatFloat(-offsetDelta.getY() / 60.0F)));
				appendElement(shadowUse);
				Use highUse = new Use();
				highUse.setXlinkHref(StringUtils.format("#{0}", shadowPathId));
				applyFillColor(highUse, shadowColor_2.copyOf());
				highUse.setTransform(StringUtils.format("translate({0}, {1})", XmlConvert.formatFloat(offsetDelta.getX() / 60.0F), XmlConvert.formatFloat(offsetDelta.getY() / 60.0F)));
				appendElement(highUse);
			}
		}
		ArgbColor baseColor = (is3DDisabled() ? style.getPlainColor() : style.getActiveMetrics()).copyOf();
		ManagedStringBuilder outerPathData = new ManagedStringBuilder();
		// Passing no inner builder makes the split return all glyph outlines as a single path
		// string.
		PathSegmenter.split(textPath, outerPathData, null);
		// With effects, the path carrying the referenced id is wrapped in a group that holds the
		// fill color. Without effects, the color goes directly on the path.
		if (shadowPathId != null)
		{
			Path textEl = new Path();
			textEl.setId(shadowPathId);
			textEl.setD(outerPathData.toString());
			Group textGroup = new Group();
			applyFillColor(textGroup, baseColor.copyOf());
			textGroup.addChild(textEl);
			appendElement(textGroup);
		}
		else
		{
			Path textEl = new Path();
			textEl.setD(outerPathData.toString());
			applyFillColor(textEl, baseColor.copyOf());
			appendElement(textEl);
		}
	}
	
	/**
	 * Linear search of the shared resources by display name. A match means the font is embedded,
	 * and callers then switch to its embedded family name.
	 */
	private boolean containsFontFamily(final String family)
	{
		return Array.findIndex(resources.getResources(), new Predicate()
		{
			public boolean matches(LinkEntry obj)
			{
				return StringUtils.equalsNullSafe(obj.getDisplayName(), family);
			}

			@Override
			public boolean invoke(Object obj) {
				return matches((LinkEntry)obj);
			}
		}) != -1;
	}
	
	/**
	 * Wraps the block's spans in one Text element that carries the block font. The element is
	 * serialized at once and appended as raw text, so later changes to the spans do not reach the
	 * output. An empty list emits nothing.
	 */
	private void writeTextElements(GenericList<PresentationElement> elements)
	{
		if (elements.size() == 0)
		{
			return;
		}
		Text text = new Text();
		int style = 0;
		int weight = 0;
		int stretch = 0;
		String fontFamily;
		int fontStyle;
		int fontWeight;
		int fontStretch;
		if (containsFontFamily(currentFont.getFontName()))
		{
			fontFamily = FontFamilyHelper.toEmbeddedFamilyName(currentFont.getFontName());
			fontStyle = currentFont.isItalic() ? 1 : 0;
			fontWeight = currentFont.isBold() ? 700 : 400;
			fontStretch = 4;
		}
		else
		{
			int[] italicRef = new int[]
			{
				style
			};
			int[] boldRef = new int[]
			{
				weight
			};
			int[] stretchRef = new int[]
			{
				stretch
			};
			// Font styles are derived from the name's words. For example, "Foo Sans Light
			// Condensed" gives family "Foo Sans", weight 200 and stretch 2. The bold and italic
			// flags below can only raise the parsed values.
			fontFamily = parseFontStyle(currentFont.getFontName(), italicRef, boldRef, stretchRef);
			fontStyle = italicRef[0];
			fontWeight = boldRef[0];
			fontStretch = stretchRef[0];
			// A name made only of style words leaves no family, and that case is rejected.
			if (StringUtils.isNullOrEmpty(fontFamily))
			{
				throw new InvalidOperationException2("Failed to sanitize font name");
			}
			if (currentFont.isBold())
			{
				fontWeight = 700;
			}
			if (currentFont.isItalic())
			{
				fontStyle = 1;
			}
		}
		text.setFontFamily(fontFamily);
		text.setFontStyle(fontStyle);
		text.setFontWeight(fontWeight);
		text.setFontStretch(fontStretch);
		if (currentFont.isUnderlined())
		{
			text.setTextDecoration(1);
		}
		text.setFontSize(new Length(currentFont.getFontWidth(), 9));
		applyFillColor(text, currentFont.getActiveMetrics().copyOf());
		// Spans that carry their own x/y make a block-level position unnecessary. Otherwise the
		// Text starts at textBounds, which the first run always sets.
		if (!usesCharWidths())
		{
			text.setX(new LengthList(Length.unitless(textBounds.getValue().getX())));
			text.setY(new LengthList(Length.unitless(textBounds.getValue().getY())));
		}
		Iterator iterEl = elements.getEnumerator();
		try
		{
			while(iterEl.hasNext())
			{
				text.addChild((PresentationElement) iterEl.next());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterEl, Disposable.class))
			{
				((Disposable)iterEl).dispose();
			}
		}
		appendElement(new RawText(NodeSerializer.serialize(text, 0), true));
	}
	
	// Splits style, weight and stretch words off a font name and returns the remaining family name
	private static String parseFontStyle(String caption, int[] style, int[] weight, int[] stretch)
	{
		// Tokens are split on single spaces and matched in lower case. Style words are checked
		// before weight words, so "regular" and "normal" set the style and never the weight.
		if (StringUtils.isNullOrEmpty(caption))
		{
			throw new ArgumentException2("value");
		}
		style[0] = 0;
		weight[0] = 400;
		stretch[0] = 4;
		ManagedStringBuilder sb = new ManagedStringBuilder(caption.length());
		String[] parentTokens = StringUtils.split(caption, ' ');
		for (int i = 0; i < parentTokens.length; i++)
		{
			String token = parentTokens[i];
			String lower = StringUtils.toLower(token);
			if (fontStyles.containsKey(lower))
			{
				style[0] = fontStyles.get_Item(lower).intValue();
			}
			else if (fontWeights.containsKey(lower))
			{
				weight[0] = fontWeights.get_Item(lower).intValue();
			}
			else if (fontStretches.containsKey(lower))
			{
				stretch[0] = fontStretches.get_Item(lower).intValue();
			}
			else
			{
				// Any word that is not a style keeps its original case and becomes part of the
				// family. The trailing space is trimmed at the end.
				sb.appendString(token).appendChar(' ');
			}
		}
		return StringUtils.trimEnd(sb.toString());
	}
	
	// Decides whether the text is drawn as outline paths instead of SVG text
	private boolean shouldVectorize(FontState style)
	{
		// A cached font under external handling mode 2 is vectorized unless its substitution mode
		// is 1. Otherwise the cached mode decides: mode 2 always vectorizes, and mode 0 follows
		// options.getVectorizeText().
		String desiredName = style.getFontName();
		if (FontCache3.isCached(desiredName))
		{
			if (options.getExternalFontsHandling() == 2)
			{
				if (options.getFontSubstitutions().getMode(desiredName) != 1)
				{
					return true;
				}
			}
		}
		int value;
		// Consecutive runs in the same font reuse the last lookup instead of querying the
		// substitutions again.
		if (StringUtils.equalsNullSafe(lastFontName, desiredName))
		{
			value = vectorizeMode;
		}
		else
		{
			value = options.getFontSubstitutions().getMode(desiredName);
			lastFontName = desiredName;
			vectorizeMode = value;
		}
		return value == 2 || (value == 0 && options.getVectorizeText());
	}
	
	/**
	 * Draws the pending run into the open block but leaves the block open. The Text element
	 * appears only at closeTextBlock.
	 */
	@Override
	public void flush()
	{
		if (pendingText != null)
		{
			drawLines(pendingText);
			pendingText = null;
		}
	}
	
	/**
	 * The Text element is written before the buffers are cleared. Afterwards the link stack, font
	 * and position are reset, ready for the next block.
	 */
	private void closeTextBlock()
	{
		if (!clipOpen)
		{
			return;
		}
		clipOpen = false;
		writeTextElements(deferredElements);
		linkStack.clear();
		deferredElements.clear();
		currentFont = null;
		textBounds = new Nullable<PointF>();
	}
	
	/**
	 * The buffered run is drawn first so that it stays outside the link. The anchor is added at
	 * text level and pushed on linkStack, so later spans nest inside it within the Text element.
	 */
	@Override
	public void beginLink(HyperlinkAction action)
	{
		if (pendingText != null)
		{
			drawLines(pendingText);
			pendingText = null;
		}
		super.beginLink(action);
		if (isExternalLink(action))
		{
			externalLink = action;
			Anchor link = new Anchor();
			link.setXlinkHref(externalLink.getExternalUrl());
			addElement(link);
			linkStack.push(link);
		}
	}
	
	/**
	 * Pops the link's anchor only if an external link was opened. Links that are not external
	 * leave the stack unchanged.
	 */
	@Override
	public void endLink()
	{
		super.endLink();
		if (externalLink != null)
		{
			if (linkStack.size() != 0)
			{
				linkStack.pop();
			}
			externalLink = null;
		}
	}
	
	/**
	 * A hover action equal to the current mouse action is a no-op, so its anchor is not closed and
	 * reopened. Otherwise the previous anchor is closed, and an external action pushes a
	 * shape-level anchor on elementStack.
	 */
	@Override
	public void beginMouseAction(HyperlinkAction action)
	{
		if (getRenderState().getHoverAction() != null && Hyperlink.areEqual((Hyperlink) getRenderState().getHoverAction(), (Hyperlink) actionLink))
		{
			return;
		}
		endMouseAction();
		if (isExternalLink(action))
		{
			actionLink = action;
			Anchor link = new Anchor();
			link.setXlinkHref(action.getExternalUrl());
			pushElement(link);
		}
		super.beginMouseAction(action);
	}
	
	/**
	 * Pops the anchor only when one was pushed. Its anchor must still be on top of elementStack at
	 * this point, because the pop is unconditional.
	 */
	@Override
	public void endMouseAction()
	{
		if (getRenderState().getHoverAction() != null && Hyperlink.areEqual((Hyperlink) getRenderState().getHoverAction(), (Hyperlink) actionLink))
		{
			return;
		}
		super.endMouseAction();
		if (actionLink != null)
		{
			actionLink = null;
			elementStack.pop();
		}
	}
	
	/**
	 * After a reset, reopens one nested group for each pending entry that has handlers, in push
	 * order. Each group carries its event attributes, but unlike pushEventHandler it sets no id.
	 */
	private void flushEventHandlers()
	{
		if (this.needsFlush)
		{
			needsFlush = false;
			Iterator iterator1 = pendingEvents.getEnumerator();
			try
			{
				while(iterator1.hasNext())
				{
					ShapeEvents EventActions = (ShapeEvents) ((DictionaryEntry) iterator1.next()).getValue();
					if (EventActions.hasHandlers())
					{
						Group group = new Group();
						pushElement(group);
						Iterator iterator = EventActions.getHandlers().entryIterator();
						try
						{
							while(iterator.hasNext())
							{
								DictionaryEntry pair = (DictionaryEntry) iterator.next();
								int index = (Integer) pair.getKey();
								group.attributes.setItem(eventAttributes.nameAt(index), (String)pair.getValue());
							}
						}
						finally
						{
							if (TypeHelper.isInstance(iterator, Disposable.class))
							{
								((Disposable)iterator).dispose();
							}
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iterator1, Disposable.class))
				{
					((Disposable)iterator1).dispose();
				}
			}
		}
	}
	
	/**
	 * The transform group is closed first so that the handler group does not nest inside it. The
	 * entry is recorded even without handlers, so popEventHandler can find the element later.
	 */
	final void pushEventHandler(Shape2 element, ShapeEvents actions)
	{
		if (actions.hasHandlers())
		{
			closeGroup();
			flushEventHandlers();
			Group group = new Group();
			pushElement(group);
			if (!StringUtils.isNullOrEmpty(actions.getId()))
			{
				group.setId(actions.getId());
			}
			Iterator iterator = actions.getHandlers().entryIterator();
			try
			{
				while(iterator.hasNext())
				{
					DictionaryEntry pair = (DictionaryEntry) iterator.next();
					int index = (Integer) pair.getKey();
					group.attributes.setItem(eventAttributes.nameAt(index), (String)pair.getValue());
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}
		pendingEvents.addItem(new DictionaryEntry<Shape2, ShapeEvents>(element, actions));
	}
	
	/**
	 * Finds the most recent entry for the element by reference, then removes it and every later
	 * entry. A group is popped for each removed entry with handlers whose group was actually
	 * pushed, meaning needsFlush is false. An element with no entry changes nothing.
	 */
	final void popEventHandler(Shape2 element)
	{
		int idx;
		for (idx = pendingEvents.size() - 1; idx >= 0; idx--)
		{
			if (pendingEvents.get_Item(idx).getKey() == element)
			{
				break;
			}
		}
		if (idx >= 0)
		{
			while (pendingEvents.size() > idx)
			{
				if ((!needsFlush && pendingEvents.get_Item(idx).getValue().hasHandlers()))
				{
					closeGroup();
					elementStack.pop();
				}
				pendingEvents.removeAt(idx);
			}
		}
	}
	
	@Override
	FloatRectangle createEmptyRect()
	{
		return new FloatRectangle();
	}
	
	/**
	 * Reuses the id for bounds seen before. New bounds get a ClipRect_n clipPath, placed in a Defs
	 * element at the current position in the tree and registered for reuse.
	 */
	@Override
	void ensureClipPath(FloatRectangle bounds)
	{
		String[] clipPathRef = new String[]
		{
			currentClip
		};
		boolean didCreate = !clipIds.tryGetValue(bounds.copy(), clipPathRef);
		currentClip = clipPathRef[0];
		if (didCreate)
		{
			currentClip = StringUtils.concatAll("ClipRect_", Int32Helper.intToString(this.clipCounter++));
			Defs defs = new Defs();
			ClipPathElement clip = new ClipPathElement();
			clip.setId(currentClip);
			Rect rect = new Rect();
			rect.setX(Length.unitless(toPixels(bounds.getX())));
			rect.setY(Length.unitless(toPixels(bounds.getY())));
			rect.setWidth(Length.unitless(toPixels(bounds.getWidth())));
			rect.setHeight(Length.unitless(toPixels(bounds.getHeight())));
			clip.addChild(rect);
			defs.addChild(clip);
			appendElement(defs);
			clipIds.addItem(bounds.copy(), currentClip);
		}
	}
	
	/**
	 * Only drawShape applies clip paths; the rectangle, image and text paths do not.
	 */
	final void applyClipPath(PresentationElement element)
	{
		if (!"NoClip".equals(currentClip))
		{
			element.setClipPath(StringUtils.format("url(#{0})", currentClip));
		}
	}
	
	/**
	 * Fill opacity is written only for partly transparent colors. Example: alpha 128 gives 0.5.
	 */
	private void applyFillColor(PresentationElement element, ArgbColor color)
	{
		Color2 fillColor = new Color2(color.copyOf());
		element.setFill(fillColor.toString());
		if ((color.getAlpha() & 0xff) < 255)
		{
			element.setFillOpacity(toAlphaPercent(color.copyOf()));
		}
	}
	
	/**
	 * Stroke attributes are written only for a visible border, but the fill is applied in every
	 * case. A zero width falls back to 3 units.
	 */
	private void applyBorder(PresentationElement element, LineFormat2 borderLine, boolean skipMarkers, ShapeFill fill, DrawingPath path)
	{
		if (borderLine != null && borderLine.isVisible())
		{
			float lineWidth = (float) borderLine.getWidth() * scale;
			if (MathUtils.abs(lineWidth) <= java.lang.Float.MIN_VALUE)
			{
				lineWidth = 3.0F;
			}
			float[][] repRef = new float[][]
			{
				null
			};
			dashPatterns.tryGetValue(borderLine.getDashStyle(), repRef);
			float[] representation = repRef[0];
			// Example: style 2 ({4, 3}) at width 2 becomes dash 6 and gap 8. Style 4 ({4, 3, 1,
			// 3}) becomes 6, 8, 0, 8, so the one-unit dot turns into a zero-length dash.
			if (0 == borderLine.getCapStyle())
			{
				// Round caps lengthen dashes, so the dash and gap lengths are adjusted by one unit
				if (representation != null && representation.length > 0)
				{
					LengthList wrapperDash = new LengthList();
					wrapperDash.addItem(Length.unitless((representation[0] - 1.0F) * lineWidth));
					for (int j = 1, d = 1; j < representation.length; j++, d = -d)
					{
						wrapperDash.addItem(Length.unitless((representation[j] + d) * lineWidth));
					}
					element.setStrokeDasharray(wrapperDash);
				}
				element.setStrokeLinecap(1);
			}
			else if (representation != null && representation.length > 0)
			{
				LengthList list = new LengthList();
				for (int j = 0; j < representation.length; j++)
				{
					list.addItem(Length.unitless(representation[j] * lineWidth));
				}
				element.setStrokeDasharray(list);
			}
			float lineWidth3 = 0f;
			// Arrow markers are attached only when the caller does not skip them.
			if ((!skipMarkers && borderLine.getBeginArrowStyle() != 0))
			{
				float[] lineWidthRef = new float[]
				{
					lineWidth3
				};
				String markerId = resources.saveArrowHead(this, borderLine.getBeginArrowStyle(), borderLine.getBeginArrowLength(), borderLine.getBeginArrowWidth(), true, borderLine.getLineData().copyOf(), lineWidthRef);
				lineWidth3 = lineWidthRef[0];
				element.setMarkerStart(toUrlReference(markerId));
			}
			if ((!skipMarkers && borderLine.getEndArrowStyle() != 0))
			{
				float[] lineWidthRef = new float[]
				{
					lineWidth3
				};
				String markerId = resources.saveArrowHead(this, borderLine.getEndArrowStyle(), borderLine.getEndArrowLength(), borderLine.getEndArrowWidth(), false, borderLine.getLineData().copyOf(), lineWidthRef);
				float lineWidth4 = lineWidthRef[0];
				element.setMarkerEnd(toUrlReference(markerId));
			}
			element.setStrokeWidth(Length.unitless(lineWidth));
			applyStrokePaint(element, borderLine.lineData);
		}
		applyFillPaint(element, fill, path);
	}
	
	/**
	 * Gives the span an explicit position and a textLength equal to its measured width, then
	 * writes the style differences.
	 */
	private void writeBounds(TextBase textElement, float offset, float lineHeight, float width, ShapeState3 run, ArgbColor fillColor, ArgbColor altColor)
	{
		textElement.setX(new LengthList(Length.unitless(offset)));
		textElement.setY(new LengthList(Length.unitless(lineHeight)));
		textElement.setTextLength(Length.unitless(width));
		writeTextStyle(textElement, run, fillColor.copyOf(), altColor.copyOf());
	}
	
	// Writes only the attributes in which the run differs from the enclosing text element
	private void writeTextStyle(TextBase textElement, ShapeState3 run, ArgbColor primaryColor, ArgbColor secondaryColor)
	{
		// Each attribute is written only where the run differs from the block font. Italic is
		// compared with isHidden, bold with isLocked and underline with isRotatable. Font size is
		// compared with getOpacity() using a 0.001 tolerance.
		String baseFamily = currentFont.getFontName();
		String runFamily = run.getName();
		if (!StringUtils.equalsNullSafe(baseFamily, runFamily))
		{
			String fontFamily = containsFontFamily(runFamily) ? FontFamilyHelper.toEmbeddedFamilyName(runFamily) : runFamily;
			textElement.setFontFamily(fontFamily);
		}
		if (currentFont.isItalic() != run.isHidden())
		{
			textElement.setFontStyle(run.isHidden() ? 1 : 0);
		}
		if (currentFont.isBold() != run.isLocked())
		{
			textElement.setFontWeight(run.isLocked() ? 700 : 400);
		}
		if (currentFont.isUnderlined() != run.isRotatable())
		{
			textElement.setTextDecoration(run.isRotatable() ? 1 : 0);
		}
		double diff = MathUtils.abs(currentFont.getFontWidth() - run.getOpacity());
		if (diff > 0.001)
		{
			textElement.setFontSize(new Length(run.getOpacity(), 9));
		}
		FontState font = run.getStyle();
		// Fill kinds above 1 are painted through applyFillPaint. Solid colors are written only
		// when the RGB differs from the block color, or inside an external link. Opacity is
		// written when the alpha differs.
		if (font.getFontDescriptor().getFillKind() > 1)
		{
			applyFillPaint(textElement, font.getFontDescriptor(), null);
		}
		else
		{
			int primary = (primaryColor.toArgb() & 0xffffff);
			int secondary = (secondaryColor.toArgb() & 0xffffff);
			if (primary != secondary || externalLink != null)
			{
				Color2 fillColor = new Color2(primaryColor.copyOf());
				textElement.setFill(fillColor.toString());
			}
			int primaryAlpha = (primaryColor.getAlpha() & 0xff);
			int secondaryAlpha = (secondaryColor.getAlpha() & 0xff);
			if (primaryAlpha != secondaryAlpha)
			{
				textElement.setFillOpacity(toAlphaPercent(primaryColor.copyOf()));
			}
		}
		if (font.getCharWidths() != null)
		{
			// Together with the textLength set in writeBounds, this makes the text stretch its
			// glyphs and spacing to the given width.
			textElement.attributes.addItem("lengthAdjust", "spacingAndGlyphs");
		}
	}
	
	/**
	 * Fill kind 0 or a null fill gives "none". Kind 2 gives a gradient, 3 a pattern, and 4 a
	 * picture: an image element for fill mode 1 or a colored image, a texture otherwise. Any other
	 * kind is a solid color.
	 */
	private void applyFillPaint(PresentationElement element, ShapeFill fill, DrawingPath path)
	{
		if (fill == null || fill.getFillKind() == 0)
		{
			element.setFill("none");
		}
		else
		{
			String pathId;
			switch (fill.getFillKind())
			{
				case 2:
					pathId = resources.saveGradient(fill);
					element.setFill(toUrlReference(pathId));
					break;
				case 3:
					pathId = resources.savePattern(this, fill);
					element.setFill(toUrlReference(pathId));
					break;
				case 4:
					if (fill.getPictureFillMode() == 1 || fill.getColorMap() != null && fill.getColorMap().getImage() != null)
					{
						pathId = resources.saveImageElement(this, fill, path);
					}
					else
					{
						pathId = resources.saveTexture(this, fill);
					}
					element.setFill(toUrlReference(pathId));
					break;
				default:
					applyFillColor(element, fill.getSolidColor().copyOf());
					break;
			}
		}
	}
	
	/**
	 * Same mapping as applyFillPaint except that there is no picture case: kind 4 falls through to
	 * the solid color.
	 */
	private void applyStrokePaint(PresentationElement element, ShapeFill fill)
	{
		if (fill == null || fill.getFillKind() == 0)
		{
			element.setStroke("none");
		}
		else
		{
			String pathId;
			switch (fill.getFillKind())
			{
				case 2:
					pathId = resources.saveGradient(fill);
					element.setStroke(toUrlReference(pathId));
					break;
				case 3:
					pathId = resources.savePattern(this, fill);
					element.setStroke(toUrlReference(pathId));
					break;
				default:
					ArgbColor solidColor = fill.getSolidColor().copyOf();
					Color2 fillColor = new Color2(solidColor.copyOf());
					element.setStroke(fillColor.toString());
					if ((solidColor.getAlpha() & 0xff) < 255)
					{
						element.setStrokeOpacity(toAlphaPercent(solidColor.copyOf()));
					}
					break;
			}
		}
	}
	
	/**
	 * Text-level destination: the innermost open link anchor, or otherwise the block's deferred
	 * list.
	 */
	private void addElement(PresentationElement element)
	{
		if (linkStack.size() > 0)
		{
			linkStack.peek().addChild(element);
		}
		else
		{
			deferredElements.addItem(element);
		}
	}
	
	private void appendElement(PresentationElement element)
	{
		elementStack.peek().addChild(element);
	}
	
	/**
	 * The element is attached to its parent before it is pushed. Its content therefore stays in
	 * the tree even if it is never popped.
	 */
	private void pushElement(PresentationElement element)
	{
		appendElement(element);
		elementStack.push(element);
	}
	
	private boolean is3DDisabled()
	{
		return options.getDisable3DText();
	}
	
	/**
	 * Only action types 1, 10 and 11 with a non-empty URL count as external. Every other type gets
	 * no anchor.
	 */
	private static boolean isExternalLink(HyperlinkAction action)
	{
		switch (action.getActionType())
		{
			case 11:
			case 10:
			case 1:
				return !StringUtils.isNullOrEmpty(action.getExternalUrl());
		}
		return false;
	}
	
	private String nextTextPathId()
	{
		return StringUtils.concatAll("tp_", Int32Helper.intToStringWithFormat(this.textPathCounter++, "x"));
	}
	
	public final boolean isShapeOpen()
	{
		return shapeOpen;
	}
	
	/**
	 * Example: alpha 128 gives 128 / 255 × 100 + 0.5 = 50.7, which becomes 50 and then 0.5.
	 */
	static float toAlphaPercent(ArgbColor color)
	{
		return TypeHelper.castToInt((color.getAlpha() & 0xff) / 255.0 * 100.0 + 0.5, 14) / 100.0F;
	}
	
	/**
	 * Adds 0.5 before converting to int.
	 */
	static int toPixels(float value)
	{
		return TypeHelper.castToInt(value + 0.5, 14);
	}
	
	private static String toUrlReference(String id)
	{
		return StringUtils.concatObjects("url(#", id, ')');
	}
	
	final float getPageSize()
	{
		return pageSize;
	}
	
	final float getScale()
	{
		return scale;
	}
	
	public final ExportOptions getOptions()
	{
		return options;
	}
	
	/**
	 * Returns the live matrix held by the base renderer, not a copy.
	 */
	public final Matrix getCurrentState()
	{
		return currentMatrix;
	}
	
	/**
	 * Shape/handler pairs in push order. popEventHandler removes from the most recent matching
	 * entry to the end.
	 */
	private final GenericList<DictionaryEntry<Shape2, ShapeEvents>> pendingEvents = new GenericList<DictionaryEntry<Shape2, ShapeEvents>>();
	/**
	 * A handler's key indexes this table. For example, key 3 writes the "onclick" attribute.
	 */
	private static final StringIndexTable eventAttributes = new StringIndexTable(new String[]
	{
		"onfocusin", "onfocusout", "onactivate", "onclick", "onmousedown", "onmouseup", "onmouseover", "onmousemove", "onmouseout", "onload", "onunload", "onabort", "onerror", "onresize", "onscroll", "onzoom", "onbegin", "onend", "onrepeat"
	});
	/**
	 * Values use the same codes writeTextElements writes for font-style: 0 normal, 1 italic, 2
	 * oblique.
	 */
	private static final Dictionary<String, Integer> fontStyles = new Dictionary<String, Integer>();
	/**
	 * Numeric weights from 100 to 900 that parseFontStyle assigns when a word in the font name
	 * matches.
	 */
	private static final Dictionary<String, Integer> fontWeights;
	static
	{
		fontStyles.addItem("regular", 0);
		fontStyles.addItem("normal", 0);
		fontStyles.addItem("italic", 1);
		fontStyles.addItem("oblique", 2);
	}
	static
	{
		fontWeights = new Dictionary<String, Integer>();
		fontWeights.addItem("extralight", 100);
		fontWeights.addItem("light", 200);
		fontWeights.addItem("semilight", 200);
		fontWeights.addItem("book", 300);
		fontWeights.addItem("demi", 300);
		fontWeights.addItem("regular", 400);
		fontWeights.addItem("normal", 400);
		fontWeights.addItem("medium", 500);
		fontWeights.addItem("semibold", 600);
		fontWeights.addItem("demibold", 600);
		fontWeights.addItem("bold", 700);
		fontWeights.addItem("black", 800);
		fontWeights.addItem("extra bold", 800);
		fontWeights.addItem("heavy", 800);
		fontWeights.addItem("extra black", 900);
		fontWeights.addItem("ultra bold", 900);
	}
	/**
	 * Stretch 2 for condensed names. parseFontStyle defaults to 4 when no word matches.
	 */
	private static final Dictionary<String, Integer> fontStretches = new Dictionary<String, Integer>();
	static
	{
		fontStretches.addItem("cond", 2);
		fontStretches.addItem("condensed", 2);
	}
	// Dash and gap lengths in units of the line width, keyed by dash style
	private static final Dictionary<Byte, float[]> dashPatterns = new Dictionary<Byte, float[]>();
	/**
	 * Example: style 2 maps to {4, 3}, a dash four line widths long followed by a gap of three.
	 */
	static
	{
		dashPatterns.addItem((byte)8, new float[]
		{
			1, 1
		});
		dashPatterns.addItem((byte)7, new float[]
		{
			3, 1
		});
		dashPatterns.addItem((byte)9, new float[]
		{
			3, 1, 1, 1
		});
		dashPatterns.addItem((byte)10, new float[]
		{
			3, 1, 1, 1, 1, 1
		});
		dashPatterns.addItem((byte)1, new float[]
		{
			1, 3
		});
		dashPatterns.addItem((byte)2, new float[]
		{
			4, 3
		});
		dashPatterns.addItem((byte)4, new float[]
		{
			4, 3, 1, 3
		});
		dashPatterns.addItem((byte)3, new float[]
		{
			8, 3
		});
		dashPatterns.addItem((byte)5, new float[]
		{
			8, 3, 1, 3
		});
		dashPatterns.addItem((byte)6, new float[]
		{
			8, 3, 1, 3, 1, 3
		});
	}
}
