/*
 * Collection that keeps the PathNode it is given and builds none of its own.
 */
package com.belvovio.signature.internal.visio.model;

public class RecordPartI extends ObjectCollection
{
    private PathNode _partHandle;

    RecordPartI(PathNode partHandle)
    {
        _partHandle = partHandle;
    }
}
