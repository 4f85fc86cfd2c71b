/*
 * Growable array of doubles that appends values and grows on demand. getValues exposes the backing
 * array, so slots past getSize() are unused capacity.
 */
package com.belvovio.signature.internal.biff.records;

class DoubleBuffer
{
	private double[] data;

	private int size = 0;
	private int growth;

	public DoubleBuffer(int capacity, int growth)
	{
		data = new double[capacity];
		this.growth = growth;
	}

	/**
	 * 
	 * @return The size of data.
	 */
	public int getSize()
	{
		return size;
	}

	public void add(double element)
	{
		if (size == data.length) {
			// A growth below 1 doubles the array, since it adds the current size.
			int add = growth < 1 ? size : growth;
			double[] newData = new double[size + add];
			System.arraycopy(data, 0, newData, 0, size);
			data = newData;
		}
		data[size++] = element;
	}

	/**
	 * Appends the element count times.
	 */
	public void fill(double element, int count)
	{
		if (size + count > data.length) {
			int add = growth < 1 ? size : growth;
			// If the usual growth step would not fit count, count is added to it. For example,
			// with size 10, a full array, growth 5 and count 8, the array grows to 23.
			if (add <= count)
				add += count;
			double[] newData = new double[size + add];
			System.arraycopy(data, 0, newData, 0, size);
			data = newData;
		}
		com.belvovio.signature.internal.office.biff.records.util.arrays.ArrayFiller.fillRange(data, size, size + count, element);
		size += count;
	}

	/**
	 * 
	 * @param index
	 * @return The value at index.
	 */
	public double get(int index)
	{
		return data[index];
	}

	/**
	 * 
	 * @return The data.
	 */
	public double[] getValues()
	{
		return data;
	}
}
