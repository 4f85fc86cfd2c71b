package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import com.belvovio.signature.internal.c.a.s.i.convert.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.ms.System.DeepCloneable;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;

/**
 * A Java font built from a FontRecord, with a rotated copy and flags for underline, strike-out and
 * shadow that callers read separately.
 */
public final class FontSpec implements DeepCloneable
{
    String name;
    int fontType;
    float size = 0;
    boolean italic;
    boolean bold;
    boolean underlined = false;
    boolean struckOut = false;
    boolean shadowed = false;
    Font font;
    Font rotatedFont;

    /**
     * A convenience function converting from WMF font weights (multiples of 100 up
     * to 900) to swing text attribute WEIGHT codes.
     *
     * @param weight    Weight of WMF font.
     *
     * @return The WEIGHT code for swing.
     */
    static Float toWeightAttribute(int weight)
    {
        Float swingWeight;
        // Weights are bucketed by hundreds: 400–499 gives regular and 700–799 gives bold. Anything
        // below 300 is extra light and 900 or more is ultra bold, including out-of-range values.
        if (weight < 400)
        {
            if (weight < 300)
                swingWeight = TextAttribute.WEIGHT_EXTRA_LIGHT;
            else
                swingWeight = TextAttribute.WEIGHT_DEMILIGHT;
        }
        else if (weight < 700)
        {
            if (weight < 500)
                swingWeight = TextAttribute.WEIGHT_REGULAR;
            else if (weight < 600)
                swingWeight = TextAttribute.WEIGHT_MEDIUM;
            else
                swingWeight = TextAttribute.WEIGHT_DEMIBOLD;
        }
        else
        {
            if (weight < 800)
                swingWeight = TextAttribute.WEIGHT_BOLD;
            else if (weight < 900)
                swingWeight = TextAttribute.WEIGHT_EXTRABOLD;
            else
                swingWeight = TextAttribute.WEIGHT_ULTRABOLD;
        }
        return swingWeight;
    }

    /**
     * Creates a swing font having the given FontHeader's properties.
     *
     * @param g		The renderer.
     * @param head	The FontHeader of the font.
     */
    public FontSpec(GraphicsRenderer g, FontHeader head)
    {
        this.configure(g, head.info, head);
    }

    /**
     * Creates a swing font having the given FontRecord's properties.
     *
     * @param g		The renderer.
     * @param fr    The FontRecord.
     */
    public FontSpec(GraphicsRenderer g, FontRecord fr)
    {
        this.configure(g, fr, null);
    }

    /**
     * Configures this instance.
     *
     * @param g		The renderer.
     * @param fr    The FontRecord.
     * @param fh    The FontHeader (or null).
     */
    private void configure(GraphicsRenderer g, FontRecord fr, FontHeader fh)
    {
        size = fr.escapement / 10f;
        // angle by which the rotated font is turned
        float rotation = (fr.orientation - fr.escapement) / 10f;
        // Only a quality of 3, 4 or 5 sets a flag, and each value sets just one of them.
        switch (fr.quality) {
            case 3:
                underlined = true;
                break;
            case 4:
                struckOut = true;
                break;
            case 5:
                shadowed = true;
                break;
            default:
                break;
        }
        // try to create a font which really matches the family.
        HashMap<TextAttribute, Object> attribs = new HashMap<TextAttribute, Object>();
        fontType = TypeHelper.toFamilyCode(fr.charSet, 6);
        name = fr.faceName;
        // The face name is null when readCompact kept raw bytes; those bytes are then decoded
        // through the renderer using fontType.
        if (name == null)
            name = g.decodeText(fontType, fr.faceNameBytes);
        // use the face name if there is one
        if (!"".equals(name))
            attribs.put(TextAttribute.FAMILY, name);
        else
        {
            // specify the font family only
            String family;
            // Only the high nibble is tested: e.g. 0x31 & 0xf0 = 48 selects monospaced. Unknown
            // families give an empty family name.
            switch (fr.pitchAndFamily & 0xf0) {
                case 80:
                    family = "decorative";
                    break;
                case 48:
                    family = "monospaced";
                    break;
                case 16:
                    family = "serif";
                    break;
                case 64:
                    family = "script";
                    break;
                case 32:
                    family = "sansserif";
                    break;
                default:
                    family = "";
            }
            attribs.put(TextAttribute.FAMILY, family);
            name = family;
        }

        // This local shadows the size field, which keeps the value set from the escapement above.
        Float size = null;

        // set the size
        if (fr.height > 0)
        {
            // Positive heights are divided by 1.2 and negative ones are negated: 24 gives 20 and
            // -24 gives 24. A height of zero adds no SIZE attribute.
            size = new Float(fr.height / 1.2f);
        }
        else if (fr.height < 0)
        {
            size = new Float(-fr.height);
        }

        if (size != null)
            attribs.put(TextAttribute.SIZE, size);

        // take the weight
        if (fr.weight != 0)
            attribs.put(TextAttribute.WEIGHT, toWeightAttribute(fr.weight));

        // Set the posture (Italic or not)
        if (fr.italic != 0)
            attribs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        else
            attribs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);

