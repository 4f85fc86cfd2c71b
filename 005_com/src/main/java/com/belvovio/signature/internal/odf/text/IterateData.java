/*
 * Reads and writes an iterate element: a byte-coded type attribute, a backwards flag, and an
 * optional interval child that is either tmAbs (a ValueNode) or tmPct (a PercentValueElement).
 * readAttributes fills the attributes, readXml builds the interval from the reader, and writeXml
 * writes type only when it differs from DEFAULT_TYPE and backwards only when true. The interval
 * can instead be created once through the factory returned by getIterateIntervalFactory, which
 * calls createIterateInterval.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Iteration data element.
 */
public class IterateData extends ElementBase
{
	/**
	 * Abstract delegate types; an IterateFactory implementation supplies an IterateData from
	 * create.
	 */
	public static abstract class IterateBase extends Delegate
	{
	}
	
	public static abstract class IterateFactory extends Delegate
	{
		public abstract IterateData create();
	}

	/**
	 * Iteration type.
	 */
	private byte type;
	/**
	 * Backwards Iteration.
	 */
	private boolean backwards;
	/**
	 * Iteration Interval.
	 */
	private NamedChoice iterateInterval;
	private NamedChoice.CreatorDelegate iterateIntervalFactory;

	/**
	 * Indices 0 and 1 are the interval child names, 2 and 3 the attribute names; readXml, writeXml
	 * and createIterateInterval all dispatch on these positions.
	 */
	private static final NameTable attrNames = new NameTable("tmAbs", "tmPct", "type", "backwards");
	/**
	 * Code that Types gives for "el"; initDefaults sets type to it, and writeXml omits the type
	 * attribute while type equals it.
	 */
	public static final byte DEFAULT_TYPE = Types.fromString("el");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean readText = false;
		// readText is set after reader.skip(); while it is true, the condition skips reader.read()
		// so the node that skip moved to is still examined.
		while (readText && !reader.isEof() || reader.read())
		{
			// node type 15 ends this element
			if ((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				break;
			readText = false;
			// node type 1 starts a child element
			if (reader.getNodeType() == 1)
			{
				switch (attrNames.indexOf(reader.getLocalName()))
				{
					case 0:
						iterateInterval = new NamedChoice("tmAbs", new ValueNode(reader));
						continue;
					case 1:
						// A later interval element replaces an earlier one.
						iterateInterval = new NamedChoice("tmPct", new PercentValueElement(reader));
						continue;
					default:
						reader.skip();
						readText = true;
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
					// The type text is turned into a byte code by Types, which writeXml reverses
					// with Types.toName.
					type = Types.fromString(reader.getValue());
					break;
				case 3:
					backwards = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					readText = false;
					break;
			}
			if (readText)
				continue;
			switch (attrNames.indexOf(resolveQualifiedName(reader)))
			{
				case 2:
					type = Types.fromString(reader.getValue());
					break;
				case 3:
					backwards = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}
		// Back to the element node before readXml checks isEmptyElement.
		reader.moveToElement();
	}

	public IterateData(XmlReader reader)
	{
		readFrom(reader);
	}

	public IterateData()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		type = DEFAULT_TYPE;
		backwards = false;
	}

	@Override
	protected void initDelegates()
	{
		iterateIntervalFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData" + ".AddIterateIntervalInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName)
			{
				return createIterateInterval(elementName);
			}
		};
	}

	@Override
	protected void initChildren()
	{
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String elemName)
	{
		writer.writeStartElement(ns, elemName, null);
		if (type != DEFAULT_TYPE)
		{
			writer.writeAttributeString(("type"), Types.toName(type));
		}
		if (backwards)
		{
			writer.writeAttributeString(("backwards"), backwards ? ("1") : ("0"));
		}
		// No child is written when no interval was read or created.
		if (iterateInterval != null)
		{
			switch (attrNames.indexOf(iterateInterval.getName()))
			{
				case 0:
					((ValueNode)iterateInterval.getValue()).writeXml("p", writer, iterateInterval.getName());
					break;
				case 1:
					((PercentValueElement)iterateInterval.getValue()).writeXml("p", writer, iterateInterval.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	public final NamedChoice.CreatorDelegate getIterateIntervalFactory()
	{
		return iterateIntervalFactory;
	}

	private NamedChoice createIterateInterval(String elementName)
	{
		// Only one interval may exist; a name other than "tmAbs" or "tmPct" throws BaseException,
		// while "tmPct", for example, maps to index 1 and creates an empty PercentValueElement.
		if (iterateInterval != null)
			throw new BaseException("IterateInterval already is initialized.");

		switch (attrNames.indexOf(elementName))
		{
			case 0:
				iterateInterval = new NamedChoice("tmAbs", new ValueNode());
				break;
			case 1:
				iterateInterval = new NamedChoice("tmPct", new PercentValueElement());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}
		return iterateInterval;
	}

	public final byte getType()
	{
		return type;
	}

	public final void setType(byte value)
	{
		type = value;
	}

	public final boolean getBackwards()
	{
		return backwards;
	}

	public final void setBackwards(boolean value)
	{
		backwards = value;
	}

	public final NamedChoice getIterateInterval()
	{
		return iterateInterval;
	}
}
