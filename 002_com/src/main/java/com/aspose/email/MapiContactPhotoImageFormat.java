/*
 * Defines contact-photo image-format codes as int constants, -1 for undefined and 0 to 4 for the
 * named formats, and registers them with the enum helper so a code can be turned into its name, as
 * photoTypeFromFormat does in its error message.
 */
package com.aspose.email;

public final class MapiContactPhotoImageFormat extends com.aspose.email.system.Enum {
    public static final int Undefined = -1;
    public static final int Jpeg = 0;
    public static final int Gif = 1;
    public static final int Wmf = 2;
    public static final int Bmp = 3;
    public static final int Tiff = 4;

    /**
     * Private constructor, so the class is used only for its constants.
     */
    private MapiContactPhotoImageFormat() {
    }

    static {
        // Registers one named entry for each of the six values, from -1 to 4.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiContactPhotoImageFormat.class, Integer.class) {
            {

                addConstant(zbnx.a(new byte[]{}), -1L);
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
            }
        });
    }
}
