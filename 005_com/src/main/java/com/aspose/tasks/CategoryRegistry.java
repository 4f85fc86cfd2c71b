/*
 * Maps a fixed set of integer codes to small category numbers and answers lookups against that
 * table, with an optional fallback to a caller-supplied provider's own map. The table is built
 * once, while the class initializes: createCategoryMap creates an empty map and each
 * registerCategoryN helper adds its codes with the value N. After construction this class only
 * reads the map. containsCode and getCategory consult the built-in map first and the provider's
 * map second, so a built-in entry always decides the answer for its code. Codes found in neither
 * map are reported as absent, and getCategory returns 0 for them.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

/**
 * Package-private singleton whose private constructor keeps any other code from making a second
 * copy of the table, so every caller shares the one instance returned by getInstance and the map
 * it built.
 */
class CategoryRegistry
{
	/**
	 * Created eagerly in the static initializer, so the whole table is filled the first time the
	 * class is initialized; the JVM runs class initialization once, which means no lazy-creation
	 * check is needed in getInstance.
	 */
	private static final CategoryRegistry instance = new CategoryRegistry();

	/**
	 * Keys are codes and values are category numbers; in the registrations shown the values run
	 * from 1 to 10. The field is final and no method of this class adds or removes entries after
	 * the constructor returns, so later calls only read it.
	 */
	private final IDictionaryBase<Integer, Integer> categories;

	/**
	 * Returns the same object on every call; the table is already complete by the time any caller
	 * can reach this method.
	 */
	public static CategoryRegistry getInstance()
	{
		return instance;
	}

	/**
	 * Private so that nothing outside this class can build another instance, each of which would
	 * hold its own fully populated copy of the table.
	 */
	private CategoryRegistry()
	{
		// Fills the map before the instance is published through the static field, so containsCode
		// and getCategory never see a partly built table.
		this.categories = createCategoryMap();
	}

