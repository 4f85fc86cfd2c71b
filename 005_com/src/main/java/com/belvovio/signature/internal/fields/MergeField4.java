/*
 * A merge field whose name must pass isValidField. When the name fails, getResultType returns 0
 * and findResultObject returns a no-op action. Otherwise both resolve through ShapeUtils, and
 * findResultObject produces a bold error text when NodeTypes finds no assignment for the name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RegexReplacer;

final class MergeField4 extends Field2 implements MergeValueSource {
	private static RegexReplacer NAME_PATTERN = new RegexReplacer("^(?!\\d)\\w+$");

	@Override
	final int getResultType() throws Exception {

		if (!isValidField())
			return 0;
		return ShapeUtils.resolveType(this, getState().getFieldName(), false);
	}

	@Override
	final FieldAction findResultObject() throws Exception {

		if (!isValidField())
			return new NoOpAction(this);
		// The separator is ensured only for valid names, before the assignment lookup.
		ensureSeparator(true);
		Assignment assignment;
		if ((assignment = NodeTypes.findAssignment(this, getState().getFieldName())) == null)
			return new BoldTextAction(this, "Error! Bookmark not defined.");
		return ShapeUtils.buildResult(this, assignment, ShapeUtils.resolveAssignment(this, assignment, false));
	}

	@Override
	public final String getMergeFieldName() {
		return getState().getFieldName();
	}

	@Override
	public final boolean canWorkAsMergeField() {
		return true;
	}

	@Override
	public final boolean isMergeValueRequired() {
		return true;
	}

	final boolean isValidField() {
		return isValidName(getState().getFieldName(), getType());
	}

	static boolean isValidFieldFor(BinaryDataNode node, AbstractField field) {
		return isValidName(FieldTextReader.extractText(node, field), node.getFieldType());
	}

	private static boolean isValidName(String name, int fieldType) {
		int nameType = NodeTypes.classify(name);
		int expectedType = fieldType;
		// Field type 2 is compared as if it were type 0. Any other type must equal exactly the
		// class NodeTypes gives the name.
		if (fieldType == 2)
			expectedType = 0;
		if (nameType != expectedType) {
			return false;
		}
		// The pattern needs one or more word characters with no leading digit: "Name1" passes,
		// while "1Name" and "a-b" fail.
		return NAME_PATTERN.matches(name);
	}
}
