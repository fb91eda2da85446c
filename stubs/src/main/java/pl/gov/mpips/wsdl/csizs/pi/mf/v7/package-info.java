// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service mf.v7.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mpips.gov.pl/wsdl/csizs/pi/mf/v7", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mpips.wsdl.csizs.pi.mf.v7;
