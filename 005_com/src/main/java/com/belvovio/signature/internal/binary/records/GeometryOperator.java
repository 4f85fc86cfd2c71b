/*
 * Registers seventeen named integer constants, Sum through Tan with values 0 to 16, in the Enum
 * registry when the class initialises.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Represents the geometry operator type.
/// </summary>
public final class GeometryOperator  extends com.belvovio.signature.internal.dotnet.System.Enum
    {
    static {
        // Each addConstant runs in an instance initializer of the anonymous PlainEnumInfo, in
        // order, before register receives it.
        com.belvovio.signature.internal.dotnet.System.Enum.register(new com.belvovio.signature.internal.dotnet.System.Enum.PlainEnumInfo( GeometryOperator.class, Integer.class ) {
            { addConstant("Sum", 0L); }
            { addConstant("Product", 1L); }
            { addConstant("Mid", 2L); }
            { addConstant("Absolute", 3L); }
            { addConstant("Min", 4L); }
            { addConstant("Max", 5L); }
            { addConstant("If", 6L); }
            { addConstant("Mod", 7L); }
            { addConstant("ATan2", 8L); }
            { addConstant("Sin", 9L); }
            { addConstant("Cos", 10L); }
            { addConstant("CosATan2", 11L); }
            { addConstant("SinATan2", 12L); }
            { addConstant("Sqrt", 13L); }
            { addConstant("SumAngle", 14L); }
            { addConstant("Ellipse", 15L); }
            { addConstant("Tan", 16L); }
        });
    }

    /**
     * No instances are created; the values live only in the registry.
     */
    private GeometryOperator(){};
	}
