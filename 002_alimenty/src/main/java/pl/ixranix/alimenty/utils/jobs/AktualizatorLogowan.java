/*
 * Quartz job that takes PracownikDAO from the job data map under "pracownikDAO" and resets
 * automatic login state, using a cutoff twenty minutes before now. A DAOException is logged and
 * swallowed, so the scheduler sees the run as successful.
 */
package pl.ixranix.alimenty.utils.jobs;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.generic.DAOException;

public class AktualizatorLogowan implements Job {

	private static final Log log = LogFactory.getLog(AktualizatorLogowan.class);
	
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		try {
			
			PracownikDAO pracownikDAO = (PracownikDAO) context.getJobDetail().getJobDataMap().get("pracownikDAO");
	        Calendar cal = Calendar.getInstance();
	        cal.setTimeInMillis(System.currentTimeMillis());
	        // Seconds and milliseconds are zeroed before subtracting, so 10:35:47.512 becomes a
	        // cutoff of 10:15:00.000.
	        cal.set(Calendar.MILLISECOND, 0);
	        cal.set(Calendar.SECOND, 0);
	        cal.add(Calendar.MINUTE, -20);
	        pracownikDAO.resetujAutomatLogowanie(cal.getTime());
	        
		} catch (DAOException e) {
			log.error(e,e);
		} 
	}

}
