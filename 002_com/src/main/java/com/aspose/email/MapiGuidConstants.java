/*
 * Holds two MAPI property-set GUIDs as shared static constants, each built once when the class
 * loads.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid;

public class MapiGuidConstants
{
    public static final Guid PS_MAPI = new Guid(StringDecoder.decode(new byte[]{}));
    public static final Guid PS_PUBLIC_STRINGS = new Guid(StringDecoder.decode(new byte[]{}));
}
