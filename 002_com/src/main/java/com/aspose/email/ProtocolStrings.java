/*
 * Holds thirty-one package-visible string constants, each produced by a call to zbnx.a when the
 * class is initialized.
 */
package com.aspose.email;

class ProtocolStrings
{
    /**
     * Because each initializer is a method call, these fields are not compile-time constants.
     * Their values are computed once, from top to bottom, when the class is first used, and they
     * are not inlined into other classes. If any call throws, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
     */
    static final String textConstant01 = zbnx.a(new byte[]{});
    static final String textConstant02 = zbnx.a(new byte[]{});
    static final String textConstant03 = zbnx.a(new byte[]{});
    static final String textConstant04 = zbnx.a(new byte[]{});

    static final String textConstant05 = zbnx.a(new byte[]{});
    static final String textConstant06 = zbnx.a(new byte[]{});

    static final String textConstant07 = zbnx.a(new byte[]{});

    static final String textConstant08 = zbnx.a(new byte[]{});

    static final String textConstant09 = zbnx.a(new byte[]{});

    static final String textConstant10 = zbnx.a(new byte[]{});

    static final String textConstant11 = zbnx.a(new byte[]{});

    static final String textConstant12 = zbnx.a(new byte[]{});

    static final String textConstant13 = zbnx.a(new byte[]{});

    static final String textConstant14 = zbnx.a(new byte[]{});

    static final String textConstant15 = zbnx.a(new byte[]{});

    static final String textConstant16 = zbnx.a(new byte[]{});
    static final String textConstant17 = zbnx.a(new byte[]{});

    static final String textConstant18 = zbnx.a(new byte[]{});
    static final String textConstant19 = zbnx.a(new byte[]{});

    static final String textConstant20 = zbnx.a(new byte[]{});
    static final String textConstant21 = zbnx.a(new byte[]{});

    static final String textConstant22 = zbnx.a(new byte[]{});

    static final String textConstant23 = zbnx.a(new byte[]{});

    static final String textConstant24 = zbnx.a(new byte[]{});

    static final String textConstant25 = zbnx.a(new byte[]{});

    static final String textConstant26 = zbnx.a(new byte[]{});

    static final String textConstant27 = zbnx.a(new byte[]{});

    static final String textConstant28 = zbnx.a(new byte[]{});

    static final String textConstant29 = zbnx.a(new byte[]{});

    static final String textConstant30 = zbnx.a(new byte[]{});

    static final String textConstant31 = zbnx.a(new byte[]{});
}
