/*
 * Stores values under the xmp prefix, or under a caller-given prefix and namespace through the
 * second constructor. addValue rejects a missing key and then types the known keys: three date
 * keys become XMP dates, rating becomes an integer, and identifier becomes a one-item array. Any
 * other key goes to XmpPackage.addValue. mergeFrom and setAlternateValue build an XmpDate from an
 * assignment list and store it under the create date key and the modify date key respectively.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.xmpbaseschema;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.common.api.impl.internal.environment.AssignmentList;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.c.a.i.internal.xmpbasic.XmpBasicKeys;
import com.belvovio.signature.internal.xmp.XmpArray;
import com.belvovio.signature.internal.xmp.XmpPackage;
import com.belvovio.signature.internal.xmp.types.basic.XmpDate;

public class XmpBaseSchema extends XmpPackage {

    /**
     * Besides the three date keys, this list holds identifier at position 3 and rating at position
     * 4. The switch cases depend on this order, so reordering the list changes which handler each
     * key reaches.
     */
    private static final KeywordIndex DATE_KEYS
            = new KeywordIndex("xmp:createdate",
            "xmp:metadatadate",
            "xmp:modifyDate",
            "xmp:identifier",
            "xmp:rating");

    public XmpBaseSchema() {
        super("xmp", "http://ns.adobe.com/xap/1.0/");
    }

    public XmpBaseSchema(String prefix, String uri) {
        super(prefix, uri);
    }

    @Override
    public void addValue(String key, String value) {
        if (StringHelper.isNullOrEmpty(key))
        {
            throw new ArgumentNullException2("key", "Metadata key is not provided");
        }
        switch (DATE_KEYS.indexOf(StringHelper.normalize(key))) {
            case 0:
            case 1:
            case 2:
                setXmpDate(key, value);
                break;

            case 4:
                setXmpInteger(key, value);
                break;
            // Identifier is stored as an array that starts empty and receives the value as its
            // single item.
            case 3:
                XmpArray array = new XmpArray(0);
                array.addItem(value);
                setTypeObject(key, array);
                break;
            default:
                super.addValue(key, value);
                break;
        }
    }

    public void mergeFrom(AssignmentList values) {
        setXmlObject(XmpBasicKeys.createDate, new XmpDate(values));
    }

    public void setAlternateValue(AssignmentList values) {
        setXmlObject(XmpBasicKeys.modifyDate, new XmpDate(values));
    }
}
