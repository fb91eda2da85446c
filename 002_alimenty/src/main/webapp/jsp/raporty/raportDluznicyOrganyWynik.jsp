<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - dłużnicy według organów</title>
</head>
<body>
<h1>Dłużnicy według organów</h1>
<%@ include file="/jsp/raporty/dluznicyOrgany.jspf" %>
</body>
</html>
