package com.aspose.tasks;

/// <summary>
/// Reads the seven per-day blocks of a record and adds a Calendar2 for each day to the project.
/// </summary>
class BlockParser
{
    private Project app;
    
    /**
     * Creates a new block parser with the given task project.
     */
    public BlockParser(Project taskProject)
    {
        this.app = taskProject;
        // Each construction replaces the project's calendar collection.
        taskProject.setCalendarCollection(new CalendarCollection2(taskProject.getContextValue(ContextKeys.fieldKey21)));
    }
    
    /**
     * Gets the minimum data length needed to read the day blocks.
     */
    protected int getHeaderSize()
    {
        // Seven 60-byte blocks starting at offset 4 end at 4 + 7*60 = 424.
        return 424;
    }
    
    /**
     * Reads the day blocks from the entry with key 37753736, if present.
     *
     * @param entries the property dictionary to read from
     */
    public void loadEntries(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> entries)
    {
        if (entries.containsKey(37753736))
        {
            parseRecords(entries.get(Integer.valueOf(37753736)));
        }
    }
    
    /**
     * Reads the day blocks; data shorter than the header size is ignored.
     *
     * @param data the byte array holding the day blocks
     */
    public void parseRecords(byte[] data)
    {
        // Shorter data adds no calendars at all.
        if (data.length >= getHeaderSize())
        {
            for (int day = 0; day < 7; ++day)
            {
                int currentOffset = getRecordOffset(day);
                Calendar2 calendar = new Calendar2();
                // Calendar uids run from 1 to 7, one per day.
                calendar.setCalendarUid(day + 1);

                // A type of 1 adds the day without reading any intervals
                int workType = com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, currentOffset)), 8);
                // A type of 1 adds the calendar with no exceptions and leaves the base-calendar
                // flag unset.
                if (workType == 1)
                {
                }
                else
                {
                    // Number of intervals in this day block
                    int numWorkHours = com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, currentOffset + 2)), 8);

                    // The flag is true only when the block has at least one interval.
                    calendar.setBaseCalendar(numWorkHours != 0);

                    // Each interval ends at its start plus the duration read for it
                    for (int iWorkTime = 0; iWorkTime < numWorkHours; ++iWorkTime)
                    {
                        VectorPair workTime = new VectorPair();
                        // Start times are read every 2 bytes from block offset 8, and durations
                        // every 4 bytes from offset 20. For day index 2, the block is at 124, so
                        // interval 1 starts at 134 and its duration is at 148.
                        workTime.addToLeft(ByteReader.readTime(data, currentOffset + 2 * iWorkTime + 8).toDateTime());

                        workTime.addToRight(com.aspose.tasks.private_.decimal.DateValue.add(workTime.getLeftVector(), ByteReader.readDuration(data, currentOffset + 4 * iWorkTime + 20)).toDateTime());

                        calendar.getExceptions().add(workTime);
                    }

                    app.getStyleTable().add(calendar);
                    // This skips the add below, so each day is added exactly once.
                    continue;
                }
                app.getStyleTable().add(calendar);
            }
        }
    }
    
    /**
     * Gets the offset of the block for the given day.
     *
     * @param dayIndex zero-based index of the day
     * @return offset of the day's block in the data array
     */
    protected int getRecordOffset(int dayIndex)
    {
        // For example, day 6 starts at 60*6 + 4 = 364.
        return 60 * dayIndex + 4;
    }
}
