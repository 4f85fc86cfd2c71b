/*
 * Stores values under the dc prefix of an XMP package. Two keys get typed storage, and every other
 * key is passed to XmpPackage.addValue.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.dublincore;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.xmp.XmpArray;
import com.belvovio.signature.internal.xmp.XmpPackage;

/**
 * Dublin Core Schema implementation
 *
 */
public final class DublinCoreSchema extends XmpPackage {
    /**
     * This is the lookup table for addValue. A key's position in it is the case that key reaches,
     * so contributor maps to 0 and date maps to 1.
     */
    private static final KeywordIndex DC_KEYS = new KeywordIndex("dc:contributor", "dc:date");

    public DublinCoreSchema() {
        super("dc", "http://purl.org/dc/elements/1.1/");
    }

    @Override
    public void addValue(String key, String value) {
        if (StringHelper.isNullOrEmpty(key))
        {
            throw new ArgumentNullException2("key", "DublinCore property could not be null");
        }
        // The key is looked up exactly as given. Contributor is wrapped as a one-item array, and
        // date is stored as an XMP date.
        switch (DC_KEYS.indexOf(key)) {
            case 0:
                setTypeObject(key, new XmpArray(0, new String[]{value}));
                break;
            case 1:
                setXmpDate(key, value);
                break;
            default:
                super.addValue(key, value);
                break;
        }
    }
}
