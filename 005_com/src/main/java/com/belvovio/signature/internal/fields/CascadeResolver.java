/*
 * Keeps, for each property name, the winning declaration across all registered styles, then writes
 * the winners into a StyleSink. register must run for every style before applyTo, and clear
 * empties the table so the resolver can be reused. A winner is picked by a priority built from
 * origin and importance, and specificity breaks ties.
 */
package com.belvovio.signature.internal.fields;

import java.util.Collection;
import java.util.HashMap;

final class CascadeResolver {
    private HashMap bestByName = new HashMap();

    final void register(CssStyleDeclaration style, int origin, InlineVersion specificity) {
        for (CssProperty declaration : (Iterable<CssProperty>) style) {
            boolean better;
            CascadeEntry entry = (CascadeEntry)this.bestByName.get(declaration.getName());
            if (entry == null) {
                entry = new CascadeEntry();
                this.bestByName.put(declaration.getName(), entry);
                better = true;
            } else {
                int current = priorityOf(entry.origin, entry.declaration.isImportant());
                int next = priorityOf(origin, declaration.isImportant());
                if (next > current) {
                    better = true;
                } else if (next == current) {
                    // On equal priority, a later registration wins when its specificity is greater
                    // than or equal to the stored one, so registration order settles exact ties.
                    better = specificity.compareVersions((ComparableVersion)entry.specificity) >= 0;
                } else {
                    better = false;
                }
            }

            if (better) {
                entry.declaration = declaration;
                entry.origin = origin;
                entry.specificity = specificity;
                entry.flags = style.getFlags(declaration.getName());
            }
        }
    }

    final void clear() {
        this.bestByName.clear();
    }

    final void applyTo(StyleSink sink) {
        for (CascadeEntry entry : (Collection<CascadeEntry>) this.bestByName.values()) {
            sink.set(entry.declaration);
            String name = entry.declaration.getName();
            sink.setFlags(name, entry.flags);
            if (entry.origin == 2) {
                sink.setImportant(name);
            }
        }

    }

    /**
     * Normal declarations rank 30, 20 and 10 for origins 0, 1 and 2, and important ones rank 40,
     * 50 and 60. Every important declaration therefore beats every normal one, and importance
     * reverses the order of origins. Unknown origins get 0.
     */
    private static int priorityOf(int origin, boolean isImportant) {
        switch(origin) {
            case 0:
                return isImportant ? 40 : 30;
            case 1:
                return isImportant ? 50 : 20;
            case 2:
                return isImportant ? 60 : 10;
            default:
                return 0;
        }
    }
}
