/*
 * An XMP part that renders itself as an XML fragment through getXmlValue.
 */
package com.belvovio.signature.internal.xmp;

public interface XmpValue {

    String getXmlValue();
}
