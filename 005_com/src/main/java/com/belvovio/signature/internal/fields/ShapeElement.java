/*
 * Models a shape that may be hidden and that owns line, fill, style, format and text objects,
 * exposing the text as a single string. deepCopy makes a field-by-field clone, then copyTo swaps
 * each non-null owned object for its copy, so the clone can be edited without touching the
 * original. setText collapses the text body to one paragraph with one run before writing.
 * getLineFormat and getStyle create their objects on first use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

/**
 Represents a shape element that can carry text.
*/
public class ShapeElement implements IShape, Cloneable
{
	private ChartTitleAccessor parentContainer;
	private boolean hiddenFlag;
	/**
	 * Both z-order values start at 1 rather than Java's default of 0.
	 */
	private int zOrderX = 1;
	private int zOrderY = 1;
	private ChartRectangle fillInfo;
	private StyleSet2 lineInfo;
	private TextSource textBody;
	private TextFormat shapeStyle;
	private Options annotationValue;
	private boolean overlayFlag;

	ShapeElement(ChartTitleAccessor parent, ShapeContext context)
	{
		// Shapes built through this constructor are never hidden.
		this(parent, context, false);
	}

	ShapeElement(ChartTitleAccessor parent, ShapeContext context, boolean hidden)
	{
		this.parentContainer = parent;
		this.hiddenFlag = hidden;
	}

	ShapeElement deepCopy()
	{
		// clone copies references, so until copyTo runs the copy shares every owned object; the
		// parent reference stays shared afterwards.
		ShapeElement copy = (ShapeElement)this.memberwiseClone();
		this.copyTo(copy);
		return copy;
	}

	final void setParent(ChartTitleAccessor parent)
	{
		this.parentContainer = parent;
	}

	/**
	 Copies the data from this instance to new one.
	*/
	protected void copyTo(ShapeElement destination)
	{
		// copy all owned objects
		if (this.lineInfo != null)
		{
			destination.lineInfo = this.lineInfo.deepCopy();
		}
		if (this.textBody != null)
		{
			destination.textBody = this.textBody.copy();
		}

		if (this.shapeStyle != null)
		{
			destination.shapeStyle = this.shapeStyle.copy();
		}

		if (this.fillInfo != null)
		{
			destination.fillInfo = this.fillInfo.copy();
		}

		if (this.annotationValue != null)
		{
			destination.annotationValue = ExtensionListHolder.copyExtensions(this.annotationValue);
		}
	}

	/**
	 Represents text that will be displayed on the shape.
	*/
	public String getText()
	{
		if (this.textBody == null)
		{
			return "";
		}
		return this.textBody.getText();
	}
	public void setText(String value)
	{
		// A value rejected by StringHelper2.isNotEmpty drops the whole text body, so getText then
		// returns an empty string.
		if (!StringHelper2.isNotEmpty(value))
		{
			this.textBody = null;
			return;
		}

		// A missing body, or one with no paragraphs, gets the default paragraph; an existing body
		// keeps its first paragraph and first run with their formatting. For example, three
		// paragraphs whose first holds two runs become one paragraph with one run, and that run's
		// text is then replaced.
		if (this.textBody == null)
		{
			this.textBody = new TextSource();
			this.textBody.setParagraphs(createDefaultText());
		}
		else if (this.textBody.getParagraphs() != null && this.textBody.getParagraphs().getChildren().size() > 0)
		{
			// remove all paragraphs, except the first one
			ArrayList parList = this.textBody.getParagraphs().getChildren();
			while (parList.size() != 1)
			{
				parList.remove(parList.size() - 1);
			}
			ShapeBody parag = (ShapeBody)parList.get(0);
			ArrayList items = parag.getItems();
			if (items.size() > 0)
			{
				while (items.size() != 1)
				{
					items.remove(items.size() - 1);
				}
			}
			else
			{
				// An empty first paragraph gets a blank run, so the lookup below finds an item.
				parag.addItem(new TextContent2());
			}
		}
		else
		{
			this.textBody.setParagraphs(createDefaultText());
		}
		// force text update
		this.textBody.setTextBlock(null);

		// Every branch above leaves at least one item in the first paragraph, and the new value is
		// written into that first item.
		TextContent2 run = (TextContent2)((ShapeBody)this.textBody.getParagraphs().getChildren().get(0)).getItems().get(0);
		run.setText(value);
	}

