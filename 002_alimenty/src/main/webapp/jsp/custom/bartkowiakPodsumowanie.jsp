<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - wstawiona korespondencja</title></head>
<body>
<h1>Wstawiona korespondencja</h1>
<pre><c:out value="${log}"/></pre>
<stripes:link beanclass="pl.ixranix.alimenty.utils.custom.BartkowiakAction">Powrót</stripes:link>
</body>
</html>
