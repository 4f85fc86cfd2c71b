/*
 * Container of type 2022 describing one sound: three CStringRecord children created with 0, 1 and
 * 2 and looked up by those values through findAtomByInstance, plus a SoundDataRecord of type 2023
 * holding the bytes. The no-argument constructor seeds the texts "", ".WAV" and "0" and an empty
 * data record, while the int constructor adds nothing. The third text holds the sound index as
 * decimal text, which getSoundIndex parses and setSoundIndex rewrites.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.Int32Helper;

public class SoundContainer extends EscherContainer {

    public SoundContainer() {
        getHeader().setType(2022);
        getChildren().addItem(new CStringRecord("", (short) 0));
        getChildren().addItem(new CStringRecord(".WAV", (short) 1));
        getChildren().addItem(new CStringRecord("0", (short) 2));
        getChildren().addItem(new SoundDataRecord());
    }

    public SoundContainer(int dummy) {
        getHeader().setType(2022);
    }

    public final CStringRecord getFirstText() {
        return findAtomByInstance((short) 0);
    }

    public final CStringRecord getSecondText() {
        return findAtomByInstance((short) 1);
    }

    public final CStringRecord getThirdText() {
        return findAtomByInstance((short) 2);
    }

    public final SoundDataRecord getSoundData() {
        return (SoundDataRecord) findChildByType(2023);
    }

    /**
     * Returns 0 when the third text is missing or does not parse; for example "12" gives 12, but
     * "abc" gives 0.
     */
    public final int getSoundIndex() {
        CStringRecord indexText = getThirdText();
        if (indexText != null) {
            try {
                return Int32Helper.parseInt(indexText.getText());
            } catch (RuntimeException e) {
                ArrayHelper.ignoreException(e);
            }
        }
        return 0;
    }

    /**
     * Does nothing when the third text child is absent.
     */
    public final void setSoundIndex(int index) {
        CStringRecord indexText = getThirdText();
        if (indexText != null) {
            indexText.setText(Int32Helper.intToString(index));
        }
    }

    private static final int[] childTypes = new int[]{4026, 0, 4026, 1, 4026, 2, 4026, 3, 2023,
            Integer.MAX_VALUE};

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
