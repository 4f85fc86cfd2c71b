/*
 * Models an OLE object element: it holds a class id, xlink attributes and an optional binary-data
 * text child. readAttributes fills the attribute fields, and readXml collects the binary-data
 * content as one string. writeXml writes back only the attributes that are set or differ from
 * their defaults, followed by the binary data. Binary data is the only recognized child, and no
 * creator delegates are set up.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.odf.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class ObjectOleElement extends ShapeElementBase
{
    private String classId;
    private String href;
    private int type;
    private int show;
    private int actuate;
    /**
     * This is the text content of the binary-data child, kept as a string without decoding. Null
     * means the child is absent and nothing is written.
     */
    private String binaryData;
    /**
     * This is the parsed value of "simple", used as the default for type and as the value writeXml
     * omits.
     */
    public final static int TYPE_SIMPLE;
    /**
     * Index 0 is the only child element name; indexes 1-5 are qualified attribute names.
     */
    private final static NameTable attributeNames;


    /**
     * Reads the attributes, returns for a self-closing element, and otherwise scans children until
     * the end tag whose local name matches the start name.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Reads child nodes until the end element of the start element.
        for (boolean readInContent = false;
             ((readInContent && !reader.isEof()) || reader.read())
                 && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), startName)); )
        {
            readInContent = false;
            switch (reader.getNodeType())
            {
                case 1:  // element node
                    switch (attributeNames.getIndex(reader.getLocalName()))
                    {
                        case 0:
                            // Unless the element is empty, text is appended node by node until an
                            // end element (type 15) is reached, so split content is joined into
                            // one string. Several binary-data children overwrite rather than
                            // append to each other.
                            binaryData = reader.readString();
                            if (reader.isEmptyElement())
                            {
                                break;
                            }
                            while (reader.getNodeType() != 15)  // until the end element
                            {
                                reader.read();
                                binaryData = StringUtils.concat(binaryData, reader.readString());
                            }
                            break;
                        default:
                            // Any other child is skipped whole. readInContent prevents an extra
                            // read past the node skip() moved to.
                            readInContent = true;
                            reader.skip();
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Each attribute is matched first by its written name, then by the name from
     * resolveQualifiedName. xmlns declarations and unmatched attributes are dropped.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))  // Special namespace.
            {
                continue;
            }

            boolean resolved = true;
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 1:
                    classId = reader.getValue();
                    break;
                case 2:
                    href = reader.getValue();
                    break;
                case 3:
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 4:
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 5:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
                default:
                    resolved = false;
                    break;
            }

            if (resolved)
            {
                continue;
            }

            // The fallback has no default branch, so an attribute matching neither lookup leaves
            // no trace.
            switch (attributeNames.getIndex(resolveQualifiedName(reader)))
            {
                case 1:
                    classId = reader.getValue();
                    break;
                case 2:
                    href = reader.getValue();
                    break;
                case 3:
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 4:
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 5:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
            }
        }

        reader.moveToElement();
    }


    public ObjectOleElement(XmlReader reader)
    {
        readFrom(reader);
    }


    public ObjectOleElement()
    {
        resetState();
    }


    @Override
    protected void initDefaults()
    {
        // These defaults are the values writeXml treats as absent and leaves out.
        type = TYPE_SIMPLE;
        show = 0;
        actuate = 0;
    }


    /**
     * No creator delegates are needed, because binary data is the only child and readXml reads it
     * directly.
     */
    @Override
    protected void initDelegates()
    {
    }


    @Override
    protected void completeInit()
    {
    }


    /**
     * All attributes are written before the binary-data child, which goes out through the
     * inherited writeText in the office namespace.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (classId != null)
        {
            writer.writeAttributeString("draw:class-id", classId);
        }

        if (href != null)
        {
            writer.writeAttributeString("xlink:href", href);
        }

        // type is written only when it differs from TYPE_SIMPLE, so an explicit "simple" read in
        // is not written back.
        if (type != TYPE_SIMPLE)
        {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }

        if (show != 0)
        {
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        }

        if (actuate != 0)
        {
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));
        }

        if (binaryData != null)
        {
            writeText("office", writer, "binary-data", binaryData, false);
        }

        writer.writeEndElement();
    }


    static
    {
        // TYPE_SIMPLE is set during class initialization, before initDefaults can copy it into an
        // instance.
        TYPE_SIMPLE = SimpleMode.parse("simple");
        attributeNames = new NameTable("binary-data", "draw:class-id", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");
    }
}
