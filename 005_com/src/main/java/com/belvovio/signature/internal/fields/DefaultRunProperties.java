/*
 * Builds one shared PropertyMap in the static initializer, holding a starting value for each of
 * keys 0 to 15: zero, false, 1 for key 3, or a new PropertyKeys for key 8. ParagraphProperties
 * seeds every new instance from it through a ContentHolder.
 */
package com.belvovio.signature.internal.fields;

final class DefaultRunProperties extends PropertyMap
{
    private static DefaultRunProperties instance;
    
    private DefaultRunProperties() {
        this.setProperty(0, 0);
        this.setProperty(1, false);
        this.setProperty(2, false);
        this.setProperty(3, 1);
        this.setProperty(4, 0);
        this.setProperty(5, false);
        this.setProperty(6, false);
        this.setProperty(7, false);
        this.setProperty(8, new PropertyKeys());
        this.setProperty(9, false);
        this.setProperty(10, 0);
        this.setProperty(11, 0);
        this.setProperty(12, 0);
        this.setProperty(13, 0);
        this.setProperty(14, 0);
        this.setProperty(15, false);
    }
    
    static DefaultRunProperties getInstance() {
        return DefaultRunProperties.instance;
    }
    
    static {
        DefaultRunProperties.instance = new DefaultRunProperties();
    }
}
