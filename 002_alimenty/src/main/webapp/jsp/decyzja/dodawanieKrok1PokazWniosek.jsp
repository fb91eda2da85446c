<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Dane wniosku, na który wydawana jest decyzja, i podpowiedź rodzaju decyzji (wstawiane w krok 1). --%>
<c:set var="w" value="${actionBean.wniosek}"/>
<h2>Wniosek ${w.nr}</h2>
<table>
    <tr><td>Data wniosku</td><td><fmt:formatDate value="${w.dataWniosku}" pattern="yyyy-MM-dd"/></td></tr>
    <tr><td>Data wpłynięcia</td><td><fmt:formatDate value="${w.dataWplyniecia}" pattern="yyyy-MM-dd"/></td></tr>
    <tr><td>Okres zasiłkowy</td><td>${w.okresZasilkowy}</td></tr>
    <tr><td>Dochód miesięczny na osobę</td><td>${dochodMiesiecznyRodziny}</td></tr>
    <tr><td>Kryterium dochodowe</td><td>${kryteriumDochodowe}</td></tr>
</table>
<c:if test="${not empty dochodyWniosku}">
    <table border="1">
        <tr><th>Dochód</th><th>Od</th><th>Do</th></tr>
        <c:forEach items="${dochodyWniosku}" var="d"><tr><td>${d.dochod}</td><td>${d.dataOd}</td><td>${d.dataDo}</td></tr></c:forEach>
    </table>
</c:if>
<stripes:messages/>
