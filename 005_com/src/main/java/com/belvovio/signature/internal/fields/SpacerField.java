package com.belvovio.signature.internal.fields;

/**
 * Adds nothing to Field2 and relies entirely on its behaviour.
 */
public class SpacerField extends Field2
{
}
