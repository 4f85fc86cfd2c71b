package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/// <summary>
/// Container of type 12052 holding a text value and an identifier.
/// </summary>
public class TextStringContainer extends EscherContainer implements LongAccessor
{
    private EncryptionInfo text;
    private long identifier;

    public final EncryptionInfo getText()
    {
        return text;
    }

    @Override
    public final long getValue() {
        return identifier;
    }

    @Override
    public final void setValue(long value) {
        // The identifier is kept apart from the body. readBody and writeBody never read or write
        // it.
        identifier = value;
    }

    TextStringContainer()
    {
        // text stays null until readBody runs. writeBody and getBodySize both dereference it.
        getHeader().setType(12052);
    }

    public TextStringContainer(String value)
    {
        getHeader().setType(12052);
        getHeader().setInstance((short)0);
        // Version 15 and instance 0 are set only on this constructor path.
        getHeader().setVersion((byte)15);

        text = new EncryptionInfo(value);
    }

    public static TextStringContainer fromStream(RandomAccessStream stream)
    {
        // Reads with no parent. A stream holding any other record type makes the cast throw
        // ClassCastException.
        return (TextStringContainer) RecordFactory.read(new BinaryReader(stream), null);
    }

    /// <summary>
    /// Reads record data.
    /// </summary>
    /// <param name="r">Binary reader object.</param>
    @Override
	protected void readBody(BinaryReader r)
    {
          // The text is read from the underlying stream, not through the reader.
          text = EncryptionInfo.read(r.getBaseStream());
    }

    /// <summary>
    /// Writes record data.
    /// </summary>
    /// <param name="w">Binary writer object.</param>
    @Override
    public void writeBody(BinaryWriter w)
    {
        text.writeTo(w);
    }

    /// <summary>
    /// Gets records data size.
    /// </summary>
    @Override
    public int getBodySize()
    {
        // The body size depends entirely on the text, so it must be computed from the same object
        // that writeBody writes.
        return text.computeSize();
    }
}
