package pl.ixranix.alimenty.empatia.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;

/**
 * Konfiguracja połączenia z Empatią (tabela empatia), czytana przez EmpatiaMapper.
 */
@ApplicationScoped
public class EmpatiaDAO {

	@Inject
	private EmpatiaMapper empatiaMapper;

	public Empatia pobierz() {
		return empatiaMapper.pobierz();
	}
}
