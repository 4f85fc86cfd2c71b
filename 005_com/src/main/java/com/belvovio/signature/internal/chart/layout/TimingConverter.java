/*
 * Converts slide transition settings between a binary character-run atom and a SlideTransition
 * object. applyTiming reads the atom's timing flags, advance time, sound id, effect type, effect
 * direction and speed into the transition, and extractTiming writes the same fields back from the
 * transition. Single flags are bits of a 16-bit word addressed by letter through getTimingFlag and
 * setTimingFlag. Effect type codes go through the shared typeMap table, and direction codes
 * through applyTypeDirection and writeTypeDirection, which map them per transition type in
 * opposite directions.
 */
package com.belvovio.signature.internal.chart.layout;

class TimingConverter {
    // Transition types indexed by the effect type code of the binary format.
    private static final int[] typeMap = new int[28];

    /**
     * Fills the slide content's transition from the slide's transition atom, loading any
     * referenced sound through the slide's deserialization context.
     */
    public static void applyTiming(Slide slide) {
        ArrayUtil content = slide.getContent();
        PresentationContext2 context = slide.getDeserializationContext();
        com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun = slide.getTransition();
        SlideTransition transition = content.getSlideShowTransition();
        // A slide without a transition atom leaves the transition and the hidden state unchanged.
        if (charRun == null) {
            return;
        }
        // The hidden state is bit 'C', value 4, and only applies when the content is a
        // PresentationSlide.
        if (com.belvovio.signature.internal.runtime.TypeHelper.isInstance(content, PresentationSlide.class)) {
            ((PresentationSlide) content).setHidden(getTimingFlag(charRun, 'C'));
        }
        // The advance time counts only when flag 'K' (value 1024) is set; the char count is read
        // as unsigned 32 bits, so a stored -1 becomes 4294967295.
        transition.setAdvanceAfterTime(getTimingFlag(charRun, 'K') ? (charRun.getCharCount() & 4294967295L) : 0L);
        transition.setAdvanceOnClick(getTimingFlag(charRun, 'A'));
        // Non-zero style flags are taken as a sound id looked up in the document's sound
        // collection; zero means no sound is attached.
        if (charRun.getStyleFlags() != 0) {
            com.belvovio.signature.internal.binary.records.SoundRecord effect = context.getDocument().getEnvironment().getSoundCollection().findSoundById(charRun.getStyleFlags());
            // Only a sound that has data is attached; otherwise the transition's sound fields keep
            // their current values.
            if (effect.getData() != null) {
                ((SlideTransition2) transition).getExtensions().setSoundId(charRun.getStyleFlags() & 4294967295L);
                transition.setSoundData(context.loadSound(effect));
                transition.setSoundIsBuiltIn(false);
            }
        }
        transition.setSoundLoop(getTimingFlag(charRun, 'G'));
        // Flag 'I' wins over 'E': with both set the mode is 1, with neither it is -1.
        if (getTimingFlag(charRun, 'I')) {
            transition.setSoundMode(1);
        } else if (getTimingFlag(charRun, 'E')) {
            transition.setSoundMode(0);
        } else {
            transition.setSoundMode(-1);
        }
        // The type must be set before applyTypeDirection, because that method switches on the
        // transition's type.
        transition.setType(lookupTypeCode(charRun));
        applyTypeDirection(transition, charRun);
        // Speed codes are reversed (0 to 2, 1 to 1, 2 to 0); any other code leaves the speed
        // unchanged.
        switch (charRun.getSpeed()) {
            case 0:
                transition.setSpeed(2);
                break;
            case 1:
                transition.setSpeed(1);
                break;
            case 2:
                transition.setSpeed(0);
                break;
        }
    }

    /**
     * Turns the atom's effect type, read as an unsigned byte, into a transition type through
     * typeMap.
     */
    private static int lookupTypeCode(com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun) {
        // Effect type 0 with direction 2 gives type 0, while effect type 0 with any other
        // direction gives typeMap[0], which is 6.
        if ((charRun.getEffectType() & 255) == 0 && (charRun.getEffectDirection() & 255) == 2) {
            return 0;
        }
        // Codes past the table give 0; for example effect type 5 gives 8, and a stored -1 reads as
        // 255 and gives 0.
        return (charRun.getEffectType() & 255) < typeMap.length ? typeMap[charRun.getEffectType() & 255] : 0;
    }

