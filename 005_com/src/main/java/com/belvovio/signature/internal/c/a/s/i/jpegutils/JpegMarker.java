/*
 * Gives JPEG marker code bytes names by registering them with the project's Enum helper, keyed on
 * Byte. Each value is the code as a signed byte, so Soi's -40 is the unsigned byte 0xD8. The class
 * has no instances; the names exist only through the registration in the static block.
 */
package com.belvovio.signature.internal.c.a.s.i.jpegutils;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class JpegMarker extends Enum
{
    static {
        // The double braces make an anonymous PlainEnumInfo subclass whose initializer adds the
        // constants before registration. RST0 to RST7 run from -48 to -41 (0xD0 to 0xD7), and App0
        // to App15 run from -32 to -17 (0xE0 to 0xEF).
        Enum.register(new Enum.PlainEnumInfo(JpegMarker.class, Byte.class){{
                        addConstant("Eoi", -39L);
                        addConstant("RST0", -48L);
                        addConstant("RST1", -47L);
                        addConstant("RST2", -46L);
                        addConstant("RST3", -45L);
                        addConstant("RST4", -44L);
                        addConstant("RST5", -43L);
                        addConstant("RST6", -42L);
                        addConstant("RST7", -41L);
                        addConstant("Soi", -40L);
                        addConstant("SOS", -38L);
                        // SOF0 to SOF15 fill -64 to -49. The gaps at -60, -56 and -52 are taken by
                        // DHT, JPG and DAC.
                        addConstant("SOF0", -64L);
                        addConstant("SOF1", -63L);
                        addConstant("SOF2", -62L);
                        addConstant("SOF3", -61L);
                        addConstant("SOF5", -59L);
                        addConstant("SOF6", -58L);
                        addConstant("SOF7", -57L);
                        addConstant("JPG", -56L);
                        addConstant("SOF9", -55L);
                        addConstant("SOF10", -54L);
                        addConstant("SOF11", -53L);
                        addConstant("SOF13", -51L);
                        addConstant("SOF14", -50L);
                        addConstant("SOF15", -49L);
                        addConstant("DNL", -36L);
                        addConstant("DRI", -35L);
                        addConstant("DAC", -52L);
                        addConstant("Com", -2L);
                        addConstant("DHT", -60L);
                        addConstant("DQT", -37L);
                        addConstant("App0", -32L);
                        // The names Unknown and NotAMarker take -1 and 1, which lie outside the
                        // ranges above.
                        addConstant("Unknown", -1L);
                        addConstant("App1", -31L);
                        addConstant("NotAMarker", 1L);
                        addConstant("App2", -30L);
                        addConstant("App3", -29L);
                        addConstant("App4", -28L);
                        addConstant("App5", -27L);
                        addConstant("App6", -26L);
                        addConstant("App7", -25L);
                        addConstant("App8", -24L);
                        addConstant("App9", -23L);
                        addConstant("App10", -22L);
                        addConstant("App11", -21L);
                        addConstant("App12", -20L);
                        addConstant("App13", -19L);
                        addConstant("App14", -18L);
                        addConstant("App15", -17L);
        }});
    }


     private JpegMarker()
    {
        /* Private constructor to prevent the creation of instances of this class. */
    }
}
