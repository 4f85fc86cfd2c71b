/*
 * Holds one diagram condition element: eleven attribute values plus an ordered list of child
 * elements of nine kinds, each wrapped in a NamedChoice with its tag name. readXml stores the
 * attributes through parseAttributes, then walks the element's content and builds a typed child
 * for each recognised tag. writeXml emits the same shape back and leaves out most attributes that
 * still hold their defaults. createChild, reached through the creator delegate built in
 * initDelegates, appends an empty child by tag name. One childNames table serves both lookups:
 * indexes 0 to 8 are child tags and 9 to 19 are attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Strings;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter3;
import com.belvovio.signature.internal.core.office.slides.xml.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.xml.util.TypeChecks;

public class DiagramWhenElement extends ElementBase
{
    private String name;
    private String axis;
    private String ptType;
    private String hideLastTrans;
    private String st;
    private String cnt;
    private String step;
    /**
     * Integer code from FunctionTypeMap.parse, turned back into text by FunctionTypeMap.format on
     * output.
     */
    private int func;
    private String arg;
    /**
     * Integer code from ComparisonOperatorMap.parse, turned back into text by
     * ComparisonOperatorMap.format on output.
     */
    private int op;
    /**
     * The only attribute that initDefaults does not set; writeXml writes it with no default check.
     */
    private String val;

    /**
     * Children in document order; each NamedChoice pairs the tag name with the typed element data,
     * and writeXml switches on that name to choose the cast.
     */
    private GenericList<NamedChoice> children;
    /**
     * Creator delegate built in initDelegates; its createPosition forwards to createChild.
     */
    private NamedChoice.CreatorDelegate delegate;

    /**
     * Empty abstract Delegate subclasses with no members of their own.
     */
    public static abstract class ElementHandler extends Delegate
    {
    }

    public static abstract class ChildHandler extends Delegate
    {
    }

    /**
     * The element's local name is captured before the attributes are read so the content loop can
     * recognise this element's own closing tag; an empty element has no content, so reading ends
     * after the attributes.
     */
    @Override
    protected void readXml(XmlReader xmlReader)
    {
        String savedName = xmlReader.getLocalName();

        // parseAttributes ends with moveToElement, so the reader is back on the element when
        // isEmptyElement is checked.
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already sits on the node following the skipped subtree, so the
        // loop condition tests isEof instead of calling read again, which would step past that
        // node unprocessed.
        boolean skip = false;
        // stop at the end tag of this element
        while ((skip && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !Strings.areEqual(xmlReader.getLocalName(), savedName)))
        {
            skip = false;

            // Only node type 1 is acted on; every other node type falls through and the loop reads
            // on.
            switch (xmlReader.getNodeType())
            {
                case 1:
                    // Child tags are matched by local name. An element whose name is an attribute
                    // name, such as val at index 19, lands in the default branch and is skipped.
                    switch (childNames.getIndex(xmlReader.getLocalName()))
                    {
                        case 0: // alg
                        {
                            // Each recognised child is built from the reader at its current
                            // position and then appended, so children keeps the source order.
                            CT_AlgorithmElementData newChild = new CT_AlgorithmElementData(xmlReader);
                            this.children.addItem(new NamedChoice("alg", newChild));
                        }
                        break;

                        case 1: // shape
                        {
                            CT_ShapeElementData newChild = new CT_ShapeElementData(xmlReader);
                            this.children.addItem(new NamedChoice("shape", newChild));
                        }
                        break;

                        case 2: // presOf
                        {
                            CT_PresOfElementData newChild = new CT_PresOfElementData(xmlReader);
                            this.children.addItem(new NamedChoice("presOf", newChild));
                        }
                        break;

                        case 3: // constrLst
                        {
                            CT_ConstraintListElementData newChild = new CT_ConstraintListElementData(xmlReader);
                            this.children.addItem(new NamedChoice("constrLst", newChild));
                        }
                        break;

                        case 4: // ruleLst
                        {
                            CT_RuleListElementData newChild = new CT_RuleListElementData(xmlReader);
                            this.children.addItem(new NamedChoice("ruleLst", newChild));
                        }
                        break;

                        case 5: // forEach
                        {
                            CT_ForEachElementData newChild = new CT_ForEachElementData(xmlReader);
                            this.children.addItem(new NamedChoice("forEach", newChild));
                        }
                        break;

                        case 6: // layoutNode
                        {
                            CT_LayoutNodeElementData newChild = new CT_LayoutNodeElementData(xmlReader);
                            this.children.addItem(new NamedChoice("layoutNode", newChild));
                        }
                        break;

                        case 7: // choose
                        {
                            CT_ChooseElementData newChild = new CT_ChooseElementData(xmlReader);
                            this.children.addItem(new NamedChoice("choose", newChild));
                        }
                        break;

                        case 8: // extLst
                        {
                            CT_OfficeArtExtensionListData newChild = new CT_OfficeArtExtensionListData(xmlReader);
                            this.children.addItem(new NamedChoice("extLst", newChild));
                        }
                        break;

                        default:
                            // Passes over the unrecognised element and its whole subtree; the flag
                            // stops the next loop test from reading one node too far.
                            xmlReader.skip();
                            skip = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Reads every attribute of the current element into the fields. A name is first looked up as
     * written, and only when that hits no attribute case is the name from resolveQualifiedName
     * looked up. Names matching neither, and child-tag names at indexes 0 to 8, leave the fields
     * untouched.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                // skip namespaces
            }
            else
            {
                boolean applied = true;

                // Example: axis="ch" finds index 10 directly and sets axis; a prefixed name not in
                // the table falls to default and is retried below.
                switch (childNames.getIndex(xmlReader.getName()))
                {
                    case 9/* name */:
                        this.name = xmlReader.getValue();
                        break;

                    case 10/* axis */:
                        this.axis = xmlReader.getValue();
                        break;

                    case 11/* ptType */:
                        this.ptType = xmlReader.getValue();
                        break;

                    case 12/* hideLastTrans */:
                        this.hideLastTrans = xmlReader.getValue();
                        break;

                    case 13/* st */:
                        this.st = xmlReader.getValue();
                        break;

                    case 14/* cnt */:
                        this.cnt = xmlReader.getValue();
                        break;

                    case 15/* step */:
                        this.step = xmlReader.getValue();
                        break;

                    case 16/* func */:
                        // func keeps the FunctionTypeMap code rather than the text.
                        this.func = FunctionTypeMap.parse(xmlReader.getValue());
                        break;

                    case 17/* arg */:
                        this.arg = xmlReader.getValue();
                        break;

                    case 18/* op */:
                        this.op = ComparisonOperatorMap.parse(xmlReader.getValue());
                        break;

                    case 19/* val */:
                        this.val = xmlReader.getValue();
                        break;
                    default:
                        applied = false;
                        break;
                }
                if (!applied)
                {
                    // Second attempt with the resolved name; continue here only moves on to the
                    // next attribute, since nothing follows this switch in the loop body.
                    switch (childNames.getIndex(resolveQualifiedName(xmlReader)))
                    {
                        case 9 /* name */:
                            this.name = xmlReader.getValue();
                            continue;

                        case 10 /* axis */:
                            this.axis = xmlReader.getValue();
                            continue;

                        case 11 /* ptType */:
                            this.ptType = xmlReader.getValue();
                            continue;

                        case 12 /* hideLastTrans */:
                            this.hideLastTrans = xmlReader.getValue();
                            continue;

                        case 13 /* st */:
                            this.st = xmlReader.getValue();
                            continue;

                        case 14 /* cnt */:
                            this.cnt = xmlReader.getValue();
                            continue;

                        case 15 /* step */:
                            this.step = xmlReader.getValue();
                            continue;

                        case 16 /* func */:
                            this.func = FunctionTypeMap.parse(xmlReader.getValue());
                            continue;

                        case 17 /* arg */:
                            this.arg = xmlReader.getValue();
                            continue;

                        case 18 /* op */:
                            this.op = ComparisonOperatorMap.parse(xmlReader.getValue());
                            continue;

                        case 19 /* val */:
                            this.val = xmlReader.getValue();
                            continue;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml relies on
        // for its isEmptyElement check and its content loop.
        xmlReader.moveToElement();
    }

    /**
     * The case numbers in readXml, parseAttributes, writeXml and createChild are positions in this
     * list, so inserting or reordering names shifts all of them.
     */
    private static final NameTable childNames = new NameTable("alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst", "name", "axis", "ptType", "hideLastTrans", "st", "cnt", "step", "func", "arg", "op", "val");

    /**
     * Fills the element from the reader through readFrom.
     */
    public DiagramWhenElement(XmlReader xmlReader)
    {
        readFrom(xmlReader);
    }

    /**
     * Creates an element without input through resetState.
     */
    public DiagramWhenElement()
    {
        resetState();
    }

    /**
     * writeXml mirrors these defaults: each string attribute equal to its value here is left off
     * on output, for example axis "none" or st "1". func and op start at 0 but are written
     * regardless, and a new empty children list is created.
     */
    @Override
    protected void initDefaults()
    {
        this.name = "";
        this.axis = "none";
        this.ptType = "all";
        this.hideLastTrans = "true";
        this.st = "1";
        this.cnt = "0";
        this.step = "1";
        this.func = 0;
        this.arg = "none";
        this.op = 0;
        this.children = new GenericList<NamedChoice>();
    }

    /**
     * The delegate's id string only labels it; createPosition does the work by calling
     * createChild.
     */
    @Override
    protected void initDelegates()
    {
        this.delegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_WhenElementData.AddChildNodeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return DiagramWhenElement.this.createChild(name);
            }
        };
    }

    @Override
    protected void postInit()
    {
    }

    /**
     * Writes the start tag with the given prefix and name, then the attributes, then each child in
     * list order with the dgm prefix and its stored tag name, then the end tag.
     */
    @Override
    public void writeXml(String nSlx, XmlWriter3 objXmlWriter, String elementName)
    {
        objXmlWriter.writeStartElement(nSlx, elementName, null);

        // Example: with axis "ch" and every other string attribute at its default, the tag carries
        // only axis, func, op and val.
        if (!"".equals(this.name))
        {
            objXmlWriter.writeAttributeString("name", this.name);
        }
        if (!"none".equals(this.axis))
        {
            objXmlWriter.writeAttributeString("axis", this.axis);
        }
        if (!"all".equals(this.ptType))
        {
            objXmlWriter.writeAttributeString("ptType", this.ptType);
        }
        if (!"true".equals(this.hideLastTrans))
        {
            objXmlWriter.writeAttributeString("hideLastTrans", this.hideLastTrans);
        }
        if (!"1".equals(this.st))
        {
            objXmlWriter.writeAttributeString("st", this.st);
        }
        if (!"0".equals(this.cnt))
        {
            objXmlWriter.writeAttributeString("cnt", this.cnt);
        }
        if (!"1".equals(this.step))
        {
            objXmlWriter.writeAttributeString("step", this.step);
        }
        // func and op are written on every call, even when they still hold 0.
        objXmlWriter.writeAttributeString("func", FunctionTypeMap.format(this.func));
        if (!"none".equals(this.arg))
        {
            objXmlWriter.writeAttributeString("arg", this.arg);
        }
        objXmlWriter.writeAttributeString("op", ComparisonOperatorMap.format(this.op));
        objXmlWriter.writeAttributeString("val", this.val);
        // A child whose name does not map to indexes 0 to 8 matches no case and is left out of the
        // output.
        Iterator iterator = this.children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice child = (NamedChoice) iterator.next();
                switch (childNames.getIndex(child.getName()))
                {
                    case 0/* alg */:
                        ((CT_AlgorithmElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 1/* shape */:
                        ((CT_ShapeElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 2/* presOf */:
                        ((CT_PresOfElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 3/* constrLst */:
                        ((CT_ConstraintListElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 4/* ruleLst */:
                        ((CT_RuleListElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 5/* forEach */:
                        ((CT_ForEachElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 6/* layoutNode */:
                        ((CT_LayoutNodeElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 7/* choose */:
                        ((CT_ChooseElementData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;

                    case 8/* extLst */:
                        ((CT_OfficeArtExtensionListData) child.getValue()).writeXml ("dgm", objXmlWriter, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator if it implements Disposable, even when a child's writeXml
            // throws.
            if (TypeChecks.isInstance(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        objXmlWriter.writeEndElement();
    }

    /**
     * Creates an empty child of the named kind, appends it to children and returns it. Any name
     * outside the nine tags throws BaseException; for example "val" has index 19 and reaches the
     * default branch.
     */
    private NamedChoice createChild(String childName)
    {
        NamedChoice newChild = null;
        switch (childNames.getIndex(childName))
        {
            case 0:// alg
                newChild = new NamedChoice("alg", new CT_AlgorithmElementData());
                break;

            case 1:// shape
                newChild = new NamedChoice("shape", new CT_ShapeElementData());
                break;

            case 2:// presOf
                newChild = new NamedChoice("presOf", new CT_PresOfElementData());
                break;

            case 3:// constrLst
                newChild = new NamedChoice("constrLst", new CT_ConstraintListElementData());
                break;

            case 4:// ruleLst
                newChild = new NamedChoice("ruleLst", new CT_RuleListElementData());
                break;

            case 5:// forEach
                newChild = new NamedChoice("forEach", new CT_ForEachElementData());
                break;

            case 6:// layoutNode
                newChild = new NamedChoice("layoutNode", new CT_LayoutNodeElementData());
                break;

            case 7:// choose
                newChild = new NamedChoice("choose", new CT_ChooseElementData());
                break;

            case 8:// extLst
                newChild = new NamedChoice("extLst", new CT_OfficeArtExtensionListData());
                break;

            default:
                throw new BaseException(Strings.concat("Wrong element: ", childName));
        }

        children.addItem(newChild);
        return newChild;
    }

    public final String getAxis()
    {
        return axis;
    }

    public final String getPtType()
    {
        return ptType;
    }

    public final String getHideLastTrans()
    {
        return hideLastTrans;
    }

    public final String getSt()
    {
        return st;
    }

    public final String getCnt()
    {
        return cnt;
    }

    public final String getStep()
    {
        return step;
    }

    /**
     * 0 when no func attribute was read.
     */
    public final int getFunc()
    {
        return func;
    }

    public final String getArg()
    {
        return arg;
    }

    public final int getOp()
    {
        return op;
    }

    public final String getVal()
    {
        return val;
    }

    /**
     * Returns the children as an array in stored order.
     */
    public final NamedChoice[] getChildArray()
    {
        return children.toArray(new NamedChoice[0]);
    }
}
