/*
 * Represents an OLE object drawn as a shape, holding either embedded bytes or a link path, and
 * paints a fill, an icon picture and an optional outline. setObjectData and setLinkPathLong switch
 * between embedded and linked by setting the link flag, which isObjectLink and getLinkPathLong
 * read. The style and settings objects that the constructor hands to the superclass are the ones
 * every style and settings override returns, through casts in getOleStyle and getOleOptions.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StreamCheck;

public class OleShapeObject extends ShapeFormat implements OleObjectSource
{
	/**
	 * The constructor sets this picture fill to mode 1, and draw paints it over the shape's own
	 * fill.
	 */
	PictureFillFormat4 icon;
	private String objectName = "";
	private String objectProgId = "";
	String linkPathLong = "";
	private String linkPathDecoded = "";
	private String embeddedFileName;
	private String className;
	private String displayName;
	private byte[] presentationData;
	private String linkPathShort;
	private boolean objectIcon;
	/**
	 * Becomes true after setLinkPathLong with a non-empty path and false after setObjectData with
	 * a non-null array; setLinkFlag can also set it directly.
	 */
	private boolean linkFlag;
	boolean updateAutomatic = true;
	private byte[] objectData;
	String linkValue = "";

	OleShapeObject(IChartElement parent)
	{
		super(parent, new ShapeDataHolder(), new FillFormatState());
		this.icon = new PictureFillFormat4(this);
		this.icon.setPictureFillMode(1);
		lineFormat = new LineFormat5(this);
	}

	final ShapeDataHolder getOleStyle()
	{
		return (ShapeDataHolder) super.getShapeStyle();
	}

	final FillFormatState getOleOptions()
	{
		return (FillFormatState) super.getShapeSettings();
	}

	public final PictureFormat getIcon()
	{
		return this.icon;
	}

	@Override
	public final String getObjectName()
	{
		return this.objectName;
	}

	public final void setObjectName(String value)
	{
		this.objectName = value;
	}

	@Override
	public final String getObjectProgId()
	{
		return this.objectProgId;
	}

	public final void setObjectProgId(String value)
	{
		this.objectProgId = value;
	}

	public final byte[] getObjectData()
	{
		return this.objectData;
	}

	/**
	 * A null value clears the data and leaves the link flag as it was. A non-null value turns the
	 * link off and fills a fresh array of the same length, so later edits to the caller's array do
	 * not reach this object.
	 */
	public final void setObjectData(byte[] value)
	{
		byte[] arrayvalue = value;
		this.objectData = null;

		if (arrayvalue != null)
		{
			// embedded data replaces any link
			setLinkFlag(false);
			this.objectData = new byte[((byte[]) arrayvalue).length];

			com.belvovio.signature.internal.c.a.s.ms.System.SystemArray.wrap((byte[]) arrayvalue)
					.copyTo(com.belvovio.signature.internal.c.a.s.ms.System.SystemArray.wrap(this.objectData), 0);
		}
	}

	/**
	 * Returns an empty string for a non-link, otherwise the long path, falling back to the short
	 * path; for example, a link whose long path is empty and whose short path is "a" yields "a".
	 */
	public final String getLinkPathLong()
	{
		if (!isObjectLink())
			return "";

		if (!com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.isNullOrEmpty(this.linkPathLong))
			return this.linkPathLong;

		if (!com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.isNullOrEmpty(getLinkPathShort()))
			return getLinkPathShort();

		return "";
	}

	/**
	 * A non-empty path marks the object as a link, turns automatic update on and stores a decoded
	 * copy. An empty or null path clears both strings but leaves the link flag unchanged. In
	 * either case the options' description text is cleared.
	 */
	public final void setLinkPathLong(String value)
	{
		if (!com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.isNullOrEmpty(value))
		{
			setLinkFlag(true);
			this.linkPathLong = value;
			this.updateAutomatic = true;
			try
			{
				this.linkPathDecoded = com.belvovio.signature.internal.io.file.FontNames.decodePath(this.linkPathLong);
			}
			catch (RuntimeException ex)
			{
				// A decode failure is swallowed and leaves linkPathDecoded null rather than empty.
				com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.ignoreException(ex);
				this.linkPathDecoded = null;
			}
		}
		else
		{
			this.linkPathDecoded = "";
			this.linkPathLong = "";

		}
		getOleOptions().setDescriptionText("");
	}

	final void setClassName(String className)
	{
		this.className = className;
	}

	public final String getEmbeddedFileName()
	{
		return this.embeddedFileName;
	}

	final void setEmbeddedFileName(String value)
	{
		this.embeddedFileName = value;
	}

	final void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	final void setPresentationData(byte[] presentationData)
	{
		this.presentationData = presentationData;
	}

	@Override
	public final boolean isObjectIcon()
	{
		return this.objectIcon;
	}

	public final void setObjectIcon(boolean value)
	{
		this.objectIcon = value;
	}

	@Override
	public final boolean isObjectLink()
	{
		return hasLinkFlag();
	}

	final boolean hasLinkFlag()
	{
		return this.linkFlag;
	}

	final void setLinkFlag(boolean value)
	{
		this.linkFlag = value;
	}

	@Override
	void draw(ElementRenderer renderer, ShapeContext3 shapeContext)
	{
		// Nothing is drawn for a hidden shape or when any of the four bounds is NaN.
		if (getHidden())
			return;

		ShapeTransform t = getShapeTransform();
		float x = t.getX();
		float y = t.getY();
		float w = t.getWidth();
		float h = t.getHeight();

		if (!com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(x)
				&& !com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(y)
				&& !com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(w)
				&& !com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils.isNaN(h))
		{

			// This push is matched by the pop at the end of the same branch, so the two stay
			// paired.
			renderer.pushTransform(new Matrix());

			LineFormatContext ctx = new LineFormatContext(t, new Matrix(), null, getFillFormat(), shapeContext);
			FloatRectangle fillBounds = new FloatRectangle(x, y, w, h);
			renderer.drawRectangle(fillBounds.copy(), null, new ShapeFill(ctx, getFillSettings()));

			// Non-metafile icons are drawn as a plain picture fill. Metafile icons go to the proxy
			// renderer only when one is present and enabled and the stream check fails.
			if (!com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper
					.isMetafileHeader(this.icon.getPictureData().getImage().getBinaryData()))
			{
				renderer.drawRectangle(fillBounds.copy(), null, new ShapeFill(ctx, this.icon));
			}
			else
			{

				ProxyRenderer proxy = (ProxyRenderer) com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper.cast(
						renderer, ProxyRenderer.class);

				if ((proxy == null) || (proxy.isDisabled()))
				{
					renderer.drawRectangle(fillBounds.copy(), null, new ShapeFill(ctx, this.icon));
				}
				else
				{
					StreamImage streamImage = (StreamImage) com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper.cast(
							((ImageData) this.icon.getPictureData().getImage()).getImageCopy(), StreamImage.class);

					StreamCheck sc = new StreamCheck(streamImage);

					if (sc.isValid())
					{
						renderer.drawRectangle(fillBounds.copy(), null, new ShapeFill(ctx, this.icon));
					}
					else
					{
						// Hands the icon image straight to the proxy instead of filling the
						// rectangle.
						proxy.render(this.icon.getPictureData().getImage(), fillBounds.copy(), null);
					}
				}

			}

			if (!getLineFormat().isFormatNotDefined())
			{
				// A NaN line width counts as zero, so the outline then matches the shape bounds.
				float lineWidth = com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil
						.isNaN(getLineFormat().getWidth()) ? 0.0F : (float) getLineFormat().getWidth();

				// the outline is centred on the shape bounds
				float x1 = x - lineWidth / 2.0F;
				float y1 = y - lineWidth / 2.0F;
				// Adding the full width to each size keeps the outline centred; for example, x 10,
				// w 100 and width 4 give x1 8 and w1 104.
				float w1 = w + lineWidth;
				float h1 = h + lineWidth;
				LineFormat2 l1 = new LineFormat2(ctx, (LineFormat5) getLineFormat());
				renderer.drawRectangle(new FloatRectangle(x1, y1, w1, h1), l1, null);
			}

			renderer.popTransform();
		}
	}

	@Override
	public final boolean getUpdateAutomatic()
	{
		return this.updateAutomatic;
	}

	final String getLinkPathShort()
	{
		return this.linkPathShort;
	}

	final void setLinkPathShort(String value)
	{
		this.linkPathShort = value;
	}

	/**
	 * These four overrides send every style and settings lookup to the two objects created in the
	 * constructor.
	 */
	@Override
	EmptyFill getShapeSettings()
	{
		return getOleOptions();
	}

	@Override
	ShapeStyle6 getSettings()
	{
		return getOleOptions();
	}

	@Override
	FillContext getShapeStyle()
	{
		return getOleStyle();
	}

	@Override
	ShapeState2 getStyle2()
	{
		return getOleStyle();
	}
}
