/*
 * Holds two sets of static data: int constants whose values run from 0 to 58, and int arrays of 1
 * to 59 elements each. An element is read as array[index]; for example, attrIdsH3[attrIdsM4] gives
 * 2130969348, the last element of the longest array. Nothing inside the class pairs a constant
 * with an array or checks one against the other, so an index is only usable with arrays longer
 * than its value. Each array lists its elements in ascending order, with the eight-digit values
 * before the ten-digit ones.
 */
package app.resources.ids;

/**
 * Declared final with only static members, so its data is read through the class name and no
 * instance carries state. The int fields are compile-time constants, so the Java compiler copies
 * their values into every class that reads them. A changed value therefore reaches callers only
 * once those classes are recompiled, while the arrays are read at run time and need no such step.
 */
public final class ResourceIds {

    // indices into the attribute arrays below

    public final static int attrIdsAId=5;
    /**
     * Values repeat freely among the constants: attrIdsA0 and attrIdsE2 are both 4, and 0 appears
     * under many names. Two constants holding the same number are therefore not tied to the same
     * element; what each selects depends on the array it is applied to.
     */
    public final static int attrIdsA0=4;
    /**
     * An index of 8 needs an array of at least nine elements. On a shorter one, such as the
     * two-element attrIdsj, reading position 8 throws ArrayIndexOutOfBoundsException at run time
     * rather than failing to compile.
     */
    public final static int attrIdsA1=8;
    public final static int attrIdsA2=0;
    public final static int attrIdsA3=6;
    /**
     * The constants ending in 4 each hold a distinct value: attrIdsa4 to attrIdsz4 run 18 to 43,
     * attrIdsA4 to attrIdsE4 run 44 to 48, attrIdsF4 to attrIdsM4 run 51 to 58, and attrIdsO4,
     * attrIdsP4 and attrIdsQ4 take 0, 1 and 2. That leaves 3 to 17, 49 and 50 unused. Any value of
     * 40 or more fits only attrIdsH3, the one array with more than 40 elements.
     */
    public final static int attrIdsA4=44;

    public final static int attrIdsB=6;
    public final static int attrIdsB0=5;
    public final static int attrIdsB1=9;
    public final static int attrIdsB2=1;
    public final static int attrIdsB3=7;
    public final static int attrIdsB4=45;

    public final static int attrIdsC=7;
    public final static int attrIdsC0=6;
    public final static int attrIdsC2=2;
    public final static int attrIdsC3=8;
    public final static int attrIdsC4=46;

    public final static int attrIdsD=8;
    public final static int attrIdsD1=0;
    public final static int attrIdsD2=3;
    public final static int attrIdsD3=9;
    public final static int attrIdsD4=47;

    public final static int attrIdsE=9;
    public final static int attrIdsE0=0;
    public final static int attrIdsE1=1;
    public final static int attrIdsE2=4;
    public final static int attrIdsE3=10;
    public final static int attrIdsE4=48;

    public final static int attrIdsF0=1;
    public final static int attrIdsF1=2;
    public final static int attrIdsF2=5;
    public final static int attrIdsF3=12;
    public final static int attrIdsF4=51;

    public final static int attrIdsG=3;
    public final static int attrIdsG1=3;
    public final static int attrIdsG2=6;
    public final static int attrIdsG3=14;
    public final static int attrIdsG4=52;

    public final static int attrIdsH0=0;
    public final static int attrIdsH1=4;
    public final static int attrIdsH2=7;
    public final static int attrIdsH4=53;

    /**
     * Zero is valid for every array here, since none is empty; the one-element arrays attrIdsG0,
     * attrIdsN1, attrIdsV2 and attrIdsX2 accept no other index.
     */
    public final static int attrIdsI=0;
    /**
     * Named with an Id suffix because attrIdsI1 is the name of an array below, and a Java class
     * cannot declare two fields with one name. attrIdsAId, attrIdsR1Id, attrIdsT3Id, attrIdsUId,
     * attrIdsV0Id, attrIdsV2Id, attrIdsX2Id and attrIdsZ2Id follow the same pattern beside their
     * arrays.
     */
    public final static int attrIdsI1Id=8;
    public final static int attrIdsI2=8;
    public final static int attrIdsI3=0;
    public final static int attrIdsI4=54;

