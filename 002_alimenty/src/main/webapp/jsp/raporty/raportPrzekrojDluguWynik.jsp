<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - przekrój długu</title>
</head>
<body>
<h1>Przekrój długu dłużnika</h1>
<%@ include file="/jsp/raporty/przekrojDlugu.jspf" %>
</body>
</html>
