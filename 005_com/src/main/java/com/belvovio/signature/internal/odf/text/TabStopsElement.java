/*
 * Holds an ordered list of TabStopStyle children read from an XML element and writes them back.
 * readXml creates a TabStopStyle from the reader for each child whose local name matches the
 * table, appends it to items and skips all other children; the element has no attributes of its
 * own. writeXml emits the container under the caller's prefix and name, then each stored child
 * under the style prefix with the fixed local name tab-stop.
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

public class TabStopsElement extends ElementBase { 
    /**
     * Children in document order; initDefaults must create the list before readXml appends to it.
     */
    private GenericList<TabStopStyle> items;

    @Override
    protected void readXml(XmlReader reader)
    {
        // Saved so that only this element's own end tag ends the loop.
        String endLocalName = reader.getName();

        readAttributes(reader);

        // A self-closing container keeps the empty list from initDefaults.
        if(reader.isEmptyElement())
            return;

        boolean executeReadNext = false;
        // After a skipped child, the reader already stands on the next node, so it is tested
        // without reading, unless the input has ended. Parsed children are followed by a read().
        while((executeReadNext && !reader.isEof()) || reader.read())
        {
            executeReadNext = false;

            if(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), endLocalName)) // System.Xml.XmlNodeType.EndElement
                break;

            if(reader.getNodeType() != 1) // System.Xml.XmlNodeType.Element
                continue;

            switch(TAB_STOP_NAMES.indexOf(reader.getLocalName()))
            {
                case 0: // style:tab-stop
                    // TabStopStyle parses itself from the reader through its end tag; continue
                    // then goes back to the loop's read().
                    TabStopStyle tabStopElement = new TabStopStyle(reader);
                    items.addItem(tabStopElement);
                    continue;
                default:
                    reader.skip();
                    executeReadNext = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Holds the local name only, since readXml compares local names; a child with any prefix and
     * local name tab-stop is taken.
     */
    private static final NameTable TAB_STOP_NAMES = new NameTable(new String[] {
        "tab-stop"});

    // style:tab-stops
    public TabStopsElement(XmlReader reader)
    {
        readFrom(reader);
    }

    // style:tab-stops
    public TabStopsElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        items = new GenericList<TabStopStyle>();
    }

    /**
     * Delegates whose getDelegateId returns a fixed identifier string; they carry no other
     * behaviour.
     */
    private TabStopStyle.AddDelegate addTabStopDelegate;
    private TabStopStyle.AppendDelegate appendTabStopDelegate;

    @Override
    protected void initDelegates()
    {
        addTabStopDelegate = new TabStopStyle.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopsElementData.AddTabStopInternal()";
            }

        };
        appendTabStopDelegate = new TabStopStyle.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopsElementData.AppendTabStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopElementData)";
            }

        };
    }

    @Override
    protected void initCustom()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // The finally block disposes the iterator if it is Disposable, also when a child write
        // throws.
        Iterator<TabStopStyle> it = items.getIterator();
        try {
            while(it.hasNext()) {
                TabStopStyle item = (TabStopStyle)it.next();
                item.writeXml("style", writer, "tab-stop");
            }
        } finally {
            if (TypeHelper.isInstanceOf(it, Disposable.class)) {
                ((Disposable)it).dispose();
            }
        }
        writer.writeEndElement();
    }
}
