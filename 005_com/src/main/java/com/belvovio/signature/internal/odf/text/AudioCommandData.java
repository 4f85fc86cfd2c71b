/*
 * Reads and writes an audio command element: four attributes (volume, mute, slide count,
 * show-when-stopped) plus the cTn and tgtEl child elements. readAttributes runs first, then the
 * child loop in readXml builds CommonTimeNodeData and TimeTargetElement straight from the reader.
 * writeXml emits each attribute only where it differs from the value set in initDefaults, and
 * always emits both children. The attrNames table serves both passes: indices 0 and 1 are child
 * element names, 2 to 5 attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AudioCommandData extends ElementBase
{
	private float volume;
	private boolean mute;
	private long numSlides;
	private boolean showWhenStopped;
	private CommonTimeNodeData timeNode;
	private TimeTargetElement target;
	private static final NameTable attrNames = new NameTable("cTn", "tgtEl", "vol", "mute", "numSld", "showWhenStopped");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set after reader.skip(), which already leaves the reader on the next node; while it is
		// true and the stream is not at end, the condition short-circuits past reader.read() so
		// that node is examined rather than passed over.
		boolean bFirst = false;
		while (bFirst && !reader.isEof() || reader.read())
		{
			// node type 15 ends this element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				break;
			bFirst = false;
			// node type 1 starts a child element
			if (reader.getNodeType() == 1)
			{
				switch (attrNames.indexOf(reader.getLocalName()))
				{
					case 0:
						timeNode = new CommonTimeNodeData(reader);
						continue;
					case 1:
						target = new TimeTargetElement(reader);
						continue;
					default:
						reader.skip();
						bFirst = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (("xmlns").equals(reader.getPrefix()))
				continue;
			boolean readText = true;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 2:
					// A value ending in '%' is parsed as a plain number, so "80%" gives 80;
					// otherwise it is an integer in thousandths, so "75500" gives 75.5, because
					// the float cast happens before the division.
					volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : ((float)XmlConvert.toInt32(reader.getValue()) / 1000);
					break;
				case 3:
					mute = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					// The mask keeps the parsed value in the unsigned 32-bit range 0 to
					// 4294967295.
					numSlides = ((long)XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				case 5:
					showWhenStopped = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					readText = false;
					break;
			}
			if (readText)
				continue;
			// Names not matched as written get a second lookup with the name from
			// resolveQualifiedName; attributes unmatched by both are ignored.
			switch (attrNames.indexOf(resolveQualifiedName(reader)))
			{
				case 2:
					volume = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : ((float)XmlConvert.toInt32(reader.getValue()) / 1000);
					break;
				case 3:
					mute = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					numSlides = ((long)XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				case 5:
					showWhenStopped = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, so isEmptyElement and
		// the child loop in readXml see the element itself.
		reader.moveToElement();
	}

	public AudioCommandData(XmlReader reader)
	{
		readFrom(reader);
	}

	public AudioCommandData()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		volume = 50;
		mute = false;
		numSlides = 1;
		showWhenStopped = true;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initChildren()
	{
		timeNode = new CommonTimeNodeData();
		target = new TimeTargetElement();
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String elemName)
	{
		writer.writeStartElement(ns, elemName, null);
		// Attributes still at their initDefaults values are left out; the volume goes back to
		// thousandths, so 75.5 is written as 75500.
		if (volume != 50)
		{
			writer.writeAttributeString(("vol"), XmlConvert.toString(TypeHelper.castToType(MathUtils.round(volume * 1000), 14)));
		}
		if (mute)
		{
			writer.writeAttributeString(("mute"), mute ? ("1") : ("0"));
		}
		if ((numSlides & 0xffffffffL) != 1)
		{
			writer.writeAttributeString(("numSld"), XmlConvert.toUInt32String(numSlides));
		}
		if (!showWhenStopped)
		{
			writer.writeAttributeString(("showWhenStopped"), showWhenStopped ? ("1") : ("0"));
		}
		// timeNode and target are written with no null check, so both must be non-null here, as
		// initChildren or readXml leave them.
		timeNode.writeXml(("p"), writer, ("cTn"));
		target.writeXml(("p"), writer, ("tgtEl"));
		writer.writeEndElement();
	}
	
	public final float getVolume()
	{
		return volume;
	}
	public final void setVolume(float value)
	{
		this.volume = value;
	}
	
	public final boolean getMute()
	{
		return mute;
	}
	public final void setMute(boolean value)
	{
		this.mute = value;
	}
	
	public final long getNumSlides()
	{
		return numSlides;
	}
	public final void setNumSlides(long value)
	{
		this.numSlides = value;
	}
	
	public final boolean getShowWhenStopped()
	{
		return showWhenStopped;
	}
	public final void setShowWhenStopped(boolean value)
	{
		this.showWhenStopped = value;
	}

	public final CommonTimeNodeData getTimeNode()
	{
		return timeNode;
	}

	public final TimeTargetElement getTarget()
	{
		return target;
	}
}
