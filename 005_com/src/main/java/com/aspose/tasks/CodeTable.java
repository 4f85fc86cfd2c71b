/*
 * Translates integer codes between two fixed numbering schemes using a pair of static lookup
 * tables that are built once when the class is initialized, and can also render a reverse-mapped
 * code as decimal text. mapForward reads the forward table and returns 0 when the key is missing.
 * mapReverse reads the reverse table and returns -1 when the key is missing. getName runs
 * mapReverse and then IntParser.format, while mapForwardFromName runs IntParser.parse and then
 * mapForward. Both tables sit in private static final fields shared through the single instance
 * from getInstance, and no shown code writes to them after they are built. buildReverseMap repeats
 * every pair of buildForwardMap with key and value swapped, so an edit to one table must be made
 * to the other as well.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.IntParser;

/**
 * Two-way mapping between two sets of numeric codes; the reverse side can also be rendered as text.
 */
class CodeTable {
	/**
	 * Result of mapReverse for a key the reverse table lacks. It cannot clash with a real result,
	 * because every value in the reverse table is a positive nine-digit number. getName tests for
	 * it to decide when to return null.
	 */
	private static final int NOT_FOUND = -1;
	/**
	 * Result of mapForward for a key the forward table lacks. Every forward value is positive, so
	 * 0 only ever means a miss. The two directions use different miss values: callers test forward
	 * results against 0 and reverse results against -1.
	 */
	private static final int UNDEF = 0;

	/**
	 * Private, so the static instance below is the only one. The constructor sets nothing because
	 * all lookup data lives in static fields.
	 */
	private CodeTable() {
	}

	/**
	 * Returns the shared instance. Class initialization runs every static initializer in this
	 * class first, so both tables are already filled when a caller first receives it.
	 */
	public static CodeTable getInstance() {
		return instance;
	}

	/**
	 * Reverse-maps code and returns the result as text, or null when code has no entry. Example:
	 * getName(188743731) reverse-maps to 255869028 and returns IntParser.format(255869028).
	 * getName(1) gets -1 from mapReverse and returns null.
	 */
	public String getName(int code) {
		// The parameter is overwritten with the mapped value, so from here on code holds the
		// reverse result rather than the caller's input.
		code = mapReverse(code);
		// The -1 test must come before formatting. Without it, a miss would be rendered as the
		// text of -1 instead of being reported as null.
		return (code == NOT_FOUND) ? null : IntParser.format(code);
	}

	/**
	 * Forward lookup with 0 as the miss value. Example: mapForward(255852632) returns 205520904,
	 * and mapForward(42) returns 0.
	 */
	public int mapForward(int key) {
		// The containsKey test picks the fallback first, so get is only called for keys the table
		// holds and its result is unboxed only then.
		return forwardMap.containsKey(key) ? forwardMap.get(key) : UNDEF;
	}

	/**
	 * Converts typeName to an integer with IntParser.parse and passes that number to mapForward.
	 * No check is made here, so null or non-numeric text is handled by whatever IntParser.parse
	 * does. Example: "255869028" parses to 255869028, which maps to 188743731.
	 */
	public int mapForwardFromName(String typeName) {
		// A string that parses to a number with no forward entry yields 0, the same result as any
		// other miss.
		return mapForward(IntParser.parse(typeName));
	}

	/**
	 * Reverse lookup with -1 as the miss value. Example: mapReverse(205521100) returns 255852741,
	 * and mapReverse(0) returns -1.
	 */
	public int mapReverse(int key) {
		// Same two-step lookup as mapForward: containsKey decides whether get is reached at all.
		return reverseMap.containsKey(key) ? reverseMap.get(key) : NOT_FOUND;
	}

