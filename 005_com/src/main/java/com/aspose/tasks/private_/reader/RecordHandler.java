/*
 * Base for record handlers. apply receives a one-element array so a handler can replace the
 * element it was given, and readElement parses the header that every record shares.
 */
package com.aspose.tasks.private_.reader;

import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.enums.Border;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.runtime.ArrayConverter;

public abstract class RecordHandler
{
	public abstract boolean apply(Element2[] element, Stream stream);

	/**
	 * Reads twelve bytes in order: a 16-bit type, 16-bit flags, a 32-bit size and a 32-bit data
	 * size. All four are always read, so the stream ends past the header even for an unknown type;
	 * in that case the element's type is not set and false is returned.
	 */
	public static boolean readElement(Element2 result, Stream stream)
	{
		boolean isValidRecord = true;
		BinaryReader reader = new BinaryReader(stream);
		short value = reader.readInt16();
		// only a known record type is stored on the element
		if (EnumBase.isDefined(ArrayConverter.toType(Border.class), value))
		{
			result.setType(value);
		}
		else
		{
			isValidRecord = false;
		}

		result.setFlags(reader.readInt16());
		result.setSize(reader.readInt32());
		result.setDataSize(reader.readInt32());
		return isValidRecord;
	}
}
