/*
 * Persists payout lists through MyBatis statements in the listaWyplat namespace and reads them
 * back, optionally with summed amounts. Status filters pass through DatabaseUtils.escapeSQL before
 * both the list query and its matching count query, so both work from filters escaped the same
 * way.
 */
package pl.ixranix.alimenty.dao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.utils.DatabaseUtils;

@ApplicationScoped
public class ListaWyplatDAO {

	@Inject
	private SqlSession sqlSession;

	@Getter
	@Setter
	public static class ListaWyplatZPodsumowaniem extends ListaWyplat {
		private BigDecimal kwota;
		private BigDecimal naleznosci;
		private BigDecimal odsetki;
		private BigDecimal kosztUpomnienia;

		public BigDecimal getDoWyplaty() {
			// Subtracts dues, interest and reminder cost from the amount, so 1000 - 200 - 15 - 10
			// gives 775. A null in any of the four fields throws NullPointerException.
			return kwota.subtract(naleznosci).subtract(odsetki).subtract(kosztUpomnienia);
		}

	}

	public Integer wstaw(ListaWyplat lista) {
		sqlSession.insert("listaWyplat.wstaw", lista);
		return lista.getId();
	}

	public void aktualizuj(ListaWyplat lista) {
		sqlSession.update("listaWyplat.aktualizuj", lista);
	}

	public ListaWyplat znajdzPoId(Integer idListy) {
		return sqlSession.selectOne("listaWyplat.znajdzPoId", idListy);
	}

	public void usun(Integer idListy) {
		sqlSession.delete("listaWyplat.usun", idListy);
	}

	public Integer getLiczbaListZeSposobemRealizacji(String kodSposobuRealizacji) {
		return sqlSession.selectOne("listaWyplat.liczbaListZeSposobemRealizacji", kodSposobuRealizacji);
	}

	public List<ListaWyplatZPodsumowaniem> filtrListyWgStatusu(Map<String, Object> filtr) {
		DatabaseUtils.escapeSQL(filtr);
		return sqlSession.selectList("listaWyplat.filtrListyWgStatusu", filtr);
	}

	public Integer filtrRozmiarListyWgStatusu(Map<String, Object> filtr) {
		// Escaped the same way as in filtrListyWgStatusu, so the count matches the rows that query
		// returns for the same filter.
		DatabaseUtils.escapeSQL(filtr);
		return sqlSession.selectOne("listaWyplat.filtrRozmiarListyWgStatusu", filtr);
	}

	public Integer ileZTerminemWyplaty(String kodTerminuWyplaty) {
		return sqlSession.selectOne("listaWyplat.ileZTerminemWyplaty", kodTerminuWyplaty);
	}

}
