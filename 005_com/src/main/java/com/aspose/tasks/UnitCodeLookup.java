/*
 * Maps date-unit names to the integer codes 0 to 9 that DateAddFunction, DateDiffFunction and
 * DatePartFunction switch on. The table is built once when the class is initialised and is only
 * read afterwards.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.StringHelper;

class UnitCodeLookup
{
    private static IDictionaryBase<String, Integer> unitCodes = buildUnitCodes();

    public static int unitCode(String unitName)
    {
        // The name is upper-cased with invariant rules before lookup, so keys match only in
        // upper-case form; the Integer found is then unboxed to int.
        return (int) unitCodes.getItem(StringHelper.toUpperInvariant(unitName));
    }

    private static IDictionaryBase<String, Integer> buildUnitCodes()
    {
        IDictionaryBase<String, Integer> codes = new HashIntMap<>();
        // Each name gets a distinct code; changing a code here changes which branch every date
        // function takes.
        codes.addItem(ByteUtil.decode(new byte[] {}), 0);
        codes.addItem(ByteUtil.decode(new byte[] {}), 1);
        codes.addItem(ByteUtil.decode(new byte[] {}), 2);
        codes.addItem(ByteUtil.decode(new byte[] {}), 3);
        codes.addItem(ByteUtil.decode(new byte[] {}), 4);
        codes.addItem(ByteUtil.decode(new byte[] {}), 5);
        codes.addItem(ByteUtil.decode(new byte[] {}), 6);
        codes.addItem(ByteUtil.decode(new byte[] {}), 7);
        codes.addItem(ByteUtil.decode(new byte[] {}), 8);
        codes.addItem(ByteUtil.decode(new byte[] {}), 9);
        return codes;
    }
}
