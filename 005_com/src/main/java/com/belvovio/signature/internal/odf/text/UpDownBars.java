/*
 * Models an up/down bars chart element with up to four optional children (gap width, up bars, down
 * bars and an extension list), read from an XML stream and written back out. readXml walks the
 * child elements and fills one field per recognised name, while the delegates built in
 * initDelegates wrap private add methods that create each child at most once. The four child
 * fields are the shared state: readXml, the adders and the extLst setter fill them, and writeXml
 * and the getters read them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class UpDownBars extends ElementBase {
    /**
     * Each child field stays null until it is read or added; writeXml leaves out any child that is
     * null.
     */
    private GapWidth2 gapWidth;
    private UpDownBarsFormat upBars;
    private UpDownBarsFormat downBars;
    private ExtensionListElementData2 extLst;
    /**
     * A name's index here selects the readXml switch case: gapWidth 0, upBars 1, downBars 2,
     * extLst 3. Any index outside 0 to 3 goes to the default branch and that element is skipped.
     */
    private static final NameTable childNames = new NameTable("gapWidth",
            "upBars", "downBars", "extLst");
    
    @Override
    protected void readXml(final XmlReader reader) {
        // The name is kept so the loop stops at this element's own end tag rather than at the end
        // tag of a child with a different name.
        final String nodeName = reader.getLocalName();
        {
            this.parseContent(reader);
            // A self-closing element has no children and no end tag, so returning here stops the
            // loop from reading on into the following siblings.
            if (reader.isEmptyElement()) {
                return;
            }
        }
        boolean readNext = false;
        // After a skipped child the reader already stands on the next node, so no read is done then.
        while ((readNext && !reader.isEof()) || reader.read()) {
            readNext = false;
            // 15 is the end element node type
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), nodeName)) {
                break;
            }
            // 1 is the element node type
            if (reader.getNodeType() != 1) {
                continue;
            }
            // A repeated child overwrites the earlier one here; two upBars children leave the
            // second stored. The add methods throw on a duplicate instead.
            switch (UpDownBars.childNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Each child constructor gets the reader while it stands on that child's start
                    // tag.
                    this.gapWidth = new GapWidth2(reader);
                    break;
                }
                case 1: {
                    this.upBars = new UpDownBarsFormat(reader);
                    break;
                }
                case 2: {
                    this.downBars = new UpDownBarsFormat(reader);
                    break;
                }
                case 3: {
                    this.extLst = new ExtensionListElementData2(reader);
                    break;
                }
                default: {
                    // skip moves past the whole unknown element and leaves the reader on the node
                    // after it. readNext then makes the loop test that node instead of reading
                    // past it.
                    reader.skip();
                    readNext = true;
                    break;
                }
            }
        }
    }
    
    /**
     * Runs before the empty-element check; it parses nothing, because this element has no
     * attributes to read.
     */
    private void parseContent(final XmlReader reader) {
    }
    
    public UpDownBars(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public UpDownBars() {
        this.resetState();
    }
    
    @Override
    protected void initAttributes() {
    }
    
    @Override
    protected void initDelegates() {
        // Routes create() through addGapWidth, so any caller using the delegate gets the
        // single-child check. getDelegateId returns a fixed identifier string.
        this.gapWidthAdder = new GapWidth2.GapWidthFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddGapWidthInternal()";
            }
            
            @Override
            public GapWidth2 create() {
                return UpDownBars.this.addGapWidth();
            }
        };
        this.gapWidthSetter = new GapWidth2.GapWidthBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };
        this.upBarsAdder = new UpDownBarsFormat.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddUpBarsInternal()";
            }
            
            @Override
            public UpDownBarsFormat create() {
                return UpDownBars.this.addUpBars();
            }
        };
        this.upBarsSetter = new UpDownBarsFormat.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetUpBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
            }
        };
        this.downBarsAdder = new UpDownBarsFormat.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddDownBarsInternal()";
            }
            
            @Override
            public UpDownBarsFormat create() {
                return UpDownBars.this.addDownBars();
            }
        };
        this.downBarsSetter = new UpDownBarsFormat.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
            }
        };
        // The extension list delegates are typed on CameraStateBase. addExtLst returns an
        // ExtensionListElementData2 through that type.
        this.extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddExtLstInternal()";
            }
            
            @Override
            public CameraStateBase create() {
                return UpDownBars.this.addExtLst();
            }
        };
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            // Replaces extLst directly, with no duplicate check, so a value set here overwrites
            // one that was read or added earlier.
            @Override
            public void apply(final CameraStateBase value) {
                UpDownBars.this.setExtLst(value);
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        // Children are written in the fixed order gapWidth, upBars, downBars, extLst, always with
        // prefix c, whatever prefix this element itself was given.
        writer.writeStartElement(prefix, name, null);
        if (this.gapWidth != null) {
            this.gapWidth.writeXml("c", writer, "gapWidth");
        }
        if (this.upBars != null) {
            this.upBars.writeXml("c", writer, "upBars");
        }
        if (this.downBars != null) {
            this.downBars.writeXml("c", writer, "downBars");
        }
        if (this.extLst != null) {
            this.extLst.writeXml("c", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public final GapWidth2.GapWidthFactory getGapWidthAdder() {
        return this.gapWidthAdder;
    }
    
    /**
     * A second call throws BaseException, whether the first child came from an earlier call or
     * from readXml. Otherwise it stores a new empty child and returns that same instance for the
     * caller to fill.
     */
    private GapWidth2 addGapWidth() {
        if (this.gapWidth != null) {
            throw new BaseException("Only one <gapWidth> element can be added.");
        }
        return this.gapWidth = new GapWidth2();
    }
    
    public final UpDownBarsFormat.Creator getUpBarsAdder() {
        return this.upBarsAdder;
    }
    
    private UpDownBarsFormat addUpBars() {
        if (this.upBars != null) {
            throw new BaseException("Only one <upBars> element can be added.");
        }
        return this.upBars = new UpDownBarsFormat();
    }
    
    public final UpDownBarsFormat.Creator getDownBarsAdder() {
        return this.downBarsAdder;
    }
    
    private UpDownBarsFormat addDownBars() {
        if (this.downBars != null) {
            throw new BaseException("Only one <downBars> element can be added.");
        }
        return this.downBars = new UpDownBarsFormat();
    }
    
    /**
     * For the extension list, the setter is exposed rather than the adder, so callers replace the
     * list instead of building it once.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return this.extLstSetter;
    }
    
    private CameraStateBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListElementData2();
    }
    
    private void setExtLst(final CameraStateBase value) {
        // value must be an ExtensionListElementData2 or null. Any other CameraStateBase subtype
        // throws ClassCastException here.
        this.extLst = (ExtensionListElementData2)value;
    }
    
    public final GapWidth2 getGapWidth() {
        return this.gapWidth;
    }
    
    public final UpDownBarsFormat getUpBars() {
        return this.upBars;
    }
    
    public final UpDownBarsFormat getDownBars() {
        return this.downBars;
    }
    
    /**
     * Returns the stored ExtensionListElementData2 through its CameraStateBase supertype, or null
     * if none was read, added or set.
     */
    public final CameraStateBase getExtLst() {
        return this.extLst;
    }
    
    /**
     * Delegate fields are assigned only in initDelegates and are null before it runs.
     */
    private GapWidth2.GapWidthFactory gapWidthAdder;
    private GapWidth2.GapWidthBase gapWidthSetter;
    private UpDownBarsFormat.Creator upBarsAdder;
    private UpDownBarsFormat.Base upBarsSetter;
    private UpDownBarsFormat.Creator downBarsAdder;
    private UpDownBarsFormat.Base downBarsSetter;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    
    /**
     * Abstract delegate types with which other code can create or hold an UpDownBars element.
     */
    public abstract static class ElementFactory extends Delegate
    {
        public abstract UpDownBars create();
    }
    
    public abstract static class ElementHolder extends Delegate
    {
    }
}
