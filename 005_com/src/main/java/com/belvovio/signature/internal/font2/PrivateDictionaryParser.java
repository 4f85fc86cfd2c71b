/*
 * Handles the keyword operators of a dictionary: handleKey maps a name to its position in KEYS and
 * calls the matching reader. Most readers only clear the operand stack held by the image context,
 * discarding the values; readSubrs, readDefaultWidthX and readNominalWidthX keep the top operand
 * and store it in the HintRange passed in. Whether an operand exists is checked through a
 * ByteAvailability built over that same image context.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.lib.shared.impl.helpers.TypeHelper;

public class PrivateDictionaryParser extends DictionaryParser {
    private ByteAvailability operands;
    private HintRange fontDictionary;
    /**
     * A name's index here is its case number in handleKey, so inserting a name shifts every later
     * reader.
     */
    private static final NameTable KEYS = new NameTable(new String[]{"BlueValues", "OtherBlues", "FamilyBlues", "FamilyOtherBlues", "StdHW", "StdVW", "Subrs", "defaultWidthX", "nominalWidthX", "BlueScale", "BlueShift", "BlueFuzz", "StemSnapH", "StemSnapV", "ForceBold", "LanguageGroup", "ExpansionFactor", "initialRandomSeed"});

    public PrivateDictionaryParser(ContextProvider context, HintRange fontDictionary) {
        super(context);
        this.fontDictionary = fontDictionary;
        this.operands = new ByteAvailability(this.getImageContext());
        this.initialize();
    }

    private void initialize() {
    }

    @Override
    public void handleKey(String key) {
        // An index outside 0 to 17 matches no case, so the operands are left on the stack.
        switch (KEYS.indexOf(key)) {
            case 0:
                this.readBlueValues();
                break;
            case 1:
                this.readOtherBlues();
                break;
            case 2:
                this.readFamilyBlues();
                break;
            case 3:
                this.readFamilyOtherBlues();
                break;
            case 4:
                this.readStdHW();
                break;
            case 5:
                this.readStdVW();
                break;
            case 6:
                this.readSubrs();
                break;
            case 7:
                this.readDefaultWidthX();
                break;
            case 8:
                this.readNominalWidthX();
                break;
            case 9:
                this.readBlueScale();
                break;
            case 10:
                this.readBlueShift();
                break;
            case 11:
                this.readBlueFuzz();
                break;
            case 12:
                this.readStemSnapH();
                break;
            case 13:
                this.readStemSnapV();
                break;
            case 14:
                this.readForceBold();
                break;
            case 15:
                this.readLanguageGroup();
                break;
            case 16:
                this.readExpansionFactor();
                break;
            case 17:
                this.readInitialRandomSeed();
        }

    }

    /**
     * The operands are discarded and none of them are stored; the other clearing readers below
     * work the same way.
     */
    public final void readBlueValues() {
        this.getImageContext().clear();
    }

    public final void readOtherBlues() {
        this.getImageContext().clear();
    }

    public final void readFamilyBlues() {
        this.getImageContext().clear();
    }

    public final void readFamilyOtherBlues() {
        this.getImageContext().clear();
    }

    public final void readStdHW() {
        this.getImageContext().clear();
    }

    public final void readStdVW() {
        this.getImageContext().clear();
    }

    /**
     * Only the top operand is kept, converted by TypeHelper.toFixedPoint with 14; the rest are
     * then discarded, and when there are none the stack is simply cleared.
     */
    public final void readSubrs() {
        if (this.operands.hasAnyByte()) {
            double lastOperand = this.getImageContext().pop();
            this.fontDictionary.lastSeen = TypeHelper.toFixedPoint(lastOperand, 14);
        }

        this.getImageContext().clear();
    }

    /**
     * Pops only the top operand into low and does not clear the stack, so any operands beneath it
     * remain for the next operator.
     */
    public final void readDefaultWidthX() {
        if (this.operands.hasAnyByte()) {
            double lastOperand = this.getImageContext().pop();
            this.fontDictionary.low = lastOperand;
        }

    }

    /**
     * Same pattern as readDefaultWidthX, but the value goes to high.
     */
    public final void readNominalWidthX() {
        if (this.operands.hasAnyByte()) {
            double lastOperand = this.getImageContext().pop();
            this.fontDictionary.high = lastOperand;
        }

    }

    public final void readBlueScale() {
        this.getImageContext().clear();
    }

    public final void readBlueShift() {
        this.getImageContext().clear();
    }

    public final void readBlueFuzz() {
        this.getImageContext().clear();
    }

    public final void readStemSnapH() {
        this.getImageContext().clear();
    }

    public final void readStemSnapV() {
        this.getImageContext().clear();
    }

    public final void readForceBold() {
        this.getImageContext().clear();
    }

    public final void readLanguageGroup() {
        this.getImageContext().clear();
    }

    public final void readExpansionFactor() {
        this.getImageContext().clear();
    }

    public final void readInitialRandomSeed() {
        this.getImageContext().clear();
    }
}
