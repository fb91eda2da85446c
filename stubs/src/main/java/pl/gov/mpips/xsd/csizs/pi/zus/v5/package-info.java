// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v5.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mpips.gov.pl/xsd/csizs/pi/zus/v5", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mpips.xsd.csizs.pi.zus.v5;
