package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines PDF Text Field type
 *
 */
@Public
public final class PdfFormTextFieldType extends EnumBase {
    /**
     * Field can contain all of the text Types
     */
    public static final int AllTextTypes = 0;

    /**
     * Field can contain plain text only
     */
    public static final int PlainText = 1;

    /**
     * Field can contain rich text.
     */
    public static final int RichText = 2;

    /**
     * Only constants, never instantiated. AllTextTypes is 0, so an unset int allows every text
     * type rather than plain text only.
     */
    private PdfFormTextFieldType() {
    }
}
