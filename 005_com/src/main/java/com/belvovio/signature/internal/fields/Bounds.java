/*
 * Plain holder for an integer rectangle and two name strings, filled directly by code in this
 * package.
 */
package com.belvovio.signature.internal.fields;

final class Bounds {

    //#region Fields

    String namespace;
    String localName;

    int x = 0;
    int y = 0;
    int width;
    int height;

    //#endregion


    //#region Constructor

    Bounds(int x, int y, int width, int height) {

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

    }

    /**
     * Leaves every field at its default: zero sizes and null names.
     */
    Bounds() {
        // Empty
    }

    //#endregion

}
