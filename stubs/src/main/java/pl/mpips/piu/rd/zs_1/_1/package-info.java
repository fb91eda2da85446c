// Stand-in written from the callers for the generated JAXB classes of the e-application form ZS-1 version 1.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/ZS-1/1/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.zs_1._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
