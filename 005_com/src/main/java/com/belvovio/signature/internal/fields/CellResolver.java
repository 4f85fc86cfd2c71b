/*
 * Finds the paragraph a field of type 33 or 37 resolves to. resolveCell builds one resolver
 * holding the field and cursor, and picks a root: the field's document or its bookmark. It then
 * runs the inherited searches in a fixed order and returns the first non-null result. matchNode is
 * the filter every candidate paragraph must pass.
 */
package com.belvovio.signature.internal.fields;

/**
 * Searches for the paragraph that a field resolves to.
 */
final class CellResolver extends ElementMatcher
{
    private Field2 source;
    /**
     * Cursor whose type-1 ancestor a candidate must share, and whose section attributes give the
     * heading style index to match.
     */
    private NodeCursor table;

    /**
     * Returns null when the type is neither 33 nor 37, when findBookmark returns null, or when a
     * type-37 root has a type-4 ancestor.
     */
    static Paragraph2 resolveCell(Field2 field, NodeCursor table) throws Exception {
        CellResolver resolver = new CellResolver(field, table);
        Node4 root;
        switch (field.getType()) {
            case 33:
                root = field.getDocument();
                break;
            case 37:
                root = ((BookmarkReferenceField)field).findBookmark();
                break;
            default:
                root = null;
                break;
        }

        if (root == null) {
            return null;
        }

        if (root.getAncestorByType(4) != null) {
            if (field.getType() == 37) {
                return null;
            }

            // Under a type-4 ancestor, compatibility version 15 or above searches from the cursor;
            // lower versions pass the whole field to parseElement.
            if (field.getDocument().getMainDocument().getCompatibilityOptions().getMswVersion() >= 15) {
                // Try the body first, then search the cursor itself.
                Paragraph2 cell = null;
                Body body = table.getBody();
                if ((body != null) && body.hasChildNodes()) {
                    cell = resolver.resolveNode(body.selectNode(8, 0, true));
                }

                if (cell == null) {
                    cell = resolver.searchNode(table, false, false);
                }

                if (cell == null) {
                    cell = resolver.searchNode(table, true, true);
                }

                return cell;
            } else {
                return resolver.parseElement(field);
            }
        }

        // The (false, true) search runs first and (true, false) is only a fallback, so swapping
        // them can change which paragraph is returned.
        Paragraph2 cell = resolver.searchNode(root, false, true);
        if (cell == null) {
            cell = resolver.searchNode(root, true, false);
        }

        return cell;
    }

    private CellResolver(Field2 source, NodeCursor table) {
        this.source = source;
        this.table = table;
    }

    @Override
    protected final Paragraph2 matchNode(Paragraph2 node)
    {
        // Conditions short-circuit left to right, so the null check on the type-1 ancestor runs
        // before the identity comparison with the cursor's ancestor.
        ContainerNode ancestorTable = node.getAncestorByType(1);
        boolean match =
                (ancestorTable != null) &&
                (ancestorTable == table.getAncestorByType(1)) &&
                (node.findAncestorOfType(3) != null) &&
                StyleIdMap.isHeadingLevel(node.getParaAttrs().getStyleIndex()) &&
                (table.getSectionAttrs().getHeadingStyleIndex() == node.getParaAttrs().getStyleIndex()) &&
                node.hasListFormatLevel1() &&
                (node.getBorders().getListLevel().getStyleId() == node.getParaAttrs().getStyleIndex()) &&
                (node.getBorders().getList() != null) &&
                hasListNumberLevel(node.getBorders().getListLevel().getNumberFormat());
        return (match) ? node : null;
    }

    /**
     * Returns true at the first character that ListItemFormat.isValidLevel accepts; an empty
     * format string yields false.
     */
    private static boolean hasListNumberLevel(String listFormat)
    {
        for (int i = 0; i < listFormat.length(); i++) {
            if (ListItemFormat.isValidLevel(listFormat.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    @Override
    final boolean requiresMatch()
    {
        return false;
    }
}
