/*
 * Composite node that, like a run, owns a RunProperties2 set and a lazily built CharacterFormat,
 * and also holds child nodes whose allowed types ShapeUtils decides. Its first and last paragraphs
 * come from selectNode, and ensureMinimum hands the node to FieldCleaner. The deprecated interface
 * methods read or write runProps directly.
 */
package com.belvovio.signature.internal.fields;

public abstract class RunContainer extends CompositeNode<Node4> implements RowContainer {

	private RunProperties2 runProps;
	private CharacterFormat characterFormat;
	private ParagraphCollection parts;
	private TableCollection cachedRuns;

	RunContainer(DrawingDocument doc, RunProperties2 runPr) {
		super(doc);
		// Null property sets are rejected, so runProps starts non-null.
		if (runPr == null)
			throw new NullPointerException("runPr");

		runProps = runPr;
	}

	public Paragraph2 getParentParagraph() {
		return (Paragraph2) getAncestorByType(8);
	}

	public Paragraph2 getFirstPart() {
		// Index 0 selects the first Paragraph2, and getLastPart passes -1 for the last.
		return (Paragraph2) selectNode(8, 0, false);
	}

	public Paragraph2 getLastPart() {
		return (Paragraph2) selectNode(8, -1, false);
	}

	public boolean isInsertRevision() {
		return ShapeUtils.isInserted(this);
	}

	public boolean isDeleteRevision() {
		return ShapeUtils.isDeleted(this);
	}

	public CharacterFormat getCharacterFormat() {
		// Built once over this container; cloneNode clears it on the copy.
		if (characterFormat == null)
			characterFormat = new CharacterFormat(this, getOwnerContainer());

		return characterFormat;
	}

	final RunProperties2 getRunProps() {
		return runProps;
	}

	@Override
	@Deprecated
	public RunProperties2 getCurrentRow() {
		return runProps;
	}

	@Override
	@Deprecated
	public void addRow(RunProperties2 value) {
		runProps = value;
	}

	final void setRunProps(RunProperties2 value) {
		runProps = value;
	}

	@Override
	final Node4 cloneNode(boolean deep, CloneOptions cloneOpts) {
		// Final, so subclasses cannot change it; the clone receives deepCopy's result for its
		// properties, and format, parts and cachedRuns set to null, so it keeps none of the
		// original's cached members.
		RunContainer run = (RunContainer) super.cloneNode(deep, cloneOpts);
		run.runProps = (RunProperties2) runProps.deepCopy();
		run.characterFormat = null;
		run.parts = null;
		run.cachedRuns = null;
		return run;
	}

	public void ensureMinimum() {
		FieldCleaner.clean(this);
	}

	@Override
	final boolean canContain(Node4 child) {
		// Allowed children are decided entirely by ShapeUtils.isAllowedChild.
		return ShapeUtils.isAllowedChild(child);
	}

	@Override
	@Deprecated
	public Paragraph2 getStyleSet() {
		return getParentParagraph();
	}

	@Override
	@Deprecated
	public DrawingDocument getParagraphs() {
		return getOwnerContainer();
	}

	@Override
	@Deprecated
	public RunProperties2 getRowAt(int index) {
		return ShapeUtils.resolveRunProps(this, index);
	}

	@Override
	@Deprecated
	public Object getDirectRunAttr(int key) {
		return runProps.getLocalValue(key);
	}

	@Override
	@Deprecated
	public Object fetchInheritedRunAttr(int key) {
		return ShapeUtils.inheritedRunAttr(this, key);
	}

	@Override
	@Deprecated
	public void setRunAttr(int key, Object value) {
		runProps.setValue(key, value);
	}

	@Override
	@Deprecated
	public void removeRunAttr(int key) {
		runProps.remove(key);
	}

	@Override
	@Deprecated
	public void clearRunAttrs() {
		runProps.clear();
	}

}