    public final static int attrIdsJ=1;
    public final static int attrIdsJ0=0;
    public final static int attrIdsJ1=9;
    public final static int attrIdsJ2=9;
    public final static int attrIdsJ3=1;
    public final static int attrIdsJ4=55;
    public final static int attrIdsK=2;
    public final static int attrIdsK0=1;
    public final static int attrIdsK3=2;
    public final static int attrIdsK4=56;

    public final static int attrIdsL=3;
    public final static int attrIdsL1=0;
    public final static int attrIdsL2=0;
    public final static int attrIdsL3=3;
    public final static int attrIdsL4=57;

    public final static int attrIdsM=4;
    public final static int attrIdsM0=0;
    public final static int attrIdsM1=1;
    public final static int attrIdsM2=1;
    public final static int attrIdsM3=4;
    public final static int attrIdsM4=58;

    public final static int attrIdsN=5;
    public final static int attrIdsN0=1;
    public final static int attrIdsN2=2;
    public final static int attrIdsN3=5;

    public final static int attrIdsO=6;
    public final static int attrIdsO0=2;
    public final static int attrIdsO1=0;
    public final static int attrIdsO2=3;
    public final static int attrIdsO3=6;
    public final static int attrIdsO4=0;

    public final static int attrIdsP=7;
    public final static int attrIdsP2=4;
    public final static int attrIdsP3=7;
    public final static int attrIdsP4=1;

