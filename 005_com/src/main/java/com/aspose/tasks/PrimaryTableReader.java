/*
 * Turns raw record data into cell entries for a project's paginator in three ways: two bit-rule
 * scans (primary and secondary) and a keyed-entry reader. Every path looks up a cell by a numeric
 * id, creates and registers a named cell when the lookup finds none, then adds a summary entry
 * built from that cell. The collect methods first install their rule arrays through the prepare
 * methods and then test each rule against the data. readEntries instead translates each key plus a
 * caller-supplied offset through the static id table and then decodes the entry's bytes according
 * to the cell's index.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.IntParser;

import java.util.Iterator;

/**
 * Reads flag and duration values of field definitions from record data.
 */
class PrimaryTableReader extends RecordCollector {

    /**
     * Shared by every instance and filled once when the class loads; readEntries only reads it, so
     * no instance state affects the key-to-id translation.
     */
    private static HashIntMap<Integer, Integer> idMap = buildIdMap();

    /**
     * Initializes a new instance of the {@link PrimaryTableReader} class.
     *
     * @param project The project that holds the decoded data.
     */
    public PrimaryTableReader(Project project) {
        // The project becomes the context whose paginator the methods below use to look up, create
        // and register cells.
        super(project);
    }

    /**
     * Builds the table that maps entry keys, offset by the caller, to field identifiers.
     *
     * @return A new {@link HashIntMap} holding the mappings.
     */
    private static HashIntMap<Integer, Integer> buildIdMap() {
        // Holds 200 pairs in two key groups. Keys of the form 10485770xx and 10485771xx map to ids
        // starting 18874, and keys of the form 10485780xx and 10485781xx map to ids starting
        // 20552.
        HashIntMap<Integer, Integer> map = new HashIntMap<Integer, Integer>();

        // Trace: an offset of 1048577000 plus an entry key of 134 gives 1048577134, which yields
        // id 188743786.
        map.addItem(1048577134, 188743786);
        map.addItem(1048577135, 188743787);
        map.addItem(1048577136, 188743788);
        map.addItem(1048577137, 188743938);
        map.addItem(1048577138, 188743939);
        map.addItem(1048577139, 188743940);
        map.addItem(1048577140, 188743941);
        map.addItem(1048577141, 188743942);
        map.addItem(1048577142, 188743943);
        map.addItem(1048577143, 188743944);
        map.addItem(1048577080, 188743945);
        map.addItem(1048577081, 188743946);
        map.addItem(1048577082, 188743947);
        map.addItem(1048577083, 188743948);
        map.addItem(1048577084, 188743949);
        map.addItem(1048577085, 188743950);
        map.addItem(1048577086, 188743951);
        map.addItem(1048577087, 188743952);
        map.addItem(1048577088, 188743953);
        map.addItem(1048577089, 188743954);
        map.addItem(1048577055, 188743783);
        map.addItem(1048577057, 188743784);
        map.addItem(1048577059, 188743785);
        map.addItem(1048577061, 188743955);
        map.addItem(1048577063, 188743956);
        map.addItem(1048577065, 188743957);
        map.addItem(1048577067, 188743958);
        map.addItem(1048577069, 188743959);
        map.addItem(1048577071, 188743960);
        map.addItem(1048577073, 188743961);
        map.addItem(1048577025, 188743733);
        map.addItem(1048577027, 188743736);
        map.addItem(1048577029, 188743739);
        map.addItem(1048577031, 188743742);
        map.addItem(1048577033, 188743745);
        map.addItem(1048577035, 188743963);
        map.addItem(1048577037, 188743965);
        map.addItem(1048577039, 188743967);
        map.addItem(1048577041, 188743969);
        map.addItem(1048577043, 188743971);
        map.addItem(1048577045, 188743767);
        map.addItem(1048577046, 188743768);
        map.addItem(1048577047, 188743769);
        map.addItem(1048577048, 188743770);
        map.addItem(1048577049, 188743771);
        map.addItem(1048577050, 188743982);
        map.addItem(1048577051, 188743983);
        map.addItem(1048577052, 188743984);
        map.addItem(1048577053, 188743985);
        map.addItem(1048577054, 188743986);
        map.addItem(1048577110, 188743987);
        map.addItem(1048577111, 188743988);
        map.addItem(1048577112, 188743989);
        map.addItem(1048577113, 188743990);
        map.addItem(1048577114, 188743991);
        map.addItem(1048577115, 188743992);
        map.addItem(1048577116, 188743993);
        map.addItem(1048577117, 188743994);
        map.addItem(1048577118, 188743995);
        map.addItem(1048577119, 188743996);
        map.addItem(1048577024, 188743732);
        map.addItem(1048577026, 188743735);
        map.addItem(1048577028, 188743738);
        map.addItem(1048577030, 188743741);
        map.addItem(1048577032, 188743744);
        map.addItem(1048577034, 188743962);
        map.addItem(1048577036, 188743964);
        map.addItem(1048577038, 188743966);
        map.addItem(1048577040, 188743968);
        map.addItem(1048577042, 188743970);
        map.addItem(1048577014, 188743731);
        map.addItem(1048577015, 188743734);
        map.addItem(1048577016, 188743737);
        map.addItem(1048577017, 188743740);
        map.addItem(1048577018, 188743743);
        map.addItem(1048577019, 188743746);
        map.addItem(1048577020, 188743747);
        map.addItem(1048577021, 188743748);
        map.addItem(1048577022, 188743749);
        map.addItem(1048577023, 188743750);
        map.addItem(1048577090, 188743997);
        map.addItem(1048577091, 188743998);
        map.addItem(1048577092, 188743999);
        map.addItem(1048577093, 188744000);
        map.addItem(1048577094, 188744001);
        map.addItem(1048577095, 188744002);
        map.addItem(1048577096, 188744003);
        map.addItem(1048577097, 188744004);
        map.addItem(1048577098, 188744005);
        map.addItem(1048577099, 188744006);
        map.addItem(1048577100, 188744007);
        map.addItem(1048577101, 188744008);
        map.addItem(1048577102, 188744009);
        map.addItem(1048577103, 188744010);
        map.addItem(1048577104, 188744011);
        map.addItem(1048577105, 188744012);
        map.addItem(1048577106, 188744013);
        map.addItem(1048577107, 188744014);
        map.addItem(1048577108, 188744015);
        map.addItem(1048577109, 188744016);
        map.addItem(1048578125, 205521019);
        map.addItem(1048578126, 205521020);
        map.addItem(1048578127, 205521021);
        map.addItem(1048578128, 205521062);
        map.addItem(1048578129, 205521063);
        map.addItem(1048578130, 205521064);
        map.addItem(1048578131, 205521065);
        map.addItem(1048578132, 205521066);
        map.addItem(1048578133, 205521067);
        map.addItem(1048578134, 205521068);
        map.addItem(1048578103, 205521069);
        map.addItem(1048578104, 205521070);
        map.addItem(1048578105, 205521071);
        map.addItem(1048578106, 205521072);
        map.addItem(1048578107, 205521073);
        map.addItem(1048578108, 205521074);
        map.addItem(1048578109, 205521075);
        map.addItem(1048578110, 205521076);
        map.addItem(1048578111, 205521077);
        map.addItem(1048578112, 205521078);
        map.addItem(1048578080, 205521013);
        map.addItem(1048578081, 205521014);
        map.addItem(1048578082, 205521015);
        map.addItem(1048578083, 205521079);
        map.addItem(1048578084, 205521080);
        map.addItem(1048578085, 205521081);
        map.addItem(1048578086, 205521082);
        map.addItem(1048578087, 205521083);
        map.addItem(1048578088, 205521084);
        map.addItem(1048578089, 205521085);
        map.addItem(1048578050, 205521003);
        map.addItem(1048578051, 205521004);
        map.addItem(1048578052, 205521005);
        map.addItem(1048578053, 205521006);
        map.addItem(1048578054, 205521007);
        map.addItem(1048578055, 205521086);
        map.addItem(1048578056, 205521087);
        map.addItem(1048578057, 205521088);
        map.addItem(1048578058, 205521089);
        map.addItem(1048578059, 205521090);
        map.addItem(1048578060, 205521008);
        map.addItem(1048578061, 205521009);
        map.addItem(1048578062, 205521010);
        map.addItem(1048578063, 205521011);
        map.addItem(1048578064, 205521012);
        map.addItem(1048578065, 205521101);
        map.addItem(1048578066, 205521102);
        map.addItem(1048578067, 205521103);
        map.addItem(1048578068, 205521104);
        map.addItem(1048578069, 205521105);
        map.addItem(1048578070, 205521106);
        map.addItem(1048578071, 205521107);
        map.addItem(1048578072, 205521108);
        map.addItem(1048578073, 205521109);
        map.addItem(1048578074, 205521110);
        map.addItem(1048578075, 205521111);
        map.addItem(1048578076, 205521112);
        map.addItem(1048578077, 205521113);
        map.addItem(1048578078, 205521114);
        map.addItem(1048578079, 205521115);
        map.addItem(1048578040, 205520998);
        map.addItem(1048578041, 205520999);
        map.addItem(1048578042, 205521000);
        map.addItem(1048578043, 205521001);
        map.addItem(1048578044, 205521002);
        map.addItem(1048578045, 205521116);
        map.addItem(1048578046, 205521117);
        map.addItem(1048578047, 205521118);
        map.addItem(1048578048, 205521119);
        map.addItem(1048578049, 205521120);
        map.addItem(1048578010, 205520904);
        map.addItem(1048578011, 205520905);
        map.addItem(1048578012, 205520926);
        map.addItem(1048578013, 205520927);
        map.addItem(1048578014, 205520928);
        map.addItem(1048578015, 205520993);
        map.addItem(1048578016, 205520994);
        map.addItem(1048578017, 205520995);
        map.addItem(1048578018, 205520996);
        map.addItem(1048578019, 205520997);
        map.addItem(1048578020, 205521121);
        map.addItem(1048578021, 205521122);
        map.addItem(1048578022, 205521123);
        map.addItem(1048578023, 205521124);
        map.addItem(1048578024, 205521125);
        map.addItem(1048578025, 205521126);
        map.addItem(1048578026, 205521127);
        map.addItem(1048578027, 205521128);
        map.addItem(1048578028, 205521129);
        map.addItem(1048578029, 205521130);
        map.addItem(1048578030, 205521131);
        map.addItem(1048578031, 205521132);
        map.addItem(1048578032, 205521133);
        map.addItem(1048578033, 205521134);
        map.addItem(1048578034, 205521135);
        map.addItem(1048578035, 205521136);
        map.addItem(1048578036, 205521137);
        map.addItem(1048578037, 205521138);
        map.addItem(1048578038, 205521139);
        map.addItem(1048578039, 205521140);
        // The ids from the first key group all fall below 205520896, while every id from the
        // second group is at or above it; readEntries uses that split to pick how an index-3 cell
        // is decoded.
        return map;
    }

