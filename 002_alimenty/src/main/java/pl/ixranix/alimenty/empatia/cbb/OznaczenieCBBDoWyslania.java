/*
 * Marks applications and decisions for sending to CBB by giving each one a CBB record in state
 * NIEZSYNCHRONIZOWANE. oznacz asks CBBMapper for the IDs of applications and decisions whose
 * status is in the allowed sets and whose benefit period year is in the allowed years. It loads
 * each one through its DAO and either inserts a new CBB record or resets the status of the
 * existing one. Applications are handled before decisions. oznaczJakoPoprawione resets a single
 * record and drops its XSD errors.
 */
package pl.ixranix.alimenty.empatia.cbb;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.mapper.BladXsdMapper;
import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWniosku;

@ApplicationScoped
public class OznaczenieCBBDoWyslania {

	public static final int ROK_OD_KTOREGO_WYSYLAMY_DO_CBB = 2018;

	/**
	 * Built once at class load from every OkresSwiadczeniowy whose getZaRok is at least 2018, held
	 * as year strings; a 2017 period is left out, a 2018 period becomes "2018".
	 */
	private static final Set<String> OKRESY_SWIADCZENIOWE_DO_PRZEKAZANIA_CBB = new HashSet<>(Arrays.stream(OkresSwiadczeniowy.values())
			.filter(o -> o.getZaRok() >= ROK_OD_KTOREGO_WYSYLAMY_DO_CBB).map(o -> Integer.toString(o.getZaRok())).collect(Collectors.toList()));

	/**
	 * Application statuses are passed as their string values, while decision statuses below are
	 * enum constants.
	 */
	private static final Set<String> STATUSY_WNIOSKOW_DO_CBB = ImmutableSet.of(StatusWniosku.PRZEKAZANY_DO_DECYZJI.getValue(),
			StatusWniosku.ZAREJESTROWANY.getValue());
	private static final Set<StatusDecyzji> STATUSY_DECYZJI_DO_CBB = ImmutableSet.of(StatusDecyzji.ZATWIERDZONA, StatusDecyzji.PODPISANA,
			StatusDecyzji.ZMIENIONA, StatusDecyzji.ZREALIZOWANA, StatusDecyzji.UCHYLONA, StatusDecyzji.UPRAWOMOCNIONA,
			StatusDecyzji.WYGASZONA, StatusDecyzji.W_REALIZACJI, StatusDecyzji.ANULOWANA);

	@Inject
	private CBBMapper cbbMapper;
	@Inject
	private BladXsdMapper bladXsdMapper;
	@Inject
	private WniosekDAO wniosekDAO;
	@Inject
	private DecyzjaDAO decyzjaDAO;

	public void oznacz() {
		// Each ID is loaded as a full entity, because the lookup and insert build a CBB from the
		// entity itself.
		for (Integer idWniosku : cbbMapper.idWnioskowDoPrzekazania(STATUSY_WNIOSKOW_DO_CBB, OKRESY_SWIADCZENIOWE_DO_PRZEKAZANIA_CBB)) {
			oznaczWniosekDoWyslania(wniosekDAO.znajdzPoId(idWniosku));
		}
		for (Integer idDecyzji : cbbMapper.idDecyzjiDoPrzekazania(STATUSY_DECYZJI_DO_CBB, OKRESY_SWIADCZENIOWE_DO_PRZEKAZANIA_CBB)) {
			oznaczDecyzjeDoWyslania(decyzjaDAO.znajdzPoId(idDecyzji));
		}
	}

	private void oznaczWniosekDoWyslania(Wniosek wniosek) {
		// A CBB built from the application serves only as a lookup probe; a separate fresh CBB is
		// built for the insert.
		CBB cbb = znajdz(new CBB(wniosek));
		if (cbb == null) {
			// No record yet, so one is inserted carrying the application's worker id.
			zapiszNowe(wniosek.getPracownikId(), new CBB(wniosek));
		} else {
			cbbMapper.ustawStatus(cbb.getId(), CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
		}
	}

	private void oznaczDecyzjeDoWyslania(Decyzja decyzja) {
		CBB cbb = znajdz(new CBB(decyzja));
		if (cbb == null) {
			zapiszNowe(decyzja.getIdPracownika(), new CBB(decyzja));
		} else {
			cbbMapper.ustawStatus(cbb.getId(), CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
		}
	}

	/**
	 * Worker id and status are set on the new record before it is inserted, so it is stored
	 * already NIEZSYNCHRONIZOWANE.
	 */
	private void zapiszNowe(Integer idPracownika, CBB nowe) {
		nowe.setIdPracownika(idPracownika);
		nowe.setStatus(CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
		cbbMapper.wstaw(nowe);
	}

	private CBB znajdz(CBB cbb) {
		return cbbMapper.pobierz(cbb);
	}

	/**
	 * The status reset and the deletion of XSD errors run in one transaction, so they take effect
	 * together.
	 */
	@Transactional
	public void oznaczJakoPoprawione(CBB cbb) {
		cbbMapper.ustawStatus(cbb.getId(), CBB.CBBStatus.NIEZSYNCHRONIZOWANE);
		bladXsdMapper.skasujDlaCBB(cbb.getId());
	}

}
