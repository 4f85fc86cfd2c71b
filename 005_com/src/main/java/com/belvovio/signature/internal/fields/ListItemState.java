/*
 * Holds mutable numbering state for one list entry: a run of numbers from a start value, the
 * styles chosen for the items and their marker, the owning document, and text and label strings.
 * The constructor fixes index and ordered; everything else starts at a default and is set later
 * through setters. getListItem looks up its format through the owner, so the owner must be set
 * first.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class ListItemState {
	ListItemState(int index, boolean ordered) {
		this.index = index;
		this.ordered = ordered;
		// Numbering starts at 1 unless setStart changes it; getEnd depends on it.
		this.start = 1;
		this.done = false;
		this.owner = null;
		this.counter = 0;
		this.style = null;
		this.position = 0;
		this.count = 0;
		this.markerStyle = null;
		this.text = "";
		this.label = "";
	}

	final void setStart(int value) {
		this.start = value;
	}

	final boolean isOrdered() {
		return this.ordered;
	}

	/**
	 * The item format is fetched from the owner's list definition at this index, so a null owner
	 * throws NullPointerException.
	 */
	final ListItemFormat getListItem() {
		return this.owner.getListDefinition().getItemFormat(this.index);
	}

	final int getIndex() {
		return this.index;
	}

	// Last number of the run that begins at start.
	final int getEnd() {
		// With start 3 and count 4 this gives 6; with count 0 it gives start - 1, one below the
		// first number.
		return this.start + this.count - 1;
	}

	final boolean isDone() {
		return this.done;
	}

	final void markDone(boolean value) {
		this.done = true;
	}

	final ListDocument getOwner() {
		return this.owner;
	}

	final void setOwner(ListDocument value) {
		this.owner = value;
	}

	final int getCounter() {
		return this.counter;
	}

	final void setCounter(int value) {
		this.counter = value;
	}

	final ListStyle2 getStyle() {
		return this.style;
	}

	final void setStyle(ListStyle2 value) {
		this.style = value;
	}

	final int getPosition() {
		return this.position;
	}

	final void setPosition(int value) {
		this.position = value;
	}

	final int getCount() {
		return this.count;
	}

	final void setCount(int value) {
		this.count = value;
	}

	final ListStyle2 getMarkerStyle() {
		return this.markerStyle;
	}

	final void setMarkerStyle(ListStyle2 value) {
		this.markerStyle = value;
	}

	final String getText() {
		return this.text;
	}

	final void setText(String value) {
		this.text = value;
	}

	final String getLabel() {
		return this.label;
	}

	final void setLabel(String value) {
		this.label = value;
	}

	final boolean isVisible() {
		return this.visible;
	}

	final void setVisible(boolean value) {
		this.visible = value;
	}

	/**
	 * True only when the label is not empty, as judged by StringHelper2.isNotEmpty.
	 */
	final boolean hasLabel() {
		return StringHelper2.isNotEmpty(this.label);
	}

	private int index;
	private boolean ordered;
	private int start;
	private boolean done;
	private ListDocument owner;
	private int counter;
	private ListStyle2 style;
	private int position;
	private int count;
	private ListStyle2 markerStyle;
	private String text;
	private String label;
	/**
	 * Not set in the constructor, so it stays false until setVisible is called.
	 */
	private boolean visible;
}
