/*
 * Holds numbered public string constants, each computed by passing a byte array to
 * TextDecoder.decode.
 */
package com.aspose.email;

class StringConstants2
{

    /**
     * These static initializers all run together on the first use of the class, so an exception
     * from any decode call would make the whole class fail to initialize.
     */
    public static final String constant1 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant2 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant3 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant4 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant5 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant6 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant7 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant8 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant9 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant10 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant11 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant12 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant13 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant14 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant15 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant16 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant17 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant18 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant19 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant20 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant21 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant22 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant23 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant24 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant25 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant26 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant27 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant28 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant29 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant30 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant31 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant32 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant33 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant34 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant35 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant36 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant37 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant38 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant39 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant40 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant41 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant42 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant43 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant44 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant45 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant46 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant47 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant48 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant49 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant50 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant51 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant52 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant53 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant54 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant55 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant56 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant57 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant58 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant59 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant60 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant61 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant62 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant63 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant64 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant65 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant66 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant67 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant68 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant69 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant70 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant71 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant72 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant73 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant74 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant75 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant76 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant77 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant78 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant79 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant80 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant81 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant82 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant83 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant84 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant85 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant86 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant87 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant88 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant89 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant90 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant91 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant92 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant93 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant94 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant95 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant96 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant97 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant98 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant99 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant100 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant101 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant102 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant103 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant104 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant105 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant106 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant107 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant108 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant109 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant110 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant111 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant112 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant113 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant114 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant115 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant116 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant117 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant118 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant119 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant120 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant121 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant122 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant123 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant124 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant125 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant126 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant127 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant128 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant129 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant130 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant131 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant132 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant133 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant134 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant135 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant136 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant137 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant138 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant139 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant140 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant141 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant142 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant143 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant144 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant145 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant146 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant147 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant148 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant149 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant150 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant151 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant152 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant153 = TextDecoder.decode(
        new byte[]
            {});

    public static final String constant154 = TextDecoder.decode(
        new byte[]
            {});
}
