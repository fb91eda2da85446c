<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Słowa słownika Empatii</title></head>
<body>
<h1>Słowa słownika Empatii</h1>
<p><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaSlownikiAction" event="listaSlownikowZaimportowanych">Słowniki zaimportowane</stripes:link></p>
<table border="1">
    <tr><th>Kod</th><th>Tekst</th><th>Kod w Empatii</th><th>Kod słowa nadrzędnego</th><th>Ważne od</th><th>Ważne do</th></tr>
    <c:forEach items="${actionBean.listaSlow}" var="s">
        <tr><td>${s.kod}</td><td>${s.tekst}</td><td>${s.kodEmpatia}</td><td>${s.kodSlowaNadrzednego}</td><td>${s.waznoscOd}</td><td>${s.waznoscDo}</td></tr>
    </c:forEach>
</table>
</body>
</html>
