<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dochód z gospodarstwa rolnego</title>
</head>
<body>
<h1>Wierzyciele z dochodem z gospodarstwa rolnego</h1>
<%@ include file="/jsp/raporty/wierzyciel/hektary.jspf" %>
</body>
</html>
