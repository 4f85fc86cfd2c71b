package com.belvovio.signature.internal.visio.model;

/**
 * Abstract base for Visio elements.
 */
public abstract class VisioElement
{

}
