/*
 * A view-scoped form bean hands over a debtor's document (request, decision or letter, each
 * arriving as a request parameter) to eKancelaria. init builds a ParametryPrzekazaniaDokumentu
 * with defaults: an institution addressee with an empty address, a case-linking mode, the
 * competent authority and the RWA and cell symbols read from Konfiguracja. The listeners then edit
 * that shared object as the user changes fields, and przekaz passes it to
 * PrzekazanieDokumentuDluznika before redirecting to the debtor's case page. At least one of the
 * three documents must be present, or init and the lookups throw. The order in which the three are
 * checked differs between methods.
 */
package pl.ixranix.alimenty.zeto.controller;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.event.FileUploadEvent;
import org.primefaces.event.SelectEvent;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.ValidationErrorUtil;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.Adresat;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.OrganWlasciwy;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.ParametryPrzekazaniaDokumentu;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.RodzajAdresata;
import pl.ixranix.alimenty.zeto.PrzekazanieDokumentuDluznika.SposobPowiazaniaZeSprawa;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.Konfiguracja;
import pl.ixranix.alimenty.zeto.model.Plik;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.common.model.PESEL;

@ViewScoped
@Named
@Log4j2
public class PrzekazanieDokumentuDluznikaController implements Serializable {
    
    @Inject
    private PracownikMapper pracownikDAO;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    @Inject
    private PrzekazanieDokumentuDluznika przekazanieDokumentuDluznika;
    @Inject
    private KonfiguracjaMapper konfiguracjaMapper;
    @Inject
    private SprawaMapper sprawaMapper;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private InstytucjaDAO instytucjaDAO;
    @Inject
    private OsobaDAO osobaDAO;    
    
    /**
     * Filled by OmniFaces from the request parameter named after the field. The same holds for
     * decyzja and pismo.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private WniosekWsDluznika wniosek;
    @Inject
    @Param
    @Getter
    @Setter
    private DecyzjaWsDluznika decyzja;
    @Inject
    @Param
    @Getter
    @Setter
    private Korespondencja pismo;
    /**
     * Created in init and changed in place by the listeners below. przekaz sends it whole.
     */
    @Getter
    @Setter
    private ParametryPrzekazaniaDokumentu parametry;
    @Getter
    @Setter
    private TypWydrukuDokumentu typWydrukuDokumentu;
    @Getter
    private List<Pracownik> pracownicy;
    /**
     * Must be loaded before getSymbolRWA and getSymbolKomorkiSprawy run, because both read it.
     */
    @Getter
    private Konfiguracja konfiguracja;     
    @Getter
    private List<Sprawa> sprawy;

    @PostConstruct
    public void init() {
        parametry = new ParametryPrzekazaniaDokumentu();
        parametry.setPismo(pismo);
        parametry.setDecyzja(decyzja);        
        parametry.setWniosek(wniosek);
        
        // The addressee starts as INSTYTUCJA with an empty Adres, so address fields in the form
        // have an object to bind to.
        Adresat adresat = new Adresat();
        Adres adres = new Adres();
        adresat.setAdres(adres);
        adresat.setRodzaj(RodzajAdresata.INSTYTUCJA);
        parametry.setAdresat(adresat);
        
        // Loaded before the symbol lookups at the end of init, which dereference it.
        konfiguracja = konfiguracjaMapper.pobierz();
        
        pracownicy = pracownikDAO.listaPracownikow();
        // pobierzDluznika throws when none of the three documents was passed, so init fails in
        // that case.
        sprawy = sprawaMapper.znajdzSprawyPowiazaneZDluznikiem(pobierzDluznika());
        
        // With no cases linked to the debtor, a new case is the only option. Otherwise linking to
        // an existing case is the default.
        if (sprawy.isEmpty()) {
            parametry.setSposobPowiazaniaZeSprawa(SposobPowiazaniaZeSprawa.UTWORZ_NOWA);
        } else {
            parametry.setSposobPowiazaniaZeSprawa(SposobPowiazaniaZeSprawa.POWIAZ_Z_ISTNIEJACA);
        }

        // The authority is settled first because the RWA symbol is chosen from it.
        final OrganWlasciwy organWlasciwy = pobierzOrganWlasciwyNaPodstawieDokumentu();
        parametry.setOrganWlasciwy(organWlasciwy);
        parametry.setSymbolRWA(getSymbolRWA(organWlasciwy));
        parametry.setSymbolKomorki(getSymbolKomorkiSprawy());        
    }
    
