/*
 * Stores values under the photoshop prefix. The urgency key is typed as an integer, the color mode
 * key is refused, and every other key goes to XmpPackage.addValue.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.photoshop;

import com.belvovio.signature.internal.c.a.i.coreexceptions.InvalidXmpException;
import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.xmp.XmpPackage;

/**
 * Photoshop Schema implementation
 *
 */
public final class PhotoshopSchema extends XmpPackage {

    /**
     * A key's position in this list is its switch case: urgency is 0 and colorMode is 1.
     */
    private static final KeywordIndex PHOTOSHOP_KEYS
            = new KeywordIndex("photoshop:urgency", "photoshop:colorMode");

    public PhotoshopSchema() {
        super("photoshop", "http://ns.adobe.com/photoshop/1.0/");
    }

    @Override
    public void addValue(String key, String value) {
        if (StringHelper.isNullOrEmpty(key))
        {
            throw new ArgumentNullException2("key", "Photoshop property could not be null");
        }
        // The normalized key selects the case, but setXmpInteger receives the key as passed.
        switch (PHOTOSHOP_KEYS.indexOf(StringHelper.normalize(key))) {
            case 0:
                setXmpInteger(key, value);
                break;
            case 1:
                // Color mode cannot be added through this generic path, so any call with that key
                // throws InvalidXmpException.
                throw new InvalidXmpException("Color mode should be recognized before");
            default:
                super.addValue(key, value);
                break;
        }
    }
}
