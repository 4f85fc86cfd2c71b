/*
 * Represents an element that carries a link (xlink:href, xlink:type), a script language and text
 * content. readXml reads the three attributes, then skips every child element and concatenates the
 * text and whitespace nodes into content. writeXml writes back the non-null attributes, writes the
 * type only when it differs from SIMPLE, and writes the content as text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class NumberOperand extends ElementBase
{
	private String href;
	private int type;
	private String language;
	private String content;
	/**
	 * The value that SimpleMode gives for "simple"; it is the default type and is omitted on
	 * write.
	 */
	public static final int SIMPLE = SimpleMode.parse("simple");
	private static final String hrefAttributeName = "xlink:href";
	private static final String languageAttributeName = "script:language";
	private static final String typeAttributeName = "xlink:type";
	/**
	 * Indices 0-2 are href, type and language. readXml also looks child element names up here but
	 * has no cases for them.
	 */
	private static final NameTable linkAttrIndex = new NameTable(hrefAttributeName, typeAttributeName, languageAttributeName);
	
	
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elemName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) { return; }

		boolean needRead = false;
		// Once skip() has moved the reader to the next node, needRead replaces read() with an
		// isEof check so that node is not passed over.
		while ((needRead && !reader.isEof()) || reader.read())
		{
			needRead = false;
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)) { break; }
			// node type 1: element
			if (reader.getNodeType() == 1)
			{
				switch (linkAttrIndex.get(reader.getName()))
				{
					
					// Every child element is skipped with its subtree, so text inside children
					// never reaches content.
					default: reader.skip(); needRead = true; break;
				}
				continue;
			}
			// node types 3, 13, 14: text, whitespace, significant whitespace
			if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14)
			{
				// Pieces are joined in reading order, so text split across several text or
				// whitespace nodes ends up as one string.
				content = StringUtils.concat(content, reader.getValue());
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) { continue; }
			boolean foundAttr = true;
			switch (linkAttrIndex.get(reader.getAttributeName()))
			{
				
				case 0: href = reader.getValue(); break;
				case 1: type = SimpleMode.parse(reader.getValue()); break;
				case 2: language = reader.getValue(); break;
				default: foundAttr = false; break;
			}
			if (!foundAttr)
			{
				// The same three cases are retried with the resolveQualifiedName result when the
				// raw name did not match.
				switch (linkAttrIndex.get(resolveQualifiedName(reader)))
				{
					case 0: href = reader.getValue(); break;
					case 1: type = SimpleMode.parse(reader.getValue()); break;
					case 2: language = reader.getValue(); break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public NumberOperand(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public NumberOperand()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	
		// type starts as SIMPLE, so an absent xlink:type is also left out on write.
		this.type = SIMPLE;
	}
	
	@Override
	protected void initDelegates()
	{
	
	}
	
	@Override
	protected void postInit()
	{
	
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.href != null) { writer.writeAttributeString(hrefAttributeName, href); }
		if (this.type != SIMPLE) { writer.writeAttributeString(typeAttributeName, SimpleMode.format(type)); }
		if (this.language != null) { writer.writeAttributeString(languageAttributeName, language); }
		// Content is written as one text node after the attributes; a null content leaves the
		// element empty.
		if (this.content != null) { writer.writeString(content); }
		writer.writeEndElement();
	}
}