    /**
     * Uses the debtor's institution type as of today. For example, ORGAN_DOMYSLNY with at least
     * one creditor request gives OWD_OWW, and ORGAN_DOMYSLNY with none gives OWD. Any other type,
     * including null, gives OWW with requests and OWD without.
     */
    private OrganWlasciwy pobierzOrganWlasciwyNaPodstawieDokumentu() {
        final Osoba dluznik = pobierzDluznika();
        final Osoba wierzyciel = pobierzWierzyciela();
        
        InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(dluznik.getId(), new Date());
        
        // A missing creditor counts as having no requests. The full request list is loaded only to
        // test whether it is empty.
        final boolean czySaWnioskiWierzyciela = wierzyciel != null && wniosekDAO.listaWnioskowWierzyciela(wierzyciel.getId()).size() > 0;
        if (instytucjaDluznika == InstytucjaDluznika.ORGAN_DOMYSLNY) {
            if (czySaWnioskiWierzyciela) {
                return OrganWlasciwy.OWD_OWW;
            } else {
                return OrganWlasciwy.OWD;
            }
        } else {
            if (czySaWnioskiWierzyciela) {
                return OrganWlasciwy.OWW;
            } else {
                return OrganWlasciwy.OWD;
            }
        }
    }
    
    /**
     * Checks wniosek first, then pismo, then decyzja. For a letter the debtor is the letter's own
     * person.
     */
    private Osoba pobierzDluznika() {
        if (wniosek != null) {
            return wniosek.getDluznik();
        } else if (pismo != null) {
            return pismo.getOsoba();
        } else if (decyzja != null) {
            return decyzja.getDluznik();
        } else {
            throw new RuntimeException("Błędne parametry wniosek == null && pismo == null && decyzja == null");
        }
    }
    
    /**
     * Follows the same order as pobierzDluznika. A letter yields a creditor only when it
     * references a request, otherwise null.
     */
    private Osoba pobierzWierzyciela() {
        if (wniosek != null) {
            return wniosek.getWierzyciel();
        } else if (pismo != null) {
            if (pismo.getIdWniosku()!= null) {
                return pismo.getWniosek().getWierzyciel();
            } else {
                return null;
            }
        } else if (decyzja != null) {
            return decyzja.getWierzyciel();
        } else {
            throw new RuntimeException("Błędne parametry wniosek == null && pismo == null && decyzja == null");
        }
    }
    
    /**
     * The target page gets the new case id plus the ids of whichever documents are set, with empty
     * strings for the others. On either exception there is no redirect, so the form stays open.
     * Business-rule errors go through ValidationErrorUtil, while other exceptions are logged and
     * their message is shown.
     */
    public void przekaz() {
        try {
            final Sprawa sprawa = przekazanieDokumentuDluznika.przekaz(parametry);
            Messages.addFlashGlobalInfo("Dokument został przekazany do eKancelarii");
            Faces.redirect("jsf/zeto/sprawaDluznika.xhtml?sprawa=%s&decyzja=%s&wniosek=%s&pismo=%s",
                    sprawa.getId().toString(),
                    decyzja != null ? decyzja.getId() : "",
                    wniosek != null ? wniosek.getId() : "",
                    pismo != null ? pismo.getId() : "");            
        } catch (BladLogikiBiznesowej blb) {
            ValidationErrorUtil.dodajBledy(blb);
        } catch (Exception e) {
            log.error(e, e);
            Messages.addGlobalError(e.getMessage());
        }
    }
    
    /**
     * Returns to the source document's own page, checking wniosek, then decyzja, then pismo.
     */
    public void anuluj() {
        if (wniosek != null) {
            Faces.redirect("jsf/dluznik/wnioskiWsDluznika/wniosekWsDluznika.xhtml?wniosek=%s", wniosek.getId().toString());            
        } else if (decyzja != null) {
            Faces.redirect("jsf/dluznik/decyzjeWsDluznika/edycjaDecyzjiWsDluznika.xhtml?decyzja=%s", decyzja.getId().toString());            
        } else if (pismo != null) {
            Faces.redirect("jsf/korespondencja/korespondencja.xhtml?czyDluznik=true&korespondencja=%s", pismo.getId().toString());
        } else {
            throw new IllegalArgumentException("Niepoprawne parametry");
        }
    }
    
    /**
     * Only the RWA symbol is recomputed, because the cell symbol depends on the document type
     * alone.
     */
    public void onZmianaOrganuWlasciwego() {
        final OrganWlasciwy organWlasciwy = parametry.getOrganWlasciwy();
        parametry.setSymbolRWA(getSymbolRWA(organWlasciwy));
    }
    
