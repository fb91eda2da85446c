<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - pomoc</title></head>
<body>
<h1>Pomoc</h1>
<ul>
    <li><a href="#system">System i ustawienia</a></li>
    <li><a href="#wierzyciele">Wierzyciele, wnioski i decyzje</a></li>
    <li><a href="#dluznicy">Dłużnicy i windykacja</a></li>
</ul>
<h2 id="system">System i ustawienia</h2>
<p>Dane urzędu, kod lokalizacji, pracownicy i grupy uprawnień, słowniki i parametry obliczeniowe ustawia się w części
    „System i ustawienia” strony głównej.</p>
<h2 id="wierzyciele">Wierzyciele, wnioski i decyzje</h2>
<p>Wierzycieli, ich wnioski i decyzje w sprawie świadczeń prowadzi się z części „Wierzyciele, wnioski, decyzje, listy wypłat”.</p>
<h2 id="dluznicy">Dłużnicy i windykacja</h2>
<p>Dłużników, ich decyzje i działania windykacyjne prowadzi się z części „Dłużnicy, decyzje dłużników, windykacja”.</p>
<p><a href="${pageContext.request.contextPath}/jsf/main.xhtml">Strona główna</a></p>
</body>
</html>
