/*
 * Holds a master's own theme and a flag for whether it overrides the presentation theme.
 * getEffectiveTheme picks the held theme when the override is on and the presentation theme
 * otherwise. Turning the override on gives an unnamed theme a name derived from the presentation
 * theme.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.ArgumentException;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Contains MasterTheme.
 */
public class MasterThemeHolder extends NodeBase implements FillContextA
{
	/**
	 * Each holder starts with its own MasterTheme whose parent is this holder.
	 */
	private MasterTheme theme = new MasterTheme(this);
	private boolean overrideThemeEnabled;
	
	/**
	 * Gets the Theme.
     *
	 * @return the {@link SlideTheme} value.
	 */
	@Override
	public final SlideTheme getTheme()
	{
		return this.theme;
	}
	
	/**
	 * Sets the Theme.
     *
	 * @param value the {@link SlideTheme} value.
	 */
	@Override
	public final void setTheme(SlideTheme value)
	{
		// The replacement must be non-null and belong to the same presentation. It is then cast to
		// MasterTheme, so other SlideTheme implementations fail with ClassCastException.
		if (value == null || value.getPresentation() != this.theme.getPresentation())
		{
			throw new ArgumentException("Assined theme must be from the same presentation and must not be null.");
		}
		this.theme = (MasterTheme)value;
	}
	
	private SlideTheme getDefaultTheme()
	{
		return this.getParentMaster().getPresentation().getPresentationTheme();
	}
	
	final SlideTheme getEffectiveTheme()
	{
		return this.isOverrideThemeEnabled() ? this.getTheme() : this.getDefaultTheme();
	}
	
	@Override
	public final ThemeEffectiveFormat getThemeOverrides()
	{
		return this.theme.getEffectiveFormat();
	}
	
	@Override
	public final boolean isOverrideThemeEnabled()
	{
		return this.overrideThemeEnabled;
	}
	
	@Override
	public final void setOverrideThemeEnabled(boolean value)
	{
		// A null or empty name is replaced by the default theme's name plus a suffix. Because this
		// goes through setName, it also bumps the theme's revision.
		if (value && (this.theme.getName() == null || "".equals(this.theme.getName())))
		{
			this.theme.setName(StringUtils.concatAll(this.getDefaultTheme().getName(), " overriden"));
		}
		this.overrideThemeEnabled = value;
	}
	
	MasterThemeHolder(ArrayUtil parent)
	{
		super(parent);
		// The state starts enabled, so createState returns this holder's own state until it is
		// disabled.
		this.getState().setEnabled(true);
	}
	
	@Override
	ClrMap createState()
	{
		// When the state is disabled, the inherited defaultState object is used instead.
		return this.getState().isEnabled() ? getState() : this.getDefaultStyleObject();
	}
	
	private ClrMap getDefaultStyleObject()
	{
		return defaultState;
	}
	
	final ArrayUtil getParentMaster()
	{
		return (ArrayUtil)this.getParent();
	}
}
