<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - komornicy i sądy</title></head>
<body>
<h1>Komornicy i sądy</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Komornik / sąd</th><th>Adres</th><th></th><th></th></tr>
    <c:forEach items="${listaKomornikowSadow}" var="k">
        <tr>
            <td><c:out value="${k.typ == 1 ? k.imieNazwisko : k.nazwa}"/></td>
            <td><c:out value="${k.adres.kodPocztowy} ${k.adres.miejscowosc}, ${k.adres.ulica} ${k.adres.nrDomu}"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.KomornikAction" event="edycja">
                <stripes:param name="komornik.id" value="${k.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.KomornikAction" event="usun">
                <stripes:param name="komornik.id" value="${k.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.KomornikAction" event="dodaj">Dodaj komornika lub sąd</stripes:link>
</body>
</html>
