/*
 * A record wrapping an OfficeArtPropertyTable, typed 61730 when built with true and 61451
 * otherwise. Its property count is carried in the header's instance field.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;

final class PropertyTableRecord extends OfficeArtRecord {
    
    private OfficeArtPropertyTable properties;
    
    PropertyTableRecord() {
        this(false);
    }
    
    PropertyTableRecord(boolean useBlip) {
        super(useBlip ? 61730 : 61451, 3);
        properties = new OfficeArtPropertyTable();
    }
    
    final OfficeArtPropertyTable getProperties() {
        return properties;
    }
    
    @Override
    protected final void readData(BinaryReader reader) throws Exception {
        // Clears the table first, so a reread replaces the properties already held instead of
        // adding to them.
        properties.clear();
        properties.readProperties(reader, getHeader().getInstance(), getContext());
    }
    
    @Override
    protected final void writeData(IntParser writer) throws Exception {
        // The instance must equal the table's count so that readData can later read the same
        // number of properties back.
        getHeader().setInstance(properties.getCount());
        properties.writeProperties(writer);
    }
}
