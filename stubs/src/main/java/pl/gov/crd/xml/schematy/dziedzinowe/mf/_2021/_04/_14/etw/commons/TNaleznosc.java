// Stand-in written from the callers: MF eTW commons types (2021/04/14) used by the TW-1(5) v1-8E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNaleznosc", propOrder = {"rodzajNaleznosci", "aktNormatywny", "obowiazek", "innaPodstawaPrawna", "doreczenia", "zobowiazanie", "informacjeDotNalPienieznej"})
public class TNaleznosc implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "RodzajNaleznosci")
    protected RodzajNaleznosci rodzajNaleznosci;
    @XmlElement(name = "AktNormatywny")
    protected String aktNormatywny;
    @XmlElement(name = "Obowiazek")
    protected Obowiazek obowiazek;
    @XmlElement(name = "InnaPodstawaPrawna")
    protected String innaPodstawaPrawna;
    @XmlElement(name = "Doreczenia")
    protected Doreczenia doreczenia;
    @XmlElement(name = "Zobowiazanie")
    protected Zobowiazanie zobowiazanie;
    @XmlElement(name = "InformacjeDotNalPienieznej")
    protected InformacjeDotNalPienieznej informacjeDotNalPienieznej;

    public RodzajNaleznosci getRodzajNaleznosci() {
        return rodzajNaleznosci;
    }

    public void setRodzajNaleznosci(RodzajNaleznosci value) {
        this.rodzajNaleznosci = value;
    }

    public String getAktNormatywny() {
        return aktNormatywny;
    }

    public void setAktNormatywny(String value) {
        this.aktNormatywny = value;
    }

    public Obowiazek getObowiazek() {
        return obowiazek;
    }

    public void setObowiazek(Obowiazek value) {
        this.obowiazek = value;
    }

    public String getInnaPodstawaPrawna() {
        return innaPodstawaPrawna;
    }

    public void setInnaPodstawaPrawna(String value) {
        this.innaPodstawaPrawna = value;
    }

    public Doreczenia getDoreczenia() {
        return doreczenia;
    }

    public void setDoreczenia(Doreczenia value) {
        this.doreczenia = value;
    }

    public Zobowiazanie getZobowiazanie() {
        return zobowiazanie;
    }

    public void setZobowiazanie(Zobowiazanie value) {
        this.zobowiazanie = value;
    }

    public InformacjeDotNalPienieznej getInformacjeDotNalPienieznej() {
        return informacjeDotNalPienieznej;
    }

    public void setInformacjeDotNalPienieznej(InformacjeDotNalPienieznej value) {
        this.informacjeDotNalPienieznej = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class RodzajNaleznosci implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlValue
        protected String value;
        @XmlAttribute(name = "Rodzaj")
        protected Byte rodzaj;
        @XmlAttribute(name = "KodPodstawyPrawnej")
        protected String kodPodstawyPrawnej;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Byte getRodzaj() {
            return rodzaj;
        }

        public void setRodzaj(Byte value) {
            this.rodzaj = value;
        }

        public String getKodPodstawyPrawnej() {
            return kodPodstawyPrawnej;
        }

        public void setKodPodstawyPrawnej(String value) {
            this.kodPodstawyPrawnej = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"orzeczenie", "zMocyPrawa", "innyDokument"})
    public static class Obowiazek implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Orzeczenie")
        protected Orzeczenie orzeczenie;
        @XmlElement(name = "ZMocyPrawa")
        protected String zMocyPrawa;
        @XmlElement(name = "InnyDokument")
        protected String innyDokument;

        public Orzeczenie getOrzeczenie() {
            return orzeczenie;
        }

        public void setOrzeczenie(Orzeczenie value) {
            this.orzeczenie = value;
        }

        public String getZMocyPrawa() {
            return zMocyPrawa;
        }

        public void setZMocyPrawa(String value) {
            this.zMocyPrawa = value;
        }

        public String getInnyDokument() {
            return innyDokument;
        }

        public void setInnyDokument(String value) {
            this.innyDokument = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class Orzeczenie implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlValue
            protected String value;
            @XmlAttribute(name = "DataWydania")
            protected java.time.LocalDate dataWydania;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public java.time.LocalDate getDataWydania() {
                return dataWydania;
            }

            public void setDataWydania(java.time.LocalDate value) {
                this.dataWydania = value;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"upomnienie", "brakUpomnienia"})
    public static class Doreczenia implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Upomnienie")
        protected Upomnienie upomnienie;
        @XmlElement(name = "BrakUpomnienia")
        protected String brakUpomnienia;

        public Upomnienie getUpomnienie() {
            return upomnienie;
        }

        public void setUpomnienie(Upomnienie value) {
            this.upomnienie = value;
        }

        public String getBrakUpomnienia() {
            return brakUpomnienia;
        }

        public void setBrakUpomnienia(String value) {
            this.brakUpomnienia = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"kosztyUpomnienia", "dataDoreczenia"})
        public static class Upomnienie implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "KosztyUpomnienia")
            protected java.math.BigDecimal kosztyUpomnienia;
            @XmlElement(name = "DataDoreczenia")
            protected List<java.time.LocalDate> dataDoreczenia;

            public java.math.BigDecimal getKosztyUpomnienia() {
                return kosztyUpomnienia;
            }

            public void setKosztyUpomnienia(java.math.BigDecimal value) {
                this.kosztyUpomnienia = value;
            }

            public List<java.time.LocalDate> getDataDoreczenia() {
                if (dataDoreczenia == null) {
                    dataDoreczenia = new ArrayList<>();
                }
                return this.dataDoreczenia;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"odsetki", "brakOdsetek"})
    public static class Zobowiazanie implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Odsetki")
        protected Odsetki odsetki;
        @XmlElement(name = "BrakOdsetek")
        protected BrakOdsetek brakOdsetek;

        public Odsetki getOdsetki() {
            return odsetki;
        }

        public void setOdsetki(Odsetki value) {
            this.odsetki = value;
        }

        public BrakOdsetek getBrakOdsetek() {
            return brakOdsetek;
        }

        public void setBrakOdsetek(BrakOdsetek value) {
            this.brakOdsetek = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"stawka", "rodzaj", "pozycja"})
        public static class Odsetki implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "Stawka")
            protected java.math.BigDecimal stawka;
            @XmlElement(name = "Rodzaj")
            protected RodzajOdsetek rodzaj;
            @XmlElement(name = "Pozycja")
            protected List<Pozycja> pozycja;

            public java.math.BigDecimal getStawka() {
                return stawka;
            }

            public void setStawka(java.math.BigDecimal value) {
                this.stawka = value;
            }

            public RodzajOdsetek getRodzaj() {
                return rodzaj;
            }

            public void setRodzaj(RodzajOdsetek value) {
                this.rodzaj = value;
            }

            public List<Pozycja> getPozycja() {
                if (pozycja == null) {
                    pozycja = new ArrayList<>();
                }
                return this.pozycja;
            }

            @XmlType(name = "")
            @XmlEnum
            public static enum RodzajOdsetek {

                @XmlEnumValue("odsetki ustawowe")
                ODSETKI_USTAWOWE;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"okres", "kwota", "kwotaOdsetek", "odsetkiDniaOd", "dochodzicDniaDo", "podstawaPrawnaPierwszenstwa"})
            public static class Pozycja implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "Okres")
                protected Okres okres;
                @XmlElement(name = "Kwota")
                protected java.math.BigDecimal kwota;
                @XmlElement(name = "KwotaOdsetek")
                protected java.math.BigDecimal kwotaOdsetek;
                @XmlElement(name = "OdsetkiDniaOd")
                protected java.time.LocalDate odsetkiDniaOd;
                @XmlElement(name = "DochodzicDniaDo")
                protected java.time.LocalDate dochodzicDniaDo;
                @XmlElement(name = "PodstawaPrawnaPierwszenstwa")
                protected String podstawaPrawnaPierwszenstwa;

                public Okres getOkres() {
                    return okres;
                }

                public void setOkres(Okres value) {
                    this.okres = value;
                }

                public java.math.BigDecimal getKwota() {
                    return kwota;
                }

                public void setKwota(java.math.BigDecimal value) {
                    this.kwota = value;
                }

                public java.math.BigDecimal getKwotaOdsetek() {
                    return kwotaOdsetek;
                }

                public void setKwotaOdsetek(java.math.BigDecimal value) {
                    this.kwotaOdsetek = value;
                }

                public java.time.LocalDate getOdsetkiDniaOd() {
                    return odsetkiDniaOd;
                }

                public void setOdsetkiDniaOd(java.time.LocalDate value) {
                    this.odsetkiDniaOd = value;
                }

                public java.time.LocalDate getDochodzicDniaDo() {
                    return dochodzicDniaDo;
                }

                public void setDochodzicDniaDo(java.time.LocalDate value) {
                    this.dochodzicDniaDo = value;
                }

                public String getPodstawaPrawnaPierwszenstwa() {
                    return podstawaPrawnaPierwszenstwa;
                }

                public void setPodstawaPrawnaPierwszenstwa(String value) {
                    this.podstawaPrawnaPierwszenstwa = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"dniaOd", "dniaDo"})
                public static class Okres implements Serializable {

                    private static final long serialVersionUID = 1L;

                    @XmlElement(name = "DniaOd")
                    protected java.time.LocalDate dniaOd;
                    @XmlElement(name = "DniaDo")
                    protected java.time.LocalDate dniaDo;

                    public java.time.LocalDate getDniaOd() {
                        return dniaOd;
                    }

                    public void setDniaOd(java.time.LocalDate value) {
                        this.dniaOd = value;
                    }

                    public java.time.LocalDate getDniaDo() {
                        return dniaDo;
                    }

                    public void setDniaDo(java.time.LocalDate value) {
                        this.dniaDo = value;
                    }
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pozycja"})
        public static class BrakOdsetek implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "Pozycja")
            protected List<Pozycja> pozycja;

            public List<Pozycja> getPozycja() {
                if (pozycja == null) {
                    pozycja = new ArrayList<>();
                }
                return this.pozycja;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"okres", "kwota", "kwotaOdsetek", "dochodzicDniaDo", "podstawaPrawnaPierwszenstwa"})
            public static class Pozycja implements Serializable {

                private static final long serialVersionUID = 1L;

                @XmlElement(name = "Okres")
                protected Okres okres;
                @XmlElement(name = "Kwota")
                protected java.math.BigDecimal kwota;
                @XmlElement(name = "KwotaOdsetek")
                protected java.math.BigDecimal kwotaOdsetek;
                @XmlElement(name = "DochodzicDniaDo")
                protected java.time.LocalDate dochodzicDniaDo;
                @XmlElement(name = "PodstawaPrawnaPierwszenstwa")
                protected String podstawaPrawnaPierwszenstwa;

                public Okres getOkres() {
                    return okres;
                }

                public void setOkres(Okres value) {
                    this.okres = value;
                }

                public java.math.BigDecimal getKwota() {
                    return kwota;
                }

                public void setKwota(java.math.BigDecimal value) {
                    this.kwota = value;
                }

                public java.math.BigDecimal getKwotaOdsetek() {
                    return kwotaOdsetek;
                }

                public void setKwotaOdsetek(java.math.BigDecimal value) {
                    this.kwotaOdsetek = value;
                }

                public java.time.LocalDate getDochodzicDniaDo() {
                    return dochodzicDniaDo;
                }

                public void setDochodzicDniaDo(java.time.LocalDate value) {
                    this.dochodzicDniaDo = value;
                }

                public String getPodstawaPrawnaPierwszenstwa() {
                    return podstawaPrawnaPierwszenstwa;
                }

                public void setPodstawaPrawnaPierwszenstwa(String value) {
                    this.podstawaPrawnaPierwszenstwa = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"dniaOd", "dniaDo"})
                public static class Okres implements Serializable {

                    private static final long serialVersionUID = 1L;

                    @XmlElement(name = "DniaOd")
                    protected java.time.LocalDate dniaOd;
                    @XmlElement(name = "DniaDo")
                    protected java.time.LocalDate dniaDo;

                    public java.time.LocalDate getDniaOd() {
                        return dniaOd;
                    }

                    public void setDniaOd(java.time.LocalDate value) {
                        this.dniaOd = value;
                    }

                    public java.time.LocalDate getDniaDo() {
                        return dniaDo;
                    }

                    public void setDniaDo(java.time.LocalDate value) {
                        this.dniaDo = value;
                    }
                }
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"obowiazekScisleZwiazanyZeZobowiazanym"})
    public static class InformacjeDotNalPienieznej implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "ObowiazekScisleZwiazanyZeZobowiazanym")
        protected Boolean obowiazekScisleZwiazanyZeZobowiazanym;

        public Boolean isObowiazekScisleZwiazanyZeZobowiazanym() {
            return obowiazekScisleZwiazanyZeZobowiazanym;
        }

        public void setObowiazekScisleZwiazanyZeZobowiazanym(Boolean value) {
            this.obowiazekScisleZwiazanyZeZobowiazanym = value;
        }
    }
}
