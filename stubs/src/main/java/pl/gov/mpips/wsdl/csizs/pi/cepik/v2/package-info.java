// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service cepik.v2.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mpips.gov.pl/wsdl/csizs/pi/cepik/v2", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mpips.wsdl.csizs.pi.cepik.v2;
