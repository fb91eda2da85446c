package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

/**
 * Tells a Polish address from a foreign one; the values carry no data.
 */
public enum RodzajAdresu {
    POLSKI,
    ZAGRANICZNY;
}
