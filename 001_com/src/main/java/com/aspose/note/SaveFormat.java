package com.aspose.note;

/**
 * Specifies the format in the document to disk save operation.
 */
public final class SaveFormat extends com.aspose.note.internal.core.EnumBase {
    static {
        register(new EnumValues(SaveFormat.class, Integer.class) {
            {
                addValue(ResourceStrings.decode(new byte[]{}), 1l);
                addValue(ResourceStrings.decode(new byte[]{}), 2l);
                addValue(ResourceStrings.decode(new byte[]{}), 3l);
                addValue(ResourceStrings.decode(new byte[]{}), 4l);
                addValue(ResourceStrings.decode(new byte[]{}), 5l);
                addValue(ResourceStrings.decode(new byte[]{}), 6l);
                addValue(ResourceStrings.decode(new byte[]{}), 7l);
                addValue(ResourceStrings.decode(new byte[]{}), 8l);
            }
        });
    }

    /**
     * Specifies PNG document format.
     */
    public static final int Png = 1;
    
    /**
     * Specifies BMP document format.
     */
    public static final int Bmp = 2;
    
    /**
     * Specifies JPEG document format.
     */
    public static final int Jpeg = 3;
    
    /**
     * Specifies GIF document format.
     */
    public static final int Gif = 4;
    
    /**
     * Specifies TIFF document format.
     */
    public static final int Tiff = 5;
    
    /**
     * Specifies PDF document format.
     */
    public static final int Pdf = 6;
    
    /**
     * Specifies OneNote document format.
     */
    public static final int One = 7;
    
    /**
     * Specifies HTML document format.
     */
    public static final int Html = 8;

    private SaveFormat() {
    }
}
