/*
 * Wraps a MapiPropertyCollection and gives typed reads and writes by tag. String reads depend on
 * getCodePage and isStoreUnicodeOk. getCodePage derives a code page from several code-page and
 * locale properties and caches it. isStoreUnicodeOk chooses between the Unicode string type 0x1F
 * and the 8-bit type 0x1E. Writes funnel into setProperty(MapiProperty), which updates an existing
 * tag in place or else inserts. New named properties first try resolveNamedProperty, which in this
 * class never resolves. Getters return null or false when the tag is absent.
 */
package com.aspose.email;

import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

import java.util.Date;

public class MapiPropertyContainer {
    /**
     * getProperties returns this same instance, so changes made through it are seen by every
     * reader here.
     */
    MapiPropertyCollection properties = new MapiPropertyCollection();

    /**
     * Zero means not yet computed; once nonzero, getCodePage returns it without rereading, so
     * later edits to the code-page properties are not picked up.
     */
    int cachedCodePage;

    MapiPropertyContainer() {
    }

    /**
     * Each property is copied into the new collection, so the source is not shared; a null source
     * gives an empty container.
     */
    MapiPropertyContainer(MapiPropertyCollection p) {
        this();

        if (p != null) {
            p.copyPropertiesTo(properties);
        }
    }

    public MapiPropertyCollection getProperties() {
        return properties;
    }

    public MapiProperty getProperty(PropertyDescriptor descriptor) {
        return getProperties().getProperty(descriptor);
    }

    public void setProperty(PropertyDescriptor descriptor, Object value) {
        getProperties().setProperty(descriptor, value);
    }

    /**
     * The result holds the same property objects, not copies, for those that pass matchesFilter.
     */
    final MapiPropertyCollection getFilteredProperties() {
        final MapiPropertyCollection props = new MapiPropertyCollection();
        for (final MapiProperty property : (IGenericCollection<MapiProperty>) properties.getValues()) {
            if (property.matchesFilter()) {
                props.add(property.getTag(), property);
            }
        }
        return props;
    }

    /**
     * Reads tag 0x3FDE0003, defaulting to 20127 when absent. For 65001 or 65000 on a non-Unicode
     * store it may replace the value from 0x3FFD0003, the locale in 0x3FF10003, or detection on
     * tag 0x1000001E. It then validates the result against CodePageUtils.codePages. Example: 65001
     * with no 0x3FFD0003 and locale 1031 becomes 1252.
     */
    public int getCodePage() {
        if (cachedCodePage != 0) {
            return cachedCodePage;
        }

        int[]x = {cachedCodePage};
        boolean bNotFound = !tryGetPropertyInt32(0x3FDE0003L, x);
        cachedCodePage = x[0];
        if (bNotFound) {
            cachedCodePage = 20127;
            return cachedCodePage;
        }

        if ((cachedCodePage == 65001) || (cachedCodePage == 65000)) {
            // check that we do not have the flag PidTagMessageCodepage saying
            // that we indicate the correct value

            if (!isStoreUnicodeOk()) {
                int[]pidTagInternetCodepage = {0};
                boolean hasPidTagInternetCodepage = tryGetPropertyInt32(0x3FFD0003L, pidTagInternetCodepage);
                int internetCodePage0 = pidTagInternetCodepage[0];
                if (hasPidTagInternetCodepage) {
                    try {
                        // getEncoding is only used here as a support check; if it throws
                        // UnsupportedOperationException, the earlier value is kept.
                        EncodingHelper.getEncoding(internetCodePage0);
                        cachedCodePage = internetCodePage0;
                    } catch (UnsupportedOperationException e) {
                    }

                } else {
                    int[]pidTagInternetLocale = {0};
                    boolean hasPidTagInternetLocale = tryGetPropertyInt32(0x3FF10003L, pidTagInternetLocale);
                    int internetLocale = pidTagInternetLocale[0];

                    if (hasPidTagInternetLocale) {
                        // Any locale other than 1031 or 1030 leaves the code page as read.
                        if ((internetLocale == 1031) || (internetLocale == 1030)) {
                            cachedCodePage = 1252;
                        }
                    } else {
                        final MapiProperty prop = getProperties().get_Item(0x1000001eL);
                        if ((prop != null) && (prop.getData() != null)) {
                            // detect the encoding from the raw property data
                            final TextEncoding encoding = EncodingDetector.detectEncoding(prop.getData());
                            // When detection gives no encoding, 1252 is used.
                            cachedCodePage = (encoding != null) ? encoding.getCodePage() : 1252;
                        }
                    }
                }

                // 1200 from any of the branches above is not kept; it becomes 1252.
                if (cachedCodePage == 1200) {
                    cachedCodePage = 1252;
                }
            }
        }

        x[0] = cachedCodePage;

        // The property lookup runs only when the code page is not in the known list. It then
        // overwrites x with the 0x3FFD0003 value without checking that value against the list;
        // 20127 is used only when that property is also absent.
        boolean bInvalid = !CodePageUtils.codePages.containsItem(x[0])
                && !tryGetPropertyInt32(0x3FFD0003L, x);
        cachedCodePage = x[0];

        if (bInvalid) {
            cachedCodePage = 20127;
        }

        if (cachedCodePage == 50932) {
            cachedCodePage = 50220;
        }

        return cachedCodePage;
    }

