package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;

/**
 * Element that keeps nothing. Its attributes are not read and every child element is skipped, so
 * writeXml always emits an empty element with the given prefix and name.
 */
public class UnknownContentC extends ElementBase
{

    private static final NameTable nameTable = new NameTable(
        "" // [INDEX][0]
        );

	@Override
	protected void readXml(XmlReader reader)
	{
		String name = reader.getLocalName();
		parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean succeededOnce = false;
        // Every child element is skipped; the reader then already stands on the next node.
        while (((succeededOnce && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
        {
            succeededOnce = false;
            if (reader.getNodeType() == 1)
            {
                // The switch has only a default case, so the lookup result never changes the
                // outcome. Every child is skipped whole.
                switch (nameTable.indexOf(reader.getLocalName()))
                {
                default:
                    reader.skip();
                    succeededOnce = true;
                    break;
                }
            }
        }
	}
    
    private void parseAttributes(XmlReader reader)
    {
    }

    
    public UnknownContentC(XmlReader reader) {
        load(reader);
    }
    
    public UnknownContentC() {
        init();
    }

    @Override
    protected void initAttributes()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
                        
        writer.writeEndElement();
    }
}
