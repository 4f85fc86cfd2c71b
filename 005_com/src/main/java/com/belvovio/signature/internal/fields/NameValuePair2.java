/*
 * Holds a name and a value given to the constructor; the class has no setters, so both stay as
 * passed, null included.
 */
package com.belvovio.signature.internal.fields;

final class NameValuePair2
{
    private String name;
    private String value;
    
    NameValuePair2(final String name, final String value) {
        super();
        this.name = name;
        this.value = value;
    }
    
    final String getName() {
        return this.name;
    }
    
    final String getValue() {
        return this.value;
    }
}
