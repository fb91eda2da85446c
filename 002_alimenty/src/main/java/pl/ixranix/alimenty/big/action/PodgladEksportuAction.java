/*
 * Shows one export's positions and lets the user edit them or delete one or several. It also
 * exposes per-BIG counts and flags for the page, and each one queries the mapper or DAO on every
 * read. The editing and deleting handlers all return to the preview with the same idEksportu. The
 * one exception is a failed single delete, which forwards to the page so the error stays visible.
 */
package pl.ixranix.alimenty.big.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import pl.ixranix.alimenty.big.dao.PozycjaEksportuDoBIGDAO;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

@Log4j2
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class PodgladEksportuAction extends GenericAction {

    @SpringBean
    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;
    
    @SpringBean
    private PozycjaEksportuDoBIGDAO pozycjaEksportuDoBIGDAO;
    
    /**
     * Public fields are bound straight from the request and used as name filters in getPozycje.
     */
    public String nazwisko;
    
    public String imie;  
    
    /**
     * Required for every handler that is validated; the handlers marked DontValidate can run
     * without it.
     */
    @Validate(required=true)
    private Long idEksportu;
    
    private Long idPozycjiEksportu;
    
    /**
     * Each submitted position must carry both amounts and the date of the debt before zapisz runs.
     */
    @ValidateNestedProperties ({
        @Validate (field="kwotaNaleznosciFA", required=true),
        @Validate (field="kwotaNaleznosciZaliczka", required=true),
        @Validate (field="dataPowstaniaZadluzenia", required=true)
    })
    private List<PozycjaEksportuDoBIG> pozycjeDoZapisu;

    private Map<Long,Boolean> pozycjeDoUsunieciaZRejestru = new HashMap<Long,Boolean>();
    
    private List<Long> idPozycjiDoUsuniecia = new ArrayList<Long>();
    
    @DontValidate
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/big/podgladEksportu.jsp");
    }
    
    /**
     * Runs a new query on each call, filtered by the export and the optional surname and first
     * name.
     */
    public List<PozycjaEksportuDoBIG> getPozycje() {
        return pozycjaEksportuDoBIGMapper.pobierzPozycje(idEksportu, nazwisko, imie);
    }
    
    /**
     * Sends one update per submitted position, in list order, then redirects so a refresh does not
     * resubmit.
     */
    public Resolution zapisz() {

        for (PozycjaEksportuDoBIG pozycjaEksportuDoBIG : pozycjeDoZapisu) {
            pozycjaEksportuDoBIGMapper.aktualizuj(pozycjaEksportuDoBIG);
        }
        
        return new RedirectResolution(this.getClass()).addParameter("idEksportu", idEksportu);
    }
    
    /**
     * On failure it returns formularz() directly instead of redirecting, so the global error is
     * rendered on this request.
     */
    @DontValidate
    public Resolution usunPozycje() {
        try {
            skasujPozycje(idPozycjiEksportu);
            context.getMessages().add(new SimpleMessage("Pozycja została usunięta"));
        } catch (Exception e) {
            log.warn("Nie udało się skasować pozycji eksportu " + idPozycjiEksportu, e);
            context.getValidationErrors().addGlobalError(new SimpleError("Nie udało się skasować pozycji eksportu"));
            return formularz();
        }
        return new RedirectResolution(this.getClass()).addParameter("idEksportu", idEksportu);
    }

    private void skasujPozycje(Long idPozycji) {
        pozycjaEksportuDoBIGMapper.skasuj(idPozycji);
    }
    
    /**
     * Indexed checkbox binding can leave null entries in the list, so those are skipped. A failed
     * delete adds an error naming the debtor and the loop moves on to the remaining ids.
     */
    @DontValidate
    public Resolution usunListePozycji() {
        
        for (Long idPozycji : idPozycjiDoUsuniecia) {
            if (idPozycji == null) {
                continue;
            }
            try {
                skasujPozycje(idPozycji);
            } catch (Exception e) {
                PozycjaEksportuDoBIG pozycjaEksportuDoBIG = pozycjaEksportuDoBIGMapper.znajdzPoId(idPozycji);
                // In a Stripes SimpleError, {0} and {1} are the field name and value, so the first
                // extra argument is referenced as {2}.
                context.getValidationErrors().addGlobalError(new SimpleError("Nie udało się skasować pozycji dla dłużnika: {2}",pozycjaEksportuDoBIG.getDluznik().getNazwiskoImie()));
            }
        }
        
        return new RedirectResolution(this.getClass()).addParameter("idEksportu", idEksportu);
    }

    /**
     * Each of these flags is true when at least one position of this export is waiting to be sent
     * to the given BIG.
     */
    public boolean isMoznaUruchomicEksportInfomonitor() {
        return pozycjaEksportuDoBIGMapper.liczbaPozycjiDoWyslania(BIG.INFOMONITOR,idEksportu) > 0;
    }
    
    public boolean isMoznaUruchomicEksportKRD() {
        return pozycjaEksportuDoBIGMapper.liczbaPozycjiDoWyslania(BIG.KRD,idEksportu) > 0;
    }

    public boolean isMoznaUruchomicEksportERIF() {
        return pozycjaEksportuDoBIGMapper.liczbaPozycjiDoWyslania(BIG.ERIF,idEksportu) > 0;
    }
    
    public boolean isMoznaUruchomicEksportKBIG() {
        return pozycjaEksportuDoBIGMapper.liczbaPozycjiDoWyslania(BIG.KBIG,idEksportu) > 0;
    }
    
    public boolean isMoznaUruchomicEksportKIDT() {
        return pozycjaEksportuDoBIGMapper.liczbaPozycjiDoWyslania(BIG.KIDT,idEksportu) > 0;
    }
    
    /**
     * Counts of positions per BIG for the given status; the three getters differ only in the
     * status they ask for.
     */
    public Map<BIG, Integer> getLiczbaWyslanychZSukcesem() {
        return pozycjaEksportuDoBIGDAO.liczbaPozycjiDlaBigZeStatusem(idEksportu, PozycjaEksportuDoBIG.StatusOperacji.WYSLANE);
    }
    
    public Map<BIG, Integer> getLiczbaZBledami() {
        return pozycjaEksportuDoBIGDAO.liczbaPozycjiDlaBigZeStatusem(idEksportu, PozycjaEksportuDoBIG.StatusOperacji.BLAD);
    }
    
    public Map<BIG, Integer> getLiczbaOczekujacych() {
        return pozycjaEksportuDoBIGDAO.liczbaPozycjiDlaBigZeStatusem(idEksportu, PozycjaEksportuDoBIG.StatusOperacji.PRZED_WYSLANIEM);
    }
    
    /**
     * Deletion is offered only while some position of this export still has a null status.
     */
    public boolean isMoznaUsuwacPozycje() {
        return pozycjaEksportuDoBIGMapper.liczbaPozycjiZeStatusemNULL(idEksportu) > 0;
    }
    
    public void setIdEksportu(Long idEksportu) {
        this.idEksportu = idEksportu;
    }

    public Long getIdEksportu() {
        return idEksportu;
    }

    public void setIdPozycjiEksportu(Long idPozycjiEksportu) {
        this.idPozycjiEksportu = idPozycjiEksportu;
    }

    public Long getIdPozycjiEksportu() {
        return idPozycjiEksportu;
    }

    public void setPozycjeDoZapisu(List<PozycjaEksportuDoBIG> pozycjeDoZapisu) {
        this.pozycjeDoZapisu = pozycjeDoZapisu;
    }

    public List<PozycjaEksportuDoBIG> getPozycjeDoZapisu() {
        return pozycjeDoZapisu;
    }

    public void setPozycjeDoUsunieciaZRejestru(Map<Long,Boolean> pozycjeDoUsunieciaZRejestru) {
        this.pozycjeDoUsunieciaZRejestru = pozycjeDoUsunieciaZRejestru;
    }

    public Map<Long,Boolean> getPozycjeDoUsunieciaZRejestru() {
        return pozycjeDoUsunieciaZRejestru;
    }

    public void setIdPozycjiDoUsuniecia(List<Long> idPozycjiDoUsuniecia) {
        this.idPozycjiDoUsuniecia = idPozycjiDoUsuniecia;
    }

    public List<Long> getIdPozycjiDoUsuniecia() {
        return idPozycjiDoUsuniecia;
    }
    
}
