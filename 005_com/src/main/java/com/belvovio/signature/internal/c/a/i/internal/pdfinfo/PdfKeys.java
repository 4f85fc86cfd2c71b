/*
 * Holds four constant key strings, each joined by StringHelper.concat from the prefix "pdf" and a
 * name that starts with a colon, built once when the class is initialized.
 */
package com.belvovio.signature.internal.c.a.i.internal.pdfinfo;

import com.belvovio.signature.internal.environment.StringHelper;

public class PdfKeys {

    public static final String keywords = StringHelper.concat(new String[]{"pdf", ":keywords"});
    public static final String pdfVersion = StringHelper.concat(new String[]{"pdf", ":PDFVersion"});
    public static final String producer = StringHelper.concat(new String[]{"pdf", ":producer"});
    public static final String trapped = StringHelper.concat(new String[]{"pdf", ":trapped"});
}
