/*
 * Converts MAPI-style property descriptors and values into the EWS schema types used to send
 * extended properties, and maps numeric MAPI type codes to the schema's type enum and back.
 * toExtendedProperty picks an encoding from the descriptor's numeric data type. Scalar types set a
 * single string item, and multi-valued types collect strings that toArrayProperty wraps into an
 * array item. The three path helpers all call mergeAllPaths, which merges explicit paths and
 * descriptors into one array without repeated extended fields. The abstract base also holds
 * per-client fields (mailbox, impersonation flag, server version, headers, user name, buffer) for
 * its subclasses.
 */
package com.aspose.email;
import com.aspose.email.internal.encoding.Base64Encoder;
import com.aspose.email.internal.memory.Buffer;
import com.aspose.email.internal.core.Base642;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.LegacyFreeBusyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfPropertyValuesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;

import java.io.ByteArrayOutputStream;

abstract class EwsClientBase extends EWSClient {
  //FIELDS
  protected String mailbox;
  protected boolean impersonating;
  protected ServerVersionInfo serverVersion;
  /**
   * Created with each instance, so code can add header entries without first checking for null.
   */
  protected Dictionary<String, String> headers = new Dictionary<String, String>();
  protected String userName;
  protected Buffer bufferPool = new Buffer(false);

