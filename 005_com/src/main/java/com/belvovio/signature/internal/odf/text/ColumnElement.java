/*
 * Reads and writes a column element with two attributes, a repeat count and a style name. The
 * repeat count is a long holding an unsigned 32-bit value. Its default, 4294967295, is the one
 * value writeXml leaves out. Child elements are skipped on read and never written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.external.office.slides.serialization.util.NameTable;

/**
 * accept 'chartColumnElement', which is Part of chart 'Column'
 */
public class ColumnElement extends ElementBase
{
	/**
	 * Held as a long so the whole unsigned range 0..4294967295 fits without going negative.
	 */
	private long m_repeated; // maps to attribute "chart:repeated" of type "UInt32Value";
	private String m_styleName; // maps to attribute "chart:style-name" of type "String";

	// Handlers
	public static abstract class ColumnSetHandler extends Delegate
	{
	}

	public static abstract class ColumnAddHandler extends Delegate
	{
	}


	private static final NameTable attributeNames = new NameTable(
		"chart:repeated",
		"chart:style-name"
	);

	@Override
	protected void readXml(XmlReader reader)
	{
		String final_name = reader.getLocalName();
		readAttributes(reader);

		boolean late_exit = reader.isEmptyElement();
		// An empty column element ends here after its attributes, with no children or closing node
		// to read.
		if(late_exit) return;

		boolean active_read = false;
		while((active_read && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), final_name)))
		{
			active_read = false;
			if(reader.getNodeType() == 1)
			{
				switch( attributeNames.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						active_read = true;
						break;
					}

				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			if("xmlns".equals(reader.getPrefix())) continue;

			boolean isInterested = true;
			switch( attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{				
			    	// The mask keeps only the low 32 bits, so the stored value always lies in
			    	// 0..4294967295. For example, a result of -1 as an int becomes 4294967295, and
			    	// "7" stores 7.
			    	m_repeated = XmlConvert.toUInt32(reader.getValue()) & 0x00000000FFFFFFFFL;
					break;
				}

				case 1:
				{				
			    	m_styleName = reader.getValue();
					break;
				}

				default:
					isInterested = false;
			}

			if(!isInterested)
			{
				// A second lookup through getNormalizedName's form, used only when the qualified
				// name as written matched neither entry.
				switch( attributeNames.indexOf(getNormalizedName(reader)))
				{
					case 0:
					{				
				    	m_repeated = XmlConvert.toUInt32(reader.getValue()) & 0x00000000FFFFFFFFL;
						break;
					}

					case 1:
					{				
				    	m_styleName = reader.getValue();
						break;
					}

				}
			}
		}
		// Back on the element, so that readXml's empty-element test applies to the column element
		// itself.
		reader.moveToElement(); // Return to the element node
	}


	public ColumnElement (XmlReader reader)
	{
			readFrom(reader);
	}

	public ColumnElement () 
	{ 
		resetState();
	}



	@Override
	protected void initializeDefaults()
	{
	    // 4294967295 is the largest unsigned 32-bit value. writeXml compares against it to decide
	    // whether to emit chart:repeated.
	    m_repeated = 4294967295L;
	}

	@Override
	protected void initializeDelegates()
	{
	}
	@Override
	protected void createRequiredElements()
	{
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// The attribute is omitted whenever the count equals the default, so an input that
		// explicitly says 4294967295 is not written back, while 1 is written as "1".
		if((m_repeated & 0x00000000FFFFFFFFL) != 4294967295L)
		{
			writer.writeAttributeString("chart:repeated", XmlConvert.toString(m_repeated));
		}
		// A null style name, whether never read or never set, is left out of the output.
		if(m_styleName != null)
		{
			writer.writeAttributeString("chart:style-name", m_styleName);
		}
		writer.writeEndElement();
	}

}
