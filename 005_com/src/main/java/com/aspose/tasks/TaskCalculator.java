/*
 * Derives task progress values and rebuilds timing trees from raw byte blocks for one
 * ProjectModel. computeTaskValues works only on a ProjectValueContext's property bag: it sums two
 * amounts, derives duration differences and a percent complete, then sets or clears the actual
 * start and finish from that percent. loadTaskBlocks parses up to three byte slots into
 * DetailedNode trees, stepping a calendar through each record, and stores the trees as the
 * context's start, end and extra ranges. processChildItems attaches series parsed from the
 * context's caches to its peer assignments. The static integer tables are built once at class load
 * and shared by all subclasses.
 */
package com.aspose.tasks;

/**
 * Subclasses supply the concrete calculation; this base holds the owning model and the shared
 * lookup tables.
 */
abstract class TaskCalculator {
    /**
     * Set once by the constructor and written onto each context by loadTaskBlocks.
     */
    private ProjectModel owner;
    /**
     * Static fields initialize in declaration order when the class loads, so all four tables exist
     * before any calculator is constructed.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> basicLookup = BasicLookupProvider.createLookup();
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> shortLookup = createShortLookup();
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> fullLookup = FullLookupProvider.createLookup();
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> nineLookup = createNineLookup();

    /**
     * Maps each key to itself, for the keys 0 and 1 only.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> createShortLookup() {
        com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> lookup = new com.aspose.tasks.private_.collections2.HashIntMap<Integer,Integer>();
lookup.add(0,0);
lookup.add(1,1);
return lookup;
    }

    /**
     * Identity map for 0 through 8, so any of those nine keys looks up to itself and no other key
     * has an entry.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> createNineLookup() {
        com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> lookup = new com.aspose.tasks.private_.collections2.HashIntMap<Integer,Integer>();
lookup.add(0,0);
lookup.add(1,1);
lookup.add(2,2);
lookup.add(3,3);
lookup.add(4,4);
lookup.add(5,5);
lookup.add(6,6);
lookup.add(7,7);
lookup.add(8,8);
return lookup;
    }

    protected ProjectModel getOwner() {
        return this.owner;
    }

    /**
     * Returns the shared table itself, so a change made through it is seen by every calculator.
     */
    protected static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> getBasicLookup() {
        return basicLookup;
    }

    protected static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> getFullLookup() {
        return fullLookup;
    }

    protected static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,Integer> getNineLookup() {
        return nineLookup;
    }

    /**
     * Order matters: durationDelta is stored before adjustedDuration reads it back from the bag,
     * and percentComplete is stored before the actual-date branch reads it.
     */
    static void computeTaskValues(ProjectValueContext payload) {
        payload.setProperty(TypeTokens.totalAmount, com.aspose.tasks.private_.decimal.DecimalNumber.addValues(payload.getProperty(TypeTokens.baseAmount).copy(),payload.getProperty(TypeTokens.extraAmount).copy()).copy());
        payload.setProperty(TypeTokens.durationDelta, payload.getProperty(TypeTokens.sourceDuration).asDuration().subtract(payload.getProperty(TypeTokens.offsetDuration).asDuration()).asDuration());
        payload.setProperty(TypeTokens.adjustedDuration, payload.getProperty(TypeTokens.duration).asDuration().subtractDuration(payload.getProperty(TypeTokens.durationDelta).asDuration()).asDuration());
        // With a duration of zero or less, whatever percent was already stored is kept and used
        // below.
        if (payload.getProperty(TypeTokens.duration).asDuration().getAmount().doubleValue()  > 0) {
            payload.setProperty(TypeTokens.percentComplete, CommonUtil.percentOfTimes(payload.getProperty(TypeTokens.actualDuration).asDuration(),payload.getProperty(TypeTokens.duration).asDuration()));
        }
        // For example, 40 sets the actual start and leaves the actual finish as it was, 100 sets
        // both, and 0 or below clears both.
        if (payload.getProperty(TypeTokens.percentComplete).intValue() > 0) {
            payload.setProperty(TypeTokens.actualStart, payload.getProperty(TypeTokens.startDate).copy());
            if (payload.getProperty(TypeTokens.percentComplete).intValue() == 100) {
                payload.setProperty(TypeTokens.actualFinish, payload.getProperty(TypeTokens.finishDate).copy());
            }
        } else {
            payload.setProperty(TypeTokens.actualStart, com.aspose.tasks.private_.decimal.DateValue.EMPTY.copy());
            payload.setProperty(TypeTokens.actualFinish, com.aspose.tasks.private_.decimal.DateValue.EMPTY.copy());
        }
    }

