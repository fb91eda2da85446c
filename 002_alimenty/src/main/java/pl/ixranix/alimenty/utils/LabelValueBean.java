package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A label and a value for an option of a select list on a page.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LabelValueBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String[] MIESIACE = {"styczeń", "luty", "marzec", "kwiecień", "maj", "czerwiec", "lipiec", "sierpień",
            "wrzesień", "październik", "listopad", "grudzień"};

    private String label;
    private String value;

    /**
     * The twelve months: the Polish name as the label, the two-digit number ("01" .. "12") as the
     * value.
     */
    public static List<LabelValueBean> getMiesiaceLabel() {
        List<LabelValueBean> miesiace = new ArrayList<>();
        for (int i = 0; i < MIESIACE.length; i++) {
            miesiace.add(new LabelValueBean(MIESIACE[i], String.format("%02d", i + 1)));
        }
        return miesiace;
    }
}
