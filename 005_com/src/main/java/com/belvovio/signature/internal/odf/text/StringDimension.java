/*
 * Reads and writes a string-dimension element: a data-type attribute, optional formula children f
 * and nf, and an ordered list of lvl children. readXml and readAttributes both look names up in
 * the one attributeNames table, where indices 0 to 2 are child elements and index 3 is the type
 * attribute. writeXml always writes type, then any non-null f and nf, then every level in list
 * order. The delegate fields only carry fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.bundled.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class StringDimension extends ElementBase
{
    /**
     * Data-type code parsed and formatted by AxisDataType; it starts at 0 and is written even if
     * the source had no type attribute.
     */
    private int type;

    private ColorDirectionElement f;

    private ColorDirectionElement nf;

    /**
     * Created empty by initFields and appended to in document order while reading; there is no
     * upper limit on its size.
     */
    private GenericList<StringLevel> levels;

    /**
     * Add/set delegate pairs for f, nf and lvl, built in initDelegates, where each one only
     * returns its identifier string.
     */
    private ColorDirectionElement.ColorDirectionTypeA fAdder;
    private ColorDirectionElement.ColorDirectionTypeB fSetter;
    private ColorDirectionElement.ColorDirectionTypeA nfAdder;
    private ColorDirectionElement.ColorDirectionTypeB nfSetter;
    private StringLevel.Adder levelAdder;
    private StringLevel.Setter levelSetter;

    public StringDimension(XmlReader input)
    {
        readFrom(input);
    }

    public StringDimension()
    {
        initialize();
    }

    @Override
    protected void initFields()
    {
        type = 0;
        levels = new GenericList<>();
    } 

    @Override
    protected void initDelegates()
	{
		fAdder = new ColorDirectionElement.ColorDirectionTypeA()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddFInternal()";
			}
		};
		fSetter = new ColorDirectionElement.ColorDirectionTypeB()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
			}
		};
		nfAdder = new ColorDirectionElement.ColorDirectionTypeA()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddNfInternal()";
			}
		};
		nfSetter = new ColorDirectionElement.ColorDirectionTypeB()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.SetNfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
			}
		};
		levelAdder = new StringLevel.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AddLvlInternal()";
			}
		};
		levelSetter = new StringLevel.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringDimensionElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData)";
			}
		};
	}

    @Override
	protected void completeInit()
    {
    }

    /**
     * Same loop as the other elements: it stops at the end tag whose local name matches this
     * element's and skips unknown children without an extra read().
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
				// Looks up in the same table that holds the attribute name, so a child element
				// named "type" gets index 3, has no case here and is skipped.
				switch (attributeNames.indexOf(input.getLocalName()))
				{
					case 0: // f
						// Repeated f or nf children overwrite each other, so only the last one
						// read is kept, whereas lvl children all accumulate.
						f = new ColorDirectionElement(input);
						break;
					case 1: // nf
						nf = new ColorDirectionElement(input);
						break;
					case 2: // lvl
						levels.addItem(new StringLevel(input));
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
    
	/**
	 * Only index 3 ("type") is handled. An attribute named f, nf or lvl matches an element entry,
	 * finds no case, and is then tried again by its resolved qualified name.
	 */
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
					// type
					case 3:
						type = AxisDataType.parse(reader.getValue());
						break;
					default:
						isValidName = false;
						break;
				}
				if (!isValidName)
				{
					switch (attributeNames.indexOf(resolveQualifiedName(reader)))
					{
						// type
						case 3:
							type = AxisDataType.parse(reader.getValue());
							break;
						default:
							break;
					}

				}
			}
		}
		// Returns the reader to the element node after the attribute scan, so readXml's checks
		// start from the element again.
		reader.moveToElement();
	}

	@Override
	public  void writeXml(String prefix, XmlWriter writer, String name)
    {
    	writer.writeStartElement(prefix, name, null);
    	
    	// Written unconditionally, so type="…" appears on every written element, including ones
    	// built with the no-argument constructor, where the code is 0.
    	writer.writeAttributeString("type", AxisDataType.format(type));
    	
        if ((f != null))
        {
            f.writeXml("cx", writer, "f");
        }
        
        if ((nf != null))
        {
            nf.writeXml("cx", writer, "nf");
        }
        // The enumerator is disposed in finally only if it implements Disposable, so cleanup also
        // happens when a level's writeXml throws.
        Iterator<StringLevel> enum1 = levels.getEnumerator();
		try
		{
			while (enum1.hasNext())
			{
				StringLevel l = enum1.next();
				l.writeXml("cx", writer, "lvl");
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
	 * Index order fixes the case labels: 0 f, 1 nf, 2 lvl and 3 type.
	 */
	private static final NameTable attributeNames = new NameTable(
		"f",
		"nf",
		"lvl",
		"type");
}
