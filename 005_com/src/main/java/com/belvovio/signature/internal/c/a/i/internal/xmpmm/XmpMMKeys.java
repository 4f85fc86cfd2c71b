/*
 * Holds six constant key strings, each joined by StringHelper.concat from the prefix "xmpMM" and a
 * name that starts with a colon. They are built once when the class is initialized, and callers
 * read them directly.
 */
package com.belvovio.signature.internal.c.a.i.internal.xmpmm;

import com.belvovio.signature.internal.environment.StringHelper;

public class XmpMMKeys {

    public static final String derivedFrom = StringHelper.concat(new String[]{"xmpMM", ":DerivedFrom"});
    public static final String documentId = StringHelper.concat(new String[]{"xmpMM", ":DocumentID"});
    public static final String instanceId = StringHelper.concat(new String[]{"xmpMM", ":InstanceID"});
    public static final String originalDocumentId = StringHelper.concat(new String[]{"xmpMM", ":OriginalDocumentID"});
    public static final String renditionClass = StringHelper.concat(new String[]{"xmpMM", ":RenditionClass"});
    public static final String renditionParams = StringHelper.concat(new String[]{"xmpMM", ":RenditionParams"});
}