    /**
     * Collects an entry for every primary rule that matches the data.
     *
     * @param data The record data.
     * @return The entries of the matched cells.
     */
    @Override
    public ObjectList<CellEntry> collectPrimary(byte[] data) {
        // The rules must be installed before the loop reads them, and each call rebuilds a new
        // rule array.
        preparePrimary();
        // A fresh list is returned on every call, so it holds one entry for each rule that matched
        // in this call and nothing from earlier calls.
        ObjectList<CellEntry> list = new ObjectList<CellEntry>();
        // The rules are visited in array order, so the result follows that order rather than
        // numeric id order.
        for (int i = 0; i < getPrimaryRules().length; i++) {
            BytePattern rule = getPrimaryRules()[i];
            // A rule that does not match adds nothing; if no rule matches, the list comes back
            // empty.
            if (rule.matches(data)) {
                // The cell id comes from the rule that matched, so each matching rule is tied to
                // exactly one cell.
                Cell cell = getContext().getPaginator().getById(rule.index());
                // When no cell exists under this id, a new one is created, owned by the context,
                // named with the id formatted in the default culture, and added to the paginator.
                if (cell == null) {
                    cell = new Cell();
                    cell.setOwner(getContext());
                    cell.setName(IntParser.format(rule.index(), Culture.getDefault()));
                    getContext().getPaginator().add(cell);
                }
                CellEntry entry = cell.toSummary();
                // Every matched cell gets the same fixed value, decoded from a constant one-byte
                // array; the data only decides whether an entry is produced.
                entry.setValue(ByteUtil.decode(new byte[]{-55}));
                list.addItem(entry);
            }
        }
        return list;
    }

