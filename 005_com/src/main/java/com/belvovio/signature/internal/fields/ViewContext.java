/*
 * Collects view items into a target, tracks a range and a selection, and supports flush and reset.
 */
package com.belvovio.signature.internal.fields;

interface ViewContext
{
	AbstractNodeWriter getTarget();

	WmlElementReader getRange();

	void addItemEntry(ViewItem element);

	void addItemWith(ViewItem element, Element2 child);

	void flush() throws Exception;

	void reset();

	Element2 getSelection();

	void select(Element2 element) throws Exception;
}
