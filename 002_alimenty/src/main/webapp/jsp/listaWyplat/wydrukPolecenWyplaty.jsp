<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Polecenia wypłaty</title></head>
<body>
<c:forEach items="${pozycje}" var="p" varStatus="s">
    <div>${p}</div>
    <c:if test="${s.count % coIlePolecenDzielic == 0 and not s.last}"><div style="page-break-before:always"></div></c:if>
</c:forEach>
</body>
</html>
