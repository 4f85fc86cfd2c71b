/*
 * Reads a run: an optional rPr child parsed into a RunPropertiesElement, and a t child whose text
 * is collected into one string. Other children are skipped. writeXml writes rPr first, only when
 * present, and always writes t through the inherited writeText.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class RunElement extends ElementBase
{
    /**
     * Null until an rPr child is read, and writeXml then leaves rPr out.
     */
    private RunPropertiesElement runProperties;
    /**
     * Holds the collected t text, which getText returns; it stays null if no t child was seen.
     */
    private String text;
    public abstract static class RunElementAddCallback extends Delegate
    {
    }

    public abstract static class RunElementSetCallback extends Delegate
    {
    }

    private RunPropertiesElement.RunPropertiesAddCallback addRunPropertiesCallback;
    private RunPropertiesElement.RunPropertiesSetCallback setRunPropertiesCallback;
    /**
     * In readXml, index 0 selects rPr and index 1 selects t.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("rPr", "t");

    @Override
    protected void readXml(XmlReader reader)
    {
        String eltName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean lastSkipped = false;
        for (;;)
        {
            // after a skip the reader already stands on the next node, so it reads only at EOF
            if (!(lastSkipped && !reader.isEof()) && !reader.read())
            {
                return;
            }

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), eltName))
            {
                return;
            }

            lastSkipped = false;
            switch (reader.getNodeType())
            {
                case 1:
                {
                    switch (ELEMENT_NAMES.indexOf(reader.getName()))
                    {
                        case 0:
                            // The constructor consumes the whole rPr element; a second rPr
                            // replaces the first.
                            runProperties = new RunPropertiesElement(reader);
                            break;
                        case 1:
                        {
                            // readElementString supplies the first piece of text, and where it
                            // leaves the reader decides which branch follows.
                            text = reader.readElementString();
                            if (reader.isEmptyElement())
                            {
                                // continue leaves lastSkipped false, so the next pass reads a
                                // fresh node before testing it.
                                continue;
                            }

                            // While the reader is not on a node of type 15, it reads one node
                            // further and appends the next readElementString result. Pieces "ab"
                            // and "c" therefore end up as the text "abc".
                            while (reader.getNodeType() != 15)
                            {
                                reader.read();
                                String fragment = reader.readElementString();
                                text = StringUtils.concat(text, fragment);
                            }
                            break;
                        }
                        default:
                            reader.skip();
                            lastSkipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public RunElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public RunElement()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
    }

    @Override
    protected void initializeDelegates()
    {
        addRunPropertiesCallback = new RunPropertiesElement.RunPropertiesAddCallback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData.AddRPrInternal()";
            }

        };
        setRunPropertiesCallback = new RunPropertiesElement.RunPropertiesSetCallback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_REltElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RPrEltElementData)";
            }

        };
    }

    @Override
    protected void completeInitialization()
    {
    }

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String eltName)
    {
        writer.writeStartElement(writerPrefix, eltName, null);
        if (runProperties != null)
        {
            // readXml accepts rPr and t in any order, but writeXml always puts rPr first, under
            // the ssml prefix.
            runProperties.writeXml("ssml", writer, "rPr");
        }
        // writeText is called every time, so a null text still reaches it, with true as its last
        // argument.
        writeText("ssml", writer, "t", text, true);
        writer.writeEndElement();
    }

    public final String getText()
    {
        return text;
    }
}
