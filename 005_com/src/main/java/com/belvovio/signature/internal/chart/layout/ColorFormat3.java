/*
 * Stores one chart color as a type code plus either three float components or a table index, and
 * resolves it to RGB on demand. Setters first switch the type through setColorType, which rewrites
 * the components from the currently resolved color, and then store the new value. Reads go through
 * computeColor or computeColorWith, which turn the stored form into a FloatColor; the modifier
 * list is then applied to that object. Scheme colors are looked up through the parent chain,
 * either in a chart theme or in an ancestor's color map. Each setter bumps a counter that
 * getVersion combines with the modifier list's own version.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.model.internal.conversion.Operators;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.chart.layout.model.ms.System.EnumHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.FloatHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.MathHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.StringHelper;

/**
 * Implements both Versioned and ColorFormat, but copyFrom only accepts other instances of this
 * class, because copyState casts its source to ColorFormat3.
 */
class ColorFormat3 implements Versioned, ColorFormat {
    /**
     * Form of the stored color: 0 is byte RGB in 0..255, 1 is fractional RGB in 0..1, 2 is
     * hue/saturation/luminance, 3 is a scheme color, 4 a system color, 5 a preset color and -1
     * undefined. computeColor turns any other value into NaN channels.
     */
    private int colorType;
    /**
     * Index shared by types 3, 4 and 5. The matching getter returns it only while colorType has
     * that value and returns -1 otherwise. setColorType resets it to 0 whenever one of those types
     * is entered.
     */
    private int colorIndex;
    // The three components hold R/G/B (0..255 or 0..1) or H/S/L, depending on the color type.
    private float redOrHue;
    private float greenOrSaturation;
    private float blueOrLuminance;
    /**
     * Ordered transforms applied on the resolving paths such as getColorStruct and resolveColor.
     * getFloatColor, toByteColor and the per-channel and HSL getters do not apply them. The list
     * is cleared by a non-empty setColorStruct and by reset, and replaced with a clone in
     * copyState.
     */
    private PathSegmentList colorModifiers;
    /**
     * Holds an ArgbColor through getCachedSize and updateCachedSize. For types 3 to 5 it takes
     * part in equality, and it is emptied when one of those types is entered. init stores the
     * tracker passed in, or creates one bound to this instance when none is given.
     */
    private SizeTracker baseColor;
    /**
     * Lazily found scheme fill, set by getColorScheme from the parent chain. setParent clears it,
     * so the next lookup starts again from the new parent.
     */
    private Fill colorScheme;
    private Token colorSchemeToken;
    /**
     * Starting point for the upward walk to a Chart in computeColor and for the scheme search in
     * getColorScheme.
     */
    private IChartElement parent;
    /**
     * Change counter bumped by markChanged; only its low 32 bits feed getVersion.
     */
    private long version;
    /**
     * Template whose colorType of -1 seeds each new instance through init. It is built before the
     * two color tables below are initialized, which works because the private constructor reads
     * neither table.
     */
    static final ColorFormat3 DEFAULT = new ColorFormat3();
    /**
     * Entries for system colors, read with colorIndex & 127 by computeColor and computeColorWith.
     * Each entry is built once at class load from a packed int through ArgbColor.fromInt.
     */
    private static final FloatColor[] SYSTEM_COLORS = new FloatColor[]{
            new FloatColor(ArgbColor.fromInt(-3618616).copyOf()), new FloatColor(ArgbColor.fromInt(-16777216).copyOf()),
            new FloatColor(ArgbColor.fromInt(-6703919).copyOf()), new FloatColor(ArgbColor.fromInt(-4207141).copyOf()),
            new FloatColor(ArgbColor.fromInt(-986896).copyOf()), new FloatColor(ArgbColor.fromInt(-1).copyOf()),
            new FloatColor(ArgbColor.fromInt(-10197916).copyOf()), new FloatColor(ArgbColor.fromInt(-16777216).copyOf()),
            new FloatColor(ArgbColor.fromInt(-16777216).copyOf()), new FloatColor(ArgbColor.fromInt(-16777216).copyOf()),
            new FloatColor(ArgbColor.fromInt(-4934476).copyOf()), new FloatColor(ArgbColor.fromInt(-722948).copyOf()),
            new FloatColor(ArgbColor.fromInt(-16777216).copyOf()), new FloatColor(ArgbColor.fromInt(-13395457).copyOf()),
            new FloatColor(ArgbColor.fromInt(-1).copyOf()), new FloatColor(ArgbColor.fromInt(-986896).copyOf()),
            new FloatColor(ArgbColor.fromInt(-6250336).copyOf()), new FloatColor(ArgbColor.fromInt(-9605779).copyOf()),
            new FloatColor(ArgbColor.fromInt(-16777216).copyOf()), new FloatColor(ArgbColor.fromInt(-12366252).copyOf()),
            new FloatColor(ArgbColor.fromInt(-1842205).copyOf()), new FloatColor(ArgbColor.fromInt(-6250336).copyOf()),
            new FloatColor(ArgbColor.fromInt(-1842205).copyOf()), new FloatColor(ArgbColor.fromInt(-16777216).copyOf()),
            new FloatColor(ArgbColor.fromInt(-31).copyOf()), new FloatColor(ArgbColor.fromInt(-16777216).copyOf()),
            new FloatColor(ArgbColor.fromInt(-6703919).copyOf()), new FloatColor(ArgbColor.fromInt(-4207141).copyOf()),
            new FloatColor(ArgbColor.fromInt(-13395457).copyOf()), new FloatColor(ArgbColor.fromInt(-986896).copyOf())};
    // Indexed by preset color.
    private static final FloatColor[] PRESET_COLORS = new FloatColor[]{
            new FloatColor(ArgbColor.aliceBlue().copyOf()), new FloatColor(ArgbColor.antiqueWhite().copyOf()),
            new FloatColor(ArgbColor.aqua().copyOf()), new FloatColor(ArgbColor.aquamarine().copyOf()),
            new FloatColor(ArgbColor.azure().copyOf()), new FloatColor(ArgbColor.beige().copyOf()),
            new FloatColor(ArgbColor.bisque().copyOf()), new FloatColor(ArgbColor.black().copyOf()),
            new FloatColor(ArgbColor.blanchedAlmond().copyOf()), new FloatColor(ArgbColor.blue().copyOf()),
            new FloatColor(ArgbColor.blueViolet().copyOf()), new FloatColor(ArgbColor.brown().copyOf()),
            new FloatColor(ArgbColor.burlyWood().copyOf()), new FloatColor(ArgbColor.cadetBlue().copyOf()),
            new FloatColor(ArgbColor.chartreuse().copyOf()), new FloatColor(ArgbColor.chocolate().copyOf()),
            new FloatColor(ArgbColor.coral().copyOf()), new FloatColor(ArgbColor.cornflowerBlue().copyOf()),
            new FloatColor(ArgbColor.cornsilk().copyOf()), new FloatColor(ArgbColor.crimson().copyOf()),
            new FloatColor(ArgbColor.cyan().copyOf()), new FloatColor(ArgbColor.darkBlue().copyOf()),
            new FloatColor(ArgbColor.darkCyan().copyOf()), new FloatColor(ArgbColor.darkGoldenrod().copyOf()),
            new FloatColor(ArgbColor.darkGray().copyOf()), new FloatColor(ArgbColor.darkGreen().copyOf()),
            new FloatColor(ArgbColor.darkKhaki().copyOf()), new FloatColor(ArgbColor.darkMagenta().copyOf()),
            new FloatColor(ArgbColor.darkOliveGreen().copyOf()), new FloatColor(ArgbColor.darkOrange().copyOf()),
            new FloatColor(ArgbColor.darkOrchid().copyOf()), new FloatColor(ArgbColor.darkRed().copyOf()),
            new FloatColor(ArgbColor.darkSalmon().copyOf()), new FloatColor(ArgbColor.darkSeaGreen().copyOf()),
            new FloatColor(ArgbColor.darkSlateBlue().copyOf()), new FloatColor(ArgbColor.darkSlateGray().copyOf()),
            new FloatColor(ArgbColor.darkTurquoise().copyOf()), new FloatColor(ArgbColor.darkViolet().copyOf()),
            new FloatColor(ArgbColor.deepPink().copyOf()), new FloatColor(ArgbColor.deepSkyBlue().copyOf()),
            new FloatColor(ArgbColor.dimGray().copyOf()), new FloatColor(ArgbColor.dodgerBlue().copyOf()),
            new FloatColor(ArgbColor.firebrick().copyOf()), new FloatColor(ArgbColor.floralWhite().copyOf()),
            new FloatColor(ArgbColor.forestGreen().copyOf()), new FloatColor(ArgbColor.fuchsia().copyOf()),
            new FloatColor(ArgbColor.gainsboro().copyOf()), new FloatColor(ArgbColor.ghostWhite().copyOf()),
            new FloatColor(ArgbColor.gold().copyOf()), new FloatColor(ArgbColor.goldenrod().copyOf()),
            new FloatColor(ArgbColor.gray().copyOf()), new FloatColor(ArgbColor.green().copyOf()),
            new FloatColor(ArgbColor.greenYellow().copyOf()), new FloatColor(ArgbColor.honeydew().copyOf()),
            new FloatColor(ArgbColor.hotPink().copyOf()), new FloatColor(ArgbColor.indianRed().copyOf()),
            new FloatColor(ArgbColor.indigo().copyOf()), new FloatColor(ArgbColor.ivory().copyOf()),
            new FloatColor(ArgbColor.khaki().copyOf()), new FloatColor(ArgbColor.lavender().copyOf()),
            new FloatColor(ArgbColor.lavenderBlush().copyOf()), new FloatColor(ArgbColor.lawnGreen().copyOf()),
            new FloatColor(ArgbColor.lemonChiffon().copyOf()), new FloatColor(ArgbColor.lightBlue().copyOf()),
            new FloatColor(ArgbColor.lightCoral().copyOf()), new FloatColor(ArgbColor.lightCyan().copyOf()),
            new FloatColor(ArgbColor.lightGoldenrodYellow().copyOf()), new FloatColor(ArgbColor.lightGray().copyOf()),
            new FloatColor(ArgbColor.lightGreen().copyOf()), new FloatColor(ArgbColor.lightPink().copyOf()),
            new FloatColor(ArgbColor.lightSalmon().copyOf()), new FloatColor(ArgbColor.lightSeaGreen().copyOf()),
            new FloatColor(ArgbColor.lightSkyBlue().copyOf()), new FloatColor(ArgbColor.lightSlateGray().copyOf()),
            new FloatColor(ArgbColor.lightSteelBlue().copyOf()), new FloatColor(ArgbColor.lightYellow().copyOf()),
            new FloatColor(ArgbColor.lime().copyOf()), new FloatColor(ArgbColor.limeGreen().copyOf()),
            new FloatColor(ArgbColor.linen().copyOf()), new FloatColor(ArgbColor.magenta().copyOf()),
            new FloatColor(ArgbColor.maroon().copyOf()), new FloatColor(ArgbColor.mediumAquamarine().copyOf()),
            new FloatColor(ArgbColor.mediumBlue().copyOf()), new FloatColor(ArgbColor.mediumOrchid().copyOf()),
            new FloatColor(ArgbColor.mediumPurple().copyOf()), new FloatColor(ArgbColor.mediumSeaGreen().copyOf()),
            new FloatColor(ArgbColor.mediumSlateBlue().copyOf()), new FloatColor(ArgbColor.mediumSpringGreen().copyOf()),
            new FloatColor(ArgbColor.mediumTurquoise().copyOf()), new FloatColor(ArgbColor.mediumVioletRed().copyOf()),
            new FloatColor(ArgbColor.midnightBlue().copyOf()), new FloatColor(ArgbColor.mintCream().copyOf()),
            new FloatColor(ArgbColor.mistyRose().copyOf()), new FloatColor(ArgbColor.moccasin().copyOf()),
            new FloatColor(ArgbColor.navajoWhite().copyOf()), new FloatColor(ArgbColor.navy().copyOf()),
            new FloatColor(ArgbColor.oldLace().copyOf()), new FloatColor(ArgbColor.olive().copyOf()),
            new FloatColor(ArgbColor.oliveDrab().copyOf()), new FloatColor(ArgbColor.orange().copyOf()),
            new FloatColor(ArgbColor.orangeRed().copyOf()), new FloatColor(ArgbColor.orchid().copyOf()),
            new FloatColor(ArgbColor.paleGoldenrod().copyOf()), new FloatColor(ArgbColor.paleGreen().copyOf()),
            new FloatColor(ArgbColor.paleTurquoise().copyOf()), new FloatColor(ArgbColor.paleVioletRed().copyOf()),
            new FloatColor(ArgbColor.papayaWhip().copyOf()), new FloatColor(ArgbColor.peachPuff().copyOf()),
            new FloatColor(ArgbColor.peru().copyOf()), new FloatColor(ArgbColor.pink().copyOf()),
            new FloatColor(ArgbColor.plum().copyOf()), new FloatColor(ArgbColor.powderBlue().copyOf()),
            new FloatColor(ArgbColor.purple().copyOf()), new FloatColor(ArgbColor.red().copyOf()),
            new FloatColor(ArgbColor.rosyBrown().copyOf()), new FloatColor(ArgbColor.royalBlue().copyOf()),
            new FloatColor(ArgbColor.saddleBrown().copyOf()), new FloatColor(ArgbColor.salmon().copyOf()),
            new FloatColor(ArgbColor.sandyBrown().copyOf()), new FloatColor(ArgbColor.seaGreen().copyOf()),
            new FloatColor(ArgbColor.seaShell().copyOf()), new FloatColor(ArgbColor.sienna().copyOf()),
            new FloatColor(ArgbColor.silver().copyOf()), new FloatColor(ArgbColor.skyBlue().copyOf()),
            new FloatColor(ArgbColor.slateBlue().copyOf()), new FloatColor(ArgbColor.slateGray().copyOf()),
            new FloatColor(ArgbColor.snow().copyOf()), new FloatColor(ArgbColor.springGreen().copyOf()),
            new FloatColor(ArgbColor.steelBlue().copyOf()), new FloatColor(ArgbColor.tan().copyOf()),
            new FloatColor(ArgbColor.teal().copyOf()), new FloatColor(ArgbColor.thistle().copyOf()),
            new FloatColor(ArgbColor.tomato().copyOf()), new FloatColor(ArgbColor.turquoise().copyOf()),
            new FloatColor(ArgbColor.violet().copyOf()), new FloatColor(ArgbColor.wheat().copyOf()),
            new FloatColor(ArgbColor.white().copyOf()), new FloatColor(ArgbColor.whiteSmoke().copyOf()),
            new FloatColor(ArgbColor.yellow().copyOf()), new FloatColor(ArgbColor.yellowGreen().copyOf())};

