/*
 * Supplies MappedCharset with a fixed static table of 55 code points, each paired with a value
 * between 61604 and 61690, shared by every instance.
 */
package com.belvovio.signature.internal.pdf;

final class HebrewCharset extends MappedCharset
{
	private static IntIntMap charMap;
	static
	{
		charMap = new IntIntMap();
		// The first three entries stand alone, outside any run.
		charMap.add(8362, 61604);
		charMap.add(215, 61610);
		charMap.add(247, 61626);
		// Code points 1456 to 1475 map in order, each plus 60176; for example 1460 gives 61636.
		charMap.add(1456, 61632);
		charMap.add(1457, 61633);
		charMap.add(1458, 61634);
		charMap.add(1459, 61635);
		charMap.add(1460, 61636);
		charMap.add(1461, 61637);
		charMap.add(1462, 61638);
		charMap.add(1463, 61639);
		charMap.add(1464, 61640);
		charMap.add(1465, 61641);
		charMap.add(1466, 61642);
		charMap.add(1467, 61643);
		charMap.add(1468, 61644);
		charMap.add(1469, 61645);
		charMap.add(1470, 61646);
		charMap.add(1471, 61647);
		charMap.add(1472, 61648);
		charMap.add(1473, 61649);
		charMap.add(1474, 61650);
		charMap.add(1475, 61651);
		// Code points 1520 to 1524 map to the consecutive run 61652 to 61656, an offset of 60132.
		charMap.add(1520, 61652);
		charMap.add(1521, 61653);
		charMap.add(1522, 61654);
		charMap.add(1523, 61655);
		charMap.add(1524, 61656);
		// Code points 1488 to 1514 return to the offset 60176, so 1500 gives 61676 and 1514 gives
		// 61690.
		charMap.add(1488, 61664);
		charMap.add(1489, 61665);
		charMap.add(1490, 61666);
		charMap.add(1491, 61667);
		charMap.add(1492, 61668);
		charMap.add(1493, 61669);
		charMap.add(1494, 61670);
		charMap.add(1495, 61671);
		charMap.add(1496, 61672);
		charMap.add(1497, 61673);
		charMap.add(1498, 61674);
		charMap.add(1499, 61675);
		charMap.add(1500, 61676);
		charMap.add(1501, 61677);
		charMap.add(1502, 61678);
		charMap.add(1503, 61679);
		charMap.add(1504, 61680);
		charMap.add(1505, 61681);
		charMap.add(1506, 61682);
		charMap.add(1507, 61683);
		charMap.add(1508, 61684);
		charMap.add(1509, 61685);
		charMap.add(1510, 61686);
		charMap.add(1511, 61687);
		charMap.add(1512, 61688);
		charMap.add(1513, 61689);
		charMap.add(1514, 61690);
	}

	public HebrewCharset()
	{
		super(HebrewCharset.charMap);
	}
}
