package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

/**
 * The type tool layer resource block. Signature: '8BIM' Key: 'TySh'
 */
public class TypeToolObject extends TaggedBlock {
    private UnicodeString classID;
    private UnicodeString warpClassID;
    private String className;
    private int descriptorVersion;
    private short textVersion;
    private double[] transformMatrix;
    private int bottom;
    private int right;
    private int top;
    private int left;
    private short version;
    private int warpDescriptorVersion;
    private short warpVersion;
    private String warpClassName;
    private LayerResource2[] warpPoints;
    private LayerResource2[] drawPoints;

    /**
     * Both IDs are required because getLength and writeData use them without a null check.
     * setClassID and setWarpClassID enforce the same non-null rule.
     */
    public TypeToolObject(UnicodeString classID, UnicodeString warpClassID) {
        if (classID == null) {
            throw new ArgumentNullException("classID");
        }

        if (warpClassID == null) {
            throw new ArgumentNullException("warpClassID");
        }

        this.classID = classID;
        this.warpClassID = warpClassID;
    }

    /**
     * Gets the warp points.
     *
     * @return the warp points.
     */
    public LayerResource2[] getWarpPoints() {
        return this.warpPoints;
    }

    /**
     * Sets the warp points.
     *
     * @param value The warp points.
     */
    public void setWarpPoints(LayerResource2[] value) {
        this.warpPoints = value;
    }

    /**
     * Gets the name of the warp class.
     *
     * @return the name of the warp class.
     */
    public String getWarpClassName() {
        return this.warpClassName;
    }

    /**
     * Sets the name of the warp class.
     *
     * @param value The name of the warp class.
     */
    public void setWarpClassName(String value) {
        this.warpClassName = value;
    }

    /**
     * Sets the warp class ID.
     *
     * @param value The warp class ID.
     */
    public void setWarpClassID(UnicodeString value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        this.warpClassID = value;
    }

    /**
     * Gets the warp version.
     *
     * @return the warp version.
     */
    public short getWarpVersion() {
        return this.warpVersion;
    }

    /**
     * Sets the warp version.
     *
     * @param value The warp version.
     */
    public void setWarpVersion(short value) {
        this.warpVersion = value;
    }

    /**
     * Gets the warp descriptor version.
     *
     * @return the warp descriptor version.
     */
    public int getWarpDescriptorVersion() {
        return this.warpDescriptorVersion;
    }

    /**
     * Sets the warp descriptor version.
     *
     * @param value The warp descriptor version.
     */
    public void setWarpDescriptorVersion(int value) {
        this.warpDescriptorVersion = value;
    }

    /**
     * Gets the version.
     *
     * @return the version.
     */
    public short getVersion() {
        return this.version;
    }

    /**
     * Sets the version.
     *
     * @param value The version.
     */
    public void setVersion(short value) {
        this.version = value;
    }

    /**
     * Gets the left coordinate of the layer.
     *
     * @return the left coordinate of the layer.
     */
    public int getLeft() {
        return this.left;
    }

    /**
     * Sets the left coordinate of the layer.
     *
     * @param value The left coordinate of the layer.
     */
    public void setLeft(int value) {
        this.left = value;
    }

    /**
     * Gets the top coordinate of the layer.
     *
     * @return the top coordinate of the layer.
     */
    public int getTop() {
        return this.top;
    }

    /**
     * Sets the top coordinate of the layer.
     *
     * @param value The top coordinate of the layer.
     */
    public void setTop(int value) {
        this.top = value;
    }

    /**
     * Gets the right coordinate of the layer.
     *
     * @return the right coordinate of the layer.
     */
    public int getRight() {
        return this.right;
    }

    /**
     * Sets the right coordinate of the layer.
     *
     * @param value The right coordinate of the layer.
     */
    public void setRight(int value) {
        this.right = value;
    }

    /**
     * Gets the bottom coordinate of the layer.
     *
     * @return the bottom coordinate of the layer.
     */
    public int getBottom() {
        return this.bottom;
    }

    /**
     * Sets the bottom coordinate of the layer.
     *
     * @param value The bottom coordinate of the layer.
     */
    public void setBottom(int value) {
        this.bottom = value;
    }

    /**
     * Gets the transform matrix (xx, xy, yx, yy, tx, ty).
     *
     * @return the transform matrix (xx, xy, yx, yy, tx, ty).
     */
    public double[] getTransformMatrix() {
        return this.transformMatrix;
    }

    /**
     * Sets the transform matrix (xx, xy, yx, yy, tx, ty).
     *
     * @param value The transform matrix xx, xy, yx, yy, tx, ty.
     */
    public void setTransformMatrix(double[] value) {
        this.transformMatrix = value;
    }

    /**
     * Gets the version of the text.
     *
     * @return the version of the text.
     */
    public short getTextVersion() {
        return this.textVersion;
    }

    /**
     * Sets the version of the text.
     *
     * @param value The version of the text.
     */
    public void setTextVersion(short value) {
        this.textVersion = value;
    }

