<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Niezgodność CBB</title></head>
<body>
<h1>Niezgodność CBB</h1>
<table>
    <tr><td>Rodzaj</td><td>${actionBean.niezgodnosc.rodzajNiezgodnosciNazwa} (${actionBean.niezgodnosc.rodzajNiezgodnosciKod})</td></tr>
    <tr><td>Opis</td><td>${actionBean.niezgodnosc.opis}</td></tr>
    <tr><td>Id tożsamości CBB</td><td>${actionBean.niezgodnosc.idTozsamoscCBB}</td></tr>
</table>
<h2>Strony niezgodności</h2>
<table border="1">
    <c:forEach items="${actionBean.stronyNiezgodnosci}" var="s">
        <tr><c:forEach items="${s}" var="pole"><td>${pole.key}: ${pole.value}</td></c:forEach></tr>
    </c:forEach>
</table>
<h2>Uczestnicy anomalii</h2>
<table border="1">
    <c:forEach items="${actionBean.uczestnicyAnomalii}" var="u">
        <tr><c:forEach items="${u}" var="pole"><td>${pole.key}: ${pole.value}</td></c:forEach></tr>
    </c:forEach>
</table>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaNiezgodnosciAction">Lista niezgodności</stripes:link></p>
</body>
</html>
