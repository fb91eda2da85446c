// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia PI service Zgon (deaths).
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mrips.gov.pl/wsdl/csizs/pi/zgon/xsd", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mrips.wsdl.csizs.pi.zgon.xsd;
