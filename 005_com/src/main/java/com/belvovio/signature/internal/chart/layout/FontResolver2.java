/*
 * Declares one lookup resolving a font family name, language tags, part and options to a font.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.Xml.ResolveOptions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.ResolvedFont;

interface FontResolver2 {
    ResolvedFont resolveFont(String fontFamilyName, String languageTags, String part, ResolveOptions options);
}
