/*
 * MyBatis mapper with three queries that share one parameter set: creditor ids, benefit periods
 * and the debtor's id. They return persons, decisions and applications. The @Param names are how
 * the mapped statements refer to each argument.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Mapper
public interface WydrukWnioskuDoKomornikaMapper {
	/**
	 * Every method takes the same three named parameters, so a statement can use idWierzycieli,
	 * okresySwiadczeniowe and idDluznika under the same names.
	 */
	List<Osoba> pobierzOsobyUprawnione(@Param("idWierzycieli") List<Integer> idWierzycieli,
			@Param("okresySwiadczeniowe") List<OkresSwiadczeniowy> okresySwiadczeniowe,
			@Param("idDluznika") int idDluznika);

	List<Decyzja> pobierzDecyzje(@Param("idWierzycieli") List<Integer> idWierzycieli,
			@Param("okresySwiadczeniowe") List<OkresSwiadczeniowy> okresySwiadczeniowe,
			@Param("idDluznika") int idDluznika);

	List<Wniosek> pobierzWnioski(@Param("idWierzycieli") List<Integer> idWierzycieli,
			@Param("okresySwiadczeniowe") List<OkresSwiadczeniowy> okresySwiadczeniowe,
			@Param("idDluznika") int idDluznika);
}
