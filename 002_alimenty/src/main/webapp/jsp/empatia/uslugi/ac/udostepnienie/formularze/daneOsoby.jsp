<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>AC - dane osoby bezrobotnej</title></head>
<body>
<h1>AC (urzędy pracy) - dane osoby wg danych urodzenia</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_DaneOsoby_Action">
    <table>
        <tr><td>Imię</td><td><stripes:text name="zadanie.KWymDaneUrodz.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="zadanie.KWymDaneUrodz.nazwisko"/></td></tr>
        <tr><td>Data urodzenia (rrrr-mm-dd)</td><td><stripes:text name="zadanie.KWymDaneUrodz.dataUrodzenia"/></td></tr>
        <tr><td>Miejsce urodzenia</td><td><stripes:text name="zadanie.KWymDaneUrodz.miejsceUrodzenia"/></td></tr>
        <tr><td>Imię ojca</td><td><stripes:text name="zadanie.KWymDaneUrodz.imieOjca"/></td></tr>
        <tr><td>Imię matki</td><td><stripes:text name="zadanie.KWymDaneUrodz.imieMatki"/></td></tr>
        <%@ include file="../zakres.jspf" %>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../odpowiedz.jspf" %>
</body>
</html>
