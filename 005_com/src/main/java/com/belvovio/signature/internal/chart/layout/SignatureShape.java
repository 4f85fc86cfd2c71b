/*
 * Renders and persists a diagram shape whose contents come from the point list and connection list
 * of a diagram data model. initBindings turns the connection rules into a tree of TreeNode objects
 * under rootNode. initRenderer then builds a fresh data model and a SmartArtLayout painter from
 * that tree, and replaces bindings, ruleSet and the model's diagram shape with it. paintContent
 * and commitBounds pass the transform to applyBounds, which either reuses cached shapes or clears
 * the cache and reruns the layout. painter is assigned only in initRenderer, reached from reload
 * and rebuild, so one of those needs to run before painting or committing bounds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.BackgroundFormatting;
import com.belvovio.signature.internal.odf.text.DiagramDataModel2;
import com.belvovio.signature.internal.odf.text.PresLayoutVarsElement;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

import java.util.Iterator;

public class SignatureShape extends ShapeFormat implements ChartGroupOwner
{
	/**
	 * Root of the tree built by initBindings; its primary style is the point returned by
	 * findShape(null, 3).
	 */
	private TreeNode rootNode;
	private SmartArtLayout painter;
	private BlockList ruleSet;
	private ShapeCollection bindings;
	/**
	 * Set by applyBounds and cleared only by rebuild; while it is set, commitBounds does nothing.
	 */
	private boolean refreshing;
	/**
	 * The getVersion() value recorded at the end of the last applyBounds; updateIfStable reuses
	 * cached shapes only while the version still matches it.
	 */
	private long lastVersion;

	/**
	 * Builds the node collection starting at the root node.
	 * 
	 * @return Returns TextSourceList.
	 */
	@Override
	public final TextSourceList getChartGroup()
	{
		// A new collection is built on every call, so callers walk the tree as it is now.
		NodeCollection nodes = new NodeCollection(this.rootNode);
		nodes.rebuild();
		return nodes;
	}

	SignatureShape(IChartElement parent)
	{
		// The DiagramContext passed to super is the object getModel later casts back; initHandlers
		// then registers a ShapeGroup listener on it and creates the line and fill formats.
		super(parent, new DiagramContext());
		initHandlers();
	}
	
	private void initHandlers()
	{
		getModel().addListener(new ShapeGroup(this));
		lineFormat = new LineFormat5(this);
		fillFormat = new FillFormat4(this);
	}

	@Override
	void paintContent(ElementRenderer renderer, ShapeContext3 context)
	{
		// A hidden shape draws nothing and opens no hyperlink.
		if (getHidden())
		{
			return;
		}

		if (getHyperlink() != null)
		{
			renderer.beginHyperlink(getHyperlink());
		}

		ShapeTransform transform = getTransform();

		// Drawing is skipped when any of x, y, width or height is NaN, but the hyperlink is still
		// opened and closed around the skipped drawing.
		if (!DoubleUtils.isNaN(transform.getX()) && !DoubleUtils.isNaN(transform.getY()) &&
		!DoubleUtils.isNaN(transform.getWidth()) && !DoubleUtils.isNaN(transform.getHeight()))
		{
			// Each flipped axis gets scale -1 and an offset of twice its center, which mirrors it
			// about the center: with centerX 50, x 10 maps to -10 + 100 = 90.
			Matrix matrix = new Matrix(transform.getFlipH() == 1 ? -1 : 1, 0, 0, transform.getFlipV() == 1 ? -1 : 1, transform
					.getFlipH() == 1 ? transform.getCenterX() * 2 : 0, transform.getFlipV() == 1 ? transform.getCenterY() * 2
					: 0);
			if (!DoubleUtils.isNaN(transform.getRotation()))
			{
				// With exactly one flip the mirror reverses the turning direction, so the angle is
				// negated; with both flips or neither the angle is used as is.
				matrix.rotateAround((transform.getFlipH() == 1) ^ (transform.getFlipV() == 1) ? -transform.getRotation()
						: transform.getRotation(), new PointF(transform.getCenterX(), transform.getCenterY()),
						0);
			}

			renderer.pushMatrix(matrix);

			DrawingPath path = new DrawingPath();
			path.appendRectInBounds(transform.toRectangle().getBounds());

			LineFormatContext lineContext = new LineFormatContext(transform, renderer.getGraphics(), path, getFillFormat(),
					context);
			// The fill is drawn first, then applyBounds lays out the group and the group is drawn,
			// and the outline is drawn last so it sits over the content.
			renderer.drawPath(path, null, new ShapeFill(lineContext, fillFormat));
			applyBounds(transform);
			painter.getGroup().draw(renderer, context);
			renderer.drawPath(path, new LineFormat2(lineContext, getLineFormat()), null);
			renderer.endGroup();
		}

		if (getHyperlink() != null)
		{
			renderer.endHyperlink();
		}
	}

	final String initialize()
	{
		return getTextStyle().getLoTypeId();
	}

	final DiagramContext getModel()
	{
		// Calls super.getShapeStyle() rather than the override below, which itself returns
		// getModel(), so the two calls do not recurse.
		return (DiagramContext) super.getShapeStyle();
	}

	final void reload(ResourceCache cache)
	{
		// initBindings must come first because initRenderer builds its axis tree from rootNode;
		// when the cache is still usable, only the text styles are reapplied.
		initBindings(cache);
		initRenderer(cache);
		if (updateIfStable())
		{
			painter.applyTextStyles();
		}
	}

	final void applyTo(SerializationContext2 context)
	{
		// The background and whole parts are created on demand; fill, effects and line format are
		// written only where the model has none, so existing values are kept.
		if (getModel().getDiagramShape().getBackground() == null)
		{
			getModel().getDiagramShape().getAddBackgroundDelegate().invoke();
		}
		BackgroundFormatting background = getModel().getDiagramShape().getBackground();
		if (background.getFillProperties() == null)
		{
			ColorMapper.applyFill(fillFormat, background.getFillPropertiesFactory(), context);
		}
		if (background.getEffectProperties() == null)
		{
			EffectListLoader.applyEffects(getEffects(), background.getEffectPropertiesFactory(), context);
		}
		if (getModel().getDiagramShape().getWhole() == null)
		{
			getModel().getDiagramShape().getAddWholeDelegate().invoke();
		}
		if (getModel().getDiagramShape().getWhole().getLineFormat() == null)
		{
			LineFormatHelper.applyLineFormat(getLineFormat(), getModel().getDiagramShape().getWhole()
					.getLineFormatOptions());
		}
		// The root node takes the shape's fill before the nodes are refreshed and each binding
		// saves itself into the context.
		rootNode.getPrimaryStyle().getFillFormat().setFill(getFillHolder());
		refreshNodes();

		Iterator iterator = bindings.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ShapeWrapper) iterator.next()).save(context);
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable; every loop in this class
			// ends with the same pattern.
			if (TypeHelper.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	final ShapeWrapper findBinding(String key, String name)
	{
		return bindings.findShapeByKey(key, name);
	}

	final void resetState()
	{
		rebuild(new ResourceCache(getPresentation()));
	}

	final void rebuild(ResourceCache cache)
	{
		// Emptying the cache makes the next updateIfStable return false, so applyBounds runs a
		// full layout; resetting refreshing lets commitBounds work again.
		getModel().getCache().getItems().clear();
		refreshNodes();
		initRenderer(cache);
		refreshing = false;
	}

	final void commitBounds()
	{
		// Returns early once applyBounds has set refreshing, until rebuild clears it, and also for
		// any NaN coordinate.
		if (refreshing)
		{
			return;
		}

		ShapeTransform transform = getTransform();
		if (DoubleUtils.isNaN(transform.getX()) || DoubleUtils.isNaN(transform.getY()) ||
		DoubleUtils.isNaN(transform.getWidth()) || DoubleUtils.isNaN(transform.getHeight()))
		{
			return;
		}

		applyBounds(transform);
	}

	final boolean isRefreshing()
	{
		return refreshing;
	}

	private void refreshNodes()
	{
		// Initializes every field shape of every node in the collection, one node at a time.
		Iterator iterator = ((NodeCollection) getChartGroup()).iterator();
		try
		{
			while (iterator.hasNext())
			{
				Iterator fieldIterator = ((TreeNode) iterator.next()).collectFields().iterator();
				try
				{
					while (fieldIterator.hasNext())
					{
						((SmartArtShape) fieldIterator.next()).initialize();
					}
				}
				finally
				{
					if (TypeHelper.is(fieldIterator, IDisposable.class))
					{
						((IDisposable) fieldIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	private void initBindings(ResourceCache cache)
	{
		DiagramDataModel2 model = getModel().getDiagramShape();
		bindings = new ShapeCollection(model.getPtList(), this, cache);
		ruleSet = new BlockList(model.getConnectionList());
		this.rootNode = new TreeNode(null, this);
		// The shape's fill holder takes this point's fill, and the model records the point's
		// source as its root shape.
		rootNode.setPrimaryStyle(bindings.findShape(null, 3));
		getFillHolder().setFill(rootNode.getPrimaryStyle().getFillFormat());
		getModel().setRootShape(ShapeWrapper.getSource(rootNode.getPrimaryStyle()));
		populateNodes(rootNode, rootNode.getPrimaryStyle());
	}

	private void populateNodes(TreeNode node, ShapeWrapper shape)
	{
		GenericList<DataPoint> list = new GenericList<DataPoint>();
		Iterator iterator = ruleSet.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPoint rule = (DataPoint) iterator.next();
				// Only rules whose text equals this shape's description and whose index is 1
				// become children; sorting the list puts the children in DataPoint sort order, not
				// connection list order.
				if (StringUtils.equalsNullSafe(rule.getText(), shape.getDescription()) && rule.getIndex() == 1)
				{
					list.addItem(rule);
				}
			}
		}
		finally
		{
			if (TypeHelper.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		list.sort();

		Iterator listIterator = list.genericIterator();
		try
		{
			while (listIterator.hasNext())
			{
				DataPoint rule = (DataPoint) listIterator.next();
				// The label is looked up with type 1 and falls back to type 2; the value uses type
				// 5 and the format type 6.
				ShapeWrapper primary = bindings.findShape(rule.getLabel(), 1);
				if (primary == null)
				{
					primary = bindings.findShape(rule.getLabel(), 2);
				}
				ShapeWrapper secondary = bindings.findShape(rule.getValue(), 5);
				ShapeWrapper tertiary = bindings.findShape(rule.getFormat(), 6);
				// Each child is expanded in turn with its primary point, so the tree is built
				// depth first.
				populateNodes(((NodeCollection) node.getTextSourceList()).createChild(primary, secondary, tertiary), primary);
			}
		}
		finally
		{
			if (TypeHelper.is(listIterator, IDisposable.class))
			{
				((IDisposable) listIterator).dispose();
			}
		}
	}

	private void initRenderer(ResourceCache cache)
	{
		// Starts from a new data model that holds only a connection list; the new shape collection
		// and BlockList wrap this model's lists.
		DiagramDataModel2 model = new DiagramDataModel2();
		model.getAddConnectionListDelegate().invoke();
		ShapeCollection shapeCollection = new ShapeCollection(model.getPtList(), this, cache);
		BlockList connections = new BlockList(model.getConnectionList());
		AxisNode axisNode = new AxisNode(null, this.rootNode);
		axisNode.acceptVisitor(shapeCollection);
		axisNode.buildRules(connections);
		painter = new SmartArtLayout(this, getModel().getLayoutDefinition().getRoot(), axisNode, cache);
		painter.addShape(shapeCollection);
		painter.addConnector(connections);
		painter.applyTo(rootNode);

		// The fresh model replaces the diagram shape only after the painter has been applied to
		// rootNode, and ruleSet and bindings then switch to its lists, so later findBinding and
		// applyTo calls use the rebuilt points.
		getModel().setDiagramShape(model);
		this.ruleSet = connections;
		this.bindings = shapeCollection;
	}

	private PresLayoutVarsElement getTextStyle()
	{
		return getModel().getDrawingData().getLayoutVars();
	}

	private void applyBounds(ShapeTransform transform)
	{
		// Set first and never cleared here, so commitBounds returns early from this point on until
		// rebuild runs.
		refreshing = true;
		painter.getGroup().applyBounds((ShapeBounds3) transform);
		// The group bounds take the transform's width and height at origin 0,0.
		painter.getGroup().getBounds().setRect(0.0, 0.0, transform.getWidth(), transform.getHeight());
		if (updateIfStable())
		{
			painter.applyTextStyles();
		}
		else
		{
			// Cached shapes are discarded and a full layout runs after the text styles are
			// applied.
			getModel().getCache().getItems().clear();
			painter.applyTextStyles();
			painter.layout();
		}
		this.lastVersion = getVersion();
	}

	// Reuses the cached shapes only when the version is unchanged and their text still matches the nodes.
	private boolean updateIfStable()
	{
		// Reuse needs a color definition, a non-empty cache and the same version as the last
		// applyBounds.
		boolean needUpdate = getModel().getColorDefinition() != null && getModel().getCache().getItems().size() != 0;
		if (needUpdate && getVersion() == lastVersion)
		{
			Iterator iterator = getModel().getCache().getItems().iterator();
			try
			{
				while (iterator.hasNext())
				{
					// Items that are not AutofitShape, or whose name matches no layout node, are
					// skipped; matching items are added to the node's metrics even if a later
					// check returns false.
					AutofitShape autofit = TypeHelper.tryCast((Shape3) iterator.next(), AutofitShape.class);
					LayoutNode2 node = autofit == null ? null : painter.findNode(autofit.getShapeFormat().getName());
					if (node == null || autofit == null)
					{
						continue;
					}

					node.getMetrics().add(autofit);

					if (autofit.getTextFrame() != null)
					{
						// CR and LF are stripped from both sides before comparing: frame text
						// "A\r\nB" becomes "AB", which equals element names "A" and "B"
						// concatenated.
						String trText = StringUtils.replaceString(StringUtils.replaceString(((TextBody) autofit.getTextFrame())
								.getPlainText(), "\r", ""), "\n", "");
						String nodeText = StringUtils.Empty;
						Iterator elementIterator = node.getElements().genericIterator();
						try
						{
							while (elementIterator.hasNext())
							{
								nodeText = StringUtils.concat(nodeText, StringUtils.replaceString(StringUtils.replaceString(
										((AxisNode) elementIterator.next()).getName(), "\r", ""), "\n", ""));
							}
						}
						finally
						{
							if (TypeHelper.is(elementIterator, IDisposable.class))
							{
								((IDisposable) elementIterator).dispose();
							}
						}

						if (!StringUtils.equalsNullSafe(nodeText, trText))
						{
							return false;
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.is(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			// Empty text is removed only after every text has matched; any node whose primary
			// style has changed still forces a full layout.
			painter.removeEmptyText();

			Iterator nodeIterator = getChartGroup().iterator();
			try
			{
				while (nodeIterator.hasNext())
				{
					if (((TreeNode) nodeIterator.next()).getPrimaryStyle().isChanged())
					{
						return false;
					}
				}
			}
			finally
			{
				if (TypeHelper.is(nodeIterator, IDisposable.class))
				{
					((IDisposable) nodeIterator).dispose();
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * This accessor and getStyle2 both return the same DiagramContext.
	 */
	@Override
	FillContext getShapeStyle()
	{
		return getModel();
	}
	
	@Override
	ShapeState2 getStyle2()
	{
		return getModel();
	}
}
