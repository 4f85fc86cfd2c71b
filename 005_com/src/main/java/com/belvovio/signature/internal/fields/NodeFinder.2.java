/*
 * Visitor that walks a tree to find an annotation by id or by name, keeping the match in found. A
 * callback returns 2 for a match and 0 for any other node. In a name search, nameKind 0 matches at
 * annotation start and 1 at annotation end. In an id search, both callbacks compare the id. Both
 * static entry points build finders with searchAnnotations true, so the marker callbacks never
 * match through them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class NodeFinder extends DocumentVisitor
{
    private String name;
    private int id;
    private boolean searchAnnotations;
    private boolean byName;
    private int nameKind;
    private AnnotationBase found;
    private IdentifiedNode foundMarker;
    
    /**
     * The id constructor sets nameKind to 1, but it has no effect here because byName is false.
     */
    private NodeFinder(final int id, final boolean searchAnnotations) {
        super();
        this.id = id;
        this.searchAnnotations = searchAnnotations;
        this.name = "";
        this.byName = false;
        this.nameKind = 1;
    }
    
    private NodeFinder(final String name, final boolean searchAnnotations, final int nameKind) {
        super();
        this.id = -1;
        this.searchAnnotations = true;
        this.name = name;
        this.byName = true;
        this.nameKind = nameKind;
    }
    
    static AnnotationBase findById(final DocumentNode rootNode, final int n) throws Exception {
        final NodeFinder nodeFinder = new NodeFinder(n, true);
        rootNode.accept(nodeFinder);
        // Returns null when no annotation matched, since found keeps its initial null value.
        return nodeFinder.found;
    }
    
    static AnnotationBase findByName(final DocumentNode rootNode, final String s, final int n) throws Exception {
        final NodeFinder nodeFinder = new NodeFinder(s, true, n);
        rootNode.accept(nodeFinder);
        return nodeFinder.found;
    }
    
    @Override
    final int visitAnnotationEnd(final AnnotationBase found) {
        // At an annotation end, the node matches by id, or by name only when nameKind is 1.
        if (this.searchAnnotations && (!this.byName && this.id == found.getId() || (this.byName && this.nameKind == 1 && StringHelper.equals(this.name, found.getName())))) {
            this.found = found;
            return 2;
        }
        return 0;
    }
    
    @Override
    final int visitMarkerEnd(final IdentifiedNode foundMarker) {
        // Markers are compared only when annotations are not being searched.
        if (!this.searchAnnotations && this.id == foundMarker.getId()) {
            this.foundMarker = foundMarker;
            return 2;
        }
        return 0;
    }
    
    @Override
    final int visitAnnotationStart(final AnnotationBase found) {
        if (this.searchAnnotations && (!this.byName && this.id == found.getId() || (this.byName && this.nameKind == 0 && StringHelper.equals(this.name, found.getName())))) {
            this.found = found;
            return 2;
        }
        return 0;
    }
    
    @Override
    final int visitMarkerStart(final IdentifiedNode foundMarker) {
        if (!this.searchAnnotations && this.id == foundMarker.getId()) {
            this.foundMarker = foundMarker;
            return 2;
        }
        return 0;
    }
}
