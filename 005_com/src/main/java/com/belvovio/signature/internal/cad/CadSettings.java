/*
 * Empty class with no fields or methods; instances carry no settings.
 */
package com.belvovio.signature.internal.cad;

public class CadSettings
{
}
