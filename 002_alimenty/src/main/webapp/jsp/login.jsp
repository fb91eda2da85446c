<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - logowanie</title></head>
<body>
<form method="post" action="${pageContext.request.contextPath}/autoryzacja">
    <p class="komunikat">${komunikat}</p>
    <label>Login <input type="text" name="j_username" value="${fn:escapeXml(param.j_username)}"/></label>
    <label>Hasło <input type="password" name="j_password"/></label>
    <input type="submit" value="Zaloguj"/>
</form>
</body>
</html>
