/*
 * Imports one stored message through one of three importers, chosen by the message's form type.
 * zaimportujPoczte is the default event. FA_1 forms go to importerWnioskuOSwiadczenie, FA_2 forms
 * go to importerWnioskuOPodjecieDzialan, and every other type goes to importerDokumentuZS, which
 * tries to assign the message to an existing person. zaimportujDlaNowejOsoby is reached by a
 * forward from EmpatiaPocztaAction.przejdzDoImportu and imports the message for a new creditor or
 * debtor. Both handlers catch every exception from the import, log it, show its text to the user
 * and end on the message list.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.Optional;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.service.ImporterDokumentuZS;
import pl.ixranix.alimenty.empatia.poczta.ImporterWnioskuOPodjecieDzialan;
import pl.ixranix.alimenty.empatia.poczta.ImporterWnioskuOSwiadczenie;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

/**
 * Akcja obsługująca import dokumentów w postaci Wiadomości EMPATIA,
 * do struktury systemu Alimenty
 *
 */
public class EmpatiaPocztaImportAction extends GenericAction {

    private final static Logger log = Logger.getLogger(EmpatiaPocztaImportAction.class);
    @SpringBean
    protected DataSourceTransactionManager transactionManager;
    @SpringBean
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;
    @SpringBean
    private RodzinaDAO rodzinaDAO;
    @SpringBean
    private OsobaRodzinaDAO osobaRodzinaDAO;
    //DAO'sy
    @SpringBean
    private SqlSession sqlSession;
    @SpringBean
    private AdresMapper adresDAO;
    @SpringBean
    private WniosekDAO wniosekDAO;
    @SpringBean
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
    @SpringBean
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @SpringBean
    private WniosekOsobaDAO wniosekOsobaDAO;
    @SpringBean
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @SpringBean
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
    @SpringBean
    private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
    @SpringBean
    private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
    @SpringBean
    private WniosekDokumentDAO wniosekDokumentDAO;
    @SpringBean
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    //importery
    @SpringBean
    private ImporterWnioskuOSwiadczenie importerWnioskuOSwiadczenie;
    /**
     * Each importer serves its own case: importerWnioskuOSwiadczenie handles FA_1,
     * importerWnioskuOPodjecieDzialan handles FA_2, and importerDokumentuZS handles all other form
     * types as well as imports for a new person.
     */
    @SpringBean
    private ImporterWnioskuOPodjecieDzialan importerWnioskuOPodjecieDzialan;
    @SpringBean
    private ImporterDokumentuZS importerDokumentuZS;
    //-----parametry HTTP -------
    @Validate(required = true, on = {"zaimportujPoczte", "zaimportujDlaNowejOsoby"})
    private Long pocztaId;
    /**
     * pocztaId is required by both events, including the default one, so a request with no event
     * name still needs it. wierzycielCzyDluznik is required only for the new-person import.
     */
    @Validate(required = true, on = "zaimportujDlaNowejOsoby")
    private Integer wierzycielCzyDluznik;

    @DefaultHandler
    public Resolution zaimportujPoczte() throws Exception {

        // The lookup runs outside the try, so an exception thrown by the mapper leaves the handler
        // instead of becoming a message for the user.
        EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(pocztaId);

        // Every outcome returns this one redirect object; only the branch with no matching person
        // adds a parameter to it.
        RedirectResolution listaWiadomosciResolution = new RedirectResolution(EmpatiaPocztaAction.class, "listaWiadomosci");

        try {
            // rodzajDok is compared as a long with each form code in turn. The FA_1 check runs
            // first, and a code that matches neither check falls through to the ZS importer.
            if (poczta.getRodzajDok().longValue() == TypFormularza.FA_1.getKod()) {
                Osoba wierzyciel = importerWnioskuOSwiadczenie.zaimportujWniosekOSwiadczenie(poczta);
                context.dodajWiadomosc("Udało się zaimportować wiadomość wierzycielowi: {0}", wierzyciel.getNazwiskoImie());
                return listaWiadomosciResolution;
            }

            if (poczta.getRodzajDok().longValue() == TypFormularza.FA_2.getKod()) {
                Osoba dluznik = importerWnioskuOPodjecieDzialan.importuj(poczta);
                context.dodajWiadomosc("Udało się zaimportować wniosek dłużnikowi: {0}", dluznik.getNazwiskoImie());
                return listaWiadomosciResolution;
            }
            // An empty result is not treated as an error; it takes the else branch below.
            Optional<Osoba> osobaOptional = importerDokumentuZS.zaimportujDlaIstniejacejOsoby(poczta);

            if (osobaOptional.isPresent()) {
                context.getMessages().add(new SimpleMessage("Udało się przypisać pocztę do osoby {0}", osobaOptional.get().getNazwiskoImie()));
                return listaWiadomosciResolution;
            } else {
                // The list is opened again with this message's idPoczty, which is the value
                // przejdzDoImportu on EmpatiaPocztaAction requires to start an import for a new
                // person.
                return listaWiadomosciResolution
                        .addParameter("idPoczty", poczta.getId());
            }
        } catch (Exception e) {
            // The log keeps the full stack trace, while the user sees only the exception message.
            log.error(e.getMessage(), e);
            context.getMessages().add(new SimpleMessage("Nie udało się zaimportować dokumentu do osoby. Komunikat błedu: {0}", e.getMessage()));
            return listaWiadomosciResolution;
        }
    }

    public Resolution zaimportujDlaNowejOsoby() throws Exception {

        // As in zaimportujPoczte, the lookup runs outside the try, so a mapper exception here is
        // not turned into a message for the user.
        EmpatiaPoczta empatiaPoczta = empatiaPocztaDAO.znajdzPoId(pocztaId);

        try {
            final Osoba osoba;
            // A value of 1 makes the new person a WIERZYCIEL, and 2 or any other number gives
            // DLUZNIK_GLOWA. Required validation makes sure the value is not null before the
            // comparison unboxes it.
            osoba = importerDokumentuZS.zaimportujDlaNowejOsoby(empatiaPoczta,
                    wierzycielCzyDluznik == 1 ? TypOsoby.WIERZYCIEL : TypOsoby.DLUZNIK_GLOWA);

            context.getMessages().add(new SimpleMessage("Wiadomość została poprawnie zaimportowana i przypisana osobie {0}.", osoba.getNazwiskoImie()));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            context.getMessages().add(new SimpleMessage("Nie udało się zaimportować dokumentu do osoby. " +
                    "Więcej informacji znajduje się w logach tomcata. {0}", e.getMessage()));
        }
        // The redirect happens whether the import succeeded or failed; only the message differs.
        return new RedirectResolution(EmpatiaPocztaAction.class, "listaWiadomosci");
    }

    public Long getPocztaId() {
        return pocztaId;
    }

    public void setPocztaId(Long pocztaId) {
        this.pocztaId = pocztaId;
    }

    public Integer getWierzycielCzyDluznik() {
        return wierzycielCzyDluznik;
    }

    public void setWierzycielCzyDluznik(Integer wierzycielCzyDluznik) {
        this.wierzycielCzyDluznik = wierzycielCzyDluznik;
    }
}
