/*
 * Holds the presentation-layout settings of one element, as string, int and tri-state byte
 * attributes plus up to two child elements, and converts them to and from XML. readXml captures
 * the element name, hands the attributes to readAttributes, then walks the children until its own
 * closing node, building a LayoutVariables for presLayoutVars and an ObservableBase for style and
 * skipping anything else. Both readers look names up in the shared attributeNames table, whose
 * positions are the switch case numbers. writeXml emits the fields in a fixed order, leaving out
 * null strings, zero ints and byte flags still at -1, then writes the two children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.presentation.serialization.lookup.NameTable;
import com.belvovio.signature.internal.components.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlConvert;

/**
 * Extends ElementBase: the constructors call its readFrom and resetState, and this class overrides
 * its readXml, initDefaults, initDelegates and initCollections hooks.
 */
public class PresLayoutVarsElement extends ElementBase
{
    /**
     * Empty Delegate subtype that declares no members of its own.
     */
    public static abstract class ElementHandler extends com.belvovio.signature.internal.components.office.presentation.ms.System.Delegate
    {
    }

    /**
     * Delegate subtype whose one abstract method yields a PresLayoutVarsElement.
     */
    public static abstract class ElementFactory extends com.belvovio.signature.internal.components.office.presentation.ms.System.Delegate
    {
        public abstract PresLayoutVarsElement createElement();
    }

    /**
     * String attributes stay null when absent, and writeXml then leaves them out.
     */
    private String presAssocId;
    private String presName;
    private String presStyleLbl;
    /**
     * Int attributes use 0 as the absent marker, so writeXml never writes a value of 0.
     */
    private int presStyleIdx;
    private int presStyleCnt;
    private String loTypeId;
    private String loCatId;
    private String qsTypeId;
    private String qsCatId;
    private String csTypeId;
    private String csCatId;
    /**
     * Byte flags hold -1 for absent; writeXml writes 1 as "1" and any other value as "0".
     */
    private byte coherent3DOff;
    private String phldrT;
    private byte phldr;
    private int custAng;
    private byte custFlipVert;
    private byte custFlipHor;
    private int custSzX;
    private int custSzY;
    private int custScaleX;
    private int custScaleY;
    private byte custT;
    private int custLinFactX;
    private int custLinFactY;
    private int custLinFactNeighborX;
    private int custLinFactNeighborY;
    private int custRadScaleRad;
    private int custRadScaleInc;
    /**
     * Child elements, each built whole from the reader and written after all attributes.
     */
    private LayoutVariables layoutVars;
    private ObservableBase style;
    /**
     * Created in initDelegates; each reports a fixed identifier string through getDelegateId.
     */
    private LayoutVariables.AddDelegate layoutVarsAddDelegate;
    private LayoutVariables.SetDelegate layoutVarsSetDelegate;
    private ObservableBase.StyleReferencesFactory styleAddDelegate;
    private ObservableBase.StyleReferencesSetter styleSetDelegate;

