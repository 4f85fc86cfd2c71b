/*
 * Wraps a numFmt XML element and exposes its numFmtId and formatCode attributes. The nested
 * factory lets the XML layer build this type for such elements.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlNameTable;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlNode;

class NumberFormatElement extends ShapeXmlElement
{
	//
	// Constructors
	//

	public NumberFormatElement(String localName, String targetNamespace, String ignored, XmlNameTable nametableValue)
	{
		super(localName, targetNamespace, ignored, nametableValue);
	}


	static FontResolver2 createFactory3()
	{
		return new NumberFormatElementFactory();
	}


	//
	// Properties
	//

	final long getNumFmtId()
	{
		// The stored int is widened without sign, so an attribute read as -1 returns 4294967295. A
		// missing attribute gives 0.
		return getIntAttr("numFmtId", "", 0) & 0xffffffffL;
	}

	final void setNumFmtId(long value)
	{
		// Only the low 32 bits are kept, which round-trips with the getter for values 0 to
		// 4294967295.
		setIntAttr("numFmtId", "", (int) value);
	}

	final String getFormatCode()
	{
		return getAttr("formatCode", "");
	}

	final void setFormatCode(String value)
	{
		setAttr("formatCode", value);
	}


	static class NumberFormatElementFactory implements FontResolver2
	{
		@Override
		public final XmlNode resolveFont(String localName, String targetNamespace, String ignored, XmlNameTable nametableValue)
		{
			return new NumberFormatElement(localName, targetNamespace, ignored, nametableValue);
		}
	}
}
