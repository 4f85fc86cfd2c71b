/*
 * Parses DrawingML color elements into ColorSpec objects. parseColor walks a container's children
 * and hands each of the six color-choice tags to parseColorChoice, which builds the matching color
 * object from its attributes and then collects the element's children as modifiers through
 * parseModifiers. A short-lived ColorReader instance only carries the reader and compatibility
 * context into parseModifiers and readValue. Tag names map to positions in SCHEME_ELEMENT_NAMES,
 * and unrecognized children go to skipUnknownTag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import java.util.ArrayList;

final class ColorReader extends ShapeTagMapper {
    private WmlElementReader reader;
    private CompatibilityOptions context;

    /**
     * Positions 0 to 5 are the color choices and 6 to 33 the modifiers; every switch below matches
     * on these positions, so inserting or reordering names shifts their meaning.
     */
    private static final ElementNameTable SCHEME_ELEMENT_NAMES = new ElementNameTable("hslClr", "prstClr",
            "schemeClr", "scrgbClr", "srgbClr", "sysClr", "alpha", "alphaMod", "alphaOff", "blue", "blueMod",
            "blueOff", "comp", "gamma", "gray", "green", "greenMod", "greenOff", "hue", "hueMod", "hueOff", "inv",
            "invGamma", "lum", "lumMod", "lumOff", "red", "redMod", "redOff", "sat", "satMod", "satOff", "shade",
            "tint");

    /**
     * Private: instances are made only inside parseColorChoice and readColorList.
     */
    private ColorReader(WmlElementReader reader, CompatibilityOptions context) {
        this.reader = reader;
        this.context = context;
    }

    // Reads the children of the current element and returns the last color found.
    public static ColorSpec parseColor(WmlElementReader reader, CompatibilityOptions context) {
        // The container's own name is kept so the loop can tell when the reader has left it.
        String parentName = reader.getLocalName();
        ColorSpec colorSpec = null;
        while (reader.isAtElement(parentName)) {
            int nameIdx = SCHEME_ELEMENT_NAMES.indexOfName(reader.getLocalName());
            switch (nameIdx) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    ColorSpec childColor = parseColorChoice(reader, context);
                    if (childColor != null)
                        colorSpec = childColor;
                    break;
                default:
                    skipUnknownTag(reader);
                    break;
            }
        }
        return colorSpec;
    }

    /**
     * Dispatches on the current element name; each branch reads its attributes before calling
     * parseModifiers, which takes the current element's name as its parent and walks its children.
     */
    public static ColorSpec parseColorChoice(WmlElementReader reader, CompatibilityOptions context) {
        ColorReader r = new ColorReader(reader, context);
        ColorSpec result = null;
        int nameIdx = SCHEME_ELEMENT_NAMES.indexOfName(r.reader.getLocalName());
        switch (nameIdx) {
            case 2: {
                String nameVal = r.reader.getAttribute("val", "");
                // The phClr value produces a NestedFormat that carries only modifiers and no color
                // value; any other val, including the empty default when val is missing, goes
                // through ColorTypes.parse.
                if ("phClr".equals(nameVal)) {
                    NestedFormat workaround = new NestedFormat();
                    workaround.setModifiers(r.parseModifiers());
                    result = workaround;
                } else {
                    ColorSchemeReference scheme = new ColorSchemeReference();
                    scheme.setValue(ColorTypes.parse(nameVal));
                    scheme.setModifiers(r.parseModifiers());
                    result = scheme;
                }
                break;
            }
            case 0: {
                HslColorEffect color = new HslColorEffect();
                // A missing hue attribute gives an Angle of 0.
                color.setColor(new Angle(r.reader.getAttributeInt("hue", 0)));
                color.setHue(UnitConverter2.parseOrZero(r.reader.getAttribute("lum", ""), r.context));
                color.setLuminance(UnitConverter2.parseOrZero(r.reader.getAttribute("sat", ""), r.context));
                color.setModifiers(r.parseModifiers());
                result = color;
                break;
            }
            case 1: {
                String val = r.reader.getAttribute("val", "");
                PresetColor c = new PresetColor();
                c.setValue(val);
                c.setModifiers(r.parseModifiers());
                result = c;
                break;
            }
            case 3: {
                RgbColor rgb = new RgbColor();
                // A channel missing from the element is passed to parseOrZero as an empty string
                // along with the context.
                rgb.setRed(UnitConverter2.parseOrZero(r.reader.getAttribute("r", ""), r.context));
                rgb.setGreen(UnitConverter2.parseOrZero(r.reader.getAttribute("g", ""), r.context));
                rgb.setBlue(UnitConverter2.parseOrZero(r.reader.getAttribute("b", ""), r.context));
                rgb.setModifiers(r.parseModifiers());
                result = rgb;
                break;
            }
            case 4: {
                SolidColor workaround = new SolidColor();
                String val = r.reader.getAttribute("val", "");
                workaround.setValue(val);
                // Defaults to null, unlike the other attributes here, so the label stays null when
                // the attribute is absent.
                String label = r.reader.getAttribute("legacySpreadsheetColorIndex", null);
                workaround.setLabel(label);
                workaround.setModifiers(r.parseModifiers());
                result = workaround;
                break;
            }
            case 5: {
                TextNode3 c = new TextNode3();
                String val = r.reader.getAttribute("val", "");
                c.setValue(val);
                // lastClr defaults to an empty string, so the fallback text is empty rather than
                // null when it is missing.
                String colorHex = r.reader.getAttribute("lastClr", "");
                c.setFallbackText(colorHex);
                c.setModifiers(r.parseModifiers());
                result = c;
                break;
            }
            // Unrecognized tags, and modifier tags found where a color is expected, are skipped
            // and give null, which parseColor then ignores.
            default:
                skipUnknownTag(r.reader);
                break;
        }
        return result;
    }

    /**
     * Collects the modifiers of the current element without building any base color.
     */
    static ArrayList readColorList(WmlElementReader reader, CompatibilityOptions context) {
        return new ColorReader(reader, context).parseModifiers();
    }


    /**
     * Returns modifiers in document order, which matters because modifiers are applied in
     * sequence; an element with no recognized children yields an empty list, not null.
     */
    private ArrayList parseModifiers() {
        ArrayList modifiers = new ArrayList();
        String parentName = reader.getLocalName();
        while (reader.isAtElement(parentName)) {
            int nameIdx = SCHEME_ELEMENT_NAMES.indexOfName(reader.getLocalName());
            switch (nameIdx) {
                case 6:
                    Adapters.addItem(modifiers, readValue(new AlphaFilter()));
                    break;
                case 7:
                    Adapters.addItem(modifiers, readValue(new AlphaModFilter()));
                    break;
                case 8:
                    Adapters.addItem(modifiers, readValue(new AlphaOffModifier()));
                    break;
                case 9:
                    Adapters.addItem(modifiers, readValue(new BlueFilter()));
                    break;
                case 10:
                    Adapters.addItem(modifiers, readValue(new BlueModFilter()));
                    break;
                case 11:
                    Adapters.addItem(modifiers, readValue(new BlueOffModifier()));
                    break;
                case 12:
                    // comp, inv, invGamma, gamma and gray take no value and are added as fresh
                    // instances without reading any attribute.
                    Adapters.addItem(modifiers, new ComplementColorModifier());
                    break;
                case 21:
                    Adapters.addItem(modifiers, new InverseEffect());
                    break;
                case 22:
                    Adapters.addItem(modifiers, new InverseGammaEffect());
                    break;
                case 13:
                    Adapters.addItem(modifiers, new GammaEffectElement());
                    break;
                case 33:
                    Adapters.addItem(modifiers, readValue(new GammaFilter()));
                    break;
                case 14:
                    Adapters.addItem(modifiers, new GrayscaleEffect());
                    break;
                case 15:
                    Adapters.addItem(modifiers, readValue(new GreenEffect()));
                    break;
                case 16:
                    Adapters.addItem(modifiers, readValue(new GreenModulateEffect()));
                    break;
                case 17:
                    Adapters.addItem(modifiers, readValue(new GreenOffsetEffect()));
                    break;
                case 18: {
                    HueEffect hueShift = new HueEffect();
                    // hue and hueOff read val as a double straight into an Angle, default 0.0,
                    // instead of going through readValue and UnitConverter2.
                    hueShift.setAngle(new Angle(reader.getAttributeDouble("val", 0.0)));
                    Adapters.addItem(modifiers, hueShift);
                    break;
                }
                case 23:
                    Adapters.addItem(modifiers, readValue(new LuminanceEffect()));
                    break;
                case 19:
                    Adapters.addItem(modifiers, readValue(new HueModulateEffect()));
                    break;
                case 20: {
                    HueOffsetEffect hueShift = new HueOffsetEffect();
                    hueShift.setOffset(new Angle(reader.getAttributeDouble("val", 0.0)));
                    Adapters.addItem(modifiers, hueShift);
                    break;
                }
                case 24:
                    Adapters.addItem(modifiers, readValue(new LumModEffect()));
                    break;
                case 25:
                    Adapters.addItem(modifiers, readValue(new LumOffEffect()));
                    break;
                case 26:
                    Adapters.addItem(modifiers, readValue(new RedTransform()));
                    break;
                case 27:
                    Adapters.addItem(modifiers, readValue(new RedModulateTransform()));
                    break;
                case 28:
                    Adapters.addItem(modifiers, readValue(new RedOffsetTransform()));
                    break;
                case 29:
                    Adapters.addItem(modifiers, readValue(new SatOperator()));
                    break;
                case 30:
                    Adapters.addItem(modifiers, readValue(new SatModOperator()));
                    break;
                case 31:
                    Adapters.addItem(modifiers, readValue(new SatOffsetOperator()));
                    break;
                case 32:
                    Adapters.addItem(modifiers, readValue(new ShadeColorTransform()));
                    break;
                // Tags outside the modifier range, including color-choice tags 0 to 5, are
                // skipped.
                default:
                    skipUnknownTag(reader);
                    break;
            }
        }
        return modifiers;
    }

    /**
     * Passes an empty string to parseOrZero when val is missing, and returns the same instance so
     * the call can sit inside addItem.
     */
    private ValueEffect readValue(ValueEffect effect) {
        effect.setValue(UnitConverter2.parseOrZero(reader.getAttribute("val", ""), context));
        return effect;
    }
}
