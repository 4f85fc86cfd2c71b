/*
 * Keeps an ordered list of PointChain shapes and applies operations to all of them. mergeShape
 * folds a new shape into each existing one that ShapeUtils.merge joins into a single shape,
 * carrying the combined shape forward through the scan. subtract replaces each shape by
 * ShapeUtils.subtract of the given chain and drops empty results.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class ShapeGroup {
	ShapeGroup(PointChain shape) {
		this();
		com.belvovio.signature.internal.pdf.Adapters.addItem(items, shape);
	}

	ShapeGroup(PointChain shape1, PointChain shape2) {

		this();
		com.belvovio.signature.internal.pdf.Adapters.addItem(items, shape1);
		com.belvovio.signature.internal.pdf.Adapters.addItem(items, shape2);
	}

	ShapeGroup(ShapeGroup group) {

		this();
		// The new group holds the same PointChain objects, so transform or setClosed on either
		// group affects both.
		items.addAll(group.items);
	}

	ShapeGroup() {
	}

	private ArrayList items = new ArrayList();

	final void mergeShape(PointChain shape) {
		boolean considerAsSingle = true;
		// Iterates over a snapshot because items changes inside the loop; shape is reassigned
		// after each successful merge, so later items merge against the combined result.
		ArrayList existedItems = (ArrayList) items.clone();
		for (int i = 0; i < existedItems.size(); i++) {
			PointChain item = (PointChain) existedItems.get(i);
			ShapeGroup merged = ShapeUtils.merge(item, shape);
			if (merged.items.size() == 1) {
				considerAsSingle = false;
				items.remove(item);
				// Needed from the second merge on, when the previous combined shape is already in
				// items.
				items.remove(shape);
				shape = merged.get(0);
				com.belvovio.signature.internal.pdf.Adapters.addItem(items, shape);
			}
		}
		// With no successful merge the shape is appended unchanged.
		if (considerAsSingle) {
			com.belvovio.signature.internal.pdf.Adapters.addItem(items, shape);
		}
	}

	final void mergeShapes(ShapeGroup otherShapes) {
		for (Object shape : otherShapes.items) {
			mergeShape((PointChain) shape);
		}
	}

	final void add(PointChain shape) {
		com.belvovio.signature.internal.pdf.Adapters.addItem(items, shape);
	}

	final void setClosed(boolean value) {
		for (int i = 0; i < items.size(); i++) {
			PointChain shape = (PointChain) items.get(i);
			shape.setClockwise(true);
		}
	}

	final void transform(com.belvovio.signature.internal.pdf.Matrix matrix) {
		for (Object o : items) {
			PointChain shape = (PointChain) o;
			shape.transform(matrix);
		}
	}

	final ArrayList getItems() {
		return com.belvovio.signature.internal.pdf.Adapters.copyList(items);
	}

	final void subtract(PointChain chain) {
		ArrayList shapes = new ArrayList(items.size());
		for (int i = 0; i < items.size(); i++) {
			PointChain newShape = ShapeUtils.subtract(chain, get(i));
			if (newShape.size() != 0) {
				com.belvovio.signature.internal.pdf.Adapters.addItem(shapes, newShape);
			}
		}
		// The list is replaced only after the loop, so get(i) inside it reads the original shapes.
		items.clear();
		items.addAll(shapes);
	}

	final int size() {
		return items.size();
	}

	final PointChain get(int index) {
		if ((index < 0) || (index >= items.size())) {
			throw new IllegalArgumentException("Parameter name: index");
		}
		return (PointChain) items.get(index);
	}
}
