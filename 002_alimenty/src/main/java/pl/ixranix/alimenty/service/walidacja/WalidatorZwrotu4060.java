package pl.ixranix.alimenty.service.walidacja;

import java.util.Date;

import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.utils.DateUtils;

public interface WalidatorZwrotu4060 {

    /**
     * Parsed once when the interface is loaded. The implementation compares against it
     * inclusively, so a payment made on that day passes.
     */
    Date DATA_WEJSCIA_W_ZYCIE_USTAWY = DateUtils.parse("2015-09-18");

    /**
     * <p>Zwraca <code>true</code> jeżeli data wpłaty zwrotu za alimenty albo (o ile jest) data księgowania
     * jest nie wcześniejsza niż data wejścia w życie ustawy
     *
     * @param zwrot zwrot za alimenty
     * @return <code>true</code> jeżeli walidacja przejdzie pomyślnie
     */
    boolean czyDataZwrotuJestPoprawna(DluznikZwrot zwrot);

    /**
     * <p>Zwraca <code>true</code> jeżeli kwota zwrotu nie przekracza zadłużenia dłużnika wraz z odsetkami</p>
     *
     * @param zwrot zwrot za alimenty
     * @return <code>true</code> jeżeli sprawdzenie się powiodło
     */
    boolean czyKwotaZwrotuNiePrzekraczaKwotyZadluzenia(DluznikZwrot zwrot);

    /**
     * <p>Zwraca <code>true</code> jeżeli suma poszczególnych składowych zwrotu odpowiada kwocie zwrotu</p>
     *
     * @param zwrot zwrot za alimenty
     * @return <code>true</code> jeżeli walidacja przejdzie pomyślnie
     */
    boolean czySumaSkladowychZwrotuJestTakaJakKwotaZwrotu(DluznikZwrot zwrot);
}