    /**
     * Collects an entry for every secondary rule that matches the data.
     *
     * @param data The record data.
     * @return The entries of the matched cells.
     */
    @Override
    public ObjectList<CellEntry> collectSecondary(byte[] data) {
        // This mirrors collectPrimary but uses the secondary rule set, so the two methods differ
        // only in which prepare and get methods they call.
        prepareSecondary();
        ObjectList<CellEntry> list = new ObjectList<CellEntry>();
        for (int i = 0; i < getSecondaryRules().length; i++) {
            BytePattern rule = getSecondaryRules()[i];
            // Only matching rules contribute entries; the rest of the data is not examined here.
            if (rule.matches(data)) {
                // Cells are looked up and, if needed, created and registered exactly as in
                // collectPrimary.
                Cell cell = getContext().getPaginator().getById(rule.index());
                if (cell == null) {
                    cell = new Cell();
                    cell.setOwner(getContext());
                    cell.setName(IntParser.format(rule.index(), Culture.getDefault()));
                    getContext().getPaginator().add(cell);
                }
                CellEntry entry = cell.toSummary();
                // Matched secondary cells receive the same constant decoded value as primary ones.
                entry.setValue(ByteUtil.decode(new byte[]{-55}));
                list.addItem(entry);
            }
        }
        return list;
    }