        attribs.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);

        this.italic = fr.underline != 0;
        this.bold = fr.strikeOut != 0;

        // The first Font is built without WIDTH, so the metrics below measure the unscaled
        // character widths.
        font = new Font(attribs);

        // Set the width-scaling of the font.
        if (fr.width != 0 && size != null)
        {
            // The width is scaled against the average character width of the unscaled font.
            int[] dims = g.getGraphics().getFontMetrics(font).getWidths();
            float average = 0;
            for (int i = 0; i < dims.length; i++)
                average += dims[i];
            // Plain mean of the per-character widths: fr.width 10 over an average of 8 gives a
            // WIDTH of 1.25.
            average /= dims.length;

            attribs.put(TextAttribute.WIDTH, new Float(fr.width / average));
            font = new Font(attribs);
        }

        // Only if the font has to be rotated, a rotated font is derived.
        if (Math.abs(rotation) > 0.05)
            rotatedFont = font.deriveFont(AffineTransform.getRotateInstance(Math.toRadians(rotation)));
        else
            rotatedFont = font;
    }

    /**
     * Creates a FontSpec without any scaling or rotation
     *
     * @param family	Family of the font.
     * @param style		Style of the font.
     * @param size      Size of the font.
     */
    public FontSpec(String family, int style, int size)
    {
        // No decoration flags are set and the size field stays 0; fontType is set to 1 as given.
        font = new Font(family, style, size);
        rotatedFont = font;
        name = family;
        fontType = 1;
    }

    /**
     * Sets the font on the renderer's graphics: the rotated font for mode 2,
     * the non-rotated font otherwise.
     *
     * @param g     The renderer.
     * @param mode  The text mode.
     */
    public void applyFont(GraphicsRenderer g, int mode)
    {
        Font currFont = mode == 2 ? rotatedFont : font;
        g.getGraphics().setFont(currFont);
    }

    /**
     * Returns the name of this font.
     *
     * @return The name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the font type code.
     *
     * @return The font type.
     */
    public int getFontType()
    {
        return fontType;
    }

    /**
     * Returns the non-rotated font.
     *
     * @return The font.
     */
    public Font getFont()
    {
        return font;
    }

    /**
     * Returns the rotated font.
     *
     * @return The rotated font.
     */
    public Font getRotatedFont()
    {
        return rotatedFont;
    }

    /**
     * Returns the escapement of the font divided by ten.
     *
     * @return The size.
     */
    public float getSize()
    {
        return size;
    }

    /**
     * Returns whether this font should be itallic.
     *
     * @return true or false.
     */
    public boolean isItalic()
    {
        return italic;
    }

    /**
     * Returns whether this font should be bold.
     *
     * @return true or false.
     */
    public boolean isBold()
    {
        return bold;
    }

    /**
     * Returns whether this font should be underlined.
     *
     * @return true or false.
     */
    public boolean isUnderlined()
    {
        return underlined;
    }

    /**
     * Returns whether this font should be struck-out.
     *
     * @return true or false.
     */
    public boolean isStrikethrough()
    {
        return struckOut;
    }

    /**
     * Returns whether this font should be shadowed.
     *
     * @return true or false.
     */
    public boolean isShadowed()
    {
        return shadowed;
    }

    @Override
	public Object deepClone()
    {
        // The new instance's own Font only satisfies the constructor. font and rotatedFont are
        // then overwritten with this instance's objects, so a rotated font carries over to the
        // clone.
        FontSpec f = new FontSpec(this.name, this.font.getStyle(), this.font.getSize());
        f.fontType = this.fontType;
        f.size = this.size;
        f.italic = this.italic;
        f.bold = this.bold;
        f.underlined = this.underlined;
        f.struckOut = this.struckOut;
        f.shadowed = this.shadowed;
        f.font = this.font;
        f.rotatedFont = this.rotatedFont;
        return f;
    }
}
