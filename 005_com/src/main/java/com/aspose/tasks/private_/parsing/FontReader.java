/*
 * Reads a PathInfo record field by field and then its path data. The point count and header count
 * are read last and stored on the PathInfo before PathReader is created. PathReader takes both
 * counts from that object to know how many floats and BrushHeaders follow.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.flags.FlagDecoder;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.PathInfo;

/**
 * Reads the {@link PathInfo} record.
 */
public class FontReader {

	/**
	 * Reads the {@link PathInfo} record.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return The {@link PathInfo} object.
	 */
	public static PathInfo readFont(BinaryReader reader) {
		PathInfo response = new PathInfo();

		response.setId(IdReader.readId(reader));
		// Widened to long for the setter; a negative int stays negative after widening.
		response.setFlags((long) reader.readInt32());
		// Both language fields pass through FlagDecoder.decode before being stored.
		response.setLanguage(FlagDecoder.decode(reader.readInt32()));
		response.setAlignment(reader.readInt32());
		response.setLineAlignment(reader.readInt32());
		response.setDigitSubstitution(reader.readInt32());
		response.setDigitLanguage(FlagDecoder.decode(reader.readInt32()));
		response.setFirstOffset(reader.readSingle());
		response.setPrefixMode(reader.readInt32());
		response.setLeadingMargin(reader.readSingle());
		response.setTrailingMargin(reader.readSingle());
		response.setTracking(reader.readSingle());
		response.setTrimming(reader.readInt32());
		response.setPointCount(reader.readInt32());
		response.setHeaderCount(reader.readInt32());

		PathReader pathReader = new PathReader(response);
		response.setData(pathReader.readPath(reader));

		return response;
	}

}
