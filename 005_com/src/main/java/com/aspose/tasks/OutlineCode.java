/*
 * Describes a named outline code with its level definitions and its enabled and sequence flags,
 * and turns a raw dotted code into a name prefix plus a final code. parseCode formats each dotted
 * number through the OutlineCodeLevel at the same position, or through a default level when fewer
 * levels are defined.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

import java.util.List;

public  class OutlineCode
{
	private String name;
	private boolean enabled;
	private OutlineCodeLevelCollection levels = new OutlineCodeLevelCollection();
	private boolean enforceSequence;

	public OutlineCodeLevelCollection getLevels()
	{
		return levels;
	}

	void setLevels(OutlineCodeLevelCollection value)
	{
		levels = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	public OutlineCode()
	{
	}

	public void setEnforceSequence(boolean value)
	{
		enforceSequence = value;
	}

	NamePair parseCode(String rawCode)
	{
		NamePair result = null;
		// A null code gives a null result rather than an exception.
		if (rawCode == null)
		{
			return result;
		}

		// One fixed raw value maps to the code's name with no code part.
		if (StringHelper.equalsOrdinal(rawCode,ByteUtil.decode(new byte[]{(byte)200})))
		{
			result = new NamePair(getName(), null);
			return result;
		}

		String[] numberParts = StringHelper.splitOn(rawCode, '.');

		List<OutlineCodeLevel> levelDescriptors = getLevels().toList();

		String outlineCode = null;
		TextBuilder stringBuilder = new TextBuilder(getName());

		// Every part but the last goes into the prefix; the last one is the code itself
		for (int i = 0; i < numberParts.length; i++)
		{
			// Parts beyond the defined levels use a new OutlineCodeLevel with default settings.
			OutlineCodeLevel codeLevel = (i < levelDescriptors.size()) ? levelDescriptors.get(i) : new OutlineCodeLevel();
			if (i >= numberParts.length - 1)
			{
				// Each part must parse as an integer. With default levels, "1.2.3" gives the
				// prefix name + "1" + separator + "2" + separator and the code "3".
				outlineCode = codeLevel.format(IntParser.parse(numberParts[i]));
			}
			else
			{
				stringBuilder.append(codeLevel.format(IntParser.parse(numberParts[i])));
				stringBuilder.append(codeLevel.getSeparator());
			}
		}

		result = new NamePair(stringBuilder.toString(), outlineCode);
		return result;
	}
}
