/*
 * Lombok data record for one message that links to a person, application, decision and benefit by
 * id, optionally with the loaded entities. It also holds four Tresc bodies (zadanie, odpowiedz,
 * odpowiedzZDanymi, odpowiedzBlad).
 */
package pl.ixranix.alimenty.empatia.model;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;

@Data
@EqualsAndHashCode(of = {"id", "messageId", "namespaceURI"})
@ToString(of = {"id", "messageId", "namespaceURI", "idOsoby", "idWniosku", "idDecyzji", "idSwiadczenia"})
public class Wiadomosc {
	private Long id;

	private String messageId;

	private String namespaceURI;

	private String localPart;

	private String operacja;

	private Integer idOsoby;

	private Integer idWniosku;

	private Integer idDecyzji;

	private Integer idSwiadczenia;

	private Integer idOdwolania;

	private String dodatkowyAtrybut;

	private Integer ostatniStatusZlecenia;

	private String klasaAkcji;

	private Integer idPracownika;

	private LocalDate dodatkowyAtrybutData;

	private LocalDateTime ostatniaAktualizacjaZlecenia;

	private Integer idUtratyDochodu;

	private Wniosek wniosek;

	private Osoba osoba;

	private ZasDochodoweDochodUtracony utracony;

	private Tresc zadanie;

	private Tresc odpowiedz;

	private Tresc odpowiedzZDanymi;

	private Tresc odpowiedzBlad;

	private Pracownik pracownik;

	// Not stored: each call looks the value up again from localPart and operacja.
	public Usluga getUsluga() {
		return Usluga.pobierz(localPart, operacja);
	}

	// Read from namespaceURI on every call, so it follows any later change to that field.
	public Integer getWersja() {
		return Usluga.wersja(namespaceURI);
	}
}
