<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Metryki spraw</title></head>
<body>
<h1>Metryki spraw</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:link beanclass="pl.ixranix.alimenty.action.metryka.MetrykaAction" event="doFormatki">
    <stripes:param name="idOsoby" value="${actionBean.idOsoby}"/><stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Dodaj metrykę</stripes:link> |
<stripes:link beanclass="pl.ixranix.alimenty.action.metryka.OkreslenieCzynnosciAction">
    <stripes:param name="idOsoby" value="${actionBean.idOsoby}"/><stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Określenia czynności</stripes:link>
<table>
    <tr><th>Oznaczenie sprawy</th><th>Tytuł</th><th>Data</th><th></th></tr>
    <c:forEach items="${actionBean.sprawy}" var="s">
        <tr>
            <td>${s.oznaczenieSprawy}</td><td>${s.tytulSprawy}</td><td><fmt:formatDate value="${s.data}" pattern="yyyy-MM-dd"/></td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.action.metryka.MetrykaAction" event="doFormatki">
                    <stripes:param name="sprawa.id" value="${s.id}"/><stripes:param name="idOsoby" value="${actionBean.idOsoby}"/>
                    <stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Edytuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.metryka.ListaMetrykAction" event="drukuj" target="_blank">
                    <stripes:param name="idSprawy" value="${s.id}"/><stripes:param name="idOsoby" value="${actionBean.idOsoby}"/>
                    <stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Drukuj</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.metryka.ListaMetrykAction" event="usunMetryke">
                    <stripes:param name="idSprawy" value="${s.id}"/><stripes:param name="idOsoby" value="${actionBean.idOsoby}"/>
                    <stripes:param name="wierzycielCzyDluznik" value="${actionBean.wierzycielCzyDluznik}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
