/*
 * A Node2 that holds indexed rows plus a current row and exposes its style set and paragraphs.
 */
package com.belvovio.signature.internal.fields;

interface RowContainer extends Node2
{
	/**
	 * Gets the style set node.
	 */
	Paragraph2 getStyleSet();

	/**
	 * Gets the paragraphs.
	 */
	DrawingDocument getParagraphs();
	RunProperties2 getRowAt(int index);

	/**
	 * Gets the current row of the container.
	 */
	RunProperties2 getCurrentRow();

	/**
	 * Adds the row to the container.
	 *
	 * @param row the row node to add.
	 */
	void addRow(RunProperties2 row);
}
