/*
 * Keeps an ordered list of image operations for an owning element and exposes it through list,
 * enumerator and shape-factory interfaces. Items enter through add or addItem, and each addition
 * raises a private counter. getVersion adds that counter to every item's own version, so a change
 * to the list or to any item gives a new total. applyItems runs the items as a pipeline over a
 * pixel grid built from a bitmap, and serializeItems joins their display names. Every create
 * method of the factory interface throws, so operations must be built elsewhere and then added.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.impl.text.TextBuilder;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

class OperationList implements Versioned, ShapeFactory5 {
	/**
	 * Shared instance built by the private constructor, so its owner stays null and its list
	 * starts empty.
	 */
	static final OperationList empty = new OperationList();
	/**
	 * The package constructor stores the caller's list as is, so items put in through that list
	 * elsewhere do not raise v, though their versions still count in getVersion.
	 */
	private final GenericList<PresentationElement> items;
	private IChartElement owner;
	/**
	 * Counter raised by one on each add and clear; changes inside items are not counted here but
	 * are added in by getVersion.
	 */
	private long v;

	OperationList(IChartElement owner, GenericList<PresentationElement> list) {
		this.owner = owner;
		this.items = list;
	}

	private OperationList() {
		this.items = new GenericList<PresentationElement>();
	}

	@Override
	public final PresentationElement getShape(int index) {
		// No range check here; the index goes straight to the backing list.
		return items.get_Item(index);
	}

	/**
	 * This and every other create method down to createTransform throw unconditionally; callers
	 * must build the operation themselves and pass it to add.
	 */
	@Override
	public final ThresholdSource createOffset(float value) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final OuterShadowEffect createOuterShadow() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final InnerShadowEffect createInnerShadow() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final FillContainer createReflection() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final LineContainer createGlow() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final AmountEffect createSoftEdge(float radius) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final TextEffectContainer createBlur(float amount) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final TextContent createGrayscale(float ratio) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final SoftEdgeSettings createPresetShadow(double alpha, boolean multiplyChannels) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final GradientFill5 createPatternFill() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final FillSource createGradientFill() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final EffectPair createShadowEffects() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final FillBlend createTextEffects() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final ShapeMarker2 createLighting() {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final PlaceholderMarker createScene(float x, float y, float fov) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final PathGeometry createPath(float width, float height) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final ChartOptions createTransform(float scaleX, float scaleY) {
		throw new InvalidOperationException2(
				"Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
	}

	@Override
	public final int size() {
		return items.size();
	}

	public void add(PresentationElement item) {
		insertItem(item);
	}

	/**
	 * Appends at the end, so applyItems runs operations in insertion order; the version bump
	 * follows every insert.
	 */
	final void insertItem(PresentationElement item) {
		this.items.addItem(item);
		incrementVersion();
	}

	@Override
	public final void clear() {
		// Without the increment below, the total would not move: with v = 3 and item versions 2
		// and 5, getVersion gives 10 before the clear, v becomes 10 after the carry-over, and the
		// increment makes it 11.
		v = getVersion(); // carry the items' versions over so the total
							// still moves forward once they are gone
		incrementVersion();

		// Items are removed only after their versions have been folded into v.
		items.clear();
	}

	public boolean contains(PresentationElement item) {
		return hasItem(item);
	}

	final boolean hasItem(PresentationElement item) {
		return items.containsItem(item);
	}

	public void copyItems(PresentationElement[] array, int arrayIndex) {
		// Bounds handling is left to the backing list's copy.
		items.copyToTArray(array, arrayIndex);
	}

	@Override
	public final IEnumerator<PresentationElement> getEnumerator6() {
		return items.enumerator();
	}

	/**
	 * Joins each item's display name with a trailing semicolon, e.g. names A and B give "A;B;",
	 * and an empty list gives an empty string. Every item must be a VersionedElement or the cast
	 * throws ClassCastException.
	 */
	final String serializeItems(ISlide contextSlide, FloatColor sourceBackColor) {
		TextBuilder sb = new TextBuilder();
		Iterator enumerator = items.enumerator();
		try {
			while (enumerator.hasNext()) {
				VersionedElement item = (VersionedElement) enumerator.next();
				sb.appendString(item.getDisplayName(contextSlide, sourceBackColor));
				sb.appendChar(';');
			}
		} finally {
			// Disposed in finally so the enumerator is released even when getDisplayName throws;
			// applyItems and getVersion do the same.
			if (Operators.isInstanceOf(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}
		return sb.toString();
	}

	/**
	 * <p>
	 * Applies the operations in turn, so that each one works on the colors
	 * produced by the preceding ones.
	 * </p>
	 */
	final ImageSaver applyItems(ISlide slide, FloatColor sourceBackColor, RasterBitmap sourceImage) {
		PixelGrid buffer = PixelGrid.fromImage(sourceImage);
		// The source bitmap is disposed as soon as the grid is built from it, so callers must not
		// use sourceImage after this call.
		sourceImage.dispose();

		Iterator enumerator = items.enumerator();
		try {
			while (enumerator.hasNext()) {
				VersionedElement op = (VersionedElement) enumerator.next();
				// Each operation returns the grid the next one receives; with no items the grid
				// built from the source goes straight to toImage.
				buffer = op.transform(buffer, slide, sourceBackColor);
			}
		} finally {
			if (Operators.isInstanceOf(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}

		return buffer.toImage();
	}

	@Override
	public final long getVersion() {
		long version = v; // On base list version is changed only when items are
							// added or cleared
		Iterator enumerator = items.enumerator();
		try {
			while (enumerator.hasNext()) {
				VersionedElement item = (VersionedElement) enumerator.next();
				// Each item's version is added as an unsigned 32-bit value and the sum wraps
				// modulo 2^32, e.g. 0xFFFFFFFF plus 2 gives 1. The first mask also drops any high
				// bits of v, while with no items v is returned unmasked.
				version = ((version & 0xFFFFFFFFL) + (item.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
			}
		} finally {
			if (Operators.isInstanceOf(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}

		return version;
	}

	private void incrementVersion() {
		v = v + 1;
	}

	@Override
	public final IChartElement getOwner() {
		return owner;
	}

	/**
	 * These Object-typed methods cast to PresentationElement, or to its array type, and forward to
	 * the typed methods, so addItem also raises the version.
	 */
	@Override
	public void copyToTArray(Object[] array, int arrayIndex) {
		copyItems((PresentationElement[]) array, arrayIndex);
	}

	@Override
	public boolean containsItem(Object item) {
		return this.contains((PresentationElement) item);
	}

	@Override
	public void addItem(Object item) {
		this.add((PresentationElement) item);
	}

	@Override
	public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator() {
		return this.getEnumerator6();
	}

	@Override
	public Iterator iterator() {
		// Returns the same enumerator as getEnumerator6, so a for-each loop walks the backing list
		// directly.
		return getEnumerator6();
	}

}
