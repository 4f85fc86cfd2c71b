package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines PDF Text Sticker Icon
 *
 */
@Public
public final class PdfTextStickerIcon extends EnumBase {
    /**
     * Note icon sticker.
     */
    public static final int Note = 0;

    /**
     * Comment icon sticker.
     */
    public static final int Comment = 1;

    /**
     * Key icon sticker.
     */
    public static final int Key = 2;

    /**
     * Help icon sticker.
     */
    public static final int Help = 3;

    /**
     * NewParagraph icon sticker.
     */
    public static final int NewParagraph = 4;

    /**
     * Paragraph icon sticker.
     */
    public static final int Paragraph = 5;

    /**
     * Insert icon sticker.
     */
    public static final int Insert = 6;

    /**
     * Check icon sticker.
     */
    public static final int Check = 7;

    /**
     * Cross icon sticker.
     */
    public static final int Cross = 8;

    /**
     * Circle icon sticker.
     */
    public static final int Circle = 9;

    /**
     * Star icon sticker.
     */
    public static final int Star = 10;

    /**
     * Only constants, never instantiated. Icons run 0–10 without gaps, so every value from 0 to 10
     * names one icon. Note is 0, which is what an unset int gives.
     */
    private PdfTextStickerIcon() {
    }
}
