/*
 * Browses the dictionaries a remote dictionary service publishes for a chosen date, imports
 * selected ones locally, and lists the locally imported dictionaries and their words. The bean is
 * session-scoped, so the chosen date, dictionary, parent element and fetched lists stay set
 * between requests, and each browsing handler builds on values set earlier in the session.
 * listaSlownikowEmpatia fetches and filters the remote list, and slowaSlownikaEmpatia walks one
 * dictionary's elements by parent. wczytajSlownik, guarded by a validation method, replaces each
 * selected dictionary in its own transaction and then redirects back to the list.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.List;
import java.util.Objects;

import lombok.NonNull;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SessionScope;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.joda.time.LocalDateTime;

import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.Slowniki;
import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.ZaDuzoWynikowFault;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.DanePodstawoweSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.ElementSlownikaTyp;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaLogMapper;
import pl.ixranix.alimenty.empatia.service.SlownikiEmpatiiService;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@SessionScope
public class EmpatiaSlownikiAction extends GenericAction {

    private static final Logger log = Logger.getLogger(EmpatiaSlownikiAction.class);

    @SpringBean
    private SlownikDAO slownikDAO;
    @SpringBean
    private SlowoDAO slowoDAO;
    @SpringBean
    private Slowniki slownikiService;
    @SpringBean
    private EmpatiaLogMapper empatiaLogDAO;
    @SpringBean
    private SlownikiEmpatiiService slownikiEmpatiiService;
    @SpringBean
    private MybatisTransaction transaction;
    /**
     * Id of the remote dictionary being browsed; isSaSlowaPowiazane and getIdNastepnegoSlownika
     * also read it.
     */
    private Long idSlownikaEmpatia;
    /**
     * Id of a locally imported dictionary, used only by getListaSlow.
     */
    private Integer idSlownika;
    /**
     * Parent element whose children are listed; null means the dictionary's top level.
     */
    private Long idElementu;
    private Long idPoprzedniegoElementu;
    private Long idPoprzedniegoSlownika;
    private List<ElementSlownikaTyp> slowaZeSlownikaEmpatia;
    private List<DanePodstawoweSlownikaTyp> listaSlownikowEmpatia;
    /**
     * Date for which remote dictionaries and elements are requested. It is passed unchanged to
     * every service call and stays in the session for later requests.
     */
    public LocalDateTime dataSlownika;
    /**
     * Remote dictionary ids ticked for import; wczytajSlownik skips null entries.
     */
    private List<Long> idSlownikowDoWczytania;

    public Resolution listaSlownikowZaimportowanych() {
        return new ForwardResolution("/jsp/empatia/listaSlownikow.jsp");
    }

    public Resolution listaSlowZaimportowanych() {
        return new ForwardResolution("/jsp/empatia/listaSlow.jsp");
    }

    /**
     * Fetches the dictionaries valid at dataSlownika and drops those beyond the TERYT municipality
     * one. On failure the error is shown as a message, and the field keeps whatever list the
     * session held before, because the assignment never happened.
     */
    public Resolution listaSlownikowEmpatia() {
        try {
            listaSlownikowEmpatia = slownikiEmpatiiService.listaSlownikowEmpatii(dataSlownika);
            usunSlownikiKtoreNiePowinnyPojawiacSieNaLiscie();
        } catch (Exception e) {
            log.error(e.getMessage());
            context.getMessages().add(new SimpleMessage("Nie udało się uzyskać listy słowników: {0}", e.getMessage()));
        }
        return new ForwardResolution("/jsp/empatia/listaSlownikowEmpatia.jsp");
    }

    private void usunSlownikiKtoreNiePowinnyPojawiacSieNaLiscie() {
        // removeIf edits the list returned by the service in place, so that list must be
        // modifiable.
        listaSlownikowEmpatia.removeIf(tmp -> !czyWczytacSlownikTeryt(tmp));
    }

    /**
     * An id equal to TERYT_GMINY is kept; any larger id is removed from the list.
     */
    private boolean czyWczytacSlownikTeryt(DanePodstawoweSlownikaTyp tmp) {
        return tmp.getId() <= SlownikiEmpatii.TERYT_GMINY;
    }

    /**
     * A non-empty reset parameter clears the parent element remembered in the session, so the
     * dictionary's top level is shown. With a parent set, only that element's children are
     * fetched. On failure the list is set to null, so no stale result from the session appears
     * next to the error message.
     */
    public Resolution slowaSlownikaEmpatia() {
        if (StringUtils.isNotEmpty(context.getRequestParameter("reset"))) {
            idElementu = null;
        }
        try {
            if (idElementu != null) {
                slowaZeSlownikaEmpatia = slownikiEmpatiiService.elementySlownikaDlaPozycjiNadrzednej(dataSlownika, idSlownikaEmpatia, idElementu);
            } else {
                slowaZeSlownikaEmpatia = slownikiEmpatiiService.elementySlownika(dataSlownika, idSlownikaEmpatia);
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            slowaZeSlownikaEmpatia = null;
            context.getMessages().add(new SimpleMessage("Nie udało się uzyskać elementów słownika: {0}", e.getMessage()));
        }
        return new ForwardResolution("/jsp/empatia/listaSlowSlownikaEmpatia.jsp");
    }

    /**
     * Stripes runs this before wczytajSlownik and skips the handler when a global error is added.
     * The handler can therefore rely on a non-null, non-empty selection, although a selection
     * holding only null ids still passes.
     */
    @ValidationMethod(on = "wczytajSlownik")
    public void sprawdzPrzedWczytaniem() {
        if (idSlownikowDoWczytania == null || idSlownikowDoWczytania.size() == 0) {
            context.getValidationErrors().addGlobalError(new SimpleError("Proszę zaznaczyć słowniki/słownik"));
        }
    }

    /**
     * Looks up every selected id in a fresh, unfiltered list for the same date and imports the
     * dictionaries one by one. Each dictionary commits separately, so if the third of five fails,
     * the first two stay imported and the loop stops there. An id missing from the list makes
     * findFirst().get() throw NoSuchElementException, and the catch below reports it the same way.
     */
    public Resolution wczytajSlownik() {
        try {
            List<DanePodstawoweSlownikaTyp> slownikiEmpatia = slownikiEmpatiiService.listaSlownikowEmpatii(dataSlownika);

            for (Long id : idSlownikowDoWczytania) {
                if (id == null) {
                    continue;
                }
                wczytajSlownik(pobierzSlownikDoWczytaniaZListy(slownikiEmpatia, id));
            }
            context.getMessages().add(new SimpleMessage("Słowa zostały zaimportowane"));
        } catch (Exception e) {
            context.getMessages().add(new SimpleMessage("Nie udało się wczytać słowników: {0}", e.getMessage()));
        }
        // Redirecting after the import means that refreshing the resulting page re-runs only the
        // listing, not the import.
        return new RedirectResolution(EmpatiaSlownikiAction.class, "listaSlownikowEmpatia");
    }

    private DanePodstawoweSlownikaTyp pobierzSlownikDoWczytaniaZListy(List<DanePodstawoweSlownikaTyp> slownikiEmpatia, Long id) {
        // Objects.equals compares without throwing when either id is null, and the first match
        // wins.
        return slownikiEmpatia.stream().filter(input -> Objects.equals(input.getId(), id)).findFirst().get();
    }

    private void wczytajSlownik(@NonNull DanePodstawoweSlownikaTyp st) throws ZaDuzoWynikowFault, BrakObiektuFault {

        // The old copy is removed first, so a reload replaces the dictionary's words rather than
        // adding to them. Both run in one transaction, so a failed load keeps the old copy.
        transaction.start();
        try {
            slownikiEmpatiiService.usunSlownikEmpatii(st.getId());
            slownikiEmpatiiService.wczytajSlownik(st, dataSlownika);
            transaction.commit();
        } catch (Exception e) {
            // Rolls back before rethrowing, so the exception still ends the caller's loop and
            // reaches its catch for reporting.
            transaction.rollback();
            throw e;
        }
    }

    public boolean isSaSlowaPowiazane() {
        // True only for a non-null id between TERYT_WOJEWODZTWA and TERYT_MIEJSCOWOSCI, with both
        // ends included.
        return (idSlownikaEmpatia != null) && (idSlownikaEmpatia >= SlownikiEmpatii.TERYT_WOJEWODZTWA && idSlownikaEmpatia <= SlownikiEmpatii.TERYT_MIEJSCOWOSCI);
    }

    public Long getIdNastepnegoSlownika() {
        // Asks the service on every call, using idSlownikaEmpatia as it currently stands in the
        // session.
        return slownikiEmpatiiService.idNastepnegoSlownikaDlaSlownikaTeryt(idSlownikaEmpatia);
    }

    public List<Slownik> getListaSlownikow() {
        // Queried from the DAO on every call rather than cached in the bean; returns local
        // dictionaries of the EMPATIA type.
        return slownikDAO.listaSlownikow(TypSlownika.EMPATIA.getValue());
    }

    public List<Slowo> getListaSlow() {
        // Queried on every call; idSlownika is passed through as is, even when it is null.
        return slowoDAO.znajdzPoIdSlownika(idSlownika);
    }

    public Long getIdSlownikaEmpatia() {
        return idSlownikaEmpatia;
    }

    public void setIdSlownikaEmpatia(Long idSlownikaEmpatia) {
        this.idSlownikaEmpatia = idSlownikaEmpatia;
    }

    public Integer getIdSlownika() {
        return idSlownika;
    }

    public void setIdSlownika(Integer idSlownika) {
        this.idSlownika = idSlownika;
    }

    public Long getIdElementu() {
        return idElementu;
    }

    public void setIdElementu(Long idElementu) {
        this.idElementu = idElementu;
    }

    public Long getIdPoprzedniegoElementu() {
        return idPoprzedniegoElementu;
    }

    public void setIdPoprzedniegoElementu(Long idPoprzedniegoElementu) {
        this.idPoprzedniegoElementu = idPoprzedniegoElementu;
    }

    public Long getIdPoprzedniegoSlownika() {
        return idPoprzedniegoSlownika;
    }

    public void setIdPoprzedniegoSlownika(Long idPoprzedniegoSlownika) {
        this.idPoprzedniegoSlownika = idPoprzedniegoSlownika;
    }

    public List<ElementSlownikaTyp> getSlowaZeSlownikaEmpatia() {
        return slowaZeSlownikaEmpatia;
    }

    public void setSlowaZeSlownikaEmpatia(List<ElementSlownikaTyp> slowaZeSlownikaEmpatia) {
        this.slowaZeSlownikaEmpatia = slowaZeSlownikaEmpatia;
    }

    public List<DanePodstawoweSlownikaTyp> getListaSlownikowEmpatia() {
        return listaSlownikowEmpatia;
    }

    public void setListaSlownikowEmpatia(List<DanePodstawoweSlownikaTyp> listaSlownikowEmpatia) {
        this.listaSlownikowEmpatia = listaSlownikowEmpatia;
    }

    public LocalDateTime getDataSlownika() {
        return dataSlownika;
    }

    public void setDataSlownika(LocalDateTime dataSlownika) {
        this.dataSlownika = dataSlownika;
    }

    public List<Long> getIdSlownikowDoWczytania() {
        return idSlownikowDoWczytania;
    }

    public void setIdSlownikowDoWczytania(List<Long> idSlownikowDoWczytania) {
        this.idSlownikowDoWczytania = idSlownikowDoWczytania;
    }
}
