<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Import szablonu wydruku</title></head>
<body>
<h1>Import szablonu wydruku</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.SzablonWydrukuSerializacjaAction">
    Plik eksportu (.ser): <stripes:file name="plik"/>
    <stripes:submit name="deserializuj" value="Importuj"/>
</stripes:form>
</body>
</html>
