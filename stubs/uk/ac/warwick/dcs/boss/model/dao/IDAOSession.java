// Stand-in for the host application: a database session that runs transactions and hands out DAOs.
package uk.ac.warwick.dcs.boss.model.dao;

import uk.ac.warwick.dcs.boss.model.dao.spi.IPluginEntityDAO;

public interface IDAOSession {
  void beginTransaction() throws DAOException;

  void endTransaction() throws DAOException;

  void abortTransaction();

  <E, D extends IPluginEntityDAO<E>> D getAdditionalDAOInstance(Class<E> entity_) throws DAOException;
}
