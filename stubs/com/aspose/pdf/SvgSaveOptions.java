// Stand-in for the outside PDF library's SVG save options: pages are written as separate .svg
// files, never zipped, whatever the field holds.
package com.aspose.pdf;

public class SvgSaveOptions {

    public boolean CompressOutputToZipArchive;
}
