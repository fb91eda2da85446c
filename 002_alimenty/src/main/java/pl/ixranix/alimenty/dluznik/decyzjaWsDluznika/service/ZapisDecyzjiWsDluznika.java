/*
 * Creates and updates debtor decisions and the records tied to them, logging each insert and
 * update in the journal under the logged-in employee. On insert, it assigns an automatic office
 * number when asked, stamps the employee and clears a zero witness amount before writing the row.
 * Art. 30.2 decisions then move their request to PRZEKAZANY_DO_DECYZJI, while return decisions get
 * their entitled creditors written after the decision row. Updates choose the draft or approved
 * update by status; the instalment variant also saves the instalments and, for drafts, recomputes
 * the totals from them.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.service;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.dluznik.decyzjaWsDluznika.DecyzjaOZwrotController;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWnioskuWsDluznika;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.NumberUtils;

@ApplicationScoped
public class ZapisDecyzjiWsDluznika {
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    
    @Inject
    private AutonumerMapper autonumerMapper;
    
    @Inject
    private OsobaDAO osobaDAO;
    
    @Inject
    private DecyzjaWsDluznikaUprawnionyDAO decyzjaWsDluznikaUprawnionyDAO;
    
    @Inject
    private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
    
    @Inject
    private DziennikDAO dziennikDAO;
    
    @Inject
    private DluznikZwrotMapper dluznikZwrotDAO;
    
    /**
     * Logged-in employee, stored as the decision's creator and as the author of every journal
     * entry written here.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    
    @Transactional
    public void dodaj(DecyzjaWsDluznika decyzja){
        wstawDecyzje(decyzja);
        
        // The three art. 30.2 kinds fall through into the request update. All other kinds leave
        // the request untouched.
        switch(decyzja.getRodzajDecyzji()){
            case UMARZAJACA_ART_30_2_RATY:
            case UMARZAJACA_ART_30_2_ODROCZENIE:
            case UMARZAJACA_ART_30_2:
                zaktualizujWniosek(decyzja);
            default:
                break;
        }
    }
    
    /**
     * Variant for return decisions: the request is not updated here; instead, the creditor links
     * are inserted, each carrying the new decision's id.
     */
    @Transactional
    public void dodaj(DecyzjaWsDluznika decyzja, List<DecyzjaOZwrotController.WierzycielUprawniony> wierzycieleUprawnione) {
        wstawDecyzje(decyzja);
        wstawWierzycieleUprawnione(decyzja, wierzycieleUprawnione);
    }
    
    @Transactional
    public void zaktualizuj(DecyzjaWsDluznika decyzja) {
        zaktualizujDecyzje(decyzja);
    }
    
    @Transactional
    public void zaktualizujDecyzjeOZwrot(DecyzjaWsDluznika decyzja, List<DecyzjaOZwrotController.WierzycielUprawniony> wierzycieleUprawnione) {
        zaktualizujDecyzje(decyzja);
        usunWierzycieleUprawnione(decyzja);
        wstawWierzycieleUprawnione(decyzja,wierzycieleUprawnione);
    }
    
    @Transactional
    public void zaktualizujDecyzjeRozlozeniaNaRaty(DecyzjaWsDluznika decyzja, List<DluznikZwrot> raty) {
        zaktualizujDecyzje(decyzja);
        zapiszRaty(raty, decyzja);
    }

    private void zapiszRaty(List<DluznikZwrot> raty, DecyzjaWsDluznika decyzja) {
        // Drafts and non-drafts use different DAO updates for each instalment. Only drafts get
        // their totals recomputed, so an approved decision keeps its stored totals.
        if (decyzja.getStatus() == StatusDecyzji.PROJEKT) {
            for (DluznikZwrot rata : raty) {
                dluznikZwrotDAO.aktualizujDecWsDluzProjekt(rata);
            }
            zaktualizujKwotyDecyzji(decyzja, raty);
        } else {
            for (DluznikZwrot rata : raty) {
                dluznikZwrotDAO.aktualizujDecWsDluzNieProjekt(rata);
            }
        }
    }

    /**
     * Overwrites the totals rather than adjusting them. Instalments of 100.0 and 50.5 give a
     * refund total of 150.5, and an empty list sets both totals to 0.0.
     */
    private void zaktualizujKwotyDecyzji(DecyzjaWsDluznika decyzja, List<DluznikZwrot> raty) {
        decyzja.setKwotaZwrotu(sumaKwot(raty));
        decyzja.setKwotaOdsetek(sumaOdsetek(raty));
        decyzjaWsDluznikaDAO.aktualizujKwoty(decyzja);
    }

    private void zaktualizujDecyzje(DecyzjaWsDluznika decyzja) {
        // Drafts go through aktualizujProjekt and every other status through
        // aktualizujZatwierdzona. Either way, an update entry is written to the journal.
        if (decyzja.getStatus() == StatusDecyzji.PROJEKT) {
            decyzjaWsDluznikaDAO.aktualizujProjekt(decyzja);
        } else {
            decyzjaWsDluznikaDAO.aktualizujZatwierdzona(decyzja);
        }
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
    }

    private void wstawDecyzje(DecyzjaWsDluznika decyzja) {
        nrKartoteki(decyzja);
        decyzja.setPracownikId(pracownik.getId());
        // A witness amount that rounds to zero is stored as null rather than as zero.
        if(decyzja.getKwotaWyplSwiad() != null && NumberUtils.round(decyzja.getKwotaWyplSwiad()) == 0){
            decyzja.setKwotaWyplSwiad(null);
        }
        // The journal entry below and any creditor links read the decision id after this insert,
        // so they depend on the insert filling it in.
        decyzjaWsDluznikaDAO.wstaw(decyzja);
        
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.DODAWANIE);
    }
    
    private void zaktualizujWniosek(DecyzjaWsDluznika decyzja) {
        // Expects the decision to reference an existing request. The journal entry is logged
        // against the decision, not against the request.
        WniosekWsDluznika wniosek = wniosekWsDluznikaDAO.znajdzPoId(decyzja.getIdWnioskuWsDluznika());
        wniosek.setStatus(StatusWnioskuWsDluznika.PRZEKAZANY_DO_DECYZJI.getValue());
        wniosekWsDluznikaDAO.aktualizuj(wniosek);
        dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_WS_DLUZNIKA, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
    }
    
    private void nrKartoteki(DecyzjaWsDluznika decyzja){
        // Only the marker "$auto", with surrounding spaces allowed, triggers numbering; any other
        // value is kept as entered.
        if(decyzja.getUrzedNr() != null && decyzja.getUrzedNr().trim().equals("$auto")){
            Osoba osoba = osobaDAO.znajdzPoId(decyzja.getIdDluznika());
            // Reads and advances the counter in one call, inside the caller's transaction.
            Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_DLUZNIKA);
            // The formatting receives the current date and the debtor's file number under the keys
            // "data" and "nrKartotekiD".
            Map<String, Object> mapaAutonumer = new HashMap<>();
            mapaAutonumer.put("data", new Date(System.currentTimeMillis()));
            mapaAutonumer.put("nrKartotekiD", osoba.getNrKartoteki());
            decyzja.setUrzedNr(autonumer.getWartoscF(mapaAutonumer));
        }
    }

    private void usunWierzycieleUprawnione(DecyzjaWsDluznika decyzja) {
        decyzjaWsDluznikaUprawnionyDAO.usunWgDecyzji(decyzja.getId());
    }
    
    /**
     * Inserts one link row per list entry, in list order; repeated entries are not merged.
     */
    private void wstawWierzycieleUprawnione(DecyzjaWsDluznika decyzja,List<DecyzjaOZwrotController.WierzycielUprawniony> wierzycieleUprawnione){
        for(DecyzjaOZwrotController.WierzycielUprawniony wierzycielUprawniony : wierzycieleUprawnione){
            DecyzjaWsDluznikaUprawniony decyzjaWsDluznikaUprawniony = new DecyzjaWsDluznikaUprawniony();
            decyzjaWsDluznikaUprawniony.setIdDecyzji(decyzja.getId());
            decyzjaWsDluznikaUprawniony.setWierzycielId(wierzycielUprawniony.getIdWierzyciela());
            decyzjaWsDluznikaUprawniony.setIdUprawnionego(wierzycielUprawniony.getIdUprawnionego());
            decyzjaWsDluznikaUprawnionyDAO.wstaw(decyzjaWsDluznikaUprawniony);
        }
    }
    
    /**
     * Each amount is unboxed, so every instalment passed to a draft update needs both amounts set.
     */
    private Double sumaKwot(List<DluznikZwrot> raty) {
        return raty.stream().map(DluznikZwrot::getKwotaUmZFA).mapToDouble(Double::doubleValue).sum();
    }
    
    private Double sumaOdsetek(List<DluznikZwrot> raty) {
        return raty.stream().map(DluznikZwrot::getKwotaUmOdsetek).mapToDouble(Double::doubleValue).sum();
    }
}
