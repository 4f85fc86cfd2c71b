/*
 * Fills a ProjectCalendar from one XML node: parent, name, uid and timeline first, then weekday
 * working times, then exceptions. readRules builds one Calendar2 per recognised weekday element
 * and adds it to the calendar's working days. readOutline builds one Recurrence per exception
 * element and replaces the calendar's exception list with them. Both hand their time periods to
 * helpers that share one pattern: each period's start and end keep only the time of day, set on
 * day one of year one.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.KeywordIndex;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.ms.text.xml.Node;
import com.aspose.tasks.private_.ms.text.xml.NodeBase;

/// Recurrence rule reader
class RecurrenceRuleReader extends AbstractPropertyWriter {


    public RecurrenceRuleReader(Project owner, ErrorHandler errorHandler)
    {
        super(owner, errorHandler);
    }

    /**
     * Reads calendar recurrence rule.
     */
    @Override
    public void write(Node number, Object listData, String[] enumerator) {
        // listData must be a ProjectCalendar, since any other type fails this cast with a
        // ClassCastException.
        ProjectCalendar calendar = (ProjectCalendar) listData;

        if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[]{}))))
        {
            // The parent is a new ProjectCalendar made from the parsed number, not a lookup of an
            // existing calendar, and it is set only when the text is present.
            calendar.setParent(new ProjectCalendar(ValueParser.parseInt(ValueParser.findChildText(number, EncodedStrings.decode(new byte[]{})))));
        }

        calendar.setName(ValueParser.findChildText(number, EncodedStrings.decode(new byte[]{})));
        calendar.setUid(ValueParser.parseInt(ValueParser.findChildText(number, EncodedStrings.decode(new byte[]{}))));
        // A timeline Resource is attached only when the child's text equals this fixed keyword
        // exactly; any other text, or none, leaves the timeline as it was.
        if (EncodedStrings.decode(new byte[]{}).equals(ValueParser.findChildText(number, EncodedStrings.decode(new byte[]{}))))
        {
            calendar.setTimeline(new Resource());
        }

        // Working days are read before exceptions, and the two calls touch different lists of the
        // calendar.
        readRules(number, calendar);

        readOutline(number, calendar);
    }

    public void readOutline(Node node, ProjectCalendar calendar) {
        ObjectList rules = new ObjectList();
        // Only the first matching element is read as the exception container.
        Node tree = (Node) node.getElementsByTagName(EncodedStrings.decode(new byte[]{})).item(0);

        // With no container the method returns before clearing, so existing exceptions survive.
        if (tree == null)
            return;

        for (NodeBase pe : (Iterable<NodeBase>) tree.getElementsByTagName(EncodedStrings.decode(new byte[]{})))
        {
            Recurrence recurrence = new Recurrence();



            // Each exception spans a single day: the start date is read, and the end date is a
            // copy of it.
            recurrence.setFromDate(SafeValueReader.readDateTime(recurrence, EncodedStrings.decode(new byte[]{}), ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{})), this.schema).copy());
            recurrence.setToDate(recurrence.getFromDate().copy());
            // Exceptions are marked false, whereas weekday entries built in readTimeRangesInto are
            // marked true once they get a period.
            recurrence.setBaseCalendar(false);
            rules.append(readTimeRanges(calendar, (Node)pe, recurrence));
        }


        // Clearing before addRange replaces the whole exception list, so a container with no
        // entries leaves the calendar with none.
        calendar.getExceptions().clear();
        calendar.getExceptions().addRange(rules);
    }

    /**
     * Reads calendar standard rules
     */
    public void readRules(Node number, ProjectCalendar calendar) {
        // The working-week container is the first child with this tag, and its entries are read
        // only when a given child text of it is non-empty.
        Node cysr = ValueParser.findFirstChild(number, EncodedStrings.decode(new byte[]{}));

        if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(cysr, EncodedStrings.decode(new byte[]{}))))
        {
            for (NodeBase pe : (Iterable<NodeBase>) cysr.getElementsByTagName(EncodedStrings.decode(new byte[]{})))
            {
                // Entries that are not a Node are skipped, as are entries with an empty day type.
                if (!com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstance(pe, Node.class))
                    continue;


                Node workWeek = (Node)pe;
                String dayType = ValueParser.findChildText(workWeek, EncodedStrings.decode(new byte[]{}));

                if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(dayType))
                    continue;

                Calendar2 decimalCalendar;
                // The day type's position in weekdayNames picks the day number, which is the
                // position plus one: position 0 gives Calendar2(1), position 6 gives Calendar2(7).
                // A name not in the list matches no case, and the entry is dropped.
                switch (weekdayNames.indexOf(dayType)) {
                    case 0:
                        decimalCalendar = new Calendar2(1);
                        // Start and finish are fixed at midnight of day one, year one, whatever
                        // the source holds, so only the periods carry times.
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;

                    case 1:
                        decimalCalendar = new Calendar2(2);
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;

                    case 2:
                        decimalCalendar = new Calendar2(3);
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;

                    case 3:
                        decimalCalendar = new Calendar2(4);
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;

                    case 4:
                        decimalCalendar = new Calendar2(5);
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;

                    case 5:
                        decimalCalendar = new Calendar2(6);
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;

                    case 6:
                        decimalCalendar = new Calendar2(7);
                        decimalCalendar.setStart(new DateValue(1, 1, 1, 0, 0, 0));
                        decimalCalendar.setFinish(new DateValue(1, 1, 1, 0, 0, 0));
                        calendar.getWorkingDays().add(readTimeRangesInto(workWeek, decimalCalendar));
                        break;
                }
            }
        }
    }

    private Recurrence readTimeRanges(ProjectCalendar calendar, Node vlr, Recurrence recurrence) {
        // Periods are read only when a given child text of the exception is non-empty; otherwise
        // the recurrence is returned with no periods.
        Iterable cysr = vlr.getElementsByTagName(EncodedStrings.decode(new byte[]{}));

        // One DateValue is reused for every bound, and copyTo overwrites it before each use, so no
        // value carries over between periods.
        DateValue decimalTime = new DateValue();

        if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(vlr, EncodedStrings.decode(new byte[]{}))))
        {
            for (NodeBase pe : (Iterable<NodeBase>) cysr)
            {
                if (!com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstance(pe, Node.class))
                    continue;

                VectorPair period = new VectorPair();

                if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{}))))
                {
                    SafeValueReader.readDateTime(period, EncodedStrings.decode(new byte[]{}), ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{})), this.schema).copyTo(decimalTime);
                    // Only hour, minute and second survive: a bound read as 08:30:00 on any day
                    // becomes DateValue(1, 1, 1, 8, 30, 0).
                    period.addToLeft(new DateValue(1, 1, 1, decimalTime.getHour(), decimalTime.getMinute(), decimalTime.getSecond()));
                }

                if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{}))))
                {
                    SafeValueReader.readDateTime(period, EncodedStrings.decode(new byte[]{}), ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{})), this.schema).copyTo(decimalTime);
                    period.addToRight(new DateValue(1, 1, 1, decimalTime.getHour(), decimalTime.getMinute(), decimalTime.getSecond()));
                }

                // A period is added even when neither bound was present, which leaves an empty
                // pair in the list.
                recurrence.getExtendedAttributes().add(period);
            }
        }

        return recurrence;
    }

    /*
     * Reads time ranges into specified calendar.
     *
     */
    private Calendar2 readTimeRangesInto(Node workWeek, Calendar2 decimalCalendar) {
        // Same reading as readTimeRanges, but the periods go to a weekday entry instead of an
        // exception.
        Iterable vp = workWeek.getElementsByTagName(EncodedStrings.decode(new byte[]{}));

        DateValue decimalTime = new DateValue();

        if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(workWeek, EncodedStrings.decode(new byte[]{}))))
        {
            for (NodeBase pe : (Iterable<NodeBase>) vp)
            {
                if (!com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstance(pe, Node.class))
                    continue;

                VectorPair period = new VectorPair();

                if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{}))))
                {
                    SafeValueReader.readDateTime(period, EncodedStrings.decode(new byte[]{}), ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{})), this.schema).copyTo(decimalTime);
                    period.addToLeft(new DateValue(1, 1, 1, decimalTime.getHour(), decimalTime.getMinute(), decimalTime.getSecond()));
                }

                if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{}))))
                {
                    SafeValueReader.readDateTime(period, EncodedStrings.decode(new byte[]{}), ValueParser.findChildText((Node)pe, EncodedStrings.decode(new byte[]{})), this.schema).copyTo(decimalTime);
                    period.addToRight(new DateValue(1, 1, 1, decimalTime.getHour(), decimalTime.getMinute(), decimalTime.getSecond()));
                }

                decimalCalendar.getExtendedAttributes().add(period);
                // The weekday is marked as a base calendar only once it gets a period, so the flag
                // is never set here for a day with no periods.
                decimalCalendar.setBaseCalendar(true);
            }
        }

        return decimalCalendar;
    }

    /// Well-known weekday names
    private static final KeywordIndex weekdayNames = new KeywordIndex
            (EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
}
