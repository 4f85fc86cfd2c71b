/*
 * Keeps an ordered list of MasterStyleLevel entries under a record header, and moves that list to
 * and from a binary stream. The header instance selects which preset applyPreset builds, and it is
 * passed to every level on read, write and size calculation. Levels come from one of three places:
 * applyPreset clears the list and fills it with one to five hard-coded levels, readBody reads a
 * count followed by that many levels, and copyFrom merges levels from another atom by position.
 * writeBody and getBodySize both walk the live list with the same instance, so the bytes written
 * and the size reported follow one list. The initialized flag is true after a preset and false
 * after a stream read.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.reflection.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Enum;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Nullable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringExtensions;

/**
 * Extends RecordBase, whose header supplies the type, version and instance used throughout.
 * readBody, writeBody and getBodySize are the body hooks it overrides; the header itself is
 * handled outside the code shown here.
 */
public class TextMasterStyleAtom extends RecordBase {
    /**
     * True from construction and after every applyPreset, and false after readBody; setInitialized
     * can override it. It is package-private, so code in the same package may also set it
     * directly. No method here reads it to change behaviour.
     */
    boolean initialized = true;
    /**
     * Count stored by readBody. It starts at 0xFFFF, the marker getLevelCount treats as "no stored
     * count". Only readBody assigns it; applyPreset and copyFrom leave it unchanged even when they
     * change the list.
     */
    private int levelCount = 0xFFFF;
    /**
     * Final and returned as-is by getLevels, so every caller works on this one list. Every method
     * here clears it or appends to it rather than replacing it.
     */
    private final GenericList<MasterStyleLevel> levels = new GenericList<MasterStyleLevel>();

    // 0xFFFF means no count was read, so the list size is used instead.
    public final int getLevelCount() {
        // Example: a fresh atom holding five preset levels returns 5, taken from the list. Once
        // readBody has read a count of 3, this returns 3 even if levels are later added or a
        // preset is applied, because neither touches levelCount. A stored count of exactly 65535
        // also takes the list-size branch. The list size is masked to 16 bits, so 65537 levels
        // would report 1.
        return ((levelCount & (int) 0xFFFF) == 0xFFFF) ? getLevels().size() & 0xFFFF : levelCount;
    }

