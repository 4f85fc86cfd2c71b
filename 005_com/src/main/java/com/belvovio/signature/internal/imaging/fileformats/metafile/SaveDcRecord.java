/*
 * Record 30 with no body that, when rendered, asks the player to save its device context before
 * the base rendering runs.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

final class SaveDcRecord extends EmptyRecord {
    public SaveDcRecord() {
    }

    @Override
    public short getId() {
        return 30;
    }

    @Override
    public void render(MetaPlayer player, MetaPlayerContext context, int size) throws ImageTagException {
        player.saveDc();
        super.render(player, context, size);
    }
}
