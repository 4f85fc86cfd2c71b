/*
 * Stores raw bytes on a presentation as a VbaProjectData held as its active style and builds a
 * VbaProject from that stored object; copyImageData later writes the stored bytes into a package
 * part.
 */
package com.belvovio.signature.internal.chart.layout;

class ImageDataHandler {
    void setImageData(byte[] value, Presentation presentation) {
        if (value == null) {
            return;
        }

        Presentation2 slides = (Presentation2) presentation;
        com.belvovio.signature.internal.chart.layout.impl.vba.VbaProjectData vbaProject =
                new com.belvovio.signature.internal.chart.layout.impl.vba.VbaProjectData(value);
        slides.setActiveStyle(vbaProject);
        slides.setVbaProject(new VbaProject(slides.getActiveStyle()));
    }

    void copyImageData(com.belvovio.signature.internal.opc.contenttypes.PackagePart part1,
                       Presentation presentation) {
        // Both methods cast to Presentation2; with no stored data the part is left untouched.
        if (((Presentation2) presentation).getActiveStyle() == null) {
            return;
        }
        part1.setData(((Presentation2) presentation).getActiveStyle().toBytes());
    }
}
