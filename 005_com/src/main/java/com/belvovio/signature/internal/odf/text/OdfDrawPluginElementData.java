package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.lib.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.lib.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.lib.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.lib.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class OdfDrawPluginElementData extends ElementBase
{

    private String mimeType;

    private String href;

    private int type;

    private int show;

    private int actuate;

    private GenericList<DrawNameValueAttributes> params;

    /// <summary>
    /// AddParam delegate.
    /// </summary>
    private DrawNameValueAttributes.NameValueItemAlt addParamDelegate;

    /// <summary>
    /// AppendParam delegate.
    /// </summary>
    private DrawNameValueAttributes.NameValueItemBase appendParamDelegate;

    /// <summary>
    /// The 'simple' value.
    /// </summary>
    public final static int TYPE_SIMPLE = SimpleMode.parse("simple");

    /// <summary>
    /// The element and attribute names table.
    /// </summary>
    private final static NameTable attributeNames = new NameTable("param", "draw:mime-type", "xlink:href", 
        "xlink:type", "xlink:show", "xlink:actuate");

    /// <summary>
    /// Reads the object members from xml.
    /// </summary>
    /// <param name="reader">The reader.</param>
    @Override
    protected void readXml(final XmlReader reader) {
        // Get the object root name.
        final String objectName = reader.getLocalName();

        // Read the object attributes.
        readAttributes(reader);

        // Check for empty root element.
        if (reader.isEmptyElement())
            return;

        // After skip() the reader already sits on the next node, so read() is not called again.
        // Otherwise a sibling, or the root's end tag, would be passed over.
        boolean nextSkipped = false;

        // Stop at the end tag of the current object.
        while ((nextSkipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), objectName)))
        {
            nextSkipped = false;

            if (reader.getNodeType() == 1)
            {
                    switch (attributeNames.getIndex(reader.getLocalName()))
                    {
                        case 0: // param
                        {
                                final DrawNameValueAttributes value = (DrawNameValueAttributes) new DrawNameValueAttributes(reader);

                                // Params keep document order, and writeXml emits them in that
                                // order.
                                params.addItem(value);
                        }

                break;

                        default:
                            // An unrecognised child is skipped with its whole subtree.
                            reader.skip();
                            nextSkipped = true;
                        break;
                    }
            }
        }
    }

    /// <summary>
    /// Reads the attributes from xml.
    /// </summary>
    /// <param name="reader">The reader.</param>
    private void readAttributes(final XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // If current attribute is namespace definition, then ignore it.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isAttribute = true;

                // Index 0 in attributeNames is the param element name and 1-5 are attribute names.
                // The case labels depend on these positions.
                switch (attributeNames.getIndex(reader.getName()))
                {
                    case 1: // draw:mime-type
                        mimeType = reader.getValue();
                        break;
                    case 2: // xlink:href
                        href = reader.getValue();
                        break;
                    case 3: // xlink:type
                        type = SimpleMode.parse(reader.getValue());
                        break;
                    case 4: // xlink:show
                        show = EmbedMode.parse(reader.getValue());
                        break;
                    case 5: // xlink:actuate
                        actuate = LoadTrigger.parse(reader.getValue());
                        break;
                    default:
                        isAttribute = false;
                        break;
                }

            // This retries with resolveQualifiedName for attributes whose prefix in the document
            // differs from the table. Unknown names are ignored, and these cases must match the
            // first switch.
            if (!isAttribute)
            {
        
                // Retry with the resolved qualified name.
                switch (attributeNames.getIndex(resolveQualifiedName(reader)))
                {
                    case 1: // draw:mime-type
                        mimeType = reader.getValue();
                        break;
                    case 2: // xlink:href
                        href = reader.getValue();
                        break;
                    case 3: // xlink:type
                        type = SimpleMode.parse(reader.getValue());
                        break;
                    case 4: // xlink:show
                        show = EmbedMode.parse(reader.getValue());
                        break;
                    case 5: // xlink:actuate
                        actuate = LoadTrigger.parse(reader.getValue());
                        break;
                }
            }
        }

        // This moves the reader back from the last attribute to the element, so readXml's
        // isEmptyElement check and read() calls start there.
        reader.moveToElement();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OdfDrawPluginElementData"/> class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public OdfDrawPluginElementData(final XmlReader reader) {
        super();
        readFrom(reader);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OdfDrawPluginElementData"/> class.
    /// </summary>
    public OdfDrawPluginElementData()
    {
        resetState();
    }

    /// <summary>
    /// Sets the default values.
    /// </summary>
    @Override
    protected void setDefaults()
    {
        // The default type is the parsed value of "simple". writeXml therefore omits xlink:type
        // unless another value was read, and an explicit "simple" is not written back.
        type = TYPE_SIMPLE;
        show = 0;
        actuate = 0;
        // readXml adds params without a null check, so this must run before reading.
        params = new GenericList<DrawNameValueAttributes>();
    }
    
  /// <summary>
  /// Initializes delegates.
  /// </summary>
  @Override
  protected void initDelegates()
  {
      addParamDelegate = new DrawNameValueAttributes.NameValueItemAlt() {
          @Override
          public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AddParamInternal()"; }
      };
      appendParamDelegate = new DrawNameValueAttributes.NameValueItemBase() {
          @Override
          public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PluginElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)"; }
      };
  }


    /// <summary>
    /// Initializes further members; nothing to do here.
    /// </summary>
    @Override
    protected void initMembers()
    {
    }
    
    /// <summary>
    /// Writes the object to the xml.
    /// </summary>
    /// <param name="prefix">The element prefix.</param>
    /// <param name="writer">The writer.</param>
    /// <param name="localName">The root element name.</param>
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        // Write root start tag.
        writer.writeStartElement(prefix, localName, null);

        // Write attributes.
        if (mimeType != null)
        {
            writer.writeAttributeString("draw:mime-type", mimeType);
        }

        // xlink:href is always written, unlike the optional attributes around it.
        writer.writeAttributeString("xlink:href", href);

        if (type != TYPE_SIMPLE)
        {
            writer.writeAttributeString("xlink:type", SimpleMode.format(type));
        }

        // 0 is the default for show and actuate and means not set, so the attribute is omitted.
        if (show != 0)
        {
            writer.writeAttributeString("xlink:show", EmbedMode.format(show));
        }

        if (actuate != 0)
        {
            writer.writeAttributeString("xlink:actuate", LoadTrigger.format(actuate));
        }

        // Write collection element.
        {
            final Iterator<DrawNameValueAttributes> enumerator = params.iterator();

            try
            {
                while (enumerator.hasNext())
                {
                    (enumerator.next()).writeXml("draw", writer, "param");
                }
            }
            finally
            {
                // The iterator is disposed in finally only if it implements Disposable, so a
                // failed param write still releases it.
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable)enumerator).dispose();
            }
        }

        // Write root end tag.
        writer.writeEndElement();
    }

}
