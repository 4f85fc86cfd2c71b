/*
 * Fills a TagSpecTableA with 45 registrations in its constructor. The first 26 are the same as in
 * ExtendedTagCodes; then come ten more field codes and a final group mixing plain codes 155 to 161
 * with two field codes. ExtendedLayoutTable installs an instance through setCodeLayout.
 */
package com.aspose.tasks;

/// <summary>
/// Tag mapping table with the ExtendedTagCodes entries followed by further entries.
/// </summary>
class ExtendedCodeLayout extends TagSpecTableA
{
    public ExtendedCodeLayout()
    {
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
        
        // Values from here on are small, and some repeat earlier ones, so one value can belong to
        // two keys: plain code 152 and field code 205520931 both get 8, and 153 and 205521195 both
        // get 10.
        putFieldCode(205520897, 3);
        putFieldCode(205520898, 5);
        putFieldCode(205520899, 6);
        putFieldCode(205520906, 7);
        putFieldCode(205520931, 8);
        putFieldCode(205521148, 9);
        putFieldCode(205521195, 10);
        putFieldCode(205521207, 11);
        putFieldCode(205521034, 125);
        putFieldCode(205520916, 126);
        
        putCode(155, 137);
        putCode(156, 142);
        putCode(157, 143);
        putCode(158, 144);
        putFieldCode(205521238, 145);
        putFieldCode(205521239, 146);
        putCode(159, 147);
        putCode(160, 148);
        putCode(161, 1048577998);
    }
}
