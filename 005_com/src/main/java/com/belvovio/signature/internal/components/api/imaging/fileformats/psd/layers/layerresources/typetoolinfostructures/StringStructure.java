/*
 * Holds one Java string as a named layer resource and writes it after a type key using
 * StreamUtils.writeString. getLength relies on StreamUtils.getStringLength to report the same size
 * that writeString produces, so the two helpers must stay in step.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

public final class StringStructure extends LayerResource {
    /**
     * Stays null until setValue is called, and is passed as is to both StreamUtils helpers.
     */
    private String value;

    public StringStructure(UnicodeString name) {
        super(name);
    }

    /**
     * Gets the string value.
     *
     * @return The string value.
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Sets the string value.
     *
     * @param value
     *            The string value.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getLength() {
        // The length is the header plus whatever encoded size StreamUtils reports for the current
        // value.
        return getHeaderLength() + StreamUtils.getStringLength(getValue());
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'TEXT'
        stream.write(BigEndianConverter.intToBytes(1413830740));
        StreamUtils.writeString(stream, getValue());
    }
}
