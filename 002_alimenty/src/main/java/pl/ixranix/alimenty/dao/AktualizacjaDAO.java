/*
 * Reads and writes update records through MyBatis mapped statements in the aktualizacja namespace,
 * passing dates as text formatted by DateUtils. Saving goes through an update, lookups go through
 * the znajdzWszystkie select, and removal matches a record by its four dates.
 */
package pl.ixranix.alimenty.dao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.Aktualizacja;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class AktualizacjaDAO {

	@Inject
	private SqlSession sqlSession;

	public void zapisz(Aktualizacja aktualizacja) {
		sqlSession.update("aktualizacja.zapisz", aktualizacja);
	}

	public List<Aktualizacja> znajdzWszystkie(Date wersjaBazy, Date wersjaSlownikow, Date wersjaZmiennych) {
		Map<String, String> paramMap = new HashMap<>();
		// A null version stays null in the map instead of being formatted.
		paramMap.put("wersjaBazy", wersjaBazy != null ? DateUtils.format(wersjaBazy) : null);
		paramMap.put("wersjaSlownikow", wersjaSlownikow != null ? DateUtils.format(wersjaSlownikow) : null);
		paramMap.put("wersjaZmiennych", wersjaZmiennych != null ? DateUtils.format(wersjaZmiennych) : null);
		return sqlSession.selectList("aktualizacja.znajdzWszystkie", paramMap);
	}

    public Aktualizacja znajdzOstatnia() {
        // Runs the same select with no parameters and returns its first row, or null when none
        // come back; which row is first depends on the mapped query's ordering.
        List<Aktualizacja> lista = sqlSession.selectList("aktualizacja.znajdzWszystkie");
        if (!lista.isEmpty()) {
            return lista.get(0);
        }
        return null;
    }

	public Integer kasuj(Aktualizacja aktualizacja) {
		Map<String, String> paramMap = new HashMap<>();
		// Unlike znajdzWszystkie, there is no null check here: all four dates are handed to
		// DateUtils.format as they stand.
		paramMap.put("wersjaBazy", DateUtils.format(aktualizacja.getWersjaBazy()));
		paramMap.put("wersjaSlownikow", DateUtils.format(aktualizacja.getWersjaSlownikow()));
		paramMap.put("wersjaZmiennych", DateUtils.format(aktualizacja.getWersjaZmiennych()));
		paramMap.put("dataPrzeprowadzenia", DateUtils.format(aktualizacja.getDataPrzeprowadzenia()));

		// Returns the row count reported by the MyBatis delete.
		return sqlSession.delete("aktualizacja.kasuj", paramMap);
	}

}