    /**
     * Creates an instance of undefined type (-1) with an empty modifier list. A null baseColor is
     * replaced by a fresh tracker owned by this instance.
     */
    ColorFormat3(IChartElement element, SizeTracker baseColor) {
        init(element, baseColor);
    }

    /**
     * Order matters: setColorType runs before colorModifiers and baseColor are assigned. That only
     * works because the DEFAULT type -1 reaches the switch's default branch, which touches neither
     * field. A new object starts with colorType 0, so this call also bumps version once.
     */
    private void init(IChartElement element, SizeTracker baseColor) {
        this.parent = element;
        setColorType(DEFAULT.getColorType());
        this.colorModifiers = new PathSegmentList();
        if (baseColor == null) {
            baseColor = new SizeTracker(this);
        }

        this.baseColor = baseColor;
    }

    /**
     * Starts out undefined. setPresetColor then switches to type 5, which resets the index and
     * base color, and stores the given index.
     */
    ColorFormat3(IChartElement element, int presetColor, SizeTracker baseColor) {
        init(element, baseColor);
        setPresetColor(presetColor);
    }

    /**
     * The boolean is never read. It keeps this signature apart from the preset constructor, which
     * takes the same other parameters. The scheme index is stored through setSchemeColor.
     */
    ColorFormat3(IChartElement element, int schemeColor, SizeTracker baseColor, boolean flag) {
        init(element, baseColor);
        setSchemeColor(schemeColor);
    }

