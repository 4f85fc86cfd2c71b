/*
 * Holds one fixed table of 100 integer type codes and the identifier each maps to. The table is
 * filled once, during class initialization, and only read after that. buildCodeMap runs seven
 * helpers, each putting one contiguous key range into a single HashIntMap, and the static block
 * stores the result in the shared codeMap. Callers take the one instance from getInstance, walk
 * the keys with getCodeKeys and resolve each key with lookupCode. RecordLoader3 does exactly this,
 * checking each key against its value dictionary before the lookup.
 */
package com.aspose.tasks;

/// <summary>
/// Singleton registry that maps type codes to their identifiers.
/// </summary>
class CodeIdMap
{
    /**
     * This field is created before the static block below runs. That does no harm, because the
     * private constructor reads nothing, and getInstance returns only after class initialization
     * has finished filling codeMap.
     */
    private static CodeIdMap instance = new CodeIdMap();
    /**
     * The map is static, not per-instance, so every caller of getInstance sees the same map;
     * nothing in this class writes to it after buildCodeMap returns.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codeMap;
    
    static
    {
        // Static initializers run in textual order, so this runs after the instance field above.
        // No put happens anywhere else, so the key set is fixed from here on.
        codeMap = buildCodeMap();
    }
    
    /**
     * The constructor is private, so the static field holds the only instance.
     */
    private CodeIdMap() { }
    
    /**
     * Gets the singleton instance of this code-to-ID map.
     */
    public static CodeIdMap getInstance()
    {
        return instance;
    }
    
    /**
     * Gets all registered type-code keys.
     */
    public com.aspose.tasks.private_.collections2.ICollectionBase<Integer> getCodeKeys()
    {
        // The keys are 15 to 94, 108 to 117 and 128 to 137, with none in 95 to 107 or 118 to 127,
        // so callers can't assume one contiguous run.
        return codeMap.getKeys();
    }
    
    // --- Registration helpers ---
    // Each method registers its entries into the supplied IDictionaryBase.
    
