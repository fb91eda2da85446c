/*
 * Lets staff add, edit, save and delete a person who receives benefits on behalf of a creditor's
 * family. Before binding, preBind loads any existing recipient named by the odbiorca.id parameter
 * and records the current mode for the page. After binding, preBind2 loads the creditor from
 * idWierzyciela so that the deletion check can read that creditor's family. zapisz either inserts
 * the person, a family link and an address, or updates the person and the address. usun is checked
 * first by WalidujUsuwanieCzlonka and then removes the family link and the person; both save and
 * delete redirect to the creditor's member list.
 */
package pl.ixranix.alimenty.action.osoba;

import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.KontoBankoweConverter;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/OdbiorcaSwiadczenia.action")
public class OdbiorcaSwiadczeniaAction extends GenericAction{

    @SpringBean
    private OsobaDAO osobaDAO;
    
    @SpringBean
    private OsobaRodzinaDAO osobaRodzinaDAO;
    
    @SpringBean
    private AdresDAO adresDAO;
    
    @SpringBean
    private SwiadczenieDAO swiadczenieDAO;
    
    /**
     * Most rules apply only to the zapisz event, while the length-only rules on telefon, nrLokalu,
     * poczta and gmina apply to every event.
     */
    @ValidateNestedProperties({
        @Validate(on = "zapisz",field = "imie", required = true, maxlength=60, minlength=2),
        @Validate(on = "zapisz",field = "nazwisko", required = true, maxlength=70, minlength=2),
        @Validate(on = "zapisz",field = "nrKonta", converter = KontoBankoweConverter.class),
        @Validate(field = "adresPobytuStalego.telefon", maxlength = 20),
        @Validate(on = "zapisz",field = "adresPobytuStalego.wojewodztwo", required = true),
        @Validate(on = "zapisz",field = "adresPobytuStalego.ulica", maxlength = 150),
        @Validate(on = "zapisz",field = "adresPobytuStalego.nrDomu", required = true, maxlength = 10),
        @Validate(field = "adresPobytuStalego.nrLokalu", maxlength = 10),
        @Validate(on = "zapisz",field = "adresPobytuStalego.kodPocztowy", required = true),
        @Validate(on = "zapisz",field = "adresPobytuStalego.miejscowosc", required = true, maxlength = 150),
        @Validate(field = "adresPobytuStalego.poczta", maxlength = 150),
        @Validate(field = "adresPobytuStalego.gmina", maxlength = 150),
        @Validate(field = "adresPobytuStalego.telefon", maxlength = 20)
    })
    private Osoba odbiorca;
    /**
     * Creditor id as a bound string; it is parsed with new Integer wherever it is used, so it must
     * be numeric.
     */
    private String idWierzyciela;
    private Osoba osoba;
    private Date dzis = DateUtils.dzis();

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException {
        // The recipient is read from the raw parameter before binding so that submitted fields are
        // bound onto this loaded instance.
        String idOdbiorcy = context.getRequestParameter("odbiorca.id");
        if (StringUtils.isNotEmpty(idOdbiorcy)) {
            odbiorca = osobaDAO.znajdzOdbiorcePoId(new Integer(idOdbiorcy));
        }
        // The dodaj and edytuj events name the mode directly; later requests such as zapisz take
        // it back from the eventNazwa request parameter.
        if(context.getEventName() != null && context.getEventName().matches("dodaj|edytuj")){
            context.setRequestAttribute("eventNazwa", context.getEventName());
        }else{
            context.setRequestAttribute("eventNazwa", context.getRequestParameter("eventNazwa"));
        }
    }
    @Before(stages = {LifecycleStage.CustomValidation})
    public void preBind2() throws DAOException {
        // Runs after binding, so idWierzyciela is already set, and before @ValidationMethod
        // methods, which read osoba.
        if (idWierzyciela != null) {
            osoba = osobaDAO.znajdzPoId(new Integer(idWierzyciela));
        }
    }

    public Resolution dodaj() {
        return new ForwardResolution("/jsp/osoby/odbiorcaSwiadczenia.jsp");
    }

    public Resolution edytuj() {
        return new ForwardResolution("/jsp/osoby/odbiorcaSwiadczenia.jsp");
    }

