/*
 * Attribute reader that installs PropertyTable as its field table and FormatSchemaProvider as its
 * helper, and sets two boolean flags on a project task.
 */
package com.aspose.tasks;

class SectionHandler extends RecordAttributeReader {

	public SectionHandler(Project parent) {
		super(parent);
	}

	@Override
	protected RecordProcessor createHelper() {
		return new FormatSchemaProvider();
	}

	@Override
	protected void initialize() {
		this.addFieldTable(new PropertyTable());
	}

	@Override
	protected void applyFlags(ProjectValueContext dst, byte[] value) {
		// With no ProjectTask in the context, no flags are written; objectCode94 receives the
		// inverse of its pattern match.
		ProjectTask t = dst.find(TypeTokens.projectTaskType);
		if (t == null)
			return;

		{

			BytePattern bv = new BytePattern(8, 64);
			t.put(TypeCodeTable2.objectCode93, new BoolFlag(bv.matches(value)));
		}

		{

			BytePattern bv = new BytePattern(9, 1);
			t.put(TypeCodeTable2.objectCode94, new BoolFlag(!bv.matches(value)));
		}
	}
}
