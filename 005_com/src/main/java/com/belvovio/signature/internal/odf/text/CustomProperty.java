/*
 * Models one custom document property. It holds the attributes fmtid, pid, name and linkTarget,
 * plus a single typed value stored as an ElementWrapper that pairs a variant type name with a Java
 * value. readXml parses the attributes strictly and throws on any unknown one. It then reads the
 * child elements and keeps a value only for the i4, r4, r8, lpwstr, filetime and bool types,
 * skipping every other child. setValue offers the same six types for building a property in code,
 * choosing the type name from the Java class of the object. writeXml writes the attributes and,
 * when a value is set, one vt-prefixed child named after its type.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.shared.impl.globalization.FormatProvider;
import com.belvovio.signature.internal.common.office.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.shared.ms.System.DateTime;
import com.belvovio.signature.internal.common.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.shared.ms.System.Xml.XmlWriter;

public class CustomProperty extends ElementBase {
    
    /**
     * Format identifier from the fmtid attribute; writeXml writes it unconditionally.
     */
    private String fmtId;
    /**
     * Property id parsed as an int from pid; it is 0 when no pid attribute was read, and it is
     * always written.
     */
    private int pid;
    private String name;
    private String linkTarget;
    /**
     * Null until readXml finds a supported value element or setValue succeeds; setValue refuses to
     * overwrite it once set.
     */
    private ElementWrapper value;

    /**
     * create is the factory hook for producing a new CustomProperty.
     */
    public abstract static class AddCustomPropertyDelegate extends Delegate {
        public abstract CustomProperty create();
    }

    public abstract static class SetCustomPropertyDelegate extends Delegate {
    }

    /**
     * Indexes 0 to 33 are variant element names and 34 to 37 are the attribute names. readXml,
     * readAttributes and writeXml all switch on these positions, so i4 must stay at 8 and fmtid at
     * 34.
     */
    private static final NameTable VARIANT_TYPES = new NameTable(new String[]{"vector", "array", "blob", "oblob", "empty", "null", "i1", "i2", "i4", "i8", "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8", "decimal", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "stream", "ostream", "storage", "ostorage", "vstream", "clsid", "cf", "fmtid", "pid", "name", "linkTarget"});

    /**
     * Reads the attributes, then every child of the property element. A later supported value
     * child replaces an earlier one, so the last one wins.
     */
    @Override
    protected void readXml(XmlReader reader) {
        String nodeName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so no read() is needed.
        // Node type 15 is an end element, 1 is an element.
        boolean skipRead = false;
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (VARIANT_TYPES.indexOf(reader.getLocalName())) {
                    case 0:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 1:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 2:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 3:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 4:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 5:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 6:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 7:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 8:
                        // read() steps onto the text inside the element, so <vt:i4>42</vt:i4>
                        // yields the text 42, parsed to the int 42 and stored under i4. The loop's
                        // next read() then lands on the child's end tag, which does not stop the
                        // loop because its name differs from nodeName.
                        reader.read();
                        this.value = new ElementWrapper("i4", Int32Helper.parse(reader.getValue()));
                        break;
                    case 9:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 10:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 11:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 12:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 13:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 14:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 15:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 16:
                        // Same pattern as i4: the text node's value is parsed with XmlConvert, as
                        // a float here and stored under r4.
                        reader.read();
                        this.value = new ElementWrapper("r4", XmlConvert.toFloat(reader.getValue()));
                        break;
                    case 17:
                        // Like r4 but parsed as a double and stored under r8.
                        reader.read();
                        this.value = new ElementWrapper("r8", XmlConvert.toDouble(reader.getValue()));
                        break;
                    case 18:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 19:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 20:
                        // Takes the text through readString rather than a single read(), and
                        // stores it under lpwstr once all pieces are joined.
                        String value = reader.readString();

                        // Collects the remaining text up to the end tag.
                        if (!reader.isEmptyElement()) {
                            while (reader.getNodeType() != 15) {
                                reader.read();
                                value = StringUtils.concat(value, reader.readString());
                            }
                        }

                        this.value = new ElementWrapper(("lpwstr"), value);
                        break;
                    case 21:
                        reader.skip();
                        skipRead = true;
                        break;
                    // The date type is skipped like the other unsupported variants; only filetime
                    // yields a date value.
                    case 22:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 23:
                        // The text is parsed with the invariant format provider and converted to
                        // universal time, so the stored filetime value is in universal time.
                        reader.read();
                        this.value = new ElementWrapper(("filetime"), DateTime.parse(reader.getValue(), FormatProvider.getInvariant(), 16).toUniversalTime());
                        break;
                    case 24:
                        // Parsed with XmlConvert.toBoolean and stored under bool.
                        reader.read();
                        this.value = new ElementWrapper("bool", XmlConvert.toBoolean(reader.getValue()));
                        break;
                    case 25:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 26:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 27:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 28:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 29:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 30:
                        reader.skip();
                        skipRead = true;
                        break;
                    case 31:
                        reader.skip();
                        skipRead = true;
                        break;
                        case 32:
                        reader.skip();
                        skipRead = true;
                        break;
                        case 33:
                        reader.skip();
                        skipRead = true;
                        break;
                        // Names outside the table are skipped as well, so an unknown child element
                        // never raises an error, unlike an unknown attribute.
                        default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Reads the four known attributes. Any other attribute name throws a BaseException naming it,
     * so a property element with an unexpected attribute fails to load.
     */
    private void readAttributes(XmlReader reader) {
        // Captured before moving onto the attributes, so that each attribute's namespace can be
        // compared with the element's.
        String elementNamespace = reader.getNamespaceUri();
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // An attribute whose prefix maps to the element's own namespace is matched by local
            // name, otherwise by its full name as written. Names at indexes 0 to 33, such as
            // vector, also reach the default branch and throw.
            switch (VARIANT_TYPES.indexOf((StringUtils.equalsNullSafe(reader.lookupNamespace(reader.getPrefix()), elementNamespace)) ? reader.getLocalName() : reader.getName())) {
                case 34:
                    this.fmtId = reader.getValue();
                    break;
                case 35:
                    // For example, pid="2" becomes the int 2 through XmlConvert.toInt.
                    this.pid = XmlConvert.toInt(reader.getValue());
                    break;
                case 36:
                    this.name = reader.getValue();
                    break;
                case 37:
                    this.linkTarget = reader.getValue();
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown attribute \"", reader.getName(), "\""));
            }
        }
        // Moves back from the attributes to the element node, so readXml's empty check and child
        // loop start there.
        reader.moveToElement();
    }
    /**
     * Package-private constructor that loads the property from a reader positioned on its element.
     */
    CustomProperty(XmlReader reader) {
        load(reader);
    }

    CustomProperty() {
        resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    /**
     * Writes fmtid and pid always, name and linkTarget only when non-null, and then the value
     * child.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("fmtid", this.fmtId);
        writer.writeAttributeString("pid", XmlConvert.intToString(this.pid));
        if (this.name != null) {
            writer.writeAttributeString("name", this.name);
        }
        if (this.linkTarget != null) {
            writer.writeAttributeString("linkTarget", this.linkTarget);
        }
        if (this.value != null) {
            // The value's type name picks the output element and the formatter. For example, a
            // wrapper of r8 and 2.5 is written as a vt:r8 element holding the double formatted by
            // XmlConvert.doubleToString. A type name other than these six writes no child.
            switch (VARIANT_TYPES.indexOf(this.value.getTypeName())) {
                case 8:
                    writer.writeElementString(StringUtils.concatAll("vt:", "i4"), XmlConvert.intToString(TypeHelper.castTo(this.value.getValue(), int.class).intValue()));
                    break;
                case 16:
                    writer.writeElementString(StringUtils.concatAll("vt:", "r4"), XmlConvert.floatToString(TypeHelper.castTo(this.value.getValue(), float.class).floatValue()));
                    break;
                case 17:
                    writer.writeElementString(StringUtils.concatAll("vt:", "r8"), XmlConvert.doubleToString(TypeHelper.castTo(this.value.getValue(), double.class).doubleValue()));
                    break;
                case 20:
                    writer.writeElementString(StringUtils.concatAll("vt:", "lpwstr"), (java.lang.String)(this.value.getValue()));
                    break;
                case 23:
                    // Converted to universal time again and formatted with the pattern
                    // yyyy-MM-ddTHH:mm:ssZ.
                    writer.writeElementString(StringUtils.concatAll("vt:", "filetime"), XmlConvert.dateTimeToString(TypeHelper.castTo(this.value.getValue(), DateTime.class).toUniversalTime(), "yyyy-MM-ddTHH:mm:ssZ"));
                    break;
                case 24:
                    writer.writeElementString(StringUtils.concatAll("vt:", "bool"), XmlConvert.booleanToString(TypeHelper.castTo(this.value.getValue(), boolean.class).booleanValue()));
                    break;
                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * One-shot setter that throws if a value already exists. The argument's class picks the type
     * name: String gives lpwstr, DateTime filetime, Boolean bool, Integer i4, Float r4 and Double
     * r8, so setValue(7) autoboxes to Integer and gets i4. Any other class leaves value null, so
     * null is returned and a later call may still set it.
     */
    public final ElementWrapper setValue(final Object value) {
        if (this.value != null) {
            throw new BaseException("PropertyValue already is initialized.");
        }
        if (TypeHelper.isOfType(value, String.class)) {
            this.value = new ElementWrapper("lpwstr", value);
        } else if (TypeHelper.isOfType(value, DateTime.class)) {
            this.value = new ElementWrapper(("filetime"), value);
        } else if (TypeHelper.isOfType(value, Boolean.class)) {
            this.value = new ElementWrapper("bool", value);
        } else if (TypeHelper.isOfType(value, Integer.class)) {
            this.value = new ElementWrapper("i4", value);
        } else if (TypeHelper.isOfType(value, Float.class)) {
            this.value = new ElementWrapper("r4", value);
        } else if (TypeHelper.isOfType(value, Double.class)) {
            this.value = new ElementWrapper("r8", value);
        }
        return this.value;
    }

    public final void setFmtId(String value) {
        fmtId = value;
    }

    public final void setPid(int value) {
        pid = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /**
     * Returns null until a value has been read or set.
     */
    public final ElementWrapper getValue() {
        return value;
    }
}
