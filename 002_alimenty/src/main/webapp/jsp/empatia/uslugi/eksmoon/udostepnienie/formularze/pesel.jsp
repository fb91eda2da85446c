<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>EKSMOoN - udostępnienie danych orzeczenia</title></head>
<body>
<h1>EKSMOoN - udostępnienie danych orzeczenia</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Udostepnienie_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaOsoba.kryteriaWymPesel"/>
    <table>
        <tr><td>PESEL</td><td><stripes:text name="${k}.pesel"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.imie1"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.nazwisko"/></td></tr>
        <tr><td>Nr orzeczenia</td><td><stripes:text name="zadanie.kryteriaNiepelnosprawnosc.nrOrzeczenia"/></td></tr>
        <tr><td>albo stopień</td><td><stripes:select name="zadanie.kryteriaNiepelnosprawnosc.stopienNiepelnosprawnosci">
            <stripes:option value=""/>
            <stripes:options-enumeration enum="pl.gov.mpips.xsd.csizs.pi.eksmoon.v2.StopienNiepelnosprawnosciEnumTyp"/>
        </stripes:select></td></tr>
        <tr><td>Świadczenie</td><td><stripes:select name="zadanie.kontekstSwiadczenia.swiadczenie"><stripes:option value=""/>
            <stripes:options-collection collection="${kontekstSwiadczen}" value="kodEmpatia" label="tekst"/></stripes:select></td></tr>
        <tr><td>Data weryfikacji (rrrr-mm-dd)</td><td><stripes:text name="zadanie.dataWeryfikacji"/></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij dane"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <%@ include file="../../orzeczenia.jspf" %>
</c:if>
</body>
</html>