	/**
	 * Fills the forward table with 240 pairs in two groups of 120. Keys 255868928 through
	 * 255869057 map to values between 188743731 and 188744016. Keys 255852632 through 255852781
	 * map to values between 205520904 and 205521140. The key bands have holes: for example,
	 * 255869008 through 255869017 have no entry and map to 0. Value order does not follow key
	 * order, so lookups cannot be replaced by adding a fixed offset.
	 */
	private static IDictionaryBase<Integer, Integer> buildForwardMap() {
		// A local map is filled and then returned, so the static field is assigned only once, with
		// a finished table.
		HashIntMap forwardMap = new HashIntMap();
		// Keys 255869028 to 255869033 map to values three apart (188743731, 188743734, …
		// 188743746). The values in between come from other runs: 188743732 from key 255869018 and
		// 188743733 from key 255868978.
		forwardMap.addItem(255869028, 188743731);
		forwardMap.addItem(255869029, 188743734);
		forwardMap.addItem(255869030, 188743737);
		forwardMap.addItem(255869031, 188743740);
		forwardMap.addItem(255869032, 188743743);
		forwardMap.addItem(255869033, 188743746);
		// From here the values step by one again: 255869034 maps to 188743747 and 255869037 maps
		// to 188743750.
		forwardMap.addItem(255869034, 188743747);
		forwardMap.addItem(255869035, 188743748);
		forwardMap.addItem(255869036, 188743749);
		forwardMap.addItem(255869037, 188743750);
		// The values jump here, from 188743750 for the previous key to 188743997 for 255869038,
		// while the keys stay consecutive.
		forwardMap.addItem(255869038, 188743997);
		forwardMap.addItem(255869039, 188743998);
		forwardMap.addItem(255869040, 188743999);
		forwardMap.addItem(255869041, 188744000);
		forwardMap.addItem(255869042, 188744001);
		forwardMap.addItem(255869043, 188744002);
		forwardMap.addItem(255869044, 188744003);
		forwardMap.addItem(255869045, 188744004);
		forwardMap.addItem(255869046, 188744005);
		forwardMap.addItem(255869047, 188744006);
		forwardMap.addItem(255869048, 188744007);
		forwardMap.addItem(255869049, 188744008);
		forwardMap.addItem(255869050, 188744009);
		forwardMap.addItem(255869051, 188744010);
		forwardMap.addItem(255869052, 188744011);
		forwardMap.addItem(255869053, 188744012);
		forwardMap.addItem(255869054, 188744013);
		forwardMap.addItem(255869055, 188744014);
		forwardMap.addItem(255869056, 188744015);
		forwardMap.addItem(255869057, 188744016);
		// Keys 255868958 to 255868960 map to 188743786 to 188743788. The next key, 255868961, maps
		// to 188743938, so a run of consecutive keys can split across distant values.
		forwardMap.addItem(255868958, 188743786);
		forwardMap.addItem(255868959, 188743787);
		forwardMap.addItem(255868960, 188743788);
		forwardMap.addItem(255868961, 188743938);
		forwardMap.addItem(255868962, 188743939);
		forwardMap.addItem(255868963, 188743940);
		forwardMap.addItem(255868964, 188743941);
		forwardMap.addItem(255868965, 188743942);
		forwardMap.addItem(255868966, 188743943);
		forwardMap.addItem(255868967, 188743944);
		// Keys 255868928 to 255868937 sit below the preceding keys yet map to the values 188743945
		// to 188743954. The pairs are not listed in key order.
		forwardMap.addItem(255868928, 188743945);
		forwardMap.addItem(255868929, 188743946);
		forwardMap.addItem(255868930, 188743947);
		forwardMap.addItem(255868931, 188743948);
		forwardMap.addItem(255868932, 188743949);
		forwardMap.addItem(255868933, 188743950);
		forwardMap.addItem(255868934, 188743951);
		forwardMap.addItem(255868935, 188743952);
		forwardMap.addItem(255868936, 188743953);
		forwardMap.addItem(255868937, 188743954);
		forwardMap.addItem(255868968, 188743783);
		forwardMap.addItem(255868969, 188743784);
		forwardMap.addItem(255868970, 188743785);
		forwardMap.addItem(255868971, 188743955);
		forwardMap.addItem(255868972, 188743956);
		forwardMap.addItem(255868973, 188743957);
		forwardMap.addItem(255868974, 188743958);
		forwardMap.addItem(255868975, 188743959);
		forwardMap.addItem(255868976, 188743960);
		forwardMap.addItem(255868977, 188743961);
		// This run fills every third value starting at 188743733, and the run at 255869018 fills
		// every third value starting at 188743732. Together with the run at 255869028 they cover
		// 188743731 through 188743745 without overlap.
		forwardMap.addItem(255868978, 188743733);
		forwardMap.addItem(255868979, 188743736);
		forwardMap.addItem(255868980, 188743739);
		forwardMap.addItem(255868981, 188743742);
		forwardMap.addItem(255868982, 188743745);
		// Keys 255868983 to 255868987 map to odd values two apart (188743963 to 188743971). The
		// even values between them come from keys 255869023 to 255869027.
		forwardMap.addItem(255868983, 188743963);
		forwardMap.addItem(255868984, 188743965);
		forwardMap.addItem(255868985, 188743967);
		forwardMap.addItem(255868986, 188743969);
		forwardMap.addItem(255868987, 188743971);
		forwardMap.addItem(255868988, 188743767);
		forwardMap.addItem(255868989, 188743768);
		forwardMap.addItem(255868990, 188743769);
		forwardMap.addItem(255868991, 188743770);
		forwardMap.addItem(255868992, 188743771);
		forwardMap.addItem(255868993, 188743982);
		forwardMap.addItem(255868994, 188743983);
		forwardMap.addItem(255868995, 188743984);
		forwardMap.addItem(255868996, 188743985);
		forwardMap.addItem(255868997, 188743986);
		forwardMap.addItem(255868998, 188743987);
		forwardMap.addItem(255868999, 188743988);
		forwardMap.addItem(255869000, 188743989);
		forwardMap.addItem(255869001, 188743990);
		forwardMap.addItem(255869002, 188743991);
		forwardMap.addItem(255869003, 188743992);
		forwardMap.addItem(255869004, 188743993);
		forwardMap.addItem(255869005, 188743994);
		forwardMap.addItem(255869006, 188743995);
		forwardMap.addItem(255869007, 188743996);
		// Key 255869018 maps to 188743732, completing the step-of-three pattern noted at the top
		// of the table.
		forwardMap.addItem(255869018, 188743732);
		forwardMap.addItem(255869019, 188743735);
		forwardMap.addItem(255869020, 188743738);
		forwardMap.addItem(255869021, 188743741);
		forwardMap.addItem(255869022, 188743744);
		// Even values 188743962 through 188743970, interleaved with the odd run that starts at key
		// 255868983.
		forwardMap.addItem(255869023, 188743962);
		forwardMap.addItem(255869024, 188743964);
		forwardMap.addItem(255869025, 188743966);
		forwardMap.addItem(255869026, 188743968);
		forwardMap.addItem(255869027, 188743970);
		forwardMap.addItem(255868938, 188743752);
		forwardMap.addItem(255868939, 188743753);
		forwardMap.addItem(255868940, 188743754);
		forwardMap.addItem(255868941, 188743755);
		forwardMap.addItem(255868942, 188743756);
		forwardMap.addItem(255868943, 188743757);
		forwardMap.addItem(255868944, 188743758);
		forwardMap.addItem(255868945, 188743759);
		forwardMap.addItem(255868946, 188743760);
		forwardMap.addItem(255868947, 188743761);
		forwardMap.addItem(255868948, 188743972);
		forwardMap.addItem(255868949, 188743973);
		forwardMap.addItem(255868950, 188743974);
		forwardMap.addItem(255868951, 188743975);
		forwardMap.addItem(255868952, 188743976);
		forwardMap.addItem(255868953, 188743977);
		forwardMap.addItem(255868954, 188743978);
		forwardMap.addItem(255868955, 188743979);
		forwardMap.addItem(255868956, 188743980);
		forwardMap.addItem(255868957, 188743981);
		// Second group: keys in the 255852632 to 255852781 band map into the 205520904 to
		// 205521140 band. Example: 255852633 maps to 205520905, but the next key, 255852634, jumps
		// to 205520926.
		forwardMap.addItem(255852632, 205520904);
		forwardMap.addItem(255852633, 205520905);
		forwardMap.addItem(255852634, 205520926);
		forwardMap.addItem(255852635, 205520927);
		forwardMap.addItem(255852636, 205520928);
		forwardMap.addItem(255852637, 205520993);
		forwardMap.addItem(255852638, 205520994);
		forwardMap.addItem(255852639, 205520995);
		forwardMap.addItem(255852640, 205520996);
		forwardMap.addItem(255852641, 205520997);
		forwardMap.addItem(255852762, 205521121);
		forwardMap.addItem(255852763, 205521122);
		forwardMap.addItem(255852764, 205521123);
		forwardMap.addItem(255852765, 205521124);
		forwardMap.addItem(255852766, 205521125);
		forwardMap.addItem(255852767, 205521126);
		forwardMap.addItem(255852768, 205521127);
		forwardMap.addItem(255852769, 205521128);
		forwardMap.addItem(255852770, 205521129);
		forwardMap.addItem(255852771, 205521130);
		forwardMap.addItem(255852772, 205521131);
		forwardMap.addItem(255852773, 205521132);
		forwardMap.addItem(255852774, 205521133);
		forwardMap.addItem(255852775, 205521134);
		forwardMap.addItem(255852776, 205521135);
		forwardMap.addItem(255852777, 205521136);
		forwardMap.addItem(255852778, 205521137);
		forwardMap.addItem(255852779, 205521138);
		forwardMap.addItem(255852780, 205521139);
		forwardMap.addItem(255852781, 205521140);
		// Keys 255852663 to 255852665 map to 205521019 to 205521021, and the following key,
		// 255852703, maps to 205521062. Inside this block, key and value rise together only over
		// short runs.
		forwardMap.addItem(255852663, 205521019);
		forwardMap.addItem(255852664, 205521020);
		forwardMap.addItem(255852665, 205521021);
		forwardMap.addItem(255852703, 205521062);
		forwardMap.addItem(255852704, 205521063);
		forwardMap.addItem(255852705, 205521064);
		forwardMap.addItem(255852706, 205521065);
		forwardMap.addItem(255852707, 205521066);
		forwardMap.addItem(255852708, 205521067);
		forwardMap.addItem(255852709, 205521068);
		forwardMap.addItem(255852710, 205521069);
		forwardMap.addItem(255852711, 205521070);
		forwardMap.addItem(255852712, 205521071);
		forwardMap.addItem(255852713, 205521072);
		forwardMap.addItem(255852714, 205521073);
		forwardMap.addItem(255852715, 205521074);
		forwardMap.addItem(255852716, 205521075);
		forwardMap.addItem(255852717, 205521076);
		forwardMap.addItem(255852718, 205521077);
		forwardMap.addItem(255852719, 205521078);
		// Runs from here on alternate between low keys (255852642 to 255852675) and high keys
		// (255852720 to 255852761). Each run still maps its keys to consecutive values.
		forwardMap.addItem(255852657, 205521013);
		forwardMap.addItem(255852658, 205521014);
		forwardMap.addItem(255852659, 205521015);
		forwardMap.addItem(255852720, 205521079);
		forwardMap.addItem(255852721, 205521080);
		forwardMap.addItem(255852722, 205521081);
		forwardMap.addItem(255852723, 205521082);
		forwardMap.addItem(255852724, 205521083);
		forwardMap.addItem(255852725, 205521084);
		forwardMap.addItem(255852726, 205521085);
		forwardMap.addItem(255852647, 205521003);
		forwardMap.addItem(255852648, 205521004);
		forwardMap.addItem(255852649, 205521005);
		forwardMap.addItem(255852650, 205521006);
		forwardMap.addItem(255852651, 205521007);
		forwardMap.addItem(255852727, 205521086);
		forwardMap.addItem(255852728, 205521087);
		forwardMap.addItem(255852729, 205521088);
		forwardMap.addItem(255852730, 205521089);
		forwardMap.addItem(255852731, 205521090);
		forwardMap.addItem(255852652, 205521008);
		forwardMap.addItem(255852653, 205521009);
		forwardMap.addItem(255852654, 205521010);
		forwardMap.addItem(255852655, 205521011);
		forwardMap.addItem(255852656, 205521012);
		forwardMap.addItem(255852742, 205521101);
		forwardMap.addItem(255852743, 205521102);
		forwardMap.addItem(255852744, 205521103);
		forwardMap.addItem(255852745, 205521104);
		forwardMap.addItem(255852746, 205521105);
		forwardMap.addItem(255852747, 205521106);
		forwardMap.addItem(255852748, 205521107);
		forwardMap.addItem(255852749, 205521108);
		forwardMap.addItem(255852750, 205521109);
		forwardMap.addItem(255852751, 205521110);
		forwardMap.addItem(255852752, 205521111);
		forwardMap.addItem(255852753, 205521112);
		forwardMap.addItem(255852754, 205521113);
		forwardMap.addItem(255852755, 205521114);
		forwardMap.addItem(255852756, 205521115);
		forwardMap.addItem(255852642, 205520998);
		forwardMap.addItem(255852643, 205520999);
		forwardMap.addItem(255852644, 205521000);
		forwardMap.addItem(255852645, 205521001);
		forwardMap.addItem(255852646, 205521002);
		forwardMap.addItem(255852757, 205521116);
		forwardMap.addItem(255852758, 205521117);
		forwardMap.addItem(255852759, 205521118);
		forwardMap.addItem(255852760, 205521119);
		forwardMap.addItem(255852761, 205521120);
		forwardMap.addItem(255852666, 205521022);
		forwardMap.addItem(255852667, 205521023);
		forwardMap.addItem(255852668, 205521024);
		forwardMap.addItem(255852669, 205521025);
		forwardMap.addItem(255852670, 205521026);
		forwardMap.addItem(255852671, 205521027);
		forwardMap.addItem(255852672, 205521028);
		forwardMap.addItem(255852673, 205521029);
		forwardMap.addItem(255852674, 205521030);
		forwardMap.addItem(255852675, 205521031);
		forwardMap.addItem(255852732, 205521091);
		forwardMap.addItem(255852733, 205521092);
		forwardMap.addItem(255852734, 205521093);
		forwardMap.addItem(255852735, 205521094);
		forwardMap.addItem(255852736, 205521095);
		forwardMap.addItem(255852737, 205521096);
		forwardMap.addItem(255852738, 205521097);
		forwardMap.addItem(255852739, 205521098);
		forwardMap.addItem(255852740, 205521099);
		forwardMap.addItem(255852741, 205521100);
		// Returned through the IDictionaryBase interface; the class only reads it afterwards with
		// containsKey and get.
		return forwardMap;
	}

