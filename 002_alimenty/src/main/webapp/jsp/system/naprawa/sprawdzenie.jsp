<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - sprawdzenie danych</title></head>
<body>
<h1>Sprawdzenie danych</h1>
<stripes:messages/>
<stripes:errors/>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychAction" event="naprawPoImporcie">Napraw dane po imporcie</stripes:link></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaDanychSwiadczenAction" event="naprawStatusyIDaty">Napraw statusy i daty świadczeń</stripes:link></p>
<p><stripes:link beanclass="pl.ixranix.alimenty.action.system.naprawa.NaprawaSkladowRodzinPoImporcieInforAction">Usuń powtórzone wpisy składów rodzin po imporcie (Infor)</stripes:link></p>
</body>
</html>
