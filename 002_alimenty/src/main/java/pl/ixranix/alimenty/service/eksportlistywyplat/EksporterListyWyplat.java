/*
 * Base class for the payout-list exporters. przygotujEksport first stores the positions, the extra
 * parameters and a fresh error list in fields. It then calls the subclass's waliduj, which reads
 * those fields and appends messages. If any message was added it throws BladLogikiBiznesowej.
 * Otherwise it merges the shared template variables with the extra parameters and renders the
 * template that getFormatEksportu names.
 */
package pl.ixranix.alimenty.service.eksportlistywyplat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.ixranix.alimenty.listaWyplat.EksportListyWyplatController;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.EksportListyUtils;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.common.time.Dates;

public abstract class EksporterListyWyplat {

	/**
	 * These are the keys of the extra-parameter map. Subclasses read them in waliduj, and the same
	 * keys reach the template as variables.
	 */
	public static final String DATA_KONCOWA = "dodatkowaData";
	public static final String NUMER_KONTA = "numerKonta";
	public static final String NUMER_KLIENTA = "numerKlienta";
	public static final String NUMER_PID = "pid";
	public static final String NUMER_BIC = "bic";
	public static final String POSTE_RESTANTE = "posteRestante";
		
	@Inject
	private ZmienneEksportuListyUtil zmienneEksportuListyUtil;

	@Inject
	protected DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject
	private EksportListyUtils parseWydruk;

	/**
	 * These fields hold per-call state, written at the start of every przygotujEksport, and they
	 * are what waliduj inspects.
	 */
	protected List<PozycjaListyRazem> pozycje;
	Map<String, Object> dodatkoweParametry;
	protected List<Komunikat> bledy;

	/**
	 * Przygotowuje eksport listy wypłat: waliduje dane, a następnie generuje treść pliku
	 * z szablonu właściwego dla formatu eksportu. <br>
	 * W przypadku błędów walidacji rzucany jest wyjątek <code>BladLogikiBiznesowej</code>.
	 */
	public String przygotujEksport(List<PozycjaListyRazem> pozycje,
			EksportListyWyplatController.ParametryEksportuListyWyplat parametry) {
		try {
			// A new list on every call keeps messages from an earlier export out of this one.
			bledy = new ArrayList<>();
			this.pozycje = pozycje;
			// This must be filled before waliduj, because subclass checks read the account, client
			// number and date from this map.
			this.dodatkoweParametry = pobierzDodatkoweParametry(parametry);
			waliduj();
			if (!bledy.isEmpty()) {
				throw new BladLogikiBiznesowej(bledy);
			}

			Map<String, Object> zmienne = zmienneEksportuListyUtil.pobierzZmienneDoEksportu(pozycje, parametry);
			// putAll runs after the shared variables are built, so an extra parameter would
			// replace a shared variable with the same key.
			zmienne.putAll(dodatkoweParametry);

			return parseWydruk.parseFromFile(this.getFormatEksportu().getPlikFtl(), zmienne);
		} catch (Throwable ex) {
			throw ex;
		}
	}

	protected abstract void waliduj();

	abstract FormatEksportuListy getFormatEksportu();


	/** numer konta, z którego wykonywany jest eksport
	 */
	String getNumerKontaZKtoregoEksportujemy() {
		return (String) dodatkoweParametry.get(NUMER_KONTA);
	}
	
	private Map<String, Object> pobierzDodatkoweParametry(EksportListyWyplatController.ParametryEksportuListyWyplat parametryEksportu) {
		Map<String, Object> dodatkoweParametry = new HashMap<>();

		dodatkoweParametry.put(NUMER_KONTA, parametryEksportu.getNumerKontaZKtoregoEksportowac());
		dodatkoweParametry.put(DATA_KONCOWA, Dates.fromNullable(parametryEksportu.getDodatkowaData()));
		dodatkoweParametry.put(NUMER_KLIENTA, parametryEksportu.getNrKlienta());
		dodatkoweParametry.put(NUMER_BIC, parametryEksportu.getBic());
		dodatkoweParametry.put(NUMER_PID, parametryEksportu.getPid());
		dodatkoweParametry.put(POSTE_RESTANTE, parametryEksportu.isPosteRestante());

		return dodatkoweParametry;
	}
}
