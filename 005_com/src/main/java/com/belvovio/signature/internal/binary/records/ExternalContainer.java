package com.belvovio.signature.internal.binary.records;

/**
 * Plain ProgBinaryTag subtype, used when a named tag has to be created.
 */
public class ExternalContainer extends ProgBinaryTag
{
    /**
    * Creates a new object of ExternalContainer.
    */
    public ExternalContainer()
        {
        }

}
