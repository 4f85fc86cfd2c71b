/*
 * Reads the numbering part and turns it into picture bullets, abstract list styles and concrete
 * list definitions held by the styles' fields. Each child of "numbering" is dispatched on the
 * position of its local name in ELEMENT_NAMES. abstractNum elements become ListStyle objects,
 * which are stored in the fields and also in the reader's abstractLists under their abstractNumId.
 * num elements become ListDefinition objects that copy the list id from that slot at read time, so
 * an abstractNum must come before any num that refers to it. Levels from abstractNum and from
 * lvlOverride share parseLevelFormat and parseLevelProperties, which recurse through
 * AlternateContent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

final class NumberingParser
{
    /**
     * Reads a level's pPr into the level's tabs and run attribute store.
     */
    private ParagraphPropertiesChangeParser changeParser;

    /**
     * Reads a level's rPr.
     */
    private ElementContext3 childParser;

    /**
     * Reads pict picture bullets; when null, pict elements are skipped.
     */
    private ListProvider extraParser;

    NumberingParser(ParagraphPropertiesChangeParser _changeParser,
                    ElementContext3 _childParser,
                    ListProvider _extraParser)
    {
        changeParser = _changeParser;
        childParser = _childParser;
        extraParser = _extraParser;
    }

    /**
     * Returns without reading when the document model is skipped or when openPart gives null for
     * the numbering part; closePart is reached only after the part was opened.
     */
    final void parse(AbstractDocumentReader odtReader)
            throws Exception
    {
        if (odtReader.getDocumentModel().isSkipped())
            return;

        WmlElementReader numReader = odtReader.openPart(
                odtReader.getParts().getNumberingPartName());
        if (numReader == null)
            return;

        while (numReader.readNextChild("numbering"))
        {
            switch (ELEMENT_NAMES.indexOf(numReader.getLocalName()))
            {
                case 0:
                    // Bullets are stored by position, so each numPicBulletId must equal the number
                    // of bullets already registered. For example, after two bullets the next id
                    // must be 2, otherwise reading stops with the exception.
                    int bulletId = odtReader.getSettings().getIntAttribute(
                            "numPicBulletId",
                            0);
                    if (bulletId != odtReader.getStyles().getFields().getPictureBulletCount())
                    {
                        throw new IllegalStateException(
                                "Picture bullet ids out of sequence are not yet supported.");
                    }

                    for (DrawingShape shape: parsePictBullets(
                            odtReader))
                    {
                        odtReader.getStyles().getFields().addPictureBullet(
                                shape);
                    }

                    break;
                case 1:
                    parseAbstractNum(odtReader);
                    break;
                case 2:
                    parseNum(odtReader);
                    break;
                case 3:
                    // A missing val attribute stores 0.
                    odtReader.getStyles().getFields().setNumIdMacAtCleanup(
                            numReader.getIntAttribute(
                                    "val",
                                    0));
                    break;
                default:
                    numReader.skip();
            }
        }
        odtReader.closePart();
    }

    /**
     * Reads the children of the current bullet element until its end tag and returns every shape
     * found. The end name is captured before the loop because getLocalName changes as the reader
     * advances.
     */
    private ArrayList<DrawingShape> parsePictBullets(AbstractDocumentReader odtReader)
            throws Exception
    {
        WmlElementReader bulletReader = odtReader.getSettings();
        String endElement = bulletReader.getLocalName();
        ArrayList<DrawingShape> shapes = new ArrayList<DrawingShape>();
        while (bulletReader.readNextChild(endElement))
        {
            switch (ELEMENT_NAMES.indexOf(bulletReader.getLocalName()))
            {
                case 4:
                    if (extraParser == null)
                    {
                        bulletReader.skip();
                    }
                    else
                    {
                        // The shapes from the provider are appended in the order it returns them.
                        ArrayList pShapes = extraParser.readPictureBullets(odtReader);
                        shapes.addAll(pShapes);
                    }
                    break;
                case 5:
                    // The AlternateContent is read as content of a temporary paragraph so that the
                    // normal content reader builds the shapes. Shapes are then detached into the
                    // result, and the paragraph itself is removed from the tree.
                    Paragraph2 tempPara = new Paragraph2(
                            odtReader.getStyles());
                    odtReader.startNode(tempPara);
                    DocumentServices.getReaderFactory().readContent(odtReader,
                            new RunProperties2());
                    odtReader.endNode(8);
                    for (Node4 shpNode: tempPara.getChildren())
                    {
                        if (shpNode instanceof DrawingShape)
                        {
                            shpNode.remove();

                            Adapters.add(shapes, shpNode);
                        }
                    }
                    tempPara.remove();
                    break;
                case 6:
                    new RunProperties2();
                    // A drawing is registered with the styles through addShape and is also
                    // returned as a bullet.
                    CmapEntry shape = odtReader.readDrawing();
                    odtReader.getStyles().addShape(shape);

                    Adapters.add(shapes, shape);
                    break;
                default:
                    bulletReader.skip();
            }
        }
        return shapes;
    }

    /**
     * Reads one abstractNum, first its attributes and then its children, into a ListStyle stored
     * in the abstractLists slot given by abstractNumId. id, type, tmpl and name keep their
     * defaults when the elements are absent; type 2 matches the multiLevelType default.
     */
    private void parseAbstractNum(AbstractDocumentReader odtReader)
            throws Exception
    {
        WmlElementReader listReader = odtReader.getSettings();
        DrawingDocument mh = odtReader.getStyles();
        int listIndex = 0;
        int lstMask = 0;
        boolean restartAfterSection = false;
        int id = 0;
        int type = 2;
        int tmpl = 0;
        String name = null;
        String styleLink = null;
        ListStyle list = null;

        while (listReader.moveToNextAttribute())
        {
            switch (ELEMENT_NAMES.indexOf(listReader.getLocalName()))
            {
                case 7:
                    listIndex = listReader.getValueAsInt();
                    // An already filled slot makes the rest of the element go unread when the slot
                    // is 0 or when slot 0 is still empty. Otherwise reading continues, and the
                    // slot is replaced at the end.
                    if (!com.belvovio.signature.internal.pdf.GlyphList.isNull(odtReader.getAbstractLists().get(
                            listIndex))
                            && (com.belvovio.signature.internal.pdf.GlyphList.isNull(odtReader.getAbstractLists().get(
                            0)) ||
                            listIndex == 0))
                    {
                        return;

                    }
                    break;
                case 8:
                    // The option is set whenever the attribute is present, whatever its value;
                    // only restartAfterSection follows the value.
                    odtReader.getCompatibilityOptions().setUsesRestartNumberingAfterBreak(true);
                    restartAfterSection = listReader.getValueAsBool();
                    break;
            }
        }

        int lvlIndex = 0;
        while (listReader.readNextChild("abstractNum"))
        {
            switch (ELEMENT_NAMES.indexOf(listReader.getLocalName()))
            {
                case 9:
                    // lstMask records that an nsid was seen; without one, the list gets a fresh id
                    // from nextListId below.
                    lstMask = 1;
                    id = ValueConverter.parseLastEightHex(
                            listReader.getAttribute("val", null));
                    break;
                case 10:
                    type = NumberingMappings.parseMultiLevelType(
                            listReader.getAttribute("val", null));
                    break;
                case 11:
                    tmpl = ValueConverter.parseLastEightHex(
                            listReader.getAttribute("val", null));
                    break;
                case 12:
                    name = listReader.getAttribute("val", null);
                    break;
                // styleLink and numStyleLink write the same variable, so the one read last wins.
                case 13:
                    styleLink = listReader.getAttribute("val", null);
                    break;
                case 14:
                    styleLink = listReader.getAttribute("val", null);
                    break;
                case 15:
                    // The ListStyle is created at the first lvl, so only the id, type, tmpl and
                    // name read before that lvl reach its constructor and setName.
                    if (list == null)
                    {
                        list = new ListStyle(mh, id, type, tmpl);
                        list.setName(name);
                    }

                    int level = listReader.getIntAttribute("ilvl", 0);
                    // A singleLevel list (type 0) reads only levels 0 and -1. For example, ilvl 0
                    // then ilvl 1 reads level 0, and level 1 is not read.
                    if (type != 0 || level <= 0)
                    {
                        // A level of -1 after another lvl clears level 0: number style 255, empty
                        // format and no tabs, and the element is skipped. As the first lvl, -1 is
                        // read as level 0.
                        if (level == -1 && lvlIndex > 0)
                        {
                            list.getLevels().getLevel(0).setNumberStyle(
                                    255);
                            list.getLevels().getLevel(0).setNumberFormat(
                                    "");
                            list.getLevels().getLevel(0).getTabs().clear();
                            odtReader.getSettings().skip();
                        }
                        else
                        {
                            if (level == -1)
                                level = 0;
                            parseLevelFormat(
                                    list.getLevels().getLevel(level),
                                    odtReader);
                        }
                        // lvlIndex counts the lvl elements handled, which is how a later -1 level
                        // is told apart from a first one.
                        lvlIndex++;
                    }
                    break;
                default:
                    listReader.skip();
            }
        }

        ListStyle existList;
        // When a list with the same id is already registered, that list fills the slot and the one
        // just parsed is dropped, so abstract lists with the same nsid share one ListStyle.
        if ((existList = mh.getFields().findList(id)) != null)
        {
            odtReader.getAbstractLists().set(listIndex,
                    existList);
            return;
        }
        // An abstractNum with no lvl child still produces a list.
        if (list == null)
        {
            list = new ListStyle(mh, id, type, tmpl);
            list.setName(name);
        }
        if (lstMask == 0)
            list.setListId(mh.getFields().nextListId());
        if (styleLink != null)
            list.setStyleIndex(odtReader.getStyleIndex(
                    styleLink, 12));

        list.isRestartAtEachSection(restartAfterSection);
        mh.getFields().addList(list);
        odtReader.getAbstractLists().set(listIndex,
                list);
    }

    /**
     * Reads the lvl attributes, then its child elements. The tentative flag becomes the level's
     * dirty flag. The start is set to 0 before the children are read, and a start element can then
     * overwrite it.
     */
    private void parseLevelFormat(ListLevel lvl,
                                  AbstractDocumentReader odtReader)
            throws Exception
    {
        WmlElementReader lvlReader = odtReader.getSettings();
        boolean lvlMask = false;

        while (lvlReader.moveToNextAttribute())
        {
            switch (ELEMENT_NAMES.indexOf(lvlReader.getLocalName()))
            {
                case 16:
                    // The parsed value is not stored.
                    ValueConverter.parseLastEightHex(
                            lvlReader.getValue());
                    break;
                case 17:
                    lvlMask = lvlReader.getValueAsBool();
                    break;
            }
        }

        // Returns the reader from the attributes to the element so that its children can be read.
        lvlReader.moveToElement();

        lvl.dirty = lvlMask;
        lvl.setStartAt(0);
        parseLevelProperties(lvl, odtReader);
    }

    /**
     * Reads the children of the element the reader is on until that element's end. The end name is
     * captured first because the method serves both lvl and the Choice or Fallback inside an
     * AlternateContent.
     */
    private void parseLevelProperties(ListLevel lvl,
                                      AbstractDocumentReader odtReader)
            throws Exception
    {
        WmlElementReader lvlPropReader = odtReader.getSettings();
        CompatibilityOptions opt = odtReader.getCompatibilityOptions();
        String refName = lvlPropReader.getLocalName();
        while (lvlPropReader.readNextChild(refName))
        {
            switch (ELEMENT_NAMES.indexOf(lvlPropReader.getLocalName()))
            {
                case 5:
                    parseAlternateContent(lvl, odtReader);
                    break;
                case 18:
                    lvl.setStart(lvlPropReader.readValAsInt());
                    break;
                case 19:
                    lvl.setNumberStyle(
                            Base64Encoder.parseNumberFormat(
                                    lvlPropReader.getAttribute("val", null)));
                    // For a parsed number style of 65280, the text of the format attribute is kept
                    // as the custom number format.
                    if (lvl.getNumberStyle() == 65280)
                        lvl.setCustomNumberFormat(
                                lvlPropReader.getAttribute("format", ""));

                    break;
                case 20:
                    // The stored value is one less than the val; for example, lvlRestart val 2
                    // stores 1.
                    lvl.setRestartAfterLevel(
                            lvlPropReader.readValAsInt() -
                                    1);
                    break;
                case 21:
                    lvl.setParagraphStyleIndex(odtReader.getStyleIndex(
                            lvlPropReader.getAttribute("val", null),
                            4095));
                    break;
                case 22:
                    lvl.isLegal(
                            lvlPropReader.readValAsBool());
                    break;
                case 23:
                    lvl.setTrailingCharacter(
                            NumberingMappings.parseSuffix(
                                    lvlPropReader.getAttribute("val", null)));
                    break;
                case 24:
                    // When the level text is given together with the null flag set true, the
                    // attribute read last wins.
                    while (lvlPropReader.moveToNextAttribute())
                    {
                        switch (ELEMENT_NAMES.indexOf(lvlPropReader.getLocalName()))
                        {
                            case 30:
                                // Placeholders %1..%10 become the zero-based level index as a character.
                                String lvlText = lvlPropReader.getValue();
                                // Only %1 through %9 map one-to-one; for example, "%1.%2." becomes
                                // char 0, '.', char 1, '.'.
                                for (int i = 0; i < 10; i++)
                                {
                                    lvlText = lvlText.replace(
                                            "%" + (i + 1),
                                            Character.toString((char)
                                                    i));
                                }
                                lvl.setLevelText(lvlText);
                                break;
                            case 31:
                                if (lvlPropReader.getValueAsBool())
                                {
                                    lvl.setLevelText(
                                            "");
                                }
                                break;
                        }
                    }
                    break;
                case 25:
                    lvl.setPictureBulletId(lvlPropReader.readValAsInt());
                    break;
                case 26:
                    // Of the legacy attributes, only legacy, legacySpace and legacyIndent are
                    // kept; the two lengths are read using the compatibility options.
                    while (lvlPropReader.moveToNextAttribute())
                        switch (ELEMENT_NAMES.indexOf(lvlPropReader.getLocalName()))
                        {
                            case 26:
                                lvl.setLegacy(lvlPropReader.getValueAsBool());
                                break;
                            case 32:
                                lvl.setLegacySpace(
                                        lvlPropReader.readLength(opt));
                                break;
                            case 33:
                                lvl.setLegacyIndent(
                                        lvlPropReader.readLength(opt));
                                break;
                            default:
                                lvlPropReader.getLocalName();
                        }
                    break;
                case 27:
                    // "start" and "end" also raise the compatibility level through parseAlignment.
                    lvl.setAlignment(
                            NumberingMappings.parseAlignment(
                                    lvlPropReader.getAttribute("val", null),
                                    opt));
                    break;
                case 28:
                    // The level's tabs are passed where paragraph attributes are expected, so
                    // paragraph properties land in the level's tab collection and run store.
                    changeParser.readParagraphProperties(odtReader,
                            lvl.getTabs(), lvl.getRunAttrStore());
                    break;
                case 29:
                    childParser.readRunProperties(odtReader, lvl.getRunAttrStore());
                    break;
                default:
                    lvlPropReader.skip();
            }
        }
    }

    /**
     * Reads the properties of a Choice or of a Fallback into targetLevel.
     */
    private void parseAlternateContent(ListLevel targetLevel,
                                       AbstractDocumentReader odtReader)
            throws Exception
    {
        WmlElementReader reader = odtReader.getSettings();
        boolean validChoice = false;
        // A Choice is read only when its required namespace is supported; otherwise the Fallback is read.
        while (reader.readNextChild("AlternateContent"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 34:
                    ListLevel lvl = targetLevel;
                    AbstractDocumentReader or = odtReader;
                    // validChoice is reset for each Choice, so the Fallback sees only the result
                    // of the last Choice before it.
                    validChoice = false;
                    WmlElementReader choiceReader = or.getSettings();
                    while (choiceReader.moveToNextAttribute())
                    {
                        switch (ELEMENT_NAMES.indexOf(choiceReader.getLocalName()))
                        {
                            // The Requires value is a namespace prefix, resolved through
                            // lookupNamespace. Any other attribute on a Choice is reported as an
                            // error but does not stop reading.
                            case 36:
                                String ns = choiceReader.getValue();
                                validChoice = StringHelper2.isNotEmpty(
                                        ns) &&
                                        ElementReader.isSupportedNamespace(choiceReader.lookupNamespace(
                                                ns));
                                break;
                            default:
                                choiceReader.emitError(
                                        16777216, 9,
                                        choiceReader.getLocalName());
                        }
                    }
                    choiceReader.moveToElement();
                    if (validChoice)
                        parseLevelProperties(lvl, or);
                    else
                        choiceReader.skip();
                    break;
                // A Fallback is read only when no Choice before it was accepted; otherwise the
                // reader finishes the element without reading it.
                case 35:
                    if (!validChoice)
                    {
                        parseLevelProperties(targetLevel,
                                odtReader);
                        break;
                    }
                    reader.finishElement();
                    break;
                default:
                    reader.reportError(16777216, 9,
                                reader.getLocalName());
            }

        }
    }

    /**
     * Builds one ListDefinition from a num element, with the numId attribute as its id (0 when
     * absent). The definition is added to the fields after all overrides are read.
     */
    private void parseNum(AbstractDocumentReader odtReader)
            throws Exception
    {
        WmlElementReader reader = odtReader.getSettings();
        DrawingDocument mh = odtReader.getStyles();
        int id = reader.getIntAttribute("numId", 0);
        ListDefinition list = new ListDefinition(mh, id);

        while (reader.readNextChild("num"))
        {
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 7:
                    ListStyle style;
                    // The definition takes the list id of the abstract list in the referenced
                    // slot; an empty slot leaves the id unchanged.
                    if ((style = (ListStyle)odtReader.getAbstractLists().get(
                            reader.readValAsInt())) != null)
                        list.setListId(style.getListId());
                    break;
                case 37:
                    // Each lvlOverride becomes a ListLevelInfo for its ilvl. noRestart marks that
                    // a full lvl was given, and startOverride sets isLegal together with start.
                    int level = reader.getIntAttribute("ilvl", 0);
                    ListLevelInfo lvl = new ListLevelInfo(mh, level);
                    lvl.isLegal = false;
                    lvl.noRestart = false;
                    while (reader.readNextChild("lvlOverride"))
                    {
                        switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                        {
                            case 15:
                                lvl.noRestart = true;
                                parseLevelFormat(lvl.getLevelProps(),
                                        odtReader);
                                break;
                            case 38:
                                lvl.isLegal = true;
                                lvl.start = reader.readValAsInt();
                                break;
                            default:
                                reader.skip();
                        }
                    }
                    Adapters.add(list.getLevelOverrides(), lvl);
                    break;
                default:
                    reader.skip();
            }
        }

        // Once any level overrides its start, every other level gets a zero start override.
        boolean isLegal = false;
        // For example, overrides for levels 0 and 2, where only level 2 has startOverride 5, leave
        // level 0 with start 0 and isLegal set as well.
        for (ListLevelInfo nlvl: list.getLevelOverrides())
        {
            if (nlvl.isLegal)
            {
                isLegal = true;
                break;
            }
        }

        if (isLegal)
        {
            for (ListLevelInfo nlvl: list.getLevelOverrides())
            {
                if (!nlvl.isLegal)
                {
                    nlvl.start = 0;
                    nlvl.isLegal = true;
                }
            }
        }

        mh.getFields().addListDefinition(list);
    }

    /**
     * One table serves every nesting level and attribute names too, and each case label is a
     * position in it; for example, "lvl" is 15. Inserting or reordering names shifts every case
     * number above that point.
     */
    private static final ElementNameTable ELEMENT_NAMES =
            new ElementNameTable(
                    "numPicBullet",
                    "abstractNum",
                    "num",
                    "numIdMacAtCleanup",
                    "pict",
                    "AlternateContent",
                    "drawing",
                    "abstractNumId",
                    "restartNumberingAfterBreak",
                    "nsid",
                    "multiLevelType",
                    "tmpl",
                    "name",
                    "styleLink",
                    "numStyleLink",
                    "lvl",
                    "tplc",
                    "tentative",
                    "start",
                    "numFmt",
                    "lvlRestart",
                    "pStyle",
                    "isLgl",
                    "suff",
                    "lvlText",
                    "lvlPicBulletId",
                    "legacy",
                    "lvlJc",
                    "pPr",
                    "rPr",
                    "val",
                    "null",
                    "legacySpace",
                    "legacyIndent",
                    "Choice",
                    "Fallback",
                    "Requires",
                    "lvlOverride",
                    "startOverride"
            );

}
