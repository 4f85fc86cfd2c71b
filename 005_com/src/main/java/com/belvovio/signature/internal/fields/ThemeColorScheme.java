/*
 * Holds the twelve named theme color slots as strings. copy is a shallow clone, and because
 * strings are immutable the copy can be changed without affecting the original.
 */
package com.belvovio.signature.internal.fields;

final class ThemeColorScheme implements Cloneable
{
	String dark1;
	String light1;
	String dark2;
	String light2;
	String accent1;
	String accent2;
	String accent3;
	String accent4;
	String accent5;
	String accent6;
	String hyperlink;
	String followedHyperlink;
	
    final ThemeColorScheme copy()
    {
        return (ThemeColorScheme)memberwiseClone();
    }
    
	private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
    
}
