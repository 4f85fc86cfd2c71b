/*
 * Gives an ExchangeQueryBuilder query fields for arbitrary extended properties chosen by
 * descriptor. get_Item names each field from a fixed prefix and an encoding of the descriptor's
 * text, picks a comparison-field class from the descriptor's data type code, caches that field per
 * descriptor and returns it wrapped in a new adapter.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.BinaryEncoder;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Represents comparision fake field for extended properties.
 */
public class ExtendedPropertiesComparisonField extends ComparisonField {
    /**
     * Put before every encoded descriptor name, so all generated field names share one prefix.
     */
    final static String namePrefix = zbnx.a(new byte[]{});

    /**
     * One field per descriptor, reused on later lookups, so repeated conditions on one property
     * share a field object.
     */
    private final Dictionary<PropertyDescriptor, ComparisonField> fieldCache = new Dictionary<PropertyDescriptor, ComparisonField>();

    /**
     * Initializes a new instance of the class.
     */
    ExtendedPropertiesComparisonField(ExchangeQueryBuilder queryBuilder) {
        // Set up by ExchangeQueryBuilder, whose fields are passed to the field types created
        // below.
        super(zbnx.a(new byte[]{}), queryBuilder);
    }

    /**
     * Gets a field with the specified extended property descriptor.
     * 
     * @param pd
     *            The descriptor of extended property.
     * @return The property with specified descriptor.
     * @exception AsposeNotSupportedException
     *                Unknown data type.
     */
    public final ComparisonFieldAdapter get_Item(PropertyDescriptor pd) {
        if (pd == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", zbnx.a(new byte[]{}));
        String fieldKey = pd.toString();
        // pd.toString() is turned into bytes in the default encoding, binary-encoded and then
        // HTML-encoded, so the name carries no raw descriptor text. This runs even when the cache
        // already holds the field.
        String fieldName = StringHelper.concatAll(new String[] { namePrefix, HttpUtility.htmlEncode(BinaryEncoder.encode(TextEncoding.getDefault().getBytes(fieldKey))) });
        ComparisonField field = null;
        // Unknown descriptors fall through to the type switch, and the result is stored below.
        if (fieldCache.containsKey(pd))
            field = fieldCache.get_Item(pd);
        else {
            /* Have to map extended property type. */
            switch (pd.getDataType()) {
            // Several type codes can share one field class; each new field gets the generated name
            // and the owning builder.
            case 30:
            case 31:
                field = new StringComparisonField(fieldName, super.owner);
                break;
            case 64:
                field = new DateComparisonField(fieldName, super.owner);
                break;
            case 2:
            case 3:
            case 20:
                field = new LongComparisonField(fieldName, super.owner);
                break;
            case 258:
                field = new BinaryComparisonField(fieldName, super.owner);
                break;
            case 4:
            case 5:
                field = new DoubleComparisonField(fieldName, super.owner);
                break;
            case 11:
                field = new BoolComparisonField(fieldName, super.owner);
                break;
            default:
                // An unmapped type code throws before anything is cached, so the cache never holds
                // a failed lookup.
                throw new AsposeNotSupportedException();
            }
        }

        // Also runs on a cache hit, storing the same field again.
        fieldCache.set_Item(pd, field);
        // Each call returns a new adapter over the cached field.
        return new ComparisonFieldAdapter(field);
    }
}
