package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

class MultipartContentPart extends MultipartEntityBase
{
    /**
     * Creates a multipart part with the given headers.
     *
     * @param headers The headers of the part.
     * @throws ArgumentNullException {@code headers} is {@code null}.
     */
    MultipartContentPart(HeaderCollection headers)
    {
        super();
        if (headers == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        this.headers = headers;
        if (getContentType() != null && StringHelper.areEqual(getContentType().getMediaType(), StringDecoder.decode(new byte[]{})) && StringHelper.isNullOrEmpty(getContentType().getBoundary()))
        {
            super.ensureBoundary(false);
        }
    }

    MultipartContentPart(HeaderCollection headers, List<MimeEntityBase> children)
    {
        super(headers, children);
    }

    /**
     * Replaces the body stream without changing the transfer encoding.
     */
    final void replaceBodyStream(Stream value)
    {
        if (bodyStream != null)
        {
            bodyStream.close();
            bodyStream = null;
        }

        bodyStream = value;
    }
}
