package com.belvovio.signature.internal.imageloadoptions;

import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.ext.lib.imaging.internal.fonts.FontSettings;

/// <summary>
/// Represents Effects image load options.
/// </summary>
public class EffectsLoadOptions extends RenderState
{
	
	/// <summary>
	/// Gets a value indicating whether to load effects resources.
	/// </summary>
	/// <value>
	///   <c>true</c> if effects resources should be loaded, otherwise, <c>false</c>.
	/// </value>
	private boolean loadEffectsResource = false;

	/**
	 * Fields are private with only getters, so these defaults hold for every instance: effects
	 * resources off, disk use on, read-only off, text layer width not ignored.
	 */
	public boolean getLoadEffectsResource()
	{
		return this.loadEffectsResource;
	}
	/// <summary>
	/// Gets a value indicating whether to use disk for load effects resources.
	/// </summary>
	/// <value>
	///   <c>true</c> if disk should be used for load effects resources, otherwise, <c>false</c>.
	/// </value>
    private boolean useDiskForLoadEffectsResource = true;

	public boolean getUseDiskForLoadEffectsResource()
	{
		// The only option here that defaults to true.
		return this.useDiskForLoadEffectsResource;
	}
	/// <summary>
	/// Gets a value indicating whether to load image in read-only mode.
	/// </summary>
	/// <value>
	///   <c>true</c> if image should be loaded in read-only mode, otherwise, <c>false</c>.
	/// </value>
    private boolean readOnlyMode = false;

	public boolean getReadOnlyMode()
	{
		return this.readOnlyMode;
	}
	/// <summary>
	/// Gets the default name of the replacement font for fonts absent from system.
	/// </summary>
	/// <value>
	/// The name of the default replacement font.
	/// </value>
    private String defaultReplacementFont;

	public String getDefaultReplacementFont()
	{
		return this.defaultReplacementFont;
	}
	/// <summary>
	/// Gets a value indicating whether to ignore text layer width on UpdateText method.
	/// </summary>
	/// <value>
	///   <c>true</c> if text layer width should be ignored on UpdateText method, otherwise, <c>false</c>.
	/// </value>
	private boolean ignoreTextLayerWidthOnUpdate = false;

	public boolean getIgnoreTextLayerWidthOnUpdate()
	{
		return this.ignoreTextLayerWidthOnUpdate;
	}
	/// <summary>
	/// Initializes a new instance of the <see cref="EffectsLoadOptions"/> class.
	/// </summary>
	public EffectsLoadOptions()
	{
		// Reads the current font settings once at construction; later changes to them do not alter
		// this instance's value.
		this.defaultReplacementFont = FontSettings.getCurrent().getDefaultFontName();
	}
}
