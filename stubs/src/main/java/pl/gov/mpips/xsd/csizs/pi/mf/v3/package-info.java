// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v3.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mpips.gov.pl/xsd/csizs/pi/mf/v3", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mpips.xsd.csizs.pi.mf.v3;
