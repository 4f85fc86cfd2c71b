/*
 * Stores values under the xmpDM prefix. After a null or empty key is rejected, two keys get typed
 * storage and every other key goes to XmpPackage.addValue.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.xmpdm;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.xmp.XmpPackage;

/**
 * Dynamic Media Schema implementation
 *
 */
public final class XmpDynamicMediaSchema extends XmpPackage {

    /**
     * A key's position here is its switch case: audioSampleRate is 0 and is stored as an integer,
     * and good is 1 and is stored as a boolean.
     */
    private static final KeywordIndex DYNAMIC_MEDIA_KEYS
            = new KeywordIndex("xmpDM:audioSampleRate", "xmpDM:good");

    public XmpDynamicMediaSchema() {
        super("xmpDM", "http://ns.adobe.com/xmp/1.0/DynamicMedia/");
    }

    @Override
    public void addValue(String key, String value) {
        if (StringHelper.isNullOrEmpty(key))
        {
            throw new ArgumentNullException2("key", "DynamicMedia property could not be null");
        }
        // The normalized key selects the case, while the key as passed is the one that gets
        // stored.
        switch (DYNAMIC_MEDIA_KEYS.indexOf(StringHelper.normalize(key))) {
            case 0:
                setXmpInteger(key, value);
                break;

            case 1:
                setXmpBoolean(key, value);
                break;
            default:
                super.addValue(key, value);
                break;
        }
    }
}