    /**
     * Stores a copy of the given color as byte RGB through setColorStruct, which also records a
     * non-opaque alpha as a modifier. A null color throws on copyOf.
     */
    ColorFormat3(IChartElement element, ArgbColor color, SizeTracker baseColor) {
        init(element, baseColor);
        setColorStruct(color.copyOf());
    }

    /**
     * Used only for DEFAULT. It sets the type to -1 and all components to zero, and leaves parent
     * and the scheme cache null.
     */
    private ColorFormat3() {
        this.colorType = -1;
        this.redOrHue = 0.0F;
        this.greenOrSaturation = 0.0F;
        this.blueOrLuminance = 0.0F;
        this.colorIndex = 0;
        this.colorModifiers = new PathSegmentList();
        this.baseColor = new SizeTracker(this);
    }

    @Override
    public final Color getColor() {
        // Goes through getColorStruct, so modifiers such as alpha are part of the returned
        // java.awt.Color.
        return ArgbColor.toColorOrNull(this.getColorStruct());
    }

    /**
     * Unlike toByteColor, this applies the modifier list to the freshly computed color before
     * packing it, so an alpha modifier shows in the result. Scheme index 12 gets no base color
     * here, because getFloatColor passes null.
     */
    ArgbColor getColorStruct() {
        FloatColor color = this.getFloatColor();
        this.colorModifiers.applyTo(color);
        return color.toColor();
    }

