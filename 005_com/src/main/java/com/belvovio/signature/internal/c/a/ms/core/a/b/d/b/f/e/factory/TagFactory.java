package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory;

import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

/** 
 Factory of tags of a single tag type.
*/
public interface TagFactory
{
	/** 
	 Creates new instance of TiffTag class.
	 
	 @param tagId Tag id.
	 @return new TiffTag instance
	*/
	TiffTag create(int tagId);
}
