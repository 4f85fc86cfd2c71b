/*
 * Reads optional parts selected by flag bits. Bit 1 adds an image record and bit 2 a texture, with
 * the image first when both are set.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.PenFlags;

/**
 * Reads the {@link PenFlags}.
 */
class PenFlagsReader {
	private final int flags;

	/**
	 * Creates an instance of the {@link PenFlagsReader} class.
	 * 
	 * @param flags
	 *            the flags.
	 */
	public PenFlagsReader(int flags) {
		this.flags = flags;
	}

	/**
	 * Reads the pen flags.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the {@link PenFlags} instance.
	 */
	public final PenFlags readPenFlags(BinaryReader reader) {
		PenFlags penFlags = new PenFlags();
		// Flags of 3 read both parts, and flags of 0 read nothing and return a PenFlags with
		// neither part set.
		if ( ( this.flags & 1 ) > 0 ) {
			penFlags.setImage(ImageRecordReader.readImageRecord(reader));
		}

		if ( ( this.flags & 2 ) > 0 ) {
			penFlags.setTexture(TextureReader.readTexture(reader));
		}

		return penFlags;
	}

}