    /**
     * Only subclasses construct; the owner is not checked for null here.
     */
    protected TaskCalculator(ProjectModel owner) {
        this.owner = owner;
    }

    /**
     * Visits at most eleven peers from the front, keyed by position, and gives each one a detailed
     * series from the finish cache and a value series from the start cache when an entry exists. A
     * peer with neither entry is left unchanged; one with both receives both.
     */
    protected void processChildItems(ProjectValueContext payload) {
        NodeList3 iterable = payload.getPeers();
        int counter = payload.getPeers().getCount();
        if (iterable.getCount() > 0) {
            int index = 0;
            // at most the first 11 peers are filled from the caches
            while (index <= 10 && counter != 0 && payload.getPeers().getCount() > index) {
                int key = index;
                // Count minus counter equals index while the peer list keeps its size, so with 3
                // peers the positions read are 0, 1 and 2, and the loop ends when counter reaches
                // 0.
                AssignmentBuilder access = payload.getPeers().getAt(iterable.getCount() - counter);
                if (payload.getFinishCache().containsKey(key)) {
                    DetailedNode match = ByteConverter.parseRecordSeries(payload.getFinishCache().get(key));
                    access.setContext(payload);
                    access.setDetailedNode(match);
                }
                if (payload.getStartCache().containsKey(key)) {
                    ValueNode match = ByteConverter.parseValueSeries(payload.getStartCache().get(key));
                    access.setContext(payload);
                    access.setValueNode(match);
                }
                --counter;
                ++index;
            }
        }
    }

