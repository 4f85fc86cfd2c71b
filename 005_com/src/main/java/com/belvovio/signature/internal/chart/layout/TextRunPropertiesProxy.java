/*
 * Presents text run formatting through ITextRunProperties while the values live in a TextStyleBase
 * reached as the helper's target. Scalar getters return the target's value when there is one and
 * otherwise the matching value from TextRunProperties.defaults. Setters first pass the default and
 * the new value to the helper's applyValue, and then write to the target only if one exists.
 * Sub-format objects are created in attach; their public getters call ensureLoaded first, while
 * the package-level Field variants return them directly. The apply methods call ensureOwn before
 * writing through the delegate.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

/**
 * Proxies text run properties to/from TextStyleBase, falling back to the defaults when there is no target.
 */
public abstract class TextRunPropertiesProxy extends PresentationComponent implements ITextRunProperties {
    /**
     * These stay null until attach assigns them, and each is built with this proxy as its parent.
     */
    private FillFormat4 bulletProps;
    private FillFormat4 endProps;
    private LineFormat5 lineProps;
    private LineFormat5 lineFillProps;
    private EffectFormat effectProps;
    private SolidColorFormat highlightProps;
    private IndexedLongProperty hyperlinkProps;

    /**
     * Only passes parent up; the sub-format fields are filled later by attach.
     */
    TextRunPropertiesProxy(IChartElement parent) {
        super(parent);
    }

    @Override
    void attach() {
        // Every call replaces all seven sub-formats with new instances, so references obtained
        // before a repeated attach no longer match what the getters return.
        this.bulletProps = new FillFormat4(this);
        this.endProps = new FillFormat4(this);
        this.lineProps = new LineFormat5(this);
        this.lineFillProps = new LineFormat5(this);
        this.effectProps = new EffectFormat(this);
        this.highlightProps = new SolidColorFormat(this);
        this.hyperlinkProps = new IndexedLongProperty(this);
    }

    /**
     * The cast assumes the helper's target is a TextStyleBase. Every caller in this class reaches
     * it only after hasTarget returns true or after ensureOwn.
     */
    final TextStyleBase getDelegate() {
        return (TextStyleBase) this.getHelper().getTarget();
    }

    @Override
    public final FillHolder getLineProps() {
        // ensureLoaded runs before the field is returned, so the helper acts before a caller gets
        // the sub-format; getLinePropsField below skips that call.
        this.getHelper().ensureLoaded();
        return this.lineProps;
    }

    /**
     * Returns the field without calling ensureLoaded, unlike getLineProps; the other Field getters
     * follow the same split.
     */
    final LineFormat5 getLinePropsField() {
        return this.lineProps;
    }

    @Override
    public final PictureFill getBulletProps() {
        this.getHelper().ensureLoaded();
        return this.bulletProps;
    }

    final FillFormat4 getBulletPropsField() {
        return this.bulletProps;
    }

    @Override
    public final ShapeEffects getEffectProps() {
        this.getHelper().ensureLoaded();
        return this.effectProps;
    }

    final EffectFormat getEffectPropsField() {
        return this.effectProps;
    }

    @Override
    public final ColorFormat getHighlightProps() {
        this.getHelper().ensureLoaded();
        return this.highlightProps;
    }

    final SolidColorFormat getHighlightPropsField() {
        return this.highlightProps;
    }

    @Override
    public final FillHolder getLineFillProps() {
        // lineFillProps and lineProps are separate LineFormat5 instances, even though both are
        // returned as FillHolder.
        this.getHelper().ensureLoaded();
        return this.lineFillProps;
    }

    final LineFormat5 getLineFillPropsField() {
        return this.lineFillProps;
    }

    @Override
    public final PictureFill getEndProps() {
        this.getHelper().ensureLoaded();
        return this.endProps;
    }

    final FillFormat4 getEndPropsField() {
        return this.endProps;
    }

    @Override
    public final byte getFontBold() {
        // With no target the value comes from TextRunProperties.defaults, so a proxy that has
        // never had a target reports the default values.
        return this.getHelper().hasTarget() ? this.getDelegate().getFontBold() : TextRunProperties.defaults.getFontBold();
    }

