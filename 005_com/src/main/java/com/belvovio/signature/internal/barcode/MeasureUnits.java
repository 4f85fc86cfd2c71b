/*
 * Lists seven measurement units as int codes 0 to 6 and registers each name with its code in the
 * Enums registry when the class initializes. The registry receives the values the fields hold at
 * that moment. The fields are not final, so a later assignment changes the field but not what was
 * registered.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.imaging.barcode.system.lang.Enums;

public final class MeasureUnits {
    public static int World = 0;
    public static int Display = 1;
    public static int Pixel = 2;
    public static int Point = 3;
    public static int Inch = 4;
    public static int Document = 5;
    public static int Millimeter = 6;

    static {
        Enums.register(new Enums.IGenericEnum(MeasureUnits.class, Integer.class) {{
            addConstant("World", com.belvovio.signature.internal.barcode.MeasureUnits.World);
            addConstant("Display", com.belvovio.signature.internal.barcode.MeasureUnits.Display);
            addConstant("Pixel", com.belvovio.signature.internal.barcode.MeasureUnits.Pixel);
            addConstant("Point", com.belvovio.signature.internal.barcode.MeasureUnits.Point);
            addConstant("Inch", com.belvovio.signature.internal.barcode.MeasureUnits.Inch);
            addConstant("Document", com.belvovio.signature.internal.barcode.MeasureUnits.Document);
            addConstant("Millimeter", com.belvovio.signature.internal.barcode.MeasureUnits.Millimeter);
        }});
    }
}
