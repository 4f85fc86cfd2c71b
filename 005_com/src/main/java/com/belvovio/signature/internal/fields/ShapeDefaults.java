/*
 * Builds one shared static table of default shape-attribute values, keyed by integer id and filled
 * once when the class loads. Every instance names that table as its defaults through
 * getDefaultAttrs and reads its wrap type through getEffectiveValue, while the static getAttribute
 * queries the table directly. Values are stored as boxed Integer, Boolean and Double, as String,
 * Brush2 and BorderAttribute objects, as results of Adapters helpers, or as null, so each reader
 * must cast an id to the type it is given here.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

final class ShapeDefaults extends AttributeCollection
{
	/**
	 * The shared table is itself a ShapeDefaults, so its own getDefaultAttrs returns itself; the
	 * static block assigns it before any other use of the class can reach it.
	 */
	private static ShapeDefaults defaultAttrs;

	/**
	 * Unboxes id 4097 as an Integer, whose shared default is 3; a non-Integer value under 4097
	 * throws ClassCastException and a null one throws NullPointerException on unboxing.
	 */
	final int getWrapType()
	{
		return (Integer) getEffectiveValue(4097);
	}

	/**
	 * Only wrap type 0 counts as inline, so the shared default of 3 gives false.
	 */
	final boolean isInline()
	{
		if (getWrapType() == 0)
		{
			return true;
		}
		return false;
	}

	@Override
	protected final AttributeCollection getDefaultAttrs()
	{
		return defaultAttrs;
	}

	/**
	 * Reads one id from the shared table alone, with no per-shape values, so the result comes only
	 * from the defaults below.
	 */
	static Object getAttribute(int attrId)
	{
		return defaultAttrs.getEffectiveValue(attrId);
	}

	/**
	 * Runs once at class load; each add pairs an id with its default, and the calls are not in
	 * ascending id order (131 before 130, 261 before 260, 404 before 401).
	 */
	static 
	{
		defaultAttrs = new ShapeDefaults();
		// A literal 0 autoboxes to Integer, so ids given 0 here hold Integer, not Long or Double,
		// and must be cast to Integer.
		defaultAttrs.add(4, 0);
		// true and false box to Boolean, so these ids are read with a Boolean cast.
		defaultAttrs.add(119, false);
		defaultAttrs.add(120, false);
		defaultAttrs.add(121, false);
		defaultAttrs.add(122, false);
		defaultAttrs.add(123, false);
		defaultAttrs.add(124, false);
		defaultAttrs.add(125, false);
		defaultAttrs.add(126, false);
		defaultAttrs.add(127, false);
		defaultAttrs.add(128, 0);
		// 129 to 132 are built by Adapters.fromPoints, so they hold that helper's result rather
		// than the raw 7.2 and 3.6; 129 and 131 share one input and 130 and 132 the other.
		defaultAttrs.add(129, Adapters.fromPoints(7.2));
		defaultAttrs.add(131, Adapters.fromPoints(7.2));
		defaultAttrs.add(130, Adapters.fromPoints(3.6));
		defaultAttrs.add(132, Adapters.fromPoints(3.6));
		defaultAttrs.add(133, 0);
		defaultAttrs.add(134, 0);
		defaultAttrs.add(135, 0);
		defaultAttrs.add(136, 0);
		defaultAttrs.add(137, 0);
		defaultAttrs.add(138, 0);
		defaultAttrs.add(187, true);
		defaultAttrs.add(188, false);
		defaultAttrs.add(189, false);
		defaultAttrs.add(190, false);
		defaultAttrs.add(191, false);
		defaultAttrs.add(192, "");
		defaultAttrs.add(193, "");
		defaultAttrs.add(194, 1);
		// 195 and 196 are built by Adapters.toFixed while many nearby ids hold plain ints, so a
		// number may be kept in two forms and readers must use the form each id is given here.
		defaultAttrs.add(195, Adapters.toFixed(36.0));
		defaultAttrs.add(196, Adapters.toFixed(1.0));
		defaultAttrs.add(197, "Arial");
		defaultAttrs.add(240, false);
		defaultAttrs.add(241, false);
		defaultAttrs.add(242, false);
		defaultAttrs.add(243, false);
		defaultAttrs.add(244, false);
		defaultAttrs.add(245, false);
		defaultAttrs.add(246, false);
		defaultAttrs.add(247, false);
		defaultAttrs.add(248, false);
		defaultAttrs.add(249, false);
		defaultAttrs.add(250, false);
		defaultAttrs.add(251, false);
		defaultAttrs.add(252, false);
		defaultAttrs.add(253, false);
		defaultAttrs.add(254, false);
		defaultAttrs.add(255, false);
		defaultAttrs.add(256, 0);
		defaultAttrs.add(257, 0);
		defaultAttrs.add(258, 0);
		defaultAttrs.add(259, 0);
		defaultAttrs.add(261, 0);
		defaultAttrs.add(260, 0);
		defaultAttrs.add(404, 0);
		defaultAttrs.add(402, 0);
		defaultAttrs.add(401, 0);
		defaultAttrs.add(403, 0);
		// Brush2.EMPTY, WHITE and BLACK are shared constants reused under several ids, while 513
		// and 514 each get their own Brush2 built from three integer components.
		defaultAttrs.add(263, Brush2.EMPTY);
		defaultAttrs.add(264, Adapters.toFixed(1.0));
		defaultAttrs.add(265, 0);
		defaultAttrs.add(266, 0);
		defaultAttrs.add(316, false);
		defaultAttrs.add(317, false);
		defaultAttrs.add(318, false);
		defaultAttrs.add(319, false);
		// Ids that default to null, such as 325, 326 and 337, give a null result, so their readers
		// must handle null.
		defaultAttrs.add(325, null);
		defaultAttrs.add(326, null);
		defaultAttrs.add(327, 0);
		defaultAttrs.add(328, 0);
		defaultAttrs.add(329, 0);
		defaultAttrs.add(330, 0);
		defaultAttrs.add(331, 0);
		defaultAttrs.add(332, 0);
		defaultAttrs.add(333, 0);
		defaultAttrs.add(334, 0);
		defaultAttrs.add(335, 0);
		defaultAttrs.add(336, 0);
		defaultAttrs.add(337, null);
		defaultAttrs.add(338, null);
		defaultAttrs.add(339, 0);
		defaultAttrs.add(340, 0);
		defaultAttrs.add(341, null);
		defaultAttrs.add(342, null);
		defaultAttrs.add(343, null);
		defaultAttrs.add(344, 0);
		defaultAttrs.add(378, true);
		defaultAttrs.add(379, true);
		defaultAttrs.add(380, true);
		defaultAttrs.add(381, false);
		defaultAttrs.add(382, false);
		defaultAttrs.add(383, true);
		defaultAttrs.add(384, 0);
		defaultAttrs.add(385, Brush2.WHITE);
		defaultAttrs.add(386, Adapters.toFixed(1.0));
		defaultAttrs.add(387, Brush2.WHITE);
		defaultAttrs.add(388, Adapters.toFixed(1.0));
		defaultAttrs.add(395, 0);
		defaultAttrs.add(396, 0);
		defaultAttrs.add(397, 0);
		defaultAttrs.add(398, 0);
		defaultAttrs.add(399, 0);
		defaultAttrs.add(400, 0);
		defaultAttrs.add(405, 0);
		defaultAttrs.add(406, 0);
		defaultAttrs.add(407, null);
		defaultAttrs.add(408, 0);
		defaultAttrs.add(409, 0);
		defaultAttrs.add(410, 0);
		defaultAttrs.add(411, 0);
		defaultAttrs.add(441, false);
		defaultAttrs.add(442, false);
		defaultAttrs.add(443, true);
		defaultAttrs.add(444, true);
		defaultAttrs.add(445, true);
		defaultAttrs.add(446, false);
		defaultAttrs.add(447, false);
		defaultAttrs.add(448, Brush2.BLACK);
		defaultAttrs.add(449, Adapters.toFixed(1.0));
		defaultAttrs.add(450, Brush2.WHITE);
		defaultAttrs.add(452, 0);
		defaultAttrs.add(458, 0);
		defaultAttrs.add(459, 9525);
		defaultAttrs.add(461, 0);
		defaultAttrs.add(462, 0);
		defaultAttrs.add(463, null);
		defaultAttrs.add(464, 0);
		defaultAttrs.add(465, 0);
		defaultAttrs.add(466, 1);
		defaultAttrs.add(467, 1);
		defaultAttrs.add(468, 1);
		defaultAttrs.add(469, 1);
		defaultAttrs.add(470, 2);
		defaultAttrs.add(471, 2);
		defaultAttrs.add(507, false);
		defaultAttrs.add(508, true);
		defaultAttrs.add(509, true);
		defaultAttrs.add(510, true);
		defaultAttrs.add(511, false);
		defaultAttrs.add(505, false);
		defaultAttrs.add(512, 0);
		defaultAttrs.add(513, new Brush2(128, 128, 128));
		defaultAttrs.add(514, new Brush2(203, 203, 203));
		defaultAttrs.add(516, Adapters.toFixed(1.0));
		defaultAttrs.add(517, 25400);
		defaultAttrs.add(518, 25400);
		defaultAttrs.add(519, 0);
		defaultAttrs.add(520, 0);
		defaultAttrs.add(521, Adapters.toFixed(1.0));
		defaultAttrs.add(522, 0);
		defaultAttrs.add(523, 0);
		defaultAttrs.add(524, Adapters.toFixed(1.0));
		defaultAttrs.add(525, 0);
		defaultAttrs.add(526, 0);
		defaultAttrs.add(527, 256);
		defaultAttrs.add(528, 0);
		defaultAttrs.add(529, 0);
		defaultAttrs.add(574, false);
		defaultAttrs.add(575, false);
		defaultAttrs.add(576, 1);
		defaultAttrs.add(577, 0);
		defaultAttrs.add(578, 0);
		// 579, 582 and 641 hold the plain int 65536 and 586, 587 and 718 hold 32768; these are
		// Integer values, not results of Adapters.toFixed.
		defaultAttrs.add(579, 65536);
		defaultAttrs.add(580, 0);
		defaultAttrs.add(581, 0);
		defaultAttrs.add(582, 65536);
		defaultAttrs.add(583, 0);
		defaultAttrs.add(584, 0);
		defaultAttrs.add(585, 256);
		defaultAttrs.add(586, 32768);
		defaultAttrs.add(587, 32768);
		defaultAttrs.add(639, false);
		defaultAttrs.add(640, 0);
		defaultAttrs.add(641, 65536);
		defaultAttrs.add(642, 5);
		defaultAttrs.add(643, 12700);
		defaultAttrs.add(644, 0);
		defaultAttrs.add(645, 457200);
		defaultAttrs.add(646, 0);
		defaultAttrs.add(647, Brush2.EMPTY);
		defaultAttrs.add(648, Brush2.EMPTY);
		defaultAttrs.add(700, false);
		defaultAttrs.add(701, false);
		defaultAttrs.add(702, false);
		defaultAttrs.add(703, true);
		defaultAttrs.add(704, 0);
		defaultAttrs.add(705, 0);
		defaultAttrs.add(706, 100);
		defaultAttrs.add(707, 0);
		defaultAttrs.add(708, 0);
		defaultAttrs.add(709, 0);
		defaultAttrs.add(710, 0);
		defaultAttrs.add(711, 0);
		defaultAttrs.add(712, 0);
		defaultAttrs.add(713, 0);
		defaultAttrs.add(714, 30000);
		defaultAttrs.add(715, 1250000);
		// 716, 719 and 720 are negative, as is 1280 at -1, so code reading these ids must accept
		// values below zero.
		defaultAttrs.add(716, -1250000);
		defaultAttrs.add(717, 9000000);
		defaultAttrs.add(718, 32768);
		defaultAttrs.add(719, -32768);
		defaultAttrs.add(720, -8847360);
		defaultAttrs.add(721, 50);
		defaultAttrs.add(722, 20000);
		defaultAttrs.add(723, 50000);
		defaultAttrs.add(724, 0);
		defaultAttrs.add(725, 10000);
		defaultAttrs.add(726, 38000);
		defaultAttrs.add(727, -50000);
		defaultAttrs.add(728, 0);
		defaultAttrs.add(729, 10000);
		defaultAttrs.add(730, 38000);
		defaultAttrs.add(763, true);
		defaultAttrs.add(764, false);
		defaultAttrs.add(765, true);
		defaultAttrs.add(766, true);
		defaultAttrs.add(767, false);
		defaultAttrs.add(771, 3);
		defaultAttrs.add(772, 1);
		defaultAttrs.add(773, 1);
		defaultAttrs.add(774, 1);
		defaultAttrs.add(777, 0);
		defaultAttrs.add(778, 0);
		defaultAttrs.add(826, false);
		defaultAttrs.add(827, false);
		defaultAttrs.add(828, false);
		defaultAttrs.add(830, false);
		defaultAttrs.add(832, 3);
		// 833, 836, 900 and 902 go through Adapters.fromInt instead of being stored as ints, so
		// they hold whatever type that helper returns.
		defaultAttrs.add(833, Adapters.fromInt(6));
		defaultAttrs.add(834, 0);
		defaultAttrs.add(835, 3);
		defaultAttrs.add(836, Adapters.fromInt(9));
		defaultAttrs.add(837, 0);
		defaultAttrs.add(889, false);
		defaultAttrs.add(890, false);
		defaultAttrs.add(891, true);
		defaultAttrs.add(892, false);
		defaultAttrs.add(893, false);
		defaultAttrs.add(894, false);
		defaultAttrs.add(895, false);
		defaultAttrs.add(896, "");
		defaultAttrs.add(897, "");
		defaultAttrs.add(4157, "");
		defaultAttrs.add(898, "");
		defaultAttrs.add(899, null);
		defaultAttrs.add(900, Adapters.fromInt(9));
		defaultAttrs.add(901, 0);
		defaultAttrs.add(902, Adapters.fromInt(9));
		defaultAttrs.add(903, 0);
		defaultAttrs.add(909, "");
		defaultAttrs.add(910, "");
		defaultAttrs.add(911, 0);
		defaultAttrs.add(913, 0);
		defaultAttrs.add(912, 2);
		defaultAttrs.add(914, 2);
		defaultAttrs.add(915, 1000);
		defaultAttrs.add(916, 0);
		defaultAttrs.add(919, "");
		defaultAttrs.add(944, true);
		defaultAttrs.add(945, false);
		defaultAttrs.add(946, false);
		defaultAttrs.add(947, false);
		defaultAttrs.add(948, false);
		defaultAttrs.add(950, true);
		defaultAttrs.add(951, false);
		defaultAttrs.add(952, false);
		defaultAttrs.add(953, false);
		defaultAttrs.add(954, false);
		defaultAttrs.add(955, false);
		defaultAttrs.add(956, false);
		defaultAttrs.add(957, false);
		defaultAttrs.add(958, false);
		defaultAttrs.add(959, true);
		defaultAttrs.add(1280, -1);
		defaultAttrs.add(1281, 0);
		defaultAttrs.add(1284, null);
		defaultAttrs.add(1285, Adapters.toFixed(1.0));
		defaultAttrs.add(1286, Adapters.toFixed(1.0));
		defaultAttrs.add(1287, 12);
		defaultAttrs.add(1288, null);
		defaultAttrs.add(1289, Adapters.toFixed(1.0));
		defaultAttrs.add(1340, false);
		defaultAttrs.add(1341, false);
		defaultAttrs.add(1342, false);
		defaultAttrs.add(1343, false);
		defaultAttrs.add(4096, 0);
		// This is the id getWrapType reads; its default of 3 is what isInline sees whenever the
		// lookup is answered by this table.
		defaultAttrs.add(4097, 3);
		defaultAttrs.add(4098, 0);
		defaultAttrs.add(4099, false);
		defaultAttrs.add(4125, 0);
		defaultAttrs.add(4126, 0);
		defaultAttrs.add(4127, 21600);
		defaultAttrs.add(4128, 21600);
		// 4102, 4110 and 4111 default to null; ImageDataDeduper reads these ids as byte arrays and
		// skips any id whose direct value is null.
		defaultAttrs.add(4102, null);
		defaultAttrs.add(4103, "");
		defaultAttrs.add(4104, "");
		// Each of 4106 to 4109 gets a separate BorderAttribute instance, not one shared object.
		defaultAttrs.add(4106, new BorderAttribute());
		defaultAttrs.add(4107, new BorderAttribute());
		defaultAttrs.add(4108, new BorderAttribute());
		defaultAttrs.add(4109, new BorderAttribute());
		defaultAttrs.add(4110, null);
		defaultAttrs.add(4111, null);
		defaultAttrs.add(4112, null);
		defaultAttrs.add(4113, "");
		defaultAttrs.add(4114, "");
		defaultAttrs.add(4115, "");
		defaultAttrs.add(4116, false);
		defaultAttrs.add(4117, false);
		defaultAttrs.add(4118, 0);
		defaultAttrs.add(4119, 0);
		defaultAttrs.add(4120, "");
		defaultAttrs.add(4121, 255);
		defaultAttrs.add(4122, 255);
		defaultAttrs.add(4124, 0);
		// 4129 to 4132, like 4160 and 4161 below, hold Double 0.0 rather than Integer 0, so an
		// Integer cast on them throws ClassCastException.
		defaultAttrs.add(4129, 0.0);
		defaultAttrs.add(4130, 0.0);
		defaultAttrs.add(4131, 0.0);
		defaultAttrs.add(4132, 0.0);
		defaultAttrs.add(1986, 0);
		defaultAttrs.add(1987, 0);
		defaultAttrs.add(1984, 0);
		defaultAttrs.add(1985, 0);
		defaultAttrs.add(1988, 1);
		defaultAttrs.add(1989, 1);
		defaultAttrs.add(4154, 0);
		defaultAttrs.add(4155, 0);
		defaultAttrs.add(1855, false);
		defaultAttrs.add(4146, 0);
		defaultAttrs.add(4143, 0);
		defaultAttrs.add(4145, 0);
		defaultAttrs.add(4144, 0);
		defaultAttrs.add(1927, null);
		defaultAttrs.add(1981, false);
		defaultAttrs.add(1921, null);
		defaultAttrs.add(1983, false);
		defaultAttrs.add(1922, null);
		defaultAttrs.add(1980, true);
		defaultAttrs.add(1926, null);
		defaultAttrs.add(1982, false);
		defaultAttrs.add(1928, null);
		defaultAttrs.add(1923, null);
		defaultAttrs.add(1924, null);
		defaultAttrs.add(1925, null);
		defaultAttrs.add(4160, 0.0);
		defaultAttrs.add(4161, 0.0);
	}
}
