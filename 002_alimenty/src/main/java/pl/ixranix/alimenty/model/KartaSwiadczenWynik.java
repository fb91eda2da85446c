/*
 * Lombok data holder for a benefits card result: amounts per month and a list of entitled persons
 * as key-value maps.
 */
package pl.ixranix.alimenty.model;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class KartaSwiadczenWynik {
    private Map<YearMonth, BigDecimal> kwotyZaMiesiac;
    private List<HashMap<String, Object>> osobyUprawnione;
}
