package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.presentation.slides.ms.System.Nullable;
import com.belvovio.signature.internal.binary.records.FixedSizeAtom;
import com.belvovio.signature.internal.office.presentation.slides.util.types.TypeHelper;

//Stores tab-stop information for a text frame.
class TextFrameTabHolder extends AttributeBase
{
	//Stores the custom tab stops.
	private FixedSizeAtom[] tabStops;
	//Stores the optional tab-stop list value.
	private Nullable<Integer> tabStopList;
	private TextFrameFormat owner;

	TextFrameTabHolder(TextFrameFormat textFrame)
	{
		this.tabStopList = new Nullable<Integer>();
		this.owner = textFrame;
	}

	//Sets the custom tab stops.
	public final void setTabStops(FixedSizeAtom[] value)
	{
		// Stores the caller's array itself; later edits to it go unreported.
		this.tabStops = value;
		this.notifyOwner();
	}

	//Gets the optional tab-stop list value.
	public final Nullable<Integer> getTabStopList()
	{
		return this.tabStopList;
	}

	//Copies tab-stop data from the supplied nullable value.
	public final void copyTabStopsTo(Nullable<Integer> tabsValue)
	{
		// The argument is the source; its value is written into this holder's list.
		tabsValue.copyTo(this.tabStopList);
		this.notifyOwner();
	}

	private void notifyOwner()
	{
		// Owners that are not a PresentationComponent get no refresh.
		if (TypeHelper.isInstance(this.owner, PresentationComponent.class))
		{
			((PresentationComponent) this.owner).getHelper().refresh();
		}

	}
}
