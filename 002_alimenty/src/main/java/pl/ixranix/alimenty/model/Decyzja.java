/*
 * Holds one decision record and adds derived views over it. Lombok's @Data generates plain
 * accessors for every field, and the getters written here replace a few of them. Some properties
 * reach application beans through OmniFaces Beans.getReference on each call: the status state
 * machine and the case DAO. The print template is kept as an object but is also exposed and set by
 * its id.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.PowodWstrzymaniaWyplaty;
import pl.ixranix.alimenty.model.enums.PowodWznowieniaWyplaty;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzji;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Lombok's callSuper defaults to false, so equality and hashing use only these listed fields. The
 * inherited texts from DecyzjaAbstract take no part, and the szablonWydruku comparison relies on
 * SzablonWydruku's own equals.
 */
@Data
@EqualsAndHashCode(of = {"id", "idWniosku", "idWierzyciela", "nrDecyzji", "dataPodjecia", "typDecyzji",
        "rodzajDecyzji", "status", "szablonWydruku"})
@ToString(of = {"id", "idWniosku", "idWierzyciela", "nrDecyzji", "dataPodjecia", "typDecyzji",
        "rodzajDecyzji", "status", "szablonWydruku"})
public class Decyzja extends DecyzjaAbstract implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer idWniosku;
    private Integer idWierzyciela;
    private Integer idPracownika;
    private Integer idPracownikaZatwierdzajacego;
    private Integer idAdresu;
    private String nrDecyzji;
    private String okresZasilkowy;
    private Date dataPodjecia;
    private Date dataDoreczenia;
    private Date dataPrzekazania;
    private LocalDate dataPrzekazaniaDoInnejGminy;
    private TypDecyzji typDecyzji;
    private RodzajDecyzji rodzajDecyzji;
    private StatusDecyzji status;
    private String uwagi;
    // Holds the id of the changed decision, while decyzjaZmieniona holds the object itself;
    // nothing in this class keeps the two in step.
    private Integer idDecyzjiZmienianej;
    private Boolean naPodstawieKoordynacji;
    private String powodOdmowy;
    private String powodNieprzyslugiwania;
    private PowodWstrzymaniaWyplaty powodWstrzymania;
    private PowodWznowieniaWyplaty powodWznowienia;
    private String ostatniHash;
    private String cbbHash;
    private StanObiektuCBB cbbStan;
    private Long cbbId;
    private Pracownik pracownik;
    private Pracownik zatwierdzil;
    private Adres adresWydruk;
    private List<Swiadczenie> swiadczenia;
    private List<Swiadczenie> swiadczeniaZmienione;
    private List<Swiadczenie> swiadczeniaUchylone;
    private Decyzja decyzjaZmieniona;
    private Wniosek wniosek;
    private Osoba wierzyciel;
    private List<Osoba> dluznicyZZaswiadczenia;
    private Integer idDecyzjiUchylanej;
    private Double kwota;
    private Date dataOd;
    private Date dataDo;
    private SzablonWydruku szablonWydruku;

    public Decyzja() {
    }

    // Returns false for a null field, so callers never get null here, but the generated setter
    // still stores null as given.
    public Boolean getNaPodstawieKoordynacji() {
        return naPodstawieKoordynacji != null && naPodstawieKoordynacji;
    }

    // Passes the current status, or null when there is none, to the state machine, which decides
    // the allowed transitions. The bean is looked up on every call.
    public List<StatusDecyzji> getListaMozliwychStatusow() {
        DecyzjaStatusSM decyzjaStatusSM = Beans.getReference(DecyzjaStatusSM.class);
        if (status != null) {
            return decyzjaStatusSM.dajMozliwePrzejscia(status);
        }
        return decyzjaStatusSM.dajMozliwePrzejscia(null);
    }

    // Builds the decision number, then " - " and the formatted adoption date when there is one. A
    // null nrDecyzji is appended by StringBuilder as the text "null".
    public String getOpisDoOption() {
        StringBuilder sb = new StringBuilder();
        sb.append(nrDecyzji);
        if (dataPodjecia != null) {
            sb.append(" - ");
            sb.append(DateUtils.format(dataPodjecia));
        }
        return sb.toString();
    }

    // Returns the first debtor in list order, or null when the list is null or empty.
    public Osoba getDluznikZZaswiadczenia() {
        List<Osoba> dluznicy = getDluznicyZZaswiadczenia();
        if (dluznicy != null && dluznicy.size() > 0) {
            return dluznicy.get(0);
        }
        return null;
    }

    /**
     * The id of the decision's print template; null without one.
     */
    public Integer getIdSzablonu() {
        return szablonWydruku != null ? szablonWydruku.getId() : null;
    }

    /**
     * Sets the print template by its id, as the ID_SZABLONU column is read; null clears it.
     */
    public void setIdSzablonu(Integer idSzablonu) {
        if (idSzablonu == null) {
            szablonWydruku = null;
        } else {
            // Replaces any existing template with a new object that carries only the id, so its
            // other fields keep their defaults.
            szablonWydruku = new SzablonWydruku();
            szablonWydruku.setId(idSzablonu);
        }
    }

    // Derived on each call from the okresZasilkowy string through the enum's static lookup; no
    // value is stored.
    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(okresZasilkowy);
    }

    // Runs a DAO query on every call and is true when a newest case exists for this decision's id.
    // Failures surface as DAOException.
    public boolean isMetryka() throws DAOException {
        SprawaDAO dao = Beans.getReference(SprawaDAO.class);
        Sprawa sprawa = dao.pobierzNajnowszaSpraweDlaDecyzji(id);
        return sprawa != null;
    }

    // This getter has a side effect: a null cbbStan is set to NOWY. The number is read-only for
    // any state other than NOWY.
    public boolean isNumerDecyzjiDoOdczytu() {
        if (cbbStan == null) {
            cbbStan = StanObiektuCBB.NOWY;
        }
        return !Objects.equals(cbbStan, StanObiektuCBB.NOWY);
    }

}
