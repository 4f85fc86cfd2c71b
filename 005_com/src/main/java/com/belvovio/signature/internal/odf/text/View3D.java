/*
 * Models a chart view element with up to seven optional children: rotX, hPercent, rotY,
 * depthPercent, rAngAx, perspective and extLst. Each child is kept in its own field and parsed
 * into its own element type. Parsing walks the child elements and dispatches on each one's index
 * in childNames. Building from code goes through the adder delegates, whose create methods call
 * private add methods that refuse a second instance. writeXml emits the children that are present,
 * with the "c" prefix, in one fixed order. The element reads no attributes of its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.names.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class View3D extends ElementBase {
    /**
     * Each child field stays null until the element is read from XML, added through its adder, or
     * set through a setter; null fields are left out of the output.
     */
    private RotX rotX;
    private Scale2 hPercent;
    private RotY rotY;
    private ValElementData depthPercent;
    private InvertIfNegativeParser rAngAx;
    private ByteValDefault30Element perspective;
    private ExtensionListElementData2 extLst;
    /**
     * One adder and one setter delegate per child, filled in by initDelegates. Only some of them
     * are handed out through the public getter methods further down.
     */
    private RotX.RotXAdder rotXAdder;
    private RotX.RotXSetter rotXSetter;
    private Scale2.ScaleFactory hPercentAdder;
    private Scale2.ScaleBase hPercentSetter;
    private RotY.RotYAdder rotYAdder;
    private RotY.RotYSetter rotYSetter;
    private ValElementData.Creator depthPercentAdder;
    private ValElementData.Setter depthPercentSetter;
    private InvertIfNegativeParser.InvertIfNegativeFactory rAngAxAdder;
    private InvertIfNegativeParser.InvertIfNegativeSetter rAngAxSetter;
    private ByteValDefault30Element.ByteValDefault30ElementFactory perspectiveAdder;
    private ByteValDefault30Element.ByteValDefault30ElementBuilder perspectiveSetter;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    /**
     * The order of the names here fixes the case numbers in readXml: rotX 0, hPercent 1, rotY 2,
     * depthPercent 3, rAngAx 4, perspective 5 and extLst 6.
     */
    private static final NameTable childNames = new NameTable("rotX", "hPercent", "rotY", "depthPercent", "rAngAx", "perspective", "extLst");

    /**
     * No attributes are read, so the reader never leaves the element node and needs no
     * moveToElement call.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children to read, and no matching end tag follows, so the
        // loop would otherwise read past it.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no further read is needed
        while ((skipped && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            // Nodes whose type is not 1 are passed over; only the rest are dispatched by local
            // name.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Dispatch goes by index, not by the order of the cases. For example, a <perspective>
            // child gives index 5 and is parsed into ByteValDefault30Element.
            switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 2: {
                    // Parsing assigns directly, so a repeated child replaces the earlier one
                    // instead of raising the BaseException that the add methods throw.
                    this.rotY = new RotY(xmlReader);
                    break;
                }
                case 0: {
                    this.rotX = new RotX(xmlReader);
                    break;
                }
                case 5: {
                    this.perspective = new ByteValDefault30Element(xmlReader);
                    break;
                }
                case 4: {
                    this.rAngAx = new InvertIfNegativeParser(xmlReader);
                    break;
                }
                case 3: {
                    this.depthPercent = new ValElementData(xmlReader);
                    break;
                }
                case 6: {
                    this.extLst = new ExtensionListElementData2(xmlReader);
                    break;
                }
                case 1: {
                    this.hPercent = new Scale2(xmlReader);
                    break;
                }
                default: {
                    // Children with names not in childNames are skipped together with all their
                    // content.
                    xmlReader.skip();
                    skipped = true;
                }
            }
        }
    }

    public View3D(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public View3D() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Each adder's create forwards to the matching private add method, so the rule of one
        // instance per child is enforced there and not in the delegate.
        this.rotXAdder = new RotX.RotXAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotXInternal()";
            }

            @Override
            public RotX create() {
                return View3D.this.addRotX();
            }
        };
        // The setters for rotX, hPercent, rotY, depthPercent and perspective only supply an
        // identifier string. Only the rAngAx and extLst setters actually store a value.
        this.rotXSetter = new RotX.RotXSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotXElementData)";
            }
        };
        this.hPercentAdder = new Scale2.ScaleFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddHPercentInternal()";
            }

            @Override
            public Scale2 create() {
                return View3D.this.addHPercent();
            }
        };
        this.hPercentSetter = new Scale2.ScaleBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetHPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_HPercentElementData)";
            }
        };
        this.rotYAdder = new RotY.RotYAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotYInternal()";
            }

            @Override
            public RotY create() {
                return View3D.this.addRotY();
            }
        };
        this.rotYSetter = new RotY.RotYSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotYInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotYElementData)";
            }
        };
        this.depthPercentAdder = new ValElementData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddDepthPercentInternal()";
            }

            @Override
            public ValElementData create() {
                return View3D.this.addDepthPercent();
            }
        };
        this.depthPercentSetter = new ValElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetDepthPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DepthPercentElementData)";
            }
        };
        this.rAngAxAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRAngAxInternal()";
            }

            @Override
            public InvertIfNegativeParser create() {
                return View3D.this.addRAngAx();
            }
        };
        this.rAngAxSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRAngAxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            // Stores the given element as it is and replaces any existing rAngAx, skipping the
            // duplicate check that addRAngAx makes.
            @Override
            public void apply(InvertIfNegativeParser invertIfNegativeParser) {
                View3D.this.setRAngAx(invertIfNegativeParser);
            }
        };
        this.perspectiveAdder = new ByteValDefault30Element.ByteValDefault30ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddPerspectiveInternal()";
            }

            @Override
            public ByteValDefault30Element createElement() {
                return View3D.this.addPerspective();
            }
        };
        this.perspectiveSetter = new ByteValDefault30Element.ByteValDefault30ElementBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetPerspectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PerspectiveElementData)";
            }
        };
        this.extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return View3D.this.addExtLst();
            }
        };
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase cameraStateBase) {
                // Goes through setExtLst, which casts the argument to ExtensionListElementData2.
                View3D.this.setExtLst(cameraStateBase);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        // Children are written in childNames order whatever order they were read or added in, each
        // with the "c" prefix and its own element name.
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.rotX != null) {
            this.rotX.writeXml("c", xmlWriter, "rotX");
        }
        if (this.hPercent != null) {
            this.hPercent.writeXml("c", xmlWriter, "hPercent");
        }
        if (this.rotY != null) {
            this.rotY.writeXml("c", xmlWriter, "rotY");
        }
        if (this.depthPercent != null) {
            this.depthPercent.writeXml("c", xmlWriter, "depthPercent");
        }
        if (this.rAngAx != null) {
            this.rAngAx.writeXml("c", xmlWriter, "rAngAx");
        }
        if (this.perspective != null) {
            this.perspective.writeXml("c", xmlWriter, "perspective");
        }
        if (this.extLst != null) {
            // The extension list, when present, always comes last, after every other child.
            this.extLst.writeXml("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public final RotX.RotXAdder getRotXAdder() {
        return this.rotXAdder;
    }

    /**
     * Reached only through the rotX adder's create. A second call throws BaseException, because
     * the first call has already stored a RotX; otherwise it stores and returns a new empty RotX
     * for the caller to fill.
     */
    private RotX addRotX() {
        if (this.rotX != null) {
            throw new BaseException("Only one <rotX> element can be added.");
        }
        this.rotX = new RotX();
        return this.rotX;
    }

    public final Scale2.ScaleFactory getHPercentAdder() {
        return this.hPercentAdder;
    }

    /**
     * Same one-instance rule as addRotX. The returned Scale2 is the stored field itself, so
     * whatever the caller puts into it shows up in writeXml.
     */
    private Scale2 addHPercent() {
        if (this.hPercent != null) {
            throw new BaseException("Only one <hPercent> element can be added.");
        }
        this.hPercent = new Scale2();
        return this.hPercent;
    }

    public final RotY.RotYAdder getRotYAdder() {
        return this.rotYAdder;
    }

    /**
     * Throws BaseException when rotY already exists, whether that rotY came from parsing or from
     * an earlier create call.
     */
    private RotY addRotY() {
        if (this.rotY != null) {
            throw new BaseException("Only one <rotY> element can be added.");
        }
        this.rotY = new RotY();
        return this.rotY;
    }

    public final ValElementData.Creator getDepthPercentAdder() {
        return this.depthPercentAdder;
    }

    /**
     * Refuses a second depthPercent, then returns the newly stored ValElementData for the caller
     * to populate.
     */
    private ValElementData addDepthPercent() {
        if (this.depthPercent != null) {
            throw new BaseException("Only one <depthPercent> element can be added.");
        }
        this.depthPercent = new ValElementData();
        return this.depthPercent;
    }

    public final InvertIfNegativeParser.InvertIfNegativeFactory getRAngAxAdder() {
        return this.rAngAxAdder;
    }

    /**
     * Unlike setRAngAx, this refuses to replace an existing value and throws instead.
     */
    private InvertIfNegativeParser addRAngAx() {
        if (this.rAngAx != null) {
            throw new BaseException("Only one <rAngAx> element can be added.");
        }
        this.rAngAx = new InvertIfNegativeParser();
        return this.rAngAx;
    }

    /**
     * There is no null check, so passing null clears rAngAx, and writeXml then leaves it out.
     */
    private void setRAngAx(InvertIfNegativeParser invertIfNegativeParser) {
        this.rAngAx = invertIfNegativeParser;
    }

    public final ByteValDefault30Element.ByteValDefault30ElementFactory getPerspectiveAdder() {
        return this.perspectiveAdder;
    }

    /**
     * Throws BaseException if perspective is already set; otherwise it stores and returns an empty
     * ByteValDefault30Element.
     */
    private ByteValDefault30Element addPerspective() {
        if (this.perspective != null) {
            throw new BaseException("Only one <perspective> element can be added.");
        }
        this.perspective = new ByteValDefault30Element();
        return this.perspective;
    }

    /**
     * Only the extLst setter is handed out here, and its apply routes to setExtLst.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Reached through the extLst adder's create. It returns the new list under its base type
     * CameraStateBase.
     */
    private CameraStateBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    /**
     * Throws ClassCastException for a CameraStateBase that is not an ExtensionListElementData2. A
     * null argument passes the cast and clears extLst.
     */
    private void setExtLst(CameraStateBase cameraStateBase) {
        this.extLst = (ExtensionListElementData2) cameraStateBase;
    }

    /**
     * These getters return the stored child itself, or null when it is absent; no copy is made.
     */
    public final RotX getRotX() {
        return this.rotX;
    }

    public final Scale2 getHPercent() {
        return this.hPercent;
    }

    public final RotY getRotY() {
        return this.rotY;
    }

    public final ValElementData getDepthPercent() {
        return this.depthPercent;
    }

    public final InvertIfNegativeParser getRAngAx() {
        return this.rAngAx;
    }

    public final ByteValDefault30Element getPerspective() {
        return this.perspective;
    }

    /**
     * Returns the extension list under its base type CameraStateBase.
     */
    public final CameraStateBase getExtLst() {
        return this.extLst;
    }

    public static abstract class ViewSetter extends Delegate {
    }

    /**
     * Subclasses must supply create, which returns a View3D.
     */
    public static abstract class ViewAdder extends Delegate {
        public abstract View3D create();
    }

}