    @Override
    protected void readXml(com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlReader reader)
    {
        // Captured on entry so the loop can recognise this element's own closing node after
        // walking past nested children with other names.
        String elementName = reader.getLocalName();

        // Attributes are read before the empty check; readAttributes ends with moveToElement, so
        // isEmptyElement is asked of the element itself and not of its last attribute.
        readAttributes(reader);

        // A self-closing element has no children, so layoutVars and style keep the values they
        // had.
        if (reader.isEmptyElement())
            return;

        // true after a skip, which has already moved the reader to the next node
        boolean advance = false;

        // When advance is true and the reader is not at end of file, the || short-circuits and
        // read() is not called, so the node that skip landed on is examined as is; for example,
        // after skipping an unknown child the loop looks at its next sibling directly instead of
        // reading past it. Otherwise read() moves forward and ends the loop when it returns false.
        while (advance && !reader.isEof() || reader.read())
        {
            advance = false;

            // Stops on a type 15 node whose local name equals elementName; a nested node of that
            // type with another name does not stop the walk.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;

            // Only type 1 nodes are dispatched; every other node type is passed over by the next
            // read().
            if (reader.getNodeType() == 1)
            {
                // Child names share attributeNames with the attributes: positions 0 and 1 are the
                // two known children, so a child named like an attribute, for example presName,
                // falls to default and is skipped.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0: // presLayoutVars
                        // A repeated presLayoutVars child replaces the earlier one, so only the
                        // last is kept.
                        layoutVars = new com.belvovio.signature.internal.odf.text.LayoutVariables(reader);
                        break;
                    case 1: // style
                        // Assigns directly without addStyle, so a repeated style child overwrites
                        // instead of throwing, and a style read here makes a later addStyle throw.
                        style = new ObservableBase(reader);
                        break;
                    default:
                        // skip leaves the reader on the node after the unknown child, and advance
                        // tells the loop header not to read over that node.
                        reader.skip();
                        advance = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks each attribute once, first trying the name as the reader reports it and, if that has
     * no case, the name from resolveQualifiedName. Names matched by neither lookup, and the child
     * names at positions 0 and 1, are ignored without error. If two attributes map to the same
     * index, the later one wins. Strings are kept as given, ints go through XmlConvert.toInt32 and
     * flags through parseBooleanValue, so if a conversion throws, the fields set before it stay
     * assigned.
     */
    private void readAttributes(com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlReader reader)
    {
        boolean recognized;
        while ((reader.moveToNextAttribute()))
        {
            // Attributes with the xmlns prefix are namespace declarations, not data, and are
            // passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Set for each attribute; the default branch clears it so that the fallback lookup
            // runs only for names that found no case.
            recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 2: // presAssocID
                    presAssocId = reader.getValue();
                    break;
                case 3: // presName
                    presName = reader.getValue();
                    break;
                case 4: // presStyleLbl
                    presStyleLbl = reader.getValue();
                    break;
                case 5: // presStyleIdx
                    presStyleIdx = XmlConvert.toInt32(reader.getValue());
                    break;
                case 6: // presStyleCnt
                    presStyleCnt = XmlConvert.toInt32(reader.getValue());
                    break;
                case 7: // loTypeId
                    loTypeId = reader.getValue();
                    break;
                case 8: // loCatId
                    loCatId = reader.getValue();
                    break;
                case 9: // qsTypeId
                    qsTypeId = reader.getValue();
                    break;
                case 10: // qsCatId
                    qsCatId = reader.getValue();
                    break;
                case 11: // csTypeId
                    csTypeId = reader.getValue();
                    break;
                case 12: // csCatId
                    csCatId = reader.getValue();
                    break;
                case 13: // coherent3DOff
                    coherent3DOff = parseBooleanValue(reader.getValue());
                    break;
                case 14: // phldrT
                    phldrT = reader.getValue();
                    break;
                case 15: // phldr
                    phldr = parseBooleanValue(reader.getValue());
                    break;
                case 16: // custAng
                    custAng = XmlConvert.toInt32(reader.getValue());
                    break;
                case 17: // custFlipVert
                    custFlipVert = parseBooleanValue(reader.getValue());
                    break;
                case 18: // custFlipHor
                    custFlipHor = parseBooleanValue(reader.getValue());
                    break;
                case 19: // custSzX
                    custSzX = XmlConvert.toInt32(reader.getValue());
                    break;
                case 20: // custSzY
                    custSzY = XmlConvert.toInt32(reader.getValue());
                    break;
                case 21: // custScaleX
                    custScaleX = XmlConvert.toInt32(reader.getValue());
                    break;
                case 22: // custScaleY
                    custScaleY = XmlConvert.toInt32(reader.getValue());
                    break;
                case 23: // custT
                    custT = parseBooleanValue(reader.getValue());
                    break;
                case 24: // custLinFactX
                    custLinFactX = XmlConvert.toInt32(reader.getValue());
                    break;
                case 25: // custLinFactY
                    custLinFactY = XmlConvert.toInt32(reader.getValue());
                    break;
                case 26: // custLinFactNeighborX
                    custLinFactNeighborX = XmlConvert.toInt32(reader.getValue());
                    break;
                case 27: // custLinFactNeighborY
                    custLinFactNeighborY = XmlConvert.toInt32(reader.getValue());
                    break;
                case 28: // custRadScaleRad
                    custRadScaleRad = XmlConvert.toInt32(reader.getValue());
                    break;
                case 29: // custRadScaleInc
                    custRadScaleInc = XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }

            if (!recognized)
            {
                // Second attempt with the name from resolveQualifiedName; each case continues to
                // the next attribute, and a miss here drops the attribute silently.
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 2: // presAssocID
                        presAssocId = reader.getValue();
                        continue;
                    case 3: // presName
                        presName = reader.getValue();
                        continue;
                    case 4: // presStyleLbl
                        presStyleLbl = reader.getValue();
                        continue;
                    case 5: // presStyleIdx
                        presStyleIdx = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 6: // presStyleCnt
                        presStyleCnt = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 7: // loTypeId
                        loTypeId = reader.getValue();
                        continue;
                    case 8: // loCatId
                        loCatId = reader.getValue();
                        continue;
                    case 9: // qsTypeId
                        qsTypeId = reader.getValue();
                        continue;
                    case 10: // qsCatId
                        qsCatId = reader.getValue();
                        continue;
                    case 11: // csTypeId
                        csTypeId = reader.getValue();
                        continue;
                    case 12: // csCatId
                        csCatId = reader.getValue();
                        continue;
                    case 13: // coherent3DOff
                        coherent3DOff = parseBooleanValue(reader.getValue());
                        continue;
                    case 14: // phldrT
                        phldrT = reader.getValue();
                        continue;
                    case 15: // phldr
                        phldr = parseBooleanValue(reader.getValue());
                        continue;
                    case 16: // custAng
                        custAng = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 17: // custFlipVert
                        custFlipVert = parseBooleanValue(reader.getValue());
                        continue;
                    case 18: // custFlipHor
                        custFlipHor = parseBooleanValue(reader.getValue());
                        continue;
                    case 19: // custSzX
                        custSzX = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 20: // custSzY
                        custSzY = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 21: // custScaleX
                        custScaleX = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 22: // custScaleY
                        custScaleY = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 23: // custT
                        custT = parseBooleanValue(reader.getValue());
                        continue;
                    case 24: // custLinFactX
                        custLinFactX = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 25: // custLinFactY
                        custLinFactY = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 26: // custLinFactNeighborX
                        custLinFactNeighborX = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 27: // custLinFactNeighborY
                        custLinFactNeighborY = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 28: // custRadScaleRad
                        custRadScaleRad = XmlConvert.toInt32(reader.getValue());
                        continue;
                    case 29: // custRadScaleInc
                        custRadScaleInc = XmlConvert.toInt32(reader.getValue());
                        continue;
                }
            }
        }
        // Returns the reader from the last attribute to the owning element, which the
        // isEmptyElement check and the child loop in readXml rely on.
        reader.moveToElement();
    }

    /**
     * Builds the element through the inherited readFrom, while the no-argument constructor uses
     * resetState instead.
     */
    public PresLayoutVarsElement(com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlReader reader)
    {
        readFrom(reader);
    }

    public PresLayoutVarsElement()
    {
        resetState();
    }

    /**
     * Sets ints to 0 and byte flags to -1, the values writeXml treats as absent; the string fields
     * and the two children are not touched here.
     */
    @Override
    protected void initDefaults()
    {
        presStyleIdx = 0;
        presStyleCnt = 0;
        // -1 is the third state of these flags, separate from 1, which writeXml writes as "1", and
        // from the other values, which it writes as "0".
        coherent3DOff = -1;
        phldr = -1;
        custAng = 0;
        custFlipVert = -1;
        custFlipHor = -1;
        custSzX = 0;
        custSzY = 0;
        custScaleX = 0;
        custScaleY = 0;
        custT = -1;
        custLinFactX = 0;
        custLinFactY = 0;
        custLinFactNeighborX = 0;
        custLinFactNeighborY = 0;
        custRadScaleRad = 0;
        custRadScaleInc = 0;
    }

    /**
     * Builds four delegate objects, each reporting a fixed identifier string; only
     * styleAddDelegate does more, creating the style child through addStyle.
     */
    @Override
    protected void initDelegates()
    {
        layoutVarsAddDelegate = new LayoutVariables.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.AddPresLayoutVarsInternal()";
            }
        };

