// Stand-in for the outside PDF library's rendering resolution, in dots per inch.
package com.aspose.pdf.devices;

public class Resolution {

    final int dpi;

    public Resolution(int dpi) {
        this.dpi = dpi;
    }
}
