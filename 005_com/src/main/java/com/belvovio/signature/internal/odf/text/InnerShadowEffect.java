/*
 * Models an inner shadow effect: blur radius and distance held in points, direction in degrees,
 * and at most one color child of six possible kinds. parseAttributes converts the raw integer
 * attributes into these units, and writeXml converts them back with round-to-even. readXml builds
 * the color child and wraps it in an ElementWrapper that records its element name; writeXml uses
 * that name to choose the concrete type to cast and write. addColor, reached through the delegate
 * from getColorAdder, creates an empty color of a named kind when none is set yet. COLOR_KEYS
 * drives every lookup: indices 0 to 5 are color names and 6 to 8 attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class InnerShadowEffect extends ElementBase
{
    /**
     * A value of 0.0 is treated as absent and not written, so a real zero-radius attribute is not
     * reproduced.
     */
    private double _blurRadius;
    private double _distance;
    private float _directon;
    /**
     * Pairs the element name with the color object; writeXml can output the color only if that
     * name is one of the first six COLOR_KEYS.
     */
    private ElementWrapper _color;
    private ElementWrapper.ElementFactory _colorAdder;
    
    public abstract static class InnerShadowSetter extends Delegate
    {
    }
    
    public abstract static class InnerShadowCreator extends Delegate
    {
        public abstract InnerShadowEffect create();
    }
    
    /**
     * Every switch in this class depends on this order, including the write-side dispatch by color
     * name.
     */
    private static final NameTable COLOR_KEYS;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String startElementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipElement = false;
        // after skip() the reader already stands on the next node, so read() is not called then
        while ((skipElement && !reader.isEof()) || reader.read()) {
            skipElement = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startElementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Each color child replaces any earlier one, so with several colors the last one read
            // is kept.
            switch (InnerShadowEffect.COLOR_KEYS.indexOf(reader.getLocalName())) {
                case 0: {
                    this._color = new ElementWrapper("scrgbClr", new ScRgbColor(reader));
                    continue;
                }
                case 1: {
                    // The wrapper's name, not the Java type, decides which tag is written back, so
                    // srgbClr and schemeClr round-trip under their own names.
                    this._color = new ElementWrapper("srgbClr", new ColorTransformList(reader));
                    continue;
                }
                case 2: {
                    this._color = new ElementWrapper("hslClr", new HslColorElement2(reader));
                    continue;
                }
                case 3: {
                    this._color = new ElementWrapper("sysClr", new SystemColorElement(reader));
                    continue;
                }
                case 4: {
                    this._color = new ElementWrapper("schemeClr", new ColorTransformList2(reader));
                    continue;
                }
                case 5: {
                    this._color = new ElementWrapper("prstClr", new PresetColor(reader));
                    continue;
                }
                default: {
                    reader.skip();
                    skipElement = true;
                    continue;
                }
            }
        }
    }
    
    // lengths are kept in points (12700 EMU each), the direction in degrees (60000 units each)
    private void parseAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isValid = true;
            switch (InnerShadowEffect.COLOR_KEYS.indexOf(reader.getName())) {
                case 6: {
                    // For example, blurRad="63500" becomes 63500 / 12700.0 = 5.0 points.
                    this._blurRadius = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                    continue;
                }
                case 7: {
                    this._distance = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                    continue;
                }
                case 8: {
                    // For example, dir="5400000" becomes 5400000 / 60000.0f = 90.0 degrees; the
                    // result is a float, so very large values lose precision.
                    this._directon = XmlConvert.parseInt(reader.getValue()) / 60000.0f;
                    continue;
                }
                default: {
                    isValid = false;
                }
            }
            if (isValid) {
                continue;
            }
            // Falls back to the name from resolveQualifiedName when the written name matches none
            // of the three attributes; anything else is ignored.
            switch (InnerShadowEffect.COLOR_KEYS.indexOf(this.resolveQualifiedName(reader))) {
                case 6: {
                    this._blurRadius = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                    continue;
                }
                case 7: {
                    this._distance = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                    continue;
                }
                case 8: {
                    this._directon = XmlConvert.parseInt(reader.getValue()) / 60000.0f;
                    continue;
                }
            }
        }
        // Puts the reader back on the element so readXml's empty check and read() start from the
        // element, not an attribute.
        reader.moveToElement();
    }
    
    public InnerShadowEffect(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public InnerShadowEffect() {
        this.resetState();
    }
    
    @Override
    protected void initAttributes() {
        // Zero defaults line up with writeXml, which omits any attribute still at zero.
        this._blurRadius = 0.0;
        this._distance = 0.0;
        this._directon = 0.0f;
    }
    
    @Override
    protected void initDelegates() {
        // The delegate passes the requested color name on to addColor, so it shares that method's
        // one-color rule and its errors.
        this._colorAdder = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData.AddColorInternal(System.String)";
            }
            
            @Override
            public ElementWrapper createPosition(final String position) {
                return InnerShadowEffect.this.addColor(position);
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(final String ns, final XmlWriter writer, final String localName) {
        writer.writeStartElement(ns, localName, null);
        if (this._blurRadius != 0.0) {
            // Converts back to EMU: 5.0 points gives 5.0 * 12700.0 = 63500; a fractional product
            // is rounded, with ties going to the even neighbour, so 12700.5 becomes 12700.
            writer.writeAttributeString("blurRad", XmlConvert.formatLong(TypeHelper.toLong(MathUtils.roundToEven(this._blurRadius * 12700.0), 14)));
        }
        if (this._distance != 0.0) {
            writer.writeAttributeString("dist", XmlConvert.formatLong(TypeHelper.toLong(MathUtils.roundToEven(this._distance * 12700.0), 14)));
        }
        if (this._directon != 0.0f) {
            // For example, 90.0f degrees is written as 90.0f * 60000.0f = 5400000.
            writer.writeAttributeString("dir", XmlConvert.formatInt(TypeHelper.toInt(MathUtils.roundToEven(this._directon * 60000.0f), 14)));
        }
        if (this._color != null) {
            // The stored name picks the cast; a name with no case here writes no color at all.
            switch (InnerShadowEffect.COLOR_KEYS.indexOf(this._color.getName())) {
                case 0: {
                    ((ScRgbColor)this._color.getValue()).writeXml("a", writer, this._color.getName());
                    break;
                }
                case 1: {
                    ((ColorTransformList)this._color.getValue()).writeXml("a", writer, this._color.getName());
                    break;
                }
                case 2: {
                    ((HslColorElement2)this._color.getValue()).writeXml("a", writer, this._color.getName());
                    break;
                }
                case 3: {
                    ((SystemColorElement)this._color.getValue()).writeXml("a", writer, this._color.getName());
                    break;
                }
                case 4: {
                    ((ColorTransformList2)this._color.getValue()).writeXml("a", writer, this._color.getName());
                    break;
                }
                case 5: {
                    ((PresetColor)this._color.getValue()).writeXml("a", writer, this._color.getName());
                    break;
                }
            }
        }
        writer.writeEndElement();
    }
    
    public final ElementWrapper.ElementFactory getColorAdder() {
        return this._colorAdder;
    }
    
    /**
     * Only one color may be set: a second call throws, and a name outside the six color names,
     * including an attribute name such as "blurRad", throws "Wrong element".
     */
    private ElementWrapper addColor(final String name) {
        if (this._color != null) {
            throw new BaseException("Color already is initialized.");
        }
        switch (InnerShadowEffect.COLOR_KEYS.indexOf(name)) {
            case 0: {
                this._color = new ElementWrapper("scrgbClr", new ScRgbColor());
                break;
            }
            case 1: {
                this._color = new ElementWrapper("srgbClr", new ColorTransformList());
                break;
            }
            case 2: {
                this._color = new ElementWrapper("hslClr", new HslColorElement2());
                break;
            }
            case 3: {
                this._color = new ElementWrapper("sysClr", new SystemColorElement());
                break;
            }
            case 4: {
                this._color = new ElementWrapper("schemeClr", new ColorTransformList2());
                break;
            }
            case 5: {
                this._color = new ElementWrapper("prstClr", new PresetColor());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        return this._color;
    }
    
    public final double getBlurRadius() {
        return this._blurRadius;
    }
    
    /**
     * Takes the value in points, not EMU; writeXml does the conversion.
     */
    public final void setBlurRadius(final double value) {
        this._blurRadius = value;
    }
    
    public final double getDistance() {
        return this._distance;
    }
    
    public final void setDistance(final double value) {
        this._distance = value;
    }
    
    public final float getDirection() {
        return this._directon;
    }
    
    /**
     * Takes degrees; writeXml multiplies by 60000 when writing.
     */
    public final void setDirection(final float value) {
        this._directon = value;
    }
    
    public final ElementWrapper getColor() {
        return this._color;
    }
    
    static {
        // Indices 0 to 5 are color element names and 6 to 8 attribute names.
        COLOR_KEYS = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "blurRad", "dist", "dir");
    }
}
