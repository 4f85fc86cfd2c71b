/*
 * Holds a list of 32-bit unsigned indices read from repeated idx child elements and writes them
 * back in the same order. readXml collects the text of each idx child, parses it and appends it,
 * skipping every other child. writeXml emits one idx text element per stored value. The list is
 * created in initDefaults, and both methods rely on it being there.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.serialization.support.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class IndexListElement extends ShapeElementBase
{
    /**
     * Entries keep read order, and duplicates are kept as separate entries.
     */
    private GenericList<Long> indices;
    public static abstract class Creator extends Delegate
    {
    }
    public static abstract class Reader extends Delegate
    {
    }
    /**
     * Reading data from reader.
     * 
     * @param baseReader
     */
    @Override
    protected void readXml(XmlReader baseReader)
    {
        String elementName = baseReader.getName();
        readStart(baseReader);
        // An empty element has no children, so the list stays as initDefaults left it.
        if (baseReader.isEmptyElement())
            return;
        boolean skippedPrv = false;
        // after a skip the reader already stands on the next node
        while (skippedPrv && !baseReader.isEof() || baseReader.readNext())
        {
            skippedPrv = false;
            // 15: end element
            if (baseReader.getNodeType() == 15 && StringUtils.equalsNullSafe(baseReader.getName(), elementName))
                break;
            // 1: start element
            if (baseReader.getNodeType() != 1) // Iterate to next node
                continue;
            String qName = baseReader.getName();
            switch (NAMES.indexOf(qName))
            {
                case  0:
                    String svIdx;
                    svIdx = baseReader.readElementText();
                    // For an empty idx element this break leaves the switch before parsing, so an
                    // idx written as a self-closing tag adds no entry.
                    if (baseReader.isEmptyElement())
                        break;
                    // Reading goes on until an end element, joining text that arrives as several
                    // nodes into one string before it is parsed.
                    while (baseReader.getNodeType() !=  15)
                    {
                        baseReader.readNext();
                        svIdx = StringUtils.concat(svIdx, baseReader.readElementText());
                    }
                    // The mask keeps only the low 32 bits as a non-negative long. If the parser
                    // returns an int, a result of -1 for the text 4294967295 becomes 4294967295L
                    // rather than a negative value.
                    long vIdx = XmlConvert.parseUnsignedInt(svIdx) & 0xFFFFFFFFL;
                    indices.addItem(vIdx);
                    break;
                default:
                {
                    baseReader.skip();
                    skippedPrv = true;
                    break;
                }
            }
        }
    }
    private void readStart(XmlReader baseReader)
    {
    }
    public IndexListElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    public IndexListElement()
    {
        this.resetState();
    }
    /**
     * Init default value.
     */
    @Override
    protected void initDefaults()
    {
        // readXml and writeXml use indices without a null check, so this must run before either of
        // them.
        indices = new GenericList<Long>();
    }
    @Override
    protected void initDelegates()
    {
    }
    @Override
    protected void finishInit()
    {
    }
    /**
     * Write element to writer.
     * 
     * @param writer
     */
    @Override
    public void writeXml(String nsName, XmlWriter writer, String name)
    {
        writer.writeStartElement(nsName, name, null);
        Iterator iterator = this.indices.iterator();
        try
        {
            while (iterator.hasNext())
            {
                Object value = iterator.next();
                // Each child is written with the cx namespace argument whatever nsName the outer
                // element uses. The cast unboxes the stored element back to a long.
                this.writeText("cx", writer, "idx", XmlConvert.formatLong(TypeHelper.cast(value, Long.TYPE).longValue()), false);
            }
        }
        finally 
        {
            // The iterator is disposed only when it implements Disposable, and the finally block
            // does this even if writing throws.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        writer.writeEndElement();
    }
    private static final NameTable NAMES = new NameTable("idx");
}
