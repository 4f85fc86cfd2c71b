/*
 * Holds two 16-bit integers that are read little-endian from a stream and written back as unsigned
 * 16-bit values. The pair can be copied, cloned and compared field by field.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.shaded.office.presentation.core.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.ObjectHelper;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class IndexPair extends ArrayEnumeratorBase
{
	public int first;
	public int second;

	/**
	 * Reads first and then second, two bytes each, so a pair consumes four bytes; write emits them
	 * in the same order.
	 */
	static IndexPair read(RandomAccessStream stream)
	{
		IndexPair indexPair = new IndexPair();
		indexPair.first = LittleEndianConverter.readShort(stream);
		indexPair.second = LittleEndianConverter.readShort(stream);
		return indexPair;
	}

	public void write(BinaryWriter writer)
	{
		writer.writeUInt16(ArrayHelper.intToUnsigned(first));
		writer.writeUInt16(ArrayHelper.intToUnsigned(second));
	}

	/**
	 * Overwrites both fields of p; copy and both clone variants build their new pair through this
	 * method.
	 */
	public void copyTo(IndexPair p)
	{
		p.first = first;
		p.second = second;
	}

	public IndexPair copy()
	{
		IndexPair p = new IndexPair();
		copyTo(p);
		return p;
	}


	@Override
	public Object clone()
	{
		return copy();
	}


	private boolean sameAs(IndexPair other)
	{
		return ((other.first == first) && (other.second == second));
	}

	/**
	 * A null or non-IndexPair argument gives false, the same reference gives true, and otherwise
	 * both fields must match.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		else if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		else if (!(obj instanceof IndexPair))
		{
			return false;
		}
		else
		{
			return sameAs((IndexPair) obj);
		}
	}

	/**
	 * Returns the same independent copy that clone() returns.
	 */
	@Override
	public Object Clone()
	{
		return copy();
	}
}
