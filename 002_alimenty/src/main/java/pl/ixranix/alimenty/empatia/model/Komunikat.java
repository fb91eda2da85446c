/*
 * Holds a message text with its status, time and linked CBB record, using Lombok accessors and
 * all-field equality.
 */
package pl.ixranix.alimenty.empatia.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.RandomStringUtils;
import org.joda.time.LocalDateTime;

import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class Komunikat {
	private String id;
	private Long idCBB;
	private LocalDateTime czas;
	private KomunikatStatus status;
	private String komunikat;
	private CBB cbb;

	/**
	 * Returns 20 random decimal digits; nothing here checks that the value is unique.
	 */
	public static String randomId(){
		return RandomStringUtils.randomNumeric(20);
	}
}
