/*
 * Reads a fixed set of offsets out of a record table and uses them to decode one project task. The
 * constructor fills numbered key slots with integer pairs and then loads the loader's table data
 * stored under getTableKey(). serializeTables resolves the reader found under each slot into an
 * offset and stores it in a BaseValue. writeStructure builds a fresh BaseValue per call, hands it
 * with the raw byte blocks to TaskFieldReader and finishes with completeRead, so a slot read in
 * serializeTables must also be filled in buildFieldReaders.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;

class FieldTableSerializer extends RecordTableReader
{
    /**
     * buildFieldReaders runs before loadTable, so every key slot is already filled by the time the
     * table data is loaded.
     */
    public FieldTableSerializer(BaseTableLoader builder)
    {
        super(builder);
        buildFieldReaders();
        loadTable(getLoader().getTableData().get(getTableKey()));
    }

    /**
     * Each setField call stores computeOffset of the reader under one key slot, resolved against
     * the given tables map. Target field ids and slot indexes are paired only by their position on
     * the same line, so they must be moved together. Whatever getReaders().get returns for a slot
     * is passed on as is, except for slot 402, which is checked explicitly below.
     */
    public void serializeTables(BaseValue b, IDictionaryBase<Integer, byte[]> tables)
    {
        b.setField(188743687, computeOffset(getReaders().get(getFieldKeys()[7]), tables));
        b.setField(188743708, computeOffset(getReaders().get(getFieldKeys()[28]), tables));
        b.setField(188743722, computeOffset(getReaders().get(getFieldKeys()[42]), tables));
        b.setField(188743849, computeOffset(getReaders().get(getFieldKeys()[169]), tables));
        b.setField(188743844, computeOffset(getReaders().get(getFieldKeys()[164]), tables));
        b.setField(188743721, computeOffset(getReaders().get(getFieldKeys()[41]), tables));
        b.setField(188743682, computeOffset(getReaders().get(getFieldKeys()[2]), tables));
        b.setField(188743698, computeOffset(getReaders().get(getFieldKeys()[18]), tables));
        b.setField(188743697, computeOffset(getReaders().get(getFieldKeys()[17]), tables));
        b.setField(188743685, computeOffset(getReaders().get(getFieldKeys()[5]), tables));
        b.setField(188743773, computeOffset(getReaders().get(getFieldKeys()[93]), tables));
        b.setField(188744117, computeOffset(getReaders().get(getFieldKeys()[437]), tables));
        b.setField(188743709, computeOffset(getReaders().get(getFieldKeys()[29]), tables));
        // Header 0 is derived from the offset just stored for slot 29, so this line must stay
        // after that setField; for example an offset of 100 gives a header value of 104.
        b.setHeader(0, b.getField(188743709) + 4);
        // Header 2 takes its offset straight from slot 178 and is not also stored with setField
        // here.
        b.setHeader(2, computeOffset(getReaders().get(getFieldKeys()[178]), tables));
        b.setField(188743700, computeOffset(getReaders().get(getFieldKeys()[20]), tables));
        b.setField(188743716, computeOffset(getReaders().get(getFieldKeys()[36]), tables));
        b.setField(188744119, computeOffset(getReaders().get(getFieldKeys()[439]), tables));
        b.setField(188743880, computeOffset(getReaders().get(getFieldKeys()[200]), tables));
        b.setField(188743701, computeOffset(getReaders().get(getFieldKeys()[21]), tables));
        b.setField(188743718, computeOffset(getReaders().get(getFieldKeys()[38]), tables));
        b.setField(188743717, computeOffset(getReaders().get(getFieldKeys()[37]), tables));
        b.setField(188743720, computeOffset(getReaders().get(getFieldKeys()[40]), tables));
        b.setField(188743719, computeOffset(getReaders().get(getFieldKeys()[39]), tables));
        b.setField(188743765, computeOffset(getReaders().get(getFieldKeys()[249]), tables));
        b.setField(188743712, computeOffset(getReaders().get(getFieldKeys()[32]), tables));
        b.setField(188743713, computeOffset(getReaders().get(getFieldKeys()[33]), tables));
        b.setField(188743705, computeOffset(getReaders().get(getFieldKeys()[25]), tables));
        b.setField(188743690, computeOffset(getReaders().get(getFieldKeys()[10]), tables));
        b.setField(188743711, computeOffset(getReaders().get(getFieldKeys()[31]), tables));
        b.setField(188743850, computeOffset(getReaders().get(getFieldKeys()[170]), tables));
        b.setField(188743845, computeOffset(getReaders().get(getFieldKeys()[165]), tables));
        b.setField(188743684, computeOffset(getReaders().get(getFieldKeys()[4]), tables));
        b.setField(188743779, computeOffset(getReaders().get(getFieldKeys()[99]), tables));
        b.setField(188744118, computeOffset(getReaders().get(getFieldKeys()[438]), tables));
        b.setField(188743715, computeOffset(getReaders().get(getFieldKeys()[35]), tables));
        b.setField(188743780, computeOffset(getReaders().get(getFieldKeys()[100]), tables));
        b.setField(188743808, computeOffset(getReaders().get(getFieldKeys()[128]), tables));
        b.setField(188743680, computeOffset(getReaders().get(getFieldKeys()[0]), tables));
        b.setField(188743694, computeOffset(getReaders().get(getFieldKeys()[14]), tables));
        b.setField(188743695, computeOffset(getReaders().get(getFieldKeys()[15]), tables));
        // Slot 402 is optional: its reader is used only when getReaders() holds that key.
        PropertyReader mark;
        mark = null;
        if (getReaders().containsKey(getFieldKeys()[402]))
        {
            mark = getReaders().get(getFieldKeys()[402]);
        }
        // With a reader, its own getOffset() is used rather than computeOffset against tables.
        // Without one, the value falls back to the field set from slot 40 plus 8, so this line
        // must run after that setField; if slot 40 gave 200, the fallback is 208.
        b.setField(188744082, mark != null ? mark.getOffset() : b.getField(188743720) + 8);
    }

    /**
     * Decodes one task into output. setProject runs before any reading, and fixed2 serves three
     * roles: the tables map for the offsets, one of the StreamBlocks, and an input to
     * completeRead. StreamBlocks takes the byte blocks in a different order from this method's
     * parameters, so keep the argument order below as it is.
     */
    public void writeStructure(int taskId, ProjectTask output, IDictionaryBase<Integer, byte[]> fixed2, byte[] varying1, byte[] varyingResource1, byte[] fixedResource2, byte[] varying2, Project project, IDictionaryBase<Integer, Integer> taskRef)
    {
        setProject(project);
        // A new BaseValue per call keeps the offsets of one task out of the next.
        BaseValue b = new BaseValue();
        serializeTables(b, fixed2);
        // TaskFieldReader reads the task's fields using the offsets now held in b and the loader's
        // table.
        new TaskFieldReader(project, b).read(output, new StreamBlocks(varyingResource1, varying1, varying2, fixedResource2, fixed2, taskRef), getLoader().getTable());
        completeRead(taskId, output, fixed2, varying1, fixedResource2);
    }

    /**
     * Fills each key slot with an integer pair. serializeTables reaches these pairs only by slot
     * index, so renumbering a slot here without changing it there breaks the lookup. Array slots
     * not assigned here keep whatever value they already had.
     */
    @Override
    protected void buildFieldReaders()
    {
        getFieldKeys()[7] = new KeyedValue<Integer, Integer>(3, 58);
        getFieldKeys()[28] = new KeyedValue<Integer, Integer>(6, 57);
        getFieldKeys()[42] = new KeyedValue<Integer, Integer>(2, 56);
        getFieldKeys()[169] = new KeyedValue<Integer, Integer>(3, 59);
        getFieldKeys()[164] = new KeyedValue<Integer, Integer>(16, 61);
        getFieldKeys()[41] = new KeyedValue<Integer, Integer>(2, 55);
        getFieldKeys()[2] = new KeyedValue<Integer, Integer>(16, 60);
        getFieldKeys()[120] = new KeyedValue<Integer, Integer>(5, 69);
        getFieldKeys()[11] = new KeyedValue<Integer, Integer>(3, 88);
        getFieldKeys()[12] = new KeyedValue<Integer, Integer>(3, 87);
        getFieldKeys()[402] = new KeyedValue<Integer, Integer>(17, 72);
        getFieldKeys()[18] = new KeyedValue<Integer, Integer>(2, 73);
        getFieldKeys()[17] = new KeyedValue<Integer, Integer>(10, 71);
        getFieldKeys()[5] = new KeyedValue<Integer, Integer>(3, 53);
        getFieldKeys()[93] = new KeyedValue<Integer, Integer>(2, 5);
        getFieldKeys()[83] = new KeyedValue<Integer, Integer>(8, 70);
        getFieldKeys()[437] = new KeyedValue<Integer, Integer>(2, 74);
        getFieldKeys()[29] = new KeyedValue<Integer, Integer>(6, 14);
        getFieldKeys()[178] = new KeyedValue<Integer, Integer>(15, 78);
        getFieldKeys()[20] = new KeyedValue<Integer, Integer>(21, 77);
        getFieldKeys()[36] = new KeyedValue<Integer, Integer>(2, 13);
        getFieldKeys()[46] = new KeyedValue<Integer, Integer>(28, 42);
        getFieldKeys()[439] = new KeyedValue<Integer, Integer>(17, 48);
        getFieldKeys()[200] = new KeyedValue<Integer, Integer>(9, 50);
        getFieldKeys()[21] = new KeyedValue<Integer, Integer>(17, 45);
        getFieldKeys()[1143] = new KeyedValue<Integer, Integer>(25, 101);
        getFieldKeys()[38] = new KeyedValue<Integer, Integer>(2, 38);
        getFieldKeys()[37] = new KeyedValue<Integer, Integer>(2, 37);
        getFieldKeys()[255] = new KeyedValue<Integer, Integer>(17, 35);
        getFieldKeys()[1122] = new KeyedValue<Integer, Integer>(29, 90);
        getFieldKeys()[40] = new KeyedValue<Integer, Integer>(2, 40);
        getFieldKeys()[39] = new KeyedValue<Integer, Integer>(2, 39);
        getFieldKeys()[14] = new KeyedValue<Integer, Integer>(1, 2);
        getFieldKeys()[15] = new KeyedValue<Integer, Integer>(18, 103);
        getFieldKeys()[102] = new KeyedValue<Integer, Integer>(1, 9);
        getFieldKeys()[249] = new KeyedValue<Integer, Integer>(19, 10);
        getFieldKeys()[32] = new KeyedValue<Integer, Integer>(19, 51);
        getFieldKeys()[33] = new KeyedValue<Integer, Integer>(19, 52);
        getFieldKeys()[25] = new KeyedValue<Integer, Integer>(12, 11);
        getFieldKeys()[10] = new KeyedValue<Integer, Integer>(3, 65);
        getFieldKeys()[31] = new KeyedValue<Integer, Integer>(6, 64);
        getFieldKeys()[170] = new KeyedValue<Integer, Integer>(3, 68);
        getFieldKeys()[165] = new KeyedValue<Integer, Integer>(16, 67);
        getFieldKeys()[4] = new KeyedValue<Integer, Integer>(16, 66);
        getFieldKeys()[99] = new KeyedValue<Integer, Integer>(2, 19);
        getFieldKeys()[438] = new KeyedValue<Integer, Integer>(17, 47);
        getFieldKeys()[35] = new KeyedValue<Integer, Integer>(2, 12);
        getFieldKeys()[100] = new KeyedValue<Integer, Integer>(2, 18);
        getFieldKeys()[128] = new KeyedValue<Integer, Integer>(13, 3);
        getFieldKeys()[3] = new KeyedValue<Integer, Integer>(28, 43);
        getFieldKeys()[16] = new KeyedValue<Integer, Integer>(1, 7);
        getFieldKeys()[0] = new KeyedValue<Integer, Integer>(16, 17);
    }
}
