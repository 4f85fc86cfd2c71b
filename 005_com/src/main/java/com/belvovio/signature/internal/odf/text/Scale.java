/*
 * Reads and writes an element with two Fraction children, sx and sy. readXml replaces whichever
 * child it meets; initRequiredElements provides defaults, so writeXml can always emit both.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class Scale extends ElementBase
{
    private Fraction scaleX;
    private Fraction scaleY;

    private static final NameTable scaleNames = new NameTable(
	    "sx", "sy");


    @Override
    protected void readXml(XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        boolean expectEndElement = false;
        // After skip() the reader already sits on the next node, so expectEndElement lets the loop
        // test that node without another read().
        while ((expectEndElement && !reader.isEof()) || reader.read())
        {
            expectEndElement = false;
            if (reader.getNodeType() == 1)
            {
		// A repeated sx or sy child replaces the earlier one; only the last one read is kept.
		switch (scaleNames.indexOf(reader.getLocalName()))
		{
		case 0: 
		{
		    scaleX = new Fraction(reader); 
		    break;
		}
		case 1: 
		{
		    scaleY = new Fraction(reader); 
		    break;
		}
		// Unknown children are skipped and not kept, so they are lost on write.
		default: reader.skip(); expectEndElement = true; break;
		}
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name)) break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public Scale(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public Scale()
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
    }

    @Override
    protected void initRequiredElements()
    {
	// Both are created up front because writeXml uses them without null checks.
	scaleX = new Fraction();
	scaleY = new Fraction();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
	writer.writeStartElement(prefix, localName, null);

	// Always written as sx then sy, whatever order the input had.
	scaleX.writeXml("a", writer, "sx");
	scaleY.writeXml("a", writer, "sy");

	writer.writeEndElement();
    }

    public final Fraction getScaleX() { return scaleX; }

    public final Fraction getScaleY() { return scaleY; }
}