  /// converts property descriptor and value to extended property
  /// <param name="descriptor">The property descriptor</param>
  /// <param name="value">The value object/</param>
  /// <param name="timeZone">The client time zone.</param>
  static ExtendedPropertyType toExtendedProperty(
      PropertyDescriptor descriptor, Object value, String timeZone) {
    // The field path is set before the value is examined, so even a null value yields a property
    // that names its field.
    PathToExtendedFieldType type = toExtendedFieldPath(descriptor);
    ExtendedPropertyType result = new ExtendedPropertyType();
    com.aspose.email.system.collections.generic.List<String> stringsVal = new com.aspose.email.system.collections.generic.List<String>();
    result.setExtendedFieldURI(type);
    int mapiType = 999999;

    NonEmptyArrayOfPropertyValuesType newType = new NonEmptyArrayOfPropertyValuesType();

    // A null value skips every conversion and returns the property with only its field URI set and
    // no item.
    if (value != null) {

      // Scalar cases set one item and break to the final return, while array cases fill stringsVal
      // and return early through toArrayProperty. Array codes are the scalar code plus 4096, as
      // toMapiType shows: 4098 = 4096 + 2 for short arrays, and 4354 = 4096 + 258 for binary
      // arrays.
      switch (descriptor.getDataType()) {
        // These codes are written with toString. toMapiType rejects 0, 251, 253 and 254, so only
        // this value conversion accepts them.
        case 0:
        case 1:
        case 13:
        case 251:
        case 253:
        case 254:
          result.setItem(value.toString());
          break;
        // Short, integer, error and long codes. Two enum types are written as their schema value,
        // but only for specific properties.
        case 2:
        case 3:
        case 10:
        case 20:
          // Is this a property that needs special handling.
          if (value instanceof LegacyFreeBusyType) {
            // A LegacyFreeBusyType is written as its schema value only for the busy-status and
            // intended-busy-status descriptors. For any other descriptor it falls through to
            // toString.
            if (descriptor.getCanonicalName() == KnownPropertyList.BUSY_STATUS.getCanonicalName()
                || descriptor.getCanonicalName() == KnownPropertyList.INTENDED_BUSY_STATUS.getCanonicalName()) {
              LegacyFreeBusyType st = (LegacyFreeBusyType)value;
              result.setItem(st.value());
              break;
            }
          }
          if (value instanceof ResponseTypeType) {
            // A response type is written as its schema value only for the response-status
            // descriptor. Otherwise it falls through to toString below.
            if (descriptor.getCanonicalName() == KnownPropertyList.RESPONSE_STATUS.getCanonicalName()) {
              ResponseTypeType st = (ResponseTypeType)value;
              result.setItem(st.value());
              break;
            }
          }
          result.setItem(value.toString());

          break;
        // Float and double are formatted as a double, then every comma is replaced with a dot. A
        // locale that formats 1.5 as "1,5" therefore still yields "1.5".
        case 4:
        case 5:
          double number = BinaryEncoder.toDouble(value);
          result.setItem(
              StringHelper.replace(StringHelper.format(StringDecoder.decode(new byte[]{}),
                  new Object[]{ObjectConverter.boxValue(number)})
                  , ',', '.'));

          break;
        case 6:
          // The currency value is rounded and converted to a long, and Base642.encode turns that
          // into the item string. Currency arrays (case 4102) apply the same steps to each
          // element.
          Decimal normalized = BinaryEncoder.toDecimal(value);

          // Return scaled long
          result.setItem(Base642.encode(ObjectConverter.toLong(Decimal.round(normalized.getValue(),
              ObjectConverter.scale(Integer.valueOf(10000), 9)), 15)));
          break;
        // Application time accepts numbers or numeric strings, used directly as a double. It also
        // accepts a DateTime, which is turned into an OLE Automation date (a day count stored as a
        // double). Any other type throws. The result is formatted with the same comma-to-dot
        // replacement as the float case.
        case 7: {
          double val = 0;
          if ((ObjectConverter.isInstance(value, String.class))
              || (ObjectConverter.isInstance(value, Float.class))
              || (ObjectConverter.isInstance(value, Double.class))
              || (ObjectConverter.isInstance(value, Decimal.class))) {
            val = BinaryEncoder.toDouble(value);
          } else if (ObjectConverter.isInstance(value, DateTime.class)) {
            val = OADateConverter.toOADate(ObjectConverter.checkedCast(value, DateTime.class).Clone());
          } else {
            throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectHelper.getTypeName(value));
          }
          result.setItem(
              StringHelper.replace(StringHelper.format(StringDecoder.decode(new byte[]{}),
                  new Object[]{ObjectConverter.boxValue(val)})
                  , ',', '.'));
          break;
        }
        case 11:
          // Booleans are sent as "1" or "0", not "true" or "false". Boolean arrays (case 4107) use
          // the same rule.
          result.setItem((BinaryEncoder.toBoolean(value)) ? "1" : "0");
          break;
        case 30:
        case 31:
          // Both string codes are passed through encodeString rather than sent as raw text.
          result.setItem(encodeString(value.toString()));
          break;
        case 64: {
          // A string is parsed and a DateTime is copied into dateVal through CloneTo, so the later
          // conversion works on a copy. Other types throw before any time zone work.
          DateTime dateVal = new DateTime();
          if (ObjectConverter.isInstance(value, String.class)) {
            DateTime.parse(ObjectConverter.cast(value, String.class)).CloneTo(dateVal);
          } else if (ObjectConverter.isInstance(value, DateTime.class)) {
            ObjectConverter.checkedCast(value, DateTime.class).CloneTo(dateVal);
          } else {
            throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectHelper.getTypeName(value));
          }
          // The value is treated as being in the client's timeZone and converted before it is
          // formatted into the item. System-time arrays (case 4160) convert each element the same
          // way.
          DateTime utcTime = convertFromTimeZone(dateVal.Clone(), timeZone);
          result.setItem(utcTime.toString(StringDecoder.decode(new byte[]{})));
          break;
        }
        case 72:
          // Returns Guid as string
          Guid2 guid = new Guid2();
          // cast yields null here when value is not a String, which sends control to the Guid2
          // branch. The string form is parsed by the Guid2 constructor.
          String strValue = ObjectConverter.cast(value, String.class);
          if (strValue != null) {
            guid = new Guid2(strValue);
          } else if (ObjectConverter.isInstance(value, Guid2.class)) {
            ObjectConverter.checkedCast(value, Guid2.class).copyTo(guid);
          } else {
            throw new AsposeNotSupportedException("Unsupported value type: '{0}'", ObjectHelper.getTypeName(value));
          }
          result.setItem(guid.toString());
          break;
        // A string is taken as already encoded and stored unchanged. A primitive byte[] is encoded
        // directly. An array of boxed Byte values is first copied byte by byte into a primitive
        // array so it can go through the same encoder.
        case 258:
          if ((ObjectConverter.isInstance(value, String.class))) {
            result.setItem((String)value);
          } else if (ObjectConverter.isInstance(value, byte[].class)) {
            result.setItem(BinaryEncoder.encode(ObjectConverter.castTo(value, byte[].class)));
          } else if (isArrayOf(value, Byte.class)) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (Byte sourceByte : (Iterable<Byte>)value) {
              stream.write(sourceByte);
            }
            result.setItem(BinaryEncoder.encode(stream.toByteArray()));
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          break;
        // These three codes share one path. The element width is not checked against the code, so
        // a long[] under the short-array code 4098 is accepted. Each element becomes its decimal
        // string, e.g. int[]{1, 2} gives items "1" and "2".
        case 4098:
        case 4099:
        case 4116:
          if ((ObjectConverter.isInstance(value, long[].class))) {
            for (long nVal : (long[])value)
              stringsVal.addItem(nVal + "");
          } else if (ObjectConverter.isInstance(value, int[].class)) {
            for (int nVal : (int[])value)
              stringsVal.addItem(nVal + "");
          } else if (ObjectConverter.isInstance(value, short[].class)) {
            for (short nVal : (short[])value)
              stringsVal.addItem(nVal + "");
          } else if ((isArrayOf(value, Long.class))
              || (isArrayOf(value, Integer.class))
              || (isArrayOf(value, Short.class))) {
            for (Object numVal : asIterable(value))
              stringsVal.addItem(numVal.toString());
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // Each float gets the same format and comma-to-dot replacement as the scalar float case,
        // one item per element.
        case 4100:
          if ((isArrayOf(value, float.class))) {
            for (float floatVal : (Iterable<Float>) (Iterable) asIterable(value)) {
              stringsVal.addItem(
                  StringHelper.replace(StringHelper.format(StringDecoder.decode(new byte[]{}),
                      new Object[]{ObjectConverter.boxValue(floatVal)})
                      , ',', '.'));
            }
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // Each double is formatted like the scalar double case, one item per element, in iteration
        // order.
        case 4101:
          if ((isArrayOf(value, double.class))) {
            for (double doubleVal : (Iterable<Double>) (Iterable) asIterable(value)) {
              stringsVal.addItem(
                  StringHelper.replace(StringHelper.format(StringDecoder.decode(new byte[]{}),
                      new Object[]{ObjectConverter.boxValue(doubleVal)})
                      , ',', '.'));
            }
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // Each element is rounded, converted to a long and encoded exactly as in the single
        // currency case.
        case 4102:
          if ((isArrayOf(value, Decimal.class))) {
            for (Decimal decVal : (Iterable<Decimal>) (Iterable) asIterable(value)) {
              stringsVal.addItem(Base642.encode(ObjectConverter.toLong(Decimal.round(decVal,
                  ObjectConverter.scale(Integer.valueOf(10000), 9)), 15)));
            }
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // DateTime elements are converted to OLE Automation dates, and Double elements are used as
        // they are. Both are then formatted with the comma-to-dot replacement. dVal only carries
        // each element's number to the formatter.
        case 4103:
          double dVal = 0;

          if (isArrayOf(value, DateTime.class)) {
            for (DateTime date : (Iterable<DateTime>) (Iterable) asIterable(value)) {
              dVal = OADateConverter.toOADate(date.Clone());

              stringsVal.addItem(
                  StringHelper.replace(StringHelper.format(StringDecoder.decode(new byte[]{}),
                      new Object[]{ObjectConverter.boxValue(dVal)})
                      , ',', '.'));
            }
          } else if (isArrayOf(value, Double.class)) {
            for (double val : (Iterable<Double>) (Iterable) asIterable(value)) {
              dVal = val;

              stringsVal.addItem(
                  StringHelper.replace(StringHelper.format(StringDecoder.decode(new byte[]{}),
                      new Object[]{ObjectConverter.boxValue(dVal)})
                      , ',', '.'));
            }
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // Only an array of Boolean is accepted, and each element becomes "1" or "0".
        case 4107:
          if (!isArrayOf(value, Boolean.class)) {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          for (boolean bValue : (Iterable<Boolean>) (Iterable) asIterable(value)) {
            stringsVal.addItem((bValue) ? "1" : "0");
          }
          return toArrayProperty(stringsVal, result);
        // Each string element is encoded with the same encodeString used for single string values.
        case 4126:
        case 4127:
          if (!isArrayOf(value, String.class)) {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          for (String strVal : (Iterable<String>) (Iterable) asIterable(value)) {
            stringsVal.add(encodeString(strVal));
          }
          return toArrayProperty(stringsVal, result);
        // Each DateTime is converted from the client time zone and formatted like the single
        // system-time case.
        case 4160:
          if (isArrayOf(value, DateTime.class)) {
            for (DateTime date : (Iterable<DateTime>) (Iterable) asIterable(value)) {
              DateTime utcTime = convertFromTimeZone(date.Clone(), timeZone);
              stringsVal.addItem(utcTime.toString(StringDecoder.decode(new byte[]{})));
            }
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // Each Guid2 contributes its toString form as one item.
        case 4168:
          if (!isArrayOf(value, Guid2.class)) {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          for (Guid2 guidVal : (Iterable<Guid2>) (Iterable) asIterable(value)) {
            stringsVal.addItem(guidVal.toString());
          }
          return toArrayProperty(stringsVal, result);
        // An array of byte arrays gives one encoded item per inner array. A single byte[] gives a
        // one-item array. A string is taken as one item that is already encoded.
        case 4354:
          if (isArrayOf(value, byte[].class)) {
            for (byte[] sourceAr : (Iterable<byte[]>) (Iterable) asIterable(value)) {
              ByteArrayOutputStream stream = new ByteArrayOutputStream();
              for (byte sourceByte : sourceAr) {
                stream.write(sourceByte);
              }
              stringsVal.addItem(BinaryEncoder.encode(stream.toByteArray()));
            }
          } else if (ObjectConverter.isInstance(value, byte[].class)) {
            stringsVal.addItem(BinaryEncoder.encode(ObjectConverter.cast(value, byte[].class)));
          } else if (ObjectConverter.isInstance(value, String.class)) {
            stringsVal.addItem(ObjectConverter.cast(value, String.class));
          } else {
            throw new AsposeNotSupportedException("Value '{0}' does not supported", ObjectHelper.getTypeName(value));
          }
          return toArrayProperty(stringsVal, result);
        // This code produces an array property with no items, because stringsVal is still empty at
        // this point.
        case 999999:
          return toArrayProperty(stringsVal, result);
        // Any other numeric type code throws an out-of-range exception whose message carries the
        // code.
        default:
          throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ObjectConverter.box(
              descriptor.getDataType()
          ).intValue());

      }
    }

    // Reached by null values and by every scalar case. Array cases have already returned.
    return result;
  }

  /**
   * Shared by single and multi-valued string properties so both are encoded with the same
   * Base64Encoder settings.
   */
  private static String encodeString(String value) {
    return new Base64Encoder(StringDecoder.decode(new byte[]{})).encode(value, "");
  }

  /**
   * Replaces the item on result with an array holding the collected strings in insertion order.
   * The same result object is returned so callers can return it directly.
   */
  private static ExtendedPropertyType toArrayProperty(
      com.aspose.email.system.collections.generic.List<String> stringsVal
      , ExtendedPropertyType result) {
    NonEmptyArrayOfPropertyValuesType newType = new NonEmptyArrayOfPropertyValuesType();
    newType.setItems(stringsVal.toArray(new String[] {  }));
    result.setItem(newType);
    return result;
  }

  /// converts mapi property type code to MapiPropertyTypeType
  /// <param name="mapiType">The mapi property type code.</param>
  static MapiPropertyTypeType toMapiType(int mapiType) {
    // Codes 30 and 31 both map to STRING. Codes 0, 4107, 251, 253 and 254 are converted by
    // toExtendedProperty but have no schema type here, so they throw an argument exception.
    // Unknown codes throw out-of-range instead.
    switch (mapiType) {
      case 1:
        return MapiPropertyTypeType.NULL;
      case 2:
        return MapiPropertyTypeType.SHORT;
      case 3:
        return MapiPropertyTypeType.INTEGER;
      case 10:
        return MapiPropertyTypeType.ERROR;
      case 11:
        return MapiPropertyTypeType.BOOLEAN;
      case 13:
        return MapiPropertyTypeType.OBJECT;
      case 20:
        return MapiPropertyTypeType.LONG;
      case 4:
        return MapiPropertyTypeType.FLOAT;
      case 5:
        return MapiPropertyTypeType.DOUBLE;
      case 6:
        return MapiPropertyTypeType.CURRENCY;
      case 64:
        return MapiPropertyTypeType.SYSTEM_TIME;
      case 7:
        return MapiPropertyTypeType.APPLICATION_TIME;
      case 72:
        return MapiPropertyTypeType.CLSID;
      case 258:
        return MapiPropertyTypeType.BINARY;
      case 30:
      case 31:
        return MapiPropertyTypeType.STRING;
      case 4098:
        return MapiPropertyTypeType.SHORT_ARRAY;
      case 4099:
        return MapiPropertyTypeType.INTEGER_ARRAY;
      case 4116:
        return MapiPropertyTypeType.LONG_ARRAY;
      case 4100:
        return MapiPropertyTypeType.FLOAT_ARRAY;
      case 4101:
        return MapiPropertyTypeType.DOUBLE_ARRAY;
      case 4102:
        return MapiPropertyTypeType.CURRENCY_ARRAY;
      case 4160:
        return MapiPropertyTypeType.SYSTEM_TIME_ARRAY;
      case 4103:
        return MapiPropertyTypeType.APPLICATION_TIME_ARRAY;
      case 4168:
        return MapiPropertyTypeType.CLSID_ARRAY;
      case 4354:
        return MapiPropertyTypeType.BINARY_ARRAY;
      case 4126:
      case 4127:
        return MapiPropertyTypeType.STRING_ARRAY;
      case 0:
      case 4107:
      case 251:
      case 253:
      case 254:
        throw new AsposeArgumentException("Value '{0}' do not supported."
            , ObjectConverter.box(mapiType));
      default:
        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", ObjectConverter.box(
            mapiType
        ).intValue());
    }
  }

  /// converts MapiPropertyTypeType to mapi property type code
  /// <param name="type">The MapiPropertyTypeType.</param>
  static int toMapiTypeCode(MapiPropertyTypeType type) {
    // Inverse of toMapiType, except STRING always returns 31. A round trip from 30 therefore goes
    // 30 to STRING to 31, not back to 30. Any enum value not listed throws out-of-range.
    switch (type) {
      case NULL:
        return 1;
      case SHORT:
        return 2;
      case INTEGER:
        return 3;
      case FLOAT:
        return 4;
      case DOUBLE:
        return 5;
      case CURRENCY:
        return 6;
      case APPLICATION_TIME:
        return 7;
      case ERROR:
        return 10;
      case BOOLEAN:
        return 11;
      case OBJECT:
        return 13;
      case LONG:
        return 20;
      case SYSTEM_TIME:
        return 64;
      case CLSID:
        return 72;
      case 	BINARY:
        return 258;
      case STRING:
        return 31;
      case SHORT_ARRAY:
        return 4098;
      case INTEGER_ARRAY:
        return 4099;
      case LONG_ARRAY:
        return 4116;
      case FLOAT_ARRAY:
        return 4100;
      case DOUBLE_ARRAY:
        return 4101;
      case CURRENCY_ARRAY:
        return 4102;
      case SYSTEM_TIME_ARRAY:
        return 4160;
      case APPLICATION_TIME_ARRAY:
        return 4103;
      case CLSID_ARRAY:
        return 4168;
      case BINARY_ARRAY:
        return 4354;
      case STRING_ARRAY:
        return 4127;
      default:
        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
            new Object[]{ObjectConverter.boxValue(type)});
    }
  }

  /// converts IEnumerable of property descriptors to array of properties paths.
  /// <param name="keys">The IEnumerable of property descriptors.</param>
  static BasePathToElementType[] toPathsFromDescriptors(Iterable<PropertyDescriptor> keys) {
    // Uses only descriptors, so each distinct descriptor becomes one extended-field path. An empty
    // iterable gives null, not an empty array.
    return mergeAllPaths(keys, null, null);
  }

  /// merges properties paths (array of BasePathToElementType) to single array of BasePathToElementType
  /// <param name="basePathArray">The BasePathToElementType[].</param>
  /// <param name="extPropertyPath">The BasePathToElementType[].</param>
  /// <param name="sourcePathsLength">The sourcePathsLength.</param>
  static BasePathToElementType[] mergeElementPaths(
      Iterable<BasePathToElementType> basePathArray, Iterable<BasePathToElementType> extPropertyPath,
      int sourcePathsLength) {
    // Base paths are taken first, then extension paths, and an extended field repeated across or
    // within them is kept only once.
    return mergeAllPaths(null, basePathArray, extPropertyPath);
  }

  /// builds single array of property paths, merges property descriptor to the basePathArray
  /// <param name="keys">The array of property descriptors.</param>
  /// <param name="basePathArray">The array of BasePathToElementType.</param>
  static BasePathToElementType[] buildPathArray(
      Iterable<PropertyDescriptor> keys, Iterable<BasePathToElementType> basePathArray) {
    // Base paths come first, then a path for each descriptor whose extended field is not already
    // present.
    return mergeAllPaths(keys, basePathArray, null);
  }

  /// merges arrays property descriptors and properties paths (array of BasePathToElementType) to single array of BasePathToElementType
  /// <param name="keys">The array of property descriptors.</param>
  /// <param name="basePathArray">The array of BasePathToElementType.</param>
  /// <param name="extPropertyPath">The array of BasePathToElementType.</param>
  static BasePathToElementType[] mergeAllPaths(Iterable<PropertyDescriptor> keys,
                                                      Iterable<BasePathToElementType> basePathArray, Iterable<BasePathToElementType> extPropertyPath)
  {
    // descriptors records every extended field added so far, and indexOf finds repeats by
    // PropertyDescriptor equality. Inputs are processed as base paths, then extension paths, then
    // keys, and the first occurrence wins. Paths that are not extended fields are always appended,
    // even if repeated. Example: base [extended X, plain P] with keys [X, Y] gives [X, P, path for
    // Y].
    com.aspose.email.system.collections.generic.List<PropertyDescriptor> descriptors = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
    com.aspose.email.system.collections.generic.List<BasePathToElementType> paths = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();

    // attach and check for duplicate property descriptor
    if (basePathArray != null) {
      for (BasePathToElementType base : basePathArray) {
        // cast gives null for a path that is not an extended field, which sends it to the else
        // branch and appends it without a duplicate check.
        PathToExtendedFieldType extProperty = ObjectConverter.cast(
            base, PathToExtendedFieldType.class);
        if (extProperty != null) {
          PropertyDescriptor descr = fromExtendedFieldPath(
              extProperty);
          if (descriptors.indexOf(descr) == -1) {
            paths.addItem(extProperty);
            descriptors.addItem(descr);
          }
        } else {
          paths.addItem(base);
        }
      }
    }

    // attach and check for duplicate property descriptor

    if (extPropertyPath != null) {
      // Extension paths follow the same rules as base paths, so an extended field already taken
      // from basePathArray is skipped here.
      for (BasePathToElementType base : extPropertyPath) {
        PathToExtendedFieldType extProperty = ObjectConverter.cast(
            base, PathToExtendedFieldType.class);
        if (extProperty != null) {
          PropertyDescriptor descr = fromExtendedFieldPath(
              extProperty);

          if (descriptors.indexOf(descr) == -1) {
            paths.addItem(extProperty);
            descriptors.addItem(descr);
          }
        } else {
          paths.addItem(base);
        }
      }
    }

    // attach and check for duplicate property descriptor
    if (keys != null) {
      // Descriptors already covered by an extended-field path from either earlier list are
      // skipped. New ones are turned into paths by toExtendedFieldPath.
      for (PropertyDescriptor descriptor : keys) {
        if (descriptors.indexOf(descriptor) == -1) {
          paths.addItem(toExtendedFieldPath(descriptor));
          descriptors.addItem(descriptor);
        }
      }
    }
    // When nothing was added, callers receive null rather than an empty array and must check for
    // it.
    return paths.size() > 0 ? paths.toArray(new BasePathToElementType[] {  }) : null;
  }
}
