// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDaneReferencyjneTW1", propOrder = {"sygnatura", "dataWystawienia", "rodzajDokumentu"})
public class TDaneReferencyjneTW1 implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Sygnatura")
    protected String sygnatura;
    @XmlElement(name = "DataWystawienia")
    protected java.time.LocalDate dataWystawienia;
    @XmlElement(name = "RodzajDokumentu")
    protected RodzajDokumentu rodzajDokumentu;

    public String getSygnatura() {
        return sygnatura;
    }

    public void setSygnatura(String value) {
        this.sygnatura = value;
    }

    public java.time.LocalDate getDataWystawienia() {
        return dataWystawienia;
    }

    public void setDataWystawienia(java.time.LocalDate value) {
        this.dataWystawienia = value;
    }

    public RodzajDokumentu getRodzajDokumentu() {
        return rodzajDokumentu;
    }

    public void setRodzajDokumentu(RodzajDokumentu value) {
        this.rodzajDokumentu = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tw", "dtw", "ztw", "adnotacja"})
    public static class RodzajDokumentu implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "TW")
        protected TW tw;
        @XmlElement(name = "DTW")
        protected DTW dtw;
        @XmlElement(name = "ZTW")
        protected ZTW ztw;
        @XmlElement(name = "Adnotacja")
        protected Adnotacja adnotacja;

        public TW getTW() {
            return tw;
        }

        public void setTW(TW value) {
            this.tw = value;
        }

        public DTW getDTW() {
            return dtw;
        }

        public void setDTW(DTW value) {
            this.dtw = value;
        }

        public ZTW getZTW() {
            return ztw;
        }

        public void setZTW(ZTW value) {
            this.ztw = value;
        }

        public Adnotacja getAdnotacja() {
            return adnotacja;
        }

        public void setAdnotacja(Adnotacja value) {
            this.adnotacja = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"przeksztalceniePostepowania"})
        public static class TW implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "PrzeksztalceniePostepowania")
            protected PrzeksztalceniePostepowania przeksztalceniePostepowania;

            public PrzeksztalceniePostepowania getPrzeksztalceniePostepowania() {
                return przeksztalceniePostepowania;
            }

            public void setPrzeksztalceniePostepowania(PrzeksztalceniePostepowania value) {
                this.przeksztalceniePostepowania = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"bezPrzeksztalcenia", "brakPierwszegoDokumentu", "pierwszyDokumentWSprawieTW"})
            public static class PrzeksztalceniePostepowania implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "BezPrzeksztalcenia")
                protected Byte bezPrzeksztalcenia;
                @XmlElement(name = "BrakPierwszegoDokumentu")
                protected Byte brakPierwszegoDokumentu;
                @XmlElement(name = "PierwszyDokumentWSprawieTW")
                protected PierwszyDokumentWSprawieTW pierwszyDokumentWSprawieTW;

                public Byte getBezPrzeksztalcenia() {
                    return bezPrzeksztalcenia;
                }

                public void setBezPrzeksztalcenia(Byte value) {
                    this.bezPrzeksztalcenia = value;
                }

                public Byte getBrakPierwszegoDokumentu() {
                    return brakPierwszegoDokumentu;
                }

                public void setBrakPierwszegoDokumentu(Byte value) {
                    this.brakPierwszegoDokumentu = value;
                }

                public PierwszyDokumentWSprawieTW getPierwszyDokumentWSprawieTW() {
                    return pierwszyDokumentWSprawieTW;
                }

                public void setPierwszyDokumentWSprawieTW(PierwszyDokumentWSprawieTW value) {
                    this.pierwszyDokumentWSprawieTW = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pierwszyDokumentWSystemie", "pierwszyDokumentPozaSystemem"})
                public static class PierwszyDokumentWSprawieTW implements Serializable {

                    private static final long serialVersionUID = 1L;

                    @XmlElement(name = "PierwszyDokumentWSystemie")
                    protected PierwszyDokumentWSystemie pierwszyDokumentWSystemie;
                    @XmlElement(name = "PierwszyDokumentPozaSystemem")
                    protected Byte pierwszyDokumentPozaSystemem;

                    public PierwszyDokumentWSystemie getPierwszyDokumentWSystemie() {
                        return pierwszyDokumentWSystemie;
                    }

                    public void setPierwszyDokumentWSystemie(PierwszyDokumentWSystemie value) {
                        this.pierwszyDokumentWSystemie = value;
                    }

                    public Byte getPierwszyDokumentPozaSystemem() {
                        return pierwszyDokumentPozaSystemem;
                    }

                    public void setPierwszyDokumentPozaSystemem(Byte value) {
                        this.pierwszyDokumentPozaSystemem = value;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {})
                    public static class PierwszyDokumentWSystemie implements Serializable {

                        private static final long serialVersionUID = 1L;

                    }
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"celWydania", "dotyczyDokumentu"})
        public static class DTW implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "CelWydania")
            protected CelWydania celWydania;
            @XmlElement(name = "DotyczyDokumentu")
            protected DotyczyDokumentu dotyczyDokumentu;

            public CelWydania getCelWydania() {
                return celWydania;
            }

            public void setCelWydania(CelWydania value) {
                this.celWydania = value;
            }

            public DotyczyDokumentu getDotyczyDokumentu() {
                return dotyczyDokumentu;
            }

            public void setDotyczyDokumentu(DotyczyDokumentu value) {
                this.dotyczyDokumentu = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"prowadzenieEgzekucji", "ponowneWszczecie", "hipotekaPrzymusowa"})
            public static class CelWydania implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "ProwadzenieEgzekucji")
                protected Byte prowadzenieEgzekucji;
                @XmlElement(name = "PonowneWszczecie")
                protected Byte ponowneWszczecie;
                @XmlElement(name = "HipotekaPrzymusowa")
                protected HipotekaPrzymusowa hipotekaPrzymusowa;

                public Byte getProwadzenieEgzekucji() {
                    return prowadzenieEgzekucji;
                }

                public void setProwadzenieEgzekucji(Byte value) {
                    this.prowadzenieEgzekucji = value;
                }

                public Byte getPonowneWszczecie() {
                    return ponowneWszczecie;
                }

                public void setPonowneWszczecie(Byte value) {
                    this.ponowneWszczecie = value;
                }

                public HipotekaPrzymusowa getHipotekaPrzymusowa() {
                    return hipotekaPrzymusowa;
                }

                public void setHipotekaPrzymusowa(HipotekaPrzymusowa value) {
                    this.hipotekaPrzymusowa = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {})
                public static class HipotekaPrzymusowa implements Serializable {

                    private static final long serialVersionUID = 1L;

                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"dalszyTW", "dalszyZTW"})
            public static class DotyczyDokumentu implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "DalszyTW")
                protected DalszyTW dalszyTW;
                @XmlElement(name = "DalszyZTW")
                protected DalszyZTW dalszyZTW;

                public DalszyTW getDalszyTW() {
                    return dalszyTW;
                }

                public void setDalszyTW(DalszyTW value) {
                    this.dalszyTW = value;
                }

                public DalszyZTW getDalszyZTW() {
                    return dalszyZTW;
                }

                public void setDalszyZTW(DalszyZTW value) {
                    this.dalszyZTW = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pierwszyDokumentWSprawieDTW"})
                public static class DalszyTW implements Serializable {

                    private static final long serialVersionUID = 1L;

                    @XmlElement(name = "PierwszyDokumentWSprawieDTW")
                    protected PierwszyDokumentWSprawieDTW pierwszyDokumentWSprawieDTW;

                    public PierwszyDokumentWSprawieDTW getPierwszyDokumentWSprawieDTW() {
                        return pierwszyDokumentWSprawieDTW;
                    }

                    public void setPierwszyDokumentWSprawieDTW(PierwszyDokumentWSprawieDTW value) {
                        this.pierwszyDokumentWSprawieDTW = value;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"brakPierwszegoDokumentu", "pierwszyDokumentWSystemie", "pierwszyDokumentPozaSystemem"})
                    public static class PierwszyDokumentWSprawieDTW implements Serializable {

                        private static final long serialVersionUID = 1L;

                        @XmlElement(name = "BrakPierwszegoDokumentu")
                        protected Byte brakPierwszegoDokumentu;
                        @XmlElement(name = "PierwszyDokumentWSystemie")
                        protected PierwszyDokumentWSystemie pierwszyDokumentWSystemie;
                        @XmlElement(name = "PierwszyDokumentPozaSystemem")
                        protected Byte pierwszyDokumentPozaSystemem;

                        public Byte getBrakPierwszegoDokumentu() {
                            return brakPierwszegoDokumentu;
                        }

                        public void setBrakPierwszegoDokumentu(Byte value) {
                            this.brakPierwszegoDokumentu = value;
                        }

                        public PierwszyDokumentWSystemie getPierwszyDokumentWSystemie() {
                            return pierwszyDokumentWSystemie;
                        }

                        public void setPierwszyDokumentWSystemie(PierwszyDokumentWSystemie value) {
                            this.pierwszyDokumentWSystemie = value;
                        }

                        public Byte getPierwszyDokumentPozaSystemem() {
                            return pierwszyDokumentPozaSystemem;
                        }

                        public void setPierwszyDokumentPozaSystemem(Byte value) {
                            this.pierwszyDokumentPozaSystemem = value;
                        }

                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class PierwszyDokumentWSystemie implements Serializable {

                            private static final long serialVersionUID = 1L;

                        }
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pierwszyDokumentWSprawieDZTW"})
                public static class DalszyZTW implements Serializable {

                    private static final long serialVersionUID = 1L;

                    @XmlElement(name = "PierwszyDokumentWSprawieDZTW")
                    protected PierwszyDokumentWSprawieDZTW pierwszyDokumentWSprawieDZTW;

                    public PierwszyDokumentWSprawieDZTW getPierwszyDokumentWSprawieDZTW() {
                        return pierwszyDokumentWSprawieDZTW;
                    }

                    public void setPierwszyDokumentWSprawieDZTW(PierwszyDokumentWSprawieDZTW value) {
                        this.pierwszyDokumentWSprawieDZTW = value;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"pierwszyDokumentWSystemie", "pierwszyDokumentPozaSystemem"})
                    public static class PierwszyDokumentWSprawieDZTW implements Serializable {

                        private static final long serialVersionUID = 1L;

                        @XmlElement(name = "PierwszyDokumentWSystemie")
                        protected PierwszyDokumentWSystemie pierwszyDokumentWSystemie;
                        @XmlElement(name = "PierwszyDokumentPozaSystemem")
                        protected Byte pierwszyDokumentPozaSystemem;

                        public PierwszyDokumentWSystemie getPierwszyDokumentWSystemie() {
                            return pierwszyDokumentWSystemie;
                        }

                        public void setPierwszyDokumentWSystemie(PierwszyDokumentWSystemie value) {
                            this.pierwszyDokumentWSystemie = value;
                        }

                        public Byte getPierwszyDokumentPozaSystemem() {
                            return pierwszyDokumentPozaSystemem;
                        }

                        public void setPierwszyDokumentPozaSystemem(Byte value) {
                            this.pierwszyDokumentPozaSystemem = value;
                        }

                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {})
                        public static class PierwszyDokumentWSystemie implements Serializable {

                            private static final long serialVersionUID = 1L;

                        }
                    }
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pierwszyDokumentWSprawieZTW"})
        public static class ZTW implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "PierwszyDokumentWSprawieZTW")
            protected PierwszyDokumentWSprawieZTW pierwszyDokumentWSprawieZTW;

            public PierwszyDokumentWSprawieZTW getPierwszyDokumentWSprawieZTW() {
                return pierwszyDokumentWSprawieZTW;
            }

            public void setPierwszyDokumentWSprawieZTW(PierwszyDokumentWSprawieZTW value) {
                this.pierwszyDokumentWSprawieZTW = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"pierwszyDokumentWSystemie", "pierwszyDokumentPozaSystemem"})
            public static class PierwszyDokumentWSprawieZTW implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "PierwszyDokumentWSystemie")
                protected PierwszyDokumentWSystemie pierwszyDokumentWSystemie;
                @XmlElement(name = "PierwszyDokumentPozaSystemem")
                protected Byte pierwszyDokumentPozaSystemem;

                public PierwszyDokumentWSystemie getPierwszyDokumentWSystemie() {
                    return pierwszyDokumentWSystemie;
                }

                public void setPierwszyDokumentWSystemie(PierwszyDokumentWSystemie value) {
                    this.pierwszyDokumentWSystemie = value;
                }

                public Byte getPierwszyDokumentPozaSystemem() {
                    return pierwszyDokumentPozaSystemem;
                }

                public void setPierwszyDokumentPozaSystemem(Byte value) {
                    this.pierwszyDokumentPozaSystemem = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {})
                public static class PierwszyDokumentWSystemie implements Serializable {

                    private static final long serialVersionUID = 1L;

                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pierwszyDokumentWSprawiePTW"})
        public static class Adnotacja implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "PierwszyDokumentWSprawiePTW")
            protected PierwszyDokumentWSprawiePTW pierwszyDokumentWSprawiePTW;

            public PierwszyDokumentWSprawiePTW getPierwszyDokumentWSprawiePTW() {
                return pierwszyDokumentWSprawiePTW;
            }

            public void setPierwszyDokumentWSprawiePTW(PierwszyDokumentWSprawiePTW value) {
                this.pierwszyDokumentWSprawiePTW = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"pierwszyDokumentWSystemie", "pierwszyDokumentPozaSystemem"})
            public static class PierwszyDokumentWSprawiePTW implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "PierwszyDokumentWSystemie")
                protected PierwszyDokumentWSystemie pierwszyDokumentWSystemie;
                @XmlElement(name = "PierwszyDokumentPozaSystemem")
                protected Byte pierwszyDokumentPozaSystemem;

                public PierwszyDokumentWSystemie getPierwszyDokumentWSystemie() {
                    return pierwszyDokumentWSystemie;
                }

                public void setPierwszyDokumentWSystemie(PierwszyDokumentWSystemie value) {
                    this.pierwszyDokumentWSystemie = value;
                }

                public Byte getPierwszyDokumentPozaSystemem() {
                    return pierwszyDokumentPozaSystemem;
                }

                public void setPierwszyDokumentPozaSystemem(Byte value) {
                    this.pierwszyDokumentPozaSystemem = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {})
                public static class PierwszyDokumentWSystemie implements Serializable {

                    private static final long serialVersionUID = 1L;

                }
            }
        }
    }
}
