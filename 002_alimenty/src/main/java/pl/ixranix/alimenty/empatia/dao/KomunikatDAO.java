package pl.ixranix.alimenty.empatia.dao;

import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.mapper.KomunikatMapper;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;

/**
 * Komunikaty wysłane do CBB (tabela komunikat) i ich stan.
 */
@ApplicationScoped
public class KomunikatDAO {

	private SqlSession sqlSession;

	@Inject
	private KomunikatMapper komunikatMapper;

	@Inject
	public KomunikatDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	public void wstaw(Komunikat komunikat) {
		komunikatMapper.wstaw(komunikat);
	}

	public void aktualizujKomunikat(String id, KomunikatStatus status, String komunikat) {
		komunikatMapper.aktualizujKomunikat(id, status, komunikat);
	}

	public Komunikat znajdzPoId(String id) {
		return komunikatMapper.znajdzPoId(id);
	}

	/**
	 * Wiersze z kluczami ID (id komunikatu) oraz IMIE, NAZWISKO i LOGIN pracownika, który zlecił wysyłkę.
	 */
	public List<Map<String, Object>> pobierzIdKomunikatowDoSprawdzeniaStanu() {
		return sqlSession.selectList("empatiaKomunikat.pobierzIdKomunikatowDoSprawdzeniaStanu");
	}
}
