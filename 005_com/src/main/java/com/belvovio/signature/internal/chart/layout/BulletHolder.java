/*
 * Keeps a master text style record for one indent level together with the slide wrapper that owns
 * it. The constructor applies the record's preset for that level, passing false, and if the preset
 * yields any levels it sets the first level's ilfo to a byte zero.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;

final class BulletHolder {
    private int level;
    private SlideWrapper owner;
    private TextMasterStyleAtom bullets;

    BulletHolder(int level, SlideWrapper owner) {
        this.owner = owner;
        this.level = level;
        this.bullets = new TextMasterStyleAtom();
        this.bullets.applyPreset(this.level, false);
        if (this.bullets.getLevels().size() > 0) {
            ((MasterStyleLevel) this.bullets.getLevels().get_Item(0)).getParagraphProps().setIlfo(new Nullable<Byte>(Byte.valueOf((byte) 0)));
        }

    }

    final TextMasterStyleAtom getBullets() {
        return this.bullets;
    }
}
