/*
 * Builds the debtor-debt report: after a best-effort refresh of index statistics, it loads debtor
 * rows filtered by institution and bailiff. Each row is enriched in place with an address bean,
 * the computed debt and optionally a split of that debt, then rows failing the chosen debt-kind
 * filter are dropped. pobierzRozbicie is public and works alone, taking the principal and interest
 * already computed by DlugDluznika; generuj calls it only when the split option is set.
 */
package pl.ixranix.alimenty.raporty.service;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.exceptions.PersistenceException;

import pl.ixranix.alimenty.dao.FirebirdUtilDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.raporty.RaportDluguDluznikowController;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.common.time.Dates;

@ApplicationScoped
@Log4j2
public class RaportDluguDluznikaService {

    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;

    @Inject
    private FirebirdUtilDAO firebirdUtilDAO;

    @Inject
    private PozycjaListyDAO pozycjaListyDAO;


    /**
     * Returns the DAO's own list, mutated: each surviving map gains "ADRES", "DLUG" and possibly
     * "rozbicie", so that list must support removal through its iterator.
     */
    public List<Map<String, Object>> generuj(RaportDluguDluznikowController.Parametry parametry) throws Exception {
        try {
            // Only a PersistenceException is caught and logged, so the report still runs; other
            // exceptions propagate to the caller.
            firebirdUtilDAO.ustawStatystykiIndexow();
        } catch (PersistenceException ex) {
            log.warn("Nie udało się ustawić statystyk indeksów", ex);
        }

        final Map<String, Object> dodatkoweParametryZapytania = dodatkoweParametryZapytania(parametry);

        List<Map<String, Object>> dluznicyZWyplatami = pozycjaListyDAO.dluznicyDoRaportuDlugu(Dates.from(parametry.getStanNaDzien()), parametry.getCzyZDataZgonu(), dodatkoweParametryZapytania);

        // Rows are removed through the ListIterator so the loop can drop them without a
        // ConcurrentModificationException.
        ListIterator<Map<String, Object>> li = dluznicyZWyplatami.listIterator();
        while (li.hasNext()) {
            Map<String, Object> dluznik = li.next();

            Adres adresDomyslny = new Adres();
            Integer idDluznika = (Integer) dluznik.get("ID");

            // Copies the row entries whose keys match writable Adres properties into the new
            // address.
            BeanUtils.populate(adresDomyslny, dluznik);

            dluznik.put("ADRES", adresDomyslny);

            // dataOd may be null while stanNaDzien is required; the debt is computed for every
            // row, even ones the filter below removes.
            final DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznika(idDluznika, Dates.fromNullable(parametry.getDataOd()), Dates.from(parametry.getStanNaDzien()), parametry.getOkresSwiadczeniowy(), false);
            dluznik.put("DLUG", dlugDluznika);

            if (parametry.getCzyRozbijacKwoteZadluzenia()) {

                Map<String, BigDecimal> rozbicie = pobierzRozbicie(idDluznika, Dates.from(parametry.getStanNaDzien()), dlugDluznika.getDlugFA(), dlugDluznika.getKwotaOdsetek());
                dluznik.put("rozbicie", rozbicie);

            }

            // The zaliczki-only option keeps a row only when principal and interest are both at
            // most zero and zaliczki is non-zero: principal 0, interest 0, zaliczki 150 stays, but
            // principal 10 removes it.
            if (parametry.getRodzajDluznikow() == RaportDluguDluznikowController.RodzajDluznikow.TYLKO_Z_ZADLUZENIEM_ZALICZKI &&
                    (dlugDluznika.getDlugFA() > 0.00 || dlugDluznika.getKwotaOdsetek() > 0.00 || dlugDluznika.getKwotaZaliczek() == 0.00)) {
                li.remove();
            } else if (parametry.getRodzajDluznikow() == RaportDluguDluznikowController.RodzajDluznikow.TYLKO_Z_ZADLUZENIEM_FA &&
                    (dlugDluznika.getKwotaZaliczek() > 0.00 || (dlugDluznika.getDlugFA() <= 0.00 && dlugDluznika.getKwotaOdsetek() <= 0.00))) {
                li.remove();
            } else if (parametry.getRodzajDluznikow() == RaportDluguDluznikowController.RodzajDluznikow.WSZYSCY_Z_ZADLUZENIEM &&
                    (dlugDluznika.getDlugFA() <= 0.00 && dlugDluznika.getKwotaZaliczek() <= 0.00 && dlugDluznika.getKwotaOdsetek() <= 0.00)) {
                li.remove();
            }
        }
        return dluznicyZWyplatami;
    }

