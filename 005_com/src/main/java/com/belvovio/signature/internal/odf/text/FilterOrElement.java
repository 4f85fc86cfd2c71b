/*
 * Holds an ordered list of filter-and and filter-condition nodes, each wrapped in a NamedChoice
 * whose name records its kind. readXml builds a node from the reader for each matching child and
 * appends it in document order. createExpressionNode, reached through expressionAdder, appends a
 * new empty node instead. writeXml replays the list in the same order, dispatching on the stored
 * name, between a start and end element named by the caller.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import java.util.Iterator;

// только 2 ноды: filter-and и filter-condition
public class FilterOrElement extends ElementBase
{
    /**
     * Created in initDefaults; readXml and createExpressionNode add to it, so initDefaults must
     * have run before either one, or addItem hits a null list.
     */
    private GenericList<NamedChoice> filterNodes;
    private NamedChoice.CreatorDelegate expressionAdder;
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String elemName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean useSwitch = false;
        // after a skip the reader already stands on the next node
        while ( (useSwitch && !reader.isEof()) || reader.read() )
        {
            useSwitch = false;
            if (reader.getNodeType() == 1)
            {
                switch (childKeys.indexOf(reader.getLocalName()))
                {
                    case 0: 
                        FilterAnd filterAnd = new FilterAnd(reader);
                        // The name stored with the node is what writeXml later uses to choose the
                        // cast and the element name.
                        filterNodes.addItem(new NamedChoice("filter-and", filterAnd));
                        break;
                    case 1: 
                        FilterCondition filterCondition = new FilterCondition(reader); 
                        filterNodes.addItem(new NamedChoice("filter-condition", filterCondition));
                        break;
                    // Unknown children are dropped and are not kept for writing back.
                    default: reader.skip(); useSwitch = true; break;
                }
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elemName)) break;
        }
    }
    
    /**
     * Reads no attributes and never moves off the element, so no moveToElement is needed before
     * readXml checks isEmptyElement.
     */
    private void readAttributes(XmlReader reader)
    {
    }
        
    public FilterOrElement(XmlReader reader)
    {
        this.readFrom(reader);
    }
    
    public FilterOrElement()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        filterNodes = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {
        // Its createPosition forwards to createExpressionNode, so each call appends one node to
        // filterNodes.
        expressionAdder = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterOrElementData.AddExpressionNodesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return createExpressionNode(name);
            }
        };
    }

    @Override
    protected void afterInit()
    {
        
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        
        Iterator<NamedChoice> iter = filterNodes.getIterator();
        try
        {
            while (iter.hasNext())
            {
                NamedChoice cond = iter.next();
                // Each node is written with the table prefix and its stored name, for example
                // filter-condition as table:filter-condition.
                switch (childKeys.indexOf(cond.getName()))
                {
                    case 0: ((FilterAnd)cond.getValue()).writeXml("table", writer, cond.getName()); break;
                    case 1: ((FilterCondition)cond.getValue()).writeXml("table", writer, cond.getName()); break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements Disposable, and the finally block
            // does this even if a node's writeXml throws.
            if (TypeHelper.isInstanceOf(iter, Disposable.class))
                ((Disposable)iter).dispose();
        }
        writer.writeEndElement();
    }
    
    private NamedChoice createExpressionNode(String elemName)
    {
        NamedChoice exp;
        // Example: filter-and maps to index 0 and yields an empty FilterAnd; any other name throws
        // Wrong element before anything is added.
        switch (childKeys.indexOf(elemName))
        {
            case 0: exp = new NamedChoice("filter-and", new FilterAnd()); break;
            case 1: exp = new NamedChoice("filter-condition", new FilterCondition()); break;
            default: throw new BaseException(StringUtils.concatAll("Wrong element: ", elemName));
        }
        filterNodes.addItem(exp);
        return exp;
    }
        
    /**
     * The index order 0 and 1 fixes the case numbers in readXml, writeXml and
     * createExpressionNode.
     */
    private static final NameTable childKeys = new NameTable(
        "filter-and", 
        "filter-condition");
}
