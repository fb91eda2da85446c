// Stand-in for the maker's licence library pl.ixranix.aktywacje2_rs_klient (model.Statystyki), written from the callers.
package pl.ixranix.aktywacje2_rs_klient.model;

import java.util.UUID;

/**
 * Usage figures of an installation: a generation id, the number of active workers and of
 * applications in a year. Built with builder().
 */
public final class Statystyki {

    private final UUID generacja;
    private final long pracownicy;
    private final long wnioski;

    private Statystyki(Builder builder) {
        this.generacja = builder.generacja;
        this.pracownicy = builder.pracownicy;
        this.wnioski = builder.wnioski;
    }

    public static Builder builder() {
        return new Builder();
    }

    public UUID getGeneracja() {
        return generacja;
    }

    public long getPracownicy() {
        return pracownicy;
    }

    public long getWnioski() {
        return wnioski;
    }

    public static final class Builder {
        private UUID generacja;
        private long pracownicy;
        private long wnioski;

        private Builder() {
        }

        public Builder setGeneracja(UUID generacja) {
            this.generacja = generacja;
            return this;
        }

        public Builder setPracownicy(long pracownicy) {
            this.pracownicy = pracownicy;
            return this;
        }

        public Builder setWnioski(long wnioski) {
            this.wnioski = wnioski;
            return this;
        }

        public Statystyki build() {
            return new Statystyki(this);
        }
    }
}
