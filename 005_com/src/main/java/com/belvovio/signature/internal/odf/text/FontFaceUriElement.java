/*
 * Models an element that points to a resource through three link attributes and may hold a list of
 * format child elements. readXml parses the attributes, converting the two mode values through
 * SimpleMode and LoadMode, then builds a FontFaceFormatElement for each matching child and skips
 * the rest. writeXml writes the reference, adds the two mode attributes only when they differ from
 * their defaults, and then writes every stored format in order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class FontFaceUriElement extends ElementBase { 
    private String href;

    /**
     * Code produced by SimpleMode.parse; SIMPLE is the default and is not written out.
     */
    private int type;

    /**
     * Code produced by LoadMode.parse; 0 is the default and is not written out.
     */
    private int actuate;

    private GenericList<FontFaceFormatElement> formats;

    @Override
    protected void readXml(XmlReader reader) {
        String endLocalName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean executeReadNext = false;
        while ((executeReadNext && !reader.isEof()) || reader.read()) {
            executeReadNext = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), endLocalName)) // System.Xml.XmlNodeType.EndElement
                break;

            if (reader.getNodeType() != 1)
                continue;

            // Only index 0 names a child element; indexes 1 to 3 are used solely for attributes in
            // readAttributes.
            switch (FONT_FACE_URI_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // The format element reads itself up to its own end tag; continue then lets
                    // the loop read the next node.
                    FontFaceFormatElement fontFaceFormatElement = new FontFaceFormatElement(reader);
                    this.formats.addItem(fontFaceFormatElement);
                    continue;
                default:
                    reader.skip();
                    executeReadNext = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = true;
            // Cases start at 1 because index 0 is the child element name, not an attribute.
            switch (FONT_FACE_URI_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 1:
                    this.href = reader.getAttributeValue();
                    break;
                case 2:
                    this.type = SimpleMode.parse(reader.getAttributeValue());
                    break;
                case 3:
                    this.actuate = LoadMode.parse(reader.getAttributeValue());
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;
            // Fallback for attributes whose bare local name matched nothing: the qualified name
            // from resolveQualifiedName is looked up instead.
            switch (FONT_FACE_URI_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    this.href = reader.getAttributeValue();
                    break;
                case 2:
                    this.type = SimpleMode.parse(reader.getAttributeValue());
                    break;
                case 3:
                    this.actuate = LoadMode.parse(reader.getAttributeValue());
                    break;
            }
        }
        reader.moveToContent();
    }

    private static final NameTable FONT_FACE_URI_NAMES = new NameTable("font-face-format", "xlink:href", "xlink:type", "xlink:actuate");

    /**
     * Computed once when the class loads, by parsing the name; it is the value initDefaults
     * assigns and the one writeXml treats as default.
     */
    public static final int SIMPLE = SimpleMode.parse("simple");

    public FontFaceUriElement(XmlReader reader) {
        readFrom(reader);
    }

    public FontFaceUriElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        this.type = SIMPLE;
        this.actuate = 0;
        this.formats = new GenericList<FontFaceFormatElement>();
    }

    /**
     * Delegate objects whose getDelegateId returns a fixed identifier string; nothing else is
     * overridden.
     */
    private FontFaceFormatElement.AddDelegate addFormatDelegate;

    private FontFaceFormatElement.AppendDelegate appendFormatDelegate;

    @Override
    protected void initDelegates() {
        this.addFormatDelegate = new FontFaceFormatElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AddFontFaceFormatInternal()";
            }
        };
        this.appendFormatDelegate = new FontFaceFormatElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AppendFontFaceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceFormatElementData)";
            }
        };
    }

    @Override
    protected void initCustom() {}

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // href is written on every call, whether or not the element carried it.
        writer.writeAttributeString("xlink:href", this.href);
        // Default values are left out, so reading an element with xlink:type="simple" and writing
        // it back drops that attribute.
        if (this.type != SIMPLE)
            writer.writeAttributeString("xlink:type", SimpleMode.format(this.type));
        if (this.actuate != 0)
            writer.writeAttributeString("xlink:actuate", LoadMode.format(this.actuate));
        Iterator<FontFaceFormatElement> it = this.formats.getIterator();
        try {
            while (it.hasNext()) {
                FontFaceFormatElement format = it.next();
                // Each format is written under the svg prefix with the fixed local name
                // font-face-format; the finally block disposes the iterator if it is Disposable.
                format.writeXml("svg", writer, "font-face-format");
            }
        } finally {
            if (TypeHelper.isInstanceOf(it, Disposable.class))
                ((Disposable)it).dispose();
        }
        writer.writeEndElement();
    }
}
