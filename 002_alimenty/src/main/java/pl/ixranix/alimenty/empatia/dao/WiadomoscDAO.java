package pl.ixranix.alimenty.empatia.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;

/**
 * Wiadomości wymienione z usługami Empatii (tabela wiadomosc), czytane przez WiadomoscMapper.
 */
@ApplicationScoped
public class WiadomoscDAO {

	@Inject
	private WiadomoscMapper wiadomoscMapper;

	public Wiadomosc znajdzPoId(Long idWiadomosci) {
		return wiadomoscMapper.znajdzPoId(idWiadomosci);
	}
}
