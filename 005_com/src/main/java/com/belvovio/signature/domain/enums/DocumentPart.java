package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Aspose.Words specific context to which particular section of the document belongs.
 * 
 */
@Public
public final class DocumentPart extends EnumBase {
    /**
     * The stamp should be added to the body of the document.
     */
    public static final int Body = 0;

    /**
     * The stamp should be added to the header/footer context in EVEN pages.
     */
    public static final int HeaderEven = 1;

    /**
     * The stamp should be added to the header/footer context in PRIMARY pages.
     */
    public static final int HeaderPrimary = 2;

    /**
     * The stamp should be added to the header/footer context in EVEN pages.
     */
    public static final int FooterEven = 3;

    /**
     * The stamp should be added to the header/footer context in PRIMARY pages.
     */
    public static final int FooterPrimary = 4;

    /**
     * The stamp should be added to the header/footer context in FIRST pages.
     */
    public static final int HeaderFirst = 5;

    /**
     * The stamp should be added to the header/footer context in FIRST pages.
     */
    public static final int FooterFirst = 6;

    /**
     * Only constants, never instantiated. Body is 0. Even and primary headers take 1 and 2, even
     * and primary footers 3 and 4, and the first-page header and footer 5 and 6.
     */
    private DocumentPart() {
    }
}
