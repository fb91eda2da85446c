<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Znalezione osoby</title></head>
<body>
<h1>Znalezione osoby</h1>
<table>
    <tr><th>Nazwisko i imię</th><th>PESEL</th><th>Nr kartoteki</th><th></th></tr>
    <c:forEach items="${listaOsob}" var="o">
        <tr><td>${o.nazwisko} ${o.imie}</td><td>${o.pesel}</td><td>${o.nrKartoteki}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.metryka.ListaMetrykAction"><stripes:param name="idOsoby" value="${o.id}"/>
                <stripes:param name="wierzycielCzyDluznik" value="${actionBean.filtr['kogoSzukamy'] == '2' ? 2 : 1}"/>Metryki</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.osoba.KorespondencjaListaAction" event="lista"><stripes:param name="osoba.id" value="${o.id}"/>
                <stripes:param name="filtr['idOsoby']" value="${o.id}"/><stripes:param name="filtr1['idOsoby']" value="${o.id}"/>Korespondencja</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieOsobWgDanychAction" event="szukajStrony">Następna strona</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieOsobWgDanychAction" event="przygotujFormatke">Nowe wyszukiwanie</stripes:link>
</body>
</html>
