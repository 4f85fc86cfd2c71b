/*
 * Reads one recurrence element from XML into a new Recurrence and appends it to the exceptions of
 * the ProjectCalendar passed as obj. The constructor fills four lookup tables that map text codes
 * to integers, and write uses them to turn the type, day, week and month children into numbers.
 * write reads the children in a fixed order, and before each group of reads it stores a new string
 * in path[0], so after a failure the caller's array holds the string for the step reached. The
 * record is added to the calendar only after every read has succeeded.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.system.xml.XmlConvert;
import com.aspose.tasks.private_.ms.system.xml.XmlNode;
import com.aspose.tasks.private_.numeric.ArrayConverter;

class RecordReader extends AbstractPropertyWriter {
    /**
     * Maps nine type texts to the codes 0 to 8; it is consulted only when the matching child text
     * is non-null.
     */
    private IDictionaryBase<String, Integer> typeCodes;
    /**
     * Maps ten day texts to the codes 0 to 9.
     */
    private IDictionaryBase<String, Integer> dayCodes;
    /**
     * Maps five week texts to the codes 0 to 4.
     */
    private IDictionaryBase<String, Integer> weekCodes;
    /**
     * Maps twelve month texts to the codes 0 to 11.
     */
    private IDictionaryBase<String, Integer> monthCodes;

    public RecordReader(Project doc, ErrorHandler errorHandler) {
        super(doc, errorHandler);
        typeCodes = new HashIntMap<>();
        typeCodes.add(StringDecoder.decode(new byte[]{}), 0);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 1);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 2);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 3);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 4);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 5);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 6);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 7);
        typeCodes.add(StringDecoder.decode(new byte[]{}), 8);
        dayCodes = new HashIntMap<>();
        dayCodes.add(StringDecoder.decode(new byte[]{}), 0);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 1);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 2);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 3);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 4);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 5);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 6);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 7);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 8);
        dayCodes.add(StringDecoder.decode(new byte[]{}), 9);
        weekCodes = new HashIntMap<>();
        weekCodes.add(StringDecoder.decode(new byte[]{}), 0);
        weekCodes.add(StringDecoder.decode(new byte[]{}), 1);
        weekCodes.add(StringDecoder.decode(new byte[]{}), 2);
        weekCodes.add(StringDecoder.decode(new byte[]{}), 3);
        weekCodes.add(StringDecoder.decode(new byte[]{}), 4);
        monthCodes = new HashIntMap<>();
        monthCodes.add(StringDecoder.decode(new byte[]{}), 0);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 1);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 2);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 3);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 4);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 5);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 6);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 7);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 8);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 9);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 10);
        monthCodes.add(StringDecoder.decode(new byte[]{}), 11);
    }

    @Override
    public void write(XmlNode schema, Object obj, String[] path) {
        // obj must be a ProjectCalendar, or this cast throws ClassCastException before anything is
        // read.
        ProjectCalendar sheet = (ProjectCalendar) obj;
        String parentPath = path[0];
        // The record is only appended at the end of write, so an exception part-way through adds
        // nothing to the calendar.
        Recurrence record = new Recurrence();

        path[0] = StringHelper.concatStrings(new String[]{});
        record.setEnabled(ValueParser.parseBoolean(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        XmlNode timeRange = ValueParser.findFirstChild(schema, StringDecoder.decode(new byte[]{}));
        // The start and end dates are read only when the range child exists; otherwise they keep
        // whatever the new Recurrence holds. readDate is given the error handler for problems in
        // the date text.
        if (timeRange != null) {
            path[0] = StringHelper.concatStrings(new String[]{});
            record.setRangeStart(SafeValueReader.readDate(record, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(timeRange, StringDecoder.decode(new byte[]{})), errorHandler).cloneValue());

            path[0] = StringHelper.concatStrings(new String[]{});
            record.setRangeEnd(SafeValueReader.readDate(record, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(timeRange, StringDecoder.decode(new byte[]{})), errorHandler).cloneValue());
        }

        path[0] = StringHelper.concatStrings(new String[]{});
        record.setRepeatCount(ValueParser.parseInt(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        record.setName(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{})));

        path[0] = StringHelper.concatStrings(new String[]{});
        // The child text is looked up twice, once to test it for null and once as the table key,
        // so a missing child leaves the type unset.
        if (ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{})) != null)
            record.setType(typeCodes.get(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        record.setPeriod(ValueParser.parseInt(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        // parseSpan turns a missing child into null, so the flags are set to null rather than left
        // unset.
        record.setFlags(parseSpan(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        // The day, week and month codes follow the same pattern: they are set only when the child
        // text exists, and their values come from the matching table.
        if (ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{})) != null)
            record.setDayCode(dayCodes.get(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        if (ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{})) != null)
            record.setWeekCode(weekCodes.get(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        if (ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{})) != null)
            record.setMonth(monthCodes.get(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        record.setDayNumber(ValueParser.parseInt(ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}))));

        path[0] = StringHelper.concatStrings(new String[]{});
        String instr = ValueParser.findChildText(schema, StringDecoder.decode(new byte[]{}));
        record.setDayFlag(XmlConvert.parseValue(instr));

        XmlNode exceptions = ValueParser.findFirstChild(schema, StringDecoder.decode(new byte[]{}));
        // Each selected node becomes a VectorPair whose left and right dates come from two child
        // texts, parsed by parseDateExact with a given format. The pair is added to the record's
        // extended attributes in document order.
        if (exceptions != null) {
            path[0] = StringHelper.concatStrings(new String[]{});
            // i counts the processed nodes from zero and is formatted into key for each one.
            int i = 0;

            for (Iterator<XmlNode> it = ((Iterable<XmlNode>) exceptions.selectNodes(StringDecoder.decode(new byte[]{}))).iterator(); it.hasNext(); i++) {
                XmlNode elem = it.next();
                String key = StringHelper.format(StringHelper.concatStrings(new String[]{}), new Object[]{ArrayConverter.box(i)});
                VectorPair exception = new VectorPair();

                path[0] = StringHelper.concatStrings(new String[]{});
                exception.addToLeft(XmlConvert.parseDateExact(ValueParser.findChildText(elem, StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{})).cloneValue());

                path[0] = StringHelper.concatStrings(new String[]{});
                exception.addToRight(XmlConvert.parseDateExact(ValueParser.findChildText(elem, StringDecoder.decode(new byte[]{})), StringDecoder.decode(new byte[]{})).cloneValue());

                record.getExtendedAttributes().add(exception);
            }
        }

        // This is the single point where the finished record joins the calendar's exceptions.
        sheet.getExceptions().add(record);
    }

    /**
     * A null input gives a null result; any other text is parsed by XmlConvert.parseSpanValue and
     * wrapped in a FlagSet.
     */
    private FlagSet parseSpan(String instr) {
        if (instr != null) {
            return new FlagSet(XmlConvert.parseSpanValue(instr));
        }
        return null;
    }
}