	final int getZOrderX()
	{
		return this.zOrderX;
	}
	final void setZOrderX(int value)
	{
		this.zOrderX = value;
	}

	final int getZOrderY()
	{
		return this.zOrderY;
	}
	final void setZOrderY(int value)
	{
		this.zOrderY = value;
	}

	/**
	 Indicates whether the shape is displayed as an overlay; always false for a hidden shape.
	*/
	public boolean getOverlay()
	{
		// The stored flag is kept but ignored while the shape is hidden, so setOverlay(true) on a
		// hidden shape still reads false.
		if (this.hiddenFlag)
		{
			return false;
		}
		return this.overlayFlag;
	}
	public void setOverlay(boolean value)
	{
		this.overlayFlag = value;
	}

	final ChartRectangle getFill()
	{
		return this.fillInfo;
	}
	final void setFill(ChartRectangle value)
	{
		this.fillInfo = value;
	}

	/**
	 Represents line formatting properties, created on first access.
	*/
	final StyleSet2 getLineFormat()
	{
		if (this.lineInfo == null)
		{
			this.lineInfo = new StyleSet2();
		}
		return this.lineInfo;
	}
	final void setLineFormat(StyleSet2 value)
	{
		this.lineInfo = value;
	}

	/**
	 Represents text which is attached to a shape.
	*/
	final TextSource getTextBody()
	{
		return this.textBody;
	}
	final void setTextBody(TextSource value)
	{
		this.textBody = value;
	}

	/**
	 Represents style elements for a shape, created on first access.
	*/
	final TextFormat getStyle()
	{
		if (this.shapeStyle == null)
		{
			this.shapeStyle = new TextFormat();
		}
		return this.shapeStyle;
	}

	/**
	 Creates the default text body with one empty run.
	*/
	private static Paragraph3 createDefaultText()
	{
		// Builds a paragraph with one blank run; its paragraph properties are marked modified,
		// bold, italic, underline and strike are off, and font size, kerning, spacing and a zero
		// baseline offset are set.
		Paragraph3 paragraph = new Paragraph3();
		ShapeBody spr = new ShapeBody();
		ParagraphProperties2 prop = spr.getParagraphProps();
		prop.setModified(true);
		RunProperties3 font = prop.getRunProperties();
		Percent fontSize = new Percent(1400);
		font.setSize(fontSize);
		font.setBold(false);
		font.setItalic(false);
		font.setUnderline(0);
		font.setStrikeType(0);
		fontSize = new Percent(1200);
		font.setKerning(fontSize);
		fontSize = new Percent(0);
		font.setSpacing(fontSize);
		font.setBaselineOffset(0.0);
		ColorSchemeReference ref = new ColorSchemeReference();
		ref.setValue(12);
		LumModEffect lum = new LumModEffect();
		lum.setValue(0.65);
		LumOffEffect off = new LumOffEffect();
		off.setValue(0.35);
		// The LumModEffect of 0.65 is added before the LumOffEffect of 0.35, and the color
		// reference carrying both becomes the run fill.
		Adapters.addItem(ref.getModifiers(), lum);
		Adapters.addItem(ref.getModifiers(), off);
		FunctionHandler bkg = new FunctionHandler(ref);
		font.setFill(bkg);
		spr.addItem(new TextContent2());
		paragraph.addChild(spr);
		return paragraph;
	}

	/**
	 Format parameters for the shape.
	*/
	@Override
	@Deprecated
	public Options getFormat()
	{
		return this.annotationValue;
	}
	@Override
	@Deprecated
	public void setFormat(Options value)
	{
		this.annotationValue = value;
	}

	protected Object memberwiseClone()
	{
		try
		{
			// ShapeElement implements Cloneable, so Object.clone does not throw here; the checked
			// exception is only rethrown unchecked so that callers need not handle it.
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
