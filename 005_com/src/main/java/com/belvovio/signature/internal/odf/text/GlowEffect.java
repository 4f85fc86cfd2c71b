/*
 * Holds a glow effect: a radius and at most one color, chosen from six kinds of color element.
 * readXml reads the rad attribute through parseAttributes, dividing the integer text by 12700. It
 * then builds a color object for whichever of the six color children appears and stores it in a
 * NamedChoice together with its element name. writeXml reverses both steps: it multiplies the
 * radius back by 12700 and rounds it, and uses the NamedChoice name to pick the cast and the
 * element name for the color. addColor, reached through the delegate from getColorAdder, creates
 * an empty color of a named kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

/**
 * Glow Effect
 */
public class GlowEffect extends ShapeElementBase {
    public static abstract class GlowEffectHandle extends Delegate {
        
    }
    
    public static abstract class GlowEffectFactory extends Delegate {
        public abstract GlowEffect createGlowEffect();
    }
    
    /**
     * Stored as the rad attribute value divided by 12700; while it is 0.0, writeXml writes no rad
     * attribute.
     */
    private double radius;
    /**
     * Pairs a color element name with its parsed object. writeXml and addColor switch on that
     * name, so it must be one of the first six KEYS entries.
     */
    private NamedChoice colorChoice;
    /**
     * Delegate whose createPosition(name) forwards to addColor, so it obeys the same one-color
     * rule.
     */
    private NamedChoice.CreatorDelegate colorAdder;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        // Set after reader.skip(), whose reader position is already on the next node, so readNode
        // is not called again in that pass.
        boolean skipped = false;
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.readNode())
                && !(reader.getNodeType() == 15
                        && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Each recognised color child replaces colorChoice, so if several appear only the
                // last one is kept. This differs from addColor, which refuses a second color.
                switch(KEYS.indexOf(reader.getLocalName())) {
                    case 0:
                        ScRgbColor ScRgbColor = new ScRgbColor(reader);
                        colorChoice = new NamedChoice("scrgbClr", ScRgbColor);
                        break;
                    case 1:
                        ColorTransformList ColorTransformList = new ColorTransformList(reader);
                        colorChoice = new NamedChoice("srgbClr", ColorTransformList);
                        break;
                    case 2:
                        HslColorElement2 HslColorElement2 = new HslColorElement2(reader);
                        colorChoice = new NamedChoice("hslClr", HslColorElement2);
                        break;
                    case 3:
                        SystemColorElement SystemColorElement = new SystemColorElement(reader);
                        colorChoice = new NamedChoice("sysClr", SystemColorElement);
                        break;
                    case 4:
                        ColorTransformList2 ColorTransformList2 = new ColorTransformList2(reader);
                        colorChoice = new NamedChoice("schemeClr", ColorTransformList2);
                        break;
                    case 5:
                        PresetColor PresetColor = new PresetColor(reader);
                        colorChoice = new NamedChoice("prstClr", PresetColor);
                        break;
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Indices 0 to 5 are the color child names, in the same order as the switches in readXml,
     * writeXml and addColor. Index 6, rad, is the only attribute; a child element named rad gives
     * 6 and is skipped.
     */
    private static final NameTable KEYS = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "rad");

    private void parseAttributes(XmlReader reader) {
        boolean found;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) continue;

            found = true;
            switch(KEYS.indexOf(reader.getAttributeLocalName())) {
                case 6:
                    // Example: rad="63500" gives 63500 / 12700 = 5.0, and rad="6350" gives 0.5.
                    radius = XmlConvert.toDouble(reader.readAttributeValue()) / 12700.0;
                    break;
                default:
                    found = false;
                    break;
            }

            if (!found) {
                // Fallback lookup using resolveQualifiedName when the local name is not rad.
                switch(KEYS.indexOf(resolveQualifiedName(reader))) {
                    case 6:
                        radius = XmlConvert.toDouble(reader.readAttributeValue()) / 12700.0;
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public GlowEffect(XmlReader reader){
        readFrom(reader);
    }

    public GlowEffect() {
        resetState();
    }
    @Override
    protected void initFields()
    {
        // Default radius, which writeXml treats as "no rad attribute".
        radius = 0.0;
    }
    @Override
    protected void initDelegates()
    {
        colorAdder = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId ()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "a_CT_GlowEffectElementData.AddColorInternal(System.String)";
            }
            @Override
            public NamedChoice createPosition (String name)
            {
                return addColor (name);
            }
        };
    }
    @Override
    protected void initChildElements()
    {
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Example: a radius of 5.0 gives 5.0 * 12700 = 63500, which roundToEven rounds and
        // TypeHelper converts before XmlConvert formats it as rad="63500".
        if (radius != 0.0) writer.writeAttributeString("rad", XmlConvert.toString(TypeHelper.convertTo(MathUtils.roundToEven(radius * 12700.0), 14)));
        if (colorChoice != null)
        {
            // The stored name picks the cast. Each case matches the class that readXml or addColor
            // paired with that name; a mismatch would throw ClassCastException. A name outside the
            // six writes no color.
            switch (GlowEffect.KEYS.indexOf(colorChoice.getName()))
            {
                case 0:
                    ((ScRgbColor)colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 1:
                    ((ColorTransformList)colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 2:
                    ((HslColorElement2)colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 3:
                    ((SystemColorElement)colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 4:
                    ((ColorTransformList2)colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                case 5:
                    ((PresetColor)colorChoice.getValue()).writeXml("a", writer, colorChoice.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }
    public final NamedChoice.CreatorDelegate getColorAdder ()
    {
        return colorAdder;
    }
    private NamedChoice addColor (String name)
    {
        // Only one color may be set through this path; if readXml or an earlier call already set
        // one, BaseException is thrown.
        if (colorChoice != null)
        {
            throw new BaseException ("Color already is initialized.");
        }
        // Example: addColor("hslClr") gives index 2 and an empty HslColorElement2. addColor("rad")
        // gives index 6 and, like any name outside the six, throws BaseException with the message
        // "Wrong element: " followed by the name.
        switch (GlowEffect.KEYS.indexOf(name))
        {
            case 0:
                colorChoice = new NamedChoice ("scrgbClr", new ScRgbColor ());
                break;
            case 1:
                colorChoice = new NamedChoice ("srgbClr", new ColorTransformList ());
                break;
            case 2:
                colorChoice = new NamedChoice ("hslClr", new HslColorElement2 ());
                break;
            case 3:
                colorChoice = new NamedChoice ("sysClr", new SystemColorElement ());
                break;
            case 4:
                colorChoice = new NamedChoice ("schemeClr", new ColorTransformList2 ());
                break;
            case 5:
                colorChoice = new NamedChoice ("prstClr", new PresetColor ());
                break;
            default:
                throw new BaseException (StringUtils.concatAll("Wrong element: ", name));
        }
        // Returns the same NamedChoice that was just stored, so the caller fills in the color
        // through its value.
        return colorChoice;
    }
    public final double getRadius()
    {
        return radius;
    }
    public final void setRadius(double value)
    {
        // There is no range check: a negative radius is stored and, because it is nonzero, written
        // out.
        radius = value;
    }
    public final NamedChoice getColor()
    {
        return colorChoice;
    }
}
