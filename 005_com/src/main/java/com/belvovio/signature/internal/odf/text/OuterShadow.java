/*
 * Models the attributes of an outer-shadow effect element and converts each one between its XML
 * attribute string and a numeric field. readXml reads the attributes through readAttributes and
 * skips every child element. writeXml writes only the attributes whose field differs from the
 * value given in setDefaults. Lengths are stored as the attribute integer divided by 12700, angles
 * divided by 60000, and percentage-style values divided by 1000; writing multiplies back and
 * rounds half to even. The no-argument constructor starts from resetState, while the reader
 * constructor hands parsing to the inherited readFrom.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.office.presentation.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class OuterShadow extends ElementBase {
    /**
     * Stored as the blurRad integer divided by 12700.0, so "127000" reads as 10.0; writeXml
     * multiplies by 12700 again on output.
     */
    private double blurRadius;
    /**
     * The alpha, position and scale fields hold percent-style numbers: an attribute of "40000" or
     * "40%" both give 40.0.
     */
    private float startAlpha;
    private float startPos;
    private float endAlpha;
    private float endPos;
    private double distance;
    /**
     * The angle fields (direction, fadeDirection, skewX, skewY) hold the attribute integer divided
     * by 60000, so "5400000" gives 90.0.
     */
    private float direction;
    private float fadeDirection;
    private float scaleX;
    private float scaleY;
    private float skewX;
    private float skewY;
    /**
     * Holds a byte code produced by PositionCodes; while it equals DEFAULT_ALIGN, writeXml omits
     * it.
     */
    private byte align;
    private boolean rotateWithShape;
    /**
     * The code for "b" serves both as the starting value in setDefaults and as the value writeXml
     * leaves out.
     */
    public static final byte DEFAULT_ALIGN = PositionCodes.parsePosition("b");
    /**
     * The order of these names must match the switch cases 0 to 13 in readAttributes, because
     * indexOf picks the field; reordering the list would send attributes to the wrong fields.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("blurRad", "stA", "stPos", "endA", "endPos", "dist", "dir", "fadeDir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes walks the attributes, so that the loop can recognise this
        // element's own end tag.
        String sElementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading stops after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean bElementFound = false;
        // After reader.skip(), the reader already sits on the node that followed the skipped
        // child. bElementFound makes the next pass test that node rather than call read() and step
        // past it.
        while ((bElementFound && reader.isEof() == false) || reader.read() == true) {
            // A node of type 15 with the same local name as this element is its end tag, and it
            // ends the loop.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), sElementName)) {
                break;
            }
            bElementFound = false;
            if (reader.getNodeType() == 1) {
                // No child name has a case here, so every child element takes the default branch
                // and is skipped whole.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    bElementFound = true;
                    break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and sets the field chosen by its index in
     * ATTRIBUTE_NAMES; names not found in the table are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean attributeFound = true;
            // The first lookup uses the attribute name exactly as it appears in the XML.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            case 0:
                // The value is parsed as a 64-bit integer and divided by 12700.0; for example,
                // "63500" gives 5.0.
                this.blurRadius = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                break;
            case 1:
                // A value ending in '%' is read as a decimal without the sign ("40%" gives 40.0);
                // otherwise the integer is divided by 1000 ("40000" also gives 40.0), so both
                // forms land on the same scale.
                this.startAlpha = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                break;
            case 2:
                this.startPos = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                break;
            case 3:
                this.endAlpha = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                break;
            case 4:
                this.endPos = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                break;
            case 5:
                this.distance = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                break;
            case 6:
                // The integer is divided by 60000, so "2700000" gives 45.0.
                this.direction = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                break;
            case 7:
                this.fadeDirection = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                break;
            case 8:
                this.scaleX = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                break;
            case 9:
                this.scaleY = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                break;
            case 10:
                this.skewX = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                break;
            case 11:
                this.skewY = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                break;
            case 12:
                // PositionCodes turns the text into a byte code; formatPosition turns it back on
                // write.
                this.align = PositionCodes.parsePosition(reader.getValue());
                break;
            case 13:
                this.rotateWithShape = XmlConvert.toBoolean(reader.getValue());
                break;
            default:
                // Marking the name as unmatched makes the second lookup below run.
                attributeFound = false;
                break;
            }
            // unknown by its plain name: retry with the resolved qualified name
            if (attributeFound == false) {
                // These cases repeat the conversions of the first switch one by one, so a change
                // to any branch must be copied into its twin.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    this.blurRadius = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 1:
                    this.startAlpha = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                    break;
                case 2:
                    this.startPos = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                    break;
                case 3:
                    this.endAlpha = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                    break;
                case 4:
                    this.endPos = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                    break;
                case 5:
                    this.distance = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 6:
                    this.direction = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                    break;
                case 7:
                    this.fadeDirection = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                    break;
                case 8:
                    this.scaleX = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                    break;
                case 9:
                    this.scaleY = (reader.getValue().charAt(reader.getValue().length() - 1)) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (XmlConvert.toInt32(reader.getValue()) / 1000.0F);
                    break;
                case 10:
                    this.skewX = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                    break;
                case 11:
                    this.skewY = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                    break;
                case 12:
                    this.align = PositionCodes.parsePosition(reader.getValue());
                    break;
                case 13:
                    this.rotateWithShape = XmlConvert.toBoolean(reader.getValue());
                    break;
                // An attribute unknown under both names is dropped without error.
                default:
                    break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, which readXml needs before
        // it calls isEmptyElement and reads the children.
        reader.moveToElement();
    }

    /**
     * Fills the fields from the reader's current element through the inherited readFrom.
     */
    public OuterShadow(XmlReader reader) {
        readFrom(reader);
    }

    public OuterShadow() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        this.blurRadius = 0F;
        this.startAlpha = 100F;
        this.startPos = 0F;
        this.endAlpha = 0F;
        this.endPos = 100F;
        this.distance = 0F;
        this.direction = 0F;
        this.fadeDirection = 90F;
        this.scaleX = 100F;
        this.scaleY = 100F;
        this.skewX = 0F;
        this.skewY = 0F;
        this.align = DEFAULT_ALIGN;
        this.rotateWithShape = true;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String leaf) {
        // Opens the element with the caller's prefix and local name, passing no namespace URI.
        writer.writeStartElement(pfx, leaf, null);
        if (this.blurRadius != 0) {
            // Multiplies by 12700, rounds half to even and range-checks the result before
            // formatting; 5.0 becomes "63500".
            writer.writeAttributeString("blurRad", XmlConvert.fromInt64(TypeHelper.validateInt64(MathUtils.roundToEven(this.blurRadius * 12700.0D), 14)));
        }
        if (this.startAlpha != 100F) {
            // Percent-style fields are always written in integer form times 1000, so a value read
            // as "40%" is written back as "40000".
            writer.writeAttributeString("stA", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.startAlpha * 1000F), 14)));
        }
        if (this.startPos != 0F) {
            writer.writeAttributeString("stPos", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.startPos * 1000F), 14)));
        }
        if (this.endAlpha != 0F) {
            writer.writeAttributeString("endA", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.endAlpha * 1000F), 14)));
        }
        if (this.endPos != 100F) {
            writer.writeAttributeString("endPos", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.endPos * 1000F), 14)));
        }
        if (this.distance != 0) {
            writer.writeAttributeString("dist", XmlConvert.fromInt64(TypeHelper.validateInt64(MathUtils.roundToEven(this.distance * 12700.0D), 14)));
        }
        if (this.direction != 0F) {
            // Angles are multiplied by 60000 and rounded half to even, so 45.0 becomes "2700000".
            writer.writeAttributeString("dir", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.direction * 60000F), 14)));
        }
        if (this.fadeDirection != 90F) {
            writer.writeAttributeString("fadeDir", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.fadeDirection * 60000F), 14)));
        }
        if (this.scaleX != 100F) {
            writer.writeAttributeString("sx", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.scaleX * 1000F), 14)));
        }
        if (this.scaleY != 100F) {
            writer.writeAttributeString("sy", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.scaleY * 1000F), 14)));
        }
        if (this.skewX != 0F) {
            writer.writeAttributeString("kx", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.skewX * 60000F), 14)));
        }
        if (this.skewY != 0F) {
            writer.writeAttributeString("ky", XmlConvert.fromInt32(TypeHelper.validateInt32(MathUtils.roundToEvenFloat(this.skewY * 60000F), 14)));
        }
        if (this.align != DEFAULT_ALIGN) {
            writer.writeAttributeString("algn", PositionCodes.formatPosition(this.align));
        }
        if (this.rotateWithShape != true) {
            // This branch is reached only when the flag is false, so the ternary here yields "0".
            writer.writeAttributeString("rotWithShape", (this.rotateWithShape == true) ? "1" : "0");
        }
        writer.writeEndElement();
    }


    /**
     * Returns the value on the divided scale set by readAttributes, not the raw attribute integer.
     */
    public final double getBlurRadius() {
        return blurRadius;
    }

    public final void setBlurRadius(double value) {
        blurRadius = value;
    }


    public final float getStartAlpha() {
        return startAlpha;
    }

    public final void setStartAlpha(float value) {
        startAlpha = value;
    }


    public final float getStartPos() {
        return startPos;
    }

    public final void setStartPos(float value) {
        startPos = value;
    }


    public final float getEndAlpha() {
        return endAlpha;
    }

    public final void setEndAlpha(float value) {
        endAlpha = value;
    }


    public final float getEndPos() {
        return endPos;
    }

    public final void setEndPos(float value) {
        endPos = value;
    }


    public final double getDistance() {
        return distance;
    }

    /**
     * Expects the divided scale; writeXml multiplies by 12700 on output.
     */
    public final void setDistance(double value) {
        distance = value;
    }


    public final float getDirection() {
        return direction;
    }

    /**
     * Expects degrees on the divided scale; writeXml multiplies by 60000 on output.
     */
    public final void setDirection(float value) {
        direction = value;
    }


    public final float getFadeDirection() {
        return fadeDirection;
    }

    public final void setFadeDirection(float value) {
        fadeDirection = value;
    }


    public final float getScaleX() {
        return scaleX;
    }

    public final void setScaleX(float value) {
        scaleX = value;
    }


    public final float getScaleY() {
        return scaleY;
    }

    public final void setScaleY(float value) {
        scaleY = value;
    }


    public final float getSkewX() {
        return skewX;
    }

    public final void setSkewX(float value) {
        skewX = value;
    }


    public final float getSkewY() {
        return skewY;
    }

    public final void setSkewY(float value) {
        skewY = value;
    }


    public final byte getAlign() {
        return align;
    }

    public final void setAlign(byte value) {
        align = value;
    }


    public final boolean isRotateWithShape() {
        return rotateWithShape;
    }

    public final void setRotateWithShape(boolean value) {
        rotateWithShape = value;
    }
    /**
     * An empty abstract delegate type that declares no members of its own.
     */
    public static abstract class OuterShadowBase extends Delegate {
    }

    /**
     * A delegate type whose subclasses supply createShadow to produce an OuterShadow.
     */
    public static abstract class OuterShadowFactory extends Delegate {
        public abstract OuterShadow createShadow();
    }
}
