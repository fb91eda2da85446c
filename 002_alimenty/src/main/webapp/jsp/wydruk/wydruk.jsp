<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - wydruk</title>
</head>
<body>
<%-- Gotowy wydruk (HTML) z atrybutu sesji "wydruk", np. sprawozdanie z listy sprawozdań. --%>
${sessionScope.wydruk}
</body>
</html>
