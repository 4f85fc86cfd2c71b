/*
 * Holds one shared table from int keys to strings, built once and then read by key. The static
 * INSTANCE field is set when the class is initialised. Its private constructor calls
 * createMessageMap, which creates a HashIntMap and hands it to nine register methods in a fixed
 * order. Each of those methods passes key and string pairs to the map's b method, with every
 * string produced by ByteUtil.decode. The finished table is kept in the final messages field, and
 * callers reach it only through getInstance and then hasMessage or getMessage, which consult it
 * through e and a. All nine register methods are private and called only from createMessageMap, so
 * all 260 registrations finish before any lookup can run.
 */
package com.aspose.tasks;

/**
 * Package-private, so only classes in com.aspose.tasks can call getInstance. Because the
 * constructor is private, INSTANCE is the only object of this class that the code here creates.
 */
class MessageCatalog
{
	/**
	 * Created eagerly during class initialisation, which the JVM runs once per class loader. Every
	 * getInstance call returns this same object, and the whole table is built before the first
	 * lookup, even if a caller only ever needs one key.
	 */
	private static final MessageCatalog INSTANCE = new MessageCatalog();
	/**
	 * Declared with Integer keys and String values. It is assigned only in the constructor and
	 * never reassigned, so the table built there is the one every later lookup goes through.
	 */
	private final com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> messages;

	private MessageCatalog()
	{
		// Building the table here, rather than on first lookup, means neither lookup method needs
		// a null check or an initialisation step of its own.
		this.messages = createMessageMap();
	}

