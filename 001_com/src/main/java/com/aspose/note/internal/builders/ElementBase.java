package com.aspose.note.internal.builders;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.PropertyValues;
import com.aspose.note.internal.context.DocumentContext;
import com.aspose.note.internal.nodes.ElementInfo;
import com.aspose.note.internal.nodes.ElementType;
import com.aspose.note.internal.properties.PropertyEntry;
import com.aspose.note.internal.runtime.Predicate;
import com.aspose.note.internal.runtime.Size;

/**
 * Base class for objects built from a document context.
 *
 * @param <T> The type of the built object
 */
public abstract class ElementBase<T> {
    /**
     * The document context.
     */
    private final DocumentContext context;

    /**
     * The context is fixed at construction, and getContext is final, so subclasses always read
     * this same instance.
     */
    protected ElementBase(DocumentContext context) {this.context = context;}

    /**
     * Gets the document context.
     */
    protected final DocumentContext getContext() {return context;}

    /**
     * Builds the object.
     */
    public abstract T build();

    /**
     * Builds layout info from the parent size, a default element type, a size taken from the root
     * properties, and a fresh size.
     */
    protected final ElementInfo createLayout(Size parentSize) {
        // the property entry with id 7572, if present, supplies the third size
        PropertyEntry zoom = CollectionHelper.firstOrDefault(
                getContext().getDocument().getRoot().getProperties().getEntries(),
                new Predicate<PropertyEntry>() {
                    @Override
                    public boolean test(PropertyEntry entry) {
                        return entry.getId().getValue() == 7572;
                    }
                });

        // With no matching entry, the third size is a newly created one.
        return new ElementInfo(parentSize,
                ElementType.DEFAULT.create(),
                zoom == null ? Size.Factory.create() : PropertyValues.of(zoom),
                Size.Factory.create());

    }

}
