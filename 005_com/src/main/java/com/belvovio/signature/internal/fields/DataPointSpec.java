/*
 * Pairs an index with an array of indexes and matching RenderContext formats, and serves as the
 * data point part of an ElementLayout.
 */
package com.belvovio.signature.internal.fields;

class DataPointSpec
{
	private int index;
	private int[] indexes;
	private RenderContext[] formats;

	DataPointSpec(int index, int idx, RenderContext format)
	{
		// The single-value constructors wrap their arguments in one-element arrays; arrays are
		// stored without copying.
		this(index, new int[]{ idx }, new RenderContext[]{ format });
	}

	DataPointSpec(int index, int[] indexes, RenderContext format)
	{
		this(index, indexes, new RenderContext[]{ format });
	}

	DataPointSpec(int index, int[] indexes, RenderContext[] formats)
	{
		this.index = index;
		this.indexes = indexes;
		this.formats = formats;
	}

	final int getIndex()
	{
		return index;
	}

	final int[] getIndexes()
	{
		return indexes;
	}

	final RenderContext[] getFormats()
	{
		return formats;
	}
}
