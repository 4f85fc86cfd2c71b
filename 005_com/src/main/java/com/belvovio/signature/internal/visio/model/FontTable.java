/*
 * Object collection that only keeps the parent path node passed to its constructor.
 */
package com.belvovio.signature.internal.visio.model;

public class FontTable
    extends ObjectCollection
{
    private PathNode m1;

    FontTable(PathNode parent)
    {
        m1 = parent;
    }

}