    public final static int attrIdsQ=8;
    public final static int attrIdsQ0=0;
    public final static int attrIdsQ1=0;
    public final static int attrIdsQ2=5;
    public final static int attrIdsQ3=8;
    public final static int attrIdsQ4=2;
    public final static int attrIdsR=9;
    public final static int attrIdsR0=1;
    public final static int attrIdsR1Id=1;
    public final static int attrIdsR2=6;
    public final static int attrIdsR3=9;
    public final static int attrIdsS=10;
    public final static int attrIdsS0=2;
    public final static int attrIdsS2=7;
    public final static int attrIdsS3=10;
    public final static int attrIdsT=11;
    public final static int attrIdsT0=3;
    public final static int attrIdsT1=0;
    public final static int attrIdsT3Id=11;
    public final static int attrIdsUId=12;
    public final static int attrIdsU0=4;
    public final static int attrIdsU1=1;
    public final static int attrIdsU2=0;
    public final static int attrIdsU3=12;
    public final static int attrIdsV=13;
    public final static int attrIdsV0Id=5;
    public final static int attrIdsV2Id=1;
    public final static int attrIdsV3=13;
    public final static int attrIdsW=14;
    public final static int attrIdsW0=6;
    public final static int attrIdsW1=0;
    public final static int attrIdsW2=2;
    public final static int attrIdsW3=14;
    public final static int attrIdsX=15;
    public final static int attrIdsX0=7;
    public final static int attrIdsX1=1;
    public final static int attrIdsX2Id=3;
    public final static int attrIdsX3=15;
    public final static int attrIdsY=16;
    public final static int attrIdsY0=8;
    public final static int attrIdsY1=2;
    public final static int attrIdsY2=4;
    public final static int attrIdsY3=16;
    public final static int attrIdsZ=17;
    public final static int attrIdsZ0=9;
    public final static int attrIdsZ2Id=5;
    public final static int attrIdsZ3=17;
    public final static int attrIdsa0=18;
    public final static int attrIdsa1=10;
    public final static int attrIdsa2=0;
    public final static int attrIdsa3=6;
    public final static int attrIdsa4=18;
    public final static int attrIdsb=0;
    public final static int attrIdsb0=19;
    public final static int attrIdsb1=11;
    public final static int attrIdsb2=1;
    public final static int attrIdsb3=7;
    public final static int attrIdsb4=19;
    public final static int attrIdsc=1;
    public final static int attrIdsc0=20;
    public final static int attrIdsc1=12;
    public final static int attrIdsc2=2;
    public final static int attrIdsc3=8;
    public final static int attrIdsc4=20;
    public final static int attrIdsd=2;
    public final static int attrIdsd0=21;
    public final static int attrIdsd1=13;
    public final static int attrIdsd2=3;
    public final static int attrIdsd3=9;
    public final static int attrIdsd4=21;
    public final static int attrIdse=3;
    public final static int attrIdse0=22;
    public final static int attrIdse1=14;
    public final static int attrIdse2=4;
    public final static int attrIdse3=10;
    public final static int attrIdse4=22;
    public final static int attrIdsf=4;
    public final static int attrIdsf0=23;
    public final static int attrIdsf1=15;
    public final static int attrIdsf2=5;
    public final static int attrIdsf3=11;
    public final static int attrIdsf4=23;
    public final static int attrIdsg=5;
    public final static int attrIdsg0=24;
    public final static int attrIdsg1=18;
    public final static int attrIdsg2=6;
    public final static int attrIdsg3=12;
    public final static int attrIdsg4=24;
    public final static int attrIdsh=6;
    public final static int attrIdsh0=25;
    public final static int attrIdsh1=19;
    public final static int attrIdsh2=7;
    public final static int attrIdsh3=13;
    public final static int attrIdsh4=25;
    public final static int attrIdsi=7;
    public final static int attrIdsi0=26;
    public final static int attrIdsi2=8;
    public final static int attrIdsi3=14;
    public final static int attrIdsi4=26;
    public final static int attrIdsj0=27;
    public final static int attrIdsj1=1;
    public final static int attrIdsj2=9;
    public final static int attrIdsj3=15;
    public final static int attrIdsj4=27;
    public final static int attrIdsk=0;
    public final static int attrIdsk0=28;
    public final static int attrIdsk1=2;
    public final static int attrIdsk2=10;
    public final static int attrIdsk3=16;
    public final static int attrIdsk4=28;
    public final static int attrIdsl=1;
    public final static int attrIdsl0=29;
    public final static int attrIdsl1=3;
    public final static int attrIdsl2=11;
    public final static int attrIdsl3=17;
    public final static int attrIdsl4=29;
    public final static int attrIdsm0=30;
    public final static int attrIdsm1=4;
    public final static int attrIdsm2=12;
    public final static int attrIdsm3=18;
    public final static int attrIdsm4=30;
    /**
     * The single-letter constants restart at 0 more than once (attrIdsb, attrIdsk, attrIdsn and
     * attrIdsv are all 0), so a value can't be inferred from declaration order and has to be read
     * from its own line.
     */
    public final static int attrIdsn=0;
    public final static int attrIdsn0=31;
    public final static int attrIdsn1=5;
    public final static int attrIdsn2=13;
    public final static int attrIdsn3=19;
    public final static int attrIdsn4=31;
    public final static int attrIdso=1;
    public final static int attrIdso0=32;
    public final static int attrIdso1=6;
    public final static int attrIdso2=14;
    public final static int attrIdso3=20;
    public final static int attrIdso4=32;
    public final static int attrIdsp=2;
    public final static int attrIdsp0=33;
    public final static int attrIdsp1=7;
    public final static int attrIdsp2=15;
    public final static int attrIdsp3=21;
    public final static int attrIdsp4=33;
    public final static int attrIdsq=3;
    public final static int attrIdsq0=34;
    public final static int attrIdsq1=8;
    public final static int attrIdsq2=16;
    public final static int attrIdsq3=22;
    public final static int attrIdsq4=34;
    public final static int attrIdsr=4;
    public final static int attrIdsr0=35;
    public final static int attrIdsr2=17;
    public final static int attrIdsr3=23;
    public final static int attrIdsr4=35;
    public final static int attrIdss=5;
    /**
     * Among the constants ending in 0, the run from attrIdsa0 (18) climbs by one to attrIdsr0 (35)
     * and then resumes at 37, so no such name holds 36.
     */
    public final static int attrIdss0=37;
    public final static int attrIdss1=0;
    public final static int attrIdss2=18;
    public final static int attrIdss3=24;
    public final static int attrIdss4=36;
    public final static int attrIdst=6;
    public final static int attrIdst0=38;
    public final static int attrIdst1=1;
    public final static int attrIdst2=19;
    public final static int attrIdst4=37;
    public final static int attrIdsu0=39;
    public final static int attrIdsu1=2;
    public final static int attrIdsu2=20;
    public final static int attrIdsu3=0;
    public final static int attrIdsu4=38;
    public final static int attrIdsv=0;
    public final static int attrIdsv1=3;
    public final static int attrIdsv3=1;
    public final static int attrIdsv4=39;
    public final static int attrIdsw=1;
    public final static int attrIdsw0=0;
    public final static int attrIdsw1=4;
    public final static int attrIdsw2=0;
    public final static int attrIdsw3=2;
    public final static int attrIdsw4=40;
    public final static int attrIdsx=2;
    public final static int attrIdsx0=1;
    public final static int attrIdsx1=5;
    public final static int attrIdsx3=3;
    public final static int attrIdsx4=41;
    public final static int attrIdsy=3;
    public final static int attrIdsy0=2;
    public final static int attrIdsy1=6;
    public final static int attrIdsy2=0;
    public final static int attrIdsy3=4;
    public final static int attrIdsy4=42;
    public final static int attrIdsz=4;
    public final static int attrIdsz0=3;
    public final static int attrIdsz1=7;
    public final static int attrIdsz3=5;
    public final static int attrIdsz4=43;