    @Override
    public final void setColor(Color color) {
        // A java.awt.Color is converted by ArgbColor.fromColor and then takes the same path as
        // setColorStruct, including the step that turns alpha into a modifier.
        this.setColorStruct(ArgbColor.fromColor(color));
    }

    /**
     * An empty color sets all three components to NaN and appends a kind-5 modifier with value 0;
     * colorType and the earlier modifiers stay as they are. Otherwise the type becomes 0 and the
     * channels are stored as 0..255. The modifiers are then cleared, and unless alpha is 255 one
     * kind-5 modifier of alpha/255 is added, so alpha 128 gives about 0.502.
     */
    void setColorStruct(ArgbColor color) {
        if (color.isEmpty()) {
            this.greenOrSaturation = this.redOrHue = this.blueOrLuminance = Float.NaN;
            this.getColorModifiers().addSegment(5, 0.0F);
        } else {
            this.colorType = 0;
            // The mask reads each channel as unsigned, so a channel byte of -1 is stored as 255.
            this.redOrHue = (float) (color.getRed() & 255);
            this.greenOrSaturation = (float) (color.getGreen() & 255);
            this.blueOrLuminance = (float) (color.getBlue() & 255);
            // Clearing comes before the alpha step, so a non-empty color replaces every earlier
            // modifier, not only an earlier alpha.
            this.getColorModifiers().clear();
            if ((color.getAlpha() & 255) != 255) {
                this.getColorModifiers().addSegment(5, (float) (color.getAlpha() & 255) / 255.0F);
            }
        }

        this.markChanged();
    }

    @Override
    public final int getColorType() {
        return this.colorType;
    }

    @Override
    public final void setColorType(int value) {
        // Changing the type rewrites the three components so the color stays the same in the new
        // form. They are taken from resolveFloatColor, which includes the modifiers, while the
        // modifier list itself is kept. With no modifiers, type 1 components (0.2, 0.4, 1.0)
        // switched to type 0 become (51, 102, 255). Setting the current type again converts
        // nothing but still bumps version.
        if (this.colorType != value) {
            switch (value) {
                case 0: {
                    FloatColor c = this.resolveFloatColor();
                    this.redOrHue = (float) MathHelper.round(c.red * 255.0F);
                    this.greenOrSaturation = (float) MathHelper.round(c.green * 255.0F);
                    this.blueOrLuminance = (float) MathHelper.round(c.blue * 255.0F);
                    break;
                }
                case 1: {
                    FloatColor resolved = this.resolveFloatColor();
                    this.redOrHue = resolved.red;
                    this.greenOrSaturation = resolved.green;
                    this.blueOrLuminance = resolved.blue;
                    break;
                }
                case 2: {
                    FloatColor c = this.resolveFloatColor();
                    // One-element arrays serve as out-parameters for convertRgbToHsb; the results
                    // are read back from index 0.
                    float[] hue = new float[]{this.redOrHue};
                    float[] saturation = new float[]{this.greenOrSaturation};
                    float[] luminance = new float[]{this.blueOrLuminance};
                    SolidColorFormat.convertRgbToHsb(c.red, c.green, c.blue, hue, saturation, luminance);
                    this.redOrHue = hue[0];
                    this.greenOrSaturation = saturation[0];
                    this.blueOrLuminance = luminance[0];
                    break;
                }
                case 3:
                case 4:
                case 5:
                    // Entering scheme, system or preset form sets the index to 0 and empties the
                    // base color. Callers such as setPresetColor then write the real index.
                    this.colorIndex = 0;
                    this.getBaseColor().updateCachedSize(new ArgbColor());
                    break;
                default:
                    break;
            }

            // The type is assigned only after the switch, because resolveFloatColor above must
            // still read the old form.
            this.colorType = value;
        }

        this.markChanged();
    }

    @Override
    public final int getPresetColor() {
        return this.colorType != 5 ? -1 : this.colorIndex;
    }

    @Override
    public final void setPresetColor(int value) {
        // -1 clears a preset. If the color is currently a preset, it is kept as byte RGB through
        // setColorType(0); from any other form it becomes opaque black.
        if (value == -1) {
            if (this.colorType == 5) {
                this.setColorType(0);
            } else {
                this.setColorStruct(ArgbColor.black().copyOf());
            }

        } else {
            // Switching in resets colorIndex to 0, so the index has to be written after the type
            // change.
            if (this.colorType != 5) {
                this.setColorType(5);
            }

            this.colorIndex = value;
            this.markChanged();
        }
    }

    @Override
    public final int getSystemColor() {
        return this.colorType != 4 ? -1 : this.colorIndex;
    }

    @Override
    public final void setSystemColor(int value) {
        // -1 reverts to byte RGB only when the color is currently a system color. Otherwise the
        // type becomes 4 and the value is stored as the index.
        if (value == -1 && this.colorType == 4) {
            this.setColorType(0);
        } else {
            if (this.colorType != 4) {
                this.setColorType(4);
            }

            this.colorIndex = value;
            this.markChanged();
        }
    }

    @Override
    public final int getSchemeColor() {
        return this.colorType != 3 ? -1 : this.colorIndex;
    }

