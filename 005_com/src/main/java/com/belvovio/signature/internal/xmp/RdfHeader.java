/*
 * Builds the rdf:RDF element wrapper for an XMP packet and keeps the namespace declarations as
 * attributes inherited from XmpAttributeBase. The constructor registers the rdf namespace,
 * registerNamespaceUri adds further namespaces, and getNamespaceUri reads them back using the same
 * prefix-to-key conversion. getXmlValue writes each stored attribute as an xmlns declaration on
 * the opening tag, then places a {0} line before the closing tag.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.api.impl.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.common.api.impl.internal.namespaces.PrefixHelper;
import com.belvovio.signature.internal.common.api.impl.internal.text.CharBuffer2;
import com.belvovio.signature.internal.common.api.impl.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public final class RdfHeader extends XmpAttributeBase implements XmpValue {

    public RdfHeader() {
        registerNamespaceUri("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
    }

    public void registerNamespaceUri(String prefix, String uri) {
        if (StringHelper.isNullOrEmpty(prefix))
        {
            throw new ArgumentNullException2("prefix", "Prefix is not provided");
        }
        if (StringHelper.isNullOrEmpty(uri))
        {
            throw new ArgumentNullException2("prefix", "Prefix is not provided");
        }
        // Keys are converted by PrefixHelper.toAttributeKey, so a lookup has to go through the
        // same conversion to find its entry.
        super.addAttribute(PrefixHelper.toAttributeKey(prefix), uri);
    }

    public String getNamespaceUri(String prefix) {
        if (StringHelper.isNullOrEmpty(prefix))
        {
            throw new ArgumentNullException2("prefix", "Prefix is not provided");
        }
        return super.getAttribute(PrefixHelper.toAttributeKey(prefix));
    }

    @Override
    public String getXmlValue() {
        CharBuffer2 buffer = new CharBuffer2();
        buffer.appendChar('\n');
        buffer.appendFormat("<{0}", "rdf:RDF");
        Iterator iterator = attributes.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) iterator.next();
                // Declarations are written in the iteration order of attributes, one per stored
                // entry.
                buffer.appendFormat(" xmlns:{0}=\"{1}\"", keyValuePair.getKey(), keyValuePair.getValue());
            }
        } finally {
            // The iterator is disposed whenever it implements Disposable, even if formatting
            // throws partway through.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        buffer.append(" >");
        buffer.appendChar('\n');
        // This {0} line between the opening and closing tags is a placeholder for the element
        // body.
        buffer.appendLine("{0}");
        buffer.appendFormat("</{0}>", "rdf:RDF");
        return buffer.toString();
    }
}