    // attribute id arrays

    public final static int attrIdsA[]={16842964,16843919,16844096,2130968886,2130968906,2130969118,2130969119,2130969336};

    /**
     * Elements are reached by position, so inserting or removing an entry in any of these arrays
     * shifts every later element. A constant that pointed past the change would then select a
     * different value.
     */
    public final static int attrIdsj[]={2130969115,2130969116};

    /**
     * The final modifier fixes only the array reference: an assignment such as attrIdsm[0] = 1
     * still compiles in any class, and since every reader shares this one array the new value
     * would be seen everywhere.
     */
    public final static int attrIdsm[]={2130968639,2130968650,2130968652,2130968988,2130969162,2130969197,2130969486};

    /**
     * Values can recur across arrays at different positions. 2130969288 and 2130969291 sit at 9
     * and 10 here, at 35 and 36 in attrIdsH, 16 and 17 in attrIdsP0, 5 and 6 in attrIdsC1, 0 and 1
     * in attrIdsP1, and 49 and 50 in attrIdsH3. An index for a shared value must therefore come
     * from the array being read.
     */
    public final static int attrIdsU[]={16843840,2130968648,2130968659,2130968660,2130968661,2130968662,2130968664,2130968665,2130968666,2130969288,2130969291};

    public final static int attrIdsF[]={16843071,16843072,2130968699,2130968700,2130968701,2130968704,2130968705,2130968708,2130968805,2130968806,2130968807,2130968808,2130968809};

    /**
     * Forty elements, positions 0 to 39: the first six are eight-digit values and the remaining
     * thirty-four are ten-digit.
     */
    public final static int attrIdsH[]={16842804,16842904,16842923,16843039,16843087,16843237,2130968714,2130968715,2130968717,2130968719,2130968720,2130968721,2130968723,2130968724,2130968725,2130968726,2130968727,2130968728,2130968729,2130968734,2130968735,2130968736,2130968738,2130968746,2130968747,2130968748,2130968749,2130968750,2130968751,2130968752,2130968897,2130968979,2130968992,2130968996,2130969257,2130969288,2130969291,2130969303,2130969434,2130969437};

    public final static int attrIdsV0[]={2130968713,2130968730,2130968731,2130968732,2130969287,2130969309,2130969310};

    public final static int attrIdsD0[]={2130968657,2130968658};

    /**
     * One element, so only position 0 is valid; it repeats the first element of attrIdsD0.
     */
    public final static int attrIdsG0[]={2130968657};

    public final static int attrIdsI0[]={2130969030,2130969121};

    public final static int attrIdsL0[]={16843017,16843264,2130968966};

