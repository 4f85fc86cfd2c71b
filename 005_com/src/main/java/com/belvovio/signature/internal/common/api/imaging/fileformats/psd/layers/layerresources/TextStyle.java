package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Text style in the Text Engine format.
 */
public class TextStyle {
    private short markValue;
    private short faceMarkValue;
    private int sizeValue;
    private int trackingValue;
    private int kerningValue;
    private int leadingValue;
    private int baseShiftValue;
    private boolean autoKern;
    private boolean rotateDown;

    /**
     * Gets the mark value.
     *
     * @return the mark value.
     */
    public short getMarkValue() {
        return this.markValue;
    }

    /**
     * Sets the mark value.
     *
     * @param value The mark value.
     */
    public void setMarkValue(short value) {
        this.markValue = value;
    }

    /**
     * Gets the face mark value.
     *
     * @return the face mark value.
     */
    public short getFaceMarkValue() {
        return this.faceMarkValue;
    }

    /**
     * Sets the face mark value.
     *
     * @param value The face mark value.
     */
    public void setFaceMarkValue(short value) {
        this.faceMarkValue = value;
    }

    /**
     * Gets the size of the font.
     *
     * @return the size of the font.
     */
    public int getSizeValue() {
        return this.sizeValue;
    }

    /**
     * Sets the size of the font.
     *
     * @param value The size of the font.
     */
    public void setSizeValue(int value) {
        this.sizeValue = value;
    }

    /**
     * Gets the tracking.
     *
     * @return the tracking.
     */
    public int getTrackingValue() {
        return this.trackingValue;
    }

    /**
     * Sets the tracking.
     *
     * @param value The tracking.
     */
    public void setTrackingValue(int value) {
        this.trackingValue = value;
    }

    /**
     * Gets the kerning value.
     *
     * @return the kerning value.
     */
    public int getKerningValue() {
        return this.kerningValue;
    }

    /**
     * Sets the kerning value.
     *
     * @param value The kerning value.
     */
    public void setKerningValue(int value) {
        this.kerningValue = value;
    }

    /**
     * Gets the leading value.
     *
     * @return the leading value.
     */
    public int getLeadingValue() {
        return this.leadingValue;
    }

    /**
     * Sets the leading value.
     *
     * @param value The leading value.
     */
    public void setLeadingValue(int value) {
        this.leadingValue = value;
    }

    /**
     * Gets the base shift.
     *
     * @return the base shift.
     */
    public int getBaseShiftValue() {
        return this.baseShiftValue;
    }

    /**
     * Sets the base shift.
     *
     * @param value The base shift.
     */
    public void setBaseShiftValue(int value) {
        this.baseShiftValue = value;
    }

    /**
     * Gets the auto kerning value.
     *
     * @return the auto kerning value (saved as 1 when true, 0 otherwise).
     */
    public boolean getAutoKern() {
        return this.autoKern;
    }

    /**
     * Sets the auto kerning value.
     *
     * @param value The auto kerning value (saved as 1 when true, 0 otherwise).
     */
    public void setAutoKern(boolean value) {
        this.autoKern = value;
    }

    /**
     * Gets the rotate down value.
     *
     * @return the rotate down value (saved as 1 when true, 0 otherwise).
     */
    public boolean getRotateDown() {
        return this.rotateDown;
    }

    /**
     * Sets the rotate down value.
     *
     * @param value The rotate down value (saved as 1 when true, 0 otherwise).
     */
    public void setRotateDown(boolean value) {
        this.rotateDown = value;
    }

    /**
     * Saves the text style.
     *
     * @param streamContainer The stream container to store data.
     */
    public void save(OffsetStream streamContainer, int padding) {
        // A null stream is rejected before any byte is written.
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        // Writes exactly 26 bytes: two shorts (4), five ints (20) and two flag bytes (2), in field
        // order. TextEngineData.getLength assumes 26 bytes per style, so an added or resized field
        // must change that figure as well.
        streamContainer.write(BigEndianConverter.shortToBytes(this.getMarkValue()));
        streamContainer.write(BigEndianConverter.shortToBytes(this.getFaceMarkValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getSizeValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getTrackingValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getKerningValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getLeadingValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getBaseShiftValue()));

        // Each boolean becomes a single byte, 1 or 0, not a short. This keeps the record at 26
        // bytes.
        streamContainer.writeByte((byte) (this.getAutoKern() ? 1 : 0));
        streamContainer.writeByte((byte) (this.getRotateDown() ? 1 : 0));
    }
}
