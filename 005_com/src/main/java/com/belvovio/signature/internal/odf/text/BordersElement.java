/*
 * Reads and writes a collection element that holds an optional count attribute and any number of
 * border children. Each child is parsed into a BorderElement and appended to the borders list in
 * document order. writeXml writes them back in list order under the name border. count is held in
 * a long as an unsigned 32-bit value, and 4294967295 is the marker for a count that is not set and
 * is not written.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

public class BordersElement extends ElementBase
{
    /**
     * Kept in 0..4294967295; the default 4294967295 means unset.
     */
    private long count;
    /**
     * Created in setDefaults, so it is never null after construction; parsing only appends to it.
     */
    private GenericList<BorderElement> borders;
    private BorderElement.AddBorderDelegate addBorderDelegate;
    private BorderElement.AppendBorderDelegate appendBorderDelegate;

    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        int skipRead = 0;
        while (skipRead != 0 && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element, node type 1 a start element
            if (reader.getNodeType() == 15 && StringUtils
                    .equalsNullSafe(reader.getLocalName(), elementName))
                break;

            skipRead = 0;
            if (reader.getNodeType() == 1)
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0: {
                        BorderElement border = new BorderElement(reader);
                        borders.addItem(border);
                        break;
                    }
                    default:
                        // Any other child is skipped with its subtree; the loop then reuses the
                        // node that skip() left current.
                        reader.skip();
                        skipRead = 1;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    // The mask keeps the result in the unsigned range 0..4294967295; for example,
                    // "4" gives 4.
                    count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    handled = false;
                    break;
            }

            // Second lookup through the inherited resolveQualifiedName for names that did not
            // match as written.
            if (!handled)
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:
                        count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
        }

        reader.moveToElement();
    }

    public BordersElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BordersElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // The all-ones 32-bit value serves as the unset marker that writeXml tests.
        count = 4294967295L;
        borders = new GenericList<BorderElement>();
    }

    @Override
    protected void initDelegates()
    {
        addBorderDelegate = new BorderElement.AddBorderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AddBorderInternal()";
            }
        };
        appendBorderDelegate = new BorderElement.AppendBorderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AppendBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
            }
        };
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The attribute is left out when it equals the marker, so an input count of 4294967295 is
        // not written back.
        if ((count & 0xFFFFFFFFL) != 4294967295L)
            writer.writeAttributeString("count", XmlConvert.toString(count));

        // Each entry is written as ssml:border in list order.
        Iterator iterator = borders.iterator();
        try
        {
            while (iterator.hasNext())
            {
                BorderElement border = (BorderElement) iterator.next();
                border.writeXml("ssml", writer, "border");
            }
        }
        finally
        {
            // Run in finally so that an iterator which implements Disposable is released even when
            // a write throws.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Index 0 is the child name and index 1 the attribute name; the switches depend on these
     * positions.
     */
    private static final NameTable attributeNames = new NameTable("border",
            "count");

    public abstract static class BordersVisitor extends Delegate
    {
    }

    /**
     * Unlike the other delegate types in these files, this one declares an operation, apply, which
     * takes a BordersElement.
     */
    public abstract static class BordersDelegate extends Delegate
    {
        public abstract void apply(BordersElement borders);
    }
}
