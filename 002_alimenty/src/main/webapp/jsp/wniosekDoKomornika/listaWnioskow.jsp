<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Wnioski do komornika</title></head>
<body>
<h1>Wnioski do komornika</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Numer</th><th>Data</th><th>Typ</th><th>Komornik</th><th></th></tr>
    <c:forEach items="${actionBean.listaWnioskow}" var="w">
        <tr><td>${w.nr}</td><td><fmt:formatDate value="${w.data}" pattern="yyyy-MM-dd"/></td><td>${w.typ.opis}</td><td>${w.komornik.nazwa}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.wniosekDoKomornika.WniosekDoKomornikaAction" event="doFormularza">
                    <stripes:param name="wniosekDoKomornika" value="${w.id}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.wniosekDoKomornika.WydrukWnioskuDoKomornikaAction" target="_blank">
                    <stripes:param name="idWnioskuDoKomornika" value="${w.id}"/>Drukuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.wniosekDoKomornika.ListaWnioskowDoKomornikaAction" event="usun">
                    <stripes:param name="idWniosku" value="${w.id}"/><stripes:param name="idDluznika" value="${actionBean.idDluznika}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.wniosekDoKomornika.WniosekDoKomornikaAction" event="doFormularza">
    <stripes:param name="wniosekDoKomornika.idDluznika" value="${actionBean.idDluznika}"/>Nowy wniosek</stripes:link>
</body>
</html>
