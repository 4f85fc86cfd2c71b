/*
 * Holds a choose block read from XML: a name attribute, an ordered list of "if" children and at
 * most one "else" child, and writes them back in that order. readXml first reads attributes
 * through parseAttributes, then walks the child nodes. It builds a DiagramWhenElement for each
 * "if" child and a ContentUtils for "else" from the same reader, and skips any other element.
 * writeXml emits the name only when it is not empty, then every "if" child in list order, then the
 * "else" child when present. The "if" list must exist before reading, and initDefaults creates it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
/ Corresponds to <c>CT_ChooseElementData</c> complex type.
 */
public class ChooseElement extends ElementBase
{
	/**
	/ Represents <c>name</c> attribute.
	 */
	private String name;
	/**
	 * Filled in document order by readXml and created empty by initDefaults; getIfElements hands
	 * out an array copy of it.
	 */
	private GenericList<DiagramWhenElement> ifElements;
	/**
	 * Stays null when no else child is read; a second else child replaces the first, since this is
	 * a plain assignment.
	 */
	private ContentUtils elseElement;
	private DiagramWhenElement.ElementHandler ifAdder;
	private DiagramWhenElement.ChildHandler ifAppender;
	private ContentUtils.Adder elseAdder;
	private ContentUtils.Setter elseSetter;

	@Override
	protected void readXml(XmlReader __xmlReader)
	{
		String __elementName = __xmlReader.getName();
		parseAttributes(__xmlReader);
		if (__xmlReader.isEmptyElement())
		{
			return;
		}

		boolean toSkip = false;
		// After a skipped element the reader already stands on the next node, so no further read is done
		while (((toSkip && !__xmlReader.isEndOfInput()) || __xmlReader.hasNextNode()) && ((__xmlReader.getNodeType() != 15) || !StringUtils.equalsNullSafe(__xmlReader.getName(), __elementName)))
		{
			// Cleared on each pass, so only a skip in the current pass stops the next read.
			toSkip = false;
			if (__xmlReader.getNodeType() == 1)
			{
				// Children are looked up by getName, not getLocalName as ColorsElement does: "if"
				// gives 0 and "else" gives 1, while "name" (2) and any name not in the table fall
				// to the default and are skipped with their subtree.
				switch (childNames.indexOf(__xmlReader.getName()))
				{
					case 0
						/* If */:
					{
						// The child constructor reads its subtree from the same reader this loop
						// walks.
						final DiagramWhenElement whenElement = new DiagramWhenElement(__xmlReader);
						this.ifElements.addItem(whenElement);
						break;
					}
					case 1
						/* Else */:
					{
						final ContentUtils otherwiseElement = new ContentUtils(__xmlReader);
						this.elseElement = otherwiseElement;
						break;
					}
					default:
					{
						__xmlReader.skipElement();
						toSkip = true;
						break;
					}
				}
			}
		}

	}

	private void parseAttributes(XmlReader __xmlReader)
	{
		String attribute;
		while (__xmlReader.moveToNextAttribute())
		{
			// Namespace declarations named xmlns are passed over so they are never taken for data.
			if ("xmlns".equals(__xmlReader.getAttributeName()))
			{
				continue;
			}

			boolean handled = false;
			// The local name is tried first, so name="x" maps to 2 and sets name to "x"; an
			// attribute whose local name misses falls back to the resolved qualified name below.
			switch (childNames.indexOf(__xmlReader.getAttributeLocalName()))
			{
				case 2
					/* Name */:
				{
					attribute = __xmlReader.getAttributeValue();
					this.name = attribute;
					handled = true;
					break;
				}
			}
			if (!handled)
			{
				switch (childNames.indexOf(this.resolveQualifiedName(__xmlReader)))
				{
					case 2
						/* Name */:
					{
						attribute = __xmlReader.getAttributeValue();
						this.name = attribute;
						break;
					}
				}
			}
		}

		// Moves the reader from the attribute list back to the element node, which readXml then
		// checks for being empty.
		__xmlReader.moveToContent();
	}

	public ChooseElement(XmlReader __xmlReader)
	{
		readFrom(__xmlReader);
	}

	public ChooseElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// The empty string is the no-name value, and writeXml omits the attribute for it.
		this.name = "";
		final GenericList<DiagramWhenElement> list = new GenericList<DiagramWhenElement>();
		this.ifElements = list;
	}

	@Override
	protected void initDelegates()
	{
		this.ifAdder = new DiagramWhenElement.ElementHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AddIfInternal()";
			}
		};
		this.ifAppender = new DiagramWhenElement.ChildHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AppendIfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData)";
			}
		};
		this.elseAdder = new ContentUtils.Adder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.AddElseInternal()";
			}
		};
		this.elseSetter = new ContentUtils.Setter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChooseElementData.SetElseInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData)";
			}
		};
	}

	@Override
	protected void completeInit()
	{
	}

	@Override
	public void writeXml(String __namespace, XmlWriter __xmlWriter, String __elementName)
	{
		__xmlWriter.writeStartElement(__namespace, __elementName, null);
		// A name read as an empty string is likewise not written, so an empty and an absent name
		// produce the same output.
		if (!"".equals(this.name))
		{
			__xmlWriter.writeAttributeString("name", this.name);
		}

		// The "if" children are written in stored order, each with prefix "dgm" and tag "if".
		final Iterator enumerator = this.ifElements.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				DiagramWhenElement item = (DiagramWhenElement)enumerator.next();
				item.writeXml("dgm", __xmlWriter, "if");
			}
		}
		finally
		{
			// Disposal runs in finally, even when a child write throws, and only when the
			// enumerator implements Disposable.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		if (this.elseElement != null)
		{
			this.elseElement.writeXml("dgm", __xmlWriter, "else");
		}

		__xmlWriter.writeEndElement();
	}

	/**
	/ Gets <c>name</c> attribute.
	 */
	public final String getName()
	{
		return name;
	}

	public final DiagramWhenElement[] getIfElements()
	{
		// Returns a new array, so changes to it do not reach the stored list.
		return this.ifElements.toArray(new DiagramWhenElement[0]);
	}

	public final ContentUtils getElseElement()
	{
		return this.elseElement;
	}

	private static final NameTable childNames;

	static 
	{
		// Child element names and the attribute name share one table, and their positions 0, 1 and
		// 2 are the case labels in readXml and parseAttributes.
		final NameTable table = new NameTable("if", "else", "name");
		childNames = table;
	}
}
