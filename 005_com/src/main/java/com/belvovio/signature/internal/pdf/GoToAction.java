/*
 * GoTo action whose /D entry is written by the PdfDestination. A null destination is rejected at
 * construction, so writeFields can always dereference it.
 */
package com.belvovio.signature.internal.pdf;

final class GoToAction extends Action {
    private PdfDestination destination;

    GoToAction(final PdfDestination destination) {
        if (destination == null) {
            throw new NullPointerException("destination");
        }
        this.destination = destination;
    }

    @Override
    final String getActionType() {
        return "GoTo";
    }

    @Override
    final void writeFields(final Output output) throws Exception {
        output.write("/D ");
        this.destination.writeDestination(output);
    }
}
