/*
 * Collection of HeaderField2 objects whose text form is each field's own text, joined in iteration
 * order. addItem casts every incoming object, so anything that is not a HeaderField2 fails before
 * it is stored.
 */
package com.aspose.email;

import java.util.Iterator;

import com.aspose.email.internal.encoding.TextBuilder;

class HeaderFieldList extends com.aspose.email.array.collections.CollectionBase
{
	/**
	 * Lookup built once for the class from thirteen decrypted strings.
	 */
	private static final com.aspose.email.internal.runtime.StringLookup defaultNames =
        new com.aspose.email.internal.runtime.StringLookup(
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}));

    @Override
    public String toString()
    {
        TextBuilder builder = new TextBuilder();

        for (Iterator iterator = iterator(); iterator.hasNext(); )
        {
            HeaderField2 field = (HeaderField2)iterator.next();
            // No separator is added because each field's toString already ends with its
            // terminator.
            builder.append(field.toString());
        }

        return builder.toString();
    }

    @Override
    public int addItem(Object headerField)
    {
        // The cast throws ClassCastException for any other type; a null reference passes the cast
        // and goes on to the base class.
        return super.addItem((HeaderField2)headerField);
    }
}
