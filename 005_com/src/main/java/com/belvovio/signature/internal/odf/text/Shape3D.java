/*
 * Reads and writes an element with 33 optional attributes describing 3-D shape settings, and keeps
 * no children. readAttributes converts enumerated values to int codes through helper tables,
 * parses the angle and shininess values to float, and keeps every other value as a raw string.
 * setDefaults sets the non-string fields to 0, NaN or one of three static defaults, and string
 * fields start null. writeXml emits an attribute only when its field has left that state, always
 * in table order. Adding an attribute means changing the table, both switches, setDefaults and
 * writeXml together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class Shape3D extends ElementBase {
    /**
     * Holds the AccessMode code for "v:ext". Its default is 0, which suppresses the attribute on
     * output.
     */
    private int ext;
    /**
     * This field and the other BooleanText fields (lockRotationCenter, autoRotationCenter, metal,
     * lightFace, lightHarsh, lightHarsh2) hold codes whose default is 0, and 0 is never written.
     */
    private int on;
    /**
     * Holds a ProjectionType code. It starts as defaultProjection and is written only while it
     * differs from that value.
     */
    private int type;
    /**
     * Holds a ShapeDisplayMode code, written only while it differs from defaultRender.
     */
    private int render;
    /**
     * This field and the other String fields keep the attribute text exactly as read, without
     * validation. Null means the attribute was absent, and it is then omitted on output.
     */
    private String viewpointOrigin;
    private String viewpoint;
    /**
     * Holds an ExtrusionAxis code; writeXml compares it against defaultPlane.
     */
    private int plane;
    /**
     * NaN marks the attribute as absent. A value that was read goes through parseDoubleValue and
     * is narrowed to float, so digits beyond float precision are not reproduced on output.
     */
    private float skewAngle;
    private String skewAmount;
    private String foreDepth;
    private String backDepth;
    private String orientation;
    /**
     * Follows the same NaN rule and float narrowing as skewAngle.
     */
    private float orientationAngle;
    private int lockRotationCenter;
    private int autoRotationCenter;
    private String rotationCenter;
    private String rotationAngle;
    /**
     * Parsed and formatted through ShapeSizeMode. Its default is 0, which is not written.
     */
    private int colorMode;
    private String color;
    /**
     * Follows the same NaN rule and float narrowing as skewAngle.
     */
    private float shininess;
    private String specularity;
    private String diffusity;
    private int metal;
    private String edge;
    private String facet;
    private int lightFace;
    private String brightness;
    private String lightPosition;
    private String lightLevel;
    private int lightHarsh;
    private String lightPosition2;
    private String lightLevel2;
    private int lightHarsh2;
    /**
     * Computed once in the static block from the names "parallel", "solid" and "XY". They are
     * public, so other code can compare against the same codes.
     */
    public static final int defaultProjection;
    public static final int defaultRender;
    public static final int defaultPlane;
    /**
     * A name's position in this table is the case number that both switches in readAttributes
     * test. writeXml emits the attributes in the same order.
     */
    private static final NameTable attributeTable;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // Saved before the attributes are visited; the loop uses it to recognise this element's
        // closing node.
        final String base = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // skip() leaves the reader on the node after the skipped subtree. While this is set, the
        // loop checks for end of input instead of calling read(), so that node is examined rather
        // than passed over.
        boolean skipped = false;
    outer:
        while (skipped && !reader.isEof() || reader.read()) {
            // A type-15 node with this element's local name ends the read; any node not of type 1
            // is ignored.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), base)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // No child name has a case here, so every child element is skipped with its subtree
            // whatever the lookup returns.
            switch (Shape3D.attributeTable.lookup(reader.getLocalName())) {
                default: {
                    reader.skip();
                    skipped = true;
                    continue outer;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not attributes of the shape and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // Matches only when the attribute is written exactly as a table name, for example
            // "v:ext" with that literal prefix. Any other name falls through to the retry below.
            switch (Shape3D.attributeTable.lookup(reader.getName())) {
                default: {
                    matched = false;
                    break;
                }
                case 0: {
                    this.ext = AccessMode.parse(reader.getValue());
                    break;
                }
                case 1: {
                    this.on = BooleanText.parse(reader.getValue());
                    break;
                }
                case 2: {
                    // Parsing "parallel" yields exactly defaultProjection, so that input produces
                    // no type attribute on output.
                    this.type = ProjectionType.parse(reader.getValue());
                    break;
                }
                case 3: {
                    this.render = ShapeDisplayMode.parse(reader.getValue());
                    break;
                }
                case 4: {
                    this.viewpointOrigin = reader.getValue();
                    break;
                }
                case 5: {
                    this.viewpoint = reader.getValue();
                    break;
                }
                case 6: {
                    this.plane = ExtrusionAxis.parse(reader.getValue());
                    break;
                }
                case 7: {
                    // parseDoubleValue is inherited. Its double result is cast to float here and
                    // in the orientationangle and shininess cases.
                    this.skewAngle = (float)parseDoubleValue(reader.getValue());
                    break;
                }
                case 8: {
                    this.skewAmount = reader.getValue();
                    break;
                }
                case 9: {
                    this.foreDepth = reader.getValue();
                    break;
                }
                case 10: {
                    this.backDepth = reader.getValue();
                    break;
                }
                case 11: {
                    this.orientation = reader.getValue();
                    break;
                }
                case 12: {
                    this.orientationAngle = (float)parseDoubleValue(reader.getValue());
                    break;
                }
                case 13: {
                    this.lockRotationCenter = BooleanText.parse(reader.getValue());
                    break;
                }
                case 14: {
                    this.autoRotationCenter = BooleanText.parse(reader.getValue());
                    break;
                }
                case 15: {
                    this.rotationCenter = reader.getValue();
                    break;
                }
                case 16: {
                    this.rotationAngle = reader.getValue();
                    break;
                }
                case 17: {
                    // The colormode attribute is parsed with ShapeSizeMode codes, and writeXml
                    // formats it with the same class.
                    this.colorMode = ShapeSizeMode.parse(reader.getValue());
                    break;
                }
                case 18: {
                    this.color = reader.getValue();
                    break;
                }
                case 19: {
                    this.shininess = (float)parseDoubleValue(reader.getValue());
                    break;
                }
                case 20: {
                    this.specularity = reader.getValue();
                    break;
                }
                case 21: {
                    this.diffusity = reader.getValue();
                    break;
                }
                case 22: {
                    this.metal = BooleanText.parse(reader.getValue());
                    break;
                }
                case 23: {
                    this.edge = reader.getValue();
                    break;
                }
                case 24: {
                    this.facet = reader.getValue();
                    break;
                }
                case 25: {
                    this.lightFace = BooleanText.parse(reader.getValue());
                    break;
                }
                case 26: {
                    this.brightness = reader.getValue();
                    break;
                }
                case 27: {
                    this.lightPosition = reader.getValue();
                    break;
                }
                case 28: {
                    this.lightLevel = reader.getValue();
                    break;
                }
                case 29: {
                    this.lightHarsh = BooleanText.parse(reader.getValue());
                    break;
                }
                case 30: {
                    this.lightPosition2 = reader.getValue();
                    break;
                }
                case 31: {
                    this.lightLevel2 = reader.getValue();
                    break;
                }
                case 32: {
                    this.lightHarsh2 = BooleanText.parse(reader.getValue());
                    break;
                }
            }
            // Not matched by its raw name: retry with the namespace-resolved name.
            if (!matched) {
                // Each case here must mirror the case above it. Using continue instead of break
                // changes nothing, because no code follows the retry in the loop body.
                switch (Shape3D.attributeTable.lookup(this.resolveQualifiedName(reader))) {
                    case 0: {
                        this.ext = AccessMode.parse(reader.getValue());
                        continue;
                    }
                    case 1: {
                        this.on = BooleanText.parse(reader.getValue());
                        continue;
                    }
                    case 2: {
                        this.type = ProjectionType.parse(reader.getValue());
                        continue;
                    }
                    case 3: {
                        this.render = ShapeDisplayMode.parse(reader.getValue());
                        continue;
                    }
                    case 4: {
                        this.viewpointOrigin = reader.getValue();
                        continue;
                    }
                    case 5: {
                        this.viewpoint = reader.getValue();
                        continue;
                    }
                    case 6: {
                        this.plane = ExtrusionAxis.parse(reader.getValue());
                        continue;
                    }
                    case 7: {
                        this.skewAngle = (float)parseDoubleValue(reader.getValue());
                        continue;
                    }
                    case 8: {
                        this.skewAmount = reader.getValue();
                        continue;
                    }
                    case 9: {
                        this.foreDepth = reader.getValue();
                        continue;
                    }
                    case 10: {
                        this.backDepth = reader.getValue();
                        continue;
                    }
                    case 11: {
                        this.orientation = reader.getValue();
                        continue;
                    }
                    case 12: {
                        this.orientationAngle = (float)parseDoubleValue(reader.getValue());
                        continue;
                    }
                    case 13: {
                        this.lockRotationCenter = BooleanText.parse(reader.getValue());
                        continue;
                    }
                    case 14: {
                        this.autoRotationCenter = BooleanText.parse(reader.getValue());
                        continue;
                    }
                    case 15: {
                        this.rotationCenter = reader.getValue();
                        continue;
                    }
                    case 16: {
                        this.rotationAngle = reader.getValue();
                        continue;
                    }
                    case 17: {
                        this.colorMode = ShapeSizeMode.parse(reader.getValue());
                        continue;
                    }
                    case 18: {
                        this.color = reader.getValue();
                        continue;
                    }
                    case 19: {
                        this.shininess = (float)parseDoubleValue(reader.getValue());
                        continue;
                    }
                    case 20: {
                        this.specularity = reader.getValue();
                        continue;
                    }
                    case 21: {
                        this.diffusity = reader.getValue();
                        continue;
                    }
                    case 22: {
                        this.metal = BooleanText.parse(reader.getValue());
                        continue;
                    }
                    case 23: {
                        this.edge = reader.getValue();
                        continue;
                    }
                    case 24: {
                        this.facet = reader.getValue();
                        continue;
                    }
                    case 25: {
                        this.lightFace = BooleanText.parse(reader.getValue());
                        continue;
                    }
                    case 26: {
                        this.brightness = reader.getValue();
                        continue;
                    }
                    case 27: {
                        this.lightPosition = reader.getValue();
                        continue;
                    }
                    case 28: {
                        this.lightLevel = reader.getValue();
                        continue;
                    }
                    case 29: {
                        this.lightHarsh = BooleanText.parse(reader.getValue());
                        continue;
                    }
                    case 30: {
                        this.lightPosition2 = reader.getValue();
                        continue;
                    }
                    case 31: {
                        this.lightLevel2 = reader.getValue();
                        continue;
                    }
                    case 32: {
                        this.lightHarsh2 = BooleanText.parse(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so readXml can test
        // isEmptyElement and go on to the children.
        reader.moveToElement();
    }
    
    /**
     * Fills the instance from the element the reader is currently on.
     */
    public Shape3D(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    /**
     * Starts from the defaults, with every string attribute null.
     */
    public Shape3D() {
        this.resetState();
    }
    
    @Override
    protected void setDefaults() {
        // String fields are not reset here; on a new instance they are null from field
        // initialisation.
        this.ext = 0;
        this.on = 0;
        // Uses the same static defaults that writeXml compares against, so type, render and plane
        // stay off the output until they are changed.
        this.type = Shape3D.defaultProjection;
        this.render = Shape3D.defaultRender;
        this.plane = Shape3D.defaultPlane;
        // NaN is the "absent" marker for all three float fields, matching the isNaN tests in
        // writeXml.
        this.skewAngle = Float.NaN;
        this.orientationAngle = Float.NaN;
        this.lockRotationCenter = 0;
        this.autoRotationCenter = 0;
        this.colorMode = 0;
        this.shininess = Float.NaN;
        this.metal = 0;
        this.lightFace = 0;
        this.lightHarsh = 0;
        this.lightHarsh2 = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initCollections() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // The element is written under the caller's prefix and local name with a null namespace
        // argument. The "v:ext" attribute, by contrast, carries its literal prefix in the name
        // string.
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.ext != 0) {
            xmlWriter.writeAttributeString("v:ext", AccessMode.format(this.ext));
        }
        if (this.on != 0) {
            xmlWriter.writeAttributeString("on", BooleanText.format(this.on));
        }
        // For example, reading type="parallel" stores defaultProjection, so this test fails and
        // the attribute is dropped. render="solid" and plane="XY" are dropped the same way.
        if (this.type != Shape3D.defaultProjection) {
            xmlWriter.writeAttributeString("type", ProjectionType.format(this.type));
        }
        if (this.render != Shape3D.defaultRender) {
            xmlWriter.writeAttributeString("render", ShapeDisplayMode.format(this.render));
        }
        if (this.viewpointOrigin != null) {
            xmlWriter.writeAttributeString("viewpointorigin", this.viewpointOrigin);
        }
        if (this.viewpoint != null) {
            xmlWriter.writeAttributeString("viewpoint", this.viewpoint);
        }
        if (this.plane != Shape3D.defaultPlane) {
            xmlWriter.writeAttributeString("plane", ExtrusionAxis.format(this.plane));
        }
        // The float is widened to double for the NaN test, and any value other than NaN is written
        // back through formatFloat.
        if (!DoubleUtils.isNaN(this.skewAngle)) {
            xmlWriter.writeAttributeString("skewangle", XmlConvert.formatFloat(this.skewAngle));
        }
        if (this.skewAmount != null) {
            xmlWriter.writeAttributeString("skewamt", this.skewAmount);
        }
        if (this.foreDepth != null) {
            xmlWriter.writeAttributeString("foredepth", this.foreDepth);
        }
        if (this.backDepth != null) {
            xmlWriter.writeAttributeString("backdepth", this.backDepth);
        }
        if (this.orientation != null) {
            xmlWriter.writeAttributeString("orientation", this.orientation);
        }
        if (!DoubleUtils.isNaN(this.orientationAngle)) {
            xmlWriter.writeAttributeString("orientationangle", XmlConvert.formatFloat(this.orientationAngle));
        }
        if (this.lockRotationCenter != 0) {
            xmlWriter.writeAttributeString("lockrotationcenter", BooleanText.format(this.lockRotationCenter));
        }
        if (this.autoRotationCenter != 0) {
            xmlWriter.writeAttributeString("autorotationcenter", BooleanText.format(this.autoRotationCenter));
        }
        if (this.rotationCenter != null) {
            xmlWriter.writeAttributeString("rotationcenter", this.rotationCenter);
        }
        if (this.rotationAngle != null) {
            xmlWriter.writeAttributeString("rotationangle", this.rotationAngle);
        }
        // A colormode value that parses to 0 is indistinguishable from an absent one and is not
        // written.
        if (this.colorMode != 0) {
            xmlWriter.writeAttributeString("colormode", ShapeSizeMode.format(this.colorMode));
        }
        if (this.color != null) {
            xmlWriter.writeAttributeString("color", this.color);
        }
        if (!DoubleUtils.isNaN(this.shininess)) {
            xmlWriter.writeAttributeString("shininess", XmlConvert.formatFloat(this.shininess));
        }
        if (this.specularity != null) {
            xmlWriter.writeAttributeString("specularity", this.specularity);
        }
        if (this.diffusity != null) {
            xmlWriter.writeAttributeString("diffusity", this.diffusity);
        }
        if (this.metal != 0) {
            xmlWriter.writeAttributeString("metal", BooleanText.format(this.metal));
        }
        if (this.edge != null) {
            xmlWriter.writeAttributeString("edge", this.edge);
        }
        if (this.facet != null) {
            xmlWriter.writeAttributeString("facet", this.facet);
        }
        if (this.lightFace != 0) {
            xmlWriter.writeAttributeString("lightface", BooleanText.format(this.lightFace));
        }
        if (this.brightness != null) {
            xmlWriter.writeAttributeString("brightness", this.brightness);
        }
        if (this.lightPosition != null) {
            xmlWriter.writeAttributeString("lightposition", this.lightPosition);
        }
        if (this.lightLevel != null) {
            xmlWriter.writeAttributeString("lightlevel", this.lightLevel);
        }
        if (this.lightHarsh != 0) {
            xmlWriter.writeAttributeString("lightharsh", BooleanText.format(this.lightHarsh));
        }
        // The second light's attributes follow the same null and 0 rules as the first light's.
        if (this.lightPosition2 != null) {
            xmlWriter.writeAttributeString("lightposition2", this.lightPosition2);
        }
        if (this.lightLevel2 != null) {
            xmlWriter.writeAttributeString("lightlevel2", this.lightLevel2);
        }
        if (this.lightHarsh2 != 0) {
            xmlWriter.writeAttributeString("lightharsh2", BooleanText.format(this.lightHarsh2));
        }
        xmlWriter.writeEndElement();
    }
    
    static {
        // These run before attributeTable is built and before any instance can exist, so
        // setDefaults and writeXml always see their final values.
        defaultProjection = ProjectionType.parse("parallel");
        defaultRender = ShapeDisplayMode.parse("solid");
        defaultPlane = ExtrusionAxis.parse("XY");
        // Keep this order in step with the case numbers in readAttributes; changing a name's
        // position here changes which field it fills.
        attributeTable = new NameTable("v:ext", "on", "type", "render", "viewpointorigin", "viewpoint", "plane", "skewangle", "skewamt", "foredepth", "backdepth", "orientation", "orientationangle", "lockrotationcenter", "autorotationcenter", "rotationcenter", "rotationangle", "colormode", "color", "shininess", "specularity", "diffusity", "metal", "edge", "facet", "lightface", "brightness", "lightposition", "lightlevel", "lightharsh", "lightposition2", "lightlevel2", "lightharsh2");
    }
}
