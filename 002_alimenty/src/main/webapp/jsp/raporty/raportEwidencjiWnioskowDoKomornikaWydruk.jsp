<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - ewidencja wniosków do komornika</title>
</head>
<body>
<h1>Ewidencja wniosków do komornika</h1>
<c:set var="pozycje" value="${empty actionBean ? sessionScope.pozycjeEwidencji : actionBean.pozycjeEwidencji}"/>
<%@ include file="/jsp/raporty/ewidencjaWnioskowDoKomornika.jspf" %>
</body>
</html>
