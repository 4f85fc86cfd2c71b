package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Type of textbox form field to insert text without background
 */
@Public
public final class WordsFormTextFieldType extends EnumBase
{
    /**
     * The default. Any type of textbox form field.
     */
    public static final int AllTextTypes = 0;

    /**
     * Plain text.
     */
    public static final int PlainText = 1;

    /**
     * Rich text.
     */
    public static final int RichText = 2;

    /**
     * Hidden constructor.
     */
    private WordsFormTextFieldType()
    {
    }
}
