/*
 * Holds mutable export state: list position, several context flags, a pending break and line and
 * page numbering, alongside style containers that are created once and exposed only through
 * getters.
 */
package com.belvovio.signature.internal.fields;

class WriterState extends ParagraphStyleHolder {
	private int listLevel;
	private boolean pendingBreak;
	private int listId;
	private boolean inTable;
	private boolean inList;
	private boolean inFrame;
	private boolean hasCellStart;
	private boolean suppressed;
	private StyleContainer listTable;
	/**
	 * styleStack is built at declaration, listTable and formatState in the constructor; none has a
	 * setter, so each instance keeps the same three objects.
	 */
	private ListStyleList styleStack = new ListStyleList();
	private Bounds3 formatState;
	private int lineNumber;
	private String pageNumber;

	/**
	 * Starts with no list (id -1) at level 1 and the break and suppression flags off; the other
	 * flags start false, lineNumber at 0 and pageNumber null until set.
	 */
	WriterState() {
		listTable = new StyleContainer();
		formatState = new Bounds3();
		listId = -1;
		listLevel = 1;
		pendingBreak = false;
		suppressed = false;
	}

	final int getListLevel() {
		return listLevel;
	}

	final void setListLevel(int value) {
		listLevel = value;
	}

	/**
	 * The flag stays as last set through setPendingBreak.
	 */
	final boolean isPendingBreak() {
		return pendingBreak;
	}

	// Sets the flag to the given argument.
	final void setPendingBreak(boolean value) {
		pendingBreak = value;
	}

	final int getListId() {
		return listId;
	}

	final void setListId(int value) {
		listId = value;
	}

	final boolean isInTable() {
		return inTable;
	}

	final void setInTable(boolean value) {
		inTable = value;
	}

	final boolean isInList() {
		return inList;
	}

	final void setInList(boolean value) {
		inList = value;
	}

	final boolean isInFrame() {
		return inFrame;
	}

	final void setInFrame(boolean value) {
		inFrame = value;
	}

	final boolean hasCellStartFlag() {
		return hasCellStart;
	}

	final void setHasCellStartFlag(boolean value) {
		hasCellStart = value;
	}

	final boolean isSuppressed() {
		return suppressed;
	}

	final void setSuppressed(boolean value) {
		suppressed = value;
	}

	final StyleContainer getListTable() {
		return listTable;
	}

	final ListStyleList getStyleStack() {
		return styleStack;
	}

	final Bounds3 getFormatState() {
		return formatState;
	}

	final int getLineNumber() {
		return lineNumber;
	}

	final void setLineNumber(int value) {
		lineNumber = value;
	}

	final String getPageNumber() {
		return pageNumber;
	}

	final void setPageNumber(String value) {
		pageNumber = value;
	}
}
