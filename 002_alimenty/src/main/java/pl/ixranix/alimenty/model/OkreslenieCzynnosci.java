/*
 * Describes a kind of activity: an id, its text and an enum saying what it concerns, with Lombok
 * accessors and both an empty and an all-field constructor.
 */
package pl.ixranix.alimenty.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;

/**
 * Określenie czynności
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OkreslenieCzynnosci {

	/**
	 * Fixed ids, one per kind of new record or action, running from 1000000 up by one each, so the
	 * next free value is 1000012.
	 */
	public static final int WNIOSEK_NOWY = 1000000;
	public static final int DECYZJA_NOWA = 1000001;
	public static final int WNIOSEK_WS_DLUZNIKA_NOWY = 1000002;
	public static final int DECYZJA_WS_DLUZNIKA_NOWA = 1000003;
	public static final int UPOMNIENIE_NOWE = 1000004;
	public static final int TYTUL_WYKONAWCZY_NOWY = 1000005;
	public static final int KORESPONDENCJA_NOWA = 1000006;
	public static final int DECYZJA_WS_NALEZNOSCI_NOWA = 1000007;
	public static final int DECYZJA_SKO_NOWA = 1000008;
	public static final int ODWOLANIE_NOWE = 1000009;
	public static final int WNIOSEK_DO_KOMORNIKA = 1000010;
	public static final int WEZWANIE_NA_WYWIAD = 1000011;

	private Integer id;
	private String tekst;
	private OkreslenieCzynnosciEnum czegoDotyczy;
}
