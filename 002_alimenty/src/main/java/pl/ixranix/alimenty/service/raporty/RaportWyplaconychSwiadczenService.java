/*
 * Builds report rows of paid benefits for a date range, year and month, each row as a
 * column-to-value map.
 */
package pl.ixranix.alimenty.service.raporty;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RaportWyplaconychSwiadczenService {

    List<Map<String, Object>> generujRaportWPodziale4060(Date dataOd, Date dataDo, Integer rok, Integer miesiac);

    List<Map<String, Object>> generujRaportWPodziale202060(Date dataOd, Date dataDo, Integer rok, Integer miesiac);
}
