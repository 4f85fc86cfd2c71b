/*
 * Reads and writes a chart styler's color style through the XML reader and writer that
 * ResourceCacheItemBase supplies. Reading scans every node between startReading and markComplete
 * and builds a ColorStyle only from a colorStyle element at depth 1. Writing emits nothing between
 * startWriting and finishWriting when the styler holds no color style.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.odf.text.ColorStyle;

class ColorStyleHandler extends ResourceCacheItemBase
{
	final void readColorStyle(ChartStyler f)
	{
		startReading();
		while (getXmlReader().read())
		{
			// Each matching element calls setLineFormat again, so the last depth-1 colorStyle
			// element read is the one handed over last.
			if (getXmlReader().getDepth() == 1 && "colorStyle".equals(getXmlReader().getLocalName()))
				f.setLineFormat(new ColorStyle(getXmlReader()));
		}
		markComplete();
	}
	
	final void writeColorStyle(ChartStyler f)
	{
		startWriting();
		ColorStyle cs = f.getLineFormat();
		if (cs != null)
			cs.writeXml(null, getXmlWriter(), "colorStyle");
		finishWriting();
	}

	public ColorStyleHandler(PackagePart document, ResourceCache cache)
	{
		super(document, cache);
	}

	public ColorStyleHandler(PackagePart document, SerializationContext2 ctx)
	{
		super(document, ctx);
	}
}
