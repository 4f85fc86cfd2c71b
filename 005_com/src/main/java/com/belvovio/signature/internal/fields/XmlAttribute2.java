/*
 * Holds one XML attribute as a name, a namespace URI and a value, and the constructor and both
 * setters pass each through Adapters.checkNotNull. copy returns a shallow clone that is
 * independent of the source, because all three fields are immutable strings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class XmlAttribute2 implements Cloneable
{
    private String name = "";
    private String uri = "";
    private String value = "";

    public XmlAttribute2(final String name, final String uri, final String value) {
        super();
        Adapters.checkNotNull((Object) name, "name");
        this.name = name;
        this.setUri(uri);
        this.setValue(value);
    }

    public String getName() {
        return this.name;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(final String uri) {
        Adapters.checkNotNull((Object) uri, "uri");
        this.uri = uri;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(final String value) {
        Adapters.checkNotNull((Object) value, "value");
        this.value = value;
    }

    final XmlAttribute2 copy() {
        return (XmlAttribute2)this.memberwiseClone();
    }

    protected Object memberwiseClone() {
        try {
            // Object.clone throws CloneNotSupportedException only for classes that do not
            // implement Cloneable; this class declares it, so the wrapping branch is not reached.
            return this.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
