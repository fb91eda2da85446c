package pl.ixranix.alimenty.empatia.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import pl.ixranix.alimenty.empatia.model.BladKomunikacji;
import pl.ixranix.alimenty.empatia.model.enums.TypObiektu;

/**
 * Błędy zwrócone przez CBB dla obiektów rekordu synchronizacji (tabela blad_komunikacji).
 */
@ApplicationScoped
public class BladKomunikacjiDAO {

	private SqlSession sqlSession;

	@Inject
	public BladKomunikacjiDAO(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	public void wstaw(BladKomunikacji bladKomunikacji) {
		sqlSession.insert("empatiaBladKomunikacji.wstaw", bladKomunikacji);
	}

	/**
	 * Błędy rekordu CBB pogrupowane wg typu obiektu, w kolejności zapisu.
	 */
	public Multimap<TypObiektu, BladKomunikacji> pobierzInformacjeOBledachKomunikacij(Long cbbId) {
		List<BladKomunikacji> bledy = sqlSession.selectList("empatiaBladKomunikacji.znajdzDlaCbb", cbbId);
		return Multimaps.index(bledy, BladKomunikacji.TYP_OBIEKTU);
	}

	/**
	 * Błędy tego samego rekordu CBB i obiektu (typ oraz id albo numer obiektu) co wzorzec.
	 */
	public List<BladKomunikacji> znajdzBledyKomunikacji(BladKomunikacji wzorzec) {
		return sqlSession.selectList("empatiaBladKomunikacji.znajdzBledyKomunikacji", wzorzec);
	}

	public void skasujPoId(Long id) {
		sqlSession.delete("empatiaBladKomunikacji.skasujPoId", id);
	}

	public void skasujDlaCbb(Long cbbId) {
		sqlSession.delete("empatiaBladKomunikacji.skasujDlaCbb", cbbId);
	}
}
