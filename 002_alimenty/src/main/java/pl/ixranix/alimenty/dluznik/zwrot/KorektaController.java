/*
 * Request-scoped JSF bean for creating, editing or deleting a debtor correction entry. init needs
 * the dluznik parameter: it loads that debtor's active creditors and, when no zwrot parameter is
 * given, starts a new entry for the debtor. ustawDlugDluznika fills the principal and interest
 * owed on the payment date through DlugDluznikaService. zapisz inserts or updates the entry, and
 * zapisz and usun both redirect to the debtor's debt page.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.utils.DlugDluznika;

@Log4j2
@Model
public class KorektaController {

    @Inject
    private DluznikZwrotMapper dluznikZwrotMapper;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private DlugDluznikaService dlugDluznikaService;

    @Getter
    @Setter
    @Inject  @Param
    private Osoba dluznik;

    @Getter
    @Inject @DaneOPS
    private DaneUzytkownika daneUzytkownika;

    @Getter
    @Setter
    @Inject @Param
    private DluznikZwrot zwrot;
    @Getter
    private List<Osoba> wierzyciele;

    @PostConstruct
    public void init(){
        // A missing dluznik parameter fails here with a NullPointerException, since the debtor id
        // is read before anything else.
        wierzyciele = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(dluznik.getId());
        if(zwrot==null){
            zwrot = new DluznikZwrot();
            zwrot.setIdDluznika(dluznik.getId());
            // A creditor is preselected only when there is exactly one active creditor; with none
            // or several the form leaves the choice to the user.
            if(wierzyciele.size()==1){
                zwrot.setIdWierzyciela(wierzyciele.get(0).getId());
            }
        }
    }

    public void zapisz(){
        // A null id marks an entry not yet stored, and only then are the debtor id and the KOREKTA
        // type set; an update keeps what the record already holds.
        if(zwrot.getId()==null){
            zwrot.setIdDluznika(dluznik.getId());
            zwrot.setTypZwrotu(TypZwrotuDluznika.KOREKTA);
            dluznikZwrotMapper.wstaw(zwrot);
        } else{
            dluznikZwrotMapper.aktualizuj(zwrot);
        }
        Messages.addFlashGlobalInfo("Korekta została zapisana");
        // The debtor id fills the %s placeholder of the debt page address.
        Faces.redirect("jsf/dluznik/dlug/dlugDluznika.xhtml?osoba=%s", dluznik.getId());
    }
    public void usun(){
        // The entry is deleted by id alone, and no confirmation message is added as zapisz does.
        dluznikZwrotMapper.kasuj(zwrot.getId());
        Faces.redirect("jsf/dluznik/dlug/dlugDluznika.xhtml?osoba=%s", dluznik.getId());
    }


    public void ustawDlugDluznika(){
        // Nothing is computed until a creditor and a payment date are chosen, and, when debt is
        // divided into periods, a benefit period as well; until then the amounts keep their
        // previous values.
        if(zwrot.getIdWierzyciela()!=null && zwrot.getDataWplaty()!=null){
            if(daneUzytkownika.isDzielicDlugOkresami() && zwrot.getOkresSwiadczeniowy()==null){
                return;
            }
            try{
                DlugDluznika dlugDluznika = dlugDluznikaService.
                        policzDlug(zwrot.getIdDluznika(),
                                zwrot.getIdWierzyciela(),
                                zwrot.getDataWplaty(),
                                zwrot.getOkresSwiadczeniowy());

                // The principal comes from getDlugFA and the interest from getKwotaOdsetek of the
                // computed debt.
                zwrot.setKwotaNaleznosciGlownejNaDzien(dlugDluznika.getDlugFA());
                zwrot.setKwotaOdsetekNaDzien(dlugDluznika.getKwotaOdsetek());
            } catch(Exception e) {
                // A failed calculation is only logged as a warning, so the form keeps the previous
                // amounts.
                log.warn(e, e);
            }
        }

    }
}
