/*
 * Stores values under the xmpMM prefix. Three identifier keys are routed to dedicated setters that
 * store GUIDs under fixed XmpMMKeys constants. The derived-from key is refused with
 * NotSupportedDetail, and all other keys go to XmpPackage.addValue.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.xmpmm;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.c.a.i.internal.xmpmm.XmpMMKeys;
import com.belvovio.signature.internal.xmp.XmpPackage;

/**
 * Media Management Schema implementation.
 *
 */
public final class XmpMediaManagementSchema extends XmpPackage {

    private static final KeywordIndex ID_KEYS
            = new KeywordIndex("xmpMM:DerivedFrom",
            "xmpMM:DocumentID",
            "xmpMM:InstanceID",
            "xmpMM:OriginalDocumentID");

    public XmpMediaManagementSchema() {
        super("xmpMM", "http://ns.adobe.com/xap/1.0/mm/");
    }

    @Override
    public void addValue(String key, String value) {
        // The key is looked up as given, and cases 0 to 3 follow the order of ID_KEYS.
        switch (ID_KEYS.indexOf(key)) {
            case 0:
                // Derived-from has to be assigned another way, so addValue always throws for this
                // key.
                throw new NotSupportedDetail("Use index operator to assign the value.");
            case 1:
                setDocumentId(value);
                break;
            case 2:
                setInstanceId(value);
                break;
            case 3:
                setOriginalDocumentId(value);
                break;
            default:
                super.addValue(key, value);
                break;
        }
    }

    /**
     * The value is stored under the XmpMMKeys constant rather than the caller's key. Because of
     * this, addValue and direct calls to this setter write the same property.
     */
    public void setDocumentId(String value) {
        setXmpGuid(XmpMMKeys.documentId, value);
    }

    public void setInstanceId(String value) {
        setXmpGuid(XmpMMKeys.instanceId, value);
    }

    public void setOriginalDocumentId(String value) {
        setXmpGuid(XmpMMKeys.originalDocumentId, value);
    }
}
