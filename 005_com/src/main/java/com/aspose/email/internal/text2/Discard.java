/*
 * Static helper whose discard method accepts any object and does nothing with it.
 */
package com.aspose.email.internal.text2;

public class Discard
{
    public static void discard(Object obj)
    {
    }
}
