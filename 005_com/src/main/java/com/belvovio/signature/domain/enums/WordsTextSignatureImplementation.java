package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Selects how text signatures are placed in Words documents. Codes run from 0 to 3 with no gaps.
 */
@Public
public final class WordsTextSignatureImplementation extends EnumBase
{
    public static final int TextStamp = 0;  //The default text signing, text shape will be added to document
    /**
     * Like Watermark, this keeps the code of the same strategy in
     * SlidesTextSignatureImplementation.
     */
    public static final int TextAsImage = 1;//The text signing as an image, image including text will be added to a document

    /**
     * The text signing as a form field, text will be added to a document form field.
     * Note that only some advanced form fields can be used for signing text, and signing options cannot be reflected with the changes in full.
     * Currently only text box form field could be used.
     */
    public static final int TextToFormField = 2;

    /**
     * The text signing as a watermark, text shape will be added to a document and transparency will be set to specified when possible.
     */
    public static final int Watermark = 3;

    /**
     * Hidden constructor.
     */
    private WordsTextSignatureImplementation() {
    }
}
