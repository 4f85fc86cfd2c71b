/*
 * Lazily creates and caches two collections bound to one parent node, so repeated calls on one
 * cache return the same instance.
 */
package com.belvovio.signature.internal.fields;

public class ComponentCache
{
    private Node4 parentNode;
    private FormFieldCollection stylesCache;
    private BookmarkCollection numberingCache;
    
    ComponentCache(final Node4 parentNode) {
        this.parentNode = parentNode;
    }
    
    /**
     * The first call builds the collection from parentNode; later calls return that same object.
     */
    public FormFieldCollection getStyles() {
        if (this.stylesCache == null) {
            this.stylesCache = new FormFieldCollection(this.parentNode);
        }
        return this.stylesCache;
    }
    
    public BookmarkCollection getNumbering() {
        if (this.numberingCache == null) {
            this.numberingCache = new BookmarkCollection(this.parentNode);
        }
        return this.numberingCache;
    }
}
