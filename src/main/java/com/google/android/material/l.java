/*
 * Holds a fixed table of public int arrays and int constants that other code reads by field name;
 * there are no methods and no logic. Each int field is a compile-time constant, so javac copies
 * its value into every class that uses it, and reading one does not initialize this class. The
 * arrays are built by the static initializer, in the order they are declared, on the class's first
 * active use, such as the first read of any array field. After that, each array is one object
 * shared by the whole program.
 */
package com.google.android.material;

/**
 * The class is abstract and has only static members, so callers use it through its name rather
 * than through instances, and nothing shown creates one.
 */
public abstract class l {
    /**
     * Holds 29 values, so valid positions run from 0 to 28, and reading a[29] throws
     * ArrayIndexOutOfBoundsException. The reference is final but the elements are not, as for
     * every array field here. A write such as a[0] = x would change what every other reader of
     * this array sees.
     */
    public static final int[] a = { 2130968659, 2130968666, 2130968667, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969059, 2130969094, 2130969096, 2130969135, 2130969264, 2130969273, 2130969283, 2130969284, 2130969288, 2130969317, 2130969351, 2130969484, 2130969645, 2130969709, 2130969729, 2130969730, 2130969954, 2130969958, 2130970113, 2130970127 };
    /**
     * This is a constant expression, so a caller compiled against it keeps the value 3 in its own
     * bytecode. Changing the value here has no effect on that caller until the caller is
     * recompiled as well.
     */
    public static final int A0 = 3;
    public static final int A1 = 25;
    public static final int A2 = 23;
    public static final int A3 = 1;
    public static final int A4 = 9;
    public static final int A6 = 6;
    /**
     * A6 and A7 both hold 6. Duplicate values among these constants are legal, since only the
     * field names must be distinct, so a value alone cannot tell you which constant it came from.
     */
    public static final int A7 = 6;
    public static final int A8 = 14;
    public static final int A9 = 68;
    /**
     * A one-element array, so only b[0] is a valid read and any other index throws.
     */
    public static final int[] b = { 16842931 };
    public static final int B0 = 4;
    public static final int B1 = 26;
    public static final int B3 = 2;
    public static final int B6 = 7;
    public static final int B7 = 7;
    public static final int B8 = 15;
    public static final int B9 = 69;
    public static final int[] c = { 16843071 };
    public static final int C0 = 5;
    public static final int C1 = 27;
    public static final int C2 = 0;
    public static final int C3 = 3;
    public static final int C4 = 0;
    public static final int C6 = 8;
    public static final int C7 = 8;
    public static final int C8 = 16;
    public static final int C9 = 70;
    /**
     * A zero-length array: any index read throws ArrayIndexOutOfBoundsException, and a loop over
     * it runs zero times.
     */
    public static final int[] d = new int[0];
    public static final int D0 = 6;
    public static final int D1 = 28;
    public static final int D2 = 1;
    public static final int D3 = 4;
    public static final int D4 = 1;
    public static final int D6 = 9;
    public static final int D7 = 9;
    public static final int D8 = 17;
    public static final int D9 = 71;
    /**
     * Its first two values match the first two of a, but the two arrays are separate objects.
     * Editing an element in one leaves the other unchanged.
     */
    public static final int[] e = { 2130968659, 2130968666, 2130968911, 2130969264, 2130969958, 2130970127 };
    public static final int E0 = 7;
    public static final int E1 = 29;
    public static final int E3 = 5;
    public static final int E4 = 2;
    public static final int E7 = 10;
    public static final int E8 = 18;
    public static final int E9 = 72;
    public static final int[] f = { 2130969166, 2130969324 };
    public static final int F0 = 8;
    public static final int F1 = 30;
    public static final int F3 = 6;
    public static final int F4 = 3;
    public static final int F5 = 0;
    public static final int F6 = 0;
    public static final int F7 = 11;
    public static final int F8 = 19;
    public static final int F9 = 73;
    public static final int[] g = { 16842994, 2130968761, 2130968764, 2130969472, 2130969473, 2130969641, 2130969879, 2130969897 };
    public static final int G = 0;
    public static final int G0 = 9;
    public static final int G1 = 31;
    public static final int G4 = 4;
    public static final int G5 = 1;
    public static final int G6 = 1;
    public static final int G7 = 12;
    public static final int G8 = 20;