    /**
     * The result is cleared and the project set before the calendar check, so both happen even
     * when nothing is parsed. A slot that is null or too short leaves its window null, and that
     * null is still stored as the range.
     */
    protected void loadTaskBlocks(ProjectValueContext payload, byte[] slot0, byte[] slot1, byte[] slot2) {
        payload.setResult((CalculationResult)null);
        payload.setProject(this.owner);
        ProjectCalendar calController = payload.getHelper();
        com.aspose.tasks.private_.decimal.DateValue token = payload.getProperty(TypeTokens.startDate).copy();
        DetailedNode window0 = null;
        DetailedNode window1 = null;
        DetailedNode window2 = null;
        // Without a calendar no slot is read and the three ranges keep their earlier values.
        if (calController == null) {
            return;
        }
        if (slot0 != null && slot0.length > 36) {
            window0 = new DetailedNode();
            payload.setPayloadFirst(slot0);
            window0.setDate(token.copy());
            com.aspose.tasks.private_.decimal.Duration totalDuration = new com.aspose.tasks.private_.decimal.Duration();
            com.aspose.tasks.private_.decimal.Duration localDuration = new com.aspose.tasks.private_.decimal.Duration();
            com.aspose.tasks.private_.decimal.DateValue currentDate = token.copy();
            // The record count comes from the short at offset 0.
            int recordCount = com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(ByteReader.readShort(slot0,0), 8);
            // 20-byte records follow a 36-byte header
            int next = 36;
            int index = 0;
            // Stops at the stated count or when the next record would pass the array end. For
            // example, a 96-byte slot claiming 5 records reads them at 36, 56 and 76, then stops
            // because 96 + 20 exceeds 96.
            while (index < recordCount && next + 20 <= slot0.length) {
                // Within a record the code reads a scaled duration at the start, a double at +8
                // and an int at +16.
                com.aspose.tasks.private_.decimal.Duration recordTotal = ByteReader.toDurationLong(ByteReader.readInt32At(slot0,16 + next) / 8,7).copy();
                com.aspose.tasks.private_.decimal.Duration recordLocal = ByteReader.readDurationScaled(slot0,next).copy();
                double rate = ByteReader.readDouble(slot0,8 + next) / 100.0;
                // The node gets the stored double divided by 10000, so 5000.0 gives 0.5, while the
                // zero test below uses the value divided only once.
                DetailedNode unit = new DetailedNode(recordTotal.copy(),currentDate.copy(),recordLocal.copy(),rate / 100.0);
                window0.getChildren().addNode(unit);
                // The flags passed are whether this is the last record and whether the local
                // durations sum to zero with a rate near zero.
                com.aspose.tasks.private_.decimal.DateValue cursor = calController.addWorkingTime(currentDate.copy(),com.aspose.tasks.private_.decimal.Duration.add(recordTotal,totalDuration).copy(),index == recordCount - 1,com.aspose.tasks.private_.decimal.Duration.isEqualTo(com.aspose.tasks.private_.decimal.Duration.add(localDuration,recordLocal),new com.aspose.tasks.private_.decimal.Duration()) && CommonUtil.almostEqual(rate,0.0));
                cursor.assign(currentDate);
                recordTotal.copyTo(totalDuration);
                recordLocal.copyTo(localDuration);
                next += 20;
                ++index;
            }
            // These hold the last record's values, since each step copies that record over the
            // running pair; with no records both stay zero.
            window0.setTotalAmount(totalDuration.copy());
            window0.setLocalAmount(localDuration.copy());
        }
        payload.getProperty(TypeTokens.preferredStart).assign(token);
        if (com.aspose.tasks.private_.decimal.DateValue.equalsValue(token,com.aspose.tasks.private_.decimal.DateValue.EMPTY)) {
            payload.getProperty(TypeTokens.startDate).assign(token);
        }
        // At least 28 bytes are needed because the zero-record case reads an int at offset 24.
        if (slot1 != null && slot1.length >= 28) {
            window1 = new DetailedNode();
            payload.setPayloadSecond(slot1);
            com.aspose.tasks.private_.decimal.Duration totalDuration = new com.aspose.tasks.private_.decimal.Duration();
            com.aspose.tasks.private_.decimal.Duration localDuration = new com.aspose.tasks.private_.decimal.Duration();
            window1.setDate(token.copy());
            com.aspose.tasks.private_.decimal.DateValue currentDate = token.copy();
            int recordCount = com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(ByteReader.readShort(slot1,0), 8);
            // With no records, the header totals give the ratio; for example local 5 ticks over
            // total 10 gives about 0.5, and a total of zero or less keeps the context's default
            // ratio.
            if (recordCount == 0) {
                ByteReader.toDurationLong(ByteReader.readInt32At(slot1,24) / 8,7).copyTo(totalDuration);
                ByteReader.readDurationScaled(slot1,16).copyTo(localDuration);
                double ratio = payload.getProperty(TypeTokens.defaultRatio);
                if (totalDuration.getTicks() > 0) {
                    ratio = com.aspose.tasks.private_.NumericConverter.ArrayConverter.roundToScale(localDuration.getTicks(),11) / totalDuration.getTicks();
                }
                window1.setValue(ratio);
            }
            // 28-byte records start at offset 44
            int next = 44;
            int index = 0;
            // Equivalent to next + 28 <= length; a 100-byte slot with count 3 reads records at 44
            // and 72 and stops at 100.
            while (index < recordCount && next + 24 <= slot1.length - 4) {
                com.aspose.tasks.private_.decimal.Duration recordTotal = ByteReader.toDurationLong(ByteReader.readInt32At(slot1,next + 24) / 8,7).copy();
                com.aspose.tasks.private_.decimal.Duration recordLocal = ByteReader.readDurationScaled(slot1,next).copy();
                // The ratio uses this record plus the previous one, falling back to the default
                // when their summed total is not positive.
                double ratio = payload.getProperty(TypeTokens.defaultRatio);
                com.aspose.tasks.private_.decimal.Duration summedTotal = com.aspose.tasks.private_.decimal.Duration.add(recordTotal,totalDuration).copy();
                com.aspose.tasks.private_.decimal.Duration summedLocal = com.aspose.tasks.private_.decimal.Duration.add(recordLocal,localDuration).copy();
                if (summedTotal.getTicks() > 0) {
                    ratio = summedLocal.getTicks() / com.aspose.tasks.private_.NumericConverter.ArrayConverter.roundToScale(summedTotal.getTicks(),11);
                }
                DetailedNode unit = new DetailedNode(recordTotal.copy(),currentDate.copy(),recordLocal.copy(),ratio);
                window1.getChildren().addNode(unit);
                com.aspose.tasks.private_.decimal.DateValue cursor = calController.addWorkingTime(currentDate.copy(),com.aspose.tasks.private_.decimal.Duration.add(recordTotal,totalDuration).copy(),index == recordCount - 1,com.aspose.tasks.private_.decimal.Duration.isEqualTo(com.aspose.tasks.private_.decimal.Duration.add(localDuration,recordLocal),new com.aspose.tasks.private_.decimal.Duration()) && CommonUtil.almostEqual(ratio,0.0));
                cursor.assign(currentDate);
                recordTotal.copyTo(totalDuration);
                recordLocal.copyTo(localDuration);
                next += 28;
                ++index;
            }
            window1.setTotalAmount(totalDuration.copy());
            window1.setLocalAmount(localDuration.copy());
        }
        payload.getProperty(TypeTokens.startDate).copy().assign(token);
        // Any non-null slot creates a window; under 2 bytes the count is zero, giving an empty
        // window with zero amounts.
        if (slot2 != null) {
            window2 = new DetailedNode();
            payload.setPayloadThird(slot2);
            com.aspose.tasks.private_.decimal.Duration totalDuration = new com.aspose.tasks.private_.decimal.Duration();
            com.aspose.tasks.private_.decimal.Duration localDuration = new com.aspose.tasks.private_.decimal.Duration();
            window2.setDate(token.copy());
            com.aspose.tasks.private_.decimal.DateValue currentDate = token.copy();
            int recordCount = slot2.length >= 2 ? com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(ByteReader.readShort(slot2,0), 8) : 0;
            int next = 36;
            int index = 0;
            while (index < recordCount && next + 20 <= slot2.length) {
                com.aspose.tasks.private_.decimal.Duration recordTotal = ByteReader.toDurationLong(ByteReader.readInt32At(slot2,16 + next) / 8,7).copy();
                com.aspose.tasks.private_.decimal.Duration recordLocal = ByteReader.readDurationScaled(slot2,next).copy();
                double rate = ByteReader.readDouble(slot2,8 + next) / 100.0;
                DetailedNode unit = new DetailedNode(recordTotal.copy(),currentDate.copy(),recordLocal.copy(),rate / 100.0);
                window2.getChildren().addNode(unit);
                com.aspose.tasks.private_.decimal.DateValue cursor = calController.addWorkingTime(currentDate.copy(),com.aspose.tasks.private_.decimal.Duration.add(recordTotal,totalDuration).copy(),index == recordCount - 1,com.aspose.tasks.private_.decimal.Duration.isEqualTo(com.aspose.tasks.private_.decimal.Duration.add(localDuration,recordLocal),new com.aspose.tasks.private_.decimal.Duration()) && CommonUtil.almostEqual(rate,0.0));
                // Unlike the first two loops, this one moves currentDate to the returned date and
                // keeps the record objects themselves as the running pair.
                currentDate = cursor;
                totalDuration = recordTotal;
                localDuration = recordLocal;
                next += 20;
                ++index;
            }
            window2.setTotalAmount(totalDuration.copy());
            window2.setLocalAmount(localDuration.copy());
        }
        // Stored even when a window is null, so a missing slot clears the matching range.
        payload.setStartRange(window0);
        payload.setEndRange(window1);
        payload.setExtraRange(window2);
    }
}
