package com.belvovio.signature.internal.font2;

/**
 * Header: a fixed-point value, then three 16-bit offsets relative to the table start for the
 * script list, the feature list and the body passed to readBody.
 */
public abstract class ContextualSubtableBase extends FontTable2 {
	protected float scale;

	protected ScriptList2 coverage;

	protected FeatureListTable featureList;

	/**
	 * Initializes a new instance of the ContextualSubtableBase class
	 *
	 * @param fontTree
	 *            The font tree.
	 * @param tag
	 *            The tag.
	 * @param offset
	 *            The offset.
	 * @param length
	 *            The length.
	 */
	public ContextualSubtableBase(FontTreeNode fontTree, long tag,
			long offset, long length) {
		super(fontTree, tag, offset, length);
	}

	public final ScriptList2 getCoverage() {
		return coverage;
	}

	public final FeatureListTable getFeatureList() {
		return featureList;
	}

	/**
	 * Parses the table header and body.
	 *
	 * @param reader
	 *            The reader.
	 */
	@Override
	public void parse(OpenTypeReader reader) {
		reader.seek(getOffset() & 0xFFFFFFFFL);

		int rule;
		try {
			this.scale = reader.readFixed();
			rule = reader.readUInt16();
			int featureListOffset = reader.readUInt16();
			int ruleSetOffset = reader.readUInt16();

			// The offset read into rule locates the ScriptList2 kept in coverage.
			coverage = FontTable.readTable(new ScriptList2((this.getOffset() & 0xFFFFFFFFL)
					+ (rule & 0xFFFF) & 0xFFFFFFFFL), reader);

			featureList = FontTable.readTable(
					new FeatureListTable((this.getOffset() & 0xFFFFFFFFL)
							+ (featureListOffset & 0xFFFF) & 0xFFFFFFFFL), reader);

			// readBody receives the raw 16-bit offset; the subclass adds the table offset.
			readBody(ruleSetOffset, reader);

			// The base parse runs only after every sub-table above has been read without
			// exception.
			super.parse(reader);
		} catch (DuplicateGlyphException ex) {
		} catch (FontException5 e) {
		} catch (RuntimeException e) {
			throw e;
		}
	}

	public abstract void readBody(int index, OpenTypeReader reader);
}
