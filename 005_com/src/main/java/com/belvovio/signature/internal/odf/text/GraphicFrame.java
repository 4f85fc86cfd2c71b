/*
 * Models a graphic frame element with three required children (non-visual properties, a transform
 * and the graphic data) plus an optional extension list. readXml sends each child start element,
 * by name, to the matching type's reading constructor and skips unknown ones. writeXml always
 * emits the three required children in fixed order and emits the extension list only when present.
 * The extension list can also be supplied after construction, either through the creator delegate,
 * which refuses a second list, or through the setter delegate, which replaces it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class GraphicFrame extends CssLength {


    private NonVisualGraphicFrame nonVisualProps;
    private TextProperties transform;
    private GraphicData graphic;
    /**
     * Optional child; null until it is read, added or set, and written last when present.
     */
    private ExtensionList2 extLst;

    private CameraStateBase.Creator addExtLstDelegate;
    private CameraStateBase.Setter setExtLstDelegate;

    /**
     * The index order drives the switch in readXml: 0 nvGraphicFramePr, 1 xfrm, 2 graphic, 3
     * extLst.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{
            "nvGraphicFramePr",
            "xfrm",
            "graphic",
            "extLst"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean advanced = false;
        while (true) {
            // Reads the next node unless a preceding skip() already left the reader on an unread
            // node; when read() returns false the input is exhausted and parsing stops.
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element; only the end tag carrying this element's own
                // name ends the loop.
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Each known child replaces any earlier value, so a repeated child
                            // keeps its last occurrence; advanced stays false, so the next node is
                            // read afterwards.
                            nonVisualProps = new NonVisualGraphicFrame(xmlReader);
                            break;
                        case 1:
                            transform = new TextProperties(xmlReader);
                            break;
                        case 2:
                            graphic = new GraphicData(xmlReader);
                            break;
                        case 3:
                            extLst = new ExtensionList2(xmlReader);
                            break;
                        default:
                            // An unknown child is skipped with its subtree, leaving the reader on
                            // the next node, so advanced stops the loop from reading past that
                            // node.
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public GraphicFrame(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public GraphicFrame() {
        initialize();
    }


    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // create() goes through addExtLst, so it throws when a list already exists.
        addExtLstDelegate = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GraphicalObjectFrameElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };
        // apply() replaces the extension list unconditionally through setExtLst.
        setExtLstDelegate = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GraphicalObjectFrameElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase CT_ExtensionListElementData) {
                setExtLst(CT_ExtensionListElementData);
            }
        };
    }


    @Override
    protected void initRequiredChildren() {
        // Empty instances of the three children that writeXml writes without null checks.
        nonVisualProps = new NonVisualGraphicFrame();
        transform = new TextProperties();
        graphic = new GraphicData();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        // Child order is fixed as nvGraphicFramePr, xfrm, graphic, then extLst; graphic uses
        // prefix a and the others use p, whatever prefix the frame itself was given.
        xmlWriter.writeStartElement(prefix, localName, null);
        nonVisualProps.writeXml("p", xmlWriter, "nvGraphicFramePr");
        transform.writeXml("p", xmlWriter, "xfrm");
        graphic.writeXml("a", xmlWriter, "graphic");
        if (extLst != null) {
            extLst.writeXml("p", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }


    @Override
    public CameraStateBase.Setter getExtLstSetter() {
        return setExtLstDelegate;
    }

    private CameraStateBase addExtLst() {
        // A second list is refused with BaseException; to replace an existing list, go through the
        // setter delegate instead.
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(CameraStateBase CT_ExtensionListElementData) {
        // The argument must be an ExtensionList2 or null, or the cast throws ClassCastException;
        // null drops extLst from the output.
        extLst = (ExtensionList2) CT_ExtensionListElementData;
    }


    @Override
    public ChartSeriesBase getShapeProperties() {
        return nonVisualProps;
    }


    @Override
    public TextProperties getTextProperties() {
        return transform;
    }


    @Override
    public GraphicData getChartStyle() {
        return graphic;
    }


    @Override
    public CameraStateBase getExtensions() {
        return extLst;
    }
}
