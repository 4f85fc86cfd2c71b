/*
 * Keyword value created with code 6 that holds a URL. appendTo writes it wrapped as url('...')
 * through a {0} format placeholder, and getValue returns the stored string.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

class UrlValue extends CssKeyword
{
    private String url;
    
    UrlValue(final String url) {
        super(6, url);
        this.url = url;
    }
    
    @Override
    final void appendTo(final StringBuilder sb) {
        Adapters.appendText(sb, StringHelper.format("url('{0}')", this.url));
    }
    
    final String getValue() {
        return this.url;
    }
}
