/*
 * Resolves a resource request's href into raw bytes. load turns a null or empty href into an empty
 * result. Otherwise decodeHref first tries an inline base64 data URI, then content that CharHelper
 * reports as base64, decoded through an image loader, and finally reads file bytes through
 * StreamUtils. copyStreamToBytes is the chunked copy used on the loaded image's stream, and it
 * leaves that stream open for its owner.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.loading.ImageLoader;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.loading.ImageSource;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.loading.LoadOptions;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.loading.QuadCurveElement;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.regex.Match;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.regex.Regex;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.resources.LoadResult;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.resources.ResourceRequest;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.runtime.CharHelper;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.runtime.Convert;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class HrefDataLoader implements HrefLoader {

    private static byte[] decodeHref(String href) {
        // Only the start of the href is tested after trimming spaces and tabs, but the regex runs
        // on the untrimmed href. Group 3 is everything after "base64,". A data URI that the
        // pattern does not match falls through to the CharHelper path.
        if (StringHelper.startsWith(StringHelper.trimChars(href, ' ', (char) 9), "data:")) {
            Regex regex = new Regex("data:(.*);\\s*(.*);*\\s*base64\\s*,\\s*(.*)", 66);
            Match m = regex.match(href);
            if (m.success()) {
                String base64 = m.getGroups().getGroup(3).getValue();
                return Convert.decodeBase64(base64);
            }
        }

        CharHelper helper = new CharHelper(href, 0);

        if (!helper.isEmpty()) {
            if (helper.isBase64()) {
                return readStream(helper).toArray();
            }
        }

        return (helper.isBase64())
                ? StreamUtils.readFileBytes(helper.getBase64Bytes())
                : StreamUtils.readFileBytes(helper.getBytes());
    }

    private static MemoryStream readStream(CharHelper helper) {
        ImageLoader imageLoader = QuadCurveElement.create(helper);
        imageLoader.setOptions(LoadOptions.getDefault());
        // The image is disposed in the finally block even when copying fails. Its bytes are copied
        // out first, so the returned stream does not depend on it.
        ImageSource image = (ImageSource) imageLoader.getResult();

        try {
            ByteStream stream = image.getStream();
            return new MemoryStream(copyStreamToBytes(stream));
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    /**
     * Reads 4096-byte chunks until read returns 0 or less and returns the bytes joined together;
     * an empty stream gives an empty array. The input stream is not closed here.
     */
    public static byte[] copyStreamToBytes(ByteStream stream) {
        byte[] buffer = new byte[4096];
        MemoryStream memoryStream = new MemoryStream();
        try {
            int count;
            while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
                memoryStream.write(buffer, 0, count);
            }
            return memoryStream.toArray();
        } finally {
            memoryStream.dispose();
        }
    }

    @Override
    public LoadResult load(Object factory, ResourceRequest request) {
        // The factory argument is unused. A missing href yields a LoadResult holding null rather
        // than an exception.
        if ((request.getHref() == null) || (request.getHref().length() == 0)) {
            return new LoadResult(null);
        }
        return new LoadResult(decodeHref(request.getHref()));
    }
}
