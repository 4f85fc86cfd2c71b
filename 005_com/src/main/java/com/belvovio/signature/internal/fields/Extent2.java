/*
 * Holds an int origin pair and a short size pair.
 */
package com.belvovio.signature.internal.fields;

final class Extent2
{
    int originX;
    int originY;
    short sizeX;
    short sizeY;
}
