/*
 * Declares a copyable shape description in which the id, name and hidden flag can be both read and
 * set and the z-order can only be read. Most other properties are only set, including position,
 * size, offsets, rotation, flips, scale, opacity, depth and several boolean flags. Several getters
 * return sub-objects rather than plain values: an OLE object, border and line styles, shadow and
 * glow styles (both typed ShadowStyle), fill style, paragraphs, text formats, nested shapes, and
 * various ImageData slots.
 */
package com.belvovio.signature.internal.biff.records;

interface ShapeStyle extends com.belvovio.signature.internal.office.biff.records.runtime.system.Copyable {
    void setId(int value);

    int getId();

    void setIndex(int value);

    OleObject getOleObject();

    BorderStyle getBorderStyle();

    ShadowStyle getShadowStyle();

    ShadowStyle getGlowStyle();

    ImageData getImage();

    FillStyle getFillStyle();

    ShapeRun getShapeRun();

    String getName();

    void setName(String value);

    boolean isHidden();

    void setHidden(boolean value);

    LineStyle getLineStyle();

    void setLocked(boolean value);

    ParagraphList getParagraphs();

    int getZOrder();

    void setRotation(int value);

    void setLeft(int value);

    void setVisible(boolean value);

    void setTop(int value);

    void setWidth(int value);

    void setFlipH(boolean value);

    void setFlipV(boolean value);

    void setLinked(boolean value);

    ImageData getPicture();

    ImageData getThumbnail();

    void setAnchored(boolean value);

    ImageData getBackground();

    TextFormat getTextFormat();

    TextFormat getDefaultTextFormat();

    void setHeight(int value);

    void setOffsetX(int value);

    void setOffsetY(int value);

    void setAutoSize(boolean value);

    ImageData getMask();

    void setRotationAngle(int value);

    void setSelectable(boolean value);

    void setOpacity(int value);

    void setDepth(int value);

    void setGrouped(boolean isGrouped);

    void setScale(float value);

    void setSpacing(int value);

    void setWeight(double value);

    void setPoints(int[] value);

    void setTransparent(boolean value);

    ShapeCollection getShapes();

    void setGeometry(ShapeGeometry value);

    ImageData getOverlay();

    void setMasked(boolean value);
}
