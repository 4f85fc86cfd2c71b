/*
 * Holds seven constant key strings, each joined by StringHelper.concat from the prefix "xmp" and a
 * name that starts with a colon. They are built once when the class is initialized, and callers
 * read the public final fields directly without being able to reassign them.
 */
package com.belvovio.signature.internal.c.a.i.internal.xmpbasic;

import com.belvovio.signature.internal.environment.StringHelper;

public class XmpBasicKeys {

    public static final String createDate = StringHelper.concat(new String[]{"xmp", ":createdate"});
    public static final String creatorTool = StringHelper.concat(new String[]{"xmp", ":creatortool"});
    public static final String identifier = StringHelper.concat(new String[]{"xmp", ":identifier"});
    public static final String label = StringHelper.concat(new String[]{"xmp", ":label"});
    public static final String metadataDate = StringHelper.concat(new String[]{"xmp", ":metadatadate"});
    public static final String modifyDate = StringHelper.concat(new String[]{"xmp", ":modifyDate"});
    public static final String rating = StringHelper.concat(new String[]{"xmp", ":rating"});
}
