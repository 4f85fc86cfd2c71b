package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

/**
 * Effect collection.
 **/
public class EffectCollection implements com.belvovio.signature.internal.chart.layout.IChartElement, ParagraphCollection
{
	/**
	 * Parent element.
	 */
	private final com.belvovio.signature.internal.chart.layout.IChartElement parent;
	/**
	 * List of Effects.
	 */
	private final com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList<NamespaceSchemas> entries;

	/**
	 * Gets the number of effects.
	 * 
	 * @return Number of effects.
	 */
	@Override
	public final int size()
	{
		return entries.size();
	}

	/**
	 * Copies the effects to an array.
	 * 
	 * @param array Target array.
	 * @param index Start index in the target array.
	 */
	@Override
	public final void copyTo(com.belvovio.signature.internal.core.api.slides.ms.System.SystemArray array, int index)
	{
		// Copies into the array starting at index. Bounds follow the underlying list.
		entries.copyTo(array, index);
	}

	/**
	 * Gets the synchronization root.
	 * 
	 * @return Collection instance.
	 */
	@Override
	public final Object getSyncRoot()
	{
		// The collection itself serves as the lock object.
		return this;
	}

	/**
	 * Returns an enumerator that iterates through the collection.
	 * 
	 * @return An enumerator over the effects.
	 */
	@Override
	public final com.belvovio.signature.internal.core.api.slides.collections.Generic.IEnumerator<NamespaceSchemas> getEntries()
	{
		return entries.getEnumerator();
	}

	/**
	 * Returns the parent element.
	 * 
	 * @return Parent element.
	 */
	@Override
	public final com.belvovio.signature.internal.chart.layout.IChartElement getParent()
	{
		return parent;
	}

	/**
	 * Initializes a new instance of the {@link EffectCollection} class.
	 * 
	 * @param chartElement The parent element.
	 */
	EffectCollection(com.belvovio.signature.internal.chart.layout.IChartElement chartElement)
	{
		this.parent = chartElement;
		entries = new com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList<NamespaceSchemas>();
	}

	/**
	 * Returns the underlying list of effects.
	 * 
	 * @return Entry collection.
	 */
	final com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList<NamespaceSchemas> getEntryList()
	{
		// Returns the live list, so changes made through it change this collection.
		return entries;
	}

	/**
	 * Returns an enumerator that iterates through the collection.
	 * 
	 * @return An enumerator over the effects.
	 */
        @Override
	public com.belvovio.signature.internal.core.api.slides.collections.IEnumerator getEnumerator()
	{
		// Same enumerator source as getEntries and iterator.
		return getEntries();
	}

	/**
	 * Returns an iterator over elements of type {@link NamespaceSchemas}.
	 * @return an Iterator.
	 */
        @Override
	public Iterator iterator()
	{
		return getEntries();
	}
}
