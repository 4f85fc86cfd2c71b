package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines possible file formats that must be used for document saving
 */
@Public
public final class WordsSaveFileFormat extends EnumBase
{
    /**
     * The file format specified automatically based on file extension
     */
    public static final int Default = 0;

    /**
     * Microsoft Word 97-2000 document
     */
    public static final int Doc = 1;

    /**
     * Microsoft Word 97-2000 template
     */
    public static final int Dot = 2;

    /**
     * Office Open XML document
     */
    public static final int Docx = 3;

    /**
     * Office Open XML document (with enabled macros)
     */
    public static final int Docm = 4;

    /**
     * Office Open XML template
     */
    public static final int Dotx = 5;

    /**
     * Office Open XML template (with enabled macros)
     */
    public static final int Dotm = 6;

    /**
     * Rich Text Format
     */
    public static final int Rtf = 30;

    /**
     * WordML (Microsoft Office 2003)
     */
    public static final int WordML = 31;

    /**
     * Adobe PDF
     */
    public static final int Pdf = 40;

    /**
     * Open XPS format
     */
    public static final int Xps = 41;

    /**
     * PostScript
     */
    public static final int Ps = 47;

    /**
     * MIME HTML document
     */
    public static final int Mhtml = 51;

    /**
     * Electronic publication
     */
    public static final int Epub = 52;

    /**
     * Open document format
     */
    public static final int Odt = 60;

    /**
     * Open document template
     */
    public static final int Ott = 61;

    /**
     * Text document
     */
    public static final int Text = 70;

    /**
     * Tag image file format
     */
    public static final int Tiff = 100;

    /**
     * Portable network graphics image format
     */
    public static final int Png = 101;

    /**
     * Bitmap image format
     */
    public static final int Bmp = 102;

    /**
     * Enhanced windows metafile format
     */
    public static final int Emf = 103;

    /**
     * Joint photographic experts group image format
     */
    public static final int Jpeg = 104;

    /**
     * Hidden constructor.
     */
    private WordsSaveFileFormat()
    {
    }
}
