/*
 * Stores values under the pdf prefix. After rejecting a null or empty key, addValue stores the
 * trapped key as an XMP boolean and hands any other key to XmpPackage.addValue.
 */
package com.belvovio.signature.internal.common.api.impl.xmp.schemas.pdf;

import com.belvovio.signature.internal.common.api.impl.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.pdfinfo.PdfKeys;
import com.belvovio.signature.internal.xmp.XmpPackage;

public final class PdfSchema extends XmpPackage {
    public PdfSchema() {
        super("pdf", "http://ns.adobe.com/pdf/1.3/");
    }

    @Override
    public void addValue(String key, String value) {
        if (StringHelper.isNullOrEmpty(key))
        {
            throw new ArgumentNullException2("key", "Pdf property could not be null");
        }
        // The key is normalized only for the comparison with PdfKeys.trapped; the key as passed is
        // the one that gets stored.
        if (PdfKeys.trapped.equals(StringHelper.normalize(key)))
            setXmpBoolean(key, value);
        else
            super.addValue(key, value);
    }
}
