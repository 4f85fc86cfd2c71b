package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

/**
 * Default page options.
 * 
 */
public class DefaultPageOptions extends PageOptions
{
}
