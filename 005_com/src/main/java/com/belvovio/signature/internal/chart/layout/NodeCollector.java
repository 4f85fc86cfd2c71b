/*
 * Collects child shape nodes of a layout container and exposes two lazily built, cached views:
 * children with a numeric width, and children deduplicated by column index, text and row index.
 * layout queues each incoming node and binds it back to this collector.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.RulesPart;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import java.util.Iterator;

class NodeCollector extends LayoutNode {

	/**
	 * Nodes handed to layout, kept in arrival order.
	 */
	private GenericList<LayoutNode2> pendingItems = new GenericList();
	/**
	 * Both caches are built on first access and never rebuilt, so children added afterwards are
	 * not reflected.
	 */
	private ShapeNode2[] mergedCache;
	private ShapeNode2[] nonEmptyCache;

	/**
	 * Keeps children whose width value is not NaN, in iteration order. Every child is cast to
	 * ShapeNode2.
	 */
	public final ShapeNode2[] getNonEmptyNodes() {
		if (nonEmptyCache == null) {
			GenericList nodes = new GenericList();
			Iterator iterator = getChildNodes().getNodeIterator();
			try {
				while (iterator.hasNext()) {
					ShapeNode2 node = (ShapeNode2) iterator.next();
					if (!DoubleUtil.isNaN(node.getWidthValue()))
						nodes.addItem(node);
				}
			} finally {
				// The iterator is disposed in finally only when it implements Disposable, so an
				// exception during the scan still releases it.
				if (TypeHelper.isImplementing(iterator, Disposable.class))
					((Disposable) iterator).dispose();
			}
			nonEmptyCache = (ShapeNode2[]) nodes.toArray(new ShapeNode2[0]);
		}
		return nonEmptyCache;
	}

	/**
	 * Children with a NaN dimension are dropped.
	 */
	public final ShapeNode2[] getMergedNodes() {
		if (mergedCache == null) {
			GenericList merged = new GenericList();
			Iterator iterator = this.getChildNodes().getNodeIterator();
			try {
				while (iterator.hasNext()) {
					ShapeNode2 node = (ShapeNode2) iterator.next();
					if (!DoubleUtil.isNaN(node.getDimension())) {
						boolean found = false;
						// A linear search over the kept nodes. A mismatch continues; the first key
						// match ends the search through the break.
						for (int i = 0; i < merged.size(); i++) {
							{
								ShapeNode2 existing = (ShapeNode2) merged.get_Item(i);
								if (existing.getColumnIndex() != node.getColumnIndex()
										|| !StringUtils.equalsNullSafe(existing.getTextValue(), node.getTextValue())
										|| existing.getRowIndex() != node.getRowIndex())
									continue;
								found = true;
								// On a duplicate key the smaller dimension wins and takes the
								// earlier slot. For example, 5.0 then 3.0 leaves 3.0 at the first
								// node's position.
								if (node.getDimension() < existing.getDimension())
									merged.set_Item(i, node);
							}
							break;
						}
						if (!found)
							merged.addItem(node);
					}
				}
			} finally {
				if (TypeHelper.isImplementing(iterator, Disposable.class))
					((Disposable) iterator).dispose();
			}
			mergedCache = (ShapeNode2[]) merged.toArray(new ShapeNode2[0]);
		}
		return this.mergedCache;
	}

	public NodeCollector(RulesPart p) {

	}

	/**
	 * Only records the node and binds it to this collector. No layout values are computed here.
	 */
	@Override
	public void layout(LayoutNode2 c, AxisNode ax) {
		pendingItems.addItem(c);
		c.setBindings(this);
	}

}
