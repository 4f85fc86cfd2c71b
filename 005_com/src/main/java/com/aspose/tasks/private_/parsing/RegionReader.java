/*
 * Reads a Region as two ints stored as X then Y, in stream order and without validation.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Region;

/**
 * Reads a record that defines a region.
 */
public class RegionReader {

	/**
	 * Reads the {@link Region}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the region.
	 */
	public static Region readRegion(BinaryReader reader) {
		Region region = new Region();
		region.setX(reader.readInt32());
		region.setY(reader.readInt32());
		return region;

	}

}
