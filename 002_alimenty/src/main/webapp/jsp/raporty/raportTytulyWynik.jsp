<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - tytuły wykonawcze</title>
</head>
<body>
<h1>Tytuły wykonawcze</h1>
<%@ include file="/jsp/raporty/tytuly.jspf" %>
</body>
</html>
