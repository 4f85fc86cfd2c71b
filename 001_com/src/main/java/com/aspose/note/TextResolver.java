/*
 * Abstract base whose one method turns a sequence number into text.
 */
package com.aspose.note;

abstract class TextResolver {
    public abstract String getText(int sequence);
}
