/*
 * Reads a document through an AssignmentRecordParser as its primary reader. The body builds blobs
 * from tag 6, keeps the tag 20 bytes as extra data when present, and installs an IntListLoader as
 * the tag processor.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.MemoryStream;

class DocumentLoader extends RecordReader2 {
    /**
     * {@inheritDoc}
     */
    @Override
    protected BaseRecordReader2 createPrimaryReader() {
        return new AssignmentRecordParser(this.getDataBytes(), this.getHeaderBytes(), this.getTags());
    }

    /**
     * Reads the body.
     */
    @Override
    protected void readBody() {
        // Tag 6 must be present and must hold a byte array for this cast and load.
        this.buildBlobs(new BaseTableLoader(new MemoryStream((byte[]) this.getTagTable().get(6))).getBlobs());
        if (this.getTagTable().containsKey(20)) {
            this.setExtraData((byte[]) this.getTagTable().get(20));
        }

        this.setTagProcessor(new IntListLoader());
    }

    @Override
    protected void readHeaderFields() {
        super.readHeaderFields();
        // The base header fields are read first; the GUID is then taken from the final 16 header
        // bytes.
        this.target.setGuid(ByteReader.readGuid(this.getHeaderBytes(), this.getHeaderBytes().length - 16));
    }
}
