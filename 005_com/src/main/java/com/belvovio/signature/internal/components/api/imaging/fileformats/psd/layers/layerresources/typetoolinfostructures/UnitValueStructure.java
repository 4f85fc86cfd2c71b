/*
 * Pairs a double value with an int unit code and writes them as a type key, the 4-byte unit code
 * and the 8-byte double, all big-endian.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public final class UnitValueStructure extends LayerResource {

    /**
     * Stored and written unchanged; no range is checked here.
     */
    private int unitType;
    private double value;

    public UnitValueStructure(UnicodeString name) {
        super(name);
    }

    public int getUnitType() {
        return this.unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int getLength() {
        // 4 bytes for the unit code plus 8 for the double, so the body is always 12 bytes beyond
        // the header.
        return getHeaderLength() + 4 + 8;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'UntF'
        stream.write(BigEndianConverter.intToBytes(1433302086));
        // The unit code comes before the value; swapping these lines changes the byte layout
        // without changing getLength.
        stream.write(BigEndianConverter.intToBytes(getUnitType()));
        stream.write(BigEndianConverter.doubleToBytes(getValue()));
    }
}
