package pl.ixranix.alimenty.empatia.dao;

import javax.enterprise.context.ApplicationScoped;

/**
 * Dziennik wywołań usług Empatii. Wpisy zapisuje EmpatiaDatabaseLogger przez EmpatiaLogMapper; klasy, które
 * wstrzykują ten DAO, nie wołają go.
 */
@ApplicationScoped
public class EmpatiaLogDAO {
}
