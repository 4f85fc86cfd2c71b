package com.belvovio.signature.internal.fileformats.tiff.instancefactory;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;

/// <summary>
/// Represents tag factory
/// </summary>
public interface TagFactory {
	/// <summary>
	/// Creates instance of TIFF tag of specified type and with specified tag id.
	/// </summary>
	/// <param name="tagId"> Identifier of tag. </param>
	/// <returns> TIFF tag with specified tag type and tag id. </returns>
	TiffDataType create(int tagId);
}
