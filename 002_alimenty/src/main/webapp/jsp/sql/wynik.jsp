<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="sql" uri="http://java.sun.com/jsp/jstl/sql" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - wynik zapytania</title></head>
<body>
<h1>Wynik zapytania</h1>
<stripes:errors/>
<pre><c:out value="${zapytanie}"/></pre>
<c:if test="${typZapytania == 'notUpdate'}">
    <sql:query var="wynik" dataSource="${ds}">${zapytanie}</sql:query>
    <table border="1">
        <tr><c:forEach items="${wynik.columnNames}" var="k"><th><c:out value="${k}"/></th></c:forEach></tr>
        <c:forEach items="${wynik.rowsByIndex}" var="w">
            <tr><c:forEach items="${w}" var="v"><td><c:out value="${v}"/></td></c:forEach></tr>
        </c:forEach>
    </table>
</c:if>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SqlAction">
    <stripes:textarea name="zapytanie" rows="6" cols="80"/>
    <stripes:hidden name="wynik" value="0"/>
    <stripes:submit name="wykonajZapytanie" value="Wykonaj"/>
</stripes:form>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SqlAction">
    <stripes:hidden name="zapytanie" value="${zapytanie}"/>
    <stripes:hidden name="wynik" value="1"/>
    <stripes:submit name="wykonajZapytanie" value="Pobierz jako arkusz"/>
</stripes:form>
</body>
</html>
