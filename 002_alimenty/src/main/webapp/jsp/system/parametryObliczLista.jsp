<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - parametry obliczeniowe</title></head>
<body>
<h1>Parametry obliczeniowe</h1>
<stripes:errors/>
<table>
    <tr><th>Parametr</th><th>Wartość</th><th>Wartość 2</th><th>Za rok</th><th>Od</th><th>Do</th><th></th><th></th></tr>
    <c:forEach items="${listaParamOblicz}" var="p">
        <tr>
            <td><c:out value="${p.typParametru.nazwa}"/></td>
            <td><c:out value="${p.wartosc}"/></td>
            <td><c:out value="${p.wartosc2}"/></td>
            <td><c:out value="${p.zaRok}"/></td>
            <td><fmt:formatDate value="${p.dataOd}" pattern="yyyy-MM-dd"/></td>
            <td><fmt:formatDate value="${p.dataDo}" pattern="yyyy-MM-dd"/></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.ParametryObliczAction" event="edycja">
                <stripes:param name="paramOb.id" value="${p.id}"/>Edytuj</stripes:link></td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.action.system.ParametryObliczAction" event="usun">
                <stripes:param name="paramOb.id" value="${p.id}"/>Usuń</stripes:link></td>
        </tr>
    </c:forEach>
</table>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.ParametryObliczAction" event="dodaj">Dodaj parametr</stripes:link>
</body>
</html>
