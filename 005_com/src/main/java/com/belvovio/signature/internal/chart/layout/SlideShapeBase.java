/*
 * Holds the per-slide shape state that the slide shape reader and writer pass between loading and
 * saving: references to fill, line, geometry, text-body and hyperlink data, a numeric shape id,
 * and a list of item records. Every member except the item list is a plain get/set pair with no
 * checks. The item list is created with the object, has no setter and is filled in place by its
 * callers.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.BuildList;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.Timing;

abstract class SlideShapeBase extends ObservableBase
{
	private Timing fill;
	private long shapeId;
	/**
	 * Created once per instance and only exposed through getChildren, so callers add to this same
	 * list rather than replacing it.
	 */
	private GenericList<ItemRecord> children = new GenericList<ItemRecord>();
	private ExtensionListBase textBody;
	private ExtensionListBase hyperlink;
	private BuildList line;
	private ExtensionListBase geometry;

	public Timing getFill()
	{
		return fill;
	}

	public void setFill(Timing value)
	{
		this.fill = value;
	}

	public BuildList getLine()
	{
		return line;
	}

	public void setLine(BuildList value)
	{
		this.line = value;
	}

	public ExtensionListBase getGeometry()
	{
		return geometry;
	}

	public void setGeometry(ExtensionListBase value)
	{
		this.geometry = value;
	}

	public long getShapeId()
	{
		return shapeId;
	}

	public void setShapeId(long value)
	{
		this.shapeId = value;
	}

	public ExtensionListBase getTextBody()
	{
		return textBody;
	}

	public void setTextBody(ExtensionListBase value)
	{
		this.textBody = value;
	}

	public ExtensionListBase getHyperlink()
	{
		return hyperlink;
	}

	public void setHyperlink(ExtensionListBase value)
	{
		this.hyperlink = value;
	}

	public final GenericList<ItemRecord> getChildren()
	{
		return children;
	}
}
