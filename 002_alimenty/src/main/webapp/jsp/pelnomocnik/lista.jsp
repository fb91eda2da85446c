<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Pełnomocnicy dłużnika</title></head>
<body>
<h1>Pełnomocnicy dłużnika</h1>
<stripes:messages/>
<table>
    <c:forEach items="${actionBean.pelnomocnicy}" var="p">
        <tr><td>${p.nazwisko} ${p.imie}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.pelnomocnik.PelnomocnikAction" event="doFormatki">
                <stripes:param name="idDluznika" value="${actionBean.idDluznika}"/><stripes:param name="pelnomocnik.id" value="${p.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.pelnomocnik.ListaPelnomocnikowAction" event="usunPelnomocnika">
                <stripes:param name="idDluznika" value="${actionBean.idDluznika}"/><stripes:param name="idPelnomocnika" value="${p.id}"/>Usuń</stripes:link></td></tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.pelnomocnik.PelnomocnikAction" event="doFormatki">
    <stripes:param name="idDluznika" value="${actionBean.idDluznika}"/>Dodaj pełnomocnika</stripes:link>
</body>
</html>
