/*
 * Manages the placeholders on an owner's shapes, using placeholder type 6 for the footer methods,
 * 5 for the slide-number methods and 4 for the date-time methods. Visibility is the same as
 * placeholder presence. Showing a field calls the abstract createField only when findPlaceholder
 * returns nothing, and hiding a field delegates to removePlaceholders. Text setters walk all of
 * the owner's shapes and rewrite each matching placeholder through updateText. Getters read the
 * placeholder that findPlaceholder returns. The index methods either clear assigned placeholder
 * indexes or reassign them from another owner's placeholders, matching first by index and then by
 * type.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

public abstract class HeaderFooterSection extends ObjectLinkHelper
{
    /**
     * Shape container whose placeholders are read and changed. It also supplies the root passed to
     * the superclass. It is set once in the constructor.
     */
    private final ArrayUtil owner;

    /**
     * True when the owner holds a type 6 placeholder; there is no separate visibility flag.
     */
    public final boolean isFooterVisible()
    {
        return this.hasField((byte)6);
    }

    public final boolean isSlideNumberVisible()
    {
        return this.hasField((byte)5);
    }

    public final boolean isDateTimeVisible()
    {
        return this.hasField((byte)4);
    }

    public final void setFooterVisibility(boolean visible)
    {
        this.setFieldVisibility((byte)6, visible);
    }

    public final void setSlideNumberVisibility(boolean visible)
    {
        this.setFieldVisibility((byte)5, visible);
    }

    public final void setDateTimeVisibility(boolean visible)
    {
        this.setFieldVisibility((byte)4, visible);
    }

    /**
     * Passes false, so any field on the first text portion is kept; setDateTimeText passes true,
     * which removes that field.
     */
    public final void setFooterText(String text)
    {
        this.setFieldText((byte)6, text, false);
    }

    public final void setDateTimeText(String text)
    {
        this.setFieldText((byte)4, text, true);
    }


    final ArrayUtil getOwner()
    {
        return this.owner;
    }

    final boolean isDateTimeAutoUpdate()
    {
        // True only when a type 4 placeholder exists, is a ComponentEntry and its text is not
        // fixed. A missing placeholder, or one of another class, gives false.
        ComponentEntry entry = TypeHelper.asType(this.getOwner().findPlaceholder((byte)4), ComponentEntry.class);
        return entry != null ? !entry.isTextFixed() : false;
    }

    final String getDateTimeText()
    {
        return this.getFieldText((byte)4);
    }

    /**
     * Subclass hook that adds a placeholder of the given type to the owner. setFieldVisibility
     * calls it only when none exists, so it is not called while one is already present.
     */
    abstract void createField(byte fieldType);

    final String getFooterText()
    {
        return this.getFieldText((byte)6);
    }

    final void setSlideNumberText(String text)
    {
        // Every type 5 ComponentEntry gets the text, and then the first portion of its first
        // paragraph is set to the slide-number field. This relies on updateText leaving at least
        // one paragraph with one portion.
        Iterator shapes = this.getOwner().getShapes().getEnumerator();

        try
        {
            while (shapes.hasNext())
            {
                ComponentEntry entry = TypeHelper.asType((BaseShape)shapes.next(), ComponentEntry.class);
                if (entry != null && entry.getPlaceholder() != null && entry.getPlaceholder().getType() == 5)
                {
                    TextFrame2 frame = entry.updateText(text);
                    frame.getParagraphs().getParagraph(0).getPortions().getPortion(0).setField(HeaderFooterType.getSlideNumber());
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it implements Disposable, so an exception
            // inside the loop still releases it; every iterator loop in this class uses this
            // pattern.
            if (TypeHelper.isType(shapes, Disposable.class))
            {
                ((Disposable)shapes).dispose();
            }

        }

    }

    final void resetPlaceholderIndexes()
    {
        // Every assigned index is set back to the marker, while shapes and placeholders stay in
        // place. Masking with the low 32 bits means an index of -1 also counts as the marker, so
        // such a placeholder is skipped.
        for (int i = this.getOwner().getShapes().size() - 1; i >= 0; --i)
        {
            Shape3 shape = this.getOwner().getShapes().getShape(i);
            // 4294967295L marks a placeholder without an assigned index.
            if (shape.getPlaceholder() != null && (shape.getPlaceholder().getIndex() & 4294967295L) != 4294967295L)
            {
                ((ArrowheadInfo)shape.getPlaceholder()).setIndex(4294967295L);
            }
        }

    }

    /**
     * Gives the placeholders of this section the indexes used by the same placeholders in the source,
     * matching first by index and then by placeholder type.
     */
    final void mergeFieldsFrom(ArrayUtil source)
    {
        // Maps each assigned source index to its placeholder type. An entry is removed when one of
        // this owner's placeholders claims it, so a later placeholder cannot take the same index.
        Dictionary2 typesByIndex = new Dictionary2();
        // Holds this owner's placeholders that have an assigned index but matched neither index
        // plus type nor are type 8; the third pass handles them.
        GenericList unmatched = new GenericList();
        Iterator shapes = source.getShapes().getEnumerator();

        ArrowStyle placeholder;
        try
        {
            while (shapes.hasNext())
            {
                placeholder = ((BaseShape)shapes.next()).getPlaceholder();
                if (placeholder != null && (placeholder.getIndex() & 4294967295L) != 4294967295L)
                {
                    typesByIndex.addItem(Long.valueOf(placeholder.getIndex()), Byte.valueOf(placeholder.getType()));
                }
            }
        }
        finally
        {
            if (TypeHelper.isType(shapes, Disposable.class))
            {
                ((Disposable)shapes).dispose();
            }

        }

        shapes = this.getOwner().getShapes().getEnumerator();

        try
        {
            while (shapes.hasNext())
            {
                placeholder = ((BaseShape)shapes.next()).getPlaceholder();
                if (placeholder != null && (placeholder.getIndex() & 4294967295L) != 4294967295L)
                {
                    // A placeholder is kept when its index exists in the source with the same
                    // type, and that source entry is claimed. Type 8 is kept whatever its index.
                    if (typesByIndex.containsKey(placeholder.getIndex()) && placeholder.getType() == ((Byte)typesByIndex.get_Item(Long.valueOf(placeholder.getIndex()))).byteValue())
                    {
                        typesByIndex.removeItemByKey(Long.valueOf(placeholder.getIndex()));
                        continue;
                    }

                    if (placeholder.getType() == 8)
                    {
                        continue;
                    }

                    unmatched.addItem(placeholder);
                }
            }
        }
        finally
        {
            if (TypeHelper.isType(shapes, Disposable.class))
            {
                ((Disposable)shapes).dispose();
            }

        }

        // Third pass, as a worked case: the source holds index 10 of type 2 and 11 of type 3, and
        // the own placeholder with index 12 of type 3 is unmatched. If readIndex also yields 12,
        // no key equals it, so the type search gives it index 11 and removes that entry. A
        // placeholder that matches neither search keeps its index.
        Iterator pending = unmatched.itemIterator();

        try
        {
            while (pending.hasNext())
            {
                ArrowheadInfo info = (ArrowheadInfo)pending.next();
                boolean matched = false;
                Iterator entries = typesByIndex.entryIterator();

                try
                {
                    while (entries.hasNext())
                    {
                        DictionaryEntry entry = (DictionaryEntry)entries.next();
                        // A key equal to readIndex is claimed, but the placeholder's index is left
                        // unchanged.
                        if (((Long)entry.getKey()).longValue() == info.readIndex())
                        {
                            typesByIndex.removeItemByKey(entry.getKey());
                            matched = true;
                            // Breaking right after the removal keeps the loop from advancing an
                            // iterator over a dictionary that has just changed.
                            break;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isType(entries, Disposable.class))
                    {
                        ((Disposable)entries).dispose();
                    }

                }

                if (!matched)
                {
                    // No index match: take a free index of the same placeholder type.
                    entries = typesByIndex.entryIterator();

                    try
                    {
                        while (entries.hasNext())
                        {
                            DictionaryEntry entry = (DictionaryEntry)entries.next();
                            // Takes the first remaining entry of the same type; the same
                            // break-after-removal rule applies here.
                            if (((Byte)entry.getValue()).byteValue() == info.getType())
                            {
                                info.setIndex((Long)entry.getKey());
                                typesByIndex.removeItemByKey(entry.getKey());
                                break;
                            }
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isType(entries, Disposable.class))
                        {
                            ((Disposable)entries).dispose();
                        }

                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isType(pending, Disposable.class))
            {
                ((Disposable)pending).dispose();
            }

        }

    }

    /**
     * The superclass is built from the owner's root, so owner must be non-null.
     */
    HeaderFooterSection(ArrayUtil owner)
    {
        super(owner.getRoot());
        this.owner = owner;
    }

    final boolean hasField(byte fieldType)
    {
        return this.owner.findPlaceholder(fieldType) != null;
    }

    final void removeField2(byte fieldType)
    {
        this.removePlaceholders(this.getOwner(), fieldType);
    }

    /**
     * Showing an existing field leaves it as is, so repeated calls add no duplicates. Hiding a
     * field delegates to removePlaceholders.
     */
    final void setFieldVisibility(byte fieldType, boolean visible)
    {
        if (visible)
        {
            if (!this.hasField(fieldType))
            {
                this.createField(fieldType);
            }
        }
        else
        {
            this.removeField2(fieldType);
        }

    }

    /**
     * Rewrites each ComponentEntry whose placeholder has the given type; other shapes are skipped.
     * When removeField is true, the field of the first portion is removed after the text is set.
     */
    final void setFieldText(byte fieldType, String text, boolean removeField)
    {
        Iterator shapes = this.getOwner().getShapes().getEnumerator();

        try
        {
            while (shapes.hasNext())
            {
                ComponentEntry entry = TypeHelper.asType((BaseShape)shapes.next(), ComponentEntry.class);
                if (entry != null && entry.getPlaceholder() != null && entry.getPlaceholder().getType() == fieldType)
                {
                    TextFrame2 frame = entry.updateText(text);
                    if (removeField)
                    {
                        frame.getParagraphs().getParagraph(0).getPortions().getPortion(0).removeField();
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isType(shapes, Disposable.class))
            {
                ((Disposable)shapes).dispose();
            }

        }

    }

    private String getFieldText(byte fieldType)
    {
        // Null when no placeholder is found, when it is not a ComponentEntry, or when it has no
        // text frame.
        ComponentEntry entry = TypeHelper.asType(this.owner.findPlaceholder(fieldType), ComponentEntry.class);
        return entry != null && entry.getTextFrame() != null ? entry.getTextFrame().getText() : null;
    }
}