    /**
     * When the exact tag is missing, retries the same property id with the other string type.
     * Example: 0x0037001E missing tries 0x0037001F. The retry goes through getPropertyString, so
     * it happens at most once. Non-string types give null.
     */
    public final String tryGetPropertyString(long key, int codepage) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            // fall back to the other string property type
            if ((key & 0xFFFFL) == 30) {
                return getPropertyString(((key & 0xFFFF0000L) | 0x1F), codepage);
            } else if ((key & 0xFFFFL) == 31) {
                return getPropertyString(((key & 0xFFFF0000L) | 0x1E), codepage);
            }
        } else {
            return prop.getString(codepage);
        }

        return null;
    }

    /**
     * Same type-swapping fallback as the string variant, returning raw bytes.
     */
    public final byte[] tryGetPropertyData(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            // fall back to the other string property type
            if ((key & 0xFFFFL) == 30) {
                return getPropertyBytes(((key & 0xFFFF0000L) | 0x1F));
            } else if ((key & 0xFFFFL) == 31) {
                return getPropertyBytes(((key & 0xFFFF0000L) | 0x1E));
            }

        } else {
            return prop.getData();
        }

        return null;
    }

    /**
     * On a non-Unicode store whose code page is 65001 and that has a locale property, decodes with
     * CodePageUtils' page when it is positive; otherwise falls to the last line. For 20127, the
     * type fallback uses the property's own default decoding.
     */
    public final String tryGetPropertyString(long key) {
        final int codePage = getCodePage();

        if (!isStoreUnicodeOk() && (codePage == 65001) && getProperties().containsKey(0x3FF10003L)) {
            final int realCodePage = CodePageUtils.getCodePage(this);
            if (realCodePage > 0) {
                return tryGetPropertyString(key, realCodePage);

            }
        } else if (codePage == 20127) {
            final MapiProperty prop = properties.get_Item(key);
            if (prop == null) {
                // fall back to the other string property type
                if ((key & 0xFFFFL) == 30) {
                    return getPropertyString(((key & 0xFFFF0000L) | 0x1F));
                } else if ((key & 0xFFFFL) == 31) {
                    return getPropertyString(((key & 0xFFFF0000L) | 0x1E));
                }
            } else {
                return prop.getString(codePage);
            }

            return null;
        }

        return tryGetPropertyString(key, codePage);

    }

    public final String getPropertyString(long key, int codepage) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.getString(codepage);
    }

    public final String getPropertyString(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.getString();
    }

    public final byte[] getPropertyBytes(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.getData();
    }

    /**
     * Rejects a null property or null data. For an existing tag, only the bytes are updated on the
     * stored object. A new named property is replaced by its resolved counterpart, stored under
     * that counterpart's tag, when resolveNamedProperty succeeds.
     */
    public void setProperty(MapiProperty prop) {
        if (prop == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        } else if (prop.getData() == null) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (!properties.containsKey(prop.getTag())) {
            if (prop.isNamed()) {
                final MapiNamedProperty[] namedPropRef = {null};
                final boolean normalPropExists = resolveNamedProperty(prop, namedPropRef)
                        && (namedPropRef[0] != null);
                final MapiNamedProperty namedProp = namedPropRef[0];
                if (normalPropExists) {
                    properties.add(namedProp.getTag(), namedProp);
                    return;
                }
            }

            properties.add(prop.getTag(), prop);
        } else {
            properties.get_Item(prop.getTag()).updateData(prop.getData());
        }
    }

    /**
     * The typed getters below return null for an absent tag and otherwise delegate conversion to
     * MapiProperty.
     */
    public final Integer getPropertyInt32(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.getInt32();
    }

    public final Long getPropertyLong(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.getLong();
    }

    public final Short getPropertyShort(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.getShort();
    }

    public final Boolean getPropertyBoolean(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }
        return prop.getBoolean();
    }

    public final Date getPropertyDateTime(long key) {
        return JavaDateConverter.toJavaDate(getDateTimeValue(key));
    }

    DateTime getDateTimeValue(long key) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return null;
        }

        return prop.toDateTime();
    }

    /**
     * With tag 0x340D0003 present, the answer is bit 0x40000 of its value; for example 0x00040001
     * gives true. Without it, each 0x1F property sets true and each 0x1E property sets false. The
     * last string property in tag order decides, and no string properties at all gives false.
     */
    public final boolean isStoreUnicodeOk() {
        long[] flags = {0L};

        final boolean propFound = tryGetPropertyLong(0x340D0003L, flags);
        final long flagsOfStoreSupportMaskProperty = flags[0];
        Boolean result = null;
        if (propFound) {
            result = (flagsOfStoreSupportMaskProperty & 0x40000) == 0x40000;
        } else {
            for (final MapiProperty prop : (IGenericCollection<MapiProperty>) properties.getValues()) {
                if (prop.getDataType() == 31) {
                    if ((result != null) && (prop.getDataType() == 30)) {
                        // error
                        throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                    }
                    result = true;
                }

                if (prop.getDataType() == 30) {
                    if ((result != null) && (prop.getDataType() == 31)) {
                        // error
                        throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                    }

                    result = false;
                }

            }
        }

        return (result != null) ? result : false;
    }

    /**
     * Existence is tested on the exact tag only, so a property stored under the other string type
     * returns false here.
     */
    public final boolean tryGetPropertyString(long key, String[] value, int codepage) {
        if (properties.get_Item(key) == null) {
            return false;
        }
        value[0] = tryGetPropertyString(key, codepage);
        return true;
    }

    public final boolean tryGetPropertyString(long key, String[] value) {
        if (properties.get_Item(key) == null) {
            return false;
        }

        value[0] = tryGetPropertyString(key);
        return true;
    }

    /**
     * value[0] is set only on success and left untouched otherwise.
     */
    public final boolean tryGetPropertyDateTime(long key, Date[] value) {
        DateTime[] v = {null};

        final boolean result = fillDateTime(key, v);
        if (result) {
            value[0] = JavaDateConverter.toJavaDate(v[0]);
        }

        return result;
    }

    boolean fillDateTime(long key, DateTime[] value) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return false;
        }
        prop.toDateTime().CloneTo(value[0]);
        return true;
    }

    /**
     * Writes the value to value[0] only when the tag exists.
     */
    public final boolean tryGetPropertyLong(long key, long[] value) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return false;
        }
        value[0] = prop.getLong();
        return true;
    }

    public final boolean tryGetPropertyInt32(long key, int[] value) {
        final MapiProperty prop = properties.get_Item(key);
        if (prop == null) {
            return false;
        }
        value[0] = prop.getInt32();
        return true;
    }

    /**
     * Unicode stores always use the Unicode encoding. Otherwise the code-page encoding is used,
     * with non-UTF-8 encodings passed through getFallbackEncodingInfo. If the code page is
     * unsupported, it tries the platform default or the 0x3FFD0003 value; that second getEncoding
     * is not guarded, so its exception propagates.
     */
    final TextEncoding getStringEncoding() {
        if (isStoreUnicodeOk()) {
            return TextEncoding.getUnicode();
        }

        TextEncoding strEncoding;
        try {
            strEncoding = EncodingHelper.getEncoding(getCodePage());
            if (!strEncoding.equals(TextEncoding.getUtf8())) {
                strEncoding = EncodingHelper.getFallbackEncodingInfo(strEncoding);
            }

        } catch (UnsupportedOperationException e) {
            int codePage = TextEncoding.getDefault().getCodePage();

            if (getProperties().containsKey(0x3FFD0003L)) {
                codePage = getProperties().get_Item(0x3FFD0003L).getInt32();
            }

            strEncoding = EncodingHelper.getEncoding(codePage);
        }

        return strEncoding;
    }

    /**
     * Delegates to the shared factory instance; this container's properties are not touched.
     */
    public MapiPropertyWriter createMapiNode(String path) {
        return MapiNodeFactory.getInstance().createFromSpecifier(path);
    }

    /**
     * Routed through setProperty, so an existing tag keeps its object and only its bytes change.
     */
    final void setPropertyBytes(long tag, byte[] data) {
        final MapiProperty prop = new MapiProperty(tag);
        prop.assignData(data);
        setProperty(prop);
    }

    final void setPropertyStream(long tag, Stream stream) {
        setProperty(new StreamProperty(tag, stream));
    }

    /**
     * Only flag 1 selects Unicode; every other value stores an 8-bit string.
     */
    final void setStringWithFlag(long tag, String stringValue, int encodingFlag) {
        final boolean useUnicode = encodingFlag == 1;
        setStringAsUnicode(tag, stringValue, useUnicode);
    }

    /**
     * The encoding from getStringEncoding is only used in the 8-bit branch of storeStringProperty.
     */
    final void setStringAsUnicode(long tag, String stringValue, boolean useUnicode) {
        final TextEncoding encoding = getStringEncoding();
        storeStringProperty(tag, stringValue, useUnicode, encoding);
    }

    final void setStringWithEncoding(long tag, String stringValue, TextEncoding encoding) {
        ArgumentGuard.checkNotNull(encoding, StringDecoder.decode(new byte[]{}));
        // The choice comes from the store, so the given encoding is ignored when the store is
        // Unicode.
        final boolean useUnicode = isStoreUnicodeOk();
        storeStringProperty(tag, stringValue, useUnicode, encoding);
    }

    /**
     * Rewrites the type half of the tag. Example: 0x0037001E with useUnicode becomes 0x0037001F,
     * filled with Unicode-encoded bytes. A property with the same id but the other string type is
     * left in place.
     */
    private void storeStringProperty(long tag, String stringValue, boolean useUnicode, TextEncoding encoding) {
        MapiProperty prop;
        if (useUnicode) {
            prop = new MapiProperty(((tag & 0xFFFF0000L) | 0x1F));
            prop.assignData(TextEncoding.getUnicode().getBytes(stringValue));
        } else {
            prop = new MapiProperty((tag & 0xFFFF0000L) | 0x1E);
            prop.assignData(encoding.getBytes(stringValue));
        }

        setProperty(prop);
    }

    final void setPropertyString(long tag, String stringValue) {
        final TextEncoding encoding = getStringEncoding();
        setStringWithEncoding(tag, stringValue, encoding);
    }

    final void setPropertyDateTime(long tag, DateTime dateTime) {
        // A zero-tick value is stored unchanged; any other value is first converted to universal
        // time.
        final DateTime correctedDateTime = (dateTime.getTicks() == 0) ? dateTime.Clone() : dateTime.toUniversalTime().Clone();
        setProperty(MapiProperty.createFromDateTime(tag, correctedDateTime));
    }

    final void setPropertyLong(long key, long value) {
        setProperty(MapiProperty.createMapiPropertyFromLong(key, value));
    }

    /**
     * Always clears the slot and returns false, so setProperty stores named properties under their
     * own tag. It is not final, so a subclass in this package can override it.
     */
    boolean resolveNamedProperty(MapiProperty inputProperty, MapiNamedProperty[] normalPropertyRef) {
        normalPropertyRef[0] = null;
        return false;
    }

}
