package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.core.office.slides.collections.IEnumerator;

import java.util.Iterator;

/**
 * A list of chart items that are bound to shapeBinder as they are added.
 */
public class SlideCollection implements GlyphSource {
	private final GenericList<ChartDataBase> items = new GenericList<ChartDataBase>();
	ParagraphEffect shapeBinder;

	SlideCollection() {
	}

	/**
	 * Gets the count of items in the collection.
	 */
	@Override
	public final int getCount() {
		return this.items.size();
	}

	/**
	 * Binds the item's shape settings to the shape binder and adds the item to this collection.
	 *
	 * @param chartData the item to add.
	 */
	@Override
	public final void add(ChartDataBase chartData) {
		((ChartOptionsBase) chartData).getShapeSettings().bindTo(shapeBinder);
		// Binding happens first, so if the cast or bindTo throws, the item is not added. Every
		// item must be a ChartOptionsBase.
		this.items.addItem(chartData);
	}

	/**
	 * Returns an enumerator for enumerating through this collection.
	 */
	@Override
	public final IGenericEnumerator<ChartDataBase> getEnumerator8() {
		return items.getEnumerator();
	}

	@Override
	public IEnumerator getEnumerator() {
		return this.getEnumerator8();
	}

	@Override
	public Iterator iterator() {
		// Returns the enumerator itself, so for-each loops walk the same items as getEnumerator8.
		return this.getEnumerator8();
	}
}
