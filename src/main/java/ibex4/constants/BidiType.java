package ibex4.constants;

/**
 * Bidirectional character types of the Unicode Bidirectional Algorithm.
 */
public class BidiType {
    public static final int
        /* input types */
        UNKNOWN = 0,
        L = 1,
        LRE = 2,
        LRO = 3,
        R = 4,
        AL = 5,
        RLE = 6,
        RLO = 7,
        PDF = 8,
        EN = 9,
        ES = 10,
        ET = 11,
        AN = 12,
        CS = 13,
        NSM = 14,
        BN = 15,
        B = 16,
        S = 17,
        WS = 18,
        ON = 19;
}
