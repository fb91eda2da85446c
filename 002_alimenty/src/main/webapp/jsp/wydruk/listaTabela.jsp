<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="pl.ixranix.alimenty.utils.Wydruk" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - wydruk listy</title>
</head>
<body>
<%-- Tabela wydruku z atrybutu żądania "wydruk" (nagłówek, wiersze i stopki stron). --%>
<% ((Wydruk) request.getAttribute("wydruk")).printAll(out); %>
</body>
</html>
