/*
 * Container whose record type TypeHelper.composeType builds from 4014 and 9; findFollowingEntry
 * walks its children treating each OutlineTextPropsHeader9Atom as followed by a TextStyleListAtom,
 * and returns that following atom for the header matching a persist id and text type.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.engine.office.slides.impl.util.TypeHelper;

public class OutlineTextProps9 extends EscherContainer
{
    public OutlineTextProps9()
    {
        getHeader().setRecordType(TypeHelper.composeType(4014, 9));
    }

    public TextStyleListAtom findFollowingEntry(long persistId, short textType)
    {
        // Bits 4 to 15 of textType give the header instance and the low four bits are dropped,
        // e.g. 0x0025 & 0xFFF0 = 0x0020, shifted right by 4 gives 2.
        short instance = (short) ((textType & 0xFFF0) >> 4);
        for (int i = 0; i < getChildren().size(); i++)
        {
            OutlineTextPropsHeader9Atom atom = getChildren().get_Item(i) instanceof OutlineTextPropsHeader9Atom
                    ? (OutlineTextPropsHeader9Atom) getChildren().get_Item(i) : null;
            if (atom != null)
            {
                if (atom.getPersistId() == persistId && atom.getHeader().getInstance() == instance)
                {
                    // A matching header in the last slot has nothing after it, so the search goes
                    // on and ends returning null.
                    if (i < getChildren().size() - 1)
                    {
                        return getChildren().get_Item(i + 1) instanceof TextStyleListAtom
                                ? (TextStyleListAtom) getChildren().get_Item(i + 1) : null;
                    }
                }
                else
                {
                    // A header that does not match also skips the child after it, so the loop
                    // steps over that header's following entry.
                    i++;
                }
            }
        }

        return null;
    }
}
