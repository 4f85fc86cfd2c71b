/*
 * Holds up to two OleObject variants, a choice and a fallback, and writes them either inside a
 * markup-compatibility AlternateContent block or as a single bare oleObj. On read, the current
 * element goes to the choice slot only when the VML namespace is ignorable and the element's
 * prefix is "v"; any other element becomes the fallback. On write, a present choice produces the
 * full mc:AlternateContent wrapper with a Choice that requires "v" and an optional Fallback.
 * Without a choice only the fallback is written, and with neither nothing is written. addChoice
 * and addFallback, called through the factory delegates, let each slot be created once.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AlternateOleContent extends ElementBase
{
	public OleObject.OleObjectFactory addFallbackDelegate;
	public OleObject.OleObjectHandler setFallbackDelegate;
	public OleObject.OleObjectFactory addChoiceDelegate;
	public OleObject.OleObjectHandler setChoiceDelegate;
	private OleObject fallback;
	private OleObject choice;
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Each call fills one slot from the current element; a second read of the same kind
		// silently replaces the earlier object, unlike the add methods, which throw.
		if (IgnorableNamespaces.namespaces.isIgnorable("urn:schemas-microsoft-com:vml") && "v".equals(reader
				.getPrefix())) choice = new OleObject(reader);
		else fallback = new OleObject(reader);
	}
	
	AlternateOleContent(XmlReader reader)
	{
		readFrom(reader);
	}
	
	AlternateOleContent()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		addFallbackDelegate = new OleObject.OleObjectFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddFallbackInternal()";
			}
			
			@Override
			public OleObject createOleObject()
			{
				return addFallback();
			}
		};
		setFallbackDelegate = new OleObject.OleObjectHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData)";
			}
		};
		addChoiceDelegate = new OleObject.OleObjectFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddChoice_vInternal()";
			}
			
			@Override
			public OleObject createOleObject()
			{
				return addChoice();
			}
		};
		setChoiceDelegate = new OleObject.OleObjectHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData)";
			}
		};
	}
	
	@Override
	protected void afterInit()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// Example: a choice alone writes mc:AlternateContent containing only mc:Choice; a fallback
		// alone writes a plain oleObj with the caller's prefix and no wrapper.
		if (choice != null)
		{
			writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
			if (choice != null)
			{
				writer.writeStartElement("mc", "Choice", null);
				// Declares the v prefix on the Choice element so that the Requires="v" value
				// resolves to the VML namespace.
				writer.writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
				writer.writeAttributeString("Requires", "v");
				// The choice is always written with the "p" prefix, while the fallback uses the
				// prefix the caller passes in.
				choice.writeXml("p", writer, "oleObj");
				writer.writeEndElement();
			}
			if (fallback != null)
			{
				writer.writeStartElement("mc", "Fallback", null);
				fallback.writeXml(prefix, writer, "oleObj");
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		else if (fallback != null) fallback.writeXml(prefix, writer, "oleObj");
	}
	
	private OleObject addFallback()
	{
		// A second call throws, so one fallback object stays owned by this element.
		if (fallback != null) throw new BaseException("Only one <oleObj> element can be added.");
		fallback = new OleObject();
		return fallback;
	}
	
	private OleObject addChoice()
	{
		if (choice != null) throw new BaseException("Only one <oleObj> element can be added.");
		choice = new OleObject();
		return choice;
	}
	
	public final OleObject getFallback()
	{
		return fallback;
	}
	
	public final OleObject getChoice()
	{
		return choice;
	}
	
	/**
	 * Delegate type for code that supplies an AlternateOleContent through createAlternateContent.
	 */
	public static abstract class AlternateContentCreator extends Delegate
	{
		public abstract AlternateOleContent createAlternateContent();
	}
}
