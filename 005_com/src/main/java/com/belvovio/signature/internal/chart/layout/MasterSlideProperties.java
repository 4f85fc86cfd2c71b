/*
 * Holds master slide data: header and footer text, text styles, and the layout factory delegate
 * that LayoutCollection installs in its constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

class MasterSlideProperties extends SlideShapeBase
{
	/**
	 * This field is null until an owner assigns it. LayoutCollection sets it to a factory that
	 * calls its own createLayout.
	 */
	public LayoutFactory layoutFactory;
	private ExtensionListBase headerText;
	private ExtensionListBase footerText;
	private FillProperties textStyles = new FillProperties();
	
	public final FillProperties getTextStyles()
	{
		return this.textStyles;
	}
	
	public final ExtensionListBase getHeaderText()
	{
		return this.headerText;
	}
	
	public final void setHeaderText(ExtensionListBase value)
	{
		this.headerText = value;
	}
	
	public final ExtensionListBase getFooterText()
	{
		return this.footerText;
	}
	
	public final void setFooterText(ExtensionListBase value)
	{
		this.footerText = value;
	}
	
	/**
	 * Subclasses build a layout node for a byte layout type.
	 */
	public static abstract class LayoutFactory extends Delegate
	{
		public abstract  SmartArtNode createLayout(byte type);
	}
}
