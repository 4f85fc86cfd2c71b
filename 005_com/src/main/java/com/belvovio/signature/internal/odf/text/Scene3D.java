/*
 * Reads and writes a 3D scene element. readXml first copies the element's attributes into fields
 * through parseAttributes. It then walks the children: title and description text go into strings,
 * light elements into one list, and nested scenes, extrudes, spheres, rotates and cubes into a
 * second list as named wrappers, while anything else is skipped. writeXml emits the same data back
 * in a fixed order: the attributes that are set, then title, description, lights and the other
 * children. One static name table serves both directions, with positions 0 to 7 for child element
 * names and 8 to 36 for attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.IDisposable;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.shaded.office.presentation.serialization.util.TypeHelper;

import java.util.Iterator;

public class Scene3D extends ElementBase {
    /**
     * Positions in this table are the case labels used by readXml, parseAttributes, writeXml and
     * createChild, so inserting or reordering a name shifts every case after it. For example
     * "sphere" sits at 5 and "dr3d:shadow-slant" at 14.
     */
    private static final NameTable knownNames;

    static {
        knownNames = new NameTable("title", "desc", "light", "scene", "extrude", "sphere", "rotate", "cube", "dr3d:vrp", "dr3d:vpn", "dr3d:vup", "dr3d:projection", "dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant", "dr3d:shade-mode", "dr3d:ambient-color", "dr3d:lighting-mode", "svg:x", "svg:y", "svg:width", "svg:height", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:z-index", "draw:id", "draw:layer", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "dr3d:transform", "draw:caption-id");
    }

    private String viewReferencePoint;
    private String viewPlaneNormal;
    private String viewUp;
    /**
     * Integer code from ProjectionType2, where 0 is the absent value that writeXml leaves out.
     */
    private int projection;
    private String distance;
    private String focalLength;
    private long shadowSlant;
    private int shadeMode;
    private String ambientColor;
    /**
     * Unlike the other attributes this has no absent state: it starts as false and writeXml always
     * emits it.
     */
    private boolean lightingMode;
    private String x;
    private String y;
    private String width;
    private String height;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private long zIndex;
    private String id;
    private String layer;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Three states: -1 means absent, 1 is written as "true", and any other value as "false".
     */
    private byte tableBackground;
    private int anchorType;
    private long anchorPageNumber;
    private String transform;
    private String captionId;
    private String title;
    private String description;
    /**
     * Lights are kept apart from children, so on output every light comes before every other child
     * element, whatever the order in the input.
     */
    private GenericList<LightElement> lights;
    /**
     * Each wrapper pairs a child with the element name that writeXml later uses to pick the cast.
     * The list keeps the order in which readXml or createChild added the children, and that order
     * is kept on output.
     */
    private GenericList<ElementWrapper> children;
    private LightElement.LightElementFactory addLightDelegate;
    private LightElement.LightElementBase appendLightDelegate;
    /**
     * The one delegate that does work beyond reporting an identifier: its createPosition adds a
     * new child through createChild.
     */
    private ElementWrapper.CreatorDelegate format3DDelegate;

    /**
     * Expects the reader on this element's start tag. Attributes are consumed first, then child
     * nodes are read until the matching end tag.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop below can recognise this element's own end tag by its local name.
        String parentName = xmlReader.getLocalName();
        // Attributes are read before the empty-element check, so a self-closing scene still gets
        // its attribute values.
        parseAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading further would run into
        // the sibling nodes that follow it.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // after skip() the reader already stands on the next node, so no read() is needed
        while (skipReading && !xmlReader.isEof() || xmlReader.read()) {
            skipReading = false;
            // In the XmlNodeType numbering, 15 is EndElement and 1 is Element. Only an end tag
            // whose local name equals this element's ends the loop.
            if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), parentName)) {
                break;
            }
            if (xmlReader.getNodeType() == 1) {
                // The lookup uses the local name only, so any prefix is ignored. A name outside
                // positions 0 to 7, including an attribute name, falls to the default skip.
                switch (knownNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        // The text is read first. If the element is not empty, more text is read
                        // and appended until the reader stands on an end tag, so text split over
                        // several nodes ends up in one string. desc below follows the same
                        // pattern.
                        title = xmlReader.readString();
                        if (xmlReader.isEmptyElement()) {
                            continue;
                        }
                        while (xmlReader.getNodeType() != 15) {
                            xmlReader.read();
                            title = StringUtils.concat(title, xmlReader.readString());
                        }
                        continue;
                    }
                    case 1: {
                        description = xmlReader.readString();
                        if (xmlReader.isEmptyElement()) {
                            continue;
                        }
                        while (xmlReader.getNodeType() != 15) {
                            xmlReader.read();
                            description = StringUtils.concat(description, xmlReader.readString());
                        }
                        continue;
                    }
                    case 2: {
                        // Lights go into their own list, not into children.
                        LightElement lightElement = new LightElement(xmlReader);
                        lights.addItem(lightElement);
                        continue;
                    }
                    case 3: {
                        // Each recognised 3D child is wrapped under a fixed name (scene, extrude,
                        // sphere, rotate or cube), which writeXml and createChild map back to the
                        // same type.
                        Scene3D scene3D = new Scene3D(xmlReader);
                        children.addItem(new ElementWrapper("scene", scene3D));
                        continue;
                    }
                    case 4: {
                        SvgPathElement svgPathElement = new SvgPathElement(xmlReader);
                        children.addItem(new ElementWrapper("extrude", svgPathElement));
                        continue;
                    }
                    case 5: {
                        Sphere3D sphere3D = new Sphere3D(xmlReader);
                        children.addItem(new ElementWrapper("sphere", sphere3D));
                        continue;
                    }
                    case 6: {
                        SvgPolygonElement svgPolygonElement = new SvgPolygonElement(xmlReader);
                        children.addItem(new ElementWrapper("rotate", svgPolygonElement));
                        continue;
                    }
                    case 7: {
                        DrawShapeElement drawShapeElement = new DrawShapeElement(xmlReader);
                        children.addItem(new ElementWrapper("cube", drawShapeElement));
                        continue;
                    }
                    default: {
                        // Unrecognised elements are skipped together with their whole subtree, so
                        // they are not written out again.
                        xmlReader.skip();
                        skipReading = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Goes through every attribute of the current element. Each attribute is first looked up by
     * its name as written, prefix included. Only if that fails is it looked up again under the
     * name from resolveQualifiedName, with the same assignments. Names that match neither lookup
     * are ignored, and so are names at positions 0 to 7, which have no case here.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean flag = true;
            switch (knownNames.indexOf(xmlReader.getName())) {
                case 8: {
                    viewReferencePoint = xmlReader.getValue();
                    break;
                }
                case 9: {
                    viewPlaneNormal = xmlReader.getValue();
                    break;
                }
                case 10: {
                    viewUp = xmlReader.getValue();
                    break;
                }
                case 11: {
                    // ProjectionType2 turns the text into an integer code, and writeXml converts
                    // it back with formatProjection.
                    projection = ProjectionType2.parseProjection(xmlReader.getValue());
                    break;
                }
                case 12: {
                    this.distance = xmlReader.getValue();
                    break;
                }
                case 13: {
                    focalLength = xmlReader.getValue();
                    break;
                }
                case 14: {
                    // The mask keeps the low 32 bits, so the long holds an unsigned value from 0
                    // to 4294967295. An explicit value of 4294967295 therefore cannot be told
                    // apart from absent, and writeXml will omit it.
                    shadowSlant = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                    break;
                }
                case 15: {
                    shadeMode = ShadeMode.parseShadeMode(xmlReader.getValue());
                    break;
                }
                case 16: {
                    ambientColor = xmlReader.getValue();
                    break;
                }
                case 17: {
                    lightingMode = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 18: {
                    x = xmlReader.getValue();
                    break;
                }
                case 19: {
                    y = xmlReader.getValue();
                    break;
                }
                case 20: {
                    width = xmlReader.getValue();
                    break;
                }
                case 21: {
                    height = xmlReader.getValue();
                    break;
                }
                case 22: {
                    styleName = xmlReader.getValue();
                    break;
                }
                case 23: {
                    classNames = xmlReader.getValue();
                    break;
                }
                case 24: {
                    presentationStyleName = xmlReader.getValue();
                    break;
                }
                case 25: {
                    presentationClassNames = xmlReader.getValue();
                    break;
                }
                case 26: {
                    zIndex = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                    break;
                }
                case 27: {
                    id = xmlReader.getValue();
                    break;
                }
                case 28: {
                    layer = xmlReader.getValue();
                    break;
                }
                case 29: {
                    endCellAddress = xmlReader.getValue();
                    break;
                }
                case 30: {
                    endX = xmlReader.getValue();
                    break;
                }
                case 31: {
                    endY = xmlReader.getValue();
                    break;
                }
                case 32: {
                    // Stored as a byte so that -1 can stand for absent beside the true and false
                    // states.
                    tableBackground = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 33: {
                    // Integer code from AnchorType2, where 0 is treated as absent when writing.
                    anchorType = AnchorType2.parse(xmlReader.getValue());
                    break;
                }
                case 34: {
                    anchorPageNumber = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                    break;
                }
                case 35: {
                    transform = xmlReader.getValue();
                    break;
                }
                case 36: {
                    captionId = xmlReader.getValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            // Reached only when the written name matched nothing above. This switch repeats every
            // assignment of the first one, keyed by the resolved name instead, so any change to
            // one switch has to be mirrored in the other.
            if (!flag) {
                switch (knownNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 8: {
                        viewReferencePoint = xmlReader.getValue();
                        continue;
                    }
                    case 9: {
                        viewPlaneNormal = xmlReader.getValue();
                        continue;
                    }
                    case 10: {
                        viewUp = xmlReader.getValue();
                        continue;
                    }
                    case 11: {
                        projection = ProjectionType2.parseProjection(xmlReader.getValue());
                        continue;
                    }
                    case 12: {
                        this.distance = xmlReader.getValue();
                        continue;
                    }
                    case 13: {
                        focalLength = xmlReader.getValue();
                        continue;
                    }
                    case 14: {
                        shadowSlant = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                        continue;
                    }
                    case 15: {
                        shadeMode = ShadeMode.parseShadeMode(xmlReader.getValue());
                        continue;
                    }
                    case 16: {
                        ambientColor = xmlReader.getValue();
                        continue;
                    }
                    case 17: {
                        lightingMode = XmlConvert.toBoolean(xmlReader.getValue());
                        continue;
                    }
                    case 18: {
                        x = xmlReader.getValue();
                        continue;
                    }
                    case 19: {
                        y = xmlReader.getValue();
                        continue;
                    }
                    case 20: {
                        width = xmlReader.getValue();
                        continue;
                    }
                    case 21: {
                        height = xmlReader.getValue();
                        continue;
                    }
                    case 22: {
                        styleName = xmlReader.getValue();
                        continue;
                    }
                    case 23: {
                        classNames = xmlReader.getValue();
                        continue;
                    }
                    case 24: {
                        presentationStyleName = xmlReader.getValue();
                        continue;
                    }
                    case 25: {
                        presentationClassNames = xmlReader.getValue();
                        continue;
                    }
                    case 26: {
                        zIndex = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                        continue;
                    }
                    case 27: {
                        id = xmlReader.getValue();
                        continue;
                    }
                    case 28: {
                        layer = xmlReader.getValue();
                        continue;
                    }
                    case 29: {
                        endCellAddress = xmlReader.getValue();
                        continue;
                    }
                    case 30: {
                        endX = xmlReader.getValue();
                        continue;
                    }
                    case 31: {
                        endY = xmlReader.getValue();
                        continue;
                    }
                    case 32: {
                        tableBackground = parseBooleanValue(xmlReader.getValue());
                        continue;
                    }
                    case 33: {
                        anchorType = AnchorType2.parse(xmlReader.getValue());
                        continue;
                    }
                    case 34: {
                        anchorPageNumber = XmlConvert.toUInt32(xmlReader.getValue()) & 0xffffffffL;
                        continue;
                    }
                    case 35: {
                        transform = xmlReader.getValue();
                        continue;
                    }
                    case 36: {
                        captionId = xmlReader.getValue();
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which readXml needs
        // before it checks isEmptyElement and reads the children.
        xmlReader.moveToElement();
    }

    public Scene3D(XmlReader reader) {
        this.readFrom(reader);
    }

    public Scene3D() {
        this.resetState();
    }

    /**
     * The zero codes and the 4294967295 values are exactly what writeXml tests for to decide that
     * an attribute is absent. readXml adds to lights and children, and only this method creates
     * those lists, so it has to run before any reading.
     */
    @Override
    protected void setDefaults() {
        this.projection = 0;
        // 4294967295 (unsigned 32-bit max) marks an unset value
        this.shadowSlant = 4294967295L;
        this.shadeMode = 0;
        this.zIndex = 4294967295L;
        // -1 is the absent state of the three-state table-background value.
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        this.lights = new GenericList<LightElement>();
        this.children = new GenericList<ElementWrapper>();
    }

    /**
     * Each delegate reports an identifier string through getDelegateId. The two light delegates
     * carry nothing but that identifier, while format3DDelegate also forwards createPosition to
     * createChild.
     */
    @Override
    protected void createDelegates() {
        this.addLightDelegate = new LightElement.LightElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddLightInternal()";
            }
        };
        this.appendLightDelegate = new LightElement.LightElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AppendLightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_LightElementData)";
            }
        };
        this.format3DDelegate = new ElementWrapper.CreatorDelegate(){

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdr3d_CT_SceneElementData.AddFormat3DElementInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String str) {
                // Creates an empty child of the named kind and adds it to this scene. Unknown
                // names throw from createChild.
                return Scene3D.this.createChild(str);
            }
        };
    }

    @Override
    protected void completeInitialization() {
    }

    /**
     * Writes this scene as one element named by prefix and name. Each attribute is emitted only
     * when its field differs from the absent value set by setDefaults, except lighting-mode. Then
     * come title and desc under the svg prefix, every light, and every other child under the dr3d
     * prefix, whatever prefix was passed in.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.viewReferencePoint != null) {
            writer.writeAttributeString("dr3d:vrp", this.viewReferencePoint);
        }
        if (this.viewPlaneNormal != null) {
            writer.writeAttributeString("dr3d:vpn", this.viewPlaneNormal);
        }
        if (this.viewUp != null) {
            writer.writeAttributeString("dr3d:vup", this.viewUp);
        }
        // 0 means no projection was set, so the attribute is left out.
        if (this.projection != 0) {
            writer.writeAttributeString("dr3d:projection", ProjectionType2.formatProjection(this.projection));
        }
        if (this.distance != null) {
            writer.writeAttributeString("dr3d:distance", this.distance);
        }
        if (this.focalLength != null) {
            writer.writeAttributeString("dr3d:focal-length", this.focalLength);
        }
        // Applies the same mask as reading, then compares against the 4294967295 value that
        // setDefaults uses for absent.
        if ((this.shadowSlant & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("dr3d:shadow-slant", XmlConvert.formatUInt32(this.shadowSlant));
        }
        if (this.shadeMode != 0) {
            writer.writeAttributeString("dr3d:shade-mode", ShadeMode.formatShadeMode(this.shadeMode));
        }
        if (this.ambientColor != null) {
            writer.writeAttributeString("dr3d:ambient-color", this.ambientColor);
        }
        // Written even when the input had no lighting-mode, so a read-then-write round trip adds
        // lighting-mode="false".
        writer.writeAttributeString("dr3d:lighting-mode", this.lightingMode ? "true" : "false");
        if (this.x != null) {
            writer.writeAttributeString("svg:x", this.x);
        }
        if (this.y != null) {
            writer.writeAttributeString("svg:y", this.y);
        }
        if (this.width != null) {
            writer.writeAttributeString("svg:width", this.width);
        }
        if (this.height != null) {
            writer.writeAttributeString("svg:height", this.height);
        }
        if (this.styleName != null) {
            writer.writeAttributeString("draw:style-name", this.styleName);
        }
        if (this.classNames != null) {
            writer.writeAttributeString("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        }
        if ((this.zIndex & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(this.zIndex));
        }
        if (this.id != null) {
            writer.writeAttributeString("draw:id", this.id);
        }
        if (this.layer != null) {
            writer.writeAttributeString("draw:layer", this.layer);
        }
        if (this.endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
        }
        if (this.endX != null) {
            writer.writeAttributeString("table:end-x", this.endX);
        }
        if (this.endY != null) {
            writer.writeAttributeString("table:end-y", this.endY);
        }
        // -1 leaves the attribute out; 1 writes "true" and any other value writes "false".
        if (this.tableBackground != -1) {
            writer.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
        }
        if (this.anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
        }
        if ((this.anchorPageNumber & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(this.anchorPageNumber));
        }
        if (this.transform != null) {
            writer.writeAttributeString("dr3d:transform", this.transform);
        }
        if (this.captionId != null) {
            writer.writeAttributeString("draw:caption-id", this.captionId);
        }
        // Title and desc go out with the svg prefix, although readXml matched them by local name
        // alone.
        if (this.title != null) {
            writeText("svg", writer, "title", this.title, false);
        }
        if (this.description != null) {
            writeText("svg", writer, "desc", this.description, false);
        }
        // All lights are written before any other child, whatever their position in the original
        // document.
        Iterator<LightElement> iterator = this.lights.getEnumerator();
        try {
            while (iterator.hasNext()) {
                LightElement light = iterator.next();
                light.writeXml("dr3d", writer, "light");
            }
        } finally {
            // Disposal runs in finally, so an iterator that needs disposing is released even if
            // writing throws.
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        Iterator<ElementWrapper> iterator2 = this.children.getEnumerator();
        try {
            while (iterator2.hasNext()) {
                ElementWrapper elementWrapper = iterator2.next();
                // The stored wrapper name picks the cast. readXml and createChild only store the
                // five names handled here, so each cast matches the object they wrapped.
                switch (knownNames.indexOf(elementWrapper.getName())) {
                    case 3: {
                        ((Scene3D)elementWrapper.getValue()).writeXml("dr3d", writer, (String) elementWrapper.getName());
                        continue;
                    }
                    case 4: {
                        ((SvgPathElement)elementWrapper.getValue()).writeXml("dr3d", writer, (String) elementWrapper.getName());
                        continue;
                    }
                    case 5: {
                        ((Sphere3D)elementWrapper.getValue()).writeXml("dr3d", writer, (String) elementWrapper.getName());
                        continue;
                    }
                    case 6: {
                        ((SvgPolygonElement)elementWrapper.getValue()).writeXml("dr3d", writer, (String) elementWrapper.getName());
                        continue;
                    }
                    case 7: {
                        ((DrawShapeElement)elementWrapper.getValue()).writeXml("dr3d", writer, (String) elementWrapper.getName());
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator2, IDisposable.class)) {
                ((IDisposable)iterator2).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Builds an empty child for a name such as "sphere", which is at position 5 and gives a
     * Sphere3D wrapped as "sphere". The child is appended to children and the wrapper is returned.
     * Names outside positions 3 to 7 throw BaseException, "light" at position 2 among them, so
     * lights cannot be added this way.
     */
    private ElementWrapper createChild(String str) {
        ElementWrapper elementWrapper;
        switch (knownNames.indexOf(str)) {
            case 3: {
                elementWrapper = new ElementWrapper("scene", new Scene3D());
                break;
            }
            case 4: {
                elementWrapper = new ElementWrapper("extrude", new SvgPathElement());
                break;
            }
            case 5: {
                elementWrapper = new ElementWrapper("sphere", new Sphere3D());
                break;
            }
            case 6: {
                elementWrapper = new ElementWrapper("rotate", new SvgPolygonElement());
                break;
            }
            case 7: {
                elementWrapper = new ElementWrapper("cube", new DrawShapeElement());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", str));
            }
        }
        // The new child goes to the end of the list, so it is written after every child already
        // present.
        this.children.addItem(elementWrapper);
        return elementWrapper;
    }
}
