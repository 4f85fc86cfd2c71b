/*
 * Wraps one color description, a ColorFormat3 held through the helper inherited from
 * PresentationComponent, behind the ColorFormat interface. Each public getter reads the held value
 * when the helper has one and otherwise falls back to ColorFormat3.DEFAULT. Each public setter
 * first passes the default and the new value to recordChange, then writes through and calls
 * notifyChanged only when a value is held. notifyChanged runs changeListener, which in turn runs
 * every handler registered on changeNotifier. The three constructors that create a value also hook
 * colorChangeHandler onto the modifier list, so edits to modifiers reach the same listeners.
 * Static helpers derive hue, saturation and luminance from float RGB components.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.runtime.ChangeEvent;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

import java.awt.Color;

public class SolidColorFormat extends PresentationComponent implements ColorFormat {
    /**
     * Never assigned by its own declaration; the instance initializer of the anonymous
     * changeNotifier below assigns it while this object is being constructed.
     */
    private AbstractAction changeListener;
    final ChangeEvent<AbstractAction> changeNotifier = new ChangeEvent<AbstractAction>() {
        {
            final SolidColorFormat solidColorFormat = SolidColorFormat.this;
            // Installs a single dispatcher that notifyChanged calls; the handlers it runs are
            // those registered on changeNotifier at the moment perform runs, not when the
            // dispatcher was built.
            solidColorFormat.changeListener = new AbstractAction() {
                @Override
                public void perform() {
                    for (Object handler : handlers) {
                        // Every registered handler must be an AbstractAction, or this cast throws
                        // ClassCastException.
                        AbstractAction action = (AbstractAction) handler;
                        action.perform();
                    }
                }
            };
        }
    };
    /**
     * Registered on the color modifier list's changeEvent by the constructors that create a value,
     * so a change to that list becomes a change notification for this format.
     */
    private final ClrMapAction colorChangeHandler = new ClrMapAction() {

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.ColorFormat.OnColorFormatChanged()";
        }

        @Override
        public void perform() {
            SolidColorFormat.this.notifyChanged();
        }
    };
    /**
     * hsbCache and hsbHolder are filled lazily by getHsbColor; rgbHolder is filled lazily by
     * getRgbColor.
     */
    private Fill hsbCache;
    private Token hsbHolder;
    private DocumentHolder rgbHolder;
    /**
     * Assigned by attach(); getOwner2 calls prepare() before reading it.
     */
    private SizeTracker owner4;
    /**
     * Shared instance built with a null parent and without creating a held value.
     */
    static final SolidColorFormat EMPTY = new SolidColorFormat(null);

    /**
     * Does not call prepare or setValue, so the held value is left as the base class sets it up.
     */
    SolidColorFormat(IChartElement parent) {
        super(parent);
    }

    /**
     * owner4 is read after prepare(), so the ColorFormat3 receives whatever that call left in the
     * field; the following line subscribes colorChangeHandler to the new value's modifier list.
     */
    SolidColorFormat(IChartElement parent, int colorIndex) {
        super(parent);
        getHelper().prepare();
        getHelper().setValue(new ColorFormat3(parent, colorIndex, this.owner4));
        ((ColorTransformList) getColorData().getColorModifiers()).changeEvent.add(colorChangeHandler);
    }

    SolidColorFormat(IChartElement parent, int colorIndex, boolean useAlpha) {
        super(parent);
        getHelper().prepare();
        getHelper().setValue(new ColorFormat3(parent, colorIndex, this.owner4, useAlpha));
        ((ColorTransformList) getColorData().getColorModifiers()).changeEvent.add(colorChangeHandler);
    }

    /**
     * Like the index constructor, but seeds the value from the result of color.copyOf().
     */
    SolidColorFormat(IChartElement parent, ArgbColor color) {
        super(parent);
        getHelper().prepare();
        getHelper().setValue(new ColorFormat3(parent, color.copyOf(), this.owner4));
        ((ColorTransformList) getColorData().getColorModifiers()).changeEvent.add(colorChangeHandler);
    }

    @Override
    void attach() {
        this.owner4 = new SizeTracker(this);
    }

    @Override
    Object getTarget() {
        return new ColorFormat3(getOwner(), this.owner4);
    }

    final ColorFormat3 getColorData() {
        return (ColorFormat3) getHelper().getValue();
    }

    @Override
    public final int getColorType() {
        // With no held value, the type reported is that of the shared default.
        if (getHelper().hasValue()) {
            return getColorData().getColorType();
        }
        return ColorFormat3.DEFAULT.getColorType();
    }

    @Override
    public final void setColorType(int value) {
        // recordChange gets the default as its first argument; when no value is held, nothing
        // beyond that call happens and no listener is notified.
        getHelper().recordChange(ColorFormat3.DEFAULT.getColorType(), value);
        if (getHelper().hasValue()) {
            getColorData().setColorType(value);
            notifyChanged();
        }
    }

    @Override
    public final Color getColor() {
        return ArgbColor.toColorOrNull(getColorValue());
    }

    /**
     * Same fallback rule as getColorType; getColor converts this struct with
     * ArgbColor.toColorOrNull.
     */
    ArgbColor getColorValue() {
        if (getHelper().hasValue()) {
            return getColorData().getColorStruct();
        }
        return ColorFormat3.DEFAULT.getColorStruct();
    }

    @Override
    public final void setColor(Color value) {
        setColorStruct(ArgbColor.fromColor(value));
    }

    void setColorStruct(ArgbColor value) {
        // Both arguments to recordChange, and the value stored below, are produced by copyOf
        // calls.
        getHelper().recordChange(ColorFormat3.DEFAULT.getColorStruct().copyOf(), value.copyOf());

        if (getHelper().hasValue()) {
            getColorData().setColorStruct(value.copyOf());
            notifyChanged();
        }
    }

    @Override
    public final int getPresetColor() {
        if (getHelper().hasValue()) {
            return getColorData().getPresetColor();
        }
        return ColorFormat3.DEFAULT.getPresetColor();
    }

    @Override
    public final void setPresetColor(int value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getPresetColor(), value);
        if (getHelper().hasValue()) {
            getColorData().setPresetColor(value);
            notifyChanged();
        }
    }

    @Override
    public final int getSystemColor() {
        if (getHelper().hasValue()) {
            return getColorData().getSystemColor();
        }
        return ColorFormat3.DEFAULT.getSystemColor();
    }

    @Override
    public final void setSystemColor(int value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getSystemColor(), value);
        if (getHelper().hasValue()) {
            getColorData().setSystemColor(value);
            notifyChanged();
        }
    }

    @Override
    public final int getSchemeColor() {
        if (getHelper().hasValue()) {
            return getColorData().getSchemeColor();
        }
        return ColorFormat3.DEFAULT.getSchemeColor();
    }

    @Override
    public final void setSchemeColor(int value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getSchemeColor(), value);
        if (getHelper().hasValue()) {
            getColorData().setSchemeColor(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getR() {
        if (getHelper().hasValue()) {
            return getColorData().getR();
        }
        // The default has no getR here, so red is taken from the default's color struct; getG and
        // getB follow the same pattern.
        return ColorFormat3.DEFAULT.getColorStruct().getRed();
    }

    @Override
    public final void setR(byte value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getColorStruct().getRed(), value);
        if (getHelper().hasValue()) {
            getColorData().setR(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getG() {
        if (getHelper().hasValue()) {
            return getColorData().getG();
        }
        return ColorFormat3.DEFAULT.getColorStruct().getGreen();
    }

    @Override
    public final void setG(byte value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getColorStruct().getGreen(), value);
        if (getHelper().hasValue()) {
            getColorData().setG(value);
            notifyChanged();
        }
    }

    @Override
    public final byte getB() {
        if (getHelper().hasValue()) {
            return getColorData().getB();
        }
        return ColorFormat3.DEFAULT.getColorStruct().getBlue();
    }

    @Override
    public final void setB(byte value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getColorStruct().getBlue(), value);
        if (getHelper().hasValue()) {
            getColorData().setB(value);
            notifyChanged();
        }
    }

    @Override
    public final float getFloatR() {
        if (getHelper().hasValue()) {
            return getColorData().getFloatR();
        }
        return ColorFormat3.DEFAULT.getFloatR();
    }

    @Override
    public final void setFloatR(float value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getFloatR(), value);
        if (getHelper().hasValue()) {
            getColorData().setFloatR(value);
            notifyChanged();
        }
    }

    @Override
    public final float getFloatG() {
        if (getHelper().hasValue()) {
            return getColorData().getFloatG();
        }
        return ColorFormat3.DEFAULT.getFloatG();
    }

    @Override
    public final void setFloatG(float value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getFloatG(), value);
        if (getHelper().hasValue()) {
            getColorData().setFloatG(value);
            notifyChanged();
        }
    }

    @Override
    public final float getFloatB() {
        if (getHelper().hasValue()) {
            return getColorData().getFloatB();
        }
        return ColorFormat3.DEFAULT.getFloatB();
    }

    @Override
    public final void setFloatB(float value) {
        getHelper().recordChange(ColorFormat3.DEFAULT.getFloatB(), value);
        if (getHelper().hasValue()) {
            getColorData().setFloatB(value);
            notifyChanged();
        }
    }

    @Override
    public final float getHue() {
        if (getHelper().hasValue()) {
            return getColorData().getHue();
        }
        return ColorFormat3.DEFAULT.getHue();
    }

    @Override
    public final float getSaturation() {
        if (getHelper().hasValue()) {
            return getColorData().getSaturation();
        }
        return ColorFormat3.DEFAULT.getSaturation();
    }

    @Override
    public final float getLuminance() {
        if (getHelper().hasValue()) {
            return getColorData().getLuminance();
        }
        return ColorFormat3.DEFAULT.getLuminance();
    }

    @Override
    public final PathSegmentList getColorModifiers() {
        // makeWritable runs before the list is returned, so callers that edit the returned
        // modifiers work against a writable value.
        getHelper().makeWritable();
        return getColorData().getColorModifiers();
    }

    @Override
    public final String toString(int format) {
        return getHelper().hasValue() ? getColorData().toString(format) : ColorFormat3.DEFAULT.toString(format);
    }

    @Override
    public final void copyFrom(ColorFormat s) {
        copyFrom2(s);
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a SolidColorFormat compares unequal. When neither side holds a
        // value the result is true.
        SolidColorFormat other = TypeHelper.tryCast(o, SolidColorFormat.class);
        if (other == null)
            return false;

        return getHelper().hasValue() ? getColorData().equals(other.getColorData())
                : (other.getHelper().hasValue() ? other.getColorData().equals(getColorData()) : true);
    }

    @Override
    public int hashCode() {
        // Constant, so any two instances equal under equals always share a hash code, and every
        // instance lands in the same hash bucket.
        return 23455;
    }

    final SizeTracker getOwner2() {
        // Calls prepare() first so that owner4 has had the chance to be set by the helper before
        // it is returned.
        getHelper().prepare();
        return this.owner4;
    }

    final void assign(IChartElement source) {
        // The owner changes even when no value is held; the held data is retargeted and listeners
        // notified only when one exists.
        setOwner(source);
        if (getHelper().hasValue()) {
            getColorData().assign(source);
            notifyChanged();
        }
    }

    final void copyFrom2(ColorFormat s) {
        // Nothing happens when neither side holds a value. The source must be a
        // PresentationComponent, otherwise this cast throws ClassCastException.
        if (!(getHelper().hasValue() || ((PresentationComponent) s).getHelper().hasValue()))
            return;

        getHelper().makeWritable();
        SolidColorFormat other = TypeHelper.tryCast(s, SolidColorFormat.class);
        if (other != null) {
            if (other.getHelper().hasValue()) {
                getColorData().copyAndMark(other.getColorData());
            } else {
                // A SolidColorFormat source that holds no value clears this format's value too,
                // making it fall back to the default.
                getHelper().setValue(null);
            }
        } else if (TypeHelper.isInstance(s, ColorFormat3.class)) {
            getColorData().copyAndMark(s);
        }
        // Reached for every source that passes the early return, including one that is neither a
        // SolidColorFormat nor a ColorFormat3 and so copies nothing.
        notifyChanged();
    }

    /**
     * Follows copyFrom2 step by step but uses copyState instead of copyAndMark and never calls
     * notifyChanged, so listeners hear nothing.
     */
    final void mergeFrom(ColorFormat s) {
        if (!(getHelper().hasValue() || ((PresentationComponent) s).getHelper().hasValue()))
            return;

        getHelper().makeWritable();
        SolidColorFormat other = TypeHelper.tryCast(s, SolidColorFormat.class);
        if (other != null) {
            if (other.getHelper().hasValue()) {
                getColorData().copyState(other.getColorData());
            } else {
                getHelper().setValue(null);
            }
        } else if (TypeHelper.isInstance(s, ColorFormat3.class)) {
            getColorData().copyState(s);
        }
    }

    final void setColorValue(ArgbColor color) {
        // Unlike the public setters, this skips recordChange and makes the value writable instead
        // of requiring one to exist already.
        getHelper().makeWritable();
        getColorData().setColorValue(color.copyOf());
        notifyChanged();
    }

    final void resetChanges() {
        // With no held value there is nothing to reset and no notification is sent.
        if (!getHelper().hasValue())
            return;

        getHelper().makeWritable();
        getColorData().reset();
        notifyChanged();
    }

    final FloatColor getTextColor() {
        // Each resolve method below first makes the value writable and then delegates to the held
        // ColorFormat3.
        getHelper().makeWritable();
        return getColorData().resolveFloatColor();
    }

    final FloatColor resolveColor(ISlide z) {
        getHelper().makeWritable();
        return getColorData().resolveColor(z);
    }

    final FloatColor resolveColorWithDefault(ISlide z, FloatColor defaultColor) {
        getHelper().makeWritable();
        return getColorData().resolveColorWithDefault(z, defaultColor);
    }

    final ArgbColor resolveColorValue(ISlide z, FloatColor defaultColor) {
        getHelper().makeWritable();
        return getColorData().resolveColorValue(z, defaultColor);
    }

    /**
     * This and the following raw setters skip recordChange and call the Raw or base setters of
     * ColorFormat3, always followed by a notification.
     */
    final void setColorIndex(int index) {
        getHelper().makeWritable();
        getColorData().setColorTypeRaw(index);
        notifyChanged();
    }

    final void setColorAt(int index, ArgbColor color) {
        getHelper().makeWritable();
        getColorData().setSystemColorAndBase(index, color.copyOf());
        notifyChanged();
    }

    final void setFloatValue(float value) {
        getHelper().makeWritable();
        getColorData().setComponentRRaw(value);
        notifyChanged();
    }

    final void setFloatValue2(float value) {
        getHelper().makeWritable();
        getColorData().setComponentGRaw(value);
        notifyChanged();
    }

    final void setFloatValue3(float value) {
        getHelper().makeWritable();
        getColorData().setComponentBRaw(value);
        notifyChanged();
    }

    final void notifyChanged() {
        // The null check matters during construction: changeListener is assigned only when
        // changeNotifier is initialized, which happens after the superclass constructor returns,
        // so any call made inside that constructor finds it null.
        AbstractAction action = this.changeListener;

        if (action != null) {
            action.perform();
        }
    }

    final Token getHsbColor() {
        // The lookup runs only while hsbHolder is null; if the search leaves it null, every later
        // call searches again.
        if (this.hsbHolder == null) {
            // Single-element arrays serve as out parameters for the lookup.
            Fill[] refvar_proxyResult = {this.hsbCache};
            Token[] refvar_holder = {this.hsbHolder};
            OdpAncestorFinder.findAncestorPair(getOwner(), refvar_proxyResult, refvar_holder);
            this.hsbCache = refvar_proxyResult[0];
            this.hsbHolder = refvar_holder[0];
        }
        return this.hsbHolder;
    }

    final DocumentHolder getRgbColor() {
        if (this.rgbHolder == null) {
            DocumentHolder[] refvar_holder = {this.rgbHolder};
            // Same lazy lookup as getHsbColor, searching the owner's ancestors for a
            // DocumentHolder.
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, getOwner(), refvar_holder);
            this.rgbHolder = refvar_holder[0];
        }
        return this.rgbHolder;
    }

    /**
     * Returns hue in degrees from the largest and smallest components. Example (1, 0.5, 0): max is
     * red and green is not below blue, so 60 * 0.5 / 1 = 30. Example (1, 0, 0.5): green is below
     * blue, so 60 * -0.5 / 1 + 360 = 330. Equal components give 0.
     */
    static float getHueFromRgb(float red, float green, float blue) {
        float min = red;
        float max = red;

        if (green < min) {
            min = green;
        }
        if (green > max) {
            max = green;
        }
        if (blue < min) {
            min = blue;
        }
        if (blue > max) {
            max = blue;
        }
        // Returning early for gray keeps the divisions below from dividing by zero.
        if (min == max) {
            return 0.0F;
        } else if (max == red) {
            if (green < blue) {
                return 60.0F * (green - blue) / (max - min) + 360.0F;
            } else {
                return 60.0F * (green - blue) / (max - min);
            }
        } else if (max == green) {
            return 60.0F * (blue - red) / (max - min) + 120.0F;
        } else {
            return 60.0F * (red - green) / (max - min) + 240.0F;
        }

    }

    /**
     * HSL saturation, where l is min + max, twice the lightness. Example (0.8, 0.6, 0.4): l = 1.2
     * > 1, so 0.4 / (2 - 1.2) = 0.5. Example (1, 0.5, 0): l = 1, so 1 / 1 = 1.
     */
    static float getSaturationFromRgb(float red, float green, float blue) {
        float saturation;
        float min = red;
        float max = red;
        if (green < min) {
            min = green;
        }
        if (green > max) {
            max = green;
        }
        if (blue < min) {
            min = blue;
        }
        if (blue > max) {
            max = blue;
        }
        if (min == max) {
            return 0.0F;
        }

        float l = min + max;
        if (max == min || l == 0) {
            saturation = 0;
        } else if (l > 1) {
            saturation = (max - min) / (2 - l);
        } else {
            saturation = (max - min) / l;
        }
        return saturation;
    }

    /**
     * Lightness is the midpoint of the extremes; (0.8, 0.6, 0.4) gives (0.4 + 0.8) / 2 = 0.6.
     */
    static float getLuminanceFromRgb(float red, float green, float blue) {
        float min = red;
        float max = red;

        if (green < min) {
            min = green;
        }
        if (green > max) {
            max = green;
        }
        if (blue < min) {
            min = blue;
        }
        if (blue > max) {
            max = blue;
        }
        return (min + max) / 2.0F;
    }

    /**
     * Inverse direction: builds a FloatColor from hue, saturation and luminance via
     * FloatColor.fromHsl.
     */
    static FloatColor toColorValue(float hue, float saturation, float luminance) {
        return FloatColor.fromHsl(hue, saturation, luminance);
    }

    /**
     * Writes its three results into index 0 of the given arrays, so each array needs at least one
     * element or an ArrayIndexOutOfBoundsException is thrown.
     */
    static void convertRgbToHsb(float red, float green, float blue, float[] hue, float[] saturation,
                                float[] brightness) {
        float min = red;
        float max = red;
        if (green < min) {
            min = green;
        }
        if (green > max) {
            max = green;
        }
        if (blue < min) {
            min = blue;
        }
        if (blue > max) {
            max = blue;
        }
        if (min == max) {
            hue[0] = 0;
        } else if (max == red) {
            if (green < blue) {
                hue[0] = 60.f * (green - blue) / (max - min) + 360.f;
            } else {
                hue[0] = 60.f * (green - blue) / (max - min);
            }
        } else if (max == green) {
            hue[0] = 60.f * (blue - red) / (max - min) + 120.f;
        } else {
            hue[0] = 60.f * (red - green) / (max - min) + 240.f;
        }

        // Java's % keeps the sign of the dividend, so a negative remainder is moved back into the
        // range 0 to 360 by the next step.
        hue[0] = hue[0] % 360.f;
        if (hue[0] < 0) {
            hue[0] += 360.f;
        }

        // This is HSL lightness clamped to the range 0 to 1, not HSV brightness.
        brightness[0] = FloatColor.clamp((min + max) / 2.f, 0f, 1f);

        if (max == min || brightness[0] == 0) {
            saturation[0] = 0;
        } else {
            // Dividing by (1 - b) / 2 equals dividing by 2 - (min + max), matching
            // getSaturationFromRgb while the clamp leaves b unchanged. Example (0.8, 0.6, 0.4): b
            // = 0.6, so 0.4 / 0.4 / 2 = 0.5.
            if (brightness[0] > 0.5f) {
                saturation[0] = (max - min) / (1 - brightness[0]) / 2.f;
            } else {
                saturation[0] = (max - min) / (brightness[0]) / 2.f;
            }
        }
    }
}
