/*
 * Link annotation for a rectangle that either jumps to a named destination or runs an action built
 * from the target. As a Processor it resolves named destinations from the shared map in process
 * and then adds itself to the executor, so writeBody sees the resolved destination. A named link
 * that matches no destination is written without a /Dest entry.
 */
package com.belvovio.signature.internal.pdf;

final class LinkAnnotation extends PdfDictionaryObject implements Processor {
    private EmfPlusPoint rect;
    private boolean isNamedDest;
    private String target;
    private PdfDestination destination;
    private Action action;
    private int structParent;

    LinkAnnotation(final PdfContext context, final EmfPlusPoint rect, final String target, final boolean isNamedDest) {
        super(context);
        this.rect = EmfPlusPoint.EMPTY;
        // The value -1 means no structure parent; writeBody writes /StructParent only for values
        // above zero.
        this.structParent = -1;
        this.rect = rect;
        this.target = target;
        this.isNamedDest = isNamedDest;
        if (!this.isNamedDest) {
            // Targets that are not named destinations get a JavaScript launch action when
            // hyperlinks open in a new window, and a URI action otherwise; both honour the
            // escape-URI setting.
            this.action = (context.getBookmarkRef().getOpenHyperlinksInNewWindow() ? new JavaScriptLaunchAction(target, true, context.getBookmarkRef().getEscapeUri()) : new UriAction(target, context.getBookmarkRef().getEscapeUri()));
        }
    }

    @Override
    protected final void writeBody(final Output output) throws Exception {
        output.beginDictionary();
        output.writeKeyValue("/Type", "/Annot");
        output.writeKeyValue("/Subtype", "/Link");
        if (this.getContext().isPdfA()) {
            // PDF/A sets annotation flag 4, which is the Print bit.
            output.writeIntEntry("/F", 4);
        }
        output.writeRectEntry("/Rect", this.rect);
        this.getContext().getBookmarkRef();
        // The border style has width 0, so no visible border is drawn around the link.
        output.writeKeyValue("/BS", "<</Type/Border/S/S/W 0>>");
        if (this.isNamedDest) {
            if (this.destination != null) {
                output.write("/Dest");
                this.destination.writeDestination(output);
            }
        }
        else {
            output.write("/A");
            this.action.writeTo(output);
        }
        if (this.structParent > 0) {
            output.writeIntEntry("/StructParent", this.structParent);
        }
        output.endDictionary();
    }

    @Override
    public final void process(final Executor executor, final Options destinations) throws Exception {
        if (this.isNamedDest) {
            this.destination = (PdfDestination) destinations.get(this.target);
            if (this.destination == null) {
                // A failed lookup is retried with a leading '#', so the target "intro" also
                // matches a destination stored as "#intro".
                this.destination = (PdfDestination) destinations.get("#" + this.target);
            }
        }
        this.addTo(executor);
    }

    public final int getStructParent() {
        return this.structParent;
    }

    public final void setStructParent(final int value) {
        this.structParent = value;
    }
}
