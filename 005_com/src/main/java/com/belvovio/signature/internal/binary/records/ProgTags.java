/*
 * Abstract container of type 5000 whose children are tag records. addChildSlide creates a
 * ProgBinaryTag subclass, has it fill itself through addSlide, and appends it. The getters filter
 * children by class, and findNamedShow matches a ProgBinaryTag by the text of its first CString
 * child.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.engine.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.engine.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;

public abstract class ProgTags extends EscherContainer
{
    public ProgTags()
    {
        getHeader().setRecordType(5000);
        getHeader().setInstance((short) 0);
    }

    final void addChildSlide(int persistId)
    {
        ProgBinaryTag child = null;

        // Follows the same cases as ProgBinaryTag.addSlide: 0 marks this container writable and
        // builds an EmptyRecordContainer, while 1 and 2 build an ExternalContainer; any other
        // value leaves child null, and null is passed to addItem.
        switch (persistId)
        {
            case 0:
                setWritable(true);
                child = new EmptyRecordContainer();
                child.addSlide(persistId);
                break;
            case 1:
            case 2:
                child = new ExternalContainer();
                child.addSlide(persistId);
                break;
        }

        getChildren().addItem(child);
    }

    public final ProgStringTag[] getProgStringTags()
    {
        GenericList<ProgStringTag> list = new GenericList<ProgStringTag>();

        for (int i = 0; i < getChildren().size(); i++)
        {
            ProgStringTag tag = getChildren().get_Item(i) instanceof ProgStringTag
                    ? (ProgStringTag) getChildren().get_Item(i) : null;
            if (tag != null)
            {
                list.addItem(tag);
            }
        }

        // Copies every ProgStringTag child, in child order, into a new array; with none, the array
        // is empty.
        ProgStringTag[] arr = new ProgStringTag[list.size()];

        for (int i = 0; i < arr.length; i++)
        {
            arr[i] = list.get_Item(i);
        }

        return arr;
    }

    public final ProgBinaryTag[] getSlides()
    {
        GenericList<ProgBinaryTag> list = new GenericList<ProgBinaryTag>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            ProgBinaryTag c;
            c = TypeHelper.tryCast(getChildren().get_Item(i), ProgBinaryTag.class);
            if (c != null)
            {
                // A tag is kept only when it has at least two children and the second is a
                // BinaryDataAtom; the size check guards get_Item(1), so a tag holding only its
                // name record is skipped.
                if (c.getChildren().size() > 1 && TypeHelper.isInstance(c.getChildren().get_Item(1), BinaryDataAtom.class))
                {
                    list.addItem(c);
                }
            }
        }

        return (ProgBinaryTag[]) list.toArray(new ProgBinaryTag[0]);
    }

    final ProgBinaryTag findNamedShow(String name)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            // Only the low 16 bits of the record type are compared, e.g. 0x1138A & 0xFFFF = 0x138A
            // = 5002; a child of that type must be a ProgBinaryTag or the cast below fails with
            // ClassCastException.
            if ((((RecordBase) getChildren().get_Item(i)).getRecordType() & 0xFFFF) == 5002)
            {
                ProgBinaryTag pbt = ((ProgBinaryTag) getChildren().get_Item(i));
                if (pbt.getChildren().size() > 0)
                {
                    // The first child must have type 4026 before it is cast to CStringRecord and
                    // its text compared; the first matching tag is returned, and null if none
                    // matches.
                    if ((((RecordBase) pbt.getChildren().get_Item(0)).getRecordType() & 0xFFFF) == 4026)
                    {
                        if (StringUtils.equalsNullSafe(((CStringRecord) pbt.getChildren().get_Item(0)).getText(),
                                name))
                        {
                            return ((ProgBinaryTag) getChildren().get_Item(i));
                        }
                    }
                }
            }
        }

        return null;
    }
}
