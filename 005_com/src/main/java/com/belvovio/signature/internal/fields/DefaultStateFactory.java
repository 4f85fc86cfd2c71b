/*
 * Content block whose createState returns a new SimplePageState built with 0 on each call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.pdf.SimplePageState;

final class DefaultStateFactory implements ContentBlock {
    @Override public final PageState createState() {
        return new SimplePageState(0);
    }
}
