/*
 * Wraps a GenericList of StringValue. The typed methods do the work, and each Object-typed
 * interface method casts its argument and forwards to the typed one. Passing anything that is not
 * a StringValue therefore throws ClassCastException. Both enumeration entry points return the
 * list's generic enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Enumerator;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.IEnumerator;

import java.util.Iterator;

public class ShapeCollection implements StringCollection {

	private final GenericList<StringValue> shapes = new GenericList<StringValue>();

	@Override
	public final int size() {
		return shapes.size();
	}

	@Override
	public final void removeAt(int index) {
		shapes.removeAt(index);
	}

	@Override
	public final void clear() {
		shapes.clear();
	}

	public final StringValue getShape(int index) {
		return shapes.get_Item(index);
	}

	public final void setShape(int index, StringValue value) {
		shapes.set_Item(index, value);
	}

	@Override
	public final IEnumerator<StringValue> enumerateShapes() {
		return shapes.getGenericEnumerator();
	}

	public void insertShape(int index, StringValue value) {
		shapes.insertItem(index, value);
	}

	public void addShape(StringValue value) {
		shapes.addItem(value);
	}

	public boolean containsShape(StringValue value) {
		return shapes.containsItem(value);
	}

	public void copyShapesTo(StringValue[] array, int index) {
		shapes.copyToTArray(array, index);
	}

	/**
	 * The constructor is package-private, so instances are made only inside this package, and each
	 * starts with an empty list.
	 */
	ShapeCollection() {
	}

	@Override
	public void set_Item(int index, Object value) {
		setShape(index, (StringValue) value);
	}

	@Override
	public Object get_Item(int index) {
		return getShape(index);
	}

	@Override
	public void insertItem(int index, Object value) {
		insertShape(index, (StringValue) value);
	}

	/**
	 * The array itself must have the runtime type StringValue[]. A plain Object[] fails the cast
	 * even when all its elements are StringValue.
	 */
	@Override
	public void copyToTArray(Object[] array, int index) {
		copyShapesTo((StringValue[]) array, index);
	}

	@Override
	public boolean containsItem(Object value) {
		return containsShape((StringValue) value);
	}

	@Override
	public void addItem(Object value) {
		addShape((StringValue) value);
	}

	@Override
	public Enumerator getEnumerator() {
		return enumerateShapes();
	}

	/**
	 * Returns the same enumerator that getEnumerator returns, so for-each loops and manual
	 * enumeration walk the list the same way.
	 */
	@Override
	public Iterator iterator() {
		return enumerateShapes();
	}
}
