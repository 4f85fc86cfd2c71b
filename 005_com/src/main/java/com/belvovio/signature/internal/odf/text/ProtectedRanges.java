/*
 * Reads a protectedRanges container into a list of ProtectedRange objects and writes them back in
 * the same order. For each child named protectedRange, readXml passes the reader to the
 * ProtectedRange constructor, which consumes that child; any other child element is skipped.
 * writeXml wraps the ranges in a start and end element under the caller's prefix and name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ProtectedRanges extends ElementBase
{
    /**
     * Filled in document order by readXml and walked in that same order by writeXml.
     */
    private GenericList<ProtectedRange> protectedRanges;
    public abstract static class ProtectedRangesAddCallback extends Delegate
    {
    }

    public abstract static class ProtectedRangesWriter extends Delegate
    {
        public abstract void invoke(ProtectedRanges owner);
    }

    private ProtectedRange.ProtectedRangeAddCallback addCallback;
    private ProtectedRange.ProtectedRangeAppendCallback appendCallback;
    /**
     * protectedRange is the only entry, so it alone selects case 0 in readXml; any other child
     * name goes to the default branch.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("protectedRange");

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
                        {
                            // The constructor reads this child's attributes and content itself.
                            // lastSkipped therefore stays false, and the next pass reads on from
                            // where the child stopped.
                            ProtectedRange elt = new ProtectedRange(reader);
                            protectedRanges.addItem(elt);
                            break;
                        }
                        default:
                            // skip moves the reader past the unknown child's subtree onto the next
                            // node, and lastSkipped keeps the loop from reading past that node.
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

    public ProtectedRanges(XmlReader reader)
    {
        readFrom(reader);
    }

    public ProtectedRanges()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        protectedRanges = (new GenericList<ProtectedRange>());
    }

    @Override
    protected void initializeDelegates()
    {
    	// Each callback defines only getDelegateId, which returns a fixed identifier string.
    	addCallback = new ProtectedRange.ProtectedRangeAddCallback()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangesElementData.AddProtectedRangeInternal()";
    		}

    	};
    	appendCallback = new ProtectedRange.ProtectedRangeAppendCallback()
    	{
    		@Override
    		public String getDelegateId()
    		{
    			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangesElementData.AppendProtectedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ProtectedRangeElementData)";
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
        // The finally block disposes the iterator when it is Disposable, so it is released even if
        // writing a range throws.
        Iterator<ProtectedRange> iterator = protectedRanges.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                ProtectedRange item = iterator.next();
                // Children always get the ssml prefix and the protectedRange name, whatever prefix
                // the container was written with.
                item.writeXml("ssml", writer, "protectedRange");
            }

        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
