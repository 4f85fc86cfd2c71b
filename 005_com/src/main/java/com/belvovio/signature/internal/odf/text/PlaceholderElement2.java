/*
 * Models a placeholder element with five attributes (type, orient, sz, idx, hasCustomPrompt) and
 * an optional extLst child. readXml reads the attributes first, then parses an extLst child into
 * ExtensionList2 and skips anything else. writeXml writes each attribute only when it differs from
 * its default, and writes extLst only when one exists. Two delegates built in initDelegates let
 * outside code create or replace the extension list through createExtLst and assignExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class PlaceholderElement2 extends ShapeElementBase
{

	private byte type;
	private byte orient;
	private byte size;
	private long idx;
	private boolean hasCustomPrompt;
	private ExtensionList2 extLst;

	private ExtensionListBase.Creator addExtLstDelegate;

	private ExtensionListBase.Setter setExtLstDelegate;
	/**
	 * initDefaults restores these values. writeXml leaves out any attribute equal to its default,
	 * so a missing attribute and one holding the default read back the same.
	 */
	public static final byte DEFAULT_TYPE = PlaceholderType.parseValue("obj");
	public static final byte DEFAULT_ORIENT = TextOrientation2.parseOrientation("horz");
	public static final byte DEFAULT_SIZE = SizeValues.parse("full");

	/**
	 * An entry's position in this table is its switch case number. extLst is 0 and is matched only
	 * as a child element, while entries 1 to 5 are matched only as attributes.
	 */
	private static final NameTable PLACEHOLDER_ATTRS = new NameTable("extLst", "type",
			"orient", "sz", "idx", "hasCustomPrompt");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElemName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child nodes up to the end tag of this element.
		boolean goToNext = false;
		while (((goToNext && !reader.isEof()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15
						|| !StringUtils.equalsNullSafe(reader.getLocalName(), startElemName)))
		{
			goToNext = false;
			if (reader.getNodeType() == 1)
			{
				switch (PLACEHOLDER_ATTRS.indexOf(reader.getLocalName()))
				{
					case 0:
						extLst = new ExtensionList2(reader);
						break;
					default:
						reader.skipElement();
						goToNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean skipSwitch = true;
			switch (PLACEHOLDER_ATTRS.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
					type = PlaceholderType.parseValue(reader.getAttributeValue());
					break;
				case 2:
					orient = TextOrientation2.parseOrientation(reader.getAttributeValue());
					break;
				case 3:
					size = SizeValues.parse(reader.getAttributeValue());
					break;
				case 4:
					// The mask keeps the low 32 bits as a non-negative long, so idx stays in
					// 0..4294967295. A sign-extended -1 would become 4294967295.
					idx = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				case 5:
					hasCustomPrompt = XmlConvert.parseBoolean(reader.getAttributeValue());
					break;
				default:
					skipSwitch = false;
					break;
			}

			if (skipSwitch)
			{
				continue;
			}

			// Not matched by local name; try the qualified name.
			switch (PLACEHOLDER_ATTRS.indexOf(resolveQualifiedName(reader)))
			{
				// Each case repeats the local-name branch. An attribute matched by neither its
				// local nor its qualified name is dropped without error.
				case 1:
					type = PlaceholderType.parseValue(reader.getAttributeValue());
					continue;
				case 2:
					orient = TextOrientation2.parseOrientation(reader.getAttributeValue());
					continue;
				case 3:
					size = SizeValues.parse(reader.getAttributeValue());
					continue;
				case 4:
					idx = XmlConvert.parseUInt32(reader.getAttributeValue()) & 0xFFFFFFFFL;
					continue;
				case 5:
					hasCustomPrompt = XmlConvert.parseBoolean(reader.getAttributeValue());
					continue;
			}
		}
		// Returns the reader from the last attribute to the element, so that isEmptyElement and
		// the child loop see the element node.
		reader.moveToElement();
	}

	public PlaceholderElement2(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public PlaceholderElement2()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		type = DEFAULT_TYPE;
		orient = DEFAULT_ORIENT;
		size = DEFAULT_SIZE;
		idx = 0L;
		hasCustomPrompt = false;
	}

	@Override
	protected void initDelegates()
	{
		// Both delegates forward to private methods, letting callers reach createExtLst and
		// assignExtLst without direct access. getDelegateId returns a fixed identifier string.
		addExtLstDelegate = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return createExtLst();
			}
		};
		setExtLstDelegate = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PlaceholderElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase obj)
			{
				assignExtLst(obj);
			}
		};
	}

	@Override
	protected void initChildElements()
	{
	}

	@Override
	public void writeXml(XmlWriter writer, String elemNS, String elemName)
	{
		writer.writeStartElement(elemNS, elemName, null);
		if (type != DEFAULT_TYPE)
		{
			writer.writeAttributeString("type", PlaceholderType.toXmlName(type));
		}
		if (orient != DEFAULT_ORIENT)
		{
			writer.writeAttributeString("orient", TextOrientation2.formatOrientation(orient));
		}
		if (size != DEFAULT_SIZE)
		{
			writer.writeAttributeString("sz", SizeValues.format(size));
		}
		// Uses the same low-32-bit mask as reading, so setIdx(0x100000000L) writes no idx
		// attribute, just as 0 does.
		if ((idx & 0xFFFFFFFFL) != 0)
		{
			writer.writeAttributeString("idx", XmlConvert.formatUInt32(idx));
		}
		// hasCustomPrompt is written, as "1", only when true, because false is its default.
		if (hasCustomPrompt)
		{
			writer.writeAttributeString("hasCustomPrompt",
					hasCustomPrompt ? "1" : "0");
		}
		if (extLst != null)
		{
			extLst.writeXml(writer, "p", "extLst");
		}
		writer.writeEndElement();
	}

	public final ExtensionListBase.Setter getSetExtLstDelegate()
	{
		return setExtLstDelegate;
	}

	/**
	 * Throws BaseException when an extLst already exists, so this path adds at most one. readXml
	 * and assignExtLst replace the field without that check.
	 */
	private ExtensionListBase createExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private void assignExtLst(ExtensionListBase obj)
	{
		// The cast throws ClassCastException when obj is an ExtensionListBase other than
		// ExtensionList2.
		extLst = (ExtensionList2) obj;
	}

	public final byte getType()
	{
		return type;
	}

	public final void setType(byte value)
	{
		type = value;
	}

	public final byte getOrient()
	{
		return orient;
	}

	public final void setOrient(byte value)
	{
		orient = value;
	}

	public final byte getSize()
	{
		return size;
	}

	public final void setSize(byte value)
	{
		size = value;
	}

	public final long getIdx()
	{
		return idx;
	}

	public final void setIdx(long value)
	{
		idx = value;
	}

	public final boolean isHasCustomPrompt()
	{
		return hasCustomPrompt;
	}

	public final void setHasCustomPrompt(boolean value)
	{
		hasCustomPrompt = value;
	}

	/**
	 * Returns null until an extLst is read, created or assigned.
	 */
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Abstract delegate types. The factory's create yields a PlaceholderElement2, and the second
	 * type declares no members.
	 */
	public static abstract class PlaceholderElementFactory extends Delegate
	{
		public abstract PlaceholderElement2 create();
	}

	public static abstract class PlaceholderElementBase extends Delegate
	{
	}
}
