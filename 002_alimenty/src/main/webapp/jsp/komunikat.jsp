<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny</title></head>
<body>
<p><c:out value="${komunikat}"/></p>
<a href="${pageContext.request.contextPath}/jsf/main.xhtml">Strona główna</a>
</body>
</html>
