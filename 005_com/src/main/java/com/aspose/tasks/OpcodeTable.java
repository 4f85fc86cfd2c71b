/*
 * Supplies RecordMatcher, through getRecords, with one shared map from twenty codes to BytePattern
 * values, built once when the class initializes. The only instance comes from getInstance, and
 * every call to getRecords returns the same map.
 */
package com.aspose.tasks;

/// <summary>
/// Singleton table that maps codes to their byte patterns.
/// </summary>
class OpcodeTable extends RecordMatcher
{
    /**
     * Declared before instance, so static initialization builds it before the private constructor
     * runs.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, BytePattern> opcodeMap = buildOpcodeMap();
    private static OpcodeTable instance = new OpcodeTable();

    private OpcodeTable()
    {
    }

    public static OpcodeTable getInstance()
    {
        return instance;
    }

    @Override
    protected com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, BytePattern> getRecords()
    {
        return opcodeMap;
    }

    /// <summary>
    /// Builds the map; the key is the code, the value its byte pattern.
    /// </summary>
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, BytePattern> buildOpcodeMap()
    {
        com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, BytePattern> map = new com.aspose.tasks.private_.collections2.HashIntMap<>();

        // Each key is repeated as the pattern's first argument. Codes 205521022 to 205521031 step
        // the third argument through 64 and 128 on second argument 28, then through 1 to 128 on
        // 29, each next code taking the next power of two; so 205521031 gets (29, 128).
        map.put(Integer.valueOf(205521023), new BytePattern(205521023, 28, 128));
        map.put(Integer.valueOf(205521024), new BytePattern(205521024, 29, 1));
        map.put(Integer.valueOf(205521025), new BytePattern(205521025, 29, 2));
        map.put(Integer.valueOf(205521026), new BytePattern(205521026, 29, 4));
        map.put(Integer.valueOf(205521027), new BytePattern(205521027, 29, 8));
        map.put(Integer.valueOf(205521028), new BytePattern(205521028, 29, 16));
        map.put(Integer.valueOf(205521029), new BytePattern(205521029, 29, 32));
        map.put(Integer.valueOf(205521030), new BytePattern(205521030, 29, 64));
        map.put(Integer.valueOf(205521031), new BytePattern(205521031, 29, 128));
        map.put(Integer.valueOf(205521022), new BytePattern(205521022, 28, 64));
        map.put(Integer.valueOf(205521091), new BytePattern(205521091, 30, 1));

        // After 205521091 took (30, 1), codes 205521092 to 205521098 continue on 30. Codes
        // 205521099 and 205521100 then restart at 1 and 2 on 31, so no two codes share a pair.
        map.put(Integer.valueOf(205521092), new BytePattern(205521092, 30, 2));
        map.put(Integer.valueOf(205521093), new BytePattern(205521093, 30, 4));
        map.put(Integer.valueOf(205521094), new BytePattern(205521094, 30, 8));
        map.put(Integer.valueOf(205521095), new BytePattern(205521095, 30, 16));
        map.put(Integer.valueOf(205521096), new BytePattern(205521096, 30, 32));
        map.put(Integer.valueOf(205521097), new BytePattern(205521097, 30, 64));
        map.put(Integer.valueOf(205521098), new BytePattern(205521098, 30, 128));

        map.put(Integer.valueOf(205521099), new BytePattern(205521099, 31, 1));
        map.put(Integer.valueOf(205521100), new BytePattern(205521100, 31, 2));

        return map;
    }
}
