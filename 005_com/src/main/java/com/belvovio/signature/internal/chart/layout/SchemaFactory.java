/*
 * Builds one fixed shape schema as a Formula2 from constant tables: an empty time-offset array,
 * seven named formulas, four resource references, a null fourth argument, one path and two
 * LongPairs. The same large negative constants recur across the tables. Each call returns a new
 * Formula2.
 */
package com.belvovio.signature.internal.chart.layout;

class SchemaFactory {

    public static Formula2 createSchema() {
        return new Formula2(
                new TimeOffset[0],
                new Formula[]
                        {
                                new Formula("ir", (byte) 0, -27273042329602L, 3L, 4L, false),
                                new Formula("ib", (byte) 0, -27273042329603L, 3L, 4L, false),
                                new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                                new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                                new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                                new Formula("wd4", (byte) 0, -27273042329602L, 1L, 4L, true),
                                new Formula("hd4", (byte) 0, -27273042329603L, 1L, 4L, true)
                        },
                new ResourceReference[]
                        {
                                new ResourceReference(-27273042329606L, -27273042329609L, -27273042329614L),
                                new ResourceReference(-27273042329608L, -27273042329607L, -27273042329615L),
                                new ResourceReference(-27273042329606L, -27273042329611L, -27273042329616L),
                                new ResourceReference(-27273042329610L, -27273042329607L, 0L)
                        },
                null,
                new PathData[]
                        {
                                new PathData(new byte[]{1, 2, 2, 2, 0},

                                        new long[]{-27273042329608L,                     //0
                                                -27273042329607L,                //1
                                                -27273042329606L,                //2
                                                -27273042329609L,                //3
                                                -27273042329610L, //4
                                                -27273042329607L, //5
                                                -27273042329606L, //6
                                                -27273042329611L  //7
                                        }
                                        , 0L, 0L, (byte) 1, true, true)
                        }
                ,
                new LongPair(-27273042329617L, -27273042329618L),
                new LongPair(-27273042329612L, -27273042329613L));
    }
}
