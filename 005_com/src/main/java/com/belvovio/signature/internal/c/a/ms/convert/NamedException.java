/*
 * UriParser subclass whose second constructor sets the inherited scheme name.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

class NamedException extends UriParser {
    public NamedException() {
    }

    public NamedException(String name) {
        this.schemeName = name;
    }
}
