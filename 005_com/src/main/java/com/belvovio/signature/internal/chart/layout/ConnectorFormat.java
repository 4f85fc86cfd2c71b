/*
 * Turns an algorithm element's parameters into the connector settings that ConnectorLayoutHandler
 * reads: X and Y offsets, an orientation type and an anchor position. The constructor first sets
 * defaults (both offsets 2, type 1, position 4). Each parameter keyed 21, 54 or 20 then overrides
 * them, and a later parameter with the same key wins.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class ConnectorFormat extends ShapeAnchor
{

	// 1 = 't', 2 = 'b', 3 = 'l', 4 = 'r'
	private int type;
	// 0 = "T", 1 = "B", 2 = "L", 3 = "R", 4 = "CtrCh", 5 = "CtrDes"
	private int position;

	public final int getType()
	{
		return type;
	}

	public final int getPosition()
	{
		return position;
	}


	public ConnectorFormat(AlgorithmElement element)
	{
		setYOffset(2);
		setXOffset(2);
		type = 1;
		position = 4;

		for (Attribute param : element.getParams())
		{
			if (param.getKey() == 21)
			{
				setXOffset(parseHAlign(param.getValue()));
			}
			else if (param.getKey() == 54)
			{
				setYOffset(parseVAlign(param.getValue()));
			}
			else if (param.getKey() == 20)
			{
				parseSettings(param.getValue());
			}
		}
	}

	/**
	 * The first character picks the type and the rest picks the position, so "rCtrDes" gives type
	 * 4 and position 5. A value shorter than two characters, an unknown letter or an unknown
	 * suffix leaves that field as it was.
	 */
	private void parseSettings(String value)
	{
		if (value.length() > 1)
		{
			char orient = value.charAt(0);
			if (orient == 't')
			{
				type = 1;
			}
			else if (orient == 'l')
			{
				type = 3;
			}
			else if (orient == 'b')
			{
				type = 2;
			}
			else if (orient == 'r')
			{
				type = 4;
			}

			String pos = StringUtils.substringFrom(value, 1);
			if ("L".equals(pos))
			{
				position = 2;
			}
			else if ("R".equals(pos))
			{
				position = 3;
			}
			else if ("T".equals(pos))
			{
				position = 0;
			}
			else if ("B".equals(pos))
			{
				position = 1;
			}
			else if ("CtrCh".equals(pos))
			{
				position = 4;
			}
			else if ("CtrDes".equals(pos))
			{
				position = 5;
			}
		}
	}
}
