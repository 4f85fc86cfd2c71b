/*
 * Converts a shadow effect element between XML and fields: a preset index, a distance, a direction
 * and at most one colour child. On reading, the "prst", "dist" and "dir" attributes become
 * numbers, and one of six colour element names picks the type that parses the child. On writing,
 * the same name picks the cast that writes the colour back under prefix "a". A colour can also be
 * created empty by name through the factory from getColorDelegate, which calls addColor. Every
 * switch depends on the order of nameIndex, so inserting a name shifts every case number.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.engine.presentation.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlWriter;

public class OuterShadowEffect2 extends ElementBase {
    private int preset;
    private double distance;
    private float direction;
    /**
     * Pairs the element name with its parsed object; writeXml uses that name both to choose the
     * cast and as the tag.
     */
    private ElementWrapper color;
    private ElementWrapper.ElementFactory colorDelegate;

    /**
     * Indices 0 to 5 are colour element names and 6 to 8 are attribute names; readXml, writeXml
     * and addColor switch on 0 to 5, and readAttributes on 6 to 8.
     */
    private static final NameTable nameIndex = new NameTable(
            "scrgbClr",
            "srgbClr",
            "hslClr",
            "sysClr",
            "schemeClr",
            "prstClr",
            "prst",
            "dist",
            "dir");

    @Override
    protected void readXml(XmlReader reader) {
        String startNode = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipNextRead = false;
        // after skip() the reader already stands on the next node; node type 15 ends an element, 1 starts one
        while ((skipNextRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), startNode))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1) {
                // Each recognised colour replaces any colour read before it, so with two colour
                // children only the last is kept; addColor throws in that situation instead.
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        this.color = new ElementWrapper("scrgbClr", new ScRgbColor(reader));
                        break;
                    case 1:
                        this.color = new ElementWrapper("srgbClr", new ColorTransformList(reader));
                        break;
                    case 2:
                        this.color = new ElementWrapper("hslClr", new TargetResolver(reader));
                        break;
                    case 3:
                        this.color = new ElementWrapper("sysClr", new SystemColorElement(reader));
                        break;
                    case 4:
                        this.color = new ElementWrapper("schemeClr", new ColorTransformList2(reader));
                        break;
                    case 5:
                        this.color = new ElementWrapper("prstClr", new PresetColor(reader));
                        break;
                    default:
                        // Unknown children are skipped whole, and skipNextRead stops the next loop
                        // test from calling read() past the node that skip() already moved to.
                        reader.skip();
                        skipNextRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean qualified = false;
            switch (nameIndex.indexOf(reader.getName())) {
                case 6:
                    // indexOfShadow maps the preset name to the int kept in preset; writeXml turns
                    // it back with shadowName.
                    this.preset = ShadowNames.indexOfShadow(reader.getValue());
                    break;
                case 7:
                    // Dividing by the double literal 12700. keeps fractions, e.g. dist="25400"
                    // becomes 2.0 and dist="19050" becomes 1.5.
                    this.distance = XmlConvert.toInt64(reader.getValue()) / 12700.;
                    break;
                case 8:
                    // This is float division, e.g. dir="5400000" becomes 90.0 and dir="2700000"
                    // becomes 45.0.
                    this.direction = XmlConvert.toInt32(reader.getValue()) / 60000.f;
                    break;
                default:
                    qualified = true;
                    break;
            }
            if (qualified) {
                // This second lookup uses the name from resolveQualifiedName and is reached only
                // when the written name matched no attribute; colour names hit no case here and
                // are ignored.
                switch (nameIndex.indexOf(resolveQualifiedName(reader))) {
                    case 6:
                        this.preset = ShadowNames.indexOfShadow(reader.getValue());
                        break;
                    case 7:
                        this.distance = XmlConvert.toInt64(reader.getValue()) / 12700.;
                        break;
                    case 8:
                        this.direction = XmlConvert.toInt32(reader.getValue()) / 60000.f;
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public OuterShadowEffect2(XmlReader reader) {
        readFrom(reader);
    }

    public OuterShadowEffect2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Only distance and direction get defaults, and writeXml treats their zero value as
        // absent.
        distance = 0.;
        direction = 0.f;
    }

    @Override
    protected void initDelegates() {

        // Lets other code create the colour by element name; getDelegateId returns a fixed
        // identifier string, and createPosition forwards to addColor.
        colorDelegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData.AddColorInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return addColor(name);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String startNode) {
        writer.writeStartElement(ns, startNode, null);

        // prst is written unconditionally, before any child, because attributes must precede child
        // elements in the output.
        writer.writeAttributeString("prst", ShadowNames.shadowName(preset));


        // Zero means absent, so dist is omitted; otherwise the value is scaled back and rounded,
        // e.g. 1.5 gives 19050.
        if (distance != 0) {
            writer.writeAttributeString("dist", XmlConvert.toStringInt64(TypeHelper.toInt64(MathUtils.round(distance * 12700), 14)));
        }

        // The same rule applies to dir: 0 omits it, and 45.0f gives 2700000 after rounding.
        if (direction != 0f) {
            writer.writeAttributeString("dir", XmlConvert.toStringInt32(TypeHelper.toInt32(MathUtils.round(direction * 60000), 14)));
        }

        if (color != null) {
            // Dispatches on the stored name; a name outside indices 0 to 5 writes no colour, and
            // the child always uses prefix "a" whatever ns was passed.
            switch (nameIndex.indexOf(color.getName())) {
                case 0:
                    ((ScRgbColor) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 1:
                    ((ColorTransformList) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 2:
                    ((TargetResolver) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 3:
                    ((SystemColorElement) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 4:
                    ((ColorTransformList2) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                case 5:
                    ((PresetColor) color.getValue()).writeXml("a", writer, color.getName());
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getColorDelegate() {
        return colorDelegate;
    }

    private ElementWrapper addColor(String colorName) {
        // Only one colour may exist, so a second call, or any call after readXml found a colour,
        // throws.
        if (color != null) {
            throw new BaseException("Color already is initialized.");
        }
        switch (nameIndex.indexOf(colorName)) {
            case 0:
                color = new ElementWrapper("scrgbClr", new ScRgbColor());
                break;
            case 1:
                color = new ElementWrapper("srgbClr", new ColorTransformList());
                break;
            case 2:
                color = new ElementWrapper("hslClr", new TargetResolver());
                break;
            case 3:
                color = new ElementWrapper("sysClr", new SystemColorElement());
                break;
            case 4:
                color = new ElementWrapper("schemeClr", new ColorTransformList2());
                break;
            case 5:
                color = new ElementWrapper("prstClr", new PresetColor());
                break;
            default:
                // Attribute names such as "dist" also land here, since only indices 0 to 5 have
                // cases.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", colorName));
        }
        return color;
    }

    public final int getPreset() {
        return preset;
    }

    public final void setPreset(int value) {
        this.preset = value;
    }

    public final double getDistance() {
        return distance;
    }

    public final void setDistance(double value) {
        this.distance = value;
    }

    public final float getDirection() {
        return direction;
    }

    public final void setDirection(float value) {
        this.direction = value;
    }

    public final ElementWrapper getColor() {
        return color;
    }

    public static abstract class ShadowEffectBase extends Delegate {

    }

    public static abstract class ShadowEffectFactory extends Delegate {
        public abstract OuterShadowEffect2 create();
    }
}
