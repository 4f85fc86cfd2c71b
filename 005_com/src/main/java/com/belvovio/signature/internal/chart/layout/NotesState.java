/*
 * Holds notes-slide values that NotesSlidePart copies between the model and XML: a flag mapped to
 * showMasterPhAnim and an extension list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class NotesState extends SlideShapeBase
{

	/**
	 * Stays true unless a read or a caller sets it.
	 */
	private boolean visible = true;
	private ExtensionListBase fillFormat;

	public final boolean getVisible()
	{
		return visible;
	}

	public final void setVisible(boolean value)
	{
		visible = value;
	}

	public final ExtensionListBase getFillFormat()
	{
		return fillFormat;
	}

	public final void setFillFormat(ExtensionListBase value)
	{
		fillFormat = value;
	}

}
