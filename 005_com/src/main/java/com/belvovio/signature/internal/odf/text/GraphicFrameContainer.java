/*
 * Models a container that holds non-visual properties, a transform Range, a list of wrapped shapes
 * and an optional extension list, and exposes them through ShapeStyleBase overrides. readXml
 * builds a GraphicFrame from each E2oFrame child and stores it in the shape list wrapped under the
 * name "graphicFrame", skipping all other children. The shape adder delegate accepts only the name
 * "sp", for which it appends a ConnectorShape2 wrapped as "cxnSp"; any other name throws. The
 * extension list follows the same pattern as elsewhere: addExtLst allows one, and setExtLst
 * replaces it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class GraphicFrameContainer extends ShapeStyleBase {
    private NonVisualProps nonVisualProps;
    private Range transform;
    /**
     * Holds shapes of different kinds side by side; each ElementWrapper carries the element name
     * of the item it wraps.
     */
    private GenericList<ElementWrapper> shapes;
    private ExtensionList2 extLst;
    private ElementWrapper.ElementFactory shapeAdder;
    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;
    /**
     * Only index 0 is used by readXml and only index 1 by addShape.
     */
    private static final NameTable ELEMENT_NAMES = new NameTable("E2oFrame", "sp");

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean localName2 = false;
        // The flag keeps read() from skipping the node that skip() already moved to.
        while ((localName2 && !reader.isEOF()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName)) {
                return;
            }
            localName2 = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        GraphicFrame item = new GraphicFrame(reader);
                        // The GraphicFrame reads its own subtree, and frames are appended in
                        // document order.
                        this.shapes.addItem(new ElementWrapper("graphicFrame", item));
                        break;
                    default:
                        // Children other than E2oFrame are dropped with their subtrees.
                        reader.skip();
                        localName2 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public GraphicFrameContainer(XmlReader reader) {
        readFrom(reader);
    }

    public GraphicFrameContainer() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // The list starts empty; readXml and addShape append to it.
        this.shapes = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        this.shapeAdder = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.AddShapeInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String position) {
                return GraphicFrameContainer.this.addShape(position);
            }
        };
        this.extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return GraphicFrameContainer.this.addExtLst();
            }
        };
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_E2oFrameElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                GraphicFrameContainer.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildren() {
        // Created eagerly so getGraphicProperties and getParagraphProperties never return null,
        // unlike getOwnerStyle, which returns null until an extension list exists.
        this.nonVisualProps = new NonVisualProps();
        this.transform = new Range();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
    }

    @Override
    public CameraStateBase.Setter getOwnerStyleType() {
        // Hands out the setter delegate, which passes its value to setExtLst.
        return this.extLstSetter;
    }

    private CameraStateBase addExtLst() {
        if (this.extLst != null) {
            // A second call throws rather than discarding the existing extension list.
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    private void setExtLst(CameraStateBase value) {
        // The cast means only an ExtensionList2 can be set this way.
        this.extLst = (ExtensionList2)value;
    }

    @Override
    public ElementWrapper.ElementFactory getSubStyleType() {
        return this.shapeAdder;
    }

    private ElementWrapper addShape(String position) {
        // For example, addShape("sp") matches index 1 and appends a new ConnectorShape2 wrapped as
        // "cxnSp". addShape("E2oFrame") matches index 0, which has no case, and throws "Wrong
        // element: E2oFrame".
        switch (ELEMENT_NAMES.indexOf(position)) {
            case 1:
                ElementWrapper newItem = new ElementWrapper("cxnSp", new ConnectorShape2());
                this.shapes.addItem(newItem);
                return newItem;
        }
        throw new BaseException(StringUtils.concatAll("Wrong element: ", position));
    }

    @Override
    public ShapeContainer2 getGraphicProperties() {
        return this.nonVisualProps;
    }

    @Override
    public Range getParagraphProperties() {
        return this.transform;
    }

    @Override
    public ElementWrapper[] getSubStyles() {
        // Builds the array from the shape list through toArray, in list order.
        return this.shapes.toArray(new ElementWrapper[0]);
    }

    @Override
    public CameraStateBase getOwnerStyle() {
        return this.extLst;
    }
}
