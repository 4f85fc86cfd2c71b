/*
 * Builds a ListStyleContext from an ODF list-style or outline-style element and registers it with
 * the importer's style resolver. readListStyle reads the style's attributes and then each
 * level-style child. Each child fills one ListLevel with a number style, format string, start
 * value and run properties. readNumberFormatLevel and readListLevelChildren do the per-level work
 * for numbered and outline levels. The level names gathered along the way are used at the end by
 * linkListLevels, which pushes each level's run properties into the paragraph style that the level
 * names. Every helper reads from the importer's shared XmlReader, continuing from where the
 * previous one left it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ListStyleReader
{
	/**
	 * A name's position in this table is the case label used by every switch below; for example, 6
	 * is level and 14 is bullet-char.
	 */
	private static final ElementNameTable listStyleAttributeNames = new ElementNameTable("outline-level-style", "list-level-style-number", "list-level-style-bullet", "list-level-style-image", "list-level-properties", "text-properties", "level", "num-format", "display-levels", "style-name", "start-value", "num-suffix", "num-prefix", "num-letter-sync", "bullet-char", "bullet-relative-size", "binary-data");

	static void readListStyle(OdfImporter importer, String elementName, boolean applyDefault) throws Exception
	{
		ListStyleContext context;
		(context = new ListStyleContext()).setListDefinition(importer.getDocument().getListStyles().createListDefinition(1));
		ListStyleContext context1 = context;
		String elementName1 = elementName;
		OdfImporter importer1 = importer;
		XmlReader reader;
		(reader = importer.getReader()).moveToContent();
		while (reader.hasNext())
        {
            // Common attributes go to readCommonAttribute. Of the rest, only consecutive-numbering
            // is reported, and the others are dropped without a report.
            if (!OdfImporter.readCommonAttribute(reader, context1) && "consecutive-numbering".equals(reader.getLocalName()))
            {
                importer1.reportIgnored(256, false, StringHelper.format("text:{0}", elementName1));
            }
        }
        // An outline-style with no name is given the name Outline so that it can still be
        // registered and looked up.
        if (!StringHelper2.hasText(context1.getName()) && "outline-style".equals(elementName1))
        {
            context1.setName("Outline");
        }
        ListStyleContext context2 = context;
		String elementName2 = elementName;
		OdfImporter importer2 = importer;
		XmlReader reader1;
		(reader1 = importer.getReader()).moveToContent();
        // Level 0 starts at 1 even when no level-style child sets it.
        context2.getListDefinition().getLevels().getLevel(0).setStartAt(1);
		while (reader1.isElement(elementName2))
        {
			String localName = reader1.getLocalName();
			// Only the four level-style element names are handled; any other child is skipped
			// whole.
			boolean flag = "outline-level-style".equals(localName) || "list-level-style-number".equals(localName) || "list-level-style-bullet".equals(localName) || "list-level-style-image".equals(localName);
            if (!flag)
            {
                reader1.skip();
            }
            else
            {
                ListStyleContext context3 = context2;
                OdfImporter importer3 = importer2;
                XmlReader reader2;
                // The level attribute is one-based and defaults to "1", so text:level="3" gives
                // index 2 and an absent attribute gives 0.
                int i = NumberFormatter.parseInt((reader2 = importer2.getReader()).getAttributeOrDefault("level", "1")) - 1;
                reader2.moveToContent();
                // A level that ListLevel.isValidLevel rejects is not applied, and the definition
                // stays unchanged.
                if (!ListLevel.isValidLevel(i))
                {
                    continue;
                }
                ListLevel level = context3.getListDefinition().getLevels().getLevel(i);
                switch (listStyleAttributeNames.indexOf(reader2.getLocalName()))
                {
                    case 1:
                        readNumberFormatLevel(importer3, context3, level, "list-level-style-number");
                        readListLevelChildren(importer3, context3, level, "list-level-style-number");
                        // When the style carries paragraph properties, the level's run properties
                        // are merged into them after the level is filled.
                        if (context3.getParagraph() != null)
                        {
                            context3.getParagraph().mergeFrom(level.getRunAttrStore());
                        }
                        break;
                    case 2:
                        {
                            ListLevel level2 = level;
                            ListStyleContext context4 = context3;
                            OdfImporter importer4 = importer3;
                            XmlReader bulletReader = importer3.getReader();
                            // Bullet levels use number style 23 and take the bullet character
                            // itself as their format string. With no bullet-char attribute, the
                            // format is the empty string.
                            level2.setNumberStyle(23);
                            String bulletText = "";
                            while (bulletReader.hasNext())
                            {
                                switch (listStyleAttributeNames.indexOf(bulletReader.getLocalName()))
                                {
                                    // level was already read above with getAttributeOrDefault, so
                                    // here it is accepted without a report.
                                    case 6:
                                        break;
                                    default:
                                        importer4.reportUnknown("list-level-style-bullet", bulletReader.getLocalName());
                                        break;
                                    case 9:
                                        // style-name is stored under this level's index after
                                        // decodeEscapedChars, for linkListLevels to resolve later.
                                        context4.getLevelNames().set(level2.getLevelIndex(), OdfHelper.decodeEscapedChars(bulletReader.getValue()));
                                        break;
                                    case 14:
                                        bulletText = bulletReader.getValue();
                                        break;
                                    case 11:
                                    case 12:
                                    case 15:
                                        importer4.reportIgnored(256, false, "text:list-level-style-bullet");
                                        break;
                                }
                            }
                            level2.setNumberFormat(bulletText);
                            readListLevelChildren(importer3, context3, level, "list-level-style-bullet");
                            if (context3.getParagraph() != null)
                            {
                                context3.getParagraph().mergeFrom(level.getRunAttrStore());
                                break;
                            }
                            break;
                        }
                    case 3:
                        {
                            ListLevel level2 = level;
                            OdfImporter importer4 = importer3;
                            XmlReader imageReader = importer3.getReader();
                            // Image bullets also use number style 23. The picture becomes a
                            // drawing shape held by the list styles, and the index that addShape
                            // returns is kept as the level's definition index.
                            level2.setNumberStyle(23);
                            DrawingShape shape;
                            (shape = new DrawingShape(importer4.getDocument(), 75)).setShapeAttr(4097, 0);
                            DrawObjectReader.parseDrawObject(importer4, shape, "list-level-style-image");
                            // The format string is a single fixed character.
                            level2.setNumberFormat(StringHelper.repeatChar('\uf0b7', 1));
                            level2.setDefinitionIndex(importer4.getDocument().getListStyles().addShape(shape));
                            // After the shape is parsed, the remaining children are walked:
                            // binary-data is reported as ignored, list-level-properties is applied
                            // to the level, and anything else is skipped.
                            while (imageReader.isElement("list-level-style-image"))
                            {
                                switch (listStyleAttributeNames.indexOf(imageReader.getLocalName()))
                                {
                                    default:
                                        imageReader.skip();
                                        break;
                                    case 16:
                                        importer4.reportIgnored(256, true, "text:list-level-style-image");
                                        break;
                                    case 4:
                                        ListLevelStyleParser.applyListLevelStyle(importer4, level2);
                                        break;
                                }
                            }
                            if (context3.getParagraph() != null)
                            {
                                context3.getParagraph().mergeFrom(level.getRunAttrStore());
                                break;
                            }
                            break;
                        }
                    case 0:
                        readNumberFormatLevel(importer3, context3, level, "outline-level-style");
                        readListLevelChildren(importer3, context3, level, "outline-level-style");
                        if (context3.getParagraph() != null)
                        {
                            context3.getParagraph().mergeFrom(level.getRunAttrStore());
                        }
                        break;
                    default:
                        throw new IllegalStateException(StringHelper.format("Unknown list level style: '{0}'",reader2.getLocalName()));
                }
            }
        }
		// Linking runs only after every level has been read, because it needs the style names from
		// all levels. The context is then registered, with applyDefault passed through.
		linkListLevels(importer, context);
		importer.getStyleResolver().addStyle(context, importer.getStyleContext(), applyDefault);
	}

	/**
	 * For each of the nine levels, looks up the style whose name was stored for that level. When
	 * that style is a ParagraphStyleHolder with at least one paragraph property, the level's run
	 * properties are merged into it.
	 */
	private static void linkListLevels(OdfImporter importer, ListStyleContext context)
	{
		for (int i = 0; i < 9; i++)
        {
			NamedStyle style;
			RunProperties2 props;
			if ((style = importer.getStyleResolver().lookupStyle((String)context.getLevelNames().get(i), null, importer.getStyleContext())) instanceof ParagraphStyleHolder && (props = Adapters.cast(style, ParagraphStyleHolder.class).getParagraph()) != null && props.getCount() > 0)
            {
                props.mergeFrom(context.getListDefinition().getLevels().getLevel(i).getRunAttrStore());
            }
        }
	}

	/**
	 * Walks the children of a level-style element until it closes. list-level-properties goes to
	 * ListLevelStyleParser.applyListLevelStyle for this level. text-properties is converted and
	 * merged into the level's run properties only when the conversion yields at least one
	 * property. Other children are skipped.
	 */
	private static void readListLevelChildren(OdfImporter importer, ListStyleContext context, ListLevel level, String elementName)
	{
		XmlReader reader = importer.getReader();
		while (reader.isElement(elementName))
        {
            switch (listStyleAttributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    break;
                case 4:
                    ListLevelStyleParser.applyListLevelStyle(importer, level);
                    break;
                case 5:
                    RunProperties2 props;
                    if ((props = TextStyleConverter.convertTextStyle(importer, context)).getCount() > 0)
                    {
                        level.getRunAttrStore().mergeFrom(props);
                    }
                    break;
            }
        }
	}

	/**
	 * Reads the attributes of a numbered or outline level and builds its format string. num-format
	 * picks the number style, and 255 stays in place when it is absent. display-levels,
	 * start-value, num-prefix and num-suffix default to 1, 1, "" and "".
	 */
	private static void readNumberFormatLevel(OdfImporter importer, ListStyleContext context, ListLevel level, String elementName)
	{
		XmlReader reader = importer.getReader();
		level.setNumberStyle(255);
		String suffix = "";
		String prefix = "";
		int displayLevels = 1;
		int startValue = 1;
		while (reader.hasNext())
        {
			String value = reader.getValue();
            switch (listStyleAttributeNames.indexOf(reader.getLocalName()))
            {
                default:
                    importer.reportUnknown(elementName, reader.getLocalName());
                    break;
                case 6:
                    break;
                case 7:
                    level.setNumberStyle(NumberingFormats.getFormatIndex(value));
                    break;
                case 8:
                    displayLevels = reader.readInt();
                    break;
                case 9:
                    context.getLevelNames().set(level.getLevelIndex(), OdfHelper.decodeEscapedChars(value));
                    break;
                case 10:
                    startValue = reader.readInt();
                    break;
                case 11:
                    suffix = value;
                    break;
                case 12:
                    prefix = value;
                    break;
                case 13:
                    importer.reportIgnored(256, false, elementName);
                    break;
            }
        }
		// The start value is set even when the attribute is absent, so a numbered level starts at
		// 1 unless told otherwise.
		level.setStartAt(startValue);
		int levelIndex = level.getLevelIndex();
		OdfImporter importer1 = importer;
		int displayCount = displayLevels;
		int index = levelIndex;
		String suffix1 = suffix;
		String prefix1 = prefix;
		String empty = "";
		// The format is the prefix, then the placeholder run, then the suffix. For example, with
		// level index 2, display-levels 3, prefix "(" and suffix ")", i runs over 0, 1 and 2. That
		// gives "(", char 0, ".", char 1, ".", char 2, ")", which is 7 characters.
		String format = StringHelper.concat(empty, prefix1);
		// level placeholder characters of the displayed levels, separated by dots
		for (int i = index + 1 - displayCount; i <= index; i++)
        {
            format = StringHelper.appendChar(format, (char)i);
			if (i != index)
            {
                format = StringHelper.appendChar(format, '.');
			}
		}
		String str;
		// A format longer than 30 characters triggers a warning and is passed to
		// StringHelper.truncate with 30. For example, a 28-character prefix with two levels shown
		// and suffix "." gives 28 + 3 + 1 = 32 characters.
		if ((str = StringHelper.concat(format, suffix1)).length() > 30)
        {
            importer1.reportWarning(65536, "Aspose.Word model only support 30 symbools or less in NumberFormat. Excessive symbols will be truncated.");
            str = StringHelper.truncate(str, 30);
		}
        level.setNumberFormat(str);
	}
}
