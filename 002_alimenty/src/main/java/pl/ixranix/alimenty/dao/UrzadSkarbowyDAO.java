/*
 * Returns the list of tax offices from a single mapped query in the urzadSkarbowy namespace, run
 * on the injected SqlSession with no parameters and no processing of the rows.
 */
package pl.ixranix.alimenty.dao;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.model.UrzadSkarbowy;

@NoArgsConstructor(force = true)
@ApplicationScoped
public class UrzadSkarbowyDAO {

    private SqlSession sqlSession;

    @Inject
    public UrzadSkarbowyDAO(SqlSession sqlSession) {
        this.sqlSession = sqlSession;
    }

    public List<UrzadSkarbowy> listaUrzedowSkarbowych() {
        return sqlSession.selectList("urzadSkarbowy.listaUrzedowSkarbowych");
    }
}