    static {
        // Slots 12, 14, 15, 16, 24 and 25 stay 0, and both 6 and 23 map to type 9, which
        // applyTypeDirection and writeTypeDirection tell apart through the from-black flag.
        typeMap[0] = 6;
        typeMap[1] = 14;
        typeMap[2] = 1;
        typeMap[3] = 2;
        typeMap[4] = 5;
        typeMap[5] = 8;
        typeMap[6] = 9;
        typeMap[7] = 12;
        typeMap[8] = 15;
        typeMap[9] = 17;
        typeMap[10] = 20;
        typeMap[11] = 21;
        typeMap[13] = 16;
        typeMap[17] = 7;
        typeMap[18] = 11;
        typeMap[19] = 18;
        typeMap[20] = 13;
        typeMap[21] = 4;
        typeMap[22] = 10;
        typeMap[23] = 9;
        typeMap[26] = 19;
        typeMap[27] = 3;
    }

    /**
     * Writes the wrapper's slide content transition back into the slide's persistent transition
     * atom, embedding any sound through the owner render context.
     */
    public static void extractTiming(SlideWrapper wrapper) {
        ArrayUtil content = wrapper.getSlideSource();
        com.belvovio.signature.internal.binary.records.PersistentSlideBase slideBase = (com.belvovio.signature.internal.binary.records.PersistentSlideBase) wrapper.getSlide();
        SlideRenderContext renderContext = wrapper.getOwner();
        SlideTransition transition = content.getSlideShowTransition();
        // The slide is marked modified before any check, so it counts as changed even when no
        // transition fields are written.
        slideBase.setModified(true);
        if (com.belvovio.signature.internal.runtime.TypeHelper.isInstance(content, PresentationSlide.class)) {
            // The hidden flag is written before the early return, so it is saved even for slides
            // without a transition.
            setTimingFlag(slideBase.getSlideShowSlide(), 'C', ((PresentationSlide) content).getHidden());
        }
        // With no transition type and no sound, the remaining atom fields keep their current
        // values.
        if (transition.getType() == 0 && transition.getSoundData() == null) {
            return;
        }
        com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun = slideBase.getSlideShowSlide();
        // The advance time is narrowed to int; 4294967296 becomes 0, and the mask below then also
        // clears flag 'K'.
        charRun.setCharCount((int) transition.getAdvanceAfterTime());
        setTimingFlag(charRun, 'K', (transition.getAdvanceAfterTime() & 4294967295L) != 0);
        setTimingFlag(charRun, 'A', transition.getAdvanceOnClick());
        if (transition.getSoundData() != null) {
            // The embedded sound's id goes into the style flags, which applyTiming reads back as
            // the sound id; without sound data the style flags are left as they were.
            charRun.setStyleFlags(AudioEmbedder.embedAudio(transition.getSoundData(), renderContext));
        }
        setTimingFlag(charRun, 'G', transition.getSoundLoop());
        // Sound modes other than -1, 0 and 1 leave flags 'I' and 'E' unchanged.
        switch (transition.getSoundMode()) {
            case -1:
                setTimingFlag(charRun, 'I', false);
                setTimingFlag(charRun, 'E', false);
                break;
            case 0:
                setTimingFlag(charRun, 'I', false);
                setTimingFlag(charRun, 'E', true);
                break;
            case 1:
                setTimingFlag(charRun, 'I', true);
                setTimingFlag(charRun, 'E', false);
                break;
        }
        // The effect type is the first typeMap index holding the transition type, so type 9
        // becomes 6; type 0 is written as -1, which applyTiming reads back as type 0.
        charRun.setEffectType(transition.getType() != 0 ? (byte) com.belvovio.signature.internal.dotnet.System.SystemArray.indexOf(com.belvovio.signature.internal.dotnet.System.SystemArray.wrap(typeMap), Integer.valueOf(transition.getType())) : (byte) -1);
        // Must follow the effect type write, because type 9 overwrites the effect type there.
        writeTypeDirection(transition, charRun);
        // The inverse of the speed mapping in applyTiming; other speeds leave the atom's speed as
        // it was.
        switch (transition.getSpeed()) {
            case 0:
                charRun.setSpeed((byte) 2);
                break;
            case 1:
                charRun.setSpeed((byte) 1);
                break;
            case 2:
                charRun.setSpeed((byte) 0);
                break;
        }
        charRun.normalizeStyle();
    }

    // Each flag letter stands for one bit, 'A' being the lowest.
    private static boolean getTimingFlag(com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun, char flag) {
        // The letter selects bit (flag - 'A'): 'A' is 1, 'E' is 16, 'G' is 64, 'I' is 256 and 'K'
        // is 1024.
        return (charRun.getTimingFlags() & '\uffff' & (char) (1 << (flag - 'A'))) != 0;
    }

