/*
 * Plain node holding an index, a level, an expanded flag, prev/next links and PolygonRing parent
 * and child links.
 */
package com.belvovio.signature.internal.pdf;

final class ListItem {
    public int idx;
    public boolean expanded;
    public ListItem prev;
    public ListItem next;
    public PolygonRing firstChild;
    public PolygonRing lastChild;
    public PolygonRing parent;
    public int level;
}
