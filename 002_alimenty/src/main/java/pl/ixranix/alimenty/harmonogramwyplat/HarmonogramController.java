/*
 * Conversation-scoped JSF bean that holds the schedule form for one creditor. After injection it
 * seeds the parameters with the required creditor from the request, and Lombok accessors let the
 * view bind to them. Generating a schedule promotes the conversation to long-running, so the
 * parameters and result survive later requests until zakonczKonwersacje ends it.
 */
package pl.ixranix.alimenty.harmonogramwyplat;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.annotation.PostConstruct;
import javax.enterprise.context.Conversation;
import javax.enterprise.context.ConversationScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.model.Osoba;

@ConversationScoped
@Named
@Getter
@Setter
public class HarmonogramController implements Serializable {

	@Inject
	private GeneratorHarmonogramuWyplat generatorHarmonogramuWyplat;

	@Inject
	private Conversation konwersacja;

	@Inject
	@Param(required = true)
	private Osoba wierzyciel;

	private ParametryGenerowaniaHarmonogramu parametryGenerowaniaHarmonogramu;

	private BigDecimal sumaKwotySwiadczen;
	private BigDecimal sumaKwotyNaleznosci;
	private BigDecimal sumaKwotyOdsetek;

	private HarmonogramWyplat harmonogramWyplat;

	/**
	 * Runs after injection, so wierzyciel is already set from the request parameter when it is
	 * copied into the fresh parameter object.
	 */
	@PostConstruct
	public void init() {
		parametryGenerowaniaHarmonogramu = new ParametryGenerowaniaHarmonogramu();
		parametryGenerowaniaHarmonogramu.setWierzyciel(wierzyciel);
	}

	/**
	 * The conversation starts before generation, so the result is stored in a long-running scope.
	 */
	public void utworzHarmonogram() {
		rozpocznijKonwersacje();
		harmonogramWyplat = generatorHarmonogramuWyplat.utworzHarmonogram(parametryGenerowaniaHarmonogramu);
	}

	/**
	 * The transient check makes repeated generation reuse the running conversation, because
	 * calling begin on a long-running conversation throws IllegalStateException.
	 */
	private void rozpocznijKonwersacje() {
		if (konwersacja.isTransient()) {
			konwersacja.begin();
		}
	}

	public void zakonczKonwersacje() {
		if (!konwersacja.isTransient()) {
			konwersacja.end();
		}
	}
}
