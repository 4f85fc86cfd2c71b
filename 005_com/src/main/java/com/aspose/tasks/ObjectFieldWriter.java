/*
 * Fills an ItemRecord from one XML node. The ShapePathCommand writer reads the shared part first,
 * then the record is tied to the task and each later child value is fetched through
 * ValueParser.findChildText, parsed and stored. Before each group, state[0] is reset with
 * StringHelper.concatStrings. The steps run in a fixed order because the target conversion reads
 * the number set just before it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.xml.reader.XmlNodeReader;
import com.aspose.tasks.private_.decimal.StringHelper;

class ObjectFieldWriter extends AbstractPropertyWriter {
    /**
     * The task given to every record this writer fills; it also supplies the project that converts
     * the target.
     */
    private ProjectTask context;

    private ShapePathCommand writer;

    public ObjectFieldWriter(Project project, ProjectTask context, ErrorHandler handler) {
        super(project, handler);
        this.context = context;

        writer = new ShapePathCommand(project, handler);
    }

    @Override
    public void write(XmlNodeReader reader, Object storage, String[] state) {
        // Storage must be an ItemRecord, or the cast throws ClassCastException.
        ItemRecord record = (ItemRecord)storage;

        writer.write(reader, record, state);
        // Set after the delegate writes, so the context task replaces any owner the delegate may
        // have set.
        record.setOwner(context);

        state[0] = StringHelper.concatStrings(new String[]{});
        String lockedFlag = ByteUtil.decode(new byte[]{});
        String text = ValueParser.findChildText(reader, lockedFlag);
        record.linkLockedFlag(ValueParser.parseFlag(text).copy());

        state[0] = state[0] = StringHelper.concatStrings(new String[]{});
        String linkedField = ByteUtil.decode(new byte[]{});
        String linkText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        record.linkRight(SafeValueReader.readValue(record, linkedField, linkText, schema).getParsedValue());

        state[0] = state[0] = StringHelper.concatStrings(new String[]{});
        String linkedField2 = ByteUtil.decode(new byte[]{});
        String linkText2 = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        record.linkLeft(SafeValueReader.readValue(record, linkedField2, linkText2, schema).getParsedValue());

        state[0] = state[0] = StringHelper.concatStrings(new String[]{});

        String minField = ByteUtil.decode(new byte[]{});
        String minValue = ValueParser.findChildText(reader, minField);
        // Text that is not in the status map gives the number -1.
        record.setNumber(ValueParser.lookupOrDefault(ExportHandler.getStatusMap(), minValue, -1));

        state[0] = StringHelper.concatStrings(new String[]{});
        String targetField = ByteUtil.decode(new byte[]{});
        // Uses getNumber from the step above, so moving the number lookup after this line would
        // convert with an outdated value.
        record.linkTarget(context.getParentProject()
                .convert(SafeValueReader.readDouble(record, targetField,
                        ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getRawValue(),
                        record.getNumber())
                .toValue());

        state[0] = state[0] = StringHelper.concatStrings(new String[]{});
        String scaleField = ByteUtil.decode(new byte[]{});
        record.setScale(SafeValueReader.readScale(record, scaleField,
                ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema));

        state[0] = state[0] = StringHelper.concatStrings(new String[]{});
        String visibleFlag = ByteUtil.decode(new byte[]{});
        String text2 = ValueParser.findChildText(reader, visibleFlag);
        record.linkVisibleFlag(ValueParser.parseFlag(text2).copy());
    }
}
