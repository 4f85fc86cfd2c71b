/*
 * Reads and writes an element whose only content is a table:execute boolean attribute, which
 * defaults to true. Any child elements are skipped on read, and none are written.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TableExecute extends ElementBase
{
    /**
     * True unless the attribute is read as false; writeXml writes the attribute only when the
     * value is false.
     */
    private boolean execute;

    /**
     * Only index 0 exists, so any attribute other than table:execute, under either lookup, is
     * ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean used = true;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 0:
                    this.execute = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    used = false;
                    break;
            }
            if (!used)
            {
                String qname = resolveQualifiedName(reader);

                switch (elementNames.indexOf(qname))
                {
                    case 0:
                        this.execute = XmlConvert.toBoolean(reader.getValue());
                        break;

                }
            }
        }
        reader.moveToElement();
    }

    @Override 
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read())
        {
            skip = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // The switch has only a default, so every child element is skipped with its
                    // subtree.
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skip = true;
                            break;
                    }
                    break;
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                        return;
                    break;
            }
        }
    }

    public TableExecute(XmlReader reader)
    {
        readFrom(reader);
    }

    public TableExecute()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // Setting true here matches the value writeXml leaves out.
        this.execute = true;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void postInit()
    {
    }

    private static final NameTable elementNames = new NameTable(
        "table:execute"
    );

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // For example, table:execute="false" is read as false and written back as "false", while
        // "true" equals the default and no attribute is written; inside this branch the expression
        // always yields "false".
        if (this.execute != true)
            writer.writeAttributeString("table:execute", this.execute ? "true" : "false");

        writer.writeEndElement();
    }
}
