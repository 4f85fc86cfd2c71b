/*
 * Reads and writes a filter element with four attributes and at most one expression child: a
 * filter condition, a filter-and or a filter-or. The attributes are the target range address, the
 * condition source, the condition source range address and display-duplicates. readXml wraps the
 * child it builds in a NamedChoice tagged with its element name, and writeXml uses that tag to
 * choose the cast and the output name. createExpressionNode, reached through the delegate built in
 * initDelegates, creates an empty expression of a named kind and refuses to make a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class Filter extends ElementBase
{
    private String targetRangeAddress;

    private int conditionSource;

    private String conditionSourceRangeAddress;

    private boolean displayDuplicates;

    /**
     * Holds the single expression child together with its element name; it is null until one is
     * read or created.
     */
    private NamedChoice expressionNode;

    /**
     * Forwards createPosition calls to createExpressionNode, so code holding this delegate can
     * create the expression for this filter.
     */
    private NamedChoice.CreatorDelegate expressionNodeDelegate;

    /**
     * Entries 3 to 6 of elementNames are the attributes, looked up first by the name as written
     * and then by the result of resolveQualifiedName. Names that match entries 0 to 2, or nothing
     * at all, are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean used = true;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 3:
                    this.targetRangeAddress = reader.getValue();
                    break;
                case 4:
                    // ScopeType.parse turns the text into the int code that writeXml compares
                    // against selfValue.
                    this.conditionSource = ScopeType.parse(reader.getValue());
                    break;
                case 5:
                    this.conditionSourceRangeAddress = reader.getValue();
                    break;
                case 6:
                    // For example, "false" makes displayDuplicates false, which writeXml writes
                    // back because it differs from the default true.
                    this.displayDuplicates = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    used = false;
                    break;
            }
            if (!used)
            {
                String qname = resolveQualifiedName(reader);

                switch (elementNames.indexOf(qname))
                {
                    case 3:
                        this.targetRangeAddress = reader.getValue();
                        break;
                    case 4:
                        this.conditionSource = ScopeType.parse(reader.getValue());
                        break;
                    case 5:
                        this.conditionSourceRangeAddress = reader.getValue();
                        break;
                    case 6:
                        this.displayDuplicates = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override 
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skip = false;
        // reader.skip() already moves past the subtree, so skip lets the next pass handle the node
        // the reader now sits on instead of reading again.
        while ((skip && !reader.isEof()) || reader.read())
        {
            skip = false;
            switch (reader.getNodeType())
            {
                case 1:
                    // Each recognised child overwrites expressionNode, so when several expression
                    // children appear, the last one read is kept.
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                        {
                            FilterCondition temp = new FilterCondition(reader);
                            // The tag given here must equal the elementNames entry, because
                            // writeXml looks it up to decide the cast.
                            this.expressionNode = new NamedChoice("filter-condition", temp);
                        }
                        break;
                        case 1:
                        {
                            FilterAnd temp = new FilterAnd(reader);
                            this.expressionNode = new NamedChoice("filter-and", temp);
                        }
                        break;
                        case 2:
                        {
                            filterOrElement temp = new filterOrElement(reader);
                            this.expressionNode = new NamedChoice("filter-or", temp);
                        }
                        break;
                        default:
                            reader.skip();
                            skip = true;
                            break;
                    }
                    break;
                // Returns at this element's own end tag; end tags of nested children with other
                // local names fall through and reading continues.
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                        return;
                    break;
            }
        }
    }

    /**
     * The parsed code for "self", used as the default condition source and the value writeXml
     * leaves out.
     */
    public static final int selfValue = ScopeType.parse("self");

    public Filter(XmlReader reader)
    {
        readFrom(reader);
    }

    public Filter()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // Self and true are the values writeXml omits, so a filter left with these values gets
        // neither attribute written. The address fields and expressionNode are not set here.
        this.conditionSource = selfValue;
        this.displayDuplicates = true;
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

    /**
     * Indexes 0 to 2 are child element names, used in readXml, createExpressionNode and writeXml.
     * Indexes 3 to 6 are attribute names, matched only in parseAttributes.
     */
    private static final NameTable elementNames = new NameTable(
        "filter-condition",
        "filter-and",
        "filter-or",
        "table:target-range-address",
        "table:condition-source",
        "table:condition-source-range-address",
        "table:display-duplicates"
    );

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.targetRangeAddress != null)
            writer.writeAttributeString("table:target-range-address", this.targetRangeAddress);

        if (this.conditionSource != selfValue)
            writer.writeAttributeString("table:condition-source", ScopeType.format(this.conditionSource));

        if (this.conditionSourceRangeAddress != null)
            writer.writeAttributeString("table:condition-source-range-address", this.conditionSourceRangeAddress);

        if (this.displayDuplicates != true)
            writer.writeAttributeString("table:display-duplicates", this.displayDuplicates ? "true" : "false");

        if (this.expressionNode != null)
        {
            // The stored name decides the cast; a name outside entries 0 to 2 matches no case, and
            // nothing is written for the expression.
            switch (elementNames.indexOf(this.expressionNode.getName()))
            {
                case 0:
                {
                    FilterCondition temp = (FilterCondition)this.expressionNode.getValue();
                    // The child is written with the table prefix and the name stored in the
                    // choice, e.g. a filter-and child comes out as table:filter-and.
                    temp.writeXml("table", writer, this.expressionNode.getName());
                }
                break;
                case 1:
                {
                    FilterAnd temp = (FilterAnd)this.expressionNode.getValue();
                    temp.writeXml("table", writer, this.expressionNode.getName());
                }
                break;
                case 2:
                {
                    filterOrElement temp = (filterOrElement)this.expressionNode.getValue();
                    temp.writeXml("table", writer, this.expressionNode.getName());
                }
                break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Creates an empty expression of the named kind, stores it as this filter's expression and
     * returns it. It throws when an expression is already present, whether that came from reading
     * or from an earlier call. It also throws for any name other than the three expression kinds,
     * e.g. "table:target-range-address" is index 3 and gives "Wrong element:
     * table:target-range-address".
     */
    private NamedChoice createExpressionNode(String elementName)
    {
        NamedChoice returnedExpressionNode;
        if (this.expressionNode != null)
        {
            throw new BaseException("ExpressionNode already is initialized.");
        }

        switch (elementNames.indexOf(elementName))
        {
            case 0:
                returnedExpressionNode = new NamedChoice("filter-condition", new FilterCondition());
                break;
            case 1:
                returnedExpressionNode = new NamedChoice("filter-and", new FilterAnd());
                break;
            case 2:
                returnedExpressionNode = new NamedChoice("filter-or", new filterOrElement());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", elementName));
        }
        this.expressionNode = returnedExpressionNode;
        return returnedExpressionNode;
    }

    private static String expressionNodeDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData.AddExpressionNodeInternal(System.String)";

    /**
     * Empty Delegate subclasses with no members of their own.
     */
    public static abstract class ExpressionNodeAdder extends Delegate {}

    public static abstract class ExpressionNodeAppender extends Delegate {}
}