    /**
     * Reports the flag described on the field. Nothing in this class reads the flag to choose a
     * path.
     */
    public final boolean getInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean value) {
        initialized = value;
    }

    public final GenericList<MasterStyleLevel> getLevels() {
        // Returns the field itself, not a copy. Adding or clearing through it changes what
        // writeBody writes, what getBodySize counts and what copyFrom merges.
        return levels;
    }

    /**
     * Starts with an empty level list and instance 4. Levels appear only after applyPreset,
     * readBody or copyFrom. With no levels, getLevelCount returns 0 and the body holds only the
     * count.
     */
    public TextMasterStyleAtom() {
        // Both constructors set the same type and version before anything else, so any new
        // constructor should do the same.
        getHeader().setType(4003);
        getHeader().setVersion((byte) 0);
        getHeader().setInstance((short) 4);
    }

    /**
     * Builds the default preset for the given value. The instance itself is written by applyPreset
     * rather than by this constructor.
     */
    public TextMasterStyleAtom(int placeholderType) {
        getHeader().setType(4003);
        getHeader().setVersion((byte) 0);
        // Passing true selects the first switch. Values with no case there, such as 3, leave the
        // list empty while the instance still takes the value.
        applyPreset(placeholderType, true);
    }

    /**
     * Replaces the whole level list with a hard-coded preset chosen by placeholderType: one set
     * when isDefault is true, another when it is false. The value also becomes the header
     * instance, so later reads, writes and copyFrom checks use it. Values without a case give an
     * empty list; this includes 3, negative numbers and anything above 8. Every path ends by
     * numbering the levels by position and setting initialized to true.
     */
    public final void applyPreset(int placeholderType, boolean isDefault) {
        // Set first, so the message below and everything after see the new value. The cast keeps
        // only the low 16 bits while the switch tests the full int. For example, 65536 stores
        // instance 0 but matches no case, so the list stays empty.
        getHeader().setInstance((short) placeholderType);

        // Cleared before either switch, so no level from an earlier preset or read survives, even
        // when the chosen case adds nothing.
        getLevels().clear();

        // The formatted message is built but not used.
        StringExtensions.format("[+] Try to initialize {0} TextMasterStyle for {1}", isDefault ? "default" : "", Enum.getName(TypeHelper.typeOf(TextPlaceholder.class), Short.valueOf(getHeader().getInstance())));

        // The two switches share case numbers but not values. The default branch always gives its
        // first level a full property set. Several non-default cases set only one or two
        // properties per level and leave the rest to whatever a new MasterStyleLevel holds.
        if (isDefault) {
            // Cases 0, 1, 2, 5, 6 and 8 add one level, and cases 4 and 7 add five. There is no
            // case 3.
            switch (placeholderType) {
                // Single level: no bullet, alignment 1, no space before, font size 44 and color
                // 0x03000000L. The east-asian, ansi and symbol font refs are set to 0x0000ffff,
                // but the main font ref is left unset.
                case 0: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(1));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 44));
                    level.getParagraphProps().setColor(new ColorIndex(0x03000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                }
                // Single bulleted level: alignment 0, space before 20, left margin 216, indent 0,
                // font size 32 and color 0x01000000L. None of the four font refs is set, unlike
                // cases 2, 4, 7 and 8 of this branch.
                case 1: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 1);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 32));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                }
                // Like case 1 but with no left margin, space before 30 and font size 12. All four
                // font refs are set: the main one to 0 and the others to 0x0000ffff.
                case 2: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 1);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 30));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 12));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                }
                // First level has no bullet, font size 18 and all four font refs set. It is
                // followed by four levels that set only left margin and indent. Both values rise
                // by 288 per level (288, 576, 864, 1152), so level n gets 288 times n.
                case 4: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    // Each extra level starts from a new MasterStyleLevel and changes only margin
                    // and indent, so every other property keeps whatever that constructor gives
                    // it.
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getCharacterProps().setLeftMargin(new Nullable<>((short) 288));
                    level1.getCharacterProps().setIndent(new Nullable<>((short) 288));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getCharacterProps().setLeftMargin(new Nullable<>((short) 576));
                    level2.getCharacterProps().setIndent(new Nullable<>((short) 576));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getCharacterProps().setLeftMargin(new Nullable<>((short) 864));
                    level3.getCharacterProps().setIndent(new Nullable<>((short) 864));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getCharacterProps().setLeftMargin(new Nullable<>((short) 1152));
                    level4.getCharacterProps().setIndent(new Nullable<>((short) 1152));
                    getLevels().addItem(level4);
                    break;
                }
                // Same shape as case 0, but space before is 20 and font size is 32 instead of 0
                // and 44.
                case 5: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(1));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 32));
                    level.getParagraphProps().setColor(new ColorIndex(0x03000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                }
                // Sets exactly the values of case 0: one level with no bullet, alignment 1 and
                // font size 44.
                case 6: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(1));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 44));
                    level.getParagraphProps().setColor(new ColorIndex(0x03000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                }
                // First level matches case 1 except for font size 28 and the four font refs, which
                // are set here. The four extra levels each set a bullet character, margin, indent
                // and font size. Indents step by 288, from 288 to 1152. Margins run 468, 720, 1008
                // and 1296, so each margin exceeds its indent by 180, then 144, 144 and 144.
                case 7: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 1);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 28));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    // Bullet characters alternate between 8211 and 8226 for the second to fourth
                    // levels, and the fifth level uses 187. All are stored as shorts.
                    level1.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8211));
                    level1.getCharacterProps().setLeftMargin(new Nullable<>((short) 468));
                    level1.getCharacterProps().setIndent(new Nullable<>((short) 288));
                    // Font sizes run 28, 24, 20, 18, 18 from the first level to the fifth; the
                    // last two share 18.
                    level1.getParagraphProps().setFontSize(new Nullable<Short>((short) 24));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level2.getCharacterProps().setLeftMargin(new Nullable<>((short) 720));
                    level2.getCharacterProps().setIndent(new Nullable<>((short) 576));
                    level2.getParagraphProps().setFontSize(new Nullable<Short>((short) 20));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8211));
                    level3.getCharacterProps().setLeftMargin(new Nullable<>((short) 1008));
                    level3.getCharacterProps().setIndent(new Nullable<>((short) 864));
                    level3.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getCharacterProps().setBulletChar(new Nullable<Short>((short) 187));
                    level4.getCharacterProps().setLeftMargin(new Nullable<>((short) 1296));
                    level4.getCharacterProps().setIndent(new Nullable<>((short) 1152));
                    level4.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    getLevels().addItem(level4);
                    break;
                }
                // Single level matching the first level of case 7, except that the font size is
                // 24.
                case 8: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 1);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 24));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    break;
                }
                // Any other value adds nothing, so the level loop below never runs and
                // getLevelCount falls back to an empty list unless a count was read earlier.
                default:
                    break;
            }
        } else {
            // Non-default presets. Cases 0, 1, 2 and 4 give the first level a full property set,
            // while cases 5 to 8 set only a few properties per level. Every case except 0 and 6
            // adds five levels.
            switch (placeholderType) {
                // Same values as case 0 of the default branch, written with explicit Integer type
                // arguments.
                case 0: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<Integer>(1));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<Integer>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<Integer>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 44));
                    level.getParagraphProps().setColor(new ColorIndex(0x03000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));
                    getLevels().addItem(level);
                    break;
                }
                // First level as in case 7 of the default branch, but with font size 32. The extra
                // levels use that case's bullet characters, margins and indents, with font sizes
                // 28, 24 and 20; the fifth level sets no font size.
                case 1: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 1);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<Integer>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 20));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 216));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<Integer>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<Integer>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 32));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8211));
                    level1.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 468));
                    level1.getCharacterProps().setIndent(new Nullable<Short>((short) 288));
                    level1.getParagraphProps().setFontSize(new Nullable<Short>((short) 28));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level2.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 720));
                    level2.getCharacterProps().setIndent(new Nullable<Short>((short) 576));
                    level2.getParagraphProps().setFontSize(new Nullable<Short>((short) 24));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8211));
                    level3.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 1008));
                    level3.getCharacterProps().setIndent(new Nullable<Short>((short) 864));
                    level3.getParagraphProps().setFontSize(new Nullable<Short>((short) 20));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getCharacterProps().setBulletChar(new Nullable<Short>((short) 187));
                    level4.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 1296));
                    level4.getCharacterProps().setIndent(new Nullable<Short>((short) 1152));
                    getLevels().addItem(level4);
                    break;
                }
                // Level without bullets: the four bullet flags are 0, character wrap and overflow
                // are 0, and the default tab size is 288 rather than the 576 used elsewhere. Font
                // size is 12. The four following levels step margin and indent by 288, as in case
                // 4.
                case 2: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 0);
                    level.getCharacterProps().setBulletHasColor((byte) 0);
                    level.getCharacterProps().setBulletHasSize((byte) 0);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<Integer>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 30));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 288));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<Integer>(0));
                    level.getCharacterProps().setCharWrap((byte) 0);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 0);
                    level.getCharacterProps().setTextDirection(new Nullable<Integer>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 12));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 288));
                    level1.getCharacterProps().setIndent(new Nullable<Short>((short) 288));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 576));
                    level2.getCharacterProps().setIndent(new Nullable<Short>((short) 576));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 864));
                    level3.getCharacterProps().setIndent(new Nullable<Short>((short) 864));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 1152));
                    level4.getCharacterProps().setIndent(new Nullable<Short>((short) 1152));
                    getLevels().addItem(level4);
                    break;
                }
                // Same as case 4 of the default branch, except that the main font ref here is
                // 0x0000ffff rather than 0.
                case 4: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 1);
                    level.getCharacterProps().setBulletHasColor((byte) 1);
                    level.getCharacterProps().setBulletHasSize((byte) 1);
                    level.getCharacterProps().setBulletChar(new Nullable<Short>((short) 8226));
                    level.getCharacterProps().setBulletFontRef(new Nullable<Integer>(0));
                    level.getCharacterProps().setBulletSize(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setBulletColor(new ColorIndex(0xFF000000L));
                    level.getCharacterProps().setAlignment(new Nullable<Integer>(0));
                    level.getCharacterProps().setLineSpacing(new Nullable<Short>((short) 100));
                    level.getCharacterProps().setSpaceBefore(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setSpaceAfter(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setIndent(new Nullable<Short>((short) 0));
                    level.getCharacterProps().setDefaultTabSize(new Nullable<Short>((short) 576));
                    level.getCharacterProps().setTabStops(new BorderInfo());
                    level.getCharacterProps().setFontAlign(new Nullable<Integer>(0));
                    level.getCharacterProps().setCharWrap((byte) 1);
                    level.getCharacterProps().setWordWrap((byte) 1);
                    level.getCharacterProps().setOverflow((byte) 1);
                    level.getCharacterProps().setTextDirection(new Nullable<Integer>(0));
                    level.getParagraphProps().setBold((byte) 0);
                    level.getParagraphProps().setItalic((byte) 0);
                    level.getParagraphProps().setUnderline((byte) 0);
                    level.getParagraphProps().setShadow((byte) 0);
                    level.getParagraphProps().setFarEastHint((byte) 0);
                    level.getParagraphProps().setKumi((byte) 0);
                    level.getParagraphProps().setEmboss((byte) 0);
                    level.getParagraphProps().setFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setEastAsianFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setAnsiFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setSymbolFontRef(new Nullable<Integer>(0x0000ffff));
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    level.getParagraphProps().setColor(new ColorIndex(0x01000000L));
                    level.getParagraphProps().setPosition(new Nullable<Short>((short) 0));

                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 288));
                    level1.getCharacterProps().setIndent(new Nullable<Short>((short) 288));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 576));
                    level2.getCharacterProps().setIndent(new Nullable<Short>((short) 576));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 864));
                    level3.getCharacterProps().setIndent(new Nullable<Short>((short) 864));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 1152));
                    level4.getCharacterProps().setIndent(new Nullable<Short>((short) 1152));
                    getLevels().addItem(level4);
                    break;
                }
                // Five levels, each with alignment 1 and a left margin of 0, 288, 576, 864 or 1152
                // by position. All but the second also set the four bullet flags to 0; the second
                // leaves them at MasterStyleLevel's defaults. No level sets an indent.
                case 5: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getCharacterProps().setHasBullet((byte) 0);
                    level.getCharacterProps().setBulletHasFont((byte) 0);
                    level.getCharacterProps().setBulletHasColor((byte) 0);
                    level.getCharacterProps().setBulletHasSize((byte) 0);
                    level.getCharacterProps().setAlignment(new Nullable<Integer>(1));
                    level.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 0));
                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getCharacterProps().setAlignment(new Nullable<Integer>(1));
                    level1.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 288));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getCharacterProps().setHasBullet((byte) 0);
                    level2.getCharacterProps().setBulletHasFont((byte) 0);
                    level2.getCharacterProps().setBulletHasColor((byte) 0);
                    level2.getCharacterProps().setBulletHasSize((byte) 0);
                    level2.getCharacterProps().setAlignment(new Nullable<Integer>(1));
                    level2.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 576));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getCharacterProps().setHasBullet((byte) 0);
                    level3.getCharacterProps().setBulletHasFont((byte) 0);
                    level3.getCharacterProps().setBulletHasColor((byte) 0);
                    level3.getCharacterProps().setBulletHasSize((byte) 0);
                    level3.getCharacterProps().setAlignment(new Nullable<Integer>(1));
                    level3.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 864));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getCharacterProps().setHasBullet((byte) 0);
                    level4.getCharacterProps().setBulletHasFont((byte) 0);
                    level4.getCharacterProps().setBulletHasColor((byte) 0);
                    level4.getCharacterProps().setBulletHasSize((byte) 0);
                    level4.getCharacterProps().setAlignment(new Nullable<Integer>(1));
                    level4.getCharacterProps().setLeftMargin(new Nullable<Short>((short) 1152));
                    getLevels().addItem(level4);
                    break;
                }
                // One level with nothing set, so all of its properties are MasterStyleLevel's
                // defaults.
                case 6: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    getLevels().addItem(level);
                    break;
                }
                // Five levels that set only font size: 28, 24, 20, 18 and 18.
                case 7: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 28));
                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getParagraphProps().setFontSize(new Nullable<Short>((short) 24));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getParagraphProps().setFontSize(new Nullable<Short>((short) 20));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    getLevels().addItem(level4);
                    break;
                }
                // Five levels that set only font size: 24, 20, 18, 16 and 16. Compared with case
                // 7, each size drops by 4 for the first two levels and by 2 for the rest.
                case 8: {
                    MasterStyleLevel level = new MasterStyleLevel();
                    level.getParagraphProps().setFontSize(new Nullable<Short>((short) 24));
                    getLevels().addItem(level);
                    MasterStyleLevel level1 = new MasterStyleLevel();
                    level1.getParagraphProps().setFontSize(new Nullable<Short>((short) 20));
                    getLevels().addItem(level1);
                    MasterStyleLevel level2 = new MasterStyleLevel();
                    level2.getParagraphProps().setFontSize(new Nullable<Short>((short) 18));
                    getLevels().addItem(level2);
                    MasterStyleLevel level3 = new MasterStyleLevel();
                    level3.getParagraphProps().setFontSize(new Nullable<Short>((short) 16));
                    getLevels().addItem(level3);
                    MasterStyleLevel level4 = new MasterStyleLevel();
                    level4.getParagraphProps().setFontSize(new Nullable<Short>((short) 16));
                    getLevels().addItem(level4);
                    break;
                }
                // As in the default branch, unlisted values leave the list empty.
                default:
                    break;
            }
        }
        // Numbers each level by its list position, so a five-level preset gets levels 0 to 4; an
        // empty list skips the loop. The mask keeps the value within 16 bits, which changes
        // nothing here because no preset exceeds five levels.
        for (int i = 0; i < getLevels().size(); i++)
                ((MasterStyleLevel) getLevels().get_Item(i)).setLevel(i & 0xFFFF);
            // Runs once, after the loop finishes, because the for statement covers only the single
            // line above. It marks the list as preset-built; readBody sets the flag back to false.
            this.initialized = true;
    }

    /**
     * Reads a count, then that many levels, replacing the current list. Each level's readFrom also
     * receives the header instance, so the header must already hold this record's instance when
     * the body is read. A count of 0 leaves the list empty. If readFrom throws, the list keeps the
     * levels added before that point and initialized is not set to false.
     */
    @Override
    protected void readBody(BinaryReader reader) {
        // Stored before the list is rebuilt, so from now on getLevelCount reports this value
        // instead of the list size, except when the value is 65535.
        this.levelCount = reader.readUInt16();
        // Cleared so that levels from a preset or an earlier read are not mixed with those read
        // now.
        this.getLevels().clear();

        MasterStyleLevel level;
        for (int i = 0; i < (this.levelCount & '\uffff'); ++i) {
            level = new MasterStyleLevel();
            // The level is read in full before it is added, so a level whose read fails never
            // enters the list.
            level.readFrom(reader, this.getHeader().getInstance());
            this.getLevels().addItem(level);
        }

        // Marks the levels as read from a stream rather than built by applyPreset.
        this.initialized = false;
    }

    /**
     * Writes the live list size as the count, not levelCount, so after edits or a preset the
     * written count matches the levels that follow. Each level receives its position and the
     * header instance; the level's own stored level number is not passed. getBodySize must count
     * exactly the bytes this writes.
     */
    @Override
    public void writeBody(BinaryWriter writer) {
        int levelCount = this.getLevels().size();
        // The cast keeps only the low 16 bits of the size. Presets hold at most five levels, far
        // below that limit.
        writer.writeInt16((short) levelCount);

        for (int i = 0; i < levelCount; ++i) {
            MasterStyleLevel level = (MasterStyleLevel) this.getLevels().get_Item(i);
            // Position i is passed rather than taken from the level, so the written index always
            // follows list order, even for levels appended by copyFrom.
            level.writeTo(writer, i, this.getHeader().getInstance());
        }

    }

    /**
     * Body length: 2 for the count plus each level's computeSize for the current instance. For
     * example, an empty list gives 2, and three levels computing 10, 20 and 30 give 62. It walks
     * the same list with the same instance as writeBody, so the two agree as long as computeSize
     * matches what writeTo emits.
     */
    @Override
    public int getBodySize() {
        int bodySize = 2;
        int levelCount = this.getLevels().size();

        for (int i = 0; i < levelCount; ++i) {
            bodySize += ((MasterStyleLevel) this.getLevels().get_Item(i)).computeSize(this.getHeader().getInstance());
        }

        return bodySize;
    }

    /**
     * Copies levels from source into this atom by position, and a null source returns without
     * change. Unless force is true, both atoms must share the header instance and that instance
     * must be 0, 1 or 4; otherwise an exception is thrown before anything is copied. With force,
     * both checks are skipped, so levels can move between different instances. The header
     * instance, levelCount and initialized are never changed.
     */
    public final void copyFrom(TextMasterStyleAtom source, boolean force) {
        if (source == null) {
            return;
        }

        if (!force) {
            // Compares this header's instance with the source's; a mismatch throws
            // ArgumentException2.
            if (this.getHeader().getInstance() != source.getHeader().getInstance()) {
                throw new ArgumentException2("Current and specified TextMasterStyle atoms have different text types.");
            }

            // Only instances 0, 1 and 4 pass. For example, instance 7 throws
            // InvalidOperationException2 even when both atoms agree.
            if (this.getHeader().getInstance() != 0 && this.getHeader().getInstance() != 1 && this.getHeader().getInstance() != 4) {
                throw new InvalidOperationException2("Only Title, Body and Other text tipes can be updated.");
            }
        }

        // The loop bound comes from the source's live list size, not the count stored in the
        // stream, so levels rebuilt or edited after a read are all copied.
        for (int i = 0; i < source.getLevels().size(); ++i) {
            // Existing levels are updated in place and missing ones appended. Example: if this
            // atom has 5 levels and the source has 2, levels 0 and 1 are overwritten and levels 2
            // to 4 stay. If this atom has 1 and the source has 5, level 0 is overwritten and four
            // new levels are added.
            if (this.getLevels().size() > i) {
                ((MasterStyleLevel) this.getLevels().get_Item(i)).copyFrom((MasterStyleLevel) source.getLevels().get_Item(i));
            } else {
                // New levels are built with the argument 0 and then filled by copyFrom. Their
                // level numbering is whatever that constructor and copyFrom leave; it is not
                // reassigned here as applyPreset does.
                MasterStyleLevel newLevel = new MasterStyleLevel(0);
                newLevel.copyFrom((MasterStyleLevel) source.getLevels().get_Item(i));
                this.getLevels().addItem(newLevel);
            }
        }
    }

    /**
     * Produces a header line with the instance and list size, then one line per level prefixed by
     * its index. Replacing each newline with a newline and two spaces indents every line after the
     * first, including extra lines inside a level's own text. Example: two levels give the header
     * line followed by "  0: …" and "  1: …".
     */
    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        // Reports the list size, not getLevelCount, so a count stored by readBody does not appear
        // here.
        sb.appendString(StringExtensions.format("TextMasterStyleAtom: Header.Instance: {0}; Levels count: {1}", this.getHeader().getInstance(), this.getLevels().size()));

        for (int i = 0; i < this.getLevels().size(); ++i) {
            sb.appendLine();
            sb.appendString(StringExtensions.format("{0}: {1}", i, this.getLevels().get_Item(i)));
        }

        return StringExtensions.replaceString(sb.toString(), "\n", "\n  ");
    }
}
