/*
 * MyBatis mapper interface picked up through the CDI integration: it inserts and updates an
 * Empatia, reads one back without any key, and answers two yes-or-no queries whose SQL lives in
 * the mapping XML.
 */
package pl.ixranix.alimenty.empatia.mapper;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.Empatia;

@Mapper
public interface EmpatiaMapper {

    void wstaw(Empatia empatia);

    void aktualizuj(Empatia empatia);

    Empatia pobierz();

    boolean czyJestTabelkaEmpatia();

    boolean czyJestTabelkaWiadomosc();

}
