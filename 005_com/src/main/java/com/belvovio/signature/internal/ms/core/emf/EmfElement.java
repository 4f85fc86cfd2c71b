package com.belvovio.signature.internal.ms.core.emf;

/**
 Base interface for all EMF elements.

 */
public interface EmfElement
{
    /**
     Gets the identifier.
     @return Unique identifier.
     */
    int getId();
}
