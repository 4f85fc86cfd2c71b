/*
 * Reads and writes a container element with an optional unsigned 32-bit count and a list of
 * webPublishItem children. readXml reads the count attribute, then builds a WebPublishItem from
 * the reader for each webPublishItem child, appends it to the list and skips any other child.
 * writeXml writes count only when it differs from 4294967295, the unset value that initDefaults
 * sets. It then writes each list item as "ssml:webPublishItem". initDelegates creates an adder and
 * an appender delegate, each of which only reports an identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class WebPublishItems extends ElementBase
{
    /**
     * A long so the whole unsigned 32-bit range fits, with 4294967295 meaning unset.
     */
    private long count;
    /**
     * Created in initDefaults. readXml appends to it, so it must exist before readXml runs or the
     * append fails on null.
     */
    private GenericList<WebPublishItem> webPublishItems;
    private WebPublishItem.WebPublishItemAdder webPublishItemAdder;
    private WebPublishItem.WebPublishItemAppender webPublishItemAppender;
    /**
     * Index 0 is the child element name and index 1 is the count attribute. An attribute named
     * webPublishItem or a child named count is therefore ignored.
     */
    private static final NameTable attributeNames = new NameTable("webPublishItem", "count");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Saved before readAttributes moves the reader, for matching the closing tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // Stops before the loop, because an empty element has no end tag to find.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // skip() already moved the reader on, so read() is only needed when nothing was skipped or the input ended;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.getIndex(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The new WebPublishItem reads the child through the shared reader.
                        // skipped stays false, so read() advances afterwards.
                        WebPublishItem item = new WebPublishItem(reader);
                        webPublishItems.addItem(item);
                        break;
                    }
                    default:
                        // Unknown children are skipped whole, and skipped stops the next pass from
                        // calling read() again.
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = true;
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 1:
                    // The mask turns the parsed 32 bits into a non-negative long, so all ones give
                    // 4294967295 and not -1.
                    this.count = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                // Fallback lookup, using the name from resolveQualifiedName, for when the name as
                // written did not match count.
                switch (attributeNames.getIndex(this.resolveQualifiedName(reader)))
                {
                    case 1:
                        this.count = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement test applies to the
        // element.
        reader.moveToElement();
    }

    public WebPublishItems(XmlReader reader)
    {
        readFrom(reader);
    }

    public WebPublishItems()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // 4294967295 is 2^32 - 1, and writeXml treats it as "no count".
        this.count = 4294967295L;
        this.webPublishItems = new GenericList<WebPublishItem>();
    }

    @Override
    protected void initDelegates()
    {
        // Both delegates override only getDelegateId and return fixed identifier strings.
        this.webPublishItemAdder = new WebPublishItem.WebPublishItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemsElementData.AddWebPublishItemInternal()";
            }
        };
        this.webPublishItemAppender = new WebPublishItem.WebPublishItemAppender()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemsElementData.AppendWebPublishItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_WebPublishItemElementData)";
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
        // Only the low 32 bits are compared, so a count read as 4294967295 is left out like an
        // unset one.
        if ((this.count & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttributeString("count", XmlConvert.formatUInt32(this.count));
        }
        Iterator iterator = this.webPublishItems.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                WebPublishItem item = (WebPublishItem) iterator.next();
                // Each item is written with the fixed prefix "ssml" and the name "webPublishItem",
                // independent of the parent's prefix.
                item.writeXml("ssml", writer, "webPublishItem");
            }
        }
        finally
        {
            // The iterator is disposed in finally when it is Disposable, even if writing an item
            // throws.
            if (TypeHelper.isInstanceOf(iterator,
                    Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * An abstract Delegate subtype that declares no members.
     */
    public static abstract class WebPublishItemsAdder extends Delegate
    {
    }

    /**
     * A Delegate subtype whose implementations receive a WebPublishItems through append.
     */
    public static abstract class WebPublishItemsAppender extends Delegate
    {
        public abstract void append(WebPublishItems webPublishItems);
    }
}
