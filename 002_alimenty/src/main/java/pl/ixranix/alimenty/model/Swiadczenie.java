/*
 * Models one benefit record: the ids of its decision and linked people, start, end and suspension
 * dates, code, status and amount, plus optionally loaded person and decision objects. Lombok
 * generates the plain accessors, while the hand-written getters derive values: display names from
 * static maps in SwiadczenieUtil, permitted next statuses from SwiadczenieStatusSM, and the
 * effective start date from a SwiadczenieDAO lookup. Suspension is held in two fields, and most
 * getters fall back from one to the other. clone produces a detached copy of the scalar fields for
 * editing or comparison.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.stateMachines.SwiadczenieStatusSM;
import pl.ixranix.alimenty.model.enums.RodzajSwiadczenia;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.KryteriumKonsolidacjiWyrownan;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;

@Data
@EqualsAndHashCode(of = "id")
@ToString(exclude = {"uprawniony", "odbiorca", "dluznik", "decyzjaUchylajaca", "decyzjaZmieniajaca", "decyzja"})
public class Swiadczenie extends KryteriumKonsolidacjiWyrownan implements Serializable{
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idDecyzji;
	private Integer idUprawnionego;
	private Integer idOdbiorcy;
	private Integer idDluznika;
	private Date dataPoczatku;
	private Date dataKonca;
	private Date dataWstrzymania;
	private Date dataWstrzymaniaPrzyWyrow;
	private String kodSwiadczenia;
	private String sposobRealizacji;
	private String terminWyplaty;
	private StatusSwiadczenia status;
	private Double kwota;
	private String ostatniHash;
	private String cbbHash;
	private Integer idDecyzjiUchylajacej;
	private Integer idDecyzjiZmieniajacej;
	private Integer idSwiadczeniaWyrownanego;

	private Osoba uprawniony;
	private Osoba odbiorca;
	private Osoba dluznik;
	private Decyzja decyzjaUchylajaca;
	private Decyzja decyzjaZmieniajaca;
	private Decyzja decyzja;
	private Boolean czyPrzyznac;
	private Boolean czyDodatkowe;
	private String uwagi;
	
	//  id świadczenia które zmieniamy
	private Integer idSwiadczeniaZmienianego;
	private Integer czyWstawioneRecznie;	
	
	// Returns null without touching the database when dataPoczatku is unset. Otherwise it obtains
	// the DAO through CDI on each call, asks it for the earliest record this one is linked to
	// through compensation, and returns that record's start date. If there is none, it returns
	// this record's own start date.
	public Date getRzeczywistaDataPoczatku() throws DAOException {
		if (dataPoczatku == null) {
			return null;
		}
		SwiadczenieDAO swiadczenieDAO = Beans.getReference(SwiadczenieDAO.class);
		Swiadczenie swiadPierwotne = swiadczenieDAO.swiadczenieNajwczesWyrownanie(this);
		if (swiadPierwotne != null) {
			return swiadPierwotne.getDataPoczatku();
		} else {
			return this.dataPoczatku;
		}
	}
	
	public RodzajSwiadczenia getKodSwiadczeniaEnum() {
		return RodzajSwiadczenia.poKodzie(kodSwiadczenia);
	}
	
	public Boolean getCzyPrzyznac() {
		// A null flag is treated as false, so callers never get a null Boolean.
		return czyPrzyznac == null ? false : czyPrzyznac;
	}
	
	// Nazwa wyliczana z kodu świadczenia - wartość jest ignorowana
	public void setNazwaSwiadczenia(String nazwaSwiadczenia){
	}
	
	public String getNazwaSwiadczenia() {
		// Short name looked up by kodSwiadczenia; the full name comes from the second map in
		// getPelnaNazwaSwiadczenia.
		return SwiadczenieUtil.mapaKrNazwaSwiad.get(getKodSwiadczenia());
	}
	
	
	public String getPelnaNazwaSwiadczenia() {
		return SwiadczenieUtil.mapaNazwaSwiad.get(getKodSwiadczenia());
	}
	
	public Date getDataWstrzymaniaPrzyWyrow() {
		// Falls back to dataWstrzymania. If only dataWstrzymania is 2020-03-31, that date is
		// returned; once dataWstrzymaniaPrzyWyrow is set, it takes precedence.
		if (dataWstrzymaniaPrzyWyrow == null)
			return dataWstrzymania;
		else
			return dataWstrzymaniaPrzyWyrow;
	}

	/**
	 * Gdy dataWstrzymaniaPrzyWyrow==null zwraca dataWstrzymania
	 */
	public LocalDate getDataWstrzymaniaPrzyWyrowLocalDate() {
		return JavaLocalDate.fromNullable(getDataWstrzymaniaPrzyWyrow());
	}	
	
	
	/**
	 * Zwraca czystą wartość dast wstrzymania, różni się o metody powyżej.
	 */
	public Date getDataWstrzymaniaPrzyDecyzjiWstrz() {
		// Unlike getDataWstrzymaniaPrzyWyrow, this applies no fallback, so it can be null while
		// dataWstrzymania is set.
		return dataWstrzymaniaPrzyWyrow;
	}
	
	
	/**
	 * Ustawia wartość bez nadpisywania z dataWstrzymania
	 */
	public void setDataWstrzymaniaPrzyDecyzjiWstrz(Date dataWstrzymania) {
		dataWstrzymaniaPrzyWyrow = dataWstrzymania;
	}


	public Date getDataWstrzymaniaDoWydruku() {
		// Uses the effective date, with the fallback applied, and shifts it one month through
		// DateUtils.dodaj with Calendar.MONTH. Returns null when neither suspension field is set.
		Date dataWstrzymaniaDoWyliczenia = getDataWstrzymaniaPrzyWyrow();
		if (dataWstrzymaniaDoWyliczenia != null) {
			// data wstrzymania przesunięta o jeden miesiąc
			return DateUtils.dodaj(dataWstrzymaniaDoWyliczenia, Calendar.MONTH, 1);
		}
		return null;
	}

	public void setDataWstrzymaniaPrzyWyrow(Date dataWstrzymaniaPrzyWyrow) {
		this.dataWstrzymaniaPrzyWyrow = dataWstrzymaniaPrzyWyrow;
	}

	public List<StatusSwiadczenia> getListaMozliwychStatusow(){
		// The next statuses come from the state machine, keyed by the current status.
		return SwiadczenieStatusSM.dajMozliwePrzejscia(status);
	}

	public String getOpisDoSelect(){
		String opis = getNazwaSwiadczenia();
		if(getUprawniony() != null)
			opis += " - "+getUprawniony().getNazwiskoImie();
		return opis;
	}


	/**
	 * Generuje opis dla celów lookupa SELECT.
	 * Ma zawierać wszelkie informacje identyfikujące dany obiekt Swiadczenia
	 */
	public String getOpisDoSelectNaleznosci() {
		String opis;
		// Id 0 marks an unduly collected advance and gets a fixed label. The null check comes
		// first so that unboxing a null id cannot throw.
		if (id != null && id == 0)  {
			opis = "Nienależnie pobrana zaliczka";
		} else {
			// Each further part (date range, beneficiary, decision number) is appended only when
			// present, so the label grows with the data that is available.
			opis = getNazwaSwiadczenia();
			if (dataPoczatku != null) {
				opis += " " + DateUtils.format(dataPoczatku);
			}
			if (dataKonca != null) {
				opis += " - " + DateUtils.format(dataKonca);
			}
			Osoba uprawniony = getUprawniony();
			if (uprawniony != null) {
				opis += " " + uprawniony.getNazwiskoImie();
			}
			Decyzja decyzja = getDecyzja();
			if (decyzja != null) {
				opis += " nr. decyzji " + decyzja.getNrDecyzji();
			}
		}
		return opis;
	}

	public LocalDate getDataPoczatkuLocalDate() {
		// These LocalDate wrappers convert both ways and keep null as null, so bindings can use
		// either type.
		return JavaLocalDate.fromNullable(dataPoczatku);
	}

	public void setDataPoczatkuLocalDate(LocalDate dataPoczatku) {
		this.dataPoczatku = UtilDate.fromNullable(dataPoczatku);
	}
	
	public LocalDate getDataKoncaLocalDate() {
		return JavaLocalDate.fromNullable(dataKonca);
	}

	public void setDataKoncaLocalDate(LocalDate dataKonca) {
		this.dataKonca = UtilDate.fromNullable(dataKonca);
	}	

	public Integer getCzyWstawioneRecznie() {
		return czyWstawioneRecznie;
	}

	public void setCzyWstawioneRecznie(Integer czyWstawioneRecznie) {
		this.czyWstawioneRecznie = czyWstawioneRecznie;
	}
	
	/**
	 * Czy Świadczenie ma kod, który jest traktowany jako kod ZZZ
	 */
	public boolean isZZZ() {
		// True only when the code is in the KODY_SWIADCZEN_ZZZ set.
		return SwiadczenieUtil.KODY_SWIADCZEN_ZZZ.contains(kodSwiadczenia);
	}	

	@Override
	public Object clone() {
		// Builds a new instance through the constructor instead of super.clone. The Date fields
		// are copied into new objects, so changing the copy's dates leaves this record unchanged.
		// The linked Osoba and Decyzja objects, the hashes, the flags, uwagi,
		// idSwiadczeniaZmienianego and czyWstawioneRecznie are not copied, and they stay at their
		// defaults.
		Swiadczenie tmpSwiadczenie = new Swiadczenie();

		if (this.id != null) tmpSwiadczenie.setId(this.id);
		if (this.idDecyzji != null) tmpSwiadczenie.setIdDecyzji(this.idDecyzji);
		if (this.idUprawnionego != null) tmpSwiadczenie.setIdUprawnionego(this.idUprawnionego);
		if (this.idOdbiorcy != null) tmpSwiadczenie.setIdOdbiorcy(this.idOdbiorcy);
		if (this.idDluznika != null) tmpSwiadczenie.setIdDluznika(this.idDluznika);
		if (this.dataPoczatku != null) tmpSwiadczenie.setDataPoczatku(new Date(this.dataPoczatku.getTime()));
		if (this.dataKonca != null) tmpSwiadczenie.setDataKonca(new Date(this.dataKonca.getTime()));
		if (this.dataWstrzymania != null) tmpSwiadczenie.setDataWstrzymania(new Date(this.dataWstrzymania.getTime()));
		if (this.dataWstrzymaniaPrzyWyrow != null) tmpSwiadczenie.setDataWstrzymaniaPrzyWyrow(new Date(this.dataWstrzymaniaPrzyWyrow.getTime()));
		if (this.kodSwiadczenia != null) tmpSwiadczenie.setKodSwiadczenia(new String(this.kodSwiadczenia));
		if (this.sposobRealizacji != null) tmpSwiadczenie.setSposobRealizacji(new String(this.sposobRealizacji));
		if (this.terminWyplaty != null) tmpSwiadczenie.setTerminWyplaty(new String(this.terminWyplaty));
		// Status is copied without a null check because null passes through unchanged.
		tmpSwiadczenie.setStatus(this.status);
		if (this.kwota != null) tmpSwiadczenie.setKwota(this.kwota);
		if (this.idDecyzjiUchylajacej != null) tmpSwiadczenie.setIdDecyzjiUchylajacej(this.idDecyzjiUchylajacej);
		if (this.idDecyzjiZmieniajacej != null) tmpSwiadczenie.setIdDecyzjiZmieniajacej(this.idDecyzjiZmieniajacej);
		if (this.idSwiadczeniaWyrownanego != null) tmpSwiadczenie.setIdSwiadczeniaWyrownanego(this.idSwiadczeniaWyrownanego);
		
		return tmpSwiadczenie;
	}
}
