<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>AC - dane osoby bezrobotnej</title></head>
<body>
<h1>AC (urzędy pracy) - dane osoby wg dokumentu tożsamości</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Dokument_Action">
    <table>
        <tr><td>Numer dokumentu tożsamości</td><td><stripes:text name="zadanie.KWymDok.nrDokTozsam"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="zadanie.KWymDok.imie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="zadanie.KWymDok.nazwisko"/></td></tr>
        <%@ include file="../zakres.jspf" %>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../odpowiedz.jspf" %>
</body>
</html>
