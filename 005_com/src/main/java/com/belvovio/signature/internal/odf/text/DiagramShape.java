/*
 * Models a diagram shape element that has a modelId attribute, required nvSpPr and spPr children,
 * and optional style, txBody, txXfrm and extLst children. readXml reads attributes first and then
 * routes each child by local name into its own field. writeXml emits them in a fixed order under
 * the dsp prefix and leaves out optional children that are null. initRequiredElements gives a new
 * instance empty required children. The create methods behind the handlers allow each optional
 * child to be added once and throw BaseException on a second add. The ShapeFormat accessors map
 * their generic names onto these fields; for example, getBlip returns the text body.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.helpers.NameTable;

public class DiagramShape extends ShapeFormat
{
    public DiagramShape(XmlReader er) {
        this.readFrom(er);
    }
    
    @Override
    protected void readXml(XmlReader er) {
        // The element name is kept so that the loop ends only at this element's own end tag.
        String parentTag = er.getLocalName();
        // Attributes must be read before isEmptyElement or read() is used, because readAttributes
        // returns the reader to the element node.
        this.readAttributes(er);
        if (er.isEmptyElement()) {
            return;
        }
        // This is set only after skip() has already advanced the reader, so the next pass checks
        // isEof() instead of reading again.
        boolean unknown = false;
        // after a skipped element the reader already stands on the next node; 15 = end element
        while ((unknown && !er.isEof() || er.read())
                && (er.getNodeType() != 15 || !StringUtils.equalsNullSafe(er.getLocalName(), parentTag))) {
            unknown = false;
            // 1 = start element
            if (er.getNodeType() == 1) {
                // The index comes from ELEMENT_KEYS. For example, txBody is index 3 and fills
                // textBody, while a child named modelId, index 6, has no case and is skipped.
                switch (DiagramShape.ELEMENT_KEYS.indexOf(er.getLocalName())) {
                    // Each case assigns its field directly, so when a child repeats, the last
                    // occurrence replaces the earlier ones.
                    case 0:
                        this.nonVisualProps = new DrawingShapeProps(er);
                        continue;
                    case 1:
                        this.shapeProps = new ShapeProperties2(er);
                        continue;
                    case 2:
                        this.style = new ObservableBase(er);
                        continue;
                    case 3:
                        this.textBody = new TextBody(er);
                        continue;
                    case 4:
                        this.transform = new TextProperties(er);
                        continue;
                    case 5:
                        this.extensionList = new ExtListElement(er);
                        continue;
                    default:
                        er.skip();
                        unknown = true;
                        continue;
                }
            }
        }
    }
    
    /**
     * Stores modelId into shapeId and ignores every other attribute, then moves the reader back to
     * the element node.
     */
    private void readAttributes(XmlReader er) {
        while (er.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no shape data.
            if ("xmlns".equals(er.getPrefix())) {
                continue;
            }
            boolean localName = true;
            // The raw name from getName() is tried first, and only index 6, modelId, is accepted;
            // element names that match indices 0 to 5 fall through as well.
            switch (DiagramShape.ELEMENT_KEYS.indexOf(er.getName())) {
                case 6:
                    this.shapeId = er.getValue();
                    continue;
                default:
                    localName = false;
                    break;
            }
            // When the raw name missed, the name from resolveQualifiedName is tried, and if it
            // maps to index 6 the value is stored as well.
            switch (localName ? 1 : 0) {
                case 0:
                    switch (DiagramShape.ELEMENT_KEYS.indexOf(this.resolveQualifiedName(er))) {
                        case 6:
                            this.shapeId = er.getValue();
                            continue;
                    }
                    continue;
            }
        }
        // Without this call, the isEmptyElement check and read() in readXml would start from the
        // last attribute instead of the element.
        er.moveToElement();
    }
    
    public DiagramShape() {
        this.resetState();
    }
    
    @Override
    protected void initCollections() {
    }
    
    @Override
    protected void initDelegates() {
        // The create path goes to createStyle, which refuses a second style whether the first was
        // parsed or created.
        this.addStyleHandler = new ObservableBase.StyleReferencesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddStyleInternal()";
            }

            @Override
            public ObservableBase create() {
                return DiagramShape.this.createStyle();
            }
        };
        this.setStyleHandler = new ObservableBase.StyleReferencesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
        // The add path goes to createTextBody, which enforces a single txBody.
        this.addTextBodyHandler = new TextBody.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxBodyInternal()";
            }

            @Override
            public TextBody create() {
                return DiagramShape.this.createTextBody();
            }
        };
        // The set path replaces the text body unconditionally, with no single-instance check.
        this.setTextBodyHandler = new TextBody.Handler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBody value) {
                DiagramShape.this.setTextBody(value);
            }
        };
        // The add path goes to createTransform, which allows only one txXfrm.
        this.addTransformHandler = new TextProperties.AddTransformHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxXfrmInternal()";
            }

            @Override
            public TextProperties create() {
                return DiagramShape.this.createTransform();
            }
        };
        this.setTransformHandler = new TextProperties.SetTransformHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
            }

            @Override
            public void apply(TextProperties value) {
                DiagramShape.this.setTransform(value);
            }
        };
        // The add path creates an ExtListElement, which is handed out as a CameraStateBase.
        this.addExtLstHandler = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return DiagramShape.this.createExtLst();
            }
        };
        // The value given to apply must be an ExtListElement, or the cast in setExtLst throws
        // ClassCastException.
        this.setExtLstHandler = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                DiagramShape.this.setExtLst(value);
            }
        };
    }
    
    @Override
    protected void initRequiredElements() {
        // Both required children start as empty objects so that writeXml can call them without
        // null checks.
        this.nonVisualProps = new DrawingShapeProps();
        this.shapeProps = new ShapeProperties2();
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter w, String localName) {
        w.writeStartElement(prefix, localName, null);
        // The modelId attribute is written straight after the start tag, because attributes have
        // to come before any child content.
        w.writeAttribute("modelId", this.shapeId);
        // nvSpPr and spPr are written without null checks and rely on being set, as
        // initRequiredElements does for a new instance.
        this.nonVisualProps.writeXml("dsp", w, "nvSpPr");
        this.shapeProps.writeXml("dsp", w, "spPr");
        // The optional children follow in the order style, txBody, txXfrm, extLst, and each is
        // left out when null.
        if (this.style != null) {
            this.style.writeXml("dsp", w, "style");
        }
        if (this.textBody != null) {
            this.textBody.writeXml("dsp", w, "txBody");
        }
        if (this.transform != null) {
            this.transform.writeXml("dsp", w, "txXfrm");
        }
        if (this.extensionList != null) {
            this.extensionList.writeXml("dsp", w, "extLst");
        }
        w.writeEndElement();
    }
    
    @Override
    public ObservableBase.StyleReferencesFactory getGradientStopsBuilder() {
        return this.addStyleHandler;
    }
    
    /**
     * Throws BaseException if a style already exists, otherwise stores a new empty one and returns
     * it for the caller to fill.
     */
    private ObservableBase createStyle() {
        if (this.style != null) {
            throw new BaseException("Only one <style> element can be added.");
        }
        return this.style = new ObservableBase();
    }
    
    @Override
    public TextBody.Creator getBlipBuilder() {
        return this.addTextBodyHandler;
    }
    
    /**
     * Like createStyle, a second call throws BaseException rather than replacing the existing
     * body.
     */
    private TextBody createTextBody() {
        if (this.textBody != null) {
            throw new BaseException("Only one <txBody> element can be added.");
        }
        return this.textBody = new TextBody();
    }
    
    /**
     * A null value clears the field, so writeXml then leaves out txBody.
     */
    private void setTextBody(TextBody value) {
        this.textBody = value;
    }
    
    @Override
    public TextProperties.SetTransformHandler getLineBuilder() {
        return this.setTransformHandler;
    }
    
    /**
     * Allows one transform, and the new empty TextProperties is both stored and returned.
     */
    private TextProperties createTransform() {
        if (this.transform != null) {
            throw new BaseException("Only one <txXfrm> element can be added.");
        }
        return this.transform = new TextProperties();
    }
    
    private void setTransform(TextProperties value) {
        this.transform = value;
    }
    
    @Override
    public CameraStateBase.Setter getEffectListBuilder() {
        return this.setExtLstHandler;
    }
    
    /**
     * Refuses a second extension list; otherwise it stores and returns a new ExtListElement.
     */
    private CameraStateBase createExtLst() {
        if (this.extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extensionList = new ExtListElement();
    }
    
    private void setExtLst(CameraStateBase value) {
        // The cast narrows the value to the field type, so any other CameraStateBase subtype
        // throws here.
        this.extensionList = (ExtListElement)value;
    }
    
    /**
     * The type accessor is backed by the modelId value, and setType writes the same field.
     */
    @Override
    public String getType() {
        return this.shapeId;
    }
    
    @Override
    public void setType(String value) {
        this.shapeId = value;
    }
    
    /**
     * Returns the non-visual properties, which readXml fills from nvSpPr.
     */
    @Override
    public DrawingShapePropsBase getFill() {
        return this.nonVisualProps;
    }
    
    @Override
    public ShapeProperties2 getPattern() {
        return this.shapeProps;
    }
    
    @Override
    public ObservableBase getGradient() {
        return this.style;
    }
    
    @Override
    public TextBody getBlip() {
        return this.textBody;
    }
    
    @Override
    public TextProperties getLine() {
        return this.transform;
    }
    
    @Override
    public CameraStateBase getEffectList() {
        return this.extensionList;
    }
    
    /**
     * Holds the modelId attribute, which readAttributes fills and writeXml writes first.
     */
    private String shapeId;
    private DrawingShapeProps nonVisualProps;
    private ShapeProperties2 shapeProps;
    private ObservableBase style;
    private TextBody textBody;
    private TextProperties transform;
    private ExtListElement extensionList;
    private ObservableBase.StyleReferencesFactory addStyleHandler;
    private ObservableBase.StyleReferencesSetter setStyleHandler;
    private TextBody.Creator addTextBodyHandler;
    private TextBody.Handler setTextBodyHandler;
    private TextProperties.AddTransformHandler addTransformHandler;
    private TextProperties.SetTransformHandler setTransformHandler;
    private CameraStateBase.Creator addExtLstHandler;
    private CameraStateBase.Setter setExtLstHandler;
    /**
     * Index order must match the switch cases in readXml and readAttributes: 0 to 5 are child
     * elements and 6 is the modelId attribute, so inserting a name shifts every later case.
     */
    private static final NameTable ELEMENT_KEYS = new NameTable("nvSpPr", "spPr", "style", "txBody", "txXfrm", "extLst", "modelId");
}
