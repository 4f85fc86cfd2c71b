package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * This implements _Document through IDispatchJCW.vtblCall. Every printOutOld overload builds the
 * same 14-slot argument array and differs only in how many leading slots come from the caller.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {

    /**
     * This overload supplies the first three arguments. Each argument is a one-element array that
     * carries a value in and receives one back. For a non-null array only element 0 is read and
     * written, so an empty array throws ArrayIndexOutOfBoundsException before any call is made.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType) throws ComJniException{

        // All ten overloads pass this same method ID and _Document.IID, so they reach one COM
        // method. Changing the ID in one overload alone would make that overload call a different
        // method.
        int methodID = 704;

    /* 方法输入变量 */

        Variant threeInVariant[] = new Variant[14] ;
        // This is the next free slot. Each argument lands in the slot equal to its parameter
        // position, Copies in 0 through PageType in 2, and the copy-back below reads those same
        // fixed indexes. Reordering the fill steps would hand values back to the wrong arrays.
        int nParam1 = 0;

        Variant methodIn0;
        // A null array is still sent, as a Variant built from null memory with type code 12,
        // rather than being left out. Leaving it out would shift every later argument into the
        // wrong slot.
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        // This slot is read back at index 0 after the call.
        threeInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        // This slot is read back at index 1 after the call.
        threeInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        // This slot is read back at index 2 after the call, and it is the last supplied slot in
        // this overload.
        threeInVariant[nParam1++] = methodIn2;

        // The COM method always takes 14 arguments, so slots the caller does not supply are filled
        // with no-param placeholders: 3 supplied plus these 11 gives 14. An overload with n
        // arguments needs exactly 14 - n placeholders. One too few leaves a null slot, and the
        // release loop throws NullPointerException on it. One too many overruns the array with
        // ArrayIndexOutOfBoundsException.
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        threeInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, threeInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = threeInVariant[0].getVariant();

        // As with Copies above, each non-null array gets element 0 replaced with its slot's value
        // as read after the call. Null arrays are skipped because they sent no value. If vtblCall
        // throws, the exception propagates and no caller array is written.
        if(Pages!=null)
            Pages[0] = threeInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = threeInVariant[2].getVariant();

        //释放variant
        for(int i= 0 ; i < threeInVariant.length ;i++ ){
            // This runs only after every copy-back, so each slot is read before it is released. It
            // walks all 14 slots, placeholders included, which is why every slot must hold a
            // Variant before the call.
            threeInVariant[i].release();
        }

    }

    /**
     * This works like the three-argument form, adding PrintToFile in slot 3. With 4 supplied
     * arguments, 10 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant fourInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        fourInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        fourInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        fourInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        // PrintToFile occupies slot 3, the index its copy-back reads.
        fourInVariant[nParam1++] = methodIn3;

        // 4 supplied plus 10 placeholders fills all 14 slots.
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fourInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, fourInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = fourInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = fourInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = fourInVariant[2].getVariant();

        // This reads slot 3, matching where PrintToFile was written.
        if(PrintToFile!=null)
            PrintToFile[0] = fourInVariant[3].getVariant();

        //释放variant
        for(int i= 0 ; i < fourInVariant.length ;i++ ){
            fourInVariant[i].release();
        }

    }

    /**
     * This adds Collate in slot 4. With 5 supplied arguments, 9 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant fiveInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        fiveInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        fiveInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        fiveInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        fiveInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        // Collate occupies slot 4, the index its copy-back reads.
        fiveInVariant[nParam1++] = methodIn4;

        // 5 supplied plus 9 placeholders fills all 14 slots.
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        fiveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, fiveInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = fiveInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = fiveInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = fiveInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = fiveInVariant[3].getVariant();

        // This reads slot 4, matching where Collate was written.
        if(Collate!=null)
            Collate[0] = fiveInVariant[4].getVariant();

        //释放variant
        for(int i= 0 ; i < fiveInVariant.length ;i++ ){
            fiveInVariant[i].release();
        }

    }

    /**
     * This adds Background in slot 5. With 6 supplied arguments, 8 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant sixInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        sixInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        sixInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        sixInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        sixInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        sixInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        // Background occupies slot 5, the index its copy-back reads.
        sixInVariant[nParam1++] = methodIn5;

        // 6 supplied plus 8 placeholders fills all 14 slots.
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sixInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, sixInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = sixInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = sixInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = sixInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = sixInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = sixInVariant[4].getVariant();

        // This reads slot 5, matching where Background was written.
        if(Background!=null)
            Background[0] = sixInVariant[5].getVariant();

        //释放variant
        for(int i= 0 ; i < sixInVariant.length ;i++ ){
            sixInVariant[i].release();
        }

    }

    /**
     * This adds PrintOffice in slot 6. With 7 supplied arguments, 7 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant sevenInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        sevenInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        sevenInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        sevenInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        sevenInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        sevenInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        sevenInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        // PrintOffice occupies slot 6, the index its copy-back reads.
        sevenInVariant[nParam1++] = methodIn6;

        // 7 supplied plus 7 placeholders fills all 14 slots.
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        sevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, sevenInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = sevenInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = sevenInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = sevenInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = sevenInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = sevenInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = sevenInVariant[5].getVariant();

        // This reads slot 6, matching where PrintOffice was written.
        if(PrintOffice!=null)
            PrintOffice[0] = sevenInVariant[6].getVariant();

        //释放variant
        for(int i= 0 ; i < sevenInVariant.length ;i++ ){
            sevenInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomColumn in slot 7. With 8 supplied arguments, 6 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant eightInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        eightInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        eightInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        eightInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        eightInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        eightInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        eightInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        eightInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        // PrintZoomColumn occupies slot 7, the index its copy-back reads.
        eightInVariant[nParam1++] = methodIn7;

        // 8 supplied plus 6 placeholders fills all 14 slots.
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        eightInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, eightInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = eightInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = eightInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = eightInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = eightInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = eightInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = eightInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = eightInVariant[6].getVariant();

        // This reads slot 7, matching where PrintZoomColumn was written.
        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = eightInVariant[7].getVariant();

        //释放variant
        for(int i= 0 ; i < eightInVariant.length ;i++ ){
            eightInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomRow in slot 8. With 9 supplied arguments, 5 placeholders are needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant nineInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        nineInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        nineInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        nineInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        nineInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        nineInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        nineInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        nineInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        nineInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        // PrintZoomRow occupies slot 8, the index its copy-back reads.
        nineInVariant[nParam1++] = methodIn8;

        // 9 supplied plus 5 placeholders fills all 14 slots.
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        nineInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, nineInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = nineInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = nineInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = nineInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = nineInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = nineInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = nineInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = nineInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = nineInVariant[7].getVariant();

        // This reads slot 8, matching where PrintZoomRow was written.
        if(PrintZoomRow!=null)
            PrintZoomRow[0] = nineInVariant[8].getVariant();

        //释放variant
        for(int i= 0 ; i < nineInVariant.length ;i++ ){
            nineInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomPaperWidth in slot 9. With 10 supplied arguments, 4 placeholders are
     * needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant tenInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        tenInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        tenInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        tenInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        tenInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        tenInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        tenInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        tenInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        tenInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        tenInVariant[nParam1++] = methodIn8;

        Variant methodIn9;
        if(PrintZoomPaperWidth==null)
            methodIn9 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn9 = new Variant(PrintZoomPaperWidth[0],true);
        // PrintZoomPaperWidth occupies slot 9, the index its copy-back reads.
        tenInVariant[nParam1++] = methodIn9;

        // 10 supplied plus 4 placeholders fills all 14 slots.
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        tenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, tenInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = tenInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = tenInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = tenInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = tenInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = tenInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = tenInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = tenInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = tenInVariant[7].getVariant();

        if(PrintZoomRow!=null)
            PrintZoomRow[0] = tenInVariant[8].getVariant();

        // This reads slot 9, matching where PrintZoomPaperWidth was written.
        if(PrintZoomPaperWidth!=null)
            PrintZoomPaperWidth[0] = tenInVariant[9].getVariant();

        //释放variant
        for(int i= 0 ; i < tenInVariant.length ;i++ ){
            tenInVariant[i].release();
        }

    }

    /**
     * This adds PrintZoomPaperHeight in slot 10. With 11 supplied arguments, 3 placeholders are
     * needed.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth, Variant[] PrintZoomPaperHeight) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant elevenInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        elevenInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        elevenInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        elevenInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        elevenInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        elevenInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        elevenInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        elevenInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        elevenInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        elevenInVariant[nParam1++] = methodIn8;

        Variant methodIn9;
        if(PrintZoomPaperWidth==null)
            methodIn9 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn9 = new Variant(PrintZoomPaperWidth[0],true);
        elevenInVariant[nParam1++] = methodIn9;

        Variant methodIn10;
        if(PrintZoomPaperHeight==null)
            methodIn10 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn10 = new Variant(PrintZoomPaperHeight[0],true);
        // PrintZoomPaperHeight occupies slot 10, the index its copy-back reads.
        elevenInVariant[nParam1++] = methodIn10;

        // 11 supplied plus 3 placeholders fills all 14 slots.
        elevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        elevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        elevenInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, elevenInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = elevenInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = elevenInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = elevenInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = elevenInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = elevenInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = elevenInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = elevenInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = elevenInVariant[7].getVariant();

        if(PrintZoomRow!=null)
            PrintZoomRow[0] = elevenInVariant[8].getVariant();

        if(PrintZoomPaperWidth!=null)
            PrintZoomPaperWidth[0] = elevenInVariant[9].getVariant();

        // This reads slot 10, matching where PrintZoomPaperHeight was written.
        if(PrintZoomPaperHeight!=null)
            PrintZoomPaperHeight[0] = elevenInVariant[10].getVariant();

        //释放variant
        for(int i= 0 ; i < elevenInVariant.length ;i++ ){
            elevenInVariant[i].release();
        }

    }

    /**
     * This is the longest overload, adding ManualDuplexPrint in slot 11. With 12 supplied
     * arguments, only the last 2 slots get placeholders.
     */
    @Override
    public void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice, Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth, Variant[] PrintZoomPaperHeight, Variant[] ManualDuplexPrint) throws ComJniException{

        int methodID = 704;

    /* 方法输入变量 */

        Variant twelveInVariant[] = new Variant[14] ;
        int nParam1 = 0;

        Variant methodIn0;
        if(Copies==null)
            methodIn0 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn0 = new Variant(Copies[0],true);
        twelveInVariant[nParam1++] = methodIn0;

        Variant methodIn1;
        if(Pages==null)
            methodIn1 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn1 = new Variant(Pages[0],true);
        twelveInVariant[nParam1++] = methodIn1;

        Variant methodIn2;
        if(PageType==null)
            methodIn2 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn2 = new Variant(PageType[0],true);
        twelveInVariant[nParam1++] = methodIn2;

        Variant methodIn3;
        if(PrintToFile==null)
            methodIn3 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn3 = new Variant(PrintToFile[0],true);
        twelveInVariant[nParam1++] = methodIn3;

        Variant methodIn4;
        if(Collate==null)
            methodIn4 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn4 = new Variant(Collate[0],true);
        twelveInVariant[nParam1++] = methodIn4;

        Variant methodIn5;
        if(Background==null)
            methodIn5 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn5 = new Variant(Background[0],true);
        twelveInVariant[nParam1++] = methodIn5;

        Variant methodIn6;
        if(PrintOffice==null)
            methodIn6 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn6 = new Variant(PrintOffice[0],true);
        twelveInVariant[nParam1++] = methodIn6;

        Variant methodIn7;
        if(PrintZoomColumn==null)
            methodIn7 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn7 = new Variant(PrintZoomColumn[0],true);
        twelveInVariant[nParam1++] = methodIn7;

        Variant methodIn8;
        if(PrintZoomRow==null)
            methodIn8 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn8 = new Variant(PrintZoomRow[0],true);
        twelveInVariant[nParam1++] = methodIn8;

        Variant methodIn9;
        if(PrintZoomPaperWidth==null)
            methodIn9 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn9 = new Variant(PrintZoomPaperWidth[0],true);
        twelveInVariant[nParam1++] = methodIn9;

        Variant methodIn10;
        if(PrintZoomPaperHeight==null)
            methodIn10 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn10 = new Variant(PrintZoomPaperHeight[0],true);
        twelveInVariant[nParam1++] = methodIn10;

        Variant methodIn11;
        if(ManualDuplexPrint==null)
            methodIn11 = new Variant((NativeMemory)null, (short)12);
        else
            methodIn11 = new Variant(ManualDuplexPrint[0],true);
        // ManualDuplexPrint occupies slot 11, the index its copy-back reads.
        twelveInVariant[nParam1++] = methodIn11;

        // 12 supplied plus 2 placeholders fills all 14 slots. Slots 12 and 13 are never
        // caller-supplied in any overload.
        twelveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);
        twelveInVariant[nParam1++] = new Variant(Variant.createNoParam(),true);

        // 调用IDispatchJCW.vtblCall()方法来调用接口方法
        vtblCall(methodID, twelveInVariant, _Document.IID);


    /* 方法输出参数  */
        if(Copies!=null)
            Copies[0] = twelveInVariant[0].getVariant();

        if(Pages!=null)
            Pages[0] = twelveInVariant[1].getVariant();

        if(PageType!=null)
            PageType[0] = twelveInVariant[2].getVariant();

        if(PrintToFile!=null)
            PrintToFile[0] = twelveInVariant[3].getVariant();

        if(Collate!=null)
            Collate[0] = twelveInVariant[4].getVariant();

        if(Background!=null)
            Background[0] = twelveInVariant[5].getVariant();

        if(PrintOffice!=null)
            PrintOffice[0] = twelveInVariant[6].getVariant();

        if(PrintZoomColumn!=null)
            PrintZoomColumn[0] = twelveInVariant[7].getVariant();

        if(PrintZoomRow!=null)
            PrintZoomRow[0] = twelveInVariant[8].getVariant();

        if(PrintZoomPaperWidth!=null)
            PrintZoomPaperWidth[0] = twelveInVariant[9].getVariant();

        if(PrintZoomPaperHeight!=null)
            PrintZoomPaperHeight[0] = twelveInVariant[10].getVariant();

        // This reads slot 11, matching where ManualDuplexPrint was written.
        if(ManualDuplexPrint!=null)
            ManualDuplexPrint[0] = twelveInVariant[11].getVariant();

        //释放variant
        for(int i= 0 ; i < twelveInVariant.length ;i++ ){
            // As in every overload, release follows the copy-back and covers all 14 slots.
            twelveInVariant[i].release();
        }

    }

}
