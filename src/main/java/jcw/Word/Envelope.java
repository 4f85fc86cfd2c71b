package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Envelope extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getAddress() throws ComJniException;

	public abstract Range getReturnAddress() throws ComJniException;

	public abstract boolean getDefaultPrintBarCode() throws ComJniException;

	public abstract void setDefaultPrintBarCode(boolean DefaultPrintBarCode) throws ComJniException;

	public abstract boolean getDefaultPrintFIMA() throws ComJniException;

	public abstract void setDefaultPrintFIMA(boolean DefaultPrintFIMA) throws ComJniException;

	public abstract float getDefaultHeight() throws ComJniException;

	public abstract void setDefaultHeight(float DefaultHeight) throws ComJniException;

	public abstract float getDefaultWidth() throws ComJniException;

	public abstract void setDefaultWidth(float DefaultWidth) throws ComJniException;

	public abstract String getDefaultSize() throws ComJniException;

	public abstract void setDefaultSize(String DefaultSize) throws ComJniException;

	public abstract boolean getDefaultOmitReturnAddress() throws ComJniException;

	public abstract void setDefaultOmitReturnAddress(boolean DefaultOmitReturnAddress) throws ComJniException;

	public abstract int getFeedSource() throws ComJniException;

	public abstract void setFeedSource(int FeedSource) throws ComJniException;

	public abstract float getAddressFromLeft() throws ComJniException;

	public abstract void setAddressFromLeft(float AddressFromLeft) throws ComJniException;

	public abstract float getAddressFromTop() throws ComJniException;

	public abstract void setAddressFromTop(float AddressFromTop) throws ComJniException;

	public abstract float getReturnAddressFromLeft() throws ComJniException;

	public abstract void setReturnAddressFromLeft(float ReturnAddressFromLeft) throws ComJniException;

	public abstract float getReturnAddressFromTop() throws ComJniException;

	public abstract void setReturnAddressFromTop(float ReturnAddressFromTop) throws ComJniException;

	public abstract Style getAddressStyle() throws ComJniException;

	public abstract Style getReturnAddressStyle() throws ComJniException;

	public abstract int getDefaultOrientation() throws ComJniException;

	public abstract void setDefaultOrientation(int DefaultOrientation) throws ComJniException;

	public abstract boolean getDefaultFaceUp() throws ComJniException;

	public abstract void setDefaultFaceUp(boolean DefaultFaceUp) throws ComJniException;

	public abstract void insert2000() throws ComJniException;

	public abstract void insert2000(Variant[] RecipientAddress) throws ComJniException;

	public abstract void insert2000(Variant[] RecipientAddress,
			Variant[] AltRecipientAddress) throws ComJniException;

	public abstract void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress,
			Variant[] PrintBarCode) throws ComJniException;

	public abstract void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress,
			Variant[] PrintBarCode, Variant[] PrintFIMA) throws ComJniException;

	public abstract void insert2000(Variant[] RecipientAddress, Variant[] AltRecipientAddress,
			Variant[] PrintBarCode, Variant[] PrintFIMA, Variant[] Height) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder,
			Variant[] paramImageStamp) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder, Variant[] paramImageStamp,
			Variant[] paramTowards) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder, Variant[] paramImageStamp,
			Variant[] paramTowards, Variant[] paramLeftRightShift) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder, Variant[] paramImageStamp,
			Variant[] paramTowards, Variant[] paramLeftRightShift,
			Variant[] paramUpDownShift) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder, Variant[] paramImageStamp,
			Variant[] paramTowards, Variant[] paramLeftRightShift, Variant[] paramUpDownShift,
			Variant[] paramFIMA) throws ComJniException;

	public abstract void insert2000(Variant[] paramPrintBarCode, Variant[] paramPrintFIMA,
			Variant[] paramMailStop, Variant[] paramAddFormNote, Variant[] paramFeedFromSide,
			Variant[] paramVertFeeders, Variant[] paramTwoRowInHorzFeeder, Variant[] paramImageStamp,
			Variant[] paramTowards, Variant[] paramLeftRightShift, Variant[] paramUpDownShift,
			Variant[] paramFIMA, Variant[] paramAdditionalRows) throws ComJniException;

	public abstract void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException;

	public abstract void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13,
			Variant[] arg14) throws ComJniException;

	public abstract void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15) throws ComJniException;

	public abstract void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16) throws ComJniException;

	public abstract void insert2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17) throws ComJniException;

	public abstract void printOut2000() throws ComJniException;

	public abstract void printOut2000(Variant[] arg0) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1,
			Variant[] optional2) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4, Variant[] optional5,
			Variant[] optional6) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6,
			Variant[] optional7) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6,
			Variant[] optional7, Variant[] optional8) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6,
			Variant[] optional7, Variant[] optional8, Variant[] optional9) throws ComJniException;

	public abstract void printOut2000(Variant[] optional0, Variant[] optional1, Variant[] optional2,
			Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6,
			Variant[] optional7, Variant[] optional8, Variant[] optional9,
			Variant[] optional10) throws ComJniException;

	public abstract void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8,
			Variant[] param9, Variant[] param10, Variant[] param11,
			Variant[] param12) throws ComJniException;

	public abstract void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8,
			Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12,
			Variant[] param13) throws ComJniException;

	public abstract void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8,
			Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13,
			Variant[] param14) throws ComJniException;

	public abstract void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8,
			Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13,
			Variant[] param14, Variant[] param15) throws ComJniException;

	public abstract void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8,
			Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13,
			Variant[] param14, Variant[] param15, Variant[] param16) throws ComJniException;

	public abstract void printOut2000(Variant[] param1, Variant[] param2, Variant[] param3,
			Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8,
			Variant[] param9, Variant[] param10, Variant[] param11, Variant[] param12, Variant[] param13,
			Variant[] param14, Variant[] param15, Variant[] param16,
			Variant[] param17) throws ComJniException;

	public abstract void printOut2000(Variant[] optional1, Variant[] optional2, Variant[] optional3,
			Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7,
			Variant[] optional8, Variant[] optional9, Variant[] optional10, Variant[] optional11,
			Variant[] optional12, Variant[] optional13, Variant[] optional14, Variant[] optional15,
			Variant[] optional16, Variant[] optional17, Variant[] optional18) throws ComJniException;

	public abstract void updateDocument() throws ComJniException;

	public abstract void options() throws ComJniException;

	public abstract boolean getVertical() throws ComJniException;

	public abstract void setVertical(boolean vertical) throws ComJniException;

	public abstract float getRecipientNamefromLeft() throws ComJniException;

	public abstract void setRecipientNamefromLeft(float rp) throws ComJniException;

	public abstract float getRecipientNamefromTop() throws ComJniException;

	public abstract void setRecipientNamefromTop(float rp) throws ComJniException;

	public abstract float getRecipientPostalfromLeft() throws ComJniException;

	public abstract void setRecipientPostalfromLeft(float rp) throws ComJniException;

	public abstract float getRecipientPostalfromTop() throws ComJniException;

	public abstract void setRecipientPostalfromTop(float rp) throws ComJniException;

	public abstract float getSenderNamefromLeft() throws ComJniException;

	public abstract void setSenderNamefromLeft(float rp) throws ComJniException;

	public abstract float getSenderNamefromTop() throws ComJniException;

	public abstract void setSenderNamefromTop(float rp) throws ComJniException;

	public abstract float getSenderPostalfromLeft() throws ComJniException;

	public abstract void setSenderPostalfromLeft(float rp) throws ComJniException;

	public abstract float getSenderPostalfromTop() throws ComJniException;

	public abstract void setSenderPostalfromTop(float rp) throws ComJniException;

	public abstract void insert() throws ComJniException;

	public abstract void insert(Variant[] optional1) throws ComJniException;

	public abstract void insert(Variant[] optional1, Variant[] optional2) throws ComJniException;

	public abstract void insert(Variant[] optional1, Variant[] optional2,
			Variant[] optional3) throws ComJniException;

	public abstract void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3,
			Variant[] optional4) throws ComJniException;

	public abstract void insert(Variant[] optional1, Variant[] optional2, Variant[] optional3,
			Variant[] optional4, Variant[] optional5) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[], Variant param6[]) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[], Variant param6[],Variant param7[]) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[], Variant param6[],Variant param7[],Variant param8[]) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[],
			Variant param6[],Variant param7[],Variant param8[],Variant param9[]) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[],
			Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[]) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[],
			Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[],Variant param11[]) throws ComJniException;

	public abstract void insert(Variant param1[], Variant param2[], Variant param3[], Variant param4[],
			Variant param5[],
			Variant param6[],Variant param7[],Variant param8[],Variant param9[],Variant param10[],Variant param11[],Variant param12[]) throws ComJniException;

	public abstract void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException;

	public abstract void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException;

	public abstract void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13,
			Variant[] arg14) throws ComJniException;

	public abstract void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15) throws ComJniException;

	public abstract void insert(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16) throws ComJniException;

	public abstract void insert(Variant[] manualFeedVar, Variant[] uppercaseVar,
			Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar,
			Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar,
			Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar,
			Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar,
			Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar) throws ComJniException;

	public abstract void insert(Variant[] manualFeedVar, Variant[] uppercaseVar,
			Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar,
			Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar,
			Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar,
			Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar,
			Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar,
			Variant[] xFimaVar) throws ComJniException;

	public abstract void insert(Variant[] manualFeedVar, Variant[] uppercaseVar,
			Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar,
			Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar,
			Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar,
			Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar,
			Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar,
			Variant[] yFimaVar) throws ComJniException;

	public abstract void insert(Variant[] manualFeedVar, Variant[] uppercaseVar,
			Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar,
			Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar,
			Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar,
			Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar,
			Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar,
			Variant[] yFimaVar, Variant[] fOmitReturnAddrVar) throws ComJniException;

	public abstract void insert(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9,
			Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16, Variant[] value17, Variant[] value18, Variant[] value19,
			Variant[] value20, Variant[] value21, Variant[] value22) throws ComJniException;

	public abstract void insert(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9,
			Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16, Variant[] value17, Variant[] value18, Variant[] value19,
			Variant[] value20, Variant[] value21, Variant[] value22,
			Variant[] value23) throws ComJniException;

	public abstract void insert(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9,
			Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16, Variant[] value17, Variant[] value18, Variant[] value19,
			Variant[] value20, Variant[] value21, Variant[] value22, Variant[] value23,
			Variant[] value24) throws ComJniException;

	public abstract void insert(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4,
			Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9,
			Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14,
			Variant[] value15, Variant[] value16, Variant[] value17, Variant[] value18, Variant[] value19,
			Variant[] value20, Variant[] value21, Variant[] value22, Variant[] value23, Variant[] value24,
			Variant[] value25) throws ComJniException;

	public abstract void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
			Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20,
			Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25,
			Variant[] arg26) throws ComJniException;

	public abstract void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
			Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20,
			Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25,
			Variant[] arg26, Variant[] arg27) throws ComJniException;

	public abstract void insert(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
			Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20,
			Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25,
			Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant[] arg1) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8,
			Variant[] arg9) throws ComJniException;

	public abstract void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[],
			Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[],
			Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[]) throws ComJniException;

	public abstract void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[],
			Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[],
			Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[],
			Variant aapplyFont[]) throws ComJniException;

	public abstract void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[],
			Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[],
			Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[],
			Variant abDrawLines[]) throws ComJniException;

	public abstract void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[],
			Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[],
			Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[],
			Variant abDrawLines[], Variant awidthHi[]) throws ComJniException;

	public abstract void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[],
			Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[],
			Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[],
			Variant abDrawLines[], Variant awidthHi[], Variant aheightVi[]) throws ComJniException;

	public abstract void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[],
			Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[],
			Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[],
			Variant abDrawLines[], Variant awidthHi[], Variant aheightVi[],
			Variant awidthH[]) throws ComJniException;

	public abstract void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4,
			Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9,
			Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14,
			Variant[]value15, Variant[]value16) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4,
			Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9,
			Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14,
			Variant[]value15, Variant[]value16, Variant[]value17) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4,
			Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9,
			Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14,
			Variant[]value15, Variant[]value16, Variant[]value17,
			Variant[]value18) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[]value1, Variant[]value2, Variant[]value3, Variant[]value4,
			Variant[]value5, Variant[]value6, Variant[]value7, Variant[]value8, Variant[]value9,
			Variant[]value10, Variant[]value11, Variant[]value12, Variant[]value13, Variant[]value14,
			Variant[]value15, Variant[]value16, Variant[]value17, Variant[]value18,
			Variant[]value19) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode, com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET, com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] AutoText, com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode, com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET, com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] AutoText, com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode,
			com.inzoom.comjni.Variant[] PrintEPostageLabel) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode, com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET, com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] AutoText, com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode, com.inzoom.comjni.Variant[] PrintEPostageLabel,
			com.inzoom.comjni.Variant[] EPostageMachineName) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(com.inzoom.comjni.Variant[] OutFeedPriority,
			com.inzoom.comjni.Variant[] PrintBarCode, com.inzoom.comjni.Variant[] PrintFIMA,
			com.inzoom.comjni.Variant[] PrintPOSTNET, com.inzoom.comjni.Variant[] WidePrinting,
			com.inzoom.comjni.Variant[] ScriptFrom, com.inzoom.comjni.Variant[] ScriptTo,
			com.inzoom.comjni.Variant[] FromCity, com.inzoom.comjni.Variant[] FromState,
			com.inzoom.comjni.Variant[] FromZIP, com.inzoom.comjni.Variant[] ToCity,
			com.inzoom.comjni.Variant[] ToState, com.inzoom.comjni.Variant[] ToZIP,
			com.inzoom.comjni.Variant[] DoNotPrintAddress, com.inzoom.comjni.Variant[] Address,
			com.inzoom.comjni.Variant[] AutoText, com.inzoom.comjni.Variant[] ReturnAddress,
			com.inzoom.comjni.Variant[] FileName, com.inzoom.comjni.Variant[] FileFormat,
			com.inzoom.comjni.Variant[] JustificationMode, com.inzoom.comjni.Variant[] PrintEPostageLabel,
			com.inzoom.comjni.Variant[] EPostageMachineName,
			com.inzoom.comjni.Variant[] FutureUse) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3, Variant[] a4,
			Variant[] a5, Variant[] a6, Variant[] a7, Variant[] a8, Variant[] a9, Variant[] a10,
			Variant[] a11, Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15, Variant[] a16,
			Variant[] a17, Variant[] a18, Variant[] a19, Variant[] a20, Variant[] a21, Variant[] a22,
			Variant[] a23) throws ComJniException;

	public abstract void printOut(Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3, Variant[] a4,
			Variant[] a5, Variant[] a6, Variant[] a7, Variant[] a8, Variant[] a9, Variant[] a10,
			Variant[] a11, Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15, Variant[] a16,
			Variant[] a17, Variant[] a18, Variant[] a19, Variant[] a20, Variant[] a21, Variant[] a22,
			Variant[] a23, Variant[] a24) throws ComJniException;

	public abstract void printOut(Variant[] a0, Variant[] a1, Variant[] a2, Variant[] a3, Variant[] a4,
			Variant[] a5, Variant[] a6, Variant[] a7, Variant[] a8, Variant[] a9, Variant[] a10,
			Variant[] a11, Variant[] a12, Variant[] a13, Variant[] a14, Variant[] a15, Variant[] a16,
			Variant[] a17, Variant[] a18, Variant[] a19, Variant[] a20, Variant[] a21, Variant[] a22,
			Variant[] a23, Variant[] a24, Variant[] a25) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
			Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20,
			Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25,
			Variant[] arg26, Variant[] arg27) throws ComJniException;

	public abstract void printOut(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
			Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20,
			Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25,
			Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException;
}
