// Stand-in written from the callers for the generated JAXB classes of the e-application form ZS-4 version 1.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/ZS-4/1/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.zs_4._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