    @Override
    public final void setSchemeColor(int value) {
        // Same pattern as setSystemColor, for type 3. computeColor later resolves the stored index
        // through the chart theme or the color map.
        if (value == -1 && this.colorType == 3) {
            this.setColorType(0);
        } else {
            if (this.colorType != 3) {
                this.setColorType(3);
            }

            this.colorIndex = value;
            this.markChanged();
        }
    }

    @Override
    public final byte getR() {
        // Type 0 returns the stored component through Operators.floatToByte. Other types resolve
        // the color without its modifiers and take the red byte from toByteColor, so modifiers do
        // not show here.
        return this.colorType == 0 ? Operators.floatToByte(this.redOrHue, 13) : this.toByteColor().getRed();
    }

    @Override
    public final void setR(byte value) {
        // Writing one channel first converts the whole color to byte form, so the other two
        // channels keep their current resolved values. The value is read as unsigned, so byte -56
        // stores 200, and the clamp to 0..255 cannot change a masked byte.
        if (this.colorType != 0) {
            this.setColorType(0);
        }

        this.redOrHue = FloatColor.clamp((float) (value & 255), 0.0F, 255.0F);
        this.markChanged();
    }

    @Override
    public final byte getG() {
        return this.colorType == 0 ? Operators.floatToByte(this.greenOrSaturation, 13) : this.toByteColor().getGreen();
    }

    @Override
    public final void setG(byte value) {
        if (this.colorType != 0) {
            this.setColorType(0);
        }

        this.greenOrSaturation = FloatColor.clamp((float) (value & 255), 0.0F, 255.0F);
        this.markChanged();
    }

    @Override
    public final byte getB() {
        return this.colorType == 0 ? Operators.floatToByte(this.blueOrLuminance, 13) : this.toByteColor().getBlue();
    }

    @Override
    public final void setB(byte value) {
        if (this.colorType != 0) {
            this.setColorType(0);
        }

        this.blueOrLuminance = FloatColor.clamp((float) (value & 255), 0.0F, 255.0F);
        this.markChanged();
    }

    @Override
    public final float getFloatR() {
        // Type 1 returns the stored fraction. Other types return the red channel of the unmodified
        // resolved color in 0..1, so a type 0 red of 51 gives 0.2.
        return this.colorType == 1 ? this.redOrHue : this.getFloatColor().red;
    }

    @Override
    public final void setFloatR(float value) {
        // Switches to fractional form first, then clamps to 0..1: 1.5 is stored as 1.0 and -0.1 as
        // 0.0.
        if (this.colorType != 1) {
            this.setColorType(1);
        }

        this.redOrHue = FloatColor.clamp(value, 0.0F, 1.0F);
        this.markChanged();
    }

    @Override
    public final float getFloatG() {
        return this.colorType == 1 ? this.greenOrSaturation : this.getFloatColor().green;
    }

    @Override
    public final void setFloatG(float value) {
        if (this.colorType != 1) {
            this.setColorType(1);
        }

        this.greenOrSaturation = FloatColor.clamp(value, 0.0F, 1.0F);
        this.markChanged();
    }

    @Override
    public final float getFloatB() {
        return this.colorType == 1 ? this.blueOrLuminance : this.getFloatColor().blue;
    }

    @Override
    public final void setFloatB(float value) {
        if (this.colorType != 1) {
            this.setColorType(1);
        }

        this.blueOrLuminance = FloatColor.clamp(value, 0.0F, 1.0F);
        this.markChanged();
    }

    @Override
    public final float getHue() {
        // Type 2 returns the stored hue. Other forms compute it from the unmodified RGB through
        // SolidColorFormat, so modifiers are not reflected. Saturation and luminance below work
        // the same way.
        if (this.colorType == 2) {
            return this.redOrHue;
        } else {
            FloatColor c = this.getFloatColor();
            return SolidColorFormat.getHueFromRgb(c.red, c.green, c.blue);
        }
    }

    @Override
    public final float getSaturation() {
        if (this.colorType == 2) {
            return this.greenOrSaturation;
        } else {
            FloatColor c = this.getFloatColor();
            return SolidColorFormat.getSaturationFromRgb(c.red, c.green, c.blue);
        }
    }

    @Override
    public final float getLuminance() {
        if (this.colorType == 2) {
            return this.blueOrLuminance;
        } else {
            FloatColor c = this.getFloatColor();
            return SolidColorFormat.getLuminanceFromRgb(c.red, c.green, c.blue);
        }
    }

    @Override
    public final IPathSegmentList getColorModifiers() {
        // Returns the field itself, and setColorStruct adds segments to it in place. getVersion
        // adds the list's own version to this object's counter.
        return this.colorModifiers;
    }

    @Override
    public final String toString(int index) {
        // Only index 0 is defined and returns toDisplayString; any other index throws
        // IndexOutOfRangeException.
        switch (index) {
            case 0:
                return this.toDisplayString();
            default:
                throw new IndexOutOfRangeException();
        }
    }

    @Override
    public final void copyFrom(ColorFormat source) {
        // Delegates to copyAndMark, so the source must be a ColorFormat3 or the cast in copyState
        // throws ClassCastException.
        this.copyAndMark(source);
    }

    final Fill getColorScheme() {
        // The lookup runs only while the cache is null. findAncestorPair fills the one-element
        // arrays from the parent chain, and both results are cached. When no scheme is found, the
        // cache stays null and the search runs again on the next call.
        if (this.colorScheme == null) {
            Fill[] schemes = new Fill[]{this.colorScheme};
            Token[] tokens = new Token[]{this.colorSchemeToken};
            OdpAncestorFinder.findAncestorPair(this.parent, schemes, tokens);
            this.colorScheme = schemes[0];
            this.colorSchemeToken = tokens[0];
        }

        return this.colorScheme;
    }

