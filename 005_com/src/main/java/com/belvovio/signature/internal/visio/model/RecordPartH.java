/*
 * Collection that stores the given PathNode as-is and creates none of its own.
 */
package com.belvovio.signature.internal.visio.model;

public class RecordPartH extends ObjectCollection
{
    private PathNode _partHandle;

    RecordPartH(PathNode partHandle)
    {
        _partHandle = partHandle;
    }
}
