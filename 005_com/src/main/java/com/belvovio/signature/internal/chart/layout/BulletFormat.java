/*
 * Holds one paragraph's bullet properties and builds them up in layers: copyFields or copyFrom
 * clones another instance, mergeFrom fills an unset bullet from BulletSettings, and applyStyle
 * overlays each field a BulletProperties source actually sets, treating -1, null and NaN there as
 * "not set". Once the raw fields are in place, readChildWith resolves the color and text style
 * against a slide, and readChild turns fontData into resolvedFont, which getBulletFontInfo and
 * matches read. Until readChild has run, resolvedFont is null, so call it before comparing bullets
 * or reading the bullet font.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;

import java.awt.Color;

class BulletFormat extends PropertyBase implements BulletInfo
{
    byte type;
    short character;
    FontDescriptor fontData;
    /**
     * NaN marks the height as unset; mergeFrom fills it only while it is still NaN, and applyStyle
     * overwrites it only with a non-NaN value.
     */
    float height = Float.NaN;
    short numberedStartWith;
    byte numberedStyle;
    /**
     * Created in the constructor with this instance as owner and never reassigned, so copies and
     * merges update it in place rather than replacing it.
     */
    ColorResolver colorData;
    LinkedImage textStyle;
    /**
     * When set, readChildWith resolves the color with an options object built from nulls instead
     * of the caller's options.
     */
    boolean hardColor;
    boolean hardFont;
    /**
     * Filled by readChild from fontData and the slide's color format, or set to
     * FontDescriptor.DEFAULT when either is missing; copyFields does not copy it.
     */
    private FontDescriptor resolvedFont;
    
    @Override
    public final byte getType() {
        return this.type;
    }
    
    @Override
    public final char getChar() {
        return (char)this.character;
    }
    
    @Override
    public final FontSettings2 getBulletFontInfo() {
        return this.resolvedFont;
    }
    
    @Override
    public final float getHeight() {
        return this.height;
    }
    
    @Override
    public final short getNumberedBulletStartWith() {
        return this.numberedStartWith;
    }
    
    @Override
    public final byte getNumberedBulletStyle() {
        return this.numberedStyle;
    }
    
    @Override
    public final Color getColor() {
        return ArgbColor.toColorOrNull(this.getColorSource());
    }
    
    ArgbColor getColorSource() {
        return this.colorData.getResolvedColor();
    }
    
    final LinkedImage getTextStyle() {
        return this.textStyle;
    }
    
    final boolean isHardColor() {
        return this.hardColor;
    }
    
    final boolean isHardFont() {
        return this.hardFont;
    }
    
    /**
     * Tests only against 0, so the unset marker -1 also counts as having a type.
     */
    final boolean hasType() {
        return this.getType() != 0;
    }
    
    BulletFormat(final ParagraphFormat paragraphFormat) {
        super();
        this.colorData = new ColorResolver(this);
        this.textStyle = new LinkedImage();
    }
    
    /**
     * fontData is shared by reference, while colorData and textStyle keep their own instances and
     * take over the other's values. resolvedFont is left as it was, so run readChild afterwards.
     */
    void copyFields(final BulletFormat k) {
        this.type = k.type;
        this.character = k.character;
        this.fontData = k.fontData;
        this.height = k.height;
        this.numberedStartWith = k.numberedStartWith;
        this.numberedStyle = k.numberedStyle;
        this.colorData.inheritFrom(k.colorData);
        this.textStyle.copyFrom(k.textStyle);
        this.hardColor = k.hardColor;
        this.hardFont = k.hardFont;
    }
    
    /**
     * Acts only when this bullet has no type (0 or -1) and settings supply a real one. For
     * example, type 0 merged with settings type 2 takes all bullet fields, while an existing type
     * 2 keeps everything. Height is taken only if this height is still NaN, so an explicit height
     * set earlier survives.
     */
    final void mergeFrom(final BulletSettings settings) {
        if ((this.type == 0 || this.type == -1) && settings.getType() != -1 && settings.getType() != 0) {
            this.type = settings.getType();
            this.character = (short)settings.getChar();
            this.fontData = new FontDescriptor(settings.getBulletFont());
            if (DoubleUtils.isNaN(this.height) && !DoubleUtils.isNaN(settings.getHeight())) {
                this.height = settings.getHeight();
            }
            this.numberedStartWith = settings.getNumberedBulletStartWith();
            this.numberedStyle = settings.getNumberedBulletStyle();
            this.colorData.readFrom(settings.getBulletFill());
            this.hardColor = (settings.isBulletHardColor() == 1);
            this.hardFont = (settings.isBulletHardFont() == 1);
        }
    }
    
    /**
     * The superclass applies the base fields first; each bullet field is then overwritten only
     * when x carries a value other than its -1, null or NaN marker.
     */
    void applyStyle(final BulletProperties x) {
        super.applyFrom(x);
        // A style whose parent is a LayoutCollection and that lacks the new flag first clears the
        // type to 0, so the bullet ends up with no type unless x names one itself.
        if (TypeHelper.isInstance(x.getParentRef(), LayoutCollection.class) && !x.hasNewFlag()) {
            this.type = 0;
        }
        if (x.getType() != -1) {
            this.type = x.getType();
        }
        if (x.getAlignInfo().getAlignment() != -1) {
            this.character = x.getAlignInfo().getAlignment();
        }
        if (x.getBulletFont() != null) {
            this.fontData = (FontDescriptor)x.getBulletFont();
        }
        if (!DoubleUtils.isNaN(x.getHeight())) {
            this.height = x.getHeight();
        }
        if (x.getNumberedBulletStartWith() != -1) {
            this.numberedStartWith = x.getNumberedBulletStartWith();
        }
        if (x.getNumberedBulletStyle() != -1) {
            this.numberedStyle = x.getNumberedBulletStyle();
        }
        if (x.getBulletFill().getColorType() != -1) {
            this.colorData.setColorSource((FillColorFormat)x.getBulletFill());
        }
        if (x.getBulletTextFormat().getStyle() != null) {
            this.textStyle.copyFrom(x.getIndentInfo());
        }
        if (x.isBulletHardColor() != -1) {
            this.hardColor = (x.isBulletHardColor() == 1);
        }
        if (x.isBulletHardFont() != -1) {
            this.hardFont = (x.isBulletHardFont() == 1);
        }
    }
    
    @Override
    void readChildWith(final ISlide slide, final RenderOptions2 options) {
        // A hard color resolves with options built from two nulls, so the caller's options cannot
        // change it; the text style always uses the caller's options.
        final RenderOptions2 hardOptions = this.hardColor ? new RenderOptions2(null, null) : options;
        this.colorData.resolve(slide, hardOptions);
        this.textStyle.readChildWith(slide, options);
    }
    
    @Override
    void readChild(final ISlide slide) {
        // Needs both a slide and a font descriptor; without either, the default font is used.
        if (slide != null && this.fontData != null) {
            final ColorFormat2 f = slide.getColorFormat();
            this.resolvedFont = this.fontData.resolveFont(f);
        }
        else {
            this.resolvedFont = FontDescriptor.DEFAULT;
        }
        this.textStyle.readChild(slide);
    }
    
    /**
     * Compares resolvedFont rather than fontData, so two bullets can match only after both have
     * been through readChild; a null k never matches.
     */
    boolean matches(final BulletFormat k) {
        return k != null && ((this.type == k.type && this.character == k.character && ArrayHelper.objectEquals(this.resolvedFont, k.resolvedFont) && ArrayHelper.floatEquals(this.height, k.height) && this.numberedStartWith == k.numberedStartWith && this.numberedStyle == k.numberedStyle && this.colorData.isEqualTo(k.colorData) && this.textStyle.isEqualTo(k.textStyle) && this.hardColor == k.hardColor) && this.hardFont == k.hardFont);
    }
    
    /**
     * Casts without checking, so passing a different PropertyBase subtype throws
     * ClassCastException; applyFrom and copyFrom below cast the same way.
     */
    @Override
    boolean isEqualTo(final PropertyBase vr1) {
        return this.matches((BulletFormat)vr1);
    }
    
    @Override
    void applyFrom(final Object value) {
        this.applyStyle((BulletProperties)value);
    }
    
    @Override
    void copyFrom(final PropertyBase vr1) {
        this.copyFields((BulletFormat)vr1);
    }
}
