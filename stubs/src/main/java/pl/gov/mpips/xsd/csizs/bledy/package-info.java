// Stand-in written from the callers for the generated JAXB client classes of the public CSIZS/Empatia shared types.
@javax.xml.bind.annotation.XmlSchema(namespace = "http://mpips.gov.pl/xsd/csizs/bledy", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package pl.gov.mpips.xsd.csizs.bledy;
