/*
 * Quartz job that refreshes application and decision statuses, using the WniosekDAO and DecyzjaDAO
 * stored in the job data map under "wnDAO" and "decDAO". It first loads applications queried with
 * status ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH and decisions queried with status PODPISANA. It
 * then closes stale applications and recomputes each decision's status through DecyzjaStatusSM. A
 * failure on a single item is logged and skipped. A failure while loading either list ends the run
 * with a log entry, and no exception reaches the scheduler.
 */
package pl.ixranix.alimenty.utils.jobs;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.utils.DateUtils;

public class StatusAktualizatorServlet implements Job{

	private static final Log log = LogFactory.getLog(StatusAktualizatorServlet.class);
	
	@Override
	public void execute(JobExecutionContext context)
			throws JobExecutionException {

		log.info("Dzienna aktualizacja statusów wniosków...");
		
		WniosekDAO wnDAO = (WniosekDAO) context.getJobDetail().getJobDataMap().get("wnDAO");
		DecyzjaDAO decDAO = (DecyzjaDAO) context.getJobDetail().getJobDataMap().get("decDAO");
		
		try {
			List<Wniosek> listaWnioskow03 = wnDAO.znajdzWnioskiDoAktualStatusow(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH);
			List<Decyzja> listaDecyzji03 = decDAO.znajdzDecyzjeDoAktualizacjiStatusu(StatusDecyzji.PODPISANA);
			
			Date dataBranaPodUwage;
			Wniosek wn = null;
			
			//Zamiana statusów wniosków ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH na ZAMKNIETY_BEZ_ROZPATRZENIA 14 dni od wysłania
			//ale tylko wtedy, gdy wniosek nie ma żadnego bezskutecznego zaświadczenia. 
			Iterator<Wniosek> it = listaWnioskow03.iterator();
			while(it.hasNext()){
				wn = it.next();
				dataBranaPodUwage = wn.getDataWyslania();
				if(dataBranaPodUwage != null){
					// The comparison is strict, so an application is closed only from day 15 after
					// sending; applications without a send date are never closed here.
					if( DateUtils.dniOdDo(dataBranaPodUwage, DateUtils.dzis()).intValue() > 14 
							&& (wn.getZaswiadczeniaBezskutecznosc() == null
							|| wn.getZaswiadczeniaBezskutecznosc().size() == 0)
					){
							wn.setStatus(StatusWniosku.ZAMKNIETY_BEZ_ROZPATRZENIA.getValue());
							wn.setDataZmianyStatusu(new Date());
							wn.setKtoZmienilStatus(null);
						try{
							wnDAO.aktualizujStatus(wn);
						}catch(DAOException dao){
							log.info("B\u0142ad przy zmianie statusu wniosku");
						}
					}
				}
			}
			
			Iterator<Decyzja> it1 = listaDecyzji03.iterator();
			while(it1.hasNext()){
				try{
					Decyzja decyzja = it1.next();
					// Every decision is saved, even when the state machine returns its current
					// status.
					decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
					decDAO.aktualizuj(decyzja);
				}catch(DAOException dao){
					log.info("B\u0142ad przy zmianie statusu decyzji");
				}
			}
			
			log.info("Wnioski i decyzje zaktualizowano poprawnie.");
		} catch (DAOException daoex) {
			log.info("Wystąpił błąd przy aktualizacji statusu wniosków.");
		}
		
	}

}
