<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Lista wypłat nr ${actionBean.lista.nrListy}</title></head>
<body>
<h1>Lista wypłat nr ${actionBean.lista.nrListy} za ${actionBean.lista.miesiacListy}/${actionBean.lista.rokListy}</h1>
<p>Data realizacji: <fmt:formatDate value="${actionBean.lista.dataRealizacji}" pattern="yyyy-MM-dd"/></p>
<c:set var="suma" value="${0}"/>
<table border="1">
    <tr><th>Lp.</th><th>Wierzyciel</th><th>Uprawniony</th><th>Odbiorca</th><th>Za</th><th>Bank</th><th>Nr konta</th><th>Kwota</th></tr>
    <c:forEach items="${actionBean.listaPozycji}" var="p" varStatus="i">
        <tr><td>${i.count}</td><td>${p.wierzycielNazwisko} ${p.wierzycielImie}</td><td>${p.uprawnionyNazwisko} ${p.uprawnionyImie}</td>
            <td>${p.odbiorcaNazwisko} ${p.odbiorcaImie}</td><td>${p.miesiacListy}/${p.rokListy}</td>
            <td>${mapaBankow[p.kodBanku]}</td><td>${p.nrKonta}</td><td><fmt:formatNumber value="${p.kwota}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
        <c:set var="suma" value="${suma + p.kwota}"/>
    </c:forEach>
    <tr><td colspan="7">Razem</td><td><fmt:formatNumber value="${suma}" minFractionDigits="2" maxFractionDigits="2"/></td></tr>
</table>
</body>
</html>
