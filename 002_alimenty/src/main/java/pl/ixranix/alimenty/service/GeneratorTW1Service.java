/*
 * Contract for turning a TytulWykonawczy model and an Upomnienie into the schema-package
 * TytulWykonawczy type. That type is fully qualified because it shares the model's simple name.
 */
package pl.ixranix.alimenty.service;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public interface GeneratorTW1Service {

    pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy generuj(TytulWykonawczy tytul, Upomnienie upomnienie) throws DAOException, ZlyOkresSwiadczeniowyException;
}
