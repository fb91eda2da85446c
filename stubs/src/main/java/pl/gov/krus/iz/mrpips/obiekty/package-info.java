// Stand-in written from the callers for the generated JAXB client classes of the public KRUS IZ service (objects exchanged through CSIZS/Empatia).
@javax.xml.bind.annotation.XmlSchema(namespace = "http://krus.gov.pl/iz/mrpips/obiekty", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.krus.iz.mrpips.obiekty;
