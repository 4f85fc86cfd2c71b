package com.aspose.email;

import com.aspose.email.internal.util.ObjectHelper;
import com.aspose.email.system.Struct;

final class HtmlLookupTables {

    static final short[] shortMap = {
        7, 0, 0, 0, 9, 11, 13, 0, 14, 15,
        0, 18, 0, 0, 19, 0, 20, 21, 0, 22,
        0, 0, 23, 0, 0, 0, 0, 24, 0, 25,
        27, 28, 30, 31, 0, 32, 33, 34, 35, 37,
        0, 38, 0, 39, 40, 41, 0, 42, 0, 43,
        44, 46, 49, 51, 52, 0, 0, 53, 54, 0,
        0, 0, 55, 56, 57, 58, 0, 59, 0, 60,
        0, 61, 62, 0, 0, 0, 0, 0, 63, 64,
        0, 0, 0, 0, 66, 67, 68, 0, 0, 69,
        71, 72, 73, 0, 74, 75, 0, 76, 79, 80,
        0, 81, 83, 0, 85, 87, 0, 89, 0, 91,
        0, 0, 93, 94, 0, 96, 0, 98, 100, 0,
        0, 0, 0, 101, 0, 0, 0, 102, 104, 0,
        0, 105, 0, 0, 106, 0, 107, 109, 0, 110,
        0, 111, 112, 114, 0, 0, 0, 0, 0, 0,
        116, 118, 0, 0, 120, 0, 0, 0, 0, 0,
        122, 124, 0, 0, 0, 125, 0, 126, 0, 129,
        0, 0, 130, 133, 135, 136, 137, 0, 138, 0,
        139, 0, 141, 142, 0, 0, 0, 143, 144, 0,
        0, 145, 146, 0, 147, 0, 0, 149, 150, 152,
        0, 153, 154, 0, 0, 0, 155, 156, 157, 0,
        158, 159, 160, 162, 164, 165, 167, 0, 0, 168,
        170, 0, 0, 0, 0, 0, 171, 0, 0, 0,
        172, 173, 0, 0, 174, 0, 175, 0, 176, 0,
        0, 178, 0, 0, 0, 179, 181, 0, 0, 0,
        182, 184, 0, 185, 186, 0, 0, 187, 0, 0,
        189, 190, 191, 192, 193, 195, 196, 197, 199, 0,
        200, 201, 203, 205, 206, 207, 0, 0, 209, 210,
        0, 211, 0, 0, 213, 214, 0, 215, 0, 0,
        216, 217, 219, 220, 221, 0, 222, 0, 223
    };
    static final int[] indexMap = {
        0, 1, 0, 2, 4, 0, 6, 0, 0, 0,
        8, 9, 11, 13, 16, 17, 0, 18, 19, 21,
        24, 25, 0, 26, 29, 30, 32, 33, 34, 0,
        35, 37, 39, 40, 0, 41, 43, 44, 45, 46,
        49, 50, 0, 51, 53, 54, 0, 55, 56, 58,
        0, 0, 59, 60, 0, 62, 0, 63, 65, 0,
        0, 0, 0, 0, 66, 0, 0, 0, 0, 67,
        68, 69, 0, 0, 0, 0, 71, 0, 73, 0,
        0, 0, 74, 77, 78, 0, 80, 81, 82, 83,
        84, 0, 85, 87, 0, 88, 90, 0, 91, 93,
        95, 0, 0, 97, 99, 100, 0, 0, 101, 102,
        103, 105, 0, 0, 0, 0, 107, 0, 0, 109,
        0, 110, 111, 112, 0, 113, 114, 0, 0, 115,
        116, 0, 118, 0, 120, 121, 122, 123, 124, 125,
        0, 127, 128, 0, 0, 130, 131, 132, 134, 136,
        137, 138, 140, 142, 0, 143, 145, 0, 146, 0,
        0, 0, 147, 0, 149, 0, 150, 152, 0, 0,
        153, 155, 0, 0, 157, 159, 0, 160, 164, 0,
        165, 166, 0, 0, 0, 168, 0, 169, 0, 170,
        172, 176, 0, 177, 178, 0, 0, 180, 181, 0,
        182, 183, 0, 0, 0, 185, 188, 189, 0, 190,
        192, 194, 0, 196, 0, 197, 0, 198, 0, 202,
        204, 0, 206, 208, 0, 0, 0, 209, 0, 212,
        0, 0, 214, 0, 0, 0, 0, 0, 215, 217,
        0, 218, 220, 222, 0, 0, 223, 225, 228, 230,
        0, 0, 0, 231, 0, 232, 234, 235, 238, 240,
        242, 243, 245, 0, 0, 0, 246, 249, 251, 0,
        253, 254, 0, 0, 0, 255, 0, 0, 256, 257,
        258, 259, 0, 260, 262, 0, 0, 0, 0, 263,
        264, 0, 265, 266, 0, 267, 268, 269, 270
    };
    static final CharAttributes[] attributeSpecs = {
        new CharAttributes((short) 0, null, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, null, (byte) 2, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, null, (byte) 3, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, null, (byte) 4, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, null, (byte) 6, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, null, (byte) 5, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, null, (byte) 7, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 0, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 56),
        new CharAttributes((short) 0, StringDecoder.decode(new byte[]{}), (byte) 104, true, false, (byte) 96, (byte) 0),
        new CharAttributes((short) 4, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 73),
        new CharAttributes((short) 4, StringDecoder.decode(new byte[]{}), (byte) 114, false, false, (byte) 106, (byte) 0),
        new CharAttributes((short) 5, StringDecoder.decode(new byte[]{}), (byte) 67, false, false, (byte) 60, (byte) 0),
        new CharAttributes((short) 5, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 6, StringDecoder.decode(new byte[]{}), (byte) 92, false, false, (byte) 85, (byte) 0),
        new CharAttributes((short) 8, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 49),
        new CharAttributes((short) 9, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 75),
        new CharAttributes((short) 9, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 9),
        new CharAttributes((short) 9, StringDecoder.decode(new byte[]{}), (byte) 45, false, false, (byte) 38, (byte) 0),
        new CharAttributes((short) 11, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 14, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 55),
        new CharAttributes((short) 16, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 97),
        new CharAttributes((short) 17, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 22),
        new CharAttributes((short) 19, "", (byte) 0, (byte) 51),
        new CharAttributes((short) 22, StringDecoder.decode(new byte[]{}), (byte) 113, false, false, (byte) 105, (byte) 0),
        new CharAttributes((short) 27, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 21),
        new CharAttributes((short) 29, StringDecoder.decode(new byte[]{}), (byte) 59, false, false, (byte) 52, (byte) 0),
        new CharAttributes((short) 29, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 89),
        new CharAttributes((short) 30, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 100),
        new CharAttributes((short) 31, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 10),
        new CharAttributes((short) 31, "", (byte) 65, false, false, (byte) 58, (byte) 0),
        new CharAttributes((short) 32, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 33, StringDecoder.decode(new byte[]{}), (byte) 105, false, false, (byte) 97, (byte) 0),
        new CharAttributes((short) 35, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 72),
        new CharAttributes((short) 36, "", (byte) 53, false, false, (byte) 46, (byte) 0),
        new CharAttributes((short) 37, StringDecoder.decode(new byte[]{}), (byte) 16, false, false, (byte) 9, (byte) 0),
        new CharAttributes((short) 38, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 38, StringDecoder.decode(new byte[]{}), (byte) 15, false, false, (byte) 8, (byte) 0),
        new CharAttributes((short) 39, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 99),
        new CharAttributes((short) 41, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 5),
        new CharAttributes((short) 43, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 52),
        new CharAttributes((short) 44, StringDecoder.decode(new byte[]{}), (byte) 9, false, false, (byte) 2, (byte) 1),
        new CharAttributes((short) 45, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 16),
        new CharAttributes((short) 47, StringDecoder.decode(new byte[]{}), (byte) 13, false, false, (byte) 6, (byte) 0),
        new CharAttributes((short) 49, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 41),
        new CharAttributes((short) 50, StringDecoder.decode(new byte[]{}), (byte) 76, false, false, (byte) 69, (byte) 0),
        new CharAttributes((short) 50, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 59),
        new CharAttributes((short) 51, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 40),
        new CharAttributes((short) 51, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 105),
        new CharAttributes((short) 51, StringDecoder.decode(new byte[]{}), (byte) 83, true, true, (byte) 76, (byte) 0),
        new CharAttributes((short) 52, StringDecoder.decode(new byte[]{}), (byte) 11, false, false, (byte) 4, (byte) 0),
        new CharAttributes((short) 52, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 87),
        new CharAttributes((short) 53, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 3),
        new CharAttributes((short) 54, StringDecoder.decode(new byte[]{}), (byte) 35, false, false, (byte) 28, (byte) 37),
        new CharAttributes((short) 57, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 28),
        new CharAttributes((short) 58, StringDecoder.decode(new byte[]{}), (byte) 36, false, false, (byte) 29, (byte) 0),
        new CharAttributes((short) 62, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 66),
        new CharAttributes((short) 63, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 30),
        new CharAttributes((short) 64, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 54),
        new CharAttributes((short) 65, StringDecoder.decode(new byte[]{}), (byte) 27, false, false, (byte) 20, (byte) 20),
        new CharAttributes((short) 67, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 70),
        new CharAttributes((short) 69, StringDecoder.decode(new byte[]{}), (byte) 118, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 71, StringDecoder.decode(new byte[]{}), (byte) 70, false, false, (byte) 63, (byte) 0),
        new CharAttributes((short) 72, StringDecoder.decode(new byte[]{}), (byte) 42, false, false, (byte) 35, (byte) 0),
        new CharAttributes((short) 78, StringDecoder.decode(new byte[]{}), (byte) 21, false, false, (byte) 14, (byte) 0),
        new CharAttributes((short) 79, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 38),
        new CharAttributes((short) 79, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 29),
        new CharAttributes((short) 84, StringDecoder.decode(new byte[]{}), (byte) 73, false, false, (byte) 66, (byte) 0),
        new CharAttributes((short) 85, "", (byte) 38, false, false, (byte) 31, (byte) 0),
        new CharAttributes((short) 86, StringDecoder.decode(new byte[]{}), (byte) 25, false, false, (byte) 18, (byte) 0),
        new CharAttributes((short) 89, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 80),
        new CharAttributes((short) 89, StringDecoder.decode(new byte[]{}), (byte) 95, false, false, (byte) 88, (byte) 0),
        new CharAttributes((short) 90, StringDecoder.decode(new byte[]{}), (byte) 61, false, false, (byte) 54, (byte) 0),
        new CharAttributes((short) 91, StringDecoder.decode(new byte[]{}), (byte) 57, false, false, (byte) 50, (byte) 0),
        new CharAttributes((short) 92, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 32),
        new CharAttributes((short) 94, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 26),
        new CharAttributes((short) 95, StringDecoder.decode(new byte[]{}), (byte) 80, false, false, (byte) 73, (byte) 0),
        new CharAttributes((short) 97, StringDecoder.decode(new byte[]{}), (byte) 56, false, false, (byte) 49, (byte) 0),
        new CharAttributes((short) 97, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 7),
        new CharAttributes((short) 97, "", (byte) 8, false, false, (byte) 1, (byte) 0),
        new CharAttributes((short) 98, "", (byte) 14, false, false, (byte) 7, (byte) 0),
        new CharAttributes((short) 99, StringDecoder.decode(new byte[]{}), (byte) 88, false, false, (byte) 81, (byte) 0),
        new CharAttributes((short) 101, StringDecoder.decode(new byte[]{}), (byte) 79, false, false, (byte) 72, (byte) 0),
        new CharAttributes((short) 101, "dd", (byte) 32, false, false, (byte) 25, (byte) 0),
        new CharAttributes((short) 102, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 98),
        new CharAttributes((short) 102, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 48),
        new CharAttributes((short) 104, StringDecoder.decode(new byte[]{}), (byte) 52, false, false, (byte) 45, (byte) 0),
        new CharAttributes((short) 104, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 13),
        new CharAttributes((short) 105, "", (byte) 39, false, false, (byte) 32, (byte) 0),
        new CharAttributes((short) 105, "", (byte) 55, false, false, (byte) 48, (byte) 0),
        new CharAttributes((short) 107, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 94),
        new CharAttributes((short) 107, StringDecoder.decode(new byte[]{}), (byte) 94, false, false, (byte) 87, (byte) 86),
        new CharAttributes((short) 109, "", (byte) 37, false, false, (byte) 30, (byte) 0),
        new CharAttributes((short) 109, "", (byte) 23, false, false, (byte) 16, (byte) 0),
        new CharAttributes((short) 112, "", (byte) 81, false, false, (byte) 74, (byte) 0),
        new CharAttributes((short) 113, "", (byte) 85, false, false, (byte) 78, (byte) 0),
        new CharAttributes((short) 113, StringDecoder.decode(new byte[]{}), (byte) 90, false, false, (byte) 83, (byte) 0),
        new CharAttributes((short) 115, StringDecoder.decode(new byte[]{}), (byte) 30, false, false, (byte) 23, (byte) 0),
        new CharAttributes((short) 115, "", (byte) 89, false, false, (byte) 82, (byte) 0),
        new CharAttributes((short) 117, "", (byte) 111, false, false, (byte) 103, (byte) 0),
        new CharAttributes((short) 117, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 118, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 2),
        new CharAttributes((short) 123, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 88),
        new CharAttributes((short) 127, StringDecoder.decode(new byte[]{}), (byte) 62, false, false, (byte) 55, (byte) 0),
        new CharAttributes((short) 127, StringDecoder.decode(new byte[]{}), (byte) 99, false, false, (byte) 92, (byte) 0),
        new CharAttributes((short) 128, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 11),
        new CharAttributes((short) 131, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 18),
        new CharAttributes((short) 134, StringDecoder.decode(new byte[]{}), (byte) 28, false, false, (byte) 21, (byte) 24),
        new CharAttributes((short) 136, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 4),
        new CharAttributes((short) 136, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 104),
        new CharAttributes((short) 137, StringDecoder.decode(new byte[]{}), (byte) 18, false, false, (byte) 11, (byte) 0),
        new CharAttributes((short) 139, StringDecoder.decode(new byte[]{}), (byte) 44, false, false, (byte) 37, (byte) 43),
        new CharAttributes((short) 141, StringDecoder.decode(new byte[]{}), (byte) 98, false, false, (byte) 91, (byte) 0),
        new CharAttributes((short) 142, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 23),
        new CharAttributes((short) 142, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 27),
        new CharAttributes((short) 143, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 82),
        new CharAttributes((short) 143, StringDecoder.decode(new byte[]{}), (byte) 31, true, true, (byte) 24, (byte) 0),
        new CharAttributes((short) 150, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 63),
        new CharAttributes((short) 150, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 84),
        new CharAttributes((short) 151, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 93),
        new CharAttributes((short) 151, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 39),
        new CharAttributes((short) 154, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 44),
        new CharAttributes((short) 154, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 62),
        new CharAttributes((short) 160, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 103),
        new CharAttributes((short) 160, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 58),
        new CharAttributes((short) 161, StringDecoder.decode(new byte[]{}), (byte) 117, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 165, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 42),
        new CharAttributes((short) 167, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 64),
        new CharAttributes((short) 167, StringDecoder.decode(new byte[]{}), (byte) 119, false, false, (byte) 0, (byte) 0),
        new CharAttributes((short) 167, StringDecoder.decode(new byte[]{}), (byte) 17, false, false, (byte) 10, (byte) 0),
        new CharAttributes((short) 169, StringDecoder.decode(new byte[]{}), (byte) 96, false, false, (byte) 89, (byte) 0),
        new CharAttributes((short) 172, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 83),
        new CharAttributes((short) 172, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 172, StringDecoder.decode(new byte[]{}), (byte) 84, false, false, (byte) 77, (byte) 0),
        new CharAttributes((short) 173, StringDecoder.decode(new byte[]{}), (byte) 68, false, false, (byte) 61, (byte) 0),
        new CharAttributes((short) 173, StringDecoder.decode(new byte[]{}), (byte) 64, false, false, (byte) 57, (byte) 0),
        new CharAttributes((short) 174, StringDecoder.decode(new byte[]{}), (byte) 100, false, false, (byte) 93, (byte) 0),
        new CharAttributes((short) 175, StringDecoder.decode(new byte[]{}), (byte) 107, false, false, (byte) 99, (byte) 0),
        new CharAttributes((short) 176, StringDecoder.decode(new byte[]{}), (byte) 69, false, false, (byte) 62, (byte) 0),
        new CharAttributes((short) 178, StringDecoder.decode(new byte[]{}), (byte) 34, false, false, (byte) 27, (byte) 0),
        new CharAttributes((short) 180, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 47),
        new CharAttributes((short) 180, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 81),
        new CharAttributes((short) 182, StringDecoder.decode(new byte[]{}), (byte) 74, false, false, (byte) 67, (byte) 0),
        new CharAttributes((short) 183, StringDecoder.decode(new byte[]{}), (byte) 33, false, false, (byte) 26, (byte) 0),
        new CharAttributes((short) 187, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 65),
        new CharAttributes((short) 188, StringDecoder.decode(new byte[]{}), (byte) 91, true, true, (byte) 84, (byte) 0),
        new CharAttributes((short) 191, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 77),
        new CharAttributes((short) 192, StringDecoder.decode(new byte[]{}), (byte) 26, false, false, (byte) 19, (byte) 0),
        new CharAttributes((short) 194, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 194, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 102),
        new CharAttributes((short) 197, StringDecoder.decode(new byte[]{}), (byte) 10, false, false, (byte) 3, (byte) 0),
        new CharAttributes((short) 198, StringDecoder.decode(new byte[]{}), (byte) 20, false, false, (byte) 13, (byte) 0),
        new CharAttributes((short) 198, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 35),
        new CharAttributes((short) 199, StringDecoder.decode(new byte[]{}), (byte) 40, false, false, (byte) 33, (byte) 0),
        new CharAttributes((short) 201, StringDecoder.decode(new byte[]{}), (byte) 41, false, false, (byte) 34, (byte) 0),
        new CharAttributes((short) 202, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 34),
        new CharAttributes((short) 206, StringDecoder.decode(new byte[]{}), (byte) 43, false, false, (byte) 36, (byte) 0),
        new CharAttributes((short) 207, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 17),
        new CharAttributes((short) 208, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 31),
        new CharAttributes((short) 210, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 211, StringDecoder.decode(new byte[]{}), (byte) 77, false, false, (byte) 70, (byte) 71),
        new CharAttributes((short) 212, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 6),
        new CharAttributes((short) 212, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 213, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 96),
        new CharAttributes((short) 213, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 45),
        new CharAttributes((short) 214, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 69),
        new CharAttributes((short) 215, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 8),
        new CharAttributes((short) 215, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 60),
        new CharAttributes((short) 216, StringDecoder.decode(new byte[]{}), (byte) 54, false, false, (byte) 47, (byte) 0),
        new CharAttributes((short) 219, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 50),
        new CharAttributes((short) 219, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 85),
        new CharAttributes((short) 220, StringDecoder.decode(new byte[]{}), (byte) 71, false, false, (byte) 64, (byte) 0),
        new CharAttributes((short) 226, StringDecoder.decode(new byte[]{}), (byte) 116, true, true, (byte) 107, (byte) 0),
        new CharAttributes((short) 230, StringDecoder.decode(new byte[]{}), (byte) 19, false, false, (byte) 12, (byte) 0),
        new CharAttributes((short) 231, StringDecoder.decode(new byte[]{}), (byte) 75, false, false, (byte) 68, (byte) 0),
        new CharAttributes((short) 234, StringDecoder.decode(new byte[]{}), (byte) 29, false, false, (byte) 22, (byte) 0),
        new CharAttributes((short) 236, StringDecoder.decode(new byte[]{}), (byte) 63, false, false, (byte) 56, (byte) 53),
        new CharAttributes((short) 238, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 91),
        new CharAttributes((short) 238, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 15),
        new CharAttributes((short) 241, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 245, StringDecoder.decode(new byte[]{}), (byte) 72, false, false, (byte) 65, (byte) 0),
        new CharAttributes((short) 245, "", (byte) 103, false, false, (byte) 95, (byte) 0),
        new CharAttributes((short) 246, StringDecoder.decode(new byte[]{}), (byte) 115, true, true, (byte) 108, (byte) 0),
        new CharAttributes((short) 250, "", (byte) 112, false, false, (byte) 104, (byte) 0),
        new CharAttributes((short) 250, StringDecoder.decode(new byte[]{}), (byte) 93, false, false, (byte) 86, (byte) 0),
        new CharAttributes((short) 251, StringDecoder.decode(new byte[]{}), (byte) 82, false, false, (byte) 75, (byte) 0),
        new CharAttributes((short) 253, StringDecoder.decode(new byte[]{}), (byte) 22, false, false, (byte) 15, (byte) 0),
        new CharAttributes((short) 254, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 92),
        new CharAttributes((short) 257, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 79),
        new CharAttributes((short) 257, "", (byte) 106, false, false, (byte) 98, (byte) 0),
        new CharAttributes((short) 260, StringDecoder.decode(new byte[]{}), (byte) 58, false, false, (byte) 51, (byte) 0),
        new CharAttributes((short) 261, "tt", (byte) 110, false, false, (byte) 102, (byte) 0),
        new CharAttributes((short) 262, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 263, StringDecoder.decode(new byte[]{}), (byte) 97, true, true, (byte) 90, (byte) 90),
        new CharAttributes((short) 264, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 14),
        new CharAttributes((short) 264, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 19),
        new CharAttributes((short) 265, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 36),
        new CharAttributes((short) 266, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 267, StringDecoder.decode(new byte[]{}), (byte) 24, false, false, (byte) 17, (byte) 0),
        new CharAttributes((short) 267, "", (byte) 109, false, false, (byte) 101, (byte) 0),
        new CharAttributes((short) 268, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 78),
        new CharAttributes((short) 270, "", (byte) 46, false, false, (byte) 39, (byte) 0),
        new CharAttributes((short) 271, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 46),
        new CharAttributes((short) 271, "", (byte) 47, false, false, (byte) 40, (byte) 0),
        new CharAttributes((short) 272, "", (byte) 48, false, false, (byte) 41, (byte) 0),
        new CharAttributes((short) 272, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 33),
        new CharAttributes((short) 273, "", (byte) 49, false, false, (byte) 42, (byte) 0),
        new CharAttributes((short) 274, "", (byte) 50, false, false, (byte) 43, (byte) 0),
        new CharAttributes((short) 275, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 67),
        new CharAttributes((short) 275, "", (byte) 51, false, false, (byte) 44, (byte) 0),
        new CharAttributes((short) 278, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 68),
        new CharAttributes((short) 279, StringDecoder.decode(new byte[]{}), (byte) 66, false, false, (byte) 59, (byte) 57),
        new CharAttributes((short) 281, StringDecoder.decode(new byte[]{}), (byte) 60, false, false, (byte) 53, (byte) 0),
        new CharAttributes((short) 281, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 25),
        new CharAttributes((short) 284, "", (byte) 78, false, false, (byte) 71, (byte) 0),
        new CharAttributes((short) 285, StringDecoder.decode(new byte[]{}), (byte) 101, false, false, (byte) 94, (byte) 0),
        new CharAttributes((short) 287, "", (byte) 86, false, false, (byte) 79, (byte) 0),
        new CharAttributes((short) 290, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0),
        new CharAttributes((short) 291, StringDecoder.decode(new byte[]{}), (byte) 12, false, false, (byte) 5, (byte) 0),
        new CharAttributes((short) 291, "", (byte) 87, false, false, (byte) 80, (byte) 0),
        new CharAttributes((short) 292, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 101),
        new CharAttributes((short) 293, StringDecoder.decode(new byte[]{}), (byte) 108, true, false, (byte) 100, (byte) 95),
        new CharAttributes((short) 294, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 61),
        new CharAttributes((short) 296, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 74),
        new CharAttributes((short) 298, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 76),
        new CharAttributes((short) 298, StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 12),
        new CharAttributes((short) 299, null, (byte) 0, (byte) 0)
    };
    static final short[] zeroShorts = {};
    static final short[] emptyShorts = {};
    static final KeyMapping[] keyMappings = {
        new KeyMapping((short) 0, (short) '\u0000', null),
        new KeyMapping((short) 1, (short) 8594, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 3, (short) 8235, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 3, (short) 8776, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 4, (short) 'ó', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 4, (short) 'Æ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 6, (short) 'ø', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 6, (short) 8250, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 10, (short) 8249, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 11, (short) '¥', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 11, (short) 8207, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 12, (short) 8719, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 12, (short) 8745, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 13, (short) 953, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 13, (short) 8238, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 13, (short) 229, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 14, (short) 9830, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 15, (short) 'Û', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 17, (short) 'þ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 18, (short) '°', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 18, (short) 402, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 19, (short) 9829, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 19, (short) '±', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 19, (short) 917, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 20, (short) 'Õ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 21, (short) 8734, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 23, (short) 8205, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 23, (short) 8709, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 23, (short) '>', ""),
        new KeyMapping((short) 24, (short) 8733, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 25, (short) 945, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 25, (short) '\u00a0', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 26, (short) 'ª', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 27, (short) 8465, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 28, (short) 8901, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 30, (short) 8593, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 30, (short) 931, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 31, (short) '¦', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 31, (short) '¨', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 32, (short) '¼', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 33, (short) 'º', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 35, (short) 'í', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 35, (short) 'à', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 36, (short) 8225, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 37, (short) 954, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 38, (short) '½', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 39, (short) 'ð', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 39, (short) 8217, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 39, (short) 958, ""),
        new KeyMapping((short) 40, (short) 353, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 41, (short) 710, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 43, (short) 'À', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 43, (short) 376, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 44, (short) 'ö', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 45, (short) 961, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 47, (short) 'Ë', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 48, (short) 937, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 48, (short) 951, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 49, (short) 8201, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 52, (short) '¾', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 53, (short) 8482, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 53, (short) '®', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 55, (short) 'ï', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 57, (short) 8730, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 57, (short) 9001, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 58, (short) 'õ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 64, (short) 949, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 69, (short) 'Ð', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 70, (short) '¤', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 71, (short) 'ü', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 71, (short) 934, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 76, (short) 732, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 76, (short) 8838, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 78, (short) 8298, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 82, (short) 926, ""),
        new KeyMapping((short) 82, (short) 8660, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 82, (short) 8592, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 83, (short) 'Ý', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 84, (short) 'Ì', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 84, (short) 8476, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 86, (short) 'î', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 87, (short) 922, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 88, (short) 8211, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 89, (short) 919, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 90, (short) 8300, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 92, (short) 8482, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 92, (short) 234, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 93, (short) 'Ó', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 95, (short) 968, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 95, (short) 921, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 96, (short) 172, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 98, (short) 964, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 98, (short) 8221, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 99, (short) 'Í', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 99, (short) 'Ç', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 100, (short) '¢', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 100, (short) 'ä', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 103, (short) 8968, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 103, (short) 960, ""),
        new KeyMapping((short) 104, (short) 947, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 105, (short) 'â', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 108, (short) 8727, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 109, (short) 'Þ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 110, (short) 8222, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 110, (short) 'é', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 111, (short) '&', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 111, (short) 8658, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 116, (short) 8756, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 116, (short) 'á', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 119, (short) 173, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 121, (short) 915, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 122, (short) 8629, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 123, (short) 'ù', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 125, (short) '®', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 126, (short) 'Ø', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 129, (short) 8301, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 130, (short) 963, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 130, (short) '©', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 132, (short) 8218, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 132, (short) '¸', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 134, (short) 969, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 135, (short) 338, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 136, (short) 967, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 137, (short) 339, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 138, (short) 8595, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 139, (short) '´', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 139, (short) '·', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 141, (short) 977, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 142, (short) '×', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 142, (short) 'ý', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 145, (short) '§', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 146, (short) 928, ""),
        new KeyMapping((short) 147, (short) 352, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 147, (short) 950, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 148, (short) 201, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 148, (short) 8240, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 149, (short) 9002, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 150, (short) 'ò', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 151, (short) 'Ã', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 151, (short) 8746, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 152, (short) 8853, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 152, (short) 959, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 153, (short) '©', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 155, (short) 8212, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 155, (short) 8230, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 156, (short) 8303, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 158, (short) '¶', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 162, (short) '¯', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 162, (short) 946, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 164, (short) 8707, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 166, (short) 8254, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 166, (short) 8242, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 167, (short) 8364, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 170, (short) 916, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 170, (short) 8855, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 171, (short) 8226, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 171, (short) 923, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 174, (short) 957, ""),
        new KeyMapping((short) 174, (short) 8804, ""),
        new KeyMapping((short) 175, (short) 8869, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 177, (short) 8706, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 177, (short) 935, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 177, (short) '\"', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 177, (short) 'Ê', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 178, (short) 8204, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 180, (short) 8220, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 181, (short) 8744, ""),
        new KeyMapping((short) 181, (short) '\"', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 185, (short) 8711, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 187, (short) 8743, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 189, (short) 'ÿ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 189, (short) 'Å', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 190, (short) 8800, ""),
        new KeyMapping((short) 190, (short) 8764, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 190, (short) 'Ù', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 190, (short) 8736, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 191, (short) '<', ""),
        new KeyMapping((short) 193, (short) 8194, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 194, (short) 914, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 194, (short) 8715, ""),
        new KeyMapping((short) 197, (short) 8203, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 198, (short) 956, ""),
        new KeyMapping((short) 200, (short) 'Ü', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 201, (short) 8260, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 201, (short) 929, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 205, (short) 'Á', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 205, (short) 978, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 205, (short) 8713, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 206, (short) 932, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 207, (short) 8971, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 209, (short) '³', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 209, (short) 'Ä', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 210, (short) 966, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 210, (short) '²', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 211, (short) 8835, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 211, (short) '¹', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 213, (short) '£', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 215, (short) 8657, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 217, (short) 8237, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 217, (short) 8243, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 217, (short) 925, ""),
        new KeyMapping((short) 217, (short) 'Ñ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 219, (short) 955, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 219, (short) 8206, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 220, (short) 'æ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 220, (short) 'ô', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 222, (short) 8721, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 222, (short) 'ú', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 223, (short) 952, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 227, (short) 8216, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 227, (short) 8234, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 227, (short) 'ã', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 229, (short) 8834, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 229, (short) 8836, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 232, (short) 8969, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 238, (short) 'Ô', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 238, (short) '÷', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 239, (short) '»', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 241, (short) 8236, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 241, (short) 924, ""),
        new KeyMapping((short) 242, (short) 8970, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 242, (short) '¡', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 243, (short) 962, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 246, (short) 'ß', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 246, (short) 927, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 247, (short) 8773, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 247, (short) '>', ""),
        new KeyMapping((short) 247, (short) 'Ö', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 248, (short) 8596, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 248, (short) 8656, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 249, (short) 982, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 253, (short) 'µ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 255, (short) 'ì', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 255, (short) 8722, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 256, (short) 965, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 257, (short) 'û', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 257, (short) 920, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 257, (short) 933, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 258, (short) 948, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 258, (short) '&', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 259, (short) 8801, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 259, (short) 'è', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 260, (short) 8712, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 261, (short) 218, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 261, (short) 9824, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 262, (short) 8805, ""),
        new KeyMapping((short) 266, (short) '<', ""),
        new KeyMapping((short) 266, (short) 936, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 266, (short) 8224, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 267, (short) '¿', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 267, (short) '«', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 268, (short) 9674, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 268, (short) 'ë', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 270, (short) 'ñ', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 271, (short) 8195, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 275, (short) 8501, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 278, (short) 'Ò', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 279, (short) 'Î', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 280, (short) 8472, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 281, (short) 918, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 283, (short) 8704, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 283, (short) 9827, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 284, (short) 'Â', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 289, (short) 913, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 290, (short) 'Ï', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 292, (short) 'È', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 293, (short) 8302, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 295, (short) 8839, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 296, (short) 8747, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 297, (short) 8659, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 298, (short) 8299, StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 298, (short) 'ç', StringDecoder.decode(new byte[]{})),
        new KeyMapping((short) 299, (short) '\u0000', null)
    };
    static final RangeEntry[] rangeEntries = {
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 7),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 8),
        new RangeEntry('Ä', 196, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 2, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('Ä', 193, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\u0004', 4, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('Ä', 196, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 7),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('Ä', 196, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('Ä', 196, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('D', 2, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 69, (short) 69),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 129, (short) 129),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('Ä', 196, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 2, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 1, (short) 1),
        new RangeEntry('\u0084', 132, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('Ä', 196, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('$', 36, (short) 6, (short) 6),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('D', 68, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('Â', 194, (short) 129, (short) 129),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('\u0004', 4, (short) 1, (short) 1),
        new RangeEntry('\"', 34, (short) 1, (short) 1),
        new RangeEntry('!', 33, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 4, (short) 4),
        new RangeEntry('\"', 34, (short) 132, (short) 132),
        new RangeEntry('\"', 34, (short) 1, (short) 1),};
    static final PairEntry[] pairEntries = {
        new PairEntry((short) 78, (short) 139, (short) 5, (short) 5),
        new PairEntry((short) 78, (short) 118, (short) 4, (short) 4),
        new PairEntry((short) 42, (short) 139, (short) 5, (short) 5),
        new PairEntry((short) 42, (short) 118, (short) 4, (short) 4),
        new PairEntry((short) 36, (short) 139, (short) 5, (short) 5),
        new PairEntry((short) 185, (short) 210, (short) 4, (short) 4),
        new PairEntry((short) 185, (short) 122, (short) 4, (short) 4),
        new PairEntry((short) 185, (short) 224, (short) 4, (short) 9),
        new PairEntry((short) 155, (short) 38, (short) 5, (short) 5),
        new PairEntry((short) 155, (short) 126, (short) 4, (short) 4),
        new PairEntry((short) 155, (short) 118, (short) 4, (short) 4),
        new PairEntry((short) 189, (short) 50, (short) 5, (short) 5),
        new PairEntry((short) 189, (short) 45, (short) 5, (short) 5),
        new PairEntry((short) 189, (short) 119, (short) 5, (short) 5),
        new PairEntry((short) 189, (short) 83, (short) 5, (short) 5),
        new PairEntry((short) 189, (short) 39, (short) 3, (short) 3),
        new PairEntry((short) 72, (short) 50, (short) 5, (short) 5),
        new PairEntry((short) 72, (short) 45, (short) 5, (short) 5),
        new PairEntry((short) 72, (short) 119, (short) 5, (short) 5),
        new PairEntry((short) 72, (short) 83, (short) 5, (short) 5),
        new PairEntry((short) 72, (short) 39, (short) 3, (short) 3),
        new PairEntry((short) 25, (short) 50, (short) 5, (short) 5),
        new PairEntry((short) 25, (short) 83, (short) 5, (short) 5),
        new PairEntry((short) 210, (short) 139, (short) 5, (short) 5)};

    // Folds one character into a hash value and reduces it to one of the 299 table slots.
    static short mixShort(short value, char ch) {
        return (short) ((((value << 3) + (value >> 6)) ^ ch) % 299);
    }

    static int mixInt(int value, char ch) {
        value = (value * 5) & 0x7fff;
        return value ^ (ch | 32);
    }

    static short toSlot(int value) {
        return (short) (value % 299);
    }

    static class KeyMapping extends Struct {

        short index;
        short codePoint;
        String label;

        public KeyMapping() {
        }

        KeyMapping(short index, short codePoint, String label) {
            this.index = index;
            this.label = label;
            this.codePoint = codePoint;
        }

        public void copyInto(KeyMapping other) {
            other.index = index;
            other.codePoint = codePoint;
            other.label = label;
        }

        public KeyMapping duplicate() {
            KeyMapping copy = new KeyMapping();
            copyInto(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return duplicate();
        }

        private boolean matches(KeyMapping other) {
            return other.index == index
                    && other.codePoint == codePoint
                    && ObjectHelper.areEqual(other.label, label);
        }

        @Override
        public int hashCode() {
            int result0 = 1;
            result0 = 31 * result0 + index;
            result0 = 31 * result0 + (label == null ? 0 : label.hashCode());
            result0 = 31 * result0 + codePoint;
            return result0;
        }

        @Override
        public boolean equals(Object obj) {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof KeyMapping)) {
                return false;
            }
            return matches((KeyMapping) obj);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }

        @Override
        public void CloneTo(Object arg0) {
            copyInto((KeyMapping) arg0);
        }
    }

    static class RangeEntry extends Struct {

        short first;
        short second;
        short third;
        short fourth;

        public RangeEntry() {
        }

        RangeEntry(int first, int second, int third, int fourth) {
            this.first = (short) first;
            this.second = (short) second;
            this.third = (short) third;
            this.fourth = (short) fourth;
        }

        public void copyInto(RangeEntry other) {
            other.first = first;
            other.second = second;
            other.third = third;
            other.fourth = fourth;
        }

        public RangeEntry duplicate() {
            RangeEntry copy = new RangeEntry();
            copyInto(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return duplicate();
        }

        private boolean matches(RangeEntry other) {
            return other.first == first
                    && other.second == second
                    && other.third == third
                    && other.fourth == fourth;
        }

        @Override
        public int hashCode() {
            int result0 = 1;
            result0 = 31 * result0 + third;
            result0 = 31 * result0 + fourth;
            result0 = 31 * result0 + first;
            result0 = 31 * result0 + second;
            return result0;
        }

        @Override
        public boolean equals(Object obj) {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof RangeEntry)) {
                return false;
            }
            return matches((RangeEntry) obj);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }

        @Override
        public void CloneTo(Object arg0) {
            copyInto((RangeEntry) arg0);
        }
    }

    static class PairEntry extends Struct {

        short first;
        short second;
        short third;
        short fourth;

        public PairEntry() {
        }

        PairEntry(short first, short second, short third, short fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        public void copyInto(PairEntry other) {
            other.first = first;
            other.second = second;
            other.third = third;
            other.fourth = fourth;
        }

        public PairEntry duplicate() {
            PairEntry copy = new PairEntry();
            copyInto(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return duplicate();
        }

        private boolean matches(PairEntry other) {
            return other.first == first
                    && other.second == second
                    && other.third == third
                    && other.fourth == fourth;
        }

        @Override
        public int hashCode() {
            int result0 = 1;
            result0 = 31 * result0 + third;
            result0 = 31 * result0 + second;
            result0 = 31 * result0 + fourth;
            result0 = 31 * result0 + first;
            return result0;
        }

        @Override
        public boolean equals(Object obj) {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof PairEntry)) {
                return false;
            }
            return matches((PairEntry) obj);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }

        @Override
        public void CloneTo(Object arg0) {
            copyInto((PairEntry) arg0);
        }
    }

    static class CharAttributes extends Struct {

        short code;
        boolean flagOne;
        boolean flagTwo;
        String label;
        byte kindA;
        byte kindB;
        byte kindC;

        public CharAttributes() {
        }

        CharAttributes(short code, String label, byte classB, byte classC) {
            this(code, label, (byte) 7, false, false, classB, classC);
        }

        CharAttributes(short code, String label, byte classA, boolean flagOne, boolean flagTwo, byte classB, byte classC) {
            this.code = code;
            this.flagOne = flagOne;
            this.flagTwo = flagTwo;
            this.label = label;
            this.kindA = classA;
            this.kindB = classB;
            this.kindC = classC;
        }

        public void copyInto(CharAttributes other) {
            other.code = code;
            other.flagOne = flagOne;
            other.flagTwo = flagTwo;
            other.label = label;
            other.kindA = kindA;
            other.kindB = kindB;
            other.kindC = kindC;
        }

        public CharAttributes duplicate() {
            CharAttributes copy = new CharAttributes();
            copyInto(copy);
            return copy;
        }

        @Override
        public Object clone() {
            return duplicate();
        }

        private boolean matches(CharAttributes other) {
            return other.code == code
                    && other.flagOne == flagOne
                    && other.flagTwo == flagTwo
                    && ObjectHelper.areEqual(other.label, label)
                    && other.kindA == kindA
                    && other.kindB == kindB
                    && other.kindC == kindC;
        }

        @Override
        public int hashCode() {
            int result0 = 1;
            result0 = 31 * result0 + code;
            result0 = 31 * result0 + (flagTwo ? 1231 : 1237);
            result0 = 31 * result0 + (flagOne ? 1231 : 1237);
            result0 = 31 * result0 + (label == null ? 0 : label.hashCode());
            result0 = 31 * result0 + kindC;
            result0 = 31 * result0 + kindB;
            result0 = 31 * result0 + kindA;
            return result0;
        }

        @Override
        public boolean equals(Object obj) {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof CharAttributes)) {
                return false;
            }
            return matches((CharAttributes) obj);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }

        @Override
        public void CloneTo(Object arg0) {
            copyInto((CharAttributes) arg0);
        }
    }
}
