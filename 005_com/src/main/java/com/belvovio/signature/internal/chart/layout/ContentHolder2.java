/*
 * Pairs a fill state and a shadow state that are both created with this holder as their owner,
 * while getOwner hands ownership on to the wrapped element.
 */
package com.belvovio.signature.internal.chart.layout;

class ContentHolder2 implements IChartElement
{
	private IChartElement wrapped;
	public FillState getPrimary()
	{
		return primary;
	}
	private FillState primary;
	public ShadowEffectState getSecondary()
	{
		return secondary;
	}
	private ShadowEffectState secondary;

	ContentHolder2(IChartElement wrapped)
	{
		this.wrapped = wrapped;
		primary = new FillState(this);
		secondary = new ShadowEffectState(this);
	}

	@Override
	public IChartElement getOwner()
	{
		return wrapped;
	}
}
