/*
 * Object collection that only stores the parent path node it was given.
 */
package com.belvovio.signature.internal.visio.model;

public class StyleSheets
    extends ObjectCollection
{
    private PathNode m1;

    StyleSheets(PathNode parent)
    {
        m1 = parent;
    }
}
