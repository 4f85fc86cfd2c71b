/*
 * Converts property values that arrive as text, or as arrays of text, into typed Java values,
 * choosing the conversion from the descriptor's numeric data type code. Names of known enum
 * properties become ordinals, numeric text with either '.' or ',' decimals is parsed, and date
 * text is moved into a caller-supplied time zone. If the text cannot be parsed, the
 * FormatException is rethrown as an ExchangeException. Small helpers test the element type of an
 * array or iterable, unwrap JAXB path elements and present arrays as iterables. Instance fields
 * hold per-client state for subclasses, and one static field caches the is-read field path.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.BooleanFormatter;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.ItemGroupKey;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPathsToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.FormatException;

import javax.xml.bind.JAXBElement;

abstract class EwsClientBase extends EWSClient {

    protected String mailbox;
    protected boolean impersonating;

    TimeZoneDefinitionType timeZone;
    /**
     * Created empty with the instance, so subclasses can add entries without a null check.
     */
    protected Dictionary<String, String> headers = new Dictionary<>();

    /**
     * Built once when the class loads and shared by all instances, since the path never changes.
     */
    private static final PathToUnindexedFieldType isReadPath = createFieldPath(UnindexedFieldURIType.MESSAGE_IS_READ);

    /*
    * This function is used for different kind on conversion from string to actual types. It's used to create a property value (for eg. 
    * custom properties) 
    * based on the encoding expected from ews.
    */
    static Object toPropertyValue(PropertyDescriptor descriptor, Object value, String timeZoneID) {
        try
        {
            // Used only to get the decimal separator that the numeric parsing steps below
            // substitute into the text.
            InvariantCulture ic = InvariantCulture.getInstance();
            // tryCast yields null when value is not a String, so stringValue stays null for array
            // input.
            String stringValue = ObjectConverter.tryCast(value, String.class);
            Object vResult = null;
            NonEmptyArrayOfPropertyValuesType arrayOfPropertyValues = ObjectConverter.tryCast(value, NonEmptyArrayOfPropertyValuesType.class);
            String[] avalues = null; 
            if (arrayOfPropertyValues != null)
                avalues = (arrayOfPropertyValues.getItems() == null) ? new String[0] : arrayOfPropertyValues.getItems().toArray(new String[0]);
           
            // Enum properties have their names swapped for ordinals before the type switch. Only
            // branches that read value see the ordinal. Branches that read stringValue or avalues
            // still get the names, because those were captured above.
            if (KnownPropertyList.enumTypes.containsKey(descriptor))
            {   
                ItemGroupKey enumName = KnownPropertyList.enumTypes.get_Item(descriptor);
                if (stringValue != null)
                {
                    try
                    {
                        // If enumFromName throws, the exception is swallowed and value keeps the
                        // original name.
                        value = enumFromName(enumName.getEnumType(), stringValue).ordinal();
                    }
                    catch (RuntimeException e)
                    {
                    }
                }
                else if (avalues != null)
                {
                    com.aspose.email.system.collections.generic.List<Object> enumForCollection = new com.aspose.email.system.collections.generic.List<Object>();
                    for (String str : avalues)
                    {
                        try
                        {
                            // Names that fail to resolve are dropped silently, so the ordinals may
                            // be fewer than the input names.
                            enumForCollection.addItem(enumFromName(enumName.getEnumType(), str).ordinal());
                        }
                        catch (RuntimeException e)
                        {
                        }
                    }
                    // value is replaced only if at least one name resolved. For example,
                    // ["Known","bogus"] becomes a one-element Integer array, while ["bogus"]
                    // leaves the original array in value.
                    if (enumForCollection.size() > 0)
                    {
                        value = enumForCollection.toArray(new Integer[0]);
                    }
                }
            }

            switch (descriptor.getDataType())
            {
                case 0:
                case 1:
                case 13:
                    {
                        vResult = stringValue;
                        break;
                    }
                case 64:
                    {
                        // The parsed DateTime is cloned, then shifted from its parsed form into
                        // timeZoneID by convertToTimeZone.
                        vResult = ObjectConverter.box(convertToTimeZone(DateTime.parse(stringValue).Clone(), timeZoneID));
                        break;
                    }
                case 7:
                    {

                        // Both '.' and ',' are replaced with the invariant decimal separator, so
                        // "3.5" and "3,5" parse to the same double. That double is then passed to
                        // OADateConverter.fromOADate.
                        vResult = ObjectConverter.box(OADateConverter.fromOADate(BinaryEncoder.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".", ic.getNumberFormat().getNumberDecimalSeparator()), ",", ic.getNumberFormat().getNumberDecimalSeparator()))));
                        break;
                    }
                case 3:
                case 10:
                    {
                        // Receives the enum ordinal when the mapping above succeeded, otherwise
                        // the raw value.
                        vResult = ObjectConverter.boxInt(BinaryEncoder.toInt32(value));
                        break;
                    }
                case 5:
                    {
                        vResult = ObjectConverter.box(BinaryEncoder.toDouble(StringHelper.replace(StringHelper.replace((String)value, ".", ic.getNumberFormat().getNumberDecimalSeparator()), ",", ic.getNumberFormat().getNumberDecimalSeparator())));
                        break;
                    }
                case 2:
                    {
                        vResult = ObjectConverter.box(BinaryEncoder.toInt16(value));
                        break;
                    }
                case 20:
                    {
                        vResult = ObjectConverter.box(BinaryEncoder.toInt64(value));
                        break;
                    }
                case 6:
                    {
                        // The decimal is multiplied by 10000, so "12.5" yields 125000.
                        vResult = ObjectConverter.box(Decimal.multiply(BinaryEncoder.toDecimal(value), ObjectConverter.convert(10000, 9)));
                        break;
                    }
                case 11:
                    {
                        if (ObjectConverter.isInstance(value, String.class))
                        {
                            // tryParse reports its parsed result through this one-element array
                            // and returns whether parsing succeeded.
                            boolean[] result = { false };
                            boolean retval = BooleanFormatter.tryParse(stringValue, result);
                            boolean value2 = result[0];
                            if (retval)
                                vResult = ObjectConverter.box(value2);
                            else
                                vResult = ObjectConverter.box(BinaryEncoder.toBoolean(IntFormatter.parse(stringValue)));
                        }
                        else
                            vResult = ObjectConverter.box(BinaryEncoder.toBoolean(value));
                        break;
                    }
                case 4:
                    {
                        vResult = ObjectConverter.box(BinaryEncoder.toSingle(StringHelper.replace(StringHelper.replace((String)value, ".", ic.getNumberFormat().getNumberDecimalSeparator()), ",", ic.getNumberFormat().getNumberDecimalSeparator())));
                        break;
                    }
                case 72:
                    {
                        vResult = ObjectConverter.box(new Guid2((String)value));
                        break;
                    }
                case 31:
                case 30:
                    {
                        vResult = stringValue;
                        break;
                    }
                case 258:
                    {
                        // Decodes base64 text to a byte array. Invalid base64 goes through the
                        // FormatException handler if BinaryEncoder signals it that way.
                        vResult = BinaryEncoder.fromBase64String((String)value);
                        break;
                    }
                case 254:
                case 253:
                case 251:
                    {
                        vResult = stringValue;
                        break;
                    }
                // Each multi-value case converts every array element with the same rule as its
                // single-value counterpart. If value was not a property-values array, avalues is
                // null and an empty list is returned.
                case 4100:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.toSingle(StringHelper.replace(StringHelper.replace(s, ".", ic.getNumberFormat().getNumberDecimalSeparator()), ",", ic.getNumberFormat().getNumberDecimalSeparator())));

                        vResult = lg;
                        break;
                    }
                case 4101:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.toDouble(StringHelper.replace(StringHelper.replace(s, ".", ic.getNumberFormat().getNumberDecimalSeparator()), ",", ic.getNumberFormat().getNumberDecimalSeparator())));

                        vResult = lg;
                        break;
                    }
                case 4107:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.toBoolean(s));
                        vResult = lg;
                        break;
                    }
                case 4103:
                    {

                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null) 
                        for (String s : avalues)
                            lg.addItem(OADateConverter.fromOADate(BinaryEncoder.toDouble(StringHelper.replace(StringHelper.replace(s, ".", ic.getNumberFormat().getNumberDecimalSeparator()), ",", ic.getNumberFormat().getNumberDecimalSeparator()))).Clone());

                        vResult = lg;
                        break;
                    }
                case 4099:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.toInt32(s));
                        vResult = lg;
                        break;
                    }
                case 4116:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.toInt64(s));

                        vResult = lg;
                        break;
                    }
                case 4354:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.fromBase64String(s));
                        vResult = lg;
                        break;
                    }
                case 4102:
                    {

                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(Decimal.multiply(BinaryEncoder.toDecimal(s), ObjectConverter.convert(10000, 9)).toLong());

                        vResult = lg;
                        break;
                    }
                case 4098:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null)
                        for (String s : avalues)
                            lg.addItem(BinaryEncoder.toInt16(s));
                        vResult = lg;
                        break;
                    }
                case 4160:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null) 
                        for (String s : avalues)
                            lg.addItem(convertToTimeZone(DateTime.parse(s).Clone(), timeZoneID).Clone());

                        vResult = lg;
                        break;
                    }
                case 4168:
                    {
                        com.aspose.email.system.collections.generic.List<Object> lg = new com.aspose.email.system.collections.generic.List<Object>();
                        if (avalues != null) 
                        for (String s : avalues)
                            lg.addItem(new Guid2(s));

                        vResult = lg;
                        break;
                    }
                case 4126:
                case 4127:
                    {
                        // The raw string array is returned as is. It is null when value was not a
                        // property-values array.
                        vResult = avalues;
                        break;
                    }
                default:
                    {
                        // Any data type code not listed above ends up here.
                        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ObjectConverter.boxInt(descriptor.getDataType()).intValue());
                    }
            }
            return vResult;

        }
        catch (FormatException e)
        {
            // Parse failures from any case are rewrapped. The message shows the descriptor and the
            // current value, which may already be an enum ordinal.
            throw new ExchangeException("MapiProperty [{0}] has invalid value: {1}", descriptor, value);
        }

    }

    /**
     * Delegates to the three-argument overload with null as the third argument.
     */
    static ExtendedPropertyType toExtendedProperty(PropertyDescriptor descriptor, Object value) {
        return toExtendedProperty(descriptor, value, null);
    }

    /**
     * value must not be null. Arrays match only when their declared component type equals pt
     * exactly, so an Integer[] does not match int.class. For an Iterable, only the first non-null
     * element is checked. For example, [null, "a"] with String.class gives true. An empty iterable
     * gives true, but one holding only nulls gives false, because idx is then above zero. Any
     * other object gives false.
     */
    static boolean isArrayOf(Object value, Class<?> pt)
    {
        if (value.getClass().isArray())
            return value.getClass().getComponentType() == pt;
        if (value instanceof Iterable)
        {
            int idx = 0;
            for (Object o : (Iterable)value)
            {
                if (o != null)
                    return pt.isInstance(o);
                idx++;
            }
            return idx == 0;
        }
        return false;
    }

    /**
     * A null argument yields an empty list rather than null. Otherwise each JAXBElement is
     * unwrapped to its BasePathToElementType value, keeping the original order.
     */
    protected Iterable<BasePathToElementType> toPathList(NonEmptyArrayOfPathsToElementType value)
    {
        com.aspose.email.system.collections.generic.List<BasePathToElementType> result = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
        if (value == null)
            return result;
        for (JAXBElement<? extends BasePathToElementType> element : value.getPath())
            result.add(element.getValue());
        return result;
    }

    /**
     * Arrays, including primitive arrays, are wrapped by ArrayAdapter. Anything else is cast
     * directly, so a non-Iterable, non-array argument throws ClassCastException and null throws
     * NullPointerException.
     */
    protected static Iterable<?> asIterable(Object o)
    {
        if (o.getClass().isArray())
            return ArrayAdapter.toIterable(o);
        return (Iterable<?>)o;
    }
}
