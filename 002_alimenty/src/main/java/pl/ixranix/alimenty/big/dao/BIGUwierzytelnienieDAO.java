/*
 * Replaces stored authentication credentials for a BIG by deleting its existing record and then
 * saving the new one, each inside a MyBatis CDI transaction. The Infomonitor password is changed
 * by reading, modifying and re-saving that record.
 */
package pl.ixranix.alimenty.big.dao;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;

@ApplicationScoped
public class BIGUwierzytelnienieDAO {

	@Inject
	private BIGMapper bigMapper;

	@Transactional
	public void wstaw(@NonNull BIGDaneDoUwierzytelnienia bigDaneDoUwierzytelnienia, @NonNull BIG big) {
		// The delete comes first so the save writes the only credentials record for this BIG. Both
		// calls share this method's transaction.
		bigMapper.skasujDaneUwierzytelnienia(big);
		bigMapper.zapiszDaneDoUwierzytelnienia(big, bigDaneDoUwierzytelnienia);
	}

	@Transactional
	public void wstaw(@NonNull InfomonitorDaneDoUwierzytelnienia daneDoUwierzytelnienia) {
		bigMapper.skasujDaneUwierzytelnienia(BIG.INFOMONITOR);
		bigMapper.zapiszDaneDoUwierzytelnieniaInfomonitor(daneDoUwierzytelnienia);
	}

	@Transactional
	public void wstaw(@NonNull KIDTDaneDoUwierzytelnienia daneDoUwierzytelnienia) {
		bigMapper.skasujDaneUwierzytelnienia(BIG.KIDT);
		bigMapper.zapiszDaneDoUwierzytelnieniaKIDT(daneDoUwierzytelnienia);
	}

	@Transactional
	public void zmienHasloInfomonitora(String noweHaslo) {
		// Only the password changes; the other Infomonitor fields are carried over from the stored
		// record.
		InfomonitorDaneDoUwierzytelnienia infomonitorDaneDoUwierzytelnienia = bigMapper.pobierzDaneDoUwierzytelnieniaInfomonitor();
		infomonitorDaneDoUwierzytelnienia.setHaslo(noweHaslo);
		// This self-call reaches the overload directly rather than through the CDI proxy, so it
		// runs inside this method's transaction.
		wstaw(infomonitorDaneDoUwierzytelnienia);
	}

}
