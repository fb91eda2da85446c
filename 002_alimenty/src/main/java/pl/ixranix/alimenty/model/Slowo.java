package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * One entry (word) of a dictionary (Slownik): a code and its text, with the optional parent code,
 * reporting code, Empatia code and validity dates.
 */
@Data
public class Slowo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idSlownika;
	private Slownik slownik;
	private String kod;
	private String tekst;
	private String kodSlowaNadrzednego;
	private String kodSprawozd;
	private Long kodEmpatia;
	private Long idEmpatia;
	private Boolean aktywny;
	private Date waznoscOd;
	private Date waznoscDo;
	private String nazwaSlownikaMapowanie;
	private String kodSlowaMapowanie;
	private String kategoriaDokumentu;
	private Integer idSymbolu;
	private Integer idZasDochodowego;
	private Integer idOsoby;
}
