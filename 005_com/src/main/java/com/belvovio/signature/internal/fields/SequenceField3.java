/*
 * Exposes the nodes of element 1 as the result range.
 */
package com.belvovio.signature.internal.fields;

public class SequenceField3 extends Field2
{
	@Override
	final BarcodeResult getResultRange()
	{
		TextElement2 element;
		// Without element 1 there is no range, so null is returned.
		if ((element = getState().getElement(1)) == null)
			return null;
		BarcodeResult result;
		// Only a non-empty range is finished; the shared EMPTY value is returned untouched.
		if ((result = ShapeUtils.fromNodes(element.getNodeCollection())) != BarcodeResult.EMPTY)
			result.finish();
		return result;
	}
}
