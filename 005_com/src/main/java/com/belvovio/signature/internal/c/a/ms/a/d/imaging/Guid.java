/*
 * Holds ten shared instances, each wrapping a GuidValue parsed from a fixed string when the class
 * loads.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.GuidValue;

public final class Guid {

    /**
     * The constructor always replaces this default instance.
     */
    private GuidValue value = new GuidValue();

    private Guid(String guid) {
        value = new GuidValue(guid);
    }


    /**
     * These fields are public and not final, so any caller can reassign them. The private
     * constructor means no other instances can be created outside this class.
     */
    public static Guid guid1 = new Guid("f2e455dc-09b3-4316-8260-676ada32481c");
    public static Guid guid2 = new Guid("66087055-ad66-4c7c-9a18-38a2310b8337");
    public static Guid guid3 = new Guid("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58");
    public static Guid guid4 = new Guid("edb33bce-0266-4a77-b904-27216099e717");
    public static Guid guid5 = new Guid("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb");
    public static Guid guid6 = new Guid("6d42c53a-229a-4825-8bb7-5c99e2b9a8b8");
    public static Guid guid7 = new Guid("292266fc-ac40-47bf-8cfc-a85b89a655de");
    public static Guid guid8 = new Guid("3a4e2661-3109-4e56-8536-42c156e7dcfa");
    public static Guid guid9 = new Guid("8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9");
    public static Guid guid10 = new Guid("24d18c76-814a-41a4-bf53-1c219cccf797");


    /**
     * Returns the held GuidValue itself, so it is shared among all callers.
     */
    public GuidValue getValue() {

        return value;
    }
}