	/**
	 * Needs no synchronisation of its own, because INSTANCE is a final static set during class
	 * initialisation. Any thread that reaches this method sees the fully constructed object and
	 * its table.
	 */
	public static MessageCatalog getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Registers 20 keys in four consecutive runs: 205521019 to 205521021, 205521062 to 205521068,
	 * 188743786 to 188743788 and 188743938 to 188743944. Each key is paired with the string that
	 * ByteUtil.decode returns for its inline array.
	 */
	private static void registerGroupB(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521019, ByteUtil.decode(new byte[]{}));
		map.b(205521020, ByteUtil.decode(new byte[]{}));
		map.b(205521021, ByteUtil.decode(new byte[]{}));
		map.b(205521062, ByteUtil.decode(new byte[]{}));
		map.b(205521063, ByteUtil.decode(new byte[]{}));
		map.b(205521064, ByteUtil.decode(new byte[]{}));
		map.b(205521065, ByteUtil.decode(new byte[]{}));
		map.b(205521066, ByteUtil.decode(new byte[]{}));
		map.b(205521067, ByteUtil.decode(new byte[]{}));
		map.b(205521068, ByteUtil.decode(new byte[]{}));
		map.b(188743786, ByteUtil.decode(new byte[]{}));
		map.b(188743787, ByteUtil.decode(new byte[]{}));
		map.b(188743788, ByteUtil.decode(new byte[]{}));
		map.b(188743938, ByteUtil.decode(new byte[]{}));
		map.b(188743939, ByteUtil.decode(new byte[]{}));
		map.b(188743940, ByteUtil.decode(new byte[]{}));
		map.b(188743941, ByteUtil.decode(new byte[]{}));
		map.b(188743942, ByteUtil.decode(new byte[]{}));
		map.b(188743943, ByteUtil.decode(new byte[]{}));
		map.b(188743944, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 20 keys in two runs of ten, 205521069 to 205521078 and 188743945 to 188743954. The
	 * first run starts right after registerGroupB's run ends at 205521068, so the two groups split
	 * one contiguous span between them.
	 */
	private static void registerGroupA(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521069, ByteUtil.decode(new byte[]{}));
		map.b(205521070, ByteUtil.decode(new byte[]{}));
		map.b(205521071, ByteUtil.decode(new byte[]{}));
		map.b(205521072, ByteUtil.decode(new byte[]{}));
		map.b(205521073, ByteUtil.decode(new byte[]{}));
		map.b(205521074, ByteUtil.decode(new byte[]{}));
		map.b(205521075, ByteUtil.decode(new byte[]{}));
		map.b(205521076, ByteUtil.decode(new byte[]{}));
		map.b(205521077, ByteUtil.decode(new byte[]{}));
		map.b(205521078, ByteUtil.decode(new byte[]{}));
		map.b(188743945, ByteUtil.decode(new byte[]{}));
		map.b(188743946, ByteUtil.decode(new byte[]{}));
		map.b(188743947, ByteUtil.decode(new byte[]{}));
		map.b(188743948, ByteUtil.decode(new byte[]{}));
		map.b(188743949, ByteUtil.decode(new byte[]{}));
		map.b(188743950, ByteUtil.decode(new byte[]{}));
		map.b(188743951, ByteUtil.decode(new byte[]{}));
		map.b(188743952, ByteUtil.decode(new byte[]{}));
		map.b(188743953, ByteUtil.decode(new byte[]{}));
		map.b(188743954, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 20 keys: 205521013 to 205521015, 205521079 to 205521085, 188743783 to 188743785
	 * and 188743955 to 188743961. Its 188743783 run ends one below registerGroupB's 188743786, and
	 * 188743955 follows right after registerGroupA's 188743954.
	 */
	private static void registerGroupC(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521013, ByteUtil.decode(new byte[]{}));
		map.b(205521014, ByteUtil.decode(new byte[]{}));
		map.b(205521015, ByteUtil.decode(new byte[]{}));
		map.b(205521079, ByteUtil.decode(new byte[]{}));
		map.b(205521080, ByteUtil.decode(new byte[]{}));
		map.b(205521081, ByteUtil.decode(new byte[]{}));
		map.b(205521082, ByteUtil.decode(new byte[]{}));
		map.b(205521083, ByteUtil.decode(new byte[]{}));
		map.b(205521084, ByteUtil.decode(new byte[]{}));
		map.b(205521085, ByteUtil.decode(new byte[]{}));
		map.b(188743783, ByteUtil.decode(new byte[]{}));
		map.b(188743784, ByteUtil.decode(new byte[]{}));
		map.b(188743785, ByteUtil.decode(new byte[]{}));
		map.b(188743955, ByteUtil.decode(new byte[]{}));
		map.b(188743956, ByteUtil.decode(new byte[]{}));
		map.b(188743957, ByteUtil.decode(new byte[]{}));
		map.b(188743958, ByteUtil.decode(new byte[]{}));
		map.b(188743959, ByteUtil.decode(new byte[]{}));
		map.b(188743960, ByteUtil.decode(new byte[]{}));
		map.b(188743961, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 20 keys, and two of its bands are spaced rather than consecutive. Keys 188743733
	 * to 188743745 go up in steps of three, interleaved with registerGroupI and registerGroupH:
	 * 188743731 is I, 188743732 is H and 188743733 is D, and the pattern repeats. Keys 188743963
	 * to 188743971 take the odd numbers beside registerGroupH's even ones. The keys 205521003 to
	 * 205521007 and 205521086 to 205521090 are plain runs.
	 */
	private static void registerGroupD(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521003, ByteUtil.decode(new byte[]{}));
		map.b(205521004, ByteUtil.decode(new byte[]{}));
		map.b(205521005, ByteUtil.decode(new byte[]{}));
		map.b(205521006, ByteUtil.decode(new byte[]{}));
		map.b(205521007, ByteUtil.decode(new byte[]{}));
		map.b(205521086, ByteUtil.decode(new byte[]{}));
		map.b(205521087, ByteUtil.decode(new byte[]{}));
		map.b(205521088, ByteUtil.decode(new byte[]{}));
		map.b(205521089, ByteUtil.decode(new byte[]{}));
		map.b(205521090, ByteUtil.decode(new byte[]{}));
		map.b(188743733, ByteUtil.decode(new byte[]{}));
		map.b(188743736, ByteUtil.decode(new byte[]{}));
		map.b(188743739, ByteUtil.decode(new byte[]{}));
		map.b(188743742, ByteUtil.decode(new byte[]{}));
		map.b(188743745, ByteUtil.decode(new byte[]{}));
		map.b(188743963, ByteUtil.decode(new byte[]{}));
		map.b(188743965, ByteUtil.decode(new byte[]{}));
		map.b(188743967, ByteUtil.decode(new byte[]{}));
		map.b(188743969, ByteUtil.decode(new byte[]{}));
		map.b(188743971, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 40 keys, twice the size of most groups, in four runs: 205521022 to 205521031,
	 * 205521091 to 205521100, 188743752 to 188743761 and 188743972 to 188743981. Within the first
	 * run, 205521022 is passed last, after 205521031.
	 */
	private static void registerGroupE(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521023, ByteUtil.decode(new byte[]{}));
		map.b(205521024, ByteUtil.decode(new byte[]{}));
		map.b(205521025, ByteUtil.decode(new byte[]{}));
		map.b(205521026, ByteUtil.decode(new byte[]{}));
		map.b(205521027, ByteUtil.decode(new byte[]{}));
		map.b(205521028, ByteUtil.decode(new byte[]{}));
		map.b(205521029, ByteUtil.decode(new byte[]{}));
		map.b(205521030, ByteUtil.decode(new byte[]{}));
		map.b(205521031, ByteUtil.decode(new byte[]{}));
		map.b(205521022, ByteUtil.decode(new byte[]{}));
		map.b(205521091, ByteUtil.decode(new byte[]{}));
		map.b(205521092, ByteUtil.decode(new byte[]{}));
		map.b(205521093, ByteUtil.decode(new byte[]{}));
		map.b(205521094, ByteUtil.decode(new byte[]{}));
		map.b(205521095, ByteUtil.decode(new byte[]{}));
		map.b(205521096, ByteUtil.decode(new byte[]{}));
		map.b(205521097, ByteUtil.decode(new byte[]{}));
		map.b(205521098, ByteUtil.decode(new byte[]{}));
		map.b(205521099, ByteUtil.decode(new byte[]{}));
		map.b(205521100, ByteUtil.decode(new byte[]{}));
		map.b(188743752, ByteUtil.decode(new byte[]{}));
		map.b(188743753, ByteUtil.decode(new byte[]{}));
		map.b(188743754, ByteUtil.decode(new byte[]{}));
		map.b(188743755, ByteUtil.decode(new byte[]{}));
		map.b(188743756, ByteUtil.decode(new byte[]{}));
		map.b(188743757, ByteUtil.decode(new byte[]{}));
		map.b(188743758, ByteUtil.decode(new byte[]{}));
		map.b(188743759, ByteUtil.decode(new byte[]{}));
		map.b(188743760, ByteUtil.decode(new byte[]{}));
		map.b(188743761, ByteUtil.decode(new byte[]{}));
		map.b(188743972, ByteUtil.decode(new byte[]{}));
		map.b(188743973, ByteUtil.decode(new byte[]{}));
		map.b(188743974, ByteUtil.decode(new byte[]{}));
		map.b(188743975, ByteUtil.decode(new byte[]{}));
		map.b(188743976, ByteUtil.decode(new byte[]{}));
		map.b(188743977, ByteUtil.decode(new byte[]{}));
		map.b(188743978, ByteUtil.decode(new byte[]{}));
		map.b(188743979, ByteUtil.decode(new byte[]{}));
		map.b(188743980, ByteUtil.decode(new byte[]{}));
		map.b(188743981, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 40 keys in four runs of different lengths: 5 from 205521008, 15 from 205521101, 5
	 * from 188743767 and 15 from 188743982. The two 15-key runs end at 205521115 and 188743996.
	 */
	private static void registerGroupF(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521008, ByteUtil.decode(new byte[]{}));
		map.b(205521009, ByteUtil.decode(new byte[]{}));
		map.b(205521010, ByteUtil.decode(new byte[]{}));
		map.b(205521011, ByteUtil.decode(new byte[]{}));
		map.b(205521012, ByteUtil.decode(new byte[]{}));
		map.b(205521101, ByteUtil.decode(new byte[]{}));
		map.b(205521102, ByteUtil.decode(new byte[]{}));
		map.b(205521103, ByteUtil.decode(new byte[]{}));
		map.b(205521104, ByteUtil.decode(new byte[]{}));
		map.b(205521105, ByteUtil.decode(new byte[]{}));
		map.b(205521106, ByteUtil.decode(new byte[]{}));
		map.b(205521107, ByteUtil.decode(new byte[]{}));
		map.b(205521108, ByteUtil.decode(new byte[]{}));
		map.b(205521109, ByteUtil.decode(new byte[]{}));
		map.b(205521110, ByteUtil.decode(new byte[]{}));
		map.b(205521111, ByteUtil.decode(new byte[]{}));
		map.b(205521112, ByteUtil.decode(new byte[]{}));
		map.b(205521113, ByteUtil.decode(new byte[]{}));
		map.b(205521114, ByteUtil.decode(new byte[]{}));
		map.b(205521115, ByteUtil.decode(new byte[]{}));
		map.b(188743767, ByteUtil.decode(new byte[]{}));
		map.b(188743768, ByteUtil.decode(new byte[]{}));
		map.b(188743769, ByteUtil.decode(new byte[]{}));
		map.b(188743770, ByteUtil.decode(new byte[]{}));
		map.b(188743771, ByteUtil.decode(new byte[]{}));
		map.b(188743982, ByteUtil.decode(new byte[]{}));
		map.b(188743983, ByteUtil.decode(new byte[]{}));
		map.b(188743984, ByteUtil.decode(new byte[]{}));
		map.b(188743985, ByteUtil.decode(new byte[]{}));
		map.b(188743986, ByteUtil.decode(new byte[]{}));
		map.b(188743987, ByteUtil.decode(new byte[]{}));
		map.b(188743988, ByteUtil.decode(new byte[]{}));
		map.b(188743989, ByteUtil.decode(new byte[]{}));
		map.b(188743990, ByteUtil.decode(new byte[]{}));
		map.b(188743991, ByteUtil.decode(new byte[]{}));
		map.b(188743992, ByteUtil.decode(new byte[]{}));
		map.b(188743993, ByteUtil.decode(new byte[]{}));
		map.b(188743994, ByteUtil.decode(new byte[]{}));
		map.b(188743995, ByteUtil.decode(new byte[]{}));
		map.b(188743996, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 20 keys using only even numbers: 205521174 to 205521192 and 188744096 to
	 * 188744114, each run stepping by 2. For example, 188744096, 188744098 and so on up to
	 * 188744114 give ten keys. No odd key between them is registered anywhere in this class.
	 */
	private static void registerGroupG(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205521174, ByteUtil.decode(new byte[]{}));
		map.b(205521176, ByteUtil.decode(new byte[]{}));
		map.b(205521178, ByteUtil.decode(new byte[]{}));
		map.b(205521180, ByteUtil.decode(new byte[]{}));
		map.b(205521182, ByteUtil.decode(new byte[]{}));
		map.b(205521184, ByteUtil.decode(new byte[]{}));
		map.b(205521186, ByteUtil.decode(new byte[]{}));
		map.b(205521188, ByteUtil.decode(new byte[]{}));
		map.b(205521190, ByteUtil.decode(new byte[]{}));
		map.b(205521192, ByteUtil.decode(new byte[]{}));
		map.b(188744096, ByteUtil.decode(new byte[]{}));
		map.b(188744098, ByteUtil.decode(new byte[]{}));
		map.b(188744100, ByteUtil.decode(new byte[]{}));
		map.b(188744102, ByteUtil.decode(new byte[]{}));
		map.b(188744104, ByteUtil.decode(new byte[]{}));
		map.b(188744106, ByteUtil.decode(new byte[]{}));
		map.b(188744108, ByteUtil.decode(new byte[]{}));
		map.b(188744110, ByteUtil.decode(new byte[]{}));
		map.b(188744112, ByteUtil.decode(new byte[]{}));
		map.b(188744114, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers 20 keys. The keys 205520998 to 205521002 and 205521116 to 205521120 are plain
	 * runs. The keys 188743732 to 188743744 step by three and the even keys 188743962 to 188743970
	 * step by two, slotting between registerGroupI's and registerGroupD's keys in the same bands.
	 */
	private static void registerGroupH(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205520998, ByteUtil.decode(new byte[]{}));
		map.b(205520999, ByteUtil.decode(new byte[]{}));
		map.b(205521000, ByteUtil.decode(new byte[]{}));
		map.b(205521001, ByteUtil.decode(new byte[]{}));
		map.b(205521002, ByteUtil.decode(new byte[]{}));
		map.b(205521116, ByteUtil.decode(new byte[]{}));
		map.b(205521117, ByteUtil.decode(new byte[]{}));
		map.b(205521118, ByteUtil.decode(new byte[]{}));
		map.b(205521119, ByteUtil.decode(new byte[]{}));
		map.b(205521120, ByteUtil.decode(new byte[]{}));
		map.b(188743732, ByteUtil.decode(new byte[]{}));
		map.b(188743735, ByteUtil.decode(new byte[]{}));
		map.b(188743738, ByteUtil.decode(new byte[]{}));
		map.b(188743741, ByteUtil.decode(new byte[]{}));
		map.b(188743744, ByteUtil.decode(new byte[]{}));
		map.b(188743962, ByteUtil.decode(new byte[]{}));
		map.b(188743964, ByteUtil.decode(new byte[]{}));
		map.b(188743966, ByteUtil.decode(new byte[]{}));
		map.b(188743968, ByteUtil.decode(new byte[]{}));
		map.b(188743970, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Registers the largest group, 60 keys, and createMessageMap calls it first. It starts with
	 * scattered low keys from 205520904, followed by 205521121 to 205521140. Next come 188743731
	 * to 188743743 in steps of three and then 188743746 to 188743750. It ends with 188743997 to
	 * 188744016.
	 */
	private static void registerGroupI(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> map)
	{
		map.b(205520904, ByteUtil.decode(new byte[]{}));
		map.b(205520905, ByteUtil.decode(new byte[]{}));
		map.b(205520926, ByteUtil.decode(new byte[]{}));
		map.b(205520927, ByteUtil.decode(new byte[]{}));
		map.b(205520928, ByteUtil.decode(new byte[]{}));
		map.b(205520993, ByteUtil.decode(new byte[]{}));
		map.b(205520994, ByteUtil.decode(new byte[]{}));
		map.b(205520995, ByteUtil.decode(new byte[]{}));
		map.b(205520996, ByteUtil.decode(new byte[]{}));
		map.b(205520997, ByteUtil.decode(new byte[]{}));
		map.b(205521121, ByteUtil.decode(new byte[]{}));
		map.b(205521122, ByteUtil.decode(new byte[]{}));
		map.b(205521123, ByteUtil.decode(new byte[]{}));
		map.b(205521124, ByteUtil.decode(new byte[]{}));
		map.b(205521125, ByteUtil.decode(new byte[]{}));
		map.b(205521126, ByteUtil.decode(new byte[]{}));
		map.b(205521127, ByteUtil.decode(new byte[]{}));
		map.b(205521128, ByteUtil.decode(new byte[]{}));
		map.b(205521129, ByteUtil.decode(new byte[]{}));
		map.b(205521130, ByteUtil.decode(new byte[]{}));
		map.b(205521131, ByteUtil.decode(new byte[]{}));
		map.b(205521132, ByteUtil.decode(new byte[]{}));
		map.b(205521133, ByteUtil.decode(new byte[]{}));
		map.b(205521134, ByteUtil.decode(new byte[]{}));
		map.b(205521135, ByteUtil.decode(new byte[]{}));
		map.b(205521136, ByteUtil.decode(new byte[]{}));
		map.b(205521137, ByteUtil.decode(new byte[]{}));
		map.b(205521138, ByteUtil.decode(new byte[]{}));
		map.b(205521139, ByteUtil.decode(new byte[]{}));
		map.b(205521140, ByteUtil.decode(new byte[]{}));
		map.b(188743731, ByteUtil.decode(new byte[]{}));
		map.b(188743734, ByteUtil.decode(new byte[]{}));
		map.b(188743737, ByteUtil.decode(new byte[]{}));
		map.b(188743740, ByteUtil.decode(new byte[]{}));
		map.b(188743743, ByteUtil.decode(new byte[]{}));
		map.b(188743746, ByteUtil.decode(new byte[]{}));
		map.b(188743747, ByteUtil.decode(new byte[]{}));
		map.b(188743748, ByteUtil.decode(new byte[]{}));
		map.b(188743749, ByteUtil.decode(new byte[]{}));
		map.b(188743750, ByteUtil.decode(new byte[]{}));
		map.b(188743997, ByteUtil.decode(new byte[]{}));
		map.b(188743998, ByteUtil.decode(new byte[]{}));
		map.b(188743999, ByteUtil.decode(new byte[]{}));
		map.b(188744000, ByteUtil.decode(new byte[]{}));
		map.b(188744001, ByteUtil.decode(new byte[]{}));
		map.b(188744002, ByteUtil.decode(new byte[]{}));
		map.b(188744003, ByteUtil.decode(new byte[]{}));
		map.b(188744004, ByteUtil.decode(new byte[]{}));
		map.b(188744005, ByteUtil.decode(new byte[]{}));
		map.b(188744006, ByteUtil.decode(new byte[]{}));
		map.b(188744007, ByteUtil.decode(new byte[]{}));
		map.b(188744008, ByteUtil.decode(new byte[]{}));
		map.b(188744009, ByteUtil.decode(new byte[]{}));
		map.b(188744010, ByteUtil.decode(new byte[]{}));
		map.b(188744011, ByteUtil.decode(new byte[]{}));
		map.b(188744012, ByteUtil.decode(new byte[]{}));
		map.b(188744013, ByteUtil.decode(new byte[]{}));
		map.b(188744014, ByteUtil.decode(new byte[]{}));
		map.b(188744015, ByteUtil.decode(new byte[]{}));
		map.b(188744016, ByteUtil.decode(new byte[]{}));
	}

	/**
	 * Runs the nine register methods against one fresh map in the order I, B, A, C, D, F, H, E, G,
	 * then returns it holding 260 keys: 60 + 20 + 20 + 20 + 20 + 40 + 20 + 40 + 20. No key is
	 * passed to b twice across the groups, so each key belongs to exactly one group. Giving a new
	 * key a number not used elsewhere avoids depending on how b treats a repeated key.
	 */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, String> createMessageMap()
	{
		// Constructed once per createMessageMap call, and the constructor runs only for INSTANCE,
		// so this is the single map the class ever holds.
		com.aspose.tasks.private_.collections2.HashIntMap map = new com.aspose.tasks.private_.collections2.HashIntMap<>();

		// The calls below all write into the same map object. Removing one call drops that group's
		// keys from every lookup.
		registerGroupI(map);
		registerGroupB(map);
		registerGroupA(map);
		registerGroupC(map);
		registerGroupD(map);
		registerGroupF(map);
		registerGroupH(map);
		registerGroupE(map);
		registerGroupG(map);
		return map;
	}

	/**
	 * Delegates entirely to e on the shared table, with no range or sign check on key of its own.
	 * Any int, including zero and negative values, goes straight to e.
	 */
	public boolean hasMessage(int key)
	{
		return this.messages.e(key);
	}

	// Falls back to an empty string when the key is not registered.
	public String getMessage(int key)
	{
		// result is a one-element array set to null and passed to a. A new array is made on every
		// call, so a value from one lookup never carries over into the next.
		String[] result = new String[]
		{
			null
		};
		// When a returns true, whatever is then in result[0] is returned, and that is still null
		// if a left the slot unchanged. When a returns false, StringHelper.empty is returned and
		// result[0] is ignored.
		return this.messages.a(key, result) ? result[0] : com.aspose.tasks.private_.decimal.StringHelper.empty;
	}
}
