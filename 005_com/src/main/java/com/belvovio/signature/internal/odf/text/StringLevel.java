/*
 * Reads and writes one string level: an unsigned ptCount attribute, an optional name attribute,
 * and the pt children kept in order as StringValue objects. readAttributes fills the two
 * attributes from the shared attributeNames table, readXml collects the pt children and skips all
 * other children, and writeXml writes ptCount, then name if set, then each point in list order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.bundled.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class StringLevel extends ElementBase
{
    /**
     * Stored in a long so the full unsigned 32-bit range fits; it is a stored attribute and is not
     * computed from the size of points.
     */
    private long ptCount;

    /**
     * Null when the attribute was absent, in which case writeXml omits it.
     */
    private String name;

    private GenericList<StringValue> points;
	private StringValue.Adder ptAdder;
	private StringValue.Setter ptSetter;

    public StringLevel(XmlReader input)
    {
        readFrom(input);
    }

    public StringLevel()
    {
        initialize();
    }

    @Override
    protected void initFields()
    {
        points = new GenericList<>();
    }

    
    
    @Override
    protected void initDelegates()
	{
		ptAdder = new StringValue.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData.AddPtInternal()";
			}
		};
		ptSetter = new StringValue.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringValueElementData)";
			}
		};
	}

    @Override
	protected void completeInit()
    {
    }

    /**
     * Walks the children until the end tag with this element's local name; each pt becomes a
     * StringValue appended to points, and any other child is skipped without a further read().
     */
    @Override
	protected void readXml(XmlReader input)
	{
		String objectName = input.getLocalName();
		readAttributes(input);
		if (input.isEmptyElement())
			return;

		boolean isReaderEnabled = false;
		while ((isReaderEnabled && (!input.isEof())) || input.read())
		{
			isReaderEnabled = false;
			// 15: end element node
			if (input.getNodeType() == 15)
			{
				String endName = input.getLocalName();
				if (StringUtils.equalsNullSafe(endName, objectName))
					break;
			}
			// 1: element node
			if (input.getNodeType() == 1)
			{
				switch (attributeNames.indexOf(input.getLocalName()))
				{
					case 0: // pt
						points.addItem(new StringValue(input));
						break;
					default:
					{
						input.skip();
						isReaderEnabled = true;
						break;
					}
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

            }
            else
            {
                boolean isValidName = true;
                switch (attributeNames.indexOf(reader.getName()))
                {
                    // ptCount
                    case 1:
                        // The mask keeps only the low 32 bits as a non-negative long, so if the
                        // conversion hands back the int -1 for "4294967295", ptCount becomes
                        // 4294967295 and not -1.
                        ptCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    // name
                    case 2:
                        name = reader.getValue();
                        break;
                    default:
                        isValidName = false;
                        break;
                }
                if (!isValidName)
                {
                    switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                    {
                        // ptCount
                        case 1:
                            ptCount = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                            break;
                        // name
                        case 2:
                            name = reader.getValue();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

	/**
	 * The parameter name shadows the field, so this.name refers to the level's own name attribute,
	 * while name is the tag name the caller passed in.
	 */
	@Override
	public  void writeXml(String prefix, XmlWriter writer, String name)
    {
    	writer.writeStartElement(prefix, name, null);
        // Always written, so an instance whose ptCount was never read writes ptCount="0", whatever
        // number of points it holds.
        writer.writeAttributeString("ptCount", XmlConvert.formatUInt32(ptCount));

    	if ((this.name != null))
    	{
    		writer.writeAttributeString("name", this.name);
    	}

        // Points are written in the order they were appended, and the enumerator is disposed in
        // finally if it implements Disposable.
        Iterator<StringValue> enum1 = points.getEnumerator();
		try
		{
			while (enum1.hasNext())
			{
				StringValue p = enum1.next();
				p.writeXml("cx", writer, "pt");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enum1, Disposable.class))
			{
				((Disposable) enum1).dispose();
			}
		}

		
        writer.writeEndElement();
    }

	/**
	 * Position 0 ("pt") is used for child elements, and positions 1 and 2 are used for attributes.
	 */
	private static final NameTable attributeNames = new NameTable(
		"pt",
		"ptCount",
		"name");
	
    public static abstract class Adder extends Delegate
    {
    }
    public static abstract class Setter extends Delegate
    {
    }
}
