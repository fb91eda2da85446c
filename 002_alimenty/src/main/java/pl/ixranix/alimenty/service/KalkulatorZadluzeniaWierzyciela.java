/*
 * Declares how to work out a creditor's debt as of a date, either in total or for one benefit, and
 * how to gather the items printed on an enforcement title or reminder.
 */
package pl.ixranix.alimenty.service;

import java.util.Date;
import java.util.List;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DlugWierzyciela;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

public interface KalkulatorZadluzeniaWierzyciela {

    DlugWierzyciela policzZadluzenie(Integer idWierzyciela, Date data);

    DlugWierzyciela policzZadluzenieDlaSwiadczenia(Integer idWierzyciela, Integer idSwiadczenia, Date data);

	/**
	 * Pobiera listę pozycji do wydruku tytułu wykonawczego oraz upomnienia.
	 */
	List<PomocnikTytuluUpomnienia> pobierzPozycjeDoTytuluLubUpomnienia(int idDluznika, Date dataPowstaniaTytulu, List<Integer> idWierzycieli);

}
