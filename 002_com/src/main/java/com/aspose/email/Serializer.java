/*
 * Declares a single method that turns any object into a byte array.
 */
package com.aspose.email;

interface Serializer
{
    byte[] serialize(Object obj);
}
