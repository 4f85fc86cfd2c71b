/*
 * Reads and writes a filter-and element, which has no attributes and holds an ordered list of
 * expressions, each a filter-or or a filter condition. readXml appends a NamedChoice for each
 * recognised child in document order and skips everything else, and writeXml writes the list back
 * in the same order. createExpressionNode, reached through the delegate built in initDelegates,
 * adds a new empty expression to the end of the same list.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FilterAnd extends ElementBase
{
    /**
     * Entries in the order they were read or created. Each entry's name is "filter-or" or
     * "filter-condition", and that name decides the cast on write.
     */
    private GenericList<NamedChoice> expressions;

    private NamedChoice.CreatorDelegate expressionNodeDelegate;

    /**
     * Called where the other elements call parseAttributes; any attributes present are left unread
     * and the reader stays on the element node.
     */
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
        // skip is true right after reader.skip(), which has already moved the reader on, so the
        // loop examines the current node without another read().
        while ((skip && !reader.isEof()) || reader.read())
        {
            skip = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // The index order here differs from Filter: 0 is filter-or and 1 is
                    // filter-condition. A nested filter-and is not in the table, so it is skipped
                    // with its whole subtree.
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            filterOrElement temp = new filterOrElement(reader);
                            this.expressions.addItem(new NamedChoice("filter-or", temp));
                        }
                        break;
                        case 1:
                        {
                            FilterCondition temp = new FilterCondition(reader);
                            this.expressions.addItem(new NamedChoice("filter-condition", temp));
                        }
                        break;
                        default:
                            reader.skip();
                            skip = true;
                            break;
                    }
                    break;
                // Only an end tag with this element's own local name ends reading.
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                        return;
                    break;
            }
        }
    }

    public FilterAnd(XmlReader reader)
    {
        readFrom(reader);
    }

    public FilterAnd()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // The list must exist before readXml or createExpressionNode add to it.
        this.expressions = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {
        this.expressionNodeDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return expressionNodeDelegate_MethodInfo;
            }

            @Override
            public NamedChoice createPosition(String elementName)
            {
                return createExpressionNode(elementName);
            }
        };
    }

    @Override
    protected void postInit()
    {
    }

    private static final NameTable elementNames = new NameTable(
        "filter-or",
        "filter-condition"
    );

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        Iterator iterator = this.expressions.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice expressionNode = (NamedChoice) iterator.next();
                // An entry whose name is not in elementNames matches no case and is left out of
                // the output.
                switch (elementNames.indexOf(expressionNode.getName()))
                {
                    case 0:
                    {
                        filterOrElement temp = (filterOrElement)expressionNode.getValue();
                        // Written with the table prefix and the stored name, e.g. table:filter-or.
                        temp.writeXml("table", writer, expressionNode.getName());
                    }
                    break;
                    case 1:
                    {
                        FilterCondition temp = (FilterCondition)expressionNode.getValue();
                        temp.writeXml("table", writer, expressionNode.getName());
                    }
                    break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, even if writing an
            // expression throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Unlike the Filter version, this never refuses because entries already exist: each call
     * appends one more empty expression and returns it. Any name other than "filter-or" or
     * "filter-condition" throws "Wrong element: " followed by the name, and nothing is added.
     */
    private NamedChoice createExpressionNode(String elementName)
    {
        NamedChoice returnedExpressionNode;
        switch (elementNames.indexOf(elementName))
        {
            case 0:
                returnedExpressionNode = new NamedChoice("filter-or", new filterOrElement());
                break;
            case 1:
                returnedExpressionNode = new NamedChoice("filter-condition", new FilterCondition());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", elementName));
        }
        this.expressions.addItem(returnedExpressionNode);
        return returnedExpressionNode;
    }

    private static String expressionNodeDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterAndElementData.AddExpressionNodesInternal(System.String)";
}
