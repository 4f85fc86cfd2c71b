/*
 * Package-private UriParser subclass that adds only a no-argument constructor.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

class DefaultException extends UriParser {
    public DefaultException() {
    }
}
