/*
 * Keeps two kinds of static lookup data side by side: integer offsets (the index fields) and
 * integer id arrays (the styleable fields), where an offset is read as a zero-based position into
 * one array's id list. Nothing in the class ties a given offset to a given array, so each caller
 * pairs them, and the same id can sit at different positions in different arrays. Every field is
 * public, static and non-final, so any assignment at runtime is seen by all readers. The last
 * block re-exposes the Material Components MaterialCheckBox attribute table and two positions
 * within it, each under two names.
 */
package app.resource;

// Attribute index constants and the attribute id arrays they index into.
public abstract class ResourceIds {
    /**
     * An offset of 8 selects the ninth element of whichever array it is applied to. Applied to
     * styleablea, for instance, it would yield 2130968835. The array must hold at least nine ids,
     * otherwise the read throws ArrayIndexOutOfBoundsException.
     */
    public static int indexA0 = 8;
    public static int indexA1 = 2;
    public static int indexA2 = 12;
    public static int indexA3 = 16;
    /**
     * Zero picks the first element, so it is in range for any array of length one or more, but not
     * for styleabled, whose length is zero.
     */
    public static int indexA4 = 0;
    /**
     * Holds 12, the same value as indexA2. The two are separate fields, so reassigning one at
     * runtime leaves the other at 12.
     */
    public static int indexA5 = 12;
    public static int indexA6 = 2;
    /**
     * The uppercase suffix-7 fields rise by one per letter, from 20 here to 45 at indexZ7, and the
     * lowercase suffix-8 fields carry on from 46 at indexa8. An array read at this offset needs at
     * least 21 entries; one read at indexZ7's offset needs at least 46.
     */
    public static int indexA7 = 20;
    /**
     * The uppercase suffix-0 fields count up by one from 8 at indexA0 to 33 at indexZ0, and the
     * lowercase suffix-1 fields pick up the numbering at 34 with indexa1.
     */
    public static int indexB0 = 9;
    public static int indexB1 = 3;
    public static int indexB2 = 15;
    public static int indexB3 = 19;
    public static int indexB4 = 1;
    public static int indexB5 = 13;
    public static int indexB6 = 3;
    public static int indexB7 = 21;
    public static int indexC0 = 10;
    public static int indexC1 = 4;
    public static int indexC2 = 16;
    public static int indexC3 = 20;
    public static int indexC4 = 2;
    public static int indexC5 = 14;
    public static int indexC6 = 4;
    public static int indexC7 = 22;
    public static int indexD0 = 11;
    public static int indexD1 = 5;
    public static int indexD5 = 15;
    public static int indexD6 = 5;
    public static int indexD7 = 23;
    public static int indexE0 = 12;
    public static int indexE1 = 6;
    public static int indexE2 = 0;
    public static int indexE3 = 0;
    public static int indexE5 = 16;
    public static int indexE6 = 6;
    public static int indexE7 = 24;
    public static int indexF0 = 13;
    public static int indexF1 = 7;
    public static int indexF3 = 1;
    public static int indexF4 = 0;
    public static int indexF5 = 17;
    public static int indexF6 = 7;
    public static int indexF7 = 25;
    /**
     * The single-letter uppercase names G through R hold 0 to 11 in order. Single-letter groups
     * restart at 0 with indexT, indexW, indexl and indexv, so many names share a value, and an
     * equal value says nothing about which array a name is read against.
     */
    public static int indexG = 0;
    public static int indexG0 = 14;
    public static int indexG1 = 8;
    public static int indexG2 = 0;
    public static int indexG3 = 2;
    public static int indexG4 = 1;
    public static int indexG5 = 18;
    public static int indexG7 = 26;
    public static int indexH = 1;
    public static int indexH0 = 15;
    public static int indexH1 = 9;
    public static int indexH2 = 1;
    public static int indexH4 = 2;
    public static int indexH5 = 19;
    public static int indexH7 = 27;
    public static int indexI = 2;
    public static int indexI0 = 16;
    public static int indexI1 = 10;
    public static int indexI3 = 1;
    public static int indexI5 = 20;
    public static int indexI7 = 28;
    public static int indexJ = 3;
    public static int indexJ0 = 17;
    public static int indexJ1 = 11;
    public static int indexJ3 = 2;
    public static int indexJ5 = 21;
    public static int indexJ7 = 29;
    public static int indexK = 4;
    public static int indexK0 = 18;
    public static int indexK1 = 12;
    public static int indexK3 = 3;
    public static int indexK5 = 22;
    public static int indexK7 = 30;
    public static int indexL = 5;
    public static int indexL0 = 19;
    public static int indexL1 = 13;
    public static int indexL2 = 0;
    public static int indexL3 = 4;
    public static int indexL5 = 23;
    public static int indexL7 = 31;
    public static int indexM = 6;
    public static int indexM0 = 20;
    public static int indexM1 = 14;
    public static int indexM2 = 1;
    public static int indexM3 = 6;
    public static int indexM5 = 24;
    public static int indexM7 = 32;
    public static int indexN = 7;
    public static int indexN0 = 21;
    public static int indexN1 = 15;
    public static int indexN2 = 2;
    public static int indexN3 = 7;
    public static int indexN5 = 25;
    public static int indexN7 = 33;
    public static int indexO = 8;
    public static int indexO0 = 22;
    public static int indexO1 = 16;
    public static int indexO3 = 8;
    public static int indexO5 = 26;
    public static int indexO7 = 34;
    public static int indexP = 9;
    public static int indexP0 = 23;
    public static int indexP1 = 17;
    public static int indexP3 = 9;
    /**
     * The uppercase suffix-5 run climbs by one from 12 at indexA5 to 26 at indexO5, then jumps to
     * 29 here and continues to 33 at indexT5, so no field in this run holds 27 or 28.
     */
    public static int indexP5 = 29;
    public static int indexP7 = 35;
    public static int indexQ = 10;
    public static int indexQ0 = 24;
    public static int indexQ1 = 18;
    public static int indexQ5 = 30;
    /**
     * The uppercase suffix-6 values restart here. indexA6 to indexF6 cover 2 to 7, while indexQ6
     * to indexZ6 cover 0 to 9, so, for example, indexS6 and indexA6 both hold 2.
     */
    public static int indexQ6 = 0;
    public static int indexQ7 = 36;
    public static int indexR = 11;
    public static int indexR0 = 25;
    public static int indexR1 = 19;
    public static int indexR3 = 0;
    public static int indexR5 = 31;
    public static int indexR6 = 1;
    public static int indexR7 = 37;
    public static int indexS0 = 26;
    public static int indexS1 = 20;
    public static int indexS2 = 0;
    public static int indexS3 = 1;
    public static int indexS4 = 0;
    public static int indexS5 = 32;
    public static int indexS6 = 2;
    public static int indexS7 = 38;
    public static int indexT = 0;
    public static int indexT0 = 27;
    public static int indexT1 = 21;
    public static int indexT2 = 1;
    public static int indexT3 = 2;
    public static int indexT4 = 1;
    public static int indexT5 = 33;
    public static int indexT6 = 3;
    public static int indexT7 = 39;
    public static int indexU = 1;
    public static int indexU0 = 28;
    public static int indexU1 = 22;
    public static int indexU2 = 2;
    public static int indexU3 = 3;
    public static int indexU4 = 2;
    public static int indexU6 = 4;
    public static int indexU7 = 40;
    public static int indexV0 = 29;
    public static int indexV3 = 4;
    public static int indexV4 = 3;
    public static int indexV6 = 5;
    public static int indexV7 = 41;
    public static int indexW = 0;
    public static int indexW0 = 30;
    public static int indexW1 = 0;
    public static int indexW3 = 5;
    public static int indexW4 = 4;
    public static int indexW6 = 6;
    public static int indexW7 = 42;
    public static int indexX = 1;
    public static int indexX0 = 31;
    public static int indexX1 = 1;
    public static int indexX3 = 6;
    public static int indexX6 = 7;
    public static int indexX7 = 43;
    public static int indexY = 2;
    public static int indexY0 = 32;
    public static int indexY3 = 7;
    public static int indexY4 = 0;
    public static int indexY6 = 8;
    public static int indexY7 = 44;
    public static int indexZ = 3;
    public static int indexZ0 = 33;
    public static int indexZ3 = 8;
    public static int indexZ4 = 1;
    public static int indexZ6 = 9;
    public static int indexZ7 = 45;
    public static int indexa0 = 4;
    public static int indexa1 = 34;
    public static int indexa4 = 9;
    public static int indexa5 = 2;
    public static int indexa6 = 0;
    public static int indexa7 = 10;
    public static int indexa8 = 46;
    public static int indexb0 = 5;
    public static int indexb1 = 35;
    public static int indexb5 = 3;
    public static int indexb7 = 12;
    public static int indexb8 = 47;
    public static int indexc0 = 6;
    public static int indexc1 = 36;
    public static int indexc4 = 0;
    public static int indexc5 = 4;
    public static int indexc7 = 14;
    public static int indexc8 = 48;
    public static int indexd0 = 7;
    public static int indexd1 = 37;
    public static int indexd4 = 1;
    public static int indexd5 = 5;
    public static int indexd8 = 49;
    public static int indexe0 = 8;
    /**
     * Holds 39 where one more than indexd1's 37 would give 38, so no lowercase suffix-1 field
     * holds 38. An array read at this offset needs at least 40 entries.
     */
    public static int indexe1 = 39;
    public static int indexe4 = 2;
    public static int indexe5 = 6;
    public static int indexe7 = 0;
    public static int indexe8 = 50;
    public static int indexf0 = 9;
    public static int indexf1 = 40;
    public static int indexf4 = 3;
    public static int indexf5 = 7;
    public static int indexf6 = 0;
    public static int indexf8 = 51;
    public static int indexg0 = 10;
    public static int indexg1 = 41;
    public static int indexg4 = 4;
    public static int indexg5 = 8;
    public static int indexg7 = 0;
    public static int indexg8 = 52;
    public static int indexh0 = 11;
    public static int indexh4 = 5;
    public static int indexh5 = 9;
    public static int indexh6 = 0;
    public static int indexh7 = 1;
    public static int indexh8 = 53;
    public static int indexi0 = 12;
    public static int indexi1 = 0;
    public static int indexi3 = 0;
    public static int indexi4 = 6;
    public static int indexi5 = 10;
    public static int indexi7 = 2;
    public static int indexi8 = 54;
    public static int indexj0 = 13;
    public static int indexj1 = 1;
    /**
     * Jumps to 10 after indexi4's 6, so the lowercase c-to-k suffix-4 values are 0 through 6, then
     * 10 and 11. indexa4 separately holds 9.
     */
    public static int indexj4 = 10;
    public static int indexj5 = 11;
    public static int indexj7 = 3;
    /**
     * At 57 the suffix-8 run skips 55 and 56 after indexi8's 54, then rises by one to 64 at
     * indexq8, the largest value among the index fields. Only an array of at least 65 ids, such as
     * styleableC, can be read at that offset without an exception.
     */
    public static int indexj8 = 57;
    public static int indexk0 = 14;
    public static int indexk1 = 2;
    public static int indexk3 = 0;
    public static int indexk4 = 11;
    public static int indexk5 = 12;
    public static int indexk6 = 0;
    public static int indexk7 = 4;
    public static int indexk8 = 58;
    public static int indexl = 0;
    public static int indexl0 = 15;
    public static int indexl1 = 3;
    public static int indexl2 = 0;
    public static int indexl3 = 1;
    public static int indexl5 = 13;
    public static int indexl6 = 1;
    public static int indexl7 = 5;
    public static int indexl8 = 59;
    public static int indexm = 1;
    public static int indexm0 = 16;
    public static int indexm1 = 4;
    public static int indexm2 = 1;
    public static int indexm3 = 2;
    public static int indexm4 = 0;
    public static int indexm6 = 2;
    public static int indexm7 = 6;
    public static int indexm8 = 60;
    public static int indexn = 2;
    public static int indexn0 = 17;
    public static int indexn1 = 5;
    public static int indexn3 = 3;
    public static int indexn4 = 1;
    public static int indexn6 = 3;
    public static int indexn7 = 7;
    public static int indexn8 = 61;
    public static int indexo = 3;
    public static int indexo1 = 6;
    public static int indexo2 = 0;
    public static int indexo3 = 4;
    public static int indexo5 = 0;
    public static int indexo6 = 4;
    public static int indexo7 = 8;
    public static int indexo8 = 62;
    public static int indexp = 4;
    public static int indexp2 = 1;
    public static int indexp3 = 5;
    public static int indexp5 = 1;
    public static int indexp6 = 5;
    public static int indexp7 = 9;
    public static int indexp8 = 63;
    public static int indexq = 5;
    public static int indexq0 = 3;
    public static int indexq2 = 2;
    public static int indexq3 = 6;
    public static int indexq4 = 0;
    public static int indexq5 = 2;
    public static int indexq6 = 6;
    public static int indexq7 = 10;
    public static int indexq8 = 64;
    public static int indexr = 6;
    public static int indexr1 = 0;
    public static int indexr2 = 3;
    public static int indexr3 = 7;
    public static int indexr4 = 1;
    public static int indexr5 = 3;
    public static int indexr6 = 7;
    public static int indexr7 = 11;
    public static int indexs = 7;
    /**
     * The lowercase suffix-0 values for s through z run 0 to 7. They overlap the 4 to 17 held by
     * indexa0 to indexn0, and indexq0's 3.
     */
    public static int indexs0 = 0;
    public static int indexs1 = 1;
    public static int indexs2 = 4;
    public static int indexs3 = 8;
    public static int indexs5 = 4;
    public static int indexs6 = 8;
    public static int indexs7 = 12;
    /**
     * After reaching 64 at indexq8, the suffix-8 values restart here at 0, with indext8 at 1 and
     * indexu8 at 2.
     */
    public static int indexs8 = 0;
    public static int indext0 = 1;
    public static int indext2 = 5;
    public static int indext3 = 9;
    public static int indext4 = 0;
    public static int indext5 = 5;
    public static int indext6 = 9;
    public static int indext7 = 13;
    public static int indext8 = 1;
    public static int indexu0 = 2;
    public static int indexu1 = 0;
    public static int indexu2 = 6;
    public static int indexu3 = 10;
    public static int indexu4 = 1;
    public static int indexu5 = 6;
    public static int indexu7 = 14;
    public static int indexu8 = 2;
    public static int indexv = 0;
    public static int indexv0 = 3;
    public static int indexv1 = 1;
    public static int indexv2 = 7;
    public static int indexv3 = 11;
    public static int indexv5 = 7;
    public static int indexv7 = 15;
    public static int indexw = 1;
    public static int indexw0 = 4;
    public static int indexw1 = 2;
    public static int indexw2 = 8;
    public static int indexw3 = 12;
    public static int indexw4 = 0;
    public static int indexw5 = 8;
    public static int indexw7 = 16;
    public static int indexx = 2;
    public static int indexx0 = 5;
    public static int indexx2 = 9;
    public static int indexx3 = 13;
    public static int indexx4 = 1;
    public static int indexx5 = 9;
    public static int indexx7 = 17;
    public static int indexy0 = 6;
    public static int indexy1 = 0;
    public static int indexy2 = 10;
    public static int indexy3 = 14;
    public static int indexy4 = 2;
    public static int indexy5 = 10;
    public static int indexy6 = 0;
    public static int indexy7 = 18;
    public static int indexz0 = 7;
    public static int indexz1 = 1;
    public static int indexz2 = 11;
    public static int indexz3 = 15;
    public static int indexz5 = 11;
    public static int indexz6 = 1;
    /**
     * Ends the lowercase suffix-7 run that climbs by one from 0 at indexg7 to 19 here. Before it,
     * indexa7, indexb7 and indexc7 step by two (10, 12, 14), and indexe7 also holds 0.
     */
    public static int indexz7 = 19;
    /**
     * Holds 29 ids in ascending order, so valid offsets are 0 to 28. An offset of 29 or more, such
     * as the 45 in indexZ7, throws ArrayIndexOutOfBoundsException when used here.
     */
    public static int[] styleablea = new int[]{2130968644, 2130968651, 2130968652, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968873, 2130968893, 2130968894, 2130968925, 2130969035, 2130969042, 2130969048, 2130969049, 2130969053, 2130969066, 2130969087, 2130969202, 2130969294, 2130969348, 2130969356, 2130969357, 2130969469, 2130969473, 2130969587, 2130969600};
    /**
     * A single id, so only offset 0 reads it. The same value 16842931 is also the first entry of
     * styleablef2, styleablec3 and styleablen5.
     */
    public static int[] styleableb = new int[]{16842931};
    /**
     * Also a single id. 16843071 reappears inside larger arrays, at offset 0 in styleablep0 and at
     * offset 11 in styleablea2.
     */
    public static int[] styleablec = new int[]{16843071};
    /**
     * Has length zero. A loop over it runs no times, and reading any offset, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] styleabled = new int[0];
    /**
     * Five of its six ids also occur in styleablea, but positions differ between the arrays. For
     * example, 2130969035 is at offset 3 here and at offset 13 in styleablea, so an offset is only
     * meaningful against the array it was counted in.
     */
    public static int[] styleablee = new int[]{2130968644, 2130968651, 2130968768, 2130969035, 2130969473, 2130969600};
    public static int[] styleablef = new int[]{2130968949, 2130969072};
    public static int[] styleableg = new int[]{16842994, 2130968703, 2130968704, 2130969191, 2130969192, 2130969289, 2130969407, 2130969409};
    /**
     * Lists the same six ids in the same order as styleableI6 further down, so an offset into one
     * reads the same id from the other. They are separate array objects, so writing an element of
     * one does not change the other.
     */
    public static int[] styleableh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleablei = new int[]{16842960, 16843161};
    /**
     * Starts with 16843161, which is the second id of styleablei and the only id of styleableJ6.
     * That id is therefore at offset 0 here and in styleableJ6, but at offset 1 in styleablei.
     */
    public static int[] styleablej = new int[]{16843161, 16843849, 16843850, 16843851};
    public static int[] styleablek = new int[]{16842964, 16843919, 16844096, 2130968925, 2130968950, 2130969181, 2130969182, 2130969459};
    public static int[] styleablet = new int[]{2130969453, 2130969454, 2130969456, 2130969457};
    public static int[] styleableu = new int[]{2130969178, 2130969179, 2130969180};
    public static int[] styleabley = new int[]{16843033, 2130969440, 2130969585, 2130969586};
    public static int[] styleablez = new int[]{16843074, 2130969580, 2130969581, 2130969582};
    public static int[] styleableA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 22 ids, offsets 0 to 21. Its first id, 16842804, also opens styleableA, styleabler0,
     * styleablez4, styleabler8 and styleablew8.
     */
    public static int[] styleableB = new int[]{16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968906, 2130968907, 2130968908, 2130968909, 2130968911, 2130968912, 2130968913, 2130968914, 2130968929, 2130968983, 2130969014, 2130969023, 2130969113, 2130969184, 2130969515, 2130969564};
    /**
     * Holds 127 ids, so valid offsets run from 0 to 126. It is long enough to be read at offsets
     * as high as the 64 held by indexq8.
     */
    public static int[] styleableC = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968614, 2130968616, 2130968617, 2130968618, 2130968619, 2130968637, 2130968677, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968706, 2130968707, 2130968722, 2130968731, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788, 2130968789, 2130968806, 2130968808, 2130968819, 2130968845, 2130968890, 2130968891, 2130968892, 2130968896, 2130968901, 2130968918, 2130968919, 2130968922, 2130968923, 2130968924, 2130969048, 2130969064, 2130969187, 2130969188, 2130969189, 2130969190, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969320, 2130969321, 2130969322, 2130969347, 2130969349, 2130969362, 2130969364, 2130969365, 2130969366, 2130969386, 2130969389, 2130969390, 2130969391, 2130969419, 2130969420, 2130969480, 2130969538, 2130969540, 2130969541, 2130969542, 2130969544, 2130969545, 2130969546, 2130969547, 2130969553, 2130969554, 2130969602, 2130969603, 2130969605, 2130969606, 2130969637, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655};
    public static int[] styleableD = new int[]{2130968645, 2130968655, 2130968656, 2130968658, 2130968659, 2130968660, 2130969050, 2130969051, 2130969245, 2130969301, 2130969635, 2130969636};
    public static int[] styleableE = new int[]{16843065, 2130969040, 2130969067, 2130969258, 2130969400, 2130969402, 2130969614, 2130969617, 2130969619};
    public static int[] styleableF = new int[]{2130968653, 2130968925, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130969043, 2130969293, 2130969312, 2130969314, 2130969315};
    public static int[] styleableS = new int[]{16843072, 2130969081};
    /**
     * Holds 19 ids. 2130969312 shows how offsets diverge: it sits at offset 13 here, offset 9 in
     * styleableF and offset 0 in styleableR2.
     */
    public static int[] styleableV = new int[]{16843039, 16843040, 16843840, 2130968653, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130969029, 2130969312, 2130969314, 2130969315, 2130969318, 2130969394, 2130969397};
    public static int[] styleableo0 = new int[]{2130968620};
    public static int[] styleablep0 = new int[]{16843071, 16843072, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716, 2130968836, 2130968837, 2130968839, 2130968840, 2130968842};
    public static int[] styleabler0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968725, 2130968726, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968747, 2130968748, 2130968749, 2130968751, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968939, 2130969041, 2130969054, 2130969058, 2130969375, 2130969394, 2130969397, 2130969404, 2130969555, 2130969565};
    public static int[] styleableh1 = new int[]{2130968724, 2130968743, 2130968744, 2130968745, 2130969392, 2130969410, 2130969411};
    public static int[] styleablep1 = new int[]{2130969068, 2130969070, 2130969071};
    public static int[] styleableq1 = new int[]{2130968757, 2130968760};
    public static int[] styleablet1 = new int[]{2130968758, 2130969233, 2130969393};
    public static int[] styleablex1 = new int[]{2130968773, 2130968774, 2130968775, 2130968843, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968966, 2130969025, 2130969248, 2130969381, 2130969383, 2130969460, 2130969587, 2130969589, 2130969590, 2130969597, 2130969601};
    public static int[] styleableV1 = new int[]{2130969122, 2130969123};
    public static int[] styleableY1 = new int[]{16843173, 16843551, 16844359, 2130968621, 2130969109};
    public static int[] styleableZ1 = new int[]{16843015, 2130968701, 2130968708, 2130968709};
    /**
     * Nearly the same list as styleabled2, which inserts three extra ids and lacks this array's
     * last id, 2130969638. Shared ids therefore shift: 16843551 is at offset 13 here but at offset
     * 15 in styleabled2.
     */
    public static int[] styleablea2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968662, 2130968663, 2130968664, 2130968718, 2130968826, 2130968905, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969283, 2130969284, 2130969328, 2130969335, 2130969623, 2130969625, 2130969638};
    public static int[] styleableb2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968662, 2130968663, 2130968664, 2130968718, 2130968823, 2130968826, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969116, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969177};
    public static int[] styleablec2 = new int[]{2130968828, 2130969340};
    /**
     * Differs from styleablea2 by 16843189 and 16843190 after 16843072, and by 2130968888 after
     * 2130968826. Any offset past those insertions names a different id than the same offset in
     * styleablea2.
     */
    public static int[] styleabled2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968662, 2130968663, 2130968664, 2130968718, 2130968826, 2130968888, 2130968905, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969283, 2130969284, 2130969328, 2130969335, 2130969623, 2130969625};
    public static int[] styleablee2 = new int[]{2130969108, 2130969458};
    public static int[] styleablef2 = new int[]{16842931, 2130969119, 2130969120, 2130969121, 2130969166, 2130969175, 2130969176};
    public static int[] styleableg2 = new int[]{2130968636, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875};
    public static int[] styleableh2 = new int[]{2130968633, 2130968634, 2130968661, 2130968781, 2130968910, 2130969028, 2130969418, 2130969568};
    /**
     * Its one id, 2130968925, appears in many other arrays at different offsets: 12 in styleablea,
     * 1 in styleableF and styleablej2, and 4 in styleablen2.
     */
    public static int[] styleablei2 = new int[]{2130968925};
    public static int[] styleablej2 = new int[]{2130968772, 2130968925, 2130968960, 2130969041, 2130969404, 2130969408};
    public static int[] styleablek2 = new int[]{2130968665, 2130968666};
    public static int[] styleablen2 = new int[]{16842766, 2130968653, 2130968654, 2130968676, 2130968925, 2130968939, 2130968972, 2130968973, 2130969041, 2130969052, 2130969247, 2130969354, 2130969375, 2130969394, 2130969397, 2130969404, 2130969632};
    /**
     * Its single id equals offset 0 of styleablek2, so offset 0 reads the same value from both,
     * while offset 1 exists only in styleablek2.
     */
    public static int[] styleableD2 = new int[]{2130968665};
    public static int[] styleableF2 = new int[]{2130969098, 2130969185};
    public static int[] styleableI2 = new int[]{2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021};
    public static int[] styleableJ2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969013, 2130969022, 2130969023, 2130969024, 2130969630};
    public static int[] styleableK2 = new int[]{16843017, 16843264, 2130969026};
    public static int[] styleableO2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] styleableP2 = new int[]{16843173, 16844052};
    public static int[] styleableQ2 = new int[]{2130968623, 2130968695, 2130968844, 2130968864, 2130969310, 2130969376, 2130969377, 2130969379, 2130969640};
    /**
     * These four ids also appear in the same order at offsets 13 to 16 of styleableV. In
     * styleableF, only the first three appear, at offsets 9 to 11.
     */
    public static int[] styleableR2 = new int[]{2130969312, 2130969314, 2130969315, 2130969318};
    public static int[] styleableV2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968866, 2130969027, 2130969283, 2130969285, 2130969623, 2130969625};
    /**
     * Matches styleableY2 for offsets 0 to 15. From offset 16 on, this array holds 2130969642 to
     * 2130969645, while styleableY2 holds 2130969641 to 2130969644, so offset 16 reads different
     * ids in the two.
     */
    public static int[] styleableW2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968866, 2130969027, 2130969283, 2130969285, 2130969623, 2130969625, 2130969642, 2130969643, 2130969644, 2130969645};
    public static int[] styleableX2 = new int[]{2130968866, 2130968905, 2130969027, 2130969106, 2130969285, 2130969328, 2130969330, 2130969331, 2130969332, 2130969333, 2130969412, 2130969623};
    public static int[] styleableY2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968866, 2130969027, 2130969283, 2130969285, 2130969623, 2130969625, 2130969641, 2130969642, 2130969643, 2130969644};
    public static int[] styleableZ2 = new int[]{2130969027, 2130969285, 2130969286, 2130969287, 2130969303, 2130969305, 2130969306, 2130969627, 2130969628, 2130969629};
    public static int[] styleablea3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968662, 2130968663, 2130968664, 2130968718, 2130968826, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969246, 2130969250, 2130969257, 2130969261};
    public static int[] styleableb3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968894, 2130968899, 2130969251, 2130969403};
    public static int[] styleablec3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] styleabled3 = new int[]{2130969065, 2130969069};
    public static int[] styleablee3 = new int[]{16843436, 16843437};
    public static int[] styleablef3 = new int[]{2130968646, 2130968647, 2130968648, 2130968649};
    public static int[] styleableg3 = new int[]{2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210};
    public static int[] styleableh3 = new int[]{16843296};
    public static int[] styleablej3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130968852, 2130968925, 2130969053, 2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969375, 2130969394, 2130969397, 2130969461, 2130969462};
    public static int[] styleableD3 = new int[]{2130968723, 2130969392, 2130969411};
    public static int[] styleableH3 = new int[]{16843277, 2130968878, 2130968879, 2130968880, 2130968881, 2130969299, 2130969363, 2130969656, 2130969657, 2130969658};
    public static int[] styleableQ3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969079, 2130969091, 2130969092, 2130969099, 2130969100, 2130969104};
    public static int[] styleableb4 = new int[]{16843237, 2130968713, 2130968725, 2130968727, 2130968728, 2130968729, 2130969375, 2130969394, 2130969397, 2130969455, 2130969461, 2130969462};
    /**
     * Same two ids in the same order as styleablep4, but a distinct array, so each can be indexed
     * interchangeably while element writes stay separate.
     */
    public static int[] styleablel4 = new int[]{2130968708, 2130969633};
    public static int[] styleableo4 = new int[]{2130968895, 2130968897, 2130968898, 2130968900};
    public static int[] styleablep4 = new int[]{2130968708, 2130969633};
    public static int[] styleables4 = new int[]{2130969394, 2130969397};
    /**
     * Shares its last two ids with styleablez4 and differs only at offset 0, so offsets 1 and 2
     * read the same values from both arrays.
     */
    public static int[] styleablev4 = new int[]{16843958, 16844159, 2130969184};
    public static int[] styleablez4 = new int[]{16842804, 16844159, 2130969184};
    public static int[] styleableD4 = new int[]{2130968759, 2130969107};
    public static int[] styleableE4 = new int[]{2130969293, 2130969470, 2130969588};
    public static int[] styleableI4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableJ4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968622, 2130968829, 2130969059, 2130969060, 2130969302, 2130969401, 2130969608};
    public static int[] styleableK4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969353, 2130969463};
    public static int[] styleableL4 = new int[]{2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267};
    public static int[] styleableM4 = new int[]{2130968625, 2130968905, 2130969282, 2130969284, 2130969328, 2130969623};
    public static int[] styleableN4 = new int[]{2130969304, 2130969307};
    public static int[] styleableO4 = new int[]{2130968628, 2130968865, 2130969116, 2130969268, 2130969283, 2130969405};
    public static int[] styleableP4 = new int[]{2130968882, 2130969117};
    public static int[] styleableQ4 = new int[]{2130969512, 2130969513, 2130969514};
    public static int[] styleableR4 = new int[]{16843093, 16843097, 16843173, 2130969204, 2130969394};
    public static int[] styleableX4 = new int[]{2130968653, 2130968925, 2130969077, 2130969078, 2130969083, 2130969084, 2130969088, 2130969089, 2130969090, 2130969102, 2130969103, 2130969104, 2130969112, 2130969252};
    public static int[] styleablem5 = new int[]{2130969034, 2130969086, 2130969253};
    public static int[] styleablen5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968679, 2130968897, 2130968898, 2130968916, 2130968925, 2130969034, 2130969078, 2130969080, 2130969082, 2130969083, 2130969084, 2130969085, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969101, 2130969104, 2130969105, 2130969252, 2130969394, 2130969397, 2130969464, 2130969465, 2130969466, 2130969467, 2130969609};
    public static int[] styleableU5 = new int[]{2130968756, 2130969510};
    public static int[] styleableV5 = new int[]{2130968902, 2130968903, 2130968904, 2130969183, 2130969242, 2130969249, 2130969288, 2130969297, 2130969308, 2130969610, 2130969611, 2130969612};
    public static int[] styleableW5 = new int[]{16843126, 16843465, 2130969309};
    public static int[] styleableX5 = new int[]{2130969452};
    public static int[] styleableY5 = new int[]{16842972, 16843551, 2130969155, 2130969283, 2130969638};
    public static int[] styleableZ5 = new int[]{2130969233};
    public static int[] styleableb6 = new int[]{2130969259, 2130969634};
    public static int[] styleablec6 = new int[]{2130969311, 2130969317};
    public static int[] styleabled6 = new int[]{16842948, 16842987, 16842993, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969118, 2130969374, 2130969417, 2130969441};
    public static int[] styleablee6 = new int[]{2130969073};
    public static int[] styleableg6 = new int[]{2130968672};
    public static int[] styleablei6 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968761, 2130968822, 2130968884, 2130969030, 2130969061, 2130969115, 2130969358, 2130969359, 2130969384, 2130969385, 2130969468, 2130969477, 2130969639};
    public static int[] styleablej6 = new int[]{2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857};
    public static int[] styleableu6 = new int[]{2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130969394, 2130969397, 2130969461, 2130969462};
    public static int[] styleablev6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969032, 2130969033, 2130969110, 2130969111, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969577, 2130969578, 2130969579, 2130969583, 2130969614, 2130969615, 2130969616, 2130969618};
    public static int[] styleablew6 = new int[]{2130969414, 2130969415, 2130969416};
    public static int[] styleablex6 = new int[]{16843039, 2130968611, 2130968626, 2130968650, 2130968653, 2130968654, 2130968925, 2130969243};
    public static int[] styleableG6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969348};
    public static int[] styleableH6 = new int[]{16842960, 2130968827};
    public static int[] styleableI6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableJ6 = new int[]{16843161};
    public static int[] styleableK6 = new int[]{2130968885};
    public static int[] styleableL6 = new int[]{16843044, 16843045, 16843074, 2130969406, 2130969425, 2130969478, 2130969479, 2130969481, 2130969574, 2130969575, 2130969576, 2130969613, 2130969620, 2130969621};
    /**
     * Its single id is also at offset 1 of styleablel4 and styleablep4.
     */
    public static int[] styleableM6 = new int[]{2130969633};
    public static int[] styleableN6 = new int[]{16842754, 16842994, 16843087};
    /**
     * Holds 26 ids. They climb by one from 2130969482 to 2130969503, so for offsets 0 to 21 the id
     * is 2130969482 plus the offset, for example offset 21 gives 2130969503. After that,
     * 2130969504 and 2130969506 are skipped, and offset 22 holds 2130969505.
     */
    public static int[] styleableO6 = new int[]{2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969507, 2130969508, 2130969509};
    public static int[] styleableP6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969014, 2130969023, 2130969515, 2130969564};
    public static int[] styleabled7 = new int[]{2130969559};
    public static int[] styleablef7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968951, 2130969036, 2130969037, 2130969038, 2130969039, 2130969044, 2130969045, 2130969046, 2130969047, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969337, 2130969338, 2130969339, 2130969350, 2130969351, 2130969352, 2130969394, 2130969397, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969474, 2130969475, 2130969476};
    public static int[] styleabler8 = new int[]{16842804, 2130968937, 2130968938};
    public static int[] styleablev8 = new int[]{16842927, 16843072, 2130968702, 2130968770, 2130968771, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130969202, 2130969203, 2130969244, 2130969252, 2130969291, 2130969292, 2130969348, 2130969469, 2130969471, 2130969472, 2130969587, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969598, 2130969599};
    public static int[] styleablew8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968653};
    public static int[] styleablex8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static int[] styleabley8 = new int[]{16842960, 2130968643, 2130968824, 2130968825, 2130968920, 2130969117, 2130969280, 2130969328, 2130969442, 2130969622, 2130969624};
    public static int[] styleablez8 = new int[]{2130968827, 2130969369, 2130969370, 2130969371, 2130969372};
    public static int[] styleableA8 = new int[]{16842752, 16842970, 2130969313, 2130969316, 2130969566};
    public static int[] styleableB8 = new int[]{16842964, 2130968653, 2130968654};
    /**
     * Its single id, 16842948, is also the first entry of styleablea2, styleableb2, styleabled2
     * and styleablea3.
     */
    public static int[] styleableC8 = new int[]{16842948};
    /**
     * Three ids. Its first, 16842960, also opens styleablei, styleableH6 and styleabley8.
     */
    public static int[] styleableD8 = new int[]{16842960, 16842994, 16842995};

    /**
     * The check boxes' own attributes: material's MaterialCheckBox table holds both buttonTint and
     * useMaterialThemeColors (appcompat's CompoundButton table has no useMaterialThemeColors).
     */
    public static int[] compoundButtonAttrs = com.google.android.material.R.styleable.MaterialCheckBox;
    /**
     * A position within the MaterialCheckBox table, not within any of the local arrays above, so
     * it is only valid when reading values obtained with compoundButtonAttrs or materialCheckBox.
     */
    public static int compoundButtonTint = com.google.android.material.R.styleable.MaterialCheckBox_buttonTint;
    /**
     * Like compoundButtonTint, a position inside the library's MaterialCheckBox table, read
     * against the same array.
     */
    public static int compoundButtonUseThemeColors = com.google.android.material.R.styleable.MaterialCheckBox_useMaterialThemeColors;
    /**
     * Refers to the same array object as compoundButtonAttrs, since both are assigned the same
     * library field. An element written through either name is visible through the other, and
     * comparing the two with == gives true until one field is reassigned.
     */
    public static int[] materialCheckBox = com.google.android.material.R.styleable.MaterialCheckBox;
    /**
     * Starts with the same value as compoundButtonTint. Being separate non-final fields,
     * reassigning one at runtime does not update the other.
     */
    public static int materialCheckBoxButtonTint = com.google.android.material.R.styleable.MaterialCheckBox_buttonTint;
    /**
     * Starts equal to compoundButtonUseThemeColors and, like it, is only a valid offset into the
     * MaterialCheckBox table it is paired with.
     */
    public static int materialCheckBoxUseMaterialThemeColors = com.google.android.material.R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
