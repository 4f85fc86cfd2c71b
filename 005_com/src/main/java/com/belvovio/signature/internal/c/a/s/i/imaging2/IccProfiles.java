/*
 * Supplies ICC profile data as a RandomAccessStream wrapped in an ObjectWrapper, from one of two
 * sources: a resource bundled with the library or the JDK's built-in sRGB profile.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;
import com.belvovio.signature.internal.c.a.s.pak.resources.ResourcesLoader;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayInputStream;

public class IccProfiles {

    public static ObjectWrapper getSwopProfile() {
        return new ObjectWrapper(loadProfile("rswop.icm"));
    }

    public static ObjectWrapper getSystemProfile() {
        // The sRGB profile bytes come from the JDK and are read through an in-memory stream, so no
        // file is touched.
        final byte profile[] = ICC_Profile.getInstance(ICC_ColorSpace.CS_sRGB).getData();
        final RandomAccessStream ras = RandomAccessStream.fromStream(new ByteArrayInputStream(profile));
        return new ObjectWrapper(ras);
    }

    private static RandomAccessStream loadProfile(String name) {
        return ResourcesLoader.loadResource("System.Drawing", name);
    }

}