    /**
     * Reads the values of the entries whose keys map to a known cell.
     *
     * @param entries The entries.
     * @param offset  The value added to each key before the lookup.
     * @return The entries of the cells that were read.
     */
    public ObjectList<CellEntry> readEntries(IDictionaryBase<Integer, byte[]> entries, int offset) {
        // Entries are added only for keys that map to a known id and pass the checks below; every
        // other key is skipped without error.
        ObjectList<CellEntry> list = new ObjectList<CellEntry>();
        // Iteration follows the order of the dictionary's key collection, and that order decides
        // the order of the result.
        Iterator enumerator = entries.getKeys().getGenericEnumerator();
        while (enumerator.hasNext()) {
            int i = (Integer) enumerator.next();
            byte[] entry = entries.get(i);
            // A key whose stored array is null is ignored.
            if (entry != null) {
                // The holder is set to 0 first, and an id of 0 makes the entry be skipped, so a
                // key with no mapping yields no entry.
                Integer[] idHolder = new Integer[1];
                idHolder[0] = 0;
                // The offset lets the same table serve keys from different ranges: key plus offset
                // must land on one of the table's keys.
                idMap.tryGetValue(offset + i, idHolder);
                int id = idHolder[0];
                if (id == 0) {
                    continue;
                }
                // Cells are reused by id when they already exist; otherwise one is created, named
                // with the formatted id, and registered with the paginator.
                Cell cell = getContext().getPaginator().getById(id);
                if (cell == null) {
                    cell = new Cell();
                    cell.setOwner(getContext());
                    cell.setName(IntParser.format(id, Culture.getDefault()));
                    getContext().getPaginator().add(cell);
                }
                CellEntry cellEntry = cell.toSummary();
                // A cell index other than 3 is decoded by a converter looked up by that index;
                // index 3 gets the duration handling below.
                if (cell.getIndex() != 0x03) {
                    Decoders.ValueDecoder decoder = (Decoders.ValueDecoder) getConverters().get(cell.getIndex());
                    // With no converter registered for the index, the entry is dropped rather than
                    // added without a value.
                    if (decoder == null) {
                        continue;
                    }
                    cellEntry.setValue(decoder.decode(entry));
                } else if (id < 205520896) {
                    // Identifiers below this value take a second value from the entry with the next key.
                    int nextKey = i + 1;
                    // If the next key is missing, nothing in this branch runs and the entry is
                    // still added below, but without a value set here.
                    if (entries.containsKey(nextKey)) {
                        byte[] nextEntry = entries.get(nextKey);
                        // A next key that maps to null, a unit of 0, or a duration whose total is
                        // under 1.0 drops the entry.
                        if (nextEntry == null) {
                            continue;
                        }
                        // The first four bytes of this entry hold the amount, and the unit comes
                        // from the first two bytes of the following entry.
                        int value = ByteReader.readInt32At(entry, 0x00);
                        int unit = ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(nextEntry, 0x00)), 0x08);
                        if (unit == 0) {
                            continue;
                        }
                        // The amount and unit are combined into a duration, which must reach a
                        // total of at least 1.0 to be kept.
                        Duration v = ByteReader.toDurationLong(value, unit).copy();
                        if (v.getTotal() < 1.0) {
                            continue;
                        }
                        cellEntry.setValue(CommonUtil.fromDuration(v.copy()));
                    }
                } else {
                    // Ids at or above the threshold need no second entry: the first four bytes of
                    // this entry, multiplied by 6, give the duration. For example, a stored 10
                    // yields Duration.create(60).
                    Duration duration = Duration.create(ByteReader.readInt32At(entry, 0x00) * 0x06).copy();
                    // As in the paired case, a duration totalling under 1.0 is skipped, so entries
                    // holding zero are never reported.
                    if (duration.getTotal() < 1.0) {
                        continue;
                    }
                    cellEntry.setValue(CommonUtil.fromDuration(duration.copy()));
                }
                // Only entries that reach this line are returned, each as its cell's summary with
                // the value decoded above, if one was set.
                list.addItem(cellEntry);
            }
        }
        return list;
    }

    /**
     * Prepares the primary rules to map bits to cell.
     */
    @Override
    protected void preparePrimary() {
        // Twenty patterns, each tied to an id that collectPrimary reports when that pattern
        // matches the data.
        setPrimaryRules(new BytePattern[]{
                new BytePattern(205521023, 28, 0x40),
                new BytePattern(205521024, 28, 0x80),
                new BytePattern(205521025, 29, 0x01),
                new BytePattern(205521026, 29, 0x02),
                new BytePattern(205521027, 29, 0x04),
                new BytePattern(205521028, 29, 0x08),
                new BytePattern(205521029, 29, 0x10),
                new BytePattern(205521030, 29, 0x20),
                new BytePattern(205521031, 29, 0x40),
                new BytePattern(205521022, 28, 0x20),
                new BytePattern(205521091, 29, 0x80),
                new BytePattern(205521092, 30, 0x01),
                new BytePattern(205521093, 30, 0x02),
                new BytePattern(205521094, 30, 0x04),
                new BytePattern(205521095, 30, 0x08),
                new BytePattern(205521096, 30, 0x10),
                new BytePattern(205521097, 30, 0x20),
                new BytePattern(205521098, 30, 0x40),
                new BytePattern(205521099, 30, 0x80),
                new BytePattern(205521100, 31, 0x01)
        });
    }

    /**
     * Prepares the secondary rules to map bits to cell.
     */
    @Override
    protected void prepareSecondary() {
        // Twenty patterns for collectSecondary; their ids start with 18874, while the primary rule
        // ids start with 20552.
        setSecondaryRules(new BytePattern[]{
                new BytePattern(188743752, 37, 0x20),
                new BytePattern(188743753, 37, 0x40),
                new BytePattern(188743754, 37, 0x80),
                new BytePattern(188743755, 38, 0x01),
                new BytePattern(188743756, 38, 0x02),
                new BytePattern(188743757, 38, 0x04),
                new BytePattern(188743758, 38, 0x08),
                new BytePattern(188743759, 38, 0x10),
                new BytePattern(188743760, 38, 0x20),
                new BytePattern(188743761, 38, 0x40),
                new BytePattern(188743972, 38, 0x80),
                new BytePattern(188743973, 39, 0x01),
                new BytePattern(188743974, 39, 0x02),
                new BytePattern(188743975, 39, 0x04),
                new BytePattern(188743976, 39, 0x08),
                new BytePattern(188743977, 39, 0x10),
                new BytePattern(188743978, 39, 0x20),
                new BytePattern(188743979, 39, 0x40),
                new BytePattern(188743980, 39, 0x80),
                new BytePattern(188743981, 40, 0x01)
        });
    }
}
