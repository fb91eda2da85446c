<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - eksport dłużników do rejestrów</title></head>
<body>
<h1>Eksport dłużników do rejestrów</h1>
<stripes:errors/><stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif.EksportERIFAction">
    Stan długu na dzień: <stripes:text name="stanDluguNaDzien" value="${dataObliczenDlugu}" formatPattern="yyyy-MM-dd"/><br/>
    <stripes:checkbox name="eksportKwotaFA"/> kwota FA
    <stripes:checkbox name="eksportKwotaOdsetek"/> odsetki
    <stripes:checkbox name="eksportKwotaZaliczek"/> zaliczki
    <stripes:checkbox name="eksportKwotaPrzed2004"/> kwota sprzed 2004
    <stripes:checkbox name="eksportNaleznosciWierzyciela"/> należności wierzyciela<br/>
    <stripes:submit name="pierwszyKrok" value="ERIF"/>
</stripes:form>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.krd.EksportKRDAction">
    Stan długu na dzień: <stripes:text name="stanDluguNaDzien" value="${dataObliczenDlugu}" formatPattern="yyyy-MM-dd"/><br/>
    <stripes:checkbox name="eksportKwotaFA"/> kwota FA
    <stripes:checkbox name="eksportKwotaOdsetek"/> odsetki
    <stripes:checkbox name="eksportKwotaZaliczek"/> zaliczki
    <stripes:checkbox name="eksportKwotaPrzed2004"/> kwota sprzed 2004
    <stripes:checkbox name="eksportNaleznosciWierzyciela"/> należności wierzyciela<br/>
    <stripes:submit name="pierwszyKrok" value="KRD"/>
</stripes:form>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.infomonitor.EksportInfoMonitorAction">
    Stan długu na dzień: <stripes:text name="stanDluguNaDzien" value="${dataObliczenDlugu}" formatPattern="yyyy-MM-dd"/><br/>
    <stripes:checkbox name="eksportKwotaFA"/> kwota FA
    <stripes:checkbox name="eksportKwotaOdsetek"/> odsetki
    <stripes:checkbox name="eksportKwotaZaliczek"/> zaliczki
    <stripes:checkbox name="eksportKwotaPrzed2004"/> kwota sprzed 2004
    <stripes:checkbox name="eksportNaleznosciWierzyciela"/> należności wierzyciela<br/>
    Dłużnicy bez aktywnej decyzji:
    <stripes:checkbox name="eksportKwotaFA2"/> kwota FA
    <stripes:checkbox name="eksportKwotaOdsetek2"/> odsetki
    <stripes:checkbox name="eksportKwotaZaliczek2"/> zaliczki
    <stripes:checkbox name="eksportKwotaPrzed20042"/> kwota sprzed 2004
    <stripes:checkbox name="eksportNaleznosciWierzyciela2"/> należności wierzyciela<br/>
    <stripes:submit name="start" value="InfoMonitor"/>
</stripes:form>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.kbig.EksportKBIGAction">
    Stan długu na dzień: <stripes:text name="stanDluguNaDzien" value="${dataObliczenDlugu}" formatPattern="yyyy-MM-dd"/><br/>
    <stripes:checkbox name="eksportKwotaFA"/> kwota FA
    <stripes:checkbox name="eksportKwotaOdsetek"/> odsetki
    <stripes:checkbox name="eksportKwotaZaliczek"/> zaliczki
    <stripes:checkbox name="eksportKwotaPrzed2004"/> kwota sprzed 2004
    <stripes:checkbox name="eksportNaleznosciWierzyciela"/> należności wierzyciela<br/>
    <stripes:submit name="listaDluznikow" value="KBIG"/>
</stripes:form>
<h2>Pliki eksportu</h2>
<table>
    <tr><th>Plik</th><th>Rejestr</th><th>Status</th><th>Data wysłania</th><th></th></tr>
    <c:forEach items="${listaInfoOPlikach}" var="p">
        <tr>
            <td><c:out value="${p.nazwaPliku}"/></td>
            <td><c:out value="${p.rejestrDluznikow.nazwa}"/></td>
            <td><c:out value="${p.status}"/></td>
            <td><c:out value="${p.dataWyslania}"/></td>
            <td>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="wyswietl"><stripes:param name="plikEksportu.id" value="${p.id}"/>Podgląd</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="pobierzPlik"><stripes:param name="plikEksportu.nazwaPliku" value="${p.nazwaPliku}"/><stripes:param name="plikEksportu.rejestrDluznikow" value="${p.rejestrDluznikow}"/>Pobierz</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="pobierzSpakowanyInfomonitor"><stripes:param name="plikEksportu.id" value="${p.id}"/><stripes:param name="plikEksportu.nazwaPliku" value="${p.nazwaPliku}"/><stripes:param name="plikEksportu.rejestrDluznikow" value="${p.rejestrDluznikow}"/>Pobierz ZIP</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="wyslijEmail"><stripes:param name="plikEksportu.id" value="${p.id}"/><stripes:param name="plikEksportu.nazwaPliku" value="${p.nazwaPliku}"/>Wyślij e-mailem</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="wyslano"><stripes:param name="plikEksportu.id" value="${p.id}"/>Wysłano</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="anulujWyslanie"><stripes:param name="plikEksportu.id" value="${p.id}"/>Anuluj wysłanie</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction" event="usunPlik"><stripes:param name="plikEksportu.id" value="${p.id}"/><stripes:param name="plikEksportu.nazwaPliku" value="${p.nazwaPliku}"/>Usuń</stripes:link>
            </td>
        </tr>
    </c:forEach>
</table>
</body>
</html>
