/*
 * Models a diagram point with three attributes (modelId, type and cxnId) and up to four optional
 * single children (prSet, spPr, t and extLst). They are read from XML and written back in that
 * fixed order under the "dgm" prefix. One name table serves both readers: child names sit at
 * indexes 0–3 and attribute names at 4–6, so readXml and readAttributes switch over separate
 * ranges. type is an integer converted by DiagramNodeType to and from its name; its default and
 * the "0" default of cxnId are set in initDefaults and left out on write. For code-built points,
 * the factory delegates create each child once and throw if it exists; the spPr, t and extLst
 * appender delegates replace the child outright.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlWriter;

public class DiagramPoint2 extends ShapeElementBase {
    private String modelId;
    /**
     * Integer code produced by DiagramNodeType.parseName. It starts as defaultType, and formatName
     * turns it back into text on write.
     */
    private int type;
    /**
     * Defaults to "0". A value of "0", whether default or read from input, is left out by
     * writeXml.
     */
    private String cxnId;
    /**
     * Each child slot holds at most one element. Null means the child is absent, and it is then
     * not written.
     */
    private PresLayoutVarsElement prSet;
    private ShapeProperties2 spPr;
    private TextBody textBody;
    private OfficeArtExtensionList extList;
    /**
     * Built in initDelegates. Each factory calls the matching create method below, and each
     * appender with an apply body calls the matching setter.
     */
    private PresLayoutVarsElement.ElementFactory prSetFactory;
    private PresLayoutVarsElement.ElementHandler prSetAppender;
    private ShapeProperties2.ShapePropertiesFactory spPrFactory;
    private ShapeProperties2.ShapePropertiesSetter spPrAppender;
    private TextBody.Creator textBodyFactory;
    private TextBody.Handler textBodyAppender;
    private ExtensionListBase.Creator extListFactory;
    private ExtensionListBase.Setter extListAppender;
    /**
     * Code of the "node" type name, computed once in the static initializer. A type equal to it is
     * not written.
     */
    public static final int defaultType;
    private static final NameTable nameTable;

    @Override
    protected void readXml(XmlReader r) {
        // Used to recognise this element's own closing node.
        String endNodeName = r.getName();
        this.readAttributes(r);
        if (r.isEmptyElement())
            return;
        boolean isEndNode = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((isEndNode && !r.isEOF()) || r.read()) {
            isEndNode = false;
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endNodeName)) {
                break;
            }
            if (r.getNodeType() == 1) {
                // Indexes 0–3 are the four child names. A repeated child replaces the earlier one,
                // since each case assigns a newly parsed object to the slot.
                switch (DiagramPoint2.nameTable.getIndex(r.getName())) {
                    case 0: {
                        // Each child constructor reads its own subtree from the reader; the loop
                        // then reads on from the node that follows.
                        this.prSet = new PresLayoutVarsElement(r);
                        continue;
                    }
                    case 1: {
                        this.spPr = new ShapeProperties2(r);
                        continue;
                    }
                    case 2: {
                        this.textBody = new TextBody(r);
                        continue;
                    }
                    case 3: {
                        this.extList = new OfficeArtExtensionList(r);
                        continue;
                    }
                    default: {
                        // Attribute indexes 4–6 land here as well, so a child element named like
                        // an attribute is skipped, as is any unknown name.
                        r.skip();
                        isEndNode = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
        boolean f = false;
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributePrefix())) {
                continue;
            }
            f = true;
            // Only indexes 4–6 are handled as attributes. A child name such as "t" used as an
            // attribute falls to the default branch and then to the fallback lookup.
            switch (DiagramPoint2.nameTable.getIndex(r.getAttributeName())) {
                case 4: {
                    this.modelId = r.getValue();
                    break;
                }
                case 5: {
                    // The text becomes an integer code through DiagramNodeType.parseName, the same
                    // routine that sets defaultType.
                    this.type = DiagramNodeType.parseName(r.getValue());
                    break;
                }
                case 6: {
                    this.cxnId = r.getValue();
                    break;
                }
                default: {
                    f = false;
                    break;
                }
            }
            // not matched by its plain name: retry with the resolved qualified name
            if (!f) {
                // A name that resolves to none of indexes 4–6 is ignored.
                switch (DiagramPoint2.nameTable.getIndex(this.resolveQualifiedName(r))) {
                    case 4: {
                        this.modelId = r.getValue();
                        continue;
                    }
                    case 5: {
                        this.type = DiagramNodeType.parseName(r.getValue());
                        continue;
                    }
                    case 6: {
                        this.cxnId = r.getValue();
                        continue;
                    }
                }
            }
        }
        // Returns the reader from the attributes to the element, which readXml checks next with
        // isEmptyElement.
        r.moveToElement();
    }

    public DiagramPoint2(final XmlReader r) {
        this.readFrom(r);
    }

    public DiagramPoint2() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // These match the values writeXml omits, so a point left at its defaults writes neither a
        // type nor a cxnId attribute.
        this.type = DiagramPoint2.defaultType;
        this.cxnId = "0";
    }

    @Override
    protected void initDelegates() {
        this.prSetFactory = new PresLayoutVarsElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddPrSetInternal()";
            }

            @Override
            public PresLayoutVarsElement createElement() {
                // Routes to createPrSet, so calling the factory twice on one point throws rather
                // than replacing the child.
                return DiagramPoint2.this.createPrSet();
            }
        };
        this.prSetAppender = new PresLayoutVarsElement.ElementHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetPrSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ElemPropSetElementData)";
            }
        };
        this.spPrFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 create() {
                return DiagramPoint2.this.createSpPr();
            }
        };
        this.spPrAppender = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapeProperties2 value) {
                // Routes to setSpPr, which replaces the child without the single-child check that
                // the factory path applies.
                DiagramPoint2.this.setSpPr(value);
            }
        };
        this.textBodyFactory = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddTInternal()";
            }

            @Override
            public TextBody create() {
                return DiagramPoint2.this.createTextBody();
            }
        };
        this.textBodyAppender = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody textBody) {
                DiagramPoint2.this.setTextBody(textBody);
            }
        };
        this.extListFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return DiagramPoint2.this.createExtList();
            }
        };
        this.extListAppender = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PtElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                DiagramPoint2.this.setExtList(value);
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter w, final String name) {
        w.writeStartElement(prefix, name, null);
        // modelId has no default and is passed to writeAttributeString on every call, unlike type
        // and cxnId.
        w.writeAttributeString("modelId", this.modelId);
        // Example: a point read with type="node" holds defaultType, so no type attribute is
        // written back.
        if (this.type != DiagramPoint2.defaultType) {
            w.writeAttributeString("type", DiagramNodeType.formatName(this.type));
        }
        if (!"0".equals(this.cxnId)) {
            w.writeAttributeString("cxnId", this.cxnId);
        }
        // Children follow in the fixed order prSet, spPr, t, extLst, each under the "dgm" prefix
        // whatever prefix this element uses. Input order is not kept.
        if (this.prSet != null) {
            this.prSet.writeXml("dgm", w, "prSet");
        }
        if (this.spPr != null) {
            this.spPr.writeXml("dgm", w, "spPr");
        }
        if (this.textBody != null) {
            this.textBody.writeXml("dgm", w, "t");
        }
        if (this.extList != null) {
            this.extList.writeXml("dgm", w, "extLst");
        }
        w.writeEndElement();
    }

    public final PresLayoutVarsElement.ElementFactory getPrSetFactory() {
        return this.prSetFactory;
    }

    private PresLayoutVarsElement createPrSet() {
        // Enforces the one-child rule: a second create call throws BaseException and leaves the
        // existing prSet in place.
        if (this.prSet != null) {
            throw new BaseException("Only one <prSet> element can be added.");
        }
        this.prSet = new PresLayoutVarsElement();
        return this.prSet;
    }

    public final ShapeProperties2.ShapePropertiesFactory getSpPrFactory() {
        return this.spPrFactory;
    }

    private ShapeProperties2 createSpPr() {
        if (this.spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        this.spPr = new ShapeProperties2();
        return this.spPr;
    }

    /**
     * Replaces any existing value without a check. Passing null removes the child from the output.
     */
    private void setSpPr(ShapeProperties2 value) {
        this.spPr = value;
    }

    public final TextBody.Creator getTextBodyFactory() {
        return this.textBodyFactory;
    }

    public final TextBody.Handler getTextBodyAppender() {
        return this.textBodyAppender;
    }

    private TextBody createTextBody() {
        if (this.textBody != null) {
            throw new BaseException("Only one <t> element can be added.");
        }
        this.textBody = new TextBody();
        return this.textBody;
    }

    private void setTextBody(TextBody value) {
        this.textBody = value;
    }

    public final ExtensionListBase.Creator getExtListFactory() {
        return this.extListFactory;
    }

    public final ExtensionListBase.Setter getExtListAppender() {
        return this.extListAppender;
    }

    private ExtensionListBase createExtList() {
        if (this.extList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extList = new OfficeArtExtensionList();
        return this.extList;
    }

    private void setExtList(ExtensionListBase value) {
        // The cast requires any ExtensionListBase passed in to be an OfficeArtExtensionList, or a
        // ClassCastException is thrown; null passes the cast and clears the child.
        this.extList = (OfficeArtExtensionList) value;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final void setModelId(String value) {
        this.modelId = value;
    }

    /**
     * Returns the integer code rather than its name; DiagramNodeType.formatName converts it.
     */
    public final int getType() {
        return this.type;
    }

    public final void setType(int value) {
        this.type = value;
    }

    public final void setCxnId(String value) {
        this.cxnId = value;
    }

    public final PresLayoutVarsElement getPrSet() {
        return this.prSet;
    }

    public final ShapeProperties2 getSpPr() {
        return this.spPr;
    }

    public final TextBody getTextBody() {
        return this.textBody;
    }

    /**
     * Returned as the base type, though the field is typed OfficeArtExtensionList.
     */
    public final ExtensionListBase getExtList() {
        return this.extList;
    }

    static {
        defaultType = DiagramNodeType.parseName("node");
        // Order matters. Indexes 0–3 are child element names and 4–6 attribute names, matching the
        // case labels in readXml and readAttributes.
        nameTable = new NameTable(new String[]{"prSet", "spPr", "t", "extLst", "modelId", "type", "cxnId"});
    }

    /**
     * Delegate whose appendPoint receives a DiagramPoint2.
     */
    public static abstract class DiagramPointAppender extends Delegate {
        public abstract void appendPoint(DiagramPoint2 diagramPoint);
    }

    public static abstract class DiagramPointFactory extends Delegate {
    }
}
