/*
 * Holds an ordered list of slide layout id entries, read from sldLayoutId children and written
 * back as sldLayoutId elements under the prefix "p". readXml appends one SlideLayoutIdEntry per
 * matching child, keeps duplicates and skips every other element. The adder delegate reaches
 * createSlideLayoutId, which appends an empty entry to the same list. writeXml and
 * getSlideLayoutIdArray both keep the order in which entries were appended.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class SlideLayoutIdList extends ShapeElementBase
{
    /**
     * These two callback types carry no members of their own beyond the one creating method on the
     * add handler.
     */
    public abstract static class SlideLayoutIdListAppendHandler extends Delegate
    {
    }

    public abstract static class SlideLayoutIdListAddHandler extends Delegate
    {
        public abstract SlideLayoutIdList createSlideLayoutIdList()

        ;
    }

    /**
     * Set up in initDefaults; readXml and createSlideLayoutId add to it, and writeXml iterates it
     * without a null check.
     */
    private GenericList<SlideLayoutIdEntry> slideLayoutIds;

    private SlideLayoutIdEntry.AddEntryDelegate slideLayoutIdAdder

    ;

    private SlideLayoutIdEntry.SetEntryDelegate slideLayoutIdAppender

    ;

    /**
     * The single name gives index 0, the only case handled when reading children.
     */
    private static final NameTable childElementNames = new NameTable("sldLayoutId");

    @Override
    protected void readXml(XmlReader xr)
    {
        boolean skipReading = false;
        final String elementName = xr.getName();
        readAttributes(xr);
        if (xr.isEmptyElement())
        {
            // An empty list element has no children, so the list stays as it was and the reader
            // remains on that element.
            return;
        }
        // node type 15 is the end of an element, 1 the start of one
        while ((skipReading && !xr.isEof() || xr.read())
            && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getName(), elementName)))
        {
            skipReading = false;
            if (xr.getNodeType() != 1)
            {
                continue;
            }
            switch (childElementNames.indexOf(xr.getName()))
            {
                case 0:
                {
                    // The entry parses itself from the shared reader, so this loop resumes after
                    // the entry's end. Repeated entries are all kept, in document order.
                    SlideLayoutIdEntry layoutIdEntry = new SlideLayoutIdEntry(xr);
                    slideLayoutIds.addItem(layoutIdEntry);
                }

                continue;

            }
            // The flag tells the loop test that skipElement has already advanced the reader, so
            // the next node is examined without another read().
            xr.skipElement();
            skipReading = true;
        }
    }


    private void readAttributes(XmlReader xr)
    {
    }


    public SlideLayoutIdList(XmlReader xr)
    {
        readFrom(xr);
    }

    public SlideLayoutIdList()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        slideLayoutIds = new GenericList<SlideLayoutIdEntry>();
    }

    @Override
    protected void initDelegates()
    {
        // The adder's create() forwards to createSlideLayoutId, so new entries land in this same
        // list; the appender defines only getDelegateId.
        slideLayoutIdAdder = new SlideLayoutIdEntry.AddEntryDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData.AddSldLayoutIdInternal()";
            }

            @Override
            public SlideLayoutIdEntry create()
            {
                return SlideLayoutIdList.this.createSlideLayoutId();
            }

        };
        slideLayoutIdAppender = new SlideLayoutIdEntry.SetEntryDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData.AppendSldLayoutIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListEntryElementData)";
            }

        };
    }

    @Override
    protected void initRequiredChildren()
    {
    }

    @Override
    public void writeXml(String serializationPrefix, XmlWriter xw, String elementName)
    {
        xw.writeStartElement(serializationPrefix, elementName, null);
        // Disposing the iterator in finally, when it implements Disposable, happens even if an
        // entry's writeXml throws partway through the list.
        Iterator iterator = slideLayoutIds.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                ((SlideLayoutIdEntry)iterator.next()).writeXml("p", xw, "sldLayoutId");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        xw.writeEndElement();
    }

    public final SlideLayoutIdEntry.AddEntryDelegate getSlideLayoutIdAdder()
    {
        return slideLayoutIdAdder;
    }

    private SlideLayoutIdEntry createSlideLayoutId()
    {
        // The entry is stored before it is returned, so any values the caller sets on it show up
        // when the list is written.
        SlideLayoutIdEntry item = new SlideLayoutIdEntry();
        slideLayoutIds.addItem(item);
        return item;
    }

    public final SlideLayoutIdEntry[] getSlideLayoutIdArray()
    {
        // The result lists entries in append order, parsed ones followed by any added through the
        // adder afterwards.
        return slideLayoutIds.toArray(new SlideLayoutIdEntry[0]);
    }
}
