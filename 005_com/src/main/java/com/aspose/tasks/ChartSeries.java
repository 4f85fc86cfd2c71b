/*
 * Parses a binary outline-code definition into an OutlineCode. The layout is a 32-bit level count,
 * then one 12-byte record per level, then a flag byte, then a name that starts four bytes after
 * the flag byte.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;

class ChartSeries
{
	OutlineCode parseParagraph(byte[] data)
	{
		// Null input, or input of 4 bytes or fewer, gives null.
		if ((data != null) && (data.length > 4))
		{
			OutlineCode section = new OutlineCode();
			int levelsCount = ByteReader.readInt32At(data, 0);
			// The count must leave room for the 4-byte header and one trailing flag byte. For
			// example, a 29-byte array allows at most (29 - 5) / 12 = 2 levels.
			if ((levelsCount < 0) || (levelsCount > (data.length - 5) / 12))
			{
				return null;
			}

			int offset = 4;
			// each level record takes 12 bytes
			for (int i = 0; i < levelsCount; ++i)
			{
				OutlineCodeLevel level = new OutlineCodeLevel();
				level.setNumberingStyle(ArrayConverter.convertToType(
						ByteReader.readShort(data, offset), 8)); 
				level.setLength(ArrayConverter.convertTo(
					ByteReader.readShort(data, offset + 2), 8)); 
				level.setSeparator(ByteReader.decodeAnsiFrom(data,
						offset + 4)); 
				(section.getLevels()).addLevel(level);
				offset += 12;
			}

			// After the loop, offset points at the flag byte. Bit 0 sets Enabled and bit 2 sets
			// EnforceSequence.
			section.setEnabled(((ArrayConverter.convertToType(
					data[offset], 6) & 1)) != 0); 
			section.setEnforceSequence(((ArrayConverter.convertToType(
					data[offset], 6) & 4)) != 0); 
			section.setName(ByteReader.decodeAnsiFrom(data,
					offset + 4)); 
			return section;
		}

		return null;
	}

}
