/*
 * Reads a BrushRecord as an id, an int type and a body whose reader the type selects. The size
 * given to the constructor covers the whole record. Only the polygon reader uses it, minus the 8
 * bytes of id and type, to know how far its segments extend. Unknown types throw.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.enums.BrushType;
import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BrushBody;
import com.aspose.tasks.private_.model.BrushRecord;

/**
 * Reads the {@link BrushRecord}s.
 */
public class BrushReader {
	/**
	 * Total record size in bytes, including the id and type.
	 */
	private final int size;

	/**
	 * Initializes the {@link BrushReader} class.
	 * 
	 * @param size
	 *            the brush size.
	 */
	public BrushReader(int size) {
		this.size = size;
	}

	/**
	 * Reads the brush.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the brush record.
	 */
	public final BrushRecord readBrush(BinaryReader reader) {
		BrushRecord brushRecord = new BrushRecord();
		brushRecord.setId(IdReader.readId(reader));
		brushRecord.setType(reader.readInt32());

		// A size of 64 leaves 56 bytes for the polygon body.
		int brushSize = this.size - 8; // brushId and brushType
		BrushBody brushBody = null;
		switch (brushRecord.getType()) {
			case 0: {
				brushBody = FillReader.readFillBrush(reader);
				break;
			}
			case 1: {
				brushBody = GradientReader.readGradient(reader);
				break;
			}
			case 2: {
				PolygonReader polyReader = new PolygonReader(brushSize);
				brushBody = polyReader.readPolygon(reader);
				break;
			}
			case 3: {
				brushBody = HatchReader.readHatch(reader);
				break;
			}
			case 4: {
				brushBody = PatternBrushReader.readPatternBrush(reader);
				break;
			}
			default:
				// An unknown type aborts parsing, unlike BrushDataReader, which leaves the body
				// null.
				throw new ParseException2(
					StringHelper.concatStrings(new String[]{"Unknown brush type: ", EnumBase.getName(BrushType.class, brushRecord.getType())}));
		}

		brushRecord.setBody(brushBody);
		return brushRecord;
	}

}