    public static final int[] h0 = { 16843065, 2130969269, 2130969318, 2130969323, 2130969585, 2130969862, 2130969867, 2130970143, 2130970146, 2130970153 };
    public static final int[] r0 = {
        2130968621, 2130968668, 2130969135, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969274, 2130969579, 2130969644, 2130969669, 2130969671, 2130969672,
        2130969784 };
    public static final int[] s0 = { 16843072, 2130969000, 2130969344, 2130969828, 2130969836 };
    public static final int H = 1;
    public static final int H0 = 10;
    public static final int H1 = 32;
    public static final int H3 = 0;
    public static final int H4 = 5;
    public static final int H5 = 2;
    public static final int H6 = 2;
    public static final int H7 = 13;
    public static final int H8 = 21;
    /**
     * Holds the same six values in the same order as j7. Arrays.equals(h, j7) is true, but h == j7
     * is false, so code comparing by identity treats them as different arrays.
     */
    public static final int[] h = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int H9 = 0;
    public static final int I = 2;
    public static final int I0 = 11;
    public static final int I1 = 33;
    public static final int I3 = 1;
    public static final int I4 = 6;
    public static final int I5 = 3;

    public static final int[] i = { 16842960, 16843161 };
    public static final int I6 = 3;
    public static final int I7 = 14;
    public static final int I8 = 22;
    public static final int I9 = 1;
    public static final int J = 3;
    public static final int J0 = 12;
    public static final int J1 = 34;
    public static final int J3 = 2;
    public static final int J4 = 7;
    public static final int J5 = 4;
    public static final int J6 = 4;
    public static final int J7 = 15;
    public static final int J8 = 23;
    public static final int J9 = 2;
    /**
     * Its first value equals the second value of i and the only value of k7. All three are
     * distinct arrays, so a change to that value in one does not carry over to the others.
     */
    public static final int[] j = { 16843161, 16843849, 16843850, 16843851 };
    public static final int K = 4;
    public static final int K0 = 13;
    public static final int K1 = 35;
    public static final int K3 = 3;
    public static final int K4 = 11;
    public static final int K6 = 5;
    public static final int K7 = 16;
    public static final int K8 = 24;
    public static final int L = 5;
    public static final int L0 = 14;
    public static final int L1 = 36;
    public static final int L3 = 4;
    public static final int L4 = 12;
    public static final int L5 = 0;
    public static final int L6 = 6;
    public static final int L7 = 17;
    public static final int L8 = 25;
    public static final int[] k = { 16842964, 16843919, 16844096, 2130969135, 2130969167, 2130969460, 2130969461, 2130969462, 2130969943 };
    public static final int M = 6;
    public static final int M0 = 15;
    public static final int M1 = 37;
    public static final int M3 = 5;
    public static final int M5 = 1;
    public static final int M6 = 9;
    public static final int M7 = 18;
    public static final int M8 = 26;
    public static final int N = 7;
    public static final int N0 = 16;
    public static final int N1 = 39;
    public static final int N3 = 6;
    public static final int N4 = 0;
    public static final int N5 = 2;
    public static final int N6 = 10;
    public static final int N7 = 19;
    public static final int N8 = 27;
    public static final int[] u = { 2130969934, 2130969935, 2130969939, 2130969940 };
    public static final int O = 8;
    public static final int O0 = 17;
    public static final int O1 = 40;
    public static final int O3 = 7;
    public static final int O4 = 1;
    public static final int O5 = 3;
    public static final int O7 = 20;
    public static final int O8 = 28;
    public static final int[] v = { 2130969456, 2130969457, 2130969458 };
    public static final int P = 9;
    public static final int P0 = 18;
    public static final int P1 = 41;
    public static final int P3 = 8;
    public static final int P4 = 2;
    public static final int P5 = 4;
    public static final int P6 = 2;
    public static final int P7 = 21;
    public static final int P8 = 29;
    public static final int Q = 10;
    public static final int Q0 = 19;
    public static final int Q3 = 9;
    public static final int Q4 = 3;
    public static final int Q5 = 5;
    public static final int Q6 = 3;
    public static final int Q7 = 22;
    public static final int Q8 = 30;
    /**
     * Also zero-length, like d. Each new int[0] creates its own object, so d == z is false even
     * though both are empty.
     */
    public static final int[] z = new int[0];
    public static final int R = 11;
    public static final int R0 = 20;
    public static final int R2 = 0;
    public static final int R3 = 10;
    public static final int R4 = 4;
    public static final int R5 = 6;
    public static final int R6 = 4;
    public static final int R7 = 23;
    public static final int R8 = 31;
    public static final int S = 12;
    public static final int S0 = 21;
    public static final int[] A = { 16843033, 2130969922, 2130970109, 2130970111 };
    public static final int S1 = 0;
    public static final int S2 = 1;
    public static final int S3 = 11;
    public static final int S4 = 6;
    public static final int S5 = 7;
    public static final int S6 = 5;
    public static final int S7 = 24;
    public static final int S8 = 32;
    public static final int T = 13;
    public static final int T0 = 23;
    public static final int[] B = { 16843074, 2130970101, 2130970102, 2130970103 };
    public static final int T1 = 1;
    public static final int T3 = 12;
    public static final int T4 = 7;
    public static final int T5 = 8;
    public static final int T6 = 6;
    public static final int T7 = 25;
    public static final int T8 = 33;
    public static final int U = 14;
    public static final int U1 = 2;
    public static final int[] C = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static final int U3 = 13;
    public static final int U4 = 8;
    public static final int U5 = 9;
    public static final int U7 = 26;
    public static final int U8 = 34;
    public static final int[] D = {
        16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969139, 2130969201, 2130969237, 2130969248, 2130969382, 2130969464, 2130970011,
        2130970068 };
    public static final int V = 15;
    public static final int V2 = 0;
    public static final int V3 = 14;
    public static final int V4 = 9;
    public static final int V5 = 10;
    public static final int V8 = 35;
    /**
     * Each element is stored by the static initializer when the class is first initialized. Arrays
     * this long add directly to that one-time setup work, and the work is not repeated on later
     * reads.
     */
    public static final int[] E = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968649, 2130968712, 2130968753,
        2130968754, 2130968755, 2130968756, 2130968757, 2130968766, 2130968767, 2130968854, 2130968865, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130968956, 2130968958, 2130968980, 2130969025, 2130969084, 2130969089,
        2130969090, 2130969098, 2130969103, 2130969123, 2130969124, 2130969128, 2130969129, 2130969131, 2130969283, 2130969306, 2130969468, 2130969469, 2130969470, 2130969471, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480,
        2130969481, 2130969482, 2130969677, 2130969678, 2130969679, 2130969708, 2130969710, 2130969739, 2130969741, 2130969742, 2130969743, 2130969809, 2130969814, 2130969823, 2130969824, 2130969909, 2130969910, 2130969972, 2130970034, 2130970036, 2130970037,
        2130970038, 2130970040, 2130970041, 2130970042, 2130970043, 2130970055, 2130970056, 2130970130, 2130970131, 2130970133, 2130970134, 2130970180, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203,
        2130970204 };
    /**
     * Unlike the array fields around it, this int is inlined into callers at compile time. Its
     * position among the array declarations has no effect on when its value becomes available.
     */
    public static final int W = 16;

    public static final int[] F = { 2130968647, 2130968660, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
        2130969285, 2130969286, 2130969381, 2130969568, 2130969573, 2130969654, 2130969656, 2130970178, 2130970179 };
    public static final int W1 = 0;

    public static final int W3 = 15;
    public static final int W4 = 10;
    public static final int W5 = 11;
    public static final int W7 = 0;
    public static final int W8 = 36;
    public static final int X = 17;
    public static final int X0 = 3;
    public static final int X1 = 1;
    public static final int X3 = 16;
    public static final int X5 = 12;
    public static final int X6 = 0;
    public static final int X7 = 1;
    public static final int X8 = 37;
    public static final int Y = 18;
    public static final int Y3 = 19;
    public static final int Y5 = 13;
    public static final int Y6 = 1;
    public static final int Y7 = 2;
    public static final int Y8 = 38;
    public static final int Z = 19;
    public static final int Z0 = 0;
    public static final int Z1 = 0;
    public static final int Z3 = 20;
    public static final int Z5 = 14;
    public static final int Z6 = 2;
    public static final int Z7 = 3;
    public static final int Z8 = 39;
    public static final int[] k5 = { 16842804, 16844159, 2130969464 };
    public static final int a0 = 20;
    public static final int a2 = 1;
    public static final int a3 = 0;
    public static final int a4 = 21;
    public static final int a5 = 0;
    public static final int a6 = 15;
    public static final int a7 = 3;
    public static final int a8 = 4;
    public static final int a9 = 40;
    public static final int b0 = 21;
    public static final int b2 = 2;
    public static final int b3 = 1;
    public static final int b5 = 1;
    public static final int b7 = 4;
    public static final int b8 = 5;
    public static final int b9 = 41;
    public static final int c0 = 22;
    public static final int c1 = 0;
    public static final int[] X2 = { 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246 };
    public static final int[] Y2 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969236, 2130969247, 2130969248, 2130969249, 2130970165 };
    public static final int[] Z2 = { 16843017, 16843264, 2130969252 };
    public static final int[] d3 = { 16842755, 16842960, 16842961 };
    public static final int[] e3 = { 16842755, 16842961 };
    public static final int[] f3 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] g3 = { 16843173, 16844052 };
    public static final int[] h3 = { 2130968633, 2130968707, 2130968732, 2130969024, 2130969048, 2130969307, 2130969308, 2130969309, 2130969310, 2130969667, 2130969790, 2130969791, 2130969793, 2130970187 };
    public static final int[] i3 = { 2130969514, 2130969515, 2130969516, 2130969669, 2130969671, 2130969672, 2130969674, 2130969676 };
    public static final int[] j3 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969052, 2130969254, 2130969635, 2130969637, 2130970156, 2130970158,
        2130970160 };
    public static final int[] k3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969052, 2130969254, 2130969635, 2130969637, 2130970158, 2130970160, 2130970189,
        2130970190, 2130970191, 2130970192, 2130970193 };
    public static final int[] l3 = { 2130969052, 2130969109, 2130969254, 2130969374, 2130969637, 2130969685, 2130969687, 2130969688, 2130969689, 2130969690, 2130969902, 2130970158 };
    public static final int[] m3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969052, 2130969254, 2130969635, 2130969637, 2130970158, 2130970160, 2130970188,
        2130970189, 2130970190, 2130970191, 2130970192 };
    public static final int[] n3 = { 2130969254, 2130969637, 2130969638, 2130969639, 2130969657, 2130969659, 2130969660, 2130970162, 2130970163, 2130970164, 2130970182, 2130970183, 2130970184 };
    public static final int[] o3 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968692, 2130968693, 2130968694, 2130968849, 2130969005, 2130969006, 2130969258, 2130969393,
        2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
        2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
        2130969426, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969443, 2130969444, 2130969445, 2130969446,
        2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969454, 2130969459, 2130969569, 2130969575, 2130969584, 2130969588 };
    public static final int c3 = 2;
    public static final int c4 = 0;
    public static final int c7 = 5;
    public static final int c8 = 6;
    public static final int c9 = 42;
    public static final int d0 = 23;
    public static final int d1 = 1;
    public static final int d2 = 0;
    public static final int d4 = 1;
    public static final int d5 = 0;
    public static final int d7 = 6;
    public static final int d8 = 7;
    public static final int d9 = 43;
    public static final int e0 = 24;
    public static final int e1 = 3;
    public static final int e2 = 1;
    public static final int e4 = 2;
    public static final int e5 = 1;
    public static final int e7 = 7;
    public static final int e8 = 8;
    public static final int e9 = 44;
    public static final int f0 = 25;
    public static final int f1 = 4;
    public static final int f2 = 2;
    public static final int f4 = 3;
    public static final int f7 = 8;
    public static final int f8 = 9;
    public static final int f9 = 45;
    public static final int g0 = 26;
    public static final int g1 = 5;
    public static final int g2 = 3;
    public static final int g7 = 9;
    public static final int g8 = 10;
    public static final int g9 = 46;
    public static final int h1 = 6;
    public static final int h2 = 4;
    public static final int h4 = 1;
    public static final int h5 = 0;
    public static final int h8 = 12;
    public static final int h9 = 47;
    public static final int i0 = 1;
    public static final int i1 = 7;
    public static final int i2 = 5;
    public static final int i4 = 2;
    public static final int i5 = 1;
    public static final int i8 = 14;
    public static final int i9 = 48;
    public static final int j0 = 2;
    public static final int j1 = 8;
    public static final int j2 = 6;
    public static final int j4 = 3;
    public static final int j5 = 2;
    public static final int j6 = 0;
    public static final int j9 = 49;
    public static final int k0 = 3;
    public static final int k1 = 9;
    public static final int k2 = 7;
    public static final int k4 = 4;
    public static final int k8 = 0;
    public static final int k9 = 50;
    public static final int l = 0;
    public static final int l0 = 4;
    public static final int l1 = 10;
    public static final int l2 = 8;
    public static final int l4 = 5;
    public static final int l5 = 0;
    public static final int l9 = 51;
    public static final int m = 1;
    public static final int m0 = 5;
    public static final int m1 = 11;
    public static final int m2 = 9;
    public static final int m4 = 7;
    public static final int m5 = 1;
    public static final int m8 = 0;
    public static final int m9 = 52;
    public static final int n = 2;
    public static final int n0 = 6;
    public static final int n1 = 12;
    public static final int n2 = 10;
    public static final int n4 = 8;
    public static final int n5 = 2;
    public static final int n6 = 0;
    public static final int n8 = 1;
    public static final int n9 = 53;
    public static final int o = 3;
    public static final int o0 = 7;
    public static final int o1 = 13;
    public static final int o2 = 11;
    public static final int o4 = 9;
    public static final int o7 = 0;
    public static final int o8 = 2;
    public static final int o9 = 54;
    public static final int p = 4;
    public static final int p0 = 8;
    public static final int p1 = 14;
    public static final int p2 = 12;
    public static final int p4 = 10;
    public static final int p8 = 3;
    public static final int p9 = 55;
    public static final int q = 5;
    public static final int q0 = 9;
    public static final int q1 = 15;
    public static final int q2 = 13;
    public static final int q5 = 0;
    public static final int q6 = 0;
    public static final int q7 = 0;
    public static final int q8 = 4;
    public static final int q9 = 56;
    public static final int r = 6;
    public static final int r1 = 16;
    public static final int r2 = 14;
    public static final int r4 = 0;
    public static final int r5 = 1;
    public static final int r7 = 1;
    public static final int r8 = 5;
    public static final int r9 = 57;
    public static final int s = 7;
    public static final int s1 = 17;
    public static final int s2 = 15;
    public static final int s3 = 0;
    public static final int s4 = 1;
    public static final int s5 = 2;
    public static final int s7 = 2;
    public static final int s8 = 6;
    public static final int s9 = 58;
    public static final int t = 8;
    public static final int t0 = 0;
    public static final int t1 = 18;
    public static final int t2 = 16;
    public static final int t3 = 1;
    public static final int t4 = 2;
    public static final int t5 = 3;
    public static final int t8 = 7;
    public static final int t9 = 59;
    public static final int u0 = 1;
    public static final int u1 = 19;
    public static final int u2 = 17;
    public static final int u3 = 2;
    public static final int u4 = 3;
    public static final int u5 = 4;
    public static final int u6 = 0;
    public static final int u7 = 0;
    public static final int u8 = 8;
    public static final int u9 = 60;
    public static final int v0 = 2;
    public static final int v1 = 20;
    public static final int v2 = 18;
    public static final int v4 = 4;
    public static final int v6 = 1;
    public static final int v7 = 1;
    public static final int v8 = 9;
    public static final int v9 = 61;
    public static final int w = 0;
    public static final int w1 = 21;
    public static final int w2 = 19;
    public static final int w4 = 5;
    public static final int w6 = 2;
    public static final int w7 = 2;
    public static final int w8 = 10;
    public static final int w9 = 64;
    public static final int x = 1;
    public static final int x0 = 0;
    public static final int x1 = 22;
    public static final int x2 = 20;
    public static final int x4 = 6;
    public static final int x6 = 3;
    public static final int x7 = 3;
    public static final int x8 = 11;
    public static final int x9 = 65;
    public static final int y = 2;
    public static final int y0 = 1;
    public static final int y1 = 23;
    public static final int y2 = 21;
    public static final int y4 = 7;
    public static final int y6 = 4;
    public static final int y7 = 4;
    public static final int y8 = 12;
    public static final int y9 = 66;
    public static final int z0 = 2;
    public static final int z1 = 24;
    public static final int z2 = 22;
    public static final int z3 = 0;
    public static final int z4 = 8;
    public static final int z6 = 5;
    public static final int z7 = 5;
    public static final int z8 = 13;
    public static final int z9 = 67;
    public static final int[] Y0 = { 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847 };
    public static final int[] a1 = { 16843016, 2130968851, 2130968852, 2130968853 };
    
    public static final int[] b1 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968857, 2130968858, 2130968862, 2130968863, 2130968867, 2130968868, 2130968869, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968882, 2130968883, 
        2130968884, 2130968886, 2130968902, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968910, 2130969153, 2130969270, 2130969291, 2130969298, 2130969788, 2130969828, 2130969836, 2130969874, 2130970057, 2130970075 };
    public static final int[] Q1 = { 2130968856, 2130968878, 2130968879, 2130968880, 2130969825, 2130969898, 2130969901 };
    public static final int[] R1 = { 2130969319, 2130969321, 2130969322 };
    public static final int[] V1 = { 2130968898, 2130968901 };
    public static final int[] Y1 = { 2130968899, 2130969545, 2130969826 };
    public static final int[] c2 = {
        2130968915, 2130968916, 2130968917, 2130969023, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969184, 2130969250, 2130969572, 2130969797,
        2130969799, 2130969944, 2130970113, 2130970115, 2130970116, 2130970123, 2130970126, 2130970129 };
    
    public static final int[] U0 = { 2130968630 };
    public static final int[] V0 = { 2130969738, 2130969859 };
    public static final int[] w0 = {
        16843039, 16843040, 16843840, 2130968668, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969256, 2130969514, 
        2130969515, 2130969516, 2130969669, 2130969671, 2130969672, 2130969676, 2130969828, 2130969836, 2130969861 };
    public static final int[] W0 = {
        16843071, 16843072, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835, 2130969016, 2130969017, 2130969019, 2130969020, 2130969022 };
    public static final int[] v5 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] w5 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 
        2130968612, 2130968614, 2130968632, 2130969009, 2130969299, 2130969300, 2130969655, 2130969863, 2130970136 };
    public static final int[] D5 = { 2130970007, 2130970008, 2130970009 };
    public static final int[] x5 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969724, 2130969947 };
    public static final int[] y5 = { 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594 };
    public static final int[] z5 = { 2130968635, 2130968638, 2130969109, 2130969634, 2130969636, 2130969685, 2130969733, 2130969734, 2130969735, 2130970158 };
    public static final int[] A5 = { 2130969658, 2130969661 };
    public static final int[] B5 = { 2130968642, 2130969049, 2130969385, 2130969595, 2130969635, 2130969876 };
    public static final int[] C5 = { 2130969072, 2130969386 };
    
    public static final int[] E5 = { 16843093, 16843097, 16843173, 2130969513, 2130969828 };
    public static final int[] K5 = {
        2130968615, 2130968668, 2130969135, 2130969340, 2130969341, 2130969346, 2130969347, 2130969352, 2130969353, 2130969354, 2130969366, 2130969367, 2130969368, 2130969369, 2130969380, 2130969578 };
    public static final int[] b6 = { 2130969261, 2130969350, 2130969580, 2130969669, 2130969674, 2130969676, 2130969828, 2130969836 };
    public static final int[] c6 = {
        16842931, 16842964, 16842973, 16843039, 2130968714, 2130969099, 2130969100, 2130969120, 2130969135, 2130969261, 2130969341, 2130969343, 
        2130969345, 2130969346, 2130969347, 2130969349, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969365,
        2130969367, 2130969369, 2130969370, 2130969578, 2130969828, 2130969836, 2130969949, 2130969950, 2130969951, 2130969952, 2130970137 };
    public static final int[] d6 = { 2130968897, 2130970006 };
    public static final int[] e6 = {
        2130968648, 2130969106, 2130969107, 2130969108, 2130969463, 2130969565, 2130969574, 2130969640, 2130969651, 2130969663, 2130969789, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920,
        2130970138, 2130970139, 2130970140 };
    public static final int[] f6 = { 16843126, 16843465, 2130969666 };
    public static final int[] g6 = { 2130969933 };
    public static final int[] h6 = { 16842972, 16843551, 2130969427, 2130969635, 2130970185 };
    public static final int[] i6 = { 2130969545 };
    public static final int[] k6 = { 2130969586, 2130970176 };
    
    public static final int[] l6 = { 2130969668, 2130969675 };
    public static final int[] m6 = { 16842948, 16842987, 16842993, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969387, 2130969787, 2130969907, 2130969924 };
    public static final int[] o6 = { 2130969328 };
    public static final int[] p6 = { 2130968702 };
    public static final int[] r6 = { 16842804, 16843087, 16843088, 2130968668, 2130969073, 2130969075, 2130969135, 2130969251, 2130969271, 2130969644, 2130969945, 2130969946, 2130970112 };
    public static final int[] s6 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636, 2130968637, 2130968650, 2130968658, 2130968668, 2130968902, 2130968999, 
        2130969074, 2130969257, 2130969261, 2130969271, 2130969301, 2130969384, 2130969736, 2130969737, 2130969806, 2130969807, 2130969808, 2130969953, 2130969962,
        2130970171, 2130970186 };
    public static final int[] t6 = { 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039 };
    public static final int[] E6 = { 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969828, 2130969836, 2130969945, 2130969946 };
    public static final int[] O6 = { 16843039, 16843040, 16843840, 2130968668, 2130968697, 2130969028, 2130969828, 2130969836 };
    public static final int[] U6 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969259, 2130969260, 2130969378, 2130969379, 2130969587, 2130970083, 2130970084, 2130970085, 2130970090, 2130970091,
        2130970092, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970104, 2130970105, 2130970106, 2130970143, 2130970144, 2130970145, 2130970150, 2130970151, 2130970152 };
    public static final int[] V6 = { 2130969904, 2130969905, 2130969906 };
    public static final int[] W6 = { 16843039, 2130968613, 2130968639, 2130968665, 2130968668, 2130968669, 2130969135, 2130969566, 2130969828, 2130969836 };
    public static final int[] h7 = { 16842930, 16843126, 16843131, 16843362, 2130969709 };
    public static final int[] i7 = { 16842960, 2130969007 };
    public static final int[] j7 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] k7 = { 16843161 };
    public static final int[] l7 = { 2130969076 };
    public static final int[] m7 = {
        16843044, 16843045, 16843074, 2130969878, 2130969915, 2130969968, 2130969969, 2130969973, 2130970093, 2130970094, 2130970095, 2130970142, 2130970154, 2130970155 };
    public static final int[] n7 = { 2130970172 };
    public static final int[] p7 = { 16842754, 16842994, 16843087 };
    
    public static final int[] t7 = {
        2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 
        2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969999, 2130970000, 2130970002, 2130970003, 2130970004 };
    public static final int[] V7 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969237, 2130969248, 2130970011, 2130970068 };
    public static final int[] j8 = { 2130970063 };
    public static final int[] l8 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727,
        2130968728, 2130968729, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969050, 2130969051, 2130969143, 2130969144, 2130969145, 2130969146,
        2130969147, 2130969148, 2130969149, 2130969150, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969164, 2130969165, 2130969168, 2130969265,
        2130969266, 2130969267, 2130969268, 2130969278, 2130969280, 2130969281, 2130969282, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969697, 2130969698,
        2130969699, 2130969721, 2130969722, 2130969723, 2130969828, 2130969836, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969959,
        2130969960, 2130969961 };
    public static final int[] G9 = { 16842804, 2130969151, 2130969152 };
    public static final int[] K9 = {
        16842927, 16843072, 2130968759, 2130968912, 2130968913, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969484, 2130969486, 2130969567, 2130969578,
        2130969642, 2130969643, 2130969709, 2130969954, 2130969956, 2130969957, 2130970113, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970124, 2130970125 };
    public static final int[] L9 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668, 2130969873 };
    public static final int[] M9 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970156 };
    public static final int[] N9 = { 16842960, 2130968656, 2130969003, 2130969004, 2130969126, 2130969386, 2130969632, 2130969685, 2130969925, 2130970157, 2130970159 };
    public static final int[] O9 = { 2130969007, 2130969780, 2130969781, 2130969782, 2130969783 };
    public static final int[] P9 = { 16842752, 16842970, 2130969670, 2130969673, 2130970081 };
    public static final int[] Q9 = { 16842964, 2130968668, 2130968669 };
    public static final int[] R9 = { 16842948 };
    public static final int[] S9 = { 16842960, 16842994, 16842995 };
    public static final int[] p3 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969096, 2130969101, 2130969577, 2130969869 };
    public static final int[] q3 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] r3 = { 2130969316, 2130969320, 2130970152 };
    
    public static final int[] v3 = { 16843436, 16843437 };
    public static final int[] w3 = { 2130968661, 2130968662, 2130968663, 2130968664, 2130968668 };
    public static final int[] x3 = { 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522 };
    public static final int[] y3 = { 16843296, 16843916, 2130969122, 2130969893, 2130969894, 2130969895, 2130969896 };
    public static final int[] G3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130969034, 2130969135, 2130969288, 2130969292, 2130969293, 2130969295, 2130969299,
        2130969300, 2130969788, 2130969828, 2130969836, 2130969945, 2130969946, 2130970128 };
    public static final int[] b4 = { 16842766, 2130968855, 2130969825, 2130969901 };
    public static final int[] g4 = { 16843277, 2130968668, 2130969068, 2130969069, 2130969070, 2130969071, 2130969653, 2130969740, 2130970206, 2130970207, 2130970208 };
    public static final int[] q4 = { 16843191, 16843192, 16843193, 16843194, 2130969342, 2130969355, 2130969356, 2130969363, 2130969364, 2130969369 };
    public static final int[] B4 = {
        16843237, 2130968832, 2130968857, 2130968859, 2130968860, 2130968861, 2130968862, 2130969788, 2130969828, 2130969836, 2130969936, 2130969945, 2130969946 };
    public static final int[] M4 = {
        16843015, 2130968758, 2130968760, 2130968762, 2130968763, 2130968768, 2130968848, 2130968864, 2130969156, 2130969163, 2130970172 };
    public static final int[] X4 = { 2130969937, 2130969938 };
    public static final int[] Y4 = { 2130969097, 2130969099, 2130969100, 2130969102, 2130969383 };
    public static final int[] Z4 = { 2130968768, 2130970172 };
    /**
     * The two values here appear together in several other arrays, including w0, b6, E6, O6 and
     * W6. Each array keeps its own copy, so changing the pair in c5 does not update any of the
     * others.
     */
    public static final int[] c5 = { 2130969828, 2130969836 };
    public static final int[] f5 = { 2130970086, 2130970087, 2130970088, 2130970089, 2130970147, 2130970148, 2130970149 };
    public static final int[] g5 = { 16843958, 16844159, 2130969464 };
    public static final int[] o5 = { 2130968668, 2130968900, 2130969375 };
    public static final int[] p5 = { 2130969485, 2130969487, 2130969644, 2130969955, 2130970114 };
    public static final int[] W2 = {
        2130969362, 2130969466 };
    
    /**
     * Its single value is also the first element of Q2 at the field below. The two remain
     * independent arrays with different lengths, one and two.
     */
    public static final int[] U2 = {
        2130968695 };
    public static final int[] T2 = {
        16842766, 2130968668, 2130968669, 2130968711, 2130969135, 2130969153, 2130969192, 2130969193, 2130969270, 2130969287, 2130969570,
        2130969725, 2130969788, 2130969828, 2130969836, 2130969874, 2130970170 };
    public static final int[] Q2 = {
        2130968695, 2130968696 };
    /**
     * Its single value also appears in a, r0, k and other arrays above. Reading O2[0] gives the
     * same number as those entries, but from a separate object.
     */
    public static final int[] O2 = {
        2130969135 };
    public static final int[] P2 = {
        2130968914, 2130969135, 2130969177, 2130969178, 2130969270, 2130969874, 2130969889 };
    public static final int[] N2 = {
        2130968644, 2130968645, 2130968689, 2130968923, 2130969114, 2130969255, 2130969908, 2130970082 };
    public static final int[] M2 = {
        2130968646, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969061, 2130969062, 2130969063, 2130969582 };
    public static final int[] L2 = {
        16842931, 2130969388, 2130969389, 2130969390, 2130969439, 2130969452, 2130969453 };
    public static final int[] K2 = {
        2130969376, 2130969942 };
    public static final int[] J2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
        2130968692, 2130968693, 2130968694, 2130968849, 2130969001, 2130969005, 2130969006, 2130969082, 2130969109, 2130969217, 2130969218, 2130969219, 2130969220,
        2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234,
        2130969235, 2130969258, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
        2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
        2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
        2130969431, 2130969432, 2130969433, 2130969435, 2130969436, 2130969437, 2130969438, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
        2130969449, 2130969450, 2130969451, 2130969454, 2130969459, 2130969635, 2130969636, 2130969685, 2130969695, 2130969706, 2130969735, 2130970158, 2130970160 };
    public static final int[] I2 = {
        2130969008, 2130969700 };
    public static final int[] H2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694, 2130968849, 2130968890, 2130968891,
        2130968892, 2130968893, 2130968894, 2130969002, 2130969005, 2130969006, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
        2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969258,
        2130969385, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
        2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
        2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427,
        2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969443,
        2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969454, 2130969455, 2130969459  };
    /**
     * Shares a long run of identical values with J2 and H2, yet each is built separately by the
     * static initializer. Each therefore takes its own memory and can be changed without affecting
     * the others.
     */
    public static final int[] G2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 
        16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638, 
        2130968692, 2130968693, 2130968694, 2130968849, 2130969005, 2130969006, 2130969109, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 
        2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 
        2130969235, 2130969258, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
        2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
        2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
        2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969443, 2130969444, 2130969445,
        2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969454, 2130969459, 2130969635, 2130969636, 2130969685, 2130969695, 2130969706, 
        2130969733, 2130969734, 2130969735, 2130970156, 2130970158, 2130970160, 2130970185 };
    public static final int[] F2 = {
        16843015, 2130968758, 2130968768, 2130968769 };
    public static final int[] E2 = {
        16843173, 16843551, 16844359, 2130968631, 2130969377 };
    
    /**
     * The last field declared, so the static initializer stores it after every other array. A
     * reader that triggers initialization sees it only once that whole initializer has finished.
     */
    public static final int[] B2 = { 2130969391, 2130969392 };
}
