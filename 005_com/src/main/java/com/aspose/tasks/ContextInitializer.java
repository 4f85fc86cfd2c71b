/*
 * Sets up a RecordReader2. The primary reader is a StyleSectionReader over the inherited data
 * bytes, header bytes and tags. readBody loads those tags from tag-table entry 1, installs an
 * IndexMapLoader and copies entry 3 as extra data when it exists.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.MemoryStream;

class ContextInitializer extends RecordReader2 {
    @Override
    protected BaseRecordReader2 createPrimaryReader() {
        return new StyleSectionReader(getDataBytes(), getHeaderBytes(), getTags());
    }

    @Override
    protected void readBody() {
        setTags(new BaseTableLoader(new MemoryStream(getTagTable().get(1))).getBlobs());
        setTagProcessor(new IndexMapLoader());
        // entry 3 is optional
        if (getTagTable().containsKey(3)) {
            setExtraData(getTagTable().get(3));
        }
    }
}
