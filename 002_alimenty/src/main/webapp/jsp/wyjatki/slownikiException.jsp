<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - błąd</title></head>
<body>
<h1>Wystąpił błąd przy wczytywaniu słowników</h1>
<p><c:out value="${e.message}"/></p>
<p>Serwer: <c:out value="${serwer}"/></p>
<p><a href="${pageContext.request.contextPath}/LogiTomcata.action?przygotujFormatke">Pobierz logi serwera</a></p>
<pre><c:out value="${stackTrace}"/></pre>
</body>
</html>
