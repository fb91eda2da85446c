package pl.ixranix.alimenty.mapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

/**
 * Mapper zaświadczeń o bezskuteczności egzekucji
 */
@Mapper
public interface ZaswiadczenieBezskutecznoscMapper {

    /**
     * Zapisuje zaświadczenie
     *
     * @param zaswiadczenie Zaświadczenie
     */
    public void wstaw(ZaswiadczenieBezskutecznosc zaswiadczenie);

    /**
     * Aktualizuje zaświadczenie
     *
     * @param zaswiadczenie Zaświadczenie
     */
    public void aktualizuj(ZaswiadczenieBezskutecznosc zaswiadczenie);

    /**
     * Znajduje zaświadczenie o podanym identyfikatorze
     *
     * @param id Identyfikator
     */
    public ZaswiadczenieBezskutecznosc znajdzPoId(Integer id);

    /**
     * Znajduje wszystkie zaświadczenia o podanym identyfikatorze
     * komornika
     *
     * @param idKomornika Identyfikator komornika
     */
    public List<ZaswiadczenieBezskutecznosc> znajdzPoKomornikId(Integer idKomornika);

    /**
     * Znajduje zaświadczenie o podanym identyfikatorze dłużnika oraz
     * o podanych identyfikatorach wierzycieli
     *
     * @param idDluznika             Identyfikator dłużnika
     * @param dataOd                 Zakres daty, od
     * @param dataDo                 Zakres daty, do
     * @param idWierzycieli          Identyfikatory wierzycieli
     * @param okresSwiadczeniowy     Okres świadczeniowy
     * @return Znalezione zaświadczenie
     */
    public ZaswiadczenieBezskutecznosc znajdzDlugPoIdDluznika(@Param("idDluznika") Integer idDluznika,
                                                              @Param("dataOd") Date dataOd,
                                                              @Param("dataDo") Date dataDo,
                                                              @Param("idWierzycieli") List<Integer> idWierzycieli,
                                                              @Param("okresSwiadczeniowy") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * Znajduje aktualne zaświadczenia o podanym identyfikatorze dłużnika
     *
     * @param idDluznika Identyfikator dłużnika
     * @return Znalezione zaświadczenia
     */
    public List<ZaswiadczenieBezskutecznosc> znajdzAktualnePoDluznikId(Integer idDluznika);

    /**
     * Znajduje aktualne zaświadczenia o podanym identyfikatorze dłużnika, okresie
     *
     * @param idDluznika Identyfikator dłużnika
     * @param okresSwiadczeniowy Okres świadczeniowy
     * @return Znalezione zaświadczenia
     */
    public List<ZaswiadczenieBezskutecznosc> znajdzAktualnePoDluznikIdIOkresie(@Param("idDluznika") Integer idDluznika,
    		@Param("okres") OkresSwiadczeniowy okresSwiadczeniowy);

    /**
     * Kasuje zaświadczenie
     *
     * @param idZaswiadczenia Identyfikator zaświadczenia
     * @return Liczba skasowanych wierszy
     */
    public Integer usun(Integer idZaswiadczenia);

    /**
     * Znajduje KMP dla wierzyciela i dłużnika na datę wniosku
     *
     * @param idWierzyciela Identyfikator wierzyciela
     * @param idDluznika    Identyfikator dłużnika
     * @param dataWniosku   Data wniosku
     */
    public String kmpWierzycielDluznik(@Param("idWierzyciela") Integer idWierzyciela,
            @Param("idDluznika") Integer idDluznika,
            @Param("dataWniosku") Date dataWniosku);

    /**
     * Znajduje dane KMP i komornika dla wierzyciela i dłużnika na datę wniosku
     *
     * @param idWierzyciela Identyfikator wierzyciela
     * @param idDluznika    Identyfikator dłużnika
     * @param dataWniosku   Data wniosku
     */
    public Map<String, Object> kmpKomornikWierzycielDluznik(@Param("idWierzyciela") Integer idWierzyciela,
            @Param("idDluznika") Integer idDluznika,
            @Param("dataWniosku") Date dataWniosku);

    /**
	 * Znajduje zaświadczenia dla wniosku
	 *
	 * @param idWniosku Identyfikator wniosku
	 */
	public List<ZaswiadczenieBezskutecznosc> znajdzDlaWniosku(Integer idWniosku);

	/**
	 * Deletes the certificates tied to the given application; unlike usun, it does not report how
	 * many rows went.
	 */
	public void usunDlaWniosku(Integer idWniosku);

	public String znajdzKmpDlaWnioskuIDluznika(@Param ("idWniosku") Integer idWniosku, @Param ("idDluznika") Integer idDluznika);

	/**
	 * Returns one certificate or null when none matches; if the query yields more than one row,
	 * MyBatis throws instead of picking one.
	 */
	public ZaswiadczenieBezskutecznosc znajdzDlaDluznikaIWniosku(@Param("idDluznika") Integer idDluznika, @Param("idWniosku") Integer idWniosku);
}
