/*
 * Stores an enumeration as two Unicode strings, a type id and a value name, and both are required
 * at construction. saveData writes the type id and then the enumeration name, each through its own
 * save method. getLength sums the header with their two lengths, so the two methods must cover the
 * same parts.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.components.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents enumeration resource.
 */
public class EnumStructure extends LayerResource {
    private UnicodeString typeId;
    private UnicodeString enumName;

    public EnumStructure(UnicodeString name, UnicodeString typeId, UnicodeString enumName) {
        super(name);
        // These null checks let getLength and saveData call methods on both strings without
        // checking again.
        if (typeId == null) {
            throw new ArgumentNullException("typeID");
        }

        if (enumName == null) {
            throw new ArgumentNullException("enumName");
        }

        this.typeId = typeId;
        this.enumName = enumName;
    }

    /**
     * Gets the type id.
     *
     * @return The type id.
     */
    public UnicodeString getTypeId() {
        return this.typeId;
    }

    /**
     * Gets the enumeration name.
     *
     * @return The enumeration name.
     */
    public UnicodeString getEnumName() {
        return this.enumName;
    }

    @Override
    public int getLength() {
        // No count or prefix is added beyond what each UnicodeString reports for itself.
        return getHeaderLength() + getTypeId().getLength() + getEnumName().getLength();
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'enum'
        stream.write(BigEndianConverter.intToBytes(1701737837));
        // The type id is written before the enumeration name; swapping these calls changes the
        // byte layout but not the length.
        this.typeId.save(stream);
        this.enumName.save(stream);
    }
}
