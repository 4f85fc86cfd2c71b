/*
 * Decodes one deflate stream per inflate call, either raw or inside a zlib wrapper with a header
 * and an Adler-32 trailer. Each call pulls exactly one buffer from the BufferReader, wraps it in a
 * SubStream and starts a new Inflater over it, so the whole compressed stream, header included,
 * must arrive in that one buffer. The wrapped path checks the header, decodes the data and
 * compares the Adler-32 of the decoded bytes with the four trailer bytes. Header and checksum
 * problems throw, while reader and Inflater failures come back as Success false.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.vendor.common.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.vendor.common.ms.convert.io.DisposableStream;
import com.belvovio.signature.internal.vendor.common.ms.convert.io.EndOfStreamException;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferResult;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.vendor.common.ms.core.io.data.processing.buffer.handlers.BufferReader;

public class ZlibInflater {
    private final BufferReader bufferReader;
    private final boolean isZlibWrapped;
    private byte[] headerBytes = new byte[4];
    private Inflater inflater;
    private SubStream input;
    private boolean hasDictionary;
    // --- Таблица размеров окна
    private static final int[] windowSizes = new int[]{
            1 << (7 + 1),
            1 << (8 + 1),
            1 << (9 + 1),
            1 << (10 + 1),
            1 << (11 + 1),
            1 << (12 + 1),
            1 << (13 + 1),
            1 << (14 + 1),
    };
    private long adler;
    private boolean allowDictionary = true;

    public ZlibInflater(BufferReader bufferReader, boolean isZlibWrapped)
    {
        this.bufferReader = bufferReader;
        this.isZlibWrapped = isZlibWrapped;
    }

    public void startInflate()
    {
    }

    public OperationResult inflate(byte[] buffer, int offset, int length)
    {
        // A reader error returns at once with the reader's message, before any decoding starts.
        BufferResult bufferResult = this.bufferReader.readBuffer().copy();
        if (bufferResult.Result != 0)
        {
            OperationResult result = new OperationResult();
            result.Success = false;
            result.ErrorMessage = bufferResult.ErrorMessage;
            return result;
        }

        this.input = new SubStream(new DisposableStream(bufferResult.Buffer,0, bufferResult.BufferLength));
        this.inflater = new Inflater(this.input);
        this.inflater.startInflate();

        if (this.isZlibWrapped)
        {
            return this.inflateZlib(buffer, offset, length);
        } else 
        {
            return this.inflateRaw(buffer, offset, length);
        }
    }

    private OperationResult inflateZlib(byte[] buffer, int offset, int length)
    {
        //--- [ Значение 1 для проверки контрольной суммы Adler-32 ]
        adler = 1;

        //--- [ первые 2 байта - это заголовок ]
        int readCount = this.input.read(this.headerBytes, 0, 2);
        if (readCount != 2)
        {
            throw new EndOfStreamException("Can't read the header bytes.");
        }

        final int CMF = TypeConverter.castToInt32(this.headerBytes[0], 6);
        byte C_CM = TypeConverter.castToByte(CMF & 0xf, 9);
        byte C_CINFO = TypeConverter.castToByte((CMF & 0xf0) >> 4, 9);
        final int FLG = TypeConverter.castToInt32(this.headerBytes[1], 6);
        byte F_FDICT = TypeConverter.castToByte((FLG & 0x10) >> 4, 9);
        // The two header bytes, read as one big-endian number, must divide evenly by 31. For 0x78
        // 0x9C that number is 30876, which is 31 times 996.
        if (((CMF << 8) | FLG) % 31 != 0)
        {
            throw new InvalidOperationException2("DeflateCompressorException: Check bits for CMF and FLG error");
        }

        // The dictionary flag is read through mask 0x10 of FLG, and a set flag throws only while
        // allowDictionary is false.
        this.hasDictionary = TypeConverter.castToInt32(F_FDICT, 6) > 0;
        if (this.hasDictionary && !this.allowDictionary)
        {
            throw new NotSupportedException("Preset dictionary not supported.");
        }

        OperationResult result = new OperationResult();
        // CM 8 means deflate and is decoded. CM 15 throws NotSupportedException, and any other
        // value leaves the switch and throws the unknown-method error.
        switch (TypeConverter.castToInt32(C_CM, 6))
        {
            case 15: // Зарезервировано
                throw new NotSupportedException("CM (Compression method) = 15 is reserved.");

            case 8: // DEFLATE

                // CINFO - указывает размер окна; для декомпрессии это значение не используется.
                // Формат: значение от 0 до 7 соответствует значениям 2^(8..15)
                if (TypeConverter.castToInt32(C_CINFO, 6) > 7)
                {
                    throw new InvalidOperationException2("DeflateCompressorException: Window size value must be less than or equal to 7.");
                }
                final int wbits = windowSizes[TypeConverter.castToInt32(C_CINFO, 6)];

                // The length is passed on as length minus offset, so it acts as an end index:
                // offset 10 and length 100 allow up to 90 bytes.
                int count = this.inflater.inflate(buffer, offset, length - offset);
                if (this.inflater.getSuccess())
                {
                    // The checksum starts from 1 and covers only the bytes this call produced.
                    this.adler = ChecksumUtil.adler32(this.adler, buffer, offset, count);

                    result.Value = count;

                    // headerBytes is reused to hold the four trailer bytes.
                    readCount = this.input.read(this.headerBytes, 0, 4);
                    if (readCount != 4)
                    {
                        throw new EndOfStreamException("Can't read the Adler-32 checksum bytes.");
                    }

                    // --- [ Проверка контрольной суммы Adler-32 ]
                    boolean adlerError = (TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(this.adler), 10) & 0xffL), 10) != TypeConverter.castToInt32(Byte.valueOf(this.headerBytes[3]), 6))
                            || (TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(this.adler), 10) >> 8), 10) & 0xffL), 10) != TypeConverter.castToInt32(Byte.valueOf(this.headerBytes[2]), 6))
                            || (TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(this.adler), 10) >> 16), 10) & 0xffL), 10) != TypeConverter.castToInt32(Byte.valueOf(this.headerBytes[1]), 6))
                            || (TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(TypeConverter.castToUInt32(Long.valueOf(this.adler), 10) >> 24), 10) & 0xffL), 10) != TypeConverter.castToInt32(Byte.valueOf(this.headerBytes[0]), 6));

                    // The trailer is big-endian: headerBytes[0] is compared with bits 24 to 31 of
                    // the checksum and headerBytes[3] with its low byte, and any mismatch throws.
                    if (adlerError)
                    {
                        throw new InvalidOperationException2("DeflateCompressorException: Incorrect checksum.");
                    }

                    result.Success = true;
                } else
                {
                    // When the Inflater fails, no trailer is read and the checksum is not
                    // compared.
                    result.Success = false;
                }

                return result;
        }

        // --- [ В первый байт CM получил неизвестно значение ]
        throw new InvalidOperationException2("DeflateCompressorException: Unknown compression method.");
    }

    /**
     * Raw data has no header or trailer, so the Inflater's count is returned with Success always
     * set to true.
     */
    private OperationResult inflateRaw(byte[] buffer, int offset, int length)
    {
        OperationResult result = new OperationResult();
        result.Value = this.inflater.inflate(buffer, offset, length - offset);
        result.Success = true;

        return result;
    }
}