	/**
	 * Builds the reverse table from the same 240 pairs as buildForwardMap, keys and values
	 * swapped, in the same order. mapReverse(mapForward(k)) therefore gives back k for every
	 * listed key k. A pair changed in only one of the two methods would break that round trip.
	 */
	private static IDictionaryBase<Integer, Integer> buildReverseMap() {
		// Like the forward builder, the map is filled locally and only then stored in the static
		// field.
		HashIntMap reverseMap = new HashIntMap();
		// Mirror of the first forward pair: 188743731 maps back to 255869028.
		reverseMap.addItem(188743731, 255869028);
		reverseMap.addItem(188743734, 255869029);
		reverseMap.addItem(188743737, 255869030);
		reverseMap.addItem(188743740, 255869031);
		reverseMap.addItem(188743743, 255869032);
		reverseMap.addItem(188743746, 255869033);
		reverseMap.addItem(188743747, 255869034);
		reverseMap.addItem(188743748, 255869035);
		reverseMap.addItem(188743749, 255869036);
		reverseMap.addItem(188743750, 255869037);
		reverseMap.addItem(188743997, 255869038);
		reverseMap.addItem(188743998, 255869039);
		reverseMap.addItem(188743999, 255869040);
		reverseMap.addItem(188744000, 255869041);
		reverseMap.addItem(188744001, 255869042);
		reverseMap.addItem(188744002, 255869043);
		reverseMap.addItem(188744003, 255869044);
		reverseMap.addItem(188744004, 255869045);
		reverseMap.addItem(188744005, 255869046);
		reverseMap.addItem(188744006, 255869047);
		reverseMap.addItem(188744007, 255869048);
		reverseMap.addItem(188744008, 255869049);
		reverseMap.addItem(188744009, 255869050);
		reverseMap.addItem(188744010, 255869051);
		reverseMap.addItem(188744011, 255869052);
		reverseMap.addItem(188744012, 255869053);
		reverseMap.addItem(188744013, 255869054);
		reverseMap.addItem(188744014, 255869055);
		reverseMap.addItem(188744015, 255869056);
		reverseMap.addItem(188744016, 255869057);
		reverseMap.addItem(188743786, 255868958);
		reverseMap.addItem(188743787, 255868959);
		reverseMap.addItem(188743788, 255868960);
		reverseMap.addItem(188743938, 255868961);
		reverseMap.addItem(188743939, 255868962);
		reverseMap.addItem(188743940, 255868963);
		reverseMap.addItem(188743941, 255868964);
		reverseMap.addItem(188743942, 255868965);
		reverseMap.addItem(188743943, 255868966);
		reverseMap.addItem(188743944, 255868967);
		reverseMap.addItem(188743945, 255868928);
		reverseMap.addItem(188743946, 255868929);
		reverseMap.addItem(188743947, 255868930);
		reverseMap.addItem(188743948, 255868931);
		reverseMap.addItem(188743949, 255868932);
		reverseMap.addItem(188743950, 255868933);
		reverseMap.addItem(188743951, 255868934);
		reverseMap.addItem(188743952, 255868935);
		reverseMap.addItem(188743953, 255868936);
		reverseMap.addItem(188743954, 255868937);
		reverseMap.addItem(188743783, 255868968);
		reverseMap.addItem(188743784, 255868969);
		reverseMap.addItem(188743785, 255868970);
		reverseMap.addItem(188743955, 255868971);
		reverseMap.addItem(188743956, 255868972);
		reverseMap.addItem(188743957, 255868973);
		reverseMap.addItem(188743958, 255868974);
		reverseMap.addItem(188743959, 255868975);
		reverseMap.addItem(188743960, 255868976);
		reverseMap.addItem(188743961, 255868977);
		// Mirror of the step-of-three run at key 255868978: 188743733 maps back to 255868978,
		// 188743736 to 255868979, and so on.
		reverseMap.addItem(188743733, 255868978);
		reverseMap.addItem(188743736, 255868979);
		reverseMap.addItem(188743739, 255868980);
		reverseMap.addItem(188743742, 255868981);
		reverseMap.addItem(188743745, 255868982);
		reverseMap.addItem(188743963, 255868983);
		reverseMap.addItem(188743965, 255868984);
		reverseMap.addItem(188743967, 255868985);
		reverseMap.addItem(188743969, 255868986);
		reverseMap.addItem(188743971, 255868987);
		reverseMap.addItem(188743767, 255868988);
		reverseMap.addItem(188743768, 255868989);
		reverseMap.addItem(188743769, 255868990);
		reverseMap.addItem(188743770, 255868991);
		reverseMap.addItem(188743771, 255868992);
		reverseMap.addItem(188743982, 255868993);
		reverseMap.addItem(188743983, 255868994);
		reverseMap.addItem(188743984, 255868995);
		reverseMap.addItem(188743985, 255868996);
		reverseMap.addItem(188743986, 255868997);
		reverseMap.addItem(188743987, 255868998);
		reverseMap.addItem(188743988, 255868999);
		reverseMap.addItem(188743989, 255869000);
		reverseMap.addItem(188743990, 255869001);
		reverseMap.addItem(188743991, 255869002);
		reverseMap.addItem(188743992, 255869003);
		reverseMap.addItem(188743993, 255869004);
		reverseMap.addItem(188743994, 255869005);
		reverseMap.addItem(188743995, 255869006);
		reverseMap.addItem(188743996, 255869007);
		reverseMap.addItem(188743732, 255869018);
		reverseMap.addItem(188743735, 255869019);
		reverseMap.addItem(188743738, 255869020);
		reverseMap.addItem(188743741, 255869021);
		reverseMap.addItem(188743744, 255869022);
		reverseMap.addItem(188743962, 255869023);
		reverseMap.addItem(188743964, 255869024);
		reverseMap.addItem(188743966, 255869025);
		reverseMap.addItem(188743968, 255869026);
		reverseMap.addItem(188743970, 255869027);
		reverseMap.addItem(188743752, 255868938);
		reverseMap.addItem(188743753, 255868939);
		reverseMap.addItem(188743754, 255868940);
		reverseMap.addItem(188743755, 255868941);
		reverseMap.addItem(188743756, 255868942);
		reverseMap.addItem(188743757, 255868943);
		reverseMap.addItem(188743758, 255868944);
		reverseMap.addItem(188743759, 255868945);
		reverseMap.addItem(188743760, 255868946);
		reverseMap.addItem(188743761, 255868947);
		reverseMap.addItem(188743972, 255868948);
		reverseMap.addItem(188743973, 255868949);
		reverseMap.addItem(188743974, 255868950);
		reverseMap.addItem(188743975, 255868951);
		reverseMap.addItem(188743976, 255868952);
		reverseMap.addItem(188743977, 255868953);
		reverseMap.addItem(188743978, 255868954);
		reverseMap.addItem(188743979, 255868955);
		reverseMap.addItem(188743980, 255868956);
		reverseMap.addItem(188743981, 255868957);
		// Start of the mirrored second group: values from the 205520904 to 205521140 band map back
		// to keys in the 255852632 to 255852781 band. Example: 205520926 maps back to 255852634.
		reverseMap.addItem(205520904, 255852632);
		reverseMap.addItem(205520905, 255852633);
		reverseMap.addItem(205520926, 255852634);
		reverseMap.addItem(205520927, 255852635);
		reverseMap.addItem(205520928, 255852636);
		reverseMap.addItem(205520993, 255852637);
		reverseMap.addItem(205520994, 255852638);
		reverseMap.addItem(205520995, 255852639);
		reverseMap.addItem(205520996, 255852640);
		reverseMap.addItem(205520997, 255852641);
		reverseMap.addItem(205521121, 255852762);
		reverseMap.addItem(205521122, 255852763);
		reverseMap.addItem(205521123, 255852764);
		reverseMap.addItem(205521124, 255852765);
		reverseMap.addItem(205521125, 255852766);
		reverseMap.addItem(205521126, 255852767);
		reverseMap.addItem(205521127, 255852768);
		reverseMap.addItem(205521128, 255852769);
		reverseMap.addItem(205521129, 255852770);
		reverseMap.addItem(205521130, 255852771);
		reverseMap.addItem(205521131, 255852772);
		reverseMap.addItem(205521132, 255852773);
		reverseMap.addItem(205521133, 255852774);
		reverseMap.addItem(205521134, 255852775);
		reverseMap.addItem(205521135, 255852776);
		reverseMap.addItem(205521136, 255852777);
		reverseMap.addItem(205521137, 255852778);
		reverseMap.addItem(205521138, 255852779);
		reverseMap.addItem(205521139, 255852780);
		reverseMap.addItem(205521140, 255852781);
		reverseMap.addItem(205521019, 255852663);
		reverseMap.addItem(205521020, 255852664);
		reverseMap.addItem(205521021, 255852665);
		reverseMap.addItem(205521062, 255852703);
		reverseMap.addItem(205521063, 255852704);
		reverseMap.addItem(205521064, 255852705);
		reverseMap.addItem(205521065, 255852706);
		reverseMap.addItem(205521066, 255852707);
		reverseMap.addItem(205521067, 255852708);
		reverseMap.addItem(205521068, 255852709);
		reverseMap.addItem(205521069, 255852710);
		reverseMap.addItem(205521070, 255852711);
		reverseMap.addItem(205521071, 255852712);
		reverseMap.addItem(205521072, 255852713);
		reverseMap.addItem(205521073, 255852714);
		reverseMap.addItem(205521074, 255852715);
		reverseMap.addItem(205521075, 255852716);
		reverseMap.addItem(205521076, 255852717);
		reverseMap.addItem(205521077, 255852718);
		reverseMap.addItem(205521078, 255852719);
		reverseMap.addItem(205521013, 255852657);
		reverseMap.addItem(205521014, 255852658);
		reverseMap.addItem(205521015, 255852659);
		reverseMap.addItem(205521079, 255852720);
		reverseMap.addItem(205521080, 255852721);
		reverseMap.addItem(205521081, 255852722);
		reverseMap.addItem(205521082, 255852723);
		reverseMap.addItem(205521083, 255852724);
		reverseMap.addItem(205521084, 255852725);
		reverseMap.addItem(205521085, 255852726);
		reverseMap.addItem(205521003, 255852647);
		reverseMap.addItem(205521004, 255852648);
		reverseMap.addItem(205521005, 255852649);
		reverseMap.addItem(205521006, 255852650);
		reverseMap.addItem(205521007, 255852651);
		reverseMap.addItem(205521086, 255852727);
		reverseMap.addItem(205521087, 255852728);
		reverseMap.addItem(205521088, 255852729);
		reverseMap.addItem(205521089, 255852730);
		reverseMap.addItem(205521090, 255852731);
		reverseMap.addItem(205521008, 255852652);
		reverseMap.addItem(205521009, 255852653);
		reverseMap.addItem(205521010, 255852654);
		reverseMap.addItem(205521011, 255852655);
		reverseMap.addItem(205521012, 255852656);
		reverseMap.addItem(205521101, 255852742);
		reverseMap.addItem(205521102, 255852743);
		reverseMap.addItem(205521103, 255852744);
		reverseMap.addItem(205521104, 255852745);
		reverseMap.addItem(205521105, 255852746);
		reverseMap.addItem(205521106, 255852747);
		reverseMap.addItem(205521107, 255852748);
		reverseMap.addItem(205521108, 255852749);
		reverseMap.addItem(205521109, 255852750);
		reverseMap.addItem(205521110, 255852751);
		reverseMap.addItem(205521111, 255852752);
		reverseMap.addItem(205521112, 255852753);
		reverseMap.addItem(205521113, 255852754);
		reverseMap.addItem(205521114, 255852755);
		reverseMap.addItem(205521115, 255852756);
		reverseMap.addItem(205520998, 255852642);
		reverseMap.addItem(205520999, 255852643);
		reverseMap.addItem(205521000, 255852644);
		reverseMap.addItem(205521001, 255852645);
		reverseMap.addItem(205521002, 255852646);
		reverseMap.addItem(205521116, 255852757);
		reverseMap.addItem(205521117, 255852758);
		reverseMap.addItem(205521118, 255852759);
		reverseMap.addItem(205521119, 255852760);
		reverseMap.addItem(205521120, 255852761);
		reverseMap.addItem(205521022, 255852666);
		reverseMap.addItem(205521023, 255852667);
		reverseMap.addItem(205521024, 255852668);
		reverseMap.addItem(205521025, 255852669);
		reverseMap.addItem(205521026, 255852670);
		reverseMap.addItem(205521027, 255852671);
		reverseMap.addItem(205521028, 255852672);
		reverseMap.addItem(205521029, 255852673);
		reverseMap.addItem(205521030, 255852674);
		reverseMap.addItem(205521031, 255852675);
		reverseMap.addItem(205521091, 255852732);
		reverseMap.addItem(205521092, 255852733);
		reverseMap.addItem(205521093, 255852734);
		reverseMap.addItem(205521094, 255852735);
		reverseMap.addItem(205521095, 255852736);
		reverseMap.addItem(205521096, 255852737);
		reverseMap.addItem(205521097, 255852738);
		reverseMap.addItem(205521098, 255852739);
		reverseMap.addItem(205521099, 255852740);
		reverseMap.addItem(205521100, 255852741);
		// Returned as IDictionaryBase for read-only use by mapReverse.
		return reverseMap;
	}

	/**
	 * Static initializers run in textual order. This table is built before reverseMap and before
	 * instance, so both tables exist before getInstance can hand out the object.
	 */
	private static final IDictionaryBase<Integer, Integer> forwardMap = buildForwardMap();
	/**
	 * Built right after forwardMap. Neither builder reads the other's table, so the order of these
	 * two lines does not change their contents.
	 */
	private static final IDictionaryBase<Integer, Integer> reverseMap = buildReverseMap();

	/**
	 * Declared after both tables. The private constructor reads no static state, so it does not
	 * depend on the tables being ready, and getInstance returns this same object on every call.
	 */
	private static final CodeTable instance = new CodeTable();
}