    /**
     * A null institution code adds no institution key, and idKomornika is added only when set.
     */
    private Map<String, Object> dodatkoweParametryZapytania(RaportDluguDluznikowController.Parametry parametry) {
        Map<String, Object> dodatkoweParametryZapytania = new HashMap<>();
        if (parametry.getKodInstytucji() != null) {
            // Code "0" selects the default institution and the three InstytucjaNieustalona codes
            // go under "nieustalona"; any other code must parse as an integer, or Integer.valueOf
            // throws NumberFormatException.
            if (Objects.equals(parametry.getKodInstytucji(), "0")) {
                dodatkoweParametryZapytania.put("domyslna", "domyslna");
            } else if (Objects.equals(parametry.getKodInstytucji(), InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
                dodatkoweParametryZapytania.put("nieustalona", InstytucjaNieustalona.ADRES_NIEZNANY.getValue());
            } else if (Objects.equals(parametry.getKodInstytucji(), InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
                dodatkoweParametryZapytania.put("nieustalona", InstytucjaNieustalona.POBYT_ZAGRANICA.getValue());
            } else if (Objects.equals(parametry.getKodInstytucji(), InstytucjaNieustalona.ARCHIWUM.getValue())) {
                dodatkoweParametryZapytania.put("nieustalona", InstytucjaNieustalona.ARCHIWUM.getValue());
            } else {
                dodatkoweParametryZapytania.put("idInstytucji", Integer.valueOf(parametry.getKodInstytucji()));
            }
        }
        if (parametry.getIdKomornika() != null) {
            dodatkoweParametryZapytania.put("idKomornika", parametry.getIdKomornika());
        }

        return dodatkoweParametryZapytania;
    }

    /**
     * Splits the principal into 20% for the creditor's municipality, 60% for the state budget
     * (also given with interest added) and 20% placed by the debtor's institution type on
     * stanNaDzien, each rounded half-up to two decimals. For principal 1000 and interest 50:
     * GMINA_WIERZYCIELA 200.00, BUDZET_BEZ_ODSETEK 600.00, BUDZET_Z_ODSETKAMI 650.00, and with
     * ORGAN_DOMYSLNY GMINA_DLUZNIKA 200.00, the other two 0.00.
     */
    public Map<String, BigDecimal> pobierzRozbicie(Integer idDluznika, Date stanNaDzien, double naleznoscGlowna, double odsetki) {
        Map<String, BigDecimal> rozbicie = new HashMap<>();
        InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika, stanNaDzien);

        // new BigDecimal(double) keeps the exact binary value of the double, so the long tail of
        // digits is only cut by the final setScale(2).
        BigDecimal naleznoscGlownaBD = new BigDecimal(naleznoscGlowna);
        BigDecimal gminaDluznika = new BigDecimal("0");
        BigDecimal gminaDluznikaObca = new BigDecimal("0");
        BigDecimal budzetBrakOWD = new BigDecimal("0");

        BigDecimal procent20 = BigDecimal.valueOf(0.20);
        MathContext mc = new MathContext(10, RoundingMode.HALF_UP);

        BigDecimal gminaWierzyciela = naleznoscGlownaBD.multiply(BigDecimal.valueOf(0.20));
        // Both budget shares are computed in double arithmetic and only then converted, unlike the
        // 20% shares computed on the BigDecimal.
        BigDecimal budzetPanstwaBezOdsetek = new BigDecimal(naleznoscGlowna * 0.6);
        BigDecimal budzetPanstwaZOdsetkami = new BigDecimal((naleznoscGlowna * 0.6) + odsetki);
        // The 10-significant-digit context rounds this product first; for shares under 100,000,000
        // it still keeps at least the two decimals kept at the end.
        BigDecimal procent20ZNaleznosciGlownej = naleznoscGlownaBD.multiply(procent20, mc);
        // 20% należności głównej trafia do części zależnej od instytucji dłużnika
        switch (instytucjaDluznika) {
            case ADRES_NIEZNANY:
            case ZAKLAD_KARNY:
            case POBYT_ZA_GRANICA:
                budzetBrakOWD = budzetBrakOWD.add(procent20ZNaleznosciGlownej);
                break;
            case INNY_ORGAN_DLUZNIKA:
                gminaDluznikaObca = gminaDluznikaObca.add(procent20ZNaleznosciGlownej);
                break;
            case ORGAN_DOMYSLNY:
                gminaDluznika = gminaDluznika.add(procent20ZNaleznosciGlownej);
                break;
            // Any other institution type leaves this 20% unassigned, so all three
            // institution-dependent entries stay 0.00.
            default:
                break;
        }


        rozbicie.put("BUDZET_BEZ_ODSETEK", budzetPanstwaBezOdsetek.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("BUDZET_Z_ODSETKAMI", budzetPanstwaZOdsetkami.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("BUDZET_BRAK_OWD", budzetBrakOWD.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("GMINA_WIERZYCIELA", gminaWierzyciela.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("GMINA_DLUZNIKA_OBCA", gminaDluznikaObca.setScale(2, RoundingMode.HALF_UP));
        rozbicie.put("GMINA_DLUZNIKA", gminaDluznika.setScale(2, RoundingMode.HALF_UP));
        return rozbicie;
    }
}
