/*
 * Holds an x and y origin that the constructor sets; the class offers getters but no setters.
 */
package com.belvovio.signature.internal.c.a.s.i.fo;

public class Origin
{
    private int originX;
    private int originY;
    
    public Origin(final int originX, final int originY) {
        this.originX = originX;
        this.originY = originY;
    }
    
    public int getOriginX() {
        return this.originX;
    }
    
    public int getOriginY() {
        return this.originY;
    }
}
