/*
 * Text-run node that owns a RunProperties2 set and builds a CharacterFormat view over itself on
 * first request. Revision state and inherited attributes come from ShapeUtils, while the
 * deprecated interface methods read or write runProps directly. Cloning replaces the properties
 * with a deep copy and drops the cached format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Represents and manages a text run within a paragraph of a Word document.
 */
public abstract class Run extends Node4 implements ListLinkable, RowContainer {

	private RunProperties2 runProps;
	private CharacterFormat characterFormat;

	Run(DrawingDocument doc, RunProperties2 runPr) {
		super(doc);
		// A null property set is rejected here, so runProps starts non-null; setRunProps and
		// addRow do not check.
		if (runPr == null)
			throw new NullPointerException("runPr");

		runProps = runPr;
	}

	/**
	 * Gets the immediate containing Paragraph.
	 */
	public Paragraph2 getParentParagraph() {
		// Nearest type 8 ancestor, cast to Paragraph2.
		return (Paragraph2) getAncestorByType(8);
	}

	/**
	 * Gets the Character Format for this Run object.
	 */
	public CharacterFormat getCharacterFormat() {
		// Created once and bound to this run; cloneNode clears it so a clone does not reuse the
		// original's format.
		if (characterFormat == null)
			characterFormat = new CharacterFormat(this, getOwnerContainer());

		return characterFormat;
	}

	/**
	 * Denotes a run of text inserted in a revision.
	 */
	public boolean isInsertRevision() {
		return ShapeUtils.isInserted(this);
	}

	/**
	 * Determines whether this run is marked as deleted tracked change.
	 */
	public boolean isDeleteRevision() {
		return ShapeUtils.isDeleted(this);
	}

	final boolean isVisibleTo(NodeVisitor3 visitor) {
		// Deleted runs are seen only by visitors that include deleted content; all other runs are
		// visible to any visitor.
		if (isDeleteRevision() && !visitor.includesDeleted())
			return false;

		return true;
	}

	final boolean isHiddenOrDeleted() {
		// Hidden and deleted count the same; the format is created on demand to read the hidden
		// flag.
		if (isDeleteRevision() || getCharacterFormat().getHidden())
			return true;

		return false;
	}

	final RunProperties2 getRunProps() {
		return runProps;
	}

	final void setRunProps(RunProperties2 value) {
		runProps = value;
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

	@Override
	Node4 cloneNode(boolean deep, CloneOptions cloneOpts) {
		Run run = (Run) super.cloneNode(deep, cloneOpts);
		// The clone gets the result of deepCopy instead of this run's property object, and its
		// cached format is cleared because the original's was built over this run.
		run.runProps = (RunProperties2) runProps.deepCopy();
		run.characterFormat = null;
		return run;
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

	final boolean isPlainRun() {
		String text;
		// Plain only when the text starts with a letter, key 400 is absent, key 240 is present and
		// the ASCII and other font objects are equal; the first failed check returns false.
		if (!TextNode8.startsWithLetter(text = getText()))
			return false;

		if (runProps.contains(400))
			return false;

		if (!runProps.contains(240))
			return false;

		if (!Adapters.equals(runProps.getAsciiFontObj(), runProps.getOtherFontObj()))
			return false;

		return true;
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

	@Override
	@Deprecated
	public TypedAttribute getFirstItem() {
		return this.runProps.getFirstItem();
	}

	@Override
	@Deprecated
	public void setFirstItem(TypedAttribute value) {
		// Writes key 14, while the getter reads runProps.getFirstItem.
		runProps.setValue(14, value);
	}

	@Override
	@Deprecated
	public TypedAttribute getLastItem() {
		return this.runProps.getLastItem();
	}

	@Override
	@Deprecated
	public void setLastItem(TypedAttribute value) {
		// Writes key 12, while the getter reads runProps.getLastItem.
		runProps.setValue(12, value);
	}

}
