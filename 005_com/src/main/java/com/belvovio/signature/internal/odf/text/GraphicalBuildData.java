/*
 * Reads and writes a graphical build element: the spid, grpId and uiExpand attributes plus one
 * build-properties child that is either bldAsOne (a BlankElement) or bldSub (an
 * AnimationGraphicalObjectBuildProperties). The chosen child is kept in a NamedChoice together
 * with its element name, and writeXml maps that name back through attrNames to pick the cast. The
 * child comes from readXml or is created once through the factory delegate set up in
 * initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class GraphicalBuildData extends ElementBase
{
	private String shapeId;
	private long groupId;
	private boolean uiExpand;
	private NamedChoice buildProperties;
	private NamedChoice.CreatorDelegate buildPropertiesFactory;

	private static final NameTable attrNames = new NameTable("bldAsOne", "bldSub", "spid", "grpId", "uiExpand");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Set after reader.skip() so the next pass checks the node skip landed on instead of
		// reading past it.
		boolean readText = false;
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
						// A later bldAsOne or bldSub replaces the earlier choice, so the last one
						// read wins.
						buildProperties = new NamedChoice("bldAsOne", new BlankElement(reader));
						continue;
					case 1:
						buildProperties = new NamedChoice("bldSub", new AnimationGraphicalObjectBuildProperties(reader));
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
					shapeId = reader.getValue();
					break;
				case 3:
					// Masked to the unsigned 32-bit range, matching the toUInt32 parse.
					groupId = ((long)XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				case 4:
					uiExpand = XmlConvert.toBoolean(reader.getValue());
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
					shapeId = reader.getValue();
					break;
				case 3:
					groupId = ((long)XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
					break;
				case 4:
					uiExpand = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}

	public GraphicalBuildData(XmlReader reader)
	{
		readFrom(reader);
	}

	public GraphicalBuildData()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		uiExpand = false;
	}

	@Override
	protected void initDelegates()
	{
		buildPropertiesFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLGraphicalObjectBuildElementData" + ".AddBuildPropertiesInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName)
			{
				return createBuildProperties(elementName);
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
		// spid and grpId are written whatever their values; uiExpand only when true, so its text
		// is always "1".
		writer.writeAttributeString(("spid"), shapeId);
		writer.writeAttributeString(("grpId"), XmlConvert.toUInt32String(groupId));
		if (uiExpand)
		{
			writer.writeAttributeString(("uiExpand"), uiExpand ? ("1") : ("0"));
		}
		// A null choice writes no child; a name outside indices 0 and 1 would match no case and
		// also write nothing.
		if (buildProperties != null)
		{
			switch (attrNames.indexOf(buildProperties.getName()))
			{
				case 0:
					((BlankElement)buildProperties.getValue()).writeXml("p", writer, buildProperties.getName());
					break;
				case 1:
					((AnimationGraphicalObjectBuildProperties)buildProperties.getValue()).writeXml("p", writer, buildProperties.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Reached through the factory delegate's createPosition. It refuses to replace an existing
	 * choice and accepts only "bldAsOne" or "bldSub": for example "bldSub" maps to index 1 and a
	 * new empty AnimationGraphicalObjectBuildProperties, while any other name throws
	 * BaseException.
	 */
	private NamedChoice createBuildProperties(String elementName)
	{
		if (buildProperties != null)
			throw new BaseException("BuildProperties already is initialized.");

		switch (attrNames.indexOf(elementName))
		{
			case 0:
				buildProperties = new NamedChoice("bldAsOne", new BlankElement());
				break;
			case 1:
				buildProperties = new NamedChoice("bldSub", new AnimationGraphicalObjectBuildProperties());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}
		return buildProperties;
	}
}