	/**
	 * Adds 50 codes with category 1. The codes come in runs of consecutive integers, for example
	 * 188744529 through 188744538, and the helper only appends to the map it is given and keeps no
	 * state of its own.
	 */
	private static void registerCategory1(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744529, 1);
		categories.add(188744530, 1);
		categories.add(188744531, 1);
		categories.add(188744532, 1);
		categories.add(188744533, 1);
		categories.add(188744534, 1);
		categories.add(188744535, 1);
		categories.add(188744536, 1);
		categories.add(188744537, 1);
		categories.add(188744538, 1);
		// Runs differ in length: this one covers only 205521019 to 205521021, three codes, before
		// the next run starts at 205521062.
		categories.add(205521019, 1);
		categories.add(205521020, 1);
		categories.add(205521021, 1);
		categories.add(205521062, 1);
		categories.add(205521063, 1);
		categories.add(205521064, 1);
		categories.add(205521065, 1);
		categories.add(205521066, 1);
		categories.add(205521067, 1);
		categories.add(205521068, 1);
		categories.add(205521342, 1);
		categories.add(205521343, 1);
		categories.add(205521344, 1);
		categories.add(205521345, 1);
		categories.add(205521346, 1);
		categories.add(205521347, 1);
		categories.add(205521348, 1);
		categories.add(205521349, 1);
		categories.add(205521350, 1);
		categories.add(205521351, 1);
		// Codes a few apart can belong to different helpers: 188743786 is added here with 1, while
		// 188743783 to 188743785 just below it are added by registerCategory3 with 3.
		categories.add(188743786, 1);
		categories.add(188743787, 1);
		categories.add(188743788, 1);
		categories.add(188743938, 1);
		categories.add(188743939, 1);
		categories.add(188743940, 1);
		categories.add(188743941, 1);
		categories.add(188743942, 1);
		categories.add(188743943, 1);
		categories.add(188743944, 1);
		categories.add(188744279, 1);
		categories.add(188744280, 1);
		categories.add(188744281, 1);
		categories.add(188744282, 1);
		categories.add(188744283, 1);
		categories.add(188744284, 1);
		categories.add(188744285, 1);
		categories.add(188744286, 1);
		categories.add(188744287, 1);
		categories.add(188744288, 1);
	}

	/**
	 * Adds 110 codes with category 2, again as runs of consecutive integers; a lookup of any of
	 * them in the built-in map yields 2.
	 */
	private static void registerCategory2(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744539, 2);
		categories.add(188744540, 2);
		categories.add(188744541, 2);
		categories.add(188744542, 2);
		categories.add(188744543, 2);
		categories.add(188744544, 2);
		categories.add(188744545, 2);
		categories.add(188744546, 2);
		categories.add(188744547, 2);
		categories.add(188744548, 2);
		categories.add(188744549, 2);
		categories.add(188744550, 2);
		categories.add(188744551, 2);
		categories.add(188744552, 2);
		categories.add(188744553, 2);
		categories.add(188744554, 2);
		categories.add(188744555, 2);
		categories.add(188744556, 2);
		categories.add(188744557, 2);
		categories.add(188744558, 2);
		categories.add(188744559, 2);
		categories.add(188744560, 2);
		categories.add(188744561, 2);
		categories.add(188744562, 2);
		categories.add(188744563, 2);
		categories.add(188744564, 2);
		categories.add(188744565, 2);
		categories.add(188744566, 2);
		categories.add(188744567, 2);
		categories.add(188744568, 2);
		categories.add(205521069, 2);
		categories.add(205521070, 2);
		categories.add(205521071, 2);
		categories.add(205521072, 2);
		categories.add(205521073, 2);
		categories.add(205521074, 2);
		categories.add(205521075, 2);
		categories.add(205521076, 2);
		categories.add(205521077, 2);
		categories.add(205521078, 2);
		// One run of thirty consecutive codes, 205521352 through 205521381, all mapped to 2.
		categories.add(205521352, 2);
		categories.add(205521353, 2);
		categories.add(205521354, 2);
		categories.add(205521355, 2);
		categories.add(205521356, 2);
		categories.add(205521357, 2);
		categories.add(205521358, 2);
		categories.add(205521359, 2);
		categories.add(205521360, 2);
		categories.add(205521361, 2);
		categories.add(205521362, 2);
		categories.add(205521363, 2);
		categories.add(205521364, 2);
		categories.add(205521365, 2);
		categories.add(205521366, 2);
		categories.add(205521367, 2);
		categories.add(205521368, 2);
		categories.add(205521369, 2);
		categories.add(205521370, 2);
		categories.add(205521371, 2);
		categories.add(205521372, 2);
		categories.add(205521373, 2);
		categories.add(205521374, 2);
		categories.add(205521375, 2);
		categories.add(205521376, 2);
		categories.add(205521377, 2);
		categories.add(205521378, 2);
		categories.add(205521379, 2);
		categories.add(205521380, 2);
		categories.add(205521381, 2);
		categories.add(188743945, 2);
		categories.add(188743946, 2);
		categories.add(188743947, 2);
		categories.add(188743948, 2);
		categories.add(188743949, 2);
		categories.add(188743950, 2);
		categories.add(188743951, 2);
		categories.add(188743952, 2);
		categories.add(188743953, 2);
		categories.add(188743954, 2);
		categories.add(188744289, 2);
		categories.add(188744290, 2);
		categories.add(188744291, 2);
		categories.add(188744292, 2);
		categories.add(188744293, 2);
		categories.add(188744294, 2);
		categories.add(188744295, 2);
		categories.add(188744296, 2);
		categories.add(188744297, 2);
		categories.add(188744298, 2);
		categories.add(188744299, 2);
		categories.add(188744300, 2);
		categories.add(188744301, 2);
		categories.add(188744302, 2);
		categories.add(188744303, 2);
		categories.add(188744304, 2);
		categories.add(188744305, 2);
		categories.add(188744306, 2);
		categories.add(188744307, 2);
		categories.add(188744308, 2);
		categories.add(188744309, 2);
		categories.add(188744310, 2);
		categories.add(188744311, 2);
		categories.add(188744312, 2);
		categories.add(188744313, 2);
		categories.add(188744314, 2);
		categories.add(188744315, 2);
		categories.add(188744316, 2);
		categories.add(188744317, 2);
		categories.add(188744318, 2);
	}

	/**
	 * Adds 50 codes with category 3; its runs sit next to runs of other categories, so a code's
	 * category comes only from the helper that adds it, never from its position in a range.
	 */
	private static void registerCategory3(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744569, 3);
		categories.add(188744570, 3);
		categories.add(188744571, 3);
		categories.add(188744572, 3);
		categories.add(188744573, 3);
		categories.add(188744574, 3);
		categories.add(188744575, 3);
		categories.add(188744576, 3);
		categories.add(188744577, 3);
		categories.add(188744578, 3);
		categories.add(205521013, 3);
		categories.add(205521014, 3);
		categories.add(205521015, 3);
		categories.add(205521079, 3);
		categories.add(205521080, 3);
		categories.add(205521081, 3);
		categories.add(205521082, 3);
		categories.add(205521083, 3);
		categories.add(205521084, 3);
		categories.add(205521085, 3);
		categories.add(205521382, 3);
		categories.add(205521383, 3);
		categories.add(205521384, 3);
		categories.add(205521385, 3);
		categories.add(205521386, 3);
		categories.add(205521387, 3);
		categories.add(205521388, 3);
		categories.add(205521389, 3);
		categories.add(205521390, 3);
		categories.add(205521391, 3);
		// Three codes, 188743783 to 188743785, directly below the run starting at 188743786 that
		// registerCategory1 maps to 1.
		categories.add(188743783, 3);
		categories.add(188743784, 3);
		categories.add(188743785, 3);
		categories.add(188743955, 3);
		categories.add(188743956, 3);
		categories.add(188743957, 3);
		categories.add(188743958, 3);
		categories.add(188743959, 3);
		categories.add(188743960, 3);
		categories.add(188743961, 3);
		categories.add(188744319, 3);
		categories.add(188744320, 3);
		categories.add(188744321, 3);
		categories.add(188744322, 3);
		categories.add(188744323, 3);
		categories.add(188744324, 3);
		categories.add(188744325, 3);
		categories.add(188744326, 3);
		categories.add(188744327, 3);
		categories.add(188744328, 3);
	}

	/**
	 * Adds 20 codes with category 4; several of its runs interleave with those of
	 * registerCategory7 and registerCategory8 rather than standing apart.
	 */
	private static void registerCategory4(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(205521003, 4);
		categories.add(205521004, 4);
		categories.add(205521005, 4);
		categories.add(205521006, 4);
		categories.add(205521007, 4);
		categories.add(205521086, 4);
		categories.add(205521087, 4);
		categories.add(205521088, 4);
		categories.add(205521089, 4);
		categories.add(205521090, 4);
		// These codes step by three, 188743733, 188743736 and so on up to 188743745; the codes
		// between them, 188743732, 188743735 and so on, are added with 7, and 188743731, 188743734
		// and so on with 8.
		categories.add(188743733, 4);
		categories.add(188743736, 4);
		categories.add(188743739, 4);
		categories.add(188743742, 4);
		categories.add(188743745, 4);
		// Odd codes from 188743963 to 188743971 get 4 here, while the even codes 188743962 to
		// 188743970 between them get 7 in registerCategory7.
		categories.add(188743963, 4);
		categories.add(188743965, 4);
		categories.add(188743967, 4);
		categories.add(188743969, 4);
		categories.add(188743971, 4);
	}

	/**
	 * Adds 100 codes with category 5, in runs of ten, twenty or thirty consecutive integers.
	 */
	private static void registerCategory5(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744649, 5);
		categories.add(188744650, 5);
		categories.add(188744651, 5);
		categories.add(188744652, 5);
		categories.add(188744653, 5);
		categories.add(188744654, 5);
		categories.add(188744655, 5);
		categories.add(188744656, 5);
		categories.add(188744657, 5);
		categories.add(188744658, 5);
		categories.add(188744659, 5);
		categories.add(188744660, 5);
		categories.add(188744661, 5);
		categories.add(188744662, 5);
		categories.add(188744663, 5);
		categories.add(188744664, 5);
		categories.add(188744665, 5);
		categories.add(188744666, 5);
		categories.add(188744667, 5);
		categories.add(188744668, 5);
		categories.add(205521402, 5);
		categories.add(205521403, 5);
		categories.add(205521404, 5);
		categories.add(205521405, 5);
		categories.add(205521406, 5);
		categories.add(205521407, 5);
		categories.add(205521408, 5);
		categories.add(205521409, 5);
		categories.add(205521410, 5);
		categories.add(205521411, 5);
		categories.add(205521412, 5);
		categories.add(205521413, 5);
		categories.add(205521414, 5);
		categories.add(205521415, 5);
		categories.add(205521416, 5);
		categories.add(205521417, 5);
		categories.add(205521418, 5);
		categories.add(205521419, 5);
		categories.add(205521420, 5);
		categories.add(205521421, 5);
		categories.add(205521023, 5);
		categories.add(205521024, 5);
		categories.add(205521025, 5);
		categories.add(205521026, 5);
		categories.add(205521027, 5);
		categories.add(205521028, 5);
		categories.add(205521029, 5);
		categories.add(205521030, 5);
		categories.add(205521031, 5);
		// 205521022 is added after 205521031 rather than before 205521023; lookups go by key, so
		// the order of add calls inside a helper has no effect on the results.
		categories.add(205521022, 5);
		categories.add(205521091, 5);
		categories.add(205521092, 5);
		categories.add(205521093, 5);
		categories.add(205521094, 5);
		categories.add(205521095, 5);
		categories.add(205521096, 5);
		categories.add(205521097, 5);
		categories.add(205521098, 5);
		categories.add(205521099, 5);
		categories.add(205521100, 5);
		categories.add(188744339, 5);
		categories.add(188744340, 5);
		categories.add(188744341, 5);
		categories.add(188744342, 5);
		categories.add(188744343, 5);
		categories.add(188744344, 5);
		categories.add(188744345, 5);
		categories.add(188744346, 5);
		categories.add(188744347, 5);
		categories.add(188744348, 5);
		categories.add(188744349, 5);
		categories.add(188744350, 5);
		categories.add(188744351, 5);
		categories.add(188744352, 5);
		categories.add(188744353, 5);
		categories.add(188744354, 5);
		categories.add(188744355, 5);
		categories.add(188744356, 5);
		categories.add(188744357, 5);
		categories.add(188744358, 5);
		categories.add(188743752, 5);
		categories.add(188743753, 5);
		categories.add(188743754, 5);
		categories.add(188743755, 5);
		categories.add(188743756, 5);
		categories.add(188743757, 5);
		categories.add(188743758, 5);
		categories.add(188743759, 5);
		categories.add(188743760, 5);
		categories.add(188743761, 5);
		categories.add(188743972, 5);
		categories.add(188743973, 5);
		categories.add(188743974, 5);
		categories.add(188743975, 5);
		categories.add(188743976, 5);
		categories.add(188743977, 5);
		categories.add(188743978, 5);
		categories.add(188743979, 5);
		categories.add(188743980, 5);
		categories.add(188743981, 5);
	}

	/**
	 * Adds 160 codes with category 6, in runs of mostly ten to forty consecutive integers.
	 */
	private static void registerCategory6(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744689, 6);
		categories.add(188744690, 6);
		categories.add(188744691, 6);
		categories.add(188744692, 6);
		categories.add(188744693, 6);
		categories.add(188744694, 6);
		categories.add(188744695, 6);
		categories.add(188744696, 6);
		categories.add(188744697, 6);
		categories.add(188744698, 6);
		categories.add(188744699, 6);
		categories.add(188744700, 6);
		categories.add(188744701, 6);
		categories.add(188744702, 6);
		categories.add(188744703, 6);
		categories.add(188744704, 6);
		categories.add(188744705, 6);
		categories.add(188744706, 6);
		categories.add(188744707, 6);
		categories.add(188744708, 6);
		categories.add(188744709, 6);
		categories.add(188744710, 6);
		categories.add(188744711, 6);
		categories.add(188744712, 6);
		categories.add(188744713, 6);
		categories.add(188744714, 6);
		categories.add(188744715, 6);
		categories.add(188744716, 6);
		categories.add(188744717, 6);
		categories.add(188744718, 6);
		categories.add(188744719, 6);
		categories.add(188744720, 6);
		categories.add(188744721, 6);
		categories.add(188744722, 6);
		categories.add(188744723, 6);
		categories.add(188744724, 6);
		categories.add(188744725, 6);
		categories.add(188744726, 6);
		categories.add(188744727, 6);
		categories.add(188744728, 6);
		categories.add(205521442, 6);
		categories.add(205521443, 6);
		categories.add(205521444, 6);
		categories.add(205521445, 6);
		categories.add(205521446, 6);
		categories.add(205521447, 6);
		categories.add(205521448, 6);
		categories.add(205521449, 6);
		categories.add(205521450, 6);
		categories.add(205521451, 6);
		categories.add(205521452, 6);
		categories.add(205521453, 6);
		categories.add(205521454, 6);
		categories.add(205521455, 6);
		categories.add(205521456, 6);
		categories.add(205521457, 6);
		categories.add(205521458, 6);
		categories.add(205521459, 6);
		categories.add(205521460, 6);
		categories.add(205521461, 6);
		categories.add(205521462, 6);
		categories.add(205521463, 6);
		categories.add(205521464, 6);
		categories.add(205521465, 6);
		categories.add(205521466, 6);
		categories.add(205521467, 6);
		categories.add(205521468, 6);
		categories.add(205521469, 6);
		categories.add(205521470, 6);
		categories.add(205521471, 6);
		categories.add(205521472, 6);
		categories.add(205521473, 6);
		categories.add(205521474, 6);
		categories.add(205521475, 6);
		categories.add(205521476, 6);
		categories.add(205521477, 6);
		categories.add(205521478, 6);
		categories.add(205521479, 6);
		categories.add(205521480, 6);
		categories.add(205521481, 6);
		categories.add(205521008, 6);
		categories.add(205521009, 6);
		categories.add(205521010, 6);
		categories.add(205521011, 6);
		categories.add(205521012, 6);
		categories.add(205521101, 6);
		categories.add(205521102, 6);
		categories.add(205521103, 6);
		categories.add(205521104, 6);
		categories.add(205521105, 6);
		categories.add(205521106, 6);
		categories.add(205521107, 6);
		categories.add(205521108, 6);
		categories.add(205521109, 6);
		categories.add(205521110, 6);
		categories.add(205521111, 6);
		categories.add(205521112, 6);
		categories.add(205521113, 6);
		categories.add(205521114, 6);
		categories.add(205521115, 6);
		categories.add(188744379, 6);
		categories.add(188744380, 6);
		categories.add(188744381, 6);
		categories.add(188744382, 6);
		categories.add(188744383, 6);
		categories.add(188744384, 6);
		categories.add(188744385, 6);
		categories.add(188744386, 6);
		categories.add(188744387, 6);
		categories.add(188744388, 6);
		categories.add(188744389, 6);
		categories.add(188744390, 6);
		categories.add(188744391, 6);
		categories.add(188744392, 6);
		categories.add(188744393, 6);
		categories.add(188744394, 6);
		categories.add(188744395, 6);
		categories.add(188744396, 6);
		categories.add(188744397, 6);
		categories.add(188744398, 6);
		categories.add(188744399, 6);
		categories.add(188744400, 6);
		categories.add(188744401, 6);
		categories.add(188744402, 6);
		categories.add(188744403, 6);
		categories.add(188744404, 6);
		categories.add(188744405, 6);
		categories.add(188744406, 6);
		categories.add(188744407, 6);
		categories.add(188744408, 6);
		categories.add(188744409, 6);
		categories.add(188744410, 6);
		categories.add(188744411, 6);
		categories.add(188744412, 6);
		categories.add(188744413, 6);
		categories.add(188744414, 6);
		categories.add(188744415, 6);
		categories.add(188744416, 6);
		categories.add(188744417, 6);
		categories.add(188744418, 6);
		// A short run of five, 188743767 to 188743771, followed by a longer run starting at
		// 188743982.
		categories.add(188743767, 6);
		categories.add(188743768, 6);
		categories.add(188743769, 6);
		categories.add(188743770, 6);
		categories.add(188743771, 6);
		categories.add(188743982, 6);
		categories.add(188743983, 6);
		categories.add(188743984, 6);
		categories.add(188743985, 6);
		categories.add(188743986, 6);
		categories.add(188743987, 6);
		categories.add(188743988, 6);
		categories.add(188743989, 6);
		categories.add(188743990, 6);
		categories.add(188743991, 6);
		categories.add(188743992, 6);
		categories.add(188743993, 6);
		categories.add(188743994, 6);
		categories.add(188743995, 6);
		categories.add(188743996, 6);
	}

	/**
	 * Adds 109 codes with category 9. Unlike most helpers, several of its runs step by two, so
	 * only every other code in those ranges has an entry here.
	 */
	private static void registerCategory9(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744589, 9);
		categories.add(188744590, 9);
		categories.add(188744591, 9);
		categories.add(188744592, 9);
		categories.add(188744593, 9);
		categories.add(188744594, 9);
		categories.add(188744595, 9);
		categories.add(188744596, 9);
		categories.add(188744597, 9);
		categories.add(188744598, 9);
		categories.add(188744599, 9);
		categories.add(188744600, 9);
		categories.add(188744601, 9);
		categories.add(188744602, 9);
		categories.add(188744603, 9);
		categories.add(188744604, 9);
		categories.add(188744605, 9);
		categories.add(188744606, 9);
		categories.add(188744607, 9);
		categories.add(188744608, 9);
		categories.add(188744609, 9);
		categories.add(188744610, 9);
		categories.add(188744611, 9);
		categories.add(188744612, 9);
		categories.add(188744613, 9);
		categories.add(188744614, 9);
		categories.add(188744615, 9);
		categories.add(188744616, 9);
		categories.add(188744617, 9);
		categories.add(188744618, 9);
		// Even codes from 205521482 to 205521538, 29 in all; the odd codes between them get no
		// entry from any helper in this class, so containsCode reports them only when the
		// provider's map holds them.
		categories.add(205521482, 9);
		categories.add(205521484, 9);
		categories.add(205521486, 9);
		categories.add(205521488, 9);
		categories.add(205521490, 9);
		categories.add(205521492, 9);
		categories.add(205521494, 9);
		categories.add(205521496, 9);
		categories.add(205521498, 9);
		categories.add(205521500, 9);
		categories.add(205521502, 9);
		categories.add(205521504, 9);
		categories.add(205521506, 9);
		categories.add(205521508, 9);
		categories.add(205521510, 9);
		categories.add(205521512, 9);
		categories.add(205521514, 9);
		categories.add(205521516, 9);
		categories.add(205521518, 9);
		categories.add(205521520, 9);
		categories.add(205521522, 9);
		categories.add(205521524, 9);
		categories.add(205521526, 9);
		categories.add(205521528, 9);
		categories.add(205521530, 9);
		categories.add(205521532, 9);
		categories.add(205521534, 9);
		categories.add(205521536, 9);
		categories.add(205521538, 9);
		// Ten even codes, 205521174 through 205521192, again stepping by two.
		categories.add(205521174, 9);
		categories.add(205521176, 9);
		categories.add(205521178, 9);
		categories.add(205521180, 9);
		categories.add(205521182, 9);
		categories.add(205521184, 9);
		categories.add(205521186, 9);
		categories.add(205521188, 9);
		categories.add(205521190, 9);
		categories.add(205521192, 9);
		// Thirty odd codes, 188744419 through 188744477; 188744418 just below is added with 6 by
		// registerCategory6.
		categories.add(188744419, 9);
		categories.add(188744421, 9);
		categories.add(188744423, 9);
		categories.add(188744425, 9);
		categories.add(188744427, 9);
		categories.add(188744429, 9);
		categories.add(188744431, 9);
		categories.add(188744433, 9);
		categories.add(188744435, 9);
		categories.add(188744437, 9);
		categories.add(188744439, 9);
		categories.add(188744441, 9);
		categories.add(188744443, 9);
		categories.add(188744445, 9);
		categories.add(188744447, 9);
		categories.add(188744449, 9);
		categories.add(188744451, 9);
		categories.add(188744453, 9);
		categories.add(188744455, 9);
		categories.add(188744457, 9);
		categories.add(188744459, 9);
		categories.add(188744461, 9);
		categories.add(188744463, 9);
		categories.add(188744465, 9);
		categories.add(188744467, 9);
		categories.add(188744469, 9);
		categories.add(188744471, 9);
		categories.add(188744473, 9);
		categories.add(188744475, 9);
		categories.add(188744477, 9);
		// Ten even codes, 188744096 through 188744114.
		categories.add(188744096, 9);
		categories.add(188744098, 9);
		categories.add(188744100, 9);
		categories.add(188744102, 9);
		categories.add(188744104, 9);
		categories.add(188744106, 9);
		categories.add(188744108, 9);
		categories.add(188744110, 9);
		categories.add(188744112, 9);
		categories.add(188744114, 9);
	}

	/**
	 * Adds a single code with category 10, so getCategory(null, 205521540) returns 10 and every
	 * other code gets a different answer.
	 */
	private static void registerCategory10(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(205521540, 10);
	}

	/**
	 * Adds 20 codes with category 7; its codes interleave with those of registerCategory4 and
	 * registerCategory8, for example 188743732 sits between 188743731 with 8 and 188743733 with 4.
	 */
	private static void registerCategory7(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(205520998, 7);
		categories.add(205520999, 7);
		categories.add(205521000, 7);
		categories.add(205521001, 7);
		categories.add(205521002, 7);
		categories.add(205521116, 7);
		categories.add(205521117, 7);
		categories.add(205521118, 7);
		categories.add(205521119, 7);
		categories.add(205521120, 7);
		categories.add(188743732, 7);
		categories.add(188743735, 7);
		categories.add(188743738, 7);
		categories.add(188743741, 7);
		categories.add(188743744, 7);
		categories.add(188743962, 7);
		categories.add(188743964, 7);
		categories.add(188743966, 7);
		categories.add(188743968, 7);
		categories.add(188743970, 7);
	}

	/**
	 * Adds 180 codes with category 8, the largest helper here; it is also the first one
	 * createCategoryMap calls.
	 */
	private static void registerCategory8(IDictionaryBase<Integer, Integer> categories)
	{
		categories.add(188744729, 8);
		categories.add(188744730, 8);
		categories.add(188744731, 8);
		categories.add(188744732, 8);
		categories.add(188744733, 8);
		categories.add(188744734, 8);
		categories.add(188744735, 8);
		categories.add(188744736, 8);
		categories.add(188744737, 8);
		categories.add(188744738, 8);
		categories.add(188744739, 8);
		categories.add(188744740, 8);
		categories.add(188744741, 8);
		categories.add(188744742, 8);
		categories.add(188744743, 8);
		categories.add(188744744, 8);
		categories.add(188744745, 8);
		categories.add(188744746, 8);
		categories.add(188744747, 8);
		categories.add(188744748, 8);
		categories.add(188744749, 8);
		categories.add(188744750, 8);
		categories.add(188744751, 8);
		categories.add(188744752, 8);
		categories.add(188744753, 8);
		categories.add(188744754, 8);
		categories.add(188744755, 8);
		categories.add(188744756, 8);
		categories.add(188744757, 8);
		categories.add(188744758, 8);
		categories.add(188744759, 8);
		categories.add(188744760, 8);
		categories.add(188744761, 8);
		categories.add(188744762, 8);
		categories.add(188744763, 8);
		categories.add(188744764, 8);
		categories.add(188744765, 8);
		categories.add(188744766, 8);
		categories.add(188744767, 8);
		categories.add(188744768, 8);
		categories.add(205521542, 8);
		categories.add(205521543, 8);
		categories.add(205521544, 8);
		categories.add(205521545, 8);
		categories.add(205521546, 8);
		categories.add(205521547, 8);
		categories.add(205521548, 8);
		categories.add(205521549, 8);
		categories.add(205521550, 8);
		categories.add(205521551, 8);
		categories.add(205521552, 8);
		categories.add(205521553, 8);
		categories.add(205521554, 8);
		categories.add(205521555, 8);
		categories.add(205521556, 8);
		categories.add(205521557, 8);
		categories.add(205521558, 8);
		categories.add(205521559, 8);
		categories.add(205521560, 8);
		categories.add(205521561, 8);
		categories.add(205521562, 8);
		categories.add(205521563, 8);
		categories.add(205521564, 8);
		categories.add(205521565, 8);
		categories.add(205521566, 8);
		categories.add(205521567, 8);
		categories.add(205521568, 8);
		categories.add(205521569, 8);
		categories.add(205521570, 8);
		categories.add(205521571, 8);
		categories.add(205521572, 8);
		categories.add(205521573, 8);
		categories.add(205521574, 8);
		categories.add(205521575, 8);
		categories.add(205521576, 8);
		categories.add(205521577, 8);
		categories.add(205521578, 8);
		categories.add(205521579, 8);
		categories.add(205521580, 8);
		categories.add(205521581, 8);
		// Runs can be as short as two codes: 205520904 and 205520905, then 205520926 to 205520928.
		categories.add(205520904, 8);
		categories.add(205520905, 8);
		categories.add(205520926, 8);
		categories.add(205520927, 8);
		categories.add(205520928, 8);
		categories.add(205520993, 8);
		categories.add(205520994, 8);
		categories.add(205520995, 8);
		categories.add(205520996, 8);
		categories.add(205520997, 8);
		categories.add(205521121, 8);
		categories.add(205521122, 8);
		categories.add(205521123, 8);
		categories.add(205521124, 8);
		categories.add(205521125, 8);
		categories.add(205521126, 8);
		categories.add(205521127, 8);
		categories.add(205521128, 8);
		categories.add(205521129, 8);
		categories.add(205521130, 8);
		categories.add(205521131, 8);
		categories.add(205521132, 8);
		categories.add(205521133, 8);
		categories.add(205521134, 8);
		categories.add(205521135, 8);
		categories.add(205521136, 8);
		categories.add(205521137, 8);
		categories.add(205521138, 8);
		categories.add(205521139, 8);
		categories.add(205521140, 8);
		categories.add(188744479, 8);
		categories.add(188744480, 8);
		categories.add(188744481, 8);
		categories.add(188744482, 8);
		categories.add(188744483, 8);
		categories.add(188744484, 8);
		categories.add(188744485, 8);
		categories.add(188744486, 8);
		categories.add(188744487, 8);
		categories.add(188744488, 8);
		categories.add(188744489, 8);
		categories.add(188744490, 8);
		categories.add(188744491, 8);
		categories.add(188744492, 8);
		categories.add(188744493, 8);
		categories.add(188744494, 8);
		categories.add(188744495, 8);
		categories.add(188744496, 8);
		categories.add(188744497, 8);
		categories.add(188744498, 8);
		categories.add(188744499, 8);
		categories.add(188744500, 8);
		categories.add(188744501, 8);
		categories.add(188744502, 8);
		categories.add(188744503, 8);
		categories.add(188744504, 8);
		categories.add(188744505, 8);
		categories.add(188744506, 8);
		categories.add(188744507, 8);
		categories.add(188744508, 8);
		categories.add(188744509, 8);
		categories.add(188744510, 8);
		categories.add(188744511, 8);
		categories.add(188744512, 8);
		categories.add(188744513, 8);
		categories.add(188744514, 8);
		categories.add(188744515, 8);
		categories.add(188744516, 8);
		categories.add(188744517, 8);
		categories.add(188744518, 8);
		// Steps by three from 188743731 to 188743743, matching the interleaving with 7 and 4, then
		// continues consecutively from 188743746 to 188743750.
		categories.add(188743731, 8);
		categories.add(188743734, 8);
		categories.add(188743737, 8);
		categories.add(188743740, 8);
		categories.add(188743743, 8);
		categories.add(188743746, 8);
		categories.add(188743747, 8);
		categories.add(188743748, 8);
		categories.add(188743749, 8);
		categories.add(188743750, 8);
		categories.add(188743997, 8);
		categories.add(188743998, 8);
		categories.add(188743999, 8);
		categories.add(188744000, 8);
		categories.add(188744001, 8);
		categories.add(188744002, 8);
		categories.add(188744003, 8);
		categories.add(188744004, 8);
		categories.add(188744005, 8);
		categories.add(188744006, 8);
		categories.add(188744007, 8);
		categories.add(188744008, 8);
		categories.add(188744009, 8);
		categories.add(188744010, 8);
		categories.add(188744011, 8);
		categories.add(188744012, 8);
		categories.add(188744013, 8);
		categories.add(188744014, 8);
		categories.add(188744015, 8);
		categories.add(188744016, 8);
	}

	/**
	 * Builds the table by running every registerCategoryN helper against one new map. The calls
	 * run in the order 8, 1, 2, 3, 4, 6, 7, 5, 9, 10 rather than numerically; each call only adds
	 * entries, so the order could change results only if two helpers registered the same code, and
	 * then the outcome would depend on how HashIntMap's add treats an existing key.
	 */
	private static IDictionaryBase<Integer, Integer> createCategoryMap()
	{
		// A single map receives every helper's entries; the helpers share it through the parameter
		// and write nowhere else.
		IDictionaryBase<Integer, Integer> categories = new HashIntMap<Integer, Integer>();
		registerCategory8(categories);
		registerCategory1(categories);
		registerCategory2(categories);
		registerCategory3(categories);
		registerCategory4(categories);
		registerCategory6(categories);
		registerCategory7(categories);
		registerCategory5(categories);
		registerCategory9(categories);
		registerCategory10(categories);
		// The returned map becomes the final categories field, and no other reference to it is
		// kept here.
		return categories;
	}

	/**
	 * Reports whether the code is known either to the built-in table or, when provider is not
	 * null, to the provider's map. With a null provider only the built-in table counts, so
	 * containsCode(null, 205521540) is true and containsCode(null, 205521483) is false.
	 */
	public boolean containsCode(CategoryProvider provider, int code)
	{
		// The short-circuit order means getCategoryMap is never called when the built-in table
		// already has the code or when provider is null.
		return categories.containsKey(code)
				|| (provider != null && provider.getCategoryMap()
						.containsKey(code));
	}

	/**
	 * Returns the category for a code: the built-in value if present, otherwise the provider's
	 * value if provider is not null and its map has the code, otherwise 0. Built-in values are all
	 * between 1 and 10, but a provider map could hold 0, so callers that must tell a stored 0 from
	 * a miss should use containsCode.
	 */
	public int getCategory(CategoryProvider provider, int code)
	{
		// receives the value found by tryGetValue
		Integer tmp[] = new Integer[1];
		// The preset is not what a miss returns; the final statement returns a literal 0, so
		// tmp[0] is read only after some tryGetValue call has reported success.
		tmp[0] = 0;
		// Both lookups share tmp, so after a built-in miss the provider's lookup writes into the
		// same slot. Trace: for code 188743731 with a provider that maps it to 3, the built-in
		// lookup succeeds with 8, the provider is never consulted, and 8 is returned.
		if (categories.tryGetValue(code, tmp)
				|| (provider != null && provider.getCategoryMap()
				.tryGetValue(code, tmp)))
			return tmp[0];
		// Reached when the built-in table misses and either provider is null or its map also lacks
		// the code.
		return 0;
	}
}
