// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/wyrsd/v2", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2;
