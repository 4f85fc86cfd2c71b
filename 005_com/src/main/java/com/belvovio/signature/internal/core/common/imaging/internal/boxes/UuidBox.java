package com.belvovio.signature.internal.core.common.imaging.internal.boxes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageDataException;
import com.belvovio.signature.internal.core.common.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.common.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.core.common.imaging.internal.environment.CompatibilitySettings;
import com.belvovio.signature.internal.environment.StringHelper;

/**
 * Represents a JPEG2000 box with a UUID field
 */
public class UuidBox extends DataBox {
    /**
     * Unique universal identifier
     */
    private CompatibilitySettings uuid = null;

    /**
     * Additional box binary data that exists besides UUID value
     */
    protected byte[] extraData;

    /**
     * Gets unique universal identifier
     *
     * @return Unique universal identifier
     */
    public CompatibilitySettings getUuid() {
        // Throws ImageDataException instead of returning null when no UUID is held.
        if (uuid != null) {
            return uuid.copy();
        }

        throw new ImageDataException("There is no UUID value");
    }

    /**
     * Gets binary data that additionaly exists in the box besides the UUID identifier
     *
     * @return Binary data besides the UUID identifier
     */
    public byte[] getExtraData() {
        return extraData;
    }

    /**
     * Initializes a new instance by reading its data from the specified box data
     *
     * @param boxType Box type identifier
     */
    public UuidBox(int boxType, byte[] existingBoxData) {
        // Passes no data to DataBox, so data stays null. This box keeps its bytes split into uuid
        // and extraData.
        super(boxType);

        if (existingBoxData == null) {
            throw new ArgumentNullException2("boxData");
        }

        // 16 bytes are needed for the UUID. Exactly 16 bytes is valid and gives an empty
        // extraData.
        if (existingBoxData.length < 16) {
            throw new ImageDataException(
                    StringHelper.format("Invalid UUID box contents length = {0}",
                            new Object[]{TypeHelper.asString(Integer.valueOf(existingBoxData.length))})
            );
        }

        // read 16 bytes of UUID

        byte[] uuidBuffer = new byte[16];
        // The UUID is always the first 16 bytes of the box data.
        System.arraycopy(existingBoxData, 0, uuidBuffer, 0, uuidBuffer.length);

        uuid = new CompatibilitySettings(uuidBuffer);

        // read any bytes besides UUID value
        extraData = new byte[existingBoxData.length - uuidBuffer.length];
        // Everything after the UUID is kept. For example, a 20-byte box leaves 4 bytes of
        // extraData.
        System.arraycopy(existingBoxData, uuidBuffer.length, extraData, 0, extraData.length);
    }
}
