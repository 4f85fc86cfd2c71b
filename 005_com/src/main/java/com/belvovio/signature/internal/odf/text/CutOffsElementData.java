/*
 * Holds an ordered list of cut-off children, each a NamedChoice that pairs the element name
 * insertion-cut-off or movement-cut-off with a TableReference2 or a TableRangeSpan. readXml fills
 * the list from a reader. createCutOff, reached through cutOffDelegate, appends an empty entry by
 * name. writeXml walks the list back out in the same order. The positions 0 and 1 in cutOffNames
 * pick the value type in all three switches, so a name and its value type must stay paired in each
 * of them.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.formats.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.formats.presentation.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.formats.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.presentation.ms.System.Xml.XmlWriter;

public class CutOffsElementData extends ElementBase
{
    /**
     * Keeps document order and keeps duplicates; writeXml emits the entries in exactly this order.
     */
    private GenericList<NamedChoice> cutOffs;

    public abstract static class CutOffsHandler extends Delegate
    {
    }
    public abstract static class CutOffsDelegate extends Delegate
    {
    }

    
    private NamedChoice.CreatorDelegate cutOffDelegate;
    
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so the loop below would run on into the parent's
        // content; return with only the attributes read.
        if (reader.isEmptyElement()) return;
        boolean flag = false;
        // node type 15 is an end element, 1 is an element
        while ((flag && !reader.isEof()) || reader.read())
        {
            // flag is set after skip(), which already leaves the reader on the node after the
            // skipped element. The short-circuit in the loop test then uses that node instead of
            // calling read() and stepping past it. Example: with two unknown siblings, skipping
            // the first lands on the second, which is handled on the next pass.
            flag = false;
            if (reader.getNodeType() == 15)
            {
                // Only an end tag with this element's own local name ends the loop; any other end
                // tag falls through and reading goes on.
                if (StringExtensions.equalsNullSafe(reader.getLocalName(), nodeName)) return;
            }
            else if (reader.getNodeType() == 1)
            {
                // Position 0 or 1 in cutOffNames selects the value type, and that type's
                // constructor reads the child from the reader.
                switch (cutOffNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        TableReference2 cutOff = new TableReference2(reader);
                        cutOffs.addItem(new NamedChoice("insertion-cut-off", cutOff));
                        break;
                    case 1:
                        TableRangeSpan movement = new TableRangeSpan(reader);
                        cutOffs.addItem(new NamedChoice("movement-cut-off", movement));
                        break;
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    /**
     * These are element local names, not qualified names, because readXml matches
     * reader.getLocalName(). Their order sets the case numbers used by every switch in the class.
     */
    private static final NameTable cutOffNames = new NameTable(
            "insertion-cut-off",
            "movement-cut-off");
    private void readAttributes(XmlReader reader)
    {
    }
    
    public CutOffsElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public CutOffsElementData()
    {
        resetState();
    }
    
    
    @Override
    protected void initializeFields()
    {
        cutOffs = new GenericList<NamedChoice>();
    }

    @Override
    protected void initializeDelegates()
    {
        // Wraps createCutOff so that code holding this delegate can add an empty cut-off by
        // element name.
        cutOffDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData.AddCutOffInternal(System.String)"; }
            @Override
            public NamedChoice createPosition(String name) { return createCutOff(name); }
        };
    }

    @Override
    protected void completeInitialization()
    {
    }
    
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        Iterator<NamedChoice> iterator_cutOffs = cutOffs.iterator();
        try
        {
            while (iterator_cutOffs.hasNext())
            {
                NamedChoice value_cutOff = iterator_cutOffs.next();
                // The cast picks the type from the stored name, which relies on readXml and
                // createCutOff pairing each name with its type. An entry whose name is in neither
                // position matches no case and is not written.
                switch (cutOffNames.indexOf(value_cutOff.getName()))
                {
                    case 0:
                        ((TableReference2)value_cutOff.getValue()).writeXml("table", writer, value_cutOff.getName());
                        break;
                    case 1:
                        ((TableRangeSpan)value_cutOff.getValue()).writeXml("table", writer, value_cutOff.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even if a child write throws, and disposes the iterator only when it implements
            // Disposable.
            if (TypeHelper.isInstanceOf(iterator_cutOffs, Disposable.class)) { ((Disposable)iterator_cutOffs).dispose(); }
        }
        writer.writeEndElement();
    }
    
    
    /**
     * Appends a fresh, empty value to cutOffs and returns that same NamedChoice, so the caller
     * fills the instance that is already in the list. Example: movement-cut-off yields a
     * NamedChoice wrapping a new TableRangeSpan. Any other name throws BaseException with Wrong
     * element: followed by the name, and nothing is added.
     */
    private NamedChoice createCutOff(String name)
    {
        NamedChoice cutOff;
        switch (cutOffNames.indexOf(name))
        {
            case 0:
                cutOff = new NamedChoice("insertion-cut-off", new TableReference2());
                break;
            case 1:
                cutOff = new NamedChoice("movement-cut-off", new TableRangeSpan());
                break;
            default:
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", name));
        }
        cutOffs.addItem(cutOff);
        return cutOff;
    }
}