        layoutVarsSetDelegate = new LayoutVariables.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.SetPresLayoutVarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData)";
            }
        };

        styleAddDelegate = new ObservableBase.StyleReferencesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.AddStyleInternal()";
            }

            @Override
            public ObservableBase create()
            {
                // Going through addStyle means a second create, or a create after a style was
                // read, throws instead of replacing the style.
                return addStyle();
            }
        };

        styleSetDelegate = new ObservableBase.StyleReferencesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
    }

    /**
     * No field here is a collection, so there is nothing to set up.
     */
    @Override
    protected void initCollections()
    {
    }

    /**
     * Attribute order in the output is fixed by the statements below and not by the order they
     * were read, so a round trip can reorder attributes.
     */
    @Override
    public void writeXml(String prefix, com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlWriter writer, String namespace)
    {
        writer.writeStartElement(prefix, namespace, null);

        if (presAssocId != null)
            writer.writeAttributeString("presAssocID", presAssocId);
        if (presName != null)
            writer.writeAttributeString("presName", presName);
        if (presStyleLbl != null)
            writer.writeAttributeString("presStyleLbl", presStyleLbl);
        // Zero doubles as the absent marker, so presStyleIdx="0" read from XML is dropped on
        // write; the same holds for every int attribute below.
        if (presStyleIdx != 0)
            writer.writeAttributeString("presStyleIdx", XmlConvert.toString(presStyleIdx));
        if (presStyleCnt != 0)
            writer.writeAttributeString("presStyleCnt", XmlConvert.toString(presStyleCnt));
        if (loTypeId != null)
            writer.writeAttributeString("loTypeId", loTypeId);
        if (loCatId != null)
            writer.writeAttributeString("loCatId", loCatId);
        if (qsTypeId != null)
            writer.writeAttributeString("qsTypeId", qsTypeId);
        if (qsCatId != null)
            writer.writeAttributeString("qsCatId", qsCatId);
        if(csTypeId != null)
            writer.writeAttributeString("csTypeId", csTypeId);
        if (csCatId != null)
            writer.writeAttributeString("csCatId", csCatId);
        // -1 leaves the attribute out; 1 writes "1" and any other byte writes "0".
        if(coherent3DOff != -1)
            writer.writeAttributeString("coherent3DOff", coherent3DOff == 1 ? "1" : "0");
        if (phldrT != null)
            writer.writeAttributeString("phldrT", phldrT);
        // setPhldr accepts any byte, so a value such as 5 is written as "0".
        if (phldr != -1)
            writer.writeAttributeString("phldr", phldr == 1 ? "1" : "0");
        if (custAng != 0)
            writer.writeAttributeString("custAng", XmlConvert.toString(custAng));
        if(custFlipVert != -1)
            writer.writeAttributeString("custFlipVert", custFlipVert == 1 ? "1" : "0");
        if(custFlipHor != -1)
            writer.writeAttributeString("custFlipHor", custFlipHor == 1 ? "1" : "0");
        if (custSzX != 0)
            writer.writeAttributeString("custSzX", XmlConvert.toString(custSzX));
        if(custSzY != 0)
            writer.writeAttributeString("custSzY", XmlConvert.toString(custSzY));
        if(custScaleX != 0)
            writer.writeAttributeString("custScaleX", XmlConvert.toString(custScaleX));
        if(custScaleY != 0)
            writer.writeAttributeString("custScaleY", XmlConvert.toString(custScaleY));
        if(custT != -1)
            writer.writeAttributeString("custT", custT == 1 ? "1" : "0");
        if(custLinFactX != 0)
            writer.writeAttributeString("custLinFactX", XmlConvert.toString(custLinFactX));
        if(custLinFactY != 0)
            writer.writeAttributeString("custLinFactY", XmlConvert.toString(custLinFactY));
        if(custLinFactNeighborX != 0)
            writer.writeAttributeString("custLinFactNeighborX", XmlConvert.toString(custLinFactNeighborX));
        if(custLinFactNeighborY != 0)
            writer.writeAttributeString("custLinFactNeighborY", XmlConvert.toString(custLinFactNeighborY));
        if(custRadScaleRad != 0)
            writer.writeAttributeString("custRadScaleRad", XmlConvert.toString(custRadScaleRad));
        if(custRadScaleInc != 0)
            writer.writeAttributeString("custRadScaleInc", XmlConvert.toString(custRadScaleInc));

        // Children follow all attributes, presLayoutVars before style, each written with prefix
        // dgm and its element name as the third argument.
        if (layoutVars != null)
            layoutVars.writeXml("dgm", writer, "presLayoutVars");
        if(style != null)
            style.writeXml("dgm", writer, "style");

        writer.writeEndElement();
    }

    /**
     * Creates the style child at most once and throws BaseException if style is already set,
     * whether by an earlier call or by reading XML; it is reached only through
     * styleAddDelegate.create.
     */
    private ObservableBase addStyle()
    {
        if (style != null)
            throw new BaseException("Only one <style> element can be added.");

        style = new ObservableBase();
        return style;
    }

    /**
     * Accessors read and store fields directly with no checks; a null string stored here means
     * writeXml leaves that attribute out.
     */
    public final String getPresAssocId() {
        return presAssocId;
    }

    public final void setPresAssocId(String presAssocId) {
        this.presAssocId = presAssocId;
    }

    public final String getPresName() {
        return presName;
    }

    public final void setPresName(String presName) {
        this.presName = presName;
    }

    public final String getPresStyleLbl() {
        return presStyleLbl;
    }

    public final void setPresStyleLbl(String presStyleLbl) {
        this.presStyleLbl = presStyleLbl;
    }

    public final int getPresStyleIdx() {
        return presStyleIdx;
    }

    /**
     * Storing 0 here makes writeXml treat the attribute as absent.
     */
    public final void setPresStyleIdx(int presStyleIdx) {
        this.presStyleIdx = presStyleIdx;
    }

    public final int getPresStyleCnt() {
        return presStyleCnt;
    }

    public final void setPresStyleCnt(int presStyleCnt) {
        this.presStyleCnt = presStyleCnt;
    }

    public final String getLoTypeId() {
        return loTypeId;
    }

    /**
     * Accepts any byte: -1 removes the attribute from the output, 1 writes "1", and every other
     * value writes "0".
     */
    public final void setPhldr(byte phldr)
    {
       this.phldr = phldr;
    }

    public final int getCustAng() {
        return custAng;
    }

    public final void setCustAng(int custAng) {
        this.custAng = custAng;
    }

    /**
     * Returns the raw tri-state byte, which is -1 after initDefaults unless a value was read.
     */
    public final byte getCustFlipVert() {
        return custFlipVert;
    }

    public final byte getCustFlipHor() {
        return custFlipHor;
    }

    public final int getCustScaleX() {
        return custScaleX;
    }

    public final void setCustScaleX(int custScaleX) {
        this.custScaleX = custScaleX;
    }

    public final int getCustScaleY() {
        return custScaleY;
    }

    public final void setCustScaleY(int custScaleY) {
        this.custScaleY = custScaleY;
    }

    /**
     * Takes the same three states as setPhldr.
     */
    public final void setCustT( byte custT) {
        this.custT = custT;
    }

    public final int getCustLinFactX() {
        return custLinFactX;
    }

    public final int getCustLinFactY() {
        return custLinFactY;
    }

    public final int getCustLinFactNeighborX() {
        return custLinFactNeighborX;
    }

    public final int getCustLinFactNeighborY() {
        return custLinFactNeighborY;
    }

    public final int getCustRadScaleRad() {
        return custRadScaleRad;
    }

    public final int getCustRadScaleInc() {
        return custRadScaleInc;
    }

    /**
     * Null when no presLayoutVars child was read.
     */
    public final LayoutVariables getLayoutVars() {
        return layoutVars;
    }

    /**
     * Null until a style child is read or addStyle runs.
     */
    public final ObservableBase getStyle() {
        return style;
    }

    /**
     * Positions 0 and 1 are child element names and 2 to 29 are attribute names; the case numbers
     * in readXml and readAttributes are these positions, so inserting or reordering a name would
     * send values to the wrong fields. Being static, the table is built when the class
     * initialises, before any instance reads XML, even though it is declared last.
     */
    private static final NameTable attributeNames = new NameTable("presLayoutVars", "style", "presAssocID", "presName", "presStyleLbl", "presStyleIdx", "presStyleCnt", "loTypeId", "loCatId", "qsTypeId", "qsCatId", "csTypeId", "csCatId", "coherent3DOff", "phldrT", "phldr", "custAng", "custFlipVert", "custFlipHor", "custSzX", "custSzY", "custScaleX", "custScaleY", "custT", "custLinFactX", "custLinFactY", "custLinFactNeighborX", "custLinFactNeighborY", "custRadScaleRad", "custRadScaleInc");
 }
