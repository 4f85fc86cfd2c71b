/*
 * Fills a TagMappingTable, in its constructor, with 23 field codes and the plain codes 152, 153
 * and 154, each paired with one offset. ExtendedTagTable installs it through setTagTable.
 */
package com.aspose.tasks;

/// <summary>
/// Tag mapping table: maps tag codes to their offsets.
/// </summary>
class ExtendedTagCodes extends TagMappingTable
{
    public ExtendedTagCodes()
    {
        // Entries are not listed in offset order; sorted, the 26 offsets run from 0 to 164 and no
        // two keys share one.
        putFieldCode(205520923, 0);
        putFieldCode(205520896, 4);
        putCode(154, 16);
        putFieldCode(205520900, 44);
        putFieldCode(205520902, 28);
        putFieldCode(205520903, 36);
        putFieldCode(205520918, 84);
        putFieldCode(205520934, 92);
        putFieldCode(205520935, 100);
        putFieldCode(205520936, 108);
        putFieldCode(205520944, 156);
        putFieldCode(205520945, 164);
        putFieldCode(205520907, 124);
        putFieldCode(205520917, 140);
        putFieldCode(205520908, 132);
        putFieldCode(205520909, 52);
        putFieldCode(205520910, 60);
        putFieldCode(205520912, 68);
        putFieldCode(205520914, 76);
        putFieldCode(205520915, 80);
        putFieldCode(205520922, 116);
        putFieldCode(205520943, 148);
        putFieldCode(205520953, 20);
        putFieldCode(205520954, 24);
        putCode(152, 8);
        putCode(153, 10);
    }
}
