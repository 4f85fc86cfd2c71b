/*
 * Writes the document's RTF list table and list override table. writeListTable stores the context,
 * and writes nothing when the document has no lists. Otherwise it writes an optional
 * picture-bullet group, one \list group per list style with its levels, and then one \listoverride
 * group per list definition. writeListLevel serializes one level group, and both tables use it:
 * style levels and override levels with noRestart set. The listType field holds only the level
 * number of the style being written.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ListTableWriter
{
    private RtfContext context;
    private int listType;

    final void writeListTable(RtfContext context) throws Exception {
        this.context = context;
        // The list table loops over getListStyleCount, while the override table loops over
        // getCount. The two tables can therefore hold different numbers of entries.
        if (this.context.getDocument().getLists().getCount() != 0)
        {
            this.context.getWriter().openControlGroup("\\*\\listtable");
            ListCollection lists;
            if ((lists = this.context.getDocument().getLists()).getPictureBulletCount() != 0)
            {
                // Picture bullets are passed to the context's object handler inside
                // \*\listpicture, before any list definition.
                this.context.getWriter().openControlGroup("\\*\\listpicture");

                for (int i = 0; i < lists.getPictureBulletCount(); ++i)
                {
                    DrawingShape bullet = lists.getPictureBullet(i);
                    this.context.getObjectHandler().write(bullet);
                }

                this.context.getWriter().endGroup();
                this.context.getWriter().writeNewline();
            }

            lists = this.context.getDocument().getLists();

            for (int i = 0; i < lists.getListStyleCount(); ++i)
            {
                ListStyle list = lists.getListStyle(i);
                this.context.getWriter().openControlGroup("\\list");
                this.context.getWriter().writeControlWord("\\listtemplateid", list.getStartAt());
                this.listType = list.getLevelNumber();
                int levelCount = list.getLevels().getCount();
                // Level number 0 or 1 with exactly one level writes \listsimple. Level number 0 or
                // 1 with several levels writes neither word. Any other level number writes
                // \listhybrid.
                switch (this.listType)
                {
                    case 0:
                    case 1:
                        if (levelCount == 1)
                        {
                            this.context.getWriter().writeControlWord("\\listsimple");
                        }
                        break;
                    default:
                        this.context.getWriter().writeControlWord("\\listhybrid");
                }

                for (int levelIndex = 0; levelIndex < list.getLevels().getCount(); ++levelIndex)
                {
                    // Only level number 2 passes hybrid as true. In that case each level also gets
                    // \leveltemplateid, set to its position in the list.
                    this.writeListLevel(list.getLevels().getLevel(levelIndex), levelIndex, list.getLevelNumber() == 2);
                }

                this.context.getWriter().writeGroupWithSemicolon("\\listname", list.getName());
                this.context.getWriter().writeControlWord("\\listid", list.getListId());
                // A style definition writes its style name. A style reference writes the list id
                // of the definition that findStyleEntry returns.
                if (list.isListStyleDefinition())
                {
                    this.context.getWriter().writeGroupWithSemicolon("\\*\\liststylename", list.findStyleEntry().getName());
                }
                else if (list.isListStyleReference())
                {
                    this.context.getWriter().writeControlWord("\\liststyleid", list.findStyleEntry().getDefinition().getListId());
                }

                this.context.getWriter().writeFlag("\\listrestarthdn", list.isRestartAtEachSection());
                this.context.getWriter().endGroup();
                this.context.getWriter().writeNewline();
            }

            this.context.getWriter().endGroup();
            this.context.getWriter().writeNewline();
            this.context.getWriter().openControlGroup("\\*\\listoverridetable");

            lists = this.context.getDocument().getLists();

            for (int i = 0; i < lists.getCount(); ++i)
            {
                this.context.getWriter().openControlGroup("\\listoverride");
                ListDefinition definition = lists.getListAt(i);
                this.context.getWriter().writeControlWord("\\listid", definition.getListId());
                this.context.getWriter().writeControlWord("\\listoverridecount", definition.getOverrides().size());
                // \ls numbers are 1-based positions in the lists collection, so the definition at
                // index 0 gets \ls1.
                this.context.getWriter().writeControlWord("\\ls", i + 1);

                for (ListLevelInfo levelOverride : (Iterable<ListLevelInfo>) definition.getOverrides())
                {
                    this.context.getWriter().openControlGroup("\\lfolevel");
                    // A legal override writes \listoverridestartat. It adds \levelstartat with its
                    // start value only when noRestart is false.
                    if (levelOverride.isLegal)
                    {
                        this.context.getWriter().writeControlWord("\\listoverridestartat");
                        if (!levelOverride.noRestart)
                        {
                            this.context.getWriter().writeControlWord("\\levelstartat", levelOverride.start);
                        }
                    }

                    // With noRestart set, the override writes \listoverrideformat 9 and a full
                    // level copy. That copy uses the level's own index as its template id, and
                    // hybrid follows the owning style's level number.
                    if (levelOverride.noRestart)
                    {
                        this.context.getWriter().writeControlWord("\\listoverrideformat", 9);
                        this.writeListLevel(levelOverride.getLevelProps(), levelOverride.getLevelProps().getLevelIndex(), definition.getStyle().getLevelNumber() == 2);
                    }

                    this.context.getWriter().endGroup();
                }

                this.context.getWriter().endGroup();
            }

            this.context.getWriter().endGroup();
            this.context.getWriter().writeNewline();
        }
    }

    /**
     * The number style and the alignment are each written under two control words with the same
     * value. Linked levels also get the \levelold group of words, with their indent and spacing
     * values.
     */
    private void writeListLevel(ListLevel level, int templateId, boolean hybrid) throws Exception {
        this.context.getWriter().openControlGroup("\\listlevel");
        int numberStyle = level.getNumberStyle();
        this.context.getWriter().writeControlWord("\\levelnfc", numberStyle);
        this.context.getWriter().writeControlWord("\\levelnfcn", numberStyle);
        int alignment = level.getAlignment();
        this.context.getWriter().writeControlWord("\\leveljc", alignment);
        this.context.getWriter().writeControlWord("\\leveljcn", alignment);
        this.context.getWriter().writeControlWord("\\levelstartat", level.getStartAt());
        if (level.isLinked())
        {
            this.context.getWriter().writeBooleanWord("\\levelold", true);
            this.context.getWriter().writeBooleanWord("\\levelprev", level.isFlagA());
            this.context.getWriter().writeBooleanWord("\\levelprevspace", level.isTrailingFlag());
            this.context.getWriter().writeControlWord("\\levelindent", level.getIndentY());
            this.context.getWriter().writeControlWord("\\levelspace", level.getIndentX());
        }

        this.context.getWriter().openControlGroup("\\leveltext");
        if (hybrid)
        {
            this.context.getWriter().writeControlWord("\\leveltemplateid", templateId);
        }

        String numberFormat = level.getNumberFormat();
        // positions (1-based) of the level placeholders inside the level text
        StringBuilder placeholderPositions = new StringBuilder();
        StringBuilder levelText = new StringBuilder();
        int length = numberFormat.length();
        // The level text starts with the encoded length of numberFormat, followed by its
        // characters unchanged.
        levelText.append(Adapters.encodeLength(length));

        for (int i = 0; i < length; ++i)
        {
            char ch = numberFormat.charAt(i);
            levelText.append(ch);
            if (ListLevel.isValidLevel(ch))
            {
                // Example: if only the character at index 2 passes isValidLevel, positions holds a
                // single char with value 3. The \levelnumbers group then writes it with
                // writeHexChar.
                placeholderPositions.append((char) (i + 1));
            }
        }

        // The text is written with writeEscaped and 1, then closed by a semicolon inside
        // \leveltext.
        this.context.getWriter().writeEscaped(levelText.toString(), 1);
        this.context.getWriter().writeSemicolon();
        this.context.getWriter().endGroup();
        this.context.getWriter().openControlGroup("\\levelnumbers");

        for (int i = 0; i < placeholderPositions.length(); ++i)
        {
            this.context.getWriter().writeHexChar(placeholderPositions.charAt(i));
        }

        this.context.getWriter().writeSemicolon();
        this.context.getWriter().endGroup();
        this.context.getWriter().writeControlWord("\\levelfollow", level.getTrailingCharacter());
        this.context.getWriter().writeFlag("\\levellegal", level.isLegal());
        this.context.getWriter().writeFlag("\\levelnorestart", level.hasCustomRestartLevel());
        this.context.getTextHandler().writeRunAttributes(level.getRunAttrStore(), false);
        // A style id of 4095 skips the \s word, so the level is written without a paragraph style
        // reference.
        if (level.getStyleId() != 4095)
        {
            this.context.getWriter().writeControlWord("\\s", level.getStyleId());
        }

        this.context.getFieldHandler().writeTabs(level.getTabs(), false, true);
        // \levelpicture is written only when the level has a definition, and it carries that
        // definition's index.
        if (level.hasDefinition())
        {
            this.context.getWriter().writeControlWord("\\levelpicture", level.getDefinitionIndex());
        }

        this.context.getWriter().endGroup();
        this.context.getWriter().writeNewline();
    }
}