    /**
     * Style entries (0x80-0x89).
     */
    private static void addStyleIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // Keys 128 to 130 take the consecutive identifiers 205521019 to 205521021, while 131
        // onward jump to a second run starting at 205521062. Most groups below split the same way
        // into a short low run and a longer high run.
        codes.put(Integer.valueOf(128), Integer.valueOf(205521019));
        codes.put(Integer.valueOf(129), Integer.valueOf(205521020));
        codes.put(Integer.valueOf(130), Integer.valueOf(205521021));
        codes.put(Integer.valueOf(131), Integer.valueOf(205521062));
        codes.put(Integer.valueOf(132), Integer.valueOf(205521063));
        codes.put(Integer.valueOf(133), Integer.valueOf(205521064));
        codes.put(Integer.valueOf(134), Integer.valueOf(205521065));
        codes.put(Integer.valueOf(135), Integer.valueOf(205521066));
        codes.put(Integer.valueOf(136), Integer.valueOf(205521067));
        codes.put(Integer.valueOf(137), Integer.valueOf(205521068));
    }
    
    /**
     * Text entries (0x6C-0x75).
     */
    private static void addTextIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // All ten keys here map to one unbroken run, 205521069 to 205521078, which starts right
        // after the style group's last identifier, 205521068.
        codes.put(Integer.valueOf(108), Integer.valueOf(205521069));
        codes.put(Integer.valueOf(109), Integer.valueOf(205521070));
        codes.put(Integer.valueOf(110), Integer.valueOf(205521071));
        codes.put(Integer.valueOf(111), Integer.valueOf(205521072));
        codes.put(Integer.valueOf(112), Integer.valueOf(205521073));
        codes.put(Integer.valueOf(113), Integer.valueOf(205521074));
        codes.put(Integer.valueOf(114), Integer.valueOf(205521075));
        codes.put(Integer.valueOf(115), Integer.valueOf(205521076));
        codes.put(Integer.valueOf(116), Integer.valueOf(205521077));
        codes.put(Integer.valueOf(117), Integer.valueOf(205521078));
    }
    
    /**
     * Sheet entries (0x55-0x5E).
     */
    private static void addSheetIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // Keys 85 to 87 map to 205521013 to 205521015. Key 88 continues from 205521079, just after
        // the text group's last identifier.
        codes.put(Integer.valueOf(85), Integer.valueOf(205521013));
        codes.put(Integer.valueOf(86), Integer.valueOf(205521014));
        codes.put(Integer.valueOf(87), Integer.valueOf(205521015));
        codes.put(Integer.valueOf(88), Integer.valueOf(205521079));
        codes.put(Integer.valueOf(89), Integer.valueOf(205521080));
        codes.put(Integer.valueOf(90), Integer.valueOf(205521081));
        codes.put(Integer.valueOf(91), Integer.valueOf(205521082));
        codes.put(Integer.valueOf(92), Integer.valueOf(205521083));
        codes.put(Integer.valueOf(93), Integer.valueOf(205521084));
        codes.put(Integer.valueOf(94), Integer.valueOf(205521085));
    }
    
    /**
     * Table entries (0x37-0x40).
     */
    private static void addTableIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // Keys 55 to 59 map to 205521003 to 205521007, and 60 onward continue at 205521086, after
        // the sheet group's 205521085. For example, lookupCode(60) returns 205521086.
        codes.put(Integer.valueOf(55), Integer.valueOf(205521003));
        codes.put(Integer.valueOf(56), Integer.valueOf(205521004));
        codes.put(Integer.valueOf(57), Integer.valueOf(205521005));
        codes.put(Integer.valueOf(58), Integer.valueOf(205521006));
        codes.put(Integer.valueOf(59), Integer.valueOf(205521007));
        codes.put(Integer.valueOf(60), Integer.valueOf(205521086));
        codes.put(Integer.valueOf(61), Integer.valueOf(205521087));
        codes.put(Integer.valueOf(62), Integer.valueOf(205521088));
        codes.put(Integer.valueOf(63), Integer.valueOf(205521089));
        codes.put(Integer.valueOf(64), Integer.valueOf(205521090));
    }
    
    /**
     * Column entries (0x41-0x54).
     */
    private static void addColumnIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // Keys 65 to 69 map to 205521008 to 205521012, and 70 to 84 map to 205521101 to 205521115.
        // The identifiers 205521091 to 205521100, skipped between the table and column groups, are
        // the keys OpcodeTable registers.
        codes.put(Integer.valueOf(65), Integer.valueOf(205521008));
        codes.put(Integer.valueOf(66), Integer.valueOf(205521009));
        codes.put(Integer.valueOf(67), Integer.valueOf(205521010));
        codes.put(Integer.valueOf(68), Integer.valueOf(205521011));
        codes.put(Integer.valueOf(69), Integer.valueOf(205521012));
        codes.put(Integer.valueOf(70), Integer.valueOf(205521101));
        codes.put(Integer.valueOf(71), Integer.valueOf(205521102));
        codes.put(Integer.valueOf(72), Integer.valueOf(205521103));
        codes.put(Integer.valueOf(73), Integer.valueOf(205521104));
        codes.put(Integer.valueOf(74), Integer.valueOf(205521105));
        codes.put(Integer.valueOf(75), Integer.valueOf(205521106));
        codes.put(Integer.valueOf(76), Integer.valueOf(205521107));
        codes.put(Integer.valueOf(77), Integer.valueOf(205521108));
        codes.put(Integer.valueOf(78), Integer.valueOf(205521109));
        codes.put(Integer.valueOf(79), Integer.valueOf(205521110));
        codes.put(Integer.valueOf(80), Integer.valueOf(205521111));
        codes.put(Integer.valueOf(81), Integer.valueOf(205521112));
        codes.put(Integer.valueOf(82), Integer.valueOf(205521113));
        codes.put(Integer.valueOf(83), Integer.valueOf(205521114));
        codes.put(Integer.valueOf(84), Integer.valueOf(205521115));
    }
    
    /**
     * Row entries (0x2D-0x36).
     */
    private static void addRowIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // Keys 45 to 49 map to 205520998 to 205521002, the run just below the table group's
        // 205521003. Keys 50 onward continue at 205521116, after the column group's last
        // identifier.
        codes.put(Integer.valueOf(45), Integer.valueOf(205520998));
        codes.put(Integer.valueOf(46), Integer.valueOf(205520999));
        codes.put(Integer.valueOf(47), Integer.valueOf(205521000));
        codes.put(Integer.valueOf(48), Integer.valueOf(205521001));
        codes.put(Integer.valueOf(49), Integer.valueOf(205521002));
        codes.put(Integer.valueOf(50), Integer.valueOf(205521116));
        codes.put(Integer.valueOf(51), Integer.valueOf(205521117));
        codes.put(Integer.valueOf(52), Integer.valueOf(205521118));
        codes.put(Integer.valueOf(53), Integer.valueOf(205521119));
        codes.put(Integer.valueOf(54), Integer.valueOf(205521120));
    }
    
    /**
     * Record identifier entries (0x0F-0x2C).
     */
    private static void addRecordIds(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> codes)
    {
        // The low identifiers come in three runs: 205520904 to 205520905, 205520926 to 205520928,
        // and 205520993 to 205520997. After them, keys 25 to 44 take 205521121 to 205521140.
        codes.put(Integer.valueOf(15), Integer.valueOf(205520904));
        codes.put(Integer.valueOf(16), Integer.valueOf(205520905));
        codes.put(Integer.valueOf(17), Integer.valueOf(205520926));
        codes.put(Integer.valueOf(18), Integer.valueOf(205520927));
        codes.put(Integer.valueOf(19), Integer.valueOf(205520928));
        codes.put(Integer.valueOf(20), Integer.valueOf(205520993));
        codes.put(Integer.valueOf(21), Integer.valueOf(205520994));
        codes.put(Integer.valueOf(22), Integer.valueOf(205520995));
        codes.put(Integer.valueOf(23), Integer.valueOf(205520996));
        codes.put(Integer.valueOf(24), Integer.valueOf(205520997));
        codes.put(Integer.valueOf(25), Integer.valueOf(205521121));
        codes.put(Integer.valueOf(26), Integer.valueOf(205521122));
        codes.put(Integer.valueOf(27), Integer.valueOf(205521123));
        codes.put(Integer.valueOf(28), Integer.valueOf(205521124));
        codes.put(Integer.valueOf(29), Integer.valueOf(205521125));
        codes.put(Integer.valueOf(30), Integer.valueOf(205521126));
        codes.put(Integer.valueOf(31), Integer.valueOf(205521127));
        codes.put(Integer.valueOf(32), Integer.valueOf(205521128));
        codes.put(Integer.valueOf(33), Integer.valueOf(205521129));
        codes.put(Integer.valueOf(34), Integer.valueOf(205521130));
        codes.put(Integer.valueOf(35), Integer.valueOf(205521131));
        codes.put(Integer.valueOf(36), Integer.valueOf(205521132));
        codes.put(Integer.valueOf(37), Integer.valueOf(205521133));
        codes.put(Integer.valueOf(38), Integer.valueOf(205521134));
        codes.put(Integer.valueOf(39), Integer.valueOf(205521135));
        codes.put(Integer.valueOf(40), Integer.valueOf(205521136));
        codes.put(Integer.valueOf(41), Integer.valueOf(205521137));
        codes.put(Integer.valueOf(42), Integer.valueOf(205521138));
        codes.put(Integer.valueOf(43), Integer.valueOf(205521139));
        codes.put(Integer.valueOf(44), Integer.valueOf(205521140));
    }
    
    /**
     * Builds the full map from the seven section-specific helpers.
     */
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> buildCodeMap()
    {
        // Across the seven groups no key repeats and no identifier repeats. So the call order
        // below does not change the result, and each identifier belongs to exactly one key.
        com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> map = new com.aspose.tasks.private_.collections2.HashIntMap<>();
        addRecordIds(map);   // 0x0F-0x2C  (30)
        addStyleIds(map);    // 0x80-0x89  (10)
        addTextIds(map);     // 0x6C-0x75  (10)
        addSheetIds(map);    // 0x55-0x5E  (10)
        addTableIds(map);    // 0x37-0x40  (10)
        addColumnIds(map);   // 0x41-0x54  (20)
        addRowIds(map);      // 0x2D-0x36  (10)
        return map;
    }
    
    /**
     * Looks up the identifier registered for a type code.
     * 
     * @param code type code to look up
     * @return the registered identifier
     */
    public int lookupCode(int code)
    {
        // This lookup relies on the key being registered; RecordLoader3 calls it only with keys
        // taken from getCodeKeys. Example: lookupCode(45) finds 205520998, put there by addRowIds.
        return codeMap.get(Integer.valueOf(code)).intValue();
    }
}
