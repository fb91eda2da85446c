<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - wymagana zmiana hasła</title>
<script>
function sprawdzMocHasla(pole) {
    var zadanie = new XMLHttpRequest();
    zadanie.onload = function () {
        var wynik = new DOMParser().parseFromString(zadanie.responseText, "text/html");
        document.getElementById("mocHasla").textContent = wynik.getElementById("mocHasla").textContent;
    };
    zadanie.open("POST", "${pageContext.request.contextPath}/ZmianaHaslaWymuszona.action");
    zadanie.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
    zadanie.send("sprawdzHaslo=&pc001=" + encodeURIComponent(pole.value) + "&timestamp=" + Date.now());
}
</script>
</head>
<body>
<h1>Wymagana zmiana hasła</h1>
<p>Hasło straciło ważność. Proszę ustawić nowe hasło.</p>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.hasla.WymuszonaZmianaHaslaAction">
    <table>
        <tr>
            <td><stripes:label for="login">Login</stripes:label></td>
            <td><stripes:text name="login" id="login"/></td>
        </tr>
        <tr>
            <td><stripes:label for="stareHaslo">Aktualne hasło</stripes:label></td>
            <td><stripes:password name="stareHaslo" id="stareHaslo"/></td>
        </tr>
        <tr>
            <td><stripes:label for="noweHaslo">Nowe hasło</stripes:label></td>
            <td><stripes:password name="noweHaslo" id="noweHaslo" onkeyup="sprawdzMocHasla(this)"/>
                Siła hasła: <span id="mocHasla"></span></td>
        </tr>
        <tr>
            <td><stripes:label for="powtorzoneNoweHaslo">Powtórz nowe hasło</stripes:label></td>
            <td><stripes:password name="powtorzoneNoweHaslo" id="powtorzoneNoweHaslo"/></td>
        </tr>
    </table>
    <stripes:submit name="zmienHaslo" value="Zmień hasło"/>
</stripes:form>
</body>
</html>
