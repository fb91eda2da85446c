/*
 * Holds a header, footer and column template for a payout method. The first call to any of the
 * four column getters parses szablon once and fills all four caches, and later changes to szablon
 * do not reset them. The three Boolean flags read as false when they are unset.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

public class NaglowekStopka {
    @Getter
    @Setter
    private String sposobWyplaty;
    @Getter
    @Setter
    private String naglowek;
    @Getter
    @Setter
    private String stopka;
    @Getter
    @Setter
    private String szablon;
    @Setter
    private Boolean podsumowanie;
    @Setter
    private Boolean naglowekNaKazdej;
    @Setter
    private Boolean stopkaNaKazdej;

    /**
     * These are parallel caches: index i of each list describes the same column, and null means
     * szablon has not been parsed yet.
     */
    private List<Integer> positions = null;
    private List<Integer> widths = null;
    private List<String> titles = null;
    private Integer totalWidth = null;

    /**
     * firstNonNull substitutes false for an unset flag, so this getter never returns null.
     */
    public Boolean getPodsumowanie() {
        return MoreObjects.firstNonNull(podsumowanie, false);
    }

    public Boolean getNaglowekNaKazdej() {
        return MoreObjects.firstNonNull(naglowekNaKazdej, false);
    }

    public Boolean getStopkaNaKazdej() {
        return MoreObjects.firstNonNull(stopkaNaKazdej, false);
    }

    public List<Integer> getP() {
        if (this.positions == null) {
            ustawPTW();
        }
        return positions;
    }

    public List<Integer> getW() {
        if (this.widths == null) {
            ustawPTW();
        }
        return widths;
    }

    public List<String> getT() {
        if (this.titles == null) {
            ustawPTW();
        }
        return titles;
    }

    /**
     * Sum of the kept widths: for "{p:0,w:5,t:'A'}{p:5,w:0,t:'B'}{p:5,w:7,t:'C'}" it is 12, and
     * column B is dropped.
     */
    public Integer getWw() {
        if (this.totalWidth == null) {
            ustawPTW();
        }
        return totalWidth;
    }

    // Parses entries of the form {p:<n>,w:<n>,t:'<text>'} from szablon; only entries with a positive width are kept.
    private void ustawPTW() {
        this.positions = new ArrayList<>();
        this.widths = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.totalWidth = 0;
        Pattern pattern = Pattern.compile("[{](.*?)[}]");
        // szablon must be non-null here, because Pattern.matcher throws NullPointerException on
        // null input.
        Matcher matcher = pattern.matcher(this.szablon);
        while (matcher.find()) {
            Pattern fieldPattern = Pattern.compile("p:(\\d+),w:(\\d+),t:'(.*?)'");
            Matcher fieldMatcher = fieldPattern.matcher(matcher.group(1));
            // A brace group that lacks the p, w, t sequence is skipped; find also accepts other
            // text around that sequence inside the braces.
            if (fieldMatcher.find()) {
                // A digit run beyond the int range makes valueOf throw NumberFormatException.
                Integer position = Integer.valueOf(fieldMatcher.group(1));
                Integer width = Integer.valueOf(fieldMatcher.group(2));
                String title = fieldMatcher.group(3);
                if (width > 0) {
                    this.positions.add(position);
                    this.widths.add(width);
                    this.titles.add(title);
                    this.totalWidth += width;
                }
            }
        }
    }
}
