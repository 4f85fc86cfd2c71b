package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines PDF Text Sticker State
 *
 */
@Public
public final class PdfTextStickerState extends EnumBase {
    /**
     * Undefined sticker state.
     */
    public static final int Undefined = 0;

    /**
     * Marked sticker state.
     */
    public static final int Marked = 1;

    /**
     * Unmarked sticker state.
     */
    public static final int Unmarked = 2;

    /**
     * Accepted sticker state.
     */
    public static final int Accepted = 3;

    /**
     * Rejected sticker state.
     */
    public static final int Rejected = 4;

    /**
     * Cancelled sticker state.
     */
    public static final int Cancelled = 5;

    /**
     * Completed sticker state.
     */
    public static final int Completed = 6;

    /**
     * None sticker state.
     */
    public static final int None = 7;

    /**
     * Only constants, never instantiated. Undefined is 0 and None is 7, so an unset int reads as
     * Undefined, not None. States run 0–7 without gaps.
     */
    private PdfTextStickerState() {
    }
}
