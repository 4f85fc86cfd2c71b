package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

/** 
 Represents the sml_CT_FunctionGroups element.
*/
public class FunctionGroups extends ElementBase
{
	/** 
	 Number of built-in function groups.
	*/
	private long builtInGroupCount;
	/** 
	 The function group child element.
	*/
	private FontFamilyName functionGroup;

	/** 
	 Callback that receives a function groups element.
	*/
	public abstract static class FunctionGroupsCallback extends Delegate
	{
		/** 
		 Invokes the callback.
		 
		 @param args the function groups element
		*/
		public abstract void apply(FunctionGroups args);
	}

	/** 
	 Delegate type of the function groups element.
	*/
	public abstract static class FunctionGroupsDelegate extends Delegate
	{
	}

	/** 
	 Represents the method that adds a function group.
	*/
	private FontFamilyName.FamilyNameDelegate addFunctionGroupDelegate;
	/** 
	 Represents the method that sets new value.
	*/
	private FontFamilyName.FamilyNameVisitor setFunctionGroupDelegate;

	/**
	 * Element and attribute names share this table, and the switches rely on their positions:
	 * index 0 is the functionGroup child element and index 1 is the builtInGroupCount attribute.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
		"functionGroup", 
		"builtInGroupCount");

	/** 
	 Reads data from the specified reader.
	 
	 @param reader the reader positioned on the element
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		String parentElement = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end tag, so reading stops after its attributes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// True right after skip(), which already leaves the reader on the next node; the loop then
		// tests that node instead of reading past it.
		boolean flag = false;
		// after a skip the reader has already advanced, so it is only read again at the end of input
		while (flag && !reader.isEof() || reader.read())
		{
			flag = false;
			// node type 15 is an end element
			if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), parentElement))
			{
				flag = false;
			}
			else
			{
				break;
			}

			// node type 1 is an element
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						// A repeated functionGroup element replaces the earlier one; only the last
						// is kept.
						functionGroup = new FontFamilyName(reader);
					}
					break;
					default:
					{
						reader.skip();
						flag = true;
					}
					break;
				}

			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean flag = true;
			// The local name is tried first, and a miss gets a second lookup by qualified name
			// below. Index 0 is an element name and is never taken as an attribute.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 1:
				{
					// The mask keeps only the low 32 bits, so the stored count stays in
					// 0..4294967295.
					builtInGroupCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
				}
				break;
				default:
				{
					flag = false;
				}
				break;
			}

			if (!flag)
			{
				switch (ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader)))
				{
					case 1:
					{
						builtInGroupCount = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
					}
					break;
					default:
					{
					}
					break;
				}

			}
		}

		// Moves back from the last attribute to the element, so readXml checks emptiness on the
		// element itself.
		reader.moveToElement();
	}

	public FunctionGroups(XmlReader reader)
	{
		readFrom(reader);
	}

	public FunctionGroups()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// Must match the value writeXml compares against, because a count of 16 is not written
		// out.
		builtInGroupCount = 16;
	}

	@Override
	protected void initDelegates()
	{
		addFunctionGroupDelegate = new FontFamilyName.FamilyNameDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData.AddFunctionGroupInternal()";
			}
		};
		setFunctionGroupDelegate = new FontFamilyName.FamilyNameVisitor()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData.SetFunctionGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupElementData)";
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		if ((builtInGroupCount & 4294967295L) != 16)
		{
			writer.writeAttributeString("builtInGroupCount", XmlConvert.uintToString(builtInGroupCount));
		}
		if (functionGroup != null)
		{
			functionGroup.writeXml("ssml", writer, "functionGroup");
		}

		writer.writeEndElement();		
	}
}
