/*
 * Groups three mutable collections: a list of record headers, and integer-keyed maps of attributes
 * and of random-access streams, each created empty by the constructor. The getters return the same
 * final collection objects on every call, so callers fill and read the store through them
 * directly; the class adds no behaviour of its own.
 */
package com.belvovio.signature.internal.c.a.s.i.resources;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.drawing.Attributes;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;

public final class ResourceStore
{
	private final GenericList < RecordHeader > resources;

	public final GenericList < RecordHeader > getResources()
	{
		return resources;
	}

	private final Dictionary2 < Integer, Attributes > annotations;

	public final Dictionary2 < Integer, Attributes > getAnnotations()
	{
		return annotations;
	}

	private final Dictionary2 < Integer, RandomAccessStream > streams;

	public final Dictionary2 < Integer, RandomAccessStream > getStreams()
	{
		return streams;
	}
	
	public ResourceStore()
	{	
		resources = new GenericList < RecordHeader >();
		annotations = new Dictionary2 < Integer, Attributes >();
		streams = new Dictionary2 < Integer, RandomAccessStream >();
	}
}