    /**
     * Twenty elements, positions 0 to 19. The first four equal the first four of attrIdsR1, so
     * positions 0 to 3 read the same value from either array; from position 4 on they differ.
     */
    public final static int attrIdsP0[]={16843191,16843192,16843193,16843194,16843237,2130968648,2130968649,2130968819,2130968886,2130968991,2130968993,2130968994,2130968995,2130968997,2130968998,2130969257,2130969288,2130969291,2130969338,2130969339};

    /**
     * Holds the largest value of any array here, 2130969509, which is still below the int maximum
     * of 2147483647, so every element fits the declared int type without overflow.
     */
    public final static int attrIdsI1[]={16843277,2130968845,2130968846,2130968847,2130968848,2130969247,2130969507,2130969508,2130969509};

    public final static int attrIdsR1[]={16843191,16843192,16843193,16843194,2130969014,2130969023,2130969024,2130969031,2130969032,2130969036};

    public final static int attrIdsC1[]={16843237,2130968702,2130968714,2130968716,2130969257,2130969288,2130969291,2130969332,2130969338,2130969339};

    public final static int attrIdsK1[]={2130968697,2130969485};

    /**
     * Holds only the last element of attrIdsK1, found there at position 1 and here at position 0.
     */
    public final static int attrIdsN1[]={2130969485};

    public final static int attrIdsP1[]={2130969288,2130969291};

    public final static int attrIdsS1[]={16844159,2130969120};

    /**
     * Matches attrIdsS1 with one smaller value added in front, so each shared value sits one
     * position later: 2130969120 is at 1 in attrIdsS1 and at 2 here.
     */
    public final static int attrIdsV1[]={16842804,16844159,2130969120};

    public final static int attrIdsZ1[]={16842964,16842973,16843039,2130968886,2130968972,2130969013,2130969015,2130969017,2130969018,2130969019,2130969020,2130969023,2130969024,2130969025,2130969026,2130969027,2130969028,2130969029,2130969033,2130969036,2130969170};

    public final static int attrIdsV2[]={2130969009};

    public final static int attrIdsX2[]={2130968663};

    public final static int attrIdsZ2[]={2130968814,2130968815,2130968816,2130968817,2130968818,2130968820,2130968821,2130968822,2130968823,2130968824};

    public final static int attrIdsK2[]={16843039,2130968608,2130968624,2130968644,2130968648,2130968649,2130968886,2130969160};

    /**
     * Twenty-five elements that rise by one except for a skip from 2130969376 to 2130969378.
     * Position p holds 2130969355 + p for p up to 21, and 2130969356 + p from 22 to 24; for
     * example, position 23 holds 2130969379.
     */
    public final static int attrIdsT2[]={2130969355,2130969356,2130969357,2130969358,2130969359,2130969360,2130969361,2130969362,2130969363,2130969364,2130969365,2130969366,2130969367,2130969368,2130969369,2130969370,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969378,2130969379,2130969380};

    public final static int attrIdsT3[]={16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130968955,2130968963,2130969409,2130969436};

    /**
     * Fifty-nine elements, positions 0 to 58, making it the only array here that takes indices of
     * 40 or more; attrIdsM4, at 58, reaches its last element, 2130969348.
     */
    public final static int attrIdsH3[]={16842766,16842906,16843088,2130968673,2130968674,2130968675,2130968676,2130968677,2130968678,2130968679,2130968680,2130968681,2130968682,2130968683,2130968825,2130968826,2130968827,2130968828,2130968829,2130968830,2130968889,2130968890,2130968891,2130968892,2130968893,2130968894,2130968898,2130968899,2130968900,2130968901,2130968902,2130968903,2130968904,2130968974,2130968975,2130968976,2130968977,2130968982,2130968983,2130968984,2130968985,2130969216,2130969217,2130969218,2130969219,2130969220,2130969236,2130969237,2130969238,2130969288,2130969291,2130969324,2130969325,2130969326,2130969327,2130969328,2130969346,2130969347,2130969348};

    /**
     * Written public static final rather than public final static; Java accepts modifiers in
     * either order, so this array behaves like the others.
     */
    public static final int attrIdsN4[]={16842804,2130968895,2130968896};
}