    /**
     * Sets or clears the letter's bit and leaves all other bits of the timing flags as they were.
     */
    private static void setTimingFlag(com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun, char flag, boolean value) {
        char bit = (char) (1 << (flag - 'A'));
        if (value) {
            charRun.setTimingFlags((charRun.getTimingFlags() & '\uffff' | bit) & '\uffff');
        } else {
            charRun.setTimingFlags(charRun.getTimingFlags() & '\uffff' & ~bit & '\uffff');
        }
    }

    /**
     * Copies the atom's effect direction into the transition's advance trigger object, cast to the
     * class that each transition type uses; direction codes without a case leave that object
     * unchanged.
     */
    private static void applyTypeDirection(SlideTransition transition, com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun) {
        switch (transition.getType()) {
            case 1:
            case 2:
            case 4:
                // Type 1 reverses the mapping of types 2 and 4: direction 0 gives 1 for type 1 and
                // 0 for the others.
                DirectionValue dirValue = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionValue.class);
                switch (charRun.getEffectDirection()) {
                    case 0:
                        dirValue.setDirection((byte) (transition.getType() == 1 ? 1 : 0));
                        break;
                    case 1:
                        dirValue.setDirection((byte) (transition.getType() == 1 ? 0 : 1));
                        break;
                    default:
                        break;
                }
                break;
            case 5:
            case 12:
                DirectionalEffect2 dirEffect = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionalEffect2.class);
                // Eight-way mapping: codes 0 to 7 become 4, 5, 7, 6, 1, 3, 0 and 2.
                switch (charRun.getEffectDirection()) {
                    case 0:
                        dirEffect.setDirection(4);
                        break;
                    case 1:
                        dirEffect.setDirection(5);
                        break;
                    case 2:
                        dirEffect.setDirection(7);
                        break;
                    case 3:
                        dirEffect.setDirection(6);
                        break;
                    case 4:
                        dirEffect.setDirection(1);
                        break;
                    case 5:
                        dirEffect.setDirection(3);
                        break;
                    case 6:
                        dirEffect.setDirection(0);
                        break;
                    case 7:
                        dirEffect.setDirection(2);
                        break;
                    default:
                        break;
                }
                break;
            case 6:
                // For type 6, from-black is true only when the direction code is 1.
                com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), FromBlackFlag.class).setFromBlack((charRun.getEffectDirection() & 255) == 1);
                break;
            case 9:
                // Type 9 comes from effect type 6 or 23, and only 6 sets from-black.
                com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), FromBlackFlag.class).setFromBlack((charRun.getEffectType() & 255) == 6);
                break;
            case 13:
            case 20:
                DocumentProtectionSettings settings = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DocumentProtectionSettings.class);
                // Codes 2 and 3 swap; 0 and 1 pass through.
                switch (charRun.getEffectDirection()) {
                    case 0:
                        settings.setDirection(0);
                        break;
                    case 1:
                        settings.setDirection(1);
                        break;
                    case 2:
                        settings.setDirection(3);
                        break;
                    case 3:
                        settings.setDirection(2);
                        break;
                }
                break;
            case 15:
                DirectionValue dirValue2 = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionValue.class);
                switch (charRun.getEffectDirection()) {
                    case 0:
                        dirValue2.setDirection((byte) 0);
                        break;
                    case 1:
                        dirValue2.setDirection((byte) 1);
                        break;
                    default:
                        break;
                }
                break;
            case 16:
                ShapeDirection shapeDir = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), ShapeDirection.class);
                // Each code sets an orientation and direction pair: 0 gives (0, 1), 1 gives (0,
                // 0), 2 gives (1, 1), 3 gives (1, 0).
                switch (charRun.getEffectDirection()) {
                    case 0:
                        shapeDir.setOrientation((byte) 0);
                        shapeDir.setDirection(1);
                        break;
                    case 1:
                        shapeDir.setOrientation((byte) 0);
                        shapeDir.setDirection(0);
                        break;
                    case 2:
                        shapeDir.setOrientation((byte) 1);
                        shapeDir.setDirection(1);
                        break;
                    case 3:
                        shapeDir.setOrientation((byte) 1);
                        shapeDir.setDirection(0);
                        break;
                    default:
                        break;
                }
                break;
            case 17:
                DirectedItem item = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectedItem.class);
                // Only codes 4 to 7 are used, becoming 1, 3, 0 and 2.
                switch (charRun.getEffectDirection()) {
                    case 4:
                        item.setDirection(1);
                        break;
                    case 5:
                        item.setDirection(3);
                        break;
                    case 6:
                        item.setDirection(0);
                        break;
                    case 7:
                        item.setDirection(2);
                        break;
                    default:
                        break;
                }
                break;
            case 21:
                DirectionalOperation operation = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionalOperation.class);
                // Type 21 reverses the code: 0 gives 1 and 1 gives 0.
                switch (charRun.getEffectDirection()) {
                    case 0:
                        operation.setDirection(1);
                        break;
                    case 1:
                        operation.setDirection(0);
                        break;
                    default:
                        break;
                }
                break;
            case 19:
                RadarChartOptions radar = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), RadarChartOptions.class);
                // Only spoke counts 1, 2, 3, 4 and 8 are taken; any other code leaves the spoke
                // count unchanged.
                if ((charRun.getEffectDirection() & 255) == 1 || (charRun.getEffectDirection() & 255) == 2 || (charRun.getEffectDirection() & 255) == 3 || (charRun.getEffectDirection() & 255) == 4 || (charRun.getEffectDirection() & 255) == 8) {
                    radar.setSpokes(charRun.getEffectDirection() & 255);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the advance trigger object's direction back into the atom's effect direction;
     * transition types without a case leave the effect direction as it was.
     */
    private static void writeTypeDirection(SlideTransition transition, com.belvovio.signature.internal.binary.records.CharacterRunAtom charRun) {
        switch (transition.getType()) {
            case 1:
                // Inverse of the type 1 read: direction 0 is written as 1, anything else as 0.
                charRun.setEffectDirection((byte) (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionValue.class).getDirection() == 0 ? 1 : 0));
                break;
            case 2:
            case 4:
            case 15:
                // Direction 1 is written as 1, anything else as 0, matching the direct read for
                // these types.
                charRun.setEffectDirection((byte) (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionValue.class).getDirection() == 1 ? 1 : 0));
                break;
            case 5:
            case 12:
                DirectionalEffect2 dirEffect = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionalEffect2.class);
                // Inverse of the eight-way read table, so for example direction 4 is written as
                // code 0.
                switch (dirEffect.getDirection()) {
                    case 0:
                        charRun.setEffectDirection((byte) 6);
                        break;
                    case 1:
                        charRun.setEffectDirection((byte) 4);
                        break;
                    case 2:
                        charRun.setEffectDirection((byte) 7);
                        break;
                    case 3:
                        charRun.setEffectDirection((byte) 5);
                        break;
                    case 4:
                        charRun.setEffectDirection((byte) 0);
                        break;
                    case 5:
                        charRun.setEffectDirection((byte) 1);
                        break;
                    case 6:
                        charRun.setEffectDirection((byte) 3);
                        break;
                    case 7:
                        charRun.setEffectDirection((byte) 2);
                        break;
                }
                break;
            case 6:
                charRun.setEffectDirection((byte) (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), FromBlackFlag.class).getFromBlack() ? 1 : 0));
                break;
            case 9:
                // The effect type alone carries the from-black choice for type 9 (6 for true, 23
                // for false), and the direction is reset to 0.
                charRun.setEffectType((byte) (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), FromBlackFlag.class).getFromBlack() ? 6 : 23));
                charRun.setEffectDirection((byte) 0);
                break;
            case 13:
            case 20:
                switch (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DocumentProtectionSettings.class).getDirection()) {
                    case 0:
                        charRun.setEffectDirection((byte) 0);
                        break;
                    case 1:
                        charRun.setEffectDirection((byte) 1);
                        break;
                    case 2:
                        charRun.setEffectDirection((byte) 3);
                        break;
                    case 3:
                        charRun.setEffectDirection((byte) 2);
                        break;
                }
                break;
            case 16:
                ShapeDirection shapeDir = com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), ShapeDirection.class);
                // Orientation 0 gives codes 1 or 0 and any other orientation gives 3 or 2,
                // reversing the type 16 read pairs.
                if (shapeDir.getOrientation() == 0) {
                    charRun.setEffectDirection((byte) (shapeDir.getDirection() == 0 ? 1 : 0));
                    break;
                } else {
                    charRun.setEffectDirection((byte) (shapeDir.getDirection() == 0 ? 3 : 2));
                    break;
                }
            case 17:
                switch (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectedItem.class).getDirection()) {
                    case 0:
                        charRun.setEffectDirection((byte) 6);
                        break;
                    case 1:
                        charRun.setEffectDirection((byte) 4);
                        break;
                    case 2:
                        charRun.setEffectDirection((byte) 7);
                        break;
                    case 3:
                        charRun.setEffectDirection((byte) 5);
                        break;
                }
                break;
            case 21:
                charRun.setEffectDirection((byte) (com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), DirectionalOperation.class).getDirection() == 0 ? 1 : 0));
                break;
            case 19:
                // The spoke count is written unchanged as the direction code and narrowed to a
                // byte.
                charRun.setEffectDirection((byte) (int) com.belvovio.signature.internal.runtime.TypeHelper.castTo(transition.getAdvanceTrigger(), RadarChartOptions.class).getSpokes());
                break;
        }
    }
}
