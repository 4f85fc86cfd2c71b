/*
 * Parses an EMF stream into a MetafileImage. readImage reads the first record through HeaderReader
 * and EmfHeaderReader. Only if that description record's header is valid does it read the
 * remaining records, choosing a reader for each by type through HeaderReaderFactory and then
 * moving the stream to the end the record declares. isEmfFormat peeks at the first 64 bytes and
 * restores the stream position, so it can run before readImage on the same stream.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile.reader;

import com.belvovio.signature.internal.c.a.s.i.metafile4.MetafileImage;
import com.belvovio.signature.internal.c.a.s.i.boxedit.EmfHeaderReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.c.a.s.i.emfreaders.HeaderReaderFactory;
import com.belvovio.signature.internal.metafile.records.EmfDescriptionRecord;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.EmfRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.core.render.shared.imaging.imagecache.ImageCache;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileBase;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;

public class EmfReader extends MetafileReader
{
    public EmfReader(RandomAccessStream stream) {
        super(stream);
    }

    public MetafileBase readImage() {
        MetafileImage metafile = new MetafileImage();
        // Clears the item list before any record is added, and a new ImageCache serves as the
        // device context.
        metafile.getItems().clear();
        ImageCache cache = new ImageCache();
        metafile.setDeviceContext(cache);
        EmfRecord rec = new EmfRecord(metafile);
        EmfHeaderReader descriptionReader = new EmfHeaderReader();
        HeaderReader.readHeader(rec, getStream());
        // The one-element array acts as an out-parameter: readHeaders may replace the record, so
        // the element is read back after the call.
        EmfRecord[] tempRef_rec = new EmfRecord[]
                {
                        rec
                };
        descriptionReader.readHeaders(tempRef_rec, getStream());
        rec = tempRef_rec[0];
        {
            // The cast requires readHeaders to have left an EmfDescriptionRecord in the array,
            // because any other type throws ClassCastException here.
            EmfDescriptionRecord description = (EmfDescriptionRecord) rec;
            // With an invalid header, the method returns the metafile with no items and no header
            // set.
            if (description.getEmfHeader().isValid())
            {
                metafile.getItems().add(rec);
                metafile.setHeader((EmfDescriptionRecord) rec);
                // the header itself is already counted in the record count
                long remainingRecords = ((metafile.getHeader().getEmfHeader().getRecordCount() & 0xffffffffL) - 1L) & 0xffffffffL;
                for (int i = 0; i < (remainingRecords & 0xffffffffL); i++)
                {
                    EmfRecord emfRecord = new EmfRecord(metafile);

                    // Saved so the number of bytes this record consumes can be measured
                    // afterwards.
                    long startPosition = getStream().getPosition();
                    // If the record header cannot be read, nothing is added and no realignment
                    // happens before the next iteration.
                    if (HeaderReader.readHeader(emfRecord, getStream()))
                    {
                        HeaderReader reader = HeaderReaderFactory.forType(emfRecord.getType());
                        EmfRecord[] tempRef_emfRecord = new EmfRecord[]
                                {
                                        emfRecord
                                };
                        // A record whose body fails to read is not added, but the stream is still
                        // moved to the record's end below.
                        boolean recReaded = reader.readHeaders(tempRef_emfRecord, getStream());
                        emfRecord = tempRef_emfRecord[0];
                        if (recReaded)
                        {
                            metafile.getItems().add(emfRecord);
                        }
                        int readedBytes = (int) (getStream().getPosition() - startPosition);
                        // For example, a record of size 40 with 32 bytes read leaves 8 bytes to
                        // skip. Reading beyond the declared size throws RecordSizeException
                        // instead.
                        int skipCount = emfRecord.getSize() - readedBytes;
                        if (skipCount > 0)
                        {
                            // Skips the unread tail of the record, so the next header starts at
                            // the record boundary.
                            getStream().seek(skipCount, 1);
                        }
                        else if (skipCount < 0)
                        {
                            throw new RecordSizeException("Readed more bytes than the record size.");
                        }
                    }


                }

            }
        }
        return metafile;
    }

    public boolean isEmfFormat() {
        // The start position is restored before the check, so the caller's position is unchanged
        // whatever the result.
        long start = getStream().getPosition();

        BinaryReader reader = new BinaryReader(getStream());
        byte[] data = reader.readBytes(64);

        getStream().seek(start, 0);

        // header record type 1 at offset 0 and the " EMF" signature at offset 40
        return (BitConverter.toUInt32(data, 0) == 1L) && (BitConverter.toUInt32(data, 40) == 1179469088L);
    }
}
