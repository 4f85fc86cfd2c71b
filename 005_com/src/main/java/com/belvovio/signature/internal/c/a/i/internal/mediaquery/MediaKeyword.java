package com.belvovio.signature.internal.c.a.i.internal.mediaquery;

import com.belvovio.signature.internal.c.a.i.internal.media.MediaType;
import com.belvovio.signature.internal.css.converters.EnumResolver;

/**
 * Stands for a single media keyword
 */
public class MediaKeyword extends MediaQuery {
    /**
     * Stays null unless the keyword parses as a MediaType.
     */
    private MediaType mediaType = null;
    private String keyword;

    /**
     * The keyword is stored whether or not it parses, so describe works for unknown media types
     * too.
     */
    public MediaKeyword(String keyword) {
        this.keyword = keyword;
        MediaType mediaType = MediaType.DEFAULT;

        // the parsed media type is kept only when the keyword is recognized
        MediaType[] argmediaType = new MediaType[] {mediaType} ;
        boolean mediaTypetemp = EnumResolver.forType(MediaType.class).tryParse(keyword, argmediaType);
        // Read back after tryParse, which passes its result through the one-element array.
        mediaType = argmediaType[0];
        if (mediaTypetemp)
            this.mediaType = mediaType;
    }

    @Override
    public String describe() {
        return keyword;
    }
}
