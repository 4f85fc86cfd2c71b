/*
 * Reads a PatternRecord: flags, type, width, caps, join, miter limit and dash offset, then two
 * colors from SequenceReader. The flags read first also decide, through PenFlagsReader, whether an
 * image record or a texture follows, so they must be stored before that reader is built.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.PatternRecord;
import com.aspose.tasks.private_.model.PenFlags;

/**
 * Reads a PatternRecord, which holds pattern data.
 */
class PatternReader {

	/**
	 * Reads the PatternRecord.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the pattern.
	 */
	public static PatternRecord readPattern(BinaryReader reader) {
		PatternRecord pattern = new PatternRecord();
		pattern.setFlags(reader.readInt32());
		pattern.setType(reader.readInt32());
		pattern.setWidth(reader.readSingle());
		pattern.setStartCap(reader.readInt32());
		pattern.setEndCap(reader.readInt32());
		pattern.setJoin(reader.readInt32());
		pattern.setMiterLimit(reader.readSingle());
		pattern.setDashOffset(reader.readSingle());
		pattern.setStartColor(SequenceReader.readSequence(reader).getValue());
		pattern.setEndColor(SequenceReader.readSequence(reader).getValue());
		PenFlagsReader penFlagsReader = new PenFlagsReader(pattern.getFlags());
		PenFlags penFlags = penFlagsReader.readPenFlags(reader);
		pattern.setPenFlags(penFlags);
		return pattern;
	}

}
