/*
 * Decodes a binary record of at least 72 bytes into a ReportOptions object and attaches it to the
 * given task. Each field sits at a fixed byte offset and is read through BinaryConverter, with
 * 16-bit values converted by ArrayConverter into ints or bit flags. The finished object is passed
 * to the task's setCalendar and then given the task as its owner. A record shorter than 72 bytes
 * leaves the task unchanged.
 */
package com.aspose.tasks;

/**
 * Reads a layout options record and attaches it to a task.
 */
class FormatRecordReader {

    /**
     * The data array must be non-null, since its length is read at once. The last field read
     * starts at offset 68, and the method only proceeds when the array holds at least 72 bytes.
     */
    public static void parseFormat(ProjectTask task, byte[] data) {
        // A short record is skipped as a whole rather than partly parsed, so no options object is
        // created or attached.
        if (data.length < 72) {
            return;
        }

        ReportOptions layoutOptions = new ReportOptions();

        // The end date comes first in the record: offset 4 holds the end date and offset 8 holds
        // the start date. Each date is read against the task's project.
        layoutOptions.copyEndDateTo(BinaryConverter.readDateTime(data, 4, task.getProject()).copy());
        layoutOptions.copyStartDateTo(BinaryConverter.readDateTime(data, 8, task.getProject()).copy());
        // The layout value is built from the task's project, the duration at offset 12 and the
        // short at offset 16.
        layoutOptions.copyLayoutTo(new DateTimeValue(task.getProject(),
                BinaryConverter.readDuration(data, 12).toDurationValue(),
                com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                        BinaryConverter.readShort(data, 16), 8)));
        layoutOptions.setCopies(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 18), 8));
        layoutOptions.setOrientation(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 20), 8));
        // Flag fields count as set only when toBitValue returns exactly 1; any other result reads
        // as false.
        layoutOptions.setAutoFit(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                BinaryConverter.readShort(data, 24), 8) == 1);
        layoutOptions.setShowHeader(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                BinaryConverter.readShort(data, 26), 8) == 1);
        // Offsets 28 to 40 hold seven flags that are OR-ed into the page number as the bits 1, 2,
        // 4, 8, 16, 32 and 64. For example, flags set at offsets 28 and 34 add 1 and 8, which
        // gives 9 when the page number starts at 0. Each step ORs into the current value, so bits
        // set by earlier steps are kept.
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 28), 8) == 1 ? 1 : 0));
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 30), 8) == 1 ? 2 : 0));
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 32), 8) == 1 ? 4 : 0));
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 34), 8) == 1 ? 8 : 0));
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 36), 8) == 1 ? 16 : 0));
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 38), 8) == 1 ? 32 : 0));
        layoutOptions.setPageNumber(layoutOptions.getPageNumber()
                        | (com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                        BinaryConverter.readShort(data, 40), 8) == 1 ? 64 : 0));
        layoutOptions.setPrintBorders(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                BinaryConverter.readShort(data, 42), 8) == 1);
        // This flag is inverted compared with the others: bold is true when the bit value is
        // anything other than 1.
        layoutOptions.setBold(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toBitValue(
                BinaryConverter.readShort(data, 44), 8) != 1);
        layoutOptions.setMarginTop(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 46), 8));
        layoutOptions.setColumnCount(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 48), 8));
        layoutOptions.setLineHeight(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 50), 8));
        layoutOptions.setFontSize(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 52), 8));
        layoutOptions.setIndent(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 54), 8));
        layoutOptions.setSpacing(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 56), 8));
        layoutOptions.setTabStop(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 58), 8));
        layoutOptions.setCellPadding(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 60), 8));
        layoutOptions.setRowSpacing(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 62), 8));
        // The stored value is one higher than the row height that is kept, so a stored 5 becomes
        // 4.
        layoutOptions.setRowHeight(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(
                BinaryConverter.readShort(data, 64), 8) - 1);
        // The due date at offset 68 is the last field read from the record.
        layoutOptions.copyDueDateTo(BinaryConverter.readDateTime(data, 68, task.getProject()).copy());

        // The options are attached to the task before the task is set as their owner, which links
        // them in both directions.
        task.setCalendar(layoutOptions);
        layoutOptions.setOwner(task);
    }
}
