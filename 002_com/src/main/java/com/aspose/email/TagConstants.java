/*
 * Builds a fixed table of 143 string fields, each filled by one call to StringDecoder.decode on
 * its own byte array literal. The calls run once, during class initialization, in the order the
 * fields are declared. Any first read of a field from elsewhere in the package therefore runs
 * every initializer, not just the one for the field that was read. The class has no methods, so
 * all of its work happens in these initializers.
 */
package com.aspose.email;

// Shared string constants, decoded from their stored bytes when the class loads.
class TagConstants
{	
	/**
	 * Runs first during class initialization. Each field builds a new array literal and passes it
	 * to decode, so no two fields share an array object.
	 */
	public static final String TAG_1 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_2 = StringDecoder.decode(new byte[] { });
		
	
	/**
	 * No initializer here reads another field, so each value depends only on its own bytes. If an
	 * initializer ever reads a later field through the qualified name TagConstants.TAG_n, it sees
	 * null, because fields are set in declaration order. A later field is still unset while an
	 * earlier one is being initialized. Reading a later field by its simple name is a compile
	 * error instead.
	 */
	public static final String TAG_3 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_4 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_5 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_6 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_7 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_8 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_9 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_10 = StringDecoder.decode(new byte[] { });
		

	public static final String TAG_11 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_12 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_13 = StringDecoder.decode(new byte[] { });
		
	/**
	 * The values come from a method call, so they are not compile-time constants. The compiler
	 * does not copy them into the classes that use them, and each read goes to this class's field
	 * at run time. For the same reason, these fields cannot serve as switch case labels or as
	 * annotation element values.
	 */
	public static final String TAG_14 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_15 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_16 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_17 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_18 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_19 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_20 = StringDecoder.decode(new byte[] { });
		

	public static final String TAG_21 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_22 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_23 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_24 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_25 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_26 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_27 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_28 = StringDecoder.decode(new byte[] { });
		
	/**
	 * If decode throws for any one field, initialization of the whole class fails with
	 * ExceptionInInitializerError. Every later attempt to use any field of the class then fails
	 * with NoClassDefFoundError, including fields whose own decode call would have worked.
	 */
	public static final String TAG_29 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_30 = StringDecoder.decode(new byte[] { });
	public static final String TAG_31 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_32 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_33 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_34 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_35 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_36 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_37 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_38 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_39 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_40 = StringDecoder.decode(new byte[] { });
		

	public static final String TAG_41 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_42 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_43 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_44 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_45 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_46 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_47 = StringDecoder.decode(new byte[] { });
		
	/**
	 * The class is package-private, so the public modifier on these fields does not make them
	 * reachable outside this package. The final modifier fixes which String each field refers to
	 * once class initialization completes.
	 */
	public static final String TAG_48 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_49 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_50 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_51 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_52 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_53 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_54 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_55 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_56 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_57 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_58 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_59 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_60 = StringDecoder.decode(new byte[] { });
		
	
	public static final String TAG_61 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_62 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_63 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_64 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_65 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_66 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_67 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_68 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_69 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_70 = StringDecoder.decode(new byte[] { });
			
	/**
	 * The JVM runs class initialization once, under its initialization lock. A thread that touches
	 * the class while another thread is initializing it waits until all 143 initializers have
	 * finished. After that, every thread sees the assigned values without any further
	 * synchronization.
	 */
	public static final String TAG_71 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_72 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_73 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_74 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_75 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_76 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_77 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_78 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_79 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_80 = StringDecoder.decode(new byte[] { });
			
	public static final String TAG_81 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_82 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_83 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_84 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_85 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_86 = StringDecoder.decode(new byte[] { });
			
		
	public static final String TAG_87 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_88 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_89 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_90 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_91 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_92 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_93 = StringDecoder.decode(new byte[] { });
		
	
	public static final String TAG_94 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_95 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_96 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_97 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_98 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_99 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_100 = StringDecoder.decode(new byte[] { });
			
		
	public static final String TAG_101 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_102 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_103 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_104 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_105 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_106 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_107 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_108 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_109 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_110 = StringDecoder.decode(new byte[] { });
	
		
	public static final String TAG_111 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_112 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_113 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_114 = StringDecoder.decode(new byte[] { });

	
	public static final String TAG_115 = StringDecoder.decode(new byte[] { });
	
	
	public static final String TAG_116 = StringDecoder.decode(new byte[] { });
		
	/**
	 * The missing space before the equals sign has no effect. This field is initialized like the
	 * others, as the 117th decode call in the sequence.
	 */
	public static final String TAG_117= StringDecoder.decode(new byte[] { });
		
	
	public static final String TAG_118 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_119 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_120 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_121 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_122 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_123 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_124 = StringDecoder.decode(new byte[] { });
	
	
	public static final String TAG_125 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_126 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_127 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_128 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_129 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_130 = StringDecoder.decode(new byte[] { });
			
		
	public static final String TAG_131 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_132 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_133 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_134 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_135 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_136 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_137 = StringDecoder.decode(new byte[] { });
			
	
	public static final String TAG_138 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_139 = StringDecoder.decode(new byte[] { });
		
	public static final String TAG_140 = StringDecoder.decode(new byte[] { });
	
	public static final String TAG_141 = StringDecoder.decode(new byte[] { });		
		
	public static final String TAG_142 = StringDecoder.decode(new byte[] { });		
		
	/**
	 * The last initializer to run. When it returns, class initialization is complete and every
	 * field holds its decoded value. Each field added to this list adds one more decode call to
	 * the cost of first use.
	 */
	public static final String TAG_143 = StringDecoder.decode(new byte[] { });			
		
}
