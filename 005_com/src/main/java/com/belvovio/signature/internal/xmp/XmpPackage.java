/*
 * A named XMP property set under one namespace prefix and URI. It maps property names to values,
 * which may be plain strings, XmpValue objects or typed values, and also keeps extra prefix-to-URI
 * type namespace declarations. XmpMetadata calls getXmlNamespace, getTypeDeclarations and
 * getXmlValue to build an rdf:Description element. The typed setters try to parse a string into a
 * specific XMP type and store it as a plain XmpString when parsing fails.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.core.lib.shared.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.lib.shared.internal.Exceptions.InvalidBooleanException;
import com.belvovio.signature.internal.core.lib.shared.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.lib.shared.internal.collections.Enumerable;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.lib.shared.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.Collection2;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.Enumerator;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.KeyValuePair;
import com.belvovio.signature.internal.xmp.types.XmpBaseValue;
import com.belvovio.signature.internal.core.lib.shared.xmp.types.XmpRepresentable;
import com.belvovio.signature.internal.xmp.types.basic.XmpBoolean;
import com.belvovio.signature.internal.xmp.types.basic.XmpDate;
import com.belvovio.signature.internal.xmp.types.basic.XmpInteger;
import com.belvovio.signature.internal.xmp.types.basic.XmpString;
import com.belvovio.signature.internal.xmp.types.derived.XmpGuid;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.isInstanceOf;
import static com.belvovio.signature.internal.core.lib.shared.internal.runtime.StringComparers.ordinal;
import static com.belvovio.signature.internal.environment.StringHelper.EMPTY;
import static com.belvovio.signature.internal.environment.StringHelper.format;
import static com.belvovio.signature.internal.environment.StringHelper.isNullOrEmpty;

public class XmpPackage implements Collection2<KeyValuePair<String, Object>>, XmpValue {

    /**
     * Prefix and URI are fixed at construction. XmpMetadata matches packages by the URI.
     */
    protected final String prefix;
    protected final String namespaceUri;
    /**
     * Property values keyed by name with the ordinal comparer. A value can be a string, an
     * XmpValue, an XmpRepresentable or any other object.
     */
    protected Dictionary2<String, Object> values;
    /**
     * Extra namespace declarations keyed by prefix; a prefix added again replaces the earlier URI.
     */
    private final Dictionary2<String, String> typeNamespaces;

    public XmpPackage(String prefix, String namespaceUri) {
        this.prefix = prefix;
        this.namespaceUri = namespaceUri;
        values = new Dictionary2<>(ordinal());
        typeNamespaces = new Dictionary2<>(ordinal());
    }

    public String getXmlNamespace() {
        // For prefix "dc" and URI "u" this gives xmlns:dc="u".
        return format("xmlns:{0}=\"{1}\"", new Object[] {prefix, namespaceUri});
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    protected String getKeyValueAsXml(String key) {
        Object[] value = new Object[] {null};
        // tryGetValue fills the one-element array as an out parameter. A missing key leaves it
        // null.
        values.tryGetValue(key, value);
        Object currentValue = value[0];
        String s = EMPTY;
        if (currentValue != null) {
            // XmpValue rendering takes priority, then XmpRepresentable, then toString. A missing
            // or null value gives an empty element, such as <k></k>.
            if (isInstanceOf(currentValue, XmpValue.class)) {
                XmpValue v = (XmpValue)currentValue;
                s = v.getXmlValue();
            } else if (isInstanceOf(currentValue, XmpRepresentable.class)) {
                XmpRepresentable xmpVector = (XmpRepresentable)currentValue;
                s = xmpVector.getXmpRepresentation();
            } else {
                s = currentValue.toString();
            }
        }
        // The key becomes the element name and the text is inserted unescaped. With key
        // "dc:format" and value "image/png" the result is <dc:format>image/png</dc:format>.
        return format("<{0}>{1}</{0}>", new Object[] {key, s});
    }

    public Dictionary2.EntryCollection<String, Object> getEntries() {
        return values.getEntries();
    }

    public boolean containsKey(String name) {
        return values.containsKey(name);
    }

    /**
     * Adds or overwrites the value under the key, so the last write wins.
     */
    public void set_Item(final String key, final Object addItem) {
        values.set_Item(key, addItem);
    }

    /**
     * Only null or empty keys are rejected; a null value is stored and later renders as an empty
     * element.
     */
    public void addValue(String key, String value) {
        if (isNullOrEmpty(key))
            throw new ArgumentNullException2("key");
        set_Item(key, value);
    }

    /**
     * Stores an object that will render itself through getXmlValue.
     */
    public void setXmlObject(final String key, final XmpValue value) {
        set_Item(key, value);
    }

    /**
     * Stores a typed value object under the key; rendering of it depends on which interface it
     * implements.
     */
    public void setTypeObject(final String key, final XmpBaseValue value) {
        set_Item(key, value);
    }

    @Override
    public String getXmlValue() {
        CharBuffer2 buffer = new CharBuffer2();
        // Each enumerated item is used as a key and rendered on its own line, so the output begins
        // with a newline when any value exists.
        Iterator iterator = getEntries().getIterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                buffer.appendChar('\n');
                buffer.append(getKeyValueAsXml(key));
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return buffer.toString();
    }

    @Override
    public Enumerator<KeyValuePair<String, Object>> getEnumerator() {
        return values.getEnumerator();
    }

    /**
     * A value that fails XmpGuid validation with InvalidValueException is kept as a plain string
     * instead of being lost.
     */
    protected void setXmpGuid(String key, String value) {
        try {
            setTypeObject(key, new XmpGuid(value));
        } catch (InvalidValueException ex) {
            setTypeObject(key, new XmpString(value));
        }
    }

    /**
     * A value that XmpDate rejects with InvalidValueException is stored as a plain string.
     */
    protected void setXmpDate(String key, String value) {
        try {
            setTypeObject(key, new XmpDate(value));
        } catch (InvalidValueException ex) {
            setTypeObject(key, new XmpString(value));
        }
    }

    /**
     * A value that XmpInteger rejects with InvalidValueException is stored as a plain string.
     */
    protected void setXmpInteger(String key, String value) {
        try {
            setTypeObject(key, new XmpInteger(value));
        } catch (InvalidValueException ex) {
            setTypeObject(key, new XmpString(value));
        }
    }

    /**
     * Unlike the other typed setters, this one catches InvalidBooleanException for its fallback to
     * a plain string.
     */
    protected void setXmpBoolean(String key, String value) {
        try {
            setTypeObject(key, new XmpBoolean(value));
        } catch (InvalidBooleanException ex) {
            setTypeObject(key, new XmpString(value));
        }
    }

    /**
     * Both prefix and URI must be non-empty. Re-adding a prefix replaces its URI.
     */
    public void addType(final String prefix, final String namespaceUri) {
        if (isNullOrEmpty(prefix))
            throw new ArgumentNullException2("typePrefix");
        if (isNullOrEmpty(namespaceUri))
            throw new ArgumentNullException2("typeNamespaceUri");
        typeNamespaces.set_Item(prefix, namespaceUri);
    }

    /**
     * Each declaration gets a leading space, so the result can be appended directly after the
     * package's own namespace declaration. With no declarations it returns the empty string.
     */
    String getTypeDeclarations() {
        if (typeNamespaces.size() == 0) return EMPTY;
        CharBuffer2 buffer = new CharBuffer2();
        Iterator iterator = typeNamespaces.getEnumerator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                buffer.appendChar(' ');
                buffer.appendFormat("xmlns:{0}=\"{1}\"", entry.getKey(), entry.getValue());
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return buffer.toString();
    }

    /**
     * Copies only the keys this package lacks. Existing keys keep their own values, so with this
     * {a:1} and other {a:2, b:3} the result is {a:1, b:3}. Values are shared, not cloned.
     */
    public void mergeFrom(XmpPackage other) {
        if (other == null)
            throw new ArgumentNullException2("other");
        Iterator iterator = other.getEnumerator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                if (!this.containsKey((String)entry.getKey()))
                    this.set_Item((String)entry.getKey(), entry.getValue());
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    /**
     * Both enumerate and iterator return the same enumerator over the property map as
     * getEnumerator.
     */
    @Override
    public Enumerable enumerate() {
        return getEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
