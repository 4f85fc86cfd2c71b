/*
 * Describes an append target whose length can be read and reset, so text can be gathered into one
 * string or into a list of pieces.
 */
package com.belvovio.signature.internal.fields;

interface TextWriter
{
    int getLength();

    void setLength(int value);

    void append(char value);

    void append(String value);
}
