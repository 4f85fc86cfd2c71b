/*
 * Presents one ShapeBase through the ShapeAccessor interface by mapping each property to a numeric
 * attribute key on that shape and converting units on the way. Most accessors use fetchShapeAttr
 * and setShapeAttr, while name, alternative text, title and shape type use the shape's attribute
 * collection. Fixed-point values are divided by 65536 and margins by 12700. The OLE, line and
 * text-body helpers are created on first request and cached, so repeated calls return one instance
 * per wrapper.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ShapeWrapper extends ShapeAccessor
{
    private ShapeBase shape;
    private OleShapeInfo oleFormat;
    private ShapeAttributes textBoxInfo;
    private LineFormat fillFormat;
    
    ShapeWrapper(final ShapeBase shape) {
        super();
        this.shape = shape;
    }
    
    @Override
    final void setLeftPos(final int value) {
        // Left position lives under key 4127, the same key getLeftPos reads; the call goes through
        // setShapeAttrInherited so a negative argument is replaced by the inherited value.
        this.setShapeAttrInherited(4127, value);
    }
    
    @Override
    final void setTopPos(final int value) {
        this.setShapeAttrInherited(4128, value);
    }
    
    @Override
    final void setWidthScaled(final double value, final boolean unit) {
        // The stored value is whatever ShapeUtils.computeSizeAttr derives from the size, the unit
        // flag and the name "width"; it goes under key 4131, not the 4125 key used by the pixel
        // width accessors.
        this.shape.setShapeAttr(4131, ShapeUtils.computeSizeAttr(this.shape, value, unit, "width"));
    }
    
    @Override
    final void setHeightScaled(final double value, final boolean unit) {
        this.shape.setShapeAttr(4132, ShapeUtils.computeSizeAttr(this.shape, value, unit, "height"));
    }
    
    // A negative value falls back to the inherited attribute value.
    private void setShapeAttrInherited(final int name, int value) {
        if (value < 0) {
            // The cast unboxes the returned Object, so the inherited value must be a non-null
            // Integer. Example: -1 with an inherited 0 stores 0.
            value = (int)this.shape.fetchInheritedShapeAttr(name);
        }
        this.shape.setShapeAttr(name, value);
    }
    
    @Override
    public final boolean isHorizontalRule() {
        return (boolean)this.shape.fetchShapeAttr(948);
    }
    
    @Override
    public final boolean isWordArt() {
        // Only the listed type codes can count as WordArt, and for them attribute 241 decides; any
        // other type returns false without reading 241. Example: type 136 with 241 set true gives
        // true, type 1 gives false.
        switch (this.getShapeType()) {
            case 0:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 175: {
                return (boolean)this.shape.fetchShapeAttr(241);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final String getName() {
        // Name (896) and alternative text (897) are read and written through the same attribute
        // collection, so each getter sees what its setter stored.
        return (String)this.shape.getShapeAttributes().fetchAttr(896);
    }
    
    @Override
    public final void setName(final String value) {
        this.shape.getShapeAttributes().storeAttr(896, value);
    }
    
    @Override
    public final String getAlternativeText() {
        return (String)this.shape.getShapeAttributes().fetchAttr(897);
    }
    
    @Override
    public final void setAlternativeText(final String value) {
        this.shape.getShapeAttributes().storeAttr(897, value);
    }
    
    @Override
    public final String getTitle() {
        return (String)this.shape.getShapeAttributes().fetchAttr(4157);
    }
    
    @Override
    public final int getShapeType() {
        // Cast to Integer and unboxed, so a null attribute would throw; isWordArt switches on this
        // value.
        return (Integer)this.shape.getShapeAttributes().fetchAttr(4155);
    }
    
    @Override
    public final OleShapeInfo getOleData() {
        // A non-OLE shape gets null on every call and no wrapper is cached; once created, the
        // OleShapeInfo is kept for this wrapper's lifetime.
        if (!this.shape.isOleObject()) {
            return null;
        }
        if (this.oleFormat == null) {
            this.oleFormat = new OleShapeInfo(this.shape);
        }
        return this.oleFormat;
    }
    
    @Override
    public final int getFlipOrientation() {
        // Key 4096 holds the flip setting as a plain int, unconverted in both directions.
        return (int)this.shape.fetchShapeAttr(4096);
    }
    
    @Override
    public final void setFlipOrientation(final int value) {
        this.shape.setShapeAttr(4096, value);
    }
    
    // Rotation is stored as 16.16 fixed point.
    @Override
    public final double getRotation() {
        // Example: a stored 5898240 gives 5898240 / 65536 = 90.0.
        final int rotation = (int)this.shape.fetchShapeAttr(4);
        return rotation / 65536.0;
    }
    
    @Override
    public final void setRotation(final double value) {
        // Written under key 4, the same key getRotation reads, after Adapters.toFixedAngle
        // converts the double.
        this.shape.setShapeAttr(4, Adapters.toFixedAngle(value));
    }
    
    @Override
    public final LineFormat getLine() {
        // Created on first call and reused, so all callers of this wrapper share one LineFormat.
        if (this.fillFormat == null) {
            this.fillFormat = new LineFormat(this.shape);
        }
        return this.fillFormat;
    }
    
    @Override
    public final boolean getExtrusionEnabled() {
        return (boolean)this.shape.fetchShapeAttr(700);
    }
    
    @Override
    public final boolean getShadowEnabled() {
        return (boolean)this.shape.fetchShapeAttr(574);
    }
    
    @Override
    public final double getBrightness() {
        final int brightness = (int)this.shape.fetchShapeAttr(265);
        // Example: a stored 32768 becomes 0.5 before ImageWrapper.toEscherBrightness converts it.
        return ImageWrapper.toEscherBrightness(brightness / 65536.0);
    }
    
    @Override
    public final double getContrast() {
        final int contrast = (int)this.shape.fetchShapeAttr(264);
        // Example: a stored 65536 becomes 1.0 before ImageWrapper.toEscherContrast converts it.
        return ImageWrapper.toEscherContrast(contrast / 65536.0);
    }
    
    @Override
    public final boolean getBiLevel() {
        return (boolean)this.shape.fetchShapeAttr(318);
    }
    
    @Override
    public final boolean getGrayScale() {
        return (boolean)this.shape.fetchShapeAttr(317);
    }
    
    @Override
    public final double getCropTop() {
        // Keys 256 to 259 hold the top, bottom, left and right crops on the same 16.16 scale; for
        // example 16384 gives 0.25.
        final int fixedPointValue = (int)this.shape.fetchShapeAttr(256);
        return fixedPointValue / 65536.0;
    }
    
    @Override
    public final double getCropBottom() {
        final int fixedPointValue = (int)this.shape.fetchShapeAttr(257);
        return fixedPointValue / 65536.0;
    }
    
    @Override
    public final double getCropLeft() {
        final int fixedPointValue = (int)this.shape.fetchShapeAttr(258);
        return fixedPointValue / 65536.0;
    }
    
    @Override
    public final double getCropRight() {
        final int fixedPointValue = (int)this.shape.fetchShapeAttr(259);
        return fixedPointValue / 65536.0;
    }
    
    // Margins are stored in EMUs (12700 per point).
    @Override
    public final double getInternalMarginLeft() {
        final int unit = (int)this.shape.fetchShapeAttr(129);
        // Example: a stored 91440 gives 91440 / 12700 = 7.2 points.
        return unit / 12700.0;
    }
    
    @Override
    public final void setInternalMarginLeft(final double value) {
        // Each margin setter writes the key its getter reads: left 129, top 130, right 131, bottom
        // 132.
        this.shape.setShapeAttr(129, Adapters.pointsToEmu(value));
    }
    
    @Override
    public final double getInternalMarginRight() {
        final int unit = (int)this.shape.fetchShapeAttr(131);
        return unit / 12700.0;
    }
    
    @Override
    public final void setInternalMarginRight(final double value) {
        this.shape.setShapeAttr(131, Adapters.pointsToEmu(value));
    }
    
    @Override
    public final double getInternalMarginTop() {
        final int unit = (int)this.shape.fetchShapeAttr(130);
        return unit / 12700.0;
    }
    
    @Override
    public final void setInternalMarginTop(final double value) {
        this.shape.setShapeAttr(130, Adapters.pointsToEmu(value));
    }
    
    @Override
    public final double getInternalMarginBottom() {
        final int unit = (int)this.shape.fetchShapeAttr(132);
        return unit / 12700.0;
    }
    
    @Override
    public final void setInternalMarginBottom(final double value) {
        this.shape.setShapeAttr(132, Adapters.pointsToEmu(value));
    }
    
    @Override
    public final boolean getFitShapeToText() {
        return (boolean)this.shape.fetchShapeAttr(190);
    }
    
    @Override
    public final void setFitShapeToText(final boolean value) {
        this.shape.setShapeAttr(190, value);
    }
    
    @Override
    public final int getLayoutFlow() {
        // Layout flow (136), wrap mode (133) and text direction (135) are stored as plain ints,
        // read and written with no conversion.
        return (int)this.shape.fetchShapeAttr(136);
    }
    
    @Override
    public final void setLayoutFlow(final int value) {
        this.shape.setShapeAttr(136, value);
    }
    
    @Override
    public final int getTextBoxWrapMode() {
        return (int)this.shape.fetchShapeAttr(133);
    }
    
    @Override
    public final void setTextBoxWrapMode(final int value) {
        this.shape.setShapeAttr(133, value);
    }
    
    @Override
    final int getTextDirection() {
        return (int)this.shape.fetchShapeAttr(135);
    }
    
    @Override
    final void setTextDirection(final int value) {
        this.shape.setShapeAttr(135, value);
    }
    
    @Override
    final int getLeftPos() {
        // Left and top (4127, 4128) are set through setShapeAttrInherited, but pixel width and
        // height (4125, 4126) are stored directly, so a negative pixel size is kept as given.
        return (int)this.shape.fetchShapeAttr(4127);
    }
    
    @Override
    final int getTopPos() {
        return (int)this.shape.fetchShapeAttr(4128);
    }
    
    @Override
    final int getWidthPx() {
        return (int)this.shape.fetchShapeAttr(4125);
    }
    
    @Override
    final void setWidthPx(final int value) {
        this.shape.setShapeAttr(4125, value);
    }
    
    @Override
    final int getHeightPx() {
        return (int)this.shape.fetchShapeAttr(4126);
    }
    
    @Override
    final void setHeightPx(final int value) {
        this.shape.setShapeAttr(4126, value);
    }
    
    @Override
    final boolean getAspectRatioLocked() {
        // Reads key 120 from getTopLevelShape() while setAspectRatioLocked writes it on this
        // shape, so the two agree only when both are the same shape.
        final ShapeBase aTopLevelShape = this.shape.getTopLevelShape();
        return (boolean)aTopLevelShape.fetchShapeAttr(120);
    }
    
    @Override
    final void setAspectRatioLocked(final boolean value) {
        this.shape.setShapeAttr(120, value);
    }
    
    @Override
    final ShapeAttributes getTextBody() {
        // Built on first request and reused for later calls.
        if (this.textBoxInfo == null) {
            this.textBoxInfo = new ShapeAttributes(this.shape);
        }
        return this.textBoxInfo;
    }
}
