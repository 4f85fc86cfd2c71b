/*
 * Lays out a container's children, then sizes, places and fits the container around them.
 * layoutChildren resolves an available size from the container's computed keys 61 and 15, falling
 * back to the root's. It runs propagateConstraints before each child and updateBounds on each
 * child. It then uses the children's bounding box as the container's size, places relative and
 * absolute children, applies the option offsets, and tries fitContent against up to three sizes.
 * computeMargins and computeSide turn a child's keys into a size and a leading offset. These
 * offsets are stored in metric properties 0 and 1, and later steps read them back as the child's
 * position.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.diagram.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.diagram.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.diagram.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.diagram.layout.util.types.TypeHelper;

import java.util.Iterator;

/**
 * The options come from the layout definition cast to AxisValueReader. A nonzero getValue()
 * switches fitContent to one common scale for all keys and makes resolveSize reshape the size
 * through Geometry.computeFitSize.
 */
class ChildrenLayout extends LayoutAlgorithm
{
	private AxisValueReader getLayoutOptions()
	{
		return ((AxisValueReader) getLayoutDefinition());
	}

	/**
	 * Second pass that measures each child against the estimated size and, when it does not fit,
	 * caps its keys 61 and 15 and measures again. Constraints are propagated in force mode before
	 * the loop and after each child, so values written for one child reach its dependents before
	 * the next child is measured.
	 */
	public final void layoutChildren2(LayoutNode2 container)
	{
		final SizeF estimatedSize = resolveSize(container).Clone();
		propagateConstraints(container, true, null);

		Iterator iterator = container.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				final LayoutNode2 child = (LayoutNode2) iterator.next();

				SizeF availSize = computeMargins(child, estimatedSize.Clone()).Clone();

				child.getMetrics().setWidth(availSize.getWidth());
				child.getMetrics().setHeight(availSize.getHeight());

				// Ratios of the estimated size to the measured size. For example, estimated 100x50
				// against a child of 200x40 gives scaleX 0.5 and scaleY 1.25, so scaleFactor is
				// 0.5. A zero measured dimension yields infinity or NaN under double division
				// rather than an exception.
				final double scaleX = estimatedSize.getWidth() / availSize.getWidth();

				final double scaleY = estimatedSize.getHeight() / availSize.getHeight();

				final double scaleFactor = MathUtils.minDouble(scaleX, scaleY);

				// Children with a BarLayoutEngine behavior get the measured size only as a limit,
				// and only for keys without an existing value.
				if (!child.hasValue(61) && TypeHelper.isInstanceOf(child.getBehavior(), BarLayoutEngine.class))
				{
					child.setLimit(61, availSize.getWidth());
				}

				if (!child.hasValue(15) && TypeHelper.isInstanceOf(child.getBehavior(), BarLayoutEngine.class))
				{
					child.setLimit(15, availSize.getHeight());
				}

				// Flexible children scale both keys by the common factor, which keeps their
				// proportions. Other children scale each axis by its own ratio, and only when the
				// container has no parent.
				if (isLessThanOne(scaleFactor))
				{
					if (child.getBehavior().isFlexible())
					{
						if (child.hasValue(61))
						{
							child.setMax(61, child.getValue(61) * scaleFactor);
						}

						if (child.hasValue(15))
						{
							child.setMax(15, child.getValue(15) * scaleFactor);
						}
					}
					else if (container.getParent3() == null)
					{
						if (child.hasValue(61) && isLessThanOne(scaleX))
						{
							child.setMax(61, child.getValue(61) * scaleX);
						}

						if (child.hasValue(15) && isLessThanOne(scaleY))
						{
							child.setMax(15, child.getValue(15) * scaleY);
						}
					}

					// The margins are recomputed from the capped keys and copied into availSize,
					// so the metrics hold the shrunk size.
					computeMargins(child, estimatedSize.Clone()).CopyTo(availSize);

					child.getMetrics().setWidth(availSize.getWidth());
					child.getMetrics().setHeight(availSize.getHeight());
				}

				propagateConstraints(container, true, null);
			}
		}
		finally
		{
			// The iterator is disposed in finally whenever it implements Disposable, so it is
			// released even if the loop throws. The other loops in this class follow the same
			// pattern.
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Runs propagation in limit mode with no visited set and returns its remainder flag unchanged.
	 */
	@Override
	public boolean applyParentRelations(LayoutNode2 container)
	{
		return propagateConstraints(container, false, null);
	}

	/**
	 * Returns false right after a fitContent attempt scales the children and the pending values
	 * are flushed. Returns true only when none of the attempts scaled anything.
	 */
	@Override
	public boolean layoutChildren(LayoutNode2 container)
	{
		SizeF availSize = resolveSize(container).Clone();
		GenericList<LayoutNode2> visited = new GenericList<LayoutNode2>();

		Iterator iterator = container.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				final LayoutNode2 child = (LayoutNode2) iterator.next();
				// The children already bounded are passed as visited. For first-kind target keys
				// this stops propagation from overwriting them while later children are measured.
				propagateConstraints(container, false, visited);
				updateBounds(child, availSize.Clone());
				visited.addItem(child);
			}
		}
		finally
		{
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		// Apply bounds with extents:
		final RectangleD contentBounds = computeBoundingBox(container, null).Clone();
		// The union of the children's boxes becomes both the minimum and the current size, so the
		// container never reports a size smaller than its content.
		container.getMetrics().setMinWidth(contentBounds.getWidth());
		container.getMetrics().setMinHeight(contentBounds.getHeight());
		container.getMetrics().setWidth(contentBounds.getWidth());
		container.getMetrics().setHeight(contentBounds.getHeight());

		// offsetRelatives must run before updateAbsolute, which multiplies the properties 8 and 9
		// recorded here by the owner's padding.
		offsetRelatives(container);

		placeRelativeBounds(container);
		updateAbsolute(container);

		container.getMetrics().resetLayout();
		applyOffsets(container, getLayoutOptions().getOffsetX(), getLayoutOptions().getOffsetY());

		// The first attempt fits against the container's caps. The later attempts run only when
		// this one did not scale anything.
		if (fitContent(container, new SizeF(container.getCap(61), container.getCap(15)).Clone()))
		{
			container.flushPending();
			return false;
		}

		LayoutNode2 parent = container.getParent3();

		// Under a RowPacker parent, this attempt uses the available size resolved at the start of
		// the pass. On scaling, it stores the option value in metric property 12.
		if (parent != null && TypeHelper.isInstanceOf(parent.getBehavior(), RowPacker.class))
		{
			if (fitContent(container, availSize.Clone()))
			{
				container.getMetrics().setProperty(12, getLayoutOptions().getValue());

				container.flushPending();
				return false;
			}
		}

		parent = container.getParent3();

		// Under a ConnectorLayoutHandler parent, this attempt uses the container's own computed
		// keys. The per-axis ratios that pass isLessThanOne go into properties 13 and 14, which
		// resolveAnchorLength later multiplies into lengths. For example, computed width 80
		// against max width 100 stores 0.8.
		if (parent != null && TypeHelper.isInstanceOf(parent.getBehavior(), ConnectorLayoutHandler.class))
		{
			SizeF afterSize = new SizeF(container.getComputed(61), container.getComputed(15));

			if (fitContent(container, afterSize.Clone()))
			{
				double scaleX = afterSize.getWidth() / container.getMetrics().getMaxWidth();
				double scaleY = afterSize.getHeight() / container.getMetrics().getMaxHeight();

				if (isLessThanOne(scaleX))
				{
					container.getMetrics().setProperty(13, scaleX);
				}

				if (isLessThanOne(scaleY))
				{
					container.getMetrics().setProperty(14, scaleY);
				}

				container.flushPending();
				return false;
			}
		}

		return true;
	}

	/**
	 * Compares the available size with the container's max size and returns true when it scaled
	 * the children. With a nonzero option value, every child's keys 61, 15, 18 and 32 are scaled
	 * by the smaller ratio. Otherwise only key 61 or only key 15 is scaled, each by its own ratio.
	 * For example, available 60x100 against max 120x80 gives ratios 0.5 and 1.25, so the smaller
	 * ratio is 0.5.
	 */
	@Override
	public boolean fitContent(LayoutNode2 container, SizeF availableSize)
	{
		final double widthRatio = availableSize.getWidth() / container.getMetrics().getMaxWidth();
		final double heightRatio = availableSize.getHeight() / container.getMetrics().getMaxHeight();

		if (getLayoutOptions().getValue() != 0.0)
		{
			final double scale = MathUtils.minDouble(widthRatio, heightRatio);

			if (isLessThanOne(scale))
			{
				Iterator iterator = container.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						((LayoutNode2) iterator.next()).scaleAll(
								scale, 61, 15, 18, 32);
					}
				}
				finally
				{
					if (TypeHelper.canCast(iterator, Disposable.class))
					{
						((Disposable) iterator).dispose();
					}
				}

				return true;
			}
		}
		else
		{
			// The width is checked first and returns at once. A container whose width and height
			// both overflow gets only its width scaled in this call.
			if (isLessThanOne(widthRatio))
			{
				Iterator iterator = container.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						((LayoutNode2) iterator.next()).scale(widthRatio, 61);
					}
				}
				finally
				{
					if (TypeHelper.canCast(iterator, Disposable.class))
					{
						((Disposable) iterator).dispose();
					}
				}
				return true;
			}
			if (isLessThanOne(heightRatio))
			{
				Iterator iterator = container.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						((LayoutNode2) iterator.next()).scale(heightRatio, 15);
					}
				}
				finally
				{
					if (TypeHelper.canCast(iterator, Disposable.class))
					{
						((Disposable) iterator).dispose();
					}
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * Measures one child and stores the result as its offset width and height. A fixed child takes
	 * the measured size as limits for keys without a value. Any other child is scaled per axis
	 * against the smaller of its max and min size. A child that may have changed is flushed and
	 * re-solved.
	 */
	private void updateBounds(LayoutNode2 child, SizeF constraintsSize)
	{
		SizeF availSize = computeMargins(child, constraintsSize.Clone()).Clone();

		child.getMetrics().setOffsetHeight(availSize.getHeight());
		child.getMetrics().setOffsetWidth(availSize.getWidth());

		boolean modified = false;

		if (child.getBehavior().isFixed())
		{
			if (!child.hasValue(61))
			{
				child.setLimit(61, availSize.getWidth());
			}

			if (!child.hasValue(15))
			{
				child.setLimit(15, availSize.getHeight());
			}

			// For fixed children, exact double comparisons decide whether the measured size
			// differs from the current metrics.
			modified = child.getMetrics().getHeight() != availSize.getHeight() ||
					child.getMetrics().getWidth() != availSize.getWidth();
		}
		else
		{
			// The smaller of max and min size is the reference. A zero keeps the ratio at 1, which
			// avoids division by zero and skips scaling. For example, max 200, min 150 and
			// available 120 give scaleX 0.8.
			double maxWidth = MathUtils.minDouble(child.getMetrics().getMaxWidth(), child.getMetrics().getMinWidth());

			double maxHeight = MathUtils.minDouble(child.getMetrics().getMaxHeight(), child.getMetrics().getMinHeight());

			double scaleX = 1;

			if (maxWidth != 0)
			{
				scaleX = availSize.getWidth() / maxWidth;
			}

			double scaleY = 1;

			if (maxHeight != 0)
			{
				scaleY = availSize.getHeight() / maxHeight;
			}

			if (isLessThanOne(scaleX))
			{
				child.scale(scaleX, 61);
				modified = true;
			}

			if (isLessThanOne(scaleY))
			{
				child.scale(scaleY, 15);
				modified = true;
			}
		}

		if (modified)
		{
			child.flushPending();
			child.solveAll();
		}
	}

	/**
	 * For each effect descriptor of the container, FindFirst picks the reference node and
	 * FindByKey picks the nodes it affects. A length read from the reference is collected per node
	 * and key in an AxisValueRangeCollection, so several descriptors targeting one node combine.
	 * With force the result is written as a value, otherwise as a limit. hasRemainder starts true,
	 * stays true when there are no effects, and becomes false once a node whose key isIgnorable or
	 * isInRangeThirtyFiveToSixty accepts already computes to the calculated length.
	 */
	private boolean propagateConstraints(
			LayoutNode2 container, boolean force, GenericList<LayoutNode2> visited)
	{
		boolean hasRemainder = true;

		if (container.getEffects() != null)
		{
			final AxisValueRangeCollection deps = new AxisValueRangeCollection();

			for (final TypeDescriptor desc : container.getEffects().getDescriptors())
			{
				// Descriptors with no reference node contribute nothing.
				final LayoutNode2 ref = desc.FindFirst(container);

				if (ref == null)
				{
					continue;
				}

				Iterator iterator = desc.FindByKey(container).iterator();
				try
				{
					while (iterator.hasNext())
					{
						final LayoutNode2 node = (LayoutNode2) iterator.next();

						if (visited != null && visited.containsItem(node) && Geometry.isFirstKind(desc.getForType()))
						{
							continue;
						}

						// applyBounds gives this descriptor's scale, which multiplies the anchor
						// length. A zero product leaves the node untouched.
						final double scale = ref.applyBounds(desc);

						final double calcLength = resolveAnchorLength(ref, node, desc) * scale;

						if (calcLength != 0)
						{
							final double value = node.getComputed(desc.getForType());
							final AxisValueRange range = deps.getOrAddRange(node, desc.getForType());

							if ((isEqual(value, calcLength)))
							{
								// Ops 0 and 1 cap the range's max, op 3 raises its min, and op 4
								// updates the range. Op 2 also caps, and when the node is its own
								// reference it can lower the reference key's range to the target
								// max divided by scale (for example 50 / 2 = 25). That lowered
								// value is written back to the reference under the same force
								// rule.
								switch (desc.getOp())
								{
									case 0:
									case 1:
										range.setMaxValueClamped(calcLength);
										break;

									case 2:
										range.setMaxValueClamped(calcLength);

										if (node == ref)
										{
											AxisValueRange refRange =
													deps.getOrAddRange(ref, desc.getRefType());

											if (isEqual(range.getMaxValue(), refRange.getMaxValue() * scale))
											{
												if (range.getMaxValue() < refRange.getMaxValue() * scale)
												{
													refRange.setMaxValueClamped(range.getMaxValue() / scale);

													if (force)
													{
														ref.setValue(
																desc.getRefType(),
																refRange.getMaxValue());
													}
													else
													{
														ref.setLimit(
																desc.getRefType(),
																refRange.getMaxValue());
													}
												}
											}
										}
										break;

									case 3:
										range.setMinValue(calcLength);
										break;

									case 4:
										range.updateRange(calcLength);
										break;

									default:
										break;
								}
							}

							// Force mode writes the range max as a value. Limit mode writes it as
							// a limit and may clear hasRemainder.
							if (isEqual(value, range.getMaxValue()))
							{
								if (force)
								{
									node.setValue(desc.getForType(), range.getMaxValue());
								}
								else
								{
									node.setLimit(desc.getForType(), range.getMaxValue());

									boolean exp = node.getBehavior().isIgnorable(desc.getForType());

									exp = exp || Geometry.isInRangeThirtyFiveToSixty(desc.getForType());

									if (exp)
									{
										hasRemainder &= node.getComputed(desc.getForType()) != calcLength;
									}
								}
							}
						}
					}
				}
				finally
				{
					if (TypeHelper.canCast(iterator, Disposable.class))
					{
						((Disposable) iterator).dispose();
					}
				}
			}
		}

		return hasRemainder;
	}

	/**
	 * For each child with a root position, stores in properties 8 and 9 the child's properties 0
	 * and 1 minus the root's. For example, a child at (30,40) under a root at (10,15) stores
	 * (20,25).
	 */
	private void offsetRelatives(LayoutNode2 container)
	{
		Iterator iterator = container.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				final LayoutNode2 child = (LayoutNode2) iterator.next();
				ConnectionSite owner;
				owner = findRootPosition(child.getMetrics());

				if (owner != null)
				{
					double dx = owner.getProperty(0);
					double dy = owner.getProperty(1);
					ConnectionSite metrics = child.getMetrics();
					double offsetLeft = metrics.getProperty(0);
					double offsetTop = metrics.getProperty(1);
					metrics.setProperty(8,
							offsetLeft - dx);

					metrics.setProperty(9,
							offsetTop - dy);
				}
			}
		}
		finally
		{
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Positions every non-absolute child. Its offset size is clipped to the container's size and
	 * it is placed at its content offset. A flexible child with alignment mode 0 and no value for
	 * keys 18 and 24 (or 32 and 1 vertically) instead keeps the metric's edge coordinate on that
	 * axis. The spacing from computeSpacing is then applied as the offset.
	 */
	private void placeRelativeBounds(LayoutNode2 container)
	{
		Iterator iterator = container.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				final LayoutNode2 child = (LayoutNode2) iterator.next();

				if (isAbsolute(child))
				{
					continue;
				}

				ConnectionSite metric = child.getMetrics();

				metric.setOffsetWidth(MathUtils.minDouble(
						metric.getActualWidth(), container.getMetrics().getWidth()));

				metric.setOffsetHeight(MathUtils.minDouble(
						metric.getActualHeight(), container.getMetrics().getHeight()));

				final int vAlign = child.getBehavior().getLayoutDefinition().getVerticalMode();
				final int hAlign = child.getBehavior().getLayoutDefinition().getHorizontalMode();

				final Vector2D location = getContentOffset(child).Clone();

				double leftOffset = location.getX();
				double topOffset = location.getY();

				if (child.getBehavior().isFlexible())
				{
					if (hAlign == 0 &&
							!child.hasValue(18) && !child.hasValue(24))
					{
						leftOffset = metric.getEdgeX();
					}

					if (vAlign == 0 &&
							!child.hasValue(32) && !child.hasValue(1))
					{
						topOffset = metric.getEdgeY();
					}
				}

				metric.setLocation(new Vector2D(leftOffset, topOffset));

				Vector2D offset = computeSpacing(child, hAlign, vAlign).Clone();
				metric.setOffset(offset.getX(), offset.getY());
			}
		}
		finally
		{
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Places each absolute child at its root position's location plus the stored properties 8 and
	 * 9 times the owner's padding. For example, an owner at (100,50) with padding (2,2) and stored
	 * (20,25) gives (140,100). isAbsolute requires a parent metric, so findRootPosition starts
	 * from a non-null value.
	 */
	private void updateAbsolute(LayoutNode2 container)
	{
		Iterator iterator = container.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				final LayoutNode2 child = (LayoutNode2) iterator.next();

				if (!isAbsolute(child))
				{
					continue;
				}

				ConnectionSite pos = child.getMetrics();
				ConnectionSite owner = findRootPosition(pos);
				Vector2D padding = owner.getOwner().getPadding().Clone();

				double dx = pos.getProperty(8) *
						padding.getX();
				double dy = pos.getProperty(9) *
						padding.getY();

				Vector2D location =
						owner.getLocation().Clone();

				pos.setLocation(
						new Vector2D(
								location.getX() + dx,
								location.getY() + dy));
			}
		}
		finally
		{
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * A zero computed width or height falls back to the root's value for that key.
	 */
	private SizeF resolveSize(LayoutNode2 container)
	{
		double availWidth = container.getComputed(61);

		if (availWidth == 0)
		{
			availWidth = container.getRoot().getComputed(61);
		}

		double availHeight = container.getComputed(15);

		if (availHeight == 0)
		{
			availHeight = container.getRoot().getComputed(15);
		}

		if (getLayoutOptions().getValue() != 0.0)
		{
			return Geometry.computeFitSize(
					getLayoutOptions().getValue(), availWidth, availHeight);
		}
		else
		{
			return new SizeF(availWidth, availHeight);
		}
	}

	/**
	 * Runs computeSide once per axis, each with that axis's key set. Each leading offset is stored
	 * in metric property 0 or 1, which computeBoundingBox, getContentOffset and offsetRelatives
	 * read as the position. The one-element array carries the offset out and is reset inside
	 * computeSide before the second call.
	 */
	private static SizeF computeMargins(LayoutNode2 container, SizeF availSize)
	{
		double[] reserved = new double[]{0};
		final double width = computeSide(
				container, availSize.getWidth(), 61, 63,
				18, 20, 24, 26, 8, 9,
				reserved);
		container.getMetrics().setProperty(0, reserved[0]);

		final double height = computeSide(
				container, availSize.getHeight(), 15, 17,
				32, 34, 1, 6, 10, 11,
				reserved);
		container.getMetrics().setProperty(1, reserved[0]);

		return new SizeF(width, height);
	}

	// Resolves the size along one axis and stores the leading offset in spacing[0].
	private static double computeSide(
			LayoutNode2 container, double availSize, int startSide, int endSide,
			int beginProp, int beginAltProp, int endProp, int endAltProp, int beginSpace, int endSpace,
			double[] spacing)
	{
		double size = 0;
		spacing[0] = 0;

		// With a start-side value, the size is that value plus the end-side value. The offset is
		// picked in priority order: begin keys, then end keys minus the size, then the space keys
		// minus half the size. For example, size 40 with space 100 gives offset 80.
		if (container.hasValue(startSide))
		{
			size = MathUtils.abs(container.getComputed(endSide) + container.getComputed(startSide));

			if ((container.hasValue(beginProp) && container.getComputed(beginProp) != 0) ||
					container.getComputed(beginAltProp) != 0)
			{
				spacing[0] += container.getComputed(beginAltProp) + container.getComputed(beginProp);
			}
			else if (container.hasValue(endProp) && container.getComputed(endProp) != 0)
			{
				spacing[0] += container.getComputed(endAltProp) +
						container.getComputed(endProp) - size;
			}
			else if (container.hasValue(beginSpace) && container.getComputed(beginSpace) != 0)
			{
				spacing[0] += container.getComputed(endSpace) +
						container.getComputed(beginSpace) -
						(size / 2);
			}
		}
		else
		{
			// Without a start-side value, the size is derived instead. Begin and end keys give
			// their distance, begin and space keys give twice the gap, and begin alone fills the
			// rest of availSize. For example, begin 20 with availSize 100 gives size 80 and offset
			// 20.
			if ((container.hasValue(beginProp) && container.getComputed(beginProp) != 0) ||
					container.getComputed(beginAltProp) != 0)
			{
				if (container.hasValue(endProp) && container.getComputed(endProp) != 0)
				{
					size = MathUtils.abs(
							container.getComputed(endProp) +
									container.getComputed(endAltProp) -
									(container.getComputed(beginProp) + container.getComputed(beginAltProp)));
				}
				else if (container.hasValue(beginSpace) && container.getComputed(beginSpace) != 0)
				{
					size = MathUtils.abs(
							(container.getComputed(beginSpace) + container.getComputed(endSpace) -
									(container.getComputed(beginProp) + container.getComputed(beginAltProp))) * 2);
				}
				else
				{
					size = MathUtils.abs(availSize -
							(container.getComputed(beginProp) + container.getComputed(beginAltProp)) +
							container.getComputed(endAltProp));
				}

				spacing[0] = container.getComputed(beginAltProp) + container.getComputed(beginProp);
			}
			else if (container.hasValue(endProp) && container.getComputed(endProp) != 0)
			{
				if (container.hasValue(beginSpace) && container.getComputed(beginSpace) != 0)
				{
					size = MathUtils.abs(
							(container.getComputed(beginSpace) + container.getComputed(endSpace) -
									(container.getComputed(endProp) + container.getComputed(endAltProp))) * 2);

					spacing[0] = MathUtils.abs(
							(container.getComputed(beginSpace) + container.getComputed(endSpace)) * 2 -
									(container.getComputed(endProp) + container.getComputed(endAltProp)));
				}
				else
				{
					size = MathUtils.abs(container.getComputed(endProp) +
							container.getComputed(endAltProp));
				}
			}
			else if (container.hasValue(beginSpace) && container.getComputed(beginSpace) != 0)
			{
				size = 0;
				spacing[0] = container.getComputed(beginSpace);
			}
			else
			{
				// With none of the keys set, the child fills availSize, and that size is written
				// back as the start-side value.
				size = availSize;
				container.setValue(startSide, size);
			}
		}

		return size;
	}

	/**
	 * Works in two passes. The first finds the smallest properties 0 and 1 among the non-excluded
	 * children. The second finds the largest extent from that corner, using each child's smaller
	 * of max and current size. For example, children at (10,0) sized 30x20 and at (50,5) sized
	 * 10x10 give corner (10,0) with extents 50 and 20. Returns an empty rectangle when no child
	 * counts.
	 */
	private static RectangleD computeBoundingBox(LayoutNode2 parent, LayoutNode2 exclude)
	{
		if (parent.getChildren().size() == 0)
		{
			return new RectangleD();
		}

		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;

		Iterator iterator = parent.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				final LayoutNode2 child = (LayoutNode2) iterator.next();

				if (child != exclude)
				{
					minX = MathUtils.minDouble(minX, child.getMetrics().getProperty(0));
					minY = MathUtils.minDouble(minY, child.getMetrics().getProperty(1));
				}
			}
		}
		finally
		{
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		double maxX = 0;
		double maxY = 0;

		if (minX != Double.MAX_VALUE && minY != Double.MAX_VALUE)
		{
			Iterator iterator1 = parent.getChildren().iterator();
			try
			{
				while (iterator1.hasNext())
				{
					final LayoutNode2 child = (LayoutNode2) iterator1.next();

					if (child != exclude)
					{
						ConnectionSite m = child.getMetrics();

						double cxMax = MathUtils.minDouble(m.getMaxWidth(), m.getWidth());
						double cyMax = MathUtils.minDouble(m.getMaxHeight(), m.getHeight());

						maxX = MathUtils.maxDouble(maxX,
								m.getProperty(0) - minX + cxMax);

						maxY = MathUtils.maxDouble(maxY,
								m.getProperty(1) - minY + cyMax);
					}
				}
			}
			finally
			{
				if (TypeHelper.canCast(iterator1, Disposable.class))
				{
					((Disposable) iterator1).dispose();
				}
			}

			return new RectangleD(
					minX, minY,
					minX + maxX, minY + maxY);
		}
		else
		{
			return new RectangleD();
		}
	}

	/**
	 * Picks the length read from the anchor for a descriptor. When refFor is 1 and the reference
	 * key is first-kind, two parents change the result. Under a RowPacker parent, for target keys
	 * 32 or 18, a nonzero metric property 10 (for key 61) or 11 is used when the anchor's box is
	 * smaller without the affected node. Under a ConnectorLayoutHandler parent, the computed value
	 * is scaled by the nonzero ratio in property 13 or 14. Otherwise refFor 1 uses getResolved and
	 * any other refFor uses getComputed.
	 */
	private double resolveAnchorLength(LayoutNode2 anchorNode, LayoutNode2 affectedNode, TypeDescriptor desc)
	{
		if (desc.getRefFor() == 1)
		{
			LayoutNode2 use = anchorNode.getParent3();
			int enclosingType = desc.getForType();

			if (Geometry.isFirstKind(desc.getRefType()) && (
					enclosingType == 32 ||
							enclosingType == 18) &&
					use != null && TypeHelper.isInstanceOf(use.getBehavior(), RowPacker.class))
			{
				int targetProp = desc.getRefType() == 61
						? 10
						: 11;

				double maxSize = anchorNode.getMetrics().getProperty(targetProp);

				RectangleD bounds = computeBoundingBox(anchorNode, affectedNode).Clone();

				RectangleD fullBounds = computeBoundingBox(anchorNode, null).Clone();

				boolean isSmaller;

				if (enclosingType == 18)
				{
					isSmaller = bounds.getWidth() < fullBounds.getWidth();
				}
				else
				{
					isSmaller = bounds.getHeight() < fullBounds.getHeight();
				}

				if (maxSize != 0 && isSmaller)
				{
					return maxSize;
				}
			}
			else if (Geometry.isFirstKind(desc.getRefType()) &&
					use != null && TypeHelper.isInstanceOf(use.getBehavior(), ConnectorLayoutHandler.class))
			{
				int targetProp = desc.getRefType() == 61
						? 13
						: 14;

				double factor = anchorNode.getMetrics().getProperty(targetProp);

				if (factor != 0)
				{
					return anchorNode.getComputed(desc.getRefType()) * factor;
				}
			}

			return anchorNode.getResolved(desc.getRefType());
		}

		return anchorNode.getComputed(desc.getRefType());
	}

	/***
	 * Obtains position of top-left corner of the content for specified node.
	 *
	 * @param parent Node to get position of.
	 * @return Position of node content.
	 */
	private static Vector2D getContentOffset(LayoutNode2 parent)
	{
		ConnectionSite metrics = parent.getMetrics();

		double offsetX = 0;
		double offsetY = 0;

		// Fixed nodes are centred by half the gap between current and minimum size, which can be
		// negative. Flexible nodes use their max size and clamp the offset at 0. For example,
		// width 100 with min width 60 gives offsetX 20.
		if (parent.getBehavior().isFixed())
		{
			offsetX = (metrics.getWidth() - metrics.getMinWidth()) / 2;

			offsetY = (metrics.getHeight() - metrics.getSpacingHeight()) / 2;
		}
		else if (parent.getBehavior().isFlexible())
		{
			offsetX = MathUtils.maxDouble(0, (metrics.getMaxWidth() - metrics.getMinWidth()) / 2);

			offsetY = MathUtils.maxDouble(0, (metrics.getMaxHeight() - metrics.getSpacingHeight()) / 2);
		}

		return new Vector2D(
				offsetX + metrics.getProperty(0),
				offsetY + metrics.getProperty(1));
	}

	/**
	 * Starts from the parent metric and moves to the ancestor's metrics while both the current
	 * owner node and that ancestor are fixed. Returns null when there is no parent metric.
	 */
	private ConnectionSite findRootPosition(ConnectionSite metrics)
	{
		ConnectionSite owner = metrics.getParent();

		if (owner != null)
		{
			LayoutNode2 ancestor = owner.getOwner().getParent3();

			while (owner.getOwner().getBehavior().isFixed() &&
					ancestor != null && ancestor.getBehavior().isFixed())
			{
				owner = ancestor.getMetrics();
				ancestor = ancestor.getParent3();
			}
		}

		return owner;
	}

	/**
	 * placeRelativeBounds and updateAbsolute split the children by this test, so each child is
	 * placed by exactly one of them.
	 */
	private static boolean isAbsolute(LayoutNode2 child)
	{
		return child.getMetrics().isExplicit() && child.getMetrics().getParent() != null;
	}
}
