/*
 * Builds a ClipGroup of drawable elements for a shape by rendering its whole top-level ancestor
 * tree and reading the requested shape's result back from the cache. The static entry point first
 * lays out the top-level shape, then hands a fresh renderer to renderWithParents, which recurses
 * through renderNode. Each visited node stores a ResourceState holding its group, its wrapper and
 * its text-wrap outline, and group nodes read their children's states back to place child
 * outlines. The fields rootNode and renderContext are shared state: renderContext is rebuilt for
 * each drawing shape, so the helper methods act on whichever drawing shape renderNode processed
 * last.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BiLevelEffect;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.BoundsRect;
import com.belvovio.signature.internal.pdf.BrightnessContrastEffect;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ChromaKeyEffect;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.ColorMap;
import com.belvovio.signature.internal.pdf.ColorMapEffect;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FloatComparer;
import com.belvovio.signature.internal.pdf.GrayScaleEffect;
import com.belvovio.signature.internal.pdf.HyperlinkElement;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageValidator;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathBrush;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TransformableBrush;
import com.belvovio.signature.internal.fields.util.IntHolder;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// Shape renderer
/// </summary>
final class ShapeRenderer extends ElementCacheBase
{
	// Wrapper of the shape requested for rendering
	private ShapeWrapper2 rootNode;
	// Render context
	private ShapeStyleContext renderContext;
	// Text box that owns the rendered shapes
	private TextBoxShape textBoxOwner;
	// Passed to the render context of each drawn shape
	private boolean refreshPending;

	/// <summary>
	/// Render
	/// </summary>
	/// <param name="wrapper">Shape wrapper</param>
	static ClipGroup render(ShapeWrapper2 wrapper) throws Exception
	{
		// Layout runs only when the document has a page layout. Bounds are requested for the
		// top-level ancestor, not the shape itself, so the loop below climbs parent links until
		// isTopLevel holds.
		ShapeBase shape = wrapper.getShape();
		Document2 mainDocument = shape.getMainDocument();
		PageLayout layout = mainDocument.getPageLayout(shape.hasNestedChildren());
		if (layout != null) {
			ShapeBase topLevel = shape;
			while (!topLevel.isTopLevel())
				topLevel = (ShapeBase)topLevel.getParentNode();

			// The previous suspended flag is saved and put back afterwards, so a caller that had
			// already suspended the layout document keeps that state.
			boolean ff = mainDocument.getLayoutDocument().isSuspended();
			mainDocument.getLayoutDocument().setSuspended(true);
			layout.getShapeBounds(topLevel);
			mainDocument.getLayoutDocument().setSuspended(ff);
		}

		// A renderer built here has no text box owner, so the owner-cell clipping in renderNode is
		// skipped and renderText receives null as its owner.
		ShapeRenderer cache = new ShapeRenderer(null, mainDocument.getErrorHandler(), mainDocument.getLoadedResources());
		return cache.renderTopLevel(wrapper);
	}

	/**
	 * The owner may be null. It is only consulted for clipping against the owner's cell and for
	 * placing text.
	 */
	ShapeRenderer(TextBoxShape owner, ErrorHandler errorHandler, HashMap loadedResources) {
		super(errorHandler, loadedResources);
		this.textBoxOwner = owner;
	}

	/**
	 * Renders with keepInCache set to true and wraps any checked exception in a RuntimeException.
	 */
	private ClipGroup renderTopLevel(ShapeWrapper2 wrapper) {
		try
		{
			return renderWithParents(wrapper, true);
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}


	/// <summary>
	/// Render
	/// </summary>
	/// <param name="wrapper">Shape wrapper</param>
	/// <param name="keepInCache">Keep the rendered top level shape in cache</param>
	final ClipGroup renderWithParents(ShapeWrapper2 wrapper, boolean keepInCache) {
		try
		{
			// rootNode is set before the cache lookup, so that when the recursion reaches the
			// requested shape it swaps in this exact wrapper, with its offset and wrap flags,
			// instead of a fresh one.
			ShapeBase shape = wrapper.getShape();
			rootNode = wrapper;

			// Check if shape has been already rendered
			ClipGroup obj = restoreFromCache(wrapper, false);
			// A shape already rendered by this renderer is returned from the cache without walking
			// the tree again.
			if (obj != null)
				return obj;

			// Render from the top level shape
			while (!shape.isTopLevel())
				shape = (ShapeBase)shape.getParentNode();
			// Rendering always begins at the top-level ancestor with an identity transform, so
			// every descendant's matrix, scale and angle build up from its parents.
			Transform2D transform = new Transform2D();
			// When the requested shape is itself top-level its wrapper is passed directly.
			// Otherwise the ancestor gets a new wrapper, and the requested wrapper is substituted
			// when the recursion reaches it.
			renderNode(shape == wrapper.getShape() ? wrapper : new ShapeWrapper2(shape), transform, false);
			// renderNode's return value is not used here; the requested shape's group is looked up
			// from the cache, because the traversal started at the ancestor.
			obj = restoreFromCache(wrapper, false);

			if (!keepInCache)
			{
				// The whole top-level subtree is dropped from the cache, not just the requested
				// shape, so a later call renders it again.
				removeSubtreeFromCache(shape);
			}

			return obj;
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}


	/// <summary>
	/// Render node
	/// </summary>
	/// <param name="wrapper">Shape wrapper</param>
	/// <param name="transform">Current transform</param>
	/// <param name="collectWrapPath">Collect the outline used for text wrapping</param>
	private ClipGroup renderNode(ShapeWrapper2 wrapper, Transform2D transform, boolean collectWrapPath) throws Exception
	{
		// Returns the group for this node and also stores it in the cache. Group nodes recurse
		// into their children; drawing shapes build paths, images, text, a wrap outline and a
		// hyperlink.
		ShapeBase shape = wrapper.getShape();
		// Hidden shapes are not rendered
		boolean skipRender = shape.getHidden();
		if (!skipRender)
		{
			// A hidden shape is always skipped. A zero-size shape is skipped if it is a group, or
			// if it can hold a text box and is a DrawingShape whose text box does not both fit the
			// shape to its text and use wrap mode 2. Every other zero-size shape is still
			// rendered.
			skipRender = MathHelper.isZero(shape.getWidth()) && MathHelper.isZero(shape.getHeight());
			if (skipRender)
			{
				if (shape.isGroup())
					skipRender = true;
				else if (shape.canHaveTextBox())
				{
					DrawingShape drShape = Adapters.asType(shape, DrawingShape.class);
					if (drShape != null)
					{
						// An empty text box that grows with its text is still rendered
						if (drShape.getTextBox().getFitShapeToText() &&
							drShape.getTextBox().getTextBoxWrapMode() == 2)
						{
							skipRender = false;
						}
					}
					else
						skipRender = false;
				}
				else
					skipRender = false;
			}
		}

		// If shape has no dimensions then it is invisible
		if (skipRender)
		{
			// The skipped node still gets an empty cached group, so lookups for it succeed. A
			// skipped group's children are never visited.
			ClipGroup group = new ClipGroup();
			ResourceState resourceState = new ResourceState(group);
			storeInCache(wrapper.getShape(), resourceState);
			return group;
		}

		// Reuse the wrapper of the requested shape
		if (wrapper.getShape() == this.rootNode.getShape())
			wrapper = this.rootNode;

		// A shape type of -1 marks a shape holding child shapes. Any other type is cast to
		// DrawingShape below.
		ClipGroup obj;
		// Shape that holds child shapes
		if (wrapper.getShape().getShapeType() == -1)
		{
			Paragraph wshp = (Paragraph)wrapper.getShape();
			// Sizes are packed in a long: the low 32 bits hold the width's float bits and
			// PageSizeUtil.getHeight reads the height. A non-empty wrapper offset overrides the
			// shape's own size.
			long size = PageSizeUtil.isEmpty(wrapper.getOffset()) ? wshp.getSize() : wrapper.getOffset();
			long scaledSize = size;
			// width and height must not be zero
			if (MathHelper.isZeroFloat(Float.intBitsToFloat((int)size)) ||
				MathHelper.isZeroFloat(PageSizeUtil.getHeight(scaledSize)))
			{
				// If either side is zero, both sides are clamped to at least 1 so the group
				// transform and scale below never divide by zero. For example, 0 x 50 becomes 1 x
				// 50.
				scaledSize = PageSizeUtil.toSize(
					Math.max(Float.intBitsToFloat((int)scaledSize), 1f),
					Math.max(PageSizeUtil.getHeight(scaledSize), 1f));
			}
			// The children's matrix is the group transform for the clamped size, post-multiplied
			// (order 1) by the incoming transform.
			Matrix tt1 = ShapeTransform.getGroupTransform(wshp, scaledSize, false);
			tt1.multiply(transform.getMatrix(), 1);
			Matrix tt2 = ShapeTransform.getGroupTransform(wshp, scaledSize, true);
			tt2.multiply(transform.getMatrix(), 1);
			//calculate scaling factors
			long sc = ShapeTransform.getScale(wshp, transform.getScaleX(), transform.getScaleY());
			// The per-axis child scale is the group's size per coordinate unit times the inherited
			// scale. For example, width 200 over a coordinate width of 1000 with an inherited
			// scale of 1 gives 0.2.
			float scaleX = Float.intBitsToFloat((int)scaledSize) /
					wshp.getCoordWidth() *
					Float.intBitsToFloat((int)sc);
			float scaleY = PageSizeUtil.getHeight(scaledSize) /
					wshp.getCoordHeight() *
					PageSizeUtil.getHeight(sc);
			// Rotation accumulates, so each child sees its group's angle plus every ancestor's
			// angle.
			float angle = (float)(wshp.getRotation() + transform.getAngle());
			boolean wrapText = wrapper.isWrapTextAround();

			// Process children and create common group
			boolean collectOutlines = collectWrapPath || wrapText;
			// Child outlines are gathered when the caller asked for a wrap path or this group
			// wraps text around itself.
			OutlineCollector outlines = new OutlineCollector();
			ClipGroup tmp;
			ClipGroup group = new ClipGroup();
			long[] clipPath = null;
			//custom wrap polygon of the group
			if (wrapText)
				clipPath = wshp.getWrapPoints();
			// Wrap polygon points are scaled from the 21600 grid to the group size and then
			// rotated about the group's centre. For example, with a width of 432 the x value 10800
			// becomes 216.
			if (clipPath != null)
			{
				// wrap polygon coordinates are in 21600 units
				Matrix adjMatrix = new Matrix();
				adjMatrix.scaleBy(
					Float.intBitsToFloat((int)scaledSize) / 21600f,
					PageSizeUtil.getHeight(scaledSize) / 21600f);
				adjMatrix.rotateAt(angle,
					Metrics.toPoint(
						Float.intBitsToFloat((int)scaledSize) / 2f,
						PageSizeUtil.getHeight(scaledSize) / 2f),
						1);
				adjMatrix.transformPoints(clipPath);
			}
			// Children are rendered in collection order and added to the group in that order,
			// which fixes their drawing order.
			for (ShapeBase item : (NodeCollection<ShapeBase>)wshp.getChildren())
			{
				ShapeWrapper2 wrapper2 = new ShapeWrapper2(item);
				// Children are asked for their own wrap outlines only when the group has no custom
				// polygon and outlines are wanted. A custom polygon makes the child outlines
				// unnecessary.
				tmp = renderNode(
						wrapper2,
						new Transform2D(tt1, scaleX, scaleY, angle),
						clipPath == null && collectOutlines);
				// The child's cached group is read back so its transform can move the child's
				// outline points into this group's space.
				ClipGroup cached = restoreFromCache(wrapper2, false);
				PointChain coords = wrapper2.getLayoutInfo();
				if (coords != null && collectOutlines)
				{
					//update the location
					coords.transform(cached.getTransform());
					outlines.add(coords);
				}
				group.add(tmp);
			}
			//store result for reference
			ResourceState state = new ResourceState(group);
			state.setWrapper(wrapper);
			// Wrap path precedence: the custom polygon first, then the merged child outlines when
			// outlines are collected, otherwise no wrap path.
			state.setWrapPath(clipPath != null
				? new PointChain(clipPath)
				: collectOutlines ? ShapeUtils.mergeOutlines(outlines) : null);
			storeInCache(wrapper.getShape(), state);
			obj = group;
		}
		else
		{

			// Any non-group shape is treated as a DrawingShape. A shape of another class would
			// fail this cast.
			DrawingShape drawingShape = (DrawingShape)wrapper.getShape();

			// Report effects that are not supported in full
			if (this.owner != null)
			{
				// Warnings go to the inherited owner only when it is set. Extrusion is reported
				// only for kind 2, which is also the kind the extrusion pen below skips.
				if (drawingShape.getShadowEnabled())
					this.owner.warning(new WarningSources(65536, 4, "Shape shadow effects are not supported in full"));
				if (drawingShape.getExtrusionEnabled() && drawingShape.getExtrusionKind() == 2)
					this.owner.warning(new WarningSources(65536, 4, "Shape 3D effects are not supported in full"));
			}
			// With stretch on, the wrapper offset becomes the drawn size. A positive percent
			// scales the target width: for example, 50 percent of a 300 target width gives 150 at
			// the shape's own height. Otherwise the shape's own width and height are used.
			if (drawingShape.getFormat().getStretch().getOn())
			{
				long factor;
				if (drawingShape.getFormat().getStretch().getPercent() > 0)
				{
					factor = PageSizeUtil.toSize(
						(float)(drawingShape.getFormat().getStretch().getPercent() * 0.01f) *
							wrapper.getTargetWidth(),
						(float)drawingShape.getHeight());
				}
				else
				{
					factor = PageSizeUtil.toSize((float)drawingShape.getWidth(), (float)drawingShape.getHeight());
				}
				wrapper.setOffset(factor);
			}
			//render context
			renderContext = new ShapeStyleContext(wrapper, transform, this.owner);
			//check shape borders
			boolean isBound = MathHelper.isZero(drawingShape.getRotation()) || drawingShape.isTopLevel();
			if (isBound && drawingShape.hasNestedChildren() && textBoxOwner != null && !textBoxOwner.isLayoutFixed())
			{
				boolean clipH = ShapePositioner.isClippedHorizontally(drawingShape, textBoxOwner);
				boolean clipV = ShapePositioner.isClippedVertically(drawingShape, textBoxOwner);
				if (clipH || clipV)
				{
					// The owner's cell size is swapped to height x width for a quarter-turn
					// rotation, so it matches the shape's unrotated axes.
					long cellM = ShapePositioner.getCellSize(textBoxOwner, renderContext);
					long cellMAdj = ShapeTransform.isQuarterTurn((float)drawingShape.getRotation())
						? PageSizeUtil.toSize(PageSizeUtil.getHeight(cellM), Float.intBitsToFloat((int)cellM))
						: cellM;
					// The horizontal and vertical clip flags are swapped when the shape is both
					// unflipped and not quarter-turned, or both flipped and quarter-turned. In the
					// two mixed cases they stay as they are.
					if (!ShapeUtils.isFlipped(drawingShape) ^ ShapeTransform.isQuarterTurn((float)drawingShape.getRotation()))
					{
						boolean t = clipH;
						clipH = clipV;
						clipV = t;
					}
					//limit the size by the owner bounds
					wrapper.setOffset(PageSizeUtil.toSize(
						clipH ? Float.intBitsToFloat((int)cellMAdj)
							: Float.intBitsToFloat((int)wrapper.getShape().getSize()),
						clipV ? PageSizeUtil.getHeight(cellMAdj)
							: PageSizeUtil.getHeight(wrapper.getShape().getSize())));
					//need to update render context
					renderContext = new ShapeStyleContext(wrapper, transform, this.owner);
				}
			}
			// The pending-refresh flag is copied after the context may have been rebuilt above, so
			// the context that is finally used carries it.
			renderContext.setRefreshPending(refreshPending);

			if (ShapeUtils.isSimpleShape(drawingShape))
			{
				// A stroked simple shape is drawn as four separate lines rather than one closed
				// path.
				if (drawingShape.getStroked())
				{
					// Draw each edge of the stroke as a separate line
					double strokeWeight = renderContext.getShape().getStrokeWeight();
					// Stroke weight is divided by the per-axis scale to convert it to shape
					// coordinate units. For example, a weight of 2 with a y scale of 0.5 gives a
					// halfTop of 2.
					long scale = renderContext.getGeometry().getScaleFactor();
					float halfTop = (float)(strokeWeight / Metrics.getY(scale)) * 0.5F;
					float halfLeft = (float)(strokeWeight / Float.intBitsToFloat((int)scale)) * 0.5F;
					float halfRight = (float)(strokeWeight / Float.intBitsToFloat((int)scale)) * 0.5F;
					float halfBottom = (float)(strokeWeight / Metrics.getY(scale)) * 0.5F;
					// The coordinate size is unpacked as integers here: the low 32 bits give the
					// width and the high 32 bits give the height.
					long shpMax = renderContext.getShape().getCoordSize();
					// The top line (o1 to o2) runs at -halfTop and extends a full stroke weight
					// past each side. The bottom line (o5 to o6) does the same below the height.
					// The right line (o3 to o4) and the left line (o7 to o8) run from 0 to the
					// height, offset by half a stroke.
					long o1 = transformPoint(
						Metrics.toPoint(
							-(float)(strokeWeight / Float.intBitsToFloat((int)scale)),
							-halfTop));
					long o2 = transformPoint(
						Metrics.toPoint(
							(float)(int)shpMax + (float)(strokeWeight / Float.intBitsToFloat((int)scale)),
							-halfTop));
					long o3 = transformPoint(
						Metrics.toPoint(
							(int)shpMax + halfRight,
							0.0F));
					long o4 = transformPoint(
						Metrics.toPoint(
							(int)shpMax + halfRight,
							(int)(shpMax >>> 32)));

					long o5 = transformPoint(
						Metrics.toPoint(
							-(float)(strokeWeight / Float.intBitsToFloat((int)scale)),
							(int)(shpMax >>> 32) + halfBottom));
					long o6 = transformPoint(
						Metrics.toPoint(
							(float)(int)shpMax + (float)(strokeWeight / Float.intBitsToFloat((int)scale)),
							(int)(shpMax >>> 32) + halfBottom));

					long o7 = transformPoint(
						Metrics.toPoint(
							-halfLeft,
							0.0F));
					long o8 = transformPoint(
						Metrics.toPoint(
							-halfLeft,
							(int)(shpMax >>> 32)));

					// Edges are drawn in the order top, right, bottom, left.
					ShapeUtils.drawLine(
							renderContext, o1, o2);
					ShapeUtils.drawLine(
							renderContext, o3, o4);
					ShapeUtils.drawLine(
							renderContext, o5, o6);
					ShapeUtils.drawLine(
							renderContext, o7, o8);
				}
				else
				{
					//draw for each edge separately
					BorderCollection borders = renderContext.getShape().getImageData().getBorders();
					// Border slots are indexed 3 for top, 1 for left, 2 for right and 0 for
					// bottom.
					BorderAttribute top = borders.getBorder(3);
					BorderAttribute left = borders.getBorder(1);
					BorderAttribute right = borders.getBorder(2);
					BorderAttribute bottom = borders.getBorder(0);
					long scale = renderContext.getGeometry().getScaleFactor();
					//border thickness in pixels
					float dtp = top.getBorderWidth() / Metrics.getY(scale);
					float dbt = bottom.getBorderWidth() / Metrics.getY(scale);
					float dlf = left.getBorderWidth() / Float.intBitsToFloat((int)scale);
					float drt = right.getBorderWidth() / Float.intBitsToFloat((int)scale);
					//start point
					long point1 = transformPoint(
						Metrics.toPoint(
							-dlf,
							-dtp));
					long point2 = transformPoint(
						Metrics.toPoint(
							renderContext.getShape().getCoordWidth() + drt,
							renderContext.getShape().getCoordHeight() + dbt));
					// The rectangle starts at the transformed top-left corner and its size is the
					// coordinate difference to the transformed bottom-right corner.
					BoundsRect borderRect = new BoundsRect(
						point1,
						PageSizeUtil.toSize(Float.intBitsToFloat((int)point2) - Float.intBitsToFloat((int)point1), Metrics.getY(point2) - Metrics.getY(point1)));
					// A one-row, one-cell grid draws the four borders and adds them to the
					// context's image cache.
					BorderGrid grid = new BorderGrid(3);
					grid.newRow();
					grid.addCell(borderRect, left, right, top, bottom);
					grid.render(renderContext.getImageCache());
				}
				// The fill covers the coordinate rectangle from (0,0) to (coordWidth,
				// coordHeight), transformed through the geometry and added after the border or
				// stroke lines.
				if (renderContext.getFillPaint() != null)
				{
					long[] fillRect =
					{
						0,
						Metrics.toPoint(
							drawingShape.getCoordWidth(),
							0),
						Metrics.toPoint(
							drawingShape.getCoordWidth(),
							drawingShape.getCoordHeight()),
						Metrics.toPoint(
							0,
							drawingShape.getCoordHeight()),
					};
					renderContext.getGeometry().transformPoints(fillRect, false);
					EmfPlusPathData boundPath = new EmfPlusPathData(null);
					boundPath.setFill(renderContext.getFillPaint());
					boundPath.addFigure(
						EmfPlusFigure.fromPoints(fillRect, false, true));
					renderContext.getImageCache().add(boundPath);
				}
			}
			else
			{
				// With no geometry commands, an empty group is cached with the wrapper and
				// returned at once. Text, wrap outline and hyperlink are then skipped for this
				// shape.
				PathCommand[] commands = renderContext.getBoundsInfo().getCommands();
				if (commands == null)
				{
					ResourceState state = new ResourceState(new ClipGroup());
					state.setWrapper(wrapper);
					storeInCache(wrapper.getShape(), state);
					return state.getOwner();
				}
				// Execute geometry commands, the executor updates the position
				PathCommandExecutor executor = new PathCommandExecutor(renderContext);
				// The command position is threaded through an IntHolder: each execute call starts
				// from the value left by the previous one.
				int position = 0;
				for (int i = 0; i < commands.length; i++)
				{
					IntHolder identifier = new IntHolder(position);
					executor.execute(commands[i], identifier);
					position = identifier.get();
				}
			}
			// The shape's group only translates its content by the geometry offset. Scale and
			// rotation are already applied to the points.
			ClipGroup group = new ClipGroup();
			group.setTransform(new Matrix(1, 0, 0, 1,
				Float.intBitsToFloat((int)renderContext.getGeometry().getOffset()),
				Metrics.getY(renderContext.getGeometry().getOffset())));
			// WordArt, then fill handling, each replace the context's image cache with a new
			// canvas, so the fill step works on the WordArt output.
			if (renderContext.getShape().isWordArt())
			{
				ClipGroup canvas = WordArtShapeBuilder.build(renderContext);
				renderContext.setImageCache(canvas);
			}
			if (drawingShape.getFilled())
			{
				ShapeRecordHandler recHandler = new ShapeRecordHandler(renderContext.getErrorHandler());
				ClipGroup canvas = recHandler.fill(renderContext.getImageCache(), drawingShape.getShapeType());
				renderContext.setImageCache(canvas);
			}
			ResourceState state = new ResourceState(group);
			// Group that receives the rendered content
			ClipGroup content = state.getOwner();
			drawingShape = (DrawingShape)wrapper.getShape();
			long[] wrapx = null;
			// Wrap points are transformed into shape space with the same geometry as the paths.
			if (drawingShape.getWrapPoints() != null)
			{
				wrapx = drawingShape.getWrapPoints();
				renderContext.getGeometry().transformPoints(wrapx, false);
				// a single zero point means no wrap polygon
				if (wrapx.length == 1 && Metrics.areEqual(wrapx[0], 0L))
					wrapx = null;
			}
			//collects the outline for text wrapping
			DmlPathBuilder coords = null;
			if (wrapx == null)
				if (collectWrapPath || wrapper.isWrapTextAround())
					coords = new DmlPathBuilder(owner);
			// coords is created only when no custom wrap polygon exists and a wrap outline is
			// needed. Fill paths, stroke paths, images and text bounds then feed it below.
			if (renderContext.getImageCache() != null)
			{
				// Stretch alignment shifts a nested group by the unused width: alignment 1 shifts
				// by half, 2 by all of it, and other values by nothing. For example, a target of
				// 300 and an offset of 150 give a shift of 75 under alignment 1.
				if (drawingShape.getFormat().getStretch().getOn())
				{
					ClipGroup offs = new ClipGroup();
					content.add(offs);
					//calculate offset
					int rType = drawingShape.getFormat().getStretch().getAlignment();
					float offset = Float.intBitsToFloat((int)wrapper.getOffset());
					float xoffs = wrapper.getTargetWidth() - offset;
					if (offs.getTransform() == null)
						offs.setTransform(new Matrix());
					switch (rType)
					{
						case 1:
							offs.getTransform().translate(
								xoffs * 0.5f,
								0,
								1);
							break;
						case 2:
							offs.getTransform().translate(
								xoffs,
								0,
								1);
							break;
						default:
							break;
					}
					content = offs;
				}
				PathStyleConverter converter = new PathStyleConverter(renderContext.getShape().getLineFormat().getColor(), drawingShape);
				ArrayList coll2 = new ArrayList();
				// Only path data with a stroke or a fill is converted. Every other item in the
				// image cache is dropped.
				for (int i = 0; i < renderContext.getImageCache().getCount(); i++)
				{
					EmfPlusPathData pathCommand = Adapters.asType(renderContext.getImageCache().get(i), EmfPlusPathData.class);
					if (pathCommand == null || !(pathCommand.getStroke() != null || pathCommand.getFill() != null))
						continue;
					// On a rotated shape without fixed rotation that is neither WordArt nor an
					// image, a transformable fill brush is fitted to the path's own bounds before
					// conversion.
					if (pathCommand.getFill() instanceof TransformableBrush &&
						renderContext.getShape().getRotation() != 0 &&
						!renderContext.getShape().hasFixedRotation() &&
						!renderContext.getShape().isWordArt() &&
						!renderContext.getShape().isImage())
					{
						BoundsCalculator analyser = new BoundsCalculator();
						((TransformableBrush)pathCommand.getFill()).fitTo(analyser.getBounds(pathCommand));
					}
					Adapters.addItem(coll2, ShapeUtils.convertPath(pathCommand, converter));
				}
				// The converted results are flattened into one list of paths. Results with a null
				// path list add nothing.
				ArrayList coll = new ArrayList();
				for (int i = 0; i < coll2.size(); i++)
				{
					ArrayList currPaths = ((ConvertedPath)coll2.get(i)).getPaths();
					if (currPaths != null)
					{
						coll.addAll(currPaths);
					}
				}
				DrawingShape imageShape = drawingShape;
				// When an image fill is needed, a copy of the shape carries the fill image as its
				// image data and has its own fill and line turned off. Only the picture is drawn
				// from it; the paths still come from coll.
				if (ShapeUtils.needsImageFill(imageShape))
				{
					// render the fill image through a copy of the shape
					DrawingShape copy = Adapters.asType(imageShape.copyShape(false), DrawingShape.class);
					copy.getAttributes().setValue(4155, 75);
					copy.getImageData().setImageBytes(imageShape.getFillFormat().getImageBytes());
					copy.getFillFormat().setOn(false);
					copy.getLineFormat().setOn(false);
					imageShape = copy;
				}
				ClipGroup anim = null;
				if (imageShape.hasImage())
				{
					anim = new ClipGroup();
					// The image group gets its own transform from the image shape and the incoming
					// transform, separate from the path geometry.
					anim.setTransform(ShapeTransform.getImageTransform(imageShape, transform));

					ImageWrapper imgWrapper = imageShape.getImageData();
					// An alternate image, when present, provides the bytes that are drawn and also
					// the bytes passed to the wrap outline.
					byte[] renderBmpFrameBytes = imageShape.getAlternateImage() != null ? imageShape.getAlternateImage().getImageBytes() : imgWrapper.toByteArray();

					ImageElement bmp = new ImageElement(0,
						renderContext.getBoundsInfo().getContentSize(),
						renderBmpFrameBytes,
						imgWrapper.getImageProperties());

					//image effects
					ArrayList policy = new ArrayList();
					ImageWrapper frames = imageShape.getImageData();
					// Effects are queued in this order: recolor, bi-level, brightness/contrast,
					// grayscale and chroma key. Grayscale is skipped when bi-level is set.
					ColorMap recolor = !frames.hasRecolor() ? null : new ColorMap(frames.getRecolorTarget(), 10);
					if (recolor != null)
					{
						Adapters.addItem(policy, new ColorMapEffect(recolor));
					}
					if (frames.getBiLevel())
					{
						Adapters.addItem(policy, new BiLevelEffect());
					}
					// Brightness/contrast is added only when brightness is not zero or contrast is
					// not one, the neutral values.
					if (!FloatComparer.isZero((float)frames.getBrightness()) || !FloatComparer.isOne((float)frames.getContrast()))
					{
								Adapters.addItem(policy, new BrightnessContrastEffect(
									(float)frames.getContrast(), (float)frames.getBrightness()));
					}

					if (!frames.getBiLevel() && frames.getGrayScale())
					{
						Adapters.addItem(policy, new GrayScaleEffect());
					}
					if (!Brush2.areEqual(imageShape.getChromaKey(),
						Brush2.EMPTY))
					{
						Adapters.addItem(policy, new ChromaKeyEffect(imageShape.getChromaKey()));
					}
					// Metafiles keep the effect list on the element. Other image types with at
					// least one effect have it applied to their bytes right away.
					bmp.setEffects(policy);
					//apply the effects to the image data for all but metafiles
					if (!ImageHeaders.isMetafile(bmp.getImageType()) && bmp.getEffects() != null && bmp.getEffects().size() != 0)
					{
						ImageValidator.applyEffects(bmp, bmp.getEffects());
						// effects are already applied to the data
						bmp.setEffects((ArrayList)null);
					}
					anim.add(bmp);

					// The image's transformed bounds join the wrap outline.
					if (coords != null)
					{
						coords.addImage(renderBmpFrameBytes,
							anim.getTransform().transformRect(bmp.getBounds()));
					}
				}

				// With extrusion, the paths are added as they are. For kinds other than 2, a flat
				// (kind 0) or depth pen rebuilds the content. The image group is not added on this
				// branch or on the kind-2 path.
				if (drawingShape.getExtrusionEnabled())
				{
					content.addAll(coll);
					if (drawingShape.getExtrusionKind() != 2)
					{
						StrokeState2 ssExtrusion = ShapeUtils.getExtrusionStroke(drawingShape);
						int geometryType = drawingShape.getExtrusionKind();
						IPenStyle pen = geometryType == 0
							? new FlatExtrusionPen(ssExtrusion, 1, false)
							: new DepthExtrusionPen(ssExtrusion, 1);
						//render the extrusion without the group transform
						Matrix offs = content.getTransform().copy();
						content.setTransform((Matrix)null);
						ClipGroup extr = pen.apply(content);
						content.clear();
						content.setTransform(offs);
						content.add(extr);
					}
				}
				else if (drawingShape.getShadowEnabled())
				{
					appendShadow(drawingShape, content, coll, anim);
				}
				else
				{
					// Without extrusion or shadow, drawing order is fills, then the image, then
					// strokes, so outlines sit on top of the picture.
					PathCloner cloner = new PathCloner();
					appendFillItems(content, coll, cloner, coords);
					if (anim != null)
					{
						content.add(anim);
					}
					appendStrokeItems(content, coll, cloner, coords);
				}
			}
			// The context is finished before the text is rendered against it.
			renderContext.finish();
			//bind shape text to canvas
			ClipGroup textBmp;
			textBmp = ShapePositioner.renderText(textBoxOwner, renderContext);
			if (textBmp != null)
			{
				ShapeStyleContext ctx = renderContext;
				//blank padding from all sides
				PointFloat pad = ShapePositioner.getPadding(renderContext);

				if (coords != null &&
					!coords.isComplete())
				{
					// The text's bounds are widened to at least the content width minus the left
					// and right padding before they join the outline. For example, a content width
					// of 100 with 5 on each side widens a 40-wide text block to 90.
					BoundsCalculator analyser = new BoundsCalculator();
					BoundsRect textWidthRect = analyser.getBounds(textBmp);
					//text takes at least the inner width of the shape
					float maxWidth = Float.intBitsToFloat((int)ctx.getBoundsInfo().getContentSize())
						- pad.getRight() - pad.getLeft();
					if (textWidthRect.getWidth() < maxWidth)
					{
						textWidthRect = new BoundsRect(
							textWidthRect.getX(),
							textWidthRect.getY(),
							maxWidth,
							textWidthRect.getHeight());
					}
					coords.addBounds(textWidthRect);
				}
				content.add(textBmp);
			}
			// Wrap path precedence: the custom polygon, then the collected outline, and when that
			// is empty, a rectangle of the actual size. The actual size is the full size if an
			// offset is set, otherwise the bounds size.
			if (wrapx != null)
			{
				state.setWrapPath(
					new PointChain(wrapx, true));
			}
			else if (coords != null)
			{
				long actSize = PageSizeUtil.isEmpty(wrapper.getOffset())
					? wrapper.getShape().getBoundsSize()
					: wrapper.getFullSize();
				PointChain result = coords.getPolygon().getCount() != 0
					? coords.getPolygon()
					: new PointChain(Float.intBitsToFloat((int)actSize), PageSizeUtil.getHeight(actSize));
				state.setWrapPath(result);
			}
			else
			{
				//no wrap
				state.setWrapPath(null);
			}
			// Add hyperlink
			if (drawingShape.getParentNode() != null && drawingShape.getParentNode().getNodeType() == 17 &&
				StringHelper2.hasText(drawingShape.getHRef()))
			{
				// The link area spans from the origin to the shape's outer size, in the content
				// group's space.
				BoundsRect area =
					new BoundsRect(0L,
						this.renderContext.getBoundsInfo().getOuterSize());
				HyperlinkElement link = new HyperlinkElement(area, drawingShape.getHRef(),
					drawingShape.getTarget());
				content.addLink(link);
			}
			// The wrapper is stored with the state, so later lookups and the parent group see any
			// offset set during this render.
			state.setWrapper(wrapper);
			storeInCache(wrapper.getShape(), state);
			obj = group;
		}
		return obj;
	}


	private ArrayList extractItems(ClipGroup group) throws Exception
	{
		// Splits the group with a paginator bound to the current context's shape and returns its
		// list of items. The result therefore depends on which shape renderContext holds.
		DocumentPaginator paginator = new DocumentPaginator(renderContext.getShape());
		ArrayList splitWrappers = paginator.paginate(group, true);
		return splitWrappers;
	}


	/// <summary>
	/// Append paths of a shape with shadow
	/// </summary>
	/// <param name="drawingShape">Shape</param>
	/// <param name="group">Group</param>
	/// <param name="coll2">Collection of paths</param>
	/// <param name="anim">Image group, may be null</param>
	private void appendShadow(DrawingShape drawingShape, ClipGroup group, ArrayList coll2, ClipGroup anim) throws Exception
	{
		// The shadow sizing runs only when there are paths. It widens the geometry transform using
		// the items the paginator returns for those paths.
		if (coll2.size() != 0)
		{
			//collect paths to estimate size
			ClipGroup group2 = new ClipGroup();
			group2.addAll(coll2);
			ShapeTransform pt = renderContext.getGeometry();
			Matrix matr = new Matrix();
			BoundsCalculator analyser = new BoundsCalculator();
			BoundsRect textWidthRect = analyser.getBounds(group2);
			ArrayList items = new ArrayList();
			// The same list is added twice. For the min/max search below, the duplicates do not
			// change the result.
			items.addAll(extractItems(group2));
			items.addAll(extractItems(group2));
			//calculate box min - max for all paths
			float leftPart = textWidthRect.getLeft();
			float topPart = textWidthRect.getTop();
			float rightPart = textWidthRect.getRight();
			float botPart = textWidthRect.getBottom();
			// This loop grows a box around the path bounds and every extracted item. The lines
			// after it turn the box into the overhang past each side.
			for (int i = 0; i < items.size(); i++)
			{
				BoundsRect itemRect = analyser.getBounds((EmfPlusPathData)items.get(i));
				leftPart = itemRect.getLeft() < leftPart ? itemRect.getLeft() : leftPart;
				topPart = itemRect.getTop() < topPart ? itemRect.getTop() : topPart;
				rightPart = itemRect.getRight() > rightPart ? itemRect.getRight() : rightPart;
				botPart = itemRect.getBottom() > botPart ? itemRect.getBottom() : botPart;
			}
			leftPart = textWidthRect.getLeft() - leftPart;
			topPart = textWidthRect.getTop() - topPart;
			rightPart = rightPart - textWidthRect.getRight();
			botPart = botPart - textWidthRect.getBottom();
			//scale and afterwards shift from center to initial placement
			float xscale = 1, yscale = 1;
			float ncX = 0, ncY = 0;
			// A non-zero attribute 1984 shrinks x by the total overhang and scales about a point
			// weighted toward the larger side. For example, with width 100, left 5 and right 15,
			// xscale is 0.8 and xc is 50 - 50 * (10 / 20) = 25.
			if (drawingShape.getDirectShapeAttr(1984) != null &&
				(Integer)drawingShape.getDirectShapeAttr(1984) != 0)
			{
				ncX = leftPart + rightPart;
				xscale = 1 - (leftPart + rightPart) / textWidthRect.getWidth();
			}
			// The vertical adjustment is skipped for vertical shapes and otherwise follows
			// attribute 1985 in the same way.
			if (!drawingShape.isVertical() &&
				drawingShape.getDirectShapeAttr(1985) != null &&
				(Integer)drawingShape.getDirectShapeAttr(1985) != 0)
			{
				ncY = topPart + botPart;
				yscale = 1 - (topPart + botPart) / textWidthRect.getHeight();
			}
			float xc = ncX == 0 ? textWidthRect.getWidth() / 2 : textWidthRect.getWidth() / 2 -
				(textWidthRect.getWidth() / 2) * ((rightPart - leftPart) / ncX);
			float yc = ncY == 0 ? textWidthRect.getHeight() / 2 :
				textWidthRect.getHeight() / 2 -
				(textWidthRect.getHeight() / 2) * ((botPart - topPart) / ncY);
			// Translate, scale, translate back: the scale is taken about (xc, yc) and applied to
			// the shared geometry.
			matr.translate(-xc, -yc, 1);
			matr.scale(xscale, yscale, 1);
			matr.translate(xc, yc, 1);
			pt.applyTransform(matr);
		}
		// Each path gets the geometry's path transform, when one exists, before it is added.
		for (EmfPlusPathData bmp : (ArrayList<EmfPlusPathData>)coll2)
		{
			if (renderContext.getGeometry().getPathTransform() != null)
			{
				bmp.transform(renderContext.getGeometry().getPathTransform());
			}
			group.add(bmp);
		}
		//shadow goes to the beginning of the group
		ClipGroup shd = new ClipGroup();
		shd.addAll(extractItems(group));
		if (group.getTransform() != null)
			shd.setTransform(group.getTransform().cloneMatrix());
		// The shadow items are inserted at index 0 so they draw beneath the paths. Image shadow
		// items go to the front too, with the image itself appended last.
		group.insert(0, shd);
		if (anim != null)
		{
			group.add(anim);
			group.insertAll(0, extractItems(anim));
		}
	}



	/// <summary>
	/// Append paths that have a fill
	/// </summary>
	/// <param name="group">Group</param>
	/// <param name="coll">Collection of paths</param>
	/// <param name="pathTemp">Creates copies of the paths</param>
	/// <param name="coords">Wrap outline to update</param>
	private static void appendFillItems(ClipGroup group, ArrayList coll, PathCloner pathTemp, DmlPathBuilder coords)
		throws Exception
	{
		// Only filled paths are copied into the group and into the wrap outline. Stroke-only paths
		// are left for appendStrokeItems.
		for (EmfPlusPathData item : (ArrayList<EmfPlusPathData>)coll)
		{
			if (item.getFill() != null)
			{
				PathBrush patCmd = Adapters.asType(item.getFill(),
						PathBrush.class);

				// A pattern brush built from another path is scaled so its pattern, minus the
				// pattern path's stroke width, covers this path. For example, a 200-wide path with
				// a 110-wide pattern and a stroke of 10 gives 200 / 100 = 2. Factors below 1
				// become 1.
				if (patCmd != null && patCmd.getPath() != item) //self reference
				{
					BoundsCalculator analyser = new BoundsCalculator();
					BoundsRect sz1 = analyser.getBounds(patCmd.getPath());
					BoundsRect sz2 = analyser.getBounds(item);
					if (patCmd.getTransform() == null)
						patCmd.setTransform(new Matrix());
					//calc scales
					float sz0 = patCmd.getPath().getStroke() == null ? 0f : patCmd.getPath().getStroke().getWidth();
					float sc1 = sz2.getWidth() / (sz1.getWidth() - sz0);
					float sc2 = sz2.getHeight() / (sz1.getHeight() - sz0);
					sc1 = sc1 > 1 ? sc1 : 1;
					sc2 = sc2 > 1 ? sc2 : 1;
					//only enlarge the brush
					patCmd.getTransform().scaleBy(sc1, sc2);
				}
				EmfPlusPathData path = pathTemp.copyPath(item, false, true);
				group.add(path);
				if (coords != null)
					coords.addFillPath(path);
			}
		}
	}

	/// <summary>
	/// Append paths that have a stroke
	/// </summary>
	/// <param name="group">Group</param>
	/// <param name="coll">Collection of paths</param>
	/// <param name="pathTemp">Creates copies of the paths</param>
	/// <param name="coords">Wrap outline to update</param>
	private void appendStrokeItems(ClipGroup group, ArrayList coll, PathCloner pathTemp, DmlPathBuilder coords)
		throws Exception
	{
		// Each stroked path is copied into the group. With the shape's outline on, the wrap
		// outline receives one union rectangle instead of each stroke path.
		DrawingShape shape = renderContext.getShape();
		// when set, the wrap outline gets the common bounds of all paths
		boolean mergeBounds = shape.getOutline().getOn();
		BoundsRect bounds = new BoundsRect();
		BoundsCalculator analyser = new BoundsCalculator();
		for (EmfPlusPathData item : (ArrayList<EmfPlusPathData>)coll)
		{
			if (item.getStroke() != null)
			{
				if (coords != null)
				{
					if (mergeBounds)
					{
						bounds = BoundsRect.union(bounds, analyser.getBounds(item));
					}
					else
					{
						coords.addStrokePath(item);
					}
				}
				group.add(
					pathTemp.copyPath(item, true, false));
			}
		}
		if (mergeBounds && coords != null)
			coords.addBounds(bounds);
	}

	/// <summary>
	/// Transform point
	/// </summary>
	/// <param name="point">Point</param>
	private long transformPoint(long point)
	{
		// Maps a shape-coordinate point through the current context's geometry, so it must only
		// run after renderContext is set for the shape being drawn.
		return renderContext.getGeometry().transformPoint(point, false);
	}

	/// <summary>
	/// Mark that refresh is pending for the shapes rendered next
	/// </summary>
	final void markRefreshPending(boolean state)
	{
		// The flag reaches each drawing shape's render context when renderNode later creates it.
		// Shapes already rendered keep the value they had.
		refreshPending = state;
	}
}
