<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Członkowie rodziny dłużnika</title></head>
<body>
<h1>Członkowie rodziny dłużnika: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><th>Nazwisko i imię</th><th>PESEL</th></tr>
    <c:forEach items="${listaCzlonkow}" var="c"><tr><td>${c.nazwiskoImie}</td><td>${c.pesel}</td></tr></c:forEach>
</table>
<h2>Historia rodziny</h2>
<table>
    <tr><th>Osoba</th><th>Typ</th><th>Od</th><th>Do</th></tr>
    <c:forEach items="${historiaRodziny}" var="r">
        <tr><td>${r.osoba.nazwiskoImie}</td><td>${r.typOsoby}</td><td><fmt:formatDate value="${r.dataOd}" pattern="yyyy-MM-dd"/></td>
            <td><fmt:formatDate value="${r.dataDo}" pattern="yyyy-MM-dd"/></td></tr>
    </c:forEach>
</table>
</body>
</html>
