/*
 * Collects runs of consecutive escape records with escape id 15 whose payload is an
 * enhanced-metafile chunk, and turns each run into one EmfMetafile. groupEscapeRecords walks the
 * records in order. When a record outside a run follows it, joinRecordSequence checks the chunk
 * count and sizes, concatenates the chunk data and parses it as a metafile.
 */
package com.aspose.tasks.private_.emf;

import com.aspose.tasks.private_.escape.EmfEscapeRecord;
import com.aspose.tasks.private_.escape.EnhancedMetafileChunk;
import com.aspose.tasks.private_.metafile.Codec;
import com.aspose.tasks.private_.metafile.EmfMetafile;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;

/**
      * Groups META_ESCAPE_ENHANCED_METAFILE records into embedded metafiles.
      */
    public final class EscapeRecordGrouper {
        /**
            * Selects the META_ESCAPE_ENHANCED_METAFILE records from the records sequence,
            * combines groups of the successive records and returns the metafiles built
            * from the groups of the records.
            *
            * @param records The sequence of parsed records.
            */
        public static java.util.List<EmfMetafile> groupEscapeRecords(Collection<Codec> records) {
            // True while a run of chunks is open and not yet joined.
            boolean saveChunk = false;
            java.util.List<EnhancedMetafileChunk> chunks = new java.util.ArrayList<EnhancedMetafileChunk>();
            java.util.List<EmfMetafile> emfs = new java.util.ArrayList<EmfMetafile>();
            for (Codec record : records) {
                EmfEscapeRecord r = null;
                if (record instanceof EmfEscapeRecord) r = (EmfEscapeRecord) record;
                // A record counts as a chunk only if all three tests pass; any other record,
                // escape or not, ends the current run.
                if ((r != null) && (r.getEscapeId() == 15) && (EnhancedMetafileChunk.isChunkPayload(r.getPayload()))) {
                    EnhancedMetafileChunk chunk = new EnhancedMetafileChunk(r.getPayload());
                    // One invalid chunk aborts the whole call with an exception, and metafiles
                    // already built are not returned.
                    if (!chunk.isValid())
                        throw new com.aspose.tasks.private_.exceptions.ParsingException("META_ESCAPE_ENHANCED_METAFILE record contains invalid data.");
                    chunks.add(chunk);
                    saveChunk = true;
                } else {
                    if (saveChunk) {
                        emfs.add(joinRecordSequence(chunks));
                        chunks.clear();
                        saveChunk = false;
                    }
                }
            }
            return emfs;
        }

        /**
         * Called only with a non-empty list, since a run holds at least one chunk; the expected
         * count and total size come from the first chunk.
         */
        private static EmfMetafile joinRecordSequence(java.util.List<EnhancedMetafileChunk> chunks) {
            EnhancedMetafileChunk firstChunk = chunks.get(0);
            // The first chunk's record count must match the run length; a count of 3 with only 2
            // chunks collected throws.
            if (chunks.size() != firstChunk.recordCount) {
                throw new com.aspose.tasks.private_.exceptions.ParsingException("Unexpected end of META_ESCAPE_ENHANCED_METAFILE records sequence.");
            }


            // Summed as a long so that large chunk sizes cannot overflow an int.
            long availableSize = 0;
            for (EnhancedMetafileChunk chunk : chunks) {
                if (chunk.chunkSize < 0)
                    throw new com.aspose.tasks.private_.exceptions.ParsingException("Invalid size of a META_ESCAPE_ENHANCED_METAFILE record in the sequence.");
                availableSize += chunk.chunkSize;
            }
            if (firstChunk.totalDataSize < 0 || firstChunk.totalDataSize > availableSize
                    || firstChunk.totalDataSize > Integer.MAX_VALUE) {
                throw new com.aspose.tasks.private_.exceptions.ParsingException("Invalid size of a META_ESCAPE_ENHANCED_METAFILE record in the sequence.");
            }

            byte[] payload = new byte[(int) firstChunk.totalDataSize];
            int ptr = 0;
            // Together with the check above, copying succeeds only when the total equals the sum
            // of chunk sizes. Sizes 100 and 50 with a total of 120 pass the first check, but the
            // second copy needs 150 bytes and throws.
            for (EnhancedMetafileChunk chunk : chunks) {
                if (ptr + chunk.chunkSize <= payload.length) {
                    System.arraycopy(chunk.chunkData, 0, payload, ptr, (int) chunk.chunkSize);
                    ptr += chunk.chunkSize;
                } else
                    throw new com.aspose.tasks.private_.exceptions.ParsingException("Invalid size of a META_ESCAPE_ENHANCED_METAFILE record in the sequence.");
            }

            InputStream ms = new ByteArrayInputStream(payload);
            return new EmfMetafile(ms);
        }
    }
