/*
 * Customises a shape record writer with a tile encoder as its helper, a code mapping as its index
 * table, and a header step that stores one byte-pattern match result as a flag on the context's
 * task.
 */
package com.aspose.tasks;

class AttributeWriter extends ShapeRecordWriter {
    public AttributeWriter(Project owner) {
        super(owner);
    }

    @Override
    protected TileEncoderBase createHelper() {
        return new TileEncoder();
    }

    @Override
    protected void initIndexTable() {
        setIndexTable(new CodeMapping());
    }

    @Override
    protected void writeHeaderRecords(ProjectValueContext data, byte[] refData) {
        ProjectTask link = data.get(TypeTokens.taskKey);
        // A context without a task under taskKey is left untouched.
        if (link == null) {
            return;
        }
        BytePattern pattern = new BytePattern(8, 16);
        link.set(TypeCodeTable2.objectCode93, new BoolFlag(pattern.matches(refData)));
    }
}
