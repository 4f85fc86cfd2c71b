/*
 * Holds an image's size, title and path, exposed only through final getters, with no constructor
 * arguments or setters.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

public class ImageDescriptor {
    private int size;
    private String title;
    private String path;

    public final int getSize() {
        return size;
    }

    public final String getTitle() {
        return title;
    }

    public final String getPath() {
        return path;
    }
}
