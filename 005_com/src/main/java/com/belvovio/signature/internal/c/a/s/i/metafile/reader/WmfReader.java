/*
 * Parses a WMF stream into a WmfImage. readImage first tries an optional placeable header and
 * rewinds when it is absent, then requires the main header. It reads records until it meets a type
 * 0 record, reaches the end offset (the header's count in words plus any kept placeable header
 * size), or has too few bytes left for another record. Each record is read in two steps: a basic
 * read through RecordHandler.tryRead, then a type-specific read through the handler TypeRegistry
 * returns; the stream is then moved to the record's declared end. isWmfFormat repeats the two
 * header reads as a probe and always restores the stream position.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile.reader;

import com.belvovio.signature.internal.c.a.s.i.constants.RecordType;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.WmfHeaderException;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.WmfRecordException;
import com.belvovio.signature.internal.c.a.s.i.metafile.image.WmfImage;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileBase;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records.TypeRegistry;
import com.belvovio.signature.internal.wmf.draw.WmfParamsReader;
import com.belvovio.signature.internal.wmf.draw.WmfPlaceableHeaderReader;
import com.belvovio.signature.internal.records.ExtendedRecord2;
import com.belvovio.signature.internal.records.ImageHeader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class WmfReader extends MetafileReader
{
    public WmfReader(RandomAccessStream stream) {
        super(stream);
    }

    public MetafileBase readImage() {
        WmfImage metafile = new WmfImage();

        ImageHeader placeable = new ImageHeader();
        WmfPlaceableHeaderReader placeableHeaderReader = new WmfPlaceableHeaderReader();
        // Remembered so that a failed placeable read can be undone.
        long startPosition = getStream().getPosition();

        ImageHeader[] tempRef_placeable = new ImageHeader[]
                {
                        placeable
                };
        boolean tempVar = !placeableHeaderReader.readPlaceableHeader(tempRef_placeable, getStream());
        placeable = tempRef_placeable[0];
        if (tempVar)
        {
            // With no placeable header, rewind so the main header is read from the original start.
            getStream().seek(startPosition, 0);
        }
        else
        {
            IntRectangle r = placeable.getColorSpace().getBounds().copy();
            // A placeable header with zero width or height is not kept. Its bytes stay consumed,
            // but its size then does not count toward the end offset.
            if (r.getWidth() != 0 && r.getHeight() != 0)
            {
                metafile.setPlaceable(placeable);
            }
        }

        ExtendedRecord2 header = new ExtendedRecord2();
        WmfParamsReader paramsReader = new WmfParamsReader();

        ExtendedRecord2[] tempRef_header = new ExtendedRecord2[]
                {
                        header
                };
        boolean headerMissing = !paramsReader.readParams(tempRef_header, getStream());
        header = tempRef_header[0];
        if (headerMissing)
        {
            // A missing main header stops the parse, unlike a missing placeable header.
            throw new WmfHeaderException();
        }

        metafile.setHeader(header);
        // the header size is counted in 16-bit words
        while (getStream().getPosition() < ((((metafile.getHeader().getCount() & 0xffffffffL) * 2L) & 0xffffffffL) + (metafile.getPlaceable() != null ? metafile.getPlaceable().getHeaderSize() : 0) & 0xffffffffL))
        {
            MetaRecord rec = new MetaRecord();

            long recordStartPosition = getStream().getPosition();

            MetaRecord[] tempRef_rec = new MetaRecord[]
                    {
                            rec
                    };
            // If the basic record read fails, the whole parse stops with WmfRecordException.
            boolean recordMissing = !RecordHandler.tryRead(tempRef_rec, getStream());
            rec = tempRef_rec[0];
            if (recordMissing)
            {
                throw new WmfRecordException("Unable to read wmf records");
            }
            // The handler is chosen by the record type read in the previous step.
            RecordHandler recHandler = TypeRegistry.findType(rec.getType());

            MetaRecord[] tempRef_rec2 = new MetaRecord[]
                    {
                            rec
                    };
            // Only records whose type-specific read succeeds are added. A failure is logged with
            // the formatted type, and for a nonzero type the record is still skipped by its size
            // below.
            if (recHandler.read(tempRef_rec2, getStream()))
            {
                rec = tempRef_rec2[0];
                metafile.getItems().add(rec);
            }
            else
            {
                rec = tempRef_rec2[0];
                Log.log(StringUtils.concatAll("***Error***: Failed to read wmf record. Type:", EnumUtils.formatEnum(RecordType.class, rec.getType())));
            }
            // record type 0 ends the metafile
            if (rec.getType() == 0)
            {
                // Leaving here skips the size realignment, so any unread bytes of the end record
                // stay unconsumed.
                break;
            }
            long readedBytesCount = (int) (getStream().getPosition() - recordStartPosition);
            // getHandle() holds the record size in 16-bit words. For example, a value of 5 means
            // 10 bytes, and with 6 bytes read the remaining 4 are skipped.
            long skipCount = (((rec.getHandle() & 0xffffffffL) * 2L) & 0xffffffffL) - readedBytesCount;
            if (skipCount > 0L)
            {
                getStream().seek(skipCount, 1);
            }
            else if (skipCount < 0L)
            {
                // Reading past the declared size means the handler consumed more than the size
                // field allows, so parsing stops with RecordSizeException.
                throw new RecordSizeException("Readed more bytes than the record size.");
            }
            // Stops when fewer than 6 bytes remain before the end offset. With an end of 222 and a
            // position of 218, 224 exceeds 222 and the loop ends.
            if (getStream().getPosition() + 6L > ((((metafile.getHeader().getCount() & 0xffffffffL) * 2L) & 0xffffffffL) + (metafile.getPlaceable() != null ? metafile.getPlaceable().getHeaderSize() : 0) & 0xffffffffL))
            {
                break;
            }
        }
        return metafile;
    }

    public boolean isWmfFormat() {
        // Stays true unless the main header read reports failure.
        boolean isWmf = true;

        long start = getStream().getPosition();
        try
        {
            ImageHeader placeable = new ImageHeader();
            WmfPlaceableHeaderReader placeableHeaderReader = new WmfPlaceableHeaderReader();

            ImageHeader[] tempRef_placeable = new ImageHeader[]
                    {
                            placeable
                    };
            // A placeable header that is present stays consumed, so the main header is tried right
            // after it. The width and height check from readImage is not applied here.
            boolean tempVar = !placeableHeaderReader.readPlaceableHeader(tempRef_placeable, getStream());
            placeable = tempRef_placeable[0];
            if (tempVar)
            {
                getStream().seek(start, 0);
            }

            ExtendedRecord2 header = new ExtendedRecord2();
            WmfParamsReader paramsReader = new WmfParamsReader();

            ExtendedRecord2[] tempRef_header = new ExtendedRecord2[]
                    {
                            header
                    };
            boolean headerMissing = !paramsReader.readParams(tempRef_header, getStream());
            header = tempRef_header[0];
            if (headerMissing)
            {
                isWmf = false;
            }
        }
        finally
        {
            // Runs even when a reader throws, so the position is restored before the exception
            // leaves the method.
            getStream().seek(start, 0);
        }

        return isWmf;
    }

}
