/*
 * Chooses how benefits are prorated in a month: how many days to count and what to divide by.
 * toString returns the description.
 */
package pl.ixranix.alimenty.model.enums;

import java.time.LocalDate;

import lombok.Getter;
import lombok.NonNull;

@Getter
public enum SposobWyrownywaniaSwiadczen implements HasValue {
	FAKTYCZNA_W_MIESIACU__FAKTYCZNA_W_MIESIACU("zawsze dziel przez faktyczną liczbę dni w miesiącu (i uwzgl. faktyczną liczbę dni)", 0),
	W_MIESIACU_30__FAKTYCZNA_W_MIESIACU("zawsze dziel przez 30 i uwzgl. faktyczną liczbę dni w miesiącu", 30),
	W_MIESIACU_30__W_MIESIACU_30("zawsze dziel przez 30 i uwzgl. każdy miesiąc po 30 dni", 1);

	private String nazwa;
	private Integer value;

	SposobWyrownywaniaSwiadczen(String nazwa, Integer value) {
		this.nazwa = nazwa;
		this.value = value;
	}

	@Override
	public String toString() {
		return nazwa;
	}

	/**
	 * Days counted: the calendar month length for the first two constants and 30 for the third. A
	 * date in a 28-day February gives 28, 28 and 30.
	 */
	public int getLiczbaDniWMiesiacu(LocalDate data){
	    switch(this){
            case FAKTYCZNA_W_MIESIACU__FAKTYCZNA_W_MIESIACU:
            case W_MIESIACU_30__FAKTYCZNA_W_MIESIACU:
                return data.lengthOfMonth();
            case W_MIESIACU_30__W_MIESIACU_30:
                return 30;
            default:
                throw new IllegalArgumentException("Brak definicji dla tego sposobu: " + this);
                //nie wiem czy powinien to być nullpointer czy coś innego
        }
    }

    public int getLiczbaDniPodzial(@NonNull LocalDate data){
		switch(this){
			case FAKTYCZNA_W_MIESIACU__FAKTYCZNA_W_MIESIACU:
				return data.lengthOfMonth();
			case W_MIESIACU_30__FAKTYCZNA_W_MIESIACU:
			case W_MIESIACU_30__W_MIESIACU_30:
				return 30;
			default:
				throw new IllegalArgumentException("Brak definicji dla tego sposobu: " + this);
				//odw. j.w.
		}
	}
}
