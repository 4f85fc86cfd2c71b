/*
 * Stores values under the xmpRights prefix. After a null or empty key is rejected, the marked key
 * becomes an XmpBoolean stored through setXmlObject, while usage terms and any other key go to
 * XmpPackage.addValue.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.xmprm;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.xmp.XmpPackage;
import com.belvovio.signature.internal.xmp.types.basic.XmpBoolean;

/**
 * XMP Rights Management implementation
 *
 */
public final class XmpRightsSchema extends XmpPackage {

    /**
     * In the switch below, marked is position 0 and usageterms is position 1.
     */
    private static final KeywordIndex RIGHTS_KEYS
            = new KeywordIndex("xmpRights:marked", "xmpRights:usageterms");

    public XmpRightsSchema() {
        super("xmpRights", "http://ns.adobe.com/xap/1.0/rights/");
    }

    @Override
    public void addValue(String key, String value) {
        if (StringHelper.isNullOrEmpty(key))
        {
            throw new ArgumentNullException2("key", "Key should be provided for XMP Rights Management namespace");
        }
        switch (RIGHTS_KEYS.indexOf(StringHelper.normalize(key))) {
            case 0:
                // Here the boolean object is built directly and stored with setXmlObject, rather
                // than through a typed setter as in the other schemas.
                setXmlObject(key, new XmpBoolean(value));
                break;
            case 1:
                super.addValue(key, value);
                break;
            default:
                super.addValue(key, value);
                break;
        }
    }
}
