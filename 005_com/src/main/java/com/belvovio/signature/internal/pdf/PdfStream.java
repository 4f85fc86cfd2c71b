/*
 * Collects a PDF stream's body in an in-memory buffer through the write helpers. writeContent then
 * emits the stream object: the dictionary, "stream", the body after optional encryption and
 * compression, and "endstream". The length is known only after the body is written, so /Length
 * refers to a separate PdfStreamLength object that is filled in afterwards. Subclasses add
 * dictionary entries through writeExtras and can act first through writeHeader.
 */
package com.belvovio.signature.internal.pdf;

public class PdfStream extends Request
{
    public PdfStream(PdfDocument queue) throws Exception
    {
        super(queue);

        // Creates the buffer and writer that the write helpers need.
        this.reset();
    }

    private void reset() throws Exception
    {
        this.buffer = new ByteArrayBuffer();
        this.writer = new Output(this.buffer);
    }

    final PageSource getStream()
    {
        return this.buffer;
    }

    final Output getWriter()
    {
        return this.writer;
    }

    final void write(String value) throws Exception
    {
        this.writer.write(value);
    }

    final void writeName(String value) throws Exception
    {
        this.writer.writeToken(value);
    }

    /**
     * A space follows each pair so the next entry can be written directly after it.
     */
    final void writeKeyValue(String key, String value) throws Exception
    {
        this.writer.writePair(key, value);
        this.writer.writeSpace();
    }

    final void writeKeyValues(String key, String value1, String value2)
        throws Exception
    {
        this.writer.writeTriple(key, value1, value2);
        this.writer.writeSpace();
    }

    final void write(byte[] buffer) throws Exception
    {
        this.write(buffer, 0, buffer.length);
    }

    final void write(byte[] buffer, int offset, int length) throws Exception
    {
        this.writer.write(buffer, offset, length);
    }

    final void writeByte(byte value) throws Exception
    {
        this.writer.writeByte(value);
    }

    // Writes the low 32 bits as a float, then the value derived from the whole long.
    final void writeNumber(long value) throws Exception
    {
        this.writer.writeFloat(Float.intBitsToFloat((int) value));
        this.writer.writeSpace();
        this.writer.writeFloat(Metrics.toHighFloat(value));
    }

    final void writeFloatArray(float[] array) throws Exception
    {
        this.writer.writeFloats(array);
    }

    final void writeDictEntry(Matrix name, String value) throws Exception
    {
        this.writer.writeMatrix(name);
        this.writer.writeSpace();
        this.writer.write(value);
        this.writer.writeSpace();
    }

    void writeExtras(Output writer) throws Exception
    {
    }

    protected void writeHeader() throws Exception
    {
    }

    /**
     * The buffer is replaced when this call ends, so the body is written once; the reset in
     * finally also clears it when writing fails.
     */
    @Override
    protected final void writeContent(Output writer) throws Exception
    {
        try
        {
            this.writeHeader();

            writer.beginDictionary();

            // Created only here, so attach must not run before writeContent.
            this.lengthObject = new PdfStreamLength(this.getDocument());

            this.writeExtras(writer);

            writer.writeEntry("/Length", this.lengthObject.getReference());

            StreamFilter filter;
            // The filter is chosen before the dictionary closes so that its parameters go inside
            // it.
            if ((filter = this.selectFilter()) != null)
            {
                filter.writeParameters(writer);
            }

            writer.endDictionary();
            writer.writeLine("stream");

            PageSource output = writer.getStream();
            Result encryptor;
            if ((encryptor = this.getEncryptor()) != null)
            {
                // The filter, if any, wraps whatever the encryptor returned.
                output = encryptor.encrypt(output);
            }

            if (filter != null)
            {
                output = filter.encode(output);
            }

            // The output's length before and after the body gives the body's encoded byte count;
            // for example, 1000 before and 1350 after sets the length object to 350.
            long outputLength = output.getLength();
            output.write(this.buffer.getBuffer(), 0, (int)this.buffer.getLength());
            this.lengthObject.setLength((int)(output.getLength() - outputLength));

            writer.writeNewLine();
            writer.write("endstream");
        }
        finally
        {
            this.reset();
        }
    }

    /**
     * Uses lengthObject, which writeContent creates.
     */
    @Override
    protected void attach(Executor executor) throws Exception
    {
        this.lengthObject.attachTo(executor);
    }

    /**
     * Returns null when no filter applies. Settings 0 through 3 choose none, fast, high-quality
     * and maximum compression, and any other value throws.
     */
    StreamFilter selectFilter() throws Exception
    {
        // Small streams are written uncompressed.
        if (this.buffer.getLength() < 200)
        {
            return null;
        }

        // Reached only for bodies of 200 bytes or more; a 150-byte body returns null before the
        // setting is read.
        switch (this.getDocument().getSettings().getTextCompression())
        {
            case 0:
                return null;
            case 1:
                return new FastCompressionFilter();
            case 2:
                return new HighQualityCompressionFilter();
            case 3:
                return new MaximumCompressionFilter();
            default:
                throw new IllegalStateException("Unknown text compression filter type.");
        }
    }

    private ByteArrayBuffer buffer;

    private Output writer;

    private PdfStreamLength lengthObject;
}
