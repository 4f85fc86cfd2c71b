/*
 * SVG callback that, for each image resource offered by the renderer, sets the cancel flag and
 * returns the given MIME type.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.DefaultSvgCallback;

public class SvgImageResourceHandler extends DefaultSvgCallback {
        public SvgImageResourceHandler(com.belvovio.signature.internal.system.io.ByteStream outputStream) {
            this.outputStream = outputStream;
        }

        private final com.belvovio.signature.internal.system.io.ByteStream outputStream;

        @Override
        public String onImageResourceReady(byte[] byteStream, int resourceType, String mimeType, boolean[] cancel) {
            // The flag is the first element of the caller's array, so the caller sees the cancel
            // request once the call returns.
            cancel[0] = true;
            return mimeType;
        }
    }
