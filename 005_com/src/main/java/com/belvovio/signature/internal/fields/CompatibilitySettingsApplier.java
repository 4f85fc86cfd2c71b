/*
 * Adjusts Word compatibility settings and section page borders for an output compliance mode that
 * the constructor works out once. applyCompatibility may raise the MSW version to 15, then adds
 * named settings to the settings' attribute store or overwrites existing ones. applyBorderFixes
 * remaps extended page-border line styles to other codes and sends a warning to the optional error
 * handler for each change. Both methods read the same compatMode and flattening flag, which never
 * change after construction.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class CompatibilitySettingsApplier {
    private int compatMode;
    private boolean hasWordCompatSetting;
    private ErrorHandler issueLog;

    CompatibilitySettingsApplier(SaveOptionsBase saveOptionsBase, ErrorHandler issueList, CompatibilityOptions compatibilityOptions) {
        WordSaveOptions wordSaveOptions = Adapters.safeCast(saveOptionsBase, WordSaveOptions.class);
        this.compatMode = CompatibilityOptions.resolveCompliance(compatibilityOptions, wordSaveOptions);
        // True only when the cast gave a non-null WordSaveOptions whose isFlattenLayers returns
        // true.
        this.hasWordCompatSetting = wordSaveOptions != null && wordSaveOptions.isFlattenLayers();
        this.issueLog = issueList;
    }

    final void applyCompatibility(WordCompatSettings wordCompatSettings) {
        // Forcing needs all three conditions. Example: flattening on, version 14, compatMode 2
        // gives true, so the version becomes 15 and every setting below overwrites any value
        // already in the store.
        boolean flag = this.hasWordCompatSetting && wordCompatSettings.getMswVersion() < 15 && this.compatMode == 2;

        if (flag) {
            wordCompatSettings.setMswVersion(15);
        }

        // Versions below 11 get no compatibilityMode entry at all.
        if (wordCompatSettings.getMswVersion() >= 11) {
            setOrAddSetting(wordCompatSettings, "compatibilityMode", "http://schemas.microsoft.com/office/word", NumberFormatter.formatInt(wordCompatSettings.getMswVersion()), flag);
        }

        // The four settings are written in any nonzero compatMode, or whenever the version is 15
        // or higher. The table-style setting is "0" only for versions 12 and 0 when not forcing;
        // version 14, for example, gives "1".
        if (this.isLegacyMode() || wordCompatSettings.getMswVersion() >= 15) {
            int mswVersion = wordCompatSettings.getMswVersion();
            setOrAddSetting(wordCompatSettings, "overrideTableStyleFontSizeAndJustification", "http://schemas.microsoft.com/office/word", flag || mswVersion != 12 && mswVersion != 0 ? "1" : "0", flag);
            setOrAddSetting(wordCompatSettings, "enableOpenTypeFeatures", "http://schemas.microsoft.com/office/word", "1", flag);
            setOrAddSetting(wordCompatSettings, "doNotFlipMirrorIndents", "http://schemas.microsoft.com/office/word", "1", flag);
            setOrAddSetting(wordCompatSettings, "differentiateMultirowTableHeaders", "http://schemas.microsoft.com/office/word", "1", flag);
        }
    }

    /**
     * Adds the attribute when the store has no entry with that name. An existing entry is
     * overwritten only when flag is true, so without forcing, values already in the document are
     * kept.
     */
    private static void setOrAddSetting(WordCompatSettings wordCompatSettings, String s, String s1, String s2, boolean flag) {
        XmlAttribute3 xmlAttribute = wordCompatSettings.getStore().getByName(s);

        if (xmlAttribute == null) {
            wordCompatSettings.getStore().add(new XmlAttribute3(s, s1, s2));
        } else if (flag) {
            xmlAttribute.setValue(s2);
        }
    }

    final void applyBorderFixes(SectionNode2 sectionNode2) {
        this.fixBorderLineStyle(sectionNode2.getSectionAttrs().getTopBorder());
        this.fixBorderLineStyle(sectionNode2.getSectionAttrs().getLeftBorder());
        this.fixBorderLineStyle(sectionNode2.getSectionAttrs().getBottomBorder());
        this.fixBorderLineStyle(sectionNode2.getSectionAttrs().getRightBorder());
    }

    /**
     * Only extended-style borders are touched. In any nonzero mode, codes 208 to 213 collapse to
     * 207. In mode 0, codes from 228 up remap: 228 to 121, 229 to 232 to 207, and 233 to 235 to
     * 214. All other codes stay as they are.
     */
    private void fixBorderLineStyle(BorderAttribute borderAttribute) {
        if (borderAttribute.isExtendedStyle()) {
            int lineStyle = borderAttribute.getLineStyle();
            boolean changed = false;
            int newStyle = lineStyle;

            if (this.isLegacyMode()) {
                switch (lineStyle) {
                    case 207:
                        break;
                    case 208:
                    case 209:
                    case 210:
                    case 211:
                    case 212:
                    case 213:
                        newStyle = 207;
                        changed = true;
                }
            } else if (lineStyle >= 228) {
                switch (lineStyle) {
                    case 228:
                        newStyle = 121;
                        changed = true;
                        break;
                    case 229:
                    case 230:
                    case 231:
                    case 232:
                        newStyle = 207;
                        changed = true;
                        break;
                    case 233:
                    case 234:
                    case 235:
                        newStyle = 214;
                        changed = true;
                }
            }

            if (changed) {
                String message = "Replaced PageBorderArt value with ISO29500-compliant.";
                ErrorHandler issueList;
                // A change is applied even when no error handler was supplied; only the warning is
                // skipped.
                if (this.issueLog != null) {
                    issueList = this.issueLog;
                    issueList.warning(new WarningSources(65536, 9, message));
                }
            }

            // Runs for every extended-style border, so an unchanged style is written back with its
            // own value.
            borderAttribute.setLineStyle(newStyle);
        }
    }

    /**
     * Any nonzero compatMode counts, including the mode 2 that applyCompatibility checks for.
     */
    private boolean isLegacyMode() {
        return this.compatMode != 0;
    }
}
