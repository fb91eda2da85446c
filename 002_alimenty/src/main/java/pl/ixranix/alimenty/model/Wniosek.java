/*
 * A serializable Lombok data holder for one application record: its numbers, dates, income
 * amounts, status code, CBB sync state and lists of linked people, documents and certificates.
 * Most accessors are generated; the hand-written ones derive values from the stored fields. Amount
 * getters turn null into zero, and the enum-valued getters parse stored string codes. isMetryka is
 * the only member that reaches outside the object, fetching a DAO through CDI.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.RodzajBeneficjenta;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.common.model.NRB;

@Data
@EqualsAndHashCode(of = {"id", "nr", "rodzaj", "typ", "dataWniosku"})
@ToString(of = {"id", "nr", "rodzaj", "typ", "dataWniosku"})
public class Wniosek implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer id;
    private String nr;
    private String nrObiegDokumentow;
    private String okresZasilkowy;
    private String rodzaj;
    private String typ;
    private Date dataWniosku;
    private Date dataWplyniecia;
    private Date dataWyslania;
    private Date dataZmianyStatusu;
    private String tresc;
    private String dochodUzyskanyZaRok;
    private BigDecimal dochodUzyskany;
    private BigDecimal dochodUtracony;
    private BigDecimal ulgaNaDzieci;
    private BigDecimal alimentySwiadczone;
    private BigDecimal oplataInstytucje;
    private String dochodUtraconyZaRok;
    private String sygnaturaAkt;
    private String rodzajWnioskodawcy;
    private String alimentySwiadczoneZaRok;
    private String oplataInstytucjeZaRok;

    private String status;

    private String typBeneficjenta;
    private RodzajBeneficjenta rodzajBeneficjenta;
    private String typRodziny;
    private String dochodRokZaswiadczenia;
    private BigDecimal dochodNaOsobe;
    private Integer idAktualizWniosku;
    private String nrAktualizWniosku;
    private Date dataAktualizWniosku;
    private Boolean nrWnios;
    private Wniosek aktulizowanyWniosek;
    private LocalDate dataOstatniejWyplaty;
    private Date dataPrzekazania;
    private Boolean czyDoPoprawy;
    private boolean czyEmpatia;
    private String ostatniHash;
    private String cbbHash;
    private StanObiektuCBB cbbStan;
    private Long cbbId;
    private Integer idWierzyciela;
    private Osoba wierzyciel;
    private Integer ktoZmienilStatus;
    private List<WniosekOsoba> osobyWniosek;
    private List<WniosekOsoba> osobyUprawnioneWniosek;
    private List<ZaswiadczenieDochodowe> zasDochodyOsWniosek;
    private List<WniosekDokument> dokumentyWniosek;
    private List<ZaswiadczenieBezskutecznosc> zaswiadczeniaBezskutecznosc;
    private Integer ileZmianDochodow;
    private Integer pracownikId;
    private Pracownik pracownik;
    private NRB nrKonta;
    private List<Osoba> uprawnieni;

    // The period is derived from the okresZasilkowy string on every call rather than stored.
    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return OkresSwiadczeniowy.pobierzOkresSwiadczeniowyZWniosku(this.okresZasilkowy);
    }

    // With no dataWniosku, only nr is returned. With a date, the result is nr plus " - " plus the
    // formatted date.
    public String getOpisDoSelect() {
        String opis = this.nr;
        if (dataWniosku != null) {
            opis += " - " + DateUtils.format(this.dataWniosku);
        }
        return opis;
    }

    // The wierzyciel must be set beforehand, since its name is read without a null check.
    public String getOpisDoSelectWniosekWsDluznika() {
        return this.getWierzyciel().getNazwiskoImie() + " - " + this.nr + " - " + DateUtils.format(this.dataWniosku);
    }

    // The DAO is fetched from the CDI container on each call. The result is true when the query by
    // this id finds a case, and any DAOException propagates to the caller.
    public boolean isMetryka() throws DAOException {
        SprawaDAO sprawaDAO = Beans.getReference(SprawaDAO.class);
        Sprawa sprawa = sprawaDAO.pobierzNajnowszaSpraweDlaWniosku(this.id);
        return (sprawa != null);
    }

    // Returns the first certificate in the list, or null when the list is null or empty.
    public ZaswiadczenieBezskutecznosc getZaswiadczenieBezskutecznosc() {
        List<ZaswiadczenieBezskutecznosc> z = getZaswiadczeniaBezskutecznosc();
        if (z != null && z.size() > 0) {
            return z.get(0);
        } else {
            return null;
        }
    }

    // The result is empty when the status code matches no known status.
    public Optional<StatusWniosku> getStatusEnum() {
        return pl.ixranix.alimenty.model.enums.StatusWniosku.pobierzStatusPoKodzie(this.status);
    }

    // Prefers dataWplyniecia and falls back to dataWniosku. firstNonNull throws
    // NullPointerException if both are null.
    public org.joda.time.LocalDate getDataWplynieciaWnioskuDoCBB() {
        return org.joda.time.LocalDate.fromDateFields(MoreObjects.firstNonNull(dataWplyniecia, dataWniosku));
    }

    public boolean isNumerWnioskuDoOdczytu() {
        // This check also writes to the object: a null cbbStan is stored as NOWY before the
        // comparison. The method then returns true for every state except NOWY.
        if (cbbStan == null) {
            cbbStan = StanObiektuCBB.NOWY;
        }
        return !Objects.equals(cbbStan, StanObiektuCBB.NOWY);
    }

    // This and the four getters below report a null amount as BigDecimal.ZERO, while the field
    // itself stays null.
    public BigDecimal getDochodUzyskany() {
        return MoreObjects.firstNonNull(dochodUzyskany, BigDecimal.ZERO);
    }

    public BigDecimal getDochodUtracony() {
        return MoreObjects.firstNonNull(dochodUtracony, BigDecimal.ZERO);
    }

    public BigDecimal getUlgaNaDzieci() {
        return MoreObjects.firstNonNull(ulgaNaDzieci, BigDecimal.ZERO);
    }

    public BigDecimal getAlimentySwiadczone() {
        return MoreObjects.firstNonNull(alimentySwiadczone, BigDecimal.ZERO);
    }

    public BigDecimal getOplataInstytucje() {
        return MoreObjects.firstNonNull(oplataInstytucje, BigDecimal.ZERO);
    }

}
