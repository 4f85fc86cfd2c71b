/*
 * Moves list paragraph properties between a level-style collection and a TextListStyle through
 * BulletAndSpacingMapper. applyStyle reads the list style's default properties and its nine level
 * properties into the collection. applyStyleAttributes hands the collection's formats to the list
 * style's creator delegates. Both methods handle the root format first, then levels 1 to 9 at
 * collection indexes 0 to 8.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TextListStyle;
import com.belvovio.signature.internal.odf.text.TextParagraphProperties;

class ListStyleMapper {
    /**
     * A null listStyle does nothing. Levels the list style lacks are skipped and keep what they
     * had. Level formats are fetched through a cast to TextLevelStyles, so presColors has to be
     * one.
     */
    public static void applyStyle(ColorCollection presColors, TextListStyle listStyle, ResourceCache styles) {
        if (listStyle != null) {
            IParagraphFormat rootElement = presColors.getAllColors();
            TextParagraphProperties defPPr = listStyle.getDefPPr();
            BulletAndSpacingMapper.applyParagraphProperties(rootElement, defPPr, styles);
            TextParagraphProperties[] lvlPprs = new TextParagraphProperties[9];
            lvlPprs[0] = listStyle.getLvl1pPr();
            lvlPprs[1] = listStyle.getLvl2pPr();
            lvlPprs[2] = listStyle.getLvl3pPr();
            lvlPprs[3] = listStyle.getLvl4pPr();
            lvlPprs[4] = listStyle.getLvl5pPr();
            lvlPprs[5] = listStyle.getLvl6pPr();
            lvlPprs[6] = listStyle.getLvl7pPr();
            lvlPprs[7] = listStyle.getLvl8pPr();
            lvlPprs[8] = listStyle.getLvl9pPr();

            for (int i = 0; i < 9; ++i) {
                if (lvlPprs[i] != null) {
                    BulletAndSpacingMapper.applyParagraphProperties(((TextLevelStyles) presColors).getLevelStyle(i), lvlPprs[i], styles);
                }
            }

        }
    }

    /**
     * A null presColors does nothing, while listStyleDelegate and its list style are used without
     * checks. The root format is always passed on. A level is passed only when getColorAt returns
     * non-null, so a missing level makes no call to that level's creator.
     */
    public static void applyStyleAttributes(ColorCollection presColors, TextListStyle.AddChildDelegate listStyleDelegate, PresentationExportContext context) {
        if (presColors != null) {
            TextListStyle listStyle = listStyleDelegate.getListStyle();
            IParagraphFormat rootElement = presColors.getAllColors();
            TextParagraphProperties.ParagraphPropertiesCreator pprCreator = listStyle.getAddDefPPrDelegate();
            BulletAndSpacingMapper.extractParagraphProperties(rootElement, pprCreator, context);
            TextParagraphProperties.ParagraphPropertiesCreator[] lvlPprCreators = new TextParagraphProperties.ParagraphPropertiesCreator[9];
            lvlPprCreators[0] = listStyle.getAddLvl1pPrDelegate();
            lvlPprCreators[1] = listStyle.getAddLvl2pPrDelegate();
            lvlPprCreators[2] = listStyle.getAddLvl3pPrDelegate();
            lvlPprCreators[3] = listStyle.getAddLvl4pPrDelegate();
            lvlPprCreators[4] = listStyle.getAddLvl5pPrDelegate();
            lvlPprCreators[5] = listStyle.getAddLvl6pPrDelegate();
            lvlPprCreators[6] = listStyle.getAddLvl7pPrDelegate();
            lvlPprCreators[7] = listStyle.getAddLvl8pPrDelegate();
            lvlPprCreators[8] = listStyle.getAddLvl9pPrDelegate();

            for (int i = 0; i <= 8; ++i) {
                IParagraphFormat level = presColors.getColorAt(i);
                if (level != null) {
                    BulletAndSpacingMapper.extractParagraphProperties(level, lvlPprCreators[i], context);
                }
            }

        }
    }
}
