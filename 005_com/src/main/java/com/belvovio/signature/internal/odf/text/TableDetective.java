/*
 * Reads and writes a detective element with no attributes and two lists of children: highlighted
 * ranges and operations. readXml sorts each recognised child into its list by local name and skips
 * any other child subtree. writeXml writes all highlighted ranges first and then all operations,
 * so children that were interleaved in the input come out grouped. initDelegates builds four
 * delegate objects, each of which only reports an id string.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TableDetective extends ElementBase
{
    /**
     * One entry per highlighted-range child, in reading order.
     */
    private GenericList<cellRangeElement> highlightedRanges;

    /**
     * One entry per operation child, in reading order.
     */
    private GenericList<indexedName> operations;

    private void skipAttributes(XmlReader reader)
    {
        // this element has no attributes to read
    }
    
    @Override 
    protected void readXml(XmlReader reader) 
    {
        String startName = reader.getLocalName();
        skipAttributes(reader);
        if (reader.isEmptyElement()) 
        {
            return;
        }
        boolean skip = false;
        // After reader.skip() the reader is already past the skipped subtree, so skip makes the
        // next pass look at the current node instead of reading past it.
        while ((skip && !reader.isEof()) || reader.read()) 
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                case 1:
                    // Index 0 "highlighted-range" fills highlightedRanges, and index 1 "operation"
                    // fills operations; each object's constructor reads the child from the current
                    // position.
                    switch (elementNames.indexOf(reader.getLocalName())) {

                        case 0:
                        {
                            cellRangeElement temp = new cellRangeElement(reader);
                            highlightedRanges.addItem(temp);
                        }
                        break;
                        case 1:
                        {
                            indexedName temp = new indexedName(reader);
                            operations.addItem(temp);
                        }
                        break;
                        default:
                            reader.skip();
                            skip = true;
                            break;
                    }

                    break;
                // Reading stops at the end tag whose local name matches the start element; other
                // end tags are passed over.
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), startName)) {
                        return;
                    }

                    break;
            }
        }
    }
    
    public TableDetective(XmlReader reader) 
    {
        readFrom(reader);
    }
    
    public TableDetective()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // Both lists must exist before readXml appends to them.
        this.highlightedRanges = new GenericList<cellRangeElement>();
        this.operations = new GenericList<indexedName>();
    }

    @Override
    protected void initDelegates()
    {
        this.addRangeDelegate = new com.belvovio.signature.internal.odf.text.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return addRangeDelegate_MethodInfo;
            }
        };
        this.appendRangeDelegate = new com.belvovio.signature.internal.odf.text.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return appendRangeDelegate_MethodInfo;
            }
        };
        // The fully qualified name selects the package-level type, because inside this class the
        // simple name AddDelegate means the nested class declared below.
        this.addOperationDelegate = new com.belvovio.signature.internal.odf.text.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return addOperationDelegate_MethodInfo;
            }
        };
        this.appendOperationDelegate = new com.belvovio.signature.internal.odf.text.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return appendOperationDelegate_MethodInfo;
            }
        };
    }

    @Override
    protected void postInit()
    {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // For example, input with operation, highlighted-range, operation is written back as
        // highlighted-range, operation, operation.
        Iterator iterator = highlightedRanges.iterator();
        try
        {
            while (iterator.hasNext())
            {
                cellRangeElement o = (cellRangeElement) iterator.next();
                // Every range is written as table:highlighted-range, whatever name it was read
                // under.
                o.writeXml("table", writer, "highlighted-range");
            }
        }
        finally
        {
            // Disposed only when the iterator implements IDisposable, and inside finally, so this
            // runs even if writing a range throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // A second iterator with its own finally block, so the first one has already been released
        // before the operations are written.
        Iterator iterator1 = operations.iterator();
        try
        {
            while (iterator1.hasNext())
            {
                indexedName o = (indexedName) iterator1.next();
                o.writeXml("table", writer, "operation");
            }
        }
        finally
        {
            if (TypeCheck.isInstance(iterator1, IDisposable.class))
            {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Closes the element only after both lists have been written.
        writer.writeEndElement();
    }

    private com.belvovio.signature.internal.odf.text.ElementAdder addRangeDelegate;
    private com.belvovio.signature.internal.odf.text.ElementSetter appendRangeDelegate;
    private com.belvovio.signature.internal.odf.text.AddDelegate addOperationDelegate;
    private com.belvovio.signature.internal.odf.text.SetDelegate appendOperationDelegate;

    /**
     * Used only by readXml to route children; writeXml writes the two names as literals.
     */
    private static final NameTable elementNames = new NameTable(
			"highlighted-range",
			"operation"
    );
    private static String addRangeDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddHighlightedRangeInternal()";
    private static String appendRangeDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendHighlightedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HighlightedRangeElementData)";
    private static String addOperationDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddOperationInternal()";
    private static String appendOperationDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendOperationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_OperationElementData)";

    /**
     * Empty Delegate subclasses with no members of their own.
     */
    public static abstract class AddDelegate extends Delegate {}

    public static abstract class AppendDelegate extends Delegate {}
}
