package pl.ixranix.alimenty.big.service;

import java.util.List;

/**
 * Pełni podgląd danych w rejestrze.
 * 
 * Jest wykorzystywany przez ekran podglądu danych, wyszukuje dłużników w bazie BIG.
 */
public interface PodgladDanychWRejestrze {
	
	/**
	 * Pobiera dłużników z rejestru.
	 */
	List<DluznikWRejestrze> pobierzDluznikow();
}