    /**
     * Checks pismo first, then wniosek, then decyzja, and each document type reads its own
     * configuration field.
     */
    private String getSymbolKomorkiSprawy() {
        if (pismo != null) {
           return konfiguracja.getSymbolKomorkiSprawyP(); 
        } else if (wniosek != null) {
            return konfiguracja.getSymbolKomorkiSprawy();
        } else if (decyzja != null) {
            return konfiguracja.getSymbolKomorkiSprawyD();
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * A three-by-three table of authority and document type. For example, OWW with only a decision
     * set returns getSymbolOWWD, and a letter takes precedence over a request or decision when
     * several are set.
     */
    private String getSymbolRWA(OrganWlasciwy organWlasciwy) {
        switch (organWlasciwy) {
            case OWD:
                if (pismo != null) {
                    return konfiguracja.getSymbolOWDP();
                } else if (wniosek != null) {
                    return konfiguracja.getSymbolOWD();
                } else if (decyzja != null) {
                    return konfiguracja.getSymbolOWDD();
                } else {
                    throw new IllegalArgumentException("Niepoprawny dokument");
                }
            case OWW:
                if (pismo != null) {
                    return konfiguracja.getSymbolOWWP();
                } else if (wniosek != null) {
                    return konfiguracja.getSymbolOWW();
                } else if (decyzja != null) {
                    return konfiguracja.getSymbolOWWD();
                } else {
                    throw new IllegalArgumentException("Niepoprawny dokument");
                }
            case OWD_OWW:                
                if (pismo != null) {
                    return konfiguracja.getSymbolOWWOWDP();
                } else if (wniosek != null) {
                    return konfiguracja.getSymbolOWWOWD();
                } else if (decyzja != null) {
                    return konfiguracja.getSymbolOWWOWDD();
                } else {
                    throw new IllegalArgumentException("Niepoprawny dokument");
                }
            default:
                throw new IllegalArgumentException("Nie obsługiwany organ właściwy");                
        }        
    }    
    
    /**
     * Clears the enveloping and dispatch worker and date whenever the decision status changes, so
     * they must be entered again.
     */
    public void statusDecyzjiListener() {
        parametry.setPracownikKopertujacy(null);
        parametry.setDataKopertowania(null);
        parametry.setPracownikWysylajacy(null);
        parametry.setDataWysylki(null);
    }
    
    public List<Instytucja> podpowiedzInstytucje(String wyszukaj) {
        // Filters only by the typed text. The other two filters are passed as null.
        return instytucjaDAO.listaInstytucji(wyszukaj, null, null);
    }
    
    /**
     * Overwrites name, address and REGON on the current addressee. Fields set earlier for a
     * person, such as PESEL, are left as they are.
     */
    public void wybierzInstytucje(SelectEvent<Instytucja> se) {
        final Instytucja wybranaInstytucja = se.getObject();
        final Adresat adresat = parametry.getAdresat();
        adresat.setNazwa(wybranaInstytucja.getNazwa());
        adresat.setAdres(wybranaInstytucja.getAdres());
        adresat.setRegon(wybranaInstytucja.getRegon());
    }

    public List<Osoba> podpowiedzOsobe(String wyszukaj) {
        return osobaDAO.znajdzOsobyPoImieniuNazwiskuPeselu(wyszukaj);
    }
    
    public void wybierzOsobe(SelectEvent<Osoba> se) {
        final Osoba wybranaOsoba = se.getObject();
        ustawOsobe(wybranaOsoba);
    }
    
    /**
     * Switching to OSOBA fills the existing addressee from the debtor. Switching away replaces it
     * with a fresh institution addressee, discarding every field entered before.
     */
    public void onZmianaRodzajuAdresata() {
        final Adresat adresat = parametry.getAdresat();
        if (adresat.getRodzaj() == RodzajAdresata.OSOBA) {
            ustawOsobe(pobierzDluznika());
        } else {            
            final Adresat nowyAdresat = new Adresat();
            nowyAdresat.setRodzaj(RodzajAdresata.INSTYTUCJA);
            nowyAdresat.setAdres(new Adres());
            parametry.setAdresat(nowyAdresat);
        }
    }
    
    /**
     * Used both for a person picked from the autocomplete and for the debtor default. The address
     * is the person's default debtor address.
     */
    private void ustawOsobe(Osoba wybranaOsoba) {
        final Adresat adresat = parametry.getAdresat();
        adresat.setImie(wybranaOsoba.getImie());
        adresat.setNazwisko(wybranaOsoba.getNazwisko());
        // PESEL.valueOf is only called for a non-empty value; otherwise the addressee's PESEL is
        // cleared.
        if (!Strings.isNullOrEmpty(wybranaOsoba.getPesel())) {
            adresat.setPesel(PESEL.valueOf(wybranaOsoba.getPesel()));
        } else {
            adresat.setPesel(null);
        }
        adresat.setAdres(wybranaOsoba.getAdresDomyslnyDluznika());
    }

    /**
     * Replaces any earlier attachment, so only the last upload is kept.
     */
    public void zaladujZalacznik(FileUploadEvent event) {
        parametry.setZalacznik(new Plik(event.getFile()));
    }
    
    public void wyczyscZalacznik() {
        parametry.setZalacznik(null);
    }
        
}
