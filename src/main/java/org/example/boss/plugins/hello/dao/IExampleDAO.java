/*
 * Declares the lookups for example entities: all stored names at once, or a single name found by
 * its id.
 */
package org.example.boss.plugins.hello.dao;

import java.util.Collection;

import org.example.boss.plugins.hello.dao.beans.Example;

import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.spi.IPluginEntityDAO;

public interface IExampleDAO extends IPluginEntityDAO<Example> {
  Collection<String> getNames() throws DAOException;

  String getName(Long id) throws DAOException;
}
