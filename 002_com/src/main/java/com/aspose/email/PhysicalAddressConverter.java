/*
 * Converts a MapiContactPhysicalAddress to and from a property bag with five fields: city,
 * country, state or province, street and postal code. toRecord returns null for a null address or
 * when the bag stays empty. fromRecord always builds a new address from the record.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;

class PhysicalAddressConverter extends DateHelper
{
    static PropertyBag toRecord(MapiContactPhysicalAddress physicalAddress)
    {
        if (physicalAddress == null)
            return null;

        PropertyBag record = new PropertyBag();
        record.putOptional(TextDecoder.decode(new byte[] {}), physicalAddress.getCity());
        record.putOptional(TextDecoder.decode(new byte[] {}), physicalAddress.getCountry());
        record.putOptional(TextDecoder.decode(new byte[] {}), physicalAddress.getStateOrProvince());
        record.putOptional(TextDecoder.decode(new byte[] {}), physicalAddress.getStreet());
        record.putOptional(TextDecoder.decode(new byte[] {}), physicalAddress.getPostalCode());

        // A record with no entries is returned as null rather than as an empty bag.
        return (record.isEmpty()) ? null : record;
    }

    static MapiContactPhysicalAddress fromRecord(PropertyBag record)
    {
        // Every field is set from the record, so a field the record lacks gets whatever getString
        // returns for a missing key.
        MapiContactPhysicalAddress physicalAddress = new MapiContactPhysicalAddress();
        physicalAddress.setCity(record.getString(TextDecoder.decode(new byte[] {})));
        physicalAddress.setCountry(record.getString(TextDecoder.decode(new byte[] {})));
        physicalAddress.setStateOrProvince(record.getString(TextDecoder.decode(new byte[] {})));
        physicalAddress.setStreet(record.getString(TextDecoder.decode(new byte[] {})));
        physicalAddress.setPostalCode(record.getString(TextDecoder.decode(new byte[] {})));
        return physicalAddress;
    }
}
