/*
 * Reads a FontStyle record: an id, a float size, then unit, style and reserved ints, then a length
 * and a name string. The length must be read just before the name, because
 * PrimitiveArrayReader.readString takes it as the name's size.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.FontStyle;

/**
 * Reads {@link FontStyle} instances.
 */
public class ExtTextReader {

	/**
	 * Reads the {@link FontStyle}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the font style.
	 */
	public static FontStyle readExtText(BinaryReader reader) {
		FontStyle extTextRecord = new FontStyle();
		extTextRecord.setId(IdReader.readId(reader));
		extTextRecord.setSize(reader.readSingle());
		extTextRecord.setUnit(reader.readInt32());
		extTextRecord.setStyle(reader.readInt32());
		extTextRecord.setReserved(reader.readInt32());
		extTextRecord.setLength(reader.readInt32());
		extTextRecord.setName(PrimitiveArrayReader.readString(extTextRecord.getLength(), reader));

		return extTextRecord;
	}

}