    public Resolution zapisz() throws DAOException {
        OsobaRodzina osobaRodzina = new OsobaRodzina();

        // A null id marks a new person; otherwise the bound values update the record loaded in
        // preBind.
        if (odbiorca.getId() == null) {
            odbiorca.setDokumentTyp(TypDokumentu.DOWOD);
            if(odbiorca.getPlec()==null)
                odbiorca.setPlec(Plec.podpowiedzNaPodstawieImienia(odbiorca.getImie()));
            // The person is inserted first because the family link and the address below read
            // odbiorca.getId(), which the insert is relied on to fill.
            osobaDAO.wstaw(odbiorca);
            Osoba wierzyciel = osobaDAO.znajdzPoId(new Integer(idWierzyciela));
            // The recipient joins the creditor's current family as its active, default member with
            // today's start date.
            osobaRodzina.setIdRodziny(wierzyciel.getAktualnaOsobaRodzina().getIdRodziny());
            osobaRodzina.setCzyAktywna(true);
            osobaRodzina.setCzyDomyslna(true);
            osobaRodzina.setIdOsoby(odbiorca.getId());
            osobaRodzina.setTypOsoby(TypOsoby.ODBIORCA_SWIADCZENIA);
            osobaRodzina.setDataOd(dzis);
            osobaRodzinaDAO.wstaw(osobaRodzina);
            
            // The permanent address is stored as a separate row owned by the new person id.
            odbiorca.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
            odbiorca.getAdresPobytuStalego().setIdOsoby(odbiorca.getId());
            adresDAO.wstaw(odbiorca.getAdresPobytuStalego());
            
            getHistoriaLog().info("Dodanie nowej osoby z adresem : *"+odbiorca.getImie()+" "+odbiorca.getNazwisko()
                    +"* typ: *"+TypOsoby.ODBIORCA_SWIADCZENIA+"* przez użytkownika: *"+getContext().getPracownik().getLogin()+"*,"
                    + " należącego do grupy: *"+getContext().getPracownik().getGrupa()+"*");
        } else {
            if(odbiorca.getDokumentTyp()==null)
                odbiorca.setDokumentTyp(TypDokumentu.DOWOD);
            if(odbiorca.getPlec()==null)
            {
                String imie = odbiorca.getImie();
                if(imie != null){
                    // The gender is guessed from the last letter of the name: "Anna" ends in 'A'
                    // and gives KOBIETA, "Jan" gives MEZCZYZNA, and "Barnaba" and "Bonawentura"
                    // are exempt from the 'A' rule and give MEZCZYZNA.
                    char ostLitera = imie.toUpperCase().charAt(imie.length()-1);
                    if( ostLitera=='A' && imie.toUpperCase().compareTo("BARNABA")!=0 && imie.toUpperCase().compareTo("BONAWENTURA")!=0)
                        odbiorca.setPlec(Plec.KOBIETA);
                    else
                        odbiorca.setPlec(Plec.MEZCZYZNA);
                }
            }
            osobaDAO.aktualizuj(odbiorca);
            adresDAO.aktualizuj(odbiorca.getAdresPobytuStalego());
        }

        // Returns to the creditor's member list with the creditor id, so the browser does not
        // repost the form.
        return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").addParameter("osoba.id", idWierzyciela);
    }
    /**
     * A global error added here stops usun from running; the member and recipient lists are set
     * either way, so the page can be shown again.
     */
    @ValidationMethod(on = "usun")
    public void WalidujUsuwanieCzlonka(ValidationErrors errors) throws DAOException {
        List<Swiadczenie> listaSwOdbiorcy = swiadczenieDAO.listaSwiadczenWgOdbiorcy(odbiorca.getId());
        if(!listaSwOdbiorcy.isEmpty())  {
            errors.addGlobalError(new SimpleError("Nie można usunąć odbiorcy. Jest wskazany w świadczeniu"));
        }
        List<Osoba> listaCzlonkow = osobaDAO.listaCzlonkowRodziny(osoba.getIdAktualnejRodziny());
        List<Osoba> listaWierzycieli = osobaDAO.listaWierzycieliRodziny(osoba.getIdAktualnejRodziny());
        // Creditors are appended to the same list, so the page shows them together with the family
        // members.
        listaCzlonkow.addAll(listaWierzycieli);
        List<Osoba> listaOdbiorcow = osobaDAO.listaOdbiorcowRodziny(osoba.getIdAktualnejRodziny());
        context.setRequestAttribute("listaCzlonkow", listaCzlonkow);
        context.setRequestAttribute("listaOdbiorcow", listaOdbiorcow);
        
    }
    public Resolution usun() throws DAOException {
        // The recipient is reloaded so that its current family link and names are available for
        // the unlink and for the history log.
        odbiorca = osobaDAO.znajdzOdbiorcePoId(odbiorca.getId());
        // The family link is removed before the person row is deleted.
        osobaRodzinaDAO.kasujZRodziny(odbiorca.getId(),odbiorca.getAktualnaOsobaRodzina().getIdRodziny());
        osobaDAO.kasuj(odbiorca.getId());
        getHistoriaLog().info("Usunięcie osoby : *"+odbiorca.getImie()+" "+odbiorca.getNazwisko()
                +"* typ: *"+TypOsoby.ODBIORCA_SWIADCZENIA+"* przez użytkownika: *"+getContext().getPracownik().getLogin()+"*,"
                + " należącego do grupy: *"+getContext().getPracownik().getGrupa()+"*");
        return new RedirectResolution("/Czlonek.action").addParameter("listaCzlonkowWierzyciela").addParameter("osoba.id", idWierzyciela);

    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public String getIdWierzyciela() {
        return idWierzyciela;
    }

    public void setIdWierzyciela(String idWierzyciela) {
        this.idWierzyciela = idWierzyciela;
    }

    public Osoba getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(Osoba odbiorca) {
        this.odbiorca = odbiorca;
    }
}
