/*
 * Keeps one applet element of an OpenDocument drawing as plain fields and converts it between XML
 * and those fields. readXml first calls readAttributes to fill the fields from the element's
 * attributes. It then walks the children, turning each param child into a DrawNameValueAttributes
 * entry kept in params and skipping every other child. writeXml reverses this: it emits only the
 * attributes that are set or differ from their defaults, then writes the stored params in list
 * order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.shared.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the draw applet element. An applet may have parameters,
 * which are represented by param child elements.
 */
public class AppletElement extends ShapeElementBase
{

    private String code;
    private String object;
    private String archive;
    private boolean mayScript;
    private String href;
    /**
     * type, show and actuate hold the int codes that SimpleMode, EmbedMode and LoadTrigger parse
     * from the xlink attribute text and format back on write.
     */
    private int type;
    private int show;
    private int actuate;
    /**
     * Created empty by setDefaults; readXml appends each param child in document order, and
     * writeXml emits them in that same order.
     */
    private GenericList<DrawNameValueAttributes> params;
    private DrawNameValueAttributes.NameValueItemAlt addParamDelegate;
    private DrawNameValueAttributes.NameValueItemBase appendParamDelegate;
    /**
     * Code of the "simple" xlink:type value. Because writeXml leaves xlink:type out when type
     * equals this, a document that spells out xlink:type="simple" is written back without the
     * attribute.
     */
    public static final int DEFAULT_TYPE = SimpleMode.parse("simple");
    /**
     * Index 0 is the param child name, matched by local name in readXml. Indices 1 to 8 are
     * qualified attribute names that readAttributes maps to fields, so this order must stay in
     * step with the case numbers in both switches.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("param", "draw:code",
        "draw:object",
        "draw:archive",
        "draw:may-script",
        "xlink:href",
        "xlink:type",
        "xlink:show",
        "xlink:actuate");


    /**
     * Consumes the applet element at the reader's position: its attributes, then its children.
     * When the element has children it stops on the end tag whose local name matches the start
     * tag.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto the attributes.
        String endName = reader.getLocalName();
        readAttributes(reader);

        // An empty element such as <draw:applet draw:code="a"/> has no end tag, so looping further
        // would read into the following siblings.
        if (reader.isEmptyElement())
        {
            return;
        }

        // While forceNext is set, the short-circuit keeps reader.read() from running, and the
        // isEof test ends the loop if skip reached the end of input. For
        // <draw:applet><x/><draw:param/></draw:applet>, skipping x leaves the reader on
        // draw:param, which is then taken as a param.
        boolean forceNext = false;
        // after a skip the reader already stands on the next node
        while ((forceNext && !reader.isEof()) || reader.read())
        {
            forceNext = false;
            // 15: end element
            if (reader.getNodeType() == 15 &&
                StringUtils.equals(reader.getLocalName(), endName))
            {
                break;
            }

            // 1: element
            if (reader.getNodeType() == 1)
            {
                // Only the local name is compared, so a param child is accepted whatever prefix it
                // carries; any other local name falls to default.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            // param
                            DrawNameValueAttributes param;
                            // The loop's next read() continues from wherever the
                            // DrawNameValueAttributes constructor leaves the reader.
                            param = new DrawNameValueAttributes(reader);
                            params.addItem(param);
                            break;
                        }
                    default:
                        // Skipping the whole unknown subtree keeps its nested elements, including
                        // any nested param, from being taken as children of the applet.
                        reader.skip();
                        forceNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Looks up each attribute first by its name as written and, only when that misses, by the name
     * getPrefixedName returns. Anything unmatched both times is ignored, and a repeated attribute
     * keeps its last value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Cleared by the default case so that the fallback lookup below runs only for names
            // the first switch did not place.
            boolean isLocalParsed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 1:
                    code = reader.getValue();
                    break;
                case 2:
                    object = reader.getValue();
                    break;
                case 3:
                    archive = reader.getValue();
                    break;
                case 4:
                    mayScript = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    href = reader.getValue();
                    break;
                case 6:
                    type = SimpleMode.parse(reader.getValue());
                    break;
                case 7:
                    show = EmbedMode.parse(reader.getValue());
                    break;
                case 8:
                    actuate = LoadTrigger.parse(reader.getValue());
                    break;
                default:
                    isLocalParsed = false;
                    break;
            }
            if (!isLocalParsed)
            {
                // Same mapping as above, keyed by getPrefixedName; each continue moves straight to
                // the next attribute.
                switch (ATTRIBUTE_NAMES.indexOf(getPrefixedName(reader)))
                {
                    case 1:
                        code = reader.getValue();
                        continue;
                    case 2:
                        object = reader.getValue();
                        continue;
                    case 3:
                        archive = reader.getValue();
                        continue;
                    case 4:
                        mayScript = XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 5:
                        href = reader.getValue();
                        continue;
                    case 6:
                        type = SimpleMode.parse(reader.getValue());
                        continue;
                    case 7:
                        show = EmbedMode.parse(reader.getValue());
                        continue;
                    case 8:
                        actuate = LoadTrigger.parse(reader.getValue());
                        continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader from the last attribute to the owning element, so that readXml's
        // isEmptyElement test and its next read() act on the element.
        reader.moveToElement();
    }

    public AppletElement(XmlReader reader)
    {
        readFrom(reader);
    }


    public AppletElement()
    {
        resetState();
    }

    /**
     * Sets the parse results that writeXml leaves out: mayScript off, type at DEFAULT_TYPE, show
     * and actuate at 0, and no params. The string fields are not touched here.
     */
    @Override
    protected void setDefaults()
    {
        mayScript = false;
        type = DEFAULT_TYPE;
        show = 0;
        actuate = 0;
        params = new GenericList<DrawNameValueAttributes>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate only overrides getDelegateId to return a fixed identifier string.
        addParamDelegate = new DrawNameValueAttributes.NameValueItemAlt()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AddParamInternal()";
            }
        };

        appendParamDelegate = new DrawNameValueAttributes.NameValueItemBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (code != null)
        {
            writer.writeAttributeString("draw:code", code);
        }
        if (object != null)
        {
            writer.writeAttributeString("draw:object", object);
        }
        if (archive != null)
        {
            writer.writeAttributeString("draw:archive", archive);
        }
        // Only a true value is written, so a false mayScript leaves no draw:may-script attribute.
        if (mayScript)
        {
            writer.writeAttributeString("draw:may-script", mayScript ? "true" : "false");
        }
        if (href != null)
        {
            writer.writeAttributeString("xlink:href", href);
        }
        // For example, a type read from "simple" equals DEFAULT_TYPE and is dropped; any other
        // code is written back through SimpleMode.format.
        if (type != DEFAULT_TYPE)
        {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }
        // show and actuate are written only when nonzero, 0 being the value setDefaults gives
        // them.
        if (show != 0)
        {
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        }
        if (actuate != 0)
        {
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));
        }

        // Each parameter is written under the fixed draw prefix and the param name, whatever
        // prefix the applet itself was given.
        Iterator<DrawNameValueAttributes> iterator = params.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                iterator.next().writeXml("draw", writer, "param");
            }
        }
        finally
        {
            // Disposal sits in finally so the iterator is released even if writing a parameter
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