    final ArrayUtil getColorMap() {
        // Null when no scheme was found; otherwise the scheme's fill format, which must be an
        // ArrayUtil for the cast to succeed.
        return (ArrayUtil) (this.getColorScheme() != null ? this.getColorScheme().getFillFormat() : null);
    }

    final SizeTracker getBaseColor() {
        return this.baseColor;
    }

    final FloatColor getFloatColor() {
        // Computes the stored form as RGB with no base color and no modifiers; the per-channel
        // getters, the HSL getters and toByteColor build on it.
        return this.computeColor(null);
    }

    final ArgbColor toByteColor() {
        // Each channel counts as 0 if NaN, is scaled by 255, clamped to 0..255 and rounded, so NaN
        // gives 0, 1.2 gives 255 and 0.2 gives 51. Modifiers are not applied.
        FloatColor color = this.getFloatColor();
        return ArgbColor.fromRgb(
                Operators.doubleToByte(MathHelper.round(FloatColor.clamp((!FloatHelper.isNaN(color.red) ? color.red : 0.0F) * 255.0F, 0.0F, 255.0F)),
                        14),
                Operators.doubleToByte(MathHelper.round(FloatColor.clamp((!FloatHelper.isNaN(color.green) ? color.green : 0.0F) * 255.0F, 0.0F, 255.0F)),
                        14),
                Operators.doubleToByte(MathHelper.round(FloatColor.clamp((!FloatHelper.isNaN(color.blue) ? color.blue : 0.0F) * 255.0F, 0.0F, 255.0F)),
                        14));
    }

    final FloatColor resolveFloatColor() {
        // Same as getFloatColor but with the modifiers applied. setColorType uses it so a change
        // of type keeps the color that is actually visible.
        FloatColor color = this.getFloatColor();
        this.colorModifiers.applyTo(color);
        return color;
    }

    final void copyAndMark(ColorFormat source) {
        // Copies everything first, then bumps version once for the whole copy.
        this.copyState(source);
        this.markChanged();
    }

    final void copyState(ColorFormat source) {
        // Parent, version and the scheme cache are not copied. The base color goes through copyOf
        // and the modifier list through cloneT, so the two objects do not share that list.
        ColorFormat3 other = (ColorFormat3) source;
        this.redOrHue = other.redOrHue;
        this.greenOrSaturation = other.greenOrSaturation;
        this.blueOrLuminance = other.blueOrLuminance;
        // colorType is assigned directly, so the components are taken as they are, with no
        // conversion.
        this.colorType = other.getColorType();
        this.colorIndex = other.colorIndex;
        this.getBaseColor().updateCachedSize(other.getBaseColor().getCachedSize().copyOf());
        this.colorModifiers = (PathSegmentList) source.getColorModifiers().cloneT();
    }

    final void setColorValue(ArgbColor value) {
        // Goes through setColorStruct with a copy, so alpha handling and modifier clearing work
        // the same way as there.
        this.setColorStruct(value.copyOf());
        this.markChanged();
    }

    final void reset() {
        // Returns to undefined form with zero components and no modifiers. colorIndex and the base
        // color are left unchanged; equals does not compare them for type -1.
        this.colorType = -1;
        this.blueOrLuminance = this.greenOrSaturation = this.redOrHue = 0.0F;
        this.colorModifiers.clear();
        this.markChanged();
    }

    final FloatColor computeColor(FloatColor baseColor) {
        // Turns the stored form into RGB fractions. Type 0 divides by 255 (51 gives 0.2), type 1
        // is used as is, type 2 goes through SolidColorFormat.toColorValue, types 4 and 5 copy a
        // table entry, and an undefined type yields NaN channels. The baseColor parameter shadows
        // the field and is only used for scheme index 12.
        switch (this.colorType) {
            case 0:
                return new FloatColor(this.redOrHue / 255.0F, this.greenOrSaturation / 255.0F, this.blueOrLuminance / 255.0F);
            case 1:
                return new FloatColor(this.redOrHue, this.greenOrSaturation, this.blueOrLuminance);
            case 2:
                return SolidColorFormat.toColorValue(this.redOrHue, this.greenOrSaturation, this.blueOrLuminance);
            case 3:
                int schemeColor = this.getSchemeColor();
                IChartElement element = this.parent;

                // Walk up to the owning chart.
                while (element != null && !Operators.isInstance(element, Chart.class)) {
                    element = element.getParent();
                }

                // A chart found up the chain takes over when its color scheme or theme override is
                // enabled. The scheme index is then mapped through the chart's scheme, and the
                // theme color at the mapped index is returned.
                if (Operators.isInstance(element, Chart.class) && (((Chart) element).getColorScheme().isEnabled()
                        || ((Chart) element).getThemeOverride().isOverrideThemeEnabled())) {
                    byte chartColorMap = ((Chart) element).getColorScheme().mapSchemeColor(this.getSchemeColor());
                    return new FloatColor(((Chart) element).getThemeColor(chartColorMap).copyOf());
                } else if (schemeColor == 12 && baseColor != null) {
                    return new FloatColor(baseColor);
                } else {
                    ArrayUtil colorMap = this.getColorMap();
                    // The map entry is resolved with its own modifiers, so one scheme lookup can
                    // depend on another. With no map found, the result is black.
                    return colorMap != null ? colorMap.getColor(this.getSchemeColor()).resolveFloatColor() : new FloatColor(0.0F, 0.0F, 0.0F);
                }
            case 4:
                // The index is masked to its low 7 bits before the system table lookup; the preset
                // lookup below uses the index as is.
                return new FloatColor(SYSTEM_COLORS[this.colorIndex & 127]);
            case 5:
                return new FloatColor(PRESET_COLORS[this.colorIndex]);
            default:
                return new FloatColor(Float.NaN, Float.NaN, Float.NaN);
        }
    }

