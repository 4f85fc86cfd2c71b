/*
 * A layout node backed by a rule element that reads index, text and width from that source on each
 * call. It keeps its own dimension, converted to degrees once in the constructor.
 * collectDescendants walks from a context node to matching children with a column layout behavior,
 * then adds further nodes reached through the axis trees of those children.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.dom.RuleElement;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import java.util.Iterator;

class ShapeNode2 extends LayoutNode {

	/**
	 * Set once in the constructor. NodeCollector uses it to keep the smallest duplicate.
	 */
	private double dimensionValue;

	public final int getColumnIndex() {
		return getSourceInfo().getColumnIndex();
	}

	public final String getTextValue() {
		return getSourceInfo().getTextValue();
	}

	public final int getRowIndex() {
		return getSourceInfo().getRowIndex();
	}

	public final double getWidthValue() {
		return this.getSourceInfo().getWidthValue();
	}

	public final double getDimension() {
		return dimensionValue;
	}

	/**
	 * NaN and infinite dimensions are kept raw. Finite values are converted with
	 * Geometry.unitsToDegrees unless the row index is 0 or 23. For example, row index 5 converts,
	 * and 23 does not.
	 */
	public ShapeNode2(RuleElement cr) {
		dimensionValue = cr.getDimension();
		if (!DoubleUtil.isNaN(dimensionValue) && !DoubleUtil.isInfinity(dimensionValue)) {
			int minCategories = cr.getRowIndex();
			if (minCategories != 23) {
				if (minCategories != 0)
					dimensionValue = Geometry.unitsToDegrees(dimensionValue);
			}
		}
	}

	/**
	 * Delegates selection to the context node, using this rule's column index, text and selector
	 * option.
	 */
	public final GenericList<LayoutNode2> buildChildren(LayoutNode2 c) {
		return c.selectDescendants(getSourceInfo().getColumnIndex(), getSourceInfo().getTextValue(),
				getSourceInfo().getSelectorOption());
	}

	/**
	 * Returns an empty list when the column index is 1 or the row index is not of the second kind.
	 */
	public final GenericList<LayoutNode2> collectDescendants(LayoutNode2 c) {
		GenericList result = new GenericList();
		if (this.getColumnIndex() == 1 || !Geometry.isSecondKind(this.getRowIndex()))
			return result;
		{
			// First pass: keeps the selected children whose behavior is a ColumnLayoutProcessor.
			// These come first in the result.
			GenericList<LayoutNode2> children = this.buildChildren(c);
			Iterator childIterator = children.getEnumerator();
			try {
				while (childIterator.hasNext()) {
					LayoutNode2 c1 = (LayoutNode2) childIterator.next();
					if (TypeHelper.isInstanceOf(c1.getBehavior(), ColumnLayoutProcessor.class))
						result.addItem(c1);
				}
			} finally {
				if (TypeHelper.isImplementing(childIterator, Disposable.class))
					((Disposable) childIterator).dispose();
			}
		}
		{
			// Second pass: gathers every descendant axis node under the elements of the first-pass
			// nodes, without duplicates. The elements themselves are not added, only the nodes
			// below them.
			GenericList axes = new GenericList();
			Iterator resultIterator = result.getEnumerator();
			try {
				while (resultIterator.hasNext()) {
					LayoutNode2 r = (LayoutNode2) resultIterator.next();
					Iterator elementIterator = r.getElements().getEnumerator();
					try {
						while (elementIterator.hasNext()) {
							AxisNode ax = (AxisNode) elementIterator.next();
							GenericList descendants = new GenericList();
							collectRecursive(descendants, ax.getChildren());
							Iterator descendantIterator = descendants.getEnumerator();
							try {
								while (descendantIterator.hasNext()) {
									AxisNode ax1 = (AxisNode) descendantIterator.next();
									if (!axes.containsItem(ax1))
										axes.addItem(ax1);
								}
							} finally {
								if (TypeHelper.isImplementing(descendantIterator, Disposable.class))
									((Disposable) descendantIterator).dispose();
							}
						}
					} finally {
						if (TypeHelper.isImplementing(elementIterator, Disposable.class))
							((Disposable) elementIterator).dispose();
					}
				}
			} finally {
				if (TypeHelper.isImplementing(resultIterator, Disposable.class))
					((Disposable) resultIterator).dispose();
			}

			// Third pass: resolves each gathered axis value through findBySelector and appends
			// matches with a column layout behavior that are not already present. Unresolved
			// values are skipped.
			Iterator axisIterator = axes.getEnumerator();
			try {
				while (axisIterator.hasNext()) {
					AxisNode ax = (AxisNode) axisIterator.next();
					LayoutNode2 c1 = c.findBySelector(ax.getValue());
					if (c1 != null && TypeHelper.isInstanceOf(c1.getBehavior(), ColumnLayoutProcessor.class)
							&& !result.containsItem(c1))
						result.addItem(c1);
				}
			} finally {
				if (TypeHelper.isImplementing(axisIterator, Disposable.class))
					((Disposable) axisIterator).dispose();
			}
		}
		return result;
	}

	/**
	 * Depth-first pre-order: each node is added before its children, and the output list is shared
	 * across the recursion.
	 */
	private void collectRecursive(GenericList<AxisNode> result, GenericList<AxisNode> nodes) {
		Iterator iterator = nodes.getEnumerator();
		try {
			while (iterator.hasNext()) {
				AxisNode ax = (AxisNode) iterator.next();
				result.addItem(ax);
				collectRecursive(result, ax.getChildren());
			}
		} finally {
			if (TypeHelper.isImplementing(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	}

	private RuleElement getSourceInfo() {
		return (RuleElement) getSource();
	}

}
