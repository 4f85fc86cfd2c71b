// Stand-in for the outside PDF library's presentation save options (no options are set by the callers).
package com.aspose.pdf;

public class PptxSaveOptions {
}