    /**
     * Same as computeColor except for the scheme-color fallback. The slide, cast to ArrayUtil,
     * takes the place of the ancestor color map, and defaultColor takes the place of baseColor for
     * index 12. A slide that is not an ArrayUtil throws ClassCastException, and a null slide gives
     * black.
     */
    final FloatColor computeColorWith(ISlide slide, FloatColor defaultColor) {
        switch (this.colorType) {
            case 0:
                return new FloatColor(this.redOrHue / 255.0F, this.greenOrSaturation / 255.0F, this.blueOrLuminance / 255.0F);
            case 1:
                return new FloatColor(this.redOrHue, this.greenOrSaturation, this.blueOrLuminance);
            case 2:
                return SolidColorFormat.toColorValue(this.redOrHue, this.greenOrSaturation, this.blueOrLuminance);
            case 3:
                int schemeColor = this.getSchemeColor();
                IChartElement element = this.parent;

                while (element != null && !Operators.isInstance(element, Chart.class)) {
                    element = element.getParent();
                }

                if (Operators.isInstance(element, Chart.class) && (((Chart) element).getColorScheme().isEnabled()
                        || ((Chart) element).getThemeOverride().isOverrideThemeEnabled())) {
                    byte mappedColor = ((Chart) element).getColorScheme().mapSchemeColor(this.getSchemeColor());
                    return new FloatColor(((Chart) element).getThemeColor(mappedColor).copyOf());
                } else {
                    return schemeColor == 12 && defaultColor != null ? new FloatColor
                            (defaultColor)
                            : (slide != null ? ((ArrayUtil) slide).getColor(this.getSchemeColor()).resolveFloatColor() :
                            new FloatColor(0.0F, 0.0F, 0.0F));
                }
            case 4:
                return new FloatColor(SYSTEM_COLORS[this.colorIndex & 127]);
            case 5:
                return new FloatColor(PRESET_COLORS[this.colorIndex]);
            default:
                return new FloatColor(Float.NaN, Float.NaN, Float.NaN);
        }
    }

    final FloatColor resolveColor(ISlide slide) {
        // Resolves against the slide's colors with no default color, then applies the modifiers to
        // the result.
        FloatColor color = this.computeColorWith(slide, null);
        this.colorModifiers.applyTo(color);
        return color;
    }

    final FloatColor resolveColorWithDefault(ISlide slide, FloatColor defaultColor) {
        // Like resolveColor, but scheme index 12 may take defaultColor.
        FloatColor color = this.computeColorWith(slide, defaultColor);
        this.colorModifiers.applyTo(color);
        return color;
    }

    final ArgbColor resolveColorValue(ISlide slide, FloatColor defaultColor) {
        // Same resolution as resolveColorWithDefault, packed into an ArgbColor through toColor.
        FloatColor color = this.computeColorWith(slide, defaultColor);
        this.colorModifiers.applyTo(color);
        return color.toColor();
    }

    final ArgbColor toColorValue(FloatColor baseColor) {
        // Uses the ancestor color map path of computeColor; toDisplayString calls it with
        // FloatColor.BLACK as the base.
        FloatColor color = this.computeColor(baseColor);
        this.colorModifiers.applyTo(color);
        return color.toColor();
    }

    final void setColorTypeRaw(int value) {
        // The raw setters assign without switching type, converting or clamping, so callers must
        // give values that fit the current colorType. Each still bumps version.
        this.colorType = value;
        this.markChanged();
    }

    final void setComponentRRaw(float value) {
        this.redOrHue = value;
        this.markChanged();
    }

    final void setComponentGRaw(float value) {
        this.greenOrSaturation = value;
        this.markChanged();
    }

    final void setComponentBRaw(float value) {
        this.blueOrLuminance = value;
        this.markChanged();
    }

    /**
     * Like setSystemColor, but it also stores a copy of baseColor. Switching to type 4 empties the
     * base color first, and it is then overwritten here. When the call reverts to byte form, the
     * given base color is not used.
     */
    final void setSystemColorAndBase(int systemColor, ArgbColor baseColor) {
        if (systemColor == -1 && this.colorType == 4) {
            this.setColorType(0);
        } else {
            if (this.colorType != 4) {
                this.setColorType(4);
            }

            this.colorIndex = systemColor;
            this.getBaseColor().updateCachedSize(baseColor.copyOf());
            this.markChanged();
        }
    }

    final void setParent(IChartElement value) {
        // Clearing colorScheme makes getColorScheme search again from the new parent. The token is
        // overwritten by that next search.
        this.parent = value;
        this.colorScheme = null;
        this.markChanged();
    }

    // Own change counter plus the modifiers' version, kept to 32 bits.
    @Override
    public final long getVersion() {
        // Both terms and their sum are masked to 32 bits, so the result wraps: an own counter of
        // 0xFFFFFFFF plus a list version of 1 gives 0.
        return (this.version & 4294967295L) + (this.colorModifiers.getVersion() & 4294967295L) & 4294967295L;
    }

    private void markChanged() {
        // Called by every setter; filling the scheme cache in getColorScheme does not call it.
        ++this.version;
    }

