/*
 * Stores view settings for a presentation: the last view, a comments value, a tags group and two
 * scaling objects. The constructor gives each of them its starting value.
 */
package com.belvovio.signature.internal.chart.layout;

/** 
 Represents ViewProperties functionality.
*/
public class ViewProperties implements IChartElement, ViewOptions
{
	/** 
	 Type of the last view that was used in this presentation.
	*/
	private int privateLastView;
	
	@Override
	public final int getLastView()
	{
		return privateLastView;
	}
	
	@Override
	public final void setLastView(int value)
	{
		privateLastView = value;
	}
	
	private byte privateShowComments;
	
	@Override
	public final byte getShowComments()
	{
		return privateShowComments;
	}
	
	@Override
	public final void setShowComments(byte value)
	{
		privateShowComments = value;
	}
	
	private final PictureProperties privateTags;
	
	/** 
	 Gets instance of SettingGroup that implements tags settings strategy.
	 
	 @return Returns instance of SettingGroup.
	*/
	final SettingsGroup getTags()
	{
		return privateTags;
	}
	
	private final ScalingOptions firstScale;
	
	@Override
	public final ScaleSettings getLastViewedSlide()
	{
		// Returns the live scaling object created with scale 73, so changes made through it
		// persist.
		return firstScale;
	}
	
	private final ScalingOptions secondScale;
	
	@Override
	public final ScaleSettings getSlideViewOptions()
	{
		// Returns the live second scaling object, which starts at scale 1.
		return secondScale;
	}
	
	ViewProperties(PresentationImpl presentation)
	{
		this.presentation = presentation;
		this.privateLastView = 0;
		privateShowComments = -1;
		privateTags = new PictureProperties();
		firstScale = new ScalingOptions();
		firstScale.setScale(73);
		secondScale = new ScalingOptions();
		secondScale.setScale(1);
	}
	
	
	/**
	 * Owner returned by getOwner; set once by the constructor.
	 */
	private IChartElement presentation;
	
	@Override
	public final IChartElement getOwner()
	{
		return presentation;
	}
}
