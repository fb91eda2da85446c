<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - zadłużenie dłużnika wobec wierzyciela</title>
</head>
<body>
<h1>Zadłużenie dłużnika wobec wierzyciela</h1>
<%@ include file="/jsp/raporty/rejestrDlugu.jspf" %>
</body>
</html>
