/*
 * Fills an AssignmentBuilder from an XML node: the child writer runs first, and then the start and
 * end values are read from child text of the node with SafeValueReader and stored as dates.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class ItemWriter extends AbstractPropertyWriter {
    private ChildWriter childWriter;

    public ItemWriter(Project project, ErrorHandler errorHandler) {
        super(project, errorHandler);
        // Created once with the same project and error handler, and reused for every write.
        childWriter = new ChildWriter(project, errorHandler);
    }

    @Override
    public void write(com.aspose.tasks.private_.ms.xml.dom.TextNode node, Object value, String[] parts) {
        AssignmentBuilder builder = (AssignmentBuilder) value;
        String previous = parts[0];
        // Runs before parts[0] is overwritten, so the child writer sees the caller's original
        // first part.
        childWriter.write(node, builder, parts);
        // parts[0] is reset before each date read, so SafeValueReader sees a fresh value for each
        // of the two fields.
        parts[0] = StringHelper.concatStrings(new String[]{});
        builder.setStartValue(SafeValueReader.readDate(builder, ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node, ByteUtil.decode(new byte[]{})), schema).toDate());
        // Same reset for the end value, so it does not inherit the text used for the start value.
        parts[0] = StringHelper.concatStrings(new String[]{});
        builder.setEndValue(SafeValueReader.readDate(builder, ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node, ByteUtil.decode(new byte[]{})), schema).toDate());
    }
}
