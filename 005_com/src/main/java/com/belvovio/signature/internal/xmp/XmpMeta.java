/*
 * Models the x:xmpmeta wrapper element: an optional toolkit name plus extra attributes inherited
 * from XmpAttributeBase. getXmlValue does not return finished XML but a pattern holding a {0} slot
 * that XmpMetadata.toXml later fills with the RDF body. Equality combines the toolkit name with
 * the attribute map.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.lib.shared.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.isInstanceOf;
import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.tryCast;
import static com.belvovio.signature.internal.core.lib.shared.internal.runtime.ObjectHelper.referenceEquals;
import static com.belvovio.signature.internal.environment.StringHelper.equalsWith;
import static com.belvovio.signature.internal.environment.StringHelper.isNullOrEmpty;

public final class XmpMeta extends XmpAttributeBase implements XmpValue {

    /**
     * Written as the x:xmptk attribute value; it may be null.
     */
    private String adobeXmpToolkit;

    public XmpMeta(String adobeToolkit) {
        setAdobeXmpToolkit(adobeToolkit);
    }

    public XmpMeta() {
        this(null);
    }

    public String getAdobeXmpToolkit() {
        return adobeXmpToolkit;
    }

    public void setAdobeXmpToolkit(String value) {
        adobeXmpToolkit = value;
    }

    @Override
    public void addAttribute(String name, String value) {
        // The namespace declaration and toolkit attribute are written by getXmlValue itself, so
        // they are dropped here to avoid emitting them twice. Any attribute whose value is
        // "adobe:ns:meta/" is dropped, whatever its name.
        if ("xmlns:x".equals(name) || "adobe:ns:meta/".equals(value)) return;
        if ("x:xmptk".equals(name)) return;
        super.addAttribute(name, value);
    }

    @Override
    public String getXmlValue() {
        CharBuffer2 buffer = new CharBuffer2();
        buffer.appendFormat("<{0} ", "x:xmpmeta");
        buffer.appendFormat("xmlns:x=\"{0}\" ", "adobe:ns:meta/");
        // The toolkit attribute is always emitted, even when the toolkit name is null.
        buffer.appendFormat("{0}=\"{1}\"", "x:xmptk", getAdobeXmpToolkit());
        Iterator iterator = attributes.getEnumerator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                // Each extra attribute is written with a leading space and a trailing space.
                buffer.appendFormat(" {0}=\"{1}\" ", entry.getKey(), entry.getValue());
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        buffer.append(">");
        // slot for the RDF body, substituted in XmpMetadata.toXml
        buffer.appendRaw("{0}");
        buffer.appendFormat("</{0}>", "x:xmpmeta");
        return buffer.toString();
    }

    public boolean equalsMeta(final XmpMeta other) {
        if (other == null) return false;
        boolean result = false;
        // If both toolkit names are blank they match. If both are set they are compared with
        // equalsWith mode 5. If only one is blank, result stays false.
        if (isNullOrEmpty(getAdobeXmpToolkit()) && isNullOrEmpty(other.getAdobeXmpToolkit()))
            result = true;
        else if (!isNullOrEmpty(getAdobeXmpToolkit()) && !isNullOrEmpty(other.getAdobeXmpToolkit()))
            result = equalsWith(getAdobeXmpToolkit(), other.getAdobeXmpToolkit(), (short)5);
        if (!result) return false;
        return equalsAttributes(other);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (referenceEquals(this, obj)) return true;
        // Requires the exact same runtime class, not just an XmpMeta-compatible type.
        if (obj.getClass() != getClass()) return false;
        return equalsMeta(tryCast(obj, XmpMeta.class));
    }

    @Override
    public int hashCode() {
        // Scales the attribute-based hash by 5 and adds the toolkit hash when a toolkit name is
        // set.
        int hashCode = 5 * super.hashCode();
        if (getAdobeXmpToolkit() != null)
            hashCode += getAdobeXmpToolkit().hashCode();
        return hashCode;
    }
}
