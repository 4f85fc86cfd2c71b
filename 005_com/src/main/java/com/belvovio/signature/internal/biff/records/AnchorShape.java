/*
 * A shape bound to one CameraSource anchor, given its own TextParagraph on the collection's
 * workbook; both getters return that same anchor.
 */
package com.belvovio.signature.internal.biff.records;

public class AnchorShape extends NodeCopier
{
	private CameraSource anchor;
	
	AnchorShape(ShapeCollection pict, CameraSource anchor)
	{
		super(pict, 25, pict);
		this.anchor = anchor;
		super.textParagraph = new TextParagraph(pict.getWorkbook(), this);
	}
	
	CameraSource getAnchor()
	{
		return anchor;
	}
	
	public CameraSource getAnchorCell()
	{
		return anchor;
	}
}
