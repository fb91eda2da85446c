<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Upomnienia</title></head>
<body>
<c:forEach items="${sessionScope.wydruk}" var="w" varStatus="s">
    <div<c:if test="${!s.last}"> style="page-break-after: always"</c:if>>${w}</div>
</c:forEach>
</body>
</html>