    /**
     * Gets the descriptor version of the text.
     *
     * @return the descriptor version of the text.
     */
    public int getDescriptorVersion() {
        return this.descriptorVersion;
    }

    /**
     * Sets the descriptor version of the text.
     *
     * @param value The descriptor version of the text.
     */
    public void setDescriptorVersion(int value) {
        this.descriptorVersion = value;
    }

    /**
     * Gets the name of the class.
     *
     * @return the name of the class.
     */
    public String getClassName() {
        return this.className;
    }

    /**
     * Sets the name of the class.
     *
     * @param value The name of the class.
     */
    public void setClassName(String value) {
        this.className = value;
    }

    /**
     * Sets the class ID.
     *
     * @param value The class ID.
     */
    public void setClassID(UnicodeString value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        this.classID = value;
    }

    @Override
    public int getSignature() {
        return 943868237; // 8BIM
    }

    @Override
    public int getKey() {
        return 1417237352; // TySh
    }

    @Override
    public int getLength() {
        // Mirrors writeData: version 2, matrix 48 (six doubles), text version 2, descriptor
        // version 4, class name, draw point count 4, class ID, warp version 2, warp descriptor
        // version 4, warp class name, warp point count 4, warp class ID, and 16 for the four
        // bounds.
        int res = 2 + 4 * 12 + 2 + 4 + StreamUtils.getDescriptorStringLength(this.getClassName()) + 4 + this.classID.getLength() + 2 + 4 + StreamUtils.getDescriptorStringLength(this.getWarpClassName()) + 4 + this.warpClassID.getLength() + 4 * 4;
        // Each point entry adds its own length, and null entries count as zero here.
        if (this.getDrawPoints() != null) {
            for (LayerResource2 item : this.getDrawPoints()) {
                if (item != null) {
                    res += item.getLength();
                }
            }
        }

        if (this.getWarpPoints() != null) {
            for (LayerResource2 item : this.getWarpPoints()) {
                if (item != null) {
                    res += item.getLength();
                }
            }
        }

        // Round up to a multiple of 4 to match the zero padding writeData appends. For example,
        // 130 becomes 132, and an exact multiple stays unchanged.
        if (res % 4 != 0) {
            res += 4 - res % 4;
        }

        return res;
    }

    /**
     * Gets the draw points.
     *
     * @return the draw points.
     */
    public LayerResource2[] getDrawPoints() {
        return this.drawPoints;
    }

    /**
     * Sets the draw points.
     *
     * @param value The draw points.
     */
    public void setDrawPoints(LayerResource2[] value) {
        this.drawPoints = value;
    }

    @Override
    public void writeData(OffsetStream streamContainer, int padding) {
        this.writeHeader(streamContainer);

        // Padding is measured from this position, after the header, so it covers the same bytes
        // getLength counts.
        long writtenBytes = streamContainer.getPosition(); // start position of the data
        streamContainer.write(BigEndianConverter.shortToBytes(this.getVersion()));

        // Anything other than exactly six values, including null, is replaced by 48 zero bytes so
        // later fields keep their offsets.
        if (this.getTransformMatrix() != null && this.getTransformMatrix().length == 6) {
            for (double item : this.getTransformMatrix()) {
                streamContainer.write(BigEndianConverter.doubleToBytes(item));
            }
        } else {
            byte[] array = new byte[48];
            streamContainer.write(array);
        }

        streamContainer.write(BigEndianConverter.shortToBytes(this.getTextVersion()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getDescriptorVersion()));
        StreamUtils.writeDescriptorString(streamContainer, this.getClassName());
        this.classID.save(streamContainer);
        // The count comes before the entries. A null array writes a zero count and no entries.
        if (this.getDrawPoints() != null) {
            streamContainer.write(BigEndianConverter.intToBytes(this.getDrawPoints().length));
            for (LayerResource2 item : this.getDrawPoints()) {
                item.save(streamContainer);
            }
        } else {
            byte[] array = new byte[4];
            streamContainer.write(array);
        }

        streamContainer.write(BigEndianConverter.shortToBytes(this.getWarpVersion()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getWarpDescriptorVersion()));
        StreamUtils.writeDescriptorString(streamContainer, this.getWarpClassName());
        this.warpClassID.save(streamContainer);
        if (this.getWarpPoints() != null) {
            streamContainer.write(BigEndianConverter.intToBytes(this.getWarpPoints().length));
            for (LayerResource2 item : this.getWarpPoints()) {
                item.save(streamContainer);
            }
        } else {
            byte[] array = new byte[4];
            streamContainer.write(array);
        }

        // Bounds are written in left, top, right, bottom order, which differs from the field
        // declaration order.
        streamContainer.write(BigEndianConverter.intToBytes(this.getLeft()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getTop()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getRight()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getBottom()));
        // Pad with zeros to the next 4-byte boundary relative to the data start; for example, 130
        // data bytes get 2 zero bytes.
        if ((streamContainer.getPosition() - writtenBytes) % 4 != 0L) {
            byte[] pad = new byte[(int) (4L - (streamContainer.getPosition() - writtenBytes) % 4L)];
            streamContainer.write(pad);
        }
    }
}
