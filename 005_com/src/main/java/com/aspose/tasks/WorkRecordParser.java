/*
 * Builds work time records from a node list given at construction and stores three values from one
 * chosen record on the owner. write ignores its arguments and turns each element node into a
 * WorkTimeRecord. applyMatchingRecord then picks the record whose uid matches the calendar stored
 * under fieldKey21, which ProjectLoader sets in its settings step. When no such calendar is set,
 * it uses the first record.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.xml.dom.XmlElement;
import com.aspose.tasks.private_.ms.xml.dom.XmlNode;
import com.aspose.tasks.private_.ms.xml.dom.XmlNodeList;

/// <summary>
/// Provides loading of work time records from DOM tree.
/// </summary>
class WorkRecordParser extends AbstractPropertyWriter {

    /**
     * Supplied at construction; write reads only these nodes and not its reader argument.
     */
    private XmlNodeList sourceNodes;
    private XmlElement currentReader;
    private ObjectList<WorkTimeRecord> workRecords = new ObjectList<WorkTimeRecord>();
    private WorkTimeRecord currentRecord;

    /// <summary>Initializes a new instance.</summary>
    /// <param name="owner">Owner project.</param>
    /// <param name="errorHandler">The error handler.</param>
    /// <param name="srcNodes">The source nodes.</param>
    public WorkRecordParser(Project owner, ErrorHandler errorHandler, XmlNodeList srcNodes) {
        super(owner, errorHandler);
        sourceNodes = srcNodes;
    }

    /// <summary>Writes the specified reader.</summary>
    /// <param name="reader">Not used.</param>
    /// <param name="keyValue">Not used.</param>
    /// <param name="flag">Not used.</param>
    @Override
    public void write(XmlElement reader, Object keyValue, java.lang.String[] flag) {
        for (XmlNode node : (Iterable<XmlNode>) sourceNodes) {
            // Non-element nodes are skipped and produce no record.
            if (ArrayConverter.isInstance(node, XmlElement.class)) {
                currentRecord = new WorkTimeRecord();
                currentReader = (XmlElement) node;

                currentRecord.setUid(ValueParser.parseInt(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))));

                // Each hours field is set only when its child text is non-empty; otherwise it
                // keeps the default of 0.0.
                if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))))
                    currentRecord.setDurationHours(ValueParser.parseDouble(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))));
                if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))))
                    currentRecord.setTotalHours(ValueParser.parseDouble(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))));
                if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))))
                    currentRecord.setOvertimeHours(ValueParser.parseDouble(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))));
                if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))))
                    currentRecord.setExtraHours(ValueParser.parseDouble(ValueParser.findChildText(currentReader, ByteUtil.decode(new byte[] {}))));

                workRecords.append(currentRecord);
            }
        }

        // After the loop, currentRecord holds the last record, but applyMatchingRecord overwrites
        // it before use.
        applyMatchingRecord();
    }

    /// <summary>Applies the matching record.</summary>
    private void applyMatchingRecord() {
        if ((ProjectCalendar) owner.get(ContextKeys.fieldKey21) != null) {
            // When no record has the calendar's uid, the result is null and none of the three
            // properties is set.
            currentRecord = TaskHelper.findItemByKey(owner.get(ContextKeys.fieldKey21).getUid(), workRecords);

            if (currentRecord != null) {
                // countPeriods adds one to the converted quotient when total hours leave a
                // remainder, so 42 total hours with a duration of 8 gives one more period than the
                // quotient alone.
                owner.setProperty(ContextKeys.fieldKey25, currentRecord.durationMinutes());
                owner.setProperty(ContextKeys.fieldKey26, currentRecord.overtimeMinutes());
                owner.setProperty(ContextKeys.fieldKey27, currentRecord.countPeriods());
            }
        } else {
            // With no calendar set, an empty record list leaves the three properties unchanged.
            if (workRecords.size() > 0) {
                currentRecord = workRecords.getAt(0);

                owner.setProperty(ContextKeys.fieldKey25, currentRecord.durationMinutes());
                owner.setProperty(ContextKeys.fieldKey26, currentRecord.overtimeMinutes());
                owner.setProperty(ContextKeys.fieldKey27, currentRecord.countPeriods());
            }
        }
    }
}
