/*
 * Backs the form that creates or edits one Upomnienie for a debtor Osoba and keeps its state for
 * the life of the view. init either builds a new Upomnienie for the Osoba passed as a request
 * parameter or loads the Osoba from an existing one, then fills the template and decision lists.
 * The two podpowiedz actions fill kwota and odsetki, either from the chosen decision or from a
 * debt computed as of the Upomnienie date. zapisz validates, then inserts or updates the record
 * and redirects to the debtor's list.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.common.time.Dates;

@Named
@ViewScoped
@Log4j2
public class UpomnienieDluznikaController implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    @Inject
    private OsobaDAO osobaDAO;
    
    @Inject
    private UpomnienieDAO upomnienieDAO;
    
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    @Inject
    private ParametryObliczDAO parametryObliczDAO;
    
    @Inject
    private AutonumerMapper autonumerMapper;
    
    /**
     * Filled from a request parameter; for a new Upomnienie it must be present, because init reads
     * its id, and for an existing one init overwrites it.
     */
    @Getter
    @Setter
    @Inject
    @Param
    private Osoba osoba;
    
    @Getter
    @Setter
    @Inject
    @Param
    private Upomnienie upomnienie;
    
    /**
     * Choices for idDecyzjiWsDluznika, which both podpowiedz actions need before they can fill the
     * amounts.
     */
    @Getter
    private List<DecyzjaWsDluznika> decyzjeOZwrocie;
    
    @Getter
    private List<SzablonWydruku> szablonyWydruku;
    
    /**
     * Preview of the next number for display only; it is read without advancing the counter, so
     * the number stored at save can differ if another record took it first.
     */
    @Getter
    private String proponowanyAutonumer;
    
    @PostConstruct
    public void init() {
        // A missing parameter means a new record; otherwise the debtor is reloaded by idDluznika
        // so the decision list and the redirect in zapisz have an Osoba.
        if (upomnienie == null) {
            upomnienie = noweUpomnienie();
            proponowanyAutonumer = pobierzAutonumer();
        } else {
            osoba = osobaDAO.znajdzPoId(upomnienie.getIdDluznika());
        }
        
        // The current template id is passed along with the type, presumably so that a template
        // already saved on the record can still appear in the list.
        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.UPOMNIENIE, upomnienie.getIdSzablonuWydruku());
        decyzjeOZwrocie = decyzjeWsDluznika();
    }
    
    public String zapisz() {
        waliduj();

        // Any message counts, including ones queued by earlier actions in the request, and
        // returning null keeps the user on the form.
        if (!Messages.isEmpty()) {
            return null;
        }
        try {
            if (upomnienie.getId() != null) {
                upomnienieDAO.aktualizuj(upomnienie);
            } else {
                // Only new records replace the placeholder, and trimming means " $auto " matches
                // too; the counter is advanced here, at the moment of saving, rather than at init.
                if (Objects.equals(upomnienie.getNumer().trim(), "$auto")) {
                    upomnienie.setNumer(pobierzIZwiekszAutonumer());
                }
                upomnienieDAO.zapisz(upomnienie);
            }
            Messages.addFlashGlobalInfo("Upomnienie zostało zapisane");
        } catch (Exception e) {
            log.error(e, e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie upomnienia: {0}", e.getMessage());
        }
        return "/jsf/dluznik/windykacja/listaUpomnien.xhtml?faces-redirect=true&osoba=" + osoba.getId();
    }
    
    /**
     * Copies the amounts stored on the chosen decision without recomputing them.
     */
    public void podpowiedzKwotyZDecyzji() {
        if (upomnienie.getIdDecyzjiWsDluznika() == null) {
            Messages.addGlobalError("Proszę wybrać decyzję ws. zwrotu dłużnika, której dotyczy upomnienie");
            return;
        }
                
        DecyzjaWsDluznika decyzjaWsDluznika = decyzjaWsDluznikaDAO.znajdzPoId(upomnienie.getIdDecyzjiWsDluznika());
        upomnienie.setKwota(decyzjaWsDluznika.getKwotaZwrotu());
        upomnienie.setOdsetki(decyzjaWsDluznika.getKwotaOdsetek());
    }
    
    public void podpowiedzKwotyZDlugu() {
        if (upomnienie.getIdDecyzjiWsDluznika() == null) {
            Messages.addGlobalError("Proszę wybrać decyzję ws. zwrotu dłużnika, której dotyczy upomnienie");
            return;
        }
        
        // The debt is computed as of this date, so without it the calculation has no cut-off.
        if (upomnienie.getData() == null) {
            Messages.addGlobalError("Proszę wpisać datę wystawienia upomnienia");
            return;
        }
        
        DecyzjaWsDluznika decyzjaWsDluznika = decyzjaWsDluznikaDAO.znajdzPoId(upomnienie.getIdDecyzjiWsDluznika());
        List<DlugDluznika> dlugi = new ArrayList<>();
        
        // Computes one debt per creditor linked to the decision and merges them with sumuj; for
        // example, debts of 300 and 200 give a kwota of 500 if dlugFA adds up that way.
        for (Integer idWierzyciela : decyzjaWsDluznikaDAO.listaWierzycieli(decyzjaWsDluznika.getId())) {
            dlugi.add(DlugDluznika.policzDlugDlaDluznikaIWierzyciela(
                    decyzjaWsDluznika.getIdDluznika(),
                    idWierzyciela,
                    null,
                    Dates.from(upomnienie.getData()), 
                    decyzjaWsDluznika.getOkresSwiadczeniowy(), 
                    false));
        }
        
        DlugDluznika dlug = DlugDluznika.sumuj(dlugi);
        
        upomnienie.setKwota(dlug.getDlugFA());
        upomnienie.setOdsetki(dlug.getKwotaOdsetek());
    }
        
    /**
     * The placeholder "$auto" marks the number to be assigned in zapisz; koszt takes the parameter
     * valid today and stays unset if no parameter exists.
     */
    private Upomnienie noweUpomnienie() {
        Upomnienie upomnienie = new Upomnienie();
        upomnienie.setIdDluznika(osoba.getId());
        upomnienie.setNumer("$auto");
        
        ParametryObliczDTO param = parametryObliczDAO.znajdzPoTypieIDacie(ParametryObliczeniowe.KOSZT_UPOMNIENIA, new Date());
        if (param != null) {
            upomnienie.setKoszt(param.getWartosc());
        }
        
        return upomnienie;
    }
    
    /**
     * Formats the counter's current value with today's date without changing the counter.
     */
    private String pobierzAutonumer() {
        Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.UPOMNIENIE);
        java.util.Date now = new java.util.Date(System.currentTimeMillis());
        return autonumer.getWartoscF(now);
    }
    
    /**
     * Advances the counter and formats the value it returns, so each saved record takes a fresh
     * number.
     */
    private String pobierzIZwiekszAutonumer() {
        Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.UPOMNIENIE);
        java.util.Date now = new java.util.Date(System.currentTimeMillis());
        return autonumer.getWartoscF(now);
    }
    
    /**
     * Restricts the list to this debtor's return decisions and passes the UCHYLONA status under
     * the bezStatusu key for the DAO to apply.
     */
    private List<DecyzjaWsDluznika> decyzjeWsDluznika() {
        Map<String, Object> filtr = new HashMap<>();
        filtr.put("idDluznika", osoba.getId());
        filtr.put("rodzajDecyzji", RodzajDecyzjiWsDluznika.DECYZJA_O_ZWROCIE.getValue());
        filtr.put("bezStatusu", new Object[] { StatusDecyzji.UCHYLONA.getValue() });
        return decyzjaWsDluznikaDAO.listaDecyzji(filtr);
    }
    
    /**
     * kwotaOd and kwotaDo must be given together or both left empty; each half-filled case queues
     * its own error.
     */
    private void waliduj() {
        if (upomnienie.getKwotaOd() != null && upomnienie.getKwotaDo() == null) {
            Messages.addGlobalError("Proszę podać okres do");
        }
        if (upomnienie.getKwotaOd() == null && upomnienie.getKwotaDo() != null) {
            Messages.addGlobalError("Proszę podać okres od");
        }
    }
    
}