    @Override
    public final void setFontBold(byte value) {
        // hasTarget is checked after applyValue, so if applyValue leaves a target in place the
        // value reaches it in the same call. Every setter below keeps this order.
        this.getHelper().applyValue(TextRunProperties.defaults.getFontBold(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setFontBold(value);
        }

    }

    @Override
    public final byte getFontItalic() {
        return this.getHelper().hasTarget() ? this.getDelegate().getFontItalic() : TextRunProperties.defaults.getFontItalic();
    }

    @Override
    public final void setFontItalic(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getFontItalic(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setFontItalic(value);
        }

    }

    @Override
    public final byte getKumimoji() {
        return this.getHelper().hasTarget() ? this.getDelegate().getKumimoji() : TextRunProperties.defaults.getKumimoji();
    }

    @Override
    public final void setKumimoji(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getKumimoji(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setKumimoji(value);
        }

    }

    @Override
    public final byte getNormaliseHeight() {
        return this.getHelper().hasTarget() ? this.getDelegate().getNormaliseHeight() : TextRunProperties.defaults.getNormaliseHeight();
    }

    @Override
    public final void setNormaliseHeight(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getNormaliseHeight(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setNormaliseHeight(value);
        }

    }

    @Override
    public final byte getProofDisabled() {
        return this.getHelper().hasTarget() ? this.getDelegate().getProofDisabled() : TextRunProperties.defaults.getProofDisabled();
    }

    @Override
    public final void setProofDisabled(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getProofDisabled(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setProofDisabled(value);
        }

    }

    @Override
    public final byte getFontUnderline() {
        return this.getHelper().hasTarget() ? this.getDelegate().getFontUnderline() : TextRunProperties.defaults.getFontUnderline();
    }

    @Override
    public final void setFontUnderline(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getFontUnderline(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setFontUnderline(value);
        }

    }

    @Override
    public final byte getTextCapType() {
        return this.getHelper().hasTarget() ? this.getDelegate().getTextCapType() : TextRunProperties.defaults.getTextCapType();
    }

    @Override
    public final void setTextCapType(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getTextCapType(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setTextCapType(value);
        }

    }

    @Override
    public final byte getStrikethroughType() {
        return this.getHelper().hasTarget() ? this.getDelegate().getStrikethroughType() : TextRunProperties.defaults.getStrikethroughType();
    }

    @Override
    public final void setStrikethroughType(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getStrikethroughType(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setStrikethroughType(value);
        }

    }

    @Override
    public final byte isHardUnderlineLine() {
        // Returns a byte, not a boolean, read from the target or from the defaults, the same as
        // the other run flags.
        return this.getHelper().hasTarget() ? this.getDelegate().isHardUnderlineLine() : TextRunProperties.defaults.isHardUnderlineLine();
    }

    @Override
    public final void setHardUnderlineLine(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.isHardUnderlineLine(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setHardUnderlineLine(value);
        }

    }

    @Override
    public final byte isHardUnderlineFill() {
        return this.getHelper().hasTarget() ? this.getDelegate().isHardUnderlineFill() : TextRunProperties.defaults.isHardUnderlineFill();
    }

    @Override
    public final void setHardUnderlineFill(byte value) {
        this.getHelper().applyValue(TextRunProperties.defaults.isHardUnderlineFill(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setHardUnderlineFill(value);
        }

    }

    @Override
    public final float getFontHeight() {
        // Float properties follow the same rule. With no target, getFontHeight returns the
        // defaults' font height, and setFontHeight writes to a delegate only if a target exists
        // once applyValue returns.
        return this.getHelper().hasTarget() ? this.getDelegate().getFontHeight() : TextRunProperties.defaults.getFontHeight();
    }

    @Override
    public final void setFontHeight(float value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getFontHeight(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setFontHeight(value);
        }

    }

    @Override
    public final FontSettings2 getStrikeFillColor() {
        // The four color properties map by position onto the delegate's color references: strike
        // fill uses 0, underline fill 1, underline 2 and highlight 3.
        return this.getHelper().hasTarget() ? this.getDelegate().getColorRef0() : TextRunProperties.defaults.getColorRef0();
    }

    @Override
    public final void setStrikeFillColor(FontSettings2 value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getColorRef0(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setColorRef0(value);
        }

    }

    @Override
    public final FontSettings2 getUnderlineFillColor() {
        return this.getHelper().hasTarget() ? this.getDelegate().getColorRef1() : TextRunProperties.defaults.getColorRef1();
    }

    @Override
    public final void setUnderlineFillColor(FontSettings2 value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getColorRef1(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setColorRef1(value);
        }

    }

    @Override
    public final FontSettings2 getUnderlineColor() {
        return this.getHelper().hasTarget() ? this.getDelegate().getColorRef2() : TextRunProperties.defaults.getColorRef2();
    }

    @Override
    public final void setUnderlineColor(FontSettings2 value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getColorRef2(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setColorRef2(value);
        }

    }

    @Override
    public final FontSettings2 getHighlightColor() {
        return this.getHelper().hasTarget() ? this.getDelegate().getColorRef3() : TextRunProperties.defaults.getColorRef3();
    }

    @Override
    public final void setHighlightColor(FontSettings2 value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getColorRef3(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setColorRef3(value);
        }

    }

    @Override
    public final float getEscapement() {
        return this.getHelper().hasTarget() ? this.getDelegate().getEscapement() : TextRunProperties.defaults.getEscapement();
    }

    @Override
    public final void setEscapement(float value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getEscapement(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setEscapement(value);
        }

    }

    @Override
    public final float getKerningMinimalSize() {
        return this.getHelper().hasTarget() ? this.getDelegate().getKerningMinimalSize() : TextRunProperties.defaults.getKerningMinimalSize();
    }

    @Override
    public final void setKerningMinimalSize(float value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getKerningMinimalSize(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setKerningMinimalSize(value);
        }

    }

    @Override
    public final String getLanguageId() {
        return this.getHelper().hasTarget() ? this.getDelegate().getLanguageId() : TextRunProperties.defaults.getLanguageId();
    }

    @Override
    public final void setLanguageId(String value) {
        // String values are passed on as given; nothing here replaces a null or empty id before
        // applyValue or the delegate sees it.
        this.getHelper().applyValue(TextRunProperties.defaults.getLanguageId(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setLanguageId(value);
        }

    }

    @Override
    public final String getAlternativeLanguageId() {
        return this.getHelper().hasTarget() ? this.getDelegate().getAlternativeLanguageId() : TextRunProperties.defaults.getAlternativeLanguageId();
    }

    @Override
    public final void setAlternativeLanguageId(String value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getAlternativeLanguageId(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setAlternativeLanguageId(value);
        }

    }

    @Override
    public final float getSpacing() {
        return this.getHelper().hasTarget() ? this.getDelegate().getSpacing() : TextRunProperties.defaults.getSpacing();
    }

    @Override
    public final void setSpacing(float value) {
        this.getHelper().applyValue(TextRunProperties.defaults.getSpacing(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setSpacing(value);
        }

    }

    final int getDefaultDpi() {
        // Unlike the other getters, the fallback is the literal 524288 rather than a value from
        // TextRunProperties.defaults. With a target, the result is the delegate's whole getFlags
        // value.
        return this.getHelper().hasTarget() ? this.getDelegate().getFlags() : 524288;
    }

    final boolean isRtlEnabled() {
        // Reads the delegate's isFlagSet, and setRtlEnabled writes it back through setFlagSet
        // under the same applyValue-then-target rule as the public setters.
        return this.getHelper().hasTarget() ? this.getDelegate().isFlagSet() : TextRunProperties.defaults.isFlagSet();
    }

    final void setRtlEnabled(boolean value) {
        this.getHelper().applyValue(TextRunProperties.defaults.isFlagSet(), value);
        if (this.getHelper().hasTarget()) {
            this.getDelegate().setFlagSet(value);
        }

    }

    final IndexedLongProperty getHyperlinkProps() {
        // Not part of the public interface, but like the public sub-format getters it calls
        // ensureLoaded before returning the field.
        this.getHelper().ensureLoaded();
        return this.hyperlinkProps;
    }

    final void applyRunProperties(ITextRunProperties other) {
        // Copying is skipped only when other is a PresentationComponent and neither side has a
        // target. In every other case, including when other is a different type, ensureOwn runs
        // and copyFrom is called with other.
        if (this.getHelper().hasTarget() || !TypeHelper.isInstanceOf(other, PresentationComponent.class) || ((PresentationComponent) other).getHelper().hasTarget()) {
            this.getHelper().ensureOwn();
            this.getDelegate().copyFrom(other);
        }

    }

    final void applyParagraphProperties(ITextRunProperties other) {
        // Unlike applyRunProperties, this casts other to PresentationComponent without a type
        // check, so other must be one or a ClassCastException is thrown. The call does nothing
        // when neither side has a target.
        if (this.getHelper().hasTarget() || ((PresentationComponent) other).getHelper().hasTarget()) {
            this.getHelper().ensureOwn();
            this.getDelegate().copyTo(other);
        }

    }

    final void applyTextProperties(ITextRunProperties other) {
        // Uses the same target rule and cast as applyParagraphProperties, but calls the delegate's
        // mergeFrom with other.
        if (this.getHelper().hasTarget() || ((PresentationComponent) other).getHelper().hasTarget()) {
            this.getHelper().ensureOwn();
            this.getDelegate().mergeFrom(other);
        }

    }

    final void applyColorScheme(ColorScheme scheme) {
        // There is no target check here: ensureOwn always runs before mergeFromSource, even when
        // the proxy had no target.
        this.getHelper().ensureOwn();
        this.getDelegate().mergeFromSource(scheme);
    }

    final void applyTextRange(ITextRunProperties source, ITextRunProperties fallback) {
        // After ensureOwn, passes both arguments to mergeFromWithFallback in the order given.
        this.getHelper().ensureOwn();
        this.getDelegate().mergeFromWithFallback(source, fallback);
    }
}
