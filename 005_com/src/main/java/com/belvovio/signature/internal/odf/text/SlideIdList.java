/*
 * Holds an ordered list of slide-id entries, read from sldId children and written back as sldId
 * elements under the prefix "p". readXml appends one SlideIdEntry per sldId child, keeping
 * duplicates, and skips any other child. createSlideId, reached through the adder delegate,
 * appends an empty entry to the same list. writeXml and getSlideIdArray both follow list order, so
 * entries come out in the order they were appended.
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

public class SlideIdList extends ShapeElementBase
{
    public abstract static class SlideIdListAppendHandler extends Delegate
    {
    }

    public abstract static class SlideIdListAddHandler extends Delegate
    {
        public abstract SlideIdList createSlideIdList()

        ;
    }

    /**
     * Created in initDefaults; readXml and createSlideId append to it, and writeXml iterates it
     * without a null check.
     */
    private GenericList<SlideIdEntry> slideIds;

    private SlideIdEntry.SlideIdEntryExtLstAdder slideIdAdder

    ;

    private SlideIdEntry.SlideIdEntryExtLstSetter slideIdAppender

    ;

    /**
     * Index 0, sldId, is the only child name handled in readXml.
     */
    private static final NameTable childElementNames = new NameTable("sldId");

    @Override
    protected void readXml(XmlReader xr)
    {
        boolean skipReading = false;
        final String elementName = xr.getName();
        readAttributes(xr);
        if (xr.isEmptyElement())
        {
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
                    // SlideIdEntry consumes its own attributes and children from the shared
                    // reader, stopping at its own end tag, so this loop resumes at the entry's
                    // next sibling.
                    SlideIdEntry slideId = new SlideIdEntry(xr);
                    slideIds.addItem(slideId);
                }

                continue;

            }
            // After skipElement the reader already sits on the next node, and the flag keeps the
            // loop test from reading past it.
            xr.skipElement();
            skipReading = true;
        }
    }


    private void readAttributes(XmlReader xr)
    {
    }


    public SlideIdList(XmlReader xr)
    {
        readFrom(xr);
    }

    public SlideIdList()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        slideIds = new GenericList<SlideIdEntry>();
    }

    @Override
    protected void initDelegates()
    {
        // The adder's createSlideId forwards to the private method of the same name in this list;
        // the appender defines only getDelegateId.
        slideIdAdder = new SlideIdEntry.SlideIdEntryExtLstAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData.AddSldIdInternal()";
            }

            @Override
            public SlideIdEntry createSlideId()
            {
                return SlideIdList.this.createSlideId();
            }

        };
        slideIdAppender = new SlideIdEntry.SlideIdEntryExtLstSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData.AppendSldIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData)";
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
        // The iterator is disposed in the finally block when it implements Disposable, so it is
        // released even if an entry's writeXml throws.
        Iterator iterator = slideIds.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                ((SlideIdEntry)iterator.next()).writeXml("p", xw, "sldId");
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

    public final SlideIdEntry.SlideIdEntryExtLstAdder getSlideIdAdder()
    {
        return slideIdAdder;
    }

    private SlideIdEntry createSlideId()
    {
        // The entry is added before it is returned, so its id and relation id must be set through
        // its setters before this list is written.
        SlideIdEntry item = new SlideIdEntry();
        slideIds.addItem(item);
        return item;
    }

    public final SlideIdEntry[] getSlideIdArray()
    {
        // The array follows list order: entries in the order readXml or createSlideId appended
        // them.
        return slideIds.toArray(new SlideIdEntry[0]);
    }
}