    private String toDisplayString() {
        // Builds a label such as red, #ff8000 or red [4]. A preset with one of the basic names
        // prints that name, anything else prints the modified color in hex, and a scheme color
        // adds its index in brackets. For scheme colors the name comes from the color map entry.
        // With no map, the entry is plain black in byte form, which has no name, giving for
        // example #000000 [4].
        ManagedStringBuilder builder = new ManagedStringBuilder();
        ColorFormat target = this;
        String cssColor = null;
        int schemeIndex = -1;
        if (this.getColorType() == 3) {
            schemeIndex = this.getSchemeColor();
            ArrayUtil colorMap = this.getColorMap();
            if (colorMap != null) {
                target = colorMap.getColor(this.getSchemeColor());
            } else {
                target = new ColorFormat3(null, ArgbColor.black().copyOf(), null);
            }
        }

        if (target.getColorType() == 5) {
            // The case values are positions in PRESET_COLORS, for example 2 aqua, 7 black and 9
            // blue, so reordering that table would change these names. Only these sixteen presets
            // get a name; all others print as hex.
            switch (target.getPresetColor()) {
                case 2:
                    cssColor = "aqua";
                    break;
                case 7:
                    cssColor = "black";
                    break;
                case 9:
                    cssColor = "blue";
                    break;
                case 45:
                    cssColor = "fuchsia";
                    break;
                case 50:
                    cssColor = "gray";
                    break;
                case 51:
                    cssColor = "green";
                    break;
                case 76:
                    cssColor = "lime";
                    break;
                case 80:
                    cssColor = "maroon";
                    break;
                case 95:
                    cssColor = "navy";
                    break;
                case 97:
                    cssColor = "olive";
                    break;
                case 112:
                    cssColor = "purple";
                    break;
                case 113:
                    cssColor = "red";
                    break;
                case 122:
                    cssColor = "silver";
                    break;
                case 130:
                    cssColor = "teal";
                    break;
                case 136:
                    cssColor = "white";
                    break;
                case 138:
                    cssColor = "yellow";
                    break;
                default:
                    break;
            }
        }

        // Named and scheme forms are only used when every modifier is an alpha change.
        if (cssColor != null || schemeIndex >= 0) {
            boolean hasOtherModifier = false;

            int index;
            for (index = 0; index < this.getColorModifiers().size(); ++index) {
                if (!((ColorTransformOperation) this.getColorModifiers().getSegmentAt(index)).isAlphaOperation()) {
                    hasOtherModifier = true;
                    break;
                }
            }

            // target differs from this only for scheme colors, so this second loop checks the
            // color map entry's own modifiers as well.
            if (!hasOtherModifier && target != this) {
                for (index = 0; index < target.getColorModifiers().size(); ++index) {
                    if (!((ColorTransformOperation) target.getColorModifiers().getSegmentAt(index)).isAlphaOperation()) {
                        hasOtherModifier = true;
                        break;
                    }
                }
            }

            if (hasOtherModifier) {
                cssColor = null;
                schemeIndex = -1;
            }
        }

        // Computed from this object with its modifiers and with black as the base for scheme index
        // 12. Each channel is written as two hex digits, so 255, 128, 0 gives ff8000.
        ArgbColor resolved = this.toColorValue(FloatColor.BLACK).copyOf();
        if (cssColor != null) {
            builder.appendString(cssColor);
        } else {
            builder.appendFormat("#{0:x2}{1:x2}{2:x2}", resolved.getRed(), resolved.getGreen(), resolved.getBlue());
        }

        if (schemeIndex >= 0) {
            builder.appendFormat(" [{0}]", schemeIndex);
        }

        return builder.toString();
    }

    @Override
    public final IChartElement getParent() {
        return this.parent;
    }

    @Override
    public boolean equals(Object obj) {
        // When the cast gives null, the comparison falls back to super.equals.
        ColorFormat3 other = Operators.cast(obj, ColorFormat3.class);
        if (other == null) {
            return super.equals(obj);
        } else if (this.colorType != other.getColorType()) {
            return false;
        } else {
            // Only the fields that matter for the type are compared: components for types 0 to 2,
            // index and base color for 3 to 5, and none for an undefined type. Two preset colors
            // with index 7 and equal base colors are equal even if their unused components differ.
            switch (this.colorType) {
                case 0:
                case 1:
                case 2:
                    if (this.redOrHue != other.redOrHue || this.greenOrSaturation != other.greenOrSaturation
                            || this.blueOrLuminance != other.blueOrLuminance) {
                        return false;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    if (this.colorIndex != other.colorIndex || ArgbColor.notEqual(this.getBaseColor().getCachedSize(), other.getBaseColor().getCachedSize())) {
                        return false;
                    }
                    break;
                default:
                    break;
            }

            // Modifiers must match in count and then position by position through their own
            // equals, so the same transforms in a different order are unequal.
            IPathSegmentList modifiers = this.getColorModifiers();
            IPathSegmentList otherModifiers = other.getColorModifiers();
            if (modifiers.size() != otherModifiers.size()) {
                return false;
            } else {
                for (int index = 0; index < this.getColorModifiers().size(); ++index) {
                    if (!modifiers.getSegmentAt(index).equals(otherModifiers.getSegmentAt(index))) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Returns debug text per type. The scheme form also appends getColorStruct, the color
        // after modifiers, while the other forms show unmodified values. The names for types 3 to
        // 5 come from EnumHelper over the matching enum class.
        switch (this.colorType) {
            case 0:
                return StringHelper.format("RGB color: {0}, {1}, {2}", this.getR(), this.getG(), this.getB());
            case 1:
                return StringHelper.format("RGB percentage: {0}, {1}, {2}", this.getFloatR(), this.getFloatG(), this.getFloatB());
            case 2:
                return StringHelper.format("HSL color: {0}, {1}, {2}", this.getHue(), this.getSaturation(), this.getLuminance());
            case 3:
                return StringHelper.concat(StringHelper.format("Scheme color: {0}", EnumHelper.getName(SchemeColor.class, this.getSchemeColor())), " = ", this.getColorStruct().toString());
            case 4:
                return StringHelper.format("System color: {0}", EnumHelper.getName(Path2L.class, this.getSystemColor()));
            case 5:
                return StringHelper.format("Preset color: {0}", EnumHelper.getName(KnownColor.class, this.getPresetColor()));
            default:
                return "Undefined color";
        }
    }
}
