/*
 * Calls the paragraph's remove and reports true; subclasses may override removeInternal to change
 * either step.
 */
package com.belvovio.signature.internal.fields;

class RemovalHandler
{
	public boolean tryRemove(Paragraph2 paragraph)
	{
		return removeInternal(paragraph);
	}

	protected boolean removeInternal(Paragraph2 paragraph)
	{
		paragraph.remove();

		return true;
	}
}
